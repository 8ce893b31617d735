package com.allarel.dawn.aigc.commonbusiness;

public final class R {
    private R(){}

    public static final class drawable {
        public static int gai_common_clone_bac = 2131231913;

        public static int gai_common_gui_bac_stroke = 2131231915;
        public static int gai_common_gui_dialog_cell = 2131231916;
        public static int gai_common_gui_rabbit = 2131231917;
        public static int gai_common_gui_tip_bg = 2131231918;
        public static int gai_common_gui_tip_img = 2131231919;
        public static int gai_common_gui_tip_line = 2131231920;
        public static int gai_common_gui_tip_little_bac = 2131231921;

        //货币
        public static int gai_common_pay_money = 2131231922;
        public static int gai_common_role_bg_bottom = 2131231923;
        public static int gai_common_role_bg_mask = 2131231924;
        public static int gai_common_role_bg_top = 2131231925;
        public static int gai_common_role_bottom_corner = 2131231926;
        public static int gai_common_role_cover_mask = 2131231927;
        public static int gai_common_role_nsfw_frame = 2131231928;
        public static int gai_common_role_strip = 2131231929;
        public static int gai_common_role_top_corner = 2131231930;
        public static int gai_common_role_unlock_star = 2131231931;

        public static int gai_common_role_wheat_left = 2131231932;
        public static int gai_common_role_wheat_right = 2131231933;
        public static int gai_red_dot = 2131232062;
        public static int gai_reward_video_logo = 2131232117;
        public static int gai_survey_close = 2131232142;
        public static int gai_survey_logo = 2131232143;
        public static int gai_translate_close = 2131232148;

        public static int international_dialog_bg = 2131232602;
        public static int selector_send_evaluate_btn = 2131233414;
        public static int shape_bg_99_stroke_round = 2131233459;
        public static int shape_bg_99f0ed_round = 2131233460;
        public static int shape_bg_f3f3f5_round = 2131233474;
        public static int translate_dialog_bg = 2131233713;

        private drawable(){}

    }

    public static final class id {
        public static int bg_blur = 2131362033;
        public static int btn_view = 2131362125;
        public static int btn_area = 2131362099;
        public static int cancel_view = 2131362139;
        public static int cover_blur = 2131362330;
        public static int cover_bottom_corner = 2131362331;
        public static int cover_frame = 2131362332;
        public static int cover_top_corner = 2131362334;
        public static int cover_view = 2131362335;
        public static int lock_strip = 2131363369;
        public static int lock_tip_view = 2131363370;
        public static int money_view = 2131363469;
        public static int star_view = 2131364268;
        public static int state_desc_view = 2131364300;
        public static int state_layout = 2131364302;
        public static int state_title_view = 2131364307;
        public static int unlock_bottom_corner = 2131365108;
        public static int unlock_top_corner = 2131365109;

        public static int te_experience = 2131364557;

        public static int te_left = 2131364564;
        public static int te_right = 2131364570;

        public static int edEvaluate = 2131362469;
        public static int mrEvaluate = 2131363490;

        public static int img_survey = 2131362961;

        public static int scroll_view = 2131364110;
        public static int img_video = 2131362967;
        public static int img_close = 2131362911;
        public static int img_view = 2131362969;
        public static int view_top = 2131365222;
        public static int lineTop = 2131363307;
        public static int tv_title = 2131365057;
        public static int tv_content = 2131364877;

        public static int frameContainer = 2131362708;
        public static int teClone = 2131364426;
        public static int teRewardIntro = 2131364499;
        public static int teWelcomeIntro = 2131364539;
        public static int rlClone = 2131363981;
        public static int iv_clone_rabbit = 2131363133;

        public static int ivGui = 2131363076;

        public static int dialog_container = 2131362420;

        private id(){}
    }

    public static final class layout {
        public static int dialog_evaluate = 2131558768;
        public static int gai_common_gui_tip_dialog = 2131558880;

        public static int gai_common_role_pay = 2131558881;
        public static int gai_red_dot = 2131558916;

        public static int media_view = 2131559045;

        public static int pop_latest_view = 2131559181;

        public static int translate_dialog = 2131559340;

        private layout(){}

    }

    public static final class string {
        public static int gai_common_role_18_desc = 2132019807;
        public static int gai_common_role_18_title = 2132019808;
        public static int gai_common_role_btn_pay = 2132019809;
        public static int gai_common_role_btn_refill = 2132019810;
        public static int gai_common_role_confirm = 2132019811;
        public static int gai_common_role_confirm_desc = 2132019812;
        public static int gai_common_role_confirm_title = 2132019813;

        public static int gai_common_role_desc_lock = 2132019814;

        public static int gai_common_role_desc_refill = 2132019815;
        public static int gai_common_role_desc_refill_time = 2132019816;
        public static int gai_common_role_desc_unlock = 2132019817;
        public static int gai_common_role_expired = 2132019818;
        public static int gai_common_role_img_lock = 2132019819;
        public static int gai_common_role_refill_ok = 2132019820;
        public static int gai_common_role_state_lock = 2132019821;
        public static int gai_common_role_state_paying = 2132019822;
        public static int gai_common_role_state_unlock = 2132019823;
        private string(){}

    }

    public static final class style {
        public static int RolePayDialog = 2132083252;

        private style(){}

    }

}
