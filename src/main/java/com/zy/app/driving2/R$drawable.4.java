/*
 * Holds int identifiers for drawable resources, one public static final field per name, so other
 * code can pass a name's number wherever a drawable id is expected without a run-time lookup.
 * There are two kinds of field. The 23 fields at the top have no value in their declarations and
 * are filled in by the static initializer at the end. All the rest are given literal values where
 * they are declared, which makes them compile-time constants that the Java compiler copies into
 * every class that reads them. There are no methods or other state, so the only ordering concern
 * is that the static block runs before any of the 23 is read, and class initialization ensures
 * that.
 */
package com.zy.app.driving2;

/** Drawable resource identifiers. */
public final class R$drawable {
    /**
     * A blank final: no value is given here, so the static initializer must assign it exactly once
     * or the class does not compile. Because it is not a constant variable, other classes read it
     * from this class at run time instead of having the number copied in, and it cannot appear as
     * a case label in a switch, which needs a constant expression.
     */
    public final static int cxdriving_test_tab_a;
    public final static int cxdriving_test_tab_b;
    public final static int cxdriving_test_tab_c;
    public final static int cxdriving_test_tab_d;
    /**
     * The four driving_item_more_ names follow the same blank-final pattern as the tab fields
     * above. In the static block they get 2131231927 through 2131231930, one apart and in the same
     * order as the names. There is a jump of 21 from the last tab value, 2131231906.
     */
    public final static int driving_item_more_correct;
    public final static int driving_item_more_current;
    public final static int driving_item_more_default;
    public final static int driving_item_more_mistake;
    /**
     * This field is assigned 2131231931, directly after driving_item_more_mistake's 2131231930.
     * driving_right_select gets 2131231962, so the left and right names do not hold adjacent
     * numbers even though they differ in only one word.
     */
    public final static int driving_left_select;
    /**
     * continue_j and now_j are assigned 2131231941 and 2131231942, ten past driving_left_select's
     * 2131231931. Code that treats drawable ids as a range should not assume the blank-final
     * fields form one contiguous block of numbers.
     */
    public final static int driving_pause_dialog_continue_j;
    public final static int driving_pause_dialog_now_j;
    public final static int driving_right_select;
    /**
     * The four driving_test_info_ fields get 2131231970, 2131231973, 2131231977 and 2131231978 in
     * name order. The ids keep the alphabetical order of the names but skip numbers that no field
     * in this class holds.
     */
    public final static int driving_test_info_collect;
    public final static int driving_test_info_delete;
    public final static int driving_test_info_submit;
    public final static int driving_test_info_uncollect;
    /**
     * The three driving_test_select_ fields are assigned the consecutive values 2131231985,
     * 2131231986 and 2131231987.
     */
    public final static int driving_test_select_default;
    public final static int driving_test_select_error;
    public final static int driving_test_select_s;
    /**
     * The four driving_text_info_ fields take 2131231997 through 2131232000. 2131232000 is the
     * largest blank-final value, and it is still below the smallest value given in a declaration,
     * 2131233270.
     */
    public final static int driving_text_info_d;
    public final static int driving_text_info_p;
    public final static int driving_text_info_title_pause;
    public final static int driving_text_info_x;
    /**
     * From here to the end of the field list, each field is final, of type int and set to a
     * literal, so javac puts the number itself at every use site in other classes. Changing a
     * value here has no effect on callers that are already compiled until they are recompiled too,
     * unlike the blank finals above.
     */
    public final static int ve_icon_stop = 2131233270;
    /**
     * The declared values rise by exactly one from field to field in name order, apart from three
     * skipped numbers further down. For example, ve_icon_stop is 2131233270 and ve_icon_yuan is
     * 2131233271. The ve_ run ends at ve_video_frame_thumb with 2131233274.
     */
    public final static int ve_icon_yuan = 2131233271;
    public final static int ve_iv_edit = 2131233272;
    public final static int ve_iv_null = 2131233273;
    public final static int ve_video_frame_thumb = 2131233274;
    /**
     * The video_album_ group starts at 2131233275, one past the last ve_ value, so the numbering
     * runs on across prefixes instead of restarting for each group. This group ends with
     * video_album_ic_yes at 2131233288.
     */
    public final static int video_album_bg_dialog_general = 2131233275;
    public final static int video_album_ic_album_add = 2131233276;
    public final static int video_album_ic_choose = 2131233277;
    public final static int video_album_ic_choose_default = 2131233278;
    public final static int video_album_ic_cover_picture = 2131233279;
    public final static int video_album_ic_delete = 2131233280;
    public final static int video_album_ic_delete_default = 2131233281;
    public final static int video_album_ic_empty_show = 2131233282;
    public final static int video_album_ic_export = 2131233283;
    public final static int video_album_ic_export_default = 2131233284;
    public final static int video_album_ic_move = 2131233285;
    public final static int video_album_ic_move_default = 2131233286;
    public final static int video_album_ic_no = 2131233287;
    public final static int video_album_ic_yes = 2131233288;
    /**
     * video_bg sorts ahead of video_bg_about_tools because a name that is a prefix of a longer one
     * comes first. Its id, 2131233289, is one smaller than that field's 2131233290.
     */
    public final static int video_bg = 2131233289;
    public final static int video_bg_about_tools = 2131233290;
    public final static int video_bg_about_top = 2131233291;
    public final static int video_bg_add_folder = 2131233292;
    public final static int video_bg_add_folder_tools = 2131233293;
    public final static int video_bg_choose_picture = 2131233294;
    public final static int video_bg_choose_video = 2131233295;
    public final static int video_bg_compress = 2131233296;
    public final static int video_bg_connect_else = 2131233297;
    public final static int video_bg_dialog = 2131233298;
    public final static int video_bg_dialog_change_pwd = 2131233299;
    public final static int video_bg_dialog_connect_fail = 2131233300;
    public final static int video_bg_dialog_connect_success = 2131233301;
    public final static int video_bg_dialog_general = 2131233302;
    public final static int video_bg_dialog_input_pwd = 2131233303;
    public final static int video_bg_dialog_rename = 2131233304;
    public final static int video_bg_dialog_rotate = 2131233305;
    public final static int video_bg_dialog_speed = 2131233306;
    public final static int video_bg_dialog_white = 2131233307;
    public final static int video_bg_folder_details = 2131233308;
    public final static int video_bg_folder_item = 2131233309;
    public final static int video_bg_folder_tools = 2131233310;
    public final static int video_bg_instructions = 2131233311;
    public final static int video_bg_item_device = 2131233312;
    public final static int video_bg_item_video = 2131233313;
    public final static int video_bg_local_video_top = 2131233314;
    public final static int video_bg_online_video_input = 2131233315;
    public final static int video_bg_online_video_top = 2131233316;
    public final static int video_bg_private_video_top = 2131233317;
    public final static int video_bg_pwd = 2131233318;
    public final static int video_bg_shadow = 2131233319;
    public final static int video_bg_video_bianshen = 2131233320;
    public final static int video_bg_video_clip = 2131233321;
    public final static int video_bg_video_compress = 2131233322;
    public final static int video_bg_video_library = 2131233323;
    public final static int video_bg_video_make = 2131233324;
    public final static int video_bg_video_play = 2131233325;
    public final static int video_bg_video_show = 2131233326;
    /**
     * The video_bt_ group covers 2131233327 to 2131233331. It is placed between video_bg_ and
     * video_double_bar_ because the field order is alphabetical by full name.
     */
    public final static int video_bt_local_video = 2131233327;
    public final static int video_bt_online_video = 2131233328;
    public final static int video_bt_private_album = 2131233329;
    public final static int video_bt_private_video = 2131233330;
    public final static int video_bt_setting = 2131233331;
    /**
     * The left and right double-bar entries hold 2131233332 and 2131233333. Here, unlike the
     * driving left and right fields, the ids are adjacent, because nothing sorts between the two
     * names.
     */
    public final static int video_double_bar_left = 2131233332;
    public final static int video_double_bar_right = 2131233333;
    /**
     * The video_gj_camera_ group spans 2131233334 to 2131233340, seven names with seven
     * consecutive numbers.
     */
    public final static int video_gj_camera_back = 2131233334;
    public final static int video_gj_camera_cancel = 2131233335;
    public final static int video_gj_camera_capture_start = 2131233336;
    public final static int video_gj_camera_capture_stop = 2131233337;
    public final static int video_gj_camera_picture = 2131233338;
    public final static int video_gj_camera_save = 2131233339;
    public final static int video_gj_camera_switch = 2131233340;
    /**
     * The video_ic_ group is the largest run under one prefix here. It goes from
     * video_ic_add_folder at 2131233341 to video_ic_works_default at 2131233424, which is 84
     * consecutive ids.
     */
    public final static int video_ic_add_folder = 2131233341;
    public final static int video_ic_back_home = 2131233342;
    public final static int video_ic_back_white = 2131233343;
    public final static int video_ic_batch_compress = 2131233344;
    public final static int video_ic_btn_big = 2131233345;
    public final static int video_ic_cancel = 2131233346;
    public final static int video_ic_cancel_compress = 2131233347;
    public final static int video_ic_cancel_import = 2131233348;
    public final static int video_ic_cancel_projection = 2131233349;
    public final static int video_ic_cancel_projection2 = 2131233350;
    public final static int video_ic_change_pwd = 2131233351;
    public final static int video_ic_change_pwd_cancel = 2131233352;
    public final static int video_ic_change_pwd_confirm = 2131233353;
    public final static int video_ic_change_speed = 2131233354;
    public final static int video_ic_choose = 2131233355;
    public final static int video_ic_choose_default = 2131233356;
    public final static int video_ic_choose_default2 = 2131233357;
    public final static int video_ic_close = 2131233358;
    public final static int video_ic_compress = 2131233359;
    public final static int video_ic_confirm = 2131233360;
    public final static int video_ic_connect_else = 2131233361;
    public final static int video_ic_connecting = 2131233362;
    public final static int video_ic_crop = 2131233363;
    public final static int video_ic_default_cover = 2131233364;
    public final static int video_ic_default_cover2 = 2131233365;
    public final static int video_ic_delete = 2131233366;
    public final static int video_ic_delete_folder = 2131233367;
    public final static int video_ic_device_connect = 2131233368;
    public final static int video_ic_download_link = 2131233369;
    public final static int video_ic_empty_show = 2131233370;
    public final static int video_ic_enter = 2131233371;
    public final static int video_ic_folder_choose = 2131233372;
    public final static int video_ic_folder_choose_default = 2131233373;
    public final static int video_ic_hint = 2131233374;
    public final static int video_ic_i_see = 2131233375;
    public final static int video_ic_import = 2131233376;
    public final static int video_ic_import_video = 2131233377;
    public final static int video_ic_instructions = 2131233378;
    public final static int video_ic_instructions_line = 2131233379;
    public final static int video_ic_joint = 2131233380;
    public final static int video_ic_library = 2131233381;
    public final static int video_ic_look = 2131233382;
    public final static int video_ic_main_title = 2131233383;
    public final static int video_ic_make_change_speed = 2131233384;
    public final static int video_ic_make_crop = 2131233385;
    public final static int video_ic_make_joint = 2131233386;
    public final static int video_ic_make_rotate = 2131233387;
    public final static int video_ic_make_upend = 2131233388;
    public final static int video_ic_more = 2131233389;
    public final static int video_ic_no_device = 2131233390;
    public final static int video_ic_num_delete = 2131233391;
    public final static int video_ic_play = 2131233392;
    public final static int video_ic_privacy = 2131233393;
    public final static int video_ic_projection = 2131233394;
    public final static int video_ic_projection_screen = 2131233395;
    public final static int video_ic_pwd_mistake = 2131233396;
    public final static int video_ic_refresh = 2131233397;
    public final static int video_ic_rename = 2131233398;
    public final static int video_ic_rename_folder = 2131233399;
    public final static int video_ic_rotate = 2131233400;
    public final static int video_ic_save = 2131233401;
    public final static int video_ic_save_drafts = 2131233402;
    public final static int video_ic_save_library = 2131233403;
    public final static int video_ic_screen = 2131233404;
    public final static int video_ic_search_device = 2131233405;
    public final static int video_ic_search_device_hint = 2131233406;
    public final static int video_ic_set_cover = 2131233407;
    public final static int video_ic_set_cover2 = 2131233408;
    public final static int video_ic_start_compress = 2131233409;
    public final static int video_ic_start_import = 2131233410;
    public final static int video_ic_switch = 2131233411;
    public final static int video_ic_take_photo = 2131233412;
    public final static int video_ic_title = 2131233413;
    public final static int video_ic_title_btn = 2131233414;
    public final static int video_ic_upend = 2131233415;
    public final static int video_ic_video = 2131233416;
    public final static int video_ic_video_default = 2131233417;
    public final static int video_ic_video_delete = 2131233418;
    public final static int video_ic_video_error = 2131233419;
    public final static int video_ic_video_export = 2131233420;
    public final static int video_ic_video_make = 2131233421;
    public final static int video_ic_video_move = 2131233422;
    public final static int video_ic_works_checked = 2131233423;
    public final static int video_ic_works_default = 2131233424;
    /**
     * video_icon_close comes after every video_ic_ name because an underscore sorts before a
     * lowercase letter, so video_ic_ names come before video_ico. Its id, 2131233425, follows
     * video_ic_works_default's 2131233424.
     */
    public final static int video_icon_close = 2131233425;
    public final static int video_icon_delete = 2131233426;
    public final static int video_icon_edit = 2131233427;
    public final static int video_icon_fast_down = 2131233428;
    public final static int video_icon_fast_up = 2131233429;
    public final static int video_icon_pitchon = 2131233430;
    public final static int video_icon_play = 2131233431;
    public final static int video_icon_remove = 2131233432;
    public final static int video_icon_share = 2131233433;
    /**
     * video_icon_stop is 2131233434, a different number from ve_icon_stop's 2131233270. Each name
     * has its own id, so switching a reference from one prefix to the other changes which drawable
     * is used.
     */
    public final static int video_icon_stop = 2131233434;
    public final static int video_icon_yuan = 2131233435;
    public final static int video_iv_edit = 2131233436;
    public final static int video_iv_null = 2131233437;
    /**
     * This is the last video_ entry, at 2131233438. The next group starts one higher.
     */
    public final static int video_video_frame_thumb = 2131233438;
    /**
     * The w_ group runs from w_bg_big at 2131233439 to w_indicator_white at 2131233483 with no
     * skipped numbers, so it holds 45 fields.
     */
    public final static int w_bg_big = 2131233439;
    public final static int w_bg_cancel = 2131233440;
    public final static int w_bg_card = 2131233441;
    public final static int w_bg_choose_set_type = 2131233442;
    public final static int w_bg_confirm = 2131233443;
    public final static int w_bg_homepage_bottom = 2131233444;
    public final static int w_bg_set_paper = 2131233445;
    public final static int w_bg_set_success = 2131233446;
    public final static int w_bg_slide_prompt = 2131233447;
    public final static int w_bg_unlock_dialog = 2131233448;
    public final static int w_bg_wallpaper_setting = 2131233449;
    /**
     * The w_ic_ names, like every group here, are ordered by full name, not by any visual
     * grouping. The entries with a numeric suffix, w_ic_loading2 and w_ic_more2, sit directly
     * after their unsuffixed names, at 2131233462 and 2131233464.
     */
    public final static int w_ic_animal = 2131233450;
    public final static int w_ic_autumn = 2131233451;
    public final static int w_ic_building = 2131233452;
    public final static int w_ic_car = 2131233453;
    public final static int w_ic_close = 2131233454;
    public final static int w_ic_coffee = 2131233455;
    public final static int w_ic_flower = 2131233456;
    public final static int w_ic_girl = 2131233457;
    public final static int w_ic_gym = 2131233458;
    public final static int w_ic_icon_to_both = 2131233459;
    public final static int w_ic_left_slide = 2131233460;
    public final static int w_ic_loading = 2131233461;
    public final static int w_ic_loading2 = 2131233462;
    public final static int w_ic_more = 2131233463;
    public final static int w_ic_more2 = 2131233464;
    public final static int w_ic_night = 2131233465;
    public final static int w_ic_rain = 2131233466;
    public final static int w_ic_right_slide = 2131233467;
    public final static int w_ic_road = 2131233468;
    public final static int w_ic_scroll_bar = 2131233469;
    public final static int w_ic_scroll_bg = 2131233470;
    public final static int w_ic_sea = 2131233471;
    public final static int w_ic_sky = 2131233472;
    public final static int w_ic_summer = 2131233473;
    public final static int w_ic_tea = 2131233474;
    public final static int w_ic_to_desktop = 2131233475;
    public final static int w_ic_to_lock_screen = 2131233476;
    public final static int w_ic_wallpaper = 2131233477;
    public final static int w_ic_wallpaper_default = 2131233478;
    public final static int w_ic_water = 2131233479;
    public final static int w_icon_back_white = 2131233480;
    public final static int w_icon_lock = 2131233481;
    public final static int w_indicator_gray = 2131233482;
    public final static int w_indicator_white = 2131233483;
    /**
     * The weather_forecast_ group spans 2131233484 to 2131233589 without gaps, which makes it the
     * largest block in this class at 106 fields.
     */
    public final static int weather_forecast_air1 = 2131233484;
    public final static int weather_forecast_air2 = 2131233485;
    public final static int weather_forecast_air_grade = 2131233486;
    public final static int weather_forecast_air_shouye = 2131233487;
    public final static int weather_forecast_air_title_bg1 = 2131233488;
    public final static int weather_forecast_air_title_bg2 = 2131233489;
    public final static int weather_forecast_air_title_bg3 = 2131233490;
    public final static int weather_forecast_air_xiayiye = 2131233491;
    public final static int weather_forecast_air_zhuru_bg = 2131233492;
    public final static int weather_forecast_back = 2131233493;
    public final static int weather_forecast_back_white = 2131233494;
    public final static int weather_forecast_baoxue = 2131233495;
    public final static int weather_forecast_baoyu = 2131233496;
    public final static int weather_forecast_calendar1 = 2131233497;
    public final static int weather_forecast_chexiao = 2131233498;
    public final static int weather_forecast_chuanyi = 2131233499;
    public final static int weather_forecast_city_tianjia = 2131233500;
    public final static int weather_forecast_dabaoyu = 2131233501;
    public final static int weather_forecast_dafeng_bg = 2131233502;
    public final static int weather_forecast_daxu_bg = 2131233503;
    public final static int weather_forecast_daxue = 2131233504;
    public final static int weather_forecast_dayu = 2131233505;
    public final static int weather_forecast_dingwe1 = 2131233506;
    public final static int weather_forecast_dingwei_bg = 2131233507;
    public final static int weather_forecast_dingwei_remen = 2131233508;
    public final static int weather_forecast_dingwei_renmen_item = 2131233509;
    public final static int weather_forecast_dingwei_sousuo1 = 2131233510;
    public final static int weather_forecast_dingwei_sousuo2 = 2131233511;
    public final static int weather_forecast_dongyu = 2131233512;
    public final static int weather_forecast_duoyun = 2131233513;
    public final static int weather_forecast_duoyun_bg = 2131233514;
    public final static int weather_forecast_duoyun_x = 2131233515;
    public final static int weather_forecast_feng = 2131233516;
    public final static int weather_forecast_feng_bg = 2131233517;
    public final static int weather_forecast_fenghan = 2131233518;
    public final static int weather_forecast_fuchen = 2131233519;
    public final static int weather_forecast_fuchen_bg = 2131233520;
    public final static int weather_forecast_ganmao = 2131233521;
    public final static int weather_forecast_im_querenfasong = 2131233522;
    public final static int weather_forecast_im_querenshanchu = 2131233523;
    public final static int weather_forecast_im_quxiao = 2131233524;
    public final static int weather_forecast_im_wozhidaole = 2131233525;
    public final static int weather_forecast_input_monitor = 2131233526;
    public final static int weather_forecast_jiantou_x = 2131233527;
    public final static int weather_forecast_jiantou_y = 2131233528;
    public final static int weather_forecast_jinri1 = 2131233529;
    public final static int weather_forecast_jinri2 = 2131233530;
    public final static int weather_forecast_jufeng = 2131233531;
    public final static int weather_forecast_leizhenyu2binbao = 2131233532;
    public final static int weather_forecast_leizhenyu_x = 2131233533;
    /**
     * lock15 sorts before lockzhuri because a digit sorts before a lowercase letter. The same
     * holds for xia_lock15 and xia_lockzhuri below, at 2131233568 and 2131233569.
     */
    public final static int weather_forecast_lock15 = 2131233534;
    public final static int weather_forecast_lockzhuri = 2131233535;
    public final static int weather_forecast_longjuanfeng = 2131233536;
    public final static int weather_forecast_lvyou = 2131233537;
    public final static int weather_forecast_mai = 2131233538;
    public final static int weather_forecast_no_unlock = 2131233539;
    public final static int weather_forecast_qing2duoyun_x = 2131233540;
    public final static int weather_forecast_qing_bg = 2131233541;
    public final static int weather_forecast_qing_x = 2131233542;
    public final static int weather_forecast_querentuichu = 2131233543;
    public final static int weather_forecast_quxiaotuichu = 2131233544;
    public final static int weather_forecast_ri = 2131233545;
    public final static int weather_forecast_richu = 2131233546;
    public final static int weather_forecast_right_arrows = 2131233547;
    public final static int weather_forecast_riluo = 2131233548;
    public final static int weather_forecast_rl_queding = 2131233549;
    public final static int weather_forecast_rl_quxiao = 2131233550;
    public final static int weather_forecast_setting = 2131233551;
    public final static int weather_forecast_shachenbao = 2131233552;
    public final static int weather_forecast_tianjiachengshi = 2131233553;
    public final static int weather_forecast_unlock_bottom = 2131233554;
    public final static int weather_forecast_unlock_top = 2131233555;
    public final static int weather_forecast_unlock_top_ad = 2131233556;
    public final static int weather_forecast_unlock_top_ad_full = 2131233557;
    public final static int weather_forecast_weather_future_bg = 2131233558;
    public final static int weather_forecast_weather_live_handbook_bg = 2131233559;
    public final static int weather_forecast_weather_sunrise_bg = 2131233560;
    public final static int weather_forecast_weather_today_bg = 2131233561;
    public final static int weather_forecast_weizhi = 2131233562;
    public final static int weather_forecast_wrw_cha = 2131233563;
    public final static int weather_forecast_wrw_liang = 2131233564;
    public final static int weather_forecast_wrw_you = 2131233565;
    public final static int weather_forecast_wu = 2131233566;
    public final static int weather_forecast_wumai_bg = 2131233567;
    public final static int weather_forecast_xia_lock15 = 2131233568;
    public final static int weather_forecast_xia_lockzhuri = 2131233569;
    public final static int weather_forecast_xiaoxue = 2131233570;
    public final static int weather_forecast_xiaoxue_bg = 2131233571;
    public final static int weather_forecast_xiaoyu = 2131233572;
    public final static int weather_forecast_yes_unlock = 2131233573;
    public final static int weather_forecast_yin = 2131233574;
    public final static int weather_forecast_yin_bg = 2131233575;
    public final static int weather_forecast_yu_bg = 2131233576;
    public final static int weather_forecast_yujiaxue = 2131233577;
    public final static int weather_forecast_yujing = 2131233578;
    public final static int weather_forecast_yundong = 2131233579;
    public final static int weather_forecast_yusan = 2131233580;
    public final static int weather_forecast_zhenxue = 2131233581;
    public final static int weather_forecast_zhenyu = 2131233582;
    public final static int weather_forecast_zhongxue = 2131233583;
    public final static int weather_forecast_zhongyu = 2131233584;
    public final static int weather_forecast_zuidiwendu = 2131233585;
    public final static int weather_forecast_zuigaiwendu = 2131233586;
    public final static int weather_forecast_zuojinri = 2131233587;
    public final static int weather_forecast_zuori1 = 2131233588;
    public final static int weather_forecast_zuori2 = 2131233589;
    /**
     * The zy_ group starts at 2131233590, one past weather_forecast_zuori2's 2131233589. It is the
     * only group whose declared values contain gaps.
     */
    public final static int zy_ad_container_bg = 2131233590;
    public final static int zy_ad_container_msg_bg = 2131233591;
    public final static int zy_base_mode_ok = 2131233592;
    public final static int zy_base_mode_skip_ok = 2131233593;
    public final static int zy_cname_item_bg = 2131233594;
    public final static int zy_dialog_agreement_agree = 2131233595;
    public final static int zy_dialog_agreement_bg = 2131233596;
    public final static int zy_dialog_agreement_disagree = 2131233597;
    public final static int zy_feedback_dialog_bg = 2131233598;
    public final static int zy_history_dialog_bg = 2131233599;
    public final static int zy_history_item_bg = 2131233600;
    public final static int zy_history_item_lock_bg = 2131233601;
    public final static int zy_hw_btn_default_disabled_emui = 2131233602;
    public final static int zy_hw_btn_default_normal_emui = 2131233603;
    public final static int zy_hw_btn_default_pressed_emui = 2131233604;
    public final static int zy_hw_close = 2131233605;
    public final static int zy_hw_emui_button_select = 2131233606;
    public final static int zy_hw_native_button_rounded_corners_shape = 2131233607;
    public final static int zy_hw_native_flag_rounded_corners_shape = 2131233608;
    public final static int zy_ic_back_black = 2131233609;
    public final static int zy_ic_clear_edit_text = 2131233610;
    /**
     * zy_ic_clear_edit_text holds 2131233610 and this field holds 2131233612. No field in this
     * class holds 2131233611, so that number cannot be reached through a name here.
     */
    public final static int zy_login_auth = 2131233612;
    public final static int zy_login_auth_error = 2131233613;
    public final static int zy_login_back = 2131233614;
    public final static int zy_login_bg = 2131233615;
    public final static int zy_login_input_bg = 2131233616;
    public final static int zy_login_modify_bg = 2131233617;
    public final static int zy_login_modify_close = 2131233618;
    public final static int zy_login_modify_input_bg = 2131233619;
    public final static int zy_login_modify_submit = 2131233620;
    public final static int zy_login_status_bar_bg = 2131233621;
    public final static int zy_login_submit = 2131233622;
    /**
     * zy_login_submit is 2131233622 and this field is 2131233625. No field holds 2131233623 or
     * 2131233624.
     */
    public final static int zy_view_fake_ad_bg = 2131233625;
    public final static int zy_view_fake_ad_close = 2131233626;
    /**
     * This is the highest declared value, 2131233627. Together the 355 declared constants span 358
     * numbers, starting at 2131233270, and three of those numbers go unused. Every value in this
     * class is distinct from every other.
     */
    public final static int zy_web_view_progress = 2131233627;

