package com.allarel.dawn.aigc.message;

public final class R {
    private R() {}

    public static final class anim {
        public static int fade_in = 2130772012;
        public static int fade_out = 2130772013;

        private anim() {}
    }

    public static final class attr {
        public static int radius = 2130970348;
        public static int solidColor = 2130970496;
        public static int stokeColor = 2130970620;
        public static int stokeWidth = 2130970621;

        private attr() {}
    }

    public static final class color {
        public static int color_19191D = 2131099807;
        public static int color_222222 = 2131099819;
        public static int color_404045 = 2131099837;
        public static int color_666666 = 2131099868;
        public static int color_DBDBDB = 2131099969;
        public static int color_DCDCDC = 2131099972;
        public static int color_E1E1E1 = 2131099975;
        public static int color_EEEEEE = 2131099986;
        public static int color_FC224D = 2131100005;
        public static int color_cc000000 = 2131100026;
        public static int color_white = 2131100037;

        private color() {}
    }

    public static final class dimen {
        public static int dimen_120_dp = 2131165388;
        public static int dimen_124_dp = 2131165389;
        public static int dimen_127_dp = 2131165390;
        public static int dimen_15_dp = 2131165391;
        public static int dimen_16_dp = 2131165392;
        public static int dimen_171_dp = 2131165393;
        public static int dimen_187_dp = 2131165394;
        public static int dimen_188_dp = 2131165395;
        public static int dimen_21_dp = 2131165396;
        public static int dimen_22_dp = 2131165397;
        public static int dimen_315_dp = 2131165399;
        public static int dimen_48_dp = 2131165400;
        public static int dimen_50_dp = 2131165401;
        public static int dimen_6_dp = 2131165402;
        public static int dimen_82_dp = 2131165403;
        public static int dimen_8_dp = 2131165404;
        public static int text_size_24 = 2131166480;

        private dimen() {}
    }

    public static final class drawable {
        public static int arrow_down_icon = 2131231219;
        public static int arrow_icon = 2131231220;
        public static int arrow_up = 2131231222;
        public static int back_icon = 2131231233;
        public static int bg_conversation_red_dot = 2131231248;
        public static int choose_icon = 2131231603;
        public static int circle_background = 2131231605;
        public static int comment_icon = 2131231651;
        public static int comment_right = 2131231652;
        public static int error_icon = 2131231782;
        public static int focus_on_icon = 2131231894;
        public static int group_like = 2131232190;
        public static int ic_notification_avatar_default = 2131232314;
        public static int ic_notification_avatar_group = 2131232315;
        public static int ic_right_arrow = 2131232361;
        public static int icon_sys_msg_default_bac = 2131232578;
        public static int like_icon = 2131232629;
        public static int like_lower_right_corner = 2131232631;
        public static int like_style = 2131232632;
        public static int new_follow_textview_style = 2131233043;
        public static int no_like_icon = 2131233049;
        public static int rounded_bottom = 2131233358;
        public static int rounded_corner = 2131233359;
        public static int sy_icon = 2131233678;
        public static int textview_no_style = 2131233693;

        private drawable() {}
    }

