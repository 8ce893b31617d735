package com.allarel.dawn.aigc.picselect;

public final class R {
    private R() {}

    public static final class anim {
        public static int ps_anim_album_dismiss = 2130772040;
        public static int ps_anim_album_show = 2130772041;
        public static int ps_anim_alpha_enter = 2130772042;
        public static int ps_anim_alpha_exit = 2130772043;
        public static int ps_anim_anticipate_interpolator = 2130772044;
        public static int ps_anim_down_out = 2130772045;
        public static int ps_anim_enter = 2130772046;
        public static int ps_anim_exit = 2130772047;
        public static int ps_anim_fade_in = 2130772048;
        public static int ps_anim_fade_out = 2130772049;
        public static int ps_anim_fall_enter = 2130772050;
        public static int ps_anim_layout_fall_enter = 2130772051;
        public static int ps_anim_modal_in = 2130772052;
        public static int ps_anim_modal_out = 2130772053;
        public static int ps_anim_overshoot_interpolator = 2130772054;
        public static int ps_anim_up_in = 2130772055;
        public static int ucrop_item_animation_fall_down = 2130772069;
        public static int ucrop_layout_animation_fall_down = 2130772070;
        public static int ucrop_loader_circle_path = 2130772071;
        public static int ucrop_loader_circle_scale = 2130772072;

        private anim() {}
    }

    public static final class attr {
        public static int assetName = 2130968679;
        public static int isSquare = 2130969450;
        public static int panEnabled = 2130969874;
        public static int psBottomNormal = 2130969928;
        public static int psCorners = 2130969929;
        public static int psTopNormal = 2130969930;
        public static int quickScaleEnabled = 2130970346;
        public static int src = 2130970513;
        public static int stroke_Width = 2130970624;
        public static int tileBackgroundColor = 2130970796;
        public static int ucrop_artv_ratio_title = 2130970866;
        public static int ucrop_artv_ratio_x = 2130970867;
        public static int ucrop_artv_ratio_y = 2130970868;
        public static int ucrop_aspect_ratio_x = 2130970869;
        public static int ucrop_aspect_ratio_y = 2130970870;
        public static int ucrop_circle_dimmed_layer = 2130970871;
        public static int ucrop_dimmed_color = 2130970872;
        public static int ucrop_frame_color = 2130970873;
        public static int ucrop_frame_stroke_size = 2130970874;
        public static int ucrop_grid_color = 2130970875;
        public static int ucrop_grid_column_count = 2130970876;
        public static int ucrop_grid_row_count = 2130970877;
        public static int ucrop_grid_stroke_size = 2130970878;
        public static int ucrop_show_frame = 2130970879;
        public static int ucrop_show_grid = 2130970880;
        public static int ucrop_show_oval_crop_frame = 2130970881;
        public static int zoomEnabled = 2130970940;

        private attr() {}
    }

