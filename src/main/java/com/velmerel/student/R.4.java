package com.velmerel.student;

public final class R {

    public static final class styleable {

        public static int EditProfileFieldAttrs_bodyText = 1;

        public static int EditProfileFieldAttrs_fieldEditable = 2;

        public static int EditProfileFieldAttrs_fieldHintColor = 3;

        public static int EditProfileFieldAttrs_fieldTitleColor = 4;

        public static int EditProfileFieldAttrs_iconBackground = 5;

        public static int EditProfileFieldAttrs_iconEndMargin = 6;

        public static int EditProfileFieldAttrs_iconPadding = 7;

        public static int EditProfileFieldAttrs_leftIcon = 8;

        public static int EditProfileFieldAttrs_navigationVisible = 9;

        public static int EditProfileFieldAttrs_title = 10;

        public static int[] EditProfileFieldAttrs = {
                0x7f040085, 0x7f040086, 0x7f040233, 0x7f040234, 0x7f040235,
                0x7f04028f, 0x7f040290, 0x7f040293, 0x7f040331, 0x7f0403e8, 0x7f040571
        };

        public static int EditProfileFieldAttrs_bodyHint;

        private styleable() {
        }
    }

    public static final class xml {

        public static int data_extraction_rules = 0x7f180002;

        public static int file_provider_paths = 0x7f180003;

        public static int remote_config_defaults = 0x7f180008;

        private xml() {
        }
    }

    public static final class style {

        public static int AskTipsBSDHeaderTextView = 0x7f15005a;

        public static int AskToolbarSubTitleTextViewV1 = 0x7f15005b;

        public static int AskToolbarTitleTextViewV1 = 0x7f15005c;

        public static int BookChapterTitleTextView = 0x7f150171;

        public static int BookEditionTextView = 0x7f150172;

        public static int BookInfoTextView = 0x7f150173;

        public static int BookListBoldTextView = 0x7f150174;

        public static int BookListTextView = 0x7f150175;

        public static int BookListTitleTextView = 0x7f150176;

        public static int BookTitleTextView = 0x7f150177;

        public static int BootcampCourseRow = 0x7f150178;

        public static int BootcampListTextView = 0x7f150179;

        public static int BootcampListTitleTextView = 0x7f15017a;

        public static int BootcampOptionButtonTextView = 0x7f15017b;

        public static int BootcampRowButton = 0x7f15017c;

        public static int BootcampRowEducatorTextView = 0x7f15017d;

        public static int BootcampVideoCourseTitleButton = 0x7f15017e;

        public static int BootcampVideoRow = 0x7f15017f;

        public static int BootcampVideoRowTitleTextView = 0x7f150180;

        public static int BootcampVideoSmall = 0x7f150181;

        public static int BootcampWatchNextTextView = 0x7f150182;

        public static int BottomSheet_Rounded = 0x7f150183;

        public static int CameraFrameOverlayTextView = 0x7f150184;

        public static int ChapterToolbarTitleTextView = 0x7f150188;

        public static int ConfirmDeleteDialogBodyTextView = 0x7f150189;

        public static int ConfirmDeleteDialogCancelButton = 0x7f15018a;

        public static int ConfirmDeleteDialogCheckBox = 0x7f15018b;

        public static int ConfirmDeleteDialogDeleteButton = 0x7f15018c;

        public static int ConfirmDeleteDialogTitleTextView = 0x7f15018d;

        public static int CountryCodePickerCountryCodeRow = 0x7f15018e;

        public static int CountryCodePickerCountryRow = 0x7f15018f;

        public static int CountryCodePickerFlagRow = 0x7f150190;

        public static int CountryCodeSearchInputEditText = 0x7f150191;

        public static int CropperActionButton = 0x7f150192;

        public static int CropperErrorDialogBodyTextView = 0x7f150193;

        public static int CropperErrorDialogButton = 0x7f150194;

        public static int CropperErrorDialogTitleTextView = 0x7f150195;

        public static int CropperInstructionTextView = 0x7f150196;

        public static int CropperOnButton = 0x7f150197;

        public static int CropperResetTextView = 0x7f150198;

        public static int CropperShutterImageButton = 0x7f150199;

        public static int DeleteAccountDialogBodyTextView = 0x7f15019a;

        public static int DeleteAccountDialogCancelButton = 0x7f15019b;

        public static int DeleteAccountDialogDeleteButton = 0x7f15019c;

