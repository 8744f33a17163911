/*
 * XML resource IDs under the prefix 0x7f14, entries 0x0001 to 0x000b, each one above the field
 * before it, with no skip.
 */
package com.zy.app.driving2;

public final class R$xml {
  /**
   * The lowest entry here is 0x0001, not 0x0000, so no field in this class holds 0x7f140000.
   */
  public static final int file_paths = 0x7f140001;

  public static final int gdt_file_path = 0x7f140002;

  public static final int network_security_config = 0x7f140003;

  public static final int provider_paths = 0x7f140004;

  public static final int standalone_badge = 0x7f140005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140007;

  public static final int standalone_badge_gravity_top_start = 0x7f140008;

  public static final int standalone_badge_offset = 0x7f140009;

  public static final int util_code_provider_paths = 0x7f14000a;

  public static final int zy_file_provider = 0x7f14000b;
}
