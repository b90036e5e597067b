/*
 * Maps each dimension name to an int resource id as a compile-time constant; the int is the id
 * used to look a size up, not a size itself. The digits in the names are only part of the
 * identifiers. Ids follow the names' order as text rather than any number inside them, and they
 * have gaps, so code must refer to each constant by name.
 */
package com.evrelia.camera;

public final class R$dimen {
  public static final int app_dimen_0 = 2131165265;

  public static final int app_dimen_0_33 = 2131165266;

  public static final int app_dimen_1 = 2131165267;

  public static final int app_dimen_10 = 2131165268;

  /**
   * app_dimen_10, app_dimen_100 and app_dimen_10_5 hold 2131165268, 2131165269 and 2131165270: 100
   * sorts between 10 and 10_5 as text, which is why a larger number in a name does not mean a
   * larger id.
   */
  public static final int app_dimen_100 = 2131165269;

  public static final int app_dimen_10_5 = 2131165270;

  public static final int app_dimen_11 = 2131165271;

  public static final int app_dimen_12 = 2131165272;

  public static final int app_dimen_120 = 2131165273;

  public static final int app_dimen_13 = 2131165274;

  public static final int app_dimen_134 = 2131165275;

  public static final int app_dimen_13_5 = 2131165276;

  public static final int app_dimen_14 = 2131165277;

  public static final int app_dimen_140 = 2131165278;

  public static final int app_dimen_15 = 2131165279;

  /**
   * app_dimen_15 is 2131165279 and app_dimen_17 is 2131165282, three apart with no constant in
   * between.
   */
  public static final int app_dimen_17 = 2131165282;

  public static final int app_dimen_18 = 2131165283;

  public static final int app_dimen_2 = 2131165285;

  public static final int app_dimen_20 = 2131165286;

  public static final int app_dimen_200 = 2131165287;

  public static final int app_dimen_21 = 2131165288;

  public static final int app_dimen_22 = 2131165289;

  public static final int app_dimen_23 = 2131165290;

  public static final int app_dimen_24 = 2131165292;

  public static final int app_dimen_25 = 2131165293;

  public static final int app_dimen_26 = 2131165294;

  public static final int app_dimen_26_67 = 2131165296;

  public static final int app_dimen_27 = 2131165297;

  public static final int app_dimen_28 = 2131165298;

  public static final int app_dimen_3 = 2131165300;

  public static final int app_dimen_30 = 2131165301;

  public static final int app_dimen_32 = 2131165302;

  public static final int app_dimen_33 = 2131165303;

  public static final int app_dimen_34 = 2131165304;

  public static final int app_dimen_36 = 2131165305;

  public static final int app_dimen_37 = 2131165306;

  public static final int app_dimen_4 = 2131165308;

  public static final int app_dimen_40 = 2131165309;

  public static final int app_dimen_41 = 2131165310;

  public static final int app_dimen_44 = 2131165311;

  public static final int app_dimen_48 = 2131165312;

  public static final int app_dimen_5 = 2131165313;

  public static final int app_dimen_52 = 2131165315;

  public static final int app_dimen_6 = 2131165316;

  public static final int app_dimen_60 = 2131165317;

  public static final int app_dimen_67 = 2131165318;

  public static final int app_dimen_7 = 2131165319;

  public static final int app_dimen_70 = 2131165320;

  public static final int app_dimen_8 = 2131165321;

  public static final int app_dimen_80 = 2131165322;

  public static final int app_dimen_9 = 2131165323;

  /**
   * water_dimen_0 is 2131166350, 1027 above app_dimen_9 (2131165323), and shares no value with
   * app_dimen_0 (2131165265) despite the matching suffix.
   */
  public static final int water_dimen_0 = 2131166350;

  public static final int water_dimen_150 = 2131166351;

  public static final int water_dimen_55 = 2131166352;
}