    public static final class color {
        public static int ps_color_0077F6 = 2131101024;
        public static int ps_color_10 = 2131101025;
        public static int ps_color_20 = 2131101026;
        public static int ps_color_20c064 = 2131101027;
        public static int ps_color_33 = 2131101028;
        public static int ps_color_394a3e = 2131101029;
        public static int ps_color_40 = 2131101030;
        public static int ps_color_4d = 2131101031;
        public static int ps_color_4e4d4e = 2131101032;
        public static int ps_color_529BeA = 2131101033;
        public static int ps_color_53575e = 2131101034;
        public static int ps_color_66 = 2131101035;
        public static int ps_color_70 = 2131101036;
        public static int ps_color_80 = 2131101037;
        public static int ps_color_8D57FC = 2131101038;
        public static int ps_color_99_black = 2131101039;
        public static int ps_color_9b = 2131101040;
        public static int ps_color_E4E4E4 = 2131101041;
        public static int ps_color_a83 = 2131101042;
        public static int ps_color_aab2bd = 2131101043;
        public static int ps_color_ba3 = 2131101044;
        public static int ps_color_bd = 2131101045;
        public static int ps_color_bfe85d = 2131101046;
        public static int ps_color_black = 2131101047;
        public static int ps_color_blue = 2131101048;
        public static int ps_color_e = 2131101049;
        public static int ps_color_e0ff6100 = 2131101050;
        public static int ps_color_eb = 2131101051;
        public static int ps_color_ec = 2131101052;
        public static int ps_color_f0 = 2131101053;
        public static int ps_color_f2 = 2131101054;
        public static int ps_color_fa = 2131101055;
        public static int ps_color_fa632d = 2131101056;
        public static int ps_color_ff572e = 2131101057;
        public static int ps_color_ffd042 = 2131101058;
        public static int ps_color_ffe85d = 2131101059;
        public static int ps_color_grey = 2131101060;
        public static int ps_color_grey_3e = 2131101061;
        public static int ps_color_half_grey = 2131101062;
        public static int ps_color_half_white = 2131101063;
        public static int ps_color_light_grey = 2131101064;
        public static int ps_color_transparent = 2131101065;
        public static int ps_color_transparent_e0db = 2131101066;
        public static int ps_color_transparent_white = 2131101067;
        public static int ps_color_white = 2131101068;
        public static int ps_color_white_40 = 2131101069;
        public static int ucrop_color_20 = 2131101175;
        public static int ucrop_color_80 = 2131101176;
        public static int ucrop_color_active_aspect_ratio = 2131101177;
        public static int ucrop_color_active_controls_color = 2131101178;
        public static int ucrop_color_black = 2131101179;
        public static int ucrop_color_blaze_orange = 2131101180;
        public static int ucrop_color_crop_background = 2131101181;
        public static int ucrop_color_default_crop_frame = 2131101182;
        public static int ucrop_color_default_crop_grid = 2131101183;
        public static int ucrop_color_default_dimmed = 2131101184;
        public static int ucrop_color_default_logo = 2131101185;
        public static int ucrop_color_divider_line = 2131101186;
        public static int ucrop_color_ebony_clay = 2131101187;
        public static int ucrop_color_heather = 2131101188;
        public static int ucrop_color_inactive_aspect_ratio = 2131101189;
        public static int ucrop_color_inactive_controls_color = 2131101190;
        public static int ucrop_color_progress_wheel_line = 2131101191;
        public static int ucrop_color_statusbar = 2131101192;
        public static int ucrop_color_toolbar = 2131101193;
        public static int ucrop_color_toolbar_widget = 2131101194;
        public static int ucrop_color_white = 2131101195;
        public static int ucrop_color_widget = 2131101196;
        public static int ucrop_color_widget_active = 2131101197;
        public static int ucrop_color_widget_background = 2131101198;
        public static int ucrop_color_widget_rotate_angle = 2131101199;
        public static int ucrop_color_widget_rotate_mid_line = 2131101200;
        public static int ucrop_color_widget_text = 2131101201;
        public static int ucrop_scale_text_view_selector = 2131101202;

        private color() {}
    }

    public static final class dimen {
        public static int ucrop_default_crop_frame_stoke_width = 2131166493;
        public static int ucrop_default_crop_grid_stoke_width = 2131166494;
        public static int ucrop_default_crop_logo_size = 2131166495;
        public static int ucrop_default_crop_rect_corner_touch_area_line_length = 2131166496;
        public static int ucrop_default_crop_rect_corner_touch_threshold = 2131166497;
        public static int ucrop_default_crop_rect_min_size = 2131166498;
        public static int ucrop_height_crop_aspect_ratio_text = 2131166499;
        public static int ucrop_height_divider_shadow = 2131166500;
        public static int ucrop_height_horizontal_wheel_progress_line = 2131166501;
        public static int ucrop_height_wrapper_controls = 2131166502;
        public static int ucrop_height_wrapper_states = 2131166503;
        public static int ucrop_margin_horizontal_wheel_progress_line = 2131166504;
        public static int ucrop_margin_top_controls_text = 2131166505;
        public static int ucrop_margin_top_widget_text = 2131166506;
        public static int ucrop_padding_crop_frame = 2131166507;
        public static int ucrop_progress_size = 2131166508;
        public static int ucrop_size_dot_scale_text_view = 2131166509;
        public static int ucrop_size_wrapper_rotate_button = 2131166510;
        public static int ucrop_text_size_controls_text = 2131166511;
        public static int ucrop_text_size_widget_text = 2131166512;
        public static int ucrop_width_horizontal_wheel_progress_line = 2131166513;
        public static int ucrop_width_middle_wheel_progress_line = 2131166514;

