/*
 * Maps 1820 string names to fixed int ids, each a public static final int, with no methods and no
 * state that changes. The values climb with the field names in ASCII order, from 2131820544 for
 * a5_afternoon to 2131822376 for the last field, and each value is larger than the one before it,
 * so no two names share an id. Callers only read these constants. Because each one is a
 * compile-time constant, javac copies the number into every class that reads it, so a changed
 * value reaches a caller only once that caller is recompiled. The run has 13 skipped values, so
 * code should name the field it wants rather than work out one id from another.
 */
package com.zy.app.driving2;

/**
 * Final, so it cannot be extended. It declares no constructor, so javac supplies a public
 * no-argument one, but an instance holds nothing because every member is static. Fields are
 * grouped only by shared name prefixes such as archive_, cashbook_ or gj_. Each group's values
 * form one ascending run that meets its neighbours' runs, except at the skipped values noted
 * below. Since all values are constants and all differ, they can serve as case labels in a switch
 * without ever producing a duplicate label.
 */
public final class R$string {
  /**
   * The a5_ names take the lowest values in the class, 2131820544 through 2131820566, with no gap,
   * so a5_afternoon plus 22 is a5_unRename. The capital R in a5_unRename does not move it, because
   * no other a5_ name starts with u. Case does change the order in other groups, as gj_inputName
   * shows.
   */
  public static final int a5_afternoon = 2131820544;

  public static final int a5_bake = 2131820545;

  public static final int a5_creativity = 2131820546;

  public static final int a5_dialog_lock_title = 2131820547;

  public static final int a5_dialog_lock_video_title = 2131820548;

  public static final int a5_finish_record = 2131820549;

  public static final int a5_flour = 2131820550;

  public static final int a5_health = 2131820551;

  public static final int a5_hot_title = 2131820552;

  public static final int a5_loseweight = 2131820553;

  public static final int a5_quickly = 2131820554;

  public static final int a5_r_share_desc = 2131820555;

  public static final int a5_r_share_tip_1 = 2131820556;

  public static final int a5_r_share_tip_1_title = 2131820557;

  public static final int a5_r_share_tip_2 = 2131820558;

  public static final int a5_r_share_tip_2_title = 2131820559;

  public static final int a5_r_share_tip_3 = 2131820560;

  public static final int a5_r_share_tip_3_title = 2131820561;

  public static final int a5_r_share_title = 2131820562;

  public static final int a5_recommend = 2131820563;

  public static final int a5_recording = 2131820564;

  public static final int a5_start_whine = 2131820565;

  public static final int a5_unRename = 2131820566;

  /**
   * The abc_ names fill 2131820567 to 2131820593, twenty-seven values in a row directly after
   * a5_unRename. They sort before ad_ and agreement_ because b comes before d and g, and the digit
   * 5 in a5_ sorts before every letter.
   */
  public static final int abc_action_bar_home_description = 2131820567;

  public static final int abc_action_bar_up_description = 2131820568;

  public static final int abc_action_menu_overflow_description = 2131820569;

  public static final int abc_action_mode_done = 2131820570;

  public static final int abc_activity_chooser_view_see_all = 2131820571;

  public static final int abc_activitychooserview_choose_application = 2131820572;

  public static final int abc_capital_off = 2131820573;

  public static final int abc_capital_on = 2131820574;

  public static final int abc_menu_alt_shortcut_label = 2131820575;

  public static final int abc_menu_ctrl_shortcut_label = 2131820576;

  public static final int abc_menu_delete_shortcut_label = 2131820577;

  public static final int abc_menu_enter_shortcut_label = 2131820578;

  public static final int abc_menu_function_shortcut_label = 2131820579;

  public static final int abc_menu_meta_shortcut_label = 2131820580;

  public static final int abc_menu_shift_shortcut_label = 2131820581;

  public static final int abc_menu_space_shortcut_label = 2131820582;

  public static final int abc_menu_sym_shortcut_label = 2131820583;

  public static final int abc_prepend_shortcut_label = 2131820584;

  public static final int abc_search_hint = 2131820585;

  public static final int abc_searchview_description_clear = 2131820586;

  public static final int abc_searchview_description_query = 2131820587;

  public static final int abc_searchview_description_search = 2131820588;

  public static final int abc_searchview_description_submit = 2131820589;

  public static final int abc_searchview_description_voice = 2131820590;

  public static final int abc_shareactionprovider_share_with = 2131820591;

  public static final int abc_shareactionprovider_share_with_application = 2131820592;

  public static final int abc_toolbar_collapse_description = 2131820593;

  /**
   * ad_personal_title (2131820594) and the five agreement_ ids (2131820595 to 2131820599) follow
   * without a break. agreement_sub sorts just before agreement_sub_hint because a name that is a
   * leading part of a longer name always comes first.
   */
  public static final int ad_personal_title = 2131820594;

  public static final int agreement_base_desc = 2131820595;

  public static final int agreement_desc = 2131820596;

  public static final int agreement_sub = 2131820597;

  public static final int agreement_sub_hint = 2131820598;

  public static final int agreement_title = 2131820599;

  /**
   * The agrts_update_d_ ids run 2131820600 to 2131820603 in the order msg, private, title, user.
   * No field in this class holds 2131820604, so agrts_update_d_user plus 1 does not reach
   * app_beian at 2131820605. This is the first of seven skips, which cover 13 values in all.
   */
  public static final int agrts_update_d_msg = 2131820600;

  public static final int agrts_update_d_private = 2131820601;

  public static final int agrts_update_d_title = 2131820602;

  public static final int agrts_update_d_user = 2131820603;

  public static final int app_beian = 2131820605;

  public static final int app_name = 2131820606;

  /**
   * appbar_scrolling_view_behavior (2131820607) follows app_name (2131820606) because app_ sorts
   * before appb: the underscore is 0x5F and b is 0x62. Every name with an underscore at the point
   * of difference sorts ahead of a lowercase letter there.
   */
  public static final int appbar_scrolling_view_behavior = 2131820607;

  /**
   * The archive_ names span 2131820608 to 2131820724, 117 values with no gap. Order follows
   * spelling alone, so archive_compress_type (2131820643) comes right after
   * archive_compress_todoing_hint_success_title (2131820642), not next to the other type-related
   * names.
   */
  public static final int archive_cancel_label = 2131820608;

  /**
   * The seven archive_category_ ids run 2131820609 to 2131820615 in spelling order, audio first
   * and zip last. A table built by adding a position to 2131820609 therefore yields categories in
   * that alphabetical order and in no other.
   */
  public static final int archive_category_audio = 2131820609;

  public static final int archive_category_document = 2131820610;

  public static final int archive_category_file = 2131820611;

  public static final int archive_category_folder = 2131820612;

  public static final int archive_category_image = 2131820613;

  public static final int archive_category_video = 2131820614;

  public static final int archive_category_zip = 2131820615;

  public static final int archive_compress_search_hint = 2131820616;

  public static final int archive_compress_todo_folder_select = 2131820617;

  public static final int archive_compress_todo_folder_title = 2131820618;

  public static final int archive_compress_todo_name = 2131820619;

  public static final int archive_compress_todo_name_default = 2131820620;

  public static final int archive_compress_todo_name_error_empty = 2131820621;

  public static final int archive_compress_todo_name_error_repeat = 2131820622;

  public static final int archive_compress_todo_name_hint = 2131820623;

  public static final int archive_compress_todo_psd = 2131820624;

  public static final int archive_compress_todo_psd_error_repeat = 2131820625;

  public static final int archive_compress_todo_psd_hint = 2131820626;

  public static final int archive_compress_todo_sub = 2131820627;

  /**
   * archive_compress_todo_sub_0 through _4 are 2131820628 to 2131820632 in step, so _0 plus n
   * gives _n for n from 0 to 4. n = 5 gives archive_compress_todo_sub_error_small at 2131820633,
   * not a sixth numbered entry.
   */
  public static final int archive_compress_todo_sub_0 = 2131820628;

  public static final int archive_compress_todo_sub_1 = 2131820629;

  public static final int archive_compress_todo_sub_2 = 2131820630;

  public static final int archive_compress_todo_sub_3 = 2131820631;

  public static final int archive_compress_todo_sub_4 = 2131820632;

  public static final int archive_compress_todo_sub_error_small = 2131820633;

  public static final int archive_compress_todo_title = 2131820634;

  public static final int archive_compress_todo_type = 2131820635;

  /**
   * The three archive_compress_todo_type_ ids run 7z, rar, zip (2131820636 to 2131820638), because
   * the digit 7 sorts below any letter. They sit directly after archive_compress_todo_type itself
   * at 2131820635.
   */
  public static final int archive_compress_todo_type_7z = 2131820636;

  public static final int archive_compress_todo_type_rar = 2131820637;

  public static final int archive_compress_todo_type_zip = 2131820638;

  public static final int archive_compress_todoing = 2131820639;

  public static final int archive_compress_todoing_hint_error = 2131820640;

  public static final int archive_compress_todoing_hint_success = 2131820641;

  public static final int archive_compress_todoing_hint_success_title = 2131820642;

  public static final int archive_compress_type = 2131820643;

  public static final int archive_compress_type_audio = 2131820644;

  public static final int archive_compress_type_document = 2131820645;

  public static final int archive_compress_type_lately = 2131820646;

  public static final int archive_compress_type_other = 2131820647;

  public static final int archive_compress_type_picture = 2131820648;

  public static final int archive_compress_type_video = 2131820649;

  public static final int archive_confirm_label = 2131820650;

  /**
   * archive_create_folder_ holds six ids, 2131820651 to 2131820656, with the same six suffixes as
   * create_folder_ at 2131821013 to 2131821018. The two sets lie 362 apart and are distinct
   * values, so switching one prefix for the other names a different resource even when the suffix
   * matches.
   */
  public static final int archive_create_folder_error = 2131820651;

  public static final int archive_create_folder_error_already_exists = 2131820652;

  public static final int archive_create_folder_error_no_write_access = 2131820653;

  public static final int archive_create_folder_label = 2131820654;

  public static final int archive_create_folder_msg = 2131820655;

  public static final int archive_create_folder_success = 2131820656;

  public static final int archive_d_loading_normal = 2131820657;

  public static final int archive_free_count_desc = 2131820658;

  public static final int archive_free_count_desc_ad = 2131820659;

  public static final int archive_free_count_loading = 2131820660;

  public static final int archive_free_count_title = 2131820661;

  public static final int archive_history_compress = 2131820662;

  public static final int archive_history_edit = 2131820663;

  public static final int archive_history_edit_cancel = 2131820664;

  public static final int archive_history_hint_empty = 2131820665;

  public static final int archive_history_list_empty_compress = 2131820666;

  public static final int archive_history_list_empty_uncompress = 2131820667;

  public static final int archive_history_open_folder = 2131820668;

  public static final int archive_history_share_zip = 2131820669;

  public static final int archive_history_uncompress = 2131820670;

  public static final int archive_import_list_empty = 2131820671;

  public static final int archive_manager_compress = 2131820672;

  public static final int archive_manager_compress_hint_empty = 2131820673;

  public static final int archive_manager_delete_desc = 2131820674;

  public static final int archive_manager_delete_source = 2131820675;

  public static final int archive_manager_delete_success = 2131820676;

  public static final int archive_manager_delete_title = 2131820677;

  public static final int archive_manager_edit = 2131820678;

  public static final int archive_manager_edit_cancel = 2131820679;

  public static final int archive_manager_edit_hint = 2131820680;

  public static final int archive_manager_edit_ok = 2131820681;

  public static final int archive_manager_hint_empty = 2131820682;

  public static final int archive_manager_item_date_format = 2131820683;

  public static final int archive_manager_list_empty = 2131820684;

  public static final int archive_manager_single_cancel = 2131820685;

  public static final int archive_manager_single_edit = 2131820686;

  public static final int archive_manager_single_hint = 2131820687;

  public static final int archive_manager_single_ok = 2131820688;

  public static final int archive_manager_single_rename = 2131820689;

  public static final int archive_manager_single_rename_cancel = 2131820690;

  public static final int archive_manager_single_rename_desc = 2131820691;

  public static final int archive_manager_single_rename_empty = 2131820692;

  public static final int archive_manager_single_rename_error = 2131820693;

  public static final int archive_manager_single_rename_ok = 2131820694;

  public static final int archive_manager_single_rename_repeat = 2131820695;

  public static final int archive_manager_single_rename_success = 2131820696;

  public static final int archive_manager_single_rename_title = 2131820697;

  /**
   * archive_mian_compress and archive_mian_uncompress sort after every archive_manager_ name,
   * because after the shared m the letter i follows a. They take 2131820698 and 2131820699.
   */
  public static final int archive_mian_compress = 2131820698;

  public static final int archive_mian_uncompress = 2131820699;

  public static final int archive_path_txt = 2131820700;

  public static final int archive_search_btn = 2131820701;

  public static final int archive_search_hint_empty = 2131820702;

  public static final int archive_search_list_empty = 2131820703;

  public static final int archive_search_list_scanning = 2131820704;

  public static final int archive_selected_folder_label = 2131820705;

  /**
   * The five archive_sort_ ids go name, size_asc, size_desc, time_asc, time_desc, from 2131820706
   * to 2131820710. Each _asc id is exactly one below its _desc partner, because a sorts before d.
   * That pairing comes only from the spelling.
   */
  public static final int archive_sort_name = 2131820706;

  public static final int archive_sort_size_asc = 2131820707;

  public static final int archive_sort_size_desc = 2131820708;

  public static final int archive_sort_time_asc = 2131820709;

  public static final int archive_sort_time_desc = 2131820710;

  public static final int archive_uncompress_edit = 2131820711;

  public static final int archive_uncompress_list_empty = 2131820712;

  public static final int archive_uncompress_todo_folder = 2131820713;

  public static final int archive_uncompress_todo_folder_error_empty = 2131820714;

  public static final int archive_uncompress_todo_folder_error_repeat = 2131820715;

  public static final int archive_uncompress_todo_folder_select = 2131820716;

  public static final int archive_uncompress_todo_psd = 2131820717;

  public static final int archive_uncompress_todo_title = 2131820718;

  public static final int archive_uncompress_todoing = 2131820719;

  public static final int archive_uncompress_todoing_hint_error = 2131820720;

  public static final int archive_uncompress_todoing_hint_success = 2131820721;

  public static final int archive_uncompress_todoing_hint_success_title = 2131820722;

  public static final int archive_uncompress_uncompress = 2131820723;

  public static final int archive_up_label = 2131820724;

  /**
   * banner_adapter_null_error (2131820725) sits between archive_up_label and the basepopup_ run.
   * In the second letter a sorts before r, and in the third n sorts before s.
   */
  public static final int banner_adapter_null_error = 2131820725;

  /**
   * The ten basepopup_ ids run 2131820726 to 2131820735. The four basepopup_error_ names come
   * first, then basepopup_has_been_shown and the two basepopup_host names, because e precedes h
   * and s precedes w.
   */
  public static final int basepopup_error_decorview = 2131820726;

  public static final int basepopup_error_destroyed = 2131820727;

  public static final int basepopup_error_non_act_context = 2131820728;

  public static final int basepopup_error_thread = 2131820729;

  public static final int basepopup_has_been_shown = 2131820730;

  public static final int basepopup_host = 2131820731;

  public static final int basepopup_host_destroyed = 2131820732;

  public static final int basepopup_shown_successful = 2131820733;

  public static final int basepopup_window_not_prepare = 2131820734;

  public static final int basepopup_window_prepared = 2131820735;

  /**
   * bottom_sheet_behavior (2131820736) sorts before bottomsheet_action_expand_halfway (2131820737)
   * because the underscore is below s. The two names differ mostly by that underscore, so a slip
   * between them still compiles and silently picks the other id.
   */
  public static final int bottom_sheet_behavior = 2131820736;

  public static final int bottomsheet_action_expand_halfway = 2131820737;

  /**
   * The seven calculator_ ids run 2131820738 to 2131820744. calculator_calculate comes one below
   * calculator_calculate1, and calculator_transition one below calculator_transition1, because the
   * shorter name is a leading part of the longer one.
   */
  public static final int calculator_calculate = 2131820738;

  public static final int calculator_calculate1 = 2131820739;

  public static final int calculator_et_fback_con = 2131820740;

  public static final int calculator_transition = 2131820741;

  public static final int calculator_transition1 = 2131820742;

  public static final int calculator_yinsizhengce = 2131820743;

  public static final int calculator_yonghuxieyi = 2131820744;

  /**
   * The calendar_ names cover 2131820745 to 2131820831, 87 ids with no gap. Sub-prefixes such as
   * calendar_calendar_, calendar_holiday_ and calendar_weather_ interleave only by spelling.
   */
  public static final int calendar_almanac_ad_cancel = 2131820745;

  public static final int calendar_almanac_ad_msg = 2131820746;

  public static final int calendar_almanac_ad_msg_with_ad = 2131820747;

  public static final int calendar_almanac_ad_ok = 2131820748;

  public static final int calendar_baiji = 2131820749;

  public static final int calendar_calendar_close_text = 2131820750;

