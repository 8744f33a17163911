/*
 * Gives each drawable resource name in this range a fixed int ID, so code can pass a symbol
 * instead of a literal to Android resource lookups. The class holds only static final int fields
 * with literal values, with no methods, no mutable state and no required call order. Its 385
 * fields run without gaps from 0x7f080853 to 0x7f0809d3, one ID per name, rising in ascending
 * character order of the names. Each is a compile-time constant, so javac copies the number into
 * every class that reads it, and a changed value reaches those classes only when they are
 * recompiled.
 */
package com.zy.app.devappcollection;

/**
 * Generated resource class. It holds integer constants that identify
 * drawable resources, from the remote and scanning assets through to
 * the ve assets.
 */
public final class R$drawable {
  /**
   * Lowest ID here. Under the Android resource ID layout, 0x7f080853 splits into package byte
   * 0x7f, type byte 0x08 and a 16-bit entry 0x0853, which is 2131. As one int it is 2131232851. It
   * is positive because the top byte 0x7f is below 0x80, so signed comparisons order these IDs the
   * same way as their hex values.
   */
  public static final int remote_r8_iv_iptv = 0x7f080853;

  /**
   * All fields share the upper half 0x7f08, so (id >>> 16) gives 0x7f08 for each of them. Only the
   * low 16 bits tell two drawables in this class apart; here that is 0x0854, one above the field
   * before it.
   */
  public static final int remote_r8_iv_jidinghe = 0x7f080854;

  public static final int remote_r8_iv_matpower = 0x7f080855;

  public static final int remote_r8_iv_movie = 0x7f080856;

  /**
   * The name contains null, yet the value 0x7f080857 is an ordinary nonzero ID. It is not the 0
   * that Android resource APIs read as no resource, and it is looked up like any other entry.
   */
  public static final int remote_r8_iv_null = 0x7f080857;

  public static final int remote_r8_iv_projctor = 0x7f080858;

  public static final int remote_r8_iv_socket = 0x7f080859;

  public static final int remote_r8_iv_sound = 0x7f08085a;

  public static final int remote_r8_iv_sweep = 0x7f08085b;

  /**
   * IDs rise by exactly one across group borders too. The iv names end at 0x7f08085b with
   * remote_r8_iv_sweep and the modle names start here at 0x7f08085c, so no ID is left free between
   * groups.
   */
  public static final int remote_r8_modle_chushi = 0x7f08085c;

  public static final int remote_r8_modle_cool = 0x7f08085d;

  public static final int remote_r8_modle_hot = 0x7f08085e;

  public static final int remote_r8_modle_tongfneg = 0x7f08085f;

  public static final int remote_r8_modle_zidong = 0x7f080860;

  public static final int remote_r8_phone = 0x7f080861;

  /**
   * remote_r8_phone comes just before this name because the two strings first differ at r against
   * s, and r sorts lower. That gives it 0x7f080861 and this field 0x7f080862.
   */
  public static final int remote_shop_back = 0x7f080862;

  public static final int remote_shop_bg = 0x7f080863;

  public static final int remote_shop_buy = 0x7f080864;

  public static final int remote_shop_detail_title = 0x7f080865;

  public static final int remote_shop_share = 0x7f080866;

  public static final int remote_shop_title_bg = 0x7f080867;

  public static final int remote_shop_top = 0x7f080868;

  public static final int remote_show_list = 0x7f080869;

  public static final int remote_wind_down = 0x7f08086a;

  public static final int remote_wind_saofeng = 0x7f08086b;

  public static final int remote_wind_up = 0x7f08086c;

  /**
   * This checks the gap-free rule with numbers. This field sits 26 declarations after
   * remote_r8_iv_iptv, and 0x86d minus 0x853 is 0x1a, which is 26. An ID's offset from the first
   * field therefore equals its position in the list.
   */
  public static final int scanning_ic_add_folder = 0x7f08086d;

  public static final int scanning_ic_back_btn = 0x7f08086e;

  public static final int scanning_ic_back_btn_white = 0x7f08086f;

  public static final int scanning_ic_crop_anticlockwise = 0x7f080870;

  public static final int scanning_ic_crop_black_and_white_close = 0x7f080871;

