/*
 * Maps drawable resource names to int ids, so code can name a drawable through a checked Java
 * field instead of looking it up by string. There are 392 fields, each a public static final int.
 * Because of that, javac copies the value into every class that reads it, and already-compiled
 * callers keep the old value until they are recompiled. The values run from 0x7f0809d4 to
 * 0x7f080b5b and rise by exactly one per field, in the sorted order of the names. There is no
 * method or changing state here: a caller hands one of these ids to a platform call such as
 * Resources.getDrawable or ImageView.setImageResource, which finds the drawable in the packaged
 * resource table.
 */
package com.zy.app.devappcollection;

// Constant ids for the ve_, video_, w_, weather_ and zy_ drawable resources.
public final class R$drawable {

    /**
     * The id follows the Android resource layout 0xPPTTEEEE. For 0x7f0809d4 the package byte is
     * 0x7f, the type byte is 0x08 (shared by every field here), and the entry index is 0x09d4,
     * which is 2516. Run-time lookups compare the whole int, so each value must match the packaged
     * table exactly; a hand-edited value would load another image or throw
     * Resources.NotFoundException.
     */
    public static final int ve_ic_enter = 0x7f0809d4;
    public static final int ve_ic_i_see = 0x7f0809d5;
    public static final int ve_ic_import = 0x7f0809d6;
    public static final int ve_ic_joint = 0x7f0809d7;
    public static final int ve_ic_library = 0x7f0809d8;
    public static final int ve_ic_look = 0x7f0809d9;
    public static final int ve_ic_main_title = 0x7f0809da;
    public static final int ve_ic_make_change_speed = 0x7f0809db;
    public static final int ve_ic_make_crop = 0x7f0809dc;
    public static final int ve_ic_make_joint = 0x7f0809dd;

    /**
     * Blank lines between fields mean nothing. ve_ic_make_joint is 0x7f0809dd and
     * ve_ic_make_rotate is 0x7f0809de, so the ids run on unbroken across the gap, and a field
     * slipped in by hand would need every later id shifted to keep one id per name.
     */
    public static final int ve_ic_make_rotate = 0x7f0809de;
    public static final int ve_ic_make_upend = 0x7f0809df;
    public static final int ve_ic_rotate = 0x7f0809e0;
    public static final int ve_ic_save = 0x7f0809e1;

    public static final int ve_ic_save_drafts = 0x7f0809e2;
    public static final int ve_ic_save_library = 0x7f0809e3;
    public static final int ve_ic_start_compress = 0x7f0809e4;
    public static final int ve_ic_take_photo = 0x7f0809e5;
    public static final int ve_ic_title_btn = 0x7f0809e6;

    public static final int ve_ic_upend = 0x7f0809e7;
    public static final int ve_ic_video_edit = 0x7f0809e8;
    public static final int ve_ic_video_edit_default = 0x7f0809e9;
    public static final int ve_ic_video_make = 0x7f0809ea;
    public static final int ve_ic_works_checked = 0x7f0809eb;


    /**
     * Paired names such as ve_ic_works_checked (0x7f0809eb) and ve_ic_works_default (0x7f0809ec)
     * are two unrelated ints. Nothing here ties them together, so code that switches an image
     * between the two states must hold and pass each id itself.
     */
    public static final int ve_ic_works_default = 0x7f0809ec;

    /**
     * Every ve_icon_ name sorts after every ve_ic_ name because the underscore (0x5F) is below the
     * letter o (0x6F). That gives ve_icon_close the next id, 0x7f0809ed, right after
     * ve_ic_works_default.
     */
    public static final int ve_icon_close = 0x7f0809ed;
    public static final int ve_icon_delete = 0x7f0809ee;
    public static final int ve_icon_edit = 0x7f0809ef;
    public static final int ve_icon_fast_down = 0x7f0809f0;
    public static final int ve_icon_fast_up = 0x7f0809f1;
    public static final int ve_icon_pitchon = 0x7f0809f2;
    public static final int ve_icon_play = 0x7f0809f3;
    public static final int ve_icon_remove = 0x7f0809f4;
    public static final int ve_icon_share = 0x7f0809f5;
    public static final int ve_icon_stop = 0x7f0809f6;
    public static final int ve_icon_yuan = 0x7f0809f7;
    public static final int ve_iv_edit = 0x7f0809f8;
    public static final int ve_iv_null = 0x7f0809f9;


