/*
 * Maps each layout name to an int resource id as a compile-time constant, which Java copies into
 * each class that reads it. Values rise in declaration order with gaps, from 2131492892 to
 * 2131493246. They sit above every R$id value and below every R$mipmap value, so no layout id
 * equals a view id or an image id declared in these classes.
 */
package com.evrelia.camera;

public final class R$layout {
  public static final int activity_about = 2131492892;

  /**
   * activity_about is 2131492892 and activity_crop is 2131492894: 2131492893 is not declared, so
   * even the first two ids are not adjacent.
   */
  public static final int activity_crop = 2131492894;

  public static final int activity_guide = 2131492895;

  public static final int activity_image_display = 2131492896;

  public static final int activity_invite = 2131492897;

  public static final int activity_location_list = 2131492898;

  public static final int activity_main = 2131492899;

  public static final int activity_mark_list = 2131492900;

  public static final int activity_media_picker = 2131492901;

  public static final int activity_my_team = 2131492902;

  /**
   * activity_settings at 2131492906 follows activity_my_team at 2131492902 after three undeclared
   * values.
   */
  public static final int activity_settings = 2131492906;

  public static final int activity_splash = 2131492907;

  public static final int activity_take_photo_result = 2131492909;

  public static final int activity_team_intro = 2131492910;

  public static final int activity_team_pay = 2131492911;

  public static final int activity_team_settings = 2131492912;

  public static final int activity_text_edit = 2131492914;

  public static final int activity_watermark_save = 2131492915;

  /**
   * The dialog_ ids begin at 2131492940, 25 above activity_watermark_save (2131492915).
   */
  public static final int dialog_invite = 2131492940;

  public static final int dialog_main_join = 2131492942;

  public static final int dialog_no_copy_join = 2131492943;

  public static final int dialog_permission = 2131492944;

  public static final int dialog_team_common = 2131492945;

  public static final int dialog_ua_privacy = 2131492946;

  public static final int dialog_watermark_edit = 2131492947;

  public static final int fragment_loading = 2131492948;

  /**
   * fragment_photo_record is 2131492951, three above fragment_loading at 2131492948.
   */
  public static final int fragment_photo_record = 2131492951;

  public static final int fragment_team_manager = 2131492952;

  public static final int item_filter = 2131492982;

  public static final int item_image_display = 2131492983;

  public static final int item_location_list = 2131492984;

  public static final int item_mark_list = 2131492985;

  public static final int item_media_picker = 2131492986;

  public static final int item_media_picker_directory = 2131492987;

  public static final int item_my_team_tab = 2131492990;

  public static final int item_photo = 2131492991;

  public static final int item_record = 2131492992;

  public static final int item_settings_radio = 2131492993;

  public static final int item_settings_txt = 2131492994;

  public static final int item_team_manager_header = 2131492995;

  public static final int item_team_manager_member = 2131492996;

  public static final int item_team_manager_name = 2131492997;

  public static final int item_watermark_edit = 2131492998;

  public static final int item_watermark_work = 2131492999;

  /**
   * The item_ ids end at 2131492999 and layout_filter_selector starts at 2131493150, a gap of 151.
   */
  public static final int layout_filter_selector = 2131493150;

  public static final int layout_no_location_service = 2131493151;

  public static final int layout_record_option = 2131493153;

  public static final int layout_take_photo_option = 2131493154;

  public static final int layout_team_edit_content = 2131493155;

  /**
   * The sixteen layout_watermark_ ids, from layout_watermark_altitude to layout_watermark_view,
   * fill 2131493156 to 2131493171 with no gap. R$id.watermark_suit (2131297934) is a view id, not
   * layout_watermark_suit (2131493170).
   */
  public static final int layout_watermark_altitude = 2131493156;

  public static final int layout_watermark_attendance = 2131493157;

  public static final int layout_watermark_brand = 2131493158;

  public static final int layout_watermark_camera_preview = 2131493159;

  public static final int layout_watermark_coordinate = 2131493160;

  public static final int layout_watermark_custom = 2131493161;

  public static final int layout_watermark_engineering = 2131493162;

  public static final int layout_watermark_logo = 2131493163;

  public static final int layout_watermark_meeting = 2131493164;

  public static final int layout_watermark_patrol = 2131493165;

  public static final int layout_watermark_property = 2131493166;

  public static final int layout_watermark_save_image = 2131493167;

  public static final int layout_watermark_scene = 2131493168;

  public static final int layout_watermark_self_test = 2131493169;

  public static final int layout_watermark_suit = 2131493170;

  public static final int layout_watermark_view = 2131493171;

  /**
   * photo_empty (2131493245) and photo_network_error (2131493246) follow after a gap of 74;
   * R$id.vs_empty is 2131297930, a different kind of id.
   */
  public static final int photo_empty = 2131493245;

  public static final int photo_network_error = 2131493246;
}
