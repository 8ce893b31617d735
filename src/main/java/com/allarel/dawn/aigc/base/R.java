package com.allarel.dawn.aigc.base;

public final class R {
  private R() {
  }

  public static final class anim {
    private anim() {
    }

    public static int common_alpha_in = 0x7f010020;

    public static int common_alpha_out = 0x7f010021;

    public static int common_zoom_in = 0x7f010022;

    public static int common_zoom_out = 0x7f010023;

    public static int dialog_enter = 0x7f01002a;

    public static int dialog_exit = 0x7f01002b;

    public static int slide_in_up = 0x7f010062;

    public static int slide_out_down = 0x7f010064;
  }

  public static final class array {
    private array() {
    }

    public static int spinner_items = 0x7f030005;
  }

  public static final class attr {
    private attr() {
    }

    public static int agreeBaseText = 0x7f040044;

    public static int agreeBottomLine = 0x7f040045;

    public static int agreeCbShow = 0x7f040046;

    public static int agreeCheckboxDrawable = 0x7f040047;

    public static int agreeDialogTitle = 0x7f040048;

    public static int agreePrivateAgreementTxt = 0x7f040049;

    public static int agreeTextColor = 0x7f04004a;

    public static int agreeTextSize = 0x7f04004b;

    public static int agreeTextSpanColor = 0x7f04004c;

    public static int agreeUserAgreementTxt = 0x7f04004d;

    public static int aspectRatio = 0x7f040066;

    public static int badgeLevel_isClick = 0x7f040089;

    public static int blurOverlayColor = 0x7f0400c4;

    public static int borderWidth = 0x7f0400c8;

    public static int buttonStr = 0x7f0400f0;

    public static int columnCount = 0x7f040196;

    public static int columnSpace = 0x7f040197;

    public static int cornerRadius = 0x7f0401cd;

    public static int cropBottom = 0x7f0401d9;

    public static int dashGap = 0x7f0401eb;

    public static int dashLength = 0x7f0401ec;

    public static int dashThickness = 0x7f0401ed;

    public static int divider_line_color = 0x7f04020f;

    public static int divider_orientation = 0x7f040210;

    public static int emptyIcon = 0x7f040231;

    public static int empty_button_theme = 0x7f040232;

    public static int empty_gravity = 0x7f040233;

    public static int empty_theme = 0x7f040234;

    public static int endColor = 0x7f040236;

    public static int error_buttonStr = 0x7f040260;

    public static int error_button_theme = 0x7f040261;

    public static int error_emptyIcon = 0x7f040262;

    public static int error_gravity = 0x7f040263;

    public static int error_isShowButton = 0x7f040264;

    public static int error_subtitle = 0x7f040265;

    public static int error_theme = 0x7f040266;

    public static int error_title = 0x7f040267;

    public static int error_yOffset = 0x7f040268;

    public static int expandText = 0x7f04027b;

    public static int expandTextColor = 0x7f04027c;

    public static int expandTextSize = 0x7f04027d;

    public static int fixedDirection = 0x7f0402b5;

    public static int footerDesc = 0x7f0402ea;

    public static int footerDescColor = 0x7f0402eb;

    public static int footerLayoutRes = 0x7f0402ec;

    public static int footerThemeDark = 0x7f0402ed;

    public static int gaiRoundCornerAspectRatio = 0x7f0402f4;

    public static int gaiRoundCornerBottomNormal = 0x7f0402f5;

    public static int gaiRoundCornerCorners = 0x7f0402f6;

    public static int gaiRoundCornerIsSquare = 0x7f0402f7;

    public static int gaiRoundCornerTopNormal = 0x7f0402f8;

    public static int gradientDirection = 0x7f0402fc;

    public static int heightRatio = 0x7f04030f;

    public static int inputExpand_autoMaxInputNum = 0x7f04034b;

    public static int inputExpand_bg = 0x7f04034c;

    public static int inputExpand_editColor = 0x7f04034d;

    public static int inputExpand_editHeight = 0x7f04034e;

    public static int inputExpand_editHint = 0x7f04034f;

    public static int inputExpand_editHintColor = 0x7f040350;

    public static int inputExpand_editSize = 0x7f040351;

    public static int inputExpand_expand_icon_top_margin = 0x7f040352;

    public static int inputExpand_lineSpacingExtra = 0x7f040353;

    public static int inputExpand_lineSpacingMultiplier = 0x7f040354;

    public static int inputExpand_maxInputNum = 0x7f040355;

    public static int inputNum_autoMaxInputNum = 0x7f040356;

    public static int inputNum_bg = 0x7f040357;

    public static int inputNum_editColor = 0x7f040358;

    public static int inputNum_editHint = 0x7f040359;

    public static int inputNum_editHintColor = 0x7f04035a;

    public static int inputNum_editSize = 0x7f04035b;

    public static int inputNum_fixEditHeight = 0x7f04035c;

    public static int inputNum_isFixEditHeight = 0x7f04035d;

    public static int inputNum_maxInputNum = 0x7f04035e;

    public static int inputNum_showDelete = 0x7f04035f;

    public static int inputNum_singleLine = 0x7f040360;

    public static int isExpand = 0x7f040363;

    public static int isShowButton = 0x7f040368;

    public static int isShowTip = 0x7f040369;

    public static int isSticky = 0x7f04036b;

    public static int lineAngle = 0x7f0403f9;

    public static int lineColor = 0x7f0403fa;

    public static int lineSpace = 0x7f0403fc;

    public static int lineWidth = 0x7f0403fe;

    public static int load_theme = 0x7f04040f;

    public static int loading_gravity = 0x7f040411;

    public static int loading_yOffset = 0x7f040412;

    public static int maxHeight = 0x7f04046e;

    public static int max_height = 0x7f040476;

    public static int max_width = 0x7f040477;

    public static int minHeight = 0x7f040484;

    public static int min_height = 0x7f040489;

    public static int min_width = 0x7f04048a;

    public static int myCollapseDrawable = 0x7f0404c6;

    public static int myExpandDrawable = 0x7f0404c7;

    public static int ratio = 0x7f0406f1;

    public static int showLines = 0x7f04075f;

    public static int space_width = 0x7f040781;

    public static int star_height = 0x7f0407dc;

    public static int star_hollow = 0x7f0407dd;

    public static int star_isIndicator = 0x7f0407de;

    public static int star_max = 0x7f0407df;

    public static int star_orientation = 0x7f0407e0;

    public static int star_rating = 0x7f0407e1;

    public static int star_solid = 0x7f0407e2;

    public static int star_width = 0x7f0407e3;

    public static int startColor = 0x7f0407e4;

    public static int stroke_width = 0x7f040801;

    public static int subtitle = 0x7f040809;

    public static int tipStr = 0x7f0408b1;

    public static int title = 0x7f0408b2;

    public static int view_borderColor = 0x7f040914;

    public static int view_borderWidth = 0x7f040915;

    public static int view_fixedDirection = 0x7f040916;

    public static int view_radius = 0x7f040917;

    public static int view_ratio = 0x7f040918;

    public static int widthRatio = 0x7f040929;

    public static int yOffset = 0x7f040938;
  }

  public static final class color {
    private color() {
    }

    public static int color_00D9D1 = 0x7f06008a;

    public static int color_666666 = 0x7f0600dc;

    public static int color_DCDCDC = 0x7f060144;

    public static int color_FF213C = 0x7f060168;

    public static int app_color_007AFF = 0x7f060029;

    public static int app_color_030303 = 0x7f06002a;

    public static int app_color_165594 = 0x7f06002b;

    public static int app_color_1aFFFFFF = 0x7f06002c;

    public static int app_color_60666666 = 0x7f06002d;

    public static int app_color_60FFFFFF = 0x7f06002e;

    public static int app_color_80222222 = 0x7f06002f;

    public static int app_color_80666666 = 0x7f060030;

    public static int app_color_80FFFFFF = 0x7f060031;

    public static int app_color_AFB0B4 = 0x7f060032;

    public static int app_color_ED3334 = 0x7f060033;

    public static int app_color_black_60 = 0x7f060034;

    public static int app_color_e3 = 0x7f060035;

    public static int app_color_f1f1f1 = 0x7f060036;

    public static int color_10FFFFFF = 0x7f060092;

    public static int color_cc000000 = 0x7f06017a;

    public static int common_dialog_bg = 0x7f060188;

    public static int defaultTextColor = 0x7f060196;

    public static int dialog_divider_color = 0x7f0601be;

    public static int dialog_txt_action_color = 0x7f0601bf;

    public static int dialog_txt_primary = 0x7f0601c0;

    public static int errorColor = 0x7f0601c7;

    public static int footer_desc_light = 0x7f0601d2;

    public static int infoColor = 0x7f0601f9;

    public static int normalColor = 0x7f060544;

    public static int successColor = 0x7f0605dd;

    public static int warningColor = 0x7f060615;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int default_custom_keyboard_size = 0x7f070091;

    public static int dialog_btn_height = 0x7f0700c4;

    public static int dialog_btn_txt = 0x7f0700c5;

    public static int dialog_desc_txt = 0x7f0700c6;

    public static int dialog_margin_hor = 0x7f0700c7;

    public static int dialog_padding_bottom = 0x7f0700c8;

    public static int dialog_padding_top = 0x7f0700c9;

    public static int dialog_title_txt = 0x7f0700ca;

    public static int dialog_txt_action_h = 0x7f0700cb;

    public static int gai_base_dialog_img_padding_hor = 0x7f070147;

    public static int min_custom_keyboard_size = 0x7f0703ef;

    public static int min_custom_keyboard_top_margin = 0x7f0703f0;

    public static int min_custom_keyboard_top_margin_landscape_bubble = 0x7f0703f1;

    public static int min_custom_keyboard_top_margin_portrait = 0x7f0703f2;

    public static int min_keyboard_size = 0x7f0703f3;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_public_state_private = 0x7f080649;

    public static int ic_public_state_public = 0x7f08064c;

    public static int rounded_10_00d9d1_2d2d32_background = 0x7f080a24;

    public static int rounded_10_515155_2d2d32_background = 0x7f080a28;

    public static int rounded_background = 0x7f080a4d;

    public static int ai_chatbot_ic_high_setting_normal = 0x7f080152;

    public static int bottom_dialog_bg = 0x7f080219;

    public static int chat_close_replacement = 0x7f080264;

    public static int chat_inti_tts_dialog_cell = 0x7f0802e0;

    public static int chat_inti_tts_guide_cell = 0x7f0802e1;

    public static int chat_inti_tts_guide_up_cell = 0x7f0802e2;

    public static int chat_inti_tts_w_up_cell = 0x7f0802e3;

    public static int chat_tts_tip_rabbit = 0x7f080357;

    public static int chat_tts_tip_right_rabbit = 0x7f080358;

    public static int checkbox_checked_prompting = 0x7f080370;

    public static int commom_icon_star_normal = 0x7f0803a6;

    public static int commom_input_bg_selector = 0x7f0803a7;

    public static int common_banner_indicator_select = 0x7f0803a8;

    public static int common_banner_indicator_unselect = 0x7f0803a9;

    public static int common_bottom_action_sheet_bg = 0x7f0803aa;

    public static int common_dash_line_normal = 0x7f0803ad;

    public static int common_flow_radio_bg = 0x7f0803b0;

    public static int common_ic_enlarge = 0x7f0803c4;

    public static int common_ic_image_violation = 0x7f0803c5;

    public static int common_ic_no_select = 0x7f0803c7;

    public static int common_ic_no_select_main_theme = 0x7f0803c8;

    public static int common_ic_report = 0x7f0803ca;

    public static int common_ic_selected = 0x7f0803cb;

    public static int common_ic_selected_main_theme = 0x7f0803cc;

    public static int common_ic_thumb_down = 0x7f0803cd;

    public static int common_ic_thumb_up = 0x7f0803ce;

    public static int common_image_error_item = 0x7f0803d1;

    public static int common_new_notify_icon = 0x7f0803d7;

    public static int common_pop_list_bg = 0x7f0803d8;

    public static int common_rabbit_item_bg = 0x7f0803da;

    public static int common_rabbit_note_bg = 0x7f0803db;

    public static int common_rebbit_note = 0x7f0803dc;

    public static int common_rectangle_2 = 0x7f0803dd;

    public static int common_rounded_5_30black_background = 0x7f0803de;

    public static int custom_checkbox = 0x7f0803fb;

    public static int dialog_btn_negative_bg = 0x7f08040b;

    public static int dialog_top_line = 0x7f08041a;

    public static int gai_base_dialog_img_sign = 0x7f0804a1;

    public static int gai_base_dialog_title_decor = 0x7f0804a2;

    public static int gai_base_dialogue_img_heart = 0x7f0804a3;

    public static int gai_base_dialogue_img_light = 0x7f0804a4;

    public static int gai_dialog_img_border = 0x7f0804bf;

    public static int gai_dialog_img_btn_neg = 0x7f0804c0;

    public static int gai_dialog_img_btn_pos = 0x7f0804c1;

    public static int gai_dialog_img_corner_decor = 0x7f0804c2;

    public static int gai_header_circle = 0x7f0804d0;

    public static int gai_role_badge_level_1 = 0x7f080578;

    public static int gai_role_badge_level_2 = 0x7f080579;

    public static int gai_role_badge_level_3 = 0x7f08057a;

    public static int gai_role_badge_level_4 = 0x7f08057b;

    public static int gai_role_badge_level_5 = 0x7f08057c;

    public static int gai_switch_selector = 0x7f080590;

    public static int gai_switch_thumb_off = 0x7f080591;

    public static int gai_switch_thumb_on = 0x7f080592;

    public static int heart_empty_pane = 0x7f0805c5;

    public static int heart_empty_title = 0x7f0805c6;

    public static int heart_full = 0x7f0805c7;

    public static int heart_lock = 0x7f0805c8;

    public static int ic_check_white_24dp = 0x7f0805f0;

    public static int ic_clear_white_24dp = 0x7f0805f5;

    public static int ic_close_black = 0x7f0805f8;

    public static int ic_default_cover_dark = 0x7f080601;

    public static int ic_delete = 0x7f080605;

    public static int ic_error_outline_white_24dp = 0x7f080607;

    public static int ic_info_outline_white_24dp = 0x7f080617;

    public static int ic_launcher = 0x7f08061c;

    public static int ic_version_update = 0x7f080681;

    public static int icon_arrow_down = 0x7f080690;

    public static int icon_arrow_up = 0x7f080691;

    public static int icon_back_dark = 0x7f080692;

    public static int icon_back_white = 0x7f080693;

    public static int icon_back_white_left = 0x7f080694;

    public static int icon_input_delete = 0x7f0806b8;

    public static int icon_input_expand = 0x7f0806b9;

    public static int icon_input_zoom = 0x7f0806ba;

    public static int icon_three_little = 0x7f080743;

    public static int inti_title_0 = 0x7f08075b;

    public static int inti_title_1 = 0x7f08075c;

    public static int inti_title_2 = 0x7f08075d;

    public static int inti_title_3 = 0x7f08075e;

    public static int inti_title_4 = 0x7f08075f;

    public static int level10_12_bac = 0x7f080770;

    public static int level1_3_bac = 0x7f080771;

    public static int level4_6_bac = 0x7f080772;

    public static int level7_9_bac = 0x7f080773;

    public static int loading_bg = 0x7f080782;

    public static int lookup_amatorka = 0x7f080793;

    public static int not_prompting = 0x7f080921;

    public static int pop_del = 0x7f080975;

    public static int pop_ic_arrow_down = 0x7f080976;

    public static int pop_ic_arrow_up = 0x7f080977;

    public static int role_badge_level1_bac = 0x7f080a03;

    public static int role_badge_level2_bac = 0x7f080a04;

    public static int role_badge_level3_bac = 0x7f080a05;

    public static int role_badge_level4_bac = 0x7f080a06;

    public static int role_badge_level5_bac = 0x7f080a07;

    public static int rounded_10_19191d_background = 0x7f080a25;

    public static int rounded_16_top_19191d_background = 0x7f080a30;

    public static int rounded_8dp_background = 0x7f080a4c;

    public static int selector_main_theme_round_40 = 0x7f080a82;

    public static int semi_story_msg_label = 0x7f080a8c;

    public static int shape_bg_10white_round = 0x7f080a9a;

    public static int shape_bg_172c2f_16 = 0x7f080a9b;

    public static int shape_bg_19191d_round_10 = 0x7f080a9c;

    public static int shape_bg_19191d_round_12 = 0x7f080a9d;

    public static int shape_bg_26262b_10 = 0x7f080aa1;

    public static int shape_bg_26262b_12 = 0x7f080aa2;

    public static int shape_bg_26262b_16 = 0x7f080aa3;

    public static int shape_bg_26262b_6 = 0x7f080aa4;

    public static int shape_bg_26262b_top_round10 = 0x7f080aa7;

    public static int shape_bg_2d2d32_10 = 0x7f080aa8;

    public static int shape_bg_2d2d32_16 = 0x7f080aa9;

    public static int shape_bg_2d2d32_51 = 0x7f080aaa;

    public static int shape_bg_404045_round48 = 0x7f080aac;

    public static int shape_bg_666_36 = 0x7f080aae;

    public static int shape_bg_66ffffff_stroke_round = 0x7f080aaf;

    public static int shape_bg_9019191d_round_12 = 0x7f080ab1;

    public static int shape_bg_a3a3a5_stroke_round = 0x7f080ab5;

    public static int shape_bg_black60_round = 0x7f080ab8;

    public static int shape_bg_black_red_round = 0x7f080ab9;

    public static int shape_bg_black_stroke_round = 0x7f080aba;

    public static int shape_bg_e619191d_round_10 = 0x7f080abe;

    public static int shape_bg_eee_round = 0x7f080abf;

    public static int shape_bg_empty_view_btn = 0x7f080ac0;

    public static int shape_bg_f1_round = 0x7f080ac1;

    public static int shape_bg_ff213c_10_error = 0x7f080ac3;

    public static int shape_bg_main_theme_round = 0x7f080ac5;

    public static int shape_bg_main_theme_round28 = 0x7f080ac6;

    public static int shape_bg_main_theme_round36 = 0x7f080ac7;

    public static int shape_bg_main_theme_round48 = 0x7f080ac8;

    public static int shape_bg_main_theme_stroke_1_round_8 = 0x7f080ac9;

    public static int shape_bg_main_theme_stroke_round_10 = 0x7f080aca;

    public static int shape_bg_main_theme_stroke_round_12 = 0x7f080acb;

    public static int shape_bg_main_theme_stroke_round_20 = 0x7f080acc;

    public static int shape_bg_main_theme_stroke_round_8 = 0x7f080acd;

    public static int shape_bg_white_bottom_round = 0x7f080ad1;

    public static int shape_bg_white_round = 0x7f080ad2;

    public static int shape_bg_white_round_4 = 0x7f080ad5;

    public static int shape_dialog_bg = 0x7f080add;

    public static int shape_main_theme_circle = 0x7f080aed;

    public static int toast_bg = 0x7f080b9f;

    public static int toast_frame = 0x7f080ba0;

    public static int tts_clone_tip_splash = 0x7f080bb4;
  }

  public static final class string {
    private string() {
    }

    public static int Aigc_Create_Back_Note5 = 0x7f141480;

    public static int AndriodOldSubscribeNotice = 0x7f141481;

    public static int AppReviews_popup_Lowscore_text2 = 0x7f141482;

    public static int AppReviews_popup_text4 = 0x7f141483;

    public static int AppReviews_popup_text5 = 0x7f141484;

    public static int AppReviews_popup_text6 = 0x7f141485;

    public static int Backtrack_succsess_toast_220 = 0x7f141486;

    public static int Blocking_Illustration_Button1_250 = 0x7f141487;

    public static int Blocking_Illustration_Button2_250 = 0x7f141488;

    public static int Bounty_AnswerQuestion_CreateStory_Rewrite_150 = 0x7f141489;

    public static int Bounty_AnswerQuestion_CreateStory_Rewrite_Text1_150 = 0x7f14148a;

    public static int Bounty_AnswerQuestion_CreateStory_Rewrite_Text2_150 = 0x7f14148b;

    public static int Bounty_AnswerQuestion_CreateStory_Text1_150 = 0x7f14148c;

    public static int Bounty_AnswerQuestion_Rewrite_Set_150 = 0x7f14148d;

    public static int Bounty_AnswerQuestion_Rewrite_Set_Text1_150 = 0x7f14148e;

    public static int Bounty_AnswerQuestion_Rewrite_Set_Text2_150 = 0x7f14148f;

    public static int Bounty_AnswerQuestion_Set_Generate_150 = 0x7f141490;

    public static int Bounty_AnswerQuestion_Set_Text2_150 = 0x7f141491;

    public static int Bounty_AnswerQuestion_Text1_150 = 0x7f141492;

    public static int Bounty_Answer_count_day_210 = 0x7f141493;

    public static int Bounty_Answerfeedback_Answered_150 = 0x7f141494;

    public static int Bounty_Answerfeedback_Fail_150 = 0x7f141495;

    public static int Bounty_Answerfeedback_Success_150 = 0x7f141496;

    public static int Bounty_Answerfeedback_not_150 = 0x7f141497;

    public static int Bounty_Creative_Input_text2_210 = 0x7f141498;

    public static int Bounty_Creative_answer_Greeting_text_210 = 0x7f141499;

    public static int Bounty_DeleteProblem_Sure_150 = 0x7f14149a;

    public static int Bounty_DeleteProblem_Text1_150 = 0x7f14149b;