    // Assigned at class initialization rather than as compile-time constants.
    static {
        // Each assignment in this block is the single one its blank final allows. Adding a blank
        // field above without a line here, or assigning one twice, stops compilation. The block
        // runs once, when the class is initialized. The JVM triggers that on the first read of one
        // of these non-constant fields from another class and finishes it before the read returns.
        // Reading only the literal-initialized fields does not trigger it, because their values
        // are already copied in.
        cxdriving_test_tab_a = 2131231903;
        cxdriving_test_tab_b = 2131231904;
        cxdriving_test_tab_c = 2131231905;
        cxdriving_test_tab_d = 2131231906;
        // The four driving_item_more_ values continue the ascending order of this block. Each
        // assignment sits in the same position as its declaration, which makes a missing or
        // misplaced line easy to spot.
        driving_item_more_correct = 2131231927;
        driving_item_more_current = 2131231928;
        driving_item_more_default = 2131231929;
        driving_item_more_mistake = 2131231930;
        driving_left_select = 2131231931;
        driving_pause_dialog_continue_j = 2131231941;
        driving_pause_dialog_now_j = 2131231942;
        // At 2131231962, this value jumps twenty past driving_pause_dialog_now_j's 2131231942.
        // Assignments still ascend strictly even where numbers are skipped.
        driving_right_select = 2131231962;
        driving_test_info_collect = 2131231970;
        driving_test_info_delete = 2131231973;
        driving_test_info_submit = 2131231977;
        driving_test_info_uncollect = 2131231978;
        driving_test_select_default = 2131231985;
        driving_test_select_error = 2131231986;
        // driving_test_select_s is 2131231987, the last of three consecutive select values,
        // 2131231985 to 2131231987.
        driving_test_select_s = 2131231987;
        driving_text_info_d = 2131231997;
        driving_text_info_p = 2131231998;
        driving_text_info_title_pause = 2131231999;
        // This is the last assignment. Across the block the values run from 2131231903 to
        // 2131232000, so the 23 blank finals take 23 of 98 numbers in that range, and all of them
        // are below the first declared constant, 2131233270.
        driving_text_info_x = 2131232000;
    }
}
