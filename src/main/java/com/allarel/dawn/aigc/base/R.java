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

    public static int app_color_007AFF = 0x7f050029;

    public static int app_color_030303 = 0x7f05002a;

    public static int app_color_165594 = 0x7f05002b;

    public static int app_color_1aFFFFFF = 0x7f05002c;

    public static int app_color_60666666 = 0x7f05002d;

    public static int app_color_60FFFFFF = 0x7f05002e;

    public static int app_color_80222222 = 0x7f05002f;

    public static int app_color_80666666 = 0x7f050030;

    public static int app_color_80FFFFFF = 0x7f050031;

    public static int app_color_AFB0B4 = 0x7f050032;

    public static int app_color_ED3334 = 0x7f050033;

    public static int app_color_black_60 = 0x7f050034;

    public static int app_color_e3 = 0x7f050035;

    public static int app_color_f1f1f1 = 0x7f050036;

    public static int color_10FFFFFF = 0x7f050092;

    public static int color_cc000000 = 0x7f05017a;

    public static int common_dialog_bg = 0x7f050188;

    public static int defaultTextColor = 0x7f050196;

    public static int dialog_divider_color = 0x7f0501be;

    public static int dialog_txt_action_color = 0x7f0501bf;

    public static int dialog_txt_primary = 0x7f0501c0;

    public static int errorColor = 0x7f0501c7;

    public static int footer_desc_light = 0x7f0501d2;

    public static int infoColor = 0x7f0501f9;

    public static int normalColor = 0x7f050544;

    public static int successColor = 0x7f0505dd;

    public static int warningColor = 0x7f050615;
  }

  public static final class dimen {
    private dimen() {
    }

    public static int default_custom_keyboard_size = 0x7f060091;

    public static int dialog_btn_height = 0x7f0600c4;

    public static int dialog_btn_txt = 0x7f0600c5;

    public static int dialog_desc_txt = 0x7f0600c6;

    public static int dialog_margin_hor = 0x7f0600c7;

    public static int dialog_padding_bottom = 0x7f0600c8;

    public static int dialog_padding_top = 0x7f0600c9;

    public static int dialog_title_txt = 0x7f0600ca;

    public static int dialog_txt_action_h = 0x7f0600cb;

    public static int gai_base_dialog_img_padding_hor = 0x7f060147;

    public static int min_custom_keyboard_size = 0x7f0603ef;

    public static int min_custom_keyboard_top_margin = 0x7f0603f0;

    public static int min_custom_keyboard_top_margin_landscape_bubble = 0x7f0603f1;

    public static int min_custom_keyboard_top_margin_portrait = 0x7f0603f2;

    public static int min_keyboard_size = 0x7f0603f3;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ai_chatbot_ic_high_setting_normal = 0x7f070152;

    public static int bottom_dialog_bg = 0x7f070219;

    public static int chat_close_replacement = 0x7f070264;

    public static int chat_inti_tts_dialog_cell = 0x7f0702e0;

    public static int chat_inti_tts_guide_cell = 0x7f0702e1;

    public static int chat_inti_tts_guide_up_cell = 0x7f0702e2;

    public static int chat_inti_tts_w_up_cell = 0x7f0702e3;

    public static int chat_tts_tip_rabbit = 0x7f070357;

    public static int chat_tts_tip_right_rabbit = 0x7f070358;

    public static int checkbox_checked_prompting = 0x7f070370;

    public static int commom_icon_star_normal = 0x7f0703a6;

    public static int commom_input_bg_selector = 0x7f0703a7;

    public static int common_banner_indicator_select = 0x7f0703a8;

    public static int common_banner_indicator_unselect = 0x7f0703a9;

    public static int common_bottom_action_sheet_bg = 0x7f0703aa;

    public static int common_dash_line_normal = 0x7f0703ad;

    public static int common_flow_radio_bg = 0x7f0703b0;

    public static int common_ic_enlarge = 0x7f0703c4;

    public static int common_ic_image_violation = 0x7f0703c5;

    public static int common_ic_no_select = 0x7f0703c7;

    public static int common_ic_no_select_main_theme = 0x7f0703c8;

    public static int common_ic_report = 0x7f0703ca;

    public static int common_ic_selected = 0x7f0703cb;

    public static int common_ic_selected_main_theme = 0x7f0703cc;

    public static int common_ic_thumb_down = 0x7f0703cd;

    public static int common_ic_thumb_up = 0x7f0703ce;

    public static int common_image_error_item = 0x7f0703d1;

    public static int common_new_notify_icon = 0x7f0703d7;

    public static int common_pop_list_bg = 0x7f0703d8;

    public static int common_rabbit_item_bg = 0x7f0703da;

    public static int common_rabbit_note_bg = 0x7f0703db;

    public static int common_rebbit_note = 0x7f0703dc;

    public static int common_rectangle_2 = 0x7f0703dd;

    public static int common_rounded_5_30black_background = 0x7f0703de;

    public static int custom_checkbox = 0x7f0703fb;

    public static int dialog_btn_negative_bg = 0x7f07040b;

    public static int dialog_top_line = 0x7f07041a;

    public static int gai_base_dialog_img_sign = 0x7f0704a1;

    public static int gai_base_dialog_title_decor = 0x7f0704a2;

    public static int gai_base_dialogue_img_heart = 0x7f0704a3;

    public static int gai_base_dialogue_img_light = 0x7f0704a4;

    public static int gai_dialog_img_border = 0x7f0704bf;

    public static int gai_dialog_img_btn_neg = 0x7f0704c0;

    public static int gai_dialog_img_btn_pos = 0x7f0704c1;

    public static int gai_dialog_img_corner_decor = 0x7f0704c2;

    public static int gai_header_circle = 0x7f0704d0;

    public static int gai_role_badge_level_1 = 0x7f070578;

    public static int gai_role_badge_level_2 = 0x7f070579;

    public static int gai_role_badge_level_3 = 0x7f07057a;

    public static int gai_role_badge_level_4 = 0x7f07057b;

    public static int gai_role_badge_level_5 = 0x7f07057c;

    public static int gai_switch_selector = 0x7f070590;

    public static int gai_switch_thumb_off = 0x7f070591;

    public static int gai_switch_thumb_on = 0x7f070592;

    public static int heart_empty_pane = 0x7f0705c5;

    public static int heart_empty_title = 0x7f0705c6;

    public static int heart_full = 0x7f0705c7;

    public static int heart_lock = 0x7f0705c8;

    public static int ic_check_white_24dp = 0x7f0705f0;

    public static int ic_clear_white_24dp = 0x7f0705f5;

    public static int ic_close_black = 0x7f0705f8;

    public static int ic_default_cover_dark = 0x7f070601;

    public static int ic_delete = 0x7f070605;

    public static int ic_error_outline_white_24dp = 0x7f070607;

    public static int ic_info_outline_white_24dp = 0x7f070617;

    public static int ic_launcher = 0x7f07061c;

    public static int ic_version_update = 0x7f070681;

    public static int icon_arrow_down = 0x7f070690;

    public static int icon_arrow_up = 0x7f070691;

    public static int icon_back_dark = 0x7f070692;

    public static int icon_back_white = 0x7f070693;

    public static int icon_back_white_left = 0x7f070694;

    public static int icon_input_delete = 0x7f0706b8;

    public static int icon_input_expand = 0x7f0706b9;

    public static int icon_input_zoom = 0x7f0706ba;

    public static int icon_three_little = 0x7f070743;

    public static int inti_title_0 = 0x7f07075b;

    public static int inti_title_1 = 0x7f07075c;

    public static int inti_title_2 = 0x7f07075d;

    public static int inti_title_3 = 0x7f07075e;

    public static int inti_title_4 = 0x7f07075f;

    public static int level10_12_bac = 0x7f070770;

    public static int level1_3_bac = 0x7f070771;

    public static int level4_6_bac = 0x7f070772;

    public static int level7_9_bac = 0x7f070773;

    public static int loading_bg = 0x7f070782;

    public static int lookup_amatorka = 0x7f070793;

    public static int not_prompting = 0x7f070921;

    public static int pop_del = 0x7f070975;

    public static int pop_ic_arrow_down = 0x7f070976;

    public static int pop_ic_arrow_up = 0x7f070977;

    public static int role_badge_level1_bac = 0x7f070a03;

    public static int role_badge_level2_bac = 0x7f070a04;

    public static int role_badge_level3_bac = 0x7f070a05;

    public static int role_badge_level4_bac = 0x7f070a06;

    public static int role_badge_level5_bac = 0x7f070a07;

    public static int rounded_10_19191d_background = 0x7f070a25;

    public static int rounded_16_top_19191d_background = 0x7f070a30;

    public static int rounded_8dp_background = 0x7f070a4c;

    public static int selector_main_theme_round_40 = 0x7f070a82;

    public static int semi_story_msg_label = 0x7f070a8c;

    public static int shape_bg_10white_round = 0x7f070a9a;

    public static int shape_bg_172c2f_16 = 0x7f070a9b;

    public static int shape_bg_19191d_round_10 = 0x7f070a9c;

    public static int shape_bg_19191d_round_12 = 0x7f070a9d;

    public static int shape_bg_26262b_10 = 0x7f070aa1;

    public static int shape_bg_26262b_12 = 0x7f070aa2;

    public static int shape_bg_26262b_16 = 0x7f070aa3;

    public static int shape_bg_26262b_6 = 0x7f070aa4;

    public static int shape_bg_26262b_top_round10 = 0x7f070aa7;

    public static int shape_bg_2d2d32_10 = 0x7f070aa8;

    public static int shape_bg_2d2d32_16 = 0x7f070aa9;

    public static int shape_bg_2d2d32_51 = 0x7f070aaa;

    public static int shape_bg_404045_round48 = 0x7f070aac;

    public static int shape_bg_666_36 = 0x7f070aae;

    public static int shape_bg_66ffffff_stroke_round = 0x7f070aaf;

    public static int shape_bg_9019191d_round_12 = 0x7f070ab1;

    public static int shape_bg_a3a3a5_stroke_round = 0x7f070ab5;

    public static int shape_bg_black60_round = 0x7f070ab8;

    public static int shape_bg_black_red_round = 0x7f070ab9;

    public static int shape_bg_black_stroke_round = 0x7f070aba;

    public static int shape_bg_e619191d_round_10 = 0x7f070abe;

    public static int shape_bg_eee_round = 0x7f070abf;

    public static int shape_bg_empty_view_btn = 0x7f070ac0;

    public static int shape_bg_f1_round = 0x7f070ac1;

    public static int shape_bg_ff213c_10_error = 0x7f070ac3;

    public static int shape_bg_main_theme_round = 0x7f070ac5;

    public static int shape_bg_main_theme_round28 = 0x7f070ac6;

    public static int shape_bg_main_theme_round36 = 0x7f070ac7;

    public static int shape_bg_main_theme_round48 = 0x7f070ac8;

    public static int shape_bg_main_theme_stroke_1_round_8 = 0x7f070ac9;

    public static int shape_bg_main_theme_stroke_round_10 = 0x7f070aca;

    public static int shape_bg_main_theme_stroke_round_12 = 0x7f070acb;

    public static int shape_bg_main_theme_stroke_round_20 = 0x7f070acc;

    public static int shape_bg_main_theme_stroke_round_8 = 0x7f070acd;

    public static int shape_bg_white_bottom_round = 0x7f070ad1;

    public static int shape_bg_white_round = 0x7f070ad2;

    public static int shape_bg_white_round_4 = 0x7f070ad5;

    public static int shape_dialog_bg = 0x7f070add;

    public static int shape_main_theme_circle = 0x7f070aed;

    public static int toast_bg = 0x7f070b9f;

    public static int toast_frame = 0x7f070ba0;

    public static int tts_clone_tip_splash = 0x7f070bb4;
  }
}
