/*
 * Raw resource IDs under the prefix 0x7f10, entries 0 and 1.
 */
package com.zy.app.driving2;

public final class R$raw {
  public static final int keep = 0x7f100000;

  public static final int zeus_keep_res_live = 0x7f100001;
}
