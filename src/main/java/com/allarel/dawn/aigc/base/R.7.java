package com.allarel.dawn.aigc.base;

public final class R {

    public static final class string {
        public static int tts_dialogs_setting_150 = 2132022270;
        public static int tts_down_150 = 2132022271;
        public static int tts_exit_prompts_150_01 = 2132022272;
        public static int tts_exit_prompts_150_02 = 2132022273;
        public static int tts_exit_prompts_150_03 = 2132022274;
        public static int tts_exit_prompts_150_04 = 2132022275;
        public static int tts_member_prompt_150_01 = 2132022276;
        public static int tts_member_prompt_150_02 = 2132022277;
        public static int tts_member_prompt_150_03 = 2132022278;
        public static int tts_member_prompt_150_04 = 2132022279;
        public static int tts_setting_page_150_01 = 2132022286;
        public static int tts_setting_page_150_02 = 2132022287;
        public static int tts_setting_page_150_03 = 2132022288;
        public static int tts_setting_page_150_04 = 2132022289;
        public static int tts_setting_page_150_05 = 2132022290;
        public static int tts_setting_page_150_06 = 2132022291;
        public static int tts_setting_page_150_07 = 2132022292;
        public static int tts_setting_page_150_08 = 2132022293;
        public static int tts_setting_page_150_09 = 2132022294;
        public static int tts_state_prompts_150_01 = 2132022295;
        public static int tts_state_prompts_150_02 = 2132022296;
        public static int tts_state_prompts_150_03 = 2132022297;
        public static int tts_tones_setting_150 = 2132022302;
        public static int tts_tones_setting_150_01 = 2132022303;
        public static int tts_tones_setting_150_02 = 2132022304;
        public static int tts_tones_setting_150_03 = 2132022305;
        public static int tts_tones_setting_150_04 = 2132022306;
        public static int tts_tones_setting_150_05 = 2132022307;
        public static int tts_tones_setting_150_06 = 2132022308;
        public static int tts_tones_setting_150_07 = 2132022309;
        public static int tts_tones_setting_150_08 = 2132022310;
        public static int tts_tones_setting_150_09 = 2132022311;
        public static int tts_tones_setting_150_10 = 2132022312;
        public static int tts_tones_setting_150_11 = 2132022313;
        public static int tts_tones_setting_150_12 = 2132022314;
        public static int tts_tones_setting_150_13 = 2132022315;
        public static int tts_tones_setting_150_14 = 2132022316;
        public static int tts_tones_setting_150_15 = 2132022317;
        public static int tts_tones_setting_150_16 = 2132022318;
        public static int tts_tones_setting_150_17 = 2132022319;
        public static int tts_tones_setting_150_18 = 2132022320;
        public static int tts_tones_setting_150_19 = 2132022321;
        public static int tts_tones_setting_150_20 = 2132022322;
        public static int tts_tones_setting_150_21 = 2132022323;
        public static int tts_tones_setting_150_22 = 2132022324;
        public static int tts_tones_setting_150_23 = 2132022325;
        public static int tts_tones_setting_150_24 = 2132022326;
        public static int tts_tones_setting_150_25 = 2132022327;
        public static int tts_tones_setting_150_26 = 2132022328;
        public static int tts_tones_setting_150_27 = 2132022329;
        public static int tts_tones_setting_150_28 = 2132022330;
        public static int tts_tones_setting_150_29 = 2132022331;
        public static int tts_tones_setting_150_30 = 2132022332;
        public static int tts_tones_setting_150_31 = 2132022333;
        public static int tts_tones_setting_150_32 = 2132022334;
        public static int tts_tones_setting_150_33 = 2132022335;
        public static int tts_tones_setting_150_34 = 2132022336;
        public static int tts_tones_setting_me_150 = 2132022337;
        public static int tts_tones_setting_narrative_150 = 2132022338;
        public static int tts_tones_setting_npc_150 = 2132022339;
        public static int tts_tones_setting_ures_150 = 2132022340;
        public static int upgrade_now = 2132022353;
        public static int upload_error = 2132022354;
        public static int xcoin_center_buy = 2132022356;
        public static int xcoin_center_daily_task_check = 2132022357;
        public static int xcoin_center_daily_task_check_done = 2132022358;
        public static int xcoin_center_daily_task_done = 2132022359;
        public static int xcoin_center_daily_task_join = 2132022360;
        public static int xcoin_center_daily_task_pending = 2132022361;
        public static int xcoin_center_daily_title = 2132022362;
        public static int xcoin_center_free = 2132022363;
        public static int xcoin_center_free_7daycheckin_randomprize_num = 2132022364;
        public static int xcoin_center_free_7daycheckin_randomprize_result1 = 2132022365;
        public static int xcoin_center_free_7daycheckin_randomprize_result2 = 2132022366;
        public static int xcoin_center_free_7daycheckin_randomprize_result3 = 2132022367;
        public static int xcoin_center_free_7daycheckin_randomprize_result4 = 2132022368;
        public static int xcoin_center_free_7daycheckin_randomprize_result5 = 2132022369;
        public static int xcoin_center_free_7daycheckin_randomprize_text = 2132022370;
        public static int xcoin_center_free_7daycheckin_randomprize_text1 = 2132022371;
        public static int xcoin_center_free_7daycheckin_randomprize_text2 = 2132022372;
        public static int xcoin_center_free_7daycheckin_rule_title = 2132022373;
        public static int xcoin_center_free_7daycheckin_text_1 = 2132022374;
        public static int xcoin_center_free_7daycheckin_text_2 = 2132022375;
        public static int xcoin_center_free_7daycheckin_text_3 = 2132022376;
        public static int xcoin_center_free_7daycheckin_text_4 = 2132022377;
        public static int xcoin_center_free_7daycheckin_text_5 = 2132022378;
        public static int xcoin_center_free_7daycheckin_text_6 = 2132022379;
        public static int xcoin_center_free_7daycheckin_text_7 = 2132022380;
        public static int xcoin_center_free_7daycheckin_title = 2132022381;
        public static int xcoin_center_free_ad = 2132022382;
        public static int xcoin_center_free_xcoin_adlimit = 2132022383;
        public static int xcoin_center_free_xcoin_tips = 2132022384;
        public static int xcoin_center_join_task_success_message = 2132022385;
        public static int xcoin_center_join_task_success_title = 2132022386;
        public static int xcoin_center_nomore_ad = 2132022387;
        public static int xcoin_center_rule_content = 2132022388;
        public static int xcoin_center_rule_content2 = 2132022389;
        public static int xcoin_center_rule_title = 2132022390;
        public static int xcoin_center_share_redeem_friend = 2132022391;
        public static int xcoin_center_share_step1 = 2132022392;
        public static int xcoin_center_share_step2 = 2132022393;
        public static int xcoin_center_share_step3 = 2132022394;
        public static int xcoin_center_share_task_redeem = 2132022395;
        public static int xcoin_center_share_title = 2132022396;
        public static int xcoin_center_subperk_list = 2132022397;
        public static int xcoin_center_user_task_claim_success_share = 2132022398;
        public static int xcoin_center_user_task_copied_success = 2132022399;

