package com.allarel.dawn.aigc.scene.square;

public final class R {
  private R() {
  }

  public static final class color {
    public static int color_00D9D1 = 2131099786;

    public static int color_2D2D32 = 2131099823;

    public static int color_33FFFFFF = 2131099831;

    public static int color_66FFFFFF = 2131099872;

    public static int color_80DBDBD = 2131099896;

    public static int color_80FFFFFF = 2131099898;

    public static int color_999999 = 2131099925;

    public static int color_99FFFFFF = 2131099931;

    public static int color_CCFFFFFF = 2131099962;

    public static int color_FFE19F = 2131100016;

    public static int color_FFFFFF = 2131100021;

    public static int sq_page_bg = 2131101143;

    public static int sq_profile_list_bg = 2131101144;

    public static int sq_scene_tab_txt = 2131101145;

    public static int sq_sex_txt = 2131101146;

    public static int sq_story_bar = 2131101147;

    public static int sq_tab_category_txt = 2131101148;

    private color() {
    }
  }

  public static final class dimen {
    public static int sq_all_margin = 2131166461;

    public static int sq_hor_more_end = 2131166462;

    public static int sq_list_top = 2131166463;

    public static int sq_more_start = 2131166464;

    public static int sq_more_width = 2131166465;

    public static int sq_profile_hor_margin = 2131166466;

    public static int sq_recommend_card_start = 2131166467;

    public static int sq_recommend_name = 2131166468;

    public static int sq_recommend_radius = 2131166469;

    public static int sq_recommend_story_h = 2131166470;

    public static int sq_story_bg_single_left = 2131166471;

    public static int sq_story_hor_margin = 2131166472;

    public static int sq_story_space = 2131166473;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int arrow = 2131231217;

    public static int arrow_icon = 2131231220;

    public static int blue_bubbles = 2131231254;

    public static int bottom_card = 2131231255;

    public static int card_default = 2131231283;

    public static int card_indicator_selector = 2131231284;

    public static int card_more_img_selector = 2131231285;

    public static int chat_button = 2131231306;

    public static int collection = 2131231649;

    public static int comment = 2131231650;

    public static int doc_dialog_close = 2131231772;

    public static int doc_top_line_bg = 2131231773;

    public static int family = 2131231882;

    public static int follow = 2131231895;

    public static int follow_count_note_bg = 2131231897;

    public static int follow_role_bg = 2131231900;

    public static int gai_coin_icon = 2131231911;

    public static int gai_decor_top_left = 2131231934;

    public static int gai_feed_followed = 2131231939;

    public static int gai_feed_unfollow = 2131231940;

    public static int gai_follow_author_bg = 2131231941;

    public static int gai_follow_bottom_mask = 2131231942;

    public static int gai_follow_feed_new = 2131231943;

    public static int gai_follow_no_data = 2131231944;

    public static int gai_follow_priemium = 2131231945;

    public static int gai_follow_priemium_plus = 2131231946;

    public static int gai_follow_role_decor = 2131231947;

    public static int gai_follow_tag_logo = 2131231948;

    public static int gai_follow_time_warning = 2131231949;

    public static int gai_follow_title_lable = 2131231950;

    public static int gai_follow_unfollow = 2131231951;

    public static int gai_profile_delete_bg = 2131231969;

    public static int gai_profile_left_heart = 2131231970;

    public static int gai_profile_light_bg = 2131231971;

    public static int gai_profile_lock = 2131231972;

    public static int gai_profile_one_arrow = 2131231973;

    public static int gai_profile_price_label = 2131231974;

    public static int gai_profile_r18_tag = 2131231975;

    public static int gai_profile_rebuying_bg = 2131231976;

    public static int gai_profile_right_heart = 2131231977;

    public static int gai_profile_subscribe_arrow = 2131231978;

    public static int gai_profile_subscribe_bg = 2131231979;

    public static int gai_profile_subscribe_expire_bg = 2131231980;

    public static int gai_profile_subscribe_right_arrow = 2131231981;

    public static int gai_profile_subscribing = 2131231982;

    public static int gai_profile_two_arrow = 2131231983;

    public static int gai_role_delete_arrow = 2131232126;

    public static int gai_sq_followed_logo = 2131232128;

    public static int gai_sq_profile_follow_bg = 2131232129;

    public static int gai_sq_unfollow_logo = 2131232130;

    public static int gai_square_dashed_line = 2131232131;