  public static final int scanning_ic_crop_black_and_white_open = 0x7f080872;

  public static final int scanning_ic_crop_clockwise = 0x7f080873;

  public static final int scanning_ic_crop_next = 0x7f080874;

  public static final int scanning_ic_crop_sure = 0x7f080875;

  public static final int scanning_ic_crop_up_light_close = 0x7f080876;

  public static final int scanning_ic_crop_up_light_open = 0x7f080877;

  public static final int scanning_ic_doc_check = 0x7f080878;

  public static final int scanning_ic_doc_cp = 0x7f080879;

  public static final int scanning_ic_doc_edit = 0x7f08087a;

  public static final int scanning_ic_doc_save = 0x7f08087b;

  public static final int scanning_ic_doc_share = 0x7f08087c;

  public static final int scanning_ic_doc_tran = 0x7f08087d;

  public static final int scanning_ic_home_bts_print = 0x7f08087e;

  public static final int scanning_ic_home_bts_writing = 0x7f08087f;

  /**
   * As a static final int with a constant initialiser, this field, like every other one here, is a
   * constant expression. Code may use it as a case label in a switch over resource IDs.
   */
  public static final int scanning_ic_home_st_file_scanning = 0x7f080880;

  public static final int scanning_ic_home_st_qr_code = 0x7f080881;

  public static final int scanning_ic_home_st_questions = 0x7f080882;

  public static final int scanning_ic_home_st_translation = 0x7f080883;

  public static final int scanning_ic_loading = 0x7f080884;

  public static final int scanning_ic_menu = 0x7f080885;

  public static final int scanning_ic_menu_history_check = 0x7f080886;

  public static final int scanning_ic_menu_history_uncheck = 0x7f080887;

  public static final int scanning_ic_menu_home_check = 0x7f080888;

  public static final int scanning_ic_menu_home_uncheck = 0x7f080889;

  public static final int scanning_ic_menu_mine_check = 0x7f08088a;

  public static final int scanning_ic_menu_mine_uncheck = 0x7f08088b;

  public static final int scanning_ic_menu_more_check = 0x7f08088c;

  public static final int scanning_ic_menu_more_uncheck = 0x7f08088d;

  /**
   * The bill and card names under more run from 0x7f08088e to 0x7f080898, eleven IDs for eleven
   * names. The four bill entries come first and the seven card entries follow, since b sorts below
   * c.
   */
  public static final int scanning_ic_more_bill_base = 0x7f08088e;

  public static final int scanning_ic_more_bill_print = 0x7f08088f;

  public static final int scanning_ic_more_bill_tax = 0x7f080890;

  public static final int scanning_ic_more_bill_tran = 0x7f080891;

  public static final int scanning_ic_more_card_bank = 0x7f080892;

  public static final int scanning_ic_more_card_business = 0x7f080893;

  public static final int scanning_ic_more_card_contact = 0x7f080894;

  /**
   * driver_license takes 0x7f080895 and driving_license takes 0x7f080896 because, at the first
   * difference, e sorts below i.
   */
  public static final int scanning_ic_more_card_driver_license = 0x7f080895;

  public static final int scanning_ic_more_card_driving_license = 0x7f080896;

  public static final int scanning_ic_more_card_id = 0x7f080897;

  public static final int scanning_ic_more_card_passport = 0x7f080898;

  public static final int scanning_ic_pop_close_btn = 0x7f080899;

  /**
   * Names that continue with an underscore sort before names that continue with a letter, since
   * '_' is 0x5F and lowercase letters start at 0x61. So scanning_ic_s_bill_base and the other s_
   * names, ending at 0x7f0808a4, come before scanning_ic_scanning_btn at 0x7f0808a5.
   */
  public static final int scanning_ic_s_bill_base = 0x7f08089a;

  public static final int scanning_ic_s_bill_print = 0x7f08089b;

  public static final int scanning_ic_s_bill_tex = 0x7f08089c;

  public static final int scanning_ic_s_bill_tran = 0x7f08089d;

  public static final int scanning_ic_s_card_bank = 0x7f08089e;

  public static final int scanning_ic_s_card_business = 0x7f08089f;