        private string() {}
    }

    public static final class style {
        public static int BottomSheetAnimation = 2132083004;
        public static int BottomSheetDialogTheme = 2132083006;
        public static int ChatEditWriteDialog = 2132083026;
        public static int DialogBtnNegative = 2132083052;
        public static int DialogBtnPositive = 2132083053;
        public static int DialogDesc = 2132083054;
        public static int DialogTitle = 2132083056;
        public static int GaiCommonDialog = 2132083100;
        public static int GaiCommonDialogBg70 = 2132083101;
        public static int GaiCommonDialogBgE5 = 2132083102;
        public static int GaiCommonTheme = 2132083103;
        public static int GaiCommonThemeDialog = 2132083104;
        public static int GaiCommonThemeTrans = 2132083105;
        public static int GaiCommonThemeWithBg = 2132083106;
        public static int GaiDialogFull = 2132083107;
        public static int GaiDialogFullNoDim = 2132083108;
        public static int MyBottomSheetDialog = 2132083156;
        public static int MyDialog = 2132083157;
        public static int MyDialogActivity = 2132083158;
        public static int MyDialogActivityAlphaAnim = 2132083159;
        public static int MyDialogBlackAlpha = 2132083160;
        public static int MyDialogBlackBac = 2132083161;
        public static int SemicircleStyle = 2132083271;
        public static int ShapeImgCircle = 2132083363;
        public static int ShapeImg_10 = 2132083366;
        public static int ShapeImg_12 = 2132083367;
        public static int ShapeImg_12_bottom = 2132083368;
        public static int ShapeImg_12_top = 2132083369;
        public static int ShapeImg_16 = 2132083370;
        public static int ShapeImg_2 = 2132083371;
        public static int ShapeImg_20 = 2132083372;
        public static int ShapeImg_3 = 2132083373;
        public static int ShapeImg_4 = 2132083374;
        public static int ShapeImg_5 = 2132083375;
        public static int ShapeImg_6 = 2132083376;
        public static int ShapeImg_8 = 2132083377;
        public static int Theme_GAI = 2132083586;
        public static int Theme_GAI_NoActionBar = 2132083587;
        public static int Theme_GAI_NoActionBar_noBg = 2132083588;
        public static int dialog_alpha_animation = 2132084220;
        public static int dialog_animation = 2132084221;
        public static int dialog_bottom_full = 2132084222;
        public static int dialog_bottom_full_nobg = 2132084223;
        public static int dialog_room_animation = 2132084225;
        public static int myBottomSheetStyleWrapper = 2132084229;
        public static int newffftitleTxtStyle = 2132084230;
        public static int newtitleTxtStyle = 2132084231;
        public static int titleTxtStyle = 2132084237;

