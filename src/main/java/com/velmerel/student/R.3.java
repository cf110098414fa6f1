package com.velmerel.student;

public final class R {

  public static final class id {
    private id() {
    }
    
    public static int top_left_overlay = 2131363513;

    public static int top_right_overlay = 2131363514;

    public static int topic_videos_recyclerview = 2131363516;

    public static int topic_videos_shimmer_container = 2131363517;

    public static int touch_outside = 2131363518;

    public static int transcript = 2131363519;

    public static int transcript_body = 2131363520;

    public static int transcript_bottom_sheet = 2131363521;

    public static int transcript_container = 2131363522;

    public static int transcript_heading = 2131363523;

    public static int transcript_info = 2131363524;

    public static int trial_duration = 2131363535;

    public static int unable_to_find_book_cta = 2131363537;

    public static int uninstall_steps = 2131363540;

    public static int uninstall_warning = 2131363541;

    public static int unique_code = 2131363542;

    public static int unique_code_copy_button = 2131363543;

    public static int unlock_info_container = 2131363546;

    public static int unlock_points = 2131363547;

    public static int unlock_suffix = 2131363548;

    public static int unlock_ui_root = 2131363549;

    public static int upgrade_option_body = 2131363551;

    public static int upgrade_option_graphic = 2131363552;

    public static int upgrade_option_title = 2131363553;

    public static int use_button = 2131363555;

    public static int use_button_container = 2131363556;

    public static int use_unlock_button = 2131363557;

    public static int use_unlock_button_content = 2131363558;

    public static int user_image_fetch_container = 2131363559;

    public static int user_image_fetch_image = 2131363560;

    public static int user_info_container = 2131363561;

    public static int user_input_text = 2131363562;

    public static int user_location_text = 2131363563;

    public static int user_location_text_placeholder = 2131363564;

    public static int user_message = 2131363565;

    public static int user_message_content = 2131363566;

    public static int user_message_text = 2131363567;

    public static int user_message_text_container = 2131363568;

    public static int user_name_text = 2131363569;

    public static int user_name_text_placeholder = 2131363570;

    public static int user_profile_group = 2131363571;

    public static int value_prop_container = 2131363572;

    public static int value_prop_image = 2131363573;

    public static int value_prop_title = 2131363574;

    public static int verified_checkmark = 2131363576;

    public static int verify_email_option = 2131363577;

    public static int version_error_icon = 2131363578;

    public static int version_error_message = 2131363579;

    public static int version_error_message_content = 2131363580;

    public static int version_error_message_text = 2131363581;

    public static int vertical_guideline = 2131363582;

    public static int video_answer = 2131363584;

    public static int video_answer_button = 2131363585;

    public static int video_container = 2131363586;

    public static int video_data_container = 2131363587;

    public static int video_data_placeholder = 2131363588;

    public static int video_info_stub = 2131363590;

    public static int video_lock_countdown = 2131363591;

    public static int video_lock_overlay = 2131363592;

    public static int video_lock_progress = 2131363593;

    public static int video_options_container = 2131363594;

    public static int video_preview_duration = 2131363595;

    public static int video_preview_image = 2131363596;

    public static int video_text_body = 2131363597;

    public static int video_text_title = 2131363598;

    public static int video_title = 2131363599;

    public static int view_finder = 2131363600;

    public static int view_pager = 2131363602;

    public static int watch_next = 2131363611;

    public static int watch_next_container = 2131363612;

    public static int watch_video_text = 2131363613;

    public static int why_cancel_title = 2131363617;

    public static int year = 2131363629;

    public static int you_asked = 2131363630;

    public static int you_get_container = 2131363631;

    public static int you_get_prefix = 2131363632;

    public static int you_get_suffix = 2131363633;

    public static int your_question_header = 2131363634;

  }

  public static final class integer {
    private integer() {
    }
    
    public static int ace_chat_feedback_line_max = 2131427330;

    public static int ace_chat_feedback_line_min = 2131427331;

