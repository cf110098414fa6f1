package com.velmerel.student;

/**
 * Generated resource class holding the app's resource ID constants.
 */
public final class R {
  public static final class drawable {
    public static int profile_privacy_background=0x7f080419;

    public static int profile_rate_app_background=0x7f08041a;

    public static int profile_settings_background=0x7f08041b;

    public static int profile_tiktok_background=0x7f08041c;

    public static int profile_tnc_background=0x7f08041d;

    public static int profile_version_updates_background=0x7f08041e;

    public static int progress_bar_background=0x7f08041f;

    public static int public_profile_subject_select_row_background=0x7f080420;

    public static int question_asked_alert_background=0x7f080421;

    public static int question_chapter_selection_background=0x7f080422;

    public static int question_educator_small_background=0x7f080423;

    public static int question_request_option_icon_v2=0x7f080424;

    public static int question_request_option_text_color_v2=0x7f080425;

    public static int question_row_background=0x7f080426;

    public static int question_row_placeholder_background=0x7f080427;

    public static int refer_friend_graphic=0x7f080428;

    public static int report_status_divider=0x7f080429;

    public static int request_solution_bsd_info_row_divider=0x7f08042a;

    public static int request_textbook_book_background=0x7f08042b;

    public static int request_textbook_graphic=0x7f08042c;

    public static int request_textbook_input_background=0x7f08042d;

    public static int request_textbook_input_error_background=0x7f08042e;

    public static int request_textbook_toolbar_rounded_background=0x7f08042f;

    public static int reward_center_flair_background=0x7f080430;

    public static int rewards_center_menu_unlock_notification_background=0x7f080431;

    public static int rewards_center_toolbar_rounded_background=0x7f080432;

    public static int search_ace_no_results=0x7f080433;

    public static int search_ask_question_attachment_icon_background=0x7f080434;

    public static int search_list_divider=0x7f080435;

    public static int search_recent_divider=0x7f080436;

    public static int search_rounded_background=0x7f080437;

    public static int search_subject_dialog_header_background=0x7f080438;

    public static int search_toggle_background=0x7f080439;

    public static int search_toggle_checked_background=0x7f08043a;

    public static int search_toggle_default_background=0x7f08043b;

    public static int search_toolbar_rounded_background=0x7f08043c;

    public static int search_video_button_background=0x7f08043d;

    public static int section_picker_divider=0x7f08043e;

    public static int settings_rounded_background=0x7f08043f;

    public static int sign_up_toolbar_header_background_v1=0x7f080440;

    public static int snap_no_result=0x7f080441;

    public static int snapsolve_ask_question_attachment_icon_background=0x7f080442;

    public static int snapsolve_question_row_background=0x7f080443;

    public static int snapsolve_question_row_placeholder_background=0x7f080444;

    public static int snapsolve_result_header_background=0x7f080445;

    public static int sub_icon_background=0x7f080446;

    public static int subject_default_background=0x7f080447;

    public static int tab_layout_default_dot=0x7f080448;

    public static int tab_layout_selected_dot=0x7f080449;

    public static int tab_layout_selector=0x7f08044a;

    public static int textbook_requested_alert_background=0x7f08044c;

    public static int textbook_search_input_background=0x7f08044d;

    public static int textbooks_question_official_answer_container_background_v1=0x7f08044e;

    public static int toolbar_v1_rounded_background=0x7f08044f;

    public static int toolbar_v1_rounded_button_background=0x7f080450;

    public static int toolbar_v1_transparent_rounded_background=0x7f080451;

    public static int transcript_row_background=0x7f080454;

    public static int unlock_award_notice_dialog_background=0x7f080455;

    public static int unlock_dialog_refer_friend_copy_background=0x7f080456;

    public static int unlocks_confirm_graphic=0x7f080457;

    public static int unlocks_earn_graphic=0x7f080458;

    public static int upgrade_banner_graphic=0x7f080459;

    public static int video_info_stub_foreground=0x7f08045a;

    public static int video_placeholder_background=0x7f08045b;

    public static int video_placeholder_foreground=0x7f08045c;

    public static int video_preview_blank_background=0x7f08045d;

    public static int video_preview_duration_background=0x7f08045e;

    public static int webview_gradient_sky_100_foreground=0x7f08045f;

    public static int webview_gradient_white_foreground=0x7f080460;

    public static int webview_video_gradient_foreground=0x7f080461;

    private drawable() {}
  }

  public static final class font {
    public static int elza=0x7f090000;

    public static int elza_bold=0x7f090001;