  public static final int calendar_calendar_history_title = 2131820751;

  public static final int calendar_calendar_news = 2131820752;

  public static final int calendar_calendar_open_text = 2131820753;

  /**
   * The seven calendar_calendar_weekbar_ ids are ordered fri, mon, sat, sun, thu, tue, wed
   * (2131820754 to 2131820760), which follows neither a Monday-first nor a Sunday-first week. For
   * example, weekbar_mon is 2131820755 and weekbar_mon plus 1 is weekbar_sat, so each day must be
   * looked up by its field name.
   */
  public static final int calendar_calendar_weekbar_fri = 2131820754;

  public static final int calendar_calendar_weekbar_mon = 2131820755;

  public static final int calendar_calendar_weekbar_sat = 2131820756;

  public static final int calendar_calendar_weekbar_sun = 2131820757;

  public static final int calendar_calendar_weekbar_thu = 2131820758;

  public static final int calendar_calendar_weekbar_tue = 2131820759;

  public static final int calendar_calendar_weekbar_wed = 2131820760;

  public static final int calendar_calendar_yinli_empty = 2131820761;

  public static final int calendar_chongsha = 2131820762;

  public static final int calendar_click_into = 2131820763;

  public static final int calendar_dialog_cancel_str = 2131820764;

  public static final int calendar_dialog_ok_str = 2131820765;

  public static final int calendar_dialog_per_continue = 2131820766;

  public static final int calendar_dialog_per_msg_goto = 2131820767;

  public static final int calendar_dialog_per_msg_normal = 2131820768;

  public static final int calendar_dialog_per_ok = 2131820769;

  public static final int calendar_dialog_per_ok_goto = 2131820770;

  public static final int calendar_dialog_title_tip = 2131820771;

  public static final int calendar_holiday_ad_cancel = 2131820772;

  public static final int calendar_holiday_ad_msg = 2131820773;

  public static final int calendar_holiday_ad_msg_ad = 2131820774;

  public static final int calendar_holiday_ad_ok = 2131820775;

  public static final int calendar_holiday_custom_hint_ban_txt = 2131820776;

  public static final int calendar_holiday_custom_hint_txt = 2131820777;

  public static final int calendar_holiday_custon_hint_txt_leftright = 2131820778;

  public static final int calendar_holiday_month = 2131820779;

  public static final int calendar_holiday_near_title = 2131820780;

  public static final int calendar_holiday_suggest = 2131820781;

  public static final int calendar_holiday_year_title = 2131820782;

  public static final int calendar_jishen = 2131820783;

  public static final int calendar_loading_str = 2131820784;

  public static final int calendar_main_btn_almanac = 2131820785;

  public static final int calendar_main_btn_calendar = 2131820786;

  public static final int calendar_main_btn_holidays = 2131820787;

  public static final int calendar_main_btn_weather = 2131820788;

  /**
   * The calendar_month_ ids sort as text, so the run 2131820789 to 2131820800 reads 1, 10, 11, 12,
   * 2, 3 and on to 9. calendar_month_1 plus 1 is calendar_month_10 at 2131820790, while
   * calendar_month_2 is 2131820793. Mapping a month number m to calendar_month_1 plus m minus 1
   * therefore misses for every m from 2 to 12; for example, m = 10 lands on calendar_month_7.
   */
  public static final int calendar_month_1 = 2131820789;

  public static final int calendar_month_10 = 2131820790;

  public static final int calendar_month_11 = 2131820791;

  public static final int calendar_month_12 = 2131820792;

  public static final int calendar_month_2 = 2131820793;

  public static final int calendar_month_3 = 2131820794;

  public static final int calendar_month_4 = 2131820795;

  public static final int calendar_month_5 = 2131820796;

  public static final int calendar_month_6 = 2131820797;

  public static final int calendar_month_7 = 2131820798;

  public static final int calendar_month_8 = 2131820799;

  public static final int calendar_month_9 = 2131820800;

  /**
   * The four calendar_picker_ ids, cancel, ok, per_title and title, run 2131820801 to 2131820804.
   * per_title sorts before title because p is below t.
   */
  public static final int calendar_picker_cancel = 2131820801;

  public static final int calendar_picker_ok = 2131820802;

  public static final int calendar_picker_per_title = 2131820803;

  public static final int calendar_picker_title = 2131820804;

  public static final int calendar_sensitive_words = 2131820805;

  public static final int calendar_submit_str = 2131820806;

  /**
   * The calendar_weather_add_ ids go add, edit, ok, repeat, temp, title (2131820807 to
   * 2131820812). They come before calendar_weather_delete_error because a sorts before d.
   */
  public static final int calendar_weather_add_add = 2131820807;

  public static final int calendar_weather_add_edit = 2131820808;

  public static final int calendar_weather_add_ok = 2131820809;

  public static final int calendar_weather_add_repeat = 2131820810;

  public static final int calendar_weather_add_temp = 2131820811;

  public static final int calendar_weather_add_title = 2131820812;

  public static final int calendar_weather_delete_error = 2131820813;

  public static final int calendar_weather_desc_api = 2131820814;

  public static final int calendar_weather_desc_humidity = 2131820815;

  public static final int calendar_weather_desc_temperature = 2131820816;

  public static final int calendar_weather_dialog_load = 2131820817;

  public static final int calendar_weather_jrtq = 2131820818;

  /**
   * The ten calendar_weather_lift_ ids are 2131820819 to 2131820828 in spelling order, chuanyi
   * first and ziwaixian last. calendar_weather_shzs follows at 2131820829.
   */
  public static final int calendar_weather_lift_chuanyi = 2131820819;

  public static final int calendar_weather_lift_daisan = 2131820820;

  public static final int calendar_weather_lift_diaoyu = 2131820821;

  public static final int calendar_weather_lift_ganmao = 2131820822;

  public static final int calendar_weather_lift_guomin = 2131820823;

  public static final int calendar_weather_lift_kongtiao = 2131820824;

  public static final int calendar_weather_lift_shushi = 2131820825;

  public static final int calendar_weather_lift_xiche = 2131820826;

  public static final int calendar_weather_lift_yundong = 2131820827;

  public static final int calendar_weather_lift_ziwaixian = 2131820828;

  public static final int calendar_weather_shzs = 2131820829;

  public static final int calendar_wuxing = 2131820830;

  public static final int calendar_xiongshen = 2131820831;

  /**
   * camera_permissions (2131820832) and permission_camera (2131821722) are separate ids despite
   * sharing words. The same holds for cancel_label here and archive_cancel_label at 2131820608.
   */
  public static final int camera_permissions = 2131820832;

  public static final int cancel_label = 2131820833;

  /**
   * The cashbook_ names span 2131820834 to 2131821005, 172 ids with no gap. The eleven
   * cashbook_ab_ ids open the run at 2131820834 to 2131820844 in spelling order.
   */
  public static final int cashbook_ab_gfyh = 2131820834;

  public static final int cashbook_ab_gsyh = 2131820835;

  public static final int cashbook_ab_jsyh = 2131820836;

  public static final int cashbook_ab_jtyh = 2131820837;

  public static final int cashbook_ab_msyh = 2131820838;

  public static final int cashbook_ab_nyyh = 2131820839;

  public static final int cashbook_ab_pfyh = 2131820840;

  public static final int cashbook_ab_xyyh = 2131820841;

  public static final int cashbook_ab_yzcx = 2131820842;

  public static final int cashbook_ab_zgyh = 2131820843;

  public static final int cashbook_ab_zsyh = 2131820844;

  /**
   * The four cashbook_ac_ ids are bt, card, hb and other (2131820845 to 2131820848). All of them
   * sort before cashbook_account_ because, after the shared ac, the underscore (0x5F) is below c
   * (0x63).
   */
  public static final int cashbook_ac_bt = 2131820845;

  public static final int cashbook_ac_card = 2131820846;

  public static final int cashbook_ac_hb = 2131820847;

  public static final int cashbook_ac_other = 2131820848;

  /**
   * The seventeen cashbook_account_add_edit_ ids run 2131820849 to 2131820865. The hint_ names
   * fall between day_hint and name, so an edit-form field list in screen order does not match id
   * order.
   */
  public static final int cashbook_account_add_edit_amount = 2131820849;

  public static final int cashbook_account_add_edit_credit = 2131820850;

  public static final int cashbook_account_add_edit_day_hint = 2131820851;

  public static final int cashbook_account_add_edit_hint_error = 2131820852;

  public static final int cashbook_account_add_edit_hint_error_edit = 2131820853;

  public static final int cashbook_account_add_edit_hint_name_exist = 2131820854;

  public static final int cashbook_account_add_edit_hint_refund_empty = 2131820855;

  public static final int cashbook_account_add_edit_hint_statement_empty = 2131820856;

  public static final int cashbook_account_add_edit_hint_success = 2131820857;

  public static final int cashbook_account_add_edit_hint_success_edit = 2131820858;

  public static final int cashbook_account_add_edit_name = 2131820859;

  public static final int cashbook_account_add_edit_quota = 2131820860;

  public static final int cashbook_account_add_edit_refund_day = 2131820861;

  public static final int cashbook_account_add_edit_remark = 2131820862;

  public static final int cashbook_account_add_edit_remark_hint = 2131820863;

  public static final int cashbook_account_add_edit_statement_day = 2131820864;

  public static final int cashbook_account_add_edit_title = 2131820865;

  /**
   * cashbook_account_add_lock_title and its _ad variant are adjacent at 2131820866 and 2131820867.
   * The same base-then-_ad pairing recurs in later groups, because a name always sorts just before
   * its own extension.
   */
  public static final int cashbook_account_add_lock_title = 2131820866;

  public static final int cashbook_account_add_lock_title_ad = 2131820867;

  public static final int cashbook_account_asset = 2131820868;

  public static final int cashbook_account_category_credit = 2131820869;

  public static final int cashbook_account_category_invest = 2131820870;

  public static final int cashbook_account_category_title = 2131820871;

  public static final int cashbook_account_category_wallet = 2131820872;

  /**
   * The cashbook_account_detail_ ids run 2131820873 to 2131820894. The item_ income and out names
   * each sit next to their _prefix partner: income at 2131820880 with income_prefix at 2131820881,
   * and out at 2131820883 with out_prefix at 2131820884.
   */
  public static final int cashbook_account_detail_credit = 2131820873;

  public static final int cashbook_account_detail_delete_desc = 2131820874;

  public static final int cashbook_account_detail_delete_hint_loading = 2131820875;

  public static final int cashbook_account_detail_delete_hint_success = 2131820876;

  public static final int cashbook_account_detail_delete_title = 2131820877;

  public static final int cashbook_account_detail_edit = 2131820878;

  public static final int cashbook_account_detail_item_day_format = 2131820879;

  public static final int cashbook_account_detail_item_income = 2131820880;

  public static final int cashbook_account_detail_item_income_prefix = 2131820881;

  public static final int cashbook_account_detail_item_month_format = 2131820882;

  public static final int cashbook_account_detail_item_out = 2131820883;

  public static final int cashbook_account_detail_item_out_prefix = 2131820884;

  public static final int cashbook_account_detail_loading = 2131820885;

  public static final int cashbook_account_detail_record = 2131820886;

  public static final int cashbook_account_detail_title_hint = 2131820887;

  public static final int cashbook_account_detail_title_hint_credit = 2131820888;

  public static final int cashbook_account_detail_top_income = 2131820889;

  public static final int cashbook_account_detail_top_out = 2131820890;

  public static final int cashbook_account_detail_top_quota = 2131820891;

  public static final int cashbook_account_detail_top_statement = 2131820892;

  public static final int cashbook_account_detail_top_statement_format = 2131820893;

  public static final int cashbook_account_detail_top_year_format = 2131820894;

  public static final int cashbook_account_owe = 2131820895;

  public static final int cashbook_account_real = 2131820896;

  public static final int cashbook_account_title = 2131820897;

  public static final int cashbook_account_total = 2131820898;

  /**
   * The three cashbook_ai_ ids, fund, other and shares, take 2131820899 to 2131820901, just before
   * the nine cashbook_asset_trends_ ids at 2131820902 to 2131820910.
   */
  public static final int cashbook_ai_fund = 2131820899;

  public static final int cashbook_ai_other = 2131820900;

  public static final int cashbook_ai_shares = 2131820901;

  public static final int cashbook_asset_trends_amount_postfix = 2131820902;

  public static final int cashbook_asset_trends_hint_loading = 2131820903;

  public static final int cashbook_asset_trends_month = 2131820904;

  public static final int cashbook_asset_trends_month_format = 2131820905;

  public static final int cashbook_asset_trends_owe = 2131820906;

  public static final int cashbook_asset_trends_real = 2131820907;

  public static final int cashbook_asset_trends_title = 2131820908;

  public static final int cashbook_asset_trends_total = 2131820909;

  public static final int cashbook_asset_trends_year_format = 2131820910;

  /**
   * The six cashbook_aw_ ids run 2131820911 to 2131820916 in spelling order. cashbook_aw_other is
   * fifth of six, not last, because one name sorts after it.
   */
  public static final int cashbook_aw_alipay = 2131820911;

  public static final int cashbook_aw_card = 2131820912;

  public static final int cashbook_aw_cash = 2131820913;

  public static final int cashbook_aw_jd = 2131820914;

  public static final int cashbook_aw_other = 2131820915;

  public static final int cashbook_aw_wechat = 2131820916;

  public static final int cashbook_credit_amount_prefix = 2131820917;

  public static final int cashbook_credit_suffix = 2131820918;

  /**
   * The cashbook_graphic_ ids fill 2131820919 to 2131820928. total_income_prefix sorts before
   * total_out_average_prefix, which sorts before total_out_prefix, because a is below p at their
   * first difference.
   */
  public static final int cashbook_graphic_empty = 2131820919;

  public static final int cashbook_graphic_income = 2131820920;

  public static final int cashbook_graphic_month_format = 2131820921;

  public static final int cashbook_graphic_out = 2131820922;

  public static final int cashbook_graphic_rank_item_count_format = 2131820923;

  public static final int cashbook_graphic_rank_title_income = 2131820924;

  public static final int cashbook_graphic_rank_title_out = 2131820925;

  public static final int cashbook_graphic_total_income_prefix = 2131820926;

  public static final int cashbook_graphic_total_out_average_prefix = 2131820927;

  public static final int cashbook_graphic_total_out_prefix = 2131820928;

  /**
   * The four cashbook_iao_d_ ids (2131820929 to 2131820932) sort before every
   * cashbook_iao_default_ name, because the underscore after d is below e.
   */
  public static final int cashbook_iao_d_desc = 2131820929;

  public static final int cashbook_iao_d_hint_error = 2131820930;

  public static final int cashbook_iao_d_hint_success = 2131820931;

  public static final int cashbook_iao_d_title = 2131820932;

  public static final int cashbook_iao_default_custom = 2131820933;

  public static final int cashbook_iao_default_custom_add = 2131820934;

  public static final int cashbook_iao_default_custom_complete = 2131820935;

  public static final int cashbook_iao_default_custom_complete_hint_empty = 2131820936;

  public static final int cashbook_iao_default_custom_complete_hint_error = 2131820937;

  public static final int cashbook_iao_default_custom_complete_hint_exist = 2131820938;

  public static final int cashbook_iao_default_custom_complete_hint_success = 2131820939;

  public static final int cashbook_iao_default_custom_hint = 2131820940;

  /**
   * The fifteen cashbook_iao_default_ category ids, from eat to vegetable, run 2131820941 to
   * 2131820955 with no gap. They come directly after the eight cashbook_iao_default_custom ids at
   * 2131820933 to 2131820940.
   */
  public static final int cashbook_iao_default_eat = 2131820941;

  public static final int cashbook_iao_default_education = 2131820942;

  public static final int cashbook_iao_default_estate = 2131820943;

  public static final int cashbook_iao_default_fruit = 2131820944;

  public static final int cashbook_iao_default_gift = 2131820945;

  public static final int cashbook_iao_default_invest = 2131820946;

  public static final int cashbook_iao_default_part_time_job = 2131820947;

  public static final int cashbook_iao_default_payback = 2131820948;

  public static final int cashbook_iao_default_play = 2131820949;

  public static final int cashbook_iao_default_red_envelop = 2131820950;

  public static final int cashbook_iao_default_reward = 2131820951;

  public static final int cashbook_iao_default_salary = 2131820952;

  public static final int cashbook_iao_default_tour = 2131820953;

  public static final int cashbook_iao_default_treatment = 2131820954;

  public static final int cashbook_iao_default_vegetable = 2131820955;

  /**
   * The cashbook_income_and_out_dialog_ ids run 2131820956 to 2131820964, and the other
   * cashbook_income_and_out_ names continue to 2131820970. dialog_a_ names sort before
   * dialog_cancel because the underscore after a is below c.
   */
  public static final int cashbook_income_and_out_dialog_a_amount = 2131820956;

  public static final int cashbook_income_and_out_dialog_a_hint_empty = 2131820957;

  public static final int cashbook_income_and_out_dialog_a_hint_error = 2131820958;

  public static final int cashbook_income_and_out_dialog_a_hint_success = 2131820959;

