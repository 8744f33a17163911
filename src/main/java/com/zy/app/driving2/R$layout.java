/*
 * Maps each layout name to a fixed int resource ID that other code reads statically, with no
 * instance, shared state or call order involved. Every value has upper 16 bits 0x7f0c, unlike the
 * 0x7f0d, 0x7f0e, 0x7f0f, 0x7f10 and 0x7f14 prefixes of the menu, mipmap, plurals, raw and xml
 * classes beside it. Only the low 16 bits vary, and they rise with each field down the list. Each
 * field is a static final int set to a constant, so the Java compiler copies the number into any
 * class that reads it, and a value changed here reaches those classes only when they are
 * recompiled.
 */
package com.zy.app.driving2;

/**
 * Declared final, so no subclass can add or shadow fields. No constructor is written, so Java
 * supplies a default public one, but every member is static and reading a field never needs an
 * instance.
 */
public final class R$layout {
  /**
   * Android packs a resource ID as one package byte, one type byte and a 16-bit entry index, so
   * 0x7f0c0000 splits into 0x7f, 0x0c and entry 0x0000, the lowest entry in this class. As a
   * decimal int it is 127 × 16777216 + 12 × 65536 = 2131492864. Because the top byte is below
   * 0x80, this value, like every other here, is positive.
   */
  public static final int a5_dialog_progress1 = 0x7f0c0000;

  /**
   * Entry 0x0001, one above the previous field. Wherever no value is skipped, neighbouring fields
   * differ by exactly one, as 0x7f0c0000 + 1 = 0x7f0c0001 shows.
   */
  public static final int a5_r_item_banner = 0x7f0c0001;

  /**
   * Entry 0x0002. The names starting abc_ run from here to abc_tooltip at 0x7f0c001d, a block of
   * consecutive entries from 0x0002 to 0x001d with no value skipped.
   */
  public static final int abc_action_bar_title_item = 0x7f0c0002;

  public static final int abc_action_bar_up_container = 0x7f0c0003;

  public static final int abc_action_menu_item_layout = 0x7f0c0004;

  public static final int abc_action_menu_layout = 0x7f0c0005;

  public static final int abc_action_mode_bar = 0x7f0c0006;

  public static final int abc_action_mode_close_item_material = 0x7f0c0007;

  public static final int abc_activity_chooser_view = 0x7f0c0008;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0009;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c000a;

  public static final int abc_alert_dialog_material = 0x7f0c000b;

  public static final int abc_alert_dialog_title_material = 0x7f0c000c;

  public static final int abc_cascading_menu_item_layout = 0x7f0c000d;

  public static final int abc_dialog_title_material = 0x7f0c000e;

  public static final int abc_expanded_menu_layout = 0x7f0c000f;

  public static final int abc_list_menu_item_checkbox = 0x7f0c0010;

  public static final int abc_list_menu_item_icon = 0x7f0c0011;

  public static final int abc_list_menu_item_layout = 0x7f0c0012;

  public static final int abc_list_menu_item_radio = 0x7f0c0013;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0014;

  public static final int abc_popup_menu_item_layout = 0x7f0c0015;

  public static final int abc_screen_content_include = 0x7f0c0016;

  public static final int abc_screen_simple = 0x7f0c0017;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0018;

  public static final int abc_screen_toolbar = 0x7f0c0019;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c001a;

  public static final int abc_search_view = 0x7f0c001b;

  public static final int abc_select_dialog_material = 0x7f0c001c;

  public static final int abc_tooltip = 0x7f0c001d;

  /**
   * The low 16 bits 0x001e are entry 30 in decimal. Down the list the fields stand in character
   * order of their names, and the entry index climbs with them. The activity_ names therefore fall
   * between the abc_ block, which ends at 0x001d, and the archive_ names, which start at 0x0028.
   */
  public static final int activity_draw_video_full_screen = 0x7f0c001e;

  public static final int activity_feedback = 0x7f0c001f;

  public static final int activity_guide = 0x7f0c0020;

  /**
   * This field is a constant variable, so a statement elsewhere that reads activity_main holds the
   * number 0x7f0c0021 itself, not a reference to this field. If this value is edited and its
   * readers are not rebuilt, they keep using 0x7f0c0021.
   */
  public static final int activity_main = 0x7f0c0021;

  public static final int activity_permission_list = 0x7f0c0022;