        public static int DeleteAccountDialogTitleTextView = 0x7f15019d;

        public static int DesignSystemEditInputErrorStyle = 0x7f15019e;

        public static int EditProfileDeleteTextView = 0x7f1501a0;

        public static int EditProfileDisclaimerBodyTextView = 0x7f1501a1;

        public static int EditProfileDisclaimerHeaderTextView = 0x7f1501a2;

        public static int EditProfileFieldHeader = 0x7f1501a3;

        public static int EditProfileInputEditText = 0x7f1501a4;

        public static int EditProfileInputText = 0x7f1501a5;

        public static int EditProfileInputTextTitle = 0x7f1501a6;

        public static int EditPublicProfileAddAssignedBookButton = 0x7f1501a7;

        public static int EditPublicProfileInputEditText = 0x7f1501a8;

        public static int EditPublicProfilePhotoPicker = 0x7f1501a9;

        public static int EditPublicProfilePhotoPickerButton = 0x7f1501aa;

        public static int EditPublicProfileSocialsInputEditText = 0x7f1501ab;

        public static int EditTelephoneCountryCodeTextView = 0x7f1501ac;

        public static int EditTelephoneCountryTextView = 0x7f1501ad;

        public static int EditTelephonePhoneNumberTextView = 0x7f1501ae;

        public static int ExoStyledControls_Button_Center_PlayPause = 0x7f1501c7;

        public static int FeedbackPromptBSDActionButton = 0x7f1501cf;

        public static int FeedbackPromptBSDCancelTextView = 0x7f1501d0;

        public static int FeedbackPromptBSDEditTextViewV1 = 0x7f1501d1;

        public static int FeedbackPromptBSDEmojiTextView = 0x7f1501d2;

        public static int FeedbackPromptBSDMainBodyTextView = 0x7f1501d3;

        public static int FeedbackPromptBSDMainTitleTextView = 0x7f1501d4;

        public static int FeedbackPrompt_BottomSheetDialog_Rounded = 0x7f1501d5;

        public static int GetStartedButton = 0x7f1501d8;

        public static int GoogleLoginButtonTextViewV1 = 0x7f1501d9;

        public static int GoogleLoginButtonV1 = 0x7f1501da;

        public static int HomeAskRowBodyTextView = 0x7f1501db;

        public static int HomeAskRowButton = 0x7f1501dc;

        public static int HomeAskRowQuestionBodyTextView = 0x7f1501dd;

        public static int HomeAskViewAllTextView = 0x7f1501de;

        public static int HomeBookAuthorTextView = 0x7f1501df;

        public static int HomeBookEditionTextView = 0x7f1501e0;

        public static int HomeBookListTitleTextView = 0x7f1501e1;

        public static int HomeProfileButton = 0x7f1501e2;

        public static int HomeRowSubtitleCoralTextView = 0x7f1501e3;

        public static int HomeRowSubtitleTextView = 0x7f1501e4;

        public static int HomeRowTitleTextView = 0x7f1501e5;

        public static int HomeSectionTitleTextView = 0x7f1501e6;

        public static int HomeUserTitleTextView = 0x7f1501e7;

        public static int HubRowSubtitleTextView = 0x7f1501e8;

        public static int HubRowTextbookLabelTextView = 0x7f1501e9;

        public static int HubRowTitleTextView = 0x7f1501ea;

        public static int HubToolbarTitleTextView = 0x7f1501eb;

        public static int InputEditTextV1 = 0x7f1501ec;

        public static int LoginButtonV1 = 0x7f1501ed;

        public static int LoginForgotPasswordTextViewV1 = 0x7f1501ee;

        public static int LoginHelpfulTextViewV1 = 0x7f1501ef;

        public static int ManageSubscriptionCancelReasonPickerRow = 0x7f1501f0;

        public static int ManageSubscriptionCancelSubscriptionTextView = 0x7f1501f1;

        public static int ManageSubscriptionChangePlanButton = 0x7f1501f2;

        public static int ManageSubscriptionContinueCancelButton = 0x7f1501f3;

        public static int ManageSubscriptionCurrentPlanTermTextView = 0x7f1501f4;

        public static int ManageSubscriptionCurrentPlanTitleTextView = 0x7f1501f5;

        public static int ManageSubscriptionCurrentPlanTypeTextView = 0x7f1501f6;