        private dimen() {}
    }

    public static final class drawable {
        public static int gai_pis_btn_download = 2131231968;
        public static int gai_ps_album_bg = 2131231984;
        public static int gai_ps_anim_progress = 2131231985;
        public static int gai_ps_audio_placeholder = 2131231986;
        public static int gai_ps_bg_short_bottom_mask = 2131231987;
        public static int gai_ps_btn_left_bottom_selector = 2131231988;
        public static int gai_ps_btn_left_normal = 2131231989;
        public static int gai_ps_btn_left_select = 2131231990;
        public static int gai_ps_btn_next_step = 2131231991;
        public static int gai_ps_btn_right_bottom_selector = 2131231992;
        public static int gai_ps_btn_right_normal = 2131231993;
        public static int gai_ps_btn_right_select = 2131231994;
        public static int gai_ps_btn_selector = 2131231995;
        public static int gai_ps_cancel_default_bg = 2131231996;
        public static int gai_ps_checkbox_selector = 2131231997;
        public static int gai_ps_checkbox_selector2 = 2131231998;
        public static int gai_ps_default_num_oval_normal = 2131231999;
        public static int gai_ps_default_num_oval_selected = 2131232000;
        public static int gai_ps_default_num_selector = 2131232001;
        public static int gai_ps_dialog_item_select_bg = 2131232002;
        public static int gai_ps_dialog_loading_bg = 2131232003;
        public static int gai_ps_dialog_shadow = 2131232004;
        public static int gai_ps_gif_tag = 2131232005;
        public static int gai_ps_gride_bg = 2131232006;
        public static int gai_ps_ic_audio = 2131232007;
        public static int gai_ps_ic_audio_placeholder = 2131232008;
        public static int gai_ps_ic_audio_play = 2131232009;
        public static int gai_ps_ic_audio_play_cover = 2131232010;
        public static int gai_ps_ic_audio_stop = 2131232011;
        public static int gai_ps_ic_back = 2131232012;
        public static int gai_ps_ic_black_back = 2131232013;
        public static int gai_ps_ic_camera = 2131232014;
        public static int gai_ps_ic_default_arrow = 2131232015;
        public static int gai_ps_ic_delete = 2131232016;
        public static int gai_ps_ic_editor = 2131232017;
        public static int gai_ps_ic_fast_play = 2131232018;
        public static int gai_ps_ic_grey_arrow = 2131232019;
        public static int gai_ps_ic_no_data = 2131232020;
        public static int gai_ps_ic_normal = 2131232021;
        public static int gai_ps_ic_normal_back = 2131232022;
        public static int gai_ps_ic_placeholder = 2131232023;
        public static int gai_ps_ic_preview_selected = 2131232024;
        public static int gai_ps_ic_progress = 2131232025;
        public static int gai_ps_ic_retry = 2131232026;
        public static int gai_ps_ic_seek_bar_thumb = 2131232027;
        public static int gai_ps_ic_selected = 2131232028;
        public static int gai_ps_ic_selected_bg = 2131232029;
        public static int gai_ps_ic_shadow_bg = 2131232030;
        public static int gai_ps_ic_slow_audio = 2131232031;
        public static int gai_ps_ic_trans_1px = 2131232032;
        public static int gai_ps_ic_video = 2131232033;
        public static int gai_ps_ic_video_play = 2131232034;
        public static int gai_ps_image_gride_delete = 2131232035;
        public static int gai_ps_image_placeholder = 2131232036;
        public static int gai_ps_img_gride_add = 2131232037;
        public static int gai_ps_item_select_bg = 2131232038;
        public static int gai_ps_layer_progress = 2131232039;
        public static int gai_ps_num_oval = 2131232040;
        public static int gai_ps_orange_oval = 2131232041;
        public static int gai_ps_original_checkbox = 2131232042;
        public static int gai_ps_original_wechat_normal = 2131232043;
        public static int gai_ps_original_wechat_selected = 2131232044;
        public static int gai_ps_player_seekbar_touch_video_progress = 2131232045;
        public static int gai_ps_player_seekbar_video_progress = 2131232046;
        public static int gai_ps_portrait_bottom_thumb = 2131232047;
        public static int gai_ps_portrait_bottom_touch_thumb = 2131232048;
        public static int gai_ps_preview_checkbox_selector = 2131232049;
        public static int gai_ps_preview_gallery_bg = 2131232050;
        public static int gai_ps_preview_gallery_frame = 2131232051;
        public static int gai_ps_seek_bar_thumb_normal = 2131232052;
        public static int gai_ps_seek_bar_thumb_pressed = 2131232053;
        public static int gai_ps_select_complete_bg = 2131232054;
        public static int gai_ps_select_complete_normal_bg = 2131232055;
        public static int gai_ps_transparent_space = 2131232056;
        public static int gai_ps_view_normal = 2131232057;
        public static int gai_ps_view_press = 2131232058;
        public static int gai_reward_video_logo = 2131232117;
        public static int gai_tab_indicator_layer = 2131232147;
        public static int ic_launcher_background = 2131232285;
        public static int ic_launcher_foreground = 2131232286;
        public static int ucrop_crop = 2131233724;
        public static int ucrop_gallery_bg = 2131233725;
        public static int ucrop_gallery_current = 2131233726;
        public static int ucrop_ic_angle = 2131233727;
        public static int ucrop_ic_crop = 2131233728;
        public static int ucrop_ic_crop_unselected = 2131233729;
        public static int ucrop_ic_cross = 2131233730;
        public static int ucrop_ic_done = 2131233731;
        public static int ucrop_ic_next = 2131233732;
        public static int ucrop_ic_reset = 2131233733;
        public static int ucrop_ic_rotate = 2131233734;
        public static int ucrop_ic_rotate_unselected = 2131233735;
        public static int ucrop_ic_scale = 2131233736;
        public static int ucrop_ic_scale_unselected = 2131233737;
        public static int ucrop_rotate = 2131233738;
        public static int ucrop_scale = 2131233739;
        public static int ucrop_shadow_upside = 2131233740;
        public static int ucrop_vector_ic_crop = 2131233741;
        public static int ucrop_vector_loader = 2131233742;
        public static int ucrop_vector_loader_animated = 2131233743;
        public static int ucrop_wrapper_controls_shape = 2131233744;

