/*
 * Holds two consecutive array resource ids, 2130903040 and 2130903041, as int constants.
 */
package com.evrelia.camera;

public final class R$array {
  public static final int list_filter = 2130903040;

  public static final int list_filter_icon = 2130903041;
}