    public static int gai_square_new_follow_hint_chinese = 2131232132;

    public static int gai_square_new_follow_hint_english = 2131232133;

    public static int gai_square_new_follow_hint_janpa = 2131232134;

    public static int gai_square_story_bg_1 = 2131232135;

    public static int gai_square_story_bg_2 = 2131232136;

    public static int gai_square_story_bottom_bg = 2131232137;

    public static int gai_square_story_top_bg = 2131232138;

    public static int gai_square_stroy_start = 2131232139;

    public static int gai_square_tag_logo = 2131232140;

    public static int gai_square_target = 2131232141;

    public static int has_chat_bg = 2131232194;

    public static int hot_role_bg = 2131232206;

    public static int hot_role_bg_mask_line = 2131232207;

    public static int hot_role_img_mask_line = 2131232208;

    public static int ic_daily_dot = 2131232254;

    public static int ic_daily_month = 2131232255;

    public static int ic_public_state_private = 2131232329;

    public static int ic_public_state_public = 2131232332;

    public static int ic_publish_select_icon = 2131232358;

    public static int icon_create_role_story = 2131232409;

    public static int icon_daily_comment = 2131232411;

    public static int icon_daily_like = 2131232412;

    public static int icon_daily_liked = 2131232413;

    public static int icon_daily_share = 2131232414;

    public static int icon_profile_story_bg = 2131232502;

    public static int icon_profile_story_left_alpha = 2131232504;

    public static int icon_profile_story_right_alpha = 2131232505;

    public static int icon_story_decoration = 2131232573;

    public static int icon_story_more = 2131232574;

    public static int icon_story_start = 2131232575;

    public static int icon_story_tip = 2131232576;

    public static int icon_story_tip_new = 2131232577;

    public static int image_arrow = 2131232587;

    public static int image_more = 2131232589;

    public static int indicator_selector = 2131232596;

    public static int indicator_unselector = 2131232597;

    public static int interest = 2131232598;

    public static int like_img_selector = 2131232630;

    public static int line = 2131232633;

    public static int line1 = 2131232634;

    public static int line2 = 2131232635;

    public static int photo_mask = 2131233133;

    public static int photo_more = 2131233134;

    public static int pink_bubbles = 2131233137;

    public static int profile_doc_dialog_bg = 2131233173;

    public static int profile_hot = 2131233174;

    public static int profile_start_story_btn_bg = 2131233175;

    public static int profile_start_story_btn_shadow = 2131233176;

    public static int profile_story_bac_stroke = 2131233177;

    public static int profile_story_gradient_bac = 2131233178;

    public static int profile_story_right_arrow = 2131233179;

    public static int profile_story_script_tag = 2131233180;

    public static int profile_story_tag_custom = 2131233181;

    public static int profile_story_target = 2131233182;

    public static int profile_top_bg = 2131233183;

    public static int recommend_card_bg = 2131233251;

    public static int right_arrow = 2131233277;

    public static int role_card_follow = 2131233288;

    public static int role_follow_bg = 2131233296;

    public static int role_follow_btn_bg = 2131233297;

    public static int role_follow_btn_selector = 2131233298;

    public static int role_follow_selector = 2131233299;

    public static int role_share = 2131233303;

    public static int role_share_selector = 2131233304;

    public static int role_unfollow_bg = 2131233305;

    public static int role_unfollow_btn_bg = 2131233306;

    public static int rounded_00494c_background_2 = 2131233314;

    public static int rounded_10_background = 2131233322;

    public static int rounded_49_background = 2131233350;

    public static int rounded_4d_10_background = 2131233351;

    public static int shape_bg_black_red_round = 2131233465;

    public static int share = 2131233533;

    public static int some_id_bg = 2131233541;

    public static int sq_action_chat_bg = 2131233544;

    public static int sq_action_more = 2131233545;

    public static int sq_all_mask = 2131233546;

    public static int sq_banner_indicator_select = 2131233547;

    public static int sq_banner_indicator_unselect = 2131233548;

    public static int sq_chat_any_arrow = 2131233549;

    public static int sq_chat_simple_arrow = 2131233550;

    public static int sq_daily_decoration = 2131233551;

    public static int sq_daily_label_line = 2131233552;

    public static int sq_daily_line_left = 2131233553;

    public static int sq_daily_line_right = 2131233554;

    public static int sq_entry_add = 2131233555;