  public static final int activity_share = 0x7f0c0023;

  public static final int activity_splash_hw = 0x7f0c0024;

  public static final int activity_splash_jrtt = 0x7f0c0025;

  public static final int activity_splash_ks = 0x7f0c0026;

  public static final int activity_splash_tencent = 0x7f0c0027;

  public static final int archive_fragment_compress = 0x7f0c0028;

  public static final int archive_fragment_uncompress_c = 0x7f0c0029;

  public static final int calculator_fragment_calculator_c = 0x7f0c002a;

  public static final int calendar_fragment_calendar_calendar = 0x7f0c002b;

  public static final int calendar_fragment_calendar_weather_item = 0x7f0c002c;

  public static final int cashbook_fragment_cashbook = 0x7f0c002d;

  /**
   * These fields are compile-time constants, so they can serve as case labels in a switch on an
   * int ID. Case labels must differ, and that holds here because the values strictly rise, so no
   * two fields in the class share one.
   */
  public static final int custom_dialog = 0x7f0c002e;

  public static final int cv_layout_calendar_view = 0x7f0c002f;

  public static final int cv_week_bar = 0x7f0c0030;

  public static final int cxdriving_activitry_play = 0x7f0c0031;

  public static final int cxdriving_activity_test_info = 0x7f0c0032;

  public static final int cxdriving_dialog_general = 0x7f0c0033;

  public static final int cxdriving_dialog_more = 0x7f0c0034;

  public static final int cxdriving_dialog_pause = 0x7f0c0035;

  public static final int cxdriving_dialog_progress = 0x7f0c0036;

  public static final int cxdriving_dialog_result = 0x7f0c0037;

  public static final int cxdriving_diving_tab_item = 0x7f0c0038;

  public static final int cxdriving_fragment_test = 0x7f0c0039;

  public static final int cxdriving_fragment_test_info = 0x7f0c003a;

  public static final int cxdriving_item_content_tab_layout = 0x7f0c003b;

  public static final int cxdriving_item_more = 0x7f0c003c;

  public static final int cxdriving_tab_text_item = 0x7f0c003d;

  /**
   * Entry 0x003e, 62 in decimal. The design_ names take the unbroken run from 0x003e to 0x004c,
   * and the dialog_ names begin at 0x004d.
   */
  public static final int design_bottom_navigation_item = 0x7f0c003e;

  public static final int design_bottom_sheet_dialog = 0x7f0c003f;

  public static final int design_layout_snackbar = 0x7f0c0040;

  public static final int design_layout_snackbar_include = 0x7f0c0041;

  public static final int design_layout_tab_icon = 0x7f0c0042;

  public static final int design_layout_tab_text = 0x7f0c0043;

  public static final int design_menu_item_action_area = 0x7f0c0044;

  public static final int design_navigation_item = 0x7f0c0045;

  public static final int design_navigation_item_header = 0x7f0c0046;

  public static final int design_navigation_item_separator = 0x7f0c0047;

  public static final int design_navigation_item_subheader = 0x7f0c0048;

  public static final int design_navigation_menu = 0x7f0c0049;

  public static final int design_navigation_menu_item = 0x7f0c004a;

  public static final int design_text_input_end_icon = 0x7f0c004b;

  public static final int design_text_input_start_icon = 0x7f0c004c;

  public static final int dialog_agreement = 0x7f0c004d;

  public static final int dialog_exit = 0x7f0c004e;

  public static final int dialog_permission = 0x7f0c004f;

  /**
   * Entry 0x0050 lands between dialog_permission at 0x004f and dialog_permission2 at 0x0051,
   * because the list runs in character order, where "10" sorts before "2". The digit in a name
   * therefore does not predict its ID, and dialog_permission9, at 0x0058, is the highest of the
   * group.
   */
  public static final int dialog_permission10 = 0x7f0c0050;

  public static final int dialog_permission2 = 0x7f0c0051;

  public static final int dialog_permission3 = 0x7f0c0052;

  public static final int dialog_permission4 = 0x7f0c0053;

  public static final int dialog_permission5 = 0x7f0c0054;

  public static final int dialog_permission6 = 0x7f0c0055;

  public static final int dialog_permission7 = 0x7f0c0056;

  public static final int dialog_permission8 = 0x7f0c0057;

  public static final int dialog_permission9 = 0x7f0c0058;

  public static final int dlg_dislike_custom = 0x7f0c0059;

