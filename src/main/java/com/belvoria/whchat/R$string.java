/*
 * Maps each string name to an int constant that Android resource lookups such as Context.getString
 * or TextView.setText accept, so code names a piece of text by field instead of by number. All
 * values share the upper part 0x7f11 and count up by one, from 0x7f110000 to 0x7f110348. They
 * follow the order of the names, sorted by character code. No field can change, since each one is
 * a compile-time constant, and the private constructor leaves the class with no usable instances.
 * Callers only read fields, so no call order or shared mutable state needs care.
 */
package com.belvoria.whchat;

/**
 * Acts purely as a namespace of constants. Being final, it cannot be subclassed, and a reference
 * like R$string.app_name is resolved statically. Nothing here runs at lookup time, so reading any
 * field costs no more than reading an int literal.
 */
public final class R$string {
  /**
   * Android resource IDs hold the package in the top byte (0x7f for an application's own
   * resources), the type in the next byte and the entry in the low 16 bits. Every entry here
   * therefore differs only in its low 16 bits, and this first one sits at entry 0x0000.
   */
  public static final int abc_action_bar_home_description=0x7f110000;
  
  /**
   * Each following value is the previous one plus one. This one is 0x7f110000 + 1 = 0x7f110001, so
   * an entry's position in the table equals its value minus 0x7f110000.
   */
  public static final int abc_action_bar_up_description=0x7f110001;
  
  public static final int abc_action_menu_overflow_description=0x7f110002;
  
  public static final int abc_action_mode_done=0x7f110003;
  
  public static final int abc_activity_chooser_view_see_all=0x7f110004;
  
  /**
   * Names are ordered by raw character code. That is why abc_activity_chooser_view_see_all (0x04)
   * comes before abc_activitychooserview_choose_application (0x05): at the first difference '_'
   * (0x5f) is lower than 'c' (0x63).
   */
  public static final int abc_activitychooserview_choose_application=0x7f110005;
  
  /**
   * Paired names such as abc_capital_off (0x06) and abc_capital_on (0x07) sit next to each other
   * only because "off" sorts before "on" ('f' < 'n'). Nothing in the values encodes which one
   * means what, so code must pick by field, never by adding or subtracting one.
   */
  public static final int abc_capital_off=0x7f110006;
  
  public static final int abc_capital_on=0x7f110007;
  
  public static final int abc_menu_alt_shortcut_label=0x7f110008;
  
  public static final int abc_menu_ctrl_shortcut_label=0x7f110009;
  
  public static final int abc_menu_delete_shortcut_label=0x7f11000a;
  
  public static final int abc_menu_enter_shortcut_label=0x7f11000b;
  
  public static final int abc_menu_function_shortcut_label=0x7f11000c;
  
  public static final int abc_menu_meta_shortcut_label=0x7f11000d;
  
  public static final int abc_menu_shift_shortcut_label=0x7f11000e;
  
  public static final int abc_menu_space_shortcut_label=0x7f11000f;
  
  public static final int abc_menu_sym_shortcut_label=0x7f110010;
  
  public static final int abc_prepend_shortcut_label=0x7f110011;
  
  public static final int abc_search_hint=0x7f110012;
  
  public static final int abc_searchview_description_clear=0x7f110013;
  
  public static final int abc_searchview_description_query=0x7f110014;
  
  public static final int abc_searchview_description_search=0x7f110015;
  
  public static final int abc_searchview_description_submit=0x7f110016;
  
  public static final int abc_searchview_description_voice=0x7f110017;
  
  public static final int abc_shareactionprovider_share_with=0x7f110018;
  
  public static final int abc_shareactionprovider_share_with_application=0x7f110019;
  
  public static final int abc_toolbar_collapse_description=0x7f11001a;
  
  /**
   * The first name outside the abc_ group lands right after abc_toolbar_collapse_description,
   * because "abc" sorts below "add" ('b' < 'd'). Its value 0x7f11001b puts it at entry 0x1b = 27,
   * which means exactly 27 abc_ names precede it.
   */
  public static final int add=0x7f11001b;
  
  /**
   * Keeping the sequence gapless has a cost. A new name that sorts between add and advanced_team
   * would take 0x7f11001c, advanced_team would move to 0x7f11001d, and every later value would
   * rise by one, so the last value would become 0x7f110349.
   */
  public static final int advanced_team=0x7f11001c;
  
  /**
   * The agentweb_ names run from 0x1d to 0x2f, which is 0x2f − 0x1d + 1 = 19 entries. Prefixes
   * like this group related text by name only; the values give no boundary marker, so a group's
   * extent can be read only from its first and last names.
   */
  public static final int agentweb_camera=0x7f11001d;
  
  public static final int agentweb_cancel=0x7f11001e;
  
  public static final int agentweb_click_open=0x7f11001f;
  
  public static final int agentweb_coming_soon_download=0x7f110020;
  
  public static final int agentweb_current_downloaded_length=0x7f110021;
  
  public static final int agentweb_current_downloading_progress=0x7f110022;
  
  public static final int agentweb_default_page_error=0x7f110023;
  
  public static final int agentweb_download=0x7f110024;
  
  public static final int agentweb_download_fail=0x7f110025;
  
  public static final int agentweb_download_task_has_been_exist=0x7f110026;
  
  public static final int agentweb_file_chooser=0x7f110027;
  
  public static final int agentweb_file_download=0x7f110028;
  
  public static final int agentweb_honeycomblow=0x7f110029;
  
  public static final int agentweb_leave=0x7f11002a;
  
  public static final int agentweb_leave_app_and_go_other_page=0x7f11002b;
  
  public static final int agentweb_loading=0x7f11002c;
  
  public static final int agentweb_max_file_length_limit=0x7f11002d;
  
  public static final int agentweb_tips=0x7f11002e;
  
  public static final int agentweb_trickter=0x7f11002f;
  
  public static final int all_images=0x7f110030;
  
  public static final int androidx_camera_default_config_provider=0x7f110031;
  
  /**
   * Because each field is a static final int with a constant initializer, Java copies the value
   * into every class that reads it. A class compiled against an older app_name value (here
   * 0x7f110032 = entry 50) keeps that old number until it is compiled again.
   */
  public static final int app_name=0x7f110032;
  
  /**
   * appbar_scrolling_view_behavior follows app_name because "app_" sorts before "appb": '_' (0x5f)
   * is lower than any lowercase letter (0x61 to 0x7a). The same rule places every shorter stem
   * before a name that continues it with a letter.
   */
  public static final int appbar_scrolling_view_behavior=0x7f110033;
  
  public static final int back=0x7f110034;
  
  public static final int banner_adapter_null_error=0x7f110035;
  
  public static final int banner_adapter_use_error=0x7f110036;
  
  public static final int black_list_send_tip=0x7f110037;
  
  public static final int bottom_sheet_behavior=0x7f110038;
  
  /**
   * The brvah_ entries span 0x39 to 0x3c, four values. brvah_loading is last because "load_" sorts
   * below "loadi", so load_complete, load_end and load_failed come first.
   */
  public static final int brvah_load_complete=0x7f110039;
  
  public static final int brvah_load_end=0x7f11003a;
  
  public static final int brvah_load_failed=0x7f11003b;
  
  public static final int brvah_loading=0x7f11003c;
  
  /**
   * Names that look alike still hold separate values: cancel is 0x3d (entry 61), picture_cancel
   * 0x197 (entry 407) and text_cancel 0x25d (entry 605). Each lookup resolves to its own entry, so
   * swapping one field for another can change the text shown even when the names read the same.
   */
  public static final int cancel=0x7f11003d;
  
  public static final int cancel_team_admin=0x7f11003e;
  
  public static final int capture_video_size_in_kb=0x7f11003f;
  
  public static final int capture_video_size_in_mb=0x7f110040;
  
  public static final int character_counter_content_description=0x7f110041;
  