    public static int Bounty_DeleteProblem_Text2_150 = 0x7f14149c;

    public static int Bounty_DeleteProblem_Whether_150 = 0x7f14149d;

    public static int Bounty_DeleteProblem_Whether_second_150 = 0x7f14149e;

    public static int Bounty_DeleteProblem_Whether_second_Text1_150 = 0x7f14149f;

    public static int Bounty_DeleteProblem_Whether_second_Text2_150 = 0x7f1414a0;

    public static int Bounty_Details_copy_toast_210 = 0x7f1414a1;

    public static int Bounty_Editquestion_Describe1 = 0x7f1414a2;

    public static int Bounty_Editquestion_Describe_150 = 0x7f1414a3;

    public static int Bounty_Editquestion_Personalized_210 = 0x7f1414a4;

    public static int Bounty_Editquestion_Personalized_price_text_210 = 0x7f1414a5;

    public static int Bounty_Editquestion_deadline_150 = 0x7f1414a6;

    public static int Bounty_Feeds_Reward_Write_Support_210 = 0x7f1414a7;

    public static int Bounty_Feeds_Reward_money_150 = 0x7f1414a8;

    public static int Bounty_Feeds_Reward_money_210 = 0x7f1414a9;

    public static int Bounty_Feeds_Reward_more_150 = 0x7f1414aa;

    public static int Bounty_Feeds_Tab1_150 = 0x7f1414ab;

    public static int Bounty_Feeds_Tab2_150 = 0x7f1414ac;

    public static int Bounty_Feeds_new_150 = 0x7f1414ad;

    public static int Bounty_Feeds_txt2_150 = 0x7f1414ae;

    public static int Bounty_Filter_Photos_210 = 0x7f1414af;

    public static int Bounty_Filter_Vedio_210 = 0x7f1414b0;

    public static int Bounty_Filter_Words_210 = 0x7f1414b1;

    public static int Bounty_Filter_toast1_210 = 0x7f1414b2;

    public static int Bounty_Filter_toast2_210 = 0x7f1414b3;

    public static int Bounty_Manage_Text1_150 = 0x7f1414b4;

    public static int Bounty_Problem_Agree_150 = 0x7f1414b5;

    public static int Bounty_Problem_Comment_150 = 0x7f1414b6;

    public static int Bounty_Problem_Describe_210 = 0x7f1414b7;

    public static int Bounty_Problem_Describe_Text1_150 = 0x7f1414b8;

    public static int Bounty_Problem_Describe_Text2_150 = 0x7f1414b9;

    public static int Bounty_Problem_Describe_button1_150 = 0x7f1414ba;

    public static int Bounty_Problem_Describe_button2_150 = 0x7f1414bb;

    public static int Bounty_Problem_Edit_150 = 0x7f1414bc;

    public static int Bounty_Problem_Ended_210 = 0x7f1414bd;

    public static int Bounty_Problem_NoSupport_150 = 0x7f1414be;

    public static int Bounty_Problem_NoSupport_Invite_150 = 0x7f1414bf;

    public static int Bounty_Problem_NoSupport_Text1_150 = 0x7f1414c0;

    public static int Bounty_Reward_FollowCell_150 = 0x7f1414c1;

    public static int Bounty_Reward_follow_150 = 0x7f1414c2;

    public static int Bounty_Reward_money_Text3_150 = 0x7f1414c3;

    public static int Bounty_Story_Text1_150 = 0x7f1414c4;

    public static int Bounty_Story_Text2_150 = 0x7f1414c5;

    public static int Bounty_Story_Whether_150 = 0x7f1414c6;

    public static int Bounty_answer_Deep_edit1_210 = 0x7f1414c7;

    public static int Bounty_answer_Inspiration_button2_210 = 0x7f1414c8;

    public static int Bounty_answer_Inspiration_tip1_210 = 0x7f1414c9;

    public static int Bounty_answer_Inspiration_tip2_210 = 0x7f1414ca;

    public static int Bounty_answer_Outline_button3_210 = 0x7f1414cb;

    public static int Bounty_answer_Photos_210 = 0x7f1414cc;

    public static int Bounty_answer_Rewrite_text3_210 = 0x7f1414cd;

    public static int Bounty_answer_Vedio_210 = 0x7f1414ce;

    public static int Bounty_answer_Words_210 = 0x7f1414cf;

    public static int Bounty_answer_title1_210 = 0x7f1414d0;

    public static int Bounty_answer_title2_210 = 0x7f1414d1;

    public static int Bounty_countdown_day_210 = 0x7f1414d2;

    public static int Bounty_countdown_hour_210 = 0x7f1414d3;

    public static int Bounty_countdown_min_210 = 0x7f1414d4;

    public static int Bounty_edit_text3_210 = 0x7f1414d5;

    public static int Bounty_edit_toast1_210 = 0x7f1414d6;

    public static int Bounty_editer1_210 = 0x7f1414d7;

    public static int Bounty_editer2_210 = 0x7f1414d8;

    public static int Bounty_editer3_210 = 0x7f1414d9;

    public static int Bounty_relation_toast1_210 = 0x7f1414da;

    public static int Bounty_relation_toast2_210 = 0x7f1414db;

    public static int Bounty_release_Convention_150 = 0x7f1414dc;

    public static int Bounty_release_Deep_Think_150 = 0x7f1414dd;

    public static int Bounty_release_Freeze_150 = 0x7f1414de;

    public static int Bounty_release_Freeze_Text5_150 = 0x7f1414df;

    public static int Bounty_release_Freeze_Text_150 = 0x7f1414e0;

    public static int Bounty_release_Freeze_button1_150 = 0x7f1414e1;

    public static int Bounty_release_Freeze_title_150 = 0x7f1414e2;

    public static int Bounty_release_Inspiration_Workshop_150 = 0x7f1414e3;

    public static int Bounty_release_Inspiration_Workshop_Text1_150 = 0x7f1414e4;

    public static int Bounty_release_Inspiration_Workshop_Text3_150 = 0x7f1414e5;

    public static int Bounty_release_Rewrite_150 = 0x7f1414e6;

    public static int Bounty_release_Rewrite_Edit_Reward_Text1_150 = 0x7f1414e7;

    public static int Bounty_release_Rewrite_Text1_150 = 0x7f1414e8;

    public static int Bounty_release_Rewrite_Text2_150 = 0x7f1414e9;

    public static int Bounty_release_Set_150 = 0x7f1414ea;

    public static int Bounty_release_Set_DayAfter_150 = 0x7f1414eb;

    public static int Bounty_release_Thinking_150 = 0x7f1414ec;

    public static int Bounty_translate_text2 = 0x7f1414ed;

    public static int Bounty_translate_text4 = 0x7f1414ee;

    public static int Bounty_translate_text5 = 0x7f1414ef;

    public static int Buy_Commodity_Cancel_149 = 0x7f1414f0;

    public static int Buy_Commodity_Confirm_149 = 0x7f1414f1;

    public static int Buy_Commodity_Consume_149 = 0x7f1414f2;

    public static int Buy_Commodity_Insufficient_Balance_149 = 0x7f1414f3;

    public static int Buy_Commodity_Success_149 = 0x7f1414f4;

    public static int Buy_Commodity_Whether_149 = 0x7f1414f5;

    public static int Chat_History_Item_147 = 0x7f1414f6;

    public static int Come_Back_tomorrow = 0x7f1414f7;

    public static int Common_Network_toast2 = 0x7f1414f8;

    public static int Config_CacheConfig_message = 0x7f1414f9;

    public static int Config_CacheConfig_title = 0x7f1414fa;

    public static int Copy_Success_147 = 0x7f1414fb;

    public static int Creat_Daily_Clear = 0x7f1414fc;

    public static int Creat_Daily_Clear_button1 = 0x7f1414fd;

    public static int Creat_Daily_Clear_button2 = 0x7f1414fe;

    public static int Creat_Daily_Clear_popup1 = 0x7f1414ff;

    public static int Creat_Daily_Release_next1 = 0x7f141500;

    public static int Creat_Daily_Release_toast1 = 0x7f141501;

    public static int Creat_Daily_all = 0x7f141502;

    public static int Creat_Daily_all_role = 0x7f141503;

    public static int Creat_Daily_change_role = 0x7f141504;

    public static int Creat_Daily_photo = 0x7f141505;

    public static int Creat_Daily_photo_limit = 0x7f141506;

    public static int Creat_Daily_quit = 0x7f141507;

    public static int Creat_Daily_quit_button1 = 0x7f141508;

    public static int Creat_Daily_quit_button2 = 0x7f141509;

    public static int Creat_Daily_quit_popup1 = 0x7f14150a;

    public static int Creat_Daily_video = 0x7f14150b;

    public static int Creat_Role_Character_Description_note2 = 0x7f14150c;

    public static int Creat_Role_Character_Label1 = 0x7f14150d;

    public static int Creat_Role_Character_Label_copy4 = 0x7f14150e;

    public static int Creat_Role_Character_setting_button = 0x7f14150f;

    public static int Creat_Role_Character_setting_note2 = 0x7f141510;

    public static int Creat_Role_Description_Image_choose = 0x7f141511;

    public static int Creat_Role_Description_copy_note1 = 0x7f141512;

    public static int Creat_Role_Description_popup_text1 = 0x7f141513;

    public static int Creat_Role_Description_popup_text6_240 = 0x7f141514;

    public static int Creat_Role_Description_popup_tips_240 = 0x7f141515;

    public static int Creat_Role_Description_return_button1_240 = 0x7f141516;

    public static int Creat_Role_Description_return_button2_240 = 0x7f141517;

    public static int Creat_Role_Description_select_role__button2_240 = 0x7f141518;

    public static int Creat_Role_General_copy1 = 0x7f141519;

    public static int Creat_Role_General_copy6 = 0x7f14151a;

    public static int Creat_Role_General_copy7 = 0x7f14151b;

    public static int Creat_Role_General_copy8_210 = 0x7f14151c;

    public static int Creat_Role_More_times = 0x7f14151d;

    public static int Creat_Role_Permissions = 0x7f14151e;

    public static int Creat_Role_Permissions_Private = 0x7f14151f;

    public static int Creat_Role_Permissions_check_toast1 = 0x7f141520;

    public static int Creat_Role_Permissions_check_toast2 = 0x7f141521;

    public static int Creat_Role_Permissions_check_toast2_146 = 0x7f141522;

    public static int Creat_Role_Permissions_note2 = 0x7f141523;

    public static int Creat_Role_Permissions_note3 = 0x7f141524;

    public static int Creat_Role_Permissions_paid_role_custom_price_alert = 0x7f141525;

    public static int Creat_Role_Permissions_paid_role_custom_price_alert2 = 0x7f141526;

    public static int Creat_Role_Permissions_paid_role_custom_price_filed = 0x7f141527;

    public static int Creat_Role_Permissions_public = 0x7f141528;

    public static int Creat_Role_Prohibit1 = 0x7f141529;

    public static int Creat_Role_age_note1 = 0x7f14152a;

    public static int Creat_Role_birth_date = 0x7f14152b;

    public static int Creat_Role_birth_month = 0x7f14152c;

    public static int Creat_Role_birth_secret_note2 = 0x7f14152d;

    public static int Creat_Role_chatbot_cancel_generate_button_240 = 0x7f14152e;

    public static int Creat_Role_chatbot_choose_role_button_240 = 0x7f14152f;

    public static int Creat_Role_chatbot_continue_generate_button_240 = 0x7f141530;

    public static int Creat_Role_chatbot_copy_success_240 = 0x7f141531;

    public static int Creat_Role_chatbot_description_text_240 = 0x7f141532;

    public static int Creat_Role_chatbot_general_copy_240 = 0x7f141533;

    public static int Creat_Role_chatbot_general_copy_button_240 = 0x7f141534;

    public static int Creat_Role_chatbot_generate_character_info_text_240 = 0x7f141535;

    public static int Creat_Role_chatbot_generating_image_text_240 = 0x7f141536;

    public static int Creat_Role_chatbot_help_create_button_240 = 0x7f141537;

    public static int Creat_Role_Description_popup_text5_240 = 0x7f141790;

    public static int Creat_Role_Description_quit_popup_240 = 0x7f141791;

    public static int Creat_Role_chatbot_pop_up_text_240 = 0x7f141792;

    public static int Creat_Role_chatbot_image_appearance_text_240 = 0x7f141538;

    public static int Creat_Role_chatbot_image_explain_text_240 = 0x7f141539;

    public static int Creat_Role_chatbot_name_title_240 = 0x7f14153a;

    public static int Creat_Role_chatbot_role_appearance_text2_240 = 0x7f14153b;

    public static int Creat_Role_chatbot_role_intro_text2_240 = 0x7f14153c;

    public static int Creat_Role_chatbot_selected_no_settings_text_240 = 0x7f14153d;

    public static int Creat_Role_chatbot_set_text_240 = 0x7f14153e;

    public static int Creat_Role_chatbot_sure_button2_240 = 0x7f14153f;

    public static int Creat_Role_constellation1 = 0x7f141540;

    public static int Creat_Role_constellation10 = 0x7f141541;

    public static int Creat_Role_constellation11 = 0x7f141542;

    public static int Creat_Role_constellation12 = 0x7f141543;

    public static int Creat_Role_constellation2 = 0x7f141544;

    public static int Creat_Role_constellation3 = 0x7f141545;

    public static int Creat_Role_constellation4 = 0x7f141546;

    public static int Creat_Role_constellation5 = 0x7f141547;

    public static int Creat_Role_constellation6 = 0x7f141548;

    public static int Creat_Role_constellation7 = 0x7f141549;

    public static int Creat_Role_constellation8 = 0x7f14154a;

    public static int Creat_Role_constellation9 = 0x7f14154b;

    public static int Creat_Role_null_role_creat = 0x7f14154c;

    public static int Creat_Role_null_role_text1 = 0x7f14154d;

    public static int Creat_Role_null_role_text2 = 0x7f14154e;

    public static int Creat_Role_null_role_text3 = 0x7f14154f;

    public static int Creat_Role_null_role_text4 = 0x7f141550;

    public static int Creat_Role_popup_text1 = 0x7f141551;

    public static int Creat_Role_popup_text2 = 0x7f141552;

    public static int Creat_Role_popup_text3 = 0x7f141553;

    public static int Creat_Role_popup_text4 = 0x7f141554;

    public static int Creat_Scripted_Story_Template_confirm_create_button_240 = 0x7f141555;

    public static int Creat_Scripted_Story_cancel_create_button_240 = 0x7f141556;

    public static int Creat_Scripted_Story_cancel_delete_button1_240 = 0x7f141557;

    public static int Creat_Scripted_Story_chapter_insert_success_toast_240 = 0x7f141558;

    public static int Creat_Scripted_Story_chapter_label_240 = 0x7f141559;

    public static int Creat_Scripted_Story_chapter_limit_reached_toast_240 = 0x7f14155a;

    public static int Creat_Scripted_Story_chapter_menu_baseinfo_tab_240 = 0x7f14155b;

    public static int Creat_Scripted_Story_chapter_outcome_hint1_240 = 0x7f14155c;

    public static int Creat_Scripted_Story_chapter_outcome_hint_240 = 0x7f14155d;

    public static int Creat_Scripted_Story_chapter_outcome_label_240 = 0x7f14155e;

    public static int Creat_Scripted_Story_chapter_status_complete_tag_240 = 0x7f14155f;

    public static int Creat_Scripted_Story_chapter_status_incomplete_tag_240 = 0x7f141560;

    public static int Creat_Scripted_Story_chapter_summary_hint_240 = 0x7f141561;

    public static int Creat_Scripted_Story_confirm_create_button_240 = 0x7f141562;

    public static int Creat_Scripted_Story_confirm_delete_button1_240 = 0x7f141563;

    public static int Creat_Scripted_Story_delete_chapter_confirm_desc_240 = 0x7f141564;

    public static int Creat_Scripted_Story_delete_chapter_confirm_title_240 = 0x7f141565;

    public static int Creat_Scripted_Story_delete_chapter_to_editmode_desc_240 = 0x7f141566;

    public static int Creat_Scripted_Story_delete_success_toast_240 = 0x7f141567;

    public static int Creat_Scripted_Story_dialog_desc_240 = 0x7f141568;

    public static int Creat_Scripted_Story_dialog_title_240 = 0x7f141569;

    public static int Creat_Scripted_Story_global_background_hint_240 = 0x7f14156a;

    public static int Creat_Scripted_Story_global_background_i_know_button_240 = 0x7f14156b;

    public static int Creat_Scripted_Story_outcome_optional_hint_240 = 0x7f14156c;

    public static int Creat_Scripted_Story_outcome_optional_label_240 = 0x7f14156d;

    public static int Creat_Scripted_Story_ready_to_create_confirm_desc_240 = 0x7f14156e;

    public static int Creat_Scripted_Story_ready_to_create_confirm_title_240 = 0x7f14156f;

    public static int Creat_Scripted_Story_reconsider_button_240 = 0x7f141570;

    public static int Creat_Scripted_Story_required_field_toast_240 = 0x7f141571;

    public static int Creat_Story_Select_role = 0x7f141572;

    public static int Creat_Story_role_Nomore = 0x7f141573;

    public static int GAIVirtualRoleChat_MessageCell_copyTips = 0x7f141574;

    public static int GAIVirtualRoleChat_MessageCell_copy_150 = 0x7f141575;

    public static int GAIVirtualRoleChat_RolePage_all = 0x7f141576;

    public static int GAIVirtualRoleChat_RolePage_forYou = 0x7f141577;

    public static int GAIVirtualRoleChat_RoleProfilePage_SELECT_RESET = 0x7f141578;

    public static int GAIVirtualRoleChat_RoleProfilePage_UNKNOWN = 0x7f141579;

    public static int GAIVirtualRoleEdit_CreatePage_dialogSure = 0x7f14157a;

    public static int GAIVirtualRoleEdit_CreatePage_dialogTitle = 0x7f14157b;

    public static int GAIVirtualRoleEdit_GenderSelectSubpage_genderMan = 0x7f14157c;

    public static int GAIVirtualRoleEdit_GenderSelectSubpage_genderWoman = 0x7f14157d;

    public static int GAIVirtualRoleEdit_ImageSettingSubpage_uploadFailure = 0x7f14157e;

    public static int GAIVirtualRoleEdit_PaintingStyleSubpage_generateFailure = 0x7f14157f;

    public static int GAIVirtualRoleEdit_PaintingStyleSubpage_loadFailure = 0x7f141580;

    public static int GAIVirtualRoleEdit_RoleSettingsSubpage_generateCancel = 0x7f141581;

    public static int GAIVirtualRoleEdit_RoleSettingsSubpage_generateSure = 0x7f141582;

    public static int GAI_Share_download = 0x7f141583;

    public static int GAI_Toast_Chat_Delete = 0x7f141584;

    public static int GAI_Toast_saveSuccess = 0x7f141585;

    public static int GAI_Too_Many_Comments = 0x7f141586;

    public static int GAI_day = 0x7f141587;

    public static int GAI_moon = 0x7f141588;

    public static int Generate_Image_Exhaust_149 = 0x7f141589;

    public static int Generate_Image_Exhaust_Text1_149 = 0x7f14158a;

    public static int In2x_chat_videogen_button = 0x7f14158b;

    public static int Login_Agreement_Term_148 = 0x7f14158c;

    public static int MGM_intimacy_Pause_toast = 0x7f14158d;

    public static int MGM_intimacy_popup_lock1_button = 0x7f14158e;

    public static int MGM_intimacy_popup_unlock_title = 0x7f14158f;

    public static int Main_tab_search_note1 = 0x7f141590;

    public static int Main_tab_search_note2 = 0x7f141591;

    public static int Main_tab_search_note3 = 0x7f141592;

    public static int Member_Center_Agree_Continue = 0x7f141593;

    public static int Member_Center_Agree_Continue_148 = 0x7f141594;

    public static int Member_Center_Agree_Opened_145 = 0x7f141595;

    public static int Member_Center_Agreement_Opened_145 = 0x7f141596;

    public static int Member_Center_Disagree_Continue = 0x7f141597;

    public static int Member_Center_Disagree_Continue_148 = 0x7f141598;

    public static int Member_Center_Expire = 0x7f141599;

    public static int Member_Center_Rights_contrast = 0x7f14159a;

    public static int Member_Center_contact_submit_success = 0x7f14159b;

    public static int Member_Opened_Agreement = 0x7f14159c;

    public static int Member_Opened_auto_renewal_Agreement = 0x7f14159d;

    public static int Member_Opened_auto_renewal_Agreement_145 = 0x7f14159e;

    public static int Member_Opened_auto_renewal_Agreement_copy_Android = 0x7f14159f;

    public static int Member_Rights_Article = 0x7f1415a0;

    public static int Member_Rights_Article_day = 0x7f1415a1;

    public static int Member_Rights_Time = 0x7f1415a2;

    public static int Member_Rights_Time_month = 0x7f1415a3;

    public static int Member_Rights_Unlimited_Chats = 0x7f1415a4;

    public static int Member_Rights_day = 0x7f1415a5;

    public static int Message_List_Scripted_Story_tag_240 = 0x7f1415a6;

    public static int Message_List_Story_tag_240 = 0x7f1415a7;

    public static int Network_Response_Error_429 = 0x7f1415a8;

    public static int Operation_Success = 0x7f1415a9;

    public static int PaidRole_Expired1_210 = 0x7f1415aa;