  public static final int download_confirm_dialog = 0x7f0c005a;

  public static final int driving_fragment_content_test_c = 0x7f0c005b;

  public static final int empty_view = 0x7f0c005c;

  public static final int express_check_fragment_express_check_c = 0x7f0c005d;

  public static final int fragment_collection = 0x7f0c005e;

  public static final int fragment_custom_ui_beauty_camera = 0x7f0c005f;

  public static final int fragment_custom_ui_drink_card = 0x7f0c0060;

  public static final int fragment_custom_ui_memory_day = 0x7f0c0061;

  public static final int fragment_custom_ui_schedule = 0x7f0c0062;

  public static final int fragment_custom_ui_screen_record = 0x7f0c0063;

  public static final int fragment_custom_ui_video = 0x7f0c0064;

  public static final int fragment_custom_ui_video_edit = 0x7f0c0065;

  public static final int fragment_custom_ui_wallpaper = 0x7f0c0066;

  public static final int fragment_recipe = 0x7f0c0067;

  public static final int fragment_setting = 0x7f0c0068;

  public static final int fragment_voice_changer = 0x7f0c0069;

  public static final int gj_activity_confirm_pwd = 0x7f0c006a;

  public static final int gj_activity_pwd = 0x7f0c006b;

  public static final int gj_layout_main_title_bar = 0x7f0c006c;

  public static final int gj_layout_tp_title_bar = 0x7f0c006d;

  public static final int idphoto_fragment_idphoto = 0x7f0c006e;

  /**
   * Each dark and light variant has its own ID, adjacent but distinct: top_dark is 0x7f0c0073 and
   * top_light is 0x7f0c0074. Selecting a variant means reading a different field, not offsetting
   * one ID.
   */
  public static final int item_dialogx_ios_bottom_menu_bottom_dark = 0x7f0c006f;

  public static final int item_dialogx_ios_bottom_menu_bottom_light = 0x7f0c0070;

  public static final int item_dialogx_ios_bottom_menu_center_dark = 0x7f0c0071;

  public static final int item_dialogx_ios_bottom_menu_center_light = 0x7f0c0072;

  public static final int item_dialogx_ios_bottom_menu_top_dark = 0x7f0c0073;

  public static final int item_dialogx_ios_bottom_menu_top_light = 0x7f0c0074;

  public static final int item_dialogx_ios_popmenu_dark = 0x7f0c0075;

  public static final int item_dialogx_ios_popmenu_light = 0x7f0c0076;

  public static final int item_dialogx_material_bottom_menu_normal_text = 0x7f0c0077;

  public static final int item_dialogx_material_context_menu_normal_text = 0x7f0c0078;

  public static final int item_permission_list = 0x7f0c0079;

  /**
   * The layout_dialogx_ names fill the unbroken run from 0x007a to 0x0093. Where a name has a
   * _dark twin, the twin sits one entry later, as bottom_ios at 0x007a and bottom_ios_dark at
   * 0x007b show.
   */
  public static final int layout_dialogx_bottom_ios = 0x7f0c007a;

  public static final int layout_dialogx_bottom_ios_dark = 0x7f0c007b;

  public static final int layout_dialogx_bottom_material = 0x7f0c007c;

  public static final int layout_dialogx_bottom_material_dark = 0x7f0c007d;

  public static final int layout_dialogx_custom = 0x7f0c007e;

  public static final int layout_dialogx_empty = 0x7f0c007f;

  public static final int layout_dialogx_fullscreen = 0x7f0c0080;

  public static final int layout_dialogx_fullscreen_dark = 0x7f0c0081;

  public static final int layout_dialogx_ios = 0x7f0c0082;

  public static final int layout_dialogx_ios_dark = 0x7f0c0083;

  public static final int layout_dialogx_material = 0x7f0c0084;

  public static final int layout_dialogx_material_dark = 0x7f0c0085;

  public static final int layout_dialogx_popmenu_ios = 0x7f0c0086;

  public static final int layout_dialogx_popmenu_ios_dark = 0x7f0c0087;

  public static final int layout_dialogx_popmenu_material = 0x7f0c0088;

  public static final int layout_dialogx_popmenu_material_dark = 0x7f0c0089;

  public static final int layout_dialogx_popnotification_ios = 0x7f0c008a;

  public static final int layout_dialogx_popnotification_ios_dark = 0x7f0c008b;

