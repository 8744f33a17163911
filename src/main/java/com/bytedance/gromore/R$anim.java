/*
 * Holds int constants that name animation resources for the com.bytedance.gromore package, with no
 * methods or state, so callers only read these fields. Each is a static final primitive set from a
 * literal, so Java inlines it wherever it is used, and a changed value here reaches callers only
 * after they are rebuilt.
 */
package com.bytedance.gromore;

/**
 * Values rise strictly in declaration order but jump between name groups, such as abc_tooltip_exit
 * at 2130771980 followed by bullet_bottom_dialog_enter at 2130772012, so code must not assume the
 * IDs are consecutive.
 */
public final class R$anim {
    public static final int abc_fade_in = 2130771969;
    public static final int abc_fade_out = 2130771970;
    public static final int abc_grow_fade_in_from_bottom = 2130771971;
    public static final int abc_popup_enter = 2130771972;
    public static final int abc_popup_exit = 2130771973;
    public static final int abc_shrink_fade_out_from_bottom = 2130771974;
    public static final int abc_slide_in_bottom = 2130771975;
    public static final int abc_slide_in_top = 2130771976;
    public static final int abc_slide_out_bottom = 2130771977;
    public static final int abc_slide_out_top = 2130771978;
    public static final int abc_tooltip_enter = 2130771979;
    public static final int abc_tooltip_exit = 2130771980;
    /**
     * The bullet_ pair takes two adjacent values, 2130772012 for enter and 2130772013 for exit.
     */
    public static final int bullet_bottom_dialog_enter = 2130772012;
    public static final int bullet_bottom_dialog_exit = 2130772013;
    /**
     * The cj_pay_ group runs without gaps from 2130772014 to 2130772024, giving eleven entries.
     */
    public static final int cj_pay_activity_add_in_animation = 2130772014;
    public static final int cj_pay_activity_fade_in_animation = 2130772015;
    public static final int cj_pay_activity_fade_out_animation = 2130772016;
    public static final int cj_pay_activity_remove_out_animation = 2130772017;
    public static final int cj_pay_expo_easeout_interpolator = 2130772018;
    public static final int cj_pay_fragment_down_out_animation = 2130772019;
    public static final int cj_pay_fragment_up_in_animation = 2130772020;
    public static final int cj_pay_quadratic_easein_interpolator = 2130772021;
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 2130772022;
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 2130772023;
    public static final int cj_pay_slide_right_in = 2130772024;
    /**
     * The ec_ group runs without gaps from 2130772042 to 2130772058, giving seventeen entries.
     */
    public static final int ec_alpha_in = 2130772042;
    public static final int ec_alpha_out = 2130772043;
    public static final int ec_base_enter = 2130772044;
    public static final int ec_base_exit = 2130772045;
    public static final int ec_bottom_in = 2130772046;
    public static final int ec_bottom_out = 2130772047;
    public static final int ec_commerce_activity_in = 2130772048;
    public static final int ec_commerce_activity_out = 2130772049;
    public static final int ec_commerce_pre_out = 2130772050;
    public static final int ec_pop_bottom_in = 2130772051;
    public static final int ec_pop_bottom_out = 2130772052;
    public static final int ec_pop_slide_in = 2130772053;
    public static final int ec_pop_slide_out = 2130772054;
    public static final int ec_slide_in = 2130772055;
    public static final int ec_slide_out = 2130772056;
    public static final int ec_zoom_in = 2130772057;
    public static final int ec_zoom_out = 2130772058;
    /**
     * This pair closes the class, and its exit value of 2130772075 is the highest here.
     */
    public static final int shopping_popup_fade_in = 2130772074;
    public static final int shopping_popup_fade_out = 2130772075;
}