    public static int sq_entry_search = 2131233557;

    public static int sq_find_txt_bg = 2131233558;

    public static int sq_profile_action_mask = 2131233560;

    public static int sq_profile_bottom_bg = 2131233561;

    public static int sq_profile_bottom_mask = 2131233562;

    public static int sq_profile_story_bg = 2131233563;

    public static int sq_profile_story_more = 2131233564;

    public static int sq_profile_top_mask = 2131233565;

    public static int sq_recommend_action_txt_bg = 2131233566;

    public static int sq_recommend_bottom_mask = 2131233567;

    public static int sq_recommend_card_bg = 2131233568;

    public static int sq_recommend_card_inner = 2131233569;

    public static int sq_recommend_fans = 2131233570;

    public static int sq_recommend_follow = 2131233571;

    public static int sq_recommend_followed = 2131233572;

    public static int sq_recommend_hot = 2131233573;

    public static int sq_recommend_intro_bg = 2131233574;

    public static int sq_recommend_intro_quote = 2131233575;

    public static int sq_recommend_msg = 2131233576;

    public static int sq_recommend_name_bg = 2131233577;

    public static int sq_recommend_name_mask = 2131233578;

    public static int sq_recommend_shadow_bg = 2131233579;

    public static int sq_recommend_story_grid = 2131233580;

    public static int sq_recommend_story_top = 2131233581;

    public static int sq_recommend_tag_last = 2131233582;

    public static int sq_recommend_tag_new = 2131233583;

    public static int sq_recommend_top_bg = 2131233584;

    public static int sq_recommend_top_mask = 2131233585;

    public static int sq_role_bottom_mask = 2131233586;

    public static int sq_role_chat_bg = 2131233587;

    public static int sq_role_crate_label = 2131233588;

    public static int sq_role_create_bg = 2131233589;

    public static int sq_role_dialog_bg = 2131233590;

    public static int sq_role_follow = 2131233591;

    public static int sq_role_followed = 2131233592;

    public static int sq_role_tag_bg = 2131233593;

    public static int sq_role_tag_star = 2131233594;

    public static int sq_role_unlike = 2131233595;

    public static int sq_rounded_background = 2131233596;

    public static int sq_sex_female = 2131233597;

    public static int sq_sex_male = 2131233598;

    public static int sq_sex_more = 2131233599;

    public static int sq_sex_no = 2131233600;

    public static int sq_sex_selected = 2131233601;

    public static int sq_square_rank_ic = 2131233602;

    public static int sq_story_arrow_bg = 2131233603;

    public static int sq_story_chat_bg = 2131233604;

    public static int sq_story_chat_decor = 2131233605;

    public static int sq_story_content_one_bg = 2131233606;

    public static int sq_story_content_three_bg = 2131233607;

    public static int sq_story_content_two_bg = 2131233608;

    public static int sq_story_create_bg = 2131233609;

    public static int sq_story_create_label = 2131233610;

    public static int sq_story_dialog_bg = 2131233611;

    public static int sq_story_dialog_item_bg = 2131233612;

    public static int sq_story_dialog_item_border = 2131233613;

    public static int sq_story_go_arrow = 2131233614;

    public static int sq_story_item_border = 2131233615;

    public static int sq_story_item_mask = 2131233616;

    public static int sq_story_link = 2131233617;

    public static int sq_story_more = 2131233618;

    public static int sq_story_null = 2131233619;

    public static int sq_story_profile_item_bg = 2131233620;

    public static int sq_story_profile_item_mask = 2131233621;

    public static int sq_story_recommend_shadow = 2131233622;

    public static int sq_story_star = 2131233623;

    public static int sq_story_tag_bg = 2131233624;

    public static int sq_story_tail_more = 2131233625;

    public static int sq_story_tail_release = 2131233626;

    public static int sq_tab_category_bg = 2131233627;

    public static int sq_tab_indicator = 2131233628;

    public static int star1 = 2131233669;

    public static int star2 = 2131233670;

    public static int story_arow_right = 2131233672;

    public static int tag_logo = 2131233685;

    public static int tantan_card_outline = 2131233687;

    public static int textview_style = 2131233694;

    public static int top_role_follow_bg = 2131233704;

    public static int top_role_follow_selector = 2131233705;

    public static int top_role_unfollow_bg = 2131233706;

    public static int top_share_gray = 2131233707;