  public static final int layout_dialogx_popnotification_material = 0x7f0c008c;

  public static final int layout_dialogx_popnotification_material_dark = 0x7f0c008d;

  public static final int layout_dialogx_poptip_ios = 0x7f0c008e;

  public static final int layout_dialogx_poptip_ios_dark = 0x7f0c008f;

  public static final int layout_dialogx_poptip_material = 0x7f0c0090;

  public static final int layout_dialogx_poptip_material_dark = 0x7f0c0091;

  public static final int layout_dialogx_wait = 0x7f0c0092;

  public static final int layout_dialogx_wait_ios = 0x7f0c0093;

  public static final int live_init_progress_dialog = 0x7f0c0094;

  public static final int lose_weight_fragment_lose_weight_vip_c = 0x7f0c0095;

  /**
   * The low 16 bits 0x0096 equal 9 × 16 + 6 = 150, so m3_alert_dialog is entry 150 in decimal.
   */
  public static final int m3_alert_dialog = 0x7f0c0096;

  public static final int m3_alert_dialog_actions = 0x7f0c0097;

  public static final int m3_alert_dialog_title = 0x7f0c0098;

  public static final int m3_auto_complete_simple_item = 0x7f0c0099;

  public static final int main_table_main = 0x7f0c009a;

  public static final int material_chip_input_combo = 0x7f0c009b;

  public static final int material_clock_display = 0x7f0c009c;

  public static final int material_clock_display_divider = 0x7f0c009d;

  public static final int material_clock_period_toggle = 0x7f0c009e;

  public static final int material_clock_period_toggle_land = 0x7f0c009f;

  public static final int material_clockface_textview = 0x7f0c00a0;

  public static final int material_clockface_view = 0x7f0c00a1;

  public static final int material_radial_view_group = 0x7f0c00a2;

  public static final int material_textinput_timepicker = 0x7f0c00a3;

  public static final int material_time_chip = 0x7f0c00a4;

  public static final int material_time_input = 0x7f0c00a5;

  public static final int material_timepicker = 0x7f0c00a6;

  public static final int material_timepicker_dialog = 0x7f0c00a7;

  public static final int material_timepicker_textinput_display = 0x7f0c00a8;

  public static final int menstrualhousekeeper_fragment_mhk_home = 0x7f0c00a9;

  public static final int menstrualhousekeeper_fragment_mhk_statistics = 0x7f0c00aa;

  /**
   * The numbering skips here: menstrualhousekeeper_fragment_mhk_statistics holds 0x7f0c00aa and
   * this field holds 0x7f0c00ac, so no field in this class has 0x7f0c00ab. An ID worked out by
   * adding one to a neighbour can therefore match no field of this class.
   */
  public static final int mtrl_alert_dialog = 0x7f0c00ac;

  public static final int mtrl_alert_dialog_actions = 0x7f0c00ad;

  public static final int mtrl_alert_dialog_title = 0x7f0c00ae;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c00af;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c00b0;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c00b1;

  public static final int mtrl_auto_complete_simple_item = 0x7f0c00b2;

  public static final int mtrl_calendar_day = 0x7f0c00b3;

  public static final int mtrl_calendar_day_of_week = 0x7f0c00b4;

  public static final int mtrl_calendar_days_of_week = 0x7f0c00b5;

  public static final int mtrl_calendar_horizontal = 0x7f0c00b6;

  public static final int mtrl_calendar_month = 0x7f0c00b7;

  public static final int mtrl_calendar_month_labeled = 0x7f0c00b8;

  public static final int mtrl_calendar_month_navigation = 0x7f0c00b9;

  public static final int mtrl_calendar_months = 0x7f0c00ba;

  public static final int mtrl_calendar_vertical = 0x7f0c00bb;

  public static final int mtrl_calendar_year = 0x7f0c00bc;

  public static final int mtrl_layout_snackbar = 0x7f0c00bd;

  public static final int mtrl_layout_snackbar_include = 0x7f0c00be;

  public static final int mtrl_navigation_rail_item = 0x7f0c00bf;

  public static final int mtrl_picker_actions = 0x7f0c00c0;

  public static final int mtrl_picker_dialog = 0x7f0c00c1;

  public static final int mtrl_picker_fullscreen = 0x7f0c00c2;

  public static final int mtrl_picker_header_dialog = 0x7f0c00c3;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c00c4;