  public static final int character_counter_overflowed_content_description=0x7f110042;
  
  public static final int character_counter_pattern=0x7f110043;
  
  public static final int chat_setting=0x7f110044;
  
  public static final int chip_text=0x7f110045;
  
  /**
   * choose (0x46) precedes choose_all (0x47) because a name that is a prefix of another always
   * sorts first. Here that holds for choose and the seven choose_ names after it.
   */
  public static final int choose=0x7f110046;
  
  public static final int choose_all=0x7f110047;
  
  public static final int choose_from_photo_album=0x7f110048;
  
  public static final int choose_max_num=0x7f110049;
  
  public static final int choose_max_num_video=0x7f11004a;
  
  public static final int choose_min_num=0x7f11004b;
  
  public static final int choose_video_duration_max_tip=0x7f11004c;
  
  public static final int choose_video_duration_min_tip=0x7f11004d;
  
  public static final int choose_video_photo=0x7f11004e;
  
  public static final int clear_empty=0x7f11004f;
  
  public static final int clear_text_end_icon_content_description=0x7f110050;
  
  public static final int click_set=0x7f110051;
  
  public static final int click_to_restart=0x7f110052;
  
  public static final int close=0x7f110053;
  
  public static final int close_gesture=0x7f110054;
  
  public static final int complete=0x7f110055;
  
  public static final int confirm_forwarded=0x7f110056;
  
  public static final int confirm_forwarded_to=0x7f110057;
  
  public static final int connect_vedio_device_fail=0x7f110058;
  
  public static final int contact_selector=0x7f110059;
  
  public static final int copy_has_blank=0x7f11005a;
  
  public static final int create=0x7f11005b;
  
  public static final int create_advanced_team=0x7f11005c;
  
  public static final int create_please_enter_a_message=0x7f11005d;
  
  public static final int create_team=0x7f11005e;
  
  public static final int create_team_failed=0x7f11005f;
  
  public static final int create_team_success=0x7f110060;
  
  public static final int crop=0x7f110061;
  
  public static final int default_filedownloader_notification_content=0x7f110062;
  
  public static final int default_filedownloader_notification_title=0x7f110063;
  
  public static final int define_roundedimageview=0x7f110064;
  
  public static final int delete=0x7f110065;
  
  public static final int delete_chat_only_local=0x7f110066;
  
  public static final int delete_chat_only_server=0x7f110067;
  
  public static final int delete_has_blank=0x7f110068;
  
  public static final int delete_msg_self=0x7f110069;
  
  public static final int delete_msg_self_failed=0x7f11006a;
  
  public static final int delete_msg_self_success=0x7f11006b;
  
  public static final int dismiss_team=0x7f11006c;
  
  public static final int dismiss_team_failed=0x7f11006d;
  
  public static final int dismiss_team_success=0x7f11006e;
  
  public static final int download_picture_fail=0x7f11006f;
  
  public static final int download_progress_description=0x7f110070;
  
  public static final int download_video=0x7f110071;
  
  public static final int download_video_fail=0x7f110072;
  
  public static final int edit=0x7f110073;
  
  public static final int empty=0x7f110074;
  
  /**
   * All values are distinct and are constant expressions, so any of them can appear together as
   * case labels in one switch over a string ID. A switch with two labels of equal value would not
   * compile, and none here are equal.
   */
  public static final int error=0x7f110075;
  
  public static final int error_icon_content_description=0x7f110076;
  
  public static final int exposed_dropdown_menu_content_description=0x7f110077;
  
  public static final int fab_transformation_scrim_behavior=0x7f110078;
  
  public static final int fab_transformation_sheet_behavior=0x7f110079;
  
  /**
   * The face_ names run from face_auth_announce at 0x7a (122) to face_nav_btn_video at 0xd6 (214).
   * That makes 214 − 122 + 1 = 93 consecutive entries, the second-largest prefix group in the
   * table.
   */
  public static final int face_auth_announce=0x7f11007a;
  
  public static final int face_detect_action_blink=0x7f11007b;
  
  public static final int face_detect_action_face_in_screen=0x7f11007c;
  
  public static final int face_detect_action_mirror=0x7f11007d;
  
  public static final int face_detect_action_mounth=0x7f11007e;
  
  public static final int face_detect_action_movein_circle=0x7f11007f;
  
  public static final int face_detect_action_pitch_down_head=0x7f110080;
  
  public static final int face_detect_action_raise_head=0x7f110081;
  
  public static final int face_detect_action_turn_left=0x7f110082;
  
  public static final int face_detect_action_turn_right=0x7f110083;
  
  /**
   * turn_right_or_left follows turn_right for the prefix rule above. turn_right_or_left still
   * comes after turn_left, since 'l' (0x6c) is lower than 'r' (0x72) at the first point where they
   * differ.
   */
  public static final int face_detect_action_turn_right_or_left=0x7f110084;
  
  public static final int face_detect_alert_dialog_msg_cancle_text=0x7f110085;
  
  public static final int face_detect_alert_dialog_msg_exit_text=0x7f110086;
  
  public static final int face_detect_alert_dialog_msg_light_enough=0x7f110087;
  
  public static final int face_detect_alert_dialog_msg_not_too_fast=0x7f110088;
  
  public static final int face_detect_alert_dialog_msg_ok_text=0x7f110089;
  
  public static final int face_detect_alert_dialog_msg_right_pose=0x7f11008a;
  
  public static final int face_detect_alert_dialog_msg_timeout=0x7f11008b;
  
  public static final int face_detect_auth_begin_cancel=0x7f11008c;
  
  public static final int face_detect_auth_begin_ok=0x7f11008d;
  
  public static final int face_detect_auth_begin_text=0x7f11008e;
  
  public static final int face_detect_auth_begin_title=0x7f11008f;
  
  public static final int face_detect_auth_pass=0x7f110090;
  
  public static final int face_detect_btn_text=0x7f110091;
  
  public static final int face_detect_camera_configuration_cpu_low_title=0x7f110092;
  
  public static final int face_detect_camera_configuration_nofront_text=0x7f110093;
  
  public static final int face_detect_camera_configuration_nofront_title=0x7f110094;
  
  public static final int face_detect_camera_no_permission_text=0x7f110095;
  
  public static final int face_detect_camera_no_permission_title=0x7f110096;
  
  public static final int face_detect_camera_open_permission_text=0x7f110097;
  
  public static final int face_detect_camera_unconnect_cancle_text=0x7f110098;
  
  public static final int face_detect_camera_unconnect_ok_text=0x7f110099;
  
  public static final int face_detect_camera_unconnect_text=0x7f11009a;
  
  public static final int face_detect_camera_unconnect_title=0x7f11009b;
  
  public static final int face_detect_circle_process_dialog_success=0x7f11009c;
  
  public static final int face_detect_circle_process_dialog_upload=0x7f11009d;
  
  public static final int face_detect_dialog_algorithm_init_error=0x7f11009e;
  
  public static final int face_detect_dialog_btn_cancel=0x7f11009f;
  
  public static final int face_detect_dialog_btn_ok=0x7f1100a0;
  
  public static final int face_detect_dialog_btn_retry=0x7f1100a1;
  
  public static final int face_detect_dialog_btn_reupload=0x7f1100a2;
  
  public static final int face_detect_dialog_btn_sure=0x7f1100a3;
  
  public static final int face_detect_dialog_interrupt_error=0x7f1100a4;
  
  public static final int face_detect_dialog_network_error=0x7f1100a5;
  
  public static final int face_detect_dialog_preview_frame_error=0x7f1100a6;
  
  public static final int face_detect_dialog_quality_not_enough_error=0x7f1100a7;
  
  public static final int face_detect_dialog_too_much_error=0x7f1100a8;
  
  public static final int face_detect_error_upload_retry_text=0x7f1100a9;
  
  public static final int face_detect_identify=0x7f1100aa;
  