    public static int elza_medium=0x7f090002;

    public static int elza_regular=0x7f090003;

    public static int lato=0x7f090004;

    public static int lato_bold=0x7f090005;

    public static int lato_italic=0x7f090006;

    public static int lato_regular=0x7f090007;

    public static int mala=0x7f090008;

    public static int mala_medium=0x7f090009;

    public static int mala_semibold=0x7f09000a;

    private font() {}
  }

  public static final class id {
    public static int ace=0x7f0a0033;

    public static int ace_button_container=0x7f0a0034;

    public static int ace_button_image=0x7f0a0035;

    public static int ace_chat_button=0x7f0a0036;

    public static int ace_chat_container=0x7f0a0037;

    public static int ace_chat_title_input=0x7f0a0038;

    public static int ace_chat_title_input_container=0x7f0a0039;

    public static int ace_folder_container=0x7f0a003a;

    public static int ace_gallery_container=0x7f0a003b;

    public static int ace_gleeful=0x7f0a003c;

    public static int ace_graph=0x7f0a003d;

    public static int ace_image=0x7f0a003e;

    public static int ace_image_fetch_container=0x7f0a003f;

    public static int ace_image_fetch_image=0x7f0a0040;

    public static int ace_image_fetch_shimmer=0x7f0a0041;

    public static int ace_keyboard_container=0x7f0a0042;

    public static int ace_message=0x7f0a0043;

    public static int ace_message_container=0x7f0a0044;

    public static int ace_message_content=0x7f0a0045;

    public static int ace_message_text=0x7f0a0046;

    public static int ace_message_text_container=0x7f0a0047;

    public static int ace_question_video_container=0x7f0a0048;

    public static int ace_shrug=0x7f0a0049;

    public static int ace_text_container=0x7f0a004a;

    public static int ace_thinking=0x7f0a004b;

    public static int ace_thinking_animation=0x7f0a004c;

    public static int ace_thinking_message=0x7f0a004d;

    public static int ace_toolbar_title=0x7f0a004e;

    public static int achievement_icon=0x7f0a004f;

    public static int action_button_container=0x7f0a005b;

    public static int action_navigation_ace_camera_to_navigation_ace_crop=0x7f0a0065;

    public static int action_navigation_ace_crop_to_navigation_ace=0x7f0a0066;

    public static int action_navigation_ace_pdf_to_navigation_ace_crop=0x7f0a0067;

    public static int action_navigation_ace_to_navigation_ace_camera=0x7f0a0068;

    public static int action_navigation_ace_to_navigation_ace_crop=0x7f0a0069;

    public static int action_navigation_ace_to_navigation_ace_pdf=0x7f0a006a;

    public static int action_navigation_ask_question_v1_to_navigation_ask_question_v1=0x7f0a006b;

    public static int action_navigation_ask_question_v1_to_navigation_question_v1=0x7f0a006c;

    public static int action_navigation_ask_to_navigation_ask_question_v1=0x7f0a006d;

    public static int action_navigation_ask_to_navigation_question_v1=0x7f0a006e;

    public static int action_navigation_book_to_navigation_chapter=0x7f0a006f;

    public static int action_navigation_bootcamp_overview_to_navigation_bootcamp_playlist=0x7f0a0070;

    public static int action_navigation_bootcamp_playlist_to_navigation_bootcamp_video=0x7f0a0071;

    public static int action_navigation_bootcamp_video_to_navigation_bootcamp_video=0x7f0a0072;

    public static int action_navigation_bootcamps_to_navigation_bootcamp_overview=0x7f0a0073;

    public static int action_navigation_cancel_reasons_to_navigation_cancel_subscription=0x7f0a0074;

    public static int action_navigation_chapter_to_navigation_textbook_question_v1=0x7f0a0075;

    public static int action_navigation_edit_profile_to_navigation_delete_account=0x7f0a0076;

    public static int action_navigation_edit_profile_to_navigation_edit_telephone=0x7f0a0077;

    public static int action_navigation_edit_public_profile_to_select_subjects_of_interest=0x7f0a0078;

    public static int action_navigation_home_public_profile=0x7f0a0079;

    public static int action_navigation_home_to_ask_graph=0x7f0a007a;

    public static int action_navigation_home_to_navigation_search=0x7f0a007b;

    public static int action_navigation_home_to_profile_graph=0x7f0a007c;

    public static int action_navigation_hub_to_ace=0x7f0a007d;

    public static int action_navigation_hub_to_ace_graph=0x7f0a007e;