    /**
     * ve_video_frame_thumb, at 0x7f0809fa, is the last ve_ entry. The next id, 0x7f0809fb, goes to
     * the first video_ name, since "ve" sorts before "vi".
     */
    public static final int ve_video_frame_thumb = 0x7f0809fa;
    public static final int video_album_bg_dialog_general = 0x7f0809fb;
    public static final int video_album_ic_album_add = 0x7f0809fc;
    public static final int video_album_ic_choose = 0x7f0809fd;
    public static final int video_album_ic_choose_default = 0x7f0809fe;
    public static final int video_album_ic_cover_picture = 0x7f0809ff;
    /**
     * Here the entry index carries from 0x09ff to 0x0a00, that is from 2559 to 2560 in decimal.
     * Only the low 16 bits change, so the package byte 0x7f and the type byte 0x08 stay the same
     * across the carry.
     */
    public static final int video_album_ic_delete = 0x7f080a00;
    public static final int video_album_ic_delete_default = 0x7f080a01;
    public static final int video_album_ic_empty_show = 0x7f080a02;
    public static final int video_album_ic_export = 0x7f080a03;
    public static final int video_album_ic_export_default = 0x7f080a04;
    public static final int video_album_ic_move = 0x7f080a05;
    public static final int video_album_ic_move_default = 0x7f080a06;
    public static final int video_album_ic_no = 0x7f080a07;
    public static final int video_album_ic_yes = 0x7f080a08;
    /**
     * video_bg, at 0x7f080a09, comes before every video_bg_ name because a name that is a prefix
     * of a longer one sorts first. The video_bg_ names that follow span 0x0a0a to 0x0a2e, which is
     * 0x24 + 1 = 37 ids.
     */
    public static final int video_bg = 0x7f080a09;
    public static final int video_bg_about_tools = 0x7f080a0a;
    public static final int video_bg_about_top = 0x7f080a0b;
    public static final int video_bg_add_folder = 0x7f080a0c;
    public static final int video_bg_add_folder_tools = 0x7f080a0d;
    public static final int video_bg_choose_picture = 0x7f080a0e;
    public static final int video_bg_choose_video = 0x7f080a0f;
    public static final int video_bg_compress = 0x7f080a10;
    public static final int video_bg_connect_else = 0x7f080a11;
    public static final int video_bg_dialog = 0x7f080a12;
    public static final int video_bg_dialog_change_pwd = 0x7f080a13;
    public static final int video_bg_dialog_connect_fail = 0x7f080a14;
    public static final int video_bg_dialog_connect_success = 0x7f080a15;
    public static final int video_bg_dialog_general = 0x7f080a16;
    public static final int video_bg_dialog_input_pwd = 0x7f080a17;
    public static final int video_bg_dialog_rename = 0x7f080a18;
    public static final int video_bg_dialog_rotate = 0x7f080a19;
    public static final int video_bg_dialog_speed = 0x7f080a1a;
    public static final int video_bg_dialog_white = 0x7f080a1b;
    public static final int video_bg_folder_details = 0x7f080a1c;
    public static final int video_bg_folder_item = 0x7f080a1d;
    public static final int video_bg_folder_tools = 0x7f080a1e;
    public static final int video_bg_instructions = 0x7f080a1f;
    public static final int video_bg_item_device = 0x7f080a20;
    public static final int video_bg_item_video = 0x7f080a21;
    public static final int video_bg_local_video_top = 0x7f080a22;
    public static final int video_bg_online_video_input = 0x7f080a23;
    public static final int video_bg_online_video_top = 0x7f080a24;
    public static final int video_bg_private_video_top = 0x7f080a25;
    public static final int video_bg_pwd = 0x7f080a26;
    public static final int video_bg_shadow = 0x7f080a27;
    public static final int video_bg_video_bianshen = 0x7f080a28;
    public static final int video_bg_video_clip = 0x7f080a29;
    public static final int video_bg_video_compress = 0x7f080a2a;
    public static final int video_bg_video_library = 0x7f080a2b;
    public static final int video_bg_video_make = 0x7f080a2c;
    public static final int video_bg_video_play = 0x7f080a2d;
    public static final int video_bg_video_show = 0x7f080a2e;
    public static final int video_bt_local_video = 0x7f080a2f;
    public static final int video_bt_online_video = 0x7f080a30;
    public static final int video_bt_private_album = 0x7f080a31;
    public static final int video_bt_private_video = 0x7f080a32;
    public static final int video_bt_setting = 0x7f080a33;
    public static final int video_double_bar_left = 0x7f080a34;
    public static final int video_double_bar_right = 0x7f080a35;
    /**
     * The seven video_gj_camera_ ids, 0x0a36 to 0x0a3c, are consecutive only because no other name
     * sorts between them. Code that reached one by adding an offset to another would break as soon
     * as such a name appeared, so each drawable should be read through its own field.
     */
    public static final int video_gj_camera_back = 0x7f080a36;
    public static final int video_gj_camera_cancel = 0x7f080a37;
    public static final int video_gj_camera_capture_start = 0x7f080a38;
    public static final int video_gj_camera_capture_stop = 0x7f080a39;
    public static final int video_gj_camera_picture = 0x7f080a3a;
    public static final int video_gj_camera_save = 0x7f080a3b;
    public static final int video_gj_camera_switch = 0x7f080a3c;
    /**
     * The ids follow name order with no gaps. A rebuild that adds a drawable whose name sorts
     * earlier can therefore move video_ic_add_folder and every later id up by one. A number stored
     * in preferences or a file and read back after that change would then resolve to a different
     * drawable.
     */
    public static final int video_ic_add_folder = 0x7f080a3d;
    public static final int video_ic_back_home = 0x7f080a3e;
    public static final int video_ic_back_white = 0x7f080a3f;
    public static final int video_ic_batch_compress = 0x7f080a40;
    public static final int video_ic_btn_big = 0x7f080a41;
    public static final int video_ic_cancel = 0x7f080a42;
    public static final int video_ic_cancel_compress = 0x7f080a43;
    public static final int video_ic_cancel_import = 0x7f080a44;
    public static final int video_ic_cancel_projection = 0x7f080a45;
    public static final int video_ic_cancel_projection2 = 0x7f080a46;
    public static final int video_ic_change_pwd = 0x7f080a47;
    public static final int video_ic_change_pwd_cancel = 0x7f080a48;
    public static final int video_ic_change_pwd_confirm = 0x7f080a49;
    public static final int video_ic_change_speed = 0x7f080a4a;
    public static final int video_ic_choose = 0x7f080a4b;
    public static final int video_ic_choose_default = 0x7f080a4c;
    /**
     * video_ic_choose_default2 sorts after video_ic_choose_default because the shorter name is its
     * prefix. That gives 0x7f080a4d, one above 0x7f080a4c.
     */
    public static final int video_ic_choose_default2 = 0x7f080a4d;
    public static final int video_ic_close = 0x7f080a4e;
    public static final int video_ic_compress = 0x7f080a4f;
    public static final int video_ic_confirm = 0x7f080a50;
    public static final int video_ic_connect_else = 0x7f080a51;
    public static final int video_ic_connecting = 0x7f080a52;
    public static final int video_ic_crop = 0x7f080a53;
    public static final int video_ic_default_cover = 0x7f080a54;
    public static final int video_ic_default_cover2 = 0x7f080a55;
    public static final int video_ic_delete = 0x7f080a56;
    public static final int video_ic_delete_folder = 0x7f080a57;
    public static final int video_ic_device_connect = 0x7f080a58;
    public static final int video_ic_download_link = 0x7f080a59;
    public static final int video_ic_empty_show = 0x7f080a5a;
    public static final int video_ic_enter = 0x7f080a5b;
    public static final int video_ic_folder_choose = 0x7f080a5c;
    public static final int video_ic_folder_choose_default = 0x7f080a5d;
    public static final int video_ic_hint = 0x7f080a5e;
    public static final int video_ic_i_see = 0x7f080a5f;
    public static final int video_ic_import = 0x7f080a60;
    public static final int video_ic_import_video = 0x7f080a61;
    public static final int video_ic_instructions = 0x7f080a62;
    public static final int video_ic_instructions_line = 0x7f080a63;
    public static final int video_ic_joint = 0x7f080a64;
    public static final int video_ic_library = 0x7f080a65;

