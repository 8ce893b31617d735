package com.allarel.dawn.aigc.personal;

/** Application-specific resources. */
public final class R {

  private R() {}

  public static final class dimen {
    private dimen() {}

    public static int person_role_list_h = 2131166411;

    public static int person_role_me_w = 2131166412;

    public static int person_role_more_end = 2131166413;
  }

  public static final class drawable {
    private drawable() {}

    public static int icon_reward_delete = 0x7f080bee;

    public static int icon_reward_delete_gray = 0x7f080bef;

    public static int add_friend_bg = 2131230967;

    public static int add_friend_edit_bg = 2131230968;
    public static int arrow_back = 2131231218;

    /** 箭头 */
    public static int arrow_white = 2131231223;

    public static int bottom_dialog_bg = 2131231257;
    public static int camera = 2131231282;
    public static int composition_like = 2131231719;
    public static int composition_role = 2131231720;
    public static int composition_selected = 2131231721;
    public static int composition_unlike = 2131231722;
    public static int composition_unrole = 2131231723;
    public static int composition_unselected = 2131231724;
    public static int dialog_role_select_bg = 2131231756;

    public static int dialog_role_select_item_bg = 2131231757;

    public static int dialog_role_selected = 2131231758;
    public static int favoriate = 2131231883;
    public static int gai_personal_me_expire = 2131231966;
    public static int gai_personal_me_pay = 2131231967;
    public static int gai_wallet_icon = 2131232174;
    public static int ic_about = 2131232212;
    public static int ic_back = 2131232225;
    public static int ic_clear = 2131232242;
    public static int ic_clear_gray = 2131232244;
    public static int ic_copy_id = 2131232251;
    public static int ic_customer_service = 2131232253;
    public static int ic_feed_back = 2131232270;
    public static int ic_img_type = 2131232278;
    public static int ic_login_out = 2131232295;
    public static int ic_mine_more = 2131232303;
    public static int ic_mine_scan = 2131232304;
    public static int ic_person_header_bac = 2131232322;
    public static int ic_privacy_agreement = 2131232327;
    public static int ic_scan = 2131232362;
    public static int ic_set = 2131232364;
    public static int ic_set_copy = 2131232365;
    public static int ic_user_agreement = 2131232383;
    public static int ic_user_search = 2131232384;
    public static int ic_wallet = 2131232386;
    public static int ic_watch_history = 2131232387;
    public static int ic_white_scan = 2131232396;

    public static int icon_ai_work_bac = 2131232399;

    public static int icon_bottom_cha = 2131232407;

    public static int icon_bottom_in2x = 2131232408;

    /** 删除账号 */
    public static int icon_delete_accout = 2131232415;

    /** 返回 */
    public static int icon_gray_back = 2131232436;

    public static int icon_mine_premium_bac = 2131232455;

    public static int icon_mine_premium_texture = 2131232456;

    /** 个人中心功能模块背景 */
    public static int icon_mine_top_function_bac = 2131232457;

    /** x币icon */
    public static int icon_mine_x_coin = 2131232458;

    /** x币背景 */
    public static int icon_mine_x_coin_bac = 2131232459;

    public static int icon_mine_x_coin_mask = 2131232460;

    public static int icon_mine_x_coin_texture = 2131232461;

    public static int icon_mine_x_premium = 2131232462;

    public static int icon_my_bottom_arrow = 2131232464;
    public static int icon_my_bottom_decoration = 2131232465;
    public static int icon_my_bottom_line = 2131232466;
    public static int icon_my_bottom_role_tag = 2131232467;
    public static int icon_my_bottom_triangle = 2131232468;
    public static int icon_my_empty_role_bac = 2131232469;

    /** 举报 */
    public static int icon_my_report_gray = 2131232470;

    /** 举报 */
    public static int icon_my_report_white = 2131232471;

