/*
 * Maps each view name to an int id as a compile-time constant, which Java copies into every class
 * that reads it. Values rise in declaration order with irregular gaps, from 2131296366 to
 * 2131297974. None of the names carries the mzsyxj_app_ prefix, and many suffixes recur in
 * R$drawable, R$layout and R$string with different numbers. Each constant must therefore come from
 * the class whose kind of id a call expects. Because every field is plain int, the compiler
 * accepts any of them in place of another.
 */
package com.evrelia.camera;

public final class R$id {
  public static final int altitude = 2131296366;

  /**
   * altitude_name1 to altitude_name5 are consecutive, 2131296367 to 2131296371, and R$string has
   * mzsyxj_app_altitude_name1 to 5 at 2131951828 to 2131951832; the view id and the text id with
   * the same number suffix are different values.
   */
  public static final int altitude_name1 = 2131296367;

  public static final int altitude_name2 = 2131296368;

  public static final int altitude_name3 = 2131296369;

  public static final int altitude_name4 = 2131296370;

  public static final int altitude_name5 = 2131296371;

  /**
   * app_copyright, app_filing and app_link are 2131296378, 2131296380 and 2131296382: even nearby
   * names step by two here, so names being adjacent says nothing about their values being
   * adjacent.
   */
  public static final int app_copyright = 2131296378;

  public static final int app_filing = 2131296380;

  public static final int app_link = 2131296382;

  /**
   * app_name is 2131296383 as a view id, while R$string.mzsyxj_app_app_name is 2131951836; passing
   * one where the other is expected compiles and refers to a different id.
   */
  public static final int app_name = 2131296383;

  public static final int app_version = 2131296384;

  public static final int authorize = 2131296388;

  public static final int avatar = 2131296412;

  public static final int bottom_center = 2131296423;

  public static final int bottom_layout = 2131296424;

  public static final int bottom_menu = 2131296425;

  public static final int brand_im = 2131296430;

  public static final int btn_close = 2131296435;

  public static final int btn_done = 2131296436;

  public static final int btn_go = 2131296437;

  public static final int btn_refresh = 2131296440;

  public static final int btn_save = 2131296441;

  public static final int btn_share = 2131296442;

  public static final int btn_use = 2131296443;

  public static final int btn_watermark = 2131296444;

  public static final int cac_privacy_cancel = 2131296448;

  public static final int cac_privacy_confirm = 2131296449;

  public static final int cac_privacy_message = 2131296450;

  public static final int cac_privacy_title = 2131296451;

  public static final int camera = 2131296454;

  /**
   * camera_mode_photo, camera_mode_scroller and camera_mode_video take 2131296455 to 2131296457;
   * camera itself is 2131296454 just before them, yet is an independent id.
   */
  public static final int camera_mode_photo = 2131296455;

  public static final int camera_mode_scroller = 2131296456;

  public static final int camera_mode_video = 2131296457;

  /**
   * camera_top here (2131296458) is a view id; R$drawable.mzsyxj_app_camera_top (2131231243) is an
   * image id with the same suffix.
   */
  public static final int camera_top = 2131296458;

  /**
   * cancel (2131296459) and confirm (2131296495) are view ids; R$string.mzsyxj_app_cancel is
   * 2131951852, a text id.
   */
  public static final int cancel = 2131296459;

  public static final int cl_address = 2131296479;

  public static final int cl_bottom = 2131296480;

  public static final int cl_photo = 2131296481;

  public static final int cl_root = 2131296482;

  public static final int cl_share = 2131296483;

  public static final int cl_time = 2131296484;

  public static final int close = 2131296489;

  public static final int close_btn = 2131296490;

  public static final int confirm = 2131296495;

  public static final int contact = 2131296502;

  public static final int contact_tx = 2131296503;

  public static final int content = 2131296505;

  /**
   * copy is 2131296516 here, R$string.mzsyxj_app_copy is 2131951864 and
   * R$drawable.mzsyxj_app_icon_copy is 2131231280: three kinds of id sharing one word.
   */
  public static final int copy = 2131296516;

  public static final int crop_view = 2131296520;

  public static final int cur_altitude = 2131296522;

  public static final int cv_logo = 2131296527;

  public static final int desc_text_1 = 2131296546;

  public static final int desc_text_2 = 2131296547;

  public static final int desc_text_3 = 2131296548;

  public static final int dialog_content = 2131296557;

  public static final int dialog_desc = 2131296558;

  public static final int dialog_title = 2131296559;

  public static final int dirNameTv = 2131296561;

  public static final int divider = 2131296568;

  public static final int edit = 2131296583;

