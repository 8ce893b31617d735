package com.allarel.dawn.aigc.mainpage;

public final class R {
    private R() {}

    public static final class attr {
        public static int btnBadgeColor = 2130968797;
        /**  Badge 高度
         */
        public static int btnBadgeHeight = 2130968798;
        /**  Badge 显示内容
         */
        public static int btnBadgeText = 2130968799;
        /**  Badge 显示条件
         */
        public static int btnBadgeVisible = 2130968800;
        
        private attr() {}
    }

    public static final class drawable {
        public static int bg_conversation_red_dot_border = 2131231249;
        public static int main_ic_beta_black = 2131232672;
        public static int main_ic_beta_white = 2131232673;
        public static int main_new_func_soul = 2131232674;
        public static int main_tab_message_light_unselected = 2131232675;
        public static int main_tab_message_selected = 2131232676;
        public static int main_tab_message_unselected = 2131232677;
        public static int main_tab_message_unselected_my = 2131232678;
        public static int main_tab_my_light_unselected = 2131232679;
        public static int main_tab_my_selected = 2131232680;
        public static int main_tab_my_selected_my = 2131232681;
        public static int main_tab_my_unselected = 2131232682;
        public static int main_tab_publish = 2131232683;
        public static int main_tab_publish_light_normal = 2131232684;
        public static int main_tab_publish_my = 2131232685;
        public static int main_tab_publish_new = 2131232686;
        public static int main_tab_reward_selected = 2131232687;
        public static int main_tab_reward_unselected = 2131232688;
        public static int main_tab_reward_unselected_my = 2131232689;
        public static int main_tab_scene_light_unselected = 2131232690;
        public static int main_tab_scene_selected = 2131232691;
        public static int main_tab_scene_unselected = 2131232692;
        public static int main_tab_scene_unselected_my = 2131232693;
        public static int main_tab_soul_selected = 2131232694;
        public static int main_tab_soul_unselected = 2131232695;
        public static int red_shape = 2131233255;
        public static int selector_tab_message = 2131233415;
        public static int selector_tab_my = 2131233416;
        public static int selector_tab_reward = 2131233417;
        public static int selector_tab_scene = 2131233418;
        public static int tab_home_layout = 2131233681;
        
        private drawable() {}
    }

    public static final class id {
        public static int betaSign = 2131362024;
        public static int flTab = 2131362660;
        public static int fl_content = 2131362665;
        public static int focus_size = 2131362690;
        public static int full_screen_container = 2131362712;
        public static int img_publish = 2131362944;
        public static int iv_tab = 2131363175;
        public static int out_controller_container = 2131363650;
        public static int reddot_container = 2131363896;
        public static int rl_all = 2131364020;
        public static int tab_main = 2131364370;
        public static int tv_tab = 2131365049;
        
        private id() {}
    }

    public static final class layout {
        public static int fragment_main = 2131558845;
        public static int main_tab_layout = 2131559020;
        
        private layout() {}
    }

    public static final class string {
        public static int adventure = 2132019422;
        public static int market = 2132021813;
        public static int message = 2132021870;
        public static int my = 2132021942;
        
        private string() {}
    }

    public static final class style {
        public static int CustomBottomSheetDialogTheme = 2132083048;
        
        private style() {}
    }

    public static final class styleable {
        public static int[] BadgeButton = { 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f0400e0 };
        
        public static int BadgeButton_btnBadgeColor = 0;
        public static int BadgeButton_btnBadgeHeight = 1;
        public static int BadgeButton_btnBadgeText = 2;
        public static int BadgeButton_btnBadgeVisible = 3;
        
        private styleable() {}
    }
}
