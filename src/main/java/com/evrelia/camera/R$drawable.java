/*
 * Maps each drawable name to an int resource id as a compile-time constant, which Java copies into
 * every class that reads it. Unlike R$id or R$layout, the 145 values here have no gaps: each is
 * one above the one before, from 2131231201 to 2131231345. All names start with mzsyxj_app_, a
 * prefix shared with R$string but not with R$id or R$layout, so similar suffixes in those classes
 * name unrelated ids. Because the ids are plain int, a drawable id passed where another kind of id
 * is expected still compiles.
 */
package com.evrelia.camera;

public final class R$drawable {
  public static final int mzsyxj_app_add_im = 2131231201;

  /**
   * The three black-background constants run from 2131231202 to 2131231204; the number after black
   * in each name is part of the name and is not stored anywhere as a value.
   */
  public static final int mzsyxj_app_bg_black30_corner2 = 2131231202;

  public static final int mzsyxj_app_bg_black40_corner20 = 2131231203;

  public static final int mzsyxj_app_bg_black60_corner3 = 2131231204;

  public static final int mzsyxj_app_bg_brand_im = 2131231205;

  public static final int mzsyxj_app_bg_camera_mode = 2131231206;

  public static final int mzsyxj_app_bg_camera_mode_item = 2131231207;

  /**
   * bg_checkbox_selector (2131231208) is a different resource from icon_checkbox_checked and
   * icon_checkbox_unchecked (2131231276 and 2131231277), so using one where another is meant
   * compiles and refers to a different image.
   */
  public static final int mzsyxj_app_bg_checkbox_selector = 2131231208;

  public static final int mzsyxj_app_bg_ck_join = 2131231209;

  public static final int mzsyxj_app_bg_ck_not_join = 2131231210;

  public static final int mzsyxj_app_bg_contact = 2131231211;

  public static final int mzsyxj_app_bg_copy_code = 2131231212;

  public static final int mzsyxj_app_bg_go_btn = 2131231213;

  public static final int mzsyxj_app_bg_go_on_pay = 2131231214;

  public static final int mzsyxj_app_bg_go_to_setup_btn = 2131231215;

  public static final int mzsyxj_app_bg_guide = 2131231216;

  public static final int mzsyxj_app_bg_guide_obscuration = 2131231217;

  public static final int mzsyxj_app_bg_ignore_btn = 2131231218;

  public static final int mzsyxj_app_bg_input_code = 2131231219;

  public static final int mzsyxj_app_bg_join = 2131231220;

  public static final int mzsyxj_app_bg_link = 2131231221;

  public static final int mzsyxj_app_bg_logout_team = 2131231222;

  public static final int mzsyxj_app_bg_photo_shadow = 2131231223;

  public static final int mzsyxj_app_bg_photo_share = 2131231224;

  public static final int mzsyxj_app_bg_primary_color_btn = 2131231225;

  public static final int mzsyxj_app_bg_radio_switch = 2131231226;

  public static final int mzsyxj_app_bg_record_duration = 2131231227;

  public static final int mzsyxj_app_bg_splash = 2131231228;

  public static final int mzsyxj_app_bg_team_header_flag = 2131231229;

  public static final int mzsyxj_app_bg_team_invite = 2131231230;

  public static final int mzsyxj_app_bg_test = 2131231231;

  public static final int mzsyxj_app_bg_text_btn = 2131231232;

  public static final int mzsyxj_app_bg_text_edit = 2131231233;

  public static final int mzsyxj_app_bg_watermark_custom = 2131231234;

  public static final int mzsyxj_app_bg_watermark_edit = 2131231235;

  public static final int mzsyxj_app_bg_watermark_engineering_title = 2131231236;

  public static final int mzsyxj_app_bg_watermark_meeting = 2131231237;

  public static final int mzsyxj_app_bg_watermark_meeting_title = 2131231238;

  public static final int mzsyxj_app_bg_watermark_patrol_title = 2131231239;

  public static final int mzsyxj_app_bg_watermark_property_title = 2131231240;

  public static final int mzsyxj_app_bg_white_corner3 = 2131231241;

  public static final int mzsyxj_app_bg_white_round = 2131231242;

  /**
   * mzsyxj_app_camera_top (2131231243) shares its suffix with R$id.camera_top (2131296458); the
   * first is a drawable id and the second a view id, and neither can stand for the other.
   */
  public static final int mzsyxj_app_camera_top = 2131231243;

  public static final int mzsyxj_app_drawable_team_tab_indicator = 2131231244;