  public static final int edit_layout = 2131296584;

  public static final int edit_list = 2131296585;

  public static final int edit_name = 2131296586;

  public static final int edit_save_btn = 2131296588;

  public static final int edit_text = 2131296589;

  public static final int edit_title = 2131296590;

  public static final int filter_card = 2131296612;

  public static final int filter_click_placeholder = 2131296613;

  public static final int folderNameView = 2131296623;

  public static final int folderNameViewCard = 2131296624;

  public static final int folderPopLocation = 2131296625;

  /**
   * The four gl_ ids are consecutive, 2131296632 to 2131296635, and go_permission follows at
   * 2131296637 after a skipped value.
   */
  public static final int gl_horizontal_0_6 = 2131296632;

  public static final int gl_middle = 2131296633;

  public static final int gl_top = 2131296634;

  public static final int gl_vertical_middle = 2131296635;

  public static final int go_permission = 2131296637;

  public static final int group_altitude = 2131296641;

  public static final int group_filter = 2131296643;

  public static final int group_info = 2131296644;

  public static final int group_name = 2131296645;

  public static final int group_pause = 2131296646;

  public static final int group_photo = 2131296647;

  public static final int group_photo_album = 2131296648;

  public static final int group_switch = 2131296649;

  public static final int group_team = 2131296650;

  public static final int group_watermark = 2131296652;

  public static final int head_img = 2131296658;

  public static final int ic = 2131296667;

  public static final int im_team = 2131296673;

  public static final int indicator_date = 2131296683;

  public static final int info = 2131296685;

  public static final int input_info = 2131296686;

  public static final int invite = 2131296688;

  public static final int invite_number = 2131296689;

  public static final int is_original_group = 2131296691;

  public static final int is_original_radio = 2131296692;

  public static final int is_original_txt = 2131296693;

  public static final int item_arrow = 2131296695;

  public static final int item_divide = 2131296696;

  public static final int item_switch = 2131296697;

  public static final int item_text = 2131296698;

  public static final int item_title = 2131296699;

  public static final int iv_address = 2131296706;

  public static final int iv_back = 2131296708;

  public static final int iv_close = 2131296709;

  public static final int iv_crown = 2131296710;

  public static final int iv_desc_1 = 2131296711;

  public static final int iv_desc_2 = 2131296712;

  public static final int iv_edit = 2131296714;

  public static final int iv_filter = 2131296715;

  public static final int iv_filter_selected = 2131296716;

  public static final int iv_flash = 2131296717;

  public static final int iv_header = 2131296718;

  public static final int iv_icon = 2131296719;

  public static final int iv_image = 2131296720;

  public static final int iv_member_header = 2131296721;

  public static final int iv_message = 2131296722;

  public static final int iv_pause = 2131296723;

  public static final int iv_photo = 2131296724;

  public static final int iv_photo_album = 2131296725;

  public static final int iv_photo_shadow = 2131296726;

  public static final int iv_reverse = 2131296728;

  public static final int iv_setting = 2131296729;

  public static final int iv_share = 2131296730;

  public static final int iv_shutter = 2131296731;

  public static final int iv_switch = 2131296733;

  public static final int iv_team = 2131296734;

  public static final int iv_time = 2131296736;

  public static final int iv_title = 2131296737;

  public static final int iv_watermark = 2131296738;

  /**
   * join_team_btn at 2131296739 is followed by line at 2131297334, a jump of 595 and the widest
   * gap in this class, so the ids are far from dense.
   */
  public static final int join_team_btn = 2131296739;

  public static final int line = 2131297334;

  public static final int ll_coordinate = 2131297346;

  public static final int loading_bg = 2131297348;

  public static final int loading_pre = 2131297349;

  public static final int local = 2131297350;

  public static final int local_divide = 2131297351;

  public static final int local_name = 2131297352;

  public static final int local_switch = 2131297353;

  public static final int local_synchronize = 2131297354;

  public static final int location = 2131297355;

  public static final int logo = 2131297356;

  public static final int media_thumb = 2131297385;

  public static final int name = 2131297426;

  public static final int name_title = 2131297427;

  /**
   * network_error (2131297455) names a view; R$drawable.mzsyxj_app_icon_network_error (2131231297)
   * and R$layout.photo_network_error (2131493246) are an image and a layout with related names and
   * unrelated values.
   */
  public static final int network_error = 2131297455;

  /**
   * no_data_bg to no_data_tips fill 2131297473 to 2131297476, no_members_layout takes 2131297477,
   * and no_permission_bg to no_permission_tips fill 2131297478 to 2131297481, so the two four-id
   * groups are split by one unrelated id.
   */
  public static final int no_data_bg = 2131297473;