    public static int PaidRole_Expired2_210 = 0x7f1415ab;

    public static int PaidRole_Purchased_due1_210 = 0x7f1415ac;

    public static int PaidRole_Purchased_due2_210 = 0x7f1415ad;

    public static int PaidRole_dailytoast_210 = 0x7f1415ae;

    public static int PaidRole_label_210 = 0x7f1415af;

    public static int PaidRole_label_effective_210 = 0x7f1415b0;

    public static int PaidRole_label_expire_210 = 0x7f1415b1;

    public static int PaidRole_master_list_210 = 0x7f1415b2;

    public static int PaidRole_null1_210 = 0x7f1415b3;

    public static int PaidRole_null2_210 = 0x7f1415b4;

    public static int Personal_Center_Load_All = 0x7f1415b5;

    public static int Personal_Center_Login_Register = 0x7f1415b6;

    public static int Personal_Center_Mybounty_Accepted_150 = 0x7f1415b7;

    public static int Personal_Center_Mybounty_End_Time_150 = 0x7f1415b8;

    public static int Personal_Center_Mybounty_NoAccept_150 = 0x7f1415b9;

    public static int Personal_Center_Mybounty_ended_150 = 0x7f1415ba;

    public static int Personal_Center_Shop_149 = 0x7f1415bb;

    public static int Personal_Center_Shop_Balance_149 = 0x7f1415bc;

    public static int Personal_Center_Shop_MyDetail_149 = 0x7f1415bd;

    public static int Personal_Center_Shop_Task_Title = 0x7f1415be;

    public static int Personal_Center_Task_Subtitle = 0x7f1415bf;

    public static int Personal_Center_like = 0x7f1415c0;

    public static int PremiumPlus_145 = 0x7f1415c1;

    public static int Premium_145 = 0x7f1415c2;

    public static int Premium_Subscribe_Benefit_145 = 0x7f1415c3;

    public static int Profile_Story_Set_147 = 0x7f1415c4;

    public static int Profile_deletedlabel_230 = 0x7f1415c5;

    public static int Right_Psychic_Perspective_149 = 0x7f1415c6;

    public static int RolePage_Cards_Story_More = 0x7f1415c7;

    public static int RolePage_Cards_Story_More2 = 0x7f1415c8;

    public static int RolePage_Photo = 0x7f1415c9;

    public static int RolePage_Story_More = 0x7f1415ca;

    public static int RolePage_creat_daily_month = 0x7f1415cb;

    public static int RolePage_creat_daily_today = 0x7f1415cc;

    public static int Role_Ranking_Badge1_240 = 0x7f1415cd;

    public static int Role_Ranking_Badge2_240 = 0x7f1415ce;

    public static int Role_Ranking_Badge3_240 = 0x7f1415cf;

    public static int Role_Ranking_Badge4_240 = 0x7f1415d0;

    public static int Role_Ranking_Badge5_240 = 0x7f1415d1;

    public static int Role_publish_dynamic_success_toast = 0x7f1415d2;

    public static int Role_share_toast_none_230 = 0x7f1415d3;

    public static int Roles_delete_146 = 0x7f1415d4;

    public static int Roles_delete__popup_230 = 0x7f1415d5;

    public static int Roles_delete_popup_button1_146 = 0x7f1415d6;

    public static int Roles_delete_popup_button1_230 = 0x7f1415d7;

    public static int Roles_delete_popup_button2 = 0x7f1415d8;

    public static int Roles_delete_popup_button2_230 = 0x7f1415d9;

    public static int Roles_delete_popup_copy_146 = 0x7f1415da;

    public static int Roles_delete_title_146 = 0x7f1415db;

    public static int Roles_delete_title_230 = 0x7f1415dc;

    public static int Roles_delete_toast1 = 0x7f1415dd;

    public static int Roles_delete_toast1_146 = 0x7f1415de;

    public static int Roles_delete_toast2 = 0x7f1415df;

    public static int Roles_deletedwork_text1 = 0x7f1415e0;

    public static int Scripted_Story_Completion_restart_button_240 = 0x7f1415e1;

    public static int Second_Person_You_147 = 0x7f1415e2;

    public static int Self_Set_147 = 0x7f1415e3;

    public static int Server_Error = 0x7f1415e4;

    public static int Share_audit_toast_none_148 = 0x7f1415e5;

    public static int Share_chat_toast_none_148 = 0x7f1415e6;

    public static int Share_role_toast_none_148 = 0x7f1415e7;

    public static int Shop_Recharge_Completed_149 = 0x7f1415e8;

    public static int Shop_Recharge_Success_149 = 0x7f1415e9;

    public static int Shop_Recharge_Timeout_Close_149 = 0x7f1415ea;

    public static int Shop_Recharge_Timeout_Detail_149 = 0x7f1415eb;

    public static int Shop_Recharge_Timeout_Processing_149 = 0x7f1415ec;

    public static int Shop_Recharge_Timeout_Refresh_149 = 0x7f1415ed;

    public static int Shop_Recharge_Timeout_Text1_149 = 0x7f1415ee;

    public static int Story_Background_Back_image_elevator_button1 = 0x7f1415ef;

    public static int Story_Background_Back_image_popup1_button1 = 0x7f1415f0;

    public static int Story_Background_Back_image_popup1_copy = 0x7f1415f1;

    public static int Story_Background_Back_image_popup1_title = 0x7f1415f2;

    public static int Story_Background_Back_image_popup2_button1 = 0x7f1415f3;

    public static int Story_Background_Back_image_popup2_copy = 0x7f1415f4;

    public static int Story_Background_Back_image_popup2_title = 0x7f1415f5;

    public static int Story_Call_147 = 0x7f1415f6;

    public static int Story_Called_Requst_147 = 0x7f1415f7;

    public static int Story_Called_Requst_toast_147 = 0x7f1415f8;

    public static int Story_ChangeClothes_Illustration_Description_Tab_250 = 0x7f1415f9;

    public static int Story_ChangeClothes_Illustration_Slect_Tab_250 = 0x7f1415fa;

    public static int Story_Dialogue_Exhaust_149 = 0x7f1415fb;

    public static int Story_Dialogue_Exhaust_Text1_149 = 0x7f1415fc;

    public static int Story_Dialogue_Exhaust_more_149 = 0x7f1415fd;

    public static int Story_Dialogue_Frequency_exhaust = 0x7f1415fe;

    public static int Story_Dialogue_Frequency_exhaust_text1_147 = 0x7f1415ff;

    public static int Story_Dialogue_Frequency_exhaust_text2_147 = 0x7f141600;

    public static int Story_Dialogue_Paint_Picture_Again_145 = 0x7f141601;

    public static int Story_Dialogue_Paint_Picture_Again_cover_145 = 0x7f141602;

    public static int Story_Dialogue_Paint_Picture_Now_145 = 0x7f141603;

    public static int Story_Dialogue_Paint_Picture_Wait_145 = 0x7f141604;

    public static int Story_Dialogue_Plus_Accelerat_149 = 0x7f141605;

    public static int Story_Dialogue_Subscription_Cube_Modal_Rules_250 = 0x7f141606;

    public static int Story_Dialogue_Thinking_149 = 0x7f141607;

    public static int Story_Dialogue_Thinking_done_149 = 0x7f141608;

    public static int Story_Dialogue_Xpro_Accelerating_149 = 0x7f141609;

    public static int Story_Inspiration = 0x7f14160a;

    public static int Story_Inspiration_change = 0x7f14160b;

    public static int Story_Modify_copy2 = 0x7f14160c;

    public static int Story_Rewrite_button_150 = 0x7f14160d;

    public static int Story_Set_147 = 0x7f14160e;

    public static int Story_Style_custom_toast = 0x7f14160f;

    public static int Story_Template_confirm_exit_button_240 = 0x7f141610;

    public static int Story_Template_confirm_exit_title_240 = 0x7f141611;

    public static int Story_Template_reconsider_button_240 = 0x7f141612;

    public static int Story_Template_toast_info_240 = 0x7f141613;

    public static int Story_Template_unsaved_warning_message_240 = 0x7f141614;

    public static int Submit_Examine_147 = 0x7f141615;

    public static int Submitting = 0x7f141616;

    public static int Subscribe_Record = 0x7f141617;

    public static int Subscribe_Record_Nothing = 0x7f141618;

    public static int Subscribe_Record_Time = 0x7f141619;

    public static int Subscribe_Record_Transaction_Number = 0x7f14161a;

    public static int Subscription_Charge_xcoin_2_270 = 0x7f14161b;

    public static int Subscription_Charge_xcoin_3_270 = 0x7f14161c;

    public static int Subscription_Charge_xcoin_47_270 = 0x7f14161d;

    public static int Subscription_Charge_xcoin_48_270 = 0x7f14161e;

    public static int Subscription_Charge_xcoin_49_270 = 0x7f14161f;

    public static int Subscription_Charge_xcoin_53_270 = 0x7f141620;

    public static int Subscription_Charge_xcoin_541_270 = 0x7f141621;

    public static int Subscription_Charge_xcoin_54_270 = 0x7f141622;

    public static int Subscription_Charge_xcoin_59_270 = 0x7f141623;

    public static int Subscription_Charge_xcoin_5_270 = 0x7f141624;

    public static int Subscription_Charge_xcoin_60_270 = 0x7f141625;

    public static int Subscription_Charge_xcoin_61_270 = 0x7f141626;

    public static int Subscription_Upgrade_Notice_Button_250 = 0x7f141627;

    public static int TTS_role_voice_Clone__record_Authority_report_button1_201 = 0x7f141628;

    public static int TTS_role_voice_Clone__record_Authority_report_ios_201 = 0x7f141629;

    public static int TTS_role_voice_Clone__record_Authority_report_title_ios_201 = 0x7f14162a;

    public static int TTS_role_voice_apply_end_tips_button_210 = 0x7f14162b;

    public static int TTS_role_voice_title_201 = 0x7f14162c;

    public static int TTS_role_voice_title_my_201 = 0x7f14162d;

    public static int TTS_role_voice_title_other_201 = 0x7f14162e;

    public static int Translate_Button = 0x7f14162f;

    public static int UserCenter_Daily_tab1_button_owner = 0x7f141630;

    public static int UserCenter_Daily_tab1_copy1_Guest = 0x7f141631;

    public static int UserCenter_Daily_tab1_copy1_owner = 0x7f141632;

    public static int UserCenter_Daily_tab1_copy2_Guest = 0x7f141633;

    public static int UserCenter_Daily_tab1_copy2_owner = 0x7f141634;

    public static int UserCenter_Daily_tab2_copy1_Guest = 0x7f141635;

    public static int UserCenter_Daily_tab2_copy1_owner = 0x7f141636;

    public static int UserCenter_Daily_tab2_copy2_Guest = 0x7f141637;

    public static int UserCenter_Daily_tab2_copy2_owner = 0x7f141638;

    public static int User_Center_Bounty_text1_212 = 0x7f141639;

    public static int User_Center_Bounty_text2_212 = 0x7f14163a;

    public static int User_Center_Member_text1_212 = 0x7f14163b;

    public static int User_Level_System_01_150 = 0x7f14163c;

    public static int User_Level_System_02_150 = 0x7f14163d;

    public static int User_Level_System_03_150 = 0x7f14163e;

    public static int User_Level_System_04_150 = 0x7f14163f;

    public static int User_Level_System_05_150 = 0x7f141640;

    public static int User_Level_System_06_150 = 0x7f141641;

    public static int User_Level_System_07_150 = 0x7f141642;

    public static int User_Level_System_08_150 = 0x7f141643;

    public static int User_Level_System_09_150 = 0x7f141644;

    public static int User_Level_System_10_150 = 0x7f141645;

    public static int User_Level_System_11_150 = 0x7f141646;

    public static int User_Level_System_12_150 = 0x7f141647;

    public static int User_Profile_no_roles = 0x7f141648;

    public static int User_Profile_no_roles_copy = 0x7f141649;

    public static int app_Character_Original_create02 = 0x7f14164a;

    public static int app_Character_Original_create03 = 0x7f14164b;

    public static int app_Character_Original_create05 = 0x7f14164c;

    public static int app_Character_Original_create06 = 0x7f14164d;

    public static int app_crash_too_many_tip = 0x7f14164e;

    public static int common_net_error_toast = 0x7f14164f;

    public static int creat_rank = 0x7f141650;

    public static int crossplatform_upgrade_notice = 0x7f141651;

    public static int crossplatform_upgrade_notice_button = 0x7f141652;

    public static int custom_story_alert_confirm_250 = 0x7f141653;

    public static int custom_story_alert_content_250 = 0x7f141654;

    public static int custom_story_alert_title_250 = 0x7f141655;

    public static int edit_not_empty = 0x7f141656;

    public static int file_not_open = 0x7f141657;

    public static int gaiyunxin_downloading = 0x7f141658;

    public static int gaiyunxin_network_error = 0x7f141659;

    public static int gaiyunxin_take_photo = 0x7f14165a;

    public static int home_Following_tab_730 = 0x7f14165b;

    public static int home_Following_tab_Added_730 = 0x7f14165c;

    public static int home_Following_tab_Added_Details_730 = 0x7f14165d;

    public static int home_Following_tab_Added_tips_730 = 0x7f14165e;

    public static int home_Following_tab_Character_time_730 = 0x7f14165f;

    public static int home_Following_tab_Empty_tips_01_730 = 0x7f141660;

    public static int home_Following_tab_Empty_tips_02_730 = 0x7f141661;

    public static int home_Following_tab_Empty_tips_03_730 = 0x7f141662;

    public static int home_Following_tab_Empty_tips_730 = 0x7f141663;

    public static int home_Following_tab_Moment_time_730 = 0x7f141664;

    public static int home_Following_tab_Story_time_730 = 0x7f141665;

    public static int home_Following_tab_button_01_730 = 0x7f141666;

    public static int home_Following_tab_button_02_730 = 0x7f141667;

    public static int home_Following_tab_chat_730 = 0x7f141668;

    public static int home_Following_tab_share_730 = 0x7f141669;

    public static int home_Following_tab_toast_730 = 0x7f14166a;

    public static int hot_rank_one = 0x7f14166b;

    public static int in2x_chat_image_regen_button = 0x7f14166c;

    public static int in2x_chat_videogen_loading_text = 0x7f14166d;

    public static int in2x_create_freecredit_popup_cancel_button = 0x7f14166e;

    public static int in2x_create_freecredit_popup_confirm_button = 0x7f14166f;

    public static int in2x_create_freecredit_popup_text = 0x7f141670;

    public static int in2x_create_freecredit_popup_title = 0x7f141671;

    public static int in2x_create_pay_popup_confirm_button = 0x7f141672;

    public static int in2x_create_pay_popup_text = 0x7f141673;

    public static int in2x_create_pay_popup_title = 0x7f141674;

    public static int in2x_help_create_popup_cancel_button = 0x7f141675;

    public static int in2x_help_create_popup_confirm_button = 0x7f141676;

    public static int in2x_help_create_popup_text = 0x7f141677;

    public static int in2x_help_create_popup_title = 0x7f141678;

    public static int in2x_manga_reload_btn = 0x7f141679;

    public static int in2x_story_illustration_popup_button1 = 0x7f14167a;

    public static int in2x_story_illustration_popup_button2 = 0x7f14167b;

    public static int in2x_story_illustration_popup_switch = 0x7f14167c;

    public static int in2x_story_illustration_popup_text = 0x7f14167d;

    public static int in2x_story_illustration_popup_title = 0x7f14167e;

    public static int in2x_videogen_imagefail_toast = 0x7f14167f;

    public static int in2x_videogen_loadingfailed_toast = 0x7f141680;

    public static int in2x_videogen_pop_cancel_button = 0x7f141681;

    public static int in2x_videogen_pop_confirm_button = 0x7f141682;

    public static int in2x_videogen_pop_text = 0x7f141683;

    public static int in2x_videogen_pop_title = 0x7f141684;

    public static int in2x_videogen_success_toast = 0x7f141685;

    public static int login_invalid_length_msg = 0x7f141686;

    public static int m_soulmate_setting_describe_relationship_button = 0x7f141687;

    public static int m_user_task_claim_success_share = 0x7f141688;

    public static int m_user_task_claim_success_subtitle = 0x7f141689;

    public static int m_user_task_claim_success_title = 0x7f14168a;

    public static int m_user_task_copied_success = 0x7f14168b;

    public static int m_user_task_daily_btn1_1 = 0x7f14168c;

    public static int m_user_task_daily_btn1_2 = 0x7f14168d;

    public static int m_user_task_daily_btn2_2 = 0x7f14168e;

    public static int m_user_task_daily_btn2_3 = 0x7f14168f;

    public static int m_user_task_reward_share_text = 0x7f141690;

    public static int message_action_Disliked = 0x7f141691;

    public static int message_action_liked = 0x7f141692;

    public static int net_error = 0x7f141693;

    public static int please_give_album = 0x7f141694;

    public static int please_give_storage = 0x7f141695;

    public static int please_wait_later = 0x7f141696;

    public static int product_not_exist = 0x7f141697;

    public static int search_box_hint = 0x7f141698;

    public static int search_clear = 0x7f141699;

    public static int search_clear_cancel = 0x7f14169a;

    public static int setting_role_cost = 0x7f14169b;

    public static int share_Poster_picture1_210 = 0x7f14169c;

    public static int share_content_null_210 = 0x7f14169d;

    public static int share_media_null_210 = 0x7f14169e;

    public static int shop_inx_spu_title_251 = 0x7f14169f;

    public static int shop_notice_1_250 = 0x7f1416a0;

    public static int sign_max_tip = 0x7f1416a1;

    public static int subscription_override_notice = 0x7f1416a2;

    public static int subscription_upgrade_popup_android = 0x7f1416a3;

    public static int toast_load_failed = 0x7f1416a4;

    public static int toast_save_success = 0x7f1416a5;

    public static int Creat_Story_role_Private = 0x7f1402da;

    public static int Creat_Story_role_background = 0x7f1402db;

    public static int Creat_Story_role_background_146 = 0x7f1402dc;

    public static int Creat_Story_summary = 0x7f1402dd;

    public static int Creat_Story_summary_146 = 0x7f1402de;

    public static int Creat_Story_summary_copy1 = 0x7f1402df;

    public static int Creat_Story_summary_copy1_146 = 0x7f1402e0;

    public static int Creat_Story_text = 0x7f1402e1;

    public static int Creat_Story_text_146 = 0x7f1402e2;

    public static int Creat_Story_text_copy1 = 0x7f1402e3;

    public static int Creat_Story_text_copy1_146 = 0x7f1402e4;

    public static int Creat_Story_title = 0x7f1402e5;

    public static int Creat_Story_title_146 = 0x7f1402e6;

    public static int Creat_Story_title_copy1 = 0x7f1402e7;

    public static int Creat_Story_toast1 = 0x7f1402e8;

    public static int Creat_Story_toast2 = 0x7f1402e9;

    public static int Creat_Story_toast3 = 0x7f1402ea;

    public static int Creat_Story_usage_label_240 = 0x7f1402eb;

    public static int Creat_Story_use_button_240 = 0x7f1402ec;

    public static int Creat_Story_view_all_button_240 = 0x7f1402ed;

    public static int Creat_le_General_copy5 = 0x7f1402ee;

    public static int Creat_square_roles_null = 0x7f1402ef;

    public static int Creat_square_roles_null_copy = 0x7f1402f0;

    public static int Creative_Workshop_150 = 0x7f1402f1;

    public static int Creative_Workshop_212 = 0x7f1402f2;

    public static int Creative_Workshop_Feedback_Copy_150 = 0x7f1402f3;

    public static int Creative_Workshop_Feedback_Fail_150 = 0x7f1402f4;

    public static int Creative_Workshop_Feedback_Fail_Text1_150 = 0x7f1402f5;

    public static int Creative_Workshop_Feedback_Fail_Text2_150 = 0x7f1402f6;

    public static int Creative_Workshop_Feedback_Success_150 = 0x7f1402f7;

    public static int Creative_Workshop_Feedback_Sure_150 = 0x7f1402f8;

    public static int Creative_Workshop_Feedback_Text1_150 = 0x7f1402f9;

    public static int Creative_Workshop_Feedback_Text2_150 = 0x7f1402fa;

    public static int Creative_Workshop_Feedback_Text3_150 = 0x7f1402fb;

    public static int Creative_Workshop_Feedback_Text4_150 = 0x7f1402fc;

    public static int Creative_Workshop_Feedback_Text5_150 = 0x7f1402fd;

    public static int Creative_Workshop_Feedback_Text6_150 = 0x7f1402fe;

    public static int Creative_Workshop_Feedback_Text7_150 = 0x7f1402ff;

    public static int Creative_Workshop_Feedback_Text8_150 = 0x7f140300;

    public static int Creative_Workshop_Feedback_Whether_150 = 0x7f140301;

    public static int Creative_Workshop_Feedback_Whether_Text1_150 = 0x7f140302;

    public static int Creative_Workshop_Feedback_cancel_150 = 0x7f140303;

    public static int Creative_Workshop_Import_Inspiration_150 = 0x7f140304;

    public static int Creative_Workshop_Import_Story_150 = 0x7f140305;

    public static int Creative_Workshop_Importing_150 = 0x7f140306;

    public static int Creative_Workshop_Inspiration_150 = 0x7f140307;

    public static int Creative_Workshop_Inspiration_Edit_150 = 0x7f140308;

    public static int Creative_Workshop_Inspiration_Next_150 = 0x7f140309;