    public static final int video_ic_look = 0x7f080a66;
    public static final int video_ic_main_title = 0x7f080a67;
    /**
     * The video_ic_make_ names repeat the ve_ic_make_ set under another prefix, but each is a
     * separate entry with its own id. For example, video_ic_make_crop is 0x7f080a69 while
     * ve_ic_make_crop is 0x7f0809dc, so one cannot stand in for the other.
     */
    public static final int video_ic_make_change_speed = 0x7f080a68;
    public static final int video_ic_make_crop = 0x7f080a69;
    public static final int video_ic_make_joint = 0x7f080a6a;
    public static final int video_ic_make_rotate = 0x7f080a6b;
    public static final int video_ic_make_upend = 0x7f080a6c;
    public static final int video_ic_more = 0x7f080a6d;
    public static final int video_ic_no_device = 0x7f080a6e;
    public static final int video_ic_num_delete = 0x7f080a6f;
    public static final int video_ic_play = 0x7f080a70;
    public static final int video_ic_privacy = 0x7f080a71;
    public static final int video_ic_projection = 0x7f080a72;
    public static final int video_ic_projection_screen = 0x7f080a73;
    public static final int video_ic_pwd_mistake = 0x7f080a74;
    public static final int video_ic_refresh = 0x7f080a75;
    public static final int video_ic_rename = 0x7f080a76;
    public static final int video_ic_rename_folder = 0x7f080a77;
    public static final int video_ic_rotate = 0x7f080a78;
    public static final int video_ic_save = 0x7f080a79;
    public static final int video_ic_save_drafts = 0x7f080a7a;
    public static final int video_ic_save_library = 0x7f080a7b;
    public static final int video_ic_screen = 0x7f080a7c;
    public static final int video_ic_search_device = 0x7f080a7d;
    public static final int video_ic_search_device_hint = 0x7f080a7e;
    public static final int video_ic_set_cover = 0x7f080a7f;
    public static final int video_ic_set_cover2 = 0x7f080a80;
    public static final int video_ic_start_compress = 0x7f080a81;
    public static final int video_ic_start_import = 0x7f080a82;
    public static final int video_ic_switch = 0x7f080a83;
    public static final int video_ic_take_photo = 0x7f080a84;
    public static final int video_ic_title = 0x7f080a85;
    public static final int video_ic_title_btn = 0x7f080a86;

