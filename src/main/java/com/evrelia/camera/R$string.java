/*
 * Maps each text name to an int resource id as a compile-time constant; the int identifies the
 * text and is not the text, so a resource lookup is needed to read it. All 215 names start with
 * mzsyxj_app_, and the values run from 2131951824 to 2131952038 with no gap, each one above the
 * one before. Many suffixes also appear in R$id, R$drawable or R$layout under different numbers.
 * Since every field is plain int, the compiler will not catch one used in place of another.
 */
package com.evrelia.camera;

public final class R$string {
  public static final int mzsyxj_app_about_us = 2131951824;

  public static final int mzsyxj_app_ai_user_agreement_privacy_policy = 2131951825;

  public static final int mzsyxj_app_all_picture = 2131951826;

  public static final int mzsyxj_app_already_join_team = 2131951827;

  /**
   * altitude_name1 to altitude_name5 take 2131951828 to 2131951832, followed directly by
   * mzsyxj_app_altitude_watermark at 2131951833; the suffix numbers are parts of the names, and
   * R$id.altitude_name1 is 2131296367.
   */
  public static final int mzsyxj_app_altitude_name1 = 2131951828;

  public static final int mzsyxj_app_altitude_name2 = 2131951829;

  public static final int mzsyxj_app_altitude_name3 = 2131951830;

  public static final int mzsyxj_app_altitude_name4 = 2131951831;

  public static final int mzsyxj_app_altitude_name5 = 2131951832;

  public static final int mzsyxj_app_altitude_watermark = 2131951833;

  /**
   * mzsyxj_app_antique is 2131951834, while R$drawable.mzsyxj_app_filter_thumb_antique is
   * 2131231245. Each other filter name here, such as mzsyxj_app_whitecat (2131952034), likewise
   * shares its suffix with a filter_thumb drawable of a different value.
   */
  public static final int mzsyxj_app_antique = 2131951834;

  public static final int mzsyxj_app_app_languamge = 2131951835;

  /**
   * mzsyxj_app_app_name is 2131951836; R$id.app_name, 2131296383, is a view id, not this text id.
   */
  public static final int mzsyxj_app_app_name = 2131951836;

  public static final int mzsyxj_app_attendance_clock_in = 2131951837;

  public static final int mzsyxj_app_audio_permission_info = 2131951838;

  public static final int mzsyxj_app_audio_write_permission_info = 2131951839;

  public static final int mzsyxj_app_authorize = 2131951840;

  public static final int mzsyxj_app_been_group = 2131951841;

  public static final int mzsyxj_app_blackcat = 2131951842;

  public static final int mzsyxj_app_brand_name = 2131951843;

  public static final int mzsyxj_app_buy_team_edition = 2131951844;

  public static final int mzsyxj_app_calm = 2131951845;

  /**
   * mzsyxj_app_camera_audio_permission_info to mzsyxj_app_camera_write_permission_info fill
   * 2131951846 to 2131951851. Each named combination is its own id, and
   * mzsyxj_app_audio_permission_info (2131951838) sits outside that run.
   */
  public static final int mzsyxj_app_camera_audio_permission_info = 2131951846;

  public static final int mzsyxj_app_camera_audio_write_permission_info = 2131951847;

  public static final int mzsyxj_app_camera_location_permission_info = 2131951848;

  public static final int mzsyxj_app_camera_permission = 2131951849;

  public static final int mzsyxj_app_camera_permission_info = 2131951850;

  public static final int mzsyxj_app_camera_write_permission_info = 2131951851;

  /**
   * mzsyxj_app_cancel (2131951852) is text; R$id.cancel (2131296459) is a view, and the two are
   * not interchangeable.
   */
  public static final int mzsyxj_app_cancel = 2131951852;

  public static final int mzsyxj_app_ck_join_in = 2131951853;

  public static final int mzsyxj_app_ck_share = 2131951854;

  public static final int mzsyxj_app_clock_in_time = 2131951855;

  public static final int mzsyxj_app_confirm_quit_team = 2131951856;

  public static final int mzsyxj_app_confirm_remove_member = 2131951857;