    public static int action_navigation_hub_to_ask_graph=0x7f0a007f;

    public static int action_navigation_hub_to_bootcamps_graph=0x7f0a0080;

    public static int action_navigation_hub_to_navigation_search=0x7f0a0081;

    public static int action_navigation_hub_to_profile_graph=0x7f0a0082;

    public static int action_navigation_manage_sub_to_navigation_cancel_reasons=0x7f0a0083;

    public static int action_navigation_profile_to_edit_public_profile=0x7f0a0084;

    public static int action_navigation_profile_to_navigation_edit_profile=0x7f0a0085;

    public static int action_navigation_profile_to_navigation_manage_sub=0x7f0a0086;

    public static int action_navigation_public_profile=0x7f0a0087;

    public static int action_navigation_question_v1_to_navigation_question_v1=0x7f0a0088;

    public static int action_navigation_search_ask_question_v1_to_navigation_search_ask_question_v1=0x7f0a0089;

    public static int action_navigation_search_ask_question_v1_to_navigation_textbook_question_v1=0x7f0a008a;

    public static int action_navigation_search_to_navigation_book=0x7f0a008b;

    public static int action_navigation_search_to_navigation_search=0x7f0a008c;

    public static int action_navigation_search_to_navigation_search_ask_question_v1=0x7f0a008d;

    public static int action_navigation_search_to_navigation_textbook_question_v1=0x7f0a008e;

    public static int action_navigation_snap_ask_question_v1_to_navigation_snap_ask_question_v1=0x7f0a008f;

    public static int action_navigation_snap_ask_question_v1_to_navigation_snap_question_v1=0x7f0a0090;

    public static int action_navigation_snap_crop_to_navigation_snap_no_results=0x7f0a0091;

    public static int action_navigation_snap_crop_to_navigation_snap_results=0x7f0a0092;

    public static int action_navigation_snap_no_results_to_navigation_snapsolve=0x7f0a0093;

    public static int action_navigation_snap_pdf_to_navigation_snap_crop=0x7f0a0094;

    public static int action_navigation_snap_question_v1_to_navigation_snap_question_v1=0x7f0a0095;

    public static int action_navigation_snap_results_to_navigation_snap_ask_question_v1=0x7f0a0096;

    public static int action_navigation_snap_results_to_navigation_snap_question_v1=0x7f0a0097;

    public static int action_navigation_snap_results_to_navigation_snapsolve=0x7f0a0098;

    public static int action_navigation_snapsolve_to_navigation_search=0x7f0a0099;

    public static int action_navigation_snapsolve_to_navigation_snap_crop=0x7f0a009a;

    public static int action_navigation_snapsolve_to_navigation_snap_pdf=0x7f0a009b;

    public static int action_navigation_snapsolve_to_profile_graph=0x7f0a009c;

    public static int action_navigation_textbook_question_v1_to_navigation_textbook_question_v1=0x7f0a009d;

    public static int action_navigation_textbooks_to_navigation_book=0x7f0a009e;

    public static int add_assigned_book=0x7f0a00a3;

    public static int additional_details_content=0x7f0a00a4;

    public static int additional_details_header=0x7f0a00a5;

    public static int ai_answer_container=0x7f0a00a8;

    public static int ai_answer_container_expand=0x7f0a00a9;

    public static int ai_answer_header=0x7f0a00aa;

    public static int ai_answer_header_expand=0x7f0a00ab;

    public static int ai_answer_text=0x7f0a00ac;

    public static int ai_answer_text_expand=0x7f0a00ad;

    public static int alert_title=0x7f0a00af;

    public static int all_bootcamps_button=0x7f0a00b3;

    public static int and_spacer=0x7f0a00b6;

    public static int answer_author_container=0x7f0a00bb;

    public static int answer_container=0x7f0a00bc;

    public static int answer_data_container=0x7f0a00bd;

    public static int answer_educator_container=0x7f0a00be;

    public static int answer_educator_image=0x7f0a00bf;

    public static int answer_educator_info=0x7f0a00c0;

    public static int answer_educator_name=0x7f0a00c1;

    public static int answer_text=0x7f0a00c2;

    public static int answer_title=0x7f0a00c3;

    public static int answer_video=0x7f0a00c4;

    public static int answer_video_container=0x7f0a00c5;

    public static int answered_ace_gleeful=0x7f0a00c6;

    public static int arrow_down=0x7f0a00ca;

    public static int arrow_up=0x7f0a00cb;

    public static int ask_button=0x7f0a00cd;