    public static final int video_ic_upend = 0x7f080a87;
    public static final int video_ic_video = 0x7f080a88;
    public static final int video_ic_video_default = 0x7f080a89;
    public static final int video_ic_video_delete = 0x7f080a8a;
    public static final int video_ic_video_error = 0x7f080a8b;
    public static final int video_ic_video_export = 0x7f080a8c;
    public static final int video_ic_video_make = 0x7f080a8d;
    public static final int video_ic_video_move = 0x7f080a8e;
    /**
     * Entry 0x0a8f is 2703, and 2703 - 2516 = 187. So video_ic_works_checked is the 188th constant
     * counting from ve_ic_enter, which matches its place in the field list once blank lines are
     * skipped.
     */
    public static final int video_ic_works_checked = 0x7f080a8f;
    public static final int video_ic_works_default = 0x7f080a90;
    public static final int video_icon_close = 0x7f080a91;
    public static final int video_icon_delete = 0x7f080a92;
    public static final int video_icon_edit = 0x7f080a93;
    public static final int video_icon_fast_down = 0x7f080a94;
    public static final int video_icon_fast_up = 0x7f080a95;
    public static final int video_icon_pitchon = 0x7f080a96;
    public static final int video_icon_play = 0x7f080a97;
    public static final int video_icon_remove = 0x7f080a98;
    public static final int video_icon_share = 0x7f080a99;
    public static final int video_icon_stop = 0x7f080a9a;
    public static final int video_icon_yuan = 0x7f080a9b;
    public static final int video_iv_edit = 0x7f080a9c;
    public static final int video_iv_null = 0x7f080a9d;


