/*
 * Holds one attribute id; R$styleable repeats its value 2130968652 as a literal.
 */
package com.evrelia.camera;

public final class R$attr {
  public static final int backgroundLayout = 2130968652;
}
