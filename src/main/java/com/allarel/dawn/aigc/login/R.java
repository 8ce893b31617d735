package com.allarel.dawn.aigc.login;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int slide_in_bottom = 2130772064;

    public static int slide_in_right = 2130772065;

    public static int slide_out_bottom = 2130772067;

    private anim() {
    }
  }

  public static final class color {
    public static int selector_login = 2131101136;

    public static int selector_set_pwd = 2131101137;

    private color() {
    }
  }

  public static final class drawable {
    public static int all_banner_indicator_select = 2131231210;

    public static int all_banner_indicator_unselect = 2131231211;

    public static int confirm_line = 2131231725;

    public static int dashed_line = 2131231744;

    public static int dialog_three_day_bg = 2131231759;

    public static int dialog_three_day_btn_bg = 2131231760;

    public static int dialog_three_day_close = 2131231761;

    public static int dialog_three_day_item_bg_0 = 2131231762;

    public static int dialog_three_day_item_bg_1 = 2131231763;

    public static int dialog_three_day_light_line = 2131231764;

    public static int dialog_three_day_right_icon_0 = 2131231765;

    public static int dialog_three_day_right_icon_1 = 2131231766;

    public static int dialog_three_day_right_icon_2 = 2131231767;

    public static int dialog_three_day_right_icon_3 = 2131231768;

    public static int dialog_three_day_right_icon_4 = 2131231769;

    public static int email = 2131231779;

    public static int email_black = 2131231780;

    public static int femal_decoration = 2131231888;

    public static int female_selected = 2131231892;

    public static int female_unselected = 2131231893;

    public static int half_login_btn_bg = 2131232192;

    public static int half_login_btn_bg_black = 2131232193;

    public static int ic_back = 2131232225;

    public static int ic_clear = 2131232242;

    public static int ic_close = 2131232247;

    public static int ic_error_email = 2131232262;

    public static int ic_expand = 2131232265;

    public static int ic_facebook = 2131232268;

    public static int ic_google = 2131232273;

    public static int ic_google_white = 2131232274;

    public static int ic_hide = 2131232277;

    public static int ic_ins = 2131232280;

    public static int ic_instruction = 2131232281;

    public static int ic_limit_normal = 2131232291;

    public static int ic_limit_select = 2131232292;

    public static int ic_line = 2131232293;

    public static int ic_line_login_circle = 2131232294;

    public static int ic_phone = 2131232323;

    public static int ic_psw_unhide = 2131232328;

    public static int ic_x = 2131232398;

    public static int icon_google_black = 2131232435;

    public static int icon_half_login_close = 2131232438;

    public static int icon_last_login_bg = 2131232445;

    public static int icon_login_checked = 2131232446;

    public static int icon_login_half_bac = 2131232447;

    public static int icon_login_half_bac_en = 2131232448;

    public static int icon_login_mask = 2131232449;

    public static int icon_login_no_check = 2131232450;

    public static int icon_tourist = 2131232583;

    public static int light_star = 2131232628;

    public static int line_star = 2131232636;

    public static int login_agree_selector = 2131232643;

    public static int login_banner_en_img_1 = 2131232644;

    public static int login_banner_en_img_2 = 2131232645;

    public static int login_banner_en_img_3 = 2131232646;

    public static int login_banner_en_img_4 = 2131232647;

    public static int login_banner_img_1 = 2131232648;

    public static int login_banner_img_2 = 2131232649;

    public static int login_banner_img_3 = 2131232650;

    public static int login_banner_img_4 = 2131232651;

    public static int login_btn_bg = 2131232652;

    public static int login_btn_bg_white = 2131232653;

    public static int login_close = 2131232654;

    public static int login_failed_bg = 2131232655;

    public static int login_failed_confirm = 2131232656;

    public static int login_logo = 2131232657;

    public static int male_decoration = 2131232699;

    public static int male_selected = 2131232700;

    public static int male_unselected = 2131232701;

    public static int mobile_logo = 2131232994;

    public static int pen_line = 2131233084;

    public static int phone_back = 2131233126;

    public static int phone_dialog_close = 2131233127;

    public static int phone_logo = 2131233128;

    public static int phone_selector_login_btn = 2131233129;

    public static int phone_shape_login_enable = 2131233130;

    public static int phone_shape_login_unable = 2131233131;

    public static int phone_top_bg = 2131233132;

    public static int selector_input_bg = 2131233407;

    public static int selector_limit_condition = 2131233408;

    public static int selector_login_btn = 2131233409;

    public static int selector_password_hide = 2131233411;

    public static int sex_bg = 2131233425;

    public static int sex_confirm_btn_bg = 2131233426;

    public static int sex_female_selector = 2131233427;

    public static int sex_light = 2131233428;

    public static int sex_male_selector = 2131233429;

    public static int shape_half_login_dash_line = 2131233508;

    public static int shape_input_bg = 2131233509;

    public static int shape_input_error_bg = 2131233510;

    public static int shape_last_login_bg = 2131233511;

    public static int shape_login_btn = 2131233512;

    public static int shape_login_enable = 2131233513;

    public static int shape_login_fragment_bg = 2131233514;

    public static int shape_login_unable = 2131233515;

    public static int skip_bg = 2131233539;

    public static int starts = 2131233671;

    public static int top_right = 2131233703;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_email_login_verify_code = 2131361887;

    public static int action_email_reigist_verify_code = 2131361888;

    public static int action_email_set_password = 2131361889;

    public static int action_fm_phone_code_verify = 2131361890;

    public static int action_phone_email_to_email = 2131361901;

    public static int action_update_user_birthday = 2131361904;

    public static int action_update_user_nickname = 2131361905;

    public static int banner = 2131362007;

    public static int bgAnim = 2131362028;

    public static int birthday_widget = 2131362039;

    public static int btn_login = 2131362110;

    public static int btn_set_pwd = 2131362122;

    public static int cbAgree = 2131362156;

    public static int clickArea = 2131362213;

    public static int close = 2131362220;

    public static int confirm_container = 2131362266;

    public static int container = 2131362286;

    public static int contentLayout = 2131362291;

    public static int dayView = 2131362379;

    public static int day_num = 2131362380;

    public static int ed_code = 2131362478;

    public static int ed_email = 2131362479;

    public static int ed_nickname = 2131362480;

    public static int ed_password = 2131362481;

    public static int event_hot = 2131362536;

    public static int female = 2131362611;

    public static int fl_big_login = 2131362663;

    public static int fl_container = 2131362664;

    public static int fm_email_code_login = 2131362678;

    public static int fm_email_password_login = 2131362679;

    public static int fm_email_verify_code = 2131362680;

    public static int fm_phone__code_verify = 2131362681;

    public static int fm_phone_email_login = 2131362682;

    public static int fm_phone_login = 2131362683;

    public static int fm_reconfirm_password = 2131362684;

    public static int fm_set_password = 2131362685;

    public static int fm_sex_selector = 2131362686;

    public static int fm_update_user_birthday = 2131362687;

    public static int fm_update_user_nickname = 2131362688;

    public static int ib_email_login = 2131362800;

    public static int ib_login_email = 2131362801;

    public static int ib_login_google = 2131362802;

    public static int ib_login_line = 2131362803;

    public static int ib_mobile_login = 2131362804;

    public static int ib_tourist_login = 2131362805;

    public static int img_bg = 2131362904;

    public static int img_close = 2131362911;

    public static int img_stars = 2131362960;

    public static int img_view = 2131362969;

    public static int indicator_view = 2131362982;

    public static int item_desc = 2131363049;

    public static int item_icon = 2131363051;

    public static int item_name = 2131363052;

    public static int iv_back = 2131363126;

    public static int iv_close = 2131363134;

    public static int iv_email_clear = 2131363139;

    public static int iv_password_clear = 2131363164;

    public static int iv_password_hide = 2131363165;

    public static int lineLogin = 2131363293;

    public static int lineOtherLogin = 2131363295;

    public static int linePrivacy = 2131363298;

    public static int login = 2131363371;

    public static int male = 2131363398;

    public static int member_item_layout_0 = 2131363436;

    public static int member_item_layout_1 = 2131363437;

    public static int member_item_layout_2 = 2131363438;

    public static int member_item_layout_3 = 2131363439;

    public static int member_item_layout_4 = 2131363440;

    public static int nav_host_fragment = 2131363546;

    public static int new_v_line = 2131363572;

    public static int pager = 2131363660;

    public static int phone_back = 2131363687;

    public static int picker_day = 2131363704;

    public static int picker_month = 2131363705;

    public static int picker_year = 2131363706;

    public static int pin_view = 2131363710;

    public static int rl_birthday = 2131364022;

    public static int sex_container = 2131364183;

    public static int sivLoginBac = 2131364208;

    public static int starAnim = 2131364263;

    public static int star_line = 2131364266;

    public static int tablayout = 2131364372;

    public static int teBigLogin = 2131364420;

    public static int teLoginTip = 2131364473;

    public static int te_last_login = 2131364563;

    public static int tip1 = 2131364670;

    public static int title = 2131364680;

    public static int title_container = 2131364697;

    public static int top_bg = 2131364733;

    public static int top_container = 2131364736;

    public static int tv_area_code = 2131364820;

    public static int tv_code = 2131364852;

    public static int tv_code_error = 2131364853;

    public static int tv_confirm = 2131364870;

    public static int tv_confirm_later = 2131364871;

    public static int tv_content = 2131364877;

    public static int tv_create_password = 2131364883;

    public static int tv_email = 2131364907;

    public static int tv_email_error = 2131364908;

    public static int tv_email_pwd_login = 2131364909;

    public static int tv_forget_pwd = 2131364927;

    public static int tv_login_failed_confirm = 2131364947;

    public static int tv_login_tip_1 = 2131364948;

    public static int tv_login_tip_2 = 2131364949;

    public static int tv_next_step = 2131364963;

    public static int tv_nickname_error = 2131364967;

    public static int tv_no_code_hint = 2131364968;

    public static int tv_phone_code = 2131364980;

    public static int tv_phone_number = 2131364981;

    public static int tv_privacy = 2131364990;

    public static int tv_privacy_hint = 2131364991;

    public static int tv_re_send = 2131365003;

    public static int tv_resister = 2131365013;

    public static int tv_send_verify_code = 2131365035;

    public static int tv_skip = 2131365041;

    public static int tv_title = 2131365057;

    public static int tv_type_limit = 2131365068;

    public static int tv_verify = 2131365074;

    public static int tv_verify_code_login = 2131365075;

    public static int tv_word_limit = 2131365076;

    public static int v_female = 2131365132;

    public static int v_light = 2131365140;

    public static int v_line = 2131365141;

    public static int v_male = 2131365146;

    public static int v_password = 2131365149;

    public static int video_view = 2131365184;

    public static int viewDetail = 2131365197;

    public static int view_top = 2131365222;

    public static int viewpager = 2131365230;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_half_screen_login = 2131558461;

    public static int activity_login = 2131558465;

    public static int activity_register = 2131558479;

    public static int birthday_fragment = 2131558589;

    public static int dialog_three_day_member = 2131558791;

    public static int dialog_three_day_member_item = 2131558792;

    public static int fragment_email_code_login = 2131558838;

    public static int fragment_email_login = 2131558839;

    public static int fragment_email_verify_code = 2131558840;

    public static int fragment_login = 2131558843;

    public static int fragment_login_half = 2131558844;

    public static int fragment_message = 2131558846;

    public static int fragment_phone_email_login = 2131558857;

    public static int fragment_phone_login = 2131558858;

    public static int fragment_reconfirm_passowrd = 2131558860;

    public static int fragment_set_password = 2131558866;

    public static int local_banner_item = 2131559007;

    public static int local_widget_banner = 2131559008;

    public static int login_failed_dialog = 2131559009;

    public static int login_viewstub_banner = 2131559010;

    public static int login_viewstub_playview = 2131559011;

    public static int nickname_fragment = 2131559137;

    public static int phone_code_verify_fragment = 2131559176;

    public static int phone_hint_dialog = 2131559177;

    public static int sex_fragment = 2131559272;

    private layout() {
    }
  }

  public static final class navigation {
    public static int login = 2131820544;

    private navigation() {
    }
  }

  public static final class string {
    public static int email_code_register_tip = 2132019714;

    public static int loging = 2132020376;

    public static int phone_code_hint = 2132022000;

    private string() {
    }
  }

  public static final class style {
    public static int Animation_Slide_Bottom = 2132082707;

    public static int Theme_Transparent = 2132083675;

    public static int login_btn = 2132084226;

    public static int login_btn_icon = 2132084227;

    public static int login_confirm_btn = 2132084228;

    public static int phone_confirm_btn = 2132084233;

    public static int threeDayDialogStyle = 2132084236;

    private style() {
    }
  }
}
