/*
 * Maps drawable resource names to the int IDs that Android resource APIs accept, one public static
 * final int per drawable, so code can name an image or background with a compiler-checked Java
 * identifier instead of a raw number. Each value is a compile-time constant, so javac copies the
 * number into every class that reads it, and a changed value only reaches callers that are
 * recompiled. The class has no methods and no mutable state, so there is no call order to respect.
 * The names run in sorted order and the IDs rise by exactly one from each field to the next.
 */
package com.zy.app.driving2;

/**
 * Declared final and holding only static members, so it is read through the class name alone; an
 * instance would carry no data.
 */
public final class R$drawable {

    /**
     * Each ID follows the Android 0xPPTTEEEE layout: for 0x7f0805d5 the package byte is 0x7f, the
     * type byte is 0x08, and the entry index is 0x05d5. The package and type bytes are the same in
     * every field below, and only the entry part changes, from 0x05d5 here to 0x0716 in the last
     * field. That gives 322 consecutive entries with no gaps.
     */
    public static final int idphoto_ic_ms_bg_none = 0x7f0805d5;
    public static final int idphoto_ic_ms_bg_red = 0x7f0805d6;
    public static final int idphoto_ic_ms_bg_white = 0x7f0805d7;
    /**
     * The selected and unselected constants differ by one (0x05d8 and 0x05d9) only because their
     * names sort next to each other. No code should compute one from the other, because a drawable
     * whose name sorts between them would push every later ID up by one.
     */
    public static final int idphoto_ic_ph_indicator_selected = 0x7f0805d8;
    public static final int idphoto_ic_ph_indicator_unselected = 0x7f0805d9;
    public static final int idphoto_ic_seek_bar_thumb_normal = 0x7f0805da;
    public static final int idphoto_ic_spec = 0x7f0805db;
    /**
     * Each _check name sorts just before its _normal partner, so within every pair the checked ID
     * is one lower; for example, spec_five_check is 0x05dc and spec_five_normal is 0x05dd. The
     * ordering is alphabetical, not grouped by spec size, which is why five comes before one, six
     * and two.
     */
    public static final int idphoto_ic_spec_five_check = 0x7f0805dc;
    public static final int idphoto_ic_spec_five_normal = 0x7f0805dd;
    public static final int idphoto_ic_spec_one_check = 0x7f0805de;
    public static final int idphoto_ic_spec_one_normal = 0x7f0805df;
    public static final int idphoto_ic_spec_six_check = 0x7f0805e0;
    public static final int idphoto_ic_spec_six_normal = 0x7f0805e1;
    public static final int idphoto_ic_spec_two_check = 0x7f0805e2;
    public static final int idphoto_ic_spec_two_normal = 0x7f0805e3;
    public static final int idphoto_ic_spec_visual_check = 0x7f0805e4;
    public static final int idphoto_ic_spec_visual_normal = 0x7f0805e5;
    /**
     * The name is used exactly as written. The number is tied to the resource entry, not to the
     * Java spelling, so renaming only this field would break any source that refers to the old
     * name while the ID stays the same.
     */
    public static final int idphoto_ic_ture = 0x7f0805e6;
    public static final int idphoto_img_album_empty = 0x7f0805e7;
    public static final int idphoto_img_bg_idphoto_bottom = 0x7f0805e8;
    public static final int idphoto_img_bg_idphoto_bottom_hot = 0x7f0805e9;
    public static final int idphoto_img_btn_cancel = 0x7f0805ea;
    public static final int idphoto_img_btn_cp = 0x7f0805eb;
    /**
     * Short lowercase names such as this one are kept as they are. Only the shared
     * idphoto_img_btn_ prefix decides where it sorts, which places it between btn_cp (0x05eb) and
     * btn_ksty (0x05ed).
     */
    public static final int idphoto_img_btn_gkspbczxc = 0x7f0805ec;
    public static final int idphoto_img_btn_ksty = 0x7f0805ed;
    public static final int idphoto_img_btn_ok = 0x7f0805ee;
    public static final int idphoto_img_btn_qwsz = 0x7f0805ef;
    public static final int idphoto_img_btn_qx = 0x7f0805f0;
    public static final int idphoto_img_btn_sjps = 0x7f0805f1;
    public static final int idphoto_img_btn_tjfk = 0x7f0805f2;
    public static final int idphoto_img_btn_unlock_outport_ok = 0x7f0805f3;
    public static final int idphoto_img_btn_unlock_output_cancel = 0x7f0805f4;
    public static final int idphoto_img_btn_unlock_save_cancel = 0x7f0805f5;
    public static final int idphoto_img_btn_unlock_save_ok = 0x7f0805f6;
    public static final int idphoto_img_btn_xcdr = 0x7f0805f7;
    /**
     * Numbered names sort as text, so children_1 to children_5 take 0x05f8 to 0x05fc, and
     * children_posture_1 follows at 0x05fd. Numbering stays in step here only because every suffix
     * is a single digit.
     */
    public static final int idphoto_img_children_1 = 0x7f0805f8;
    public static final int idphoto_img_children_2 = 0x7f0805f9;
    public static final int idphoto_img_children_3 = 0x7f0805fa;
    public static final int idphoto_img_children_4 = 0x7f0805fb;
    public static final int idphoto_img_children_5 = 0x7f0805fc;
    public static final int idphoto_img_children_posture_1 = 0x7f0805fd;
    public static final int idphoto_img_children_posture_2 = 0x7f0805fe;
    public static final int idphoto_img_children_posture_3 = 0x7f0805ff;
    public static final int idphoto_img_children_posture_4 = 0x7f080600;
    public static final int idphoto_img_children_posture_5 = 0x7f080601;
    public static final int idphoto_img_clothes_children_1 = 0x7f080602;
    public static final int idphoto_img_clothes_children_2 = 0x7f080603;
    public static final int idphoto_img_clothes_children_3 = 0x7f080604;
    public static final int idphoto_img_clothes_children_4 = 0x7f080605;
    public static final int idphoto_img_clothes_children_5 = 0x7f080606;
    /**
     * The clothes sets differ in size: gentleman runs 1 to 6 (0x0607 to 0x060c) and lady runs 1 to
     * 7 (0x060d to 0x0613). Adding an item to an earlier set shifts the IDs of every set after it.
     */
    public static final int idphoto_img_clothes_gentleman_1 = 0x7f080607;
    public static final int idphoto_img_clothes_gentleman_2 = 0x7f080608;
    public static final int idphoto_img_clothes_gentleman_3 = 0x7f080609;
    public static final int idphoto_img_clothes_gentleman_4 = 0x7f08060a;
    public static final int idphoto_img_clothes_gentleman_5 = 0x7f08060b;
    public static final int idphoto_img_clothes_gentleman_6 = 0x7f08060c;
    public static final int idphoto_img_clothes_lady_1 = 0x7f08060d;
    public static final int idphoto_img_clothes_lady_2 = 0x7f08060e;
    public static final int idphoto_img_clothes_lady_3 = 0x7f08060f;
    public static final int idphoto_img_clothes_lady_4 = 0x7f080610;
    public static final int idphoto_img_clothes_lady_5 = 0x7f080611;
    public static final int idphoto_img_clothes_lady_6 = 0x7f080612;
    public static final int idphoto_img_clothes_lady_7 = 0x7f080613;
    public static final int idphoto_img_exit_tip = 0x7f080614;
    public static final int idphoto_img_gentleman_1 = 0x7f080615;
    public static final int idphoto_img_gentleman_2 = 0x7f080616;
    public static final int idphoto_img_gentleman_3 = 0x7f080617;
    public static final int idphoto_img_gentleman_4 = 0x7f080618;
    public static final int idphoto_img_gentleman_5 = 0x7f080619;
    public static final int idphoto_img_gentleman_posture_1 = 0x7f08061a;
    public static final int idphoto_img_gentleman_posture_2 = 0x7f08061b;
    public static final int idphoto_img_gentleman_posture_3 = 0x7f08061c;
    public static final int idphoto_img_gentleman_posture_4 = 0x7f08061d;
    public static final int idphoto_img_gentleman_posture_5 = 0x7f08061e;
    /**
     * The home_ names sort as bg, photo_hint, top_1 to top_4 and then top_left, because a digit
     * character orders before a letter. That places top_left at 0x0625, after top_4 at 0x0624.
     */
    public static final int idphoto_img_home_bg = 0x7f08061f;
    public static final int idphoto_img_home_photo_hint = 0x7f080620;
    public static final int idphoto_img_home_top_1 = 0x7f080621;
    public static final int idphoto_img_home_top_2 = 0x7f080622;
    public static final int idphoto_img_home_top_3 = 0x7f080623;
    public static final int idphoto_img_home_top_4 = 0x7f080624;
    public static final int idphoto_img_home_top_left = 0x7f080625;
    public static final int idphoto_img_lady_1 = 0x7f080626;
    public static final int idphoto_img_lady_2 = 0x7f080627;
    public static final int idphoto_img_lady_3 = 0x7f080628;
    public static final int idphoto_img_lady_4 = 0x7f080629;
    public static final int idphoto_img_lady_5 = 0x7f08062a;
    public static final int idphoto_img_lady_posture_1 = 0x7f08062b;
    public static final int idphoto_img_lady_posture_2 = 0x7f08062c;
    public static final int idphoto_img_lady_posture_3 = 0x7f08062d;
    public static final int idphoto_img_lady_posture_4 = 0x7f08062e;
    public static final int idphoto_img_lady_posture_5 = 0x7f08062f;
    public static final int idphoto_img_photo_frames = 0x7f080630;
    /**
     * photo_hint_1 to photo_hint_5 hold 0x0631 to 0x0635. Only code that indexes these by suffix
     * number would depend on them being consecutive, and that stays true only while no other name
     * sorts inside the run.
     */
    public static final int idphoto_img_photo_hint_1 = 0x7f080631;
    public static final int idphoto_img_photo_hint_2 = 0x7f080632;
    public static final int idphoto_img_photo_hint_3 = 0x7f080633;
    public static final int idphoto_img_photo_hint_4 = 0x7f080634;
    public static final int idphoto_img_photo_hint_5 = 0x7f080635;
    public static final int idphoto_img_shade_spec_one = 0x7f080636;
    public static final int idphoto_img_watermark = 0x7f080637;
    public static final int idphoto_show_gif_hello = 0x7f080638;
    /**
     * The idphoto_ group ends at 0x0638, and the img_ group starts at the very next entry, 0x0639.
     * The prefix does not reserve any block of numbers, so each group's range depends on how many
     * names sort before it.
     */
    public static final int img_agreement_bg = 0x7f080639;
    public static final int img_agreement_cancel = 0x7f08063a;
    public static final int img_agreement_ok = 0x7f08063b;
    public static final int img_bg_feedback = 0x7f08063c;
    public static final int img_bg_feedback_input_1 = 0x7f08063d;
    public static final int img_bg_feedback_input_2 = 0x7f08063e;
    public static final int img_btn_feedback_submit = 0x7f08063f;
    public static final int img_btn_ksty = 0x7f080640;
    public static final int img_dialog_bg_exit = 0x7f080641;
    public static final int img_dialog_btn_exit_qd = 0x7f080642;
    public static final int img_dialog_btn_exit_qx = 0x7f080643;
    public static final int img_statusbar_feedback = 0x7f080644;
    public static final int iv_close = 0x7f080645;
    public static final int iv_tanhao = 0x7f080646;
    public static final int live_loading_anim = 0x7f080647;
    public static final int live_loading_background = 0x7f080648;
    /**
     * This field is named with a trailing underscore and nothing after it. Because the underscore
     * is the shortest continuation of the prefix, it sorts first among the lose_weight_ names and
     * takes 0x0649, before lose_weight_bite_title_bg at 0x064a.
     */
    public static final int lose_weight_ = 0x7f080649;
    public static final int lose_weight_bite_title_bg = 0x7f08064a;
    public static final int lose_weight_bite_title_over = 0x7f08064b;
    public static final int lose_weight_bite_title_x = 0x7f08064c;
    public static final int lose_weight_bottom_bdialog_bg = 0x7f08064d;
    public static final int lose_weight_bottom_dialog_bg = 0x7f08064e;
    /**
     * collect_no and collect_yes (0x064f and 0x0650) form a pair. food_no_collect and
     * food_yes_collect further down are separate constants whose IDs are not adjacent, because
     * food_red and food_yellow sort between them.
     */
    public static final int lose_weight_collect_no = 0x7f08064f;
    public static final int lose_weight_collect_yes = 0x7f080650;
    public static final int lose_weight_date_right_x = 0x7f080651;
    public static final int lose_weight_dialog_back = 0x7f080652;
    public static final int lose_weight_dialog_x = 0x7f080653;
    public static final int lose_weight_duihao = 0x7f080654;
    public static final int lose_weight_exit_dialog_bg = 0x7f080655;
    public static final int lose_weight_food_green = 0x7f080656;
    public static final int lose_weight_food_jianjie_bg = 0x7f080657;
    public static final int lose_weight_food_no_collect = 0x7f080658;
    public static final int lose_weight_food_red = 0x7f080659;
    public static final int lose_weight_food_yellow = 0x7f08065a;
    public static final int lose_weight_food_yes_collect = 0x7f08065b;
    public static final int lose_weight_forget_bg = 0x7f08065c;
    public static final int lose_weight_habir_item_delete = 0x7f08065d;
    public static final int lose_weight_habit_add = 0x7f08065e;
    public static final int lose_weight_habit_add_diy = 0x7f08065f;
    public static final int lose_weight_habit_add_type = 0x7f080660;
    public static final int lose_weight_habit_baocun = 0x7f080661;
    public static final int lose_weight_habit_dialog_bg = 0x7f080662;
    public static final int lose_weight_habit_diy_yes = 0x7f080663;
    public static final int lose_weight_habit_item_add = 0x7f080664;
    public static final int lose_weight_habit_item_bg = 0x7f080665;
    public static final int lose_weight_home_green_bg = 0x7f080666;
    public static final int lose_weight_home_jiankang_bg = 0x7f080667;
    public static final int lose_weight_home_jiankang_bt = 0x7f080668;
    public static final int lose_weight_home_jiankang_icon = 0x7f080669;
    public static final int lose_weight_home_time_icon = 0x7f08066a;
    public static final int lose_weight_home_title_bg = 0x7f08066b;
    public static final int lose_weight_home_tizhong_bg = 0x7f08066c;
    public static final int lose_weight_home_tizhong_icon = 0x7f08066d;
    public static final int lose_weight_home_wei_bg = 0x7f08066e;
    public static final int lose_weight_home_weight_icon = 0x7f08066f;
    public static final int lose_weight_home_yinshi_bg = 0x7f080670;
    public static final int lose_weight_hpme_yinshi_icon = 0x7f080671;
    public static final int lose_weight_im_back_b = 0x7f080672;
    public static final int lose_weight_im_back_x = 0x7f080673;
    /**
     * The three delete constants sort as no, w and yes, giving 0x0674, 0x0675 and 0x0676. The w
     * entry sits between the pair only because of letter order.
     */
    public static final int lose_weight_im_delete_no = 0x7f080674;
    public static final int lose_weight_im_delete_w = 0x7f080675;
    public static final int lose_weight_im_delete_yes = 0x7f080676;
    public static final int lose_weight_im_empty = 0x7f080677;
    public static final int lose_weight_im_food_delete = 0x7f080678;
    public static final int lose_weight_im_history_delete = 0x7f080679;
    public static final int lose_weight_im_history_delete_bg = 0x7f08067a;
    public static final int lose_weight_im_menu_d = 0x7f08067b;
    public static final int lose_weight_im_menu_f = 0x7f08067c;
    public static final int lose_weight_im_water_dialog_backspace = 0x7f08067d;
    public static final int lose_weight_my_caipu = 0x7f08067e;
    public static final int lose_weight_my_shiwu = 0x7f08067f;
    public static final int lose_weight_prodialog = 0x7f080680;
    public static final int lose_weight_quantity_item_bg = 0x7f080681;
    public static final int lose_weight_right_arr = 0x7f080682;
    public static final int lose_weight_soso_b = 0x7f080683;
    public static final int lose_weight_soso_bg = 0x7f080684;
    public static final int lose_weight_soso_bg_b = 0x7f080685;
    public static final int lose_weight_soso_bottom = 0x7f080686;
    public static final int lose_weight_soso_icon = 0x7f080687;
    public static final int lose_weight_soso_title = 0x7f080688;
    public static final int lose_weight_step_hot = 0x7f080689;
    public static final int lose_weight_step_hot_bg = 0x7f08068a;
    public static final int lose_weight_step_num_bg = 0x7f08068b;
    public static final int lose_weight_step_qushi_icon = 0x7f08068c;
    public static final int lose_weight_step_top_bg = 0x7f08068d;
    public static final int lose_weight_step_xiaohao_bg = 0x7f08068e;
    public static final int lose_weight_step_zhu_bg = 0x7f08068f;
    public static final int lose_weight_tianjia_bg = 0x7f080690;
    public static final int lose_weight_user_centre_bg = 0x7f080691;
    public static final int lose_weight_vip_banner = 0x7f080692;
    public static final int lose_weight_vip_banner1 = 0x7f080693;
    /**
     * The grid numbers sort as text, not as numbers: grid1 is 0x0694, grid10 to grid14 follow at
     * 0x0695 to 0x0699, grid16 is 0x069a, and grid2 only comes at 0x069b. Code that builds a list
     * of these in numeric order has to name each constant explicitly rather than add an offset to
     * grid1.
     */
    public static final int lose_weight_vip_grid1 = 0x7f080694;
    public static final int lose_weight_vip_grid10 = 0x7f080695;
    public static final int lose_weight_vip_grid11 = 0x7f080696;
    public static final int lose_weight_vip_grid12 = 0x7f080697;
    public static final int lose_weight_vip_grid13 = 0x7f080698;
    public static final int lose_weight_vip_grid14 = 0x7f080699;
    public static final int lose_weight_vip_grid16 = 0x7f08069a;
    public static final int lose_weight_vip_grid2 = 0x7f08069b;
    public static final int lose_weight_vip_grid3 = 0x7f08069c;
    public static final int lose_weight_vip_grid4 = 0x7f08069d;
    public static final int lose_weight_vip_grid5 = 0x7f08069e;
    public static final int lose_weight_vip_grid6 = 0x7f08069f;
    public static final int lose_weight_vip_grid7 = 0x7f0806a0;
    public static final int lose_weight_vip_grid8 = 0x7f0806a1;
    public static final int lose_weight_vip_grid9 = 0x7f0806a2;
    /**
     * The week_ constants sort as select, title_bg, wan, wu and zao (0x06a3 to 0x06a7). Any
     * mapping from meals or days to these IDs has to be written out in code; it cannot be derived
     * from the numbers.
     */
    public static final int lose_weight_vip_week_select = 0x7f0806a3;
    public static final int lose_weight_vip_week_title_bg = 0x7f0806a4;
    public static final int lose_weight_vip_week_wan = 0x7f0806a5;
    public static final int lose_weight_vip_week_wu = 0x7f0806a6;
    public static final int lose_weight_vip_week_zao = 0x7f0806a7;
    public static final int lose_weight_water_date_yes = 0x7f0806a8;
    public static final int lose_weight_water_dialog_bg = 0x7f0806a9;
    public static final int lose_weight_water_title_bg = 0x7f0806aa;
    public static final int lose_weight_water_title_num_bg = 0x7f0806ab;
    public static final int lose_weight_weight_trend_seletc = 0x7f0806ac;
    public static final int lose_weight_weight_trend_time = 0x7f0806ad;
    public static final int lose_weight_white_back = 0x7f0806ae;
    public static final int lose_weight_yes_bt = 0x7f0806af;
    /**
     * The m3_ entries sit between the app's own lose_weight_ and main_ groups purely by name
     * order. They share the same package and type bytes as every other field here.
     */
    public static final int m3_appbar_background = 0x7f0806b0;
    public static final int m3_popupmenu_background_overlay = 0x7f0806b1;
    public static final int m3_radiobutton_ripple = 0x7f0806b2;
    public static final int m3_selection_control_ripple = 0x7f0806b3;
    public static final int m3_tabs_background = 0x7f0806b4;
    public static final int m3_tabs_line_indicator = 0x7f0806b5;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0806b6;
    public static final int m3_tabs_transparent_background = 0x7f0806b7;
    public static final int main_icon_collection_btn = 0x7f0806b8;
    public static final int main_img_bg_main = 0x7f0806b9;
    public static final int material_cursor_drawable = 0x7f0806ba;
    /**
     * Every material_ic_ arrow and menu icon carries a _black_24dp suffix. Previous sorts after
     * next and before right, giving left 0x06be, next 0x06bf, previous 0x06c0 and right 0x06c1.
     */
    public static final int material_ic_calendar_black_24dp = 0x7f0806bb;
    public static final int material_ic_clear_black_24dp = 0x7f0806bc;
    public static final int material_ic_edit_black_24dp = 0x7f0806bd;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806be;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806bf;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806c0;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806c1;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806c2;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806c3;
    /**
     * The menstrualhousekeeper_ group is the last and largest run in this class, from 0x06c4 to
     * 0x0716. Its ic_ names sort before its img_ names, so every icon ID is lower than every image
     * ID in the group.
     */
    public static final int menstrualhousekeeper_ic_add_wc = 0x7f0806c4;
    public static final int menstrualhousekeeper_ic_back = 0x7f0806c5;
    public static final int menstrualhousekeeper_ic_back_white = 0x7f0806c6;
    public static final int menstrualhousekeeper_ic_btm_recommend_check = 0x7f0806c7;
    public static final int menstrualhousekeeper_ic_btm_recommend_normal = 0x7f0806c8;
    public static final int menstrualhousekeeper_ic_btm_shop_check = 0x7f0806c9;
    public static final int menstrualhousekeeper_ic_btm_shop_normal = 0x7f0806ca;
    public static final int menstrualhousekeeper_ic_btm_statistics_check = 0x7f0806cb;
    public static final int menstrualhousekeeper_ic_btm_statistics_normal = 0x7f0806cc;
    public static final int menstrualhousekeeper_ic_clear = 0x7f0806cd;
    public static final int menstrualhousekeeper_ic_code = 0x7f0806ce;
    public static final int menstrualhousekeeper_ic_collect = 0x7f0806cf;
    public static final int menstrualhousekeeper_ic_collect_check = 0x7f0806d0;
    public static final int menstrualhousekeeper_ic_collect_normal = 0x7f0806d1;
    public static final int menstrualhousekeeper_ic_cover_default = 0x7f0806d2;
    public static final int menstrualhousekeeper_ic_cover_error = 0x7f0806d3;
    public static final int menstrualhousekeeper_ic_delete = 0x7f0806d4;
    public static final int menstrualhousekeeper_ic_diary_add = 0x7f0806d5;
    public static final int menstrualhousekeeper_ic_diary_point = 0x7f0806d6;
    public static final int menstrualhousekeeper_ic_edit = 0x7f0806d7;
    public static final int menstrualhousekeeper_ic_fold = 0x7f0806d8;
    /**
     * home_btn, home_check and home_uncheck take 0x06d9 to 0x06db, and the statistics
     * check/uncheck pair follows at 0x06dc and 0x06dd. The btm_ pairs above use _check/_normal
     * instead, so code that swaps a selected state has to pick the matching suffix for each set.
     */
    public static final int menstrualhousekeeper_ic_mhk_home_btn = 0x7f0806d9;
    public static final int menstrualhousekeeper_ic_mhk_home_check = 0x7f0806da;
    public static final int menstrualhousekeeper_ic_mhk_home_uncheck = 0x7f0806db;
    public static final int menstrualhousekeeper_ic_mhk_statistics_check = 0x7f0806dc;
    public static final int menstrualhousekeeper_ic_mhk_statistics_uncheck = 0x7f0806dd;
    public static final int menstrualhousekeeper_ic_ovulation = 0x7f0806de;
    public static final int menstrualhousekeeper_ic_ovulation_select = 0x7f0806df;
    public static final int menstrualhousekeeper_ic_recipe_collect_check = 0x7f0806e0;
    public static final int menstrualhousekeeper_ic_recipe_collect_normal = 0x7f0806e1;
    public static final int menstrualhousekeeper_ic_right = 0x7f0806e2;
    public static final int menstrualhousekeeper_ic_search = 0x7f0806e3;
    public static final int menstrualhousekeeper_ic_unfold = 0x7f0806e4;
    public static final int menstrualhousekeeper_img_bg_btm = 0x7f0806e5;
    public static final int menstrualhousekeeper_img_bg_code_request = 0x7f0806e6;
    public static final int menstrualhousekeeper_img_bg_collect = 0x7f0806e7;
    public static final int menstrualhousekeeper_img_bg_dw = 0x7f0806e8;
    public static final int menstrualhousekeeper_img_bg_dw_content = 0x7f0806e9;
    public static final int menstrualhousekeeper_img_bg_fs = 0x7f0806ea;
    public static final int menstrualhousekeeper_img_bg_fs_item = 0x7f0806eb;
    public static final int menstrualhousekeeper_img_bg_lr_input_larger = 0x7f0806ec;
    public static final int menstrualhousekeeper_img_bg_lr_input_small = 0x7f0806ed;
    public static final int menstrualhousekeeper_img_bg_mhk_sta_calendar = 0x7f0806ee;
    public static final int menstrualhousekeeper_img_bg_rec = 0x7f0806ef;
    public static final int menstrualhousekeeper_img_bg_rec_calendar = 0x7f0806f0;
    public static final int menstrualhousekeeper_img_bg_rec_delay = 0x7f0806f1;
    public static final int menstrualhousekeeper_img_bg_rec_pergnant = 0x7f0806f2;
    public static final int menstrualhousekeeper_img_bg_recipe = 0x7f0806f3;
    public static final int menstrualhousekeeper_img_bg_recipe_list = 0x7f0806f4;
    public static final int menstrualhousekeeper_img_bg_recipe_list_item = 0x7f0806f5;
    public static final int menstrualhousekeeper_img_bg_recipe_step_num = 0x7f0806f6;
    public static final int menstrualhousekeeper_img_bg_register = 0x7f0806f7;
    public static final int menstrualhousekeeper_img_bg_setting = 0x7f0806f8;
    public static final int menstrualhousekeeper_img_bg_setting_item = 0x7f0806f9;
    public static final int menstrualhousekeeper_img_bg_sta = 0x7f0806fa;
    public static final int menstrualhousekeeper_img_bg_sta_calendar = 0x7f0806fb;
    public static final int menstrualhousekeeper_img_bg_sta_diary = 0x7f0806fc;
    public static final int menstrualhousekeeper_img_bg_sta_weather = 0x7f0806fd;
    public static final int menstrualhousekeeper_img_bg_wa_hot = 0x7f0806fe;
    public static final int menstrualhousekeeper_img_bg_wa_hot_item = 0x7f0806ff;
    public static final int menstrualhousekeeper_img_bg_wa_letter_hint = 0x7f080700;
    public static final int menstrualhousekeeper_img_bg_wa_list = 0x7f080701;
    public static final int menstrualhousekeeper_img_bg_wa_search = 0x7f080702;
    /**
     * wc_item_check and wc_item_normal (0x0703 and 0x0704) follow the same adjacent check/normal
     * pattern as the icons above. That adjacency holds only while no other wc_item_ name sorts
     * between them.
     */
    public static final int menstrualhousekeeper_img_bg_wc_item_check = 0x7f080703;
    public static final int menstrualhousekeeper_img_bg_wc_item_normal = 0x7f080704;
    public static final int menstrualhousekeeper_img_bg_weather_add = 0x7f080705;
    public static final int menstrualhousekeeper_img_bg_weather_city = 0x7f080706;
    public static final int menstrualhousekeeper_img_btn_dw_wc = 0x7f080707;
    public static final int menstrualhousekeeper_img_city = 0x7f080708;
    public static final int menstrualhousekeeper_img_dialog_bg_collect = 0x7f080709;
    public static final int menstrualhousekeeper_img_dialog_bg_cover = 0x7f08070a;
    public static final int menstrualhousekeeper_img_dialog_bg_dw_back = 0x7f08070b;
    public static final int menstrualhousekeeper_img_dialog_bg_dw_delete = 0x7f08070c;
    public static final int menstrualhousekeeper_img_dialog_bg_permission_camera = 0x7f08070d;
    public static final int menstrualhousekeeper_img_dialog_bg_recipe = 0x7f08070e;
    public static final int menstrualhousekeeper_img_dialog_bg_setting = 0x7f08070f;
    public static final int menstrualhousekeeper_img_dialog_bg_wc_delete = 0x7f080710;
    /**
     * The camera-permission dialog buttons end in _qr and _qx, which sort in that order and take
     * 0x0711 and 0x0712. The letters are kept as they stand, with no meaning read into them.
     */
    public static final int menstrualhousekeeper_img_dialog_btn_permission_camera_qr = 0x7f080711;
    public static final int menstrualhousekeeper_img_dialog_btn_permission_camera_qx = 0x7f080712;
    public static final int menstrualhousekeeper_img_dialog_btn_setting_submit = 0x7f080713;
    public static final int menstrualhousekeeper_img_empty = 0x7f080714;
    public static final int menstrualhousekeeper_img_recipe_fengxiong = 0x7f080715;
    /**
     * This is the highest drawable ID in the class, 0x7f080716. A new name that sorts after it
     * would take 0x0717, while a name that sorts earlier would shift this field and every other
     * field below the insertion point.
     */
    public static final int menstrualhousekeeper_img_recipe_jianfei = 0x7f080716;
}
