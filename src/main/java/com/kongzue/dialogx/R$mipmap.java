/*
 * Holds one int constant per mipmap image name, read by other code by name. The values rise with
 * the names but skip 2131623940, between the warning entry and the multi-selection entry.
 */
package com.kongzue.dialogx;

public final class R$mipmap {
  public static final int ico_dialogx_error = 2131623937;

  public static final int ico_dialogx_success = 2131623938;

  public static final int ico_dialogx_warning = 2131623939;

  public static final int img_dialogx_bottom_menu_material_item_multi_selection = 2131623941;

  public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 2131623942;

  public static final int img_dialogx_bottom_menu_material_item_non_select = 2131623943;

  public static final int img_dialogx_bottom_menu_material_item_selection = 2131623944;

  public static final int img_drawable_down = 2131623945;
}
