/*
 * A single plurals resource ID, entry 0 under the prefix 0x7f0f.
 */
package com.zy.app.driving2;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;
}