    public static int ace_chat_guided_prompt_span_count = 2131427332;

    public static int ace_chat_input_text_line_max = 2131427333;

    public static int ace_chat_message_webview_margin_top = 2131427334;

    public static int ace_chat_rename_input_length_max = 2131427335;

    public static int ace_chat_rename_input_length_min = 2131427336;

    public static int ask_question_educator_small_height_v1 = 2131427338;

    public static int ask_question_educator_small_width_v1 = 2131427339;

    public static int ask_question_image_height = 2131427340;

    public static int ask_question_image_height_v1 = 2131427341;

    public static int ask_question_image_width = 2131427342;

    public static int ask_question_image_width_v1 = 2131427343;

    public static int ask_question_text_length_max_v1 = 2131427344;

    public static int aws_jpg_image_quality = 2131427345;

    public static int book_cover_height = 2131427346;

    public static int book_cover_width = 2131427347;

    public static int book_list_height = 2131427348;

    public static int book_list_height_v1 = 2131427349;

    public static int book_list_width = 2131427350;

    public static int book_list_width_v1 = 2131427351;

    public static int book_search_result_max = 2131427352;

    public static int chapter_list_span_count = 2131427355;

    public static int edit_telephone_phone_number_length_max = 2131427360;

    public static int feedback_request_bsd_feedback_length_max = 2131427363;

    public static int feedback_request_bsd_feedback_line_min = 2131427364;

    public static int home_ask_question_row_text_margin_top = 2131427367;

    public static int home_book_list_height = 2131427368;

    public static int home_book_list_width = 2131427369;

    public static int paywall_bsd_bottom_layout_weight = 2131427427;

    public static int paywall_bsd_top_layout_weight = 2131427428;

    public static int paywall_bsd_total_weight_sum = 2131427429;

    public static int public_profile_bio_title_input_character_length = 2131427430;

    public static int public_profile_display_name_title_input_character_length = 2131427431;

    public static int public_profile_location_title_input_character_length = 2131427432;

    public static int public_profile_pronunciation_name_title_input_character_length = 2131427433;

    public static int public_profile_socials_title_input_character_length = 2131427434;

    public static int question_educator_small_height = 2131427435;

    public static int question_educator_small_width = 2131427436;

    public static int question_list_span_count = 2131427437;

    public static int question_result_max = 2131427438;

    public static int report_video_other_length_max = 2131427439;

    public static int report_video_other_line_max = 2131427440;

    public static int request_textbook_title_input_character_length = 2131427441;

    public static int search_book_list_height = 2131427442;

    public static int search_book_list_width = 2131427443;

    public static int search_page_search_recent_result_max = 2131427444;

    public static int search_solution_list_video_height = 2131427445;

    public static int search_solution_list_video_width = 2131427446;

    public static int shimmer_duration = 2131427447;

    public static int snackbar_text_max_lines = 2131427449;

    public static int snapsolve_question_image_bottom_margin = 2131427450;

    public static int snapsolve_question_image_taller_height = 2131427451;

    public static int textbook_list_height = 2131427453;

    public static int textbook_list_width = 2131427454;

    public static int textbooks_questions_official_answer_webview_margin_top = 2131427455;

    public static int unified_search_page_max = 2131427456;

    public static int unlock_system_reminder_notification_id = 2131427457;

  }

  public static final class layout {
    private layout() {
    }
    
    public static int activity_main = 2131558429;

    public static int ask_call_to_action = 2131558431;

    public static int book_heading_placeholder = 2131558432;

    public static int bottom_sheet_dialog_about_ace = 2131558433;

    public static int bottom_sheet_dialog_ask_confirmation = 2131558434;

    public static int bottom_sheet_dialog_feedback_prompt = 2131558435;

    public static int bottom_sheet_dialog_how_it_works = 2131558436;

    public static int bottom_sheet_dialog_paywall_choice = 2131558437;

    public static int bottom_sheet_dialog_photo_picker = 2131558438;