    public static int icon_my_top_bac = 2131232472;
    public static int icon_my_top_card_open_name = 2131232473;
    public static int icon_my_top_card_plus_name = 2131232474;
    public static int icon_my_top_edit = 2131232475;
    public static int icon_my_top_no_login = 2131232476;
    public static int icon_my_top_no_open_card_bac = 2131232477;
    public static int icon_my_top_no_open_card_name = 2131232478;
    public static int icon_my_top_no_open_light = 2131232479;
    public static int icon_my_top_open = 2131232480;
    public static int icon_my_top_open_card_arrow = 2131232481;
    public static int icon_my_top_open_card_bac = 2131232482;
    public static int icon_my_top_open_card_btn = 2131232483;
    public static int icon_my_top_open_card_medal = 2131232484;
    public static int icon_my_top_open_head = 2131232485;
    public static int icon_my_top_open_light = 2131232486;
    public static int icon_my_top_plus_card_arrow = 2131232487;
    public static int icon_my_top_plus_card_bac = 2131232488;
    public static int icon_my_top_plus_card_btn = 2131232489;
    public static int icon_my_top_plus_card_medal = 2131232490;
    public static int icon_my_top_plus_head = 2131232491;
    public static int icon_my_top_plus_light = 2131232492;
    public static int icon_my_top_toolbar_bac = 2131232493;
    public static int icon_replace_language = 2131232513;

    /** 奖励 */
    public static int icon_reward_bac = 2131232514;

    public static int icon_reward_best_answer = 2131232515;

    public static int icon_reward_best_answer_en = 2131232516;

    public static int icon_reward_best_answer_jp = 2131232517;

    /** 奖励评论 */
    public static int icon_reward_comment = 2131232518;

    /** 奖励点赞 */
    public static int icon_reward_liked = 2131232520;

    /** 未点赞 */
    public static int icon_reward_no_like = 2131232521;

    public static int icon_reward_triangle_left = 2131232523;

    public static int icon_reward_triangle_right = 2131232524;

    public static int icon_top_divider_line = 2131232580;
    public static int icon_top_member_button = 2131232581;
    public static int icon_top_plus_member_button = 2131232582;
    public static int icon_white_back = 2131232584;
    public static int interest_bottom_mask = 2131232599;
    public static int interest_bottom_mask_square = 2131232600;
    public static int interest_top_mask = 2131232601;
    public static int layer_tab_indicator = 2131232621;

    /** 个人中心背景 */
    public static int mine_bg = 2131232993;

    /** 实验室icon */
    public static int my_icon_top_lab = 2131233035;

    /** 商店icon */
    public static int my_icon_top_store = 2131233036;

    /** 任务icon */
    public static int my_icon_top_task = 2131233037;

    /** 会员icon */
    public static int my_icon_top_vip = 2131233038;

    public static int persional_composition_reward_focus = 2131233091;
    public static int persional_composition_reward_normal = 2131233092;

    /** 删除 */
    public static int persional_icon_reward_delete = 2131233093;

    /** 删除灰色 */
    public static int persional_icon_reward_delete_gray = 2131233094;

    /** 分享 */
    public static int persional_icon_reward_share = 2131233095;

    public static int persional_selector_composition_reward = 2131233096;

    /** 相机 */
    public static int person_camera = 2131233097;

    /** 粉丝模糊 */
    public static int person_fans_blur = 2131233098;

    public static int person_man = 2131233099;

    public static int person_more = 2131233100;

    /** 添加角色（添加） */
    public static int person_role_add = 2131233108;

    /** 添加角色（外框） */
    public static int person_role_add_frame = 2131233109;

    /** 创建角色背景 */
    public static int person_role_create_bg = 2131233110;

    public static int person_role_frame = 2131233111;
    public static int person_role_gallery_decoration = 2131233112;
    public static int person_role_gallery_fans = 2131233113;
    public static int person_role_gallery_outline = 2131233114;
    public static int person_role_gallery_private = 2131233115;

    /** 默认图 */
    public static int person_role_img_holder = 2131233116;

    /** 角色遮罩（梯形） */
    public static int person_role_mask_trapezoid = 2131233117;

    public static int person_role_more = 2131233118;
    public static int person_role_more_en = 2131233119;
    public static int person_role_paralle = 2131233120;
    public static int person_role_release_en = 2131233121;
    public static int person_search = 2131233122;
    public static int person_top_bg = 2131233123;

    public static int person_woman = 2131233124;

    public static int personal_role_dialog_bg = 2131233125;

    public static int play_logo = 2131233138;
    public static int qr_code = 2131233240;

    public static int relation_tab_indicator = 2131233257;

    public static int right_arrow = 2131233277;
    public static int selector_composition = 2131233404;
    public static int selector_composition_like = 2131233405;
    public static int selector_composition_role = 2131233406;
    public static int selector_reward_bac = 2131233412;
    public static int selector_reward_text_color = 2131233413;

