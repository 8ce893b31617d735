package com.allarel.dawn.aigc.search;

public final class R {
    private R() {
    }
    public static final class color{
        public static int search_comment_count = 2131101124;
        public static int search_follow_txt_color = 2131101125;
        public static int search_guess_high = 2131101126;
        public static int search_guess_normal = 2131101127;
        public static int search_reward_follow_txt = 2131101128;

        private color(){ }
    }
    public static final class dimen {
        public static int media_list_padding=2131166180;
        public static int search_box_height=2131166446;
        public static int search_history_item_space=2131166447;

        private dimen() {
        }
    }
    public static final class drawable {
        public static int complex=2131231717;
        public static int complex_rank_list_bg=2131231718;
        public static int custom_favoriate=2131231741;
        public static int gai_search_pay_bg=2131232127;
        public static int hot_top_bg=2131232210;
        public static int ic_android_black_24dp=2131232222;
        public static int icon_pic_type=2131232497;
        public static int icon_praise=2131232498;
        public static int icon_praised=2131232499;
        public static int icon_search_box=2131232530;
        public static int icon_search_clear=2131232531;
        public static int icon_search_guess_refresh=2131232532;
        public static int icon_search_history_clear=2131232533;
        public static int icon_search_history_sign=2131232534;
        public static int icon_search_more_gray=2131232535;
        public static int icon_search_rank_create=2131232536;
        public static int icon_search_rank_hot=2131232537;
        public static int layer_tab_indicator=2131232621;
        public static int praise_hot_bg=2131233148;
        public static int rank_media_bottom_mask=2131233247;
        public static int rank_media_pause=2131233248;
        public static int rank_topic_join=2131233249;
        public static int search=2131233366;
        public static int search_box_bg=2131233367;
        public static int search_comment=2131233368;
        public static int search_complex_hot_bg=2131233369;
        public static int search_complex_rank_bg=2131233370;
        public static int search_cursor=2131233371;
        public static int search_favoriate=2131233372;
        public static int search_img_holder=2131233373;
        public static int search_media_item_praise=2131233374;
        public static int search_npc_label_bg=2131233375;
        public static int search_praise_comment=2131233376;
        public static int search_rank_card_bg=2131233377;
        public static int search_rank_first=2131233378;
        public static int search_rank_list_bg=2131233379;
        public static int search_rank_more=2131233380;
        public static int search_rank_more_gray=2131233381;
        public static int search_rank_pin=2131233382;
        public static int search_rank_play=2131233383;
        public static int search_rank_second=2131233384;
        public static int search_rank_tag_hot=2131233385;
        public static int search_rank_tag_new=2131233386;
        public static int search_rank_third=2131233387;
        public static int search_reward_follow=2131233388;
        public static int search_share=2131233389;
        public static int search_tab_indicator=2131233390;
        public static int search_tag_hot=2131233391;
        public static int search_tag_new=2131233392;
        public static int search_topic_default_cover=2131233393;
        public static int search_user_avatar_bg=2131233394;
        public static int search_user_follow=2131233395;
        public static int search_user_follow_bg=2131233396;
        public static int search_user_unfollow_bg=2131233397;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_view=2131361906;
        public static int all_rank_view=2131361942;
        public static int author_img_view=2131361977;
        public static int author_name_view=2131361981;
        public static int back=2131362004;
        public static int bottom_mask=2131362073;
        public static int clear_click=2131362209;
        public static int clear_view=2131362212;
        public static int comment_count_group=2131362255;
        public static int comment_group=2131362256;
        public static int comment_praise_group=2131362257;
        public static int count_view=2131362328;
        public static int cover_view=2131362335;
        public static int create_rank=2131362355;
        public static int date_group=2131362376;
        public static int default_word_container=2131362392;
        public static int desc_view=2131362405;
        public static int divider=2131362432;
        public static int edit_bg=2131362488;
        public static int edit_search=2131362493;
        public static int exception_view=2131362538;
        public static int fans_view=2131362607;
        public static int fav_group=2131362608;
        public static int fl_container=2131362664;
        public static int footer_view=2131362697;
        public static int guess_view=2131362758;
        public static int history_view=2131362787;
        public static int hot_rank=2131362796;
        public static int img_avatar=2131362901;
        public static int img_comment_avatar=2131362913;
        public static int img_comment_favoriate=2131362914;
        public static int img_cover=2131362915;
        public static int img_favoriate=2131362918;
        public static int img_search=2131362956;
        public static int index_img_view=2131362978;
        public static int item_divider=2131363050;
        public static int ivRewordUserHead=2131363101;
        public static int ivRewordUserName=2131363102;
        public static int label=2131363187;
        public static int list_bg=2131363343;
        public static int list_view=2131363347;
        public static int lottie_comment_like=2131363378;
        public static int lottie_like=2131363382;
        public static int more_view=2131363487;
        public static int name_area=2131363531;
        public static int name_view=2131363543;
        public static int num_view=2131363602;
        public static int pay_view=2131363674;
        public static int pic_type_label=2131363703;
        public static int pin_img_view=2131363709;
        public static int play_view=2131363718;
        public static int position_view=2131363727;
        public static int praise_count_view=2131363732;
        public static int praise_hot_view=2131363733;
        public static int praise_img_view=2131363734;
        public static int rank_img_view=2131363851;
        public static int rank_name_view=2131363852;
        public static int rank_type_view=2131363854;
        public static int rank_view=2131363855;
        public static int recyclerView=2131363889;
        public static int recycler_view=2131363893;
        public static int recyclerview=2131363894;
        public static int refresh_view=2131363904;
        public static int rlRewardUser=2131364005;
        public static int role_holder=2131364056;
        public static int search_clear=2131364119;
        public static int search_vertical_line=2131364129;
        public static int share_group=2131364189;
        public static int sign_view=2131364205;
        public static int smart_refresh_layout=2131364223;
        public static int state_layout=2131364302;
        public static int tab_layout=2131364368;
        public static int tagGroup=2131364375;
        public static int tag_scroller=2131364402;
        public static int tag_view=2131364409;
        public static int teAgreeSize=2131364415;
        public static int teFollow=2131364458;
        public static int teLittle=2131364470;
        public static int teRewardDate=2131364498;
        public static int teRewardIntro=2131364499;
        public static int teRewardTitle=2131364500;
        public static int title_view=2131364703;
        public static int top_view=2131364752;
        public static int topic_join_view=2131364755;
        public static int topic_name_view=2131364756;
        public static int tvSignature=2131364805;
        public static int tv_comment=2131364861;
        public static int tv_comment_count=2131364864;
        public static int tv_comment_favoriate_count=2131364865;
        public static int tv_comment_nick_name=2131364866;
        public static int tv_date=2131364891;
        public static int tv_default_word=2131364897;
        public static int tv_favoriate=2131364915;
        public static int tv_nick_name=2131364964;
        public static int tv_nick_nickname=2131364965;
        public static int tv_participate=2131364978;
        public static int tv_rank_score=2131365001;
        public static int tv_search=2131365029;
        public static int tv_share_count=2131365036;
        public static int tv_tab_title=2131365050;
        public static int tv_tag1=2131365051;
        public static int tv_tag2=2131365052;
        public static int tv_topic_name=2131365063;
        public static int tv_user_info=2131365072;
        public static int user_area=2131365119;
        public static int user_label=2131365122;
        public static int viewpager=2131365230;
        public static int word_view=2131365265;