    public static int Creative_Workshop_Inspiration_Rewrite_150 = 0x7f14030a;

    public static int Creative_Workshop_Inspiration_Rewrite_Text1_150 = 0x7f14030b;

    public static int Creative_Workshop_Inspiration_Rewrite_Text2_150 = 0x7f14030c;

    public static int Creative_Workshop_Inspiration_Text1_150 = 0x7f14030d;

    public static int Creative_Workshop_Inspiration_Text2_150 = 0x7f14030e;

    public static int Creative_Workshop_Inspiration_Text5_150 = 0x7f14030f;

    public static int Creative_Workshop_Inspiration_change_150 = 0x7f140310;

    public static int Creative_Workshop_Inspiration_confirm1_150 = 0x7f140311;

    public static int Creative_Workshop_Inspiration_confirm_150 = 0x7f140312;

    public static int Creative_Workshop_Memo_150 = 0x7f140313;

    public static int Creative_Workshop_Memo_Create_150 = 0x7f140314;

    public static int Creative_Workshop_Memo_Import_150 = 0x7f140315;

    public static int Creative_Workshop_Memo_Inspiration_150 = 0x7f140316;

    public static int Creative_Workshop_Memo_Inspiration_212 = 0x7f140317;

    public static int Creative_Workshop_Memo_Null_150 = 0x7f140318;

    public static int Creative_Workshop_Memo_Save_150 = 0x7f140319;

    public static int Creative_Workshop_Memo_Story_150 = 0x7f14031a;

    public static int Creative_Workshop_Memo_Story_212 = 0x7f14031b;

    public static int Creative_Workshop_Reenter_150 = 0x7f14031c;

    public static int Creative_Workshop_Reenter_Text1_150 = 0x7f14031d;

    public static int Creative_Workshop_Reenter_Text2_150 = 0x7f14031e;

    public static int Creative_Workshop_Story_150 = 0x7f14031f;

    public static int Creative_Workshop_Story_Edit_150 = 0x7f140320;

    public static int Creative_Workshop_Story_Retry_150 = 0x7f140321;

    public static int Creative_Workshop_Story_Rewrite_150 = 0x7f140322;

    public static int Creative_Workshop_Story_Save_150 = 0x7f140323;

    public static int Creative_Workshop_Story_Text1_150 = 0x7f140324;

    public static int Creative_Workshop_Story_Text1_210 = 0x7f140325;

    public static int Creative_Workshop_Story_Text2_150 = 0x7f140326;

    public static int Creative_Workshop_Story_Text3_150 = 0x7f140327;

    public static int Creative_Workshop_Story_Text_150 = 0x7f140328;

    public static int Creative_Workshop_Story_Title_150 = 0x7f140329;

    public static int Creative_Workshop_Story_set_150 = 0x7f14032a;

    public static int Creative_Workshop_Style_150 = 0x7f14032b;

    public static int Creative_Workshop_Style_Generate_Article_150 = 0x7f14032c;

    public static int Creative_Workshop_Style_MyOrder_150 = 0x7f14032d;

    public static int Creative_Workshop_Style_MyOrder_Text1_150 = 0x7f14032e;

    public static int Creative_Workshop_Style_Rewrite_presume_150 = 0x7f14032f;

    public static int Creative_Workshop_Style_Rewrite_presume_Text1_150 = 0x7f140330;

    public static int Creative_Workshop_Style_Rewrite_presume_Text2_150 = 0x7f140331;

    public static int Creative_Workshop_Style_Set_Edit_150 = 0x7f140332;

    public static int Creative_Workshop_Style_Story_Set_150 = 0x7f140333;

    public static int Creative_Workshop_Style_Story_presume1_150 = 0x7f140334;

    public static int Creative_Workshop_Style_Story_presume_150 = 0x7f140335;

    public static int Creative_Workshop_Style_Text1_150 = 0x7f140336;

    public static int Creative_Workshop_Style_Text2_150 = 0x7f140337;

    public static int Creative_Workshop_Style_Text3_150 = 0x7f140338;

    public static int Creative_Workshop_Style_Text4_150 = 0x7f140339;

    public static int Creative_Workshop_Text1_150 = 0x7f14033a;

    public static int Creative_Workshop_Thinking_Text1_150 = 0x7f14033b;

    public static int Creative_Workshop_delete_Text1_150 = 0x7f14033c;

    public static int Creative_Workshop_delete_Text2_151 = 0x7f14033d;

    public static int Creative_Workshop_delete_Text3_152 = 0x7f14033e;

    public static int Creative_Workshop_delete_Text4_153 = 0x7f14033f;

    public static int Creative_Workshop_delete_Text5_154 = 0x7f140340;

    public static int Degree_Intimacy_Unlock_149 = 0x7f140341;

    public static int Degree_Intimacy_Unlock_50_149 = 0x7f140342;

    public static int Degree_Intimacy_Unlock_80_149 = 0x7f140343;

    public static int Degree_Intimacy_Unlock_Soul_149 = 0x7f140344;

    public static int Degree_Intimacy_Unlock_Sure_149 = 0x7f140345;

    public static int Degree_Intimacy_Unlock_whether_149 = 0x7f140346;

    public static int Degree_Intimacy_Unlock_whether_Text1_149 = 0x7f140347;

    public static int Edit_Role = 0x7f140348;

    public static int Edit_Role_Private_toast = 0x7f140349;

    public static int Edit_Role_Text2_147 = 0x7f14034a;

    public static int Exchange_Code_Verify_147 = 0x7f14034b;

    public static int Experience_Finish_Continue_Tomorrow_145 = 0x7f14034c;

    public static int Experience_Finish_Open_145 = 0x7f14034d;

    public static int Expire_time = 0x7f14034e;

    public static int Fans_146 = 0x7f14034f;

    public static int Frequently_Questions = 0x7f140350;

    public static int Frequently_Questions_cancel_renew = 0x7f140351;

    public static int Frequently_Questions_cancel_renew_text2 = 0x7f140352;

    public static int Frequently_Questions_cancel_renew_text2_android = 0x7f140353;

    public static int GAIAlert_Action_Cancel = 0x7f140354;

    public static int GAIAlert_Action_done = 0x7f140355;

    public static int GAIAlert_Action_done_147 = 0x7f140356;

    public static int GAIAlert_Action_refresh = 0x7f140357;

    public static int GAIComment_BottomCommentView_title = 0x7f140358;

    public static int GAIComment_CommentBaseCellComponent_authBtn = 0x7f140359;

    public static int GAIComment_CommentBaseCellComponent_rep = 0x7f14035a;

    public static int GAIComment_CommentInputView_input = 0x7f14035b;

    public static int GAIComment_CommentInputView_sendBtn = 0x7f14035c;

    public static int GAIComment_CommentInputView_sendMsg = 0x7f14035d;

    public static int GAIComment_CommentRootView_alert = 0x7f14035e;

    public static int GAIComment_CommentRootView_alertDetailText = 0x7f14035f;

    public static int GAIComment_CommentRootView_alertText = 0x7f140360;

    public static int GAIComment_CommentRootView_cancel = 0x7f140361;

    public static int GAIComment_CommentRootView_cancel_145 = 0x7f140362;

    public static int GAIComment_CommentRootView_cancel_150 = 0x7f140363;

    public static int GAIComment_CommentRootView_commentCountLbl = 0x7f140364;

    public static int GAIComment_CommentRootView_commentNumLabel = 0x7f140365;

    public static int GAIComment_CommentTableCellFooter_fold = 0x7f140366;

    public static int GAIComment_CommentTableCellFooter_unfold = 0x7f140367;

    public static int GAIComment_CommentTableCellFooter_unfoldCount = 0x7f140368;

    public static int GAICommon_Network_Error = 0x7f140369;

    public static int GAICommon_Strings_buzNetError = 0x7f14036a;

    public static int GAICommon_Strings_netError = 0x7f14036b;

    public static int GAIEmptyView_GAIEmptyView_loadFail = 0x7f14036c;

    public static int GAIEmptyView_GAIEmptyView_loadFail_message = 0x7f14036d;

    public static int GAIEmptyView_GAIEmptyView_netError = 0x7f14036e;

    public static int GAIEmptyView_GAIEmptyView_netError_message = 0x7f14036f;

    public static int GAIEmptyView_GAIEmptyView_tryAgain = 0x7f140370;

    public static int GAIEmptyView_GAIEmptyView_tryAgain_145 = 0x7f140371;

    public static int GAIEmptyView_GAILoadingView_title = 0x7f140372;

    public static int GAIEmptyView_resultEmpty_detail = 0x7f140373;

    public static int GAIEmptyView_resultEmpty_title = 0x7f140374;

    public static int GAIHome_Base_follow = 0x7f140375;

    public static int GAIHome_Base_forYou = 0x7f140376;

    public static int GAIHome_Base_forYou_210 = 0x7f140377;

    public static int GAIHome_Base_share = 0x7f140378;

    public static int GAIHome_Base_share_147 = 0x7f140379;

    public static int GAIHome_Base_share_copy = 0x7f14037a;

    public static int GAIHome_Base_share_copy1 = 0x7f14037b;

    public static int GAIHome_FollowingImmersiveFeedVC_notLogin = 0x7f14037c;

    public static int GAIHome_FollowingImmersiveFeedVC_notLogin_btn = 0x7f14037d;

    public static int GAIHome_FollowingImmersiveFeedVC_notLogin_message = 0x7f14037e;

    public static int GAIHome_FollowingImmersiveFeedVC_opusListEmpty = 0x7f14037f;

    public static int GAIHome_FollowingImmersiveFeedVC_opusListEmpty_message = 0x7f140380;

    public static int GAIHome_HomePage_RoleList_tag = 0x7f140381;

    public static int GAIHome_HomePage_loginFailure = 0x7f140382;

    public static int GAIHome_HomePage_login_suc = 0x7f140383;

    public static int GAIHome_HomePage_parsingURL = 0x7f140384;

    public static int GAIHome_HomePage_picture_tag = 0x7f140385;

    public static int GAIInfra_Account_female = 0x7f140386;

    public static int GAIInfra_Account_male = 0x7f140387;

    public static int GAIInfra_Account_notDisplay = 0x7f140388;

    public static int GAIInfra_Account_unknown = 0x7f140389;

    public static int GAIInfra_GAIPermissions_cancel = 0x7f14038a;

    public static int GAIInfra_GAIPermissions_cancel_147 = 0x7f14038b;

    public static int GAIInfra_GAIPermissions_done = 0x7f14038c;

    public static int GAIInfra_GAIPermissions_message = 0x7f14038d;

    public static int GAIInfra_GAIPermissions_title = 0x7f14038e;

    public static int GAIInfra_GAISelectImagePreviewViewController_footer = 0x7f14038f;

    public static int GAIInfra_IntroductionView_authBtn = 0x7f140390;

    public static int GAIInfra_IntroductionView_titleLbl = 0x7f140391;

    public static int GAIInfra_MaxLengthTextField_textField = 0x7f140392;

    public static int GAIInfra_MaxLengthTextView_textView = 0x7f140393;

    public static int GAIInfra_RichTextLabel_isExpand = 0x7f140394;

    public static int GAIInfra_RichTextLabel_notIsExpand = 0x7f140395;

    public static int GAIInfra_String_hour = 0x7f140396;

    public static int GAIInfra_String_justNow = 0x7f140397;

    public static int GAIInfra_String_minute = 0x7f140398;

    public static int GAIInfra_UIScrollView_Refresh_noMore = 0x7f140399;

    public static int GAILogin_AuthEmailPage_email = 0x7f14039a;

    public static int GAILogin_AuthEmailPage_email_setError = 0x7f14039b;

    public static int GAILogin_AuthLoginAlert_sure = 0x7f14039c;

    public static int GAILogin_AuthLoginItem_button = 0x7f14039d;

    public static int GAILogin_AuthLoginPresenter_loginFail = 0x7f14039e;

    public static int GAILogin_AuthLoginView_appleLogin = 0x7f14039f;

    public static int GAILogin_AuthLoginView_emailLoginBtn = 0x7f1403a0;

    public static int GAILogin_AuthLoginView_gooleLoginBtn = 0x7f1403a1;

    public static int GAILogin_AuthLoginView_lineLogin = 0x7f1403a2;

    public static int GAILogin_AuthPresenter_loginFail = 0x7f1403a3;

    public static int GAILogin_AuthPresenter_loginFail_message = 0x7f1403a4;

    public static int GAILogin_AuthPresenter_loginSuc = 0x7f1403a5;

    public static int GAILogin_BirthdayPage_RightBarButton = 0x7f1403a6;

    public static int GAILogin_BirthdayPage_nextButton = 0x7f1403a7;

    public static int GAILogin_BirthdayPage_subTitleString = 0x7f1403a8;

    public static int GAILogin_BirthdayPage_titleString = 0x7f1403a9;

    public static int GAILogin_CreatePasswordPage_checkLengthLabel = 0x7f1403aa;

    public static int GAILogin_CreatePasswordPage_checkValidLabel = 0x7f1403ab;

    public static int GAILogin_CreatePasswordPage_createPassword = 0x7f1403ac;

    public static int GAILogin_CreatePasswordPage_password = 0x7f1403ad;

    public static int GAILogin_CreatePasswordPage_passwordExplain = 0x7f1403ae;

    public static int GAILogin_CreateUsernamePage_HUDText = 0x7f1403af;

    public static int GAILogin_CreateUsernamePage_duplicateCopyLabel = 0x7f1403b0;

    public static int GAILogin_CreateUsernamePage_signUpButton = 0x7f1403b1;

    public static int GAILogin_CreateUsernamePage_subTitleString = 0x7f1403b2;

    public static int GAILogin_CreateUsernamePage_updateFail = 0x7f1403b3;

    public static int GAILogin_CreateUsernamePage_updateSuc = 0x7f1403b4;

    public static int GAILogin_CreateUsernamePage_usernameLabel = 0x7f1403b5;

    public static int GAILogin_EmailSignInView_password = 0x7f1403b6;

    public static int GAILogin_GAIAuthUtils_confirmLogin = 0x7f1403b7;

    public static int GAILogin_GAIAuthUtils_inputEmail = 0x7f1403b8;

    public static int GAILogin_GAIAuthUtils_notLoginAuth = 0x7f1403b9;

    public static int GAILogin_GAIAuthUtils_passwordLogin = 0x7f1403ba;

    public static int GAILogin_GAIAuthUtils_privicyTerms = 0x7f1403bb;

    public static int GAILogin_GAIAuthUtils_privicyTerms_148 = 0x7f1403bc;

    public static int GAILogin_GAIAuthUtils_terms = 0x7f1403bd;

    public static int GAILogin_GAIAuthUtils_termsOfService = 0x7f1403be;

    public static int GAILogin_GAIAuthUtils_terms_148 = 0x7f1403bf;

    public static int GAILogin_GAIAuthUtils_userTerms = 0x7f1403c0;

    public static int GAILogin_GAIAuthUtils_userTerms_148 = 0x7f1403c1;

    public static int GAILogin_Phone_number = 0x7f1403c2;

    public static int GAILogin_Phone_number_Infor = 0x7f1403c3;

    public static int GAILogin_Phone_number_button = 0x7f1403c4;

    public static int GAILogin_Phone_number_copy = 0x7f1403c5;

    public static int GAILogin_Phone_number_note2 = 0x7f1403c6;

    public static int GAILogin_Phone_number_title = 0x7f1403c7;

    public static int GAILogin_Phone_number_verify_copy1 = 0x7f1403c8;

    public static int GAILogin_Phone_number_verify_copy3 = 0x7f1403c9;

    public static int GAILogin_Phone_number_verify_copy4 = 0x7f1403ca;

    public static int GAILogin_Phone_number_verify_copy5 = 0x7f1403cb;

    public static int GAILogin_Phone_number_verify_copy6 = 0x7f1403cc;

    public static int GAILogin_Phone_number_verify_copy7 = 0x7f1403cd;

    public static int GAILogin_Phone_number_verify_copy8 = 0x7f1403ce;

    public static int GAILogin_Phone_number_verify_note1 = 0x7f1403cf;

    public static int GAILogin_Phone_number_verify_note2 = 0x7f1403d0;

    public static int GAILogin_Phone_number_verify_note3 = 0x7f1403d1;

    public static int GAILogin_Phone_number_verify_note4 = 0x7f1403d2;

    public static int GAILogin_Phone_number_verify_note7 = 0x7f1403d3;

    public static int GAILogin_Phone_number_verify_title = 0x7f1403d4;

    public static int GAILogin_SignInContainerView_email = 0x7f1403d5;

    public static int GAILogin_SignInPage_clickLogin = 0x7f1403d6;

    public static int GAILogin_SignInPage_code = 0x7f1403d7;

    public static int GAILogin_SignInPage_email = 0x7f1403d8;

    public static int GAILogin_SignInPage_forgot = 0x7f1403d9;

    public static int GAILogin_SignInPage_login = 0x7f1403da;

    public static int GAILogin_SignInPage_password = 0x7f1403db;

    public static int GAILogin_ValidateAuthCodePage_authTF = 0x7f1403dc;

    public static int GAILogin_ValidateAuthCodePage_authTF_error = 0x7f1403dd;

    public static int GAILogin_ValidateAuthCodePage_btnTitle = 0x7f1403de;

    public static int GAILogin_ValidateAuthCodePage_progressHUDText = 0x7f1403df;

    public static int GAILogin_ValidateAuthCodePage_registerSuccess = 0x7f1403e0;

    public static int GAILogin_ValidateAuthCodePage_setError = 0x7f1403e1;

    public static int GAILogin_ValidateAuthCodePage_setSuc = 0x7f1403e2;

    public static int GAILogin_ValidateAuthCodePage_subTitleLabel = 0x7f1403e3;

    public static int GAILogin_ValidateAuthCodePage_titleLabel = 0x7f1403e4;

    public static int GAIMessage_Common_DataError = 0x7f1403e5;

    public static int GAIMessage_GAIMessageCommentListPage_Mention = 0x7f1403e6;

    public static int GAIMessage_GAIMessageCommentListPage_allMessage = 0x7f1403e7;

    public static int GAIMessage_GAIMessageCommentListPage_receivedComments = 0x7f1403e8;

    public static int GAIMessage_GAIMessageCommentListPage_sendComments = 0x7f1403e9;

    public static int GAIMessage_GAIMessageCommentListPresenter_title = 0x7f1403ea;

    public static int GAIMessage_GAIMessageEachListPage_userInfoEmpty = 0x7f1403eb;

    public static int GAIMessage_GAIMessageFollowListPresenter_title = 0x7f1403ec;

    public static int GAIMessage_GAIMessageLikeListPresenter_title = 0x7f1403ed;

    public static int GAIMessage_GAIMessagePage_message = 0x7f1403ee;

    public static int GAIMessage_GAIMessagePresenter_NoSystemMessage = 0x7f1403ef;

    public static int GAIMessage_GAIMessagePresenter_SystemMessage = 0x7f1403f0;

    public static int GAIMessage_GAIMessagePresenter_ViewDetails = 0x7f1403f1;

    public static int GAIMessage_GAIMessagePresenter_ViewDetails_147 = 0x7f1403f2;

    public static int GAIMessage_GAIMessagePresenter_comment = 0x7f1403f3;

    public static int GAIMessage_GAIMessagePresenter_commentAndAtSubtitle = 0x7f1403f4;

    public static int GAIMessage_GAIMessagePresenter_followSubtitle = 0x7f1403f5;

    public static int GAIMessage_GAIMessagePresenter_itemSubtitle = 0x7f1403f6;

    public static int GAIMessage_GAIMessagePresenter_like = 0x7f1403f7;

    public static int GAIMessage_GAIMessagePresenter_likeSubtitle = 0x7f1403f8;

    public static int GAIMessage_GAIMessagePresenter_newAttention = 0x7f1403f9;

    public static int GAIMessage_MessageFollowListCell_follow = 0x7f1403fa;

    public static int GAIMessage_MessageFollowListCell_send = 0x7f1403fb;

    public static int GAIMessage_MessageInteractListCell_alreadyLike = 0x7f1403fc;

    public static int GAIMessage_MessageInteractListCell_like = 0x7f1403fd;

    public static int GAINoAdventureYet = 0x7f1403fe;

    public static int GAINoAlbumPicturesAvailable = 0x7f1403ff;

    public static int GAIOpusFlow_GuestOpusFlowVC_title = 0x7F140400;

    public static int GAIOpusFlow_NewOpusFlowVC_noMore = 0x7F140401;

    public static int GAIOpusFlow_OpueView_2xFastForward = 0x7F140402;

    public static int GAIOpusFlow_OpueView_skimming = 0x7F140403;

    public static int GAIOpusFlow_OpusFlowVC_noMore = 0x7F140404;

    public static int GAIOpusFlow_OpusVO_PlayCount = 0x7F140405;

    public static int GAIOpusFlow_RankingTopBar_create = 0x7F140406;

    public static int GAIOpusFlow_RankingTopBar_hot = 0x7F140407;

    public static int GAIPayment_Anomaly = 0x7F140408;

    public static int GAIPayment_AnomalyCommon = 0x7F140409;

    public static int GAIPayment_Cancelled = 0x7F14040A;

    public static int GAIPayment_Forbid = 0x7F14040B;

    public static int GAIPayment_IDAcquisitionException = 0x7F14040C;

    public static int GAIPayment_OrderCreationFailed = 0x7F14040D;

    public static int GAIPayment_RepeatPurchaseGoods = 0x7F14040E;

