package com.allarel.dawn.aigc.scene.chat;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int chat_font_dialog_in = 2130771998;

    public static int chat_font_dialog_out = 2130771999;
  }

  public static final class attr {
    private attr() {}

    public static int expandEllipsize = 2130969209;

    public static int expandLines = 2130969210;

    public static int expandTextColor = 2130969212;

    public static int expandTextSize = 2130969213;
  }

  public static final class color {
    private color() {}

    public static int a_00d9d1 = 2131099648;

    public static int black0 = 2131099709;

    public static int black1 = 2131099710;

    public static int black2 = 2131099711;

    public static int black3 = 2131099712;

    public static int black4 = 2131099713;

    public static int black5 = 2131099714;

    public static int black6 = 2131099715;

    public static int black7 = 2131099716;

    public static int black8 = 2131099717;

    public static int blue0 = 2131099718;

    public static int blue1 = 2131099719;

    public static int blue2 = 2131099720;

    public static int blue3 = 2131099721;

    public static int chat_card_bg = 2131099753;

    public static int chat_color_pop_text = 2131099754;

    public static int chat_color_story_msg = 2131099755;

    public static int chat_color_voice_cancel = 2131099756;

    public static int chat_color_voice_txt = 2131099757;

    public static int chat_content_tip_bg = 2131099758;

    public static int chat_inspire_switch = 2131099759;

    public static int chat_inti_desc_close = 2131099760;

    public static int chat_inti_desc_open = 2131099761;

    public static int chat_inti_level_action = 2131099762;

    public static int chat_item_share_text_free = 2131099763;

    public static int chat_item_share_text_story = 2131099764;

    public static int chat_pop_share_txt = 2131099765;

    public static int chat_profile_btn_text = 2131099766;

    public static int chat_profile_radio = 2131099767;

    public static int chat_profile_radio_text = 2131099768;

    public static int chat_share_action_text = 2131099769;

    public static int chat_think_label_txt = 2131099770;

    public static int chat_tts_category_txt = 2131099771;

    public static int chat_tts_tone_item_txt = 2131099772;

    public static int colorAccent = 2131099774;

    public static int colorPrimary = 2131099775;

    public static int colorPrimaryDark = 2131099776;

    public static int color_00d9d1 = 2131099788;

    public static int color_00efe3 = 2131099789;

    public static int color_DCDCDC = 2131099972;

    public static int dcdcdc = 2131100053;

    public static int e6_00d9d1 = 2131100102;

    public static int gai_tts_motion_record = 2131100117;

    public static int gray = 2131100118;

    public static int gray0 = 2131100119;

    public static int gray0_half_transparent = 2131100120;

    public static int gray1 = 2131100121;

    public static int gray10 = 2131100122;

    public static int gray11 = 2131100123;

    public static int gray12 = 2131100124;

    public static int gray13 = 2131100125;

    public static int gray14 = 2131100126;

    public static int gray15 = 2131100127;

    public static int gray16 = 2131100128;

    public static int gray17 = 2131100129;

    public static int gray18 = 2131100130;

    public static int gray19 = 2131100131;

    public static int gray2 = 2131100132;

    public static int gray20 = 2131100133;

    public static int gray21 = 2131100134;

    public static int gray22 = 2131100135;

    public static int gray23 = 2131100136;

    public static int gray3 = 2131100137;

    public static int gray4 = 2131100138;

    public static int gray5 = 2131100139;

    public static int gray7 = 2131100140;

    public static int gray8 = 2131100141;

    public static int green1 = 2131100142;

    public static int green2 = 2131100143;

    public static int green3 = 2131100144;

    public static int green4 = 2131100145;

    public static int lightColorPrimary = 2131100154;

    public static int line = 2131100155;

    public static int primary_background = 2131101010;

    public static int primary_item_pressed_color = 2131101014;

    public static int primary_item_stick_top_color = 2131101015;

    public static int red0 = 2131101117;

    public static int red6 = 2131101118;

    public static int red7 = 2131101119;

    public static int red8 = 2131101120;

    public static int side_bar = 2131101139;

    public static int side_bar_pressed = 2131101140;

    public static int white = 2131101206;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165265;

    public static int chat_card_size = 2131165274;

    public static int chat_cartoon_overlay_height = 2131165275;

    public static int chat_chapter_begin_bg_yoff = 2131165276;

    public static int chat_chapter_reach_w = 2131165277;

    public static int chat_chapter_txt_hor = 2131165278;

    public static int chat_chapter_xoff_neg = 2131165279;

    public static int chat_chapter_xoff_pos = 2131165280;

    public static int chat_check_item_end = 2131165281;

    public static int chat_checkbox_end = 2131165282;

    public static int chat_checkbox_start = 2131165283;

    public static int chat_checkbox_story_gap = 2131165284;

    public static int chat_content_end_margin = 2131165285;

    public static int chat_content_gap = 2131165286;

    public static int chat_content_start_margin = 2131165287;

    public static int chat_ext_card_radius = 2131165288;

    public static int chat_img_container_h = 2131165289;

    public static int chat_img_hor_margin = 2131165290;

    public static int chat_img_width = 2131165291;

    public static int chat_inti_content_stroke = 2131165292;

    public static int chat_inti_list_radius = 2131165293;

    public static int chat_inti_txt_border_width = 2131165294;

    public static int chat_inti_txt_radius = 2131165295;

    public static int chat_intimacy_dialog_btn = 2131165296;

    public static int chat_intimacy_dialog_btn_top = 2131165297;

    public static int chat_intimacy_txt_margin = 2131165298;

    public static int chat_msg_gap_story = 2131165299;

    public static int chat_msg_img_radius = 2131165300;

    public static int chat_msg_line_height = 2131165301;

    public static int chat_msg_pop_radius = 2131165302;

    public static int chat_pop_hori = 2131165303;

    public static int chat_pop_item_margin = 2131165305;

    public static int chat_set_margin_hor = 2131165307;

    public static int chat_set_npc_area_top = 2131165308;

    public static int chat_story_msg_hor = 2131165309;

    public static int chat_story_msg_line_h = 2131165310;

    public static int chat_think_content_left = 2131165311;

    public static int chat_time_content_gap = 2131165312;

    public static int chat_title_bar_top = 2131165313;

    public static int chat_tts_msg_action_h = 2131165314;

    public static int chat_tts_option_corner = 2131165315;

    public static int chat_tts_option_end = 2131165316;

    public static int chat_tts_option_gap = 2131165317;

    public static int dimen_30dp = 2131165398;

    public static int dp_2 = 2131165468;

    public static int float_view_h = 2131165508;

    public static int gai_tone_name_start = 2131165512;

    public static int gai_tone_state_start = 2131165513;

    public static int gai_tts_record_dialog = 2131165514;

    public static int item_margin_left_and_right = 2131165522;

    public static int item_margin_top_and_bottom = 2131165523;

    public static int option_item_margin_left = 2131166408;

    public static int option_item_margin_right = 2131166409;

    public static int option_item_margin_top = 2131166410;

    public static int tts_btn_bottom = 2131166492;
  }

  public static final class drawable {
    private drawable() {}

    public static int chapter_background = 2131231287;

    public static int chat_action_send_bg = 2131231292;

    public static int chat_adventure_border = 2131231293;

    public static int chat_adventure_img_create_loading = 2131231294;

    public static int chat_adventure_img_feedback = 2131231295;

    public static int chat_adventure_video_create = 2131231296;

    public static int chat_adventure_video_create_bg = 2131231297;

    public static int chat_adventure_video_play = 2131231298;

    public static int chat_arrow_up = 2131231299;

    public static int chat_avatar_circle_bg = 2131231300;

    public static int chat_breakout_bg = 2131231301;

    public static int chat_breakout_close = 2131231302;

    public static int chat_breakout_gradient_bg = 2131231303;

    public static int chat_breakout_lock = 2131231304;

    public static int chat_breakout_top_blur = 2131231305;

    public static int chat_cartoon_beta = 2131231307;

    public static int chat_chapter_achieve = 2131231308;

    public static int chat_chapter_begin_bg = 2131231309;

    public static int chat_chapter_btn_positive = 2131231310;

    public static int chat_chapter_dialog_light = 2131231311;

    public static int chat_chapter_dialog_negative = 2131231312;

    public static int chat_chapter_dialog_star = 2131231313;

    public static int chat_chapter_finish_txt = 2131231314;

    public static int chat_chapter_gap_line = 2131231315;

    public static int chat_chapter_group_bg = 2131231316;

    public static int chat_chapter_history_more = 2131231317;

    public static int chat_chapter_img_frame = 2131231318;

    public static int chat_chapter_index_bg = 2131231319;

    public static int chat_chapter_index_bg_disable = 2131231320;

    public static int chat_chapter_item_border = 2131231321;

    public static int chat_chapter_reach_txt = 2131231322;

    public static int chat_chapter_state_done = 2131231323;

    public static int chat_chapter_state_ing = 2131231324;

    public static int chat_chapter_state_lock = 2131231325;

    public static int chat_chapter_target_bg = 2131231326;

    public static int chat_chapter_target_ic = 2131231327;

    public static int chat_check_link_ic = 2131231328;

    public static int chat_check_link_ic_disable = 2131231329;

    public static int chat_check_share_ic = 2131231330;

    public static int chat_check_share_ic_disable = 2131231331;

    public static int chat_content_notification_bg = 2131231333;

    public static int chat_content_receive_bg = 2131231334;

    public static int chat_content_send_bg = 2131231335;

    public static int chat_content_setting_bg = 2131231336;

    public static int chat_continue_line = 2131231337;

    public static int chat_copy = 2131231338;

    public static int chat_deep_icon = 2131231339;

    public static int chat_deep_icon_unselect = 2131231340;

    public static int chat_deep_msg_icon = 2131231341;

    public static int chat_deep_think_bg = 2131231342;

    public static int chat_deep_think_line = 2131231343;

    public static int chat_dialog_close = 2131231344;

    public static int chat_dialog_more_bg = 2131231345;

    public static int chat_dialog_open_vip_bg = 2131231346;

    public static int chat_down_press = 2131231347;

    public static int chat_enter_dash = 2131231348;

    public static int chat_enter_flower_dark = 2131231349;

    public static int chat_enter_flower_light = 2131231350;

    public static int chat_enter_light = 2131231351;

    public static int chat_enter_line = 2131231352;

    public static int chat_ext_card_bg = 2131231353;

    public static int chat_ext_font = 2131231354;

    public static int chat_ext_inspire_card = 2131231355;

    public static int chat_ext_inspire_card_normal = 2131231356;

    public static int chat_ext_inspire_icon = 2131231357;

    public static int chat_ext_npc_card = 2131231358;

    public static int chat_ext_profile = 2131231359;

    public static int chat_ext_profile_card = 2131231360;

    public static int chat_ext_report = 2131231361;

    public static int chat_ext_report_card = 2131231362;

    public static int chat_ext_reset = 2131231363;

    public static int chat_ext_reset_card = 2131231364;

    public static int chat_ext_style_card = 2131231365;

    public static int chat_ext_style_ic = 2131231366;

    public static int chat_ext_tag_free = 2131231367;

    public static int chat_ext_tag_new = 2131231368;

    public static int chat_ext_tts_card = 2131231369;

    public static int chat_ext_txt_card = 2131231370;

    public static int chat_font_dialog_bg = 2131231371;

    public static int chat_fun_new_frame = 2131231372;

    public static int chat_go_setting_arrow = 2131231373;

    public static int chat_go_setting_story = 2131231374;

    public static int chat_ic_item_share_free = 2131231375;

    public static int chat_ic_item_share_story = 2131231376;

    public static int chat_ic_pop_share = 2131231377;

    public static int chat_icon_back = 2131231378;

    public static int chat_icon_replacement = 2131231379;

    public static int chat_img_create_border = 2131231380;

    public static int chat_img_create_light = 2131231381;

    public static int chat_img_gen = 2131231382;

    public static int chat_img_gen_recreate = 2131231383;

    public static int chat_input_bg = 2131231384;

    public static int chat_input_cursor = 2131231385;

    public static int chat_input_edit_thumb = 2131231386;

    public static int chat_input_ext = 2131231387;

    public static int chat_input_ext_mask = 2131231388;

    public static int chat_input_inspire = 2131231389;

    public static int chat_input_inspire_disable = 2131231390;

    public static int chat_input_keyboard = 2131231391;

    public static int chat_input_mask_default = 2131231392;

    public static int chat_input_mask_ext_collapse = 2131231393;

    public static int chat_input_mask_short = 2131231394;

    public static int chat_input_pane_bg = 2131231395;

    public static int chat_input_voice = 2131231396;

    public static int chat_inspire_card = 2131231397;

    public static int chat_inspire_checkbox = 2131231398;

    public static int chat_inspire_close = 2131231399;

    public static int chat_inspire_ext_bg = 2131231400;

    public static int chat_inspire_ext_coin = 2131231401;

    public static int chat_inspire_item_bg = 2131231402;

    public static int chat_inspire_loading_bg = 2131231403;

    public static int chat_inspire_loading_light = 2131231404;

    public static int chat_inspire_open = 2131231405;

    public static int chat_inspire_premium = 2131231406;

    public static int chat_inspire_refresh = 2131231407;

    public static int chat_inspire_refresh_disable = 2131231408;

    public static int chat_inspire_refresh_enable = 2131231409;

    public static int chat_inspire_req = 2131231410;

    public static int chat_inti_action_bg = 2131231411;

    public static int chat_inti_add = 2131231412;

    public static int chat_inti_add2 = 2131231413;

    public static int chat_inti_card_locked_1 = 2131231414;

    public static int chat_inti_card_locked_2 = 2131231415;

    public static int chat_inti_card_locked_3 = 2131231416;

    public static int chat_inti_card_opened_1 = 2131231417;

    public static int chat_inti_card_opened_2 = 2131231418;

    public static int chat_inti_card_opened_3 = 2131231419;

    public static int chat_inti_dialog_pane = 2131231420;

    public static int chat_inti_explain = 2131231421;

    public static int chat_inti_frame_close_l1 = 2131231422;

    public static int chat_inti_frame_close_l2 = 2131231423;

    public static int chat_inti_frame_close_l3 = 2131231424;

    public static int chat_inti_frame_one = 2131231425;

    public static int chat_inti_frame_open_l1 = 2131231426;

    public static int chat_inti_frame_open_l2 = 2131231427;

    public static int chat_inti_frame_open_l3 = 2131231428;

    public static int chat_inti_frame_two = 2131231429;

    public static int chat_inti_heart_selected = 2131231430;

    public static int chat_inti_hr = 2131231431;

    public static int chat_inti_hr_blur = 2131231432;

    public static int chat_inti_img0 = 2131231433;

    public static int chat_inti_img1 = 2131231434;

    public static int chat_inti_img2 = 2131231435;

    public static int chat_inti_img3 = 2131231436;

    public static int chat_inti_img4 = 2131231437;

    public static int chat_inti_img_full = 2131231438;

    public static int chat_inti_img_lock = 2131231439;

    public static int chat_inti_level_bg_unlock = 2131231440;

    public static int chat_inti_level_lock_key = 2131231441;

    public static int chat_inti_level_lock_slice = 2131231442;

    public static int chat_inti_light_left = 2131231443;

    public static int chat_inti_light_right = 2131231444;

    public static int chat_inti_list_bg = 2131231445;

    public static int chat_inti_list_blur_left = 2131231446;

    public static int chat_inti_list_line = 2131231447;

    public static int chat_inti_list_right_blur = 2131231448;

    public static int chat_inti_list_top = 2131231449;

    public static int chat_inti_lock = 2131231450;

    public static int chat_inti_lock_shadow = 2131231451;

    public static int chat_inti_open_star = 2131231452;

    public static int chat_inti_quote = 2131231453;

    public static int chat_inti_right = 2131231454;

    public static int chat_inti_top_lock = 2131231455;

    public static int chat_inti_tts_dialog_cell = 2131231456;

    public static int chat_inti_tts_guide_cell = 2131231457;

    public static int chat_inti_txt_bg_0 = 2131231460;

    public static int chat_inti_txt_bg_l1 = 2131231461;

    public static int chat_inti_txt_bg_l2 = 2131231462;

    public static int chat_inti_txt_bg_l3 = 2131231463;

    public static int chat_inti_unlock_shadow = 2131231464;

    public static int chat_inti_unlock_shadow2 = 2131231465;

    public static int chat_inti_value_frame = 2131231466;

    public static int chat_inti_wheat_left = 2131231467;

    public static int chat_inti_wheat_right = 2131231468;

    public static int chat_intimacy_dialog_bg = 2131231469;

    public static int chat_intimacy_negative = 2131231470;

    public static int chat_intimacy_positive = 2131231471;

    public static int chat_invate_dialog_close = 2131231472;

    public static int chat_invate_dialog_item_dot = 2131231473;

    public static int chat_invate_dialog_item_select = 2131231474;

    public static int chat_invate_dialog_line_1 = 2131231475;

    public static int chat_invate_dialog_line_2 = 2131231476;

    public static int chat_invate_dialog_line_3 = 2131231477;

    public static int chat_invate_dialog_mask = 2131231478;

    public static int chat_invate_dialog_tip_bg = 2131231479;

    public static int chat_invate_dialog_top_mark = 2131231480;

    public static int chat_invate_dialog_unlock = 2131231481;

    public static int chat_list_item_story = 2131231482;

    public static int chat_list_item_story_top = 2131231483;

    public static int chat_list_msg_bg_story = 2131231484;

    public static int chat_list_top_bg = 2131231485;

    public static int chat_memory_checkbox = 2131231486;

    public static int chat_memory_close = 2131231487;

    public static int chat_memory_open = 2131231488;

    public static int chat_memory_vip = 2131231489;

    public static int chat_memory_vip_plus = 2131231490;

    public static int chat_mgm_invite_dialog_bg = 2131231491;

    public static int chat_mgm_invited_dialog_bg = 2131231492;

    public static int chat_mgm_line = 2131231493;

    public static int chat_mgm_max_value_bg = 2131231494;

    public static int chat_more_font_ic = 2131231495;

    public static int chat_more_npc_set = 2131231496;

    public static int chat_more_profile_ic = 2131231497;

    public static int chat_more_report_ic = 2131231498;

    public static int chat_more_reset_ic = 2131231499;

    public static int chat_more_share_ic = 2131231500;

    public static int chat_msg_action_cartoon = 2131231501;

    public static int chat_msg_action_divider = 2131231502;

    public static int chat_msg_check_normal = 2131231503;

    public static int chat_msg_checkbox = 2131231504;

    public static int chat_msg_checked = 2131231505;

    public static int chat_msg_continue = 2131231506;

    public static int chat_msg_modify = 2131231507;

    public static int chat_msg_pop_arrow = 2131231508;

    public static int chat_msg_pop_copy = 2131231509;

    public static int chat_msg_pop_rect = 2131231510;

    public static int chat_msg_pop_share = 2131231511;

    public static int chat_msg_pop_share_disable = 2131231512;

    public static int chat_msg_retry_bg = 2131231513;

    public static int chat_msg_retry_bg_story = 2131231514;

    public static int chat_msg_rewrite = 2131231515;

    public static int chat_msg_rewrite_thumb = 2131231516;

    public static int chat_msg_send_bg_story = 2131231517;

    public static int chat_msg_send_divider_story = 2131231518;

    public static int chat_name_bg = 2131231519;

    public static int chat_open_vip_negative = 2131231520;

    public static int chat_open_vip_positive = 2131231521;

    public static int chat_pane_welfare = 2131231522;

    public static int chat_pic_location_bg = 2131231523;

    public static int chat_plus_load_bg = 2131231524;

    public static int chat_pop_backtrack = 2131231525;

    public static int chat_profile_btn_bg = 2131231526;

    public static int chat_profile_edit_bg = 2131231527;

    public static int chat_profile_radio_bg = 2131231528;

    public static int chat_profile_section_bg = 2131231529;

    public static int chat_profile_tip = 2131231530;

    public static int chat_scrollbar = 2131231531;

    public static int chat_selector_btn = 2131231532;

    public static int chat_selector_clear_btn = 2131231533;

    public static int chat_send_retry = 2131231534;

    public static int chat_set_area_bg = 2131231535;

    public static int chat_set_story_close = 2131231536;

    public static int chat_set_style_bg = 2131231537;

    public static int chat_set_style_edit_bg = 2131231538;

    public static int chat_setting_line_ver = 2131231539;

    public static int chat_share_item_bg = 2131231540;

    public static int chat_share_item_free = 2131231541;

    public static int chat_share_item_free_disable = 2131231542;

    public static int chat_share_item_story_ic = 2131231543;

    public static int chat_share_item_story_ic_disable = 2131231544;

    public static int chat_story_card_bg = 2131231546;

    public static int chat_story_card_inner = 2131231547;

    public static int chat_story_dash_line = 2131231548;

    public static int chat_story_txt_clear = 2131231549;

    public static int chat_story_txt_clear_disable = 2131231550;

    public static int chat_style_edit_icon = 2131231551;

    public static int chat_think_label = 2131231552;

    public static int chat_title_bar_default = 2131231553;

    public static int chat_title_more = 2131231554;

    public static int chat_top_bg = 2131231555;

    public static int chat_tts_aside_close = 2131231556;

    public static int chat_tts_aside_open = 2131231557;

    public static int chat_tts_card = 2131231558;

    public static int chat_tts_category_bg = 2131231559;

    public static int chat_tts_ease_play_ic = 2131231560;

    public static int chat_tts_ease_play_loading = 2131231561;

    public static int chat_tts_free_bg = 2131231562;

    public static int chat_tts_free_label = 2131231563;

    public static int chat_tts_open_vip_bg = 2131231564;

    public static int chat_tts_pop_ic = 2131231565;

    public static int chat_tts_preview_dash = 2131231566;

    public static int chat_tts_set_loading = 2131231567;

    public static int chat_tts_set_vip_arrow = 2131231568;

    public static int chat_tts_story_bg = 2131231569;

    public static int chat_tts_story_pause = 2131231570;

    public static int chat_tts_story_play = 2131231571;

    public static int chat_tts_story_play_bg = 2131231572;

    public static int chat_tts_story_play_loading = 2131231573;

    public static int chat_tts_story_play_retry = 2131231574;

    public static int chat_tts_tone_checkbox = 2131231577;

    public static int chat_tts_tone_item_bg = 2131231578;

    public static int chat_tts_tone_line = 2131231579;

    public static int chat_tts_tone_option_arrow = 2131231580;

    public static int chat_tts_tone_option_bg = 2131231581;

    public static int chat_tts_tone_option_x = 2131231582;

    public static int chat_tts_tone_pause = 2131231583;

    public static int chat_tts_tone_play = 2131231584;

    public static int chat_tts_tone_voice = 2131231585;

    public static int chat_tts_voice_clone_bac = 2131231586;

    public static int chat_tts_voice_clone_bg = 2131231587;

    public static int chat_tts_voice_clone_heart = 2131231588;

    public static int chat_tts_voice_clone_line = 2131231589;

    public static int chat_tts_voice_clone_one = 2131231590;

    public static int chat_tts_voice_clone_rabbit = 2131231591;

    public static int chat_tts_voice_clone_tag = 2131231592;

    public static int chat_tts_voice_clone_three = 2131231593;

    public static int chat_tts_voice_clone_two = 2131231594;

    public static int chat_video_create_loading = 2131231595;

    public static int chat_video_create_retry = 2131231596;

    public static int chat_voice_arc = 2131231597;

    public static int chat_voice_pane_bg = 2131231598;

    public static int chat_voice_speaker = 2131231599;

    public static int gai_tts_action_label = 2131232149;

    public static int gai_tts_clone_ing = 2131232150;

    public static int gai_tts_clone_pause = 2131232151;

    public static int gai_tts_clone_play = 2131232152;

    public static int gai_tts_clone_play_select = 2131232153;

    public static int gai_tts_dialog_close = 2131232154;

    public static int gai_tts_input_clear = 2131232155;

    public static int gai_tts_motion_add = 2131232156;

    public static int gai_tts_motion_record_bg = 2131232157;

    public static int gai_tts_name_input_bg = 2131232158;

    public static int gai_tts_pane_line = 2131232159;

    public static int gai_tts_record_btn_bg = 2131232160;

    public static int gai_tts_record_reset_bg = 2131232161;

    public static int gai_tts_record_start = 2131232162;

    public static int gai_tts_record_stop = 2131232163;

    public static int gai_tts_speaker = 2131232164;

    public static int gai_tts_tone_item_bg = 2131232165;

    public static int gai_tts_tone_pop_rect = 2131232166;

    public static int gai_tts_txt_bg = 2131232167;

    public static int gai_tts_vip_base = 2131232168;

    public static int gai_tts_vip_custom = 2131232169;

    public static int gai_tts_vip_plus = 2131232170;

    public static int gai_tts_vip_pr = 2131232171;

    public static int gai_tts_voice_label = 2131232172;

    public static int left_label = 2131232623;

    public static int message_receipt_progressbar = 2131232992;

    public static int new_chat_profile_tip = 2131233042;

    public static int no_selected_item_10dp_background = 2131233052;

    public static int no_selected_item_36dp_background = 2131233053;

    public static int selected_item_10dp_background = 2131233399;

    public static int selected_item_36dp_172c2f_background = 2131233400;

    public static int selected_item_36dp_background = 2131233401;

    public static int shape_chat_cartoon_overlay_bg = 2131233499;

    public static int shape_session_btn_send = 2131233526;

    public static int shape_session_btn_voice_normal = 2131233527;

    public static int shape_session_ref_input = 2131233528;

    public static int shape_unread_message_count_label_bg = 2131233532;

    public static int tts_clone_guide_border = 2131233715;

    public static int tts_clone_tip_splash = 2131233716;

    public static int tts_guide_content_bg = 2131233717;

    public static int tts_permission_scroll_thumb = 2131233718;

    public static int tts_record_blur_mask = 2131233719;

    public static int tts_record_tip_ic = 2131233720;

    public static int tts_record_tip_label = 2131233721;

    public static int tts_tone_empty = 2131233722;
  }

  public static final class id {
    private id() {}

    public static int action_bottom = 2131361880;

    public static int action_group = 2131361892;

    public static int action_label_view = 2131361895;

    public static int action_view = 2131361906;

    public static int add_tone = 2131361919;

    public static int age_view = 2131361925;

    public static int agree_view = 2131361927;

    public static int appeal_area = 2131361963;

    public static int appeal_desc = 2131361964;

    public static int appeal_group = 2131361965;

    public static int appeal_label = 2131361966;

    public static int arrow = 2131361970;

    public static int aside_open_label = 2131361973;

    public static int aside_open_view = 2131361974;

    public static int aside_option = 2131361975;

    public static int avatar_view = 2131362002;

    public static int back = 2131362004;

    public static int back_delegate = 2131362005;

    public static int back_view = 2131362006;

    public static int base_bg = 2131362014;

    public static int base_label = 2131362015;

    public static int bg_view = 2131362035;

    public static int blur_view = 2131362053;

    public static int border1 = 2131362055;

    public static int border2 = 2131362056;

    public static int border_bg = 2131362057;

    public static int bottom_arrow_view = 2131362065;

    public static int bottom_dash = 2131362068;

    public static int breakout_btn = 2131362081;

    public static int breakout_close = 2131362082;

    public static int breakout_desc = 2131362083;

    public static int breakout_icon = 2131362084;

    public static int breakout_view = 2131362085;

    public static int cancel = 2131362136;

    public static int cancel_view = 2131362139;

    public static int card_bg = 2131362140;

    public static int card_level_Up_locked_img = 2131362143;

    public static int card_locked_img = 2131362144;

    public static int card_open_group = 2131362145;

    public static int card_opened_img = 2131362146;

    public static int cartoon_name = 2131362149;

    public static int cartoon_task_message_id = 2131362150;

    public static int center_name_view = 2131362164;

    public static int chapter_area = 2131362170;

    public static int chapter_cur_title = 2131362171;

    public static int chapter_desc = 2131362172;

    public static int chapter_history_label = 2131362173;

    public static int chapter_holder = 2131362174;

    public static int chapter_label = 2131362175;

    public static int chapter_next_title = 2131362176;

    public static int chapter_view = 2131362177;

    public static int chatAdventureImagesParent = 2131362183;

    public static int chat_adventure_cartoons_root = 2131362185;

    public static int chat_adventure_img_root = 2131362186;

    public static int chat_cartoon_beta_tag = 2131362187;

    public static int check_group = 2131362193;

    public static int check_link_view = 2131362194;

    public static int check_share_view = 2131362195;

    public static int checkbox = 2131362196;

    public static int circle_img_bg = 2131362201;

    public static int clear_img = 2131362210;

    public static int clear_view = 2131362212;

    public static int click_area = 2131362215;

    public static int close = 2131362220;

    public static int close_view = 2131362221;

    public static int cmd_edit = 2131362223;

    public static int cmd_label = 2131362224;

    public static int confirmBtn = 2131362263;

    public static int confirm_btn = 2131362264;

    public static int confrim_btn = 2131362267;

    public static int content = 2131362287;

    public static int contentAdventureImages = 2131362288;

    public static int contentAdventureImagesRoot = 2131362289;

    public static int contentFrameLayout = 2131362290;

    public static int contentTextView = 2131362300;

    public static int contentViewStub = 2131362304;

    public static int content_area = 2131362305;

    public static int content_bg = 2131362306;

    public static int content_divider = 2131362307;

    public static int content_group = 2131362309;

    public static int content_images_bottom = 2131362310;

    public static int continue_line = 2131362314;

    public static int continue_view = 2131362315;

    public static int conversationExtViewPager = 2131362320;

    public static int copy_view = 2131362325;

    public static int count_view = 2131362328;

    public static int cover_view = 2131362335;

    public static int cover_view2 = 2131362336;

    public static int createVideoBg = 2131362344;

    public static int createVideoIcon = 2131362345;

    public static int createVideoLayout = 2131362346;

    public static int createVideoRetry = 2131362347;

    public static int createVideoText = 2131362348;

    public static int curInputTip = 2131362357;

    public static int dash = 2131362369;

    public static int date_view = 2131362378;

    public static int deep_area = 2131362386;

    public static int deep_num_view = 2131362387;

    public static int deep_view = 2131362388;

    public static int delete_area = 2131362395;

    public static int delete_view = 2131362396;

    public static int desc_group = 2131362404;

    public static int desc_view = 2131362405;

    public static int divider = 2131362432;

    public static int divider1 = 2131362433;

    public static int divider2 = 2131362434;

    public static int divider_dash = 2131362440;

    public static int dot_view = 2131362444;

    public static int duration_barrier = 2131362458;

    public static int duration_pause_view = 2131362460;

    public static int duration_play_view = 2131362461;

    public static int edEditWrite = 2131362468;

    public static int edReWrite = 2131362470;

    public static int edReplacementTxt = 2131362471;

    public static int editText = 2131362486;

    public static int edit_area = 2131362487;

    public static int edit_bg = 2131362488;

    public static int edit_view = 2131362497;

    public static int end_barrier = 2131362513;

    public static int enter_view = 2131362518;

    public static int error_reload = 2131362522;

    public static int error_tip = 2131362523;

    public static int example = 2131362537;

    public static int explain_img = 2131362600;

    public static int explain_view = 2131362601;

    public static int extContainerContainerLayout = 2131362603;

    public static int extImageView = 2131362604;

    public static int famale = 2131362606;

    public static int flTag = 2131362661;

    public static int floatingView = 2131362673;

    public static int flower_dark_img = 2131362676;

    public static int flower_light_img = 2131362677;

    public static int font_view = 2131362695;

    public static int frame = 2131362707;

    public static int free_view = 2131362709;

    public static int gap_line = 2131362722;

    public static int gen_cartoon_container = 2131362723;

    public static int gen_cartoon_view = 2131362724;

    public static int gen_img_view = 2131362725;

    public static int gende_label = 2131362726;

    public static int gender_choices = 2131362727;

    public static int gradient_bg = 2131362743;

    public static int guide = 2131362759;

    public static int header_light = 2131362769;

    public static int header_txt = 2131362771;

    public static int helperAdd = 2131362774;

    public static int helperAdd4 = 2131362775;

    public static int helperAvatar = 2131362776;

    public static int helperAvatar4 = 2131362777;

    public static int high_desc = 2131362784;

    public static int high_label = 2131362785;

    public static int holder = 2131362788;

    public static int img_border = 2131362906;

    public static int img_loading_text = 2131362927;

    public static int img_name = 2131362929;

    public static int img_view = 2131362969;

    public static int index_view = 2131362979;

    public static int indicator_view = 2131362982;

    public static int inner_card = 2131362989;

    public static int inputPanel = 2131362999;

    public static int inputPanelFrameLayout = 2131363000;

    public static int input_area = 2131363004;

    public static int input_switch = 2131363011;

    public static int inspire_desc = 2131363015;

    public static int inspire_req_view = 2131363017;

    public static int inspire_switch = 2131363018;

    public static int inspire_title = 2131363019;

    public static int inti_help = 2131363020;

    public static int inti_img = 2131363021;

    public static int inti_value = 2131363022;

    public static int intimacy_img = 2131363023;

    public static int intro_edit = 2131363026;

    public static int intro_label = 2131363027;

    public static int invate_line1 = 2131363033;

    public static int invate_line2 = 2131363034;

    public static int invate_one_icon = 2131363035;

    public static int invate_one_txt = 2131363036;

    public static int invate_two_icon = 2131363037;

    public static int invate_two_txt = 2131363038;

    public static int invate_unlock = 2131363039;

    public static int invate_unlock_help = 2131363040;

    public static int item_area = 2131363048;

    public static int item_share_view = 2131363053;

    public static int ivClose = 2131363062;

    public static int ivRabbit = 2131363094;

    public static int ivReplacementImg = 2131363096;

    public static int iv_clone_rabbit = 2131363133;

    public static int iv_share = 2131363174;

    public static int label = 2131363187;

    public static int label_large = 2131363189;

    public static int label_normal = 2131363191;

    public static int label_small = 2131363192;

    public static int levelBuyLayout = 2131363224;

    public static int levelUpLayout = 2131363225;

    public static int level_Up_desc_view = 2131363226;

    public static int level_label = 2131363228;

    public static int light_img = 2131363232;

    public static int light_view = 2131363233;

    public static int limit = 2131363237;

    public static int lin_error = 2131363259;

    public static int line = 2131363281;

    public static int lineSend = 2131363304;

    public static int line_1 = 2131363312;

    public static int line_2 = 2131363313;

    public static int line_language = 2131363328;

    public static int list_view = 2131363347;

    public static int ll_icon_view = 2131363348;

    public static int loading_view = 2131363363;

    public static int lock_key_img = 2131363367;

    public static int lock_slice_img = 2131363368;

    public static int lottie_dot = 2131363379;

    public static int lottie_splash = 2131363383;

    public static int lottie_view = 2131363384;

    public static int male = 2131363398;

    public static int maxInputTip = 2131363426;

    public static int memory_area = 2131363444;

    public static int memory_desc_view = 2131363445;

    public static int memory_icon = 2131363446;

    public static int memory_label = 2131363447;

    public static int memory_switch = 2131363448;

    public static int modify_view = 2131363467;

    public static int more_area = 2131363477;

    public static int more_view = 2131363487;

    public static int msgRecyclerView = 2131363492;

    public static int name_edit = 2131363534;

    public static int name_label = 2131363535;

    public static int name_view = 2131363543;

    public static int negative_view = 2131363560;

    public static int normal_group = 2131363586;

    public static int notificationTextView = 2131363589;

    public static int npc_option = 2131363599;

    public static int num_view = 2131363602;

    public static int open_desc = 2131363614;

    public static int open_title = 2131363632;

    public static int open_view = 2131363633;

    public static int other = 2131363649;

    public static int outline = 2131363651;

    public static int overlay_view = 2131363653;

    public static int page_title = 2131363659;

    public static int pane_share_group = 2131363662;

    public static int panel_bg = 2131363663;

    public static int permission_group = 2131363683;

    public static int permission_scroll = 2131363684;

    public static int permission_view = 2131363685;

    public static int picLocationArrow = 2131363690;

    public static int picLocationTxt = 2131363691;

    public static int picLocationView = 2131363692;

    public static int play_area = 2131363714;

    public static int play_line = 2131363716;

    public static int play_state = 2131363717;

    public static int play_view = 2131363718;

    public static int positive_view = 2131363730;

    public static int profile_bg = 2131363763;

    public static int profile_hint = 2131363764;

    public static int profile_view = 2131363766;

    public static int record_btn = 2131363880;

    public static int record_btn_bg = 2131363881;

    public static int record_tip = 2131363882;

    public static int record_tip_bg = 2131363883;

    public static int record_txt = 2131363884;

    public static int rect_bg = 2131363885;

    public static int recycler_view = 2131363893;

    public static int rename_area = 2131363918;

    public static int rename_view = 2131363919;

    public static int report_view = 2131363927;

    public static int reset_view = 2131363928;

    public static int retry_view = 2131363935;

    public static int rewrite_view = 2131363944;

    public static int right_icon = 2131363956;

    public static int rlClone = 2131363981;

    public static int rlRecordStyle = 2131364003;

    public static int rlReplacement = 2131364004;

    public static int rl_background = 2131364021;

    public static int rl_outside_view = 2131364026;

    public static int role_avatar = 2131364055;

    public static int root = 2131364061;

    public static int rootLinearLayout = 2131364063;

    public static int rvReplacementSimple = 2131364081;

    public static int save_view = 2131364097;

    public static int scrollView = 2131364109;

    public static int scroll_view = 2131364110;

    public static int self_divider1 = 2131364165;

    public static int self_divider2 = 2131364166;

    public static int self_hint = 2131364167;

    public static int self_label = 2131364168;

    public static int sex_view = 2131364184;

    public static int share_blur = 2131364188;

    public static int share_img_view = 2131364190;

    public static int share_layout = 2131364191;

    public static int share_view = 2131364194;

    public static int short_mask = 2131364197;

    public static int speed_view = 2131364238;

    public static int splash = 2131364241;

    public static int star_left = 2131364265;

    public static int star_right = 2131364267;

    public static int state_icon = 2131364301;

    public static int state_layout = 2131364302;

    public static int state_view = 2131364308;

    public static int story_dark_mask = 2131364316;

    public static int style_area = 2131364328;

    public static int style_desc = 2131364329;

    public static int style_edit_view = 2131364330;

    public static int style_label = 2131364331;

    public static int style_view = 2131364332;

    public static int switch_disable = 2131364356;

    public static int switch_view = 2131364357;

    public static int tab_layout = 2131364368;

    public static int tag_0 = 2131364381;

    public static int tag_1 = 2131364382;

    public static int tag_2 = 2131364383;

    public static int tag_3 = 2131364384;

    public static int tag_4 = 2131364385;

    public static int tag_5 = 2131364386;

    public static int tag_6 = 2131364387;

    public static int tag_7 = 2131364388;

    public static int tag_group = 2131364396;

    public static int target_view = 2131364412;

    public static int teClone = 2131364426;

    public static int teCloneIntro = 2131364427;

    public static int teEditWriteTip = 2131364451;

    public static int teHeart = 2131364460;

    public static int teHeartIntro = 2131364461;

    public static int teOne = 2131364486;

    public static int teReplacement = 2131364495;

    public static int teTwo = 2131364532;

    public static int te_experience = 2131364557;

    public static int te_left = 2131364564;

    public static int te_right = 2131364570;

    public static int textView2 = 2131364611;

    public static int text_view = 2131364629;

    public static int th_contentTextView = 2131364652;

    public static int th_content_line = 2131364653;

    public static int th_loading_view = 2131364654;

    public static int th_translate_view = 2131364655;

    public static int think_area = 2131364658;

    public static int thinking_line = 2131364662;

    public static int thinking_view = 2131364663;

    public static int thumbDownImage = 2131364664;

    public static int thumbUpImage = 2131364665;

    public static int timeTextView = 2131364667;

    public static int tip_icon_1 = 2131364672;

    public static int tip_icon_2 = 2131364673;

    public static int tip_icon_3 = 2131364674;

    public static int tip_img = 2131364675;

    public static int tip_txt_1 = 2131364676;

    public static int tip_txt_2 = 2131364677;

    public static int tip_txt_3 = 2131364678;

    public static int tip_view = 2131364679;

    public static int title = 2131364680;

    public static int title_0 = 2131364686;

    public static int title_1 = 2131364687;

    public static int title_2 = 2131364688;

    public static int title_3 = 2131364689;

    public static int title_4 = 2131364690;

    public static int title_5 = 2131364691;

    public static int title_6 = 2131364692;

    public static int title_7 = 2131364693;

    public static int title_bar = 2131364695;

    public static int title_view = 2131364703;

    public static int tone_view = 2131364708;

    public static int top = 2131364721;

    public static int top_arrow_view = 2131364728;

    public static int top_barrier = 2131364732;

    public static int top_dash = 2131364737;

    public static int top_mask = 2131364742;

    public static int top_tip = 2131364746;

    public static int top_tip_first = 2131364747;

    public static int top_tip_second = 2131364748;

    public static int top_tip_third = 2131364749;

    public static int try_view = 2131364775;

    public static int tts_action_blur = 2131364776;

    public static int tts_action_view = 2131364777;

    public static int tts_duration_view = 2131364778;

    public static int tts_loading_view = 2131364779;

    public static int tts_pause_group = 2131364780;

    public static int tts_pause_view = 2131364781;

    public static int tts_play_group = 2131364782;

    public static int tts_play_view = 2131364783;

    public static int tts_playing_view = 2131364784;

    public static int tts_retry_divider = 2131364785;

    public static int tts_retry_view = 2131364786;

    public static int tts_story_pause_bg = 2131364787;

    public static int tts_view = 2131364788;

    public static int tvSend = 2131364802;

    public static int tvSendAndContinue = 2131364803;

    public static int tv_share_title = 2131365037;

    public static int txt_view = 2131365082;

    public static int unlockLayout = 2131365098;

    public static int unlockState1 = 2131365099;

    public static int unlockState1Txt = 2131365100;

    public static int unlockState2 = 2131365101;

    public static int unlockState2Txt = 2131365102;

    public static int unlockState3 = 2131365103;

    public static int unlockState3Txt = 2131365104;

    public static int unlockState4 = 2131365105;

    public static int unlockState4Txt = 2131365106;

    public static int unlockStateBg = 2131365107;

    public static int up_desc = 2131365111;

    public static int use_btn = 2131365116;

    public static int user_avatar = 2131365120;

    public static int user_option = 2131365123;

    public static int value_view = 2131365170;

    public static int videoSign = 2131365179;

    public static int video_loading_view = 2131365182;

    public static int viewSelect = 2131365203;

    public static int vip_bg = 2131365231;

    public static int vip_desc = 2131365232;

    public static int vip_label = 2131365233;

    public static int voice_anim_bg = 2131365237;

    public static int voice_arc_bg = 2131365238;

    public static int voice_icon = 2131365239;

    public static int voice_panel = 2131365240;

    public static int voice_press_view = 2131365241;

    public static int voice_tip_view = 2131365242;

    public static int voice_wave_view = 2131365243;

    public static int wave_view = 2131365249;

    public static int welcome_view = 2131365253;

    public static int wheat_left = 2131365255;

    public static int wheat_right = 2131365256;
  }

  public static final class layout {
    private layout() {}

    public static int activity_chat = 2131558448;

    public static int conversation_item_text_send = 0x7f0d0418;

    public static int activity_choose_writing_style = 2131558449;

    public static int chat_activity_inti_explain = 2131558599;

    public static int chat_activity_npc_set = 2131558600;

    public static int chat_activity_profile = 2131558601;

    public static int chat_activity_tts_clone_set = 2131558602;

    public static int chat_activity_tts_set = 2131558603;

    public static int chat_activity_tts_tips = 2131558604;

    public static int chat_activity_tts_tone = 2131558605;

    public static int chat_adventure_cartoons = 2131558606;

    public static int chat_adventure_images = 2131558607;

    public static int chat_adventure_img = 2131558608;

    public static int chat_cartoon_overlay = 2131558609;

    public static int chat_chapter_begin_dialog = 2131558610;

    public static int chat_chapter_dialog_item = 2131558611;

    public static int chat_chapter_finish_img_dialog = 2131558612;

    public static int chat_chapter_finish_txt_dialog = 2131558613;

    public static int chat_chapter_layout_light = 2131558614;

    public static int chat_chapter_msg_group = 2131558615;

    public static int chat_chapter_reach_dialog = 2131558616;

    public static int chat_container_receive_free = 2131558617;

    public static int chat_container_receive_story = 2131558618;

    public static int chat_container_send_free = 2131558619;

    public static int chat_container_send_story = 2131558620;

    public static int chat_dialog_more = 2131558621;

    public static int chat_dialog_open_vip = 2131558622;

    public static int chat_fragment_recorder = 2131558623;

    public static int chat_input_panel = 2131558624;

    public static int chat_inspire_dialog = 2131558625;

    public static int chat_inspire_group = 2131558626;

    public static int chat_inspire_item = 2131558627;

    public static int chat_inti_invate_dialog = 2131558628;

    public static int chat_inti_invated_dialog = 2131558629;

    public static int chat_inti_level_item = 2131558630;

    public static int chat_inti_list_dialog = 2131558631;

    public static int chat_inti_list_more = 2131558632;

    public static int chat_inti_mgm_item = 2131558633;

    public static int chat_inti_tip_dialog = 2131558634;

    public static int chat_inti_up_dialog = 2131558635;

    public static int chat_item_deep_receive = 2131558636;

    public static int chat_item_share = 2131558637;

    public static int chat_item_text_receive = 2131558638;

    public static int chat_item_text_receive_story = 2131558639;

    public static int chat_item_text_send = 2131558640;

    public static int chat_item_text_send_story = 2131558641;

    public static int chat_layout_breakout = 2131558642;

    public static int chat_layout_enter = 2131558643;

    public static int chat_layout_font = 2131558644;

    public static int chat_layout_msg_pop = 2131558645;

    public static int chat_layout_story_msg_load = 2131558646;

    public static int chat_layout_title = 2131558647;

    public static int chat_message_notification = 2131558648;

    public static int chat_message_setting = 2131558649;

    public static int chat_message_setting_story = 2131558650;

    public static int chat_profile_item_radio = 2131558651;

    public static int chat_story_item = 2131558652;

    public static int chat_style_input = 2131558653;

    public static int chat_tag_new_round = 2131558654;

    public static int chat_tts_category = 2131558655;

    public static int chat_tts_ease_play_view = 2131558656;

    public static int chat_tts_layout_tone = 2131558657;

    public static int chat_tts_story_play_view = 2131558658;

    public static int chat_tts_tone_option = 2131558659;

    public static int chat_voice_panel = 2131558660;

    public static int conversation_ext_layout = 2131558694;

    public static int conversation_item_notification_containr = 2131558695;

    public static int conversation_item_unknown_receive = 2131558696;

    public static int conversation_item_unknown_send = 2131558697;

    public static int dialog_chat_edit_write = 2131558759;

    public static int dialog_chat_edit_write_tip = 2131558760;

    public static int dialog_chat_re_write = 2131558761;

    public static int dialog_chat_replacement = 2131558762;

    public static int dialog_send_edit_write_selector = 2131558785;

    public static int fragment_blank = 2131558835;

    public static int fragment_chat = 2131558836;

    public static int gai_tone_set_base = 2131558922;

    public static int gai_tone_set_motion = 2131558923;

    public static int gai_tts_dialog_clone = 2131558924;

    public static int gai_tts_list_custom_tip = 2131558925;

    public static int gai_tts_list_tail = 2131558926;

    public static int gai_tts_name_input = 2131558927;

    public static int gai_tts_play_view = 2131558928;

    public static int gai_tts_tone_pop = 2131558929;

    public static int gai_tts_tone_set_pop = 2131558930;

    public static int gai_tts_voice_clone_dialog = 2131558931;

    public static int item_replacement_image = 2131558962;

    public static int new_chat_profile_item_radio = 2131559127;

    public static int new_style_item = 2131559136;

    public static int tts_pop_tts_gui_tip = 2131559341;
  }

  public static final class string {
    private string() {}

    public static int chat_action_back = 2132019504;

    public static int chat_asr_error = 2132019505;

    public static int chat_backtrack_action = 2132019506;

    public static int chat_backtrack_buy = 2132019507;

    public static int chat_backtrack_cancel = 2132019508;

    public static int chat_backtrack_desc = 2132019509;

    public static int chat_backtrack_limit = 2132019510;

    public static int chat_backtrack_open = 2132019511;

    public static int chat_backtrack_tip = 2132019512;

    public static int chat_card_has_new = 2132019513;

    public static int chat_chapter_all_succeed = 2132019514;

    public static int chat_chapter_begin_title = 2132019515;

    public static int chat_chapter_btn_begin = 2132019516;

    public static int chat_chapter_btn_close = 2132019517;

    public static int chat_chapter_btn_continue = 2132019518;

    public static int chat_chapter_btn_next = 2132019519;

    public static int chat_chapter_btn_reset = 2132019520;

    public static int chat_chapter_cur_title = 2132019521;

    public static int chat_chapter_end_label = 2132019522;

    public static int chat_chapter_finish_desc = 2132019523;

    public static int chat_chapter_finish_page = 2132019524;

    public static int chat_chapter_finish_title = 2132019525;

    public static int chat_chapter_history_more = 2132019526;

    public static int chat_chapter_lock = 2132019527;

    public static int chat_chapter_next_title = 2132019528;

    public static int chat_chapter_reach_title = 2132019529;

    public static int chat_chapter_succeed_desc = 2132019530;

    public static int chat_chapter_target = 2132019531;

    public static int chat_deep_limit_desc = 2132019532;

    public static int chat_deep_limit_title = 2132019533;

    public static int chat_deep_think = 2132019534;

    public static int chat_deep_thinking = 2132019535;

    public static int chat_deep_thought = 2132019536;

    public static int chat_ext_npc = 2132019537;

    public static int chat_freedeom_limit_desc = 2132019538;

    public static int chat_freedeom_limit_title = 2132019539;

    public static int chat_fun_cartoon = 2132019540;

    public static int chat_fun_img = 2132019541;

    public static int chat_get_more = 2132019542;

    public static int chat_img_limit = 2132019543;

    public static int chat_img_not_check = 2132019544;

    public static int chat_img_open = 2132019545;

    public static int chat_img_speeding = 2132019546;

    public static int chat_inspire_limit = 2132019547;

    public static int chat_inspire_open = 2132019548;

    public static int chat_memory_close = 2132019549;

    public static int chat_memory_plus_open = 2132019550;

    public static int chat_memory_premium_open = 2132019551;

    public static int chat_msg_buy_ok = 2132019552;

    public static int chat_npc_memory = 2132019553;

    public static int chat_npc_set = 2132019554;

    public static int chat_npc_share_reject = 2132019555;

    public static int chat_price_known = 2132019556;

    public static int chat_profile_self = 2132019557;

    public static int chat_profile_set_tip = 2132019558;

    public static int chat_reset_tip = 2132019559;

    public static int chat_semi_backtrack = 2132019560;

    public static int chat_semi_reset = 2132019561;

    public static int chat_set_cmd_hint = 2132019562;

    public static int chat_set_cmd_label = 2132019563;

    public static int chat_set_self = 2132019564;

    public static int chat_set_self_hint = 2132019565;

    public static int chat_share_deleted = 2132019566;

    public static int chat_share_npc_checking = 2132019567;

    public static int chat_share_private = 2132019568;

    public static int chat_share_welfare = 2132019569;

    public static int chat_story_free_limit_desc = 2132019571;

    public static int chat_story_limit = 2132019572;

    public static int chat_story_limit_desc = 2132019573;

    public static int chat_story_limit_title = 2132019574;

    public static int chat_story_price = 2132019575;

    public static int chat_story_price_title = 2132019576;

    public static int chat_story_share_checking = 2132019577;

    public static int chat_story_share_custom = 2132019578;

    public static int chat_story_share_reject = 2132019579;

    public static int chat_story_style_custom = 2132019580;

    public static int chat_style_card = 2132019581;

    public static int chat_style_clear = 2132019582;

    public static int chat_style_clear_cancel = 2132019583;

    public static int chat_style_clear_confirm = 2132019584;

    public static int chat_style_clear_desc = 2132019585;

    public static int chat_style_input_hint = 2132019586;

    public static int chat_tag_backtrack = 2132019587;

    public static int chat_think_limit = 2132019588;

    public static int chat_think_reply_fail = 2132019589;

    public static int chat_think_translate = 2132019590;

    public static int chat_title_story_style = 2132019591;

    public static int chat_tts_age_laonian = 2132019592;

    public static int chat_tts_age_qingnian = 2132019593;

    public static int chat_tts_age_shaonian = 2132019594;

    public static int chat_tts_age_unknow = 2132019595;

    public static int chat_tts_age_xiaohai = 2132019596;

    public static int chat_tts_age_zhongnian = 2132019597;

    public static int chat_tts_cart_set = 2132019598;

    public static int chat_tts_clone_set = 2132019599;

    public static int chat_tts_count = 2132019600;

    public static int chat_tts_dialog_ok = 2132019601;

    public static int chat_tts_gen_fail = 2132019602;

    public static int chat_tts_gen_new = 2132019603;

    public static int chat_tts_limit_base = 2132019604;

    public static int chat_tts_limit_title = 2132019605;

    public static int chat_tts_open_aside = 2132019606;

    public static int chat_tts_pop_action = 2132019607;

    public static int chat_tts_record_label = 2132019608;

    public static int chat_tts_record_tip1 = 2132019609;

    public static int chat_tts_record_tip4 = 2132019610;

    public static int chat_tts_set_tip = 2132019611;

    public static int chat_tts_tone = 2132019612;

    public static int chat_tts_tone_aside = 2132019613;

    public static int chat_tts_tone_custom = 2132019614;

    public static int chat_tts_tone_female = 2132019615;

    public static int chat_tts_tone_male = 2132019616;

    public static int chat_tts_tone_other = 2132019617;

    public static int chat_tts_tone_try = 2132019618;

    public static int chat_tts_vip_desc = 2132019619;

    public static int chat_tts_vip_tip = 2132019620;

    public static int chat_vip_open = 2132019621;

    public static int chat_voice_press = 2132019622;

    public static int chat_voice_press_tip = 2132019623;

    public static int chat_voice_short = 2132019624;

    public static int gai_tts_action_finish = 2132019831;

    public static int gai_tts_action_recognizing = 2132019832;

    public static int gai_tts_action_record_btn = 2132019833;

    public static int gai_tts_action_restart = 2132019834;

    public static int gai_tts_action_start = 2132019835;

    public static int gai_tts_base = 2132019836;

    public static int gai_tts_clone_failure = 2132019837;

    public static int gai_tts_clone_tip = 2132019838;

    public static int gai_tts_cust_limit = 2132019839;

    public static int gai_tts_delete_desc = 2132019840;

    public static int gai_tts_delete_title = 2132019841;

    public static int gai_tts_desc_permission = 2132019842;

    public static int gai_tts_edit = 2132019843;

    public static int gai_tts_empty_tip = 2132019844;

    public static int gai_tts_high = 2132019845;

    public static int gai_tts_high_desc = 2132019846;

    public static int gai_tts_motion_record = 2132019847;

    public static int gai_tts_motion_recorded = 2132019848;

    public static int gai_tts_need_record = 2132019849;

    public static int gai_tts_record_agree = 2132019850;

    public static int gai_tts_record_dialog_cancel = 2132019851;

    public static int gai_tts_record_dialog_confirm = 2132019852;

    public static int gai_tts_record_dialog_desc = 2132019853;

    public static int gai_tts_record_dialog_title = 2132019854;

    public static int gai_tts_record_reset = 2132019855;

    public static int gai_tts_rename = 2132019856;

    public static int gai_tts_state_cloning = 2132019857;

    public static int gai_tts_state_speak = 2132019858;

    public static int gai_tts_state_speaking = 2132019859;

    public static int gai_tts_title_clone = 2132019860;

    public static int gai_tts_title_permission = 2132019861;

    public static int gai_tts_too_long = 2132019862;

    public static int gai_tts_too_short = 2132019863;

    public static int tts_pop_free = 2132022280;

    public static int tts_pop_plus = 2132022281;

    public static int tts_rights_limit_premium = 2132022282;

    public static int tts_set_rights_plus = 2132022283;

    public static int tts_set_rights_premium = 2132022284;

    public static int tts_set_rights_upgrade = 2132022285;

    public static int tts_timeout_premium = 2132022298;

    public static int tts_timeout_upgrade = 2132022299;

    public static int tts_tone_affect = 2132022300;

    public static int tts_tone_edit = 2132022301;

    public static int tts_vip_buy = 2132022341;

    public static int tts_vip_upgrade = 2132022342;
  }

  public static final class style {
    private style() {}

    public static int ChatOpenVipDialog = 0x7f150615;

    public static int dialog_center = 0x7f150600;

    public static int ChatChapterActionNegative = 2132083014;

    public static int ChatChapterActionPositive = 2132083015;

    public static int ChatChapterContentBg = 2132083016;

    public static int ChatChapterDialogTitle = 2132083017;

    public static int ChatChapterFinish = 2132083018;

    public static int ChatChapterFinishDesc = 2132083019;

    public static int ChatChapterGapLine = 2132083020;

    public static int ChatChapterHeaderLight = 2132083021;

    public static int ChatChapterHeaderTxt = 2132083022;

    public static int ChatChapterIndexView = 2132083023;

    public static int ChatContentText = 2132083024;

    public static int ChatContentTime = 2132083025;

    public static int ChatExtCard = 2132083027;

    public static int ChatExtTag = 2132083028;

    public static int ChatLabelTextView = 2132083029;

    public static int ChatLevelDialog = 2132083030;

    public static int ChatMsgAction = 2132083031;

    public static int ChatMsgActionDivider = 2132083032;

    public static int ChatProfileArea = 2132083033;

    public static int ChatProfileAreaDesc = 2132083034;

    public static int ChatProfileEdit = 2132083035;

    public static int ChatProfileLabel = 2132083036;

    public static int ChatProfileNum = 2132083037;

    public static int ChatProfileRadio = 2132083038;

    public static int ChatProfileRadioGroup = 2132083039;

    public static int ChatProfileSectionLabel = 2132083040;

    public static int ChatShareLayout = 2132083041;

    public static int ChatStyleInput = 2132083042;

    public static int ChatTipText = 2132083043;

    public static int ChatTtsToneOption = 2132083044;

    public static int ChatUserArea = 2132083045;

    public static int FontDialogAnim = 2132083099;

    public static int GaiTtsPopLine = 2132083109;

    public static int GaiTtsPopText = 2132083110;

    public static int ImmerseTheme = 2132083116;

    public static int IntiInvateDialog = 2132083117;

    public static int IntiLevelDialogFull = 2132083118;

    public static int NewChatProfileArea = 2132083162;

    public static int NewChatProfileSectionLabel = 2132083163;

    public static int ShapeImgIntiRight = 2132083364;

    public static int ShapeImgIntiTop = 2132083365;

    public static int TtsRecordBlur = 2132083798;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] StoryTextView = new int[] {
        2130969209/* expandEllipsize */,
        2130969210/* expandLines */,
        2130969212/* expandTextColor */,
        2130969213/* expandTextSize */
    };

    public static int StoryTextView_expandEllipsize = 0;

    public static int StoryTextView_expandLines = 1;

    public static int StoryTextView_expandTextColor = 2;

    public static int StoryTextView_expandTextSize = 3;
  }
}