  public static final int cashbook_income_and_out_dialog_a_hint_success_edit = 2131820960;

  public static final int cashbook_income_and_out_dialog_a_title = 2131820961;

  public static final int cashbook_income_and_out_dialog_cancel = 2131820962;

  public static final int cashbook_income_and_out_dialog_ok = 2131820963;

  public static final int cashbook_income_and_out_dialog_title = 2131820964;

  public static final int cashbook_income_and_out_hint_account = 2131820965;

  public static final int cashbook_income_and_out_hint_error = 2131820966;

  public static final int cashbook_income_and_out_hint_number = 2131820967;

  public static final int cashbook_income_and_out_hint_success = 2131820968;

  public static final int cashbook_income_and_out_income = 2131820969;

  public static final int cashbook_income_and_out_out = 2131820970;

  /**
   * cashbook_keyboard_time_format (2131820971) sits one below cashbook_keyboard_time_format_year.
   * The same pairing appears in cashbook_record_list_time_format and its _year partner at
   * 2131821003 and 2131821004.
   */
  public static final int cashbook_keyboard_time_format = 2131820971;

  public static final int cashbook_keyboard_time_format_year = 2131820972;

  /**
   * The nine cashbook_payback_ ids run 2131820973 to 2131820981. hint_number sorts before
   * hint_number_tolow because the shorter name is a leading part of the longer one.
   */
  public static final int cashbook_payback_account = 2131820973;

  public static final int cashbook_payback_amount = 2131820974;

  public static final int cashbook_payback_ciedit_prefix = 2131820975;

  public static final int cashbook_payback_hint_account = 2131820976;

  public static final int cashbook_payback_hint_error = 2131820977;

  public static final int cashbook_payback_hint_number = 2131820978;

  public static final int cashbook_payback_hint_number_tolow = 2131820979;

  public static final int cashbook_payback_hint_success = 2131820980;

  public static final int cashbook_payback_title = 2131820981;

  /**
   * The seven cashbook_permission_ ids run 2131820982 to 2131820988. Each camera or file name sits
   * one below its _function partner.
   */
  public static final int cashbook_permission_camera = 2131820982;

  public static final int cashbook_permission_camera_function = 2131820983;

  public static final int cashbook_permission_file = 2131820984;

  public static final int cashbook_permission_file_function = 2131820985;

  public static final int cashbook_permission_no_show = 2131820986;

  public static final int cashbook_permission_show_next = 2131820987;

  public static final int cashbook_permission_title = 2131820988;

  /**
   * The twelve cashbook_record_detail_ ids fill 2131820989 to 2131821000. time and time_format are
   * adjacent at 2131820997 and 2131820998.
   */
  public static final int cashbook_record_detail_account = 2131820989;

  public static final int cashbook_record_detail_amount = 2131820990;

  public static final int cashbook_record_detail_delete_desc = 2131820991;

  public static final int cashbook_record_detail_delete_hint_error = 2131820992;

  public static final int cashbook_record_detail_delete_hint_success = 2131820993;

  public static final int cashbook_record_detail_delete_title = 2131820994;

  public static final int cashbook_record_detail_income = 2131820995;

  public static final int cashbook_record_detail_out = 2131820996;

  public static final int cashbook_record_detail_time = 2131820997;

  public static final int cashbook_record_detail_time_format = 2131820998;

  public static final int cashbook_record_detail_title = 2131820999;

  public static final int cashbook_record_detail_type = 2131821000;

  public static final int cashbook_record_list_income_prefix = 2131821001;

  public static final int cashbook_record_list_out_prefix = 2131821002;

  public static final int cashbook_record_list_time_format = 2131821003;

  public static final int cashbook_record_list_time_format_year = 2131821004;

  public static final int cashbook_record_list_title = 2131821005;

  /**
   * The three character_counter_ ids run 2131821006 to 2131821008. chip_text,
   * clear_text_end_icon_content_description, clipboard_read_title and confirm_label then take
   * 2131821009 to 2131821012.
   */
  public static final int character_counter_content_description = 2131821006;

  public static final int character_counter_overflowed_content_description = 2131821007;

  public static final int character_counter_pattern = 2131821008;

  public static final int chip_text = 2131821009;

  public static final int clear_text_end_icon_content_description = 2131821010;

  public static final int clipboard_read_title = 2131821011;

  public static final int confirm_label = 2131821012;

  /**
   * The create_folder_ ids, 2131821013 to 2131821018, match the archive_create_folder_ suffixes
   * but sit 362 higher. Code must pick one set by name, because the values do not carry over
   * between them.
   */
  public static final int create_folder_error = 2131821013;

  public static final int create_folder_error_already_exists = 2131821014;

  public static final int create_folder_error_no_write_access = 2131821015;

  public static final int create_folder_label = 2131821016;

  public static final int create_folder_msg = 2131821017;

  public static final int create_folder_success = 2131821018;

  /**
   * cv_app_name (2131821019) and app_name (2131820606) are distinct ids. A lookup through one
   * never yields the other.
   */
  public static final int cv_app_name = 2131821019;

  /**
   * The thirty cx_remote_ ids run 2131821020 to 2131821049. Many suffixes repeat under remote_ at
   * 2131821997 and up, for example cx_remote_brand_choice at 2131821021 against
   * remote_brand_choice at 2131821997. The offset differs between suffix pairs, so neither set can
   * be derived from the other.
   */
  public static final int cx_remote_all_title = 2131821020;

  public static final int cx_remote_brand_choice = 2131821021;

  public static final int cx_remote_calculator = 2131821022;

  public static final int cx_remote_changyong = 2131821023;

  public static final int cx_remote_dialog_cut = 2131821024;

  public static final int cx_remote_dialog_open_title = 2131821025;

  public static final int cx_remote_dialog_start_cancel = 2131821026;

  public static final int cx_remote_dialog_start_sure = 2131821027;

  public static final int cx_remote_dialog_start_title = 2131821028;

  public static final int cx_remote_dialog_start_title_control = 2131821029;

  public static final int cx_remote_dialog_start_video = 2131821030;

  public static final int cx_remote_dialog_start_video_control = 2131821031;

  public static final int cx_remote_hot_title = 2131821032;

  public static final int cx_remote_loading_str = 2131821033;

  public static final int cx_remote_myRemote = 2131821034;

  public static final int cx_remote_quickAdd = 2131821035;

  public static final int cx_remote_setting = 2131821036;

  public static final int cx_remote_shop_price_prefix = 2131821037;

  public static final int cx_remote_shop_sale = 2131821038;

  public static final int cx_remote_shouye = 2131821039;

  public static final int cx_remote_store_info_desc = 2131821040;

  public static final int cx_remote_store_info_price = 2131821041;

  public static final int cx_remote_store_info_title = 2131821042;

  public static final int cx_remote_store_jump_cancel = 2131821043;

  public static final int cx_remote_store_jump_msg = 2131821044;

  public static final int cx_remote_store_jump_ok = 2131821045;

  public static final int cx_remote_store_jump_title = 2131821046;

  public static final int cx_remote_store_title = 2131821047;

  public static final int cx_remote_welcome = 2131821048;

  public static final int cx_remote_zhineng = 2131821049;

  /**
   * d_exit_title and d_exit_toast take 2131821050 and 2131821051. They sort before driving_
   * because the underscore after d is below r.
   */
  public static final int d_exit_title = 2131821050;

  public static final int d_exit_toast = 2131821051;

  /**
   * The twenty driving_ ids run 2131821052 to 2131821071. driving_feneral_dialog_remove sorts
   * before the driving_general_ names as spelled, because f is below g.
   */
  public static final int driving_ad_title = 2131821052;

  public static final int driving_ad_title_noad = 2131821053;

  public static final int driving_exit_app = 2131821054;

  public static final int driving_feneral_dialog_remove = 2131821055;

  public static final int driving_general_dialog_cancel_collect = 2131821056;

  public static final int driving_general_dialog_exit = 2131821057;

  public static final int driving_issue_ed1 = 2131821058;

  public static final int driving_issue_ed2 = 2131821059;

  public static final int driving_issue_title = 2131821060;

  public static final int driving_issue_title1 = 2131821061;

  public static final int driving_issue_title2 = 2131821062;

  public static final int driving_play_dialog_title = 2131821063;

  public static final int driving_pro_dialog_text = 2131821064;

  /**
   * The three driving_result_ ids, mistake, not_reply and score, are 2131821065 to 2131821067 in
   * spelling order.
   */
  public static final int driving_result_mistake = 2131821065;

  public static final int driving_result_not_reply = 2131821066;

  public static final int driving_result_score = 2131821067;

  public static final int driving_test_info_explain_title = 2131821068;

  public static final int driving_test_title = 2131821069;

  public static final int driving_user_privacy_dialog_title = 2131821070;

  public static final int driving_user_privacy_text = 2131821071;

  /**
   * error_icon_content_description and exposed_dropdown_menu_content_description take 2131821072
   * and 2131821073. At their first difference, r sorts below x.
   */
  public static final int error_icon_content_description = 2131821072;

  public static final int exposed_dropdown_menu_content_description = 2131821073;

  /**
   * The thirty-one express_check_ ids span 2131821074 to 2131821104.
   * express_check_check_code_step1 to step3 are consecutive (2131821074 to 2131821076), so step1
   * plus n gives the step numbered n + 1 for n from 0 to 2.
   */
  public static final int express_check_check_code_step1 = 2131821074;

  public static final int express_check_check_code_step2 = 2131821075;

  public static final int express_check_check_code_step3 = 2131821076;

  public static final int express_check_check_express_info = 2131821077;

  public static final int express_check_check_result = 2131821078;

  public static final int express_check_common_express = 2131821079;

  public static final int express_check_express_code_hint = 2131821080;

  public static final int express_check_express_info_title = 2131821081;

  /**
   * express_check_free_num3 (2131821082) is followed by its _ad, _ad_close and _ad_full variants
   * at 2131821083 to 2131821085. The plain _ad name comes first because it is a leading part of
   * the other two.
   */
  public static final int express_check_free_num3 = 2131821082;

  public static final int express_check_free_num3_ad = 2131821083;

  public static final int express_check_free_num3_ad_close = 2131821084;

  public static final int express_check_free_num3_ad_full = 2131821085;

  public static final int express_check_input_contact = 2131821086;

  public static final int express_check_input_issue = 2131821087;

  public static final int express_check_my_about = 2131821088;

  public static final int express_check_my_issue = 2131821089;

  public static final int express_check_price_ratio = 2131821090;

  public static final int express_check_privacy_text = 2131821091;

  public static final int express_check_purchase_history_title = 2131821092;

  public static final int express_check_select_company = 2131821093;

  public static final int express_check_select_company_hint = 2131821094;

  /**
   * The seven express_check_sf_input_dialog_ ids run 2131821095 to 2131821101, from cancel to
   * title in spelling order.
   */
  public static final int express_check_sf_input_dialog_cancel = 2131821095;

  public static final int express_check_sf_input_dialog_desc = 2131821096;

  public static final int express_check_sf_input_dialog_hint_empty = 2131821097;

  public static final int express_check_sf_input_dialog_hint_format = 2131821098;

  public static final int express_check_sf_input_dialog_input = 2131821099;

  public static final int express_check_sf_input_dialog_ok = 2131821100;

  public static final int express_check_sf_input_dialog_title = 2131821101;

  public static final int express_check_user_agreement = 2131821102;

  public static final int express_check_user_and_privacy = 2131821103;

  public static final int express_check_user_privacy_text = 2131821104;

  /**
   * fab_transformation_scrim_behavior and fab_transformation_sheet_behavior take 2131821105 and
   * 2131821106, because c sorts below h.
   */
  public static final int fab_transformation_scrim_behavior = 2131821105;

  public static final int fab_transformation_sheet_behavior = 2131821106;

  /**
   * The nine feedback_ ids span 2131821107 to 2131821115. They are separate from the
   * zy_feedback_dialog_ ids at 2131822322 to 2131822325.
   */
  public static final int feedback_contact = 2131821107;

  public static final int feedback_contact_hint = 2131821108;

  public static final int feedback_content = 2131821109;

  public static final int feedback_content_hint = 2131821110;

  public static final int feedback_hint_error_contact_empty = 2131821111;

  public static final int feedback_hint_error_content_empty = 2131821112;

  public static final int feedback_hint_success = 2131821113;

  public static final int feedback_hint_waiting = 2131821114;

  public static final int feedback_title = 2131821115;

  /**
   * fri (2131821116) is one of seven three-letter day fields spread through the class: fri
   * 2131821116, mon 2131821658, sat 2131822018, sun 2131822200, thu 2131822201, tue 2131822207 and
   * wed 2131822307. They share no fixed stride.
   */
  public static final int fri = 2131821116;

  /**
   * The gj_ names form the largest run in the class, 210 ids from 2131821117 to 2131821326 with no
   * gap. Sub-prefixes such as gj_choose_, gj_title_ and gj_text_ interleave only by spelling.
   */
  public static final int gj_add = 2131821117;

  public static final int gj_add_album_hint = 2131821118;

  public static final int gj_add_hint = 2131821119;

  public static final int gj_add_memory_day_title_hint = 2131821120;

  public static final int gj_add_schedule_title_hint = 2131821121;

  public static final int gj_all_brand = 2131821122;

  /**
   * gj_all_brand (2131821122) sorts before gj_all_day (2131821123) because b is below d. gj_apk
   * follows at 2131821124.
   */
  public static final int gj_all_day = 2131821123;

  public static final int gj_apk = 2131821124;

  public static final int gj_at_moth = 2131821125;

  public static final int gj_at_week = 2131821126;

  public static final int gj_bar_set_wallpaper = 2131821127;

  public static final int gj_beautifi_clip = 2131821128;

  public static final int gj_beautifi_rotate = 2131821129;

  public static final int gj_bg_hint = 2131821130;

  public static final int gj_btn_no = 2131821131;

  public static final int gj_btn_yes = 2131821132;

  public static final int gj_cancel = 2131821133;

  public static final int gj_card_hint = 2131821134;

  public static final int gj_card_often_hint = 2131821135;

  public static final int gj_change_beautify = 2131821136;

  public static final int gj_change_path = 2131821137;

  public static final int gj_checked_all = 2131821138;

  public static final int gj_choose_brand = 2131821139;

  public static final int gj_choose_classify = 2131821140;

  public static final int gj_choose_classify_hint = 2131821141;

  public static final int gj_choose_date = 2131821142;

  public static final int gj_choose_date_hint = 2131821143;

  public static final int gj_choose_end_time = 2131821144;

  public static final int gj_choose_hint = 2131821145;

  public static final int gj_choose_picture = 2131821146;

  public static final int gj_choose_remind_clock = 2131821147;

  public static final int gj_choose_start_time = 2131821148;

  /**
   * The gj_classify_1 to gj_classify_9 ids are consecutive, 2131821149 to 2131821157. Unlike
   * gj_label_, this run has no two-digit name to break the numeric order, so gj_classify_1 plus n
   * gives gj_classify_ numbered n + 1 for n from 0 to 8.
   */
  public static final int gj_classify_1 = 2131821149;

  public static final int gj_classify_2 = 2131821150;

  public static final int gj_classify_3 = 2131821151;

  public static final int gj_classify_4 = 2131821152;

  public static final int gj_classify_5 = 2131821153;

  public static final int gj_classify_6 = 2131821154;

  public static final int gj_classify_7 = 2131821155;

  public static final int gj_classify_8 = 2131821156;

  public static final int gj_classify_9 = 2131821157;

  public static final int gj_clipfragment_text_clip = 2131821158;

  public static final int gj_comment_hint = 2131821159;

  public static final int gj_common_label = 2131821160;

  public static final int gj_compress_name = 2131821161;

  public static final int gj_compress_path = 2131821162;

  public static final int gj_compressing = 2131821163;

  public static final int gj_dialog_compress_content = 2131821164;

  public static final int gj_dialog_compress_title = 2131821165;

  public static final int gj_dialog_delete_title = 2131821166;

  public static final int gj_dialog_finish_hint = 2131821167;

  public static final int gj_dialog_general_title = 2131821168;

  public static final int gj_dialog_label = 2131821169;

  public static final int gj_dialog_new_hint = 2131821170;

  public static final int gj_dialog_save_hint = 2131821171;

  public static final int gj_dialog_save_hint_ad = 2131821172;

  public static final int gj_dialog_save_title = 2131821173;

  /**
   * The gj_doc, gj_drink_record and gj_drink_target ids take 2131821174 to 2131821176, right after
   * the gj_dialog_ run, because o and r follow i.
   */
  public static final int gj_doc = 2131821174;

  public static final int gj_drink_record = 2131821175;

  public static final int gj_drink_target = 2131821176;

  public static final int gj_edit = 2131821177;

  public static final int gj_edit_cancel = 2131821178;

  public static final int gj_empty = 2131821179;

  public static final int gj_end_time = 2131821180;

  public static final int gj_face = 2131821181;

  public static final int gj_finished = 2131821182;

  public static final int gj_folder_name = 2131821183;

  public static final int gj_folder_pwd = 2131821184;