        private drawable() {}
    }

    public static final class id {
        public static int add = 2131361913;
        public static int bottomBar = 2131362059;
        public static int bottomLayout = 2131362063;
        public static int bottom_line = 2131362072;
        public static int bottom_nar_bar = 2131362074;
        public static int btnCheck = 2131362092;
        public static int btnOk = 2131362095;
        public static int btn_cancel = 2131362101;
        public static int btn_commit = 2131362108;
        public static int cb_original = 2131362158;
        public static int confirmBtn = 2131362263;
        public static int controls_shadow = 2131362318;
        public static int controls_wrapper = 2131362319;
        public static int customLinerLayout = 2131362362;
        public static int first_image = 2131362622;
        public static int folder_list = 2131362691;
        public static int fragment_container = 2131362705;
        public static int holder_root = 2131362789;
        public static int image_view_crop = 2131362870;
        public static int image_view_logo = 2131362871;
        public static int image_view_state_aspect_ratio = 2131362872;
        public static int image_view_state_rotate = 2131362873;
        public static int image_view_state_scale = 2131362874;
        public static int img = 2131362882;
        public static int img1 = 2131362883;
        public static int img2 = 2131362884;
        public static int img3 = 2131362885;
        public static int imgSingle = 2131362895;
        public static int img_video = 2131362967;
        public static int img_view = 2131362969;
        public static int imgsLayout = 2131362970;
        public static int imgsSingleLayout = 2131362971;
        public static int ivBack = 2131363057;
        public static int ivEditor = 2131363071;
        public static int ivImage = 2131363078;
        public static int ivPicture = 2131363090;
        public static int ivPlay = 2131363091;
        public static int iv_photo = 2131363167;
        public static int iv_play_back = 2131363168;
        public static int iv_play_fast = 2131363169;
        public static int iv_play_video = 2131363170;
        public static int layout_aspect_ratio = 2131363207;
        public static int layout_rotate_wheel = 2131363215;
        public static int layout_scale_wheel = 2131363216;
        public static int ll_play_menu = 2131363351;
        public static int loading = 2131363359;
        public static int magical = 2131363396;
        public static int menu_crop = 2131363449;
        public static int menu_loader = 2131363452;
        public static int moreLayout = 2131363476;
        public static int music_seek_bar = 2131363525;
        public static int nextTip = 2131363577;
        public static int playIcon = 2131363711;
        public static int preview_image = 2131363751;
        public static int progress = 2131363767;
        public static int progressLayout = 2131363769;
        public static int ps_complete_select = 2131363773;
        public static int ps_iv_arrow = 2131363774;
        public static int ps_iv_delete = 2131363775;
        public static int ps_iv_download = 2131363776;
        public static int ps_iv_left_back = 2131363777;
        public static int ps_iv_report = 2131363778;
        public static int ps_rl_album_bg = 2131363779;
        public static int ps_rl_album_click = 2131363780;
        public static int ps_tv_cancel = 2131363781;
        public static int ps_tv_complete = 2131363782;
        public static int ps_tv_editor = 2131363783;
        public static int ps_tv_photo = 2131363784;
        public static int ps_tv_preview = 2131363785;
        public static int ps_tv_select_num = 2131363786;
        public static int ps_tv_selected = 2131363787;
        public static int ps_tv_selected_word = 2131363788;
        public static int ps_tv_title = 2131363789;
        public static int ps_tv_video = 2131363790;
        public static int recycler = 2131363888;
        public static int recycler_gallery = 2131363890;
        public static int recycler_view = 2131363893;
        public static int report = 2131363925;
        public static int retry = 2131363932;
        public static int rl_title_bar = 2131364034;
        public static int root = 2131364061;
        public static int rootView = 2131364064;
        public static int rootViewBg = 2131364065;
        public static int rotate_scroll_wheel = 2131364067;
        public static int round_group = 2131364068;
        public static int scale_scroll_wheel = 2131364100;
        public static int seek_bar = 2131364150;
        public static int select = 2131364151;
        public static int selectContent = 2131364153;
        public static int selectTip = 2131364155;
        public static int select_click_area = 2131364156;
        public static int single_image = 2131364207;
        public static int stateLayout = 2131364296;
        public static int state_aspect_ratio = 2131364299;
        public static int state_layout = 2131364302;
        public static int state_rotate = 2131364305;
        public static int state_scale = 2131364306;
        public static int support_container = 2131364351;
        public static int tablayout = 2131364372;
        public static int text_view_crop = 2131364630;
        public static int text_view_rotate = 2131364631;
        public static int text_view_scale = 2131364632;
        public static int title_bar = 2131364695;
        public static int title_bar_line = 2131364696;
        public static int toolbar = 2131364710;
        public static int toolbar_title = 2131364720;
        public static int top = 2131364721;
        public static int top_status_bar = 2131364744;
        public static int tvCamera = 2131364791;
        public static int tvCheck = 2131364793;
        public static int tvTitle = 2131364808;
        public static int tv_audio_name = 2131364821;
        public static int tv_content = 2131364877;
        public static int tv_curTime = 2131364887;
        public static int tv_current_data_time = 2131364888;
        public static int tv_current_time = 2131364889;
        public static int tv_data_empty = 2131364890;
        public static int tv_duration = 2131364906;
        public static int tv_folder_name = 2131364922;
        public static int tv_media_tag = 2131364952;
        public static int tv_select_tag = 2131365031;
        public static int tv_total_duration = 2131365065;
        public static int tvmore = 2131365079;
        public static int ucrop = 2131365087;
        public static int ucrop_frame = 2131365088;
        public static int ucrop_multiple = 2131365089;
        public static int ucrop_photobox = 2131365090;
        public static int video_container = 2131365180;
        public static int viewBorder = 2131365194;
        public static int view_current_select = 2131365211;
        public static int view_overlay = 2131365216;
        public static int viewpager = 2131365230;
        public static int wrapper_controls = 2131365271;
        public static int wrapper_reset_rotate = 2131365272;
        public static int wrapper_rotate_by_angle = 2131365273;
        public static int wrapper_states = 2131365274;

