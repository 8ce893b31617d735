package com.allarel.dawn.aigc.scene.adventure;

public final class R {
    private R() {
    }

    public static final class color {

        public static int color_66fFFfff = 2131099874;

        public static int color_ffffff = 2131100035;

        public static int color_B3fFFfff = 2131099950;
        public static int color_FF213C = 2131100008;
        public static int color_000 = 2131099780;
        public static int color_44FEEE = 2131099845;
        public static int color_80EEEEEE = 2131099897;

        public static int color_26262B = 2131099821;
        public static int color_00BDC7 = 2131099785;
        public static int color_00D9D1 = 2131099786;

        public static int color_999999 = 2131099925;
        public static int color_00494C = 2131099782;
        public static int color_FFFFFF = 2131100021;
        public static int color_fff = 2131100034;
        public static int color_323238 = 2131099827;
        private color() {
        }

        public static int color_19191D = 2131099807;

        public static int color_404045 = 2131099837;
        public static int color_222222 = 2131099819;
        public static int color_ECC127 = 2131099982;

        public static int color_666666 = 2131099868;
        public static int color_black = 2131100025;

        public static int color_DBDBDB = 2131099969;
        public static int color_DCDCDC = 2131099972;




    }


    public static final class id {

        public static int iv_back = 2131363126;


        public static int action_insert_chapter = 2131361894;
        public static int action_delete_chapter = 2131361885;

        public static int fra = 2131362700;
        public static int iv_finish = 2131363143;
        public static int imageView1 = 2131362862;

        public static int textview = 2131364641;
        public static int recycler_top = 2131363892;


        public static int tvTag = 2131364807;
        public static int img = 2131362882;
        public static int text1 = 2131364584;
        public static int more_icon = 2131363479;
        public static int fragment_container = 2131362705;
        public static int osl = 2131363648;
        public static int preStep = 2131363736;
        public static int main = 2131363397;
        public static int nextStep = 2131363575;
        public static int title = 2131364680;
        public static int inputOpen = 2131362998;
        public static int tvTitleTop = 2131364809;
        public static int expand_view = 2131362597;
        public static int top_templateDesc = 2131364745;
        public static int list_flowLayout = 2131363344;
        public static int inputDescripe = 2131362996;
        public static int imageview_constraintLayout = 2131362875;
        public static int recycler = 2131363888;
        public static int addPic = 2131361916;
        public static int template_introduction = 2131364582;
        public static int lin = 2131363238;
        public static int textView = 2131364610;
        public static int flowLayout = 2131362674;


        public static int im_expand = 2131362837;
        public static int footerLayout = 2131362696;
        public static int view = 2131365185;
        public static int textview1 = 2131364642;

        public static int label_value_view = 2131363193;
        public static int more_view = 2131363487;


        public static int divider = 2131362432;
        public static int smart_refresh_layout = 2131364223;
        public static int rightBtn = 2131363948;


        public static int input_title = 2131363012;
        public static int text_next = 2131364623;



        public static int pic_title = 2131363702;
        public static int input_content = 2131363005;
        public static int picTipView = 2131363695;
        public static int constraintLayout = 2131362273;
        public static int imageview_pic = 2131362879;
        public static int ps_iv_delete = 2131363775;
        public static int text_next_customize = 2131364624;
        public static int more_group = 2131363478;
        public static int avatar = 2131361997;

        public static int priceLayout = 2131363752;
        public static int input_story_background = 2131363010;
        public static int tv_top_all = 2131365058;

        public static int text_next_customize_old = 2131364625;
        public static int selectChapterRoleTxt = 2131364152;
        public static int selectRoleTxt = 2131364154;
        public static int lin_finish = 2131363261;

        public static int tv_finish = 2131364919;
        public static int im_more = 2131362845;
        public static int roleRight = 2131364053;
        public static int roleLayout = 2131364048;
        public static int roleName = 2131364052;


        public static int pic_container = 2131363696;
        public static int drawer_layout = 2131362456;
        public static int rv_chapter_drawer = 2131364087;

        public static int list_flowLayout_top = 2131363345;
        public static int tablayout = 2131364372;

        public static int ivBack = 2131363057;
        public static int tvTitle = 2131364808;
        public static int tvCount = 2131364796;
        public static int iv_bg = 2131363128;

        public static int right_drawer = 2131363955;
        public static int lin_top = 2131363277;

        public static int rootView = 2131364064;
        public static int iv_list = 2131363160;

        public static int scrollView = 2131364109;
        public static int bottom_view = 2131362076;
        public static int re_title = 2131363878;
        public static int lin2 = 2131363241;
        public static int tv_chapter_mark = 2131364844;
        public static int state_layout = 2131364302;

