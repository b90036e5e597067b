/*
 * Holds four XML resource ids, 2132148224, 2132148226, 2132148227 and 2132148231, as compile-time
 * constants.
 */
package com.evrelia.camera;

public final class R$xml {
  public static final int backup_rules = 2132148224;

  public static final int data_extraction_rules = 2132148226;

  public static final int file_paths = 2132148227;

  public static final int network_security_config = 2132148231;
}