    public static int bottom_sheet_dialog_playback_speed = 2131558439;

    public static int bottom_sheet_dialog_question_list = 2131558440;

    public static int bottom_sheet_dialog_tips_for_asking = 2131558441;

    public static int bottom_sheet_dialog_transcript = 2131558442;

    public static int content_hub = 2131558450;

    public static int content_library = 2131558451;

    public static int content_snapsolve = 2131558452;

    public static int data_ace_chat_global_prompt = 2131558503;

    public static int data_ace_chat_guided_prompt = 2131558504;

    public static int data_ace_chat_history_row = 2131558505;

    public static int data_ace_chat_history_row_header_placeholder = 2131558506;

    public static int data_ace_chat_history_row_placeholder = 2131558507;

    public static int data_ace_chat_message = 2131558508;

    public static int data_ace_chat_related_question = 2131558509;

    public static int data_answer_stub = 2131558510;

    public static int data_answer_stub_placeholder = 2131558511;

    public static int data_ask_question_placeholder_v1 = 2131558512;

    public static int data_ask_row_placeholder_v1 = 2131558513;

    public static int data_ask_row_v1 = 2131558514;

    public static int data_book_chapter = 2131558515;

    public static int data_book_chapter_placeholder = 2131558516;

    public static int data_book_item = 2131558517;

    public static int data_book_item_v1 = 2131558518;

    public static int data_book_placeholder = 2131558519;

    public static int data_cancel_reason_row = 2131558520;

    public static int data_country_code_row = 2131558521;

    public static int data_course_item = 2131558522;

    public static int data_course_item_content = 2131558523;

    public static int data_course_item_content_placeholder = 2131558524;

    public static int data_course_placeholder = 2131558525;

    public static int data_course_topic_placeholder = 2131558526;

    public static int data_course_topic_row = 2131558527;

    public static int data_home_ask_item = 2131558528;

    public static int data_home_ask_item_placeholder = 2131558529;

    public static int data_home_book_item = 2131558530;

    public static int data_home_book_item_placeholder = 2131558531;

    public static int data_home_book_removable_item = 2131558532;

    public static int data_home_profile_card_placeholder = 2131558533;

    public static int data_hub_bootcamps_item = 2131558534;

    public static int data_hub_bootcamps_item_placeholder = 2131558535;

    public static int data_hub_button_ace = 2131558536;

    public static int data_hub_button_ask = 2131558537;

    public static int data_hub_button_bootcamps = 2131558538;

    public static int data_hub_button_textbooks = 2131558539;

    public static int data_hub_subject_item = 2131558540;

    public static int data_playback_speed_row = 2131558541;

    public static int data_profile_row = 2131558542;

    public static int data_profile_section = 2131558543;

    public static int data_profile_subject_item = 2131558544;

    public static int data_public_profile_subjects_placeholder = 2131558545;

    public static int data_public_profile_top_section_placeholder = 2131558546;

    public static int data_question_chapter = 2131558547;

    public static int data_question_row = 2131558548;

    public static int data_question_row_placeholder = 2131558549;

    public static int data_recent_search_stub = 2131558550;

    public static int data_recommended_video_row = 2131558551;

    public static int data_report_option_row = 2131558552;

    public static int data_school_row = 2131558553;

    public static int data_search_book_item = 2131558554;

    public static int data_search_book_placeholder = 2131558555;

    public static int data_search_solution_item = 2131558556;

    public static int data_search_solution_placeholder = 2131558557;

    public static int data_search_subject_row = 2131558558;

    public static int data_section_row = 2131558559;

    public static int data_select_subject_of_interest_item = 2131558560;

    public static int data_select_subject_of_interest_item_placeholder = 2131558561;

    public static int data_snapsolve_book_item = 2131558562;

    public static int data_snapsolve_result_row = 2131558563;

    public static int data_snapsolve_result_row_placeholder = 2131558564;

    public static int data_sub_annual_button_v2 = 2131558565;

