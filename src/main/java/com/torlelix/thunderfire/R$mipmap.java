/*
 * Holds two constant int identifiers in a final class that cannot be instantiated.
 */
package com.torlelix.thunderfire;

public final class R$mipmap {
  public static final int common_filter_arrow_down = 0x7f0d0000;

  public static final int common_filter_arrow_up = 0x7f0d0001;

  private R$mipmap() {}
}