    public static int unfollow = 2131233746;

    public static int yellow_bubbles = 2131233773;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_chat = 2131361881;

    public static int action_follow = 2131361891;

    public static int action_view = 2131361906;

    public static int add_view = 2131361920;

    public static int age_container = 2131361924;

    public static int any_view = 2131361958;

    public static int appBar = 2131361959;

    public static int appbarlayout = 2131361962;

    public static int author_label = 2131361979;

    public static int avatar = 2131361997;

    public static int banner = 2131362007;

    public static int bannner = 2131362012;

    public static int barrier = 2131362013;

    public static int base_view = 2131362017;

    public static int birthday_container = 2131362037;

    public static int birthday_title = 2131362038;

    public static int blView = 2131362040;

    public static int border_bg = 2131362057;

    public static int bottomExtraSpace = 2131362061;

    public static int bottomFuncLayout = 2131362062;

    public static int bottom_framelayout = 2131362069;

    public static int bottom_line = 2131362072;

    public static int card_container = 2131362142;

    public static int chat_container = 2131362188;

    public static int chat_view = 2131362189;

    public static int clDaily = 2131362205;

    public static int class_footer = 2131362207;

    public static int close_view = 2131362221;

    public static int collaps_tool_bar = 2131362248;

    public static int comment = 2131362253;

    public static int common_imgs_view = 2131362258;

    public static int constellation_container = 2131362269;

    public static int container = 2131362286;

    public static int contentLayout_one = 2131362293;

    public static int contentLayout_three = 2131362294;

    public static int contentLayout_two = 2131362295;

    public static int content_layout = 2131362311;

    public static int coordinatorLayout = 2131362323;

    public static int cover_view = 2131362335;

    public static int create_area = 2131362349;

    public static int create_avatar = 2131362350;

    public static int create_daily_view = 2131362352;

    public static int create_name = 2131362353;

    public static int create_name_view = 2131362354;

    public static int create_story_view = 2131362356;

    public static int curr_indicator_container = 2131362358;

    public static int customStoryTag = 2131362364;

    public static int daily_label = 2131362367;

    public static int desc_view = 2131362405;

    public static int divider1 = 2131362433;

    public static int divider2 = 2131362434;

    public static int divider3 = 2131362435;

    public static int divider4 = 2131362436;

    public static int divider5 = 2131362437;

    public static int divider6 = 2131362438;

    public static int doc_line = 2131362441;

    public static int dot_container = 2131362443;

    public static int draft_view = 2131362447;

    public static int empty_layout = 2131362501;

    public static int empty_refresh_header = 2131362503;

    public static int empty_refresh_layout = 2131362504;

    public static int endLittle = 2131362511;

    public static int fans_view = 2131362607;

    public static int finalStoryTag = 2131362620;

    public static int findicator = 2131362621;

    public static int first_line = 2131362626;

    public static int flAll = 2131362646;

    public static int flDailyPayMask = 2131362649;

    public static int flMonthDot = 2131362652;

    public static int flPay = 2131362653;

    public static int flPayMask = 2131362654;

    public static int flSeeMore = 2131362658;

    public static int flSingle = 2131362659;

    public static int follow_view = 2131362694;

    public static int footer_view = 2131362697;

    public static int gallery_view = 2131362720;

    public static int group = 2131362746;

    public static int header_background = 2131362768;

    public static int hot_view = 2131362798;

    public static int hsScroll = 2131362799;

    public static int im_arrow = 2131362830;

    public static int im_eight = 2131362836;

    public static int im_five = 2131362838;

    public static int im_four = 2131362840;

    public static int im_nine = 2131362846;

    public static int im_one = 2131362847;

    public static int im_only_one = 2131362848;

    public static int im_seven = 2131362851;

    public static int im_six = 2131362852;

    public static int im_three = 2131362853;

    public static int im_two = 2131362854;

    public static int imag_view = 2131362855;

    public static int image = 2131362856;

    public static int imageView = 2131362861;

    public static int image_arrow = 2131362864;

    public static int img = 2131362882;

    public static int imgMember = 2131362889;

    public static int img_author = 2131362900;

    public static int img_avatar = 2131362901;

    public static int img_bottom_mask = 2131362907;

    public static int img_chat_hint = 2131362909;

    public static int img_close = 2131362911;

    public static int img_cover = 2131362915;

    public static int img_follow = 2131362920;

    public static int img_indicator = 2131362924;