    public static int data_sub_monthly_button_v2 = 2131558566;

    public static int data_sub_value_prop_row_v2 = 2131558567;

    public static int data_sub_weekly_button_v2 = 2131558568;

    public static int data_subject_row = 2131558569;

    public static int data_textbook_question_placeholder_v1 = 2131558570;

    public static int data_textbooks_search_subject_item = 2131558571;

    public static int data_textbooks_search_subject_placeholder = 2131558572;

    public static int data_topic_video_row = 2131558573;

    public static int data_topic_video_row_placeholder = 2131558574;

    public static int data_transcript_item = 2131558575;

    public static int data_transcript_item_v1 = 2131558576;

    public static int data_video_info_stub = 2131558577;

    public static int dialog_ace_chat_history = 2131558598;

    public static int dialog_ace_chat_rename = 2131558599;

    public static int dialog_ace_feedback = 2131558600;

    public static int dialog_ask_question_v1 = 2131558601;

    public static int dialog_change_password = 2131558602;

    public static int dialog_confirm_delete = 2131558603;

    public static int dialog_cropper_error_alert = 2131558604;

    public static int dialog_delete_account = 2131558605;

    public static int dialog_feedback_thanks = 2131558606;

    public static int dialog_image_preview = 2131558607;

    public static int dialog_login_modal = 2131558608;

    public static int dialog_new_plan_active_alert = 2131558609;

    public static int dialog_profile_image_crop_viewer = 2131558610;

    public static int dialog_question_asked_alert = 2131558611;

    public static int dialog_report_video = 2131558612;

    public static int dialog_request_textbook = 2131558613;

    public static int dialog_search_country_code = 2131558614;

    public static int dialog_search_school = 2131558615;

    public static int dialog_search_subject = 2131558616;

    public static int dialog_section_select = 2131558617;

    public static int dialog_subject_select = 2131558618;

    public static int dialog_subscription_info_v2 = 2131558619;

    public static int dialog_subscription_paused = 2131558620;

    public static int dialog_textbook_requested_alert = 2131558621;

    public static int dialog_unlock_actions = 2131558622;

    public static int dialog_unlock_award_alert = 2131558623;

    public static int dialog_unsaved_changes = 2131558624;

    public static int exo_player_control_view = 2131558629;

    public static int fragment_ace = 2131558635;

    public static int fragment_ask_question_v1 = 2131558636;

    public static int fragment_ask_v1 = 2131558637;

    public static int fragment_book = 2131558638;

    public static int fragment_bootcamp_overview = 2131558639;

    public static int fragment_bootcamp_playlist = 2131558640;

    public static int fragment_bootcamp_video = 2131558641;

    public static int fragment_bootcamps = 2131558642;

    public static int fragment_cancel_reasons = 2131558643;

    public static int fragment_cancel_subscription = 2131558644;

    public static int fragment_chapter = 2131558645;

    public static int fragment_cropper_camera = 2131558646;

    public static int fragment_cropper_crop = 2131558647;

    public static int fragment_delete_account = 2131558648;

    public static int fragment_edit_profile = 2131558649;

    public static int fragment_edit_telephone = 2131558650;

    public static int fragment_forgot_password_v1 = 2131558651;

    public static int fragment_hub = 2131558652;

    public static int fragment_launcher = 2131558653;

    public static int fragment_library_home = 2131558654;

    public static int fragment_log_in_v1 = 2131558655;

    public static int fragment_manage_sub = 2131558656;

    public static int fragment_onboard = 2131558657;

    public static int fragment_pdf_viewer = 2131558658;

    public static int fragment_profile = 2131558659;

    public static int fragment_public_profile = 2131558660;

    public static int fragment_public_profile_edit = 2131558661;

    public static int fragment_question_v1 = 2131558662;

    public static int fragment_search = 2131558663;

    public static int fragment_select_subjects_of_interest = 2131558664;

    public static int fragment_sign_up_v1 = 2131558665;