  /**
   * The twenty filter_thumb constants fill 2131231245 to 2131231264, one id each. Their suffixes,
   * such as antique or whitecat, also appear in R$string names like mzsyxj_app_antique
   * (2131951834), but the values differ. A thumbnail id and a filter-name string id with the same
   * suffix must therefore each be taken from their own class.
   */
  public static final int mzsyxj_app_filter_thumb_antique = 2131231245;

  public static final int mzsyxj_app_filter_thumb_blackcat = 2131231246;

  public static final int mzsyxj_app_filter_thumb_calm = 2131231247;

  public static final int mzsyxj_app_filter_thumb_exposure = 2131231248;

  public static final int mzsyxj_app_filter_thumb_fairytale = 2131231249;

  public static final int mzsyxj_app_filter_thumb_freud = 2131231250;

  public static final int mzsyxj_app_filter_thumb_healthy = 2131231251;

  public static final int mzsyxj_app_filter_thumb_inkwell = 2131231252;

  public static final int mzsyxj_app_filter_thumb_latte = 2131231253;

  public static final int mzsyxj_app_filter_thumb_romance = 2131231254;

  public static final int mzsyxj_app_filter_thumb_sakura = 2131231255;

  public static final int mzsyxj_app_filter_thumb_saturation = 2131231256;

  public static final int mzsyxj_app_filter_thumb_sharpen = 2131231257;

  public static final int mzsyxj_app_filter_thumb_skinwhiten = 2131231258;

  public static final int mzsyxj_app_filter_thumb_sunrise = 2131231259;

  public static final int mzsyxj_app_filter_thumb_sunset = 2131231260;

  public static final int mzsyxj_app_filter_thumb_sweets = 2131231261;

  public static final int mzsyxj_app_filter_thumb_tender = 2131231262;

  public static final int mzsyxj_app_filter_thumb_warm = 2131231263;

  public static final int mzsyxj_app_filter_thumb_whitecat = 2131231264;

  /**
   * The three ic_altitude drawables are consecutive, 2131231265 to 2131231267;
   * icon_altitude_template at 2131231271 is a separate constant four ids later.
   */
  public static final int mzsyxj_app_ic_altitude_1 = 2131231265;

  public static final int mzsyxj_app_ic_altitude_2 = 2131231266;

  public static final int mzsyxj_app_ic_altitude_3 = 2131231267;

  public static final int mzsyxj_app_ic_cur = 2131231268;

  public static final int mzsyxj_app_ic_launcher_background = 2131231269;

  public static final int mzsyxj_app_ic_test = 2131231270;

  /**
   * The template icons are spread through the alphabetical run rather than grouped by value, from
   * icon_altitude_template at 2131231271 to icon_test_template at 2131231324.
   */
  public static final int mzsyxj_app_icon_altitude_template = 2131231271;

  public static final int mzsyxj_app_icon_app_watermark = 2131231272;

  public static final int mzsyxj_app_icon_attendance_template = 2131231273;

  public static final int mzsyxj_app_icon_brand_template = 2131231274;

  public static final int mzsyxj_app_icon_check_mark = 2131231275;

  public static final int mzsyxj_app_icon_checkbox_checked = 2131231276;

  public static final int mzsyxj_app_icon_checkbox_unchecked = 2131231277;

  public static final int mzsyxj_app_icon_close = 2131231278;

  public static final int mzsyxj_app_icon_coordinate_template = 2131231279;

  public static final int mzsyxj_app_icon_copy = 2131231280;

  public static final int mzsyxj_app_icon_crown = 2131231281;

  public static final int mzsyxj_app_icon_custom_template = 2131231282;

  public static final int mzsyxj_app_icon_duty_patrol = 2131231283;

  public static final int mzsyxj_app_icon_edit = 2131231284;

  public static final int mzsyxj_app_icon_engineering_template = 2131231285;

  public static final int mzsyxj_app_icon_filter = 2131231286;

  public static final int mzsyxj_app_icon_filter_original = 2131231287;

  public static final int mzsyxj_app_icon_filter_selected = 2131231288;

  /**
   * icon_flash_off and icon_flash_on are adjacent ids, 2131231289 and 2131231290; code that
   * chooses between them should name both rather than add 1 to the off id.
   */
  public static final int mzsyxj_app_icon_flash_off = 2131231289;

  public static final int mzsyxj_app_icon_flash_on = 2131231290;

  public static final int mzsyxj_app_icon_local = 2131231291;

  public static final int mzsyxj_app_icon_location = 2131231292;

  public static final int mzsyxj_app_icon_logo = 2131231293;

  public static final int mzsyxj_app_icon_meeting_minutes = 2131231294;

  public static final int mzsyxj_app_icon_meeting_template = 2131231295;

  public static final int mzsyxj_app_icon_message = 2131231296;