  public static final int face_detect_mine=0x7f1100ab;
  
  public static final int face_detect_recap_fail=0x7f1100ac;
  
  public static final int face_detect_reflect_fail=0x7f1100ad;
  
  public static final int face_detect_sample=0x7f1100ae;
  
  public static final int face_detect_toast_action_too_small=0x7f1100af;
  
  public static final int face_detect_toast_face_light=0x7f1100b0;
  
  public static final int face_detect_toast_no_dectect_action=0x7f1100b1;
  
  public static final int face_detect_toast_not_in_region=0x7f1100b2;
  
  public static final int face_detect_toast_pitch_angle_not_suitable=0x7f1100b3;
  
  public static final int face_detect_toast_raise_phone=0x7f1100b4;
  
  public static final int face_detect_toast_too_close=0x7f1100b5;
  
  public static final int face_detect_toast_too_dark=0x7f1100b6;
  
  public static final int face_detect_toast_too_far=0x7f1100b7;
  
  public static final int face_detect_toast_too_shake=0x7f1100b8;
  
  public static final int face_detect_top_back_text=0x7f1100b9;
  
  public static final int face_detect_upload_process_text=0x7f1100ba;
  
  public static final int face_detect_windows_close=0x7f1100bb;
  
  public static final int face_liveness_action_fail=0x7f1100bc;
  
  public static final int face_liveness_action_fail_msg=0x7f1100bd;
  
  public static final int face_liveness_action_fail_msg_timeout=0x7f1100be;
  
  public static final int face_liveness_action_fail_tip_action_wrong=0x7f1100bf;
  
  public static final int face_liveness_action_fail_tip_common=0x7f1100c0;
  
  public static final int face_liveness_action_fail_tip_face_error=0x7f1100c1;
  
  public static final int face_liveness_action_fail_tip_occlusion=0x7f1100c2;
  
  public static final int face_liveness_adjust_fail=0x7f1100c3;
  
  public static final int face_liveness_adjust_fail_msg=0x7f1100c4;
  
  /**
   * Digits inside a name, as in the trailing _1, play no part in the value. The value comes only
   * from where the full name falls in the sort order, here entry 0xc5 = 197.
   */
  public static final int face_liveness_business_reach_retry_threshold_1=0x7f1100c5;
  
  public static final int face_liveness_env_too_bright=0x7f1100c6;
  
  public static final int face_liveness_file_upload_fail=0x7f1100c7;
  
  public static final int face_liveness_nav_button_text=0x7f1100c8;
  
  public static final int face_liveness_nav_hint_text=0x7f1100c9;
  
  public static final int face_liveness_nav_tip_text=0x7f1100ca;
  
  public static final int face_liveness_nav_title=0x7f1100cb;
  
  public static final int face_liveness_ok=0x7f1100cc;
  
  public static final int face_liveness_reach_retry_threshold=0x7f1100cd;
  
  public static final int face_liveness_recognize_fail=0x7f1100ce;
  
  public static final int face_liveness_recognize_fail_hint=0x7f1100cf;
  
  public static final int face_liveness_recognize_fail_msg=0x7f1100d0;
  
  public static final int face_liveness_recognize_fail_once_submitted=0x7f1100d1;
  
  public static final int face_liveness_retry=0x7f1100d2;
  
  public static final int face_liveness_success=0x7f1100d3;
  
  public static final int face_liveness_upload_fail=0x7f1100d4;
  
  public static final int face_liveness_upload_fail_msg=0x7f1100d5;
  
  public static final int face_nav_btn_video=0x7f1100d6;
  
  /**
   * fail sorts after the whole face_ group because "face" and "fail" first differ at the third
   * character and 'c' is lower than 'i'. It therefore takes 0xd7, one past face_nav_btn_video.
   */
  public static final int fail=0x7f1100d7;
  
  public static final int file_transfer_state_downloaded=0x7f1100d8;
  
  public static final int file_transfer_state_undownload=0x7f1100d9;
  
  public static final int folder_image_count=0x7f1100da;
  
  public static final int forward=0x7f1100db;
  
  public static final int forward_to_person=0x7f1100dc;
  
  public static final int forward_to_team=0x7f1100dd;
  
  public static final int fragmentation_stack_help=0x7f1100de;
  
  public static final int fragmentation_stack_view=0x7f1100df;
  
  public static final int fts_enable=0x7f1100e0;
  
  public static final int fts_prefix_hit=0x7f1100e1;
  
  public static final int gallery_invalid=0x7f1100e2;
  
  public static final int gesture_tips_hint=0x7f1100e3;
  
  public static final int gesture_tips_title=0x7f1100e4;
  
  public static final int go_setting=0x7f1100e5;
  
  public static final int hide_bottom_view_on_scroll_behavior=0x7f1100e6;
  
  public static final int hk_id_tips_hint=0x7f1100e7;
  
  public static final int hk_id_tips_title=0x7f1100e8;
  
  public static final int icon_content_description=0x7f1100e9;
  
  /**
   * id_hk_back_title (0xea) comes before every identity_ name because "id_" beats "ide" ('_' is
   * 0x5f, 'e' is 0x65). Both groups still stay ahead of iknow, since 'd' is lower than 'k'.
   */
  public static final int id_hk_back_title=0x7f1100ea;
  
  public static final int id_hk_front_title=0x7f1100eb;
  
  public static final int id_hk_hint=0x7f1100ec;
  
  public static final int id_tw_back_title=0x7f1100ed;
  
  public static final int id_tw_front_title=0x7f1100ee;
  
  public static final int id_tw_hint=0x7f1100ef;
  
  public static final int identity_back_title=0x7f1100f0;
  
  public static final int identity_fg_back_title=0x7f1100f1;
  
  public static final int identity_fg_front_title=0x7f1100f2;
  
  public static final int identity_fg_hint=0x7f1100f3;
  
  public static final int identity_front_title=0x7f1100f4;
  
  public static final int identity_hint=0x7f1100f5;
  
  public static final int identity_hk_back_title=0x7f1100f6;
  
  public static final int identity_hk_front_title=0x7f1100f7;
  
  public static final int identity_hk_hint=0x7f1100f8;
  
  public static final int identity_tw_back_title=0x7f1100f9;
  
  public static final int identity_tw_front_title=0x7f1100fa;
  
  public static final int identity_tw_hint=0x7f1100fb;
  
  /**
   * iknow sits at 0x1fc = 508, so exactly 508 names sort below it. Comparing two fields' values
   * gives the same result as comparing their names, though code that leans on that ties itself to
   * the current set of names.
   */
  public static final int iknow=0x7f1100fc;
  
  public static final int im_choose_pic=0x7f1100fd;
  
  public static final int im_choose_video=0x7f1100fe;
  
  public static final int im_choose_video_file_size_too_large=0x7f1100ff;
  
  public static final int image_compressed_size=0x7f110100;
  
  public static final int image_show_error=0x7f110101;
  
  public static final int indicator_color_error=0x7f110102;
  
  public static final int indicator_null_error=0x7f110103;
  
  public static final int input_panel_location=0x7f110104;
  
  public static final int input_panel_photo=0x7f110105;
  
  public static final int input_panel_take=0x7f110106;
  
  public static final int input_panel_video=0x7f110107;
  
  public static final int invite_member=0x7f110108;
  
  public static final int invite_member_failed=0x7f110109;
  
  public static final int invite_member_success=0x7f11010a;
  
  public static final int is_send_image=0x7f11010b;
  
  public static final int is_send_multi_image=0x7f11010c;
  
  public static final int is_send_video=0x7f11010d;
  
  public static final int item_view_role_description=0x7f11010e;
  
  /**
   * The four jg_ entries hold 0x10f to 0x112, ordered default, high, low, min by the first letter
   * after channel_name_p_. That order is alphabetical and carries no ranking of the four.
   */
  public static final int jg_channel_name_p_default=0x7f11010f;
  