        private style() {}
    }

    public static final class styleable {
        private styleable() {}

        public static int[] AdaptiveLinearLayout = new int[] {
             2130969718, 2130969719, 2130969737, 2130969738
        };
        public static int AdaptiveLinearLayout_max_height = 0;
        public static int AdaptiveLinearLayout_max_width = 1;
        public static int AdaptiveLinearLayout_min_height = 2;
        public static int AdaptiveLinearLayout_min_width = 3;

        public static int[] BadgeLevelView = new int[] {
             2130968713
        };
        public static int BadgeLevelView_badgeLevel_isClick = 0;

        public static int[] BlurView = new int[] {
             2130968772
        };
        public static int BlurView_blurOverlayColor = 0;

        public static int[] BoldTextView = new int[] {
             2130970625
        };
        public static int BoldTextView_stroke_width = 0;

        public static int[] CommonBanner = new int[] {
             2130968678
        };
        public static int CommonBanner_aspectRatio = 0;

        public static int[] CustomAgreeView = new int[] {
             2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649,
             2130968650, 2130968651, 2130968652, 2130968653
        };
        public static int CustomAgreeView_agreeBaseText = 0;
        public static int CustomAgreeView_agreeBottomLine = 1;
        public static int CustomAgreeView_agreeCbShow = 2;
        public static int CustomAgreeView_agreeCheckboxDrawable = 3;
        public static int CustomAgreeView_agreeDialogTitle = 4;
        public static int CustomAgreeView_agreePrivateAgreementTxt = 5;
        public static int CustomAgreeView_agreeTextColor = 6;
        public static int CustomAgreeView_agreeTextSize = 7;
        public static int CustomAgreeView_agreeTextSpanColor = 8;
        public static int CustomAgreeView_agreeUserAgreementTxt = 9;

        public static int[] CustomLineView = new int[] {
             2130969593, 2130969594, 2130969596, 2130969598
        };
        public static int CustomLineView_lineAngle = 0;
        public static int CustomLineView_lineColor = 1;
        public static int CustomLineView_lineSpace = 2;
        public static int CustomLineView_lineWidth = 3;

        public static int[] CustomRatioLayout = new int[] {
             2130969359, 2130970921
        };
        public static int CustomRatioLayout_heightRatio = 0;
        public static int CustomRatioLayout_widthRatio = 1;

        public static int[] DividerView = new int[] {
             2130969067, 2130969068, 2130969069, 2130969103, 2130969104
        };
        public static int DividerView_dashGap = 0;
        public static int DividerView_dashLength = 1;
        public static int DividerView_dashThickness = 2;
        public static int DividerView_divider_line_color = 3;
        public static int DividerView_divider_orientation = 4;

        public static int[] EmptyDataView = new int[] {
             2130968816, 2130969137, 2130969138, 2130969139, 2130969140, 2130969448,
             2130970633, 2130970802, 2130970936
        };
        public static int EmptyDataView_buttonStr = 0;
        public static int EmptyDataView_emptyIcon = 1;
        public static int EmptyDataView_empty_button_theme = 2;
        public static int EmptyDataView_empty_gravity = 3;
        public static int EmptyDataView_empty_theme = 4;
        public static int EmptyDataView_isShowButton = 5;
        public static int EmptyDataView_subtitle = 6;
        public static int EmptyDataView_title = 7;
        public static int EmptyDataView_yOffset = 8;