  public static final int scanning_ic_s_card_contact = 0x7f0808a0;

  public static final int scanning_ic_s_card_driver_license = 0x7f0808a1;

  public static final int scanning_ic_s_card_driving_license = 0x7f0808a2;

  public static final int scanning_ic_s_card_id = 0x7f0808a3;

  public static final int scanning_ic_s_card_passport = 0x7f0808a4;

  /**
   * A name that is a prefix of a longer one sorts first. So this field, then
   * scanning_ic_scanning_btn_check, then scanning_ic_scanning_btn_uncheck hold 0x7f0808a5,
   * 0x7f0808a6 and 0x7f0808a7 in that order.
   */
  public static final int scanning_ic_scanning_btn = 0x7f0808a5;

  public static final int scanning_ic_scanning_btn_check = 0x7f0808a6;

  public static final int scanning_ic_scanning_btn_uncheck = 0x7f0808a7;

  public static final int scanning_ic_scanning_history = 0x7f0808a8;

  public static final int scanning_ic_sort = 0x7f0808a9;

  public static final int scanning_ic_spiner_down = 0x7f0808aa;

  public static final int scanning_ic_spiner_up = 0x7f0808ab;

  /**
   * The order d, r, u gives trans_down 0x7f0808ac, trans_right 0x7f0808ad and trans_up 0x7f0808ae.
   * The numbering follows the characters of the names alone.
   */
  public static final int scanning_ic_trans_down = 0x7f0808ac;

  public static final int scanning_ic_trans_right = 0x7f0808ad;

  public static final int scanning_ic_trans_up = 0x7f0808ae;

  public static final int scanning_ic_vc_gantanhao = 0x7f0808af;

  public static final int scanning_ic_vc_plan_tv_bg = 0x7f0808b0;

  public static final int scanning_ic_vc_rights_bill = 0x7f0808b1;

  public static final int scanning_ic_vc_rights_card = 0x7f0808b2;

  public static final int scanning_ic_vc_rights_file_scanning = 0x7f0808b3;

  public static final int scanning_ic_vc_rights_no_ad = 0x7f0808b4;

  public static final int scanning_ic_vc_rights_no_watermark = 0x7f0808b5;

  public static final int scanning_ic_vc_rights_questions = 0x7f0808b6;

  public static final int scanning_ic_vc_rights_translation = 0x7f0808b7;

  public static final int scanning_ic_vc_rights_writing = 0x7f0808b8;

  public static final int scanning_img_banner = 0x7f0808b9;

  public static final int scanning_img_folder = 0x7f0808ba;

  public static final int scanning_img_home_bts_print = 0x7f0808bb;

  public static final int scanning_img_home_bts_writing = 0x7f0808bc;

  public static final int scanning_img_home_st_file_scanning = 0x7f0808bd;

  public static final int scanning_img_home_st_qr_code = 0x7f0808be;

  public static final int scanning_img_home_st_questions = 0x7f0808bf;

  public static final int scanning_img_home_st_translation = 0x7f0808c0;

  public static final int scanning_img_list_empty = 0x7f0808c1;

  public static final int scanning_img_pop_draw = 0x7f0808c2;

  public static final int scanning_img_pop_exit = 0x7f0808c3;

  public static final int scanning_img_pop_failed = 0x7f0808c4;

  public static final int scanning_img_pop_vip = 0x7f0808c5;

  public static final int scanning_img_scanning_item_camera = 0x7f0808c6;

  public static final int scanning_img_scanning_item_file = 0x7f0808c7;

  public static final int scanning_img_scanning_item_print = 0x7f0808c8;

  public static final int scanning_img_scanning_item_qr = 0x7f0808c9;

  public static final int scanning_img_scanning_item_question = 0x7f0808ca;

  public static final int scanning_img_scanning_item_wirte = 0x7f0808cb;

  /**
   * The ic and img names end at 0x7f0808cb and the permission names follow, because after the
   * shared prefix scanning_ the letters i and p are compared and i sorts lower.
   */
  public static final int scanning_permission_dialog_bg = 0x7f0808cc;

  public static final int scanning_permission_list_back = 0x7f0808cd;