        private id() {
        }
    }
    public static final class layout {
        public static int activity_search=2131558486;
        public static int complex_layout_rank=2131558686;
        public static int complex_layout_user=2131558687;
        public static int default_word_module=2131558721;
        public static int default_word_view_holder=2131558722;
        public static int fragment_search=2131558865;
        public static int hot_search_fragment=2131558936;
        public static int inner_search_fragment=2131558940;
        public static int picture_search_fragment=2131559180;
        public static int rank_media_item=2131559208;
        public static int search_box_module=2131559251;
        public static int search_complex_layout_npc=2131559252;
        public static int search_guess=2131559253;
        public static int search_guess_item=2131559254;
        public static int search_history=2131559255;
        public static int search_history_item=2131559256;
        public static int search_rank=2131559257;
        public static int search_rank_card=2131559258;
        public static int search_rank_list_item=2131559259;
        public static int search_result_module=2131559260;
        public static int search_reward=2131559261;
        public static int search_role_item=2131559262;
        public static int search_tab=2131559263;
        public static int search_video_view_holder=2131559264;
        public static int suggestions_module=2131559318;
        public static int topic_search_view_holder=2131559339;
        public static int user_search_fragment=2131559352;
        public static int user_view_holder=2131559353;
        public static int video_search_fragment=2131559355;

        private layout() {
        }
    }

    public static final class string {
        public static int gai_search_pay_tag=2132019827;
        public static int search_npc=2132022127;
        public static int search_rank_top=2132022128;
        public static int search_reward=2132022129;
        public static int search_reward_like=2132022130;
        public static int search_tag_hot=2132022131;
        public static int search_tag_new=2132022132;

        private string() {
        }
    }

    public static final class style {
        public static int SearchTabText=2132083270;

        private style() {
        }
    }


}