    public static int ask_button_image=0x7f0a00ce;

    public static int ask_call_to_action=0x7f0a00cf;

    public static int ask_content=0x7f0a00d0;

    public static int ask_feature_button=0x7f0a00d1;

    public static int ask_graph=0x7f0a00d2;

    public static int ask_header=0x7f0a00d3;

    public static int ask_list=0x7f0a00d4;

    public static int ask_question_text=0x7f0a00d5;

    public static int ask_text_container=0x7f0a00d6;

    public static int ask_toolbar_container=0x7f0a00d7;

    public static int ask_view_all=0x7f0a00d8;

    public static int assigned_textbooks_list=0x7f0a00d9;

    public static int attachment=0x7f0a00db;

    public static int attachment_icon=0x7f0a00dc;

    public static int back_button=0x7f0a00e2;

    public static int background_container=0x7f0a00e3;

    public static int background_flair=0x7f0a00e4;

    public static int balance_label=0x7f0a00e5;

    public static int below_video_container=0x7f0a00ea;

    public static int best_match_background=0x7f0a00ec;

    public static int best_match_button_container=0x7f0a00ed;

    public static int best_match_container=0x7f0a00ee;

    public static int best_match_header=0x7f0a00ef;

    public static int best_match_layout=0x7f0a00f0;

    public static int best_match_lightbulb=0x7f0a00f1;

    public static int best_match_overlay=0x7f0a00f2;

    public static int best_match_question=0x7f0a00f3;

    public static int best_match_question_container=0x7f0a00f4;

    public static int best_match_status=0x7f0a00f5;

    public static int best_match_video=0x7f0a00f6;

    public static int best_match_video_container=0x7f0a00f7;

    public static int bio_input=0x7f0a00f9;

    public static int bio_input_container=0x7f0a00fa;

    public static int bio_title=0x7f0a00fb;

    public static int body_container=0x7f0a00fd;

    public static int body_text=0x7f0a00fe;

    public static int book_author_input=0x7f0a00ff;

    public static int book_author_input_container=0x7f0a0100;

    public static int book_author_title=0x7f0a0101;

    public static int book_authors=0x7f0a0102;

    public static int book_chapter_section=0x7f0a0103;

    public static int book_chapters=0x7f0a0104;

    public static int book_content_scollview=0x7f0a0105;

    public static int book_country_input=0x7f0a0106;

    public static int book_country_input_container=0x7f0a0107;

    public static int book_country_title=0x7f0a0108;

    public static int book_cover=0x7f0a0109;

    public static int book_edition=0x7f0a010a;

    public static int book_edition_input=0x7f0a010b;

    public static int book_edition_input_container=0x7f0a010c;

    public static int book_edition_title=0x7f0a010d;

    public static int book_heading_container=0x7f0a010e;

    public static int book_image=0x7f0a010f;

    public static int book_info=0x7f0a0110;

    public static int book_info_container=0x7f0a0111;

    public static int book_isbn_input=0x7f0a0112;

    public static int book_isbn_input_container=0x7f0a0113;

    public static int book_isbn_title=0x7f0a0114;

    public static int book_link_input=0x7f0a0115;

    public static int book_link_input_container=0x7f0a0116;

    public static int book_link_title=0x7f0a0117;

    public static int book_problem=0x7f0a0118;

    public static int book_problems=0x7f0a0119;

    public static int book_shimmer_container=0x7f0a011a;

    public static int book_title=0x7f0a011b;

    public static int book_title_input=0x7f0a011c;

    public static int book_title_input_container=0x7f0a011d;

    public static int book_title_title=0x7f0a011e;

    public static int books_assigned_title=0x7f0a011f;

    public static int books_recyclerview=0x7f0a0120;

    public static int bootcamp_button=0x7f0a0121;

    public static int bootcamp_text_container=0x7f0a0122;

    public static int bootcamp_video=0x7f0a0123;

    public static int bootcamp_visuals=0x7f0a0124;

    public static int bootcamps_graph=0x7f0a0125;

    public static int bootcamps_list_container=0x7f0a0126;

    public static int bottom_container=0x7f0a0128;

    public static int bottom_left_overlay=0x7f0a0129;

    public static int bottom_right_overlay=0x7f0a012a;

    public static int bottom_sheet_container=0x7f0a012b;

    public static int bottom_sheet_header=0x7f0a012c;

    public static int bottom_sheet_layout=0x7f0a012d;

    public static int bottom_sheet_playback_container=0x7f0a012e;