  public static final int scanning_permission_list_bg = 0x7f0808ce;

  public static final int scanning_permission_list_empty = 0x7f0808cf;

  public static final int scanning_permission_list_right = 0x7f0808d0;

  public static final int scanning_show_banner = 0x7f0808d1;

  /**
   * scanning_show_banner, at 0x7f0808d1, is the last scanning_ name. This one follows it because
   * scanning and screen first differ at the third letter, a against r.
   */
  public static final int screen_ad_info = 0x7f0808d2;

  public static final int scrollbar_dialogx_vertical = 0x7f0808d3;

  public static final int scrollbar_dialogx_vertical_dark = 0x7f0808d4;

  public static final int selector_video = 0x7f0808d5;

  /**
   * Suffix digits sort as characters, not as numbers. setting_1_11, _14, _16 and _18 take
   * 0x7f0808d6 to 0x7f0808d9, and only then does setting_1_3 get 0x7f0808da, because '1' sorts
   * below '3'. setting_1_add18 follows setting_1_7 because digits, 0x30 to 0x39, sort below
   * lowercase letters.
   */
  public static final int setting_1_11 = 0x7f0808d6;

  public static final int setting_1_14 = 0x7f0808d7;

  public static final int setting_1_16 = 0x7f0808d8;

  public static final int setting_1_18 = 0x7f0808d9;

  public static final int setting_1_3 = 0x7f0808da;

  public static final int setting_1_5 = 0x7f0808db;

  public static final int setting_1_7 = 0x7f0808dc;

  public static final int setting_1_add18 = 0x7f0808dd;

  public static final int setting_1_add20 = 0x7f0808de;

  public static final int setting_feedback = 0x7f0808df;

  public static final int setting_per_manager = 0x7f0808e0;

  public static final int setting_permission = 0x7f0808e1;

  public static final int setting_personal_information = 0x7f0808e2;

  public static final int setting_set_change_pwd = 0x7f0808e3;

  public static final int setting_share = 0x7f0808e4;

  public static final int setting_share_list = 0x7f0808e5;

  public static final int setting_title = 0x7f0808e6;

  public static final int setting_version = 0x7f0808e7;

  public static final int shape_bg9 = 0x7f0808e8;

  public static final int shape_btn10 = 0x7f0808e9;

  public static final int shape_btn4_no = 0x7f0808ea;

  public static final int shape_btn4_yes = 0x7f0808eb;

  public static final int shape_btn5 = 0x7f0808ec;

  public static final int shape_btn_permission = 0x7f0808ed;

  public static final int shape_point_normal = 0x7f0808ee;

  public static final int shape_point_select = 0x7f0808ef;

  public static final int share_back = 0x7f0808f0;

  public static final int share_bg = 0x7f0808f1;

  public static final int share_point = 0x7f0808f2;

  public static final int share_qr_bg = 0x7f0808f3;

  public static final int share_share_btn = 0x7f0808f4;

  public static final int share_status_bar_bg = 0x7f0808f5;

  /**
   * splash_1 to splash_3 hold 0x7f0808f6, 0x7f0808f7 and 0x7f0808f8. Single-digit suffixes happen
   * to sort in numeric order, unlike the two-digit setting_1_ names.
   */
  public static final int splash_1 = 0x7f0808f6;

  public static final int splash_2 = 0x7f0808f7;

  public static final int splash_3 = 0x7f0808f8;

  public static final int splash_enter = 0x7f0808f9;

  public static final int splash_next = 0x7f0808fa;

  public static final int splash_skip = 0x7f0808fb;

  /**
   * The sr_ names follow the splash_ names since their second letters are r and p. The sr_ run
   * covers 0x7f0808fc to 0x7f08091d, which is 0x21 plus 1, or 34 IDs for 34 fields.
   */
  public static final int sr_bg_delete = 0x7f0808fc;

  public static final int sr_bg_dialog_one = 0x7f0808fd;

  public static final int sr_bg_dialog_three = 0x7f0808fe;

  public static final int sr_bg_dialog_two = 0x7f0808ff;

  public static final int sr_bg_luping = 0x7f080900;