    public static int img_like = 2131362926;

    public static int img_more_arrow = 2131362928;

    public static int img_new = 2131362930;

    public static int img_no_data = 2131362932;

    public static int img_report = 2131362951;

    public static int img_share = 2131362958;

    public static int img_target = 2131362962;

    public static int img_view = 2131362969;

    public static int indicator_container = 2131362981;

    public static int indicator_view = 2131362982;

    public static int info_mask = 2131362986;

    public static int intimacy_view = 2131363024;

    public static int intro_bg = 2131363025;

    public static int intro_view = 2131363031;

    public static int iv = 2131363055;

    public static int ivBadge = 2131363058;

    public static int ivCreateStory = 2131363064;

    public static int ivDaily = 2131363067;

    public static int ivDecoration = 2131363068;

    public static int ivPlay = 2131363091;

    public static int ivUserMedal = 2131363111;

    public static int ivUserTaskCodeNew = 2131363112;

    public static int iv_more = 2131363161;

    public static int label = 2131363187;

    public static int level_container = 2131363227;

    public static int like = 2131363234;

    public static int lin = 2131363238;

    public static int line = 2131363281;

    public static int lineMonth = 2131363294;

    public static int lineRight = 2131363300;

    public static int lineRoleTag = 2131363302;

    public static int lineStoryNull = 2131363306;

    public static int line_mask = 2131363331;

    public static int line_one = 2131363333;

    public static int line_two = 2131363337;

    public static int list_view = 2131363347;

    public static int ll_info = 2131363349;

    public static int load_more_load_complete_view = 2131363355;

    public static int load_more_load_end_view = 2131363356;

    public static int load_more_load_fail_view = 2131363357;

    public static int load_more_loading_view = 2131363358;

    public static int loading_text = 2131363362;

    public static int lottie_like = 2131363382;

    public static int lvTxt = 2131363390;

    public static int lvUserTask = 2131363391;

    public static int main = 2131363397;

    public static int mask = 2131363401;

    public static int medal_view = 2131363427;

    public static int micro_video_container = 2131363458;

    public static int module_container = 2131363468;

    public static int more_view = 2131363487;

    public static int name_container = 2131363532;

    public static int name_line_bottom = 2131363536;

    public static int name_line_large = 2131363537;

    public static int name_line_small = 2131363538;

    public static int name_line_top = 2131363539;

    public static int name_mask = 2131363540;

    public static int name_shadow = 2131363542;

    public static int name_view = 2131363543;

    public static int noDataView = 2131363580;

    public static int no_data_recycler_view = 2131363583;

    public static int nsfw_container = 2131363600;

    public static int osl = 2131363648;

    public static int pager = 2131363660;

    public static int pane = 2131363661;

    public static int pbLoad = 2131363675;

    public static int photo = 2131363688;

    public static int photo_text = 2131363689;

    public static int pin_bar = 2131363708;

    public static int player_view = 2131363719;

    public static int private_img = 2131363758;

    public static int private_layout = 2131363759;

    public static int private_selected = 2131363760;

    public static int private_txt = 2131363761;

    public static int profile_tab = 2131363765;

    public static int psbBac = 2131363791;

    public static int public_img = 2131363795;

    public static int public_layout = 2131363796;

    public static int public_tip = 2131363797;

    public static int public_txt = 2131363798;

    public static int publish_selected = 2131363804;

    public static int rank_dot_view = 2131363850;

    public static int rank_view = 2131363855;

    public static int recyclerView = 2131363889;

    public static int recycler_view = 2131363893;

    public static int refresh_all = 2131363901;

    public static int refresh_header = 2131363902;

    public static int refresh_layout = 2131363903;

    public static int refresh_view = 2131363904;

    public static int report_view = 2131363927;

    public static int rlAuthor = 2131363976;

    public static int rlCustomStory = 2131363984;

    public static int rlDaily = 2131363985;

    public static int rlDecoration = 2131363986;

    public static int rlInteractive = 2131363992;

    public static int rlStory = 2131364007;

    public static int rlTarget = 2131364011;

    public static int rl_doc = 2131364023;

    public static int role_name = 2131364057;

    public static int root = 2131364061;

    public static int rvDaily = 2131364079;

    public static int rvStory = 2131364085;

    public static int screat_title = 2131364102;

    public static int search_delegate = 2131364121;

    public static int search_view = 2131364130;