  public static final int no_data_group = 2131297474;

  public static final int no_data_img = 2131297475;

  public static final int no_data_tips = 2131297476;

  public static final int no_members_layout = 2131297477;

  public static final int no_permission_bg = 2131297478;

  public static final int no_permission_group = 2131297479;

  public static final int no_permission_img = 2131297480;

  public static final int no_permission_tips = 2131297481;

  public static final int now_tx = 2131297490;

  public static final int number = 2131297491;

  public static final int option_layout = 2131297496;

  public static final int parent = 2131297504;

  public static final int pay_btn = 2131297512;

  /**
   * The ali payment-channel ids fill 2131297514 to 2131297517, pay_channel_area is 2131297518, and
   * the wx ids fill 2131297520 to 2131297523. Matching ali and wx ids differ by 6 in every case
   * shown, for example 2131297515 and 2131297521 for the two check ids. Code that adds 6 instead
   * of naming the wx constant would break if any id between them changed.
   */
  public static final int pay_channel_ali = 2131297514;

  public static final int pay_channel_ali_check = 2131297515;

  public static final int pay_channel_ali_desc = 2131297516;

  public static final int pay_channel_ali_icon = 2131297517;

  public static final int pay_channel_area = 2131297518;

  public static final int pay_channel_wx = 2131297520;

  public static final int pay_channel_wx_check = 2131297521;

  public static final int pay_channel_wx_desc = 2131297522;

  public static final int pay_channel_wx_icon = 2131297523;

  public static final int pay_confirm_check = 2131297524;

  public static final int pay_confirm_desc = 2131297525;

  /**
   * pay_once_bubble_hint and pay_once_confirm_check (2131297529, 2131297530) sit apart from
   * pay_confirm_check (2131297524), so confirm checks with similar names are different views.
   */
  public static final int pay_once_bubble_hint = 2131297529;

  public static final int pay_once_confirm_check = 2131297530;

  public static final int pay_sub_desc = 2131297531;

  public static final int pay_sub_desc_start_line = 2131297532;

  public static final int pay_trial_check_group = 2131297539;

  public static final int permission = 2131297543;

  public static final int permission_info = 2131297546;

  public static final int permission_title = 2131297548;

  public static final int photo = 2131297550;

  public static final int photo_synchronize = 2131297551;

  public static final int product_1 = 2131297571;

  public static final int product_2 = 2131297572;

  public static final int product_area = 2131297573;

  public static final int property_content = 2131297580;

  public static final int record_video = 2131297583;

  /**
   * recyclerView at 2131297585 is separate from rv_filter, rv_filter_selector and rv_team at
   * 2131297608 to 2131297610; rv_filter and rv_filter_selector are adjacent but distinct.
   */
  public static final int recyclerView = 2131297585;

  public static final int rl_title = 2131297598;

  public static final int root = 2131297599;

  public static final int rv = 2131297607;

  public static final int rv_filter = 2131297608;

  public static final int rv_filter_selector = 2131297609;

  public static final int rv_team = 2131297610;

  public static final int select_im = 2131297648;

  public static final int selectedIvFlag = 2131297650;

  public static final int setting = 2131297653;

  public static final int settings_rv = 2131297654;

  public static final int share = 2131297655;

  public static final int share_tx = 2131297656;

  public static final int space_statusbar = 2131297673;

  public static final int status = 2131297701;

  public static final int status_bar = 2131297702;

  public static final int status_bar_space = 2131297703;

  /**
   * stub_no_location_service (2131297706) and tv_no_location_service (2131297840) are view ids;
   * R$layout.layout_no_location_service is 2131493151 and R$string.mzsyxj_app_no_location_service
   * is 2131951922, four values for one shared suffix.
   */
  public static final int stub_no_location_service = 2131297706;

  public static final int tab_layout = 2131297716;

  public static final int take_photo = 2131297730;

  public static final int team_edition_card = 2131297731;

  public static final int team_tab_text = 2131297732;

  public static final int time = 2131297753;

  public static final int title = 2131297762;

  public static final int title_bar_back = 2131297765;

  public static final int title_bar_title = 2131297767;

  public static final int toolbar = 2131297772;

  public static final int topElasticSpace = 2131297775;

  /**
   * cl_address, iv_address and tv_address (2131296479, 2131296706, 2131297806) are three views
   * sharing a suffix; only the full constant identifies one.
   */
  public static final int tv_address = 2131297806;

  public static final int tv_area = 2131297812;

  public static final int tv_company = 2131297813;

  public static final int tv_content = 2131297814;