  public static final int sr_bg_screen_picture_video = 0x7f080901;

  public static final int sr_bg_video_show = 0x7f080902;

  public static final int sr_bt_ball = 0x7f080903;

  public static final int sr_bt_cancel = 0x7f080904;

  public static final int sr_bt_confirm = 0x7f080905;

  public static final int sr_bt_hd = 0x7f080906;

  public static final int sr_bt_sd = 0x7f080907;

  public static final int sr_bt_voice = 0x7f080908;

  /**
   * sr_bt_voice, at 0x7f080908, precedes this field because after sr_b the strings differ at t
   * against u.
   */
  public static final int sr_button = 0x7f080909;

  public static final int sr_ic_i_see = 0x7f08090a;

  public static final int sr_ic_screen_record = 0x7f08090b;

  public static final int sr_ic_screen_record_default = 0x7f08090c;

  /**
   * The sr_icon_ names follow the sr_ic_ names. This one, at 0x7f08090d, comes after
   * sr_ic_screen_record_default at 0x7f08090c, since '_' sorts below 'o' after the shared sr_ic.
   */
  public static final int sr_icon_back_bule = 0x7f08090d;

  public static final int sr_icon_check = 0x7f08090e;

  public static final int sr_icon_circle = 0x7f08090f;

  public static final int sr_icon_delete_video = 0x7f080910;

  public static final int sr_icon_finish = 0x7f080911;

  public static final int sr_icon_hengping = 0x7f080912;

  public static final int sr_icon_jieping = 0x7f080913;

  public static final int sr_icon_jieping_close = 0x7f080914;

  public static final int sr_icon_no_check = 0x7f080915;

  public static final int sr_icon_pic_empty = 0x7f080916;

  public static final int sr_icon_reset_video_name = 0x7f080917;

  public static final int sr_icon_shuping = 0x7f080918;

  public static final int sr_icon_video_empty = 0x7f080919;

  public static final int sr_icon_video_play = 0x7f08091a;

  public static final int sr_screen_picture = 0x7f08091b;

  public static final int sr_screen_video = 0x7f08091c;

  public static final int sr_screenshot_panel = 0x7f08091d;

  /**
   * A bare name without a group prefix still joins the one sorted run. start follows
   * sr_screenshot_panel because r sorts below t at the second letter, and it takes 0x7f08091e, one
   * below test_custom_background.
   */
  public static final int start = 0x7f08091e;

  public static final int test_custom_background = 0x7f08091f;

  public static final int test_level_drawable = 0x7f080920;

  public static final int tooltip_frame_dark = 0x7f080921;

  public static final int tooltip_frame_light = 0x7f080922;

  /**
   * Worked entry value: 0x0923 is 9 × 256 + 2 × 16 + 3 = 2339. Since 2339 − 2131 = 208, this is
   * the 209th field counting from the top.
   */
  public static final int tp_bg_add_memory_1 = 0x7f080923;

  public static final int tp_bg_add_memory_2 = 0x7f080924;

  public static final int tp_bg_add_memory_3 = 0x7f080925;

  public static final int tp_bg_add_memory_4 = 0x7f080926;

  public static final int tp_bg_add_memory_5 = 0x7f080927;

  public static final int tp_bg_add_memory_6 = 0x7f080928;

  public static final int tp_bg_add_memory_day = 0x7f080929;

  public static final int tp_bg_add_schedule = 0x7f08092a;

  public static final int tp_bg_calendar = 0x7f08092b;

  public static final int tp_bg_card_1 = 0x7f08092c;

  public static final int tp_bg_card_2 = 0x7f08092d;

  public static final int tp_bg_card_3 = 0x7f08092e;

  public static final int tp_bg_card_4 = 0x7f08092f;

  public static final int tp_bg_card_5 = 0x7f080930;

  public static final int tp_bg_card_6 = 0x7f080931;

  public static final int tp_bg_card_7 = 0x7f080932;

  public static final int tp_bg_choose_date = 0x7f080933;

  public static final int tp_bg_choose_time = 0x7f080934;

  public static final int tp_bg_dialog_add_drink = 0x7f080935;

  public static final int tp_bg_dialog_classify = 0x7f080936;

