/*
 * Holds one constant int identifier, read statically because construction is private.
 */
package com.torlelix.thunderfire;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;

  private R$plurals() {}
}