        public static int[] ErrorDataView = new int[] {
             2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
             2130969190, 2130969191, 2130969192
        };
        public static int ErrorDataView_error_buttonStr = 0;
        public static int ErrorDataView_error_button_theme = 1;
        public static int ErrorDataView_error_emptyIcon = 2;
        public static int ErrorDataView_error_gravity = 3;
        public static int ErrorDataView_error_isShowButton = 4;
        public static int ErrorDataView_error_subtitle = 5;
        public static int ErrorDataView_error_theme = 6;
        public static int ErrorDataView_error_title = 7;
        public static int ErrorDataView_error_yOffset = 8;

        public static int[] ExpandableTextView = new int[] {
             2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
             2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
             2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
             2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
             2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204,
             2130969205, 2130969206, 2130969209, 2130969210, 2130969211, 2130969212,
             2130969213, 2130969443, 2130969798, 2130969799, 2130970463
        };
        public static int ExpandableTextView_ep_contract_color = 0;
        public static int ExpandableTextView_ep_contract_text = 1;
        public static int ExpandableTextView_ep_end_color = 2;
        public static int ExpandableTextView_ep_expand_color = 3;
        public static int ExpandableTextView_ep_expand_text = 4;
        public static int ExpandableTextView_ep_link_color = 5;
        public static int ExpandableTextView_ep_link_res = 6;
        public static int ExpandableTextView_ep_max_line = 7;
        public static int ExpandableTextView_ep_mention_color = 8;
        public static int ExpandableTextView_ep_need_always_showright = 9;
        public static int ExpandableTextView_ep_need_animation = 10;
        public static int ExpandableTextView_ep_need_contract = 11;
        public static int ExpandableTextView_ep_need_convert_url = 12;
        public static int ExpandableTextView_ep_need_expand = 13;
        public static int ExpandableTextView_ep_need_link = 14;
        public static int ExpandableTextView_ep_need_mention = 15;
        public static int ExpandableTextView_ep_need_self = 16;
        public static int ExpandableTextView_ep_self_color = 17;
        public static int ExpandableTextView_etv_EllipsisHint = 18;
        public static int ExpandableTextView_etv_EnableToggle = 19;
        public static int ExpandableTextView_etv_GapToExpandHint = 20;
        public static int ExpandableTextView_etv_GapToShrinkHint = 21;
        public static int ExpandableTextView_etv_InitState = 22;
        public static int ExpandableTextView_etv_MaxLinesOnShrink = 23;
        public static int ExpandableTextView_etv_ToExpandHint = 24;
        public static int ExpandableTextView_etv_ToExpandHintColor = 25;
        public static int ExpandableTextView_etv_ToExpandHintColorBgPressed = 26;
        public static int ExpandableTextView_etv_ToExpandHintShow = 27;
        public static int ExpandableTextView_etv_ToShrinkHint = 28;
        public static int ExpandableTextView_etv_ToShrinkHintColor = 29;
        public static int ExpandableTextView_etv_ToShrinkHintColorBgPressed = 30;
        public static int ExpandableTextView_etv_ToShrinkHintShow = 31;
        public static int ExpandableTextView_expandEllipsize = 32;
        public static int ExpandableTextView_expandLines = 33;
        public static int ExpandableTextView_expandText = 34;
        public static int ExpandableTextView_expandTextColor = 35;
        public static int ExpandableTextView_expandTextSize = 36;
        public static int ExpandableTextView_isExpand = 37;
        public static int ExpandableTextView_myCollapseDrawable = 38;
        public static int ExpandableTextView_myExpandDrawable = 39;
        public static int ExpandableTextView_showLines = 40;

        public static int[] FooterRecyclerView = new int[] {
             2130969322, 2130969323, 2130969324, 2130969325
        };
        public static int FooterRecyclerView_footerDesc = 0;
        public static int FooterRecyclerView_footerDescColor = 1;
        public static int FooterRecyclerView_footerLayoutRes = 2;
        public static int FooterRecyclerView_footerThemeDark = 3;

        public static int[] GaiRoundCornerLayoutStyle = new int[] {
             2130969332, 2130969333, 2130969334, 2130969335, 2130969336
        };
        public static int GaiRoundCornerLayoutStyle_gaiRoundCornerAspectRatio = 0;
        public static int GaiRoundCornerLayoutStyle_gaiRoundCornerBottomNormal = 1;
        public static int GaiRoundCornerLayoutStyle_gaiRoundCornerCorners = 2;
        public static int GaiRoundCornerLayoutStyle_gaiRoundCornerIsSquare = 3;
        public static int GaiRoundCornerLayoutStyle_gaiRoundCornerTopNormal = 4;