    public static final class id {
        public static int constraint = 2131362270;
        public static int conversation_container = 2131362321;
        public static int errorView = 2131362520;
        public static int footer_view = 2131362697;
        public static int im_all = 2131362828;
        public static int im_arrow = 2131362830;
        public static int im_comments_posted = 2131362833;
        public static int im_comments_received = 2131362834;
        public static int im_down = 2131362835;
        public static int im_focus = 2131362839;
        public static int im_like = 2131362843;
        public static int im_mention = 2131362844;
        public static int image = 2131362856;
        public static int iv_back = 2131363126;
        public static int like_pic = 2131363236;
        public static int lin = 2131363238;
        public static int lin_like = 2131363266;
        public static int linePaymentAmount = 2131363296;
        public static int lineRefund = 2131363299;
        public static int load_more_load_complete_view = 2131363355;
        public static int load_more_load_end_view = 2131363356;
        public static int load_more_load_fail_view = 2131363357;
        public static int load_more_loading_view = 2131363358;
        public static int loading_text = 2131363362;
        public static int main = 2131363397;
        public static int messageTv = 2131363455;
        public static int msgTypeImg = 2131363493;
        public static int msgTypeLayout = 2131363494;
        public static int msgTypeName = 2131363495;
        public static int msgTypeSize = 2131363496;
        public static int name = 2131363527;
        public static int notify_layout = 2131363595;
        public static int re_all = 2131363865;
        public static int re_comments_posted = 2131363869;
        public static int re_comments_received = 2131363870;
        public static int re_mention = 2131363873;
        public static int re_system = 2131363876;
        public static int recyclerView = 2131363889;
        public static int recycler_view = 2131363893;
        public static int refresh_header = 2131363902;
        public static int refresh_view = 2131363904;
        public static int root = 2131364061;
        public static int sl_all = 2131364214;
        public static int smart_refresh_layout = 2131364223;
        public static int smart_resfresh_layout = 2131364224;
        public static int splitLine = 2131364245;
        public static int story_label_bg = 2131364318;
        public static int story_label_view = 2131364319;
        public static int subscribe_view = 2131364345;
        public static int svMsg = 2131364355;
        public static int tag_holder = 2131364397;
        public static int teCommodityDec = 2131364429;
        public static int teCommodityName = 2131364430;
        public static int teMessageDate = 2131364475;
        public static int teMessageDec = 2131364476;
        public static int teMessageTitle = 2131364477;
        public static int teOrderNum = 2131364487;
        public static int tePayAmount = 2131364489;
        public static int teRefundAmount = 2131364494;
        public static int teUpateVersion = 2131364533;
        public static int timeTv = 2131364668;
        public static int title = 2131364680;
        public static int toolbar = 2131364710;
        public static int toolbar_title = 2131364720;
        public static int tv_all = 2131364813;
        public static int tv_comments_posted = 2131364868;
        public static int tv_comments_received = 2131364869;
        public static int tv_follow = 2131364924;
        public static int tv_like = 2131364945;
        public static int tv_mention = 2131364953;
        public static int tv_message = 2131364954;
        public static int tv_message_btn = 2131364955;
        public static int tv_name = 2131364960;
        public static int tv_prompt = 2131364993;
        public static int tv_time = 2131365055;
        public static int view = 2131365185;
        public static int view1 = 2131365186;
        public static int view_bg = 2131365208;
        public static int view_lin = 2131365213;

        private id() {}
    }

    public static final class layout {
        public static int activity_new_follow = 2131558475;
        public static int activity_system_message = 2131558491;
        public static int activity_top = 2131558492;
        public static int dialog_custom = 2131558766;
        public static int fragment_message = 2131558846;
        public static int fragment_message_new2 = 2131558847;
        public static int layout_message_item = 2131558991;
        public static int layout_messsage_type_item = 2131558992;
        public static int layout_messsage_types_item = 2131558993;
        public static int message_avtivity_publish_viewholder = 2131559082;
        public static int message_common_sys_viewholder = 2131559083;
        public static int message_pay_viewholder = 2131559084;
        public static int message_publish_viewholder = 2131559085;
        public static int message_version_update_viewholder = 2131559086;
        public static int new_comment_item = 2131559128;
        public static int new_follow_item = 2131559131;
        public static int new_like_item = 2131559132;
        public static int view_load_more = 2131559362;

        private layout() {}
    }

    public static final class string {
        public static int gai_message_subcribe_expired = 2132019824;
        public static int gai_message_subscribing = 2132019825;

        private string() {}
    }

    public static final class style {
        public static int PopupWindowAnimation = 2132083189;

        private style() {}
    }

    public static final class styleable {
        public static int[] test = {2130970348, 2130970496, 2130970620, 2130970621};
        public static int test_radius = 0;
        public static int test_solidColor = 1;
        public static int test_stokeColor = 2;
        public static int test_stokeWidth = 3;

        private styleable() {}
    }
}