  public static final int gj_high_quality = 2131821185;

  public static final int gj_hint_input_pwd = 2131821186;

  public static final int gj_hint_new_pwd = 2131821187;

  public static final int gj_hint_null = 2131821188;

  public static final int gj_hint_old_pwd = 2131821189;

  public static final int gj_hint_rename = 2131821190;

  public static final int gj_hot = 2131821191;

  public static final int gj_hot_brand = 2131821192;

  /**
   * gj_inputName (2131821193) sorts before gj_input_common (2131821194) because capital N (0x4E)
   * is below the underscore (0x5F). gj_input_name sits at 2131821196. gj_inputName and
   * gj_input_name differ only by case and one underscore, so mixing them up still compiles and
   * names the other id.
   */
  public static final int gj_inputName = 2131821193;

  public static final int gj_input_common = 2131821194;

  public static final int gj_input_mood = 2131821195;

  public static final int gj_input_name = 2131821196;

  public static final int gj_input_pwd = 2131821197;

  public static final int gj_input_site = 2131821198;

  /**
   * gj_instruction_1 to _5 are 2131821199 to 2131821203, and gj_instructions follows at 2131821204
   * because the underscore is below s.
   */
  public static final int gj_instruction_1 = 2131821199;

  public static final int gj_instruction_2 = 2131821200;

  public static final int gj_instruction_3 = 2131821201;

  public static final int gj_instruction_4 = 2131821202;

  public static final int gj_instruction_5 = 2131821203;

  public static final int gj_instructions = 2131821204;

  public static final int gj_is_private = 2131821205;

  /**
   * The gj_label_ numbers sort as text: _1 is 2131821206, then _10, _11 and _12 at 2131821207 to
   * 2131821209, then _2 through _9 at 2131821210 to 2131821217. gj_label_changyong and
   * gj_label_xinqing come after the digits, at 2131821218 and 2131821219. So gj_label_1 plus 1 is
   * gj_label_10, not gj_label_2.
   */
  public static final int gj_label_1 = 2131821206;

  public static final int gj_label_10 = 2131821207;

  public static final int gj_label_11 = 2131821208;

  public static final int gj_label_12 = 2131821209;

  public static final int gj_label_2 = 2131821210;

  public static final int gj_label_3 = 2131821211;

  public static final int gj_label_4 = 2131821212;

  public static final int gj_label_5 = 2131821213;

  public static final int gj_label_6 = 2131821214;

  public static final int gj_label_7 = 2131821215;

  public static final int gj_label_8 = 2131821216;

  public static final int gj_label_9 = 2131821217;

  public static final int gj_label_changyong = 2131821218;

  public static final int gj_label_xinqing = 2131821219;

  public static final int gj_loading_picture = 2131821220;

  public static final int gj_loveliness = 2131821221;

  public static final int gj_maiden = 2131821222;

  public static final int gj_mood_label = 2131821223;

  public static final int gj_more_icon = 2131821224;

  public static final int gj_music = 2131821225;

  public static final int gj_my_phone = 2131821226;

  public static final int gj_newest = 2131821227;

  public static final int gj_no_card_record = 2131821228;

  public static final int gj_no_hint = 2131821229;

  public static final int gj_no_picture = 2131821230;

  public static final int gj_no_support = 2131821231;

  public static final int gj_online_video_hint = 2131821232;

  public static final int gj_pet = 2131821233;

  public static final int gj_picture = 2131821234;

  public static final int gj_power_switch = 2131821235;

  /**
   * gj_pubble_pinjie (2131821236) sorts before the gj_puzzle_ ids at 2131821237 to 2131821239
   * because b is below z.
   */
  public static final int gj_pubble_pinjie = 2131821236;

  public static final int gj_puzzle_haibao = 2131821237;

  public static final int gj_puzzle_muban = 2131821238;

  public static final int gj_puzzle_ziyou = 2131821239;

  public static final int gj_recently = 2131821240;

  public static final int gj_remind_clock = 2131821241;

  /**
   * gj_remote_hint1 and gj_remote_hint2 are adjacent at 2131821242 and 2131821243. They are
   * separate from the remote_ and cx_remote_ runs.
   */
  public static final int gj_remote_hint1 = 2131821242;

  public static final int gj_remote_hint2 = 2131821243;

  public static final int gj_schedule_comment_hint = 2131821244;

  public static final int gj_set_target_hint = 2131821245;

  public static final int gj_site_label = 2131821246;

  public static final int gj_sort = 2131821247;

  public static final int gj_standard_quality = 2131821248;

  public static final int gj_start_time = 2131821249;

  public static final int gj_target = 2131821250;

  public static final int gj_target_finish_hint = 2131821251;

  /**
   * The ten gj_text_ ids span 2131821252 to 2131821261. compress_after sorts before
   * compress_before, and set_both before set_desktop before set_lock_screen before set_success.
   */
  public static final int gj_text_compress_after = 2131821252;

  public static final int gj_text_compress_before = 2131821253;

  public static final int gj_text_low_version = 2131821254;

  public static final int gj_text_no_more_img = 2131821255;

  public static final int gj_text_prompt = 2131821256;

  public static final int gj_text_see_more = 2131821257;

  public static final int gj_text_set_both = 2131821258;

  public static final int gj_text_set_desktop = 2131821259;

  public static final int gj_text_set_lock_screen = 2131821260;

  public static final int gj_text_set_success = 2131821261;

  /**
   * The fifty-seven gj_title_ ids run 2131821262 to 2131821318. Each _unlock name sits one below
   * its _unlock_ad partner, for example camera_unlock at 2131821266 with camera_unlock_ad at
   * 2131821267.
   */
  public static final int gj_title_add_album = 2131821262;

  public static final int gj_title_add_folder = 2131821263;

  public static final int gj_title_add_memory = 2131821264;

  public static final int gj_title_add_schedule = 2131821265;

  public static final int gj_title_camera_unlock = 2131821266;

  public static final int gj_title_camera_unlock_ad = 2131821267;

  public static final int gj_title_change_pwd = 2131821268;

  public static final int gj_title_connect_else = 2131821269;

  public static final int gj_title_cut_remote_type = 2131821270;

  public static final int gj_title_delete = 2131821271;

  public static final int gj_title_delete_album = 2131821272;

  public static final int gj_title_delete_drink = 2131821273;

  public static final int gj_title_delete_folder = 2131821274;

  public static final int gj_title_delete_memory = 2131821275;

  public static final int gj_title_delete_pic = 2131821276;

  public static final int gj_title_delete_schedule = 2131821277;

  public static final int gj_title_delete_video = 2131821278;

  public static final int gj_title_device_management = 2131821279;

  public static final int gj_title_drink_card = 2131821280;

  public static final int gj_title_drink_record = 2131821281;

  public static final int gj_title_edit_memory = 2131821282;

  public static final int gj_title_edit_schedule = 2131821283;

  public static final int gj_title_filter = 2131821284;

  public static final int gj_title_folder_rename = 2131821285;

  public static final int gj_title_import_video = 2131821286;

  public static final int gj_title_input_pwd = 2131821287;

  public static final int gj_title_label = 2131821288;

  public static final int gj_title_local_video = 2131821289;

  public static final int gj_title_memory_day = 2131821290;

  public static final int gj_title_move = 2131821291;

  public static final int gj_title_new = 2131821292;

  public static final int gj_title_paster = 2131821293;

  public static final int gj_title_photo_frame = 2131821294;

  public static final int gj_title_remote_rename = 2131821295;

  public static final int gj_title_remote_response = 2131821296;

  public static final int gj_title_remote_unlock = 2131821297;

  public static final int gj_title_remote_unlock_ad = 2131821298;

  public static final int gj_title_rename = 2131821299;

  public static final int gj_title_right_text_cancel = 2131821300;

  public static final int gj_title_right_text_edit = 2131821301;

  public static final int gj_title_right_text_finish = 2131821302;

  public static final int gj_title_screen_picture = 2131821303;

  public static final int gj_title_screen_unlock = 2131821304;

  public static final int gj_title_screen_unlock_ad = 2131821305;

  public static final int gj_title_screen_video = 2131821306;

  public static final int gj_title_set_cover = 2131821307;

  public static final int gj_title_target_drink = 2131821308;

  public static final int gj_title_this_drink = 2131821309;

  public static final int gj_title_tp_rename = 2131821310;

  public static final int gj_title_tp_unlock = 2131821311;

  public static final int gj_title_tp_unlock_ad = 2131821312;

  public static final int gj_title_video_play = 2131821313;

  public static final int gj_title_video_rename = 2131821314;

  public static final int gj_title_videoedit_unlock = 2131821315;

  public static final int gj_title_videoedit_unlock_ad = 2131821316;

  public static final int gj_title_vp_delete_folder = 2131821317;

  public static final int gj_title_vp_delete_video = 2131821318;

  /**
   * gj_today_drink (2131821319), gj_unFinished (2131821320) and the gj_use_ names follow each
   * other because n sorts below s. The capital F does not change the position, since the names
   * already differ at the third letter.
   */
  public static final int gj_today_drink = 2131821319;

  public static final int gj_unFinished = 2131821320;

  public static final int gj_use_hint2 = 2131821321;

  public static final int gj_use_hint3 = 2131821322;

  public static final int gj_used_brand_list = 2131821323;

  public static final int gj_used_device = 2131821324;

  public static final int gj_video = 2131821325;

  public static final int gj_warm_hint = 2131821326;

  /**
   * hide_bottom_view_on_scroll_behavior (2131821327) sits between the gj_ and home_ runs because i
   * falls between g and o.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2131821327;

  /**
   * The eleven home_ ids run 2131821328 to 2131821338. The home_use_hint_ names go album,
   * memoryday, postfix, prefix, schedule, video, so the postfix id (2131821335) comes before the
   * prefix id (2131821336).
   */
  public static final int home_confirm_pwd = 2131821328;

  public static final int home_set_pwd = 2131821329;

  public static final int home_title_confirm_pwd = 2131821330;

  public static final int home_title_set_pwd = 2131821331;

  public static final int home_tp_change_pwd = 2131821332;

  public static final int home_use_hint_album = 2131821333;

  public static final int home_use_hint_memoryday = 2131821334;

  public static final int home_use_hint_postfix = 2131821335;

  public static final int home_use_hint_prefix = 2131821336;

  public static final int home_use_hint_schedule = 2131821337;

  public static final int home_use_hint_video = 2131821338;

  /**
   * icon_content_description (2131821339) sits one below the start of the idphoto_ run, because c
   * is below d.
   */
  public static final int icon_content_description = 2131821339;

  /**
   * The idphoto_ names span 2131821340 to 2131821431, 92 ids with no gap. idphoto_album and
   * idphoto_camera_album are different ids, at 2131821340 and 2131821341.
   */
  public static final int idphoto_album = 2131821340;

  public static final int idphoto_camera_album = 2131821341;

  /**
   * The twelve idphoto_camera_hint_ ids run 2131821342 to 2131821353 in spelling order. top
   * (2131821351) falls between toleft (2131821350) and toright (2131821352), because l, p and r
   * compare at the third letter.
   */
  public static final int idphoto_camera_hint_bottom = 2131821342;

  public static final int idphoto_camera_hint_far = 2131821343;

  public static final int idphoto_camera_hint_left = 2131821344;

  public static final int idphoto_camera_hint_near = 2131821345;

  public static final int idphoto_camera_hint_normal = 2131821346;

  public static final int idphoto_camera_hint_revolve = 2131821347;

  public static final int idphoto_camera_hint_right = 2131821348;

  public static final int idphoto_camera_hint_todown = 2131821349;

  public static final int idphoto_camera_hint_toleft = 2131821350;

  public static final int idphoto_camera_hint_top = 2131821351;

  public static final int idphoto_camera_hint_toright = 2131821352;

  public static final int idphoto_camera_hint_toup = 2131821353;

  public static final int idphoto_camera_posture = 2131821354;

  public static final int idphoto_camera_shade_ear_left = 2131821355;

  public static final int idphoto_camera_shade_ear_right = 2131821356;

  /**
   * The eleven idphoto_dialog_am_ ids run 2131821357 to 2131821367. The delete_hint_ names go
   * empty, error, redo, success, and the share_hint_ names go desc, desc_ad, error, success.
   */
  public static final int idphoto_dialog_am_cancel = 2131821357;

  public static final int idphoto_dialog_am_delete = 2131821358;

  public static final int idphoto_dialog_am_delete_hint_empty = 2131821359;

  public static final int idphoto_dialog_am_delete_hint_error = 2131821360;

  public static final int idphoto_dialog_am_delete_hint_redo = 2131821361;

  public static final int idphoto_dialog_am_delete_hint_success = 2131821362;

  public static final int idphoto_dialog_am_share = 2131821363;

  public static final int idphoto_dialog_am_share_hint_desc = 2131821364;

  public static final int idphoto_dialog_am_share_hint_desc_ad = 2131821365;

  public static final int idphoto_dialog_am_share_hint_error = 2131821366;

  public static final int idphoto_dialog_am_share_hint_success = 2131821367;

  public static final int idphoto_dialog_making_error_more_body = 2131821368;

  public static final int idphoto_dialog_making_error_nobody = 2131821369;

  public static final int idphoto_dialog_making_error_nothing = 2131821370;

  public static final int idphoto_dialog_making_txt = 2131821371;

  public static final int idphoto_dialog_posture_children = 2131821372;

  public static final int idphoto_dialog_posture_gentleman = 2131821373;

  public static final int idphoto_dialog_posture_lady = 2131821374;

  public static final int idphoto_home = 2131821375;

  public static final int idphoto_home_photo_hint = 2131821376;

  public static final int idphoto_home_spec = 2131821377;

  /**
   * After idphoto_home_spec at 2131821377, each spec name is followed by its _size partner one
   * higher: big_one at 2131821378 with big_one_size at 2131821379, through visual at 2131821396
   * with visual_size at 2131821397. The ten pairs go big_one, big_two, five, four, one, small_one,
   * small_two, three, two, visual, so a name's numeric meaning gives no clue to its id.
   */
  public static final int idphoto_home_spec_big_one = 2131821378;

  public static final int idphoto_home_spec_big_one_size = 2131821379;

  public static final int idphoto_home_spec_big_two = 2131821380;

  public static final int idphoto_home_spec_big_two_size = 2131821381;

  public static final int idphoto_home_spec_five = 2131821382;

  public static final int idphoto_home_spec_five_size = 2131821383;

  public static final int idphoto_home_spec_four = 2131821384;

  public static final int idphoto_home_spec_four_size = 2131821385;

  public static final int idphoto_home_spec_one = 2131821386;

  public static final int idphoto_home_spec_one_size = 2131821387;

  public static final int idphoto_home_spec_small_one = 2131821388;

  public static final int idphoto_home_spec_small_one_size = 2131821389;

  public static final int idphoto_home_spec_small_two = 2131821390;

  public static final int idphoto_home_spec_small_two_size = 2131821391;

  public static final int idphoto_home_spec_three = 2131821392;

  public static final int idphoto_home_spec_three_size = 2131821393;

  public static final int idphoto_home_spec_two = 2131821394;

  public static final int idphoto_home_spec_two_size = 2131821395;

  public static final int idphoto_home_spec_visual = 2131821396;

  public static final int idphoto_home_spec_visual_size = 2131821397;

  public static final int idphoto_loading_str = 2131821398;

  public static final int idphoto_mode_select_bg = 2131821399;

  public static final int idphoto_mode_select_spec = 2131821400;

  public static final int idphoto_mode_select_title = 2131821401;

  public static final int idphoto_permission_camera = 2131821402;

  public static final int idphoto_permission_camera_function = 2131821403;

  public static final int idphoto_permission_no_show = 2131821404;

  public static final int idphoto_permission_show_next = 2131821405;

  public static final int idphoto_permission_store = 2131821406;

  public static final int idphoto_permission_store_function = 2131821407;

  public static final int idphoto_photo_crop_title = 2131821408;

  public static final int idphoto_photo_hint_title = 2131821409;

  public static final int idphoto_photo_studio_beijing = 2131821410;

  public static final int idphoto_photo_studio_children = 2131821411;

  public static final int idphoto_photo_studio_close = 2131821412;

  public static final int idphoto_photo_studio_fuzhuang = 2131821413;

  public static final int idphoto_photo_studio_gentleman = 2131821414;

  public static final int idphoto_photo_studio_lady = 2131821415;

  public static final int idphoto_photo_studio_meiyan = 2131821416;

  public static final int idphoto_photo_studio_save_desc = 2131821417;

  public static final int idphoto_photo_studio_save_desc_ad = 2131821418;

  public static final int idphoto_photo_studio_save_error = 2131821419;

  public static final int idphoto_photo_studio_save_mm = 2131821420;

  public static final int idphoto_photo_studio_save_px = 2131821421;

  public static final int idphoto_photo_studio_save_success = 2131821422;

  public static final int idphoto_photo_studio_save_title = 2131821423;

  public static final int idphoto_photo_studio_spec = 2131821424;

  public static final int idphoto_photo_studio_title = 2131821425;