    /**
     * video_video_frame_thumb, at 0x7f080a9e, closes the video_ names. The id after it,
     * 0x7f080a9f, opens the w_ run.
     */
    public static final int video_video_frame_thumb = 0x7f080a9e;
    /**
     * w_ names sort before weather_ names because the underscore (0x5F) is below the letter e
     * (0x65). That puts w_bg_big at 0x7f080a9f and weather_forecast_air1 at 0x7f080acc, 0x2d or 45
     * ids later, one per w_ field.
     */
    public static final int w_bg_big = 0x7f080a9f;
    public static final int w_bg_cancel = 0x7f080aa0;
    public static final int w_bg_card = 0x7f080aa1;
    public static final int w_bg_choose_set_type = 0x7f080aa2;
    public static final int w_bg_confirm = 0x7f080aa3;
    public static final int w_bg_homepage_bottom = 0x7f080aa4;
    public static final int w_bg_set_paper = 0x7f080aa5;
    public static final int w_bg_set_success = 0x7f080aa6;
    public static final int w_bg_slide_prompt = 0x7f080aa7;
    public static final int w_bg_unlock_dialog = 0x7f080aa8;
    public static final int w_bg_wallpaper_setting = 0x7f080aa9;
    /**
     * The w_ic_ names are ordered purely by character codes, so they run from w_ic_animal at
     * 0x0aaa to w_ic_water at 0x0ac7. Grouping the names any other way in source would not change
     * which id each one gets.
     */
    public static final int w_ic_animal = 0x7f080aaa;
    public static final int w_ic_autumn = 0x7f080aab;
    public static final int w_ic_building = 0x7f080aac;
    public static final int w_ic_car = 0x7f080aad;
    public static final int w_ic_close = 0x7f080aae;
    public static final int w_ic_coffee = 0x7f080aaf;
    public static final int w_ic_flower = 0x7f080ab0;
    public static final int w_ic_girl = 0x7f080ab1;
    public static final int w_ic_gym = 0x7f080ab2;


    public static final int w_ic_icon_to_both = 0x7f080ab3;
    public static final int w_ic_left_slide = 0x7f080ab4;
    public static final int w_ic_loading = 0x7f080ab5;
    public static final int w_ic_loading2 = 0x7f080ab6;
    public static final int w_ic_more = 0x7f080ab7;
    public static final int w_ic_more2 = 0x7f080ab8;
    public static final int w_ic_night = 0x7f080ab9;
    public static final int w_ic_rain = 0x7f080aba;
    public static final int w_ic_right_slide = 0x7f080abb;
    public static final int w_ic_road = 0x7f080abc;
    public static final int w_ic_scroll_bar = 0x7f080abd;
    public static final int w_ic_scroll_bg = 0x7f080abe;
    public static final int w_ic_sea = 0x7f080abf;
    public static final int w_ic_sky = 0x7f080ac0;
    public static final int w_ic_summer = 0x7f080ac1;
    public static final int w_ic_tea = 0x7f080ac2;
    public static final int w_ic_to_desktop = 0x7f080ac3;
    public static final int w_ic_to_lock_screen = 0x7f080ac4;
    public static final int w_ic_wallpaper = 0x7f080ac5;
    public static final int w_ic_wallpaper_default = 0x7f080ac6;
    public static final int w_ic_water = 0x7f080ac7;
    /**
     * w_icon_back_white comes after all w_ic_ names, at 0x7f080ac8. This is the same
     * underscore-before-o rule that placed ve_icon_close after ve_ic_works_default.
     */
    public static final int w_icon_back_white = 0x7f080ac8;
    public static final int w_icon_lock = 0x7f080ac9;
    public static final int w_indicator_gray = 0x7f080aca;
    public static final int w_indicator_white = 0x7f080acb;
    /**
     * weather_forecast_air1 and weather_forecast_air2 come before weather_forecast_air_grade
     * because the digits 1 and 2 (0x31 and 0x32) sort below the underscore (0x5F). The same rule
     * puts weather_forecast_leizhenyu2binbao ahead of weather_forecast_leizhenyu_x.
     */
    public static final int weather_forecast_air1 = 0x7f080acc;
    public static final int weather_forecast_air2 = 0x7f080acd;
    public static final int weather_forecast_air_grade = 0x7f080ace;
    public static final int weather_forecast_air_shouye = 0x7f080acf;