    public static int shape_bg_19191d_solid_round = 2131233438;

    public static int shape_bg_26262b_round_10 = 2131233445;

    public static int shape_bg_26262b_round_30 = 2131233446;

    public static int shape_bg_7280ab_round_4 = 2131233456;
    public static int shape_bg_b3bfde_round = 2131233462;

    public static int shape_bg_dcdcdc_stroke_round = 2131233468;

    public static int shape_bg_dcdcdc_stroke_round48 = 2131233469;
    public static int shape_bg_white_solid_round = 2131233494;
    public static int shape_bg_white_stroke_round = 2131233495;
    public static int shape_f3f4f4_bg = 2131233503;
    public static int shape_f4_bg = 2131233504;
    public static int shape_main_theme_bg = 2131233516;
    public static int sq_role_create_bg = 2131233589;
    public static int tab_home_layout = 2131233681;

    public static int toool_bar_author_bg = 2131233699;

    public static int toool_bar_author_gray_bg = 2131233700;
  }

  public static final class id {
    private id() {}

    public static int add = 2131361913;

    public static int aivView = 2131361936;
    public static int appbarlayout = 2131361962;
    public static int author_info = 2131361978;
    public static int author_name = 2131361980;
    public static int author_signature = 2131361982;
    public static int avatar = 2131361997;
    public static int barrier = 2131362013;

    public static int blView = 2131362040;

    public static int bottom_framelayout = 2131362069;
    public static int cancel = 2131362136;

    public static int cancel_view = 2131362139;
    public static int clickView = 2131362214;

    public static int collaps_tool_bar = 2131362248;

    public static int conins_container = 2131362268;

    public static int content = 2131362287;
    public static int delete_view = 2131362396;
    public static int devLayout = 2131362418;

    /** 分割线 */
    public static int divider = 2131362432;

    public static int divider2 = 2131362434;
    public static int divider3 = 2131362435;
    public static int divider4 = 2131362436;

    public static int edit_container = 2131362489;

    public static int edit_nick_name = 2131362491;
    public static int edit_sign = 2131362494;
    public static int edit_view = 2131362497;
    public static int error_view = 2131362524;

    public static int fans_view = 2131362607;

    public static int first_root = 2131362629;

    public static int flDailyPayMask = 2131362649;
    public static int flFavorite = 2131362650;
    public static int flHead = 2131362651;
    public static int flRole = 2131362656;
    public static int flRoleDynamic = 2131362657;
    public static int fl_container = 2131362664;
    public static int follow_container = 2131362693;

    public static int frame = 2131362707;

    public static int head_container = 2131362765;
    public static int header_background = 2131362768;
    public static int icon_view = 2131362815;

    public static int img_avatar = 2131362901;

    public static int img_coin = 2131362912;
    public static int img_genreType = 2131362921;
    public static int img_play_count = 2131362938;

    public static int img_record = 2131362947;

    public static int img_record1 = 2131362948;

    public static int img_record2 = 2131362949;

    public static int img_record3 = 2131362950;

    public static int img_role = 2131362955;

    public static int img_user_avatar = 2131362966;

    /** 标题 */
    public static int info_title = 2131362987;

    public static int ivBack = 2131363057;
    public static int ivCha = 2131363059;
    public static int ivCreater = 2131363065;
    public static int ivCreaterNew = 2131363066;

    public static int ivDecoration = 2131363068;

    public static int ivEdit = 2131363070;
    public static int ivExchangeCode = 2131363072;
    public static int ivExchangeCodeNew = 2131363073;

    public static int ivIn2x = 2131363079;

    public static int ivLabNew = 2131363080;
    public static int ivMemberLevel = 2131363083;
    public static int ivMemberNew = 2131363084;
    public static int ivRewardDelete = 2131363098;
    public static int ivRewardLike = 2131363099;
    public static int ivRewardShare = 2131363100;
    public static int ivRewordUserHead = 2131363101;
    public static int ivRewordUserName = 2131363102;
    public static int ivTaskNew = 2131363107;

    public static int ivTop = 2131363108;

    public static int ivUserMedal = 2131363111;
    public static int ivWalletNew = 2131363114;

    public static int iv_author_id = 2131363122;

    public static int iv_back = 2131363126;

    public static int iv_gradient = 2131363146;