  /**
   * idphoto_ps_spec_0 to _4 are consecutive, 2131821426 to 2131821430, so idphoto_ps_spec_0 plus n
   * gives _n for n from 0 to 4.
   */
  public static final int idphoto_ps_spec_0 = 2131821426;

  public static final int idphoto_ps_spec_1 = 2131821427;

  public static final int idphoto_ps_spec_2 = 2131821428;

  public static final int idphoto_ps_spec_3 = 2131821429;

  public static final int idphoto_ps_spec_4 = 2131821430;

  public static final int idphoto_setting = 2131821431;

  /**
   * indicator_color_error, item_view_role_description, label, the two live_in_loading ids and
   * loading take 2131821432 to 2131821437. live_in_loading sits one below live_in_loading_failed.
   */
  public static final int indicator_color_error = 2131821432;

  public static final int item_view_role_description = 2131821433;

  public static final int label = 2131821434;

  public static final int live_in_loading = 2131821435;

  public static final int live_in_loading_failed = 2131821436;

  public static final int loading = 2131821437;

  /**
   * The lose_weight_ names span 2131821438 to 2131821524, 87 ids with no gap. lose_weight_ with a
   * trailing underscore comes first because it is a leading part of every other name in the group.
   */
  public static final int lose_weight_ = 2131821438;

  public static final int lose_weight_add_diy_habit = 2131821439;

  public static final int lose_weight_add_habit = 2131821440;

  public static final int lose_weight_and = 2131821441;

  public static final int lose_weight_bianji = 2131821442;

  public static final int lose_weight_birth_dialog_title = 2131821443;

  public static final int lose_weight_bite_dan = 2131821444;

  public static final int lose_weight_bushu_hao = 2131821445;

  public static final int lose_weight_bushu_jinri = 2131821446;

  public static final int lose_weight_bushu_tishi = 2131821447;

  public static final int lose_weight_bushuxiaohao = 2131821448;

  public static final int lose_weight_click_read = 2131821449;

  public static final int lose_weight_delete_title = 2131821450;

  public static final int lose_weight_dialog_no = 2131821451;

  public static final int lose_weight_dialog_sex = 2131821452;

  public static final int lose_weight_dialog_yes = 2131821453;

  public static final int lose_weight_diy = 2131821454;

  public static final int lose_weight_food_collect = 2131821455;

  public static final int lose_weight_food_list = 2131821456;

  /**
   * lose_weight_habit_1 to _6 are 2131821457 to 2131821462, and lose_weight_habit_8 follows at
   * 2131821463, so habit_1 plus 6 gives habit_8. No field named lose_weight_habit_7 exists in this
   * class. habit_9 (2131821464) precedes habit_color because 9 is below c.
   */
  public static final int lose_weight_habit_1 = 2131821457;

  public static final int lose_weight_habit_2 = 2131821458;

  public static final int lose_weight_habit_3 = 2131821459;

  public static final int lose_weight_habit_4 = 2131821460;

  public static final int lose_weight_habit_5 = 2131821461;

  public static final int lose_weight_habit_6 = 2131821462;

  public static final int lose_weight_habit_8 = 2131821463;

  public static final int lose_weight_habit_9 = 2131821464;

  public static final int lose_weight_habit_color = 2131821465;

  public static final int lose_weight_habit_name = 2131821466;

  public static final int lose_weight_habit_type1 = 2131821467;

  public static final int lose_weight_hello_lose = 2131821468;

  public static final int lose_weight_heshui_tishi = 2131821469;

  public static final int lose_weight_heshui_title = 2131821470;

  public static final int lose_weight_input_bite = 2131821471;

  public static final int lose_weight_jiankang_title = 2131821472;

  public static final int lose_weight_jixunuli = 2131821473;

  public static final int lose_weight_lingqu_kaluli = 2131821474;

  public static final int lose_weight_lishitizhong = 2131821475;

  public static final int lose_weight_menu_collect = 2131821476;

  public static final int lose_weight_once_get = 2131821477;

  public static final int lose_weight_once_get1 = 2131821478;

  public static final int lose_weight_pass_user = 2131821479;

  public static final int lose_weight_permission_step = 2131821480;

  public static final int lose_weight_polict_title = 2131821481;

  public static final int lose_weight_policy_text = 2131821482;

  /**
   * The seven lose_weight_re_ ids run 2131821483 to 2131821489 in spelling order, jidan first and
   * yumi last.
   */
  public static final int lose_weight_re_jidan = 2131821483;

  public static final int lose_weight_re_jixiongrou = 2131821484;

  public static final int lose_weight_re_kele = 2131821485;

  public static final int lose_weight_re_mifan = 2131821486;

  public static final int lose_weight_re_niunai = 2131821487;

  public static final int lose_weight_re_pingguo = 2131821488;

  public static final int lose_weight_re_yumi = 2131821489;

  public static final int lose_weight_sex_boy = 2131821490;

  public static final int lose_weight_sex_chusheng = 2131821491;

  public static final int lose_weight_sex_girl = 2131821492;

  public static final int lose_weight_sex_mu_weight = 2131821493;

  public static final int lose_weight_sex_shengao = 2131821494;

  public static final int lose_weight_sex_weight = 2131821495;

  public static final int lose_weight_soso_hint = 2131821496;

  public static final int lose_weight_soso_shoucang = 2131821497;

  public static final int lose_weight_soso_title = 2131821498;

  public static final int lose_weight_soso_zuijin = 2131821499;

  public static final int lose_weight_step_accept_text = 2131821500;

  public static final int lose_weight_step_dan = 2131821501;

  public static final int lose_weight_step_km = 2131821502;

  public static final int lose_weight_step_title_text = 2131821503;

  public static final int lose_weight_tizhong_title = 2131821504;

  public static final int lose_weight_user_info = 2131821505;

  public static final int lose_weight_user_po = 2131821506;

  public static final int lose_weight_wate_date_title = 2131821507;

  public static final int lose_weight_water_date_hint = 2131821508;

  public static final int lose_weight_water_dialog_ml_title = 2131821509;

  public static final int lose_weight_water_dialog_weight_title = 2131821510;

  public static final int lose_weight_weight_dialog_title = 2131821511;

  public static final int lose_weight_wtature_dialog_title = 2131821512;

  public static final int lose_weight_xiao_cakl = 2131821513;

  public static final int lose_weight_yidaka = 2131821514;

  /**
   * The five lose_weight_yinshi_ ids run danwei, in, wan, zao, zhong (2131821515 to 2131821519),
   * and lose_weight_yinshijilu follows at 2131821520 because the underscore is below j.
   */
  public static final int lose_weight_yinshi_danwei = 2131821515;

  public static final int lose_weight_yinshi_in = 2131821516;

  public static final int lose_weight_yinshi_wan = 2131821517;

  public static final int lose_weight_yinshi_zao = 2131821518;

  public static final int lose_weight_yinshi_zhong = 2131821519;

  public static final int lose_weight_yinshijilu = 2131821520;

  public static final int lose_weight_yinsi_po = 2131821521;

  public static final int lose_weight_yitian = 2131821522;

  public static final int lose_weight_zhuxiao_dialog = 2131821523;

  public static final int lose_weight_zhuxiao_tiutle = 2131821524;

  /**
   * The fifteen m3_ ids run 2131821525 to 2131821539. The m3_ref_typeface_ names come before the
   * m3_sys_motion_easing_ names because r is below s.
   */
  public static final int m3_ref_typeface_brand_medium = 2131821525;

  public static final int m3_ref_typeface_brand_regular = 2131821526;

  public static final int m3_ref_typeface_plain_medium = 2131821527;

  public static final int m3_ref_typeface_plain_regular = 2131821528;

  public static final int m3_sys_motion_easing_emphasized = 2131821529;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131821530;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131821531;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131821532;

  public static final int m3_sys_motion_easing_legacy = 2131821533;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131821534;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131821535;

  public static final int m3_sys_motion_easing_linear = 2131821536;

  public static final int m3_sys_motion_easing_standard = 2131821537;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131821538;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131821539;

  /**
   * The twenty material_ ids run 2131821540 to 2131821559. The hour and minute selection and
   * suffix names interleave by spelling, with hour before minute.
   */
  public static final int material_clock_display_divider = 2131821540;

  public static final int material_clock_toggle_content_description = 2131821541;

  public static final int material_hour_selection = 2131821542;

  public static final int material_hour_suffix = 2131821543;

  public static final int material_minute_selection = 2131821544;

  public static final int material_minute_suffix = 2131821545;

  public static final int material_motion_easing_accelerated = 2131821546;

  public static final int material_motion_easing_decelerated = 2131821547;

  public static final int material_motion_easing_emphasized = 2131821548;

  public static final int material_motion_easing_linear = 2131821549;

  public static final int material_motion_easing_standard = 2131821550;

  public static final int material_slider_range_end = 2131821551;

  public static final int material_slider_range_start = 2131821552;

  public static final int material_timepicker_am = 2131821553;

  public static final int material_timepicker_clock_mode_description = 2131821554;

  public static final int material_timepicker_hour = 2131821555;

  public static final int material_timepicker_minute = 2131821556;

  public static final int material_timepicker_pm = 2131821557;

  public static final int material_timepicker_select_time = 2131821558;

  public static final int material_timepicker_text_input_mode_description = 2131821559;

  /**
   * The menstrualhousekeeper_ names span 2131821560 to 2131821657, 98 ids with no gap.
   */
  public static final int menstrualhousekeeper_collect_d_not = 2131821560;

  public static final int menstrualhousekeeper_collect_d_success = 2131821561;

  public static final int menstrualhousekeeper_collect_d_title = 2131821562;

  public static final int menstrualhousekeeper_collect_list_empty = 2131821563;

  public static final int menstrualhousekeeper_collect_title = 2131821564;

  public static final int menstrualhousekeeper_d_permission_camera_desc = 2131821565;

  public static final int menstrualhousekeeper_d_permission_camera_desc_no_show = 2131821566;

  /**
   * The eight menstrualhousekeeper_default_recipe_ ids run 2131821567 to 2131821574 in spelling
   * order, fengxiong first and zhushuimian last.
   */
  public static final int menstrualhousekeeper_default_recipe_fengxiong = 2131821567;

  public static final int menstrualhousekeeper_default_recipe_jianfei = 2131821568;

  public static final int menstrualhousekeeper_default_recipe_meirong = 2131821569;

  public static final int menstrualhousekeeper_default_recipe_runchangtongbian = 2131821570;

  public static final int menstrualhousekeeper_default_recipe_sushi = 2131821571;

  public static final int menstrualhousekeeper_default_recipe_tigaomianyili = 2131821572;

  public static final int menstrualhousekeeper_default_recipe_zengfeizengji = 2131821573;

  public static final int menstrualhousekeeper_default_recipe_zhushuimian = 2131821574;

  public static final int menstrualhousekeeper_dw_d_back_desc = 2131821575;

  public static final int menstrualhousekeeper_dw_d_back_title = 2131821576;

  public static final int menstrualhousekeeper_dw_d_delete_desc = 2131821577;

  public static final int menstrualhousekeeper_dw_d_delete_hint = 2131821578;

  public static final int menstrualhousekeeper_dw_d_delete_title = 2131821579;

  public static final int menstrualhousekeeper_dw_hint = 2131821580;

  public static final int menstrualhousekeeper_dw_hint_error_empty = 2131821581;

  public static final int menstrualhousekeeper_dw_hint_success = 2131821582;

  public static final int menstrualhousekeeper_dw_title = 2131821583;

  public static final int menstrualhousekeeper_first_setting = 2131821584;

  public static final int menstrualhousekeeper_first_setting_skip = 2131821585;

  public static final int menstrualhousekeeper_first_setting_skip_desc = 2131821586;

  /**
   * The six menstrualhousekeeper_fs_ ids pair each _desc one below its _title: duration at
   * 2131821587 and 2131821588, interval at 2131821589 and 2131821590, last at 2131821591 and
   * 2131821592.
   */
  public static final int menstrualhousekeeper_fs_duration_desc = 2131821587;

  public static final int menstrualhousekeeper_fs_duration_title = 2131821588;

  public static final int menstrualhousekeeper_fs_interval_desc = 2131821589;

  public static final int menstrualhousekeeper_fs_interval_title = 2131821590;

  public static final int menstrualhousekeeper_fs_last_desc = 2131821591;

  public static final int menstrualhousekeeper_fs_last_title = 2131821592;

  public static final int menstrualhousekeeper_mine_collect = 2131821593;

  public static final int menstrualhousekeeper_mine_setting = 2131821594;

  public static final int menstrualhousekeeper_network_error_hint = 2131821595;

  public static final int menstrualhousekeeper_phone_error_hint = 2131821596;

  /**
   * The eleven menstrualhousekeeper_rec_ ids run 2131821597 to 2131821607. The four whether_ names
   * go come, delay, go, rush in spelling order.
   */
  public static final int menstrualhousekeeper_rec_come = 2131821597;

  public static final int menstrualhousekeeper_rec_delay_normal = 2131821598;

  public static final int menstrualhousekeeper_rec_go = 2131821599;

  public static final int menstrualhousekeeper_rec_pregnant_percent = 2131821600;

  public static final int menstrualhousekeeper_rec_recipe = 2131821601;

  public static final int menstrualhousekeeper_rec_recipe_change = 2131821602;

  public static final int menstrualhousekeeper_rec_rush_normal = 2131821603;

  public static final int menstrualhousekeeper_rec_whether_come = 2131821604;

  public static final int menstrualhousekeeper_rec_whether_delay = 2131821605;

  public static final int menstrualhousekeeper_rec_whether_go = 2131821606;

  public static final int menstrualhousekeeper_rec_whether_rush = 2131821607;

  public static final int menstrualhousekeeper_recipe_burden = 2131821608;

  public static final int menstrualhousekeeper_recipe_list_desc = 2131821609;

  public static final int menstrualhousekeeper_recipe_list_empty = 2131821610;

  public static final int menstrualhousekeeper_recipe_steps = 2131821611;

  public static final int menstrualhousekeeper_recipe_unlock_desc = 2131821612;

  public static final int menstrualhousekeeper_recipe_unlock_desc_ad = 2131821613;

  public static final int menstrualhousekeeper_recipe_unlock_title = 2131821614;

  public static final int menstrualhousekeeper_setting_duration = 2131821615;

  public static final int menstrualhousekeeper_setting_error = 2131821616;

  public static final int menstrualhousekeeper_setting_interval = 2131821617;

  public static final int menstrualhousekeeper_setting_last = 2131821618;

  public static final int menstrualhousekeeper_setting_success = 2131821619;

  public static final int menstrualhousekeeper_setting_title = 2131821620;

  public static final int menstrualhousekeeper_setting_waiting = 2131821621;

  /**
   * The seven menstrualhousekeeper_sta_cal_ ids use the same fri, mon, sat, sun, thu, tue, wed
   * order as the calendar_calendar_weekbar_ ids, each exactly 868 higher, from fri at 2131821622
   * to wed at 2131821628. The offset holds only for these two day runs.
   */
  public static final int menstrualhousekeeper_sta_cal_fri = 2131821622;

  public static final int menstrualhousekeeper_sta_cal_mon = 2131821623;

  public static final int menstrualhousekeeper_sta_cal_sat = 2131821624;

  public static final int menstrualhousekeeper_sta_cal_sun = 2131821625;

  public static final int menstrualhousekeeper_sta_cal_thu = 2131821626;

  public static final int menstrualhousekeeper_sta_cal_tue = 2131821627;

  public static final int menstrualhousekeeper_sta_cal_wed = 2131821628;

  public static final int menstrualhousekeeper_sta_come = 2131821629;

  public static final int menstrualhousekeeper_sta_diary_add = 2131821630;

  public static final int menstrualhousekeeper_sta_future = 2131821631;

  public static final int menstrualhousekeeper_sta_go = 2131821632;

  /**
   * The three menstrualhousekeeper_sta_hint_error_ ids go come, go_min, go_nostart (2131821633 to
   * 2131821635). go_min sorts before go_nostart because m is below n.
   */
  public static final int menstrualhousekeeper_sta_hint_error_come = 2131821633;

  public static final int menstrualhousekeeper_sta_hint_error_go_min = 2131821634;

  public static final int menstrualhousekeeper_sta_hint_error_go_nostart = 2131821635;

  public static final int menstrualhousekeeper_sta_menses = 2131821636;

  public static final int menstrualhousekeeper_sta_ovulation = 2131821637;

  public static final int menstrualhousekeeper_sta_prediction_menses = 2131821638;

  public static final int menstrualhousekeeper_sta_pregnant = 2131821639;

  public static final int menstrualhousekeeper_sta_today = 2131821640;

  public static final int menstrualhousekeeper_sta_year_next = 2131821641;

  public static final int menstrualhousekeeper_sta_year_pre = 2131821642;

  public static final int menstrualhousekeeper_user_error_hint = 2131821643;

  /**
   * The menstrualhousekeeper_wa_ ids (2131821644 to 2131821648) come before the wc_ ids
   * (2131821649 to 2131821657) because a is below c.
   */
  public static final int menstrualhousekeeper_wa_hint_error_empty = 2131821644;