        public static int ManageSubscriptionDoneButton = 0x7f1501f7;

        public static int ManageSubscriptionHowToCancelTitleTextView = 0x7f1501f8;

        public static int ManageSubscriptionKeepVelmerelButton = 0x7f1501f9;

        public static int ManageSubscriptionOpenSettingsButton = 0x7f1501fa;

        public static int ManageSubscriptionSubscribedViaMessageTextView = 0x7f1501fb;

        public static int ManageSubscriptionTrialDurationTextView = 0x7f1501fc;

        public static int ManageSubscriptionTrialTitleTextView = 0x7f1501fd;

        public static int ManageSubscriptionUninstallTextView = 0x7f1501fe;

        public static int ManageSubscriptionWhyCancelMessageTextView = 0x7f1501ff;

        public static int ManageSubscriptionWhyCancelTitleTextView = 0x7f150200;

        public static int NewPlanActiveTitleTextView = 0x7f150223;

        public static int VelmerelBottomNavigationView = 0x7f150224;

        public static int VelmerelBottomNavigationView_TextAppearance = 0x7f150225;

        public static int OnBoardBodyTextView = 0x7f150226;

        public static int OnBoardLoginTextView = 0x7f150227;

        public static int OnBoardSkipTextView = 0x7f150228;

        public static int OnBoardTitleTextView = 0x7f150229;

        public static int OrTextViewV1 = 0x7f15022a;

        public static int PDFViewerPaginationTitleTextView = 0x7f15022c;

        public static int PopupWindowAnimation = 0x7f15023b;

        public static int ProfileDeleteAccountActionButton = 0x7f15023c;

        public static int ProfileDeleteAccountBodyTextView = 0x7f15023d;

        public static int ProfileDeleteAccountTitleTextView = 0x7f15023e;

        public static int ProfileDisclaimerTextView = 0x7f15023f;

        public static int ProfileEditDialogInputEditText = 0x7f150240;

        public static int ProfileEditDialogRowTextView = 0x7f150241;

        public static int ProfileEditDialogSelectTextView = 0x7f150242;

        public static int ProfileEditSaveTextView = 0x7f150243;

        public static int ProfileEditUpdatePasswordButton = 0x7f150244;

        public static int ProfileLoginCreateButton = 0x7f150245;

        public static int ProfileLoginLoginButtonTextView = 0x7f150246;

        public static int ProfileLoginTitleTextView = 0x7f150247;

        public static int ProfileLogoutButton = 0x7f150248;

        public static int ProfileOptionRowBody = 0x7f150249;

        public static int ProfileOptionRowTitle = 0x7f15024a;

        public static int ProfileToolbarTitleTextView = 0x7f15024b;

        public static int ProfileUploadImageButton = 0x7f15024c;

        public static int PublicProfileBioTextView = 0x7f15024d;

        public static int PublicProfileEditBioCounterTextAppearance = 0x7f15024e;

        public static int PublicProfileEditBioCounterTextAppearanceOverflow = 0x7f15024f;

        public static int PublicProfileEditInputTitleTextView = 0x7f150250;

        public static int PublicProfileEditTitle = 0x7f150251;

        public static int PublicProfileListHeadersTextView = 0x7f150252;

        public static int PublicProfileLocationTextView = 0x7f150253;

        public static int PublicProfileSubjectsOfInterestTextView = 0x7f150254;

        public static int PublicProfileUserNameTextView = 0x7f150255;

        public static int QuestionAskedTitleTextView = 0x7f150256;

        public static int QuestionChapterSelectionButton = 0x7f150257;

        public static int QuestionChapterSelectionTitleTextView = 0x7f150258;

        public static int QuestionProgressAskAnotherButtonV1 = 0x7f150259;

        public static int QuestionProgressBarV1 = 0x7f15025a;

        public static int QuestionProgressBestMatchHeaderTextViewV1 = 0x7f15025b;

        public static int QuestionProgressBestMatchQuestionTextViewV1 = 0x7f15025c;

        public static int QuestionProgressDeliveryTimeTextViewV1 = 0x7f15025d;

        public static int QuestionProgressEtaTextViewV1 = 0x7f15025e;

        public static int QuestionProgressFindBooksButtonV1 = 0x7f15025f;

        public static int QuestionProgressIGotItButtonV1 = 0x7f150260;

        public static int QuestionProgressIGotItHeaderTextViewV1 = 0x7f150261;