  public static final int jg_channel_name_p_high=0x7f110110;
  
  public static final int jg_channel_name_p_low=0x7f110111;
  
  public static final int jg_channel_name_p_min=0x7f110112;
  
  /**
   * The nine library_roundedimageview_ entries run from 0x113 to 0x11b. Mixed-case suffixes sort
   * by character code too: author precedes authorWebsite as its prefix, and authorWebsite precedes
   * isOpenSource because 'a' is lower than 'i'.
   */
  public static final int library_roundedimageview_author=0x7f110113;
  
  public static final int library_roundedimageview_authorWebsite=0x7f110114;
  
  public static final int library_roundedimageview_isOpenSource=0x7f110115;
  
  public static final int library_roundedimageview_libraryDescription=0x7f110116;
  
  public static final int library_roundedimageview_libraryName=0x7f110117;
  
  public static final int library_roundedimageview_libraryVersion=0x7f110118;
  
  public static final int library_roundedimageview_libraryWebsite=0x7f110119;
  
  public static final int library_roundedimageview_licenseId=0x7f11011a;
  
  public static final int library_roundedimageview_repositoryLink=0x7f11011b;
  
  /**
   * load_end, load_failed, load_gesture_img_faild and load_more all come before loading, since '_'
   * is lower than 'i'. The misspelled name stays exactly as written, and its value 0x11e is fixed
   * by its spelling's place in the order.
   */
  public static final int load_end=0x7f11011c;
  
  public static final int load_failed=0x7f11011d;
  
  public static final int load_gesture_img_faild=0x7f11011e;
  
  public static final int load_more=0x7f11011f;
  
  public static final int loading=0x7f110120;
  
  public static final int look_up_original_photo_format=0x7f110121;
  
  public static final int look_video_fail=0x7f110122;
  
  public static final int look_video_fail_try_again=0x7f110123;
  
  public static final int main_msg_list_clear_sticky_on_top=0x7f110124;
  
  public static final int main_msg_list_delete_chatting=0x7f110125;
  
  public static final int main_msg_list_sticky_on_top=0x7f110126;
  
  public static final int material_slider_range_end=0x7f110127;
  
  public static final int material_slider_range_start=0x7f110128;
  
  public static final int member_invitor=0x7f110129;
  
  public static final int memory_out=0x7f11012a;
  
  public static final int menu=0x7f11012b;
  
  public static final int message_history=0x7f11012c;
  
  public static final int message_search_no_result=0x7f11012d;
  
  public static final int message_search_title=0x7f11012e;
  
  public static final int msg_search=0x7f11012f;
  
  public static final int msg_search_limit=0x7f110130;
  
  public static final int msg_type_audio=0x7f110131;
  
  public static final int msg_type_image=0x7f110132;
  
  public static final int msg_type_multi_retweet=0x7f110133;
  
  /**
   * The mtrl_ names span 0x134 (308) to 0x156 (342), that is 342 − 308 + 1 = 35 entries. Most of
   * them share the mtrl_picker_ stem, so their order is set by the characters that follow it.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f110134;
  
  public static final int mtrl_chip_close_icon_content_description=0x7f110135;
  
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f110136;
  
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f110137;
  
  public static final int mtrl_picker_a11y_next_month=0x7f110138;
  
  public static final int mtrl_picker_a11y_prev_month=0x7f110139;
  
  public static final int mtrl_picker_announce_current_selection=0x7f11013a;
  
  public static final int mtrl_picker_cancel=0x7f11013b;
  
  public static final int mtrl_picker_confirm=0x7f11013c;
  
  public static final int mtrl_picker_date_header_selected=0x7f11013d;
  
  public static final int mtrl_picker_date_header_title=0x7f11013e;
  
  public static final int mtrl_picker_date_header_unselected=0x7f11013f;
  
  public static final int mtrl_picker_day_of_week_column_header=0x7f110140;
  
  public static final int mtrl_picker_invalid_format=0x7f110141;
  
  public static final int mtrl_picker_invalid_format_example=0x7f110142;
  
  public static final int mtrl_picker_invalid_format_use=0x7f110143;
  
  public static final int mtrl_picker_invalid_range=0x7f110144;
  
  public static final int mtrl_picker_navigate_to_year_description=0x7f110145;
  
  public static final int mtrl_picker_out_of_range=0x7f110146;
  
  public static final int mtrl_picker_range_header_only_end_selected=0x7f110147;
  
  public static final int mtrl_picker_range_header_only_start_selected=0x7f110148;
  
  public static final int mtrl_picker_range_header_selected=0x7f110149;
  
  public static final int mtrl_picker_range_header_title=0x7f11014a;
  
  public static final int mtrl_picker_range_header_unselected=0x7f11014b;
  
  public static final int mtrl_picker_save=0x7f11014c;
  
  public static final int mtrl_picker_text_input_date_hint=0x7f11014d;
  
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f11014e;
  
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f11014f;
  
  public static final int mtrl_picker_text_input_day_abbr=0x7f110150;
  
  public static final int mtrl_picker_text_input_month_abbr=0x7f110151;
  
  public static final int mtrl_picker_text_input_year_abbr=0x7f110152;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f110153;
  
  public static final int mtrl_picker_toggle_to_day_selection=0x7f110154;
  
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f110155;
  
  public static final int mtrl_picker_toggle_to_year_selection=0x7f110156;
  
  public static final int multi_image_compressed_size=0x7f110157;
  
  public static final int multiple_selection=0x7f110158;
  
  public static final int mute_msg=0x7f110159;
  
  public static final int my_team_card=0x7f11015a;
  
  public static final int network_is_not_available=0x7f11015b;
  
  public static final int network_unavailable=0x7f11015c;
  
  public static final int no_invitor=0x7f11015d;
  
  public static final int no_more_session=0x7f11015e;
  
  public static final int no_permission=0x7f11015f;
  
  public static final int no_url=0x7f110160;
  
  public static final int normal_team=0x7f110161;
  
  public static final int normal_team_invalid_tip=0x7f110162;
  
  public static final int normal_team_name=0x7f110163;
  
  public static final int normal_team_not_exist=0x7f110164;
  
  public static final int not_allow_empty=0x7f110165;
  
  /**
   * now_allow_space (0x166) lands after not_allow_empty (0x165) because "not" and "now" differ at
   * 't' versus 'w'. The next word of each name plays no part in that comparison.
   */
  public static final int now_allow_space=0x7f110166;
  
  public static final int ok=0x7f110167;
  
  public static final int open=0x7f110168;
  
  public static final int open_gesture=0x7f110169;
  
  public static final int origin=0x7f11016a;
  
  public static final int origin_size=0x7f11016b;
  
  public static final int over_team_capacity=0x7f11016c;
  
  public static final int over_team_member_capacity=0x7f11016d;
  
  public static final int passport_tips_hint=0x7f11016e;
  
  public static final int passport_tips_title=0x7f11016f;
  
  public static final int password_toggle_content_description=0x7f110170;
  
  public static final int path_password_eye=0x7f110171;
  
  public static final int path_password_eye_mask_strike_through=0x7f110172;
  
  public static final int path_password_eye_mask_visible=0x7f110173;
  
  public static final int path_password_strike_through=0x7f110174;
  
  public static final int permission_request=0x7f110175;
  
  public static final int photo_crop=0x7f110176;
  
  public static final int pic_and_video=0x7f110177;
  
  /**
   * pic_and_video (0x177) precedes pick_album (0x178): at the fourth character '_' is lower than
   * 'k'. A new pic_ name would therefore fall in front of every pick and picker name.
   */
  public static final int pick_album=0x7f110178;
  
  public static final int pick_image=0x7f110179;
  
  public static final int pick_photo=0x7f11017a;
  
  public static final int pick_video=0x7f11017b;
  