  public static final int menstrualhousekeeper_wa_hint_error_equal = 2131821645;

  public static final int menstrualhousekeeper_wa_hot = 2131821646;

  public static final int menstrualhousekeeper_wa_search_hint = 2131821647;

  public static final int menstrualhousekeeper_wa_title = 2131821648;

  public static final int menstrualhousekeeper_wc_add_hint = 2131821649;

  public static final int menstrualhousekeeper_wc_d_delete_desc = 2131821650;

  public static final int menstrualhousekeeper_wc_d_delete_title = 2131821651;

  public static final int menstrualhousekeeper_wc_delete = 2131821652;

  public static final int menstrualhousekeeper_wc_hint_error_add = 2131821653;

  public static final int menstrualhousekeeper_wc_hint_error_delete = 2131821654;

  public static final int menstrualhousekeeper_wc_hint_success_add = 2131821655;

  public static final int menstrualhousekeeper_wc_hint_success_delete = 2131821656;

  public static final int menstrualhousekeeper_wc_title = 2131821657;

  /**
   * mon (2131821658) sits between the menstrualhousekeeper_ run and the mtrl_ run, because o falls
   * between e and t.
   */
  public static final int mon = 2131821658;

  /**
   * The thirty-six mtrl_ ids run 2131821659 to 2131821694. The mtrl_picker_ names take most of
   * them, with the range_header_ names grouped by their next word.
   */
  public static final int mtrl_badge_numberless_content_description = 2131821659;

  public static final int mtrl_chip_close_icon_content_description = 2131821660;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821661;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821662;

  public static final int mtrl_picker_a11y_next_month = 2131821663;

  public static final int mtrl_picker_a11y_prev_month = 2131821664;

  public static final int mtrl_picker_announce_current_selection = 2131821665;

  public static final int mtrl_picker_cancel = 2131821666;

  public static final int mtrl_picker_confirm = 2131821667;

  public static final int mtrl_picker_date_header_selected = 2131821668;

  public static final int mtrl_picker_date_header_title = 2131821669;

  public static final int mtrl_picker_date_header_unselected = 2131821670;

  public static final int mtrl_picker_day_of_week_column_header = 2131821671;

  public static final int mtrl_picker_invalid_format = 2131821672;

  public static final int mtrl_picker_invalid_format_example = 2131821673;

  public static final int mtrl_picker_invalid_format_use = 2131821674;

  public static final int mtrl_picker_invalid_range = 2131821675;

  public static final int mtrl_picker_navigate_to_year_description = 2131821676;

  public static final int mtrl_picker_out_of_range = 2131821677;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821678;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821679;

  public static final int mtrl_picker_range_header_selected = 2131821680;

  public static final int mtrl_picker_range_header_title = 2131821681;

  public static final int mtrl_picker_range_header_unselected = 2131821682;

  public static final int mtrl_picker_save = 2131821683;

  public static final int mtrl_picker_text_input_date_hint = 2131821684;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821685;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821686;

  public static final int mtrl_picker_text_input_day_abbr = 2131821687;

  public static final int mtrl_picker_text_input_month_abbr = 2131821688;

  public static final int mtrl_picker_text_input_year_abbr = 2131821689;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821690;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821691;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821692;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821693;

  public static final int mtrl_timepicker_confirm = 2131821694;

  /**
   * mydialog, network_error_hint and password_toggle_content_description take 2131821695 to
   * 2131821697. network_error_hint is a separate id from menstrualhousekeeper_network_error_hint
   * at 2131821595.
   */
  public static final int mydialog = 2131821695;

  public static final int network_error_hint = 2131821696;

  public static final int password_toggle_content_description = 2131821697;

  /**
   * The four path_password_ ids run 2131821698 to 2131821701. path_password_eye comes before its
   * two _mask_ variants, and path_password_strike_through comes last.
   */
  public static final int path_password_eye = 2131821698;

  public static final int path_password_eye_mask_strike_through = 2131821699;

  public static final int path_password_eye_mask_visible = 2131821700;

  public static final int path_password_strike_through = 2131821701;

  /**
   * The per_manage_ run starts at 2131821703. No field in this class holds 2131821702, so
   * path_password_strike_through plus 1 does not reach per_manage_privacy.
   */
  public static final int per_manage_privacy = 2131821703;

  public static final int per_manage_share_list = 2131821704;

  public static final int per_manage_title = 2131821705;

  public static final int per_manage_user = 2131821706;

  public static final int per_manage_withdraw = 2131821707;

  /**
   * The eight per_withdraw_ ids run 2131821708 to 2131821715. The four desc_again_del_hint_ names
   * go memoryday, post, prefix, schedule.
   */
  public static final int per_withdraw_desc = 2131821708;

  public static final int per_withdraw_desc_again_del = 2131821709;

  public static final int per_withdraw_desc_again_del_hint_memoryday = 2131821710;

  public static final int per_withdraw_desc_again_del_hint_post = 2131821711;

  public static final int per_withdraw_desc_again_del_hint_prefix = 2131821712;

  public static final int per_withdraw_desc_again_del_hint_schedule = 2131821713;

  public static final int per_withdraw_desc_logout = 2131821714;

  public static final int per_withdraw_title = 2131821715;

  /**
   * The permission_ names span 2131821716 to 2131821873, 158 ids with no gap. Most come as a base
   * hint with a _noshow or _never partner directly above it.
   */
  public static final int permission_audio_screen_hint = 2131821716;

  public static final int permission_audio_screen_hint_noshow = 2131821717;

  public static final int permission_bc_file_hint = 2131821718;

  public static final int permission_bc_file_hint_noshow = 2131821719;

  public static final int permission_calendar_hint = 2131821720;

  public static final int permission_calendar_hint_never = 2131821721;

  public static final int permission_camera = 2131821722;

  public static final int permission_camera_capture_hint = 2131821723;

  public static final int permission_camera_capture_hint_noshow = 2131821724;

  public static final int permission_camera_desc = 2131821725;

  /**
   * permission_camera_file_cap_sel_hint (2131821726) sorts before permission_camera_file_hint
   * (2131821728), because c is below h after camera_file_. Each name keeps its _never or _noshow
   * partner one higher.
   */
  public static final int permission_camera_file_cap_sel_hint = 2131821726;

  public static final int permission_camera_file_cap_sel_hint_never = 2131821727;

  public static final int permission_camera_file_hint = 2131821728;

  public static final int permission_camera_file_hint_noshow = 2131821729;

  public static final int permission_camera_hint = 2131821730;

  public static final int permission_camera_hint_noshow = 2131821731;

  /**
   * permission_camera_multi and permission_camera_multi_again sit at 2131821732 and 2131821733.
   * The same pair shape appears as permission_file_multi at 2131821782 and 2131821783.
   */
  public static final int permission_camera_multi = 2131821732;

  public static final int permission_camera_multi_again = 2131821733;

  public static final int permission_camera_pic_his_hint = 2131821734;

  public static final int permission_camera_pic_his_hint_never = 2131821735;

  public static final int permission_camera_pic_sel_hint = 2131821736;

  public static final int permission_camera_pic_sel_hint_never = 2131821737;

  public static final int permission_camera_qr_hint = 2131821738;

  public static final int permission_camera_qr_hint_noshow = 2131821739;

  public static final int permission_camera_scan_hint = 2131821740;

  public static final int permission_camera_scan_hint_noshow = 2131821741;

  public static final int permission_camera_scan_pic_sel_hint = 2131821742;

  public static final int permission_camera_scan_pic_sel_hint_never = 2131821743;

  public static final int permission_camera_title = 2131821744;

  public static final int permission_cancel = 2131821745;

  public static final int permission_confirm = 2131821746;

  public static final int permission_dialog_cancel = 2131821747;

  public static final int permission_dialog_go = 2131821748;

  public static final int permission_dialog_msg_postfix = 2131821749;

  public static final int permission_dialog_msg_prefix = 2131821750;

  public static final int permission_dialog_ok = 2131821751;

  public static final int permission_dialog_title = 2131821752;

  public static final int permission_fc_hint = 2131821753;

  public static final int permission_fc_hint_noshow = 2131821754;

  public static final int permission_file_archive_hint = 2131821755;

  public static final int permission_file_archive_hint_noshow = 2131821756;

  /**
   * Each permission_file_cap_sel_N_hint is followed, one higher, by its _hint_never partner, so
   * the eight pairs step by two from 2131821757. sel_N_hint equals 2131821757 + 2·(N−1); for
   * example, N = 4 gives 2131821763.
   */
  public static final int permission_file_cap_sel_1_hint = 2131821757;

  public static final int permission_file_cap_sel_1_hint_never = 2131821758;

  public static final int permission_file_cap_sel_2_hint = 2131821759;

  public static final int permission_file_cap_sel_2_hint_never = 2131821760;

  public static final int permission_file_cap_sel_3_hint = 2131821761;

  public static final int permission_file_cap_sel_3_hint_never = 2131821762;

  public static final int permission_file_cap_sel_4_hint = 2131821763;

  public static final int permission_file_cap_sel_4_hint_never = 2131821764;

  public static final int permission_file_cap_sel_5_hint = 2131821765;

  public static final int permission_file_cap_sel_5_hint_never = 2131821766;

  public static final int permission_file_cap_sel_6_hint = 2131821767;

  public static final int permission_file_cap_sel_6_hint_never = 2131821768;

  public static final int permission_file_cap_sel_7_hint = 2131821769;

  public static final int permission_file_cap_sel_7_hint_never = 2131821770;

  public static final int permission_file_cap_sel_8_hint = 2131821771;

  public static final int permission_file_cap_sel_8_hint_never = 2131821772;

  public static final int permission_file_capture_hint = 2131821773;

  public static final int permission_file_capture_hint_noshow = 2131821774;

  public static final int permission_file_desc = 2131821775;

  public static final int permission_file_export_hint = 2131821776;

  public static final int permission_file_export_hint_noshow = 2131821777;

  public static final int permission_file_hint = 2131821778;

  public static final int permission_file_hint_noshow = 2131821779;

  public static final int permission_file_library_hint = 2131821780;

  public static final int permission_file_library_hint_noshow = 2131821781;

  public static final int permission_file_multi = 2131821782;

  public static final int permission_file_multi_again = 2131821783;

  public static final int permission_file_pic_play_hint = 2131821784;

  public static final int permission_file_pic_play_hint_never = 2131821785;

  public static final int permission_file_play_hint = 2131821786;

  public static final int permission_file_play_hint_never = 2131821787;

  public static final int permission_file_play_simi_hint = 2131821788;

  public static final int permission_file_play_simi_hint_never = 2131821789;

  public static final int permission_file_screen_hint = 2131821790;

  public static final int permission_file_screen_hint_noshow = 2131821791;

  /**
   * permission_file_screen_hint_notifaction (2131821792) comes after the _noshow partner at
   * 2131821791 because n and o tie and t is below s... at _no the next letters are s and t, so
   * noshow sorts first.
   */
  public static final int permission_file_screen_hint_notifaction = 2131821792;

  public static final int permission_file_screenshot_hint = 2131821793;

  public static final int permission_file_screenshot_hint_noshow = 2131821794;

  public static final int permission_file_title = 2131821795;

  public static final int permission_file_video_hint = 2131821796;

  public static final int permission_file_video_hint_noshow = 2131821797;

  public static final int permission_file_voice_audio_hint = 2131821798;

  public static final int permission_file_voice_audio_hint_noshow = 2131821799;

  public static final int permission_file_voice_hint = 2131821800;

  public static final int permission_file_voice_hint_noshow = 2131821801;

  public static final int permission_file_wallpaper_hint = 2131821802;

  public static final int permission_file_wallpaper_hint_noshow = 2131821803;

  public static final int permission_float_screen_hint = 2131821804;

  public static final int permission_float_screen_hint_never = 2131821805;

  public static final int permission_list_empty = 2131821806;

  public static final int permission_list_title = 2131821807;

  /**
   * The four permission_local_ ids run desc, hint, hint_noshow, title (2131821808 to 2131821811).
   */
  public static final int permission_local_desc = 2131821808;

  public static final int permission_local_hint = 2131821809;

  public static final int permission_local_hint_noshow = 2131821810;

  public static final int permission_local_title = 2131821811;

  public static final int permission_manage_record = 2131821812;

  public static final int permission_ns_screen_hint = 2131821813;

  public static final int permission_ns_screen_hint_noshow = 2131821814;

  /**
   * The twenty permission_phoneclean_storage_ ids form ten pairs, each _function one below its
   * _use partner, from glpackage at 2131821815 and 2131821816 to reshoushen at 2131821833 and
   * 2131821834.
   */
  public static final int permission_phoneclean_storage_glpackage_function = 2131821815;

  public static final int permission_phoneclean_storage_glpackage_use = 2131821816;

  public static final int permission_phoneclean_storage_glqq_function = 2131821817;

  public static final int permission_phoneclean_storage_glqq_use = 2131821818;

  public static final int permission_phoneclean_storage_glwechat_function = 2131821819;

  public static final int permission_phoneclean_storage_glwechat_use = 2131821820;

  public static final int permission_phoneclean_storage_imclean_function = 2131821821;

  public static final int permission_phoneclean_storage_imclean_use = 2131821822;

  public static final int permission_phoneclean_storage_imfileclean_function = 2131821823;

  public static final int permission_phoneclean_storage_imfileclean_use = 2131821824;

  public static final int permission_phoneclean_storage_imimagethin_function = 2131821825;

  public static final int permission_phoneclean_storage_imimagethin_use = 2131821826;

  public static final int permission_phoneclean_storage_imqqthin_function = 2131821827;

  public static final int permission_phoneclean_storage_imqqthin_use = 2131821828;

  public static final int permission_phoneclean_storage_imvideothin_function = 2131821829;

  public static final int permission_phoneclean_storage_imvideothin_use = 2131821830;

  public static final int permission_phoneclean_storage_imwechatthin_function = 2131821831;

  public static final int permission_phoneclean_storage_imwechatthin_use = 2131821832;

  public static final int permission_phoneclean_storage_reshoushen_function = 2131821833;

  public static final int permission_phoneclean_storage_reshoushen_use = 2131821834;

  public static final int permission_refuse = 2131821835;

  /**
   * The permission_scanning_camera_ ids pair each _function one below its _use partner. The bill_N
   * function id is 2131821836 + 2N for N from 0 to 3, and the card_N function id is 2131821844 +
   * 2N for N from 0 to 6; for example, card_6 gives 2131821856. The named pairs from file_scanning
   * to writing then run 2131821858 to 2131821871.
   */
  public static final int permission_scanning_camera_bill_0_function = 2131821836;

  public static final int permission_scanning_camera_bill_0_use = 2131821837;

  public static final int permission_scanning_camera_bill_1_function = 2131821838;

  public static final int permission_scanning_camera_bill_1_use = 2131821839;

  public static final int permission_scanning_camera_bill_2_function = 2131821840;

  public static final int permission_scanning_camera_bill_2_use = 2131821841;

  public static final int permission_scanning_camera_bill_3_function = 2131821842;

  public static final int permission_scanning_camera_bill_3_use = 2131821843;

  public static final int permission_scanning_camera_card_0_function = 2131821844;

  public static final int permission_scanning_camera_card_0_use = 2131821845;

  public static final int permission_scanning_camera_card_1_function = 2131821846;

  public static final int permission_scanning_camera_card_1_use = 2131821847;

  public static final int permission_scanning_camera_card_2_function = 2131821848;

  public static final int permission_scanning_camera_card_2_use = 2131821849;

  public static final int permission_scanning_camera_card_3_function = 2131821850;

  public static final int permission_scanning_camera_card_3_use = 2131821851;

  public static final int permission_scanning_camera_card_4_function = 2131821852;

  public static final int permission_scanning_camera_card_4_use = 2131821853;

  public static final int permission_scanning_camera_card_5_function = 2131821854;

  public static final int permission_scanning_camera_card_5_use = 2131821855;

  public static final int permission_scanning_camera_card_6_function = 2131821856;

  public static final int permission_scanning_camera_card_6_use = 2131821857;

  public static final int permission_scanning_camera_file_scanning_function = 2131821858;

  public static final int permission_scanning_camera_file_scanning_use = 2131821859;

  public static final int permission_scanning_camera_other_function = 2131821860;

  public static final int permission_scanning_camera_other_use = 2131821861;

  public static final int permission_scanning_camera_print_function = 2131821862;

  public static final int permission_scanning_camera_print_use = 2131821863;

  public static final int permission_scanning_camera_qr_code_function = 2131821864;

  public static final int permission_scanning_camera_qr_code_use = 2131821865;

  public static final int permission_scanning_camera_questions_function = 2131821866;

  public static final int permission_scanning_camera_questions_use = 2131821867;

  public static final int permission_scanning_camera_translation_function = 2131821868;

  public static final int permission_scanning_camera_translation_use = 2131821869;

  public static final int permission_scanning_camera_writing_function = 2131821870;

  public static final int permission_scanning_camera_writing_use = 2131821871;