        public static int QuestionProgressRequestButtonV1 = 0x7f150262;

        public static int QuestionProgressStatusTextViewV1 = 0x7f150263;

        public static int QuestionProgressYourVideoTextViewV1 = 0x7f150264;

        public static int QuestionRowBodyTextView = 0x7f150265;

        public static int QuestionRowButton = 0x7f150266;

        public static int QuestionRowEducatorTextView = 0x7f150267;

        public static int QuestionRowEducatorTextViewV1 = 0x7f150268;

        public static int QuestionRowFullBodyTextView = 0x7f150269;

        public static int QuestionRowTitleTextView = 0x7f15026a;

        public static int QuestionTranscriptBodyTextView = 0x7f15026b;

        public static int QuestionTranscriptBodyTextViewV1 = 0x7f15026c;

        public static int QuestionTranscriptHeaderTextView = 0x7f15026d;

        public static int QuestionTranscriptHeaderTextViewV1 = 0x7f15026e;

        public static int ReportVideoDialogMessageTextView = 0x7f15026f;

        public static int ReportVideoDialogTitleTextView = 0x7f150270;

        public static int ReportVideoSubmitButton = 0x7f150271;

        public static int RequestSolutionBSDCancelTextViewV1 = 0x7f150272;

        public static int RequestSolutionBSDDeliveryTextViewV1 = 0x7f150273;

        public static int RequestSolutionBSDNotificationTextViewV1 = 0x7f150274;

        public static int RequestSolutionBSDQuestionTextView = 0x7f150275;

        public static int RequestSolutionBSDSubTitleTextView = 0x7f150276;

        public static int RequestSolutionBSDSubmitButton = 0x7f150277;

        public static int RequestSolutionBSDTitleTextView = 0x7f150278;

        public static int RequestSolutionBSDYouAskedTextView = 0x7f150279;

        public static int RequestTextbookCannotFindBodyTextView = 0x7f15027a;

        public static int RequestTextbookCannotFindTitleTextView = 0x7f15027b;

        public static int RequestTextbookCustomInputEditTextCounter = 0x7f15027c;

        public static int RequestTextbookCustomInputEditTextError = 0x7f15027d;

        public static int RequestTextbookDetailsTitleTextView = 0x7f15027e;

        public static int RequestTextbookInputEditText = 0x7f15027f;

        public static int RequestTextbookInputTitleTextView = 0x7f150280;

        public static int RequestTextbookListSubtitleTextView = 0x7f150281;

        public static int RequestTextbookListTitleTextView = 0x7f150282;

        public static int RequestTextbookRequestActionButton = 0x7f150283;

        public static int RequestTextbookToolbarTitleTextView = 0x7f150284;

        public static int RequestedTextbookBodyTextView = 0x7f150285;

        public static int RequestedTextbookExploreButton = 0x7f150286;

        public static int RequestedTextbookTitleTextView = 0x7f150287;

        public static int RoundedBook = 0x7f150288;

        public static int RoundedBookLarge = 0x7f150289;

        public static int RoundedHomeBook = 0x7f15028a;

        public static int RoundedProfile = 0x7f15028b;

        public static int RoundedSubjectOfInterest = 0x7f15028c;

        public static int RoundedVideoPreview = 0x7f15028d;

        public static int SchoolPickerAddressRow = 0x7f15029f;

        public static int SchoolPickerSchoolRow = 0x7f1502a0;

        public static int SchoolSearchInputEditText = 0x7f1502a1;

        public static int SearchBookListTextView = 0x7f1502a2;

        public static int SearchBookListTitleTextView = 0x7f1502a3;

        public static int SearchCTAButton = 0x7f1502a4;

        public static int SearchCTAHeaderTextView = 0x7f1502a5;

        public static int SearchHomeBodyTextView = 0x7f1502a6;

        public static int SearchHomeHeaderTextView = 0x7f1502a7;

        public static int SearchHomeLearnMoreButton = 0x7f1502a8;

        public static int SearchInputEditText = 0x7f1502a9;

        public static int SearchNoResultQueryTextView = 0x7f1502aa;

        public static int SearchNoResultTitleTextView = 0x7f1502ab;

        public static int SearchNoResultsBodyTextView = 0x7f1502ac;

        public static int SearchNoResultsButton = 0x7f1502ad;

        public static int SearchNoResultsTitleTextView = 0x7f1502ae;

