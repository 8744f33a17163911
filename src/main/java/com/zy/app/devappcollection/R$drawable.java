/*
 * Maps each drawable resource name to the int ID that Android resource calls take, such as
 * Resources.getDrawable or ImageView.setImageResource. Every value here has the same upper half,
 * 0x7f08. In the standard Android resource ID layout that is package byte 0x7f followed by type
 * byte 0x08, which leaves the low 16 bits as the entry index. Names are listed in ascending
 * character-code order, and each value is exactly one above the one before it, so a name's
 * position in the list fixes its ID. The class holds only constants, with no methods and no
 * changing state, so there is no call order to keep.
 */
package com.zy.app.devappcollection;

/**
 * The class is final and has only static members, so it is neither extended nor instantiated, and
 * callers read the fields directly. Each field is a compile-time constant, so javac copies its
 * value into every class that uses it. A changed number here does not reach those callers until
 * they are recompiled as well.
 */
public final class R$drawable {
        /**
         * Lowest entry in the class: 0x7f080006 splits into package 0x7f, type 0x08 and entry
         * 0x0006, so this is entry 6 of the drawable type. The ID must match the entry that the
         * packaged resource table holds under this name. Otherwise a lookup shows a different
         * image or fails with Resources.NotFoundException.
         */
        public static final int a1_read_me = 0x7f080006;
        /**
         * Because every value is one above the previous one, no two fields share an ID, and
         * mapping an ID back to its name in this class gives exactly one answer.
         */
        public static final int a5_bg_tools = 0x7f080007;
        public static final int a5_c_icon_back = 0x7f080008;
        public static final int a5_c_icon_close = 0x7f080009;
        public static final int a5_c_icon_like = 0x7f08000a;
        public static final int a5_c_icon_like_default = 0x7f08000b;
        public static final int a5_c_icon_share = 0x7f08000c;
        public static final int a5_c_iv_load_fail = 0x7f08000d;
        /**
         * a5_c_iv_load_fail is 0x7f08000d and this name is 0x7f08000e. Under this one-step
         * numbering, a name added anywhere above would push every later ID up by one.
         */
        public static final int a5_ic_back = 0x7f08000e;
        public static final int a5_p_prodialog = 0x7f08000f;
        public static final int a5_popup_bg = 0x7f080010;
        public static final int a5_r_afternoon = 0x7f080011;
        public static final int a5_r_bake = 0x7f080012;
        public static final int a5_r_banner1 = 0x7f080013;
        public static final int a5_r_banner2 = 0x7f080014;
        public static final int a5_r_banner3 = 0x7f080015;
        public static final int a5_r_bg = 0x7f080016;
        /**
         * a5_r_choose (0x7f080017) comes before a5_r_choose_default (0x7f080018) because, when one
         * name is a prefix of another, the shorter name sorts first.
         */
        public static final int a5_r_choose = 0x7f080017;
        public static final int a5_r_choose_default = 0x7f080018;
        public static final int a5_r_collect = 0x7f080019;
        public static final int a5_r_creativity = 0x7f08001a;
        public static final int a5_r_delete = 0x7f08001b;
        public static final int a5_r_flour = 0x7f08001c;
        public static final int a5_r_health = 0x7f08001d;
        /**
         * The same prefix rule puts a5_r_ic_recipe (0x7f08001e) directly ahead of
         * a5_r_ic_recipe_default (0x7f08001f). The plain and _default names therefore sit one ID
         * apart.
         */
        public static final int a5_r_ic_recipe = 0x7f08001e;
        public static final int a5_r_ic_recipe_default = 0x7f08001f;
        public static final int a5_r_icon_delete = 0x7f080020;
        public static final int a5_r_icon_edit = 0x7f080021;
        public static final int a5_r_icon_search = 0x7f080022;
        public static final int a5_r_iv_load = 0x7f080023;
        public static final int a5_r_iv_more = 0x7f080024;
        public static final int a5_r_loseweight = 0x7f080025;
        public static final int a5_r_null = 0x7f080026;
        public static final int a5_r_quickly = 0x7f080027;
        public static final int a5_r_recipe_brief_bg_bottom = 0x7f080028;
        public static final int a5_r_recipe_brief_bg_center = 0x7f080029;
        public static final int a5_r_recipe_brief_bg_top = 0x7f08002a;
        public static final int a5_r_recipe_bz = 0x7f08002b;
        public static final int a5_r_recipe_info_bg = 0x7f08002c;
        public static final int a5_r_recipe_info_spet_bg = 0x7f08002d;
        public static final int a5_r_recipe_qd = 0x7f08002e;
        public static final int a5_r_recommend = 0x7f08002f;
        public static final int a5_r_share = 0x7f080030;
        public static final int a5_r_share_back = 0x7f080031;
        public static final int a5_r_share_bg = 0x7f080032;
        public static final int a5_r_share_btn = 0x7f080033;
        public static final int a5_r_share_item_12_bg = 0x7f080034;
        public static final int a5_r_share_item_3_bg = 0x7f080035;
        public static final int a5_r_share_qr_bg = 0x7f080036;
        public static final int a5_r_share_tip_1 = 0x7f080037;
        public static final int a5_r_share_tip_2 = 0x7f080038;
        public static final int a5_r_share_tip_3 = 0x7f080039;
        public static final int a5_r_so_bg = 0x7f08003a;
        public static final int a5_r_so_icon = 0x7f08003b;
        public static final int a5_r_white_back = 0x7f08003c;
        /**
         * a5_selector_recipe (0x7f08003d) follows a5_r_white_back (0x7f08003c). The two names
         * first differ at the fourth character, and 's' sorts after 'r'.
         */
        public static final int a5_selector_recipe = 0x7f08003d;
        public static final int a5_selector_voice_changer = 0x7f08003e;
        public static final int a5_shape_progress1 = 0x7f08003f;
        /**
         * a5_v_1 through a5_v_6 take the six consecutive IDs 0x7f080040 to 0x7f080045. Arithmetic
         * on them, such as a5_v_1 + 2 giving a5_v_3 (0x7f080042), holds only while these six stay
         * adjacent in the ordering.
         */
        public static final int a5_v_1 = 0x7f080040;
        public static final int a5_v_2 = 0x7f080041;
        public static final int a5_v_3 = 0x7f080042;
        public static final int a5_v_4 = 0x7f080043;
        public static final int a5_v_5 = 0x7f080044;
        public static final int a5_v_6 = 0x7f080045;
        /**
         * a5_v_bg1_save (0x7f080046) sorts ahead of a5_v_bg_btn_no (0x7f080047). The comparison is
         * by character code, and '1' (0x31) is lower than '_' (0x5F).
         */
        public static final int a5_v_bg1_save = 0x7f080046;
        public static final int a5_v_bg_btn_no = 0x7f080047;
        public static final int a5_v_bg_btn_yes = 0x7f080048;
        public static final int a5_v_bg_change_tv = 0x7f080049;
        public static final int a5_v_bg_daoru = 0x7f08004a;
        public static final int a5_v_bg_main = 0x7f08004b;
        public static final int a5_v_bg_save = 0x7f08004c;
        public static final int a5_v_bg_tv = 0x7f08004d;
        public static final int a5_v_blur = 0x7f08004e;
        public static final int a5_v_bs = 0x7f08004f;
        public static final int a5_v_change_delete = 0x7f080050;
        public static final int a5_v_change_edit = 0x7f080051;
        public static final int a5_v_change_save = 0x7f080052;
        public static final int a5_v_delete_1 = 0x7f080053;
        public static final int a5_v_edit_1 = 0x7f080054;
        public static final int a5_v_finish_v = 0x7f080055;
        public static final int a5_v_ic_voice = 0x7f080056;
        public static final int a5_v_ic_voice_default = 0x7f080057;
        public static final int a5_v_icon_back = 0x7f080058;
        public static final int a5_v_icon_dashu = 0x7f080059;
        public static final int a5_v_icon_dashu_default = 0x7f08005a;
        public static final int a5_v_icon_delete = 0x7f08005b;
        public static final int a5_v_icon_gaoguai = 0x7f08005c;
        public static final int a5_v_icon_jingsong = 0x7f08005d;
        public static final int a5_v_icon_kongling = 0x7f08005e;
        public static final int a5_v_icon_luoli = 0x7f08005f;
        public static final int a5_v_icon_luoli_default = 0x7f080060;
        public static final int a5_v_icon_music = 0x7f080061;
        public static final int a5_v_icon_play = 0x7f080062;
        public static final int a5_v_icon_recorder_default = 0x7f080063;
        public static final int a5_v_icon_stop = 0x7f080064;
        public static final int a5_v_icon_yuansheng = 0x7f080065;
        public static final int a5_v_iv_null = 0x7f080066;
        public static final int a5_v_library = 0x7f080067;
        public static final int a5_v_progress = 0x7f080068;
        public static final int a5_v_recorder = 0x7f080069;
        public static final int a5_v_save = 0x7f08006a;
        public static final int a5_v_start_1 = 0x7f08006b;
        public static final int a5_v_wave = 0x7f08006c;
        /**
         * The abc_ names start at 0x7f08006d, one above a5_v_wave (0x7f08006c). '5' (0x35) is
         * lower than 'b' (0x62), so every a5_ name comes before every abc_ name.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08006d;
        public static final int abc_action_bar_item_background_material = 0x7f08006e;
        public static final int abc_btn_borderless_material = 0x7f08006f;
        public static final int abc_btn_check_material = 0x7f080070;
        /**
         * abc_btn_check_material_anim (0x7f080071) comes before abc_btn_check_to_on_mtrl_000
         * because the names first differ at 'm' against 't'.
         */
        public static final int abc_btn_check_material_anim = 0x7f080071;
        /**
         * The numeric suffixes _000 and _015 are compared character by character, not as numbers.
         * Here '0' below '1' decides the order, giving 0x7f080072 and 0x7f080073.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080072;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080073;
        public static final int abc_btn_colored_material = 0x7f080074;
        public static final int abc_btn_default_mtrl_shape = 0x7f080075;
        public static final int abc_btn_radio_material = 0x7f080076;
        public static final int abc_btn_radio_material_anim = 0x7f080077;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080078;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080079;
        /**
         * abc_btn_switch_to_on_mtrl_00001 (0x7f08007a) and _00012 (0x7f08007b) are adjacent. Their
         * suffixes first differ at the fourth digit, where '0' sorts below '1'.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007a;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08007b;
        public static final int abc_cab_background_internal_bg = 0x7f08007c;
        public static final int abc_cab_background_top_material = 0x7f08007d;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f08007e;
        public static final int abc_control_background_material = 0x7f08007f;
        public static final int abc_dialog_material_background = 0x7f080080;
        public static final int abc_edit_text_material = 0x7f080081;
        public static final int abc_ic_ab_back_material = 0x7f080082;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080083;
        public static final int abc_ic_clear_material = 0x7f080084;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080085;
        public static final int abc_ic_go_search_api_material = 0x7f080086;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080087;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080088;
        public static final int abc_ic_menu_overflow_material = 0x7f080089;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008a;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08008b;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08008c;
        public static final int abc_ic_search_api_material = 0x7f08008d;
        public static final int abc_ic_voice_search_api_material = 0x7f08008e;
        public static final int abc_item_background_holo_dark = 0x7f08008f;
        public static final int abc_item_background_holo_light = 0x7f080090;
        public static final int abc_list_divider_material = 0x7f080091;
        public static final int abc_list_divider_mtrl_alpha = 0x7f080092;
        public static final int abc_list_focused_holo = 0x7f080093;
        public static final int abc_list_longpressed_holo = 0x7f080094;
        public static final int abc_list_pressed_holo_dark = 0x7f080095;
        public static final int abc_list_pressed_holo_light = 0x7f080096;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f080097;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f080098;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f080099;
        public static final int abc_list_selector_disabled_holo_light = 0x7f08009a;
        public static final int abc_list_selector_holo_dark = 0x7f08009b;
        public static final int abc_list_selector_holo_light = 0x7f08009c;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08009d;
        public static final int abc_popup_background_mtrl_mult = 0x7f08009e;
        public static final int abc_ratingbar_indicator_material = 0x7f08009f;
        public static final int abc_ratingbar_material = 0x7f0800a0;
        public static final int abc_ratingbar_small_material = 0x7f0800a1;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a2;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a3;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a4;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a5;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a6;
        public static final int abc_seekbar_thumb_material = 0x7f0800a7;
        public static final int abc_seekbar_tick_mark_material = 0x7f0800a8;
        public static final int abc_seekbar_track_material = 0x7f0800a9;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f0800aa;
        public static final int abc_spinner_textfield_background_material = 0x7f0800ab;
        public static final int abc_star_black_48dp = 0x7f0800ac;
        public static final int abc_star_half_black_48dp = 0x7f0800ad;
        public static final int abc_switch_thumb_material = 0x7f0800ae;
        public static final int abc_switch_track_mtrl_alpha = 0x7f0800af;
        public static final int abc_tab_indicator_material = 0x7f0800b0;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800b1;
        public static final int abc_text_cursor_material = 0x7f0800b2;
        public static final int abc_text_select_handle_left_mtrl = 0x7f0800b3;
        public static final int abc_text_select_handle_middle_mtrl = 0x7f0800b4;
        public static final int abc_text_select_handle_right_mtrl = 0x7f0800b5;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b6;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b7;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b8;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b9;
        public static final int abc_textfield_search_material = 0x7f0800ba;
        /**
         * abc_vector_test (0x7f0800bb) is the last abc_ name. The next name starts with "ag", and
         * 'g' sorts after 'b'.
         */
        public static final int abc_vector_test = 0x7f0800bb;
        /**
         * agrts_update_dialog_cancel (0x7f0800bc) and agrts_update_dialog_ok (0x7f0800bd) order on
         * 'c' against 'o'. agrts_update_icon follows at 0x7f0800be because "icon" sorts after
         * "dialog".
         */
        public static final int agrts_update_dialog_cancel = 0x7f0800bc;
        public static final int agrts_update_dialog_ok = 0x7f0800bd;
        public static final int agrts_update_icon = 0x7f0800be;
        /**
         * app_start (0x7f0800bf) sits between the "ag" names and the "ar" names, since 'p' falls
         * between 'g' and 'r'.
         */
        public static final int app_start = 0x7f0800bf;
        /**
         * The archive_ names begin at 0x7f0800c0. archive_gif_ sorts before archive_ic_ because
         * 'g' is lower than 'i'.
         */
        public static final int archive_gif_loading = 0x7f0800c0;
        public static final int archive_gif_scanning = 0x7f0800c1;
        public static final int archive_ic_back = 0x7f0800c2;
        public static final int archive_ic_compress_btn = 0x7f0800c3;
        public static final int archive_ic_compress_btn_check = 0x7f0800c4;
        public static final int archive_ic_compress_btn_uncheck = 0x7f0800c5;
        public static final int archive_ic_compress_normal = 0x7f0800c6;
        public static final int archive_ic_compress_type_audio = 0x7f0800c7;
        public static final int archive_ic_compress_type_document = 0x7f0800c8;
        public static final int archive_ic_compress_type_history = 0x7f0800c9;
        public static final int archive_ic_compress_type_left = 0x7f0800ca;
        public static final int archive_ic_compress_type_other = 0x7f0800cb;
        public static final int archive_ic_compress_type_picture = 0x7f0800cc;
        public static final int archive_ic_compress_type_video = 0x7f0800cd;
        public static final int archive_ic_compress_uncompress = 0x7f0800ce;
        public static final int archive_ic_delete = 0x7f0800cf;
        public static final int archive_ic_delete_blue = 0x7f0800d0;
        public static final int archive_ic_down_rectangle = 0x7f0800d1;
        public static final int archive_ic_down_trangle = 0x7f0800d2;
        public static final int archive_ic_edit = 0x7f0800d3;
        public static final int archive_ic_editing = 0x7f0800d4;
        public static final int archive_ic_file_archive = 0x7f0800d5;
        public static final int archive_ic_file_audio = 0x7f0800d6;
        public static final int archive_ic_file_document = 0x7f0800d7;
        public static final int archive_ic_file_folder = 0x7f0800d8;
        public static final int archive_ic_file_other = 0x7f0800d9;
        public static final int archive_ic_file_picture = 0x7f0800da;
        public static final int archive_ic_file_select_check = 0x7f0800db;
        public static final int archive_ic_file_select_normal = 0x7f0800dc;
        /**
         * archive_ic_file_vidio (0x7f0800dd) comes after archive_ic_file_select_normal
         * (0x7f0800dc) because 'v' sorts after 's'. Code must reference it by this exact spelling.
         */
        public static final int archive_ic_file_vidio = 0x7f0800dd;
        public static final int archive_ic_fold = 0x7f0800de;
        public static final int archive_ic_folder = 0x7f0800df;
        public static final int archive_ic_history = 0x7f0800e0;
        public static final int archive_ic_mine_check = 0x7f0800e1;
        public static final int archive_ic_mine_normal = 0x7f0800e2;
        public static final int archive_ic_no_data = 0x7f0800e3;
        public static final int archive_ic_no_file = 0x7f0800e4;
        public static final int archive_ic_no_zip_file = 0x7f0800e5;
        public static final int archive_ic_permission = 0x7f0800e6;
        public static final int archive_ic_play = 0x7f0800e7;
        public static final int archive_ic_right = 0x7f0800e8;
        public static final int archive_ic_search = 0x7f0800e9;
        public static final int archive_ic_search_bg = 0x7f0800ea;
        public static final int archive_ic_share = 0x7f0800eb;
        public static final int archive_ic_uncompress_btn_check = 0x7f0800ec;
        public static final int archive_ic_uncompress_btn_uncheck = 0x7f0800ed;
        public static final int archive_ic_uncompress_check = 0x7f0800ee;
        public static final int archive_ic_uncompress_delete = 0x7f0800ef;
        public static final int archive_ic_uncompress_normal = 0x7f0800f0;
        public static final int archive_ic_unfold = 0x7f0800f1;
        public static final int archive_ic_up_trangle = 0x7f0800f2;
        public static final int archive_icon_file = 0x7f0800f3;
        public static final int archive_icon_folder = 0x7f0800f4;
        public static final int archive_icon_setting = 0x7f0800f5;
        public static final int archive_img_bg_compress = 0x7f0800f6;
        public static final int archive_img_bg_file_manager = 0x7f0800f7;
        public static final int archive_img_bg_file_manager_menu = 0x7f0800f8;
        public static final int archive_img_bg_history = 0x7f0800f9;
        public static final int archive_img_bg_history_menu = 0x7f0800fa;
        public static final int archive_img_bg_main = 0x7f0800fb;
        public static final int archive_img_bg_mine = 0x7f0800fc;
        public static final int archive_img_bg_mine_list_item = 0x7f0800fd;
        public static final int archive_img_bg_mine_list_item_press = 0x7f0800fe;
        /**
         * archive_img_bg_search holds 0x7f0800ff, the last ID whose entry fits in one byte.
         */
        public static final int archive_img_bg_search = 0x7f0800ff;
        /**
         * Adding one to 0x7f0800ff gives 0x7f080100. The carry moves into the upper byte of the
         * 16-bit entry field and leaves type byte 0x08 unchanged. That field has room for entries
         * up to 0xffff.
         */
        public static final int archive_img_bg_show_txt = 0x7f080100;
        public static final int archive_img_bg_uncompress = 0x7f080101;
        public static final int archive_img_bg_uncompress_delete = 0x7f080102;
        public static final int archive_img_bg_uncompress_menu = 0x7f080103;
        public static final int archive_img_bg_watch = 0x7f080104;
        public static final int archive_img_btn_tj = 0x7f080105;
        public static final int archive_img_dialog_bg_compress = 0x7f080106;
        public static final int archive_img_dialog_bg_simple = 0x7f080107;
        public static final int archive_img_dialog_bg_uncompress = 0x7f080108;
        public static final int archive_img_dialog_compress_qr = 0x7f080109;
        public static final int archive_img_dialog_compress_qx = 0x7f08010a;
        public static final int archive_img_dialog_simple_qr = 0x7f08010b;
        public static final int archive_img_dialog_simple_qx = 0x7f08010c;
        public static final int archive_img_dialog_uncompress_qr = 0x7f08010d;
        public static final int archive_img_dialog_uncompress_qx = 0x7f08010e;
        public static final int archive_img_file_picture_normal = 0x7f08010f;
        public static final int archive_img_file_video_normal = 0x7f080110;
        public static final int archive_img_statusbar_compress = 0x7f080111;
        public static final int archive_img_statusbar_file_manager = 0x7f080112;
        public static final int archive_img_statusbar_history = 0x7f080113;
        public static final int archive_img_statusbar_mine = 0x7f080114;
        public static final int archive_img_statusbar_search = 0x7f080115;
        public static final int archive_img_statusbar_uncompress = 0x7f080116;
        public static final int archive_img_statusbar_watch = 0x7f080117;
        public static final int archive_show_list_uncompress = 0x7f080118;
        public static final int archive_show_search = 0x7f080119;
        public static final int archive_show_search_uncompress = 0x7f08011a;
        public static final int archive_show_sort_uncompress = 0x7f08011b;
        /**
         * avd_hide_password (0x7f08011c) follows every archive_ name because 'v' sorts after 'r'
         * at the second character. avd_show_password is one higher because 'h' is lower than 's'.
         */
        public static final int avd_hide_password = 0x7f08011c;
        public static final int avd_show_password = 0x7f08011d;
        /**
         * bar_arrows_left_black (0x7f08011e) and bar_arrows_left_white (0x7f08011f) differ only in
         * their last word, and 'b' sorts before 'w'.
         */
        public static final int bar_arrows_left_black = 0x7f08011e;
        public static final int bar_arrows_left_white = 0x7f08011f;
        /**
         * The bc_ names start at 0x7f080120. "ba" sorts before "bc", so every bar_ name comes
         * first.
         */
        public static final int bc_aviary_delete_knob = 0x7f080120;
        public static final int bc_aviary_resize_knob = 0x7f080121;
        public static final int bc_bg_beaufy_filter_selected = 0x7f080122;
        public static final int bc_bg_dialog_delete = 0x7f080123;
        public static final int bc_bg_dialog_know = 0x7f080124;
        public static final int bc_bg_haibao2_1 = 0x7f080125;
        public static final int bc_bg_haibao2_2 = 0x7f080126;
        public static final int bc_bg_haibao2_3 = 0x7f080127;
        public static final int bc_bg_haibao2_4 = 0x7f080128;
        public static final int bc_bg_haibao2_5 = 0x7f080129;
        public static final int bc_bg_haibao3_1 = 0x7f08012a;
        public static final int bc_bg_haibao3_2 = 0x7f08012b;
        public static final int bc_bg_haibao3_3 = 0x7f08012c;
        public static final int bc_bg_haibao3_4 = 0x7f08012d;
        public static final int bc_bg_haibao3_5 = 0x7f08012e;
        public static final int bc_bg_haibao4_1 = 0x7f08012f;
        public static final int bc_bg_haibao4_2 = 0x7f080130;
        public static final int bc_bg_haibao4_3 = 0x7f080131;
        public static final int bc_bg_haibao4_4 = 0x7f080132;
        public static final int bc_bg_haibao4_5 = 0x7f080133;
        public static final int bc_bg_haibao5_1 = 0x7f080134;
        public static final int bc_bg_haibao5_2 = 0x7f080135;
        public static final int bc_bg_haibao5_3 = 0x7f080136;
        public static final int bc_bg_haibao5_4 = 0x7f080137;
        public static final int bc_bg_haibao5_5 = 0x7f080138;
        public static final int bc_bg_haibao6_1 = 0x7f080139;
        public static final int bc_bg_haibao6_2 = 0x7f08013a;
        public static final int bc_bg_haibao6_3 = 0x7f08013b;
        public static final int bc_bg_haibao6_4 = 0x7f08013c;
        public static final int bc_bg_haibao6_5 = 0x7f08013d;
        /**
         * bc_bg_main (0x7f08013e) falls between the haibao names and the photo_frame names because
         * 'h' < 'm' < 'p'.
         */
        public static final int bc_bg_main = 0x7f08013e;
        /**
         * bc_bg_photo_frame_1 is 0x7f08013f. Frame numbers here do not line up with IDs by simple
         * counting.
         */
        public static final int bc_bg_photo_frame_1 = 0x7f08013f;
        /**
         * bc_bg_photo_frame_10 (0x7f080140) sorts between _1 and _2. After the shared "1", the
         * next character '0' is compared with the end of the shorter name, and "10" against "2" is
         * settled by '1' < '2'. So frames 2 to 9 take 0x7f08013f + n: frame 2 is 0x7f080141 and
         * frame 9 is 0x7f080148.
         */
        public static final int bc_bg_photo_frame_10 = 0x7f080140;
        public static final int bc_bg_photo_frame_2 = 0x7f080141;
        public static final int bc_bg_photo_frame_3 = 0x7f080142;
        public static final int bc_bg_photo_frame_4 = 0x7f080143;
        public static final int bc_bg_photo_frame_5 = 0x7f080144;
        public static final int bc_bg_photo_frame_6 = 0x7f080145;
        public static final int bc_bg_photo_frame_7 = 0x7f080146;
        public static final int bc_bg_photo_frame_8 = 0x7f080147;
        public static final int bc_bg_photo_frame_9 = 0x7f080148;
        /**
         * bc_bg_photo_frame_selected (0x7f080149) follows frame_9 because 's' (0x73) is higher
         * than '9' (0x39).
         */
        public static final int bc_bg_photo_frame_selected = 0x7f080149;
        public static final int bc_bg_photo_list = 0x7f08014a;
        public static final int bc_bg_poster_select = 0x7f08014b;
        public static final int bc_bg_take_picture_filter = 0x7f08014c;
        public static final int bc_bg_take_picture_filter_selected = 0x7f08014d;
        public static final int bc_bg_take_picture_filter_text = 0x7f08014e;
        public static final int bc_bg_tools = 0x7f08014f;
        public static final int bc_capture = 0x7f080150;
        /**
         * bc_choose_c16_9 (0x7f080151) sorts ahead of bc_choose_c1_1 (0x7f080153). After "c1", the
         * next character '6' (0x36) is lower than '_' (0x5F).
         */
        public static final int bc_choose_c16_9 = 0x7f080151;
        /**
         * In each bc_choose_ pair from c16_9 through clip_ziyou, the _d name follows its plain
         * name by exactly one, because the plain name is a prefix of the _d name. For example,
         * c16_9 is 0x7f080151 and c16_9_d is 0x7f080152.
         */
        public static final int bc_choose_c16_9_d = 0x7f080152;
        /**
         * bc_choose_c1_1 (0x7f080153) and bc_choose_c1_1_d (0x7f080154) follow the same
         * plain-then-_d pattern, one ID apart.
         */
        public static final int bc_choose_c1_1 = 0x7f080153;
        public static final int bc_choose_c1_1_d = 0x7f080154;
        public static final int bc_choose_c2_3 = 0x7f080155;
        public static final int bc_choose_c2_3_d = 0x7f080156;
        public static final int bc_choose_c3_2 = 0x7f080157;
        public static final int bc_choose_c3_2_d = 0x7f080158;
        public static final int bc_choose_c3_4 = 0x7f080159;
        public static final int bc_choose_c3_4_d = 0x7f08015a;
        public static final int bc_choose_c4_3 = 0x7f08015b;
        public static final int bc_choose_c4_3_d = 0x7f08015c;
        public static final int bc_choose_c9_16 = 0x7f08015d;
        public static final int bc_choose_c9_16_d = 0x7f08015e;
        /**
         * bc_choose_clip_iv (0x7f08015f) follows bc_choose_c9_16_d (0x7f08015e). After "c", the
         * next character '9' (0x39) is lower than 'l' (0x6C).
         */
        public static final int bc_choose_clip_iv = 0x7f08015f;
        public static final int bc_choose_clip_iv_d = 0x7f080160;
        /**
         * bc_choose_clip_ziyou (0x7f080161) follows the clip_iv pair because 'z' sorts after 'i'.
         * Its _d name takes 0x7f080162.
         */
        public static final int bc_choose_clip_ziyou = 0x7f080161;
        public static final int bc_choose_clip_ziyou_d = 0x7f080162;
        /**
         * bc_choose_h_A_B runs from h_2_1 at 0x7f080163 through h_4_5 at 0x7f080171 with no gaps.
         * Within that block the ID equals 0x7f080163 + 5*(A-2) + (B-1). For example, h_3_4 is
         * 0x163 + 5 + 3 = 0x16b, giving 0x7f08016b.
         */
        public static final int bc_choose_h_2_1 = 0x7f080163;
        public static final int bc_choose_h_2_2 = 0x7f080164;
        public static final int bc_choose_h_2_3 = 0x7f080165;
        public static final int bc_choose_h_2_4 = 0x7f080166;
        public static final int bc_choose_h_2_5 = 0x7f080167;
        public static final int bc_choose_h_3_1 = 0x7f080168;
        public static final int bc_choose_h_3_2 = 0x7f080169;
        public static final int bc_choose_h_3_3 = 0x7f08016a;
        public static final int bc_choose_h_3_4 = 0x7f08016b;
        public static final int bc_choose_h_3_5 = 0x7f08016c;
        public static final int bc_choose_h_4_1 = 0x7f08016d;
        public static final int bc_choose_h_4_2 = 0x7f08016e;
        public static final int bc_choose_h_4_3 = 0x7f08016f;
        public static final int bc_choose_h_4_4 = 0x7f080170;
        public static final int bc_choose_h_4_5 = 0x7f080171;
        /**
         * bc_choose_h_5_1 holds 0x7f080172, entry 370, the highest ID in this class. It continues
         * the h_ block, since 0x163 + 15 + 0 = 0x172. No name here maps to a drawable ID above
         * this value.
         */
        public static final int bc_choose_h_5_1 = 0x7f080172;
}