  /**
   * permission_store and permission_title close the permission_ run at 2131821872 and 2131821873.
   * personal_information_collect follows at 2131821874 because r is below r... after per, m sorts
   * before s.
   */
  public static final int permission_store = 2131821872;

  public static final int permission_title = 2131821873;

  public static final int personal_information_collect = 2131821874;

  /**
   * The phone_clean_ names span 2131821875 to 2131821981, 107 ids with no gap. phone_clean_ with a
   * trailing underscore comes first because it is a leading part of the rest.
   */
  public static final int phone_clean_ = 2131821875;

  public static final int phone_clean_all = 2131821876;

  public static final int phone_clean_anzhuang = 2131821877;

  public static final int phone_clean_anzhuang2 = 2131821878;

  public static final int phone_clean_anzhuangbao = 2131821879;

  public static final int phone_clean_bhlt = 2131821880;

  public static final int phone_clean_bqhc = 2131821881;

  public static final int phone_clean_clear_album = 2131821882;

  public static final int phone_clean_clear_video = 2131821883;

  public static final int phone_clean_danwei = 2131821884;

  public static final int phone_clean_dcjw = 2131821885;

  /**
   * phone_clean_dcjw, dcjw_ad and dcjw_title take 2131821885 to 2131821887. The base name comes
   * first, then the _ad and _title variants in that order because a is below t.
   */
  public static final int phone_clean_dcjw_ad = 2131821886;

  public static final int phone_clean_dcjw_title = 2131821887;

  public static final int phone_clean_dcxf = 2131821888;

  public static final int phone_clean_dcxf_ad1 = 2131821889;

  public static final int phone_clean_dcxf_ad2 = 2131821890;

  public static final int phone_clean_dcxf_title = 2131821891;

  public static final int phone_clean_dqdc = 2131821892;

  public static final int phone_clean_dqql = 2131821893;

  public static final int phone_clean_dwj = 2131821894;

  public static final int phone_clean_dwjql = 2131821895;

  public static final int phone_clean_fen = 2131821896;

  public static final int phone_clean_fxql = 2131821897;

  public static final int phone_clean_gglj = 2131821898;

  public static final int phone_clean_gongneng = 2131821899;

  public static final int phone_clean_gwmhp = 2131821900;

  public static final int phone_clean_gywm = 2131821901;

  public static final int phone_clean_hclj = 2131821902;

  public static final int phone_clean_he = 2131821903;

  /**
   * phone_clean_jin30 (2131821904) sorts before jin3yue (2131821905) and jin7 (2131821906). After
   * the shared 3, the digit 0 is below y, and 3 is below 7.
   */
  public static final int phone_clean_jin30 = 2131821904;

  public static final int phone_clean_jin3yue = 2131821905;

  public static final int phone_clean_jin7 = 2131821906;

  public static final int phone_clean_jyfk = 2131821907;

  public static final int phone_clean_keyong = 2131821908;

  public static final int phone_clean_lajiqingli = 2131821909;

  public static final int phone_clean_ljql = 2131821910;

  public static final int phone_clean_ljwj = 2131821911;

  public static final int phone_clean_lllt = 2131821912;

  public static final int phone_clean_llpyq = 2131821913;

  public static final int phone_clean_llxcx = 2131821914;

  public static final int phone_clean_lxfs = 2131821915;

  public static final int phone_clean_meiyoudawenjian = 2131821916;

  public static final int phone_clean_meiyouquanxian = 2131821917;

  public static final int phone_clean_mrss = 2131821918;

  public static final int phone_clean_ngxl = 2131821919;

  public static final int phone_clean_permission_camera_text = 2131821920;

  public static final int phone_clean_permission_camera_title = 2131821921;

  public static final int phone_clean_permission_manage_text = 2131821922;

  public static final int phone_clean_permission_manage_title = 2131821923;

  public static final int phone_clean_privacy_permission = 2131821924;

  public static final int phone_clean_pyq = 2131821925;

  public static final int phone_clean_qdingtuichu = 2131821926;

  public static final int phone_clean_qidaiyijian = 2131821927;

  public static final int phone_clean_ql = 2131821928;

  public static final int phone_clean_qlwc = 2131821929;

  public static final int phone_clean_qlz = 2131821930;

  public static final int phone_clean_qq_file = 2131821931;

  public static final int phone_clean_qq_img = 2131821932;

  public static final int phone_clean_qq_video = 2131821933;

  public static final int phone_clean_qqtext1 = 2131821934;

  public static final int phone_clean_qqweixin = 2131821935;

  public static final int phone_clean_qrsc = 2131821936;

  public static final int phone_clean_qrtuichu = 2131821937;

  public static final int phone_clean_qthc = 2131821938;

  public static final int phone_clean_qtlj = 2131821939;

  public static final int phone_clean_queding = 2131821940;

  /**
   * The querenqqzhuan and querenweiixnzhuan ids run 2131821941 to 2131821944. The unnumbered
   * querenweiixnzhuan comes before its 1 and 2 variants.
   */
  public static final int phone_clean_querenqqzhuan = 2131821941;

  public static final int phone_clean_querenweiixnzhuan = 2131821942;

  public static final int phone_clean_querenweiixnzhuan1 = 2131821943;

  public static final int phone_clean_querenweiixnzhuan2 = 2131821944;

  public static final int phone_clean_quexiao = 2131821945;

  public static final int phone_clean_sccg = 2131821946;

  public static final int phone_clean_sdt = 2131821947;

  public static final int phone_clean_sdt_ad = 2131821948;

  public static final int phone_clean_sdt_title = 2131821949;

  public static final int phone_clean_shancghuan = 2131821950;

  public static final int phone_clean_shanchu = 2131821951;

  public static final int phone_clean_shengyu = 2131821952;

  public static final int phone_clean_shi = 2131821953;

  public static final int phone_clean_sjcckj = 2131821954;

  public static final int phone_clean_sjss = 2131821955;

  public static final int phone_clean_smwc = 2131821956;

  public static final int phone_clean_sygj = 2131821957;

  public static final int phone_clean_user_dialog = 2131821958;

  public static final int phone_clean_wd = 2131821959;

  public static final int phone_clean_weiixin1 = 2131821960;

  public static final int phone_clean_wlcs = 2131821961;

  public static final int phone_clean_wlcs_ad1 = 2131821962;

  public static final int phone_clean_wlcs_ad2 = 2131821963;

  public static final int phone_clean_wlcs_title = 2131821964;

  public static final int phone_clean_wlcswc = 2131821965;

  public static final int phone_clean_wlcsz = 2131821966;

  public static final int phone_clean_wxzq = 2131821967;

  public static final int phone_clean_wyazb = 2131821968;

  public static final int phone_clean_xiazai = 2131821969;

  public static final int phone_clean_xzcl = 2131821970;

  public static final int phone_clean_yanshi = 2131821971;

  public static final int phone_clean_yhxy = 2131821972;

  public static final int phone_clean_yhxy_d = 2131821973;

  public static final int phone_clean_yjjs = 2131821974;

  public static final int phone_clean_yszc = 2131821975;

  public static final int phone_clean_yszc_d = 2131821976;

  public static final int phone_clean_yz = 2131821977;

  public static final int phone_clean_zwkqlddwj = 2131821978;

  public static final int phone_clean_zwwj = 2131821979;

  public static final int phone_clean_zync = 2131821980;

  public static final int phone_clean_zzsmz = 2131821981;

  /**
   * The pm_ ids run 2131821982 to 2131821996. No field in this class holds 2131821987, 2131821988
   * or 2131821989, so pm_dialog_beian_title plus 1 does not reach pm_dialog_logout_again_hint at
   * 2131821990.
   */
  public static final int pm_agreement_privacy_title = 2131821982;

  public static final int pm_agreement_share_list_title = 2131821983;

  public static final int pm_agreement_user_title = 2131821984;

  public static final int pm_dialog_beian_desc = 2131821985;

  public static final int pm_dialog_beian_title = 2131821986;

  public static final int pm_dialog_logout_again_hint = 2131821990;

  public static final int pm_dialog_logout_again_hint_error_empty = 2131821991;

  public static final int pm_dialog_logout_desc = 2131821992;

  public static final int pm_dialog_logout_hint_error = 2131821993;

  public static final int pm_dialog_logout_hint_success = 2131821994;

  public static final int pm_dialog_logout_hint_waiting = 2131821995;

  public static final int pm_dialog_logout_title = 2131821996;

  /**
   * The twenty remote_ ids run 2131821997 to 2131822016. They share many suffixes with cx_remote_,
   * but the offsets differ from pair to pair, so they are not interchangeable.
   */
  public static final int remote_brand_choice = 2131821997;

  public static final int remote_changyong = 2131821998;

  public static final int remote_dialog_cut = 2131821999;

  public static final int remote_dialog_lock_no = 2131822000;

  public static final int remote_dialog_lock_title = 2131822001;

  public static final int remote_dialog_lock_title_control = 2131822002;

  public static final int remote_dialog_lock_video = 2131822003;

  public static final int remote_dialog_lock_video_control = 2131822004;

  public static final int remote_dialog_lock_yes = 2131822005;

  public static final int remote_dialog_shutdown_cancel = 2131822006;

  public static final int remote_dialog_shutdown_sure = 2131822007;

  public static final int remote_dialog_shutdown_title = 2131822008;

  public static final int remote_edit_btn_finish = 2131822009;

  public static final int remote_edit_title = 2131822010;

  public static final int remote_matching_power = 2131822011;

  public static final int remote_mathing_xiangying = 2131822012;

  public static final int remote_shop_price_prefix = 2131822013;

  public static final int remote_shop_sale = 2131822014;

  public static final int remote_shouye = 2131822015;

  public static final int remote_zhineng = 2131822016;

  /**
   * sat takes 2131822018. No field in this class holds 2131822017, the value between
   * remote_zhineng and sat.
   */
  public static final int sat = 2131822018;

  /**
   * The scanning_ names span 2131822019 to 2131822174, 156 ids with no gap. The scanning_btm_
   * names go history, home, mine, more.
   */
  public static final int scanning_album = 2131822019;

  public static final int scanning_album_pre_pic = 2131822020;

  public static final int scanning_btm_history = 2131822021;

  public static final int scanning_btm_home = 2131822022;

  public static final int scanning_btm_mine = 2131822023;

  public static final int scanning_btm_more = 2131822024;

  /**
   * The scanning_camera_bill_ ids (2131822025 to 2131822029) and the scanning_more_bill_ ids
   * (2131822107 to 2131822111) share suffixes 82 apart. The camera_card_ and more_card_ ids share
   * theirs 78 apart, so no single offset converts camera ids into more ids.
   */
  public static final int scanning_camera_bill_base = 2131822025;

  public static final int scanning_camera_bill_print = 2131822026;

  public static final int scanning_camera_bill_tax = 2131822027;

  public static final int scanning_camera_bill_title = 2131822028;

  public static final int scanning_camera_bill_tran = 2131822029;

  public static final int scanning_camera_bts_print = 2131822030;

  public static final int scanning_camera_bts_title = 2131822031;

  public static final int scanning_camera_bts_translation = 2131822032;

  public static final int scanning_camera_bts_writing = 2131822033;

  public static final int scanning_camera_card_bank = 2131822034;

  public static final int scanning_camera_card_business = 2131822035;

  public static final int scanning_camera_card_contact = 2131822036;

  public static final int scanning_camera_card_driver_license = 2131822037;

  public static final int scanning_camera_card_driving_license = 2131822038;

  public static final int scanning_camera_card_id = 2131822039;

  public static final int scanning_camera_card_passport = 2131822040;

  public static final int scanning_camera_card_title = 2131822041;

  public static final int scanning_camera_permission_required = 2131822042;

  public static final int scanning_camera_st_fs_mult = 2131822043;

  public static final int scanning_camera_st_fs_once = 2131822044;

  public static final int scanning_cancel_str = 2131822045;

  /**
   * The nine scanning_crop_ ids run 2131822046 to 2131822054. anticlockwise sorts before
   * black_and_white and clockwise, and up_light comes last.
   */
  public static final int scanning_crop_anticlockwise = 2131822046;

  public static final int scanning_crop_black_and_white = 2131822047;

  public static final int scanning_crop_clockwise = 2131822048;

  public static final int scanning_crop_close = 2131822049;

  public static final int scanning_crop_next = 2131822050;

  public static final int scanning_crop_ok = 2131822051;

  public static final int scanning_crop_open = 2131822052;

  public static final int scanning_crop_title = 2131822053;

  public static final int scanning_crop_up_light = 2131822054;

  /**
   * The scanning_doc_item_ ids run 2131822055 to 2131822070. Each share_ variant sits between
   * share at 2131822062 and title at 2131822068.
   */
  public static final int scanning_doc_item_check = 2131822055;

  public static final int scanning_doc_item_copy = 2131822056;

  public static final int scanning_doc_item_copy_hint = 2131822057;

  public static final int scanning_doc_item_export = 2131822058;

  public static final int scanning_doc_item_save = 2131822059;

  public static final int scanning_doc_item_save_sure = 2131822060;

  public static final int scanning_doc_item_save_unneed = 2131822061;

  public static final int scanning_doc_item_share = 2131822062;

  public static final int scanning_doc_item_share_img_jpg = 2131822063;

  public static final int scanning_doc_item_share_img_pdf = 2131822064;

  public static final int scanning_doc_item_share_txt_pdf = 2131822065;

  public static final int scanning_doc_item_share_txt_txt = 2131822066;

  public static final int scanning_doc_item_share_work_doc = 2131822067;

  public static final int scanning_doc_item_title = 2131822068;

  public static final int scanning_doc_item_tran = 2131822069;

  public static final int scanning_doc_item_tran_empty = 2131822070;

  public static final int scanning_doc_list_title_error = 2131822071;

  public static final int scanning_doc_list_title_hint = 2131822072;

  public static final int scanning_doc_load_txt_hint = 2131822073;

  /**
   * The fifteen scanning_history_d_ ids run 2131822074 to 2131822088. The menu_ names come before
   * the re_ names because m is below r.
   */
  public static final int scanning_history_d_menu_cp = 2131822074;

  public static final int scanning_history_d_menu_cp_btn = 2131822075;

  public static final int scanning_history_d_menu_cp_error = 2131822076;

  public static final int scanning_history_d_menu_cp_title = 2131822077;

  public static final int scanning_history_d_menu_delete = 2131822078;

  public static final int scanning_history_d_menu_delete_folder_hint = 2131822079;

  public static final int scanning_history_d_menu_delete_tip = 2131822080;

  public static final int scanning_history_d_menu_mv_btn = 2131822081;

  public static final int scanning_history_d_menu_mv_hint = 2131822082;

  public static final int scanning_history_d_menu_rename = 2131822083;

  public static final int scanning_history_d_menu_share = 2131822084;

  public static final int scanning_history_d_re_file_title = 2131822085;

  public static final int scanning_history_d_re_file_title_hint = 2131822086;

  public static final int scanning_history_d_re_folder_title = 2131822087;

  public static final int scanning_history_d_re_folder_title_hint = 2131822088;

  public static final int scanning_history_index_all = 2131822089;

  public static final int scanning_history_list_empty = 2131822090;

  public static final int scanning_history_list_folder_empty = 2131822091;

  public static final int scanning_history_time_ctime = 2131822092;

  public static final int scanning_history_time_ltime = 2131822093;

  public static final int scanning_history_title = 2131822094;

  public static final int scanning_home_base_text_scanning = 2131822095;

  public static final int scanning_home_bts_print = 2131822096;

  public static final int scanning_home_bts_writing = 2131822097;

  public static final int scanning_home_shortcut_tool = 2131822098;

  public static final int scanning_home_st_file_scanning = 2131822099;

  public static final int scanning_home_st_pic_translation = 2131822100;

  public static final int scanning_home_st_qr_code = 2131822101;

  public static final int scanning_home_st_questions = 2131822102;

  public static final int scanning_home_title = 2131822103;

  public static final int scanning_loading_str = 2131822104;

  public static final int scanning_menu_repsd_hint = 2131822105;

  public static final int scanning_menu_submit_btn = 2131822106;

  public static final int scanning_more_bill_base = 2131822107;

  public static final int scanning_more_bill_print = 2131822108;

  public static final int scanning_more_bill_tax = 2131822109;

  public static final int scanning_more_bill_title = 2131822110;

  public static final int scanning_more_bill_tran = 2131822111;

  public static final int scanning_more_card_bank = 2131822112;

  public static final int scanning_more_card_business = 2131822113;

  public static final int scanning_more_card_contact = 2131822114;

  public static final int scanning_more_card_driver_license = 2131822115;

  public static final int scanning_more_card_driving_license = 2131822116;

  public static final int scanning_more_card_id = 2131822117;

  public static final int scanning_more_card_passport = 2131822118;

  public static final int scanning_more_card_title = 2131822119;

  public static final int scanning_ok_str = 2131822120;

  public static final int scanning_permission_goto = 2131822121;

  public static final int scanning_permission_no_show = 2131822122;

  public static final int scanning_permission_redo = 2131822123;

  public static final int scanning_permission_show_next = 2131822124;

  public static final int scanning_permission_title = 2131822125;

  public static final int scanning_permission_type_photo = 2131822126;