    /** 渐变第一 */
    public static int iv_gradient_first = 2131363147;

    /** 渐变第三 */
    public static int iv_gradient_three = 2131363148;

    /** 渐变第二 */
    public static int iv_gradient_two = 2131363149;

    public static int iv_img_type = 2131363154;
    public static int iv_img_type_first = 2131363155;
    public static int iv_img_type_second = 2131363156;
    public static int iv_img_type_third = 2131363157;

    public static int iv_more = 2131363161;

    public static int iv_person_tip = 2131363166;
    public static int iv_report = 2131363172;
    public static int iv_top_gradient = 2131363177;

    public static int languageContent = 2131363197;

    public static int languageValue = 2131363198;
    public static int language_line = 2131363199;
    public static int language_tv_name = 2131363200;
    public static int like_container = 2131363235;

    public static int lineCoin = 2131363290;
    public static int linePremium = 2131363297;
    public static int lineRoleNull = 2131363301;
    public static int lineUser = 2131363308;

    public static int lineUserName = 2131363309;

    public static int line_auth_id = 2131363314;
    public static int line_auth_info = 2131363315;
    public static int line_fans = 2131363321;
    public static int line_favorite = 2131363322;
    public static int line_follow = 2131363325;
    public static int line_friends = 2131363326;
    public static int line_language = 2131363328;
    public static int line_like_count = 2131363329;
    public static int line_more = 2131363332;
    public static int line_public = 2131363334;
    public static int line_sex = 2131363335;
    public static int logo = 2131363372;
    public static int logo1 = 2131363373;
    public static int logo2 = 2131363374;
    public static int logo3 = 2131363375;
    public static int main = 2131363397;
    public static int more_group = 2131363478;

    public static int more_icon = 2131363479;
    public static int more_view = 2131363487;
    public static int nameTxt = 2131363530;

    public static int new_person_container = 2131363570;

    public static int nick_name_clear = 2131363579;
    public static int osl = 2131363648;
    public static int pay_view = 2131363674;
    public static int picker_day = 2131363704;
    public static int picker_month = 2131363705;
    public static int picker_year = 2131363706;
    public static int private_view = 2131363762;
    public static int rbFollowRole = 2131363859;
    public static int rbFollowUser = 2131363860;
    public static int rbMyAnswerReward = 2131363861;
    public static int rbMySendReward = 2131363862;
    public static int recyclerView = 2131363889;
    public static int recycler_view = 2131363893;
    public static int reward_txt = 2131363943;
    public static int rgFollow = 2131363945;

    /** 清除缓存 */
    public static int rlClearCache = 2131363979;

    /** 清除缓存 */
    public static int rlClearCacheValue = 2131363980;

    public static int rlCreateConvention = 2131363982;
    public static int rlCreater = 2131363983;

    /** 注销账号 */
    public static int rlDeleteAccountLayout = 2131363987;

    public static int rlDiscord = 2131363988;
    public static int rlExchangeCode = 2131363989;
    public static int rlHead = 2131363990;

    public static int rlMailLayout = 2131363995;

    public static int rlMyRole = 2131363996;

    public static int rlNsfwSwitch = 2131363997;

    public static int rlNsfwSwitchView = 2131363998;

    /** 官方邮箱 */
    public static int rlOfficialMail = 2131363999;

    public static int rlOfficialWebsit = 2131364000;
    public static int rlOriginalAgreement = 2131364001;
    public static int rlPrivacyAgreement = 2131364002;
    public static int rlRewardUser = 2131364005;

    public static int rlSwitchLanguageLayout = 2131364009;

    /** 用户协议 */
    public static int rlUserAgreement = 2131364013;

    public static int rlVersionLayout = 2131364014;

    public static int rlVersionValue = 2131364015;

    public static int rlVipMailLayout = 2131364016;
    public static int rlWalletIntro = 2131364017;

    public static int rlWebsetLayout = 2131364018;

    public static int rlWork = 2131364019;
    public static int rl_all = 2131364020;
    public static int rl_birthday = 2131364022;

    public static int rl_id = 2131364024;

    public static int rl_nick_name = 2131364025;
    public static int rl_sex = 2131364028;
    public static int rl_signature = 2131364030;

    public static int rl_tip = 2131364033;

    public static int rn = 2131364036;

    public static int roleName = 2131364052;