  public static final int mzsyxj_app_contact_info = 2131951858;

  public static final int mzsyxj_app_contact_phone = 2131951859;

  public static final int mzsyxj_app_coordinate_format = 2131951860;

  public static final int mzsyxj_app_coordinate_number_format = 2131951861;

  public static final int mzsyxj_app_coordinate_number_none = 2131951862;

  public static final int mzsyxj_app_coordinate_watermark = 2131951863;

  /**
   * mzsyxj_app_copy (2131951864) and mzsyxj_app_copy_success (2131951865) are adjacent text ids;
   * R$id.copy (2131296516) and R$drawable.mzsyxj_app_icon_copy (2131231280) are other kinds of id.
   */
  public static final int mzsyxj_app_copy = 2131951864;

  public static final int mzsyxj_app_copy_success = 2131951865;

  public static final int mzsyxj_app_copyright = 2131951866;

  public static final int mzsyxj_app_cpy_invite = 2131951867;

  public static final int mzsyxj_app_crop = 2131951868;

  public static final int mzsyxj_app_crop_failure = 2131951869;

  public static final int mzsyxj_app_custom_title = 2131951870;

  public static final int mzsyxj_app_custom_title_editable = 2131951871;

  /**
   * customer_service_applet_id is still a text resource id, 2131951872; code that reads it gets
   * whatever text the resource holds, not this number.
   */
  public static final int mzsyxj_app_customer_service_applet_id = 2131951872;

  public static final int mzsyxj_app_debug_plan = 2131951873;

  public static final int mzsyxj_app_done = 2131951874;

  public static final int mzsyxj_app_down_app = 2131951875;

  public static final int mzsyxj_app_duty_patrol = 2131951876;

  /**
   * The four direction names are far apart in value: east_longitude is 2131951877,
   * northern_latitude 2131951926, southern_latitude 2131951961 and western_longitude 2131952033,
   * so they cannot be indexed as a block.
   */
  public static final int mzsyxj_app_east_longitude = 2131951877;

  public static final int mzsyxj_app_engineering_record = 2131951878;

  public static final int mzsyxj_app_engineering_record_title = 2131951879;

  public static final int mzsyxj_app_error_network = 2131951880;

  public static final int mzsyxj_app_exposure = 2131951881;

  public static final int mzsyxj_app_fairytale = 2131951882;

  public static final int mzsyxj_app_feedback = 2131951883;

  public static final int mzsyxj_app_filing_num = 2131951884;

  public static final int mzsyxj_app_filter = 2131951885;

  public static final int mzsyxj_app_filter_type = 2131951886;

  public static final int mzsyxj_app_freud = 2131951887;

  public static final int mzsyxj_app_go_permission = 2131951888;

  public static final int mzsyxj_app_go_to_setup = 2131951889;

  public static final int mzsyxj_app_group_info = 2131951890;

  public static final int mzsyxj_app_group_name = 2131951891;

  public static final int mzsyxj_app_group_title = 2131951892;

  /**
   * guide_line_1 to guide_line_3 are 2131951893 to 2131951895; R$id.txt_guide_1 to txt_guide_3 are
   * 2131297866 to 2131297868, with the same numbering but different values.
   */
  public static final int mzsyxj_app_guide_line_1 = 2131951893;

  public static final int mzsyxj_app_guide_line_2 = 2131951894;

  public static final int mzsyxj_app_guide_line_3 = 2131951895;

  public static final int mzsyxj_app_healthy = 2131951896;

  public static final int mzsyxj_app_i_m_here = 2131951897;

  public static final int mzsyxj_app_ignore = 2131951898;

  public static final int mzsyxj_app_inkwell = 2131951899;

  public static final int mzsyxj_app_input_code_to_join_in = 2131951900;

  public static final int mzsyxj_app_input_info = 2131951901;

  public static final int mzsyxj_app_input_retry_include_sensitive = 2131951902;

  public static final int mzsyxj_app_invite_title = 2131951903;

  public static final int mzsyxj_app_invite_you = 2131951904;

  public static final int mzsyxj_app_join_in = 2131951905;

  public static final int mzsyxj_app_join_team_failure = 2131951906;