  /**
   * The scanning_pop_ ids run 2131822127 to 2131822148. Each _desc name sits one below its
   * _desc_ad partner, as in ad_desc at 2131822127 and ad_desc_ad at 2131822128.
   */
  public static final int scanning_pop_ad_desc = 2131822127;

  public static final int scanning_pop_ad_desc_ad = 2131822128;

  public static final int scanning_pop_ad_ok = 2131822129;

  public static final int scanning_pop_draw_desc = 2131822130;

  public static final int scanning_pop_draw_desc_ad = 2131822131;

  public static final int scanning_pop_draw_ok = 2131822132;

  public static final int scanning_pop_exit_desc = 2131822133;

  public static final int scanning_pop_fail_desc = 2131822134;

  public static final int scanning_pop_fail_scan = 2131822135;

  public static final int scanning_pop_fail_scan_qr = 2131822136;

  public static final int scanning_pop_use_count_desc = 2131822137;

  public static final int scanning_pop_use_count_empty_desc = 2131822138;

  public static final int scanning_pop_use_error = 2131822139;

  public static final int scanning_pop_use_goto_draw_desc = 2131822140;

  public static final int scanning_pop_use_hint = 2131822141;

  public static final int scanning_pop_use_success = 2131822142;

  public static final int scanning_pop_use_todo_desc = 2131822143;

  public static final int scanning_pop_use_vip_desc = 2131822144;

  public static final int scanning_pop_vip_desc = 2131822145;

  public static final int scanning_pop_vip_desc_right = 2131822146;

  public static final int scanning_pop_vip_ok = 2131822147;

  public static final int scanning_pop_vip_tips = 2131822148;

  public static final int scanning_share_from = 2131822149;

  public static final int scanning_share_per_dialog = 2131822150;

  public static final int scanning_submit = 2131822151;

  public static final int scanning_submit_count = 2131822152;

  public static final int scanning_tip_str = 2131822153;

  public static final int scanning_trans_error = 2131822154;

  /**
   * The seventeen scanning_trans_language_ ids run 2131822155 to 2131822171. auto sits second, at
   * 2131822156, because r is below u, so the first entry is ara rather than auto.
   */
  public static final int scanning_trans_language_ara = 2131822155;

  public static final int scanning_trans_language_auto = 2131822156;

  public static final int scanning_trans_language_cht = 2131822157;

  public static final int scanning_trans_language_de = 2131822158;

  public static final int scanning_trans_language_el = 2131822159;

  public static final int scanning_trans_language_en = 2131822160;

  public static final int scanning_trans_language_fra = 2131822161;

  public static final int scanning_trans_language_it = 2131822162;

  public static final int scanning_trans_language_jp = 2131822163;

  public static final int scanning_trans_language_kor = 2131822164;

  public static final int scanning_trans_language_nl = 2131822165;

  public static final int scanning_trans_language_pl = 2131822166;

  public static final int scanning_trans_language_pt = 2131822167;

  public static final int scanning_trans_language_ru = 2131822168;

  public static final int scanning_trans_language_spa = 2131822169;

  public static final int scanning_trans_language_th = 2131822170;

  public static final int scanning_trans_language_zh = 2131822171;

  public static final int scanning_trans_result_share_title = 2131822172;

  public static final int scanning_trans_title = 2131822173;

  public static final int scanning_water_mark = 2131822174;

  /**
   * search_menu_title and selected_folder_label take 2131822175 and 2131822176.
   * selected_folder_label is separate from archive_selected_folder_label at 2131820705.
   */
  public static final int search_menu_title = 2131822175;

  public static final int selected_folder_label = 2131822176;

  /**
   * The five share_ ids run 2131822177 to 2131822181. share_desc comes before its download, share
   * and shop variants, and share_title comes last.
   */
  public static final int share_desc = 2131822177;

  public static final int share_desc_download = 2131822178;

  public static final int share_desc_share = 2131822179;

  public static final int share_desc_shop = 2131822180;

  public static final int share_title = 2131822181;

  /**
   * The seventeen srl_ ids run 2131822182 to 2131822198. The seven footer_ names precede the eight
   * header_ names because f is below h.
   */
  public static final int srl_component_falsify = 2131822182;

  public static final int srl_content_empty = 2131822183;

  public static final int srl_footer_failed = 2131822184;

  public static final int srl_footer_finish = 2131822185;

  public static final int srl_footer_loading = 2131822186;

  public static final int srl_footer_nothing = 2131822187;

  public static final int srl_footer_pulling = 2131822188;

  public static final int srl_footer_refreshing = 2131822189;

  public static final int srl_footer_release = 2131822190;

  public static final int srl_header_failed = 2131822191;

  public static final int srl_header_finish = 2131822192;

  public static final int srl_header_loading = 2131822193;

  public static final int srl_header_pulling = 2131822194;

  public static final int srl_header_refreshing = 2131822195;

  public static final int srl_header_release = 2131822196;

  public static final int srl_header_secondary = 2131822197;

  public static final int srl_header_update = 2131822198;

  /**
   * status_bar_notification_info_overflow, sun and thu take 2131822199 to 2131822201. No field in
   * this class holds 2131822202 through 2131822206, so thu plus 1 does not reach tue at
   * 2131822207.
   */
  public static final int status_bar_notification_info_overflow = 2131822199;

  public static final int sun = 2131822200;

  public static final int thu = 2131822201;

  public static final int tue = 2131822207;

  /**
   * The five ucrop_ ids run 2131822208 to 2131822212. up_label at 2131822213 is separate from
   * archive_up_label at 2131820724.
   */
  public static final int ucrop_error_input_data_is_absent = 2131822208;

  public static final int ucrop_label_edit_photo = 2131822209;

  public static final int ucrop_label_original = 2131822210;

  public static final int ucrop_menu_crop = 2131822211;

  public static final int ucrop_mutate_exception_hint = 2131822212;

  public static final int up_label = 2131822213;

  /**
   * The fifty-nine video_ ids run 2131822214 to 2131822272. Many suffixes match gj_ names, as with
   * video_title_video_rename at 2131822267 against gj_title_video_rename at 2131821314, but each
   * pair holds distinct values.
   */
  public static final int video_add_hint = 2131822214;

  public static final int video_album_add = 2131822215;

  public static final int video_album_cover = 2131822216;

  public static final int video_album_create = 2131822217;

  public static final int video_album_delete = 2131822218;

  public static final int video_album_edit = 2131822219;

  public static final int video_album_empty_hint = 2131822220;

  public static final int video_album_rename = 2131822221;

  public static final int video_album_title_choose_img = 2131822222;

  public static final int video_album_title_picture = 2131822223;

  public static final int video_album_title_show = 2131822224;

  public static final int video_btn_no = 2131822225;

  public static final int video_btn_yes = 2131822226;

  public static final int video_clipfragment_text_clip = 2131822227;

  public static final int video_dialog_compress_content = 2131822228;

  public static final int video_dialog_compress_title = 2131822229;

  public static final int video_dialog_save_title = 2131822230;

  public static final int video_folder_name = 2131822231;

  public static final int video_folder_pwd = 2131822232;

  public static final int video_hint_input_pwd = 2131822233;

  public static final int video_hint_new_pwd = 2131822234;

  public static final int video_hint_null = 2131822235;

  public static final int video_hint_old_pwd = 2131822236;

  public static final int video_hint_rename = 2131822237;

  public static final int video_inputName = 2131822238;

  public static final int video_input_name = 2131822239;

  public static final int video_input_pwd = 2131822240;

  /**
   * video_input_pwd_agin and video_input_pwd_agin_error are adjacent at 2131822241 and 2131822242,
   * directly above video_input_pwd at 2131822240.
   */
  public static final int video_input_pwd_agin = 2131822241;

  public static final int video_input_pwd_agin_error = 2131822242;

  public static final int video_instruction_1 = 2131822243;

  public static final int video_instruction_2 = 2131822244;

  public static final int video_instruction_3 = 2131822245;

  public static final int video_instruction_4 = 2131822246;

  public static final int video_instruction_5 = 2131822247;

  public static final int video_instructions = 2131822248;

  public static final int video_online_video_hint = 2131822249;

  public static final int video_text_compress_after = 2131822250;

  public static final int video_text_compress_before = 2131822251;

  public static final int video_title_add_folder = 2131822252;

  public static final int video_title_change_pwd = 2131822253;

  public static final int video_title_connect_else = 2131822254;

  public static final int video_title_delete_video = 2131822255;

  public static final int video_title_device_management = 2131822256;

  public static final int video_title_folder_rename = 2131822257;

  public static final int video_title_import_video = 2131822258;

  public static final int video_title_input_pwd = 2131822259;

  public static final int video_title_input_pwd_new = 2131822260;

  public static final int video_title_local_video = 2131822261;

  public static final int video_title_right_text_cancel = 2131822262;

  public static final int video_title_right_text_edit = 2131822263;

  public static final int video_title_right_text_finish = 2131822264;

  public static final int video_title_set_cover = 2131822265;

  public static final int video_title_video_play = 2131822266;

  public static final int video_title_video_rename = 2131822267;

  public static final int video_title_videoedit_unlock = 2131822268;

  public static final int video_title_videoedit_unlock_ad = 2131822269;

  public static final int video_title_vp_delete_folder = 2131822270;

  public static final int video_title_vp_delete_video = 2131822271;

  public static final int video_used_device = 2131822272;

  /**
   * The thirty-four weather_forecast_ ids run 2131822273 to 2131822306. The run mixes names that
   * echo other groups, such as weather_forecast_phone_clean_shanchu, and each holds its own id.
   */
  public static final int weather_forecast_air_city = 2131822273;

  public static final int weather_forecast_chengshiguanli = 2131822274;

  public static final int weather_forecast_city_little_text = 2131822275;

  public static final int weather_forecast_ckxq = 2131822276;

  public static final int weather_forecast_exit_title = 2131822277;

  public static final int weather_forecast_fankui_ed = 2131822278;

  public static final int weather_forecast_h24yubao = 2131822279;

  public static final int weather_forecast_input_city = 2131822280;

  public static final int weather_forecast_lose_weight_user_xieyi = 2131822281;

  public static final int weather_forecast_nongli = 2131822282;

  public static final int weather_forecast_phone_clean_shanchu = 2131822283;

  public static final int weather_forecast_qixiangzaihai = 2131822284;

  /**
   * weather_forecast_remen sits at 2131822285, and remen1 to remen8 follow at 2131822286 to
   * 2131822293. remen plus n gives remenN for n from 1 to 8.
   */
  public static final int weather_forecast_remen = 2131822285;

  public static final int weather_forecast_remen1 = 2131822286;

  public static final int weather_forecast_remen2 = 2131822287;

  public static final int weather_forecast_remen3 = 2131822288;

  public static final int weather_forecast_remen4 = 2131822289;

  public static final int weather_forecast_remen5 = 2131822290;

  public static final int weather_forecast_remen6 = 2131822291;

  public static final int weather_forecast_remen7 = 2131822292;

  public static final int weather_forecast_remen8 = 2131822293;

  public static final int weather_forecast_richu = 2131822294;

  public static final int weather_forecast_riluo = 2131822295;

  public static final int weather_forecast_setting_title = 2131822296;

  public static final int weather_forecast_shzn = 2131822297;

  public static final int weather_forecast_tian15 = 2131822298;

  public static final int weather_forecast_tianjiachengshi = 2131822299;

  public static final int weather_forecast_user_fankui = 2131822300;

  public static final int weather_forecast_weixinxi = 2131822301;

  public static final int weather_forecast_yinsizhengce = 2131822302;

  public static final int weather_forecast_zhuyaowuran = 2131822303;

  public static final int weather_forecast_zrkqzlyb = 2131822304;

  public static final int weather_forecast_zuijinjieri = 2131822305;

  public static final int weather_forecast_zxskqzlyb = 2131822306;

  /**
   * wed (2131822307) is the last of the seven three-letter day fields. It sits between
   * weather_forecast_zxskqzlyb and the zy_ run.
   */
  public static final int wed = 2131822307;

  /**
   * The zy_ names span 2131822308 to 2131822376. Two values in that span, 2131822332 and
   * 2131822342, are held by no field here, which leaves 67 ids.
   */
  public static final int zy_agrts_postfix = 2131822308;

  public static final int zy_agrts_preifx = 2131822309;

  public static final int zy_base_mode_desc = 2131822310;

  public static final int zy_base_mode_name = 2131822311;

  public static final int zy_base_mode_sub = 2131822312;

  public static final int zy_base_mode_title = 2131822313;

  public static final int zy_dialog_agreement_base_desc = 2131822314;

  public static final int zy_dialog_agreement_desc = 2131822315;

  public static final int zy_dialog_agreement_sub = 2131822316;

  public static final int zy_dialog_agreement_title = 2131822317;

  public static final int zy_error_psd_pattern = 2131822318;

  public static final int zy_error_toast_logoff = 2131822319;

  public static final int zy_error_toast_other = 2131822320;

  public static final int zy_error_toast_psd = 2131822321;

  public static final int zy_feedback_dialog_a = 2131822322;

  public static final int zy_feedback_dialog_ok = 2131822323;

  public static final int zy_feedback_dialog_q = 2131822324;

  public static final int zy_feedback_dialog_title = 2131822325;

  /**
   * The five zy_hw_ ids run 2131822326 to 2131822330. ad_flag comes before the four app_ names
   * because d is below p.
   */
  public static final int zy_hw_ad_flag = 2131822326;

  public static final int zy_hw_app_detail = 2131822327;

  public static final int zy_hw_app_permission = 2131822328;

  public static final int zy_hw_app_privacy = 2131822329;

  public static final int zy_hw_app_version = 2131822330;

  /**
   * zy_login_agreement is 2131822331 and zy_login_auth_waiting is 2131822333. No field holds
   * 2131822332 between them.
   */
  public static final int zy_login_agreement = 2131822331;

  public static final int zy_login_auth_waiting = 2131822333;

  public static final int zy_login_desc_agreement = 2131822334;

  public static final int zy_login_desc_private = 2131822335;

  public static final int zy_login_hint_agreement = 2131822336;

  public static final int zy_login_hint_phone_empty = 2131822337;

  public static final int zy_login_hint_phone_format = 2131822338;

  public static final int zy_login_hint_psd_empty = 2131822339;

  public static final int zy_login_hint_psd_format = 2131822340;

  public static final int zy_login_hint_waiting = 2131822341;

  /**
   * zy_login_modify_desc starts at 2131822343, one past zy_login_hint_waiting plus 1, because no
   * field holds 2131822342.
   */
  public static final int zy_login_modify_desc = 2131822343;

  public static final int zy_login_modify_hint_psd_empty = 2131822344;

  public static final int zy_login_modify_hint_psd_format = 2131822345;

  public static final int zy_login_modify_psd_hint = 2131822346;

  public static final int zy_login_modify_psd_name = 2131822347;

  public static final int zy_login_modify_title = 2131822348;

  public static final int zy_login_modify_waiting = 2131822349;

  public static final int zy_login_phone = 2131822350;

  public static final int zy_login_phone_hint = 2131822351;

  public static final int zy_login_pwd = 2131822352;

  public static final int zy_login_pwd_hint = 2131822353;

  public static final int zy_login_title = 2131822354;

  /**
   * Each zy_permission_ name sits one below its _desc partner, from access_coarse_location at
   * 2131822355 to request_install_packages at 2131822375. The unpaired desc, desc_again,
   * desc_item_inner and popup_title ids fall between pairs by spelling.
   */
  public static final int zy_permission_access_coarse_location = 2131822355;

  public static final int zy_permission_access_coarse_location_desc = 2131822356;

  public static final int zy_permission_access_network_state = 2131822357;

  public static final int zy_permission_access_network_state_desc = 2131822358;

  public static final int zy_permission_access_wifi_state = 2131822359;

  public static final int zy_permission_access_wifi_state_desc = 2131822360;

  public static final int zy_permission_change_network_state = 2131822361;

  public static final int zy_permission_change_network_state_desc = 2131822362;

  public static final int zy_permission_change_wifi_state = 2131822363;

  public static final int zy_permission_change_wifi_state_desc = 2131822364;

  public static final int zy_permission_desc = 2131822365;

  public static final int zy_permission_desc_again = 2131822366;

  public static final int zy_permission_desc_item_inner = 2131822367;

  public static final int zy_permission_manage_external_storage = 2131822368;

  public static final int zy_permission_manage_external_storage_desc = 2131822369;

  public static final int zy_permission_popup_title = 2131822370;

  public static final int zy_permission_query_all_packages = 2131822371;

  public static final int zy_permission_query_all_packages_desc = 2131822372;

  public static final int zy_permission_read_phone_state = 2131822373;

  public static final int zy_permission_read_phone_state_desc = 2131822374;

  public static final int zy_permission_request_install_packages = 2131822375;

  /**
   * This is the largest value in the class, so every id lies between 2131820544 and 2131822376.
   * All are positive and fall 15661271 below Integer.MAX_VALUE (2147483647).
   */
  public static final int zy_permission_request_install_packages_desc = 2131822376;
}