    public static int fragment_snap_no_results = 2131558666;

    public static int fragment_snap_results = 2131558667;

    public static int fragment_textbooks = 2131558668;

    public static int item_fragment_onboard_0 = 2131558671;

    public static int item_fragment_onboard_1 = 2131558672;

    public static int item_fragment_onboard_2 = 2131558673;

    public static int item_fragment_onboard_3 = 2131558674;

    public static int popup_menu_ace_chat = 2131558757;

    public static int popup_menu_ace_chat_history = 2131558758;

    public static int profile_editable_field = 2131558759;

    public static int question_progress_bar_v1 = 2131558760;

    public static int unlock_info_icon_v1 = 2131558765;
  }

  public static final class menu {
    private menu() {
    }
    
    public static int bottom_nav_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {
    }
    
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_round = 2131755009;
  }

  public static final class navigation {
    private navigation() {
    }
    
    public static int ace_navigation = 2131820544;

    public static int ask_navigation = 2131820545;

    public static int bootcamps_navigation = 2131820546;

    public static int hub_navigation = 2131820548;

    public static int library_navigation = 2131820549;

    public static int main_navigation = 2131820550;

    public static int profile_navigation = 2131820551;

    public static int public_profile_navigation = 2131820552;

    public static int snapsolve_navigation = 2131820553;

    public static int textbooks_navigation = 2131820554;
  }

  public static final class plurals {
    private plurals() {
    }
    
    public static int day_unit = 2131886084;

    public static int eta_unit = 2131886085;

    public static int number_of_course_lectures = 2131886089;

    public static int number_of_course_topics = 2131886090;

    public static int number_of_snapsolve_results = 2131886091;

    public static int unlock_unit = 2131886092;
  }

  public static final class raw {
    private raw() {
    }
    
    public static int ace_thinking_animation = 2131951616;

    public static int amplifyconfiguration = 2131951617;

    public static int awsconfiguration = 2131951618;

    public static int country_codes = 2131951621;
  }

  public static final class string {
    public static int ace_chat_bsd_body = 2132017179;

    public static int ace_chat_bsd_title = 2132017180;

    public static int ace_chat_confirm_delete_dialog_body = 2132017181;

    public static int ace_chat_confirm_delete_dialog_checkbox_option = 2132017182;

    public static int ace_chat_confirm_delete_dialog_header = 2132017183;

    public static int ace_chat_confirm_delete_dialog_success = 2132017184;

    public static int ace_chat_default_message = 2132017185;

    public static int ace_chat_default_message_name = 2132017186;

    public static int ace_chat_deleted_description = 2132017187;

    public static int ace_chat_deleted_start_new_chat = 2132017188;

    public static int ace_chat_deleted_title = 2132017189;

    public static int ace_chat_feedback_main_body = 2132017190;

    public static int ace_chat_feedback_main_title = 2132017191;

    public static int ace_chat_feedback_placeholder = 2132017192;

    public static int ace_chat_feedback_send_button = 2132017193;

    public static int ace_chat_feedback_submit_success = 2132017194;

    public static int ace_chat_generating_image_message = 2132017195;

    public static int ace_chat_generic_error_message = 2132017196;

    public static int ace_chat_history_delete = 2132017197;

    public static int ace_chat_history_rename = 2132017198;

    public static int ace_chat_history_share = 2132017199;

    public static int ace_chat_image_generation_error_message = 2132017200;

    public static int ace_chat_input_placeholder = 2132017201;

    public static int ace_chat_menu_feedback = 2132017202;

    public static int ace_chat_menu_new_chat = 2132017203;

    public static int ace_chat_numerai = 2132017204;

    public static int ace_chat_play_audio_button = 2132017205;

    public static int ace_chat_powered_by = 2132017206;

    public static int ace_chat_related_questions_header = 2132017207;

    public static int ace_chat_rename_error = 2132017208;

    public static int ace_chat_rename_input_error = 2132017209;

