package com.allarel.dawn.aigc.scene.role;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cornerRadius = 2130969037;
        public static int itemSpacing = 2130969478;
        public static int lineSpacing = 2130969597;
        public static int radius = 2130970348;
        public static int selectMax = 2130970425;
        public static int selectionRequired = 2130970429;
        public static int singleLine = 2130970489;
        public static int singleSelection = 2130970490;
        public static int solidColor = 2130970496;
        public static int stokeColor = 2130970620;
        public static int stokeWidth = 2130970621;
        public static int tagSpacing = 2130970680;
        public static int tagSpacingHorizontal = 2130970681;
        public static int tagSpacingVertical = 2130970682;

        private attr() {
        }
    }

    public static final class color {
        public static int color_00494C = 2131099782;
        public static int color_00BDC7 = 2131099785;
        public static int color_00D9D1 = 2131099786;
        public static int color_19191D = 2131099807;
        public static int color_222222 = 2131099819;
        public static int color_26262B = 2131099821;
        public static int color_323238 = 2131099827;
        public static int color_404045 = 2131099837;
        public static int color_666666 = 2131099868;
        public static int color_66999999 = 2131099869;
        public static int color_66DCDCDC = 2131099870;
        public static int color_66fFFfff = 2131099874;
        public static int color_80EEEEEE = 2131099897;
        public static int color_999999 = 2131099925;
        public static int color_99DCDCDC = 2131099928;
        public static int color_B3fFFfff = 2131099950;
        public static int color_DBDBDB = 2131099969;
        public static int color_DCDCDC = 2131099972;
        public static int color_ECC127 = 2131099982;
        public static int color_FF213C = 2131100008;
        public static int color_FFFFFF = 2131100021;
        public static int color_black = 2131100025;
        public static int color_ffffff = 2131100035;

        private color() {
        }
    }

    public static final class dimen {
        public static int default_custom_keyboard_size = 2131165329;
        public static int min_custom_keyboard_size = 2131166191;
        public static int min_custom_keyboard_top_margin = 2131166192;
        public static int min_custom_keyboard_top_margin_landscape_bubble = 2131166193;
        public static int min_custom_keyboard_top_margin_portrait = 2131166194;
        public static int min_keyboard_size = 2131166195;
        public static int role_character_content_hor = 2131166444;
        public static int role_character_content_top = 2131166445;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add_label = 2131230969;
        public static int adult_bg_selected = 2131230973;
        public static int adult_bg_unselected = 2131230974;
        public static int ai_agent = 2131231004;
        public static int ai_create_ai_edit_bg = 2131231118;
        public static int ai_create_ai_edit_icon = 2131231119;
        public static int ai_create_ai_edit_line = 2131231120;
        public static int ai_create_line = 2131231121;
        public static int ai_edit_create_dialog_shadow = 2131231125;
        public static int aiedit_cover_line = 2131231190;
        public static int b_back = 2131231229;
        public static int birthday = 2131231252;
        public static int boys = 2131231260;
        public static int boys_icon = 2131231261;
        public static int boys_new = 2131231262;
        public static int change_icon = 2131231286;
        public static int chat_inspire_checkbox = 2131231398;
        public static int chat_inspire_close = 2131231399;
        public static int chat_inspire_open = 2131231405;
        public static int common_create_ic_report = 2131231660;
        public static int creat_more = 2131231728;
        public static int creat_role_back_vector = 2131231729;
        public static int create_no_pay_choose = 2131231730;
        public static int create_no_publish_confirm_bg = 2131231731;
        public static int create_pay_choose = 2131231734;
        public static int create_publish_confirm_bg = 2131231735;
        public static int create_rounded_10_00d9d1_background = 2131231736;
        public static int create_rounded_5_4d000000_background = 2131231737;
        public static int custom_cursor = 2131231740;
        public static int custom_scrollbar = 2131231742;
        public static int dashed_rounded_background = 2131231745;
        public static int edit_adult_bg_selected = 2131231775;
        public static int edit_pay_bg_selected = 2131231778;
        public static int error = 2131231781;
        public static int error_poc = 2131231783;
        public static int female = 2131231889;
        public static int female_icon = 2131231890;
        public static int female_new = 2131231891;
        public static int gai_role_create_close_icon = 2131232125;
        public static int gender_choose = 2131232178;
        public static int gender_rounded_12_background = 2131232179;
        public static int gender_selected = 2131232180;
        public static int goods_item_normal = 2131232186;
        public static int goods_item_selected = 2131232187;
        public static int ic_ai_release_dialog_shadow2 = 2131232220;
        public static int ic_next_step_one = 2131232311;
        public static int ic_next_step_two = 2131232312;
        public static int ic_previous_step = 2131232326;
        public static int ic_public_state_private = 2131232329;
        public static int ic_public_state_private_normal = 2131232330;
        public static int ic_public_state_private_select = 2131232331;
        public static int ic_public_state_public = 2131232332;
        public static int ic_public_state_public_select = 2131232334;
        public static int ic_publish_close = 2131232337;
        public static int ic_publish_create_adventure_icon = 2131232338;
        public static int ic_publish_create_bg = 2131232339;
        public static int ic_publish_create_daliy = 2131232340;
        public static int ic_publish_create_role_bg = 2131232341;
        public static int ic_publish_create_role_bg2 = 2131232342;
        public static int ic_publish_create_role_bg3 = 2131232343;
        public static int ic_publish_create_role_icon = 2131232344;
        public static int ic_publish_isrevise_select_icon = 2131232346;
        public static int ic_publish_pen_path = 2131232353;
        public static int ic_publish_select_icon = 2131232358;
        public static int image_error_item = 2131232588;
        public static int indicator_1 = 2131232594;
        public static int indicator_2 = 2131232595;
        public static int more_down = 2131232996;
        public static int new_add = 2131233040;
        public static int new_back_icon = 2131233041;
        public static int new_other = 2131233044;
        public static int no_pay = 2131233050;
        public static int not_editable_pay = 2131233056;
        public static int other = 2131233079;
        public static int pay_bg_selected = 2131233082;
        public static int pay_bg_unselected = 2131233083;
        public static int permissions_icon = 2131233085;
        public static int release_ai = 2131233258;
        public static int right_arrow_icon = 2131233278;
        public static int role_assist_star = 2131233282;
        public static int role_character_img_explain = 2131233289;
        public static int role_character_indicator = 2131233290;
        public static int role_creat_icon_ai = 2131233291;
        public static int role_dialog_close = 2131233292;
        public static int role_edit_clear = 2131233293;
        public static int role_explain_bg = 2131233294;
        public static int role_explain_img = 2131233295;
        public static int role_img_add = 2131233300;
        public static int role_rounded_10_background = 2131233302;
        public static int rounded_10_008284_background = 2131233315;
        public static int rounded_10_00d9d1_2d2d32_background = 2131233316;
        public static int rounded_10_26262b_background = 2131233318;
        public static int rounded_10_2d2d32_background = 2131233319;
        public static int rounded_10_515155_2d2d32_background = 2131233320;
        public static int rounded_10_back_background = 2131233321;
        public static int rounded_12_fff_background = 2131233324;
        public static int rounded_12_top_19191d_background = 2131233325;
        public static int rounded_16_back_background = 2131233326;
        public static int rounded_16_fff_background = 2131233327;
        public static int rounded_20_background = 2131233330;
        public static int rounded_20_grey_background = 2131233331;
        public static int rounded_20_red_background = 2131233332;
        public static int rounded_24_00aea7_background = 2131233336;
        public static int rounded_24_00dd901_background = 2131233337;
        public static int rounded_24_background = 2131233338;
        public static int rounded_24_selected_background = 2131233339;
        public static int rounded_26_background = 2131233340;
        public static int rounded_28_00d9d1_background = 2131233341;
        public static int rounded_28_404045_background = 2131233342;
        public static int rounded_28_background = 2131233343;
        public static int rounded_28_dotted_lineq_background = 2131233344;
        public static int rounded_2_background = 2131233346;
        public static int rounded_2d2d32_background = 2131233347;
        public static int rounded_2d_background = 2131233348;
        public static int rounded_40_2d2d32_background = 2131233349;
        public static int rounded_50_background = 2131233352;
        public static int rounded_8_2d2d32_background = 2131233355;
        public static int rounded_background = 2131233357;
        public static int rounded_fff_28_couple_background = 2131233360;
        public static int rounded_green_couple_background = 2131233361;
        public static int rounded_red_50_background = 2131233362;
        public static int rounded_w_couple_background = 2131233363;
        public static int selected_circle = 2131233398;
        public static int selector_background = 2131233403;
        public static int shape_black_transparent_white_border = 2131233496;
        public static int shape_goods_border_normal = 2131233505;
        public static int shape_goods_border_selected = 2131233506;
        public static int spinner = 2131233542;
        public static int tab_divider = 2131233680;
        public static int text_background_selector = 2131233691;
        public static int text_color_selector = 2131233692;
        public static int un_selector_background = 2131233745;
        public static int unselected_circle = 2131233748;
        public static int up_down = 2131233750;
        public static int w_change_icon = 2131233760;

        private drawable() {
        }
    }

    public static final class id {

    public static int rl_doc = 0x7f0a08b7;

    public static int view_top = 0x7f0a0d66;
        public static int add_flow_layout = 2131361917;
        public static int aieditLayout = 2131361930;
        public static int aiedit_bg = 2131361931;
        public static int aiedit_icon = 2131361932;
        public static int aiedit_txt = 2131361934;
        public static int animation_view = 2131361949;
        public static int appearance_clear = 2131361967;
        public static int bg = 2131362025;
        public static int bg_view = 2131362035;
        public static int blurView = 2131362048;
        public static int blur_1_report = 2131362049;
        public static int blur_2_report = 2131362050;
        public static int blur_3_report = 2131362051;
        public static int blur_4_report = 2131362052;
        public static int btnLayout = 2131362094;
        public static int btn_confirm = 2131362109;
        public static int card_bg = 2131362140;
        public static int card_view = 2131362147;
        public static int change_role_picture = 2131362169;
        public static int character_clear = 2131362178;
        public static int clAll = 2131362204;
        public static int clickArea = 2131362213;
        public static int click_flow_layout = 2131362216;
        public static int close_view = 2131362221;
        public static int constraint = 2131362270;
        public static int constraint1 = 2131362271;
        public static int constraint2 = 2131362272;
        public static int constraintLayout_header = 2131362274;
        public static int constraint_bottom = 2131362276;
        public static int constraint_label = 2131362278;
        public static int constraint_original_creation = 2131362280;
        public static int constraint_pay = 2131362281;
        public static int constraint_pay_content = 2131362282;
        public static int constraint_permissions = 2131362283;
        public static int contentLayout = 2131362291;
        public static int createAdventure = 2131362338;
        public static int createDaliy = 2131362339;
        public static int createRoleBg = 2131362340;
        public static int createRoleIcon = 2131362341;
        public static int createRoleTxt = 2131362343;
        public static int create_container = 2131362351;
        public static int custom_selectable_view = 2131362365;
        public static int desc = 2131362399;
        public static int desc_1 = 2131362402;
        public static int desc_2 = 2131362403;
        public static int edit_bg = 2131362488;
        public static int edit_text = 2131362495;
        public static int et_age = 2131362527;
        public static int et_appearance = 2131362528;
        public static int et_content = 2131362529;
        public static int et_secret = 2131362531;
        public static int et_ta_character = 2131362532;
        public static int et_ta_name = 2131362533;
        public static int et_ta_personality_name = 2131362534;
        public static int et_write = 2131362535;
        public static int fle = 2131362668;
        public static int flow_text = 2131362675;
        public static int fra_bottom = 2131362701;
        public static int fra_generate = 2131362702;
        public static int fra_generate_two = 2131362703;
        public static int fra_lable = 2131362704;
        public static int fragment_container = 2131362705;
        public static int gender_lin = 2131362728;
        public static int gender_not_editable = 2131362729;
        public static int gender_text2 = 2131362730;
        public static int guideline = 2131362762;
        public static int guidelineVertical = 2131362763;
        public static int ig_change = 2131362817;
        public static int im_1_report = 2131362823;
        public static int im_2_report = 2131362824;
        public static int im_3_report = 2131362825;
        public static int im_4_report = 2131362826;
        public static int im_birthday = 2131362831;
        public static int im_label = 2131362842;
        public static int im_permissions = 2131362849;
        public static int im_secret = 2131362850;
        public static int image1 = 2131362857;
        public static int image2 = 2131362858;
        public static int image3 = 2131362859;
        public static int image4 = 2131362860;
        public static int image_boys = 2131362865;
        public static int image_clear = 2131362866;
        public static int image_female = 2131362867;
        public static int image_other = 2131362868;
        public static int image_view = 2131362869;
        public static int imageview_error = 2131362876;
        public static int imageview_more_character = 2131362877;
        public static int imageview_more_personality_name = 2131362878;
        public static int imageview_pic = 2131362879;
        public static int imageview_round_pic = 2131362881;
        public static int img_area = 2131362898;
        public static int img_close = 2131362911;
        public static int img_coin = 2131362912;
        public static int img_title = 2131362963;
        public static int indicator = 2131362980;
        public static int inspire_switch = 2131363018;
        public static int iv_back = 2131363126;
        public static int iv_choose_pay = 2131363132;
        public static int iv_explain_pay = 2131363141;
        public static int iv_explain_pricing = 2131363142;
        public static int lable_main = 2131363196;
        public static int lin = 2131363238;
        public static int lin1_error = 2131363240;
        public static int lin2_error = 2131363242;
        public static int lin3_error = 2131363243;
        public static int lin4_error = 2131363244;
        public static int lin_add = 2131363245;
        public static int lin_add_label = 2131363246;
        public static int lin_content = 2131363257;
        public static int lin_create = 2131363258;
        public static int lin_et_content = 2131363260;
        public static int lin_generate = 2131363262;
        public static int lin_left = 2131363265;
        public static int lin_loading = 2131363267;
        public static int lin_more = 2131363268;
        public static int lin_no_image_right = 2131363269;
        public static int lin_page_back = 2131363271;
        public static int lin_release_ai = 2131363272;
        public static int lin_right = 2131363273;
        public static int lin_site = 2131363274;
        public static int line = 2131363281;
        public static int lineAll = 2131363286;
        public static int lineDoc = 2131363292;
        public static int lineView = 2131363311;
        public static int line_bottom = 2131363317;
        public static int local_upload = 2131363364;
        public static int lottie_view1 = 2131363385;
        public static int lottie_view2 = 2131363386;
        public static int lottie_view3 = 2131363387;
        public static int lottie_view4 = 2131363388;
        public static int main = 2131363397;
        public static int name_not_editable = 2131363541;
        public static int one_click_generation = 2131363613;
        public static int peekContent = 2131363676;
        public static int private_img = 2131363758;
        public static int private_layout = 2131363759;
        public static int private_selected = 2131363760;
        public static int private_txt = 2131363761;
        public static int public_img = 2131363795;
        public static int public_layout = 2131363796;
        public static int public_tip = 2131363797;
        public static int public_txt = 2131363798;
        public static int publish_selected = 2131363804;
        public static int ratioImageView = 2131363857;
        public static int re_boys = 2131363866;
        public static int re_error = 2131363871;
        public static int re_female = 2131363872;
        public static int re_other = 2131363874;
        public static int re_title = 2131363878;
        public static int recycler_lable = 2131363891;
        public static int rela_add_label = 2131363911;
        public static int relativeLayout1 = 2131363914;
        public static int relativeLayout2 = 2131363915;
        public static int relativeLayout3 = 2131363916;
        public static int relativeLayout4 = 2131363917;
        public static int replyLayout1 = 2131363921;
        public static int replyLayout2 = 2131363922;
        public static int replyLayout_birthday = 2131363923;
        public static int replyLayout_constellation = 2131363924;
        public static int rlImg = 2131363991;
        public static int row_index_key = 2131364072;
        public static int scrollView = 2131364109;
        public static int styleOne = 2131364327;
        public static int ta_constraint = 2131364359;
        public static int ta_constraint1 = 2131364360;
        public static int ta_constraint3 = 2131364361;
        public static int ta_constraint4 = 2131364362;
        public static int tabLayout = 2131364363;
        public static int tag_flow_layout = 2131364395;
        public static int teCreateImg = 2131364433;
        public static int teFreeSize = 2131364459;
        public static int te_birthday = 2131364543;
        public static int te_cancel = 2131364544;
        public static int te_center = 2131364545;
        public static int te_constellation = 2131364547;
        public static int te_create = 2131364548;
        public static int te_generate = 2131364559;
        public static int te_image_generate = 2131364560;
        public static int te_image_generate_frequency = 2131364561;
        public static int te_left = 2131364564;
        public static int te_permissions = 2131364567;
        public static int te_right = 2131364570;
        public static int te_tip = 2131364576;
        public static int te_try_again = 2131364579;
        public static int te_upload = 2131364580;
        public static int text = 2131364583;
        public static int text1 = 2131364584;
        public static int text1_no_image = 2131364585;
        public static int text2 = 2131364586;
        public static int text22 = 2131364587;
        public static int text3 = 2131364588;
        public static int text33 = 2131364589;
        public static int text4 = 2131364590;
        public static int text44 = 2131364591;
        public static int text444 = 2131364592;
        public static int text5 = 2131364593;
        public static int text5_original_creation = 2131364594;
        public static int text5_pay = 2131364595;
        public static int text6 = 2131364596;
        public static int text7 = 2131364597;
        public static int text99 = 2131364598;
        public static int text_constellation = 2131364615;
        public static int text_label = 2131364621;
        public static int text_label_count = 2131364622;
        public static int text_next = 2131364623;
        public static int text_view = 2131364629;
        public static int textview = 2131364641;
        public static int textview_back = 2131364643;
        public static int textview_cancel = 2131364644;
        public static int textview_error = 2131364645;
        public static int textview_image = 2131364646;
        public static int textview_maximum = 2131364647;
        public static int textview_no_image = 2131364648;
        public static int textview_original_creation = 2131364649;
        public static int textview_set_up = 2131364650;
        public static int textview_think = 2131364651;
        public static int title = 2131364680;
        public static int title_back = 2131364694;
        public static int title_text = 2131364701;
        public static int toolbar_title = 2131364720;
        public static int topView = 2131364727;
        public static int tv_birthday_max = 2131364825;
        public static int tv_boy = 2131364834;
        public static int tv_cancel = 2131364840;
        public static int tv_change_batch = 2131364843;
        public static int tv_coin_hint = 2131364855;
        public static int tv_combined = 2131364860;
        public static int tv_count = 2131364879;
        public static int tv_crop_edit = 2131364886;
        public static int tv_description = 2131364901;
        public static int tv_famale = 2131364913;
        public static int tv_lable = 2131364944;
        public static int tv_more = 2131364957;
        public static int tv_not_editable_pay = 2131364970;
        public static int tv_not_editable_pay_pricing = 2131364971;
        public static int tv_other = 2131364977;
        public static int tv_permissions = 2131364979;
        public static int tv_pricing = 2131364989;
        public static int tv_selectable = 2131365032;
        public static int tv_send = 2131365034;
        public static int tv_submit = 2131365044;
        public static int tv_ta_character_max = 2131365046;
        public static int tv_ta_name_max = 2131365047;
        public static int tv_ta_personality_name_max = 2131365048;
        public static int tv_title = 2131365057;
        public static int upload_lottie = 2131365113;
        public static int v_bottom_line = 2131365128;
        public static int vertical_guideline = 2131365173;
        public static int view = 2131365185;
        public static int view1 = 2131365186;
        public static int view1_selected = 2131365187;
        public static int view2 = 2131365188;
        public static int view2_selected = 2131365189;
        public static int view3_selected = 2131365190;
        public static int view4_selected = 2131365192;
        public static int viewPager = 2131365201;
        public static int view_pager = 2131365217;
        public static int zdy_card_view = 2131365278;
        public static int zdy_container_other = 2131365279;
        public static int zdy_image_view = 2131365280;
        public static int zdy_text_view = 2131365281;
        public static int zdy_tv = 2131365282;

        private id() {
        }
    }

    public static final class layout {

    public static int terminal_day_dialog = 0x7f0d0415;
        public static int activity_create_image = 2131558452;
        public static int activity_empty_role = 2131558458;
        public static int activity_lable = 2131558463;
        public static int activity_role = 2131558483;
        public static int activity_role_character = 2131558484;
        public static int ai_release_bottom_create_no_role = 2131558547;
        public static int ai_release_bottom_create_role = 2131558548;
        public static int ai_release_bottom_create_role2 = 2131558549;
        public static int ai_release_bottomsheet_activity = 2131558550;
        public static int create_bottom = 2131558699;
        public static int create_reward_input_dialog = 2131558700;
        public static int create_view_goods_item_normal = 2131558705;
        public static int create_view_goods_item_other = 2131558706;
        public static int custom_confirm_dialog = 2131558707;
        public static int custom_dialog = 2131558708;
        public static int custom_tab_layout = 2131558720;
        public static int dialog_currency_notitle = 2131558764;
        public static int dialog_terminal_detail = 2131558790;
        public static int fast_reply_floating_layout = 2131558808;
        public static int flow_item = 2131558820;
        public static int fragment_one_create_role = 2131558855;
        public static int fragment_three_create_role = 2131558871;
        public static int fragment_two_create_role = 2131558872;
        public static int frg_role_two_item = 2131558877;
        public static int gender_bottom = 2131558932;
        public static int gender_type_create_bottom = 2131558933;
        public static int item_layout_one = 2131558951;
        public static int item_layout_three = 2131558952;
        public static int item_layout_two = 2131558953;
        public static int new_role_dialog_publish_view_state = 2131559134;
        public static int one_activity_role = 2131559158;
        public static int one_fragment_role = 2131559159;
        public static int role_character_explain = 2131559245;
        public static int role_fragment_character_img = 2131559247;
        public static int role_fragment_character_txt = 2131559248;
        public static int view_component_write = 2131559360;

        private layout() {
        }
    }

    public static final class string {

    public static int add_age_and_get_permission = 0x7f1416a6;

    public static int age_verification_allows_olders_to_be_rated = 0x7f1416a7;

    public static int age_verification_with_permission_required = 0x7f1416a8;

    public static int current_age_add_age = 0x7f1416a9;
        public static int role_create_speed = 2132022110;

        private string() {
        }
    }

    public static final class style {
        public static int BottomSheetDialog = 2132083005;
        public static int PopupWindowAnimation = 2132083189;
        public static int RoleCharacterTabText = 2132083250;
        public static int RoleExplainDialog = 2132083251;
        public static int TabLayoutStyle = 2132083388;
        public static int Theme_App_Transparent = 2132083549;
        public static int TransparentActivityTheme = 2132083797;
        public static int bottomSheetStyleWrapper = 2132084218;
        public static int dialog_bottom_full = 2132084222;

        private style() {
        }
    }

    public static final class styleable {
        public static int FlowLayout_horizontalItemSpacing = 0;
        public static int FlowLayout_itemSpacing = 1;
        public static int FlowLayout_lineSpacing = 2;
        public static int RoundedImageView_android_scaleType = 0;
        public static int RoundedImageView_cornerRadius = 1;
        public static int RoundedImageView_riv_border_color = 2;
        public static int RoundedImageView_riv_border_width = 3;
        public static int RoundedImageView_riv_corner_radius = 4;
        public static int RoundedImageView_riv_corner_radius_bottom_left = 5;
        public static int RoundedImageView_riv_corner_radius_bottom_right = 6;
        public static int RoundedImageView_riv_corner_radius_top_left = 7;
        public static int RoundedImageView_riv_corner_radius_top_right = 8;
        public static int RoundedImageView_riv_mutate_background = 9;
        public static int RoundedImageView_riv_oval = 10;
        public static int RoundedImageView_riv_tile_mode = 11;
        public static int RoundedImageView_riv_tile_mode_x = 12;
        public static int RoundedImageView_riv_tile_mode_y = 13;
        public static int TagFlowLayout_selectMax = 0;
        public static int TagFlowLayout_selectionRequired = 1;
        public static int TagFlowLayout_singleLine = 2;
        public static int TagFlowLayout_singleSelection = 3;
        public static int TagFlowLayout_tagSpacing = 4;
        public static int TagFlowLayout_tagSpacingHorizontal = 5;
        public static int TagFlowLayout_tagSpacingVertical = 6;
        public static int test_radius = 0;
        public static int test_solidColor = 1;
        public static int test_stokeColor = 2;
        public static int test_stokeWidth = 3;
        public static int[] FlowLayout = {2130969379, 2130969478, 2130969597};
        public static int[] RoundedImageView = {16843037, 2130969037, 2130970375, 2130970376, 2130970377, 2130970378, 2130970379, 2130970380, 2130970381, 2130970382, 2130970383, 2130970384, 2130970385, 2130970386};
        public static int[] TagFlowLayout = {2130970425, 2130970429, 2130970489, 2130970490, 2130970680, 2130970681, 2130970682};
        public static int[] test = {2130970348, 2130970496, 2130970620, 2130970621};

        private styleable() {
        }
    }
}