        public static int SearchRecentHeaderTextView = 0x7f1502af;

        public static int SearchRecentNoResultsTextRow = 0x7f1502b0;

        public static int SearchRecentTextRow = 0x7f1502b1;

        public static int SearchRecommendedHeaderTextView = 0x7f1502b2;

        public static int SearchSolutionListTextView = 0x7f1502b3;

        public static int SearchSolutionListTitleTextView = 0x7f1502b4;

        public static int SearchSubjectButton = 0x7f1502b5;

        public static int SearchSubjectSelectDialogDoneTextView = 0x7f1502b6;

        public static int SearchSubjectSelectDialogTitleTextView = 0x7f1502b7;

        public static int SearchToggleRadioButton = 0x7f1502b8;

        public static int SearchToolbarTitleTextView = 0x7f1502b9;

        public static int SectionPickerBottomDialogTitleTextView = 0x7f1502ba;

        public static int SectionPickerButton = 0x7f1502bb;

        public static int SectionPickerDialogDoneTextView = 0x7f1502bc;

        public static int SectionPickerDialogTitleTextView = 0x7f1502bd;

        public static int SectionPickerRow = 0x7f1502be;

        public static int SelectSubjectOfInterestRow = 0x7f1502bf;

        public static int ShapeAppearanceBottomSheetDialog_Rounded = 0x7f1502f1;

        public static int SignUpSubtitleTextViewV1 = 0x7f150305;

        public static int SignUpTitleTextViewV1 = 0x7f150306;

        public static int SnapsolveAskAnotherButton = 0x7f150307;

        public static int SnapsolveBookListBoldTextView = 0x7f150308;

        public static int SnapsolveBookListTextView = 0x7f150309;

        public static int SnapsolveBookListTitleTextView = 0x7f15030a;

        public static int SnapsolveNoQuestionsListTextView = 0x7f15030b;

        public static int SnapsolveNoQuestionsTitleTextView = 0x7f15030c;

        public static int SnapsolveNoResultBodyTextView = 0x7f15030d;

        public static int SnapsolveNoResultTitleTextView = 0x7f15030e;

        public static int SnapsolveRoundedImage = 0x7f15030f;

        public static int SnapsolveRowQAStatusTextViewV1 = 0x7f150310;

        public static int SnapsolveTryAgainButton = 0x7f150311;

        public static int SnapsolveYourAnswerTextView = 0x7f150312;

        public static int SolutionRowBodyTextView = 0x7f150313;

        public static int SpeedPickerBottomDialogTitleTextView = 0x7f150314;

        public static int SpeedPickerRow = 0x7f150315;

        public static int SubjectPickerDialogDoneTextView = 0x7f150316;

        public static int SubjectPickerDialogTitleTextView = 0x7f150317;

        public static int SubjectPickerRow = 0x7f150318;

        public static int SubscriptionInfoDialogAnnualDealTextView = 0x7f150319;

        public static int SubscriptionInfoDialogBestValueTextViewV2 = 0x7f15031a;

        public static int SubscriptionInfoDialogContinueButtonV2 = 0x7f15031b;

        public static int SubscriptionInfoDialogCountdownTextViewV2 = 0x7f15031c;

        public static int SubscriptionInfoDialogCurrentPlanTextViewV2 = 0x7f15031d;

        public static int SubscriptionInfoDialogFreeTrialSubtitleTextViewV2 = 0x7f15031e;

        public static int SubscriptionInfoDialogLegalInfoAndTextViewV2 = 0x7f15031f;

        public static int SubscriptionInfoDialogLegalInfoTextViewV2 = 0x7f150320;

        public static int SubscriptionInfoDialogPlanBestValueTextViewV2 = 0x7f150321;

        public static int SubscriptionInfoDialogPricingTextViewV2 = 0x7f150322;

        public static int SubscriptionInfoDialogStartOfChargeTextViewV2 = 0x7f150323;

        public static int SubscriptionInfoDialogSubTermsTextViewV2 = 0x7f150324;

        public static int SubscriptionInfoDialogSubtitleTextViewV2 = 0x7f150325;

        public static int SubscriptionInfoDialogTermsTextViewV2 = 0x7f150326;

        public static int SubscriptionInfoDialogTitleTextView = 0x7f150327;

        public static int SubscriptionInfoDialogTypeTextViewV2 = 0x7f150328;