    public static int ace_chat_rename_input_title = 2132017210;

    public static int ace_chat_rename_save = 2132017211;

    public static int ace_chat_rename_succes = 2132017212;

    public static int ace_chat_rename_success = 2132017213;

    public static int ace_chat_rename_toolbar_title = 2132017214;

    public static int ace_chat_version_error_message = 2132017215;

    public static int ace_chat_video_question_error_message = 2132017216;

    public static int ace_history_title = 2132017217;

    public static int ace_title_new_chat = 2132017218;

    public static int app_name = 2132017224;

    public static int ask_how_it_works_body_0 = 2132017226;

    public static int ask_how_it_works_body_1 = 2132017227;

    public static int ask_how_it_works_body_2 = 2132017228;

    public static int ask_how_it_works_button = 2132017229;

    public static int ask_how_it_works_title = 2132017230;

    public static int ask_how_it_works_v1 = 2132017231;

    public static int ask_network_error_subtitle_ask_v1 = 2132017232;

    public static int ask_network_error_title_ask_v1 = 2132017233;

    public static int ask_new_question_dialog_subtitle_v1 = 2132017234;

    public static int ask_new_question_dialog_title = 2132017235;

    public static int ask_new_question_dialog_title_v1 = 2132017236;

    public static int ask_new_question_tips_body_0 = 2132017237;

    public static int ask_new_question_tips_body_1 = 2132017238;

    public static int ask_new_question_tips_body_2 = 2132017239;

    public static int ask_new_question_tips_body_3 = 2132017240;

    public static int ask_new_question_tips_button = 2132017241;

    public static int ask_new_question_tips_header = 2132017242;

    public static int ask_new_question_tips_title_0 = 2132017243;

    public static int ask_new_question_tips_title_1 = 2132017244;

    public static int ask_new_question_tips_title_2 = 2132017245;

    public static int ask_new_question_tips_title_3 = 2132017246;

    public static int ask_new_question_type_here_v1 = 2132017247;

    public static int ask_question_a_question_v1 = 2132017248;

    public static int ask_question_ai_recommendation_header_v1 = 2132017249;

    public static int ask_question_best_match_header_v1 = 2132017250;

    public static int ask_question_educator_name_v1 = 2132017251;

    public static int ask_question_input_question_title = 2132017252;

    public static int ask_question_like_button_v1 = 2132017253;

    public static int ask_question_recommended_videos_best_match_pill = 2132017254;

    public static int ask_question_recommended_videos_preview_duration = 2132017255;

    public static int ask_question_recommended_videos_subtitle = 2132017256;

    public static int ask_question_recommended_videos_title = 2132017257;

    public static int ask_question_report_button_v1 = 2132017258;

    public static int ask_question_request_button_v2 = 2132017259;

    public static int ask_question_request_expert_button_v2 = 2132017260;

    public static int ask_question_requested_button_v2 = 2132017261;

    public static int ask_question_row_educator_help_v1 = 2132017262;

    public static int ask_question_row_eta_1_to_2_v1 = 2132017263;

    public static int ask_question_row_eta_less_than_1_v1 = 2132017264;

    public static int ask_question_row_eta_v1 = 2132017265;

    public static int ask_question_row_rejected_v1 = 2132017266;

    public static int ask_question_save_button_v1 = 2132017267;

    public static int ask_question_see_more = 2132017268;

    public static int ask_question_select_subject_title = 2132017269;

    public static int ask_question_share_button_v1 = 2132017270;

    public static int ask_question_textbook_answer_header_v1 = 2132017271;

    public static int ask_question_toolbar_title_answer_v1 = 2132017272;

    public static int ask_question_toolbar_title_best_match_v1 = 2132017273;

    public static int ask_question_toolbar_title_best_match_v2 = 2132017274;

    public static int ask_question_toolbar_title_instant_answer_v1 = 2132017275;

    public static int ask_question_toolbar_title_solution_requested_v2 = 2132017276;
  }
}