  public static final int picker_image_album_empty=0x7f11017c;
  
  public static final int picker_image_album_loading=0x7f11017d;
  
  public static final int picker_image_error=0x7f11017e;
  
  public static final int picker_image_exceed_max_image_select=0x7f11017f;
  
  public static final int picker_image_folder=0x7f110180;
  
  public static final int picker_image_folder_info=0x7f110181;
  
  public static final int picker_image_preview=0x7f110182;
  
  public static final int picker_image_preview_original=0x7f110183;
  
  public static final int picker_image_preview_original_select=0x7f110184;
  
  public static final int picker_image_send=0x7f110185;
  
  public static final int picker_image_send_select=0x7f110186;
  
  /**
   * pickerview_cancel follows picker_image_send_select because "picker_" sorts below "pickerv". So
   * the picker_image_ group (0x17c to 0x186) closes before the pickerview_ group starts at 0x187.
   */
  public static final int pickerview_cancel=0x7f110187;
  
  public static final int pickerview_day=0x7f110188;
  
  public static final int pickerview_hours=0x7f110189;
  
  public static final int pickerview_minutes=0x7f11018a;
  
  public static final int pickerview_month=0x7f11018b;
  
  public static final int pickerview_seconds=0x7f11018c;
  
  public static final int pickerview_submit=0x7f11018d;
  
  public static final int pickerview_year=0x7f11018e;
  
  /**
   * picture at 0x18f (399) opens a run that ends with picture_warning at 0x1ce (462), which makes
   * 64 consecutive picture-prefixed entries. Each field in the run is independent, and changing
   * one text does not affect the others.
   */
  public static final int picture=0x7f11018f;
  
  public static final int picture_all_audio=0x7f110190;
  
  public static final int picture_audio=0x7f110191;
  
  public static final int picture_audio_empty=0x7f110192;
  
  public static final int picture_audio_error=0x7f110193;
  
  public static final int picture_camera=0x7f110194;
  
  public static final int picture_camera_roll=0x7f110195;
  
  public static final int picture_camera_roll_num=0x7f110196;
  
  public static final int picture_cancel=0x7f110197;
  
  public static final int picture_choose_limit_seconds=0x7f110198;
  
  public static final int picture_choose_max_seconds=0x7f110199;
  
  public static final int picture_choose_min_seconds=0x7f11019a;
  
  public static final int picture_completed=0x7f11019b;
  
  public static final int picture_confirm=0x7f11019c;
  
  public static final int picture_data_exception=0x7f11019d;
  
  public static final int picture_data_null=0x7f11019e;
  
  public static final int picture_done=0x7f11019f;
  
  public static final int picture_done_front_num=0x7f1101a0;
  
  public static final int picture_empty=0x7f1101a1;
  
  public static final int picture_empty_audio_title=0x7f1101a2;
  
  public static final int picture_empty_title=0x7f1101a3;
  
  public static final int picture_error=0x7f1101a4;
  
  public static final int picture_gif_tag=0x7f1101a5;
  
  public static final int picture_go_setting=0x7f1101a6;
  
  public static final int picture_jurisdiction=0x7f1101a7;
  
  public static final int picture_know=0x7f1101a8;
  
  public static final int picture_long_chart=0x7f1101a9;
  
  public static final int picture_message_audio_max_num=0x7f1101aa;
  
  public static final int picture_message_max_num=0x7f1101ab;
  
  public static final int picture_message_video_max_num=0x7f1101ac;
  
  public static final int picture_min_img_num=0x7f1101ad;
  
  public static final int picture_min_video_num=0x7f1101ae;
  
  public static final int picture_not_crop_data=0x7f1101af;
  
  public static final int picture_original_image=0x7f1101b0;
  
  public static final int picture_pause_audio=0x7f1101b1;
  
  public static final int picture_photo_camera=0x7f1101b2;
  
  public static final int picture_photo_pictures=0x7f1101b3;
  
  public static final int picture_photo_recording=0x7f1101b4;
  
  public static final int picture_photograph=0x7f1101b5;
  
  public static final int picture_play_audio=0x7f1101b6;
  
  public static final int picture_please=0x7f1101b7;
  
  public static final int picture_please_select=0x7f1101b8;
  
  public static final int picture_preview=0x7f1101b9;
  
  public static final int picture_preview_image_num=0x7f1101ba;
  
  public static final int picture_preview_num=0x7f1101bb;
  
  public static final int picture_prompt=0x7f1101bc;
  
  public static final int picture_prompt_content=0x7f1101bd;
  
  public static final int picture_quit_audio=0x7f1101be;
  
  public static final int picture_record_video=0x7f1101bf;
  
  public static final int picture_recording_time_is_short=0x7f1101c0;
  
  public static final int picture_rule=0x7f1101c1;
  
  public static final int picture_save_error=0x7f1101c2;
  
  public static final int picture_save_fail=0x7f1101c3;
  
  public static final int picture_save_success=0x7f1101c4;
  
  public static final int picture_save_to=0x7f1101c5;
  
  public static final int picture_select=0x7f1101c6;
  
  public static final int picture_send=0x7f1101c7;
  
  public static final int picture_send_num=0x7f1101c8;
  
  public static final int picture_stop_audio=0x7f1101c9;
  
  public static final int picture_take_picture=0x7f1101ca;
  
  public static final int picture_tape=0x7f1101cb;
  
  public static final int picture_video_error=0x7f1101cc;
  
  public static final int picture_video_toast=0x7f1101cd;
  
  public static final int picture_warning=0x7f1101ce;
  
  public static final int play_complete=0x7f1101cf;
  
  /**
   * play_complete and play_ready come before playing because '_' is lower than 'i'. That gives
   * 0x1cf, 0x1d0 and 0x1d1 in that order.
   */
  public static final int play_ready=0x7f1101d0;
  
  public static final int playing=0x7f1101d1;
  
  public static final int preview_count=0x7f1101d2;
  
  public static final int preview_image_count=0x7f1101d3;
  
  public static final int quit_normal_team=0x7f1101d4;
  
  public static final int quit_normal_team_failed=0x7f1101d5;
  
  public static final int quit_normal_team_success=0x7f1101d6;
  
  public static final int quit_team=0x7f1101d7;
  
  public static final int quit_team_failed=0x7f1101d8;
  
  public static final int quit_team_success=0x7f1101d9;
  
  public static final int rationale_ask=0x7f1101da;
  
  public static final int rationale_ask_again=0x7f1101db;
  
  public static final int reach_capacity=0x7f1101dc;
  
  public static final int reach_team_member_capacity=0x7f1101dd;
  
  public static final int read_integral=0x7f1101de;
  
  public static final int read_less=0x7f1101df;
  
  public static final int read_more=0x7f1101e0;
  
  /**
   * readed (0x1e1) follows read_integral, read_less and read_more: at the fifth character "read_"
   * has '_' and "reade" has 'e', and '_' is lower.
   */
  public static final int readed=0x7f1101e1;
  
  public static final int recapture=0x7f1101e2;
  
  public static final int record_audio=0x7f1101e3;
  
  public static final int record_audio_end=0x7f1101e4;
  
  public static final int recording_cancel=0x7f1101e5;
  
  public static final int recording_cancel_tip=0x7f1101e6;
  
  public static final int recording_error=0x7f1101e7;
  
  public static final int recording_init_failed=0x7f1101e8;
  
  public static final int recording_max_time=0x7f1101e9;
  
  public static final int remove=0x7f1101ea;
  
  public static final int remove_member=0x7f1101eb;
  
  public static final int remove_member_failed=0x7f1101ec;
  
  public static final int remove_member_success=0x7f1101ed;
  
  public static final int repeat_download_message=0x7f1101ee;
  
  public static final int repeat_send_has_blank=0x7f1101ef;
  
  public static final int repeat_send_message=0x7f1101f0;
  