  public static final int tp_bg_dialog_delete = 0x7f080937;

  public static final int tp_bg_dialog_general = 0x7f080938;

  public static final int tp_bg_dialog_new = 0x7f080939;

  public static final int tp_bg_dialog_return_content = 0x7f08093a;

  public static final int tp_bg_dialog_unlock = 0x7f08093b;

  public static final int tp_bg_drawer = 0x7f08093c;

  public static final int tp_bg_drink_card = 0x7f08093d;

  public static final int tp_bg_drink_record = 0x7f08093e;

  public static final int tp_bg_drink_record_details = 0x7f08093f;

  public static final int tp_bg_input_comment = 0x7f080940;

  public static final int tp_bg_input_title = 0x7f080941;

  public static final int tp_bg_memory = 0x7f080942;

  public static final int tp_bg_private_space = 0x7f080943;

  public static final int tp_bg_schedule = 0x7f080944;

  public static final int tp_bg_shadow = 0x7f080945;

  public static final int tp_bg_video_show = 0x7f080946;

  /**
   * The tp_ic_ names start here at 0x7f080947, right after tp_bg_video_show at 0x7f080946, since b
   * sorts below i. The shared tp_ prefix thus splits into one bg run and one ic run.
   */
  public static final int tp_ic_add_drink = 0x7f080947;

  public static final int tp_ic_add_drink_card = 0x7f080948;

  public static final int tp_ic_add_drink_record = 0x7f080949;

  public static final int tp_ic_add_memory_day = 0x7f08094a;

  public static final int tp_ic_add_picture_video = 0x7f08094b;

  public static final int tp_ic_add_schedule = 0x7f08094c;

  public static final int tp_ic_add_schedule_2 = 0x7f08094d;

  public static final int tp_ic_back_black = 0x7f08094e;

  public static final int tp_ic_back_white = 0x7f08094f;

  public static final int tp_ic_cancel = 0x7f080950;

  public static final int tp_ic_cancel_add = 0x7f080951;

  public static final int tp_ic_cancel_classify_date = 0x7f080952;

  public static final int tp_ic_cancel_top = 0x7f080953;

  public static final int tp_ic_card_1 = 0x7f080954;

  public static final int tp_ic_card_2 = 0x7f080955;

  public static final int tp_ic_card_3 = 0x7f080956;

  public static final int tp_ic_card_4 = 0x7f080957;

  public static final int tp_ic_card_5 = 0x7f080958;

  public static final int tp_ic_card_6 = 0x7f080959;

  public static final int tp_ic_card_7 = 0x7f08095a;

  public static final int tp_ic_choose = 0x7f08095b;

  /**
   * A digit sorts below the underscore, since '2' is 0x32 and '_' is 0x5F. So tp_ic_choose,
   * tp_ic_choose2 and tp_ic_choose_bg_1 follow one another at 0x7f08095b, 0x7f08095c and
   * 0x7f08095d. tp_ic_more, tp_ic_more2 and tp_ic_more_record follow the same rule.
   */
  public static final int tp_ic_choose2 = 0x7f08095c;

  public static final int tp_ic_choose_bg_1 = 0x7f08095d;

  public static final int tp_ic_choose_bg_2 = 0x7f08095e;

  public static final int tp_ic_choose_bg_3 = 0x7f08095f;

  public static final int tp_ic_choose_bg_4 = 0x7f080960;

  public static final int tp_ic_choose_bg_5 = 0x7f080961;

  public static final int tp_ic_choose_bg_6 = 0x7f080962;

  public static final int tp_ic_choose_card = 0x7f080963;

  public static final int tp_ic_choose_default = 0x7f080964;

  public static final int tp_ic_choose_default2 = 0x7f080965;

  public static final int tp_ic_classify = 0x7f080966;

  public static final int tp_ic_classify_default = 0x7f080967;

  public static final int tp_ic_close = 0x7f080968;

  public static final int tp_ic_close_drawer = 0x7f080969;

  public static final int tp_ic_close_return = 0x7f08096a;

  public static final int tp_ic_confirm = 0x7f08096b;

  public static final int tp_ic_delete = 0x7f08096c;

