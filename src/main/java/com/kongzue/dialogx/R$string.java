/*
 * Holds one int constant per string name, read by other code by name. As compile-time constants,
 * their values are copied into each class that reads them.
 */
package com.kongzue.dialogx;

public final class R$string {
  /**
   * The abc_ entries run without gaps from 2131820567 to 2131820593, 27 constants in all.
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
   * The sequence jumps here from 2131820593 to 2131822175, a gap of 1582, so these identifiers
   * mark entries by name only and carry no order a caller could count on.
   */
  public static final int search_menu_title = 2131822175;

  /**
   * This value, 2131822199, is 24 above search_menu_title rather than the next integer, so any
   * lookup must go through the field and not through arithmetic on its neighbour.
   */
  public static final int status_bar_notification_info_overflow = 2131822199;
}