        public static int SubscriptionInfoValuePropRowV2 = 0x7f150329;

        public static int TextbookQuestionAnswerHeaderTextViewV1 = 0x7f1503bb;

        public static int TextbookQuestionAnswerTextViewV1 = 0x7f1503bc;

        public static int TextbookQuestionBodyTextViewV1 = 0x7f1503bd;

        public static int TextbookQuestionEducatorNameTextViewV1 = 0x7f1503be;

        public static int TextbookQuestionOptionButtonTextView = 0x7f1503bf;

        public static int TextbookQuestionProblemNumberHeaderTextViewV1 = 0x7f1503c0;

        public static int TextbookQuestionRequestOptionButtonTextView = 0x7f1503c1;

        public static int TextbookQuestionSeeMoreTextView = 0x7f1503c2;

        public static int TextbookQuestionToolbarTitleTextViewV1 = 0x7f1503c3;

        public static int TextbookSearchInputEditText = 0x7f1503c4;

        public static int Theme_VelmerelStudent = 0x7f150457;

        public static int ToolbarTitleBigTextView = 0x7f1504e4;

        public static int ToolbarTitleTextView = 0x7f1504e5;

        public static int TranscriptBSDBodyTextView = 0x7f1504e7;

        public static int TranscriptBSDHeaderTextView = 0x7f1504e8;

        public static int TransparentBottomSheetDialog = 0x7f1504e9;

        public static int UnlockAwardDialogBodyTextView = 0x7f1504ea;

        public static int UnlockAwardDialogButton = 0x7f1504eb;

        public static int UnlockAwardDialogTitleTextView = 0x7f1504ec;

        public static int UnlockBottomDialogSubscribeSubtitleTextView = 0x7f1504ed;

        public static int UnlockBottomDialogSubscribeTitleTextView = 0x7f1504ee;

        public static int UnlockBottomDialogTitleTextView = 0x7f1504ef;

        public static int UnlockBottomDialogWatchAdSubtitleTextView = 0x7f1504f0;

        public static int UnlockBottomDialogWatchAdTitleTextView = 0x7f1504f1;

        public static int UnlockDialogBalanceTextView = 0x7f1504f2;

        public static int UnlockDialogCountdownCoverButton = 0x7f1504f3;

        public static int UnlockDialogEmailLabelButton = 0x7f1504f4;

        public static int UnlockDialogEmailYouGetCountTextView = 0x7f1504f5;

        public static int UnlockDialogEmailYouGetTextView = 0x7f1504f6;

        public static int UnlockDialogOptionSubtitleTextView = 0x7f1504f7;

        public static int UnlockDialogOptionTitleTextView = 0x7f1504f8;

        public static int UnlockDialogRedeemTextView = 0x7f1504f9;

        public static int UnlockDialogReferBodyTextView = 0x7f1504fa;

        public static int UnlockDialogReferCodeLabelButton = 0x7f1504fb;

        public static int UnlockDialogReferUniqueCodeHeaderTextView = 0x7f1504fc;

        public static int UnlockDialogResendConfirmationTextView = 0x7f1504fd;

        public static int UnlockDialogUnlocksTextView = 0x7f1504fe;

        public static int UnlockDialogUpgradeBodyTextView = 0x7f1504ff;

        public static int UnlockDialogUpgradeLearnMoreButton = 0x7f150500;

        public static int UnlockDialogUpgradeTitleTextView = 0x7f150501;

        public static int UnlockDialogWatchButton = 0x7f150502;

        public static int UnlockDialogeReferGetCountTextView = 0x7f150503;

        public static int UnlockVideoPointsTextView = 0x7f150504;

        public static int UnsavedChangesDialogBodyTextView = 0x7f150505;

        public static int UnsavedChangesDialogCancelButton = 0x7f150506;

        public static int UnsavedChangesDialogDeleteButton = 0x7f150507;

        public static int UnsavedChangesDialogTitleTextView = 0x7f150508;

        public static int VideoButtonTextView = 0x7f150509;

        public static int VideoCancelButton = 0x7f15050a;

        public static int VideoPlayNowButton = 0x7f15050b;

        public static int VideoPreviewDurationTextView = 0x7f15050c;

        public static int VideoProblemTextView = 0x7f15050d;

        public static int VideoQuestionWebView = 0x7f15050e;

        public static int VideoWatchNextTextView = 0x7f15050f;

        private style() {
        }
    }
}