  public static final int mtrl_picker_header_selection_text = 0x7f0c00c5;

  public static final int mtrl_picker_header_title_text = 0x7f0c00c6;

  public static final int mtrl_picker_header_toggle = 0x7f0c00c7;

  public static final int mtrl_picker_text_input_date = 0x7f0c00c8;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c00c9;

  /**
   * Entry 0x00ca is 12 × 16 + 10 = 202 in decimal. The count continues without a break from
   * mtrl_picker_text_input_date_range at 0x00c9.
   */
  public static final int notification_action = 0x7f0c00ca;

  public static final int notification_action_tombstone = 0x7f0c00cb;

  public static final int notification_media_action = 0x7f0c00cc;

  public static final int notification_media_cancel_action = 0x7f0c00cd;

  public static final int notification_template_big_media = 0x7f0c00ce;

  public static final int notification_template_big_media_custom = 0x7f0c00cf;

  public static final int notification_template_big_media_narrow = 0x7f0c00d0;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c00d1;

  public static final int notification_template_custom_big = 0x7f0c00d2;

  public static final int notification_template_icon_group = 0x7f0c00d3;

  public static final int notification_template_lines_media = 0x7f0c00d4;

  public static final int notification_template_media = 0x7f0c00d5;

  public static final int notification_template_media_custom = 0x7f0c00d6;

  public static final int notification_template_part_chronometer = 0x7f0c00d7;

  public static final int notification_template_part_time = 0x7f0c00d8;

  /**
   * Entry 0x00d9 follows the notification_ block, which ends at notification_template_part_time
   * with 0x00d8.
   */
  public static final int phone_clean_fragment_phone_clean_c = 0x7f0c00d9;

  public static final int remote_fragment_remote = 0x7f0c00da;

  public static final int remote_fragment_remote_c = 0x7f0c00db;

  public static final int scanning_fragment_scanning = 0x7f0c00dc;

  public static final int select_dialog_item_material = 0x7f0c00dd;

  public static final int select_dialog_multichoice_material = 0x7f0c00de;

  public static final int select_dialog_singlechoice_material = 0x7f0c00df;

  public static final int srl_classics_footer = 0x7f0c00e0;

  public static final int srl_classics_header = 0x7f0c00e1;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c00e2;

  public static final int test_action_chip = 0x7f0c00e3;

  /**
   * The test_ names occupy 0x00e3 to 0x00ed without a skip.
   */
  public static final int test_chip_zero_corner_radius = 0x7f0c00e4;

  public static final int test_design_checkbox = 0x7f0c00e5;

  public static final int test_design_radiobutton = 0x7f0c00e6;

  public static final int test_exposed_dropdown_menu = 0x7f0c00e7;

  public static final int test_navigation_bar_item_layout = 0x7f0c00e8;

  public static final int test_reflow_chipgroup = 0x7f0c00e9;

  public static final int test_toolbar = 0x7f0c00ea;

  public static final int test_toolbar_custom_background = 0x7f0c00eb;

  public static final int test_toolbar_elevation = 0x7f0c00ec;

  public static final int test_toolbar_surface = 0x7f0c00ed;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c00ee;

  public static final int text_view_with_line_height_from_layout = 0x7f0c00ef;

  public static final int text_view_with_line_height_from_style = 0x7f0c00f0;

  public static final int text_view_with_theme_line_height = 0x7f0c00f1;

  public static final int text_view_without_line_height = 0x7f0c00f2;

  /**
   * A wider skip: text_view_without_line_height ends at 0x7f0c00f2 and this field starts at
   * 0x7f0c00f5. No field here uses 0x7f0c00f3 or 0x7f0c00f4, so these neighbours differ by three
   * instead of one.
   */
  public static final int ucrop_activity_photobox = 0x7f0c00f5;

  public static final int ucrop_aspect_ratio = 0x7f0c00f6;

  public static final int ucrop_controls = 0x7f0c00f7;

  public static final int ucrop_fragment_photobox = 0x7f0c00f8;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c00f9;

  public static final int ucrop_layout_scale_wheel = 0x7f0c00fa;

  public static final int ucrop_view = 0x7f0c00fb;

  /**
   * Entry 0x00fc is 15 × 16 + 12 = 252 in decimal, three below the first zy_ value, 0x00ff.
   */
  public static final int utils_toast_view = 0x7f0c00fc;

