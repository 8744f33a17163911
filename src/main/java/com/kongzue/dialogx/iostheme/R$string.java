/*
 * Maps string names to fixed int constants, with no methods or state. The twenty-seven abc_ fields
 * hold the consecutive values 0x7f110017 through 0x7f110031, but the last two fields jump far past
 * that run. Like the other constant classes, the values are copied into reading classes when they
 * compile, so an edit here reaches those classes only after they are rebuilt.
 */
package com.kongzue.dialogx.iostheme;

public final class R$string {
  public static final int abc_action_bar_home_description = 0x7f110017;
  
  public static final int abc_action_bar_up_description = 0x7f110018;
  
  public static final int abc_action_menu_overflow_description = 0x7f110019;
  
  public static final int abc_action_mode_done = 0x7f11001a;
  
  public static final int abc_activity_chooser_view_see_all = 0x7f11001b;
  
  public static final int abc_activitychooserview_choose_application = 0x7f11001c;
  
  public static final int abc_capital_off = 0x7f11001d;
  
  public static final int abc_capital_on = 0x7f11001e;
  
  public static final int abc_menu_alt_shortcut_label = 0x7f11001f;
  
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110020;
  
  public static final int abc_menu_delete_shortcut_label = 0x7f110021;
  
  public static final int abc_menu_enter_shortcut_label = 0x7f110022;
  
  public static final int abc_menu_function_shortcut_label = 0x7f110023;
  
  public static final int abc_menu_meta_shortcut_label = 0x7f110024;
  
  public static final int abc_menu_shift_shortcut_label = 0x7f110025;
  
  public static final int abc_menu_space_shortcut_label = 0x7f110026;
  
  public static final int abc_menu_sym_shortcut_label = 0x7f110027;
  
  public static final int abc_prepend_shortcut_label = 0x7f110028;
  
  public static final int abc_search_hint = 0x7f110029;
  
  public static final int abc_searchview_description_clear = 0x7f11002a;
  
  public static final int abc_searchview_description_query = 0x7f11002b;
  
  public static final int abc_searchview_description_search = 0x7f11002c;
  
  public static final int abc_searchview_description_submit = 0x7f11002d;
  
  public static final int abc_searchview_description_voice = 0x7f11002e;
  
  public static final int abc_shareactionprovider_share_with = 0x7f11002f;
  
  public static final int abc_shareactionprovider_share_with_application = 0x7f110030;
  
  public static final int abc_toolbar_collapse_description = 0x7f110031;
  
  /**
   * This field and the next break the abc_ run: 0x7f11065f and 0x7f110677 lie far from 0x7f110031
   * and from each other, so a lookup that walks a range or adds an offset from the abc_ values
   * does not reach them.
   */
  public static final int search_menu_title = 0x7f11065f;
  
  public static final int status_bar_notification_info_overflow = 0x7f110677;
}