    public static int second_line = 2131364136;

    public static int selected_label = 2131364162;

    public static int share = 2131364187;

    public static int slALL = 2131364211;

    public static int sl_all = 2131364214;

    public static int smartResfreshLayout = 2131364222;

    public static int sq_daily_decoration = 2131364251;

    public static int startLittle = 2131364273;

    public static int start_story_btn = 2131364277;

    public static int state = 2131364295;

    public static int state_root = 2131364304;

    public static int state_view = 2131364308;

    public static int story_label_view = 2131364319;

    public static int story_list_view = 2131364320;

    public static int story_more_view = 2131364321;

    public static int story_tag_view = 2131364324;

    public static int sub_title = 2131364336;

    public static int subscribe_container = 2131364344;

    public static int subscribe_view = 2131364345;

    public static int tab_layout = 2131364368;

    public static int tag_holder = 2131364397;

    public static int tag_text = 2131364405;

    public static int tag_view = 2131364409;

    public static int teCreate1 = 2131364431;

    public static int teCreate2 = 2131364432;

    public static int teCreateStory = 2131364436;

    public static int teCustomStory = 2131364438;

    public static int teDaily = 2131364439;

    public static int teDailyComment = 2131364440;

    public static int teDailyDate = 2131364441;

    public static int teDailyDay = 2131364442;

    public static int teDailyLike = 2131364443;

    public static int teDailyMonth = 2131364444;

    public static int teDailyShare = 2131364445;

    public static int teDailyYear = 2131364446;

    public static int teOriginal = 2131364488;

    public static int tePayPrice = 2131364490;

    public static int teSeeMore = 2131364506;

    public static int teStory = 2131364514;

    public static int teStoryTarget = 2131364517;

    public static int teTimeLimited = 2131364526;

    public static int teToDay = 2131364528;

    public static int text_view = 2131364629;

    public static int title = 2131364680;

    public static int title_hot = 2131364699;

    public static int toolbar = 2131364710;

    public static int topView = 2131364727;

    public static int top_avatar = 2131364729;

    public static int top_container = 2131364736;

    public static int top_info = 2131364738;

    public static int top_user_container = 2131364751;

    public static int tvStoryName = 2131364806;

    public static int tv_age = 2131364812;

    public static int tv_author = 2131364822;

    public static int tv_birthday = 2131364824;

    public static int tv_brief = 2131364835;

    public static int tv_buy_hint = 2131364838;

    public static int tv_chat = 2131364846;

    public static int tv_chat_lock = 2131364847;

    public static int tv_chat_lock_text = 2131364848;

    public static int tv_chat_nolock = 2131364849;

    public static int tv_collection = 2131364859;

    public static int tv_comment_count = 2131364864;

    public static int tv_constellation = 2131364874;

    public static int tv_content = 2131364877;

    public static int tv_description = 2131364901;

    public static int tv_expire_hint = 2131364912;

    public static int tv_follow = 2131364924;

    public static int tv_follow_count = 2131364925;

    public static int tv_interest = 2131364939;

    public static int tv_introduction = 2131364941;

    public static int tv_like_count = 2131364946;

    public static int tv_message = 2131364954;

    public static int tv_more = 2131364957;

    public static int tv_more_review = 2131364958;

    public static int tv_name = 2131364960;

    public static int tv_nickname = 2131364966;

    public static int tv_npc_introduction = 2131364972;

    public static int tv_price = 2131364987;

    public static int tv_price_title = 2131364988;

    public static int tv_prompt = 2131364993;

    public static int tv_publis_time = 2131364994;

    public static int tv_publish = 2131364995;

    public static int tv_share_count = 2131365036;

    public static int tv_signature = 2131365040;

    public static int tv_target = 2131365053;

    public static int tv_text = 2131365054;

    public static int tv_time = 2131365055;

    public static int tv_title = 2131365057;

    public static int tv_top_follow = 2131365060;

    public static int tv_top_name = 2131365061;

    public static int unlike_view = 2131365097;

    public static int v_bg_light = 2131365125;

    public static int v_empty = 2131365131;

    public static int v_first_line = 2131365133;

    public static int v_line1 = 2131365142;

    public static int v_line2 = 2131365143;

    public static int v_story_bg2 = 2131365157;

    public static int v_toolbar_bg = 2131365159;

    public static int v_top_bg = 2131365162;

    public static int videoSign = 2131365179;