    public static int role_scroll_view = 2131364059;

    public static int role_selected = 2131364060;

    public static int rounded_image_view = 2131364070;
    public static int rvRoleList = 2131364082;
    public static int scan = 2131364101;
    public static int scrollAll = 2131364105;
    public static int search = 2131364112;

    public static int slAll = 2131364213;

    public static int sl_all = 2131364214;
    public static int slanted_view = 2131364215;
    public static int smart_resfresh_layout = 2131364224;
    public static int stateSplit = 2131364297;
    public static int stateTxt = 2131364298;
    public static int subscribeView = 2131364343;

    public static int survery_container = 2131364353;

    public static int tab_icon = 2131364367;
    public static int tab_layout = 2131364368;
    public static int teAdoptStatus = 2131364414;

    /** 缓存大小 */
    public static int teCacheSize = 2131364423;

    public static int teCenterShop = 2131364424;
    public static int teCreateRole = 2131364434;
    public static int teCreateRoleDynamic = 2131364435;
    public static int teDate = 2131364447;
    public static int teEditUserInfo = 2131364450;

    public static int teEmptyText = 2131364453;

    public static int teEmptyWork = 2131364454;
    public static int teFeedBack = 2131364457;
    public static int teFollow = 2131364458;
    public static int teLab = 2131364467;
    public static int teLabIntro = 2131364468;
    public static int teMemberIntro = 2131364474;
    public static int teMyOrder = 2131364479;
    public static int teMyPremium = 2131364480;
    public static int teMyReward = 2131364481;
    public static int teOfficialMail = 2131364484;
    public static int teOfficialWebsite = 2131364485;
    public static int teOriginal = 2131364488;
    public static int tePremium = 2131364491;
    public static int tePremiumIntro = 2131364492;
    public static int teRewardComment = 2131364497;
    public static int teRewardIntro = 2131364499;
    public static int teRewardTitle = 2131364500;

    public static int teRoleSize = 2131364504;
    public static int teSet = 2131364509;
    public static int teTabTitle = 2131364523;
    public static int teTask = 2131364524;
    public static int teTaskIntro = 2131364525;
    public static int teUserLevel = 2131364535;

    public static int teVipOfficialMail = 2131364538;

    public static int teWorkSize = 2131364540;
    public static int teXCoin = 2131364541;
    public static int teXCoinCount = 2131364542;
    public static int te_birthday = 2131364543;

    public static int te_follow = 2131364558;

    public static int te_login_out = 2131364565;

    public static int te_nick_name = 2131364566;

    public static int te_relation_name = 2131364569;

    public static int te_sex = 2131364572;
    public static int te_sign_size = 2131364573;

    public static int te_signature = 2131364574;

    public static int te_size = 2131364575;

    public static int te_version = 2131364581;
    public static int text_birthday = 2131364614;

    public static int text_id = 2131364617;

    public static int text_nick_name = 2131364626;
    public static int text_sex = 2131364627;
    public static int text_signature = 2131364628;
    public static int title = 2131364680;
    public static int toolbar = 2131364710;
    public static int toolbar_author_avatar = 2131364711;
    public static int toolbar_author_info = 2131364712;
    public static int toolbar_follow = 2131364714;

    public static int topBar = 2131364722;

    public static int topView = 2131364727;
    public static int top_layout = 2131364739;
    public static int tv_author_id = 2131364823;
    public static int tv_cancel = 2131364840;
    public static int tv_chat = 2131364846;
    public static int tv_chinese = 2131364850;
    public static int tv_collect_count = 2131364858;
    public static int tv_confirm = 2131364870;
    public static int tv_connect_count = 2131364873;
    public static int tv_count = 2131364879;
    public static int tv_count1 = 2131364880;
    public static int tv_count2 = 2131364881;
    public static int tv_count3 = 2131364882;

    public static int tv_fans_count = 2131364914;

    public static int tv_favorite_count = 2131364916;
    public static int tv_fellow_count = 2131364917;
    public static int tv_female = 2131364918;
    public static int tv_folllow = 2131364923;
    public static int tv_followed = 2131364926;

    public static int tv_friends_count = 2131364930;

    public static int tv_id = 2131364938;
    public static int tv_interest_title = 2131364940;
    public static int tv_japanese = 2131364942;
    public static int tv_like_count = 2131364946;
    public static int tv_male = 2131364951;

