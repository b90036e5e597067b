/*
 * Pairs an attribute-id array with an index; index 0 reads backgroundLayout.
 */
package com.evrelia.camera;

public final class R$styleable {
  /**
   * Repeats R$attr.backgroundLayout's value as a literal, so the two must change together.
   */
  public static final int[] WatermarkSuitViewAttributes = new int[] {
    2130968652 /* backgroundLayout */
  };

  public static final int WatermarkSuitView_backgroundLayout = 0;
}
