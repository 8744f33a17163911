/*
 * Holds one int constant per layout name, with no methods or other state. Other code reads these
 * values by name. Each field is static final and set from a literal, so the Java compiler copies
 * its value into every class that reads it, and changing a value here means recompiling those
 * readers too. Values rise in the same order as the names' alphabetical order, but they are not
 * contiguous.
 */
package com.kongzue.dialogx;

/**
 * Declared final so no subclass can add or shadow entries. Every member is static, so callers go
 * through the class name and never need an instance.
 */
public final class R$layout {
  public static final int abc_action_bar_title_item = 2131492866;

  public static final int abc_action_bar_up_container = 2131492867;

  public static final int abc_action_menu_item_layout = 2131492868;

  public static final int abc_action_menu_layout = 2131492869;

  public static final int abc_action_mode_bar = 2131492870;

  public static final int abc_action_mode_close_item_material = 2131492871;

  public static final int abc_activity_chooser_view = 2131492872;

  public static final int abc_activity_chooser_view_list_item = 2131492873;

  public static final int abc_alert_dialog_button_bar_material = 2131492874;

  public static final int abc_alert_dialog_material = 2131492875;

  public static final int abc_alert_dialog_title_material = 2131492876;

  public static final int abc_cascading_menu_item_layout = 2131492877;

  public static final int abc_dialog_title_material = 2131492878;

  public static final int abc_expanded_menu_layout = 2131492879;

  public static final int abc_list_menu_item_checkbox = 2131492880;

  public static final int abc_list_menu_item_icon = 2131492881;

  public static final int abc_list_menu_item_layout = 2131492882;

  public static final int abc_list_menu_item_radio = 2131492883;

  public static final int abc_popup_menu_header_item_layout = 2131492884;

  public static final int abc_popup_menu_item_layout = 2131492885;

  public static final int abc_screen_content_include = 2131492886;

  public static final int abc_screen_simple = 2131492887;

  public static final int abc_screen_simple_overlay_action_mode = 2131492888;

  public static final int abc_screen_toolbar = 2131492889;

  public static final int abc_search_dropdown_item_icons_2line = 2131492890;

  public static final int abc_search_view = 2131492891;

  public static final int abc_select_dialog_material = 2131492892;

  public static final int abc_tooltip = 2131492893;

  /**
   * The run of values breaks here: abc_tooltip is 2131492893 and this entry is 2131492910, a gap
   * of 17, so no caller may derive one identifier from another by adding an offset.
   */
  public static final int custom_dialog = 2131492910;

  public static final int item_dialogx_material_bottom_menu_normal_text = 2131492983;

  public static final int item_dialogx_material_context_menu_normal_text = 2131492984;

  public static final int layout_dialogx_bottom_material = 2131492988;

  /**
   * Each dark-named entry in this file sits one above its light-named partner, as 2131492988 and
   * 2131492989 do here. The pairs themselves are not evenly spaced, so a partner must still be
   * looked up by its own name.
   */
  public static final int layout_dialogx_bottom_material_dark = 2131492989;

  public static final int layout_dialogx_custom = 2131492990;

  public static final int layout_dialogx_empty = 2131492991;

  public static final int layout_dialogx_fullscreen = 2131492992;

  public static final int layout_dialogx_fullscreen_dark = 2131492993;

  public static final int layout_dialogx_material = 2131492996;

  public static final int layout_dialogx_material_dark = 2131492997;

  /**
   * This pair starts at 2131493000, three past the previous pair's 2131492997, which again shows
   * that the numbering skips values.
   */
  public static final int layout_dialogx_popmenu_material = 2131493000;

  public static final int layout_dialogx_popmenu_material_dark = 2131493001;

  public static final int layout_dialogx_popnotification_material = 2131493004;

  public static final int layout_dialogx_popnotification_material_dark = 2131493005;

  public static final int layout_dialogx_poptip_material = 2131493008;

  public static final int layout_dialogx_poptip_material_dark = 2131493009;

  public static final int layout_dialogx_wait = 2131493010;

  public static final int notification_action = 2131493066;

  public static final int notification_action_tombstone = 2131493067;

  public static final int notification_template_custom_big = 2131493074;

  public static final int notification_template_icon_group = 2131493075;

  public static final int notification_template_part_chronometer = 2131493079;

  public static final int notification_template_part_time = 2131493080;

  public static final int select_dialog_item_material = 2131493085;

  public static final int select_dialog_multichoice_material = 2131493086;

  public static final int select_dialog_singlechoice_material = 2131493087;

  public static final int support_simple_spinner_dropdown_item = 2131493090;
}