    public static final int weather_forecast_air_title_bg1 = 0x7f080ad0;
    public static final int weather_forecast_air_title_bg2 = 0x7f080ad1;
    public static final int weather_forecast_air_title_bg3 = 0x7f080ad2;
    public static final int weather_forecast_air_xiayiye = 0x7f080ad3;
    public static final int weather_forecast_air_zhuru_bg = 0x7f080ad4;
    public static final int weather_forecast_back = 0x7f080ad5;
    public static final int weather_forecast_back_white = 0x7f080ad6;
    public static final int weather_forecast_baoxue = 0x7f080ad7;
    public static final int weather_forecast_baoyu = 0x7f080ad8;
    public static final int weather_forecast_calendar1 = 0x7f080ad9;
    public static final int weather_forecast_chexiao = 0x7f080ada;
    public static final int weather_forecast_chuanyi = 0x7f080adb;
    public static final int weather_forecast_city_tianjia = 0x7f080adc;
    public static final int weather_forecast_dabaoyu = 0x7f080add;
    public static final int weather_forecast_dafeng_bg = 0x7f080ade;
    public static final int weather_forecast_daxu_bg = 0x7f080adf;
    public static final int weather_forecast_daxue = 0x7f080ae0;
    public static final int weather_forecast_dayu = 0x7f080ae1;
    public static final int weather_forecast_dingwe1 = 0x7f080ae2;
    public static final int weather_forecast_dingwei_bg = 0x7f080ae3;
    public static final int weather_forecast_dingwei_remen = 0x7f080ae4;
    public static final int weather_forecast_dingwei_renmen_item = 0x7f080ae5;
    public static final int weather_forecast_dingwei_sousuo1 = 0x7f080ae6;
    public static final int weather_forecast_dingwei_sousuo2 = 0x7f080ae7;
    public static final int weather_forecast_dongyu = 0x7f080ae8;
    public static final int weather_forecast_duoyun = 0x7f080ae9;
    public static final int weather_forecast_duoyun_bg = 0x7f080aea;
    public static final int weather_forecast_duoyun_x = 0x7f080aeb;
    public static final int weather_forecast_feng = 0x7f080aec;
    public static final int weather_forecast_feng_bg = 0x7f080aed;
    public static final int weather_forecast_fenghan = 0x7f080aee;
    public static final int weather_forecast_fuchen = 0x7f080aef;

    public static final int weather_forecast_fuchen_bg = 0x7f080af0;
    public static final int weather_forecast_ganmao = 0x7f080af1;
    public static final int weather_forecast_im_querenfasong = 0x7f080af2;
    public static final int weather_forecast_im_querenshanchu = 0x7f080af3;
    public static final int weather_forecast_im_quxiao = 0x7f080af4;
    public static final int weather_forecast_im_wozhidaole = 0x7f080af5;
    public static final int weather_forecast_input_monitor = 0x7f080af6;
    public static final int weather_forecast_jiantou_x = 0x7f080af7;
    public static final int weather_forecast_jiantou_y = 0x7f080af8;
    public static final int weather_forecast_jinri1 = 0x7f080af9;
    public static final int weather_forecast_jinri2 = 0x7f080afa;
    public static final int weather_forecast_jufeng = 0x7f080afb;
    public static final int weather_forecast_leizhenyu2binbao = 0x7f080afc;
    public static final int weather_forecast_leizhenyu_x = 0x7f080afd;
    public static final int weather_forecast_lock15 = 0x7f080afe;
    public static final int weather_forecast_lockzhuri = 0x7f080aff;
    public static final int weather_forecast_longjuanfeng = 0x7f080b00;
    public static final int weather_forecast_lvyou = 0x7f080b01;
    public static final int weather_forecast_mai = 0x7f080b02;
    public static final int weather_forecast_no_unlock = 0x7f080b03;
    /**
     * weather_forecast_qing2duoyun_x (0x0b04) precedes weather_forecast_qing_bg (0x0b05) and
     * weather_forecast_qing_x (0x0b06). The digit 2 sorts below the underscore, and b sorts below
     * x.
     */
    public static final int weather_forecast_qing2duoyun_x = 0x7f080b04;
    public static final int weather_forecast_qing_bg = 0x7f080b05;
    public static final int weather_forecast_qing_x = 0x7f080b06;
    public static final int weather_forecast_querentuichu = 0x7f080b07;
    public static final int weather_forecast_quxiaotuichu = 0x7f080b08;