  public static final int mzsyxj_app_join_team_failure_pls_retry = 2131951907;

  public static final int mzsyxj_app_join_team_success = 2131951908;

  /**
   * mzsyxj_app_latitude (2131951909) and mzsyxj_app_longitude (2131951917) are eight apart, and
   * mzsyxj_app_watermark_latitude_longitude (2131952021) is a third, separate entry.
   */
  public static final int mzsyxj_app_latitude = 2131951909;

  public static final int mzsyxj_app_latte = 2131951910;

  public static final int mzsyxj_app_local_pic = 2131951911;

  public static final int mzsyxj_app_local_syn = 2131951912;

  public static final int mzsyxj_app_location = 2131951913;

  public static final int mzsyxj_app_location_permission_info = 2131951914;

  public static final int mzsyxj_app_login_expired_please_login_again = 2131951915;

  public static final int mzsyxj_app_logout_confirm = 2131951916;

  public static final int mzsyxj_app_longitude = 2131951917;

  /**
   * mzsyxj_app_meeting_minutes (2131951918) shares its suffix with
   * R$drawable.mzsyxj_app_icon_meeting_minutes (2131231294), an image id.
   */
  public static final int mzsyxj_app_meeting_minutes = 2131951918;

  public static final int mzsyxj_app_no_copy_title = 2131951919;

  public static final int mzsyxj_app_no_filter = 2131951920;

  /**
   * no_location_permission (2131951921) and no_location_service (2131951922) are adjacent but
   * separate texts; R$id.tv_no_location_service is 2131297840.
   */
  public static final int mzsyxj_app_no_location_permission = 2131951921;

  public static final int mzsyxj_app_no_location_service = 2131951922;

  public static final int mzsyxj_app_no_login_toast = 2131951923;

  public static final int mzsyxj_app_no_members = 2131951924;

  public static final int mzsyxj_app_no_record = 2131951925;

  public static final int mzsyxj_app_northern_latitude = 2131951926;

  public static final int mzsyxj_app_not_find_team = 2131951927;

  public static final int mzsyxj_app_not_have_conent = 2131951928;

  public static final int mzsyxj_app_not_join_in = 2131951929;

  public static final int mzsyxj_app_not_join_team = 2131951930;

  public static final int mzsyxj_app_notification_switch = 2131951931;

  public static final int mzsyxj_app_now_invite = 2131951932;

  public static final int mzsyxj_app_original_image = 2131951933;

  /**
   * mzsyxj_app_pause (2131951934) and mzsyxj_app_resume (2131951948) are text ids;
   * R$drawable.mzsyxj_app_icon_pause and icon_resume are 2131231300 and 2131231307.
   */
  public static final int mzsyxj_app_pause = 2131951934;

  public static final int mzsyxj_app_photo_album = 2131951935;

  public static final int mzsyxj_app_photo_person = 2131951936;

  public static final int mzsyxj_app_photo_syn = 2131951937;

  public static final int mzsyxj_app_photo_syn_fail = 2131951938;

  public static final int mzsyxj_app_picture_permission = 2131951939;

  public static final int mzsyxj_app_please_input = 2131951940;

  /**
   * mzsyxj_app_privacy_policy_url (2131951941) and mzsyxj_app_user_agreement_url (2131952002) are
   * both text ids; any address must be read from the resource through them, since the int itself
   * carries none.
   */
  public static final int mzsyxj_app_privacy_policy_url = 2131951941;

  public static final int mzsyxj_app_property_manager = 2131951942;

  public static final int mzsyxj_app_quit_team_failure = 2131951943;

  public static final int mzsyxj_app_quit_team_succes = 2131951944;

  public static final int mzsyxj_app_recording_fails = 2131951945;

  public static final int mzsyxj_app_remove_failure = 2131951946;

  public static final int mzsyxj_app_remove_succes = 2131951947;

  public static final int mzsyxj_app_resume = 2131951948;

  public static final int mzsyxj_app_romance = 2131951949;

  public static final int mzsyxj_app_sakura = 2131951950;

  public static final int mzsyxj_app_saturation = 2131951951;