    public static int bottom_sheet_transcript_container=0x7f0a012f;

    public static int brandmark=0x7f0a0136;

    public static int button=0x7f0a013c;

    public static int button_ask=0x7f0a013e;

    public static int button_ask_another=0x7f0a013f;

    public static int button_back=0x7f0a0140;

    public static int button_camera=0x7f0a0141;

    public static int button_camera_on=0x7f0a0142;

    public static int button_cancel=0x7f0a0143;

    public static int button_change_plan=0x7f0a0144;

    public static int button_close=0x7f0a0145;

    public static int button_container=0x7f0a0146;

    public static int button_content=0x7f0a0147;

    public static int button_continue=0x7f0a0148;

    public static int button_delete=0x7f0a0149;

    public static int button_delete_account=0x7f0a014a;

    public static int button_discard=0x7f0a014b;

    public static int button_done=0x7f0a014c;

    public static int button_earn_unlock=0x7f0a014d;

    public static int button_enjoyable=0x7f0a014e;

    public static int button_feedback=0x7f0a014f;

    public static int button_find_textbooks=0x7f0a0150;

    public static int button_folder=0x7f0a0151;

    public static int button_forgot=0x7f0a0152;

    public static int button_frustrating=0x7f0a0153;

    public static int button_gallery=0x7f0a0154;

    public static int button_get_started=0x7f0a0155;

    public static int button_google_auth=0x7f0a0156;

    public static int button_google_auth_content=0x7f0a0157;

    public static int button_got_it=0x7f0a0158;

    public static int button_having_trouble=0x7f0a0159;

    public static int button_home_banner_learn_more=0x7f0a015a;

    public static int button_how_it_works=0x7f0a015b;

    public static int button_i_got_it=0x7f0a015c;

    public static int button_image=0x7f0a015d;

    public static int button_instagram=0x7f0a015e;

    public static int button_keep_velmerel=0x7f0a015f;

    public static int button_log_in=0x7f0a0160;

    public static int button_manage_subscription=0x7f0a0161;

    public static int button_navigate_to_profile=0x7f0a0162;

    public static int button_navigate_to_profile_place_holder=0x7f0a0163;

    public static int button_negative=0x7f0a0164;

    public static int button_new_chat=0x7f0a0165;

    public static int button_next=0x7f0a0166;

    public static int button_no_results_ask_educators=0x7f0a0167;

    public static int button_not_now=0x7f0a0168;

    public static int button_open_settings=0x7f0a0169;

    public static int button_pick_subject=0x7f0a016a;

    public static int button_plus=0x7f0a016b;

    public static int button_plus_container=0x7f0a016c;

    public static int button_plus_options_container=0x7f0a016d;

    public static int button_positive=0x7f0a016e;

    public static int button_post=0x7f0a016f;

    public static int button_profile_picture_picker=0x7f0a0170;

    public static int button_rejected_text=0x7f0a0171;

    public static int button_reload_page=0x7f0a0172;

    public static int button_request_solution=0x7f0a0173;

    public static int button_request_textbook=0x7f0a0174;

    public static int button_reset=0x7f0a0175;

    public static int button_results_ask_another=0x7f0a0176;

    public static int button_save=0x7f0a0177;

    public static int button_save_account=0x7f0a0178;

    public static int button_section_picker=0x7f0a0179;

    public static int button_select=0x7f0a017a;

    public static int button_send=0x7f0a017b;

    public static int button_sign_up=0x7f0a017c;

    public static int button_skip=0x7f0a017d;

    public static int button_solutions=0x7f0a017e;

    public static int button_submit_question=0x7f0a017f;

    public static int button_sure=0x7f0a0180;

    public static int button_text=0x7f0a0181;

    public static int button_textbooks=0x7f0a0182;

    public static int button_tiktok=0x7f0a0183;

    public static int button_tips=0x7f0a0184;

    public static int button_try_again=0x7f0a0185;

    public static int button_type_question=0x7f0a0186;

    public static int button_type_question_text=0x7f0a0187;

    public static int button_update=0x7f0a0188;

    public static int button_upgrade_option_learn_more=0x7f0a0189;

    public static int camera_button=0x7f0a018c;

    public static int camera_container=0x7f0a018d;

    public static int camera_frame_overlay_reticle=0x7f0a018e;

    public static int camera_frame_overlay_text=0x7f0a018f;

    public static int camera_shutter=0x7f0a0190;

    public static int camera_toolbar_container=0x7f0a0191;

    public static int cancel_button=0x7f0a0193;