  /**
   * replay (0x1f1) falls between repeat_send_message and reply_has_blank. "repe" sorts below
   * "repl", and "repla" sorts below "reply" because 'a' is lower than 'y'.
   */
  public static final int replay=0x7f1101f1;
  
  public static final int reply_has_blank=0x7f1101f2;
  
  public static final int reply_with_amount=0x7f1101f3;
  
  public static final int reply_with_message=0x7f1101f4;
  
  public static final int revoke_failed=0x7f1101f5;
  
  public static final int save=0x7f1101f6;
  
  public static final int save_to_device=0x7f1101f7;
  
  public static final int sdcard_not_enough_error=0x7f1101f8;
  
  public static final int sdcard_not_enough_head_error=0x7f1101f9;
  
  public static final int sdcard_not_exist_error=0x7f1101fa;
  
  public static final int search=0x7f1101fb;
  
  public static final int search_join_team=0x7f1101fc;
  
  public static final int search_menu_title=0x7f1101fd;
  
  /**
   * send, send_d and send_with_blank take 0x1fe, 0x1ff and 0x200. The carry from 0x1ff to 0x200 is
   * ordinary hex counting and has no bearing on grouping.
   */
  public static final int send=0x7f1101fe;
  
  public static final int send_d=0x7f1101ff;
  
  public static final int send_with_blank=0x7f110200;
  
  public static final int set_head_image=0x7f110201;
  
  public static final int set_team_admin=0x7f110202;
  
  public static final int social_contract=0x7f110203;
  
  public static final int social_expend=0x7f110204;
  
  public static final int social_text_target=0x7f110205;
  
  /**
   * The srl_ entries span 0x206 to 0x20e, nine values. The footer entries follow component_falsify
   * and content_empty because "co" is lower than "fo".
   */
  public static final int srl_component_falsify=0x7f110206;
  
  public static final int srl_content_empty=0x7f110207;
  
  public static final int srl_footer_failed=0x7f110208;
  
  public static final int srl_footer_finish=0x7f110209;
  
  public static final int srl_footer_loading=0x7f11020a;
  
  public static final int srl_footer_nothing=0x7f11020b;
  
  public static final int srl_footer_pulling=0x7f11020c;
  
  public static final int srl_footer_refreshing=0x7f11020d;
  
  public static final int srl_footer_release=0x7f11020e;
  
  public static final int start_camera_to_record_failed=0x7f11020f;
  
  public static final int status_bar_notification_info_overflow=0x7f110210;
  
  public static final int stop_fail_maybe_stopped=0x7f110211;
  
  public static final int succeed=0x7f110212;
  
  public static final int super_team_impl_by_self=0x7f110213;
  
  public static final int sure=0x7f110214;
  
  public static final int surface_created=0x7f110215;
  
  public static final int surface_has_not_been_created=0x7f110216;
  
  public static final int switch_gesture=0x7f110217;
  
  public static final int switch_gesture_hint=0x7f110218;
  
  public static final int taiwan_id_tips_hint=0x7f110219;
  
  public static final int taiwan_id_tips_title=0x7f11021a;
  
  /**
   * The team_ names run from team_admin at 0x21b (539) to team_update_failed at 0x24c (588), which
   * is 50 entries. The related names transfer_team, quit_team and create_team sort elsewhere,
   * since only the leading characters decide placement.
   */
  public static final int team_admin=0x7f11021b;
  
  public static final int team_admin_invite=0x7f11021c;
  
  public static final int team_admin_update=0x7f11021d;
  
  public static final int team_allow_anyone_join=0x7f11021e;
  
  public static final int team_announce_content=0x7f11021f;
  
  public static final int team_announce_hint=0x7f110220;
  
  public static final int team_announce_notice=0x7f110221;
  
  public static final int team_announce_title=0x7f110222;
  
  public static final int team_annourcement=0x7f110223;
  
  public static final int team_apply_to_join=0x7f110224;
  
  public static final int team_authentication=0x7f110225;
  
  public static final int team_create_notice=0x7f110226;
  
  public static final int team_creator=0x7f110227;
  
  public static final int team_everyone_invite=0x7f110228;
  
  public static final int team_everyone_update=0x7f110229;
  
  public static final int team_extension=0x7f11022a;
  
  public static final int team_extension_hint=0x7f11022b;
  
  public static final int team_identity=0x7f11022c;
  
  public static final int team_info_update=0x7f11022d;
  
  public static final int team_introduce=0x7f11022e;
  
  public static final int team_introduce_hint=0x7f11022f;
  
  public static final int team_invalid_tip=0x7f110230;
  
  public static final int team_invite=0x7f110231;
  
  public static final int team_invite_members_failed=0x7f110232;
  
  public static final int team_invite_members_success=0x7f110233;
  
  public static final int team_invitee_authentication=0x7f110234;
  
  public static final int team_invitee_need_authen=0x7f110235;
  
  /**
   * team_invitee_need_authen sorts before team_invitee_not_need_authen because "nee" and "not"
   * differ at 'e' versus 'o'. Opposite meanings sitting side by side is a side effect of the sort,
   * not a pairing the values express.
   */
  public static final int team_invitee_not_need_authen=0x7f110236;
  
  public static final int team_member=0x7f110237;
  
  public static final int team_member_info=0x7f110238;
  
  public static final int team_member_remove_confirm=0x7f110239;
  
  public static final int team_name=0x7f11023a;
  
  public static final int team_name_toast=0x7f11023b;
  
  public static final int team_need_authentication=0x7f11023c;
  
  public static final int team_nickname=0x7f11023d;
  
  public static final int team_nickname_none=0x7f11023e;
  
  public static final int team_not_allow_anyone_join=0x7f11023f;
  
  public static final int team_not_exist=0x7f110240;
  
  public static final int team_notification_config=0x7f110241;
  
  public static final int team_notify_all=0x7f110242;
  
  public static final int team_notify_manager=0x7f110243;
  
  public static final int team_notify_mute=0x7f110244;
  
  public static final int team_send_message_not_allow=0x7f110245;
  
  public static final int team_settings_name=0x7f110246;
  
  public static final int team_settings_set_name=0x7f110247;
  
  public static final int team_transfer_failed=0x7f110248;
  
  public static final int team_transfer_success=0x7f110249;
  
  public static final int team_transfer_without_member=0x7f11024a;
  
  public static final int team_update_cancel=0x7f11024b;
  
  public static final int team_update_failed=0x7f11024c;
  
  /**
   * text_account_level at 0x24d (589) opens the largest group, which ends at text_zfb_pay 0x323
   * (803). It holds 803 − 589 + 1 = 215 entries, roughly a quarter of the table.
   */
  public static final int text_account_level=0x7f11024d;
  
  public static final int text_account_security=0x7f11024e;
  
  public static final int text_add_all=0x7f11024f;
  
  public static final int text_agree=0x7f110250;
  
  public static final int text_agree_and_continue_to_use=0x7f110251;
  
  public static final int text_app_update=0x7f110252;
  
  public static final int text_apply_for_cancellation=0x7f110253;
  
  public static final int text_attention=0x7f110254;
  
  public static final int text_banned_list=0x7f110255;
  
  public static final int text_before_logging_out=0x7f110256;
  
  public static final int text_before_starting_to_log_out=0x7f110257;
  
  public static final int text_bind=0x7f110258;
  
  public static final int text_bind_phone=0x7f110259;
  
  public static final int text_bind_zfb=0x7f11025a;
  
  public static final int text_birthday=0x7f11025b;
  
  public static final int text_blacklist=0x7f11025c;
  
  public static final int text_cancel=0x7f11025d;
  
  public static final int text_cancel_match=0x7f11025e;
  
  public static final int text_cancel_permission=0x7f11025f;
  
  public static final int text_cancel_to_closed_wheat_position=0x7f110260;
  
  public static final int text_carry_out=0x7f110261;
  
