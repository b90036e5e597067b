/*
 * Holds three consecutive image ids, 2131689472 to 2131689474, as int constants.
 */
package com.evrelia.camera;

public final class R$mipmap {
  public static final int ic_launcher = 2131689472;

  public static final int icon_down_arrow = 2131689473;

  public static final int icon_folder_selected = 2131689474;
}
