/*
 * Image resource IDs sharing the prefix 0x7f0e, so none can equal a layout (0x7f0c) or menu
 * (0x7f0d) ID. Entries run from 0x0000 to 0x000d without a skip, each one above the field before
 * it.
 */
package com.zy.app.driving2;

public final class R$mipmap {
  /**
   * Entry 0: 0x7f0e0000 is the prefix plus zero, which is 2131623936 as a decimal int.
   */
  public static final int app_icon = 0x7f0e0000;

  public static final int ico_dialogx_error = 0x7f0e0001;

  public static final int ico_dialogx_success = 0x7f0e0002;

  public static final int ico_dialogx_warning = 0x7f0e0003;

  public static final int img_dialogx_bottom_menu_ios_item_selection = 0x7f0e0004;

  public static final int img_dialogx_bottom_menu_material_item_multi_selection = 0x7f0e0005;

  public static final int img_dialogx_bottom_menu_material_item_non_multi_select = 0x7f0e0006;

  public static final int img_dialogx_bottom_menu_material_item_non_select = 0x7f0e0007;

  public static final int img_dialogx_bottom_menu_material_item_selection = 0x7f0e0008;

  public static final int img_drawable_down = 0x7f0e0009;

  public static final int img_progress_ios_dark = 0x7f0e000a;

  public static final int img_progress_ios_light = 0x7f0e000b;

  public static final int live_loading = 0x7f0e000c;

  public static final int live_loading_cancel = 0x7f0e000d;
}