    public static int cancel_content=0x7f0a0194;

    public static int cancel_message=0x7f0a0195;

    public static int cancel_reason=0x7f0a0196;

    public static int cannot_find_container=0x7f0a0197;

    public static int card_profile_container=0x7f0a0198;

    public static int center_guideline=0x7f0a019d;

    public static int center_indicator_overlay=0x7f0a019f;

    public static int change_plan_title=0x7f0a01a4;

    public static int chapter_container=0x7f0a01a5;

    public static int chapter_list=0x7f0a01a6;

    public static int chapter_number=0x7f0a01a7;

    public static int chapter_title=0x7f0a01a8;

    public static int chat_history_recyclerview=0x7f0a01a9;

    public static int chat_history_shimmer_container=0x7f0a01aa;

    public static int checkbox=0x7f0a01ab;

    public static int checkboxOption=0x7f0a01ac;

    public static int checkbox_option=0x7f0a01ad;

    public static int choose_gallery=0x7f0a01af;

    public static int circular_border=0x7f0a01b2;

    public static int clear_search_button=0x7f0a01b5;

    public static int close_button=0x7f0a01ba;

    public static int confirm_email_graphic=0x7f0a01ce;

    public static int confirm_email_header=0x7f0a01cf;

    public static int confirm_email_subtitle=0x7f0a01d0;

    public static int confirm_email_unlocks_count=0x7f0a01d1;

    public static int confirm_graphic_container=0x7f0a01d2;

    public static int confirm_password=0x7f0a01d3;

    public static int confirm_password_container=0x7f0a01d4;

    public static int confirm_password_title=0x7f0a01d5;

    public static int constraintLayout=0x7f0a01d8;

    public static int container=0x7f0a01da;

    public static int controls_layout=0x7f0a01df;

    public static int conversation_title=0x7f0a01e0;

    public static int country_code=0x7f0a01e5;

    public static int country_name=0x7f0a01e6;

    public static int country_recyclerview=0x7f0a01e7;

    public static int country_selection=0x7f0a01e8;

    public static int course_container=0x7f0a01e9;

    public static int course_content=0x7f0a01ea;

    public static int course_info=0x7f0a01eb;

    public static int course_select=0x7f0a01ec;

    public static int course_title=0x7f0a01ed;

    public static int course_topic_container=0x7f0a01ee;

    public static int course_topic_recyclerview=0x7f0a01ef;

    public static int course_topic_title=0x7f0a01f0;

    public static int course_topics_shimmer_container=0x7f0a01f1;

    public static int courses_list=0x7f0a01f2;

    public static int courses_recyclerview=0x7f0a01f3;

    public static int courses_shimmer_container=0x7f0a01f4;

    public static int create_time=0x7f0a01f6;

    public static int current_plan_container=0x7f0a02c5;

    public static int current_plan_expiration=0x7f0a02c6;

    public static int current_plan_icon=0x7f0a02c7;

    public static int current_plan_name=0x7f0a02c8;

    public static int current_plan_title=0x7f0a02c9;

    public static int day_heading=0x7f0a02d0;

    public static int delete_account=0x7f0a02d6;

    public static int delete_account_cta=0x7f0a02d7;

    public static int delete_chat=0x7f0a02d8;

    public static int deleted_chat_container=0x7f0a02d9;

    public static int delivery_time=0x7f0a02da;

    public static int dialog_app_title=0x7f0a02e7;

    public static int dialog_body_container=0x7f0a02e8;

    public static int dialog_message=0x7f0a02ea;

    public static int dialog_overlay=0x7f0a02eb;

    public static int dialog_title=0x7f0a02ec;

    public static int dialog_toolbar=0x7f0a02ed;

    public static int dialog_top_free_trial_subtitle=0x7f0a02ee;

    public static int display_name_header=0x7f0a02f8;

    public static int display_name_input=0x7f0a02f9;

    public static int display_name_input_container=0x7f0a02fa;

    public static int divider=0x7f0a02fb;

    public static int duration_info=0x7f0a0305;

    public static int earn_info_container=0x7f0a0306;

    public static int earn_unlock_option=0x7f0a0307;

    public static int edit_button=0x7f0a030d;

    public static int edit_password=0x7f0a030e;

    public static int edit_profile_field_body=0x7f0a030f;

    public static int edit_profile_field_editable_body=0x7f0a0310;

    public static int edit_profile_field_icon=0x7f0a0311;

    public static int edit_profile_field_icon_background=0x7f0a0312;
  }
}
