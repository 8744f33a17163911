/*
 * Menu resource IDs under the prefix 0x7f0d, entries 0 to 2.
 */
package com.zy.app.driving2;

public final class R$menu {
  public static final int example_menu = 0x7f0d0000;

  public static final int example_menu2 = 0x7f0d0001;

  public static final int ucrop_menu_activity = 0x7f0d0002;
}