    public static int GAIPayment_UpdateMemberBenefits = 0x7F14040F;

    public static int GAIPhotoLibraryPermission_alert_cancel = 0x7F140410;

    public static int GAIPhotoLibraryPermission_alert_message = 0x7F140411;

    public static int GAIPhotoLibraryPermission_alert_sure = 0x7F140412;

    public static int GAIPhotoLibraryPermission_alert_title = 0x7F140413;

    public static int GAISearch_ComprehensiveVC_detailText = 0x7F140414;

    public static int GAISearch_ComprehensiveVC_networkError = 0x7F140415;

    public static int GAISearch_ComprehensiveVC_refresh = 0x7F140416;

    public static int GAISearch_ComprehensiveVC_searchEmpty = 0x7F140417;

    public static int GAISearch_GuessedCell_title = 0x7F140418;

    public static int GAISearch_HistoryCell_operatenNormal = 0x7F140419;

    public static int GAISearch_HistoryCell_operatenSelected = 0x7F14041A;

    public static int GAISearch_History_Clean = 0x7F14041B;

    public static int GAISearch_History_Clean_cancel = 0x7F14041C;

    public static int GAISearch_History_Clean_ok = 0x7F14041D;

    public static int GAISearch_OpusCardCell_top = 0x7F14041E;

    public static int GAISearch_RankingCell_complete = 0x7F14041F;

    public static int GAISearch_RankingCell_more = 0x7F140420;

    public static int GAISearch_RankingCell_more_147 = 0x7F140421;

    public static int GAISearch_RankingResultHeader_joinNow = 0x7F140422;

    public static int GAISearch_RankingResultHeader_more = 0x7F140423;

    public static int GAISearch_RankingResultVC_create = 0x7F140424;

    public static int GAISearch_RankingResultVC_hot = 0x7F140425;

    public static int GAISearch_RankingSubLSC_create = 0x7F140426;

    public static int GAISearch_RankingSubLSC_hot = 0x7F140427;

    public static int GAISearch_SearchBar_placeholder = 0x7F140428;

    public static int GAISearch_SearchBar_search = 0x7F140429;

    public static int GAISearch_SearchResultSubpage_comprehensive = 0x7F14042A;

    public static int GAISearch_SearchResultSubpage_picture = 0x7F14042B;

    public static int GAISearch_SearchResultSubpage_picture_210 = 0x7F14042C;

    public static int GAISearch_SearchResultSubpage_topic = 0x7F14042D;

    public static int GAISearch_SearchResultSubpage_user = 0x7F14042E;

    public static int GAISearch_SearchResultSubpage_video = 0x7F14042F;

    public static int GAISearch_SearchResultSubpage_video_210 = 0x7F140430;

    public static int GAISearch_SearchResultSubpage_video_toast_210 = 0x7F140431;

    public static int GAISearch_TopicPagingPage_iN2XHot = 0x7F140432;

    public static int GAISearch_TopicResultCell_joinNow = 0x7F140433;

    public static int GAISearch_TopicResultCell_numTitle = 0x7F140434;

    public static int GAISearch_UserResultCell_fans = 0x7F140435;

    public static int GAISearch_UserResultTitleCell_alreadyFollow = 0x7F140436;

    public static int GAISearch_UserResultTitleCell_follow = 0x7F140437;

    public static int GAISearch_UserResultTitleCell_title = 0x7F140438;

    public static int GAIShare_SharePageManager_feedSuc = 0x7F140439;

    public static int GAIShare_SharePageManager_item1 = 0x7F14043A;

    public static int GAIShare_SharePageManager_item1_147 = 0x7F14043B;

    public static int GAIShare_SharePageManager_item2 = 0x7F14043C;

    public static int GAIShare_SharePageManager_item2_147 = 0x7F14043D;

    public static int GAIShare_SharePageManager_item3 = 0x7F14043E;

    public static int GAIShare_SharePageManager_item3_short = 0x7F14043F;

    public static int GAIShare_SharePageManager_item4 = 0x7F140440;

    public static int GAIShare_SharePageManager_item5 = 0x7F140441;

    public static int GAIShare_SharePageManager_item6 = 0x7F140442;

    public static int GAIShare_SharePageManager_item6_148 = 0x7F140443;

    public static int GAIShare_SharePage_Operate_Failed = 0x7F140444;

    public static int GAIShare_SharePage_copiedString = 0x7F140445;

    public static int GAIShare_SharePage_item1 = 0x7F140446;

    public static int GAIShare_SharePage_reward = 0x7F140447;

    public static int GAIShare_SharePage_text1 = 0x7F140448;

    public static int GAIShare_SharePage_text2 = 0x7F140449;

    public static int GAIShare_SharedPage_getIDFail = 0x7F14044A;

    public static int GAIShare_SharedPage_getInfoFail = 0x7F14044B;

    public static int GAIShare_SharedPage_shareInfo_saveFail = 0x7F14044C;

    public static int GAIShare_SharedPage_shareInfo_saveSuc = 0x7F14044D;

    public static int GAIStayTuned = 0x7F14044E;

    public static int GAITopic_TopicDetailCell_like = 0x7F14044F;

    public static int GAITopic_TopicDetailCell_top = 0x7F140450;

    public static int GAITopic_TopicDetailHeader_bottomTitle = 0x7F140451;

    public static int GAITopic_TopicDetailHeader_btn = 0x7F140452;

    public static int GAITopic_TopicDetailHeader_creation = 0x7F140453;

    public static int GAITopic_TopicDetailHeader_numTitle = 0x7F140454;

    public static int GAITopic_TopicDetailHeader_top = 0x7F140455;

    public static int GAITopic_TopicDetailiPagingPage_hot = 0x7F140456;

    public static int GAITopic_TopicDetailiPagingPage_new = 0x7F140457;

    public static int GAITopic_TopicDetailiPagingPage_rightbtn = 0x7F140458;

    public static int GAITopic_TopicListCell_numTitle = 0x7F140459;

    public static int GAITopic_TopicListCell_rightbtn = 0x7F14045A;

    public static int GAITopic_TopicListFooter_lookDetail = 0x7F14045B;

    public static int GAITopic_TopicPagingPage_create = 0x7F14045C;

    public static int GAITopic_TopicPagingPage_hot = 0x7F14045D;

    public static int GAITopic_TopicPagingPage_iN2XHot = 0x7F14045E;

    public static int GAIUserCenter_AboutPage_title = 0x7F14045F;

    public static int GAIUserCenter_AllCreation = 0x7F140460;

    public static int GAIUserCenter_ConfirmUnfollow = 0x7F140461;

    public static int GAIUserCenter_EditPersonalInfoPage_HUDText = 0x7F140462;

    public static int GAIUserCenter_EditPersonalInfoPage_nameDescribeLabel = 0x7F140463;

    public static int GAIUserCenter_EditPersonalInfoPage_nameText = 0x7F140464;

    public static int GAIUserCenter_EditPersonalInfoPage_nameTitle = 0x7F140465;

    public static int GAIUserCenter_EditPersonalInfoPage_personalProfileText = 0x7F140466;

    public static int GAIUserCenter_EditPersonalInfoPage_personalProfileTitle = 0x7F140467;

    public static int GAIUserCenter_EditPersonalInfoPage_placeholder = 0x7F140468;

    public static int GAIUserCenter_EditPersonalInfoPage_setupRightBarButtonItem = 0x7F140469;

    public static int GAIUserCenter_EditPersonalInfoPage_textField = 0x7F14046A;

    public static int GAIUserCenter_EditPersonalInfoPage_textFieldplaceholder = 0x7F14046B;

    public static int GAIUserCenter_EditProfilePage_birthday = 0x7F14046C;

    public static int GAIUserCenter_EditProfilePage_birthday_exp = 0x7F14046D;

    public static int GAIUserCenter_EditProfilePage_cancel = 0x7F14046E;

    public static int GAIUserCenter_EditProfilePage_female = 0x7F14046F;

    public static int GAIUserCenter_EditProfilePage_male = 0x7F140470;

    public static int GAIUserCenter_EditProfilePage_nickname = 0x7F140471;

    public static int GAIUserCenter_EditProfilePage_nickname_exp = 0x7F140472;

    public static int GAIUserCenter_EditProfilePage_notShow = 0x7F140473;

    public static int GAIUserCenter_EditProfilePage_sexToString = 0x7F140474;

    public static int GAIUserCenter_EditProfilePage_sexToString_exp = 0x7F140475;

    public static int GAIUserCenter_EditProfilePage_signature = 0x7F140476;

    public static int GAIUserCenter_EditProfilePage_signature_exp = 0x7F140477;

    public static int GAIUserCenter_EditProfilePage_title = 0x7F140478;

    public static int GAIUserCenter_EditProfilePage_updateFail = 0x7F140479;

    public static int GAIUserCenter_FansCell_FollowRole = 0x7F14047A;

    public static int GAIUserCenter_FansCell_Follower = 0x7F14047B;

    public static int GAIUserCenter_FansCell_Follower_FollowBack = 0x7F14047C;

    public static int GAIUserCenter_FansCell_actionBtn = 0x7F14047D;

    public static int GAIUserCenter_FansCell_fans_mutualAttention = 0x7F14047E;

    public static int GAIUserCenter_FansCell_fans_subtitle = 0x7F14047F;

    public static int GAIUserCenter_FansVC_emptyMessage = 0x7F140480;

    public static int GAIUserCenter_FansVC_emptyTitle = 0x7F140481;

    public static int GAIUserCenter_FansVC_search = 0x7F140482;

    public static int GAIUserCenter_FollowCell_actionBtn = 0x7F140483;

    public static int GAIUserCenter_FollowCell_fans_mutualAttention = 0x7F140484;

    public static int GAIUserCenter_FollowCell_follow = 0x7F140485;

    public static int GAIUserCenter_FollowRole_emptyMessage = 0x7F140486;

    public static int GAIUserCenter_FollowRole_emptyTitle = 0x7F140487;

    public static int GAIUserCenter_FollowVC_emptyMessage = 0x7F140488;

    public static int GAIUserCenter_FollowVC_emptyTitle = 0x7F140489;

    public static int GAIUserCenter_FollowVC_search = 0x7F14048A;

    public static int GAIUserCenter_FriendCell_actionBtn = 0x7F14048B;

    public static int GAIUserCenter_FriendVC_emptyMessage = 0x7F14048C;

    public static int GAIUserCenter_FriendVC_emptyTitle = 0x7F14048D;

    public static int GAIUserCenter_FriendVC_search = 0x7F14048E;

    public static int GAIUserCenter_GetLikesTips = 0x7F14048F;

    public static int GAIUserCenter_GuestUserInfoPage_copyFail = 0x7F140490;

    public static int GAIUserCenter_GuestUserInfoPage_copySuc = 0x7F140491;

    public static int GAIUserCenter_GuestUserInfoPage_refresh = 0x7F140492;

    public static int GAIUserCenter_LikeListVC_none = 0x7F140493;

    public static int GAIUserCenter_LikeListVC_noneGuestState = 0x7F140494;

    public static int GAIUserCenter_LikeListVC_refresh = 0x7F140495;

    public static int GAIUserCenter_LikeListVC_showEmptyView = 0x7F140496;

    public static int GAIUserCenter_LikeListVC_showEmptyViewGuestState = 0x7F140497;

    public static int GAIUserCenter_MainUserInfoPage_refresh = 0x7F140498;

    public static int GAIUserCenter_MyCreation = 0x7F140499;

    public static int GAIUserCenter_NotPublicRole = 0x7F14049A;

    public static int GAIUserCenter_PermissionsView_ScanContent = 0x7F14049B;

    public static int GAIUserCenter_PermissionsView_ScanOn = 0x7F14049C;

    public static int GAIUserCenter_PermissionsView_ScanTitle = 0x7F14049D;

    public static int GAIUserCenter_PublicRole = 0x7F14049E;

    public static int GAIUserCenter_PurchaseRecord = 0x7F14049F;

    public static int GAIUserCenter_PurchaseRecord_Cancel_149 = 0x7F1404A0;

    public static int GAIUserCenter_PurchaseRecord_Contact_Service_149 = 0x7F1404A1;

    public static int GAIUserCenter_PurchaseRecord_CreationTime = 0x7F1404A2;

    public static int GAIUserCenter_PurchaseRecord_JCT = 0x7F1404A3;

    public static int GAIUserCenter_PurchaseRecord_NoRecord = 0x7F1404A4;

    public static int GAIUserCenter_PurchaseRecord_OrderChannel = 0x7F1404A5;

    public static int GAIUserCenter_PurchaseRecord_OrderStatusCompleted = 0x7F1404A6;

    public static int GAIUserCenter_PurchaseRecord_OrderStatusRefunded = 0x7F1404A7;

    public static int GAIUserCenter_PurchaseRecord_PaymentAmount = 0x7F1404A8;

    public static int GAIUserCenter_PurchaseRecord_RefundAmount = 0x7F1404A9;

    public static int GAIUserCenter_PurchaseRecord_RefundedID = 0x7F1404AA;

    public static int GAIUserCenter_PurchaseRecord_RefundedTime = 0x7F1404AB;

    public static int GAIUserCenter_PurchaseRecord_Refunded_145 = 0x7F1404AC;

    public static int GAIUserCenter_PurchaseRecord_Subscription_InVerification_145 = 0x7F1404AD;

    public static int GAIUserCenter_PurchaseRecord_Subscription_renewed_success_145 = 0x7F1404AE;

    public static int GAIUserCenter_PurchaseRecord_TradeDescription = 0x7F1404AF;

    public static int GAIUserCenter_PurchaseRecord_TradeName = 0x7F1404B0;

    public static int GAIUserCenter_PurchaseRecord_TransactionID = 0x7F1404B1;

    public static int GAIUserCenter_PurchaseRecord_TransactionTime = 0x7F1404B2;

    public static int GAIUserCenter_QrCodeScan_EmptyMessage = 0x7F1404B3;

    public static int GAIUserCenter_SetupPage_cancel = 0x7F1404B4;

    public static int GAIUserCenter_SubscriptionRelatedPage_fans_title = 0x7F1404B5;

    public static int GAIUserCenter_SubscriptionRelatedPage_follow_title = 0x7F1404B6;

    public static int GAIUserCenter_SubscriptionRelatedPage_friend_title = 0x7F1404B7;

    public static int GAIUserCenter_UnableViewTravelerDate = 0x7F1404B8;

    public static int GAIUserCenter_UnfollowRoleTip = 0x7F1404B9;

    public static int GAIUserCenter_UnfollowTip = 0x7F1404BA;

    public static int GAIUserCenter_UserCenterPresenter_updateSuc = 0x7F1404BB;

    public static int GAIUserCenter_UserCenterPresenter_updating = 0x7F1404BC;

    public static int GAIUserCenter_UserDatePickerPage_cancel = 0x7F1404BD;

    public static int GAIUserCenter_UserDatePickerPage_sure = 0x7F1404BE;

    public static int GAIUserCenter_UserDefaultsPage_Discord = 0x7F1404BF;

    public static int GAIUserCenter_UserDefaultsPage_Discord_145 = 0x7F1404C0;

    public static int GAIUserCenter_UserDefaultsPage_about = 0x7F1404C1;

    public static int GAIUserCenter_UserDefaultsPage_become_user = 0x7F1404C2;

    public static int GAIUserCenter_UserDefaultsPage_cancel = 0x7F1404C3;

    public static int GAIUserCenter_UserDefaultsPage_cleanUpCompleted = 0x7F1404C4;

    public static int GAIUserCenter_UserDefaultsPage_clearCache = 0x7F1404C5;

    public static int GAIUserCenter_UserDefaultsPage_clearing = 0x7F1404C6;

    public static int GAIUserCenter_UserDefaultsPage_copy = 0x7F1404C7;

    public static int GAIUserCenter_UserDefaultsPage_copySuccess = 0x7F1404C8;

    public static int GAIUserCenter_UserDefaultsPage_customer_service = 0x7F1404C9;

    public static int GAIUserCenter_UserDefaultsPage_delete_account = 0x7F1404CA;

    public static int GAIUserCenter_UserDefaultsPage_exit = 0x7F1404CB;

    public static int GAIUserCenter_UserDefaultsPage_exitAlertCancel = 0x7F1404CC;

    public static int GAIUserCenter_UserDefaultsPage_exitAlertMessage = 0x7F1404CD;

    public static int GAIUserCenter_UserDefaultsPage_exitAlertOK = 0x7F1404CE;

    public static int GAIUserCenter_UserDefaultsPage_exitAlertSure = 0x7F1404CF;

    public static int GAIUserCenter_UserDefaultsPage_feedback = 0x7F1404D0;

    public static int GAIUserCenter_UserDefaultsPage_language = 0x7F1404D1;

    public static int GAIUserCenter_UserDefaultsPage_logout = 0x7F1404D2;

    public static int GAIUserCenter_UserDefaultsPage_officialMailbox = 0x7F1404D3;

    public static int GAIUserCenter_UserDefaultsPage_officialWebsite = 0x7F1404D4;

    public static int GAIUserCenter_UserDefaultsPage_privacyAgreement = 0x7F1404D5;

    public static int GAIUserCenter_UserDefaultsPage_userAgreement = 0x7F1404D6;

    public static int GAIUserCenter_UserDefaultsPage_wallet = 0x7F1404D7;

    public static int GAIUserCenter_UserInfoHeader_addFriend = 0x7F1404D8;

    public static int GAIUserCenter_UserInfoHeader_chat = 0x7F1404D9;

    public static int GAIUserCenter_UserInfoHeader_edit = 0x7F1404DA;

    public static int GAIUserCenter_UserInfoHeader_fans = 0x7F1404DB;

    public static int GAIUserCenter_UserInfoHeader_fans_150 = 0x7F1404DC;

    public static int GAIUserCenter_UserInfoHeader_follow = 0x7F1404DD;

    public static int GAIUserCenter_UserInfoHeader_followBtn = 0x7F1404DE;

    public static int GAIUserCenter_UserInfoHeader_friend = 0x7F1404DF;

    public static int GAIUserCenter_UserInfoHeader_like = 0x7F1404E0;

    public static int GAIUserCenter_UserInfoSoF_follow = 0x7F1404E1;

    public static int GAIUserCenter_language_chinese = 0x7F1404E2;

    public static int GAIUserCenter_language_english = 0x7F1404E3;

    public static int GAIUserCenter_language_japanese = 0x7F1404E4;

    public static int GAIVirtualRoleChat_ChatInput_sendTo = 0x7F1404E5;

    public static int GAIVirtualRoleChat_ChatInput_textLimit = 0x7F1404E6;

    public static int GAIVirtualRoleChat_ChatInput_waitTips = 0x7F1404E7;

    public static int GAIVirtualRoleChat_ChatPage_AllPictures = 0x7F1404E8;

    public static int GAIVirtualRoleChat_ChatPage_AllRole = 0x7F1404E9;

    public static int GAIVirtualRoleChat_ChatPage_IntimacyValue = 0x7F1404EA;

    public static int GAIVirtualRoleChat_ChatPage_IntimacyValueEscalation = 0x7F1404EB;

    public static int GAIVirtualRoleChat_ChatPage_IntimacyValueEscalationTip = 0x7F1404EC;

    public static int GAIVirtualRoleChat_ChatPage_IntoRole = 0x7F1404ED;

    public static int GAIVirtualRoleChat_ChatPage_IntoRoleExplain = 0x7F1404EE;

    public static int GAIVirtualRoleChat_ChatPage_MENU_MYINFO = 0x7F1404EF;

    public static int GAIVirtualRoleChat_ChatPage_MoreIntimacyLevels = 0x7F1404F0;

    public static int GAIVirtualRoleChat_ChatPage_RESET = 0x7F1404F1;

    public static int GAIVirtualRoleChat_ChatPage_ViewAll = 0x7F1404F2;

    public static int GAIVirtualRoleChat_ChatPage_Word = 0x7F1404F3;

    public static int GAIVirtualRoleChat_ChatPage_editSuccess = 0x7F1404F4;

    public static int GAIVirtualRoleChat_ChatPage_editText = 0x7F1404F5;

    public static int GAIVirtualRoleChat_ChatPage_goSet = 0x7F1404F6;

    public static int GAIVirtualRoleChat_ChatPage_resetBtn = 0x7F1404F7;

    public static int GAIVirtualRoleChat_ChatPage_resetCancel = 0x7F1404F8;

    public static int GAIVirtualRoleChat_ChatPage_resetIps = 0x7F1404F9;

    public static int GAIVirtualRoleChat_ChatPage_systemTips = 0x7F1404FA;

    public static int GAIVirtualRoleChat_ChatSessionCell_popDelete = 0x7F1404FB;

    public static int GAIVirtualRoleChat_ChatSessionListPage_deleteAlertMsg = 0x7F1404FC;

    public static int GAIVirtualRoleChat_EditUserPage_dialogNoSave = 0x7F1404FD;

    public static int GAIVirtualRoleChat_EditUserPage_dialogSave = 0x7F1404FE;

    public static int GAIVirtualRoleChat_EditUserPage_dialogSave_147 = 0x7F1404FF;

    public static int GAIVirtualRoleChat_EditUserPage_dialogTitle = 0x7F140500;

    public static int GAIVirtualRoleChat_EditUserPage_editSave = 0x7F140501;

    public static int GAIVirtualRoleChat_EditUserPage_editTips = 0x7F140502;

    public static int GAIVirtualRoleChat_EditUserPage_introPlaceholder = 0x7F140503;

