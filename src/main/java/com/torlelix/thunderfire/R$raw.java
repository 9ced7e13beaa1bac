/*
 * Holds two constant int identifiers; the private constructor leaves only static access.
 */
package com.torlelix.thunderfire;

public final class R$raw {
  public static final int keep = 0x7f0f0000;

  public static final int picture_music = 0x7f0f0001;

  private R$raw() {}
}
