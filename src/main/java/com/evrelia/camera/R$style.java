/*
 * Maps each style name to an int resource id as a compile-time constant, which Java copies into
 * each class that reads it; values rise in declaration order with gaps, from 2132017162 to
 * 2132018342.
 */
package com.evrelia.camera;

public final class R$style {
  public static final int AppTheme = 2132017162;

  public static final int BottomSheetDialog = 2132017438;

  public static final int CircularImageView = 2132017443;

  public static final int GuideText = 2132017460;

  public static final int ImageTextButton = 2132017461;

  public static final int ShadowText = 2132017519;

  public static final int TextButton = 2132017701;

  /**
   * TextButton and TextButton2 are adjacent, 2132017701 and 2132017702, yet separate styles; the
   * trailing 2 is part of the name.
   */
  public static final int TextButton2 = 2132017702;

  public static final int Theme_AppCompat_Translucent_Splash = 2132017725;

  public static final int Theme_WatermarkCamera = 2132017809;

  public static final int TranslucentWindowBackground = 2132017923;

  public static final int WatermarkContentText = 2132017927;

  public static final int WatermarkNotesShadowText = 2132017928;

  public static final int WatermarkNotesText = 2132017929;

  public static final int WatermarkPropertyContentText = 2132017930;

  public static final int WatermarkPropertyNotesText = 2132017931;

  public static final int WatermarkTitleShadowText = 2132017932;

  public static final int WatermarkTitleText = 2132017933;

  public static final int WatermarkTypeText = 2132017934;

  public static final int altitude_name_tx = 2132018309;

  public static final int bottomSheetStyleWrapper = 2132018319;

  /**
   * camera_mode_text_selected and camera_mode_text_unselected are 2132018321 and 2132018322;
   * R$color.color_camera_mode_text (2131099756) is a color id, not a style.
   */
  public static final int camera_mode_text_selected = 2132018321;

  public static final int camera_mode_text_unselected = 2132018322;

  public static final int roundedCornerStyle = 2132018342;
}