    /**
     * weather_forecast_ri is a prefix of the names after it, so ri, richu, right_arrows and riluo
     * take 0x0b09, 0x0b0a, 0x0b0b and 0x0b0c in that order. right_arrows lands between richu and
     * riluo because c < g < l.
     */
    public static final int weather_forecast_ri = 0x7f080b09;
    public static final int weather_forecast_richu = 0x7f080b0a;
    public static final int weather_forecast_right_arrows = 0x7f080b0b;
    public static final int weather_forecast_riluo = 0x7f080b0c;
    public static final int weather_forecast_rl_queding = 0x7f080b0d;
    public static final int weather_forecast_rl_quxiao = 0x7f080b0e;
    public static final int weather_forecast_setting = 0x7f080b0f;
    public static final int weather_forecast_shachenbao = 0x7f080b10;
    public static final int weather_forecast_tianjiachengshi = 0x7f080b11;
    public static final int weather_forecast_unlock_bottom = 0x7f080b12;
    public static final int weather_forecast_unlock_top = 0x7f080b13;
    /**
     * Each of weather_forecast_unlock_top, unlock_top_ad and unlock_top_ad_full extends the name
     * before it. They therefore take 0x0b13, 0x0b14 and 0x0b15 in that order.
     */
    public static final int weather_forecast_unlock_top_ad = 0x7f080b14;
    public static final int weather_forecast_unlock_top_ad_full = 0x7f080b15;
    public static final int weather_forecast_weather_future_bg = 0x7f080b16;
    public static final int weather_forecast_weather_live_handbook_bg = 0x7f080b17;
    public static final int weather_forecast_weather_sunrise_bg = 0x7f080b18;
    public static final int weather_forecast_weather_today_bg = 0x7f080b19;
    public static final int weather_forecast_weizhi = 0x7f080b1a;
    public static final int weather_forecast_wrw_cha = 0x7f080b1b;
    public static final int weather_forecast_wrw_liang = 0x7f080b1c;
    public static final int weather_forecast_wrw_you = 0x7f080b1d;
    public static final int weather_forecast_wu = 0x7f080b1e;
    public static final int weather_forecast_wumai_bg = 0x7f080b1f;
    public static final int weather_forecast_xia_lock15 = 0x7f080b20;
    public static final int weather_forecast_xia_lockzhuri = 0x7f080b21;
    public static final int weather_forecast_xiaoxue = 0x7f080b22;
    public static final int weather_forecast_xiaoxue_bg = 0x7f080b23;
    public static final int weather_forecast_xiaoyu = 0x7f080b24;
    public static final int weather_forecast_yes_unlock = 0x7f080b25;
    public static final int weather_forecast_yin = 0x7f080b26;
    public static final int weather_forecast_yin_bg = 0x7f080b27;
    public static final int weather_forecast_yu_bg = 0x7f080b28;
    public static final int weather_forecast_yujiaxue = 0x7f080b29;