        private id() {}
    }

    public static final class integer {
        public static int ucrop_progress_loading_anim_time = 2131427411;

        private integer() {}
    }

    public static final class layout {
        public static int common_image_view_holder = 2131558673;
        public static int common_images_view = 2131558674;
        public static int gai_commom_imgs_view = 2131558879;
        public static int gai_ps_activity_container = 2131558886;
        public static int gai_ps_album_folder_item = 2131558887;
        public static int gai_ps_alert_dialog = 2131558888;
        public static int gai_ps_bottom_nav_bar = 2131558889;
        public static int gai_ps_bottom_nav_bar_new = 2131558890;
        public static int gai_ps_common_dialog = 2131558891;
        public static int gai_ps_complete_selected_layout = 2131558892;
        public static int gai_ps_custom_preview_image = 2131558893;
        public static int gai_ps_dialog_camera_selected = 2131558894;
        public static int gai_ps_empty = 2131558895;
        public static int gai_ps_fragment_pic_select_content = 2131558896;
        public static int gai_ps_fragment_pic_select_main_layout = 2131558897;
        public static int gai_ps_fragment_preview = 2131558898;
        public static int gai_ps_fragment_selector = 2131558899;
        public static int gai_ps_gride_item_add = 2131558900;
        public static int gai_ps_gride_item_img = 2131558901;
        public static int gai_ps_gride_item_video = 2131558902;
        public static int gai_ps_img_load = 2131558903;
        public static int gai_ps_item_grid_audio = 2131558904;
        public static int gai_ps_item_grid_camera = 2131558905;
        public static int gai_ps_item_grid_image = 2131558906;
        public static int gai_ps_item_grid_video = 2131558907;
        public static int gai_ps_online_preview_video = 2131558908;
        public static int gai_ps_preview_audio = 2131558909;
        public static int gai_ps_preview_gallery_item = 2131558910;
        public static int gai_ps_preview_image = 2131558911;
        public static int gai_ps_preview_video = 2131558912;
        public static int gai_ps_remind_dialog = 2131558913;
        public static int gai_ps_title_bar = 2131558914;
        public static int gai_ps_window_folder = 2131558915;
        public static int ucrop_activity_multiple = 2131559342;
        public static int ucrop_activity_photobox = 2131559343;
        public static int ucrop_aspect_ratio = 2131559344;
        public static int ucrop_controls = 2131559345;
        public static int ucrop_fragment_photobox = 2131559346;
        public static int ucrop_gallery_adapter_item = 2131559347;
        public static int ucrop_layout_rotate_wheel = 2131559348;
        public static int ucrop_layout_scale_wheel = 2131559349;
        public static int ucrop_view = 2131559350;