  public static final int mzsyxj_app_icon_network_error = 2131231297;

  public static final int mzsyxj_app_icon_onsite_template = 2131231298;

  public static final int mzsyxj_app_icon_patrol_template = 2131231299;

  public static final int mzsyxj_app_icon_pause = 2131231300;

  public static final int mzsyxj_app_icon_photo = 2131231301;

  public static final int mzsyxj_app_icon_property_template = 2131231302;

  /**
   * icon_radio_off and icon_radio_on are 2131231303 and 2131231304, while bg_radio_switch at
   * 2131231226 is a third, unrelated id.
   */
  public static final int mzsyxj_app_icon_radio_off = 2131231303;

  public static final int mzsyxj_app_icon_radio_on = 2131231304;

  public static final int mzsyxj_app_icon_record = 2131231305;

  public static final int mzsyxj_app_icon_result_share = 2131231306;

  public static final int mzsyxj_app_icon_resume = 2131231307;

  public static final int mzsyxj_app_icon_reverse = 2131231308;

  public static final int mzsyxj_app_icon_right_arrow = 2131231309;

  /**
   * icon_save and icon_save_white (2131231310, 2131231311) and icon_share and icon_share_white
   * (2131231313, 2131231314) are separate pairs, with icon_setting at 2131231312 between them.
   */
  public static final int mzsyxj_app_icon_save = 2131231310;

  public static final int mzsyxj_app_icon_save_white = 2131231311;

  public static final int mzsyxj_app_icon_setting = 2131231312;

  public static final int mzsyxj_app_icon_share = 2131231313;

  public static final int mzsyxj_app_icon_share_white = 2131231314;

  public static final int mzsyxj_app_icon_shutter = 2131231315;

  public static final int mzsyxj_app_icon_splash_logo = 2131231316;

  public static final int mzsyxj_app_icon_stop = 2131231317;

  public static final int mzsyxj_app_icon_storage_permission = 2131231318;

  public static final int mzsyxj_app_icon_switch_camera = 2131231319;

  public static final int mzsyxj_app_icon_take_photos_on_site = 2131231320;

  public static final int mzsyxj_app_icon_team = 2131231321;

  public static final int mzsyxj_app_icon_team_entrance = 2131231322;

  public static final int mzsyxj_app_icon_team_pay_card = 2131231323;

  public static final int mzsyxj_app_icon_test_template = 2131231324;

  public static final int mzsyxj_app_icon_top_close = 2131231325;

  public static final int mzsyxj_app_icon_watermark = 2131231326;

  public static final int mzsyxj_app_icon_watermark_attendance_address = 2131231327;

  public static final int mzsyxj_app_icon_watermark_attendance_time = 2131231328;

  public static final int mzsyxj_app_icon_watermark_property_building = 2131231329;

  public static final int mzsyxj_app_icon_watermark_small = 2131231330;

  public static final int mzsyxj_app_icon_watermark_type = 2131231331;

  /**
   * loading_bg and loading_pre here are 2131231332 and 2131231333. R$id also has constants named
   * loading_bg and loading_pre, at 2131297348 and 2131297349; those are view ids and are not
   * interchangeable with these.
   */
  public static final int mzsyxj_app_loading_bg = 2131231332;

  public static final int mzsyxj_app_loading_pre = 2131231333;

  /**
   * mzsyxj_app_no_filter is 2131231334 here and 2131951920 in R$string; the same full name in two
   * classes means two different ids.
   */
  public static final int mzsyxj_app_no_filter = 2131231334;

  public static final int mzsyxj_app_no_message_data = 2131231335;

  public static final int mzsyxj_app_no_record = 2131231336;

  public static final int mzsyxj_app_sea_level = 2131231337;

  public static final int mzsyxj_app_team_intro_1 = 2131231338;

  public static final int mzsyxj_app_team_intro_2 = 2131231339;

  public static final int mzsyxj_app_team_intro_decoration = 2131231340;

  public static final int mzsyxj_app_unread_dot = 2131231341;

  /**
   * water_agree_bg_btn (2131231342) and water_disagree_bg_btn (2131231344) are not adjacent:
   * water_bg_camera at 2131231343 sits between them.
   */
  public static final int mzsyxj_app_water_agree_bg_btn = 2131231342;

  public static final int mzsyxj_app_water_bg_camera = 2131231343;

  public static final int mzsyxj_app_water_disagree_bg_btn = 2131231344;

  /**
   * 2131231345 is the highest drawable id, well below the lowest R$id value 2131296366, so no
   * drawable id equals any view id declared here.
   */
  public static final int mzsyxj_app_water_splash_bg = 2131231345;
}