  public static final int mzsyxj_app_save = 2131951952;

  public static final int mzsyxj_app_save_success = 2131951953;

  /**
   * mzsyxj_app_saved_to_album (2131951954) shares its suffix with R$id.tv_saved_to_album
   * (2131297849); mzsyxj_app_save_success (2131951953) is the id just before it.
   */
  public static final int mzsyxj_app_saved_to_album = 2131951954;

  public static final int mzsyxj_app_select_brand_im = 2131951955;

  /**
   * mzsyxj_app_settings (2131951956) is text; R$id.setting (2131297653) and
   * R$drawable.mzsyxj_app_icon_setting (2131231312) differ from it in kind and value.
   */
  public static final int mzsyxj_app_settings = 2131951956;

  public static final int mzsyxj_app_share = 2131951957;

  public static final int mzsyxj_app_share_with_friends = 2131951958;

  public static final int mzsyxj_app_sharpen = 2131951959;

  public static final int mzsyxj_app_skinwhiten = 2131951960;

  public static final int mzsyxj_app_southern_latitude = 2131951961;

  public static final int mzsyxj_app_sub_manager = 2131951962;

  public static final int mzsyxj_app_sub_manager_title = 2131951963;

  public static final int mzsyxj_app_sunrise = 2131951964;

  public static final int mzsyxj_app_sunset = 2131951965;

  public static final int mzsyxj_app_sure = 2131951966;

  public static final int mzsyxj_app_sweets = 2131951967;

  public static final int mzsyxj_app_switch_camera = 2131951968;

  public static final int mzsyxj_app_tab_take_photo = 2131951969;

  public static final int mzsyxj_app_tab_video = 2131951970;

  public static final int mzsyxj_app_take_photos_on_site = 2131951971;

  public static final int mzsyxj_app_take_record_title = 2131951972;

  public static final int mzsyxj_app_team = 2131951973;

  /**
   * team_edition_desc_1 to _3 fill 2131951974 to 2131951976 and team_intro_desc_1 to _5 fill
   * 2131951978 to 2131951982, with mzsyxj_app_team_go_on_pay at 2131951977 between the groups.
   */
  public static final int mzsyxj_app_team_edition_desc_1 = 2131951974;

  public static final int mzsyxj_app_team_edition_desc_2 = 2131951975;

  public static final int mzsyxj_app_team_edition_desc_3 = 2131951976;

  public static final int mzsyxj_app_team_go_on_pay = 2131951977;

  /**
   * R$id has tx_team_intro_desc_2 to _5 but no _1, so team_intro_desc_1 here has no view id with a
   * matching suffix.
   */
  public static final int mzsyxj_app_team_intro_desc_1 = 2131951978;

  public static final int mzsyxj_app_team_intro_desc_2 = 2131951979;

  public static final int mzsyxj_app_team_intro_desc_3 = 2131951980;

  public static final int mzsyxj_app_team_intro_desc_4 = 2131951981;

  public static final int mzsyxj_app_team_intro_desc_5 = 2131951982;

  public static final int mzsyxj_app_team_is_full = 2131951983;

  public static final int mzsyxj_app_team_leader = 2131951984;

  /**
   * mzsyxj_app_team_max_members (2131951985) and mzsyxj_app_team_is_full (2131951983) are text ids
   * only; no member limit is stored in this class.
   */
  public static final int mzsyxj_app_team_max_members = 2131951985;

  public static final int mzsyxj_app_team_member = 2131951986;

  public static final int mzsyxj_app_team_member_number = 2131951987;

  public static final int mzsyxj_app_team_name_input = 2131951988;

  public static final int mzsyxj_app_team_quit = 2131951989;

  public static final int mzsyxj_app_team_remove_member = 2131951990;

  public static final int mzsyxj_app_team_title = 2131951991;

  public static final int mzsyxj_app_team_user_name_desc = 2131951992;

  public static final int mzsyxj_app_team_user_name_input = 2131951993;

  public static final int mzsyxj_app_team_validate_time = 2131951994;

  public static final int mzsyxj_app_team_vip_forever = 2131951995;

  public static final int mzsyxj_app_team_wechat_login_fail = 2131951996;