    public static int GAIVirtualRoleChat_EditUserPage_introTitle = 0x7F140504;

    public static int GAIVirtualRoleChat_EditUserPage_myName = 0x7F140505;

    public static int GAIVirtualRoleChat_EditUserPage_namePlaceholder = 0x7F140506;

    public static int GAIVirtualRoleChat_EditUserPage_title = 0x7F140507;

    public static int GAIVirtualRoleChat_HomeNpcCell_Fans = 0x7F140508;

    public static int GAIVirtualRoleChat_ImageSetting_CharacterImageChangeButton_271 = 0x7F140509;

    public static int GAIVirtualRoleChat_ImageSetting_CharacterImageChangePrice_271 = 0x7F14050A;

    public static int GAIVirtualRoleChat_ImageSetting_CharacterImageChangeTip_271 = 0x7F14050B;

    public static int GAIVirtualRoleChat_ImageSetting_CharacterImageChangeTitle_271 = 0x7F14050C;

    public static int GAIVirtualRoleChat_ImageSetting_CharacterImageTip_271 = 0x7F14050D;

    public static int m_communityRule_infringement_tips5=0x7f140d77;

    public static int m_communityRule_infringement_tips6=0x7f140d78;

    public static int m_communityRule_infringement_title=0x7f140d79;

    public static int m_communityRule_platformOverview_tips1=0x7f140d7a;

    public static int m_communityRule_platformOverview_tips2=0x7f140d7b;

    public static int m_communityRule_platformOverview_tips3=0x7f140d7c;

    public static int m_communityRule_platformOverview_tips4=0x7f140d7d;

    public static int m_communityRule_platformOverview_title=0x7f140d7e;

    public static int m_communityRule_title=0x7f140d7f;

    public static int m_constribute_active_begin=0x7f140d80;

    public static int m_constribute_active_content_1=0x7f140d81;

    public static int m_constribute_active_content_1_desc=0x7f140d82;

    public static int m_constribute_active_content_1_desc2=0x7f140d83;

    public static int m_constribute_active_content_2=0x7f140d84;

    public static int m_constribute_active_content_3=0x7f140d85;

    public static int m_constribute_active_content_4=0x7f140d86;

    public static int m_constribute_active_finish=0x7f140d87;

    public static int m_constribute_active_step=0x7f140d88;

    public static int m_constribute_active_unBeigin=0x7f140d89;

    public static int m_constribute_activity_1_desc1=0x7f140d8a;

    public static int m_constribute_activity_1_desc2=0x7f140d8b;

    public static int m_constribute_activity_1_desc3=0x7f140d8c;

    public static int m_constribute_activity_2_desc1=0x7f140d8d;

    public static int m_constribute_activity_2_desc2=0x7f140d8e;

    public static int m_constribute_activity_2_desc3=0x7f140d8f;

    public static int m_constribute_activity_3_desc1=0x7f140d90;

    public static int m_constribute_activity_3_desc2=0x7f140d91;

    public static int m_constribute_activity_3_desc3=0x7f140d92;

    public static int m_constribute_android_tip=0x7f140d93;

    public static int m_constribute_bottom_join_btn=0x7f140d94;

    public static int m_constribute_bottom_join_price=0x7f140d95;

    public static int m_constribute_bottom_join_role=0x7f140d96;

    public static int m_constribute_detail_button=0x7f140d97;

    public static int m_constribute_fail_pop_confirm=0x7f140d98;

    public static int m_constribute_fail_pop_desc=0x7f140d99;

    public static int m_constribute_hot_table_tr_1=0x7f140d9a;

    public static int m_constribute_hot_table_tr_2=0x7f140d9b;

    public static int m_constribute_hot_table_tr_3=0x7f140d9c;

    public static int m_constribute_hot_table_tr_4=0x7f140d9d;

    public static int m_constribute_join=0x7f140d9e;

    public static int m_constribute_lastWeek_hot=0x7f140d9f;

    public static int m_constribute_matter_title=0x7f140da0;

    public static int m_constribute_pick=0x7f140da1;

    public static int m_constribute_pick_bottom_all=0x7f140da2;

    public static int m_constribute_pick_label_1=0x7f140da3;

    public static int m_constribute_pick_label_2=0x7f140da4;

    public static int m_constribute_pick_label_3=0x7f140da5;

    public static int m_constribute_pick_pop_content_1=0x7f140da6;

    public static int m_constribute_pick_pop_content_2=0x7f140da7;

    public static int m_constribute_pick_pop_title=0x7f140da8;

    public static int m_constribute_pop_activity_1=0x7f140da9;

    public static int m_constribute_pop_activity_2=0x7f140daa;

    public static int m_constribute_pop_activity_3=0x7f140dab;

    public static int m_constribute_pop_create_role=0x7f140dac;

    public static int m_constribute_pop_create_submit=0x7f140dad;

    public static int m_constribute_pop_select_cancel=0x7f140dae;

    public static int m_constribute_pop_select_confirm=0x7f140daf;

    public static int m_constribute_pop_select_desc=0x7f140db0;

    public static int m_constribute_pop_select_nopass=0x7f140db1;

    public static int m_constribute_pop_select_pass=0x7f140db2;

    public static int m_constribute_pop_select_role=0x7f140db3;

    public static int m_constribute_pop_select_submit=0x7f140db4;

    public static int m_constribute_pop_select_title=0x7f140db5;

    public static int m_constribute_procedure=0x7f140db6;

    public static int m_constribute_procedure_pop_content_1=0x7f140db7;

    public static int m_constribute_procedure_pop_content_2=0x7f140db8;

    public static int m_constribute_procedure_pop_content_3=0x7f140db9;

    public static int m_constribute_procedure_pop_content_4=0x7f140dba;

    public static int m_constribute_procedure_pop_content_5=0x7f140dbb;

    public static int m_constribute_procedure_pop_content_6=0x7f140dbc;

    public static int m_constribute_procedure_pop_content_7=0x7f140dbd;

    public static int m_constribute_procedure_pop_content_8=0x7f140dbe;

    public static int m_constribute_procedure_pop_title=0x7f140dbf;

    public static int m_constribute_ranking=0x7f140dc0;

    public static int m_constribute_ranking_pop_content_1=0x7f140dc1;

    public static int m_constribute_ranking_pop_content_2=0x7f140dc2;

    public static int m_constribute_ranking_pop_content_3=0x7f140dc3;

    public static int m_constribute_ranking_pop_title=0x7f140dc4;

    public static int m_constribute_role_hot=0x7f140dc5;

    public static int m_constribute_rules=0x7f140dc6;

    public static int m_constribute_rules_content_1=0x7f140dc7;

    public static int m_constribute_rules_pop_title=0x7f140dc8;

    public static int m_constribute_rules_title_1=0x7f140dc9;

    public static int m_constribute_rules_title_2=0x7f140dca;

    public static int m_constribute_rules_title_3=0x7f140dcb;

    public static int m_constribute_share=0x7f140dcc;

    public static int m_constribute_share_content=0x7f140dcd;

    public static int m_constribute_step1=0x7f140dce;

    public static int m_constribute_step2=0x7f140dcf;

    public static int m_constribute_step3=0x7f140dd0;

    public static int m_constribute_success_pop_confirm=0x7f140dd1;

    public static int m_constribute_success_pop_desc=0x7f140dd2;

    public static int m_constribute_success_pop_title=0x7f140dd3;

    public static int m_constribute_tip_font=0x7f140dd4;

    public static int m_deepRabbit_busyService=0x7f140dd5;

    public static int m_deepRabbit_considered=0x7f140dd6;

    public static int m_deepRabbit_deepThink=0x7f140dd7;

    public static int m_deepRabbit_noNumberOfTimes=0x7f140dd8;

    public static int m_deepRabbit_thinkingAboutIt=0x7f140dd9;

    public static int m_deepRabbit_translate=0x7f140dda;

    public static int m_delaccount_cancel=0x7f140ddb;

    public static int m_delaccount_confirm=0x7f140ddc;

    public static int m_delaccount_contactInformation=0x7f140ddd;

    public static int m_delaccount_error1=0x7f140dde;

    public static int m_delaccount_leavingAMessage=0x7f140ddf;

    public static int m_delaccount_nextStep=0x7f140de0;

    public static int m_delaccount_problemType=0x7f140de1;

    public static int m_delaccount_r1=0x7f140de2;

    public static int m_delaccount_r10=0x7f140de3;

    public static int m_delaccount_r11=0x7f140de4;

    public static int m_delaccount_r2=0x7f140de5;

    public static int m_delaccount_r3=0x7f140de6;

    public static int m_delaccount_r4=0x7f140de7;

    public static int m_delaccount_r5=0x7f140de8;

    public static int m_delaccount_r6=0x7f140de9;

    public static int m_delaccount_r7=0x7f140dea;

    public static int m_delaccount_r8=0x7f140deb;

    public static int m_delaccount_r9=0x7f140dec;

    public static int m_delaccount_required=0x7f140ded;

    public static int m_delaccount_result1=0x7f140dee;

    public static int m_delaccount_result2=0x7f140def;

    public static int m_delaccount_result3=0x7f140df0;

    public static int m_delaccount_result4=0x7f140df1;

    public static int m_delaccount_title=0x7f140df2;

    public static int m_delaccount_title1=0x7f140df3;

    public static int m_dialogue_Story_Inspiration=0x7f140df4;

    public static int m_dialogue_Story_Inspiration_Tips=0x7f140df5;

    public static int m_dialogue_Story_Modify_button=0x7f140df6;

    public static int m_dialogue_Story_Rewrite_button=0x7f140df7;

    public static int m_dialogue_btn_cancel=0x7f140df8;

    public static int m_dialogue_cancel=0x7f140df9;

    public static int m_dialogue_confirm=0x7f140dfa;

    public static int m_dialogue_data=0x7f140dfb;

    public static int m_dialogue_downDesc=0x7f140dfc;

    public static int m_dialogue_downDesc_limit=0x7f140dfd;

    public static int m_dialogue_downTip=0x7f140dfe;

    public static int m_dialogue_downTitle=0x7f140dff;

    public static int m_dialogue_exhaustionOfAttempts=0x7f140e00;

    public static int m_dialogue_exhaustionOfTips=0x7f140e01;

    public static int m_dialogue_exhaustionOfTips2=0x7f140e02;

    public static int m_dialogue_finishedText=0x7f140e03;

    public static int m_dialogue_font=0x7f140e04;

    public static int m_dialogue_getMore=0x7f140e05;

    public static int m_dialogue_infoLose=0x7f140e06;

    public static int m_dialogue_loadingText=0x7f140e07;

    public static int m_dialogue_login=0x7f140e08;

    public static int m_dialogue_look=0x7f140e09;

    public static int m_dialogue_report=0x7f140e0a;

    public static int m_dialogue_restart=0x7f140e0b;

    public static int m_dialogue_send=0x7f140e0c;

    public static int m_dialogue_tomorrow=0x7f140e0d;

    public static int m_dialogue_unView=0x7f140e0e;

    public static int m_dialogue_wait=0x7f140e0f;

    public static int m_download_create=0x7f140e10;

    public static int m_download_desc1=0x7f140e11;

    public static int m_download_desc2=0x7f140e12;

    public static int m_download_generate=0x7f140e13;

    public static int m_download_title1=0x7f140e14;

    public static int m_download_title2=0x7f140e15;

    public static int m_download_title3=0x7f140e16;

    public static int m_download_title4=0x7f140e17;

    public static int m_download_title5=0x7f140e18;

    public static int m_download_title6=0x7f140e19;

    public static int m_download_white=0x7f140e1a;

    public static int m_encourage_agree=0x7f140e1b;

    public static int m_encourage_audit_notice_tip=0x7f140e1c;

    public static int m_encourage_audit_process_tip=0x7f140e1d;

    public static int m_encourage_auditing=0x7f140e1e;

    public static int m_encourage_continue_create=0x7f140e1f;

    public static int m_encourage_create_role=0x7f140e20;

    public static int m_encourage_failed_register_tip=0x7f140e21;

    public static int m_encourage_joined_success=0x7f140e22;

    public static int m_encourage_not_meet_conditions=0x7f140e23;

    public static int m_encourage_plan_btn3=0x7f140e24;

    public static int m_encourage_plan_btn4=0x7f140e25;

    public static int m_encourage_plan_btn5=0x7f140e26;

    public static int m_encourage_plan_create_role=0x7f140e27;

    public static int m_encourage_plan_notLogin=0x7f140e28;

    public static int m_encourage_plan_part1_p1=0x7f140e29;

    public static int m_encourage_plan_part1_p2=0x7f140e2a;

    public static int m_encourage_plan_part1_p3=0x7f140e2b;

    public static int m_encourage_plan_part1_title=0x7f140e2c;

    public static int m_encourage_plan_part2_p1=0x7f140e2d;

    public static int m_encourage_plan_part2_p2=0x7f140e2e;

    public static int m_encourage_plan_part2_p3=0x7f140e2f;

    public static int m_encourage_plan_part2_p4=0x7f140e30;

    public static int m_encourage_plan_part2_subtitle1=0x7f140e31;

    public static int m_encourage_plan_part2_subtitle2=0x7f140e32;

    public static int m_encourage_plan_part2_title1=0x7f140e33;

    public static int m_encourage_plan_part2_title2=0x7f140e34;

    public static int m_encourage_plan_part2_title3=0x7f140e35;

    public static int m_encourage_plan_part3_p1=0x7f140e36;

    public static int m_encourage_plan_part3_p10=0x7f140e37;

    public static int m_encourage_plan_part3_p11=0x7f140e38;

    public static int m_encourage_plan_part3_p12=0x7f140e39;

    public static int m_encourage_plan_part3_p13=0x7f140e3a;

    public static int m_encourage_plan_part3_p2=0x7f140e3b;

    public static int m_encourage_plan_part3_p3=0x7f140e3c;

    public static int m_encourage_plan_part3_p4=0x7f140e3d;

    public static int m_encourage_plan_part3_p5=0x7f140e3e;

    public static int m_encourage_plan_part3_p6=0x7f140e3f;

    public static int m_encourage_plan_part3_p7=0x7f140e40;

    public static int m_encourage_plan_part3_p8=0x7f140e41;

    public static int m_encourage_plan_part3_p9=0x7f140e42;

    public static int m_encourage_plan_part3_subtitle1=0x7f140e43;

    public static int m_encourage_plan_part3_subtitle2=0x7f140e44;

    public static int m_encourage_plan_part3_subtitle3=0x7f140e45;

    public static int m_encourage_plan_part3_subtitle4=0x7f140e46;

    public static int m_encourage_plan_part3_subtitle5=0x7f140e47;

    public static int m_encourage_plan_part3_title1=0x7f140e48;

    public static int m_encourage_plan_part3_title2=0x7f140e49;

    public static int m_encourage_plan_part3_title3=0x7f140e4a;

    public static int m_encourage_plan_rule1=0x7f140e4b;

    public static int m_encourage_plan_rule2=0x7f140e4c;

    public static int m_encourage_plan_rule3=0x7f140e4d;

    public static int m_encourage_plan_rule4=0x7f140e4e;

    public static int m_encourage_plan_rule5=0x7f140e4f;

    public static int m_encourage_plan_rule6=0x7f140e50;

    public static int m_encourage_plan_tips10=0x7f140e51;

    public static int m_encourage_plan_tips11=0x7f140e52;

    public static int m_encourage_plan_tips12=0x7f140e53;

    public static int m_encourage_plan_tips13=0x7f140e54;

    public static int m_encourage_plan_tips14=0x7f140e55;

    public static int m_encourage_plan_view_data=0x7f140e56;

    public static int m_encourage_register_after_login=0x7f140e57;

    public static int m_encourage_register_now=0x7f140e58;

    public static int m_encourage_view_data=0x7f140e59;

    public static int m_enter_app=0x7f140e5a;

    public static int m_feedback_contact_information=0x7f140e5b;

    public static int m_feedback_content=0x7f140e5c;

    public static int m_feedback_describe=0x7f140e5d;

    public static int m_feedback_email_address=0x7f140e5e;

    public static int m_feedback_handle=0x7f140e5f;

    public static int m_feedback_leave_message=0x7f140e60;

    public static int m_feedback_malfunction=0x7f140e61;

    public static int m_feedback_other=0x7f140e62;

    public static int m_feedback_purchase=0x7f140e63;

    public static int m_feedback_required=0x7f140e64;

    public static int m_feedback_submit=0x7f140e65;

    public static int m_feedback_submit_success=0x7f140e66;

    public static int m_feedback_suggest=0x7f140e67;

    public static int m_feedback_to_manager=0x7f140e68;

    public static int m_feedback_type=0x7f140e69;

    public static int m_innovation_firstTitle_tips1=0x7f140e6a;

    public static int m_innovation_firstTitle_title=0x7f140e6b;

    public static int m_innovation_secondTitle_tips10=0x7f140e6c;

    public static int m_innovation_secondTitle_tips11=0x7f140e6d;

    public static int m_innovation_secondTitle_tips12=0x7f140e6e;

    public static int m_innovation_secondTitle_tips13_subtitle=0x7f140e6f;

    public static int m_innovation_secondTitle_tips14_thirdtitle=0x7f140e70;

    public static int m_innovation_secondTitle_tips15=0x7f140e71;

    public static int m_innovation_secondTitle_tips16=0x7f140e72;

    public static int m_innovation_secondTitle_tips17=0x7f140e73;

    public static int m_innovation_secondTitle_tips2_subtitle=0x7f140e74;

    public static int m_innovation_secondTitle_tips3_thirdtitle=0x7f140e75;

    public static int m_innovation_secondTitle_tips4=0x7f140e76;

    public static int m_innovation_secondTitle_tips5=0x7f140e77;

    public static int m_innovation_secondTitle_tips6_subtitle=0x7f140e78;

    public static int m_innovation_secondTitle_tips7_thirdtitle=0x7f140e79;

    public static int m_innovation_secondTitle_tips8=0x7f140e7a;

    public static int m_innovation_secondTitle_tips9=0x7f140e7b;

    public static int m_innovation_secondTitle_title=0x7f140e7c;

    public static int m_innovation_title=0x7f140e7d;

    public static int m_lab_animation_tips1=0x7f140e7e;

    public static int m_lab_animation_tips2=0x7f140e7f;

    public static int m_lab_animation_tips3=0x7f140e80;

    public static int m_lab_animation_tips4=0x7f140e81;

    public static int m_lab_board_tips1=0x7f140e82;

    public static int m_lab_board_tips2=0x7f140e83;

    public static int m_lab_board_tips3=0x7f140e84;

    public static int m_lab_boost_create_generate=0x7f140e85;

    public static int m_lab_boost_create_seeAll=0x7f140e86;

    public static int m_lab_boost_create_tips1=0x7f140e87;

    public static int m_lab_boost_create_tips10=0x7f140e88;

    public static int m_lab_boost_create_tips11=0x7f140e89;

    public static int m_lab_boost_create_tips2=0x7f140e8a;

    public static int m_lab_boost_create_tips3=0x7f140e8b;

    public static int m_lab_boost_create_tips4=0x7f140e8c;

    public static int m_lab_boost_create_tips5=0x7f140e8d;

    public static int m_lab_boost_create_tips6=0x7f140e8e;

    public static int m_lab_boost_create_tips7=0x7f140e8f;

    public static int m_lab_boost_create_tips8=0x7f140e90;

    public static int m_lab_boost_create_tips9=0x7f140e91;

    public static int m_lab_boost_create_toast2=0x7f140e92;

    public static int m_lab_boost_opened=0x7f140e93;

    public static int m_lab_boost_pt1=0x7f140e94;

    public static int m_lab_boost_pt2=0x7f140e95;

    public static int m_lab_boost_show_tips1=0x7f140e96;

    public static int m_lab_boost_show_tips2=0x7f140e97;

    public static int m_lab_boost_show_tips3=0x7f140e98;

    public static int m_lab_boost_show_tips4=0x7f140e99;

    public static int m_lab_boost_show_tips5=0x7f140e9a;

    public static int m_lab_boost_show_tips6=0x7f140e9b;

    public static int m_lab_boost_show_tips7=0x7f140e9c;

    public static int m_lab_boost_show_toast=0x7f140e9d;

    public static int m_lab_boost_t1=0x7f140e9e;

    public static int m_lab_boost_t2=0x7f140e9f;

    public static int m_lab_boost_tips1=0x7f140ea0;

    public static int m_lab_boost_tips10=0x7f140ea1;

    public static int m_lab_boost_tips11=0x7f140ea2;

    public static int m_lab_boost_tips12=0x7f140ea3;

    public static int m_lab_boost_tips13=0x7f140ea4;

    public static int m_lab_boost_tips1_1=0x7f140ea5;

    public static int m_lab_boost_tips1_2=0x7f140ea6;

    public static int m_lab_boost_tips2=0x7f140ea7;

    public static int m_lab_boost_tips3=0x7f140ea8;

    public static int m_lab_boost_tips4=0x7f140ea9;

    public static int m_lab_boost_tips5=0x7f140eaa;

    public static int m_lab_boost_tips6=0x7f140eab;

    public static int m_lab_boost_tips7=0x7f140eac;

    public static int m_lab_boost_tips8=0x7f140ead;

    public static int m_lab_boost_tips9=0x7f140eae;

    public static int m_lab_boost_title=0x7f140eaf;

    public static int m_lab_boost_toopen=0x7f140eb0;

    public static int m_lab_generateVideo=0x7f140eb1;

