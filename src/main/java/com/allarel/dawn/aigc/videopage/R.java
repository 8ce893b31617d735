package com.allarel.dawn.aigc.videopage;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int expandEllipsize = 2130969209;
        public static int expandLines = 2130969210;
        public static int expandTextColor = 2130969212;
        public static int expandTextSize = 2130969213;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099708;
        public static int purple_200 = 2131101070;
        public static int purple_500 = 2131101071;
        public static int purple_700 = 2131101072;
        public static int teal_200 = 2131101164;
        public static int teal_700 = 2131101165;
        public static int white = 2131101206;
        public static int white_trans_70 = 2131101209;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_short_bottom_mask = 2131231250;
        public static int big_like = 2131231251;
        public static int bottom_controller_mask = 2131231256;
        public static int bottom_hot_bg = 2131231258;
        public static int content_detail = 2131231726;
        public static int feed_back = 2131231884;
        public static int feed_indicator_selected = 2131231885;
        public static int feed_indicator_selector = 2131231886;
        public static int feed_indicator_unselected = 2131231887;
        public static int follow_exception_logo = 2131231898;
        public static int follow_logo_btn_bg = 2131231899;
        public static int hot = 2131232203;
        public static int ic_comment = 2131232250;
        public static int ic_follow = 2131232271;
        public static int ic_forward = 2131232272;
        public static int ic_like = 2131232287;
        public static int ic_play = 2131232324;
        public static int ic_tab_home = 2131232370;
        public static int ic_tab_my = 2131232371;
        public static int ic_tab_search = 2131232372;
        public static int ic_tab_search_selected = 2131232373;
        public static int ic_unlike = 2131232382;
        public static int landscape_left_arrow = 2131232614;
        public static int landscape_puase_button = 2131232615;
        public static int lanscape_play_button = 2131232616;
        public static int pic_hint_bg = 2131233135;
        public static int picture_tv_logo = 2131233136;
        public static int player_seekbar_touch_video_progress = 2131233139;
        public static int player_seekbar_video_progress = 2131233140;
        public static int portrait_bottom_thumb = 2131233144;
        public static int portrait_bottom_touch_thumb = 2131233145;
        public static int role_name_bg = 2131233301;
        public static int selector_video_like = 2131233419;
        public static int top_controller_mask = 2131233701;
        public static int video_default_loading = 2131233756;
        public static int video_landscape_button = 2131233757;
        public static int video_lanscape_bg = 2131233758;
        public static int video_right_arrow = 2131233759;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar = 2131361997;
        public static int banner = 2131362007;
        public static int bottom_container = 2131362066;
        public static int bottom_content = 2131362067;
        public static int bottom_mask = 2131362073;
        public static int controller_root = 2131362317;
        public static int detail_full_screen_container = 2131362417;
        public static int duration_containier = 2131362459;
        public static int favoriate_view = 2131362609;
        public static int feed_back = 2131362610;
        public static int fl_container = 2131362664;
        public static int follow = 2131362692;
        public static int gesture_view = 2131362733;
        public static int hot_top_contailet = 2131362797;
        public static int ic_close = 2131362807;
        public static int img_avatar = 2131362901;
        public static int img_cover = 2131362915;
        public static int img_pause = 2131362935;
        public static int img_picture = 2131362936;
        public static int img_play = 2131362937;
        public static int img_video_back = 2131362968;
        public static int indicator_container = 2131362981;
        public static int inner_indicator = 2131362990;
        public static int iv_author_head = 2131363121;
        public static int iv_author_logo = 2131363123;
        public static int iv_author_name = 2131363124;
        public static int iv_avatar = 2131363125;
        public static int iv_comment = 2131363136;
        public static int iv_forward = 2131363145;
        public static int iv_like = 2131363159;
        public static int lanscape_container = 2131363201;
        public static int ll_top_container = 2131363354;
        public static int lottie_follow = 2131363380;
        public static int lottie_like = 2131363382;
        public static int pause_view = 2131363672;
        public static int play_arrow = 2131363715;
        public static int player_view = 2131363719;
        public static int rank_bg = 2131363848;
        public static int resume_view = 2131363930;
        public static int rl_title_detail = 2131364035;
        public static int role_recyclerview = 2131364058;
        public static int seek_bar = 2131364150;
        public static int smart_resfresh_layout = 2131364224;
        public static int state_layout = 2131364302;
        public static int te_profile = 2131364568;
        public static int te_title_detail = 2131364578;
        public static int top_rank_container = 2131364743;
        public static int tv_comment = 2131364861;
        public static int tv_content = 2131364877;
        public static int tv_content_area = 2131364878;
        public static int tv_dexcription = 2131364903;
        public static int tv_duration = 2131364906;
        public static int tv_forward = 2131364928;
        public static int tv_hot_top = 2131364936;
        public static int tv_hot_top_num = 2131364937;
        public static int tv_like = 2131364945;
        public static int tv_name = 2131364960;
        public static int tv_pic_hint = 2131364982;
        public static int tv_play_count_contailer = 2131364984;
        public static int tv_play_score = 2131364985;
        public static int tv_progress = 2131364992;
        public static int tv_say = 2131365028;
        public static int tv_speed = 2131365042;
        public static int tv_time = 2131365055;
        public static int tv_top_name = 2131365061;
        public static int tv_translate = 2131365066;
        public static int v_mask = 2131365147;
        public static int v_pause_bg = 2131365150;
        public static int v_topic = 2131365165;
        public static int video_pause = 2131365183;
        public static int view_seat = 2131365218;
        public static int viewpager = 2131365230;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_video_feed = 2131558498;
        public static int bottom_controller = 2131558590;
        public static int bottom_speed_module = 2131558593;
        public static int cover_picture = 2131558698;
        public static int dialog_title_detail = 2131558793;
        public static int favoriate_animation_module = 2131558809;
        public static int feed_detail_bottom_view = 2131558817;
        public static int feed_indicator_view = 2131558818;
        public static int fragment_video_play = 2131558874;
        public static int item_banner = 2131558945;
        public static int landscape_bottom_controller_module = 2131558975;
        public static int landscape_pauseresume_controller_module = 2131558976;
        public static int landscape_top_controller = 2131558977;
        public static int mask_module = 2131559021;
        public static int more_role_view_holder = 2131559089;
        public static int no_work_module = 2131559138;
        public static int pause_custom = 2131559161;
        public static int pause_resume_controller = 2131559162;
        public static int picture_item_view_holder = 2131559178;
        public static int picture_play_module = 2131559179;
        public static int progress_controller = 2131559196;
        public static int role_view_holder = 2131559250;
        public static int video_feed_container = 2131559354;
        public static int video_view_layout = 2131559356;
        public static int view_video_play = 2131559368;
        public static int vod_view_holder = 2131559370;

        private layout() {
        }
    }

    public static final class raw {
        public static int home_follow = 2131951624;

        private raw() {
        }
    }

    public static final class string {
        public static int bottom_content = 2132019448;
        public static int full_screen = 2132019806;
        public static int niangao_people = 2132021951;

        private string() {
        }
    }

    public static final class styleable {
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
        public static int[] ExpandableTextView = {2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
                2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969193, 2130969194, 2130969195,
                2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
                2130969204, 2130969205, 2130969206, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
                2130969443, 2130969798, 2130969799, 2130970463};

        private styleable() {
        }
    }
}