        private layout() {}
    }

    public static final class menu {
        public static int ucrop_menu_activity = 2131689476;

        private menu() {}
    }

    public static final class raw {
        public static int gai_ps_click_music = 2131951622;

        private raw() {}
    }

    public static final class string {
        public static int ps_all_audio = 2132022020;
        public static int ps_audio = 2132022021;
        public static int ps_audio_empty = 2132022022;
        public static int ps_audio_error = 2132022023;
        public static int ps_camera = 2132022024;
        public static int ps_camera_roll = 2132022025;
        public static int ps_camera_roll_num = 2132022026;
        public static int ps_cancel = 2132022027;
        public static int ps_choose_limit_seconds = 2132022028;
        public static int ps_choose_max_seconds = 2132022029;
        public static int ps_choose_min_seconds = 2132022030;
        public static int ps_completed = 2132022031;
        public static int ps_confirm = 2132022032;
        public static int ps_current_month = 2132022033;
        public static int ps_current_week = 2132022034;
        public static int ps_data_exception = 2132022035;
        public static int ps_data_null = 2132022036;
        public static int ps_default_original_image = 2132022037;
        public static int ps_done = 2132022038;
        public static int ps_done_front_num = 2132022039;
        public static int ps_editor = 2132022040;
        public static int ps_empty = 2132022041;
        public static int ps_empty_audio_title = 2132022042;
        public static int ps_empty_title = 2132022043;
        public static int ps_error = 2132022044;
        public static int ps_gif_tag = 2132022045;
        public static int ps_go_setting = 2132022046;
        public static int ps_jurisdiction = 2132022047;
        public static int ps_know = 2132022048;
        public static int ps_long_chart = 2132022049;
        public static int ps_message_audio_max_num = 2132022050;
        public static int ps_min_audio_num = 2132022051;
        public static int ps_min_img_num = 2132022052;
        public static int ps_min_video_num = 2132022053;
        public static int ps_not_crop_data = 2132022054;
        public static int ps_original_image = 2132022055;
        public static int ps_pause_audio = 2132022056;
        public static int ps_photograph = 2132022057;
        public static int ps_play_audio = 2132022058;
        public static int ps_please = 2132022059;
        public static int ps_please_select = 2132022060;
        public static int ps_preview = 2132022061;
        public static int ps_preview_image_num = 2132022062;
        public static int ps_preview_num = 2132022063;
        public static int ps_prompt = 2132022064;
        public static int ps_prompt_audio_content = 2132022065;
        public static int ps_prompt_image_content = 2132022066;
        public static int ps_prompt_video_content = 2132022067;
        public static int ps_quit_audio = 2132022068;
        public static int ps_record_video = 2132022069;
        public static int ps_save_audio_error = 2132022070;
        public static int ps_save_image_error = 2132022071;
        public static int ps_save_success = 2132022072;
        public static int ps_save_video_error = 2132022073;
        public static int ps_select = 2132022074;
        public static int ps_select_audio_max_second = 2132022075;
        public static int ps_select_audio_min_second = 2132022076;
        public static int ps_select_max_size = 2132022077;
        public static int ps_select_min_size = 2132022078;
        public static int ps_select_no_support = 2132022079;
        public static int ps_select_video_max_second = 2132022080;
        public static int ps_select_video_min_second = 2132022081;
        public static int ps_send = 2132022082;
        public static int ps_send_num = 2132022083;
        public static int ps_stop_audio = 2132022084;
        public static int ps_take_picture = 2132022085;
        public static int ps_tape = 2132022086;
        public static int ps_use_camera = 2132022087;
        public static int ps_use_sound = 2132022088;
        public static int ps_video_error = 2132022089;
        public static int ps_video_toast = 2132022090;
        public static int ps_warning = 2132022091;
        public static int ps_webp_tag = 2132022092;
        public static int ucrop_crop = 2132022343;
        public static int ucrop_error_input_data_is_absent = 2132022344;
        public static int ucrop_gif_tag = 2132022345;
        public static int ucrop_label_original = 2132022346;
        public static int ucrop_menu_crop = 2132022347;
        public static int ucrop_mutate_exception_hint = 2132022348;
        public static int ucrop_not_crop = 2132022349;
        public static int ucrop_rotate = 2132022350;
        public static int ucrop_scale = 2132022351;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_NoActionBar = 2132082825;
        public static int PictureThemeDialogFragmentAnim = 2132083170;
        public static int PictureThemeDialogWindowStyle = 2132083171;
        public static int PictureThemeWindowStyle = 2132083172;
        public static int Picture_Theme_AlertDialog = 2132083166;
        public static int Picture_Theme_Dialog = 2132083167;
        public static int Picture_Theme_Dialog_AudioStyle = 2132083168;
        public static int Picture_Theme_Translucent = 2132083169;
        public static int Theme_GAI = 2132083586;
        public static int ucrop_ImageViewWidgetIcon = 2132084239;
        public static int ucrop_TextViewCropAspectRatio = 2132084240;
        public static int ucrop_TextViewWidget = 2132084241;
        public static int ucrop_TextViewWidgetText = 2132084242;
        public static int ucrop_WrapperIconState = 2132084243;
        public static int ucrop_WrapperRotateButton = 2132084244;