  public static final int tv_coordinate = 2131297816;

  public static final int tv_date = 2131297817;

  public static final int tv_date_txt = 2131297818;

  public static final int tv_duration = 2131297822;

  public static final int tv_filter = 2131297824;

  public static final int tv_flag_txt = 2131297825;

  public static final int tv_go_to_setup = 2131297827;

  public static final int tv_hire_member = 2131297828;

  public static final int tv_ignore = 2131297829;

  /**
   * tv_latitude and tv_latitude_direction are 2131297830 and 2131297831, and tv_longitude and
   * tv_longitude_direction are 2131297833 and 2131297834, with tv_logout_team at 2131297832
   * between the pairs.
   */
  public static final int tv_latitude = 2131297830;

  public static final int tv_latitude_direction = 2131297831;

  public static final int tv_logout_team = 2131297832;

  public static final int tv_longitude = 2131297833;

  public static final int tv_longitude_direction = 2131297834;

  public static final int tv_manager = 2131297835;

  public static final int tv_member = 2131297836;

  public static final int tv_member_flag = 2131297837;

  public static final int tv_member_number = 2131297838;

  public static final int tv_name = 2131297839;

  public static final int tv_no_location_service = 2131297840;

  public static final int tv_no_members = 2131297841;

  public static final int tv_pause = 2131297842;

  public static final int tv_people = 2131297843;

  public static final int tv_people_number = 2131297844;

  public static final int tv_photo_album = 2131297847;

  public static final int tv_remark = 2131297848;

  public static final int tv_saved_to_album = 2131297849;

  public static final int tv_share = 2131297850;

  public static final int tv_switch = 2131297851;

  public static final int tv_team = 2131297852;

  public static final int tv_team_name = 2131297853;

  public static final int tv_team_name_title = 2131297854;

  public static final int tv_time = 2131297855;

  public static final int tv_title = 2131297856;

  public static final int tv_watermark = 2131297857;

  /**
   * tv_week is 2131297859, two above tv_watermark at 2131297857; no id 2131297858 is declared,
   * another sign that values here are sparse.
   */
  public static final int tv_week = 2131297859;

  /**
   * tv_zoom_ratio (2131297860) is a view id, while R$string.mzsyxj_app_zoom_ratio_value
   * (2131952038) is text.
   */
  public static final int tv_zoom_ratio = 2131297860;

  public static final int tx_name = 2131297861;

  /**
   * The tx_team_intro_desc ids start at _2 (2131297862 to 2131297865) with no _1, while R$string
   * has mzsyxj_app_team_intro_desc_1 to _5 at 2131951978 to 2131951982; the numeric suffixes line
   * up by name only, not by value.
   */
  public static final int tx_team_intro_desc_2 = 2131297862;

  public static final int tx_team_intro_desc_3 = 2131297863;

  public static final int tx_team_intro_desc_4 = 2131297864;

  public static final int tx_team_intro_desc_5 = 2131297865;

  /**
   * txt_guide_1 to txt_guide_3 are 2131297866 to 2131297868; R$string.mzsyxj_app_guide_line_1 to
   * _3 are 2131951893 to 2131951895.
   */
  public static final int txt_guide_1 = 2131297866;

  public static final int txt_guide_2 = 2131297867;

  public static final int txt_guide_3 = 2131297868;

  public static final int unit_altitude = 2131297886;

  public static final int unread_flag = 2131297888;

  public static final int username = 2131297905;

  public static final int vi = 2131297908;

  public static final int view_pager = 2131297913;

  /**
   * view_shutter_animation (2131297914), iv_shutter (2131296731) and
   * R$drawable.mzsyxj_app_icon_shutter (2131231315) share a word but are three unrelated ints.
   */
  public static final int view_shutter_animation = 2131297914;

  public static final int view_space = 2131297915;

  public static final int vip_pay_group = 2131297926;

  public static final int vp = 2131297929;

  public static final int vs_empty = 2131297930;

  /**
   * watermark_background to watermark_suit are consecutive, 2131297931 to 2131297934.
   * watermark_logo and watermark_suit share suffixes with R$layout.layout_watermark_logo
   * (2131493163) and layout_watermark_suit (2131493170), which are layouts, not views.
   */
  public static final int watermark_background = 2131297931;

  public static final int watermark_foreground = 2131297932;

  public static final int watermark_logo = 2131297933;

  public static final int watermark_suit = 2131297934;

  /**
   * wx_name, 2131297974, is the highest view id and lies below the lowest R$layout value
   * 2131492892, so no id here equals a layout id.
   */
  public static final int wx_name = 2131297974;
}