  public static final int tp_ic_delete_album = 0x7f08096d;

  public static final int tp_ic_delete_file = 0x7f08096e;

  public static final int tp_ic_delete_memory = 0x7f08096f;

  public static final int tp_ic_delete_record = 0x7f080970;

  public static final int tp_ic_delete_schedule = 0x7f080971;

  public static final int tp_ic_dismiss = 0x7f080972;

  public static final int tp_ic_drink_card = 0x7f080973;

  public static final int tp_ic_drink_card_default = 0x7f080974;

  public static final int tp_ic_edit = 0x7f080975;

  public static final int tp_ic_edit_target = 0x7f080976;

  public static final int tp_ic_empty_show = 0x7f080977;

  public static final int tp_ic_enter = 0x7f080978;

  public static final int tp_ic_export = 0x7f080979;

  public static final int tp_ic_fold = 0x7f08097a;

  public static final int tp_ic_last = 0x7f08097b;

  public static final int tp_ic_memory_day = 0x7f08097c;

  public static final int tp_ic_memory_day_default = 0x7f08097d;

  public static final int tp_ic_more = 0x7f08097e;

  public static final int tp_ic_more2 = 0x7f08097f;

  public static final int tp_ic_more_record = 0x7f080980;

  public static final int tp_ic_next = 0x7f080981;

  public static final int tp_ic_no_delete = 0x7f080982;

  public static final int tp_ic_no_drink = 0x7f080983;

  public static final int tp_ic_no_schedule = 0x7f080984;

  public static final int tp_ic_no_unlock = 0x7f080985;

  public static final int tp_ic_num_delete = 0x7f080986;

  public static final int tp_ic_point = 0x7f080987;

  public static final int tp_ic_point_finished = 0x7f080988;

  public static final int tp_ic_point_schedule = 0x7f080989;

  public static final int tp_ic_point_schedule2 = 0x7f08098a;

  public static final int tp_ic_point_unfinished = 0x7f08098b;

  public static final int tp_ic_reduce_drink = 0x7f08098c;

  public static final int tp_ic_save = 0x7f08098d;

  public static final int tp_ic_save2 = 0x7f08098e;

  public static final int tp_ic_save_classify_date = 0x7f08098f;

  public static final int tp_ic_schedule_memo = 0x7f080990;

  public static final int tp_ic_schedule_memo_default = 0x7f080991;

  public static final int tp_ic_switch_close = 0x7f080992;

  public static final int tp_ic_switch_open = 0x7f080993;

  public static final int tp_ic_top = 0x7f080994;

  public static final int tp_ic_type_video = 0x7f080995;

  public static final int tp_ic_undo = 0x7f080996;

  public static final int tp_ic_unlock = 0x7f080997;

  public static final int tp_ic_video_error = 0x7f080998;

  /**
   * The tt_ names come after the tp_ names because p sorts below t. tp_ic_video_error, the last
   * tp_ field, holds 0x7f080998, one below this field.
   */
  public static final int tt_adl_action_bg = 0x7f080999;

  public static final int tt_adl_action_new_bg = 0x7f08099a;

  public static final int tt_adl_download_progress_bar_horizontal = 0x7f08099b;

  public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f08099c;

  public static final int tt_adl_install_action_bg = 0x7f08099d;

  public static final int tt_ugen_rating_star = 0x7f08099e;

  /**
   * The ucrop_ fields fill twelve consecutive IDs, 0x7f08099f to 0x7f0809aa. The ucrop_ic_ names
   * precede ucrop_shadow_upside and the ucrop_vector_ names because i sorts below both s and v.
   */
  public static final int ucrop_ic_angle = 0x7f08099f;

  public static final int ucrop_ic_crop = 0x7f0809a0;

  public static final int ucrop_ic_cross = 0x7f0809a1;

  public static final int ucrop_ic_done = 0x7f0809a2;

  public static final int ucrop_ic_next = 0x7f0809a3;

  public static final int ucrop_ic_reset = 0x7f0809a4;

  public static final int ucrop_ic_rotate = 0x7f0809a5;

  public static final int ucrop_ic_scale = 0x7f0809a6;

  public static final int ucrop_shadow_upside = 0x7f0809a7;