    public static int m_lab_gosub=0x7f140eb2;

    public static int m_lab_imgCountLack=0x7f140eb3;

    public static int m_lab_imgisbiger=0x7f140eb4;

    public static int m_lab_imgisnotvalid=0x7f140eb5;

    public static int m_lab_imgissmaller=0x7f140eb6;

    public static int m_lab_imgloadfailed=0x7f140eb7;

    public static int m_lab_index_tips1=0x7f140eb8;

    public static int m_lab_left_count=0x7f140eb9;

    public static int m_lab_liveing_btn=0x7f140eba;

    public static int m_lab_liveing_desclist_tips1=0x7f140ebb;

    public static int m_lab_liveing_desclist_tips2=0x7f140ebc;

    public static int m_lab_liveing_desclist_tips3=0x7f140ebd;

    public static int m_lab_liveing_desclist_tips4=0x7f140ebe;

    public static int m_lab_liveing_desclist_tips5=0x7f140ebf;

    public static int m_lab_liveing_di=0x7f140ec0;

    public static int m_lab_liveing_download=0x7f140ec1;

    public static int m_lab_liveing_errortoast=0x7f140ec2;

    public static int m_lab_liveing_gohome=0x7f140ec3;

    public static int m_lab_liveing_tips1=0x7f140ec4;

    public static int m_lab_liveing_tips2=0x7f140ec5;

    public static int m_lab_liveing_tips3=0x7f140ec6;

    public static int m_lab_liveing_tips4=0x7f140ec7;

    public static int m_lab_liveing_tips5=0x7f140ec8;

    public static int m_lab_liveing_tips6=0x7f140ec9;

    public static int m_lab_liveing_title=0x7f140eca;

    public static int m_lab_liveing_total=0x7f140ecb;

    public static int m_lab_liveing_uploaddesc=0x7f140ecc;

    public static int m_lab_liveing_uploadimgdesc=0x7f140ecd;

    public static int m_lab_memersole=0x7f140ece;

    public static int m_lab_nolimit=0x7f140ecf;

    public static int m_lab_pop_btn=0x7f140ed0;

    public static int m_lab_pop_rabbit_back=0x7f140ed1;

    public static int m_lab_pop_rabbit_desc=0x7f140ed2;

    public static int m_lab_pop_rabbit_title=0x7f140ed3;

    public static int m_lab_pop_tips1=0x7f140ed4;

    public static int m_lab_pop_tips2=0x7f140ed5;

    public static int m_lab_pop_tips3=0x7f140ed6;

    public static int m_lab_pop_tips4=0x7f140ed7;

    public static int m_lab_pop_tips5=0x7f140ed8;

    public static int m_lab_pop_tips6=0x7f140ed9;

    public static int m_lab_pop_tips7=0x7f140eda;

    public static int m_lab_pop_tips8=0x7f140edb;

    public static int m_lab_pop_title=0x7f140edc;

    public static int m_lab_result_lab_event_001=0x7f140edd;

    public static int m_lab_result_lab_event_002=0x7f140ede;

    public static int m_lab_result_lab_event_003=0x7f140edf;

    public static int m_lab_result_lab_event_plus_001                       = 0x7f140ee0;

    public static int m_lab_result_lab_event_plus_002                         = 0x7f140ee1;

    public static int m_lab_result_lab_event_plus_003                          = 0x7f140ee2;

    public static int m_lab_result_lab_event_plus_004                          = 0x7f140ee3;

    public static int m_lab_result_lab_event_plus_005                          = 0x7f140ee4;

    public static int m_lab_result_lab_live_001                          = 0x7f140ee5;

    public static int m_lab_result_lab_share_001                          = 0x7f140ee6;

    public static int m_lab_result_lab_share_002                          = 0x7f140ee7;

    public static int m_lab_result_lab_share_003                          = 0x7f140ee8;

    public static int m_lab_result_lab_share_writer_001                          = 0x7f140ee9;

    public static int m_lab_result_lab_status_001                          = 0x7f140eea;

    public static int m_lab_result_lab_status_002                          = 0x7f140eeb;

    public static int m_lab_result_lab_status_003                          = 0x7f140eec;

    public static int m_lab_sharefriends                          = 0x7f140eed;

    public static int m_lab_subnow                          = 0x7f140eee;

    public static int m_lab_toptitle                          = 0x7f140eef;

    public static int m_lab_unit                          = 0x7f140ef0;

    public static int m_lab_usenow                          = 0x7f140ef1;

    public static int m_lab_videoCountLack                          = 0x7f140ef2;

    public static int m_login_agreement                          = 0x7f140ef3;

    public static int m_login_agreement1                          = 0x7f140ef4;

    public static int m_login_agreement1Description                          = 0x7f140ef5;

    public static int m_login_agreement2                          = 0x7f140ef6;

    public static int m_login_agreement2Description                          = 0x7f140ef7;

    public static int m_login_agreement_name                          = 0x7f140ef8;

    public static int m_login_beginUse                          = 0x7f140ef9;

    public static int m_login_birthdayInfo                          = 0x7f140efa;

    public static int m_login_checkInfo                          = 0x7f140efb;

    public static int m_login_codePlaceHodler                          = 0x7f140efc;

    public static int m_login_codeTitle                          = 0x7f140efd;

    public static int m_login_dateCancel                          = 0x7f140efe;

    public static int m_login_dateConfirm                          = 0x7f140eff;

    public static int m_login_emailBegin                          = 0x7f140f00;

    public static int m_login_emailPlaceHodler                          = 0x7f140f01;

    public static int m_login_exit                          = 0x7f140f02;

    public static int m_login_exitCancel                          = 0x7f140f03;

    public static int m_login_exitSure                          = 0x7f140f04;

    public static int m_login_loginFail                          = 0x7f140f05;

    public static int m_login_method1                          = 0x7f140f06;

    public static int m_login_method2                          = 0x7f140f07;

    public static int m_login_method3                          = 0x7f140f08;

    public static int m_login_next                          = 0x7f140f09;

    public static int m_login_nickNamePlaceHodler                          = 0x7f140f0a;

    public static int m_login_nickNameTitle                          = 0x7f140f0b;

    public static int m_login_passwordLogin                          = 0x7f140f0c;

    public static int m_login_passwordLoginBtn                          = 0x7f140f0d;

    public static int m_login_passwordPlaceHodler                          = 0x7f140f0e;

    public static int m_login_passwordRequire                          = 0x7f140f0f;

    public static int m_login_passwordTab                          = 0x7f140f10;

    public static int m_login_placeHodlerEmail                          = 0x7f140f11;

    public static int m_login_placeHodlerPassword                          = 0x7f140f12;

    public static int m_login_require1                          = 0x7f140f13;

    public static int m_login_require2                          = 0x7f140f14;

    public static int m_login_resend                          = 0x7f140f15;

    public static int m_login_selectBirthday                          = 0x7f140f16;

    public static int m_login_sendEmail                          = 0x7f140f17;

    public static int m_login_setAccount                          = 0x7f140f18;

    public static int m_login_skip                          = 0x7f140f19;

    public static int m_login_success                          = 0x7f140f1a;

    public static int m_login_verifyButton                          = 0x7f140f1b;

    public static int m_login_welcome                          = 0x7f140f1c;

    public static int m_login_youNickName                          = 0x7f140f1d;

    public static int m_memberAgreement_title                          = 0x7f140f1e;

    public static int m_memberFeedback_AppReviews_popup_text5                          = 0x7f140f1f;

    public static int m_memberFeedback_GAIUserCenter_UserDefaultsPage_customer_service                          = 0x7f140f20;

    public static int m_memberFeedback_GAIUserCenter_UserDefaultsPage_feedback                          = 0x7f140f21;

    public static int m_memberFeedback_Member_Center_Contact_leave_word_text1                          = 0x7f140f22;

    public static int m_memberFeedback_Member_Center_contact_email                          = 0x7f140f23;

    public static int m_memberFeedback_Member_Center_contact_information                          = 0x7f140f24;

    public static int m_memberFeedback_Member_Center_contact_submit_success                          = 0x7f140f25;

    public static int m_mgm_MGM_intimacy_help_page_button1_copy_old                          = 0x7f140f26;

    public static int m_mgm_MGM_intimacy_help_page_content_new1                          = 0x7f140f27;

    public static int m_mgm_MGM_intimacy_help_page_content_new2                          = 0x7f140f28;

    public static int m_mgm_MGM_intimacy_help_page_content_old1                          = 0x7f140f29;

    public static int m_mgm_MGM_intimacy_help_page_content_old2                          = 0x7f140f2a;

    public static int m_mgm_MGM_intimacy_help_page_content_old3                          = 0x7f140f2b;

    public static int m_mgm_MGM_intimacy_help_page_download_new                          = 0x7f140f2c;

    public static int m_mgm_MGM_intimacy_help_page_play_new                          = 0x7f140f2d;

    public static int m_mgm_MGM_intimacy_help_page_step1_new                          = 0x7f140f2e;

    public static int m_mgm_MGM_intimacy_help_page_step2_download_new                          = 0x7f140f2f;

    public static int m_mgm_MGM_intimacy_help_page_tittle_new                          = 0x7f140f30;

    public static int m_mgm_MGM_intimacy_help_page_tittle_old                          = 0x7f140f31;

    public static int m_mgm_MGM_intimacy_invite_page_button                          = 0x7f140f32;

    public static int m_mgm_MGM_intimacy_invite_page_title                          = 0x7f140f33;

    public static int m_mylevel_currentLevel                          = 0x7f140f34;

    public static int m_mylevel_experienceValue                          = 0x7f140f35;

    public static int m_mylevel_level                          = 0x7f140f36;

    public static int m_mylevel_levelDisplay                          = 0x7f140f37;

    public static int m_mylevel_myLevel                          = 0x7f140f38;

    public static int m_mylevel_name                          = 0x7f140f39;

    public static int m_mylevel_q1                          = 0x7f140f3a;

    public static int m_mylevel_q1_1                          = 0x7f140f3b;

    public static int m_mylevel_q1_2                          = 0x7f140f3c;

    public static int m_mylevel_q2                          = 0x7f140f3d;

    public static int m_mylevel_q2_1                          = 0x7f140f3e;

    public static int m_mylevel_q2_2                          = 0x7f140f3f;

    public static int m_mylevel_q2_3                          = 0x7f140f40;

    public static int m_mylevel_q2_4                          = 0x7f140f41;

    public static int m_mylevel_q2_5                          = 0x7f140f42;

    public static int m_mylevel_q2_6                          = 0x7f140f43;

    public static int m_mylevel_q2_7                          = 0x7f140f44;

    public static int m_mylevel_ruleExplanation                          = 0x7f140f45;

    public static int m_mylevel_updateFrequency                          = 0x7f140f46;

    public static int m_mymedal_achieve                          = 0x7f140f47;

    public static int m_mymedal_none_medal                          = 0x7f140f48;

    public static int m_mymedal_q1_1                          = 0x7f140f49;

    public static int m_mymedal_q1_2                          = 0x7f140f4a;

    public static int m_mymedal_q1_3                          = 0x7f140f4b;

    public static int m_mymedal_q2                          = 0x7f140f4c;

    public static int m_mymedal_q2_1                          = 0x7f140f4d;

    public static int m_mymedal_q2_2                          = 0x7f140f4e;

    public static int m_mymedal_q2_3                          = 0x7f140f4f;

    public static int m_mymedal_q2_4                          = 0x7f140f50;

    public static int m_mymedal_title                          = 0x7f140f51;

    public static int m_privacy_policy                          = 0x7f140f52;

    public static int m_redeemcode_Exchange_Acquiring_Rights_146                          = 0x7f140f53;

    public static int m_redeemcode_Exchange_Code_Verify_146                          = 0x7f140f54;

    public static int m_redeemcode_Exchange_Rules_Explain_146                          = 0x7f140f55;

    public static int m_redeemcode_Exchange_Rules_Explain_text1_146                          = 0x7f140f56;

    public static int m_redeemcode_Exchange_Success_146                          = 0x7f140f57;

    public static int m_redeemcode_Input_Exchange_Code_146                          = 0x7f140f58;

    public static int m_redeemcode_Personal_Center_Login_Register_146                          = 0x7f140f59;

    public static int m_redeemcode_Redeem_now_146                          = 0x7f140f5a;

    public static int m_redeemcode_View_Now_146                          = 0x7f140f5b;

    public static int m_reportV2_AIGenerate_Image_Feedback_148                          = 0x7f140f5c;

    public static int m_reportV2_Attach_Relevant_Pictures_146                          = 0x7f140f5d;

    public static int m_reportV2_Attach_Relevant_Pictures_text1_146                          = 0x7f140f5e;

    public static int m_reportV2_Complaint_Type_146                          = 0x7f140f5f;

    public static int m_reportV2_ContactUs_146                          = 0x7f140f60;

    public static int m_reportV2_Feedback_146                          = 0x7f140f61;

    public static int m_reportV2_Feedback_Type_146                          = 0x7f140f62;

    public static int m_reportV2_GAIShare_SharePageManager_item5_146                          = 0x7f140f63;

    public static int m_reportV2_Image_Evidence_146                          = 0x7f140f64;

    public static int m_reportV2_Image_Evidence_must_146                          = 0x7f140f65;

    public static int m_reportV2_Image_Evidence_must_text1_146                          = 0x7f140f66;

    public static int m_reportV2_Infringed_Images_146                          = 0x7f140f67;

    public static int m_reportV2_Infringing_Images_146                          = 0x7f140f68;

    public static int m_reportV2_Member_Center_contact_information_146                          = 0x7f140f69;

    public static int m_reportV2_Member_Center_contact_information_text1_146                          = 0x7f140f6a;

    public static int m_reportV2_Member_contact_submit_success_146                          = 0x7f140f6b;

    public static int m_reportV2_Ordinary_Type_146                          = 0x7f140f6c;

    public static int m_reportV2_Problem_Description_146                          = 0x7f140f6d;

    public static int m_reportV2_Problem_Description_text1_146                          = 0x7f140f6e;

    public static int m_reportV2_Problem_Description_text2_146                          = 0x7f140f6f;

    public static int m_reportV2_Problem_Description_text3_146                          = 0x7f140f70;

    public static int m_reportV2_Problem_Description_text4_146                          = 0x7f140f71;

    public static int m_reportV2_Report_Problem_Description_150                          = 0x7f140f72;

    public static int m_reportV2_Submit_Button_146                          = 0x7f140f73;

    public static int m_reportV2_Upload_Image_146                          = 0x7f140f74;

    public static int m_reportV2_violation_copyright_146                          = 0x7f140f75;

    public static int m_report_r1                          = 0x7f140f76;

    public static int m_report_r10                          = 0x7f140f77;

    public static int m_report_r11                          = 0x7f140f78;

    public static int m_report_r12                          = 0x7f140f79;

    public static int m_report_r2                          = 0x7f140f7a;

    public static int m_report_r3                          = 0x7f140f7b;

    public static int m_report_r4                          = 0x7f140f7c;

    public static int m_report_r5                          = 0x7f140f7d;

    public static int m_report_r6                          = 0x7f140f7e;

    public static int m_report_r7                          = 0x7f140f7f;

    public static int m_report_r8                          = 0x7f140f80;

    public static int m_report_r9                          = 0x7f140f81;

    public static int m_report_title                          = 0x7f140f82;

    public static int m_reward_firstTitle_tips1                          = 0x7f140f83;

    public static int m_reward_firstTitle_tips2                          = 0x7f140f84;

    public static int m_reward_firstTitle_tips3                          = 0x7f140f85;

    public static int m_reward_firstTitle_tips4                          = 0x7f140f86;

    public static int m_reward_firstTitle_title                          = 0x7f140f87;

    public static int m_reward_fourthTitle_tips1                          = 0x7f140f88;

    public static int m_reward_fourthTitle_title                          = 0x7f140f89;

    public static int m_reward_rewardList_days                          = 0x7f140f8a;

    public static int m_reward_rewardList_distance_first                          = 0x7f140f8b;

    public static int m_reward_rewardList_distance_last                          = 0x7f140f8c;

    public static int m_reward_rewardList_distance_top                          = 0x7f140f8d;

    public static int m_reward_rewardList_endTime                          = 0x7f140f8e;

    public static int m_reward_rewardList_lastWeek_top1                          = 0x7f140f8f;

    public static int m_reward_rewardList_lastWeek_top3                          = 0x7f140f90;

    public static int m_reward_rewardList_maximum_reward                          = 0x7f140f91;

    public static int m_reward_rewardList_no_ranking                          = 0x7f140f92;

    public static int m_reward_rewardList_now_action                          = 0x7f140f93;

    public static int m_reward_rewardList_result_wait                          = 0x7f140f94;

    public static int m_reward_rewardList_rule                          = 0x7f140f95;

    public static int m_reward_rewardList_tab_1                          = 0x7f140f96;

    public static int m_reward_rewardList_tab_2                          = 0x7f140f97;

    public static int m_reward_rewardList_thisWeek_count                          = 0x7f140f98;

    public static int m_reward_rewardList_thisWeek_count_1                          = 0x7f140f99;

    public static int m_reward_rewardList_thisWeek_list                          = 0x7f140f9a;

    public static int m_reward_rewardList_view_now                          = 0x7f140f9b;

    public static int m_reward_secondTitle_role_responser                          = 0x7f140f9c;

    public static int m_reward_secondTitle_role_rewarder                          = 0x7f140f9d;

    public static int m_reward_secondTitle_tips10                          = 0x7f140f9e;

    public static int m_reward_secondTitle_tips11                          = 0x7f140f9f;

    public static int m_reward_secondTitle_tips12                          = 0x7f140fa0;

    public static int m_reward_secondTitle_tips13_subtitle                          = 0x7f140fa1;

    public static int m_reward_secondTitle_tips14                          = 0x7f140fa2;

    public static int m_reward_secondTitle_tips15                          = 0x7f140fa3;

    public static int m_reward_secondTitle_tips16                          = 0x7f140fa4;

    public static int m_reward_secondTitle_tips1_subtitle                          = 0x7f140fa5;

    public static int m_reward_secondTitle_tips2                          = 0x7f140fa6;

    public static int m_reward_secondTitle_tips3_subtitle                          = 0x7f140fa7;

    public static int m_reward_secondTitle_tips4                          = 0x7f140fa8;

    public static int m_reward_secondTitle_tips4_5                          = 0x7f140fa9;

    public static int m_reward_secondTitle_tips5                          = 0x7f140faa;

    public static int m_reward_secondTitle_tips6_subtitle                          = 0x7f140fab;

    public static int m_reward_secondTitle_tips7                          = 0x7f140fac;

    public static int m_reward_secondTitle_tips8                          = 0x7f140fad;

    public static int m_reward_secondTitle_tips9                          = 0x7f140fae;

    public static int m_reward_secondTitle_title                          = 0x7f140faf;

    public static int m_reward_thirdTitle_tips1_subtitle                          = 0x7f140fb0;

    public static int m_reward_thirdTitle_tips2                          = 0x7f140fb1;

    public static int m_reward_thirdTitle_tips3                          = 0x7f140fb2;

    public static int m_reward_thirdTitle_tips4_subtitle                          = 0x7f140fb3;

    public static int m_reward_thirdTitle_tips5                          = 0x7f140fb4;

    public static int m_reward_thirdTitle_tips6                          = 0x7f140fb5;

    public static int m_reward_thirdTitle_tips7_subtitle                          = 0x7f140fb6;

    public static int m_reward_thirdTitle_tips8                          = 0x7f140fb7;

    public static int m_reward_thirdTitle_title                          = 0x7f140fb8;

    public static int m_reward_title                          = 0x7f140fb9;

    public static int m_role_reward_end_day                          = 0x7f140fba;

    public static int m_role_reward_end_hour                          = 0x7f140fbb;

    public static int m_role_reward_end_minute                          = 0x7f140fbc;

    public static int m_role_reward_end_second                          = 0x7f140fbd;

    public static int m_role_reward_end_title                          = 0x7f140fbe;

    public static int m_role_reward_last_top3                          = 0x7f140fbf;

    public static int m_role_reward_tab_1                          = 0x7f140fc0;

    public static int m_role_reward_tab_2                          = 0x7f140fc1;

    public static int m_set_cancel                          = 0x7f140fc2;

    public static int m_set_down                          = 0x7f140fc3;

    public static int m_set_login                          = 0x7f140fc4;

    public static int m_set_logout                          = 0x7f140fc5;

    public static int m_set_toggleLanguage                          = 0x7f140fc6;

    public static int m_set_visitWebsite                          = 0x7f140fc7;

    public static int m_share_link                          = 0x7f140fc8;

    public static int m_soulmate_Questionnaire_popup_button1                          = 0x7f140fc9;

    public static int m_soulmate_Questionnaire_popup_button2                          = 0x7f140fca;

    public static int m_soulmate_Questionnaire_popup_text                          = 0x7f140fcb;

    public static int m_soulmate_Questionnaire_popup_title                          = 0x7f140fcc;

    public static int m_soulmate_banner_page_announcement                          = 0x7f140fcd;

    public static int m_soulmate_banner_page_text                          = 0x7f140fce;

    public static int m_soulmate_character_free_try_text                          = 0x7f140fcf;

    public static int m_soulmate_character_loading_text                          = 0x7f140fd0;

    public static int m_soulmate_character_meet_template_text                          = 0x7f140fd1;

    public static int m_soulmate_character_no_voice_text                          = 0x7f140fd2;