  public static final int text_certification_success=0x7f110262;
  
  public static final int text_change_me=0x7f110263;
  
  public static final int text_change_room_background=0x7f110264;
  
  public static final int text_charm_value=0x7f110265;
  
  public static final int text_checking_data=0x7f110266;
  
  public static final int text_choose_gender=0x7f110267;
  
  public static final int text_choose_top_up_amount=0x7f110268;
  
  public static final int text_circle_of_friends=0x7f110269;
  
  public static final int text_circle_of_wechat=0x7f11026a;
  
  public static final int text_city=0x7f11026b;
  
  public static final int text_click_to_enter_the_room=0x7f11026c;
  
  public static final int text_click_to_record=0x7f11026d;
  
  public static final int text_click_to_view_dynamic_details=0x7f11026e;
  
  public static final int text_close=0x7f11026f;
  
  public static final int text_close_young_mode=0x7f110270;
  
  public static final int text_commission_deduction=0x7f110271;
  
  public static final int text_confirm_payment=0x7f110272;
  
  public static final int text_create_a_room=0x7f110273;
  
  public static final int text_delete=0x7f110274;
  
  public static final int text_desc=0x7f110275;
  
  public static final int text_diamond_balance=0x7f110276;
  
  public static final int text_disagree=0x7f110277;
  
  public static final int text_down_wheat=0x7f110278;
  
  public static final int text_dy_join=0x7f110279;
  
  public static final int text_enter_youth_mode=0x7f11027a;
  
  public static final int text_exit_app=0x7f11027b;
  
  public static final int text_exit_the_room=0x7f11027c;
  
  public static final int text_experience=0x7f11027d;
  
  public static final int text_expression=0x7f11027e;
  
  public static final int text_failed_to_send=0x7f11027f;
  
  public static final int text_fans=0x7f110280;
  
  public static final int text_favorites=0x7f110281;
  
  public static final int text_features=0x7f110282;
  
  public static final int text_feedback=0x7f110283;
  
  public static final int text_feedback_v2=0x7f110284;
  
  public static final int text_fill_in_the_verification_code=0x7f110285;
  
  /**
   * Identifier length has no effect on the value. This long name simply takes the next slot, 0x286
   * = 646, between text_fill_in_the_verification_code and text_forget_password.
   */
  public static final int text_forbid_users_below_level_5_to_speak_on_the_public_screen=0x7f110286;
  
  public static final int text_forget_password=0x7f110287;
  
  public static final int text_forget_password_v2=0x7f110288;
  
  public static final int text_get_verification_code=0x7f110289;
  
  public static final int text_get_verification_code_login=0x7f11028a;
  
  public static final int text_gift_wall=0x7f11028b;
  
  public static final int text_give_away=0x7f11028c;
  
  public static final int text_give_to=0x7f11028d;
  
  public static final int text_hand_slipped=0x7f11028e;
  
  public static final int text_header=0x7f11028f;
  
  public static final int text_help_center=0x7f110290;
  
  public static final int text_i_have_read=0x7f110291;
  
  public static final int text_i_known=0x7f110292;
  
  /**
   * text_id_card (0x293) follows text_i_have_read and text_i_known. "text_i_" sorts below
   * "text_id", the same '_' rule that puts id_hk_ names before identity_.
   */
  public static final int text_id_card=0x7f110293;
  
  public static final int text_id_card_v2=0x7f110294;
  
  public static final int text_input_jb=0x7f110295;
  
  public static final int text_input_password=0x7f110296;
  
  public static final int text_input_x_password=0x7f110297;
  
  public static final int text_join=0x7f110298;
  
  public static final int text_kick_people_down_wheat=0x7f110299;
  
  public static final int text_kick_room=0x7f11029a;
  
  public static final int text_listen_to=0x7f11029b;
  
  public static final int text_loading=0x7f11029c;
  
  public static final int text_lock_the_room=0x7f11029d;
  
  public static final int text_lock_wheat=0x7f11029e;
  
  public static final int text_login=0x7f11029f;
  
  public static final int text_logining=0x7f1102a0;
  
  public static final int text_logout=0x7f1102a1;
  
  public static final int text_man=0x7f1102a2;
  
  public static final int text_may=0x7f1102a3;
  
  public static final int text_modify_binding=0x7f1102a4;
  
  public static final int text_more=0x7f1102a5;
  
  public static final int text_move_out_blacklist=0x7f1102a6;
  
  public static final int text_multiple_choice=0x7f1102a7;
  
  public static final int text_mute=0x7f1102a8;
  
  public static final int text_my_about_jl=0x7f1102a9;
  
  public static final int text_my_gift=0x7f1102aa;
  
  public static final int text_my_gift_v2=0x7f1102ab;
  
  public static final int text_my_greet=0x7f1102ac;
  
  public static final int text_my_integral=0x7f1102ad;
  
  public static final int text_my_name=0x7f1102ae;
  
  public static final int text_my_own=0x7f1102af;
  
  public static final int text_my_privacy_and_security=0x7f1102b0;
  
  /**
   * Upper case sorts before lower case: at the point where rCustomer and recording differ, 'C'
   * (0x43) is lower than 'e' (0x65). So text_my_rCustomer_service takes 0x2b1 and
   * text_my_recording 0x2b2.
   */
  public static final int text_my_rCustomer_service=0x7f1102b1;
  
  public static final int text_my_recording=0x7f1102b2;
  
  public static final int text_my_room=0x7f1102b3;
  
  public static final int text_my_setting=0x7f1102b4;
  
  public static final int text_my_task=0x7f1102b5;
  
  public static final int text_name=0x7f1102b6;
  
  /**
   * Versioned names like text_name_v2 (0x2b7) sit right after their base name (0x2b6) only when no
   * other name sorts between them. text_sex_v2 shows the opposite case, landing three places after
   * text_sex.
   */
  public static final int text_name_v2=0x7f1102b7;
  
  public static final int text_narutos_function=0x7f1102b8;
  
  public static final int text_new_message_reminder=0x7f1102b9;
  
  public static final int text_new_phone_number=0x7f1102ba;
  
  public static final int text_next=0x7f1102bb;
  
  public static final int text_nickname=0x7f1102bc;
  
  public static final int text_no=0x7f1102bd;
  
  public static final int text_no_login=0x7f1102be;
  
  public static final int text_no_longer_follow=0x7f1102bf;
  
  public static final int text_ok_to_log_out=0x7f1102c0;
  
  public static final int text_open_young=0x7f1102c1;
  
  public static final int text_open_young_mode=0x7f1102c2;
  
  public static final int text_operation_options=0x7f1102c3;
  
  public static final int text_original_phone_number=0x7f1102c4;
  
  public static final int text_password=0x7f1102c5;
  
  public static final int text_password_login=0x7f1102c6;
  
  public static final int text_payment_method=0x7f1102c7;
  
  public static final int text_permanently_unable_to_log_in=0x7f1102c8;
  
  public static final int text_phone_number=0x7f1102c9;
  
  public static final int text_please_code=0x7f1102ca;
  
  public static final int text_please_enter_your_id_number=0x7f1102cb;
  
  public static final int text_please_fill_in_your_real_name=0x7f1102cc;
  
  public static final int text_please_info=0x7f1102cd;
  
  public static final int text_please_introduce_yourself_briefly=0x7f1102ce;
  
  public static final int text_please_tel=0x7f1102cf;
  
  public static final int text_points=0x7f1102d0;
  
  public static final int text_points_balance=0x7f1102d1;
  
  public static final int text_points_rule_description=0x7f1102d2;
  
  public static final int text_points_withdrawal=0x7f1102d3;
  
  public static final int text_privacy_agreement=0x7f1102d4;
  
  public static final int text_prohibit_public_screen_posting=0x7f1102d5;
  
  public static final int text_prompt=0x7f1102d6;
  
  public static final int text_pull_black=0x7f1102d7;
  