    public static int tv_more = 2131364957;

    public static int tv_nick_nickname = 2131364965;

    public static int tv_no_sex = 2131364969;

    public static int tv_pin_uer_name = 2131364983;

    public static int tv_remain_time = 2131365005;
    public static int tv_remaind_count = 2131365006;
    public static int tv_remaind_hint = 2131365007;

    /** 奖励金额 */
    public static int tv_reward_amount = 2131365015;

    public static int tv_save = 2131365027;

    public static int tv_tab_title = 2131365050;

    public static int tv_title = 2131365057;

    /** 编辑 */
    public static int tv_user_edit = 2131365071;

    /** 用户签名 */
    public static int tv_user_sign = 2131365073;

    public static int txt_view = 2131365082;
    public static int v_line = 2131365141;

    /** 分割线 */
    public static int v_line1 = 2131365142;

    /** 分割线 */
    public static int v_line2 = 2131365143;

    /** 分割线 */
    public static int v_line3 = 2131365144;

    public static int view = 2131365185;
    public static int view4 = 2131365191;

    public static int viewBac = 2131365193;

    public static int viewPayMask = 2131365202;
    public static int viewSelect = 2131365203;
    public static int view_eee = 2131365212;
    public static int viewpager = 2131365230;
    public static int visit_edit = 2131365236;
  }

  public static final class layout {
    private layout() {}

    public static int activity_about = 2131558428;

    public static int activity_ai_load_image = 2131558442;

    public static int activity_my_favorite = 2131558470;
    public static int activity_my_reward_list = 2131558471;
    public static int activity_my_role_dynamic_list = 2131558472;
    public static int activity_my_role_list = 2131558473;
    public static int activity_personal = 2131558477;
    public static int activity_set = 2131558488;
    public static int activity_user_edit = 2131558495;
    public static int activity_user_info_edit = 2131558496;
    public static int activity_user_relation = 2131558497;
    public static int birthday_dialog = 2131558588;
    public static int bottom_my_layout = 2131558592;
    public static int composition_view_holder = 2131558688;
    public static int dialog_role_select = 2131558780;
    public static int dialog_role_select_item = 2131558781;
    public static int first_work_view_holder = 2131558819;

    public static int fragment_mine = 2131558848;

    public static int fragment_my_follow = 2131558850;
    public static int fragment_my_reward = 2131558851;
    public static int fragment_my_reward_sub_reward = 2131558852;
    public static int fragment_my_work = 2131558853;
    public static int fragment_my_work_list = 2131558854;
    public static int fragment_personal = 2131558856;
    public static int fragment_test = 2131558870;
    public static int fragment_user_relation = 2131558873;
    public static int interest_card_view_holder = 2131558941;
    public static int item_mine_block_my_lab = 2131558954;
    public static int item_mine_block_my_subscribe = 2131558955;
    public static int item_mine_block_my_task = 2131558956;
    public static int item_mine_block_my_wallet = 2131558957;

    public static int item_my_answer_reward = 2131558959;

    public static int item_my_like_reward = 2131558960;
    public static int item_my_send_reward = 2131558961;
    public static int item_user_view_holder = 2131558973;
    public static int language_dialog = 2131558978;
    public static int like_composition_view_holder = 2131559005;
    public static int my_role_view_holder = 2131559126;
    public static int persional_relpace_language = 2131559166;
    public static int persional_replace_language_item = 2131559167;
    public static int person_composition_tab = 2131559169;
    public static int person_role_gallery_create = 2131559172;
    public static int person_role_gallery_item = 2131559173;
    public static int personal_dialog_role = 2131559174;
    public static int personal_reward_list_item = 2131559175;
    public static int record_view_holder = 2131559212;
    public static int relation_tab = 2131559216;
    public static int sex_dialog = 2131559271;
    public static int tab_my_work = 2131559320;
    public static int top_my_layout = 2131559326;
    public static int visiting_user_interact_aera = 2131559369;
    public static int works_no_data_view_holder = 2131559378;
  }

  public static final class string {
    private string() {}

    public static int gai_personal_role_pay = 2132019826;
    public static int set = 2132022143;
  }

  public static final class style {
    private style() {}

    public static int CustomBottomSheetDialogTheme = 2132083048;
    public static int RoleActionDialog = 2132083249;
    public static int dialog = 2132084219;
  }
}