    public static int m_soulmate_character_template_text                          = 0x7f140fd3;

    public static int m_soulmate_chat_invalidinput_dialog_text                          = 0x7f140fd4;

    public static int m_soulmate_creat_cancel_button                          = 0x7f140fd5;

    public static int m_soulmate_creat_confirm_button                          = 0x7f140fd6;

    public static int m_soulmate_creat_mandatory_text                          = 0x7f140fd7;

    public static int m_soulmate_creat_nature_content_text                          = 0x7f140fd8;

    public static int m_soulmate_creat_nature_text                          = 0x7f140fd9;

    public static int m_soulmate_creat_picture_tips                          = 0x7f140fda;

    public static int m_soulmate_creat_reference_text                          = 0x7f140fdb;

    public static int m_soulmate_creat_restore_button                          = 0x7f140fdc;

    public static int m_soulmate_creat_style_button_01                          = 0x7f140fdd;

    public static int m_soulmate_creat_style_button_02                          = 0x7f140fde;

    public static int m_soulmate_creat_style_button_03                          = 0x7f140fdf;

    public static int m_soulmate_creat_style_button_04                          = 0x7f140fe0;

    public static int m_soulmate_creat_style_button_05                          = 0x7f140fe1;

    public static int m_soulmate_creat_style_button_06                          = 0x7f140fe2;

    public static int m_soulmate_creat_style_button_07                          = 0x7f140fe3;

    public static int m_soulmate_creat_sure_button                          = 0x7f140fe4;

    public static int m_soulmate_dialogue_delete_button                          = 0x7f140fe5;

    public static int m_soulmate_dialogue_delete_text                          = 0x7f140fe6;

    public static int m_soulmate_dialogue_restart_chat_button                          = 0x7f140fe7;

    public static int m_soulmate_dialogue_thinking_button                          = 0x7f140fe8;

    public static int m_soulmate_display_AI_polishing_button                          = 0x7f140fe9;

    public static int m_soulmate_display_AI_polishing_cancel_button                          = 0x7f140fea;

    public static int m_soulmate_display_AI_polishing_certain_button                          = 0x7f140feb;

    public static int m_soulmate_display_AI_polishing_instruction_text                          = 0x7f140fec;

    public static int m_soulmate_display_AI_polishing_limit_button                          = 0x7f140fed;

    public static int m_soulmate_display_AI_polishing_limit_text                          = 0x7f140fee;

    public static int m_soulmate_display_AI_polishing_notshow_text                          = 0x7f140fef;

    public static int m_soulmate_display_AI_polishing_progress_tab                          = 0x7f140ff0;

    public static int m_soulmate_display_AI_polishing_text                          = 0x7f140ff1;

    public static int m_soulmate_display_bond_value_content_text                          = 0x7f140ff2;

    public static int m_soulmate_display_bond_value_text                          = 0x7f140ff3;

    public static int m_soulmate_display_character_identity_tab                          = 0x7f140ff4;

    public static int m_soulmate_display_character_kizuna_instructions_text                          = 0x7f140ff5;

    public static int m_soulmate_display_character_passion_text                          = 0x7f140ff6;

    public static int m_soulmate_display_experience_now_text                          = 0x7f140ff7;

    public static int m_soulmate_display_greeting_word_text_01                          = 0x7f140ff8;

    public static int m_soulmate_display_greeting_word_text_02                          = 0x7f140ff9;

    public static int m_soulmate_display_many_AI_polishing_tab                          = 0x7f140ffa;

    public static int m_soulmate_display_name_instruction_text_01                          = 0x7f140ffb;

    public static int m_soulmate_display_name_instruction_text_02                          = 0x7f140ffc;

    public static int m_soulmate_display_name_text_01                          = 0x7f140ffd;

    public static int m_soulmate_display_name_text_02                          = 0x7f140ffe;

    public static int m_soulmate_display_online_chat_button                          = 0x7f140fff;

    public static int m_soulmate_display_power_relation_text                          = 0x7f141000;

    public static int m_soulmate_display_prototype_age_text                          = 0x7f141001;

    public static int m_soulmate_display_prototype_text                          = 0x7f141002;

    public static int m_soulmate_display_relation_instruction_text                          = 0x7f141003;

    public static int m_soulmate_display_relationship_instruction_text_01                          = 0x7f141004;

    public static int m_soulmate_display_relationship_instruction_text_02                          = 0x7f141005;

    public static int m_soulmate_display_relationship_kizuna_value_text                          = 0x7f141006;

    public static int m_soulmate_display_relationship_next_state_text                          = 0x7f141007;

    public static int m_soulmate_display_relationship_state_text                          = 0x7f141008;

    public static int m_soulmate_display_reward_community_change_text                          = 0x7f141009;

    public static int m_soulmate_display_user_dialogue_loading_text                          = 0x7f14100a;

    public static int m_soulmate_display_user_dialogue_text                          = 0x7f14100b;

    public static int m_soulmate_display_user_first_dialogue_text                          = 0x7f14100c;

    public static int m_soulmate_display_user_greeting_text                          = 0x7f14100d;

    public static int m_soulmate_display_user_identity_tab                          = 0x7f14100e;

    public static int m_soulmate_display_user_passion_text                          = 0x7f14100f;

    public static int m_soulmate_message_delete_text                          = 0x7f141010;

    public static int m_soulmate_message_hours_text                          = 0x7f141011;

    public static int m_soulmate_message_justnow_text                          = 0x7f141012;

    public static int m_soulmate_message_memory_text                          = 0x7f141013;

    public static int m_soulmate_message_mins_text                          = 0x7f141014;

    public static int m_soulmate_message_rule_text                          = 0x7f141015;

    public static int m_soulmate_setting_age_text                          = 0x7f141016;

    public static int m_soulmate_setting_ai_meeting_accident_button                          = 0x7f141017;

    public static int m_soulmate_setting_archetypal_projections_text                          = 0x7f141018;

    public static int m_soulmate_setting_awaken_success_text                          = 0x7f141019;

    public static int m_soulmate_setting_awaken_text                          = 0x7f14101a;

    public static int m_soulmate_setting_cancel_delete_encounter_text                          = 0x7f14101b;

    public static int m_soulmate_setting_cancel_encounter_text                          = 0x7f14101c;

    public static int m_soulmate_setting_change_avatar_text                          = 0x7f14101d;

    public static int m_soulmate_setting_character_identity_text                          = 0x7f14101e;

    public static int m_soulmate_setting_character_kernel_instructions_text                          = 0x7f14101f;

    public static int m_soulmate_setting_character_name_certain_button                          = 0x7f141020;

    public static int m_soulmate_setting_character_name_text                          = 0x7f141021;

    public static int m_soulmate_setting_character_value_instructions_text                          = 0x7f141022;

    public static int m_soulmate_setting_content_change_tips_button_01                          = 0x7f141023;

    public static int m_soulmate_setting_content_change_tips_button_02                          = 0x7f141024;

    public static int m_soulmate_setting_content_change_tips_text                          = 0x7f141025;

    public static int m_soulmate_setting_create_avatar_text                          = 0x7f141026;

    public static int m_soulmate_setting_create_success_text                          = 0x7f141027;

    public static int m_soulmate_setting_creative_plot_button                          = 0x7f141028;

    public static int m_soulmate_setting_creative_plot_text                          = 0x7f141029;

    public static int m_soulmate_setting_creative_story_text                          = 0x7f14102a;

    public static int m_soulmate_setting_delete_encounter_text_01                          = 0x7f14102b;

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
  }

  public static final class style {
    private style() {
    }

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
  }

  public static final class styleable {
    private styleable() {
    }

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

  public static final class id {
    private id() {
    }

    public static int agvView = 0x7f0a0da5;

    public static int animation_view = 0x7f0a009d;

    public static int arrow = 0x7f0a00b2;

    public static int avatar = 0x7f0a00cd;

    public static int blurEnLarge = 0x7f0a0da6;

    public static int blurReport = 0x7f0a0da7;

    public static int btn_allow_show_save = 0x7f0a0da8;

    public static int btn_barrier = 0x7f0a0da9;

    public static int btn_clearLogin = 0x7f0a0daa;

    public static int btn_clear_clear_local_dot = 0x7f0a0dab;

    public static int btn_clear_data = 0x7f0a0dac;

    public static int btn_clear_evalauate = 0x7f0a0dad;

    public static int btn_clear_exo_cache = 0x7f0a0dae;

    public static int btn_clear_token_cache = 0x7f0a0daf;

    public static int btn_login_member = 0x7f0a0db0;

    public static int btn_online_pic = 0x7f0a0db1;

    public static int btn_open_web = 0x7f0a0db2;

    public static int btn_pic = 0x7f0a0db3;

    public static int btn_reset_device_id = 0x7f0a0db4;

    public static int btn_rn = 0x7f0a0db5;

    public static int btn_switch_http = 0x7f0a0db6;

    public static int btn_switch_member_pay = 0x7f0a0db7;

    public static int cancel = 0x7f0a0158;

    public static int card_bg = 0x7f0a015c;

    public static int cbAgree = 0x7f0a016c;

    public static int cbAgreeClickArea = 0x7f0a0db8;

    public static int checkBox_prompting = 0x7f0a0db9;

    public static int checkBox_prompting_txt = 0x7f0a0dba;

    public static int curInputTip = 0x7f0a0235;

    public static int delete = 0x7f0a0259;

    public static int desc_view = 0x7f0a0265;

    public static int divider = 0x7f0a0280;

    public static int divider1 = 0x7f0a0281;

    public static int divider2 = 0x7f0a0282;

    public static int divider3 = 0x7f0a0283;

    public static int empty_layout_root = 0x7f0a0dbb;

    public static int error_reload = 0x7f0a02da;

    public static int error_tip = 0x7f0a02db;

    public static int expand = 0x7f0a0dbc;

    public static int first_line = 0x7f0a0342;

    public static int fl_animation = 0x7f0a0dbd;

    public static int fl_container = 0x7f0a0368;

    public static int fl_loading = 0x7f0a0dbe;

    public static int gap = 0x7f0a0dbf;

    public static int ic_close = 0x7f0a03f7;

    public static int ic_empty = 0x7f0a0dc0;

    public static int ic_error = 0x7f0a0dc1;

    public static int imEnLarge = 0x7f0a0dc2;

    public static int imEnLargeClick = 0x7f0a0dc3;

    public static int imReport = 0x7f0a0dc4;

    public static int img = 0x7f0a0442;

    public static int imgView = 0x7f0a0450;

    public static int img_close = 0x7f0a045f;

    public static int img_loading_text = 0x7f0a046f;

    public static int img_view = 0x7f0a0499;

    public static int indicator_view = 0x7f0a04a6;

    public static int inputEdit = 0x7f0a04b5;

    public static int inputTipLayout = 0x7f0a04b9;

    public static int ivAiImg = 0x7f0a0dc5;

    public static int ivDecoration = 0x7f0a04fc;

    public static int ivLoadError = 0x7f0a0dc6;

    public static int ivRoleBadge = 0x7f0a0dc7;

    public static int ivSelect = 0x7f0a0dc8;

    public static int ivViolation = 0x7f0a0dc9;

    public static int iv_back = 0x7f0a0536;

    public static int iv_share = 0x7f0a0566;

    public static int iv_tip = 0x7f0a0dca;

    public static int lavLoading = 0x7f0a0dcb;

    public static int lin_error = 0x7f0a05bb;

    public static int lin_not_prompting = 0x7f0a0dcc;

    public static int lineRoleManager = 0x7f0a0dcd;

    public static int line_bottom = 0x7f0a05f5;

    public static int line_empty = 0x7f0a0dce;

    public static int line_error = 0x7f0a0dcf;

    public static int line_fist = 0x7f0a0dd0;

    public static int line_loading = 0x7f0a0dd1;

    public static int list = 0x7f0a060d;

    public static int locate = 0x7f0a0dd2;

    public static int lottie_view = 0x7f0a0638;

    public static int maxInputTip = 0x7f0a0662;

    public static int minor1_view = 0x7f0a0dd3;

    public static int minor2_view = 0x7f0a0dd4;

    public static int minor_view = 0x7f0a0dd5;

    public static int ms_view = 0x7f0a06a3;

    public static int negative_view = 0x7f0a06e8;

    public static int netInfo = 0x7f0a0dd6;

    public static int newNotifyLayout = 0x7f0a0dd7;

    public static int noDataView = 0x7f0a06fc;

    public static int pager = 0x7f0a074c;

    public static int pbLoad = 0x7f0a075b;

    public static int peekContent = 0x7f0a075c;

    public static int picker_day = 0x7f0a0778;

    public static int picker_month = 0x7f0a0779;

    public static int picker_year = 0x7f0a077a;

    public static int positive_view = 0x7f0a0792;

    public static int primary_view = 0x7f0a0dd8;

    public static int rabbit_content = 0x7f0a0dd9;

    public static int rabbit_note_view = 0x7f0a0dda;

    public static int radio_dev = 0x7f0a0ddb;

    public static int radio_gray = 0x7f0a0ddc;

    public static int radio_group_http = 0x7f0a0ddd;

    public static int radio_online = 0x7f0a0dde;

    public static int rights_split_1 = 0x7f0a087f;

    public static int rights_split_2 = 0x7f0a0880;

    public static int rights_split_star_1 = 0x7f0a0881;

    public static int rights_split_star_2 = 0x7f0a0882;

    public static int rlLoadAndError = 0x7f0a0ddf;

    public static int rvArchives = 0x7f0a0de0;

    public static int rvShare = 0x7f0a08f3;

    public static int second_line = 0x7f0a0928;

    public static int slAiImage = 0x7f0a0de1;

    public static int spinner = 0x7f0a0de2;

    public static int srl_classics_arrow = 0x7f0a0de3;

    public static int srl_classics_center = 0x7f0a0de4;

    public static int srl_classics_progress = 0x7f0a0de5;

    public static int srl_classics_title = 0x7f0a0de6;

    public static int srl_classics_update = 0x7f0a0de7;

    public static int teBadge = 0x7f0a0de8;

    public static int teLoad = 0x7f0a0de9;

    public static int teLoadError = 0x7f0a0dea;

    public static int teSubIntro = 0x7f0a0deb;

    public static int teSubTitle = 0x7f0a0dec;

    public static int teTryAgain = 0x7f0a0ded;

    public static int teViolation = 0x7f0a0dee;

    public static int te_center = 0x7f0a0ac1;

    public static int te_empty_black_button = 0x7f0a0def;

    public static int te_empty_button = 0x7f0a0df0;

    public static int te_empty_sub_title = 0x7f0a0df1;

    public static int te_empty_title = 0x7f0a0df2;

    public static int te_error_black_button = 0x7f0a0df3;

    public static int te_error_sub_title = 0x7f0a0df4;

    public static int te_error_title = 0x7f0a0df5;

    public static int te_error_white_button = 0x7f0a0df6;

    public static int te_left = 0x7f0a0ad4;

    public static int te_right = 0x7f0a0ada;

    public static int te_tip = 0x7f0a0ae0;

    public static int te_title = 0x7f0a0df7;

    public static int title = 0x7f0a0b48;

    public static int title_decor = 0x7f0a0df8;

    public static int title_view = 0x7f0a0b5f;

    public static int toast_icon = 0x7f0a0df9;

    public static int toast_text = 0x7f0a0dfa;

    public static int toolbar_back = 0x7f0a0b69;

    public static int toolbar_right = 0x7f0a0b6c;

    public static int toolbar_right_txt = 0x7f0a0dfb;

    public static int toolbar_split = 0x7f0a0dfc;

    public static int toolbar_title = 0x7f0a0b70;

    public static int top_border = 0x7f0a0dfd;

    public static int tvEditRole = 0x7f0a0dfe;

    public static int tvEditRoleEncounter = 0x7f0a0dff;

    public static int tvEditRoleWork = 0x7f0a0e00;

    public static int tv_cancel = 0x7f0a0be8;

    public static int tv_confirm = 0x7f0a0c06;

    public static int tv_de = 0x7f0a0e01;

    public static int tv_first = 0x7f0a0e02;

    public static int tv_privacy = 0x7f0a0c7e;

    public static int tv_second = 0x7f0a0e03;

    public static int tv_share_title = 0x7f0a0cad;

    public static int tv_tip = 0x7f0a0e04;

    public static int tv_title = 0x7f0a0cc1;

    public static int txt = 0x7f0a0cd8;

    public static int txtView = 0x7f0a0e05;

    public static int under_view = 0x7f0a0e06;

    public static int v_line = 0x7f0a0d15;

    public static int v_line1 = 0x7f0a0d16;

    public static int v_line3 = 0x7f0a0d18;

    public static int value = 0x7f0a0d2e;

    public static int value_view = 0x7f0a0d32;

    public static int version = 0x7f0a0e07;

    public static int viewSelect = 0x7f0a0d53;

    public static int viewSeparateLine = 0x7f0a0e08;

    public static int view_site = 0x7f0a0d63;

    public static int webUrl = 0x7f0a0e09;

    public static int zoom = 0x7f0a0e0a;
  }

  public static final class layout {
    private layout() {
    }

    public static int activity_base_top = 0x7f0d03d3;

    public static int activity_common_root = 0x7f0d03d4;

    public static int activity_common_root_nonfit = 0x7f0d03d5;

    public static int activity_debug_tools = 0x7f0d03d6;

    public static int activity_net_work_check = 0x7f0d03d7;

    public static int birthday_dialog = 0x7f0d00bc;

    public static int commom_dialog_choose_single = 0x7f0d03d8;

    public static int commom_dialog_choose_two = 0x7f0d03d9;

    public static int common_agree_view = 0x7f0d03da;

    public static int common_banner_item = 0x7f0d03db;

    public static int common_bottomsheet_activity = 0x7f0d03dc;

    public static int common_flow_item_radio = 0x7f0d03dd;

    public static int common_layout_img_loading = 0x7f0d03de;

    public static int common_layout_new_notify = 0x7f0d03df;

    public static int common_layout_star_line = 0x7f0d03e0;

    public static int common_new_function = 0x7f0d03e1;

    public static int common_pop_list = 0x7f0d03e2;

    public static int common_pop_list_item = 0x7f0d03e3;

    public static int common_rabbit_not_view = 0x7f0d03e4;

    public static int common_title_bar = 0x7f0d03e5;

    public static int common_widget_banner = 0x7f0d03e6;

    public static int controller_bottom_container = 0x7f0d03e7;

    public static int controller_landscape_middle_container = 0x7f0d03e8;

    public static int controller_middle_container = 0x7f0d03e9;

    public static int controller_out_middle_container = 0x7f0d03ea;

    public static int controller_top_container = 0x7f0d03eb;

    public static int dialog_alert_layout = 0x7f0d03ec;

    public static int dialog_alert_layout_with_title = 0x7f0d03ed;

    public static int dialog_black_bac_loading = 0x7f0d03ee;

    public static int dialog_black_loading = 0x7f0d03ef;

    public static int dialog_currency = 0x7f0d03f0;

    public static int dialog_current_archives_doc = 0x7f0d03f1;

    public static int dialog_general_tip = 0x7f0d03f2;

    public static int dialog_layout_single_btn = 0x7f0d03f3;

    public static int dialog_layout_txt_hor = 0x7f0d03f4;

    public static int dialog_layout_txt_ver = 0x7f0d03f5;

    public static int dialog_loading = 0x7f0d03f6;

    public static int dialog_prompt_again_alert_layout = 0x7f0d03f7;

    public static int dialog_report = 0x7f0d03f8;

    public static int dialog_request_permission = 0x7f0d03f9;

    public static int dialog_role_manager = 0x7f0d03fa;

    public static int dialog_version_update = 0x7f0d03fb;

    public static int dialog_white_bg_loading = 0x7f0d03fc;

    public static int dialog_white_loading = 0x7f0d03fd;

    public static int exception_view = 0x7f0d03fe;

    public static int gai_circle_header = 0x7f0d03ff;

    public static int gai_dialog_top_img = 0x7f0d0400;

    public static int gai_multi_header_view = 0x7f0d0401;

    public static int item_archives_doc = 0x7f0d0402;

    public static int item_share = 0x7f0d0234;

    public static int item_share_report = 0x7f0d0403;

    public static int layout_ai_load_image = 0x7f0d0404;

    public static int layout_empty_data = 0x7f0d0405;

    public static int layout_error_black = 0x7f0d0406;

    public static int layout_input_with_expand = 0x7f0d0407;

    public static int layout_input_with_expand_dialog = 0x7f0d0408;

    public static int layout_input_with_num = 0x7f0d0409;

    public static int layout_input_with_num_single_line = 0x7f0d040a;

    public static int layout_list_footer = 0x7f0d024e;

    public static int layout_no_data_footer = 0x7f0d040b;

    public static int layout_role_profile_badge = 0x7f0d040c;

    public static int layout_user_follow_no_data_footer = 0x7f0d040d;

    public static int my_classics_black_header = 0x7f0d040e;

    public static int my_classics_footer = 0x7f0d040f;

    public static int my_classics_header = 0x7f0d0410;

    public static int popup_down_layout = 0x7f0d0411;

    public static int popup_up_layout = 0x7f0d0412;

    public static int toast_layout = 0x7f0d0413;

    public static int view_ai_load_image_grid = 0x7f0d0414;
  }

  public static final class raw {
    private raw() {
    }

    public static int loading_black_two = 0x7f130011;

    public static int user_task = 0x7f130012;

    public static int white_bac_loading = 0x7f130013;
  }
}