  public static final int text_pull_ta_to_wheat=0x7f1102d8;
  
  public static final int text_put_away_the_room=0x7f1102d9;
  
  public static final int text_qq_binding=0x7f1102da;
  
  public static final int text_quick_match=0x7f1102db;
  
  public static final int text_quick_matching=0x7f1102dc;
  
  public static final int text_receive_verification_code=0x7f1102dd;
  
  public static final int text_recording=0x7f1102de;
  
  public static final int text_release=0x7f1102df;
  
  public static final int text_release_news=0x7f1102e0;
  
  public static final int text_reply=0x7f1102e1;
  
  public static final int text_report=0x7f1102e2;
  
  public static final int text_resend=0x7f1102e3;
  
  /**
   * Because any insertion or removal shifts later values, an int from this table written to
   * storage or sent elsewhere can point at a different text once the table changes. Storing the
   * name keeps the reference stable across such changes.
   */
  public static final int text_reset_password=0x7f1102e4;
  
  public static final int text_room_management=0x7f1102e5;
  
  public static final int text_room_manager=0x7f1102e6;
  
  public static final int text_search=0x7f1102e7;
  
  public static final int text_search_all=0x7f1102e8;
  
  public static final int text_see=0x7f1102e9;
  
  public static final int text_see_details=0x7f1102ea;
  
  public static final int text_send=0x7f1102eb;
  
  public static final int text_send_a_gift=0x7f1102ec;
  
  public static final int text_send_gift=0x7f1102ed;
  
  public static final int text_serving_wheat=0x7f1102ee;
  
  public static final int text_set_as_super_tube=0x7f1102ef;
  
  public static final int text_set_house_manager=0x7f1102f0;
  
  public static final int text_set_to_closed_wheat_position=0x7f1102f1;
  
  public static final int text_setting=0x7f1102f2;
  
  public static final int text_setup_password=0x7f1102f3;
  
  public static final int text_sex=0x7f1102f4;
  
  public static final int text_sex_sure=0x7f1102f5;
  
  public static final int text_sex_update_one=0x7f1102f6;
  
  public static final int text_sex_v2=0x7f1102f7;
  
  public static final int text_share_friend_to_ml=0x7f1102f8;
  
  public static final int text_share_friend_to_qq=0x7f1102f9;
  
  public static final int text_share_friend_to_zone=0x7f1102fa;
  
  public static final int text_share_room=0x7f1102fb;
  
  public static final int text_signature=0x7f1102fc;
  
  public static final int text_submit_application=0x7f1102fd;
  
  public static final int text_success_logout=0x7f1102fe;
  
  public static final int text_sure=0x7f1102ff;
  
  public static final int text_switch_account=0x7f110300;
  
  public static final int text_tel=0x7f110301;
  
  public static final int text_thank=0x7f110302;
  
  public static final int text_tip=0x7f110303;
  
  /**
   * text_tip (0x303) and text_tips (0x304) are separate entries because the longer name only
   * extends the shorter one. Each resolves to its own text, and nothing links the two.
   */
  public static final int text_tips=0x7f110304;
  
  public static final int text_top_mike=0x7f110305;
  
  public static final int text_top_mike_up=0x7f110306;
  
  public static final int text_transaction_record=0x7f110307;
  
  public static final int text_type_sure=0x7f110308;
  
  public static final int text_unbound=0x7f110309;
  
  public static final int text_understood=0x7f11030a;
  
  public static final int text_unmute=0x7f11030b;
  
  public static final int text_unopened=0x7f11030c;
  
  public static final int text_unrecoverablet=0x7f11030d;
  
  public static final int text_unselect_all=0x7f11030e;
  
  public static final int text_verification_code=0x7f11030f;
  
  public static final int text_verified=0x7f110310;
  
  public static final int text_visitor_record=0x7f110311;
  
  public static final int text_wait=0x7f110312;
  
  public static final int text_wealth_value=0x7f110313;
  
  public static final int text_wechat_binding=0x7f110314;
  
  public static final int text_welcome_room=0x7f110315;
  
  public static final int text_welcome_to_the_room=0x7f110316;
  
  public static final int text_wheat_bit_management=0x7f110317;
  
  public static final int text_withdraw=0x7f110318;
  
  public static final int text_withdraw_cash_to_alipay=0x7f110319;
  
  public static final int text_woman=0x7f11031a;
  
  public static final int text_wx_pay=0x7f11031b;
  
  public static final int text_young=0x7f11031c;
  
  public static final int text_young_verification=0x7f11031d;
  
  public static final int text_youth_mode=0x7f11031e;
  
  public static final int text_youth_mode_not_turned_on=0x7f11031f;
  
  public static final int text_youth_mode_not_turned_on_text=0x7f110320;
  
  public static final int text_youth_mode_opened=0x7f110321;
  
  public static final int text_zfb=0x7f110322;
  
  /**
   * text_zfb_pay at 0x323 closes the text_ group. timer_default follows at 0x324 because "te"
   * sorts below "ti" at the second letter.
   */
  public static final int text_zfb_pay=0x7f110323;
  
  public static final int timer_default=0x7f110324;
  
  public static final int tips_not_wifi=0x7f110325;
  
  public static final int tips_not_wifi_cancel=0x7f110326;
  
  public static final int tips_not_wifi_confirm=0x7f110327;
  
  public static final int title_rp_h5=0x7f110328;
  
  public static final int title_rp_preview_photo=0x7f110329;
  
  public static final int title_settings_dialog=0x7f11032a;
  
  public static final int trans_voice_failed=0x7f11032b;
  
  public static final int transfer_team=0x7f11032c;
  
  /**
   * The nine ucrop_ entries hold 0x32d to 0x335. ucrop_gif_tag is separate from picture_gif_tag
   * (0x1a5) despite the matching suffix, so each keeps its own text.
   */
  public static final int ucrop_crop=0x7f11032d;
  
  public static final int ucrop_error_input_data_is_absent=0x7f11032e;
  
  public static final int ucrop_gif_tag=0x7f11032f;
  
  public static final int ucrop_label_edit_photo=0x7f110330;
  
  public static final int ucrop_label_original=0x7f110331;
  
  public static final int ucrop_menu_crop=0x7f110332;
  
  public static final int ucrop_mutate_exception_hint=0x7f110333;
  
  public static final int ucrop_rotate=0x7f110334;
  
  public static final int ucrop_scale=0x7f110335;
  
  public static final int unknow_size=0x7f110336;
  
  public static final int unsupport_desc=0x7f110337;
  
  public static final int unsupport_title=0x7f110338;
  
  public static final int update_failed=0x7f110339;
  
  public static final int update_success=0x7f11033a;
  
  public static final int video_exception=0x7f11033b;
  
  public static final int video_loading_failed=0x7f11033c;
  
  public static final int video_network_not_good=0x7f11033d;
  
  public static final int video_play=0x7f11033e;
  
  public static final int video_record=0x7f11033f;
  
  public static final int video_record_begin=0x7f110340;
  
  public static final int video_record_short=0x7f110341;
  
  public static final int video_record_symbol=0x7f110342;
  
  public static final int voice_to_text=0x7f110343;
  
  public static final int waitfor_image_local=0x7f110344;
  
  public static final int withdrawn_msg=0x7f110345;
  
  public static final int withdrawn_msg_count_notify=0x7f110346;
  
  public static final int withdrawn_msg_not_count_notify=0x7f110347;
  
  /**
   * This last value, 0x7f110348, puts the table at entry 0x348 = 840, so the table holds 841
   * entries counting from zero. The low 16 bits allow entries up to 0xffff, leaving ample room for
   * additions.
   */
  public static final int without_content=0x7f110348;
  
  /**
   * The only constructor is private, so code outside this class cannot create an instance with
   * new. Every field is static, so an instance would carry nothing anyway.
   */
  private R$string() {}
}
