/*
 * Maps each color name to an int resource id held as a compile-time constant. Java copies the
 * number into every class that reads it, so a changed value reaches only classes that are compiled
 * again. Values rise in declaration order but skip numbers, so no color id should be derived from
 * a neighbour by adding an offset; each must be named.
 */
package com.evrelia.camera;

public final class R$color {
  public static final int black = 2131099682;

  /**
   * black is 2131099682 and color_0091FF is 2131099706, 24 apart with nothing declared between
   * them, the first of several gaps.
   */
  public static final int color_0091FF = 2131099706;

  public static final int color_00BC2A = 2131099708;

  public static final int color_02B241 = 2131099709;

  public static final int color_04A65B = 2131099710;

  public static final int color_0E2BBA = 2131099711;

  public static final int color_23c68d = 2131099712;

  public static final int color_31a1f2 = 2131099716;

  public static final int color_333333 = 2131099718;

  public static final int color_3A6AFD = 2131099719;

  /**
   * color_3A6AFD and color_3A6BFD differ in one character yet hold different ids, 2131099719 and
   * 2131099720; both are plain int, so a mistyped name still compiles and selects the other
   * resource.
   */
  public static final int color_3A6BFD = 2131099720;

  public static final int color_3C40D3 = 2131099721;

  public static final int color_3C66FD = 2131099722;

  public static final int color_595959 = 2131099723;

  public static final int color_666A9A = 2131099724;

  public static final int color_6993FE = 2131099725;

  public static final int color_888888 = 2131099729;

  public static final int color_919191 = 2131099730;

  public static final int color_A5D0FF = 2131099733;

  public static final int color_B0B0B0 = 2131099734;

  public static final int color_B964FF = 2131099735;

  public static final int color_BEBEBE = 2131099736;

  public static final int color_D8D8D8 = 2131099737;

  public static final int color_E7E7E7 = 2131099738;

  public static final int color_EAEBEE = 2131099739;

  public static final int color_F0F0F0 = 2131099740;

  public static final int color_F3F8FF = 2131099741;

  public static final int color_FD4B4B = 2131099743;

  public static final int color_FFF242 = 2131099749;

  public static final int color_black_27 = 2131099752;

  public static final int color_black_30 = 2131099753;

  public static final int color_black_40 = 2131099754;

  public static final int color_black_60 = 2131099755;

  public static final int color_camera_mode_text = 2131099756;

  public static final int color_d3d3d3 = 2131099758;

  public static final int color_white_10 = 2131099774;

  /**
   * purple_200 jumps to 2131100524, 750 above color_white_10 at 2131099774.
   */
  public static final int purple_200 = 2131100524;

  public static final int purple_500 = 2131100525;

  public static final int purple_700 = 2131100526;

  public static final int teal_200 = 2131100539;

  public static final int teal_700 = 2131100540;

  public static final int water_agreement_tx = 2131100579;

  public static final int white = 2131100580;
}