  public static final int weather_forecast_fragment_weather_c = 0x7f0c00fd;

  public static final int xbanner_item_image = 0x7f0c00fe;

  /**
   * The zy_ names fill the top of the range, from 0x00ff to the last field. Every skip after
   * 0x00f5, marked below, falls inside this block.
   */
  public static final int zy_activity_agreement = 0x7f0c00ff;

  public static final int zy_activity_agreement_2 = 0x7f0c0100;

  public static final int zy_activity_agreement_container = 0x7f0c0101;

  public static final int zy_activity_base_mode = 0x7f0c0102;

  public static final int zy_activity_developer = 0x7f0c0103;

  public static final int zy_activity_fake_lscr_ad = 0x7f0c0104;

  /**
   * A skip of one: zy_activity_fake_lscr_ad is 0x7f0c0104 and this field is 0x7f0c0106, so no
   * field of the class has 0x7f0c0105.
   */
  public static final int zy_activity_login = 0x7f0c0106;

  public static final int zy_activity_per_manage = 0x7f0c0107;

  public static final int zy_activity_per_manage_2 = 0x7f0c0108;

  public static final int zy_activity_personal_information = 0x7f0c0109;

  public static final int zy_activity_personal_information_info = 0x7f0c010a;

  public static final int zy_activity_reader = 0x7f0c010b;

  public static final int zy_ad_container = 0x7f0c010c;

  /**
   * Another single skip, from 0x7f0c010c to 0x7f0c010e; no field here holds 0x7f0c010d.
   */
  public static final int zy_dialog_agreement = 0x7f0c010e;

  public static final int zy_dialog_cname = 0x7f0c010f;

  public static final int zy_dialog_feedback = 0x7f0c0110;

  public static final int zy_dialog_history = 0x7f0c0111;

  /**
   * Steps from 0x7f0c0111 to 0x7f0c0113, so 0x7f0c0112 is not a value of this class.
   */
  public static final int zy_dialog_login_modify = 0x7f0c0113;

  public static final int zy_dialog_wait = 0x7f0c0114;

  public static final int zy_hw_native_ad_with_app_download_btn_template = 0x7f0c0115;

  public static final int zy_hw_native_common_medium_template = 0x7f0c0116;

  public static final int zy_hw_native_image_only_template = 0x7f0c0117;

  public static final int zy_hw_native_small_image_template = 0x7f0c0118;

  public static final int zy_hw_native_three_images_template = 0x7f0c0119;

  public static final int zy_item_ad_base = 0x7f0c011a;

  public static final int zy_item_cname = 0x7f0c011b;

  public static final int zy_item_history = 0x7f0c011c;

  /**
   * Steps from 0x7f0c011c to 0x7f0c011e; no field has 0x7f0c011d.
   */
  public static final int zy_item_per_manage_list = 0x7f0c011e;

  public static final int zy_item_per_manage_list_checkbox = 0x7f0c011f;

  public static final int zy_item_per_manage_list_image = 0x7f0c0120;

  public static final int zy_item_per_manage_list_switch = 0x7f0c0121;

  public static final int zy_item_permission_list = 0x7f0c0122;

  public static final int zy_item_permission_list_switch = 0x7f0c0123;

  public static final int zy_item_personal_information_list = 0x7f0c0124;

  public static final int zy_item_personal_information_list_sub = 0x7f0c0125;

  public static final int zy_permission_again_del_dialog = 0x7f0c0126;

  public static final int zy_permission_description_popup = 0x7f0c0127;

  public static final int zy_permission_dialog = 0x7f0c0128;

  public static final int zy_pm_beian_dialog = 0x7f0c0129;

  /**
   * Steps from 0x7f0c0129 to 0x7f0c012b; no field here holds 0x7f0c012a.
   */
  public static final int zy_pm_logout_dialog = 0x7f0c012b;

  /**
   * The widest jump in the class, from 0x7f0c012b straight to 0x7f0c0130. The four values
   * 0x7f0c012c through 0x7f0c012f have no field.
   */
  public static final int zy_view_fake_ad = 0x7f0c0130;

  /**
   * The highest value in the class. Its low 16 bits 0x0131 are entry 1 × 256 + 3 × 16 + 1 = 305,
   * so entries here span 0 to 305. Because of the skips above, the class has fewer than 306
   * fields.
   */
  public static final int zy_view_title_bar = 0x7f0c0131;
}