        public static int bottomBar = 2131362059;
        public static int topBar = 2131364722;

        public static int imageView = 2131362861;
        public static int picSelected = 2131363694;
        public static int lin_story_background = 2131363275;

        public static int toolbar_title = 2131364720;
        public static int text_discount_badge = 2131364616;
        public static int tv_create_story = 2131364885;

        public static int tv_des = 2131364898;
        public static int tv_more = 2131364957;
        public static int iv_desc_more = 2131363138;
        public static int iv_input_content_more = 2131363158;

        public static int btnUse = 2131362096;
        public static int constraintLayout_top = 2131362275;
        public static int headerContainer = 2131362767;
        public static int imageview_pic_top = 2131362880;
        public static int input_desc = 2131363006;
        public static int nextStepCustomize = 2131363576;
        public static int popupContainer = 2131363725;
        public static int recyclerView = 2131363889;
        public static int tab_first = 2131364366;
        public static int tab_second = 2131364371;
        public static int top_view = 2131364752;
        public static int tvInfo = 2131364798;
        private id() {
        }


    }

    public static final class layout {

        public static int adventure_right_list_story = 2131558503;
        public static int popup_chapter_menu = 2131559183;

        public static int story_item_tag = 2131559311;

        public static int item_top_horizontal_all = 2131558971;
        public static int activity_create_story = 2131558454;

        public static int fragment_adventure_main = 2131558826;
        private layout() {
        }

        public static int item_top_horizontal = 2131558970;
        public static int create_story_top = 2131558704;

        public static int activity_story_stencil = 2131558490;
        public static int story_stencil_item = 2131559313;
        public static int create_story = 2131558701;
        public static int story_stencil_flow_item = 2131559312;

        public static int create_story_content = 2131558702;
        public static int item_create_story_pic_view = 2131558948;
        public static int create_story_content_chapter = 2131558703;



    }

    public static final class dimen {
        public static int dp4 = 2131165438;
        private dimen() {
        }
    }

    public static final class string {

        public static int publish_adventure_slot = 2132022094;


        public static int publish_adventure_slot_desc = 2132022095;

        public static int publish_adventure_slot_hint = 2132022096;

        public static int publish_adventure_know = 2132022093;

        private string() {
        }
    }
    public static final class drawable {

        public static int adventure_24_00dd901_background = 2131230975;

        public static int adventure_chat_profile_radio_bg = 2131230985;

        public static int adventure_bg_tag_gray = 2131230979;

        public static int adventure_story_discount = 2131231001;

        public static int adventure_bg_popup_chapter_menu = 2131230978;

        public static int adventure_illustrate = 2131230993;


        public static int adventure_exclamation_mark = 2131230989;

        public static int adventure_create_story_back = 2131230987;

        public static int adventure_story_list = 2131231002;
        public static int adventure_creat_more = 2131230986;

        public static int adventure_chapter_more = 2131230984;
        public static int adventure_chapter_collapsed = 2131230982;
        public static int adventure_bg_btn_use = 2131230976;

        public static int ic_publish_pre_step_bg = 2131232355;
        public static int adventure_booking = 2131230981;
        public static int adventure_go_back = 2131230991;


        public static int ic_adventure_add_pic = 2131232213;
        public static int adventure_ic_insert_chapter = 2131230992;
        public static int adventure_person_role_release_en = 2131230998;
        public static int adventure_chapter_expand = 2131230983;
        public static int adventure_new_coin = 2131230995;


        public static int adventure_list_arrow_left = 2131230994;

        public static int adventure_red_del = 2131230999;
        private drawable() {
        }

        public static int adventure_story_uncompleted = 2131231003;
        public static int ic_adventure_more = 2131232214;
        public static int adventure_frg_error_top_gilde_pic = 2131230990;
        public static int adventure_story_completed = 2131231000;
        public static int adventure_person_role_more = 2131230997;
        public static int adventure_dividing_linee = 2131230988;

        public static int ic_adventure_tab_first_select_normal = 2131232217;
        public static int adventure_bg_white_translucent_rounded = 2131230980;
        public static int adventure_next_text = 2131230996;
        public static int ic_publish_arraw_left = 2131232336;

        public static int ic_adventure_tab_second_select_focus = 2131232218;
        public static int ic_adventure_tab_second_select_normal = 2131232219;
        public static int ic_adventure_right = 2131232215;
        public static int adventure_bg_card_dark = 2131230977;

        public static int ic_adventure_tab_first_select_focus = 2131232216;



    }
}
