package com.allarel.pika;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int com_google_firebase_crashlytics_build_ids_arch = 2130903040;

    public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;

    public static int com_google_firebase_crashlytics_build_ids_lib = 2130903042;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099708;

    public static int ic_launcher_background = 2131100151;

    public static int purple_200 = 2131101070;

    public static int purple_500 = 2131101071;

    public static int purple_700 = 2131101072;

    public static int splash_screen_background = 2131101142;

    public static int teal_200 = 2131101164;

    public static int teal_700 = 2131101165;

    public static int white = 2131101206;

    public static int white_trans_70 = 2131101209;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_img_active_close = 2131231215;

    public static int exo_icon_circular_play = 2131231817;

    public static int gai_main_active_right_upgrade_top_img = 2131231953;

    public static int gai_main_active_right_upgrade_top_left = 2131231954;

    public static int gai_main_active_start_coin_signin_bg = 2131231955;

    public static int gai_main_active_start_coin_signin_btn_bg = 2131231956;

    public static int gai_main_active_start_coin_signin_coin = 2131231957;

    public static int gai_main_active_start_coin_signin_light = 2131231958;

    public static int gai_main_active_start_coin_signin_line = 2131231959;

    public static int hollow_circle = 2131232201;

    public static int ic_comment = 2131232250;

    public static int ic_follow = 2131232271;

    public static int ic_forward = 2131232272;

    public static int ic_guide_private_agree_btn = 2131232276;

    public static int ic_launch_bac = 2131232283;

    public static int ic_launcher_foreground = 2131232286;

    public static int ic_like = 2131232287;

    public static int ic_play = 2131232324;

    public static int ic_unlike = 2131232382;

    public static int launch_bg = 2131232617;

    public static int launch_home = 2131232618;

    public static int launch_next = 2131232619;

    public static int launch_skip = 2131232620;

    public static int node_modules_reactnative_newappscreen_src_assets_reactdark = 2131233054;

    public static int node_modules_reactnative_newappscreen_src_assets_reactlight = 2131233055;

    public static int solid_circle = 2131233540;

    public static int splash_screen_logo = 2131233543;

    public static int src_assets_images_chat_ic_chat_appearence_change_skin = 2131233630;

    public static int src_assets_images_chat_ic_chat_appearence_expand = 2131233631;

    public static int src_assets_images_chat_ic_chat_appearence_upload_add = 2131233632;

    public static int src_assets_images_chat_ic_chat_appearence_upload_bg = 2131233633;

    public static int src_assets_images_chat_ic_chat_dress_input_close = 2131233634;

    public static int src_assets_images_chat_ic_chat_media_download = 2131233635;

    public static int src_assets_images_chat_ic_chat_media_play = 2131233636;

    public static int src_assets_images_chat_ic_chat_media_switch_img = 2131233637;

    public static int src_assets_images_chat_ic_chat_media_switch_video = 2131233638;

    public static int src_assets_images_chat_ic_chat_media_tip = 2131233639;

    public static int src_assets_images_chat_ic_chat_role_appearence_change_bg = 2131233640;

    public static int src_assets_images_chat_ic_chat_role_appearence_change_card_bl = 2131233641;

    public static int src_assets_images_chat_ic_chat_role_appearence_change_card_br = 2131233642;

    public static int src_assets_images_chat_ic_chat_role_appearence_change_card_top = 2131233643;

    public static int src_assets_images_chat_ic_chat_role_appearence_change_reload = 2131233644;

    public static int src_assets_images_common_btn_coin = 2131233645;

    public static int src_assets_images_common_ic_img_default_dark = 2131233646;

    public static int src_assets_images_components_alert_border = 2131233647;

    public static int src_assets_images_components_alert_error = 2131233648;

    public static int src_assets_images_components_alert_ok = 2131233649;

    public static int src_assets_images_components_alert_screw = 2131233650;

    public static int src_assets_images_components_alert_title_line = 2131233651;

    public static int src_assets_images_components_alert_warning = 2131233652;

    public static int src_assets_images_components_btn_checked = 2131233653;

    public static int src_assets_images_components_btn_input_clear = 2131233654;

    public static int src_assets_images_components_btn_switch_close = 2131233655;

    public static int src_assets_images_components_btn_switch_open = 2131233656;

    public static int src_assets_images_components_btn_unchecked = 2131233657;

    public static int src_assets_images_components_empty_black = 2131233658;

    public static int src_assets_images_components_icon_download_light = 2131233659;

    public static int src_assets_images_components_network_error = 2131233660;

    public static int src_assets_images_components_photo_alert_placeholder = 2131233661;

    public static int src_assets_images_components_plain_dark_back = 2131233662;

    public static int src_assets_images_components_plain_light_back = 2131233663;

    public static int src_assets_images_usercenter_default_avatar = 2131233664;

    public static int src_assets_images_usercenter_icon_error_tips = 2131233665;

    public static int src_assets_images_usercenter_redeemcode_card = 2131233666;

    public static int src_assets_images_usercenter_redeemcode_line_left = 2131233667;

    public static int src_assets_images_usercenter_redeemcode_line_right = 2131233668;

    public static int toast_frame = 2131233696;
  }

  public static final class id {
    private id() {}

    public static int action_email_login_verify_code = 2131361887;

    public static int action_email_reigist_verify_code = 2131361888;

    public static int action_email_set_password = 2131361889;

    public static int action_fm_phone_code_verify = 2131361890;

    public static int action_phone_email_to_email = 2131361901;

    public static int action_update_user_birthday = 2131361904;

    public static int action_update_user_nickname = 2131361905;

    public static int active_btn = 2131361908;

    public static int active_img = 2131361909;

    public static int animation_view = 2131361949;

    public static int bg = 2131362025;

    public static int btn = 2131362091;

    public static int close = 2131362220;

    public static int coinDesc = 2131362231;

    public static int coinNum = 2131362233;

    public static int contentLayout = 2131362291;

    public static int contentLinerLayout = 2131362296;

    public static int count = 2131362327;

    public static int desc = 2131362399;

    public static int desc_view = 2131362405;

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

    public static int icon = 2131362810;

    public static int img_view = 2131362969;

    public static int leak_activity = 2131363217;

    public static int leak_process = 2131363218;

    public static int login = 2131363371;

    public static int note = 2131363588;

    public static int privateAgreeTxt = 2131363755;

    public static int privateContent = 2131363756;

    public static int privateTxt = 2131363757;

    public static int reference_chain = 2131363899;

    public static int start_task_id_account_manager = 2131364278;

    public static int start_task_id_apps_flyer = 2131364279;

    public static int start_task_id_crash_checker = 2131364280;

    public static int start_task_id_delay = 2131364281;

    public static int start_task_id_drouter = 2131364282;

    public static int start_task_id_firebase = 2131364283;

    public static int start_task_id_gai_player = 2131364284;

    public static int start_task_id_gai_ui = 2131364285;

    public static int start_task_id_koin = 2131364286;

    public static int start_task_id_language = 2131364287;

    public static int start_task_id_lens = 2131364288;

    public static int start_task_id_logger = 2131364289;

    public static int start_task_id_mmkv = 2131364290;

    public static int start_task_id_oss = 2131364291;

    public static int start_task_id_other = 2131364292;

    public static int start_task_id_sl = 2131364293;

    public static int start_task_last_sync = 2131364294;

    public static int title = 2131364680;

    public static int title_view = 2131364703;

    public static int viewpager = 2131365230;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427408;
  }

  public static final class layout {
    private layout() {}

    public static int exo_player_view = 0x7f0d0417;

    public static int activity_guide_video = 2131558460;

    public static int activity_launch_page = 2131558464;

    public static int activity_main = 2131558466;

    public static int activity_manual_dump = 2131558467;

    public static int dialog_active_common = 2131558739;

    public static int dialog_active_right_item = 2131558740;

    public static int dialog_active_right_upgrade = 2131558741;

    public static int dialog_active_sign_in = 2131558742;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755011;

    public static int ic_launcher_round = 2131755012;
  }

  public static final class navigation {
    private navigation() {}

    public static int login = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int keep = 2131951625;
  }

  public static final class string {
    private string() {}

    public static int app_custom_name = 2132019437;

    public static int app_custom_name_test = 2132019438;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132019638;

    public static int default_web_client_id = 2132019707;

    public static int gcm_defaultSenderId = 2132019871;

    public static int google_api_key = 2132019872;

    public static int google_app_id = 2132019873;

    public static int google_crash_reporting_api_key = 2132019874;

    public static int google_storage_bucket = 2132019875;

    public static int project_id = 2132022019;

    public static int react_native_dev_server_ip = 2132022104;
  }

  public static final class style {
    private style() {}

    public static int DeepLinkHandlerTheme = 2132083049;

    public static int LauncherActivityTheme = 2132083119;

    public static int Splash = 2132083385;

    public static int Theme_App_Starting = 2132083548;

    public static int Theme_GAI = 2132083586;

    public static int Theme_GAI_NoActionBar = 2132083587;

    public static int Theme_Xkit = 2132083676;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132213761;

    public static int data_extraction_rules = 2132213763;

    public static int filepaths = 2132213766;

    public static int network_security_config = 2132213775;
  }
}
