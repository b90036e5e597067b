/*
 * Holds three animation resource ids as int compile-time constants, which Java copies into each
 * class that reads them.
 */
package com.evrelia.camera;

public final class R$anim {
  public static final int ai_dialog_zoom_in = 2130771980;

  public static final int ai_dialog_zoom_out = 2130771981;

  public static final int uploading_anim = 2130772079;
}