    public static int viewBotLine = 2131365195;

    public static int viewBottom = 2131365196;

    public static int viewDivider = 2131365198;

    public static int viewDot = 2131365199;

    public static int viewPayMask = 2131365202;

    public static int viewTopLine = 2131365207;

    public static int view_pager = 2131365217;

    public static int view_top = 2131365222;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_image_list_acitity = 2131558462;

    public static int card_indicator_item = 2131558598;

    public static int follow_count_note = 2131558821;

    public static int follow_daily_view_holder = 2131558822;

    public static int follow_role_view_holder = 2131558823;

    public static int follow_story_view_holder = 2131558824;

    public static int fragment_scene_tab = 2131558864;

    public static int gai_square_follow_new_hint = 2131558920;

    public static int gai_square_follow_no_data = 2131558921;

    public static int hot_role_view_holder = 2131558935;

    public static int image_item = 2131558937;

    public static int item_swipe_card = 2131558969;

    public static int layout_list_footer = 2131558990;

    public static int layout_profile_bottom = 2131558997;

    public static int mes_fragemnt = 2131559080;

    public static int mes_item = 2131559081;

    public static int micro_video_module = 2131559087;

    public static int new_follow_fragment = 2131559130;

    public static int new_role_profile_fragment = 2131559135;

    public static int pro_view_load_new_more = 2131559190;

    public static int profile_doc_dialog = 2131559191;

    public static int profile_only_doc_dialog = 2131559193;

    public static int profile_r18_tag = 2131559194;

    public static int profile_tag_layout = 2131559195;

    public static int query_dynamic_item = 2131559205;

    public static int sq_activity_role_profile = 2131559274;

    public static int sq_activity_story_list = 2131559275;

    public static int sq_all_item = 2131559276;

    public static int sq_banner_item = 2131559277;

    public static int sq_daily_image_item = 2131559278;

    public static int sq_daily_item = 2131559279;

    public static int sq_daily_title = 2131559280;

    public static int sq_fragment_all = 2131559281;

    public static int sq_fragment_recommend = 2131559282;

    public static int sq_layout_story_tail = 2131559283;

    public static int sq_profile_brief = 2131559284;

    public static int sq_profile_layout_daily = 2131559285;

    public static int sq_profile_story = 2131559286;

    public static int sq_recommend_item = 2131559287;

    public static int sq_recommend_story_item = 2131559288;

    public static int sq_role_action = 2131559289;

    public static int sq_role_action_dialog = 2131559290;

    public static int sq_role_base = 2131559291;

    public static int sq_role_detail_action = 2131559292;

    public static int sq_role_detail_action_owner = 2131559293;

    public static int sq_role_story = 2131559294;

    public static int sq_scene_tab = 2131559295;

    public static int sq_sex_pop = 2131559296;

    public static int sq_sex_pop_item = 2131559297;

    public static int sq_story_any_item = 2131559298;

    public static int sq_story_item = 2131559299;

    public static int sq_story_more_item = 2131559300;

    public static int sq_story_no_more = 2131559301;

    public static int sq_story_pick_dialog = 2131559302;

    public static int sq_story_pick_dialog_new = 2131559303;

    public static int sq_story_pick_item = 2131559304;

    public static int sq_story_simple_chat_item = 2131559305;

    public static int sq_tab_category = 2131559306;

    public static int sq_widget_banner = 2131559307;

    public static int square_dialog_publish_view_state = 2131559308;

    public static int subscribe_delete_layout = 2131559314;

    public static int subscribe_expire_layout = 2131559315;

    public static int subscribe_price_label = 2131559316;

    public static int subscribe_process_layout = 2131559317;

    public static int tag_layout = 2131559321;

    public static int top_profile_layout = 2131559327;

    public static int view_load_more = 2131559362;

    public static int view_load_new_more = 2131559363;

    private layout() {
    }
  }

  public static final class style {
    public static int ShapeStoryCover = 2132083378;

    public static int ShapeStoryImg = 2132083379;

    public static int SqStoryDialog = 2132083386;

    public static int SqTabText = 2132083387;

    private style() {
    }
  }

  public static final class string {
    public static int gai_square_subscribe_expire = 2132019828;

    public static int gai_square_subscribing = 2132019829;

    public static int sq_profile_share = 2132022167;

    public static int sq_story_tag_label = 2132022168;

    private string() {
    }
  }
}