        private style() {}
    }

    public static final class styleable {
        public static int GaiPictureLongScaleImageView_assetName = 0;
        public static int GaiPictureLongScaleImageView_panEnabled = 1;
        public static int GaiPictureLongScaleImageView_quickScaleEnabled = 2;
        public static int GaiPictureLongScaleImageView_src = 3;
        public static int GaiPictureLongScaleImageView_tileBackgroundColor = 4;
        public static int GaiPictureLongScaleImageView_zoomEnabled = 5;
        public static int GaiPictureMediumBoldTextView_stroke_Width = 0;
        public static int GaiPictureRoundCornerRelativeLayout_isSquare = 0;
        public static int GaiPictureRoundCornerRelativeLayout_psBottomNormal = 1;
        public static int GaiPictureRoundCornerRelativeLayout_psCorners = 2;
        public static int GaiPictureRoundCornerRelativeLayout_psTopNormal = 3;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 0;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 1;
        public static int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 2;
        public static int ucrop_UCropView_ucrop_aspect_ratio_x = 0;
        public static int ucrop_UCropView_ucrop_aspect_ratio_y = 1;
        public static int ucrop_UCropView_ucrop_circle_dimmed_layer = 2;
        public static int ucrop_UCropView_ucrop_dimmed_color = 3;
        public static int ucrop_UCropView_ucrop_frame_color = 4;
        public static int ucrop_UCropView_ucrop_frame_stroke_size = 5;
        public static int ucrop_UCropView_ucrop_grid_color = 6;
        public static int ucrop_UCropView_ucrop_grid_column_count = 7;
        public static int ucrop_UCropView_ucrop_grid_row_count = 8;
        public static int ucrop_UCropView_ucrop_grid_stroke_size = 9;
        public static int ucrop_UCropView_ucrop_show_frame = 10;
        public static int ucrop_UCropView_ucrop_show_grid = 11;
        public static int ucrop_UCropView_ucrop_show_oval_crop_frame = 12;
        public static int[] GaiPictureLongScaleImageView = {2130968679, 2130969874, 2130970346, 2130970513, 2130970796, 2130970940};
        public static int[] GaiPictureMediumBoldTextView = {2130970624};
        public static int[] GaiPictureRoundCornerRelativeLayout = {2130969450, 2130969928, 2130969929, 2130969930};
        public static int[] ucrop_AspectRatioTextView = {2130970866, 2130970867, 2130970868};
        public static int[] ucrop_UCropView = {2130970869, 2130970870, 2130970871, 2130970872, 2130970873, 2130970874, 2130970875, 2130970876, 2130970877, 2130970878, 2130970879, 2130970880, 2130970881};

        private styleable() {}
    }

    public static final class xml {
        public static int gai_ps_file_paths = 2132213768;

        private xml() {}
    }
}
