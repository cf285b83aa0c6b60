package kr.co.velterio.moms;

/**
 * String resource ids for this app. Each value has the form 0xPPTTEEEE: package byte 0x7f, type
 * byte 0x11 for this string table, and a 16-bit entry index. Code passes these to
 * Context.getString or Resources.getString, which look up the text for the current locale and
 * configuration at run time. The class exists only to hold the constants.
 */
public final class R$string {
    /**
     * Entry indices start at 0x0000 and rise by one per field in name order, with no gaps. Because
     * of that ordering, a new name that sorts earlier shifts the id of every later entry. Don't
     * persist these ints in preferences, files or server data across builds; store the name and
     * resolve it with Resources.getIdentifier if it must survive an update.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
    public static final int abc_activity_chooser_view_see_all = 0x7f110004;
    public static final int abc_activitychooserview_choose_application = 0x7f110005;
    public static final int abc_capital_off = 0x7f110006;
    public static final int abc_capital_on = 0x7f110007;
    public static final int abc_menu_alt_shortcut_label = 0x7f110008;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
    public static final int abc_menu_function_shortcut_label = 0x7f11000c;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
    public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
    public static final int abc_menu_space_shortcut_label = 0x7f11000f;
    public static final int abc_menu_sym_shortcut_label = 0x7f110010;
    public static final int abc_prepend_shortcut_label = 0x7f110011;
    public static final int abc_search_hint = 0x7f110012;
    public static final int abc_searchview_description_clear = 0x7f110013;
    public static final int abc_searchview_description_query = 0x7f110014;
    public static final int abc_searchview_description_search = 0x7f110015;
    public static final int abc_searchview_description_submit = 0x7f110016;
    public static final int abc_searchview_description_voice = 0x7f110017;
    public static final int abc_shareactionprovider_share_with = 0x7f110018;
    public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
    public static final int abc_toolbar_collapse_description = 0x7f11001a;
    public static final int alert_agree_push_permission = 0x7f11001b;
    public static final int alert_ask_push_permission_when_declined = 0x7f11001c;
    public static final int alert_decline_push_permission = 0x7f11001d;
    public static final int alert_exit = 0x7f11001e;
    public static final int alert_message_os_ask_push_permission = 0x7f11001f;
    public static final int alert_notice_app_permission_caution_01 = 0x7f110020;
    public static final int alert_notice_app_permission_caution_02 = 0x7f110021;
    public static final int alert_notice_app_permission_title = 0x7f110022;
    public static final int alert_prevent_push_off = 0x7f110023;
    public static final int alert_title_os_ask_push_permission = 0x7f110024;
    public static final int alert_update_optional = 0x7f110025;
    public static final int alert_update_required = 0x7f110026;
    /**
     * Every id here shares the 0x7f11 prefix, so none is ever 0. The platform reserves 0
     * (Resources.ID_NULL) to mean "no resource", so a 0 coming from elsewhere can be treated as
     * unset.
     */
    public static final int androidx_startup = 0x7f110027;
    public static final int app_exit = 0x7f110028;
    public static final int app_name = 0x7f110029;
    public static final int app_scheme = 0x7f11002a;
    public static final int app_version = 0x7f11002b;
    public static final int appbar_scrolling_view_behavior = 0x7f11002c;
    public static final int bottom_sheet_behavior = 0x7f11002d;
    public static final int bottomsheet_action_collapse = 0x7f11002e;
    public static final int bottomsheet_action_expand = 0x7f11002f;
    public static final int bottomsheet_action_expand_halfway = 0x7f110030;
    public static final int bottomsheet_drag_handle_clicked = 0x7f110031;
    public static final int bottomsheet_drag_handle_content_description = 0x7f110032;
    public static final int call_notification_answer_action = 0x7f110033;
    public static final int call_notification_answer_video_action = 0x7f110034;
    public static final int call_notification_decline_action = 0x7f110035;
    public static final int call_notification_hang_up_action = 0x7f110036;
    public static final int call_notification_incoming_text = 0x7f110037;
    public static final int call_notification_ongoing_text = 0x7f110038;
    public static final int call_notification_screening_text = 0x7f110039;
    public static final int cancel = 0x7f11003a;
    public static final int channel_id = 0x7f11003b;
    public static final int character_counter_content_description = 0x7f11003c;
    public static final int character_counter_overflowed_content_description = 0x7f11003d;
    public static final int character_counter_pattern = 0x7f11003e;
    public static final int clear_text_end_icon_content_description = 0x7f11003f;
    /**
     * These fields are static final ints set from literals, so javac inlines each value into every
     * class that reads it. A class built against older values keeps them even after this file
     * changes. Rebuild all referencing code together with this table, or lookups will hit the
     * wrong string or throw Resources.NotFoundException.
     */
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110040;
    public static final int common_google_play_services_enable_button = 0x7f110041;
    public static final int common_google_play_services_enable_text = 0x7f110042;
    public static final int common_google_play_services_enable_title = 0x7f110043;
    public static final int common_google_play_services_install_button = 0x7f110044;
    public static final int common_google_play_services_install_text = 0x7f110045;
    public static final int common_google_play_services_install_title = 0x7f110046;
    public static final int common_google_play_services_notification_channel_name = 0x7f110047;
    public static final int common_google_play_services_notification_ticker = 0x7f110048;
    public static final int common_google_play_services_unknown_issue = 0x7f110049;
    public static final int common_google_play_services_unsupported_text = 0x7f11004a;
    public static final int common_google_play_services_update_button = 0x7f11004b;
    public static final int common_google_play_services_update_text = 0x7f11004c;
    public static final int common_google_play_services_update_title = 0x7f11004d;
    public static final int common_google_play_services_updating_text = 0x7f11004e;
    public static final int common_google_play_services_wear_update_text = 0x7f11004f;
    public static final int common_open_on_phone = 0x7f110050;
    public static final int common_signin_button_text = 0x7f110051;
    public static final int common_signin_button_text_long = 0x7f110052;
    public static final int confirm = 0x7f110053;
    public static final int connection_failed_message = 0x7f110054;
    public static final int connection_update_app = 0x7f110055;
    public static final int copy_toast_msg = 0x7f110056;
    public static final int default_notification_id = 0x7f110057;
    public static final int default_notification_title = 0x7f110058;
    public static final int define_zxingandroidembedded = 0x7f110059;
    public static final int delete = 0x7f11005a;
    public static final int error_a11y_label = 0x7f11005b;
    public static final int error_icon_content_description = 0x7f11005c;
    public static final int exit = 0x7f11005d;
    public static final int exposed_dropdown_menu_content_description = 0x7f11005e;
    public static final int fab_transformation_scrim_behavior = 0x7f11005f;
    public static final int fab_transformation_sheet_behavior = 0x7f110060;
    public static final int fallback_menu_item_copy_link = 0x7f110061;
    public static final int fallback_menu_item_open_in_browser = 0x7f110062;
    public static final int fallback_menu_item_share_link = 0x7f110063;
    public static final int fcm_fallback_notification_channel_label = 0x7f110064;
    public static final int gcm_defaultSenderId = 0x7f110065;
    public static final int google_api_key = 0x7f110066;
    public static final int google_app_id = 0x7f110067;
    public static final int google_crash_reporting_api_key = 0x7f110068;
    public static final int google_storage_bucket = 0x7f110069;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f11006a;
    public static final int host = 0x7f11006b;
    public static final int host_default = 0x7f11006c;
    public static final int icon_content_description = 0x7f11006d;
    public static final int item_view_role_description = 0x7f11006e;
    public static final int library_zxingandroidembedded_author = 0x7f11006f;
    public static final int library_zxingandroidembedded_authorWebsite = 0x7f110070;
    public static final int library_zxingandroidembedded_isOpenSource = 0x7f110071;
    public static final int library_zxingandroidembedded_libraryDescription = 0x7f110072;
    public static final int library_zxingandroidembedded_libraryName = 0x7f110073;
    public static final int library_zxingandroidembedded_libraryVersion = 0x7f110074;
    public static final int library_zxingandroidembedded_libraryWebsite = 0x7f110075;
    public static final int library_zxingandroidembedded_licenseId = 0x7f110076;
    public static final int library_zxingandroidembedded_repositoryLink = 0x7f110077;
    public static final int link_app_scheme = 0x7f110078;
    public static final int link_host = 0x7f110079;
    public static final int m3_exceed_max_badge_text_suffix = 0x7f11007a;
    public static final int m3_ref_typeface_brand_medium = 0x7f11007b;
    public static final int m3_ref_typeface_brand_regular = 0x7f11007c;
    public static final int m3_ref_typeface_plain_medium = 0x7f11007d;
    public static final int m3_ref_typeface_plain_regular = 0x7f11007e;
    public static final int m3_sys_motion_easing_emphasized = 0x7f11007f;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f110080;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f110081;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f110082;
    public static final int m3_sys_motion_easing_legacy = 0x7f110083;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f110084;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f110085;
    public static final int m3_sys_motion_easing_linear = 0x7f110086;
    public static final int m3_sys_motion_easing_standard = 0x7f110087;
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f110088;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f110089;
    public static final int material_clock_display_divider = 0x7f11008a;
    public static final int material_clock_toggle_content_description = 0x7f11008b;
    public static final int material_hour_24h_suffix = 0x7f11008c;
    public static final int material_hour_selection = 0x7f11008d;
    public static final int material_hour_suffix = 0x7f11008e;
    public static final int material_minute_selection = 0x7f11008f;
    public static final int material_minute_suffix = 0x7f110090;
    public static final int material_motion_easing_accelerated = 0x7f110091;
    public static final int material_motion_easing_decelerated = 0x7f110092;
    public static final int material_motion_easing_emphasized = 0x7f110093;
    public static final int material_motion_easing_linear = 0x7f110094;
    public static final int material_motion_easing_standard = 0x7f110095;
    public static final int material_slider_range_end = 0x7f110096;
    public static final int material_slider_range_start = 0x7f110097;
    public static final int material_slider_value = 0x7f110098;
    public static final int material_timepicker_am = 0x7f110099;
    public static final int material_timepicker_clock_mode_description = 0x7f11009a;
    public static final int material_timepicker_hour = 0x7f11009b;
    public static final int material_timepicker_minute = 0x7f11009c;
    public static final int material_timepicker_pm = 0x7f11009d;
    public static final int material_timepicker_select_time = 0x7f11009e;
    public static final int material_timepicker_text_input_mode_description = 0x7f11009f;
    public static final int mtrl_badge_numberless_content_description = 0x7f1100a0;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1100a1;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1100a2;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1100a3;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1100a4;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1100a5;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1100a6;
    public static final int mtrl_checkbox_button_path_name = 0x7f1100a7;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1100a8;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1100a9;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1100aa;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1100ab;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1100ac;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1100ad;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100ae;
    public static final int mtrl_picker_a11y_next_month = 0x7f1100af;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1100b0;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1100b1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1100b2;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1100b3;
    public static final int mtrl_picker_cancel = 0x7f1100b4;
    public static final int mtrl_picker_confirm = 0x7f1100b5;
    public static final int mtrl_picker_date_header_selected = 0x7f1100b6;
    public static final int mtrl_picker_date_header_title = 0x7f1100b7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1100b8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1100b9;
    public static final int mtrl_picker_end_date_description = 0x7f1100ba;
    public static final int mtrl_picker_invalid_format = 0x7f1100bb;
    public static final int mtrl_picker_invalid_format_example = 0x7f1100bc;
    public static final int mtrl_picker_invalid_format_use = 0x7f1100bd;
    public static final int mtrl_picker_invalid_range = 0x7f1100be;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1100bf;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1100c0;
    public static final int mtrl_picker_out_of_range = 0x7f1100c1;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1100c2;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1100c3;
    public static final int mtrl_picker_range_header_selected = 0x7f1100c4;
    public static final int mtrl_picker_range_header_title = 0x7f1100c5;
    public static final int mtrl_picker_range_header_unselected = 0x7f1100c6;
    public static final int mtrl_picker_save = 0x7f1100c7;
    public static final int mtrl_picker_start_date_description = 0x7f1100c8;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1100c9;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1100ca;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1100cb;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1100cc;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1100cd;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1100ce;
    public static final int mtrl_picker_today_description = 0x7f1100cf;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1100d0;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f1100d1;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1100d2;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f1100d3;
    public static final int mtrl_switch_thumb_group_name = 0x7f1100d4;
    public static final int mtrl_switch_thumb_path_checked = 0x7f1100d5;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f1100d6;
    public static final int mtrl_switch_thumb_path_name = 0x7f1100d7;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f1100d8;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f1100d9;
    public static final int mtrl_switch_track_decoration_path = 0x7f1100da;
    public static final int mtrl_switch_track_path = 0x7f1100db;
    public static final int mtrl_timepicker_cancel = 0x7f1100dc;
    public static final int mtrl_timepicker_confirm = 0x7f1100dd;
    public static final int old_app_text = 0x7f1100de;
    public static final int password_toggle_content_description = 0x7f1100df;
    public static final int path_password_eye = 0x7f1100e0;
    public static final int path_password_eye_mask_strike_through = 0x7f1100e1;
    public static final int path_password_eye_mask_visible = 0x7f1100e2;
    public static final int path_password_strike_through = 0x7f1100e3;
    public static final int permission_choose_contact = 0x7f1100e4;
    public static final int permission_choose_contact_desc = 0x7f1100e5;
    public static final int permission_choose_location = 0x7f1100e6;
    public static final int permission_choose_location_desc = 0x7f1100e7;
    public static final int permission_choose_picture = 0x7f1100e8;
    public static final int permission_choose_picture_desc = 0x7f1100e9;
    public static final int permission_device_history = 0x7f1100ea;
    public static final int permission_device_history_desc = 0x7f1100eb;
    public static final int permission_footer = 0x7f1100ec;
    public static final int project_id = 0x7f1100ed;
    public static final int search_menu_title = 0x7f1100ee;
    public static final int searchbar_scrolling_view_behavior = 0x7f1100ef;
    public static final int searchview_clear_text_content_description = 0x7f1100f0;
    public static final int searchview_navigation_content_description = 0x7f1100f1;
    public static final int side_sheet_accessibility_pane_title = 0x7f1100f2;
    public static final int side_sheet_behavior = 0x7f1100f3;
    public static final int status_bar_notification_info_overflow = 0x7f1100f4;
    public static final int zxing_app_name = 0x7f1100f5;
    public static final int zxing_button_ok = 0x7f1100f6;
    public static final int zxing_msg_camera_framework_bug = 0x7f1100f7;
    /**
     * This is the last entry, at index 0xf8 = 248, so the table holds 249 strings (0 through 248).
     * Any id with the 0x7f11 prefix above 0x7f1100f8 has no entry and fails at lookup.
     */
    public static final int zxing_msg_default_status = 0x7f1100f8;

    /**
     * The private constructor replaces the public default one javac would add, so the table cannot
     * be instantiated from outside.
     */
    private R$string() {
    }
}