    public static final int weather_forecast_yujing = 0x7f080b2a;
    public static final int weather_forecast_yundong = 0x7f080b2b;
    public static final int weather_forecast_yusan = 0x7f080b2c;
    public static final int weather_forecast_zhenxue = 0x7f080b2d;
    public static final int weather_forecast_zhenyu = 0x7f080b2e;
    public static final int weather_forecast_zhongxue = 0x7f080b2f;
    public static final int weather_forecast_zhongyu = 0x7f080b30;
    public static final int weather_forecast_zuidiwendu = 0x7f080b31;
    public static final int weather_forecast_zuigaiwendu = 0x7f080b32;
    public static final int weather_forecast_zuojinri = 0x7f080b33;
    public static final int weather_forecast_zuori1 = 0x7f080b34;
    /**
     * The weather run spans weather_forecast_air1 at 0x0acc to weather_forecast_zuori2 at 0x0b35.
     * That is 0x0b35 - 0x0acc + 1 = 106 ids, one for each weather_forecast_ field.
     */
    public static final int weather_forecast_zuori2 = 0x7f080b35;
    /**
     * The zy_ names take the last 38 ids, 0x7f080b36 through 0x7f080b5b, because z sorts after
     * every other leading letter in this class.
     */
    public static final int zy_ad_container_bg = 0x7f080b36;
    public static final int zy_ad_container_msg_bg = 0x7f080b37;
    public static final int zy_base_mode_ok = 0x7f080b38;
    public static final int zy_base_mode_skip_ok = 0x7f080b39;
    public static final int zy_cname_item_bg = 0x7f080b3a;
    public static final int zy_dialog_agreement_agree = 0x7f080b3b;
    public static final int zy_dialog_agreement_bg = 0x7f080b3c;
    public static final int zy_dialog_agreement_disagree = 0x7f080b3d;
    public static final int zy_feedback_dialog_bg = 0x7f080b3e;
    public static final int zy_history_dialog_bg = 0x7f080b3f;
    public static final int zy_history_item_bg = 0x7f080b40;
    public static final int zy_history_item_lock_bg = 0x7f080b41;
    /**
     * The three zy_hw_btn_default_ names ending in disabled, normal and pressed are three
     * independent ids, 0x0b42 to 0x0b44. Choosing one of them by state is up to whatever reads
     * them, not to anything here.
     */
    public static final int zy_hw_btn_default_disabled_emui = 0x7f080b42;
    public static final int zy_hw_btn_default_normal_emui = 0x7f080b43;
    public static final int zy_hw_btn_default_pressed_emui = 0x7f080b44;
    public static final int zy_hw_close = 0x7f080b45;
    public static final int zy_hw_emui_button_select = 0x7f080b46;
    public static final int zy_hw_native_button_rounded_corners_shape = 0x7f080b47;
    public static final int zy_hw_native_flag_rounded_corners_shape = 0x7f080b48;
    public static final int zy_ic_back_black = 0x7f080b49;
    public static final int zy_ic_clear_edit_text = 0x7f080b4a;
    public static final int zy_ic_export = 0x7f080b4b;
    /**
     * zy_login_auth (0x7f080b4c) and zy_login_auth_error (0x7f080b4d) are adjacent because the
     * suffixed name sorts right after its prefix.
     */
    public static final int zy_login_auth = 0x7f080b4c;
    public static final int zy_login_auth_error = 0x7f080b4d;
    public static final int zy_login_back = 0x7f080b4e;
    public static final int zy_login_bg = 0x7f080b4f;
    public static final int zy_login_input_bg = 0x7f080b50;
    public static final int zy_login_modify_bg = 0x7f080b51;
    public static final int zy_login_modify_close = 0x7f080b52;
    public static final int zy_login_modify_input_bg = 0x7f080b53;
    public static final int zy_login_modify_submit = 0x7f080b54;

    /**
     * zy_login_status_bar_bg (0x0b55) follows zy_login_modify_submit (0x0b54) despite the blank
     * line, and comes before zy_login_submit (0x0b56) because "st" sorts before "su".
     */
    public static final int zy_login_status_bar_bg = 0x7f080b55;
    public static final int zy_login_submit = 0x7f080b56;
    public static final int zy_sdk_ad_icon_bg = 0x7f080b57;
    public static final int zy_tx_close = 0x7f080b58;
    public static final int zy_view_fake_ad_bg = 0x7f080b59;
    public static final int zy_view_fake_ad_close = 0x7f080b5a;
    /**
     * zy_web_view_progress, 0x7f080b5b, is entry 2907 and the highest id here. 2907 - 2516 + 1 =
     * 392 matches the number of fields, so no id is skipped or used twice between the first
     * constant and the last.
     */
    public static final int zy_web_view_progress = 0x7f080b5b;
}