        public static int[] GradientBorderTextView = new int[] {
             2130968776, 2130969037, 2130969142, 2130969340, 2130970596
        };
        public static int GradientBorderTextView_borderWidth = 0;
        public static int GradientBorderTextView_cornerRadius = 1;
        public static int GradientBorderTextView_endColor = 2;
        public static int GradientBorderTextView_gradientDirection = 3;
        public static int GradientBorderTextView_startColor = 4;

        public static int[] ImageGridView = new int[] {
             2130968982, 2130968983
        };
        public static int ImageGridView_columnCount = 0;
        public static int ImageGridView_columnSpace = 1;

        public static int[] InputExpandView = new int[] {
             2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424,
             2130969425, 2130969426, 2130969427, 2130969428, 2130969429
        };
        public static int InputExpandView_inputExpand_autoMaxInputNum = 0;
        public static int InputExpandView_inputExpand_bg = 1;
        public static int InputExpandView_inputExpand_editColor = 2;
        public static int InputExpandView_inputExpand_editHeight = 3;
        public static int InputExpandView_inputExpand_editHint = 4;
        public static int InputExpandView_inputExpand_editHintColor = 5;
        public static int InputExpandView_inputExpand_editSize = 6;
        public static int InputExpandView_inputExpand_expand_icon_top_margin = 7;
        public static int InputExpandView_inputExpand_lineSpacingExtra = 8;
        public static int InputExpandView_inputExpand_lineSpacingMultiplier = 9;
        public static int InputExpandView_inputExpand_maxInputNum = 10;

        public static int[] InputNumView = new int[] {
             2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435,
             2130969436, 2130969437, 2130969438, 2130969439, 2130969440
        };
        public static int InputNumView_inputNum_autoMaxInputNum = 0;
        public static int InputNumView_inputNum_bg = 1;
        public static int InputNumView_inputNum_editColor = 2;
        public static int InputNumView_inputNum_editHint = 3;
        public static int InputNumView_inputNum_editHintColor = 4;
        public static int InputNumView_inputNum_editSize = 5;
        public static int InputNumView_inputNum_fixEditHeight = 6;
        public static int InputNumView_inputNum_isFixEditHeight = 7;
        public static int InputNumView_inputNum_maxInputNum = 8;
        public static int InputNumView_inputNum_showDelete = 9;
        public static int InputNumView_inputNum_singleLine = 10;

        public static int[] LoadingView = new int[] {
             2130969449, 2130969615, 2130969617, 2130969618, 2130970801
        };
        public static int LoadingView_isShowTip = 0;
        public static int LoadingView_load_theme = 1;
        public static int LoadingView_loading_gravity = 2;
        public static int LoadingView_loading_yOffset = 3;
        public static int LoadingView_tipStr = 4;

        public static int[] MaxAndMinHeightRecyclerView = new int[] {
             2130969710, 2130969732
        };
        public static int MaxAndMinHeightRecyclerView_maxHeight = 0;
        public static int MaxAndMinHeightRecyclerView_minHeight = 1;

        public static int[] MyRatingBar = new int[] {
             2130970497, 2130970588, 2130970589, 2130970590, 2130970591, 2130970592,
             2130970593, 2130970594, 2130970595
        };
        public static int MyRatingBar_space_width = 0;
        public static int MyRatingBar_star_height = 1;
        public static int MyRatingBar_star_hollow = 2;
        public static int MyRatingBar_star_isIndicator = 3;
        public static int MyRatingBar_star_max = 4;
        public static int MyRatingBar_star_orientation = 5;
        public static int MyRatingBar_star_rating = 6;
        public static int MyRatingBar_star_solid = 7;
        public static int MyRatingBar_star_width = 8;

        public static int[] RatioImageView = new int[] {
             2130969049, 2130969269, 2130970353
        };
        public static int RatioImageView_cropBottom = 0;
        public static int RatioImageView_fixedDirection = 1;
        public static int RatioImageView_ratio = 2;

        public static int[] RatioView = new int[] {
             2130970900, 2130970901, 2130970902, 2130970903, 2130970904
        };
        public static int RatioView_view_borderColor = 0;
        public static int RatioView_view_borderWidth = 1;
        public static int RatioView_view_fixedDirection = 2;
        public static int RatioView_view_radius = 3;
        public static int RatioView_view_ratio = 4;

        public static int[] StickyLinearLayout_Layout = new int[] {
             2130969451
        };
        public static int StickyLinearLayout_Layout_isSticky = 0;
    }
}
