/*
 * Maps each layout name below to a fixed int, one public static final field per name, with no
 * methods or instance state. Every field is a compile-time constant, so Java copies its number
 * into any class that reads it, and a class built against an older value keeps that old number
 * until it is recompiled. The values are distinct and rise in declaration order, but they skip
 * whole ranges, so callers should treat each one as an opaque key rather than derive one from
 * another.
 */
package com.kongzue.dialogx.iostheme;

public final class R$layout {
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
   * The values jump here from 0x7f0c001d to 0x7f0c002e, and jump again to 0x7f0c006f on the next
   * field, so no field in this class has a value inside either gap.
   */
  public static final int custom_dialog = 0x7f0c002e;
  
  /**
   * Six fields for top, center and bottom, each in a _dark and a _light form, with consecutive
   * values 0x7f0c006f to 0x7f0c0074 and dark one below light; code that chooses by theme and
   * position has to name the exact field.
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
  
  /**
   * For most layout_dialogx_ base names a _dark field follows with a value one higher
   * (layout_dialogx_ios is 0x7f0c0082, layout_dialogx_ios_dark is 0x7f0c0083); the run begins at
   * 0x7f0c007a, one past a skipped 0x7f0c0079.
   */
  public static final int layout_dialogx_bottom_ios = 0x7f0c007a;
  
  public static final int layout_dialogx_bottom_ios_dark = 0x7f0c007b;
  
  public static final int layout_dialogx_bottom_material = 0x7f0c007c;
  
  public static final int layout_dialogx_bottom_material_dark = 0x7f0c007d;
  
  /**
   * layout_dialogx_custom and layout_dialogx_empty have no _dark partner in this class, unlike the
   * pairs around them.
   */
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
  
  /**
   * layout_dialogx_wait and layout_dialogx_wait_ios also have no _dark field, so a name built by
   * adding _dark to either one matches nothing here.
   */
  public static final int layout_dialogx_wait = 0x7f0c0092;
  
  public static final int layout_dialogx_wait_ios = 0x7f0c0093;
  
  /**
   * The notification fields come in adjacent pairs (0x7f0c00ca and cb, d2 and d3, d7 and d8) with
   * gaps between the pairs.
   */
  public static final int notification_action = 0x7f0c00ca;
  
  public static final int notification_action_tombstone = 0x7f0c00cb;
  
  public static final int notification_template_custom_big = 0x7f0c00d2;
  
  public static final int notification_template_icon_group = 0x7f0c00d3;
  
  public static final int notification_template_part_chronometer = 0x7f0c00d7;
  
  public static final int notification_template_part_time = 0x7f0c00d8;
  
  /**
   * Three consecutive values, 0x7f0c00dd to 0x7f0c00df; the field that follows, at 0x7f0c00e2,
   * holds the largest value in this class.
   */
  public static final int select_dialog_item_material = 0x7f0c00dd;
  
  public static final int select_dialog_multichoice_material = 0x7f0c00de;
  
  public static final int select_dialog_singlechoice_material = 0x7f0c00df;
  
  public static final int support_simple_spinner_dropdown_item = 0x7f0c00e2;
}
