/*
 * Holds one constant int identifier; the private constructor prevents any instances.
 */
package com.torlelix.thunderfire;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0c0000;

  private R$menu() {}
}