  public static final int ucrop_vector_ic_crop = 0x7f0809a8;

  public static final int ucrop_vector_loader = 0x7f0809a9;

  public static final int ucrop_vector_loader_animated = 0x7f0809aa;

  /**
   * The un_ names are ordered by characters alone, so txt and placeholder entries mix. un_cs_txt,
   * un_ji_txt and un_jsyq_txt take 0x7f0809ab to 0x7f0809ad before the un_placeholder_ block.
   * un_pzbj_txt follows that block at 0x7f0809b8 because l sorts below z.
   */
  public static final int un_cs_txt = 0x7f0809ab;

  public static final int un_ji_txt = 0x7f0809ac;

  public static final int un_jsyq_txt = 0x7f0809ad;

  public static final int un_placeholder_tp_1 = 0x7f0809ae;

  public static final int un_placeholder_tp_2 = 0x7f0809af;

  public static final int un_placeholder_tp_3 = 0x7f0809b0;

  public static final int un_placeholder_tp_4 = 0x7f0809b1;

  public static final int un_placeholder_tp_5 = 0x7f0809b2;

  public static final int un_placeholder_tp_6 = 0x7f0809b3;

  /**
   * The un_placeholder_tp_ names precede the un_placeholder_w_ names since t sorts below w. The
   * tp_ block ends at 0x7f0809b3, and this w_ block starts at 0x7f0809b4.
   */
  public static final int un_placeholder_w_1 = 0x7f0809b4;

  public static final int un_placeholder_w_2 = 0x7f0809b5;

  public static final int un_placeholder_w_3 = 0x7f0809b6;

  public static final int un_placeholder_w_4 = 0x7f0809b7;

  public static final int un_pzbj_txt = 0x7f0809b8;

  public static final int un_wx_txt = 0x7f0809b9;

  public static final int un_xsyj_txt = 0x7f0809ba;

  public static final int un_yi_txt = 0x7f0809bb;

  /**
   * utils_toast_bg sits alone between the un_ and ve_ names. un and ut differ at the second
   * letter, where n sorts below t, and ut comes before ve.
   */
  public static final int utils_toast_bg = 0x7f0809bc;

  /**
   * The ve_ block starts here at 0x7f0809bd. The ve_bg_ names come first, then the ve_double_bar_
   * names, then the ve_ic_ names, in b, d, i order.
   */
  public static final int ve_bg_choose_video = 0x7f0809bd;

  public static final int ve_bg_compress = 0x7f0809be;

  public static final int ve_bg_dialog = 0x7f0809bf;

  public static final int ve_bg_dialog_rotate = 0x7f0809c0;

  public static final int ve_bg_dialog_speed = 0x7f0809c1;

  public static final int ve_bg_dialog_white = 0x7f0809c2;

  public static final int ve_bg_main = 0x7f0809c3;

  public static final int ve_bg_shadow = 0x7f0809c4;

  public static final int ve_bg_video_bianshen = 0x7f0809c5;

  public static final int ve_bg_video_clip = 0x7f0809c6;

  public static final int ve_bg_video_compress = 0x7f0809c7;

  public static final int ve_bg_video_library = 0x7f0809c8;

  public static final int ve_bg_video_make = 0x7f0809c9;

  public static final int ve_bg_video_play = 0x7f0809ca;

  public static final int ve_double_bar_left = 0x7f0809cb;

  public static final int ve_double_bar_right = 0x7f0809cc;

  public static final int ve_ic_back_home = 0x7f0809cd;

  public static final int ve_ic_batch_compress = 0x7f0809ce;

  public static final int ve_ic_btn_big = 0x7f0809cf;

  public static final int ve_ic_cancel_compress = 0x7f0809d0;

  public static final int ve_ic_change_speed = 0x7f0809d1;

  public static final int ve_ic_compress = 0x7f0809d2;

  /**
   * Highest ID here. Its entry 0x09d3 is 2515, and 2515 − 2131 + 1 = 385, exactly the number of
   * fields. So the IDs from 0x7f080853 up to this one have no gaps and no repeats.
   */
  public static final int ve_ic_crop = 0x7f0809d3;
}