  public static final int mzsyxj_app_tender = 2131951997;

  public static final int mzsyxj_app_test_self = 2131951998;

  public static final int mzsyxj_app_text_click_refresh = 2131951999;

  public static final int mzsyxj_app_update_failure = 2131952000;

  public static final int mzsyxj_app_use_immediate = 2131952001;

  public static final int mzsyxj_app_user_agreement_url = 2131952002;

  public static final int mzsyxj_app_warm = 2131952003;

  /**
   * mzsyxj_app_water_agree and water_disagree are adjacent here (2131952004, 2131952005). The
   * matching drawables water_agree_bg_btn and water_disagree_bg_btn (2131231342, 2131231344) are
   * not, so an offset between the two texts does not carry over to the drawables.
   */
  public static final int mzsyxj_app_water_agree = 2131952004;

  public static final int mzsyxj_app_water_disagree = 2131952005;

  public static final int mzsyxj_app_water_privacy_message = 2131952006;

  public static final int mzsyxj_app_water_privacy_policy_uac = 2131952007;

  public static final int mzsyxj_app_water_user_agreement_privacy_policy = 2131952008;

  public static final int mzsyxj_app_water_user_agreement_uac = 2131952009;

  public static final int mzsyxj_app_watermark = 2131952010;

  /**
   * The watermark_*_prefix texts lie between 2131952011 and 2131952032, interleaved with other
   * watermark entries such as mzsyxj_app_watermark_edit at 2131952016, so they do not form a run
   * of prefixes only.
   */
  public static final int mzsyxj_app_watermark_address_prefix = 2131952011;

  public static final int mzsyxj_app_watermark_click_input = 2131952012;

  public static final int mzsyxj_app_watermark_construction_area_prefix = 2131952013;

  public static final int mzsyxj_app_watermark_construction_content_prefix = 2131952014;

  public static final int mzsyxj_app_watermark_construction_manager_prefix = 2131952015;

  public static final int mzsyxj_app_watermark_edit = 2131952016;

  public static final int mzsyxj_app_watermark_edit_input_hint = 2131952017;

  public static final int mzsyxj_app_watermark_inspection_address_prefix = 2131952018;

  public static final int mzsyxj_app_watermark_inspection_content_prefix = 2131952019;

  public static final int mzsyxj_app_watermark_inspection_manager_prefix = 2131952020;

  public static final int mzsyxj_app_watermark_latitude_longitude = 2131952021;

  public static final int mzsyxj_app_watermark_meeting_address_prefix = 2131952022;

  public static final int mzsyxj_app_watermark_meeting_content_prefix = 2131952023;

  public static final int mzsyxj_app_watermark_meeting_people_number_prefix = 2131952024;

  public static final int mzsyxj_app_watermark_office_name_prefix = 2131952025;

  public static final int mzsyxj_app_watermark_remark_default = 2131952026;

  public static final int mzsyxj_app_watermark_remark_prefix = 2131952027;

  public static final int mzsyxj_app_watermark_show_text = 2131952028;

  public static final int mzsyxj_app_watermark_time_prefix = 2131952029;

  public static final int mzsyxj_app_watermark_work_area_prefix = 2131952030;

  public static final int mzsyxj_app_watermark_work_content_prefix = 2131952031;

  public static final int mzsyxj_app_watermark_work_manager_prefix = 2131952032;

  public static final int mzsyxj_app_western_longitude = 2131952033;

  public static final int mzsyxj_app_whitecat = 2131952034;

  /**
   * mzsyxj_app_write_permission_info at 2131952035 lies apart from the camera_write variant at
   * 2131951851 and the audio_write variant at 2131951839.
   */
  public static final int mzsyxj_app_write_permission_info = 2131952035;

  public static final int mzsyxj_app_wx_auth_login_fail = 2131952036;

  public static final int mzsyxj_app_wx_username = 2131952037;

  /**
   * mzsyxj_app_zoom_ratio_value, 2131952038, is the highest text id, below the lowest R$style
   * value 2132017162.
   */
  public static final int mzsyxj_app_zoom_ratio_value = 2131952038;
}
