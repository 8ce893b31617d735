package com.allarel.dawn.aigc.comment;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099708;
        public static int color_1400D9D1 = 2131099799;
        public static int color_1a000000 = 2131099813;
        public static int color_222222 = 2131099819;
        public static int color_323238 = 2131099827;
        public static int color_333333 = 2131099829;
        public static int color_4d000000 = 2131099852;
        public static int color_6600D9D1 = 2131099866;
        public static int color_666666 = 2131099868;
        public static int color_66999999 = 2131099869;
        public static int color_7F000000 = 2131099890;
        public static int color_7FFFFFFF = 2131099893;
        public static int color_802c2c2c = 2131099894;
        public static int color_992c2c2c = 2131099923;
        public static int color_99333333 = 2131099924;
        public static int color_999999 = 2131099925;
        public static int color_AFB0B4 = 2131099942;
        public static int color_D8D8D8 = 2131099964;
        public static int color_EDEDED = 2131099984;
        public static int color_EEEEEE = 2131099986;
        public static int color_FC224D = 2131100005;
        public static int color_a2eeeb = 2131100023;
        public static int color_b22c2c2c = 2131100024;
        public static int color_cc000000 = 2131100026;
        public static int color_cc666666 = 2131100027;
        public static int color_ccccccc = 2131100029;
        public static int color_ff2c2c2c = 2131100031;
        public static int color_ff333333 = 2131100032;
        public static int color_ff666666 = 2131100033;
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

    public static final class dimen {
        public static int divider = 2131165407;
        public static int dp0 = 2131165408;
        public static int dp1 = 2131165409;
        public static int dp10 = 2131165410;
        public static int dp104 = 2131165411;
        public static int dp112 = 2131165412;
        public static int dp12 = 2131165413;
        public static int dp120 = 2131165414;
        public static int dp13 = 2131165415;
        public static int dp14 = 2131165416;
        public static int dp15 = 2131165417;
        public static int dp16 = 2131165418;
        public static int dp17 = 2131165419;
        public static int dp18 = 2131165420;
        public static int dp19 = 2131165421;
        public static int dp2 = 2131165422;
        public static int dp20 = 2131165423;
        public static int dp21 = 2131165424;
        public static int dp22 = 2131165425;
        public static int dp230 = 2131165426;
        public static int dp24 = 2131165427;
        public static int dp25 = 2131165428;
        public static int dp28 = 2131165429;
        public static int dp3 = 2131165430;
        public static int dp30 = 2131165431;
        public static int dp32 = 2131165432;
        public static int dp33 = 2131165433;
        public static int dp34 = 2131165434;
        public static int dp35 = 2131165435;
        public static int dp36 = 2131165436;
        public static int dp38 = 2131165437;
        public static int dp4 = 2131165438;
        public static int dp40 = 2131165439;
        public static int dp41 = 2131165440;
        public static int dp43 = 2131165441;
        public static int dp44 = 2131165442;
        public static int dp45 = 2131165443;
        public static int dp46 = 2131165444;
        public static int dp48 = 2131165445;
        public static int dp5 = 2131165446;
        public static int dp500 = 2131165447;
        public static int dp52 = 2131165448;
        public static int dp54 = 2131165449;
        public static int dp55 = 2131165450;
        public static int dp550 = 2131165451;
        public static int dp56 = 2131165452;
        public static int dp58 = 2131165453;
        public static int dp6 = 2131165454;
        public static int dp60 = 2131165455;
        public static int dp64 = 2131165456;
        public static int dp68 = 2131165457;
        public static int dp7 = 2131165458;
        public static int dp72 = 2131165459;
        public static int dp74 = 2131165460;
        public static int dp76 = 2131165461;
        public static int dp8 = 2131165462;
        public static int dp80 = 2131165463;
        public static int dp88 = 2131165464;
        public static int dp9 = 2131165465;
        public static int dp92 = 2131165466;
        public static int dp96 = 2131165467;
        public static int sp12 = 2131166451;
        public static int sp14 = 2131166452;
        public static int sp15 = 2131166453;
        public static int textMax = 2131166474;
        public static int textMaxXx = 2131166475;
        public static int textMaxx = 2131166476;
        public static int textNormal = 2131166477;
        public static int textSmall = 2131166478;
        public static int textSmalls = 2131166479;
        public static int toolbar = 2131166483;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aite = 2131231209;
        public static int close = 2131231606;
        public static int commmen_icon = 2131231653;
        public static int cursor_color = 2131231738;
        public static int expression = 2131231881;
        public static int ic_like_bg = 2131232288;
        public static int ic_like_gray = 2131232289;
        public static int ic_like_red = 2131232290;
        public static int round_20dp_bg = 2131233307;
        public static int round_20dp_transparent_bg = 2131233308;
        public static int round_2dp_bg = 2131233309;
        public static int round_39dp_bg = 2131233310;
        public static int round_40dp_bg = 2131233311;
        public static int round_8dp_bg = 2131233312;
        public static int round_top_12dp_white_bg = 2131233313;
        public static int vector = 2131233753;
        public static int vector_l = 2131233754;
        public static int vector_t = 2131233755;

        private drawable() {
        }
    }

    public static final class id {
        public static int aite = 2131361935;
        public static int btnClose = 2131362093;
        public static int confrim_btn = 2131362267;
        public static int et_input_message = 2131362530;
        public static int expression = 2131362602;
        public static int first_imageLike = 2131362623;
        public static int first_imgAvatar = 2131362624;
        public static int first_ivLabelAuthor = 2131362625;
        public static int first_report = 2131362627;
        public static int first_rlLike = 2131362628;
        public static int first_root = 2131362629;
        public static int first_translate = 2131362630;
        public static int first_tvCommentContent = 2131362631;
        public static int first_tvCommentLike = 2131362632;
        public static int first_tvCommentNickname = 2131362633;
        public static int first_tvReply = 2131362634;
        public static int first_tvTime = 2131362635;
        public static int flAll = 2131362646;
        public static int image = 2131362856;
        public static int ivClose = 2131363062;
        public static int ivNetError = 2131363087;
        public static int ivNull = 2131363089;
        public static int ivRetry = 2131363097;
        public static int layoutMore = 2131363206;
        public static int layout_close = 2131363210;
        public static int layout_commentList = 2131363211;
        public static int layout_list = 2131363212;
        public static int layout_loading = 2131363213;
        public static int layout_netError = 2131363214;
        public static int ll_icon_view = 2131363348;
        public static int ll_inputdlg_view = 2131363350;
        public static int load_more_load_complete_view = 2131363355;
        public static int load_more_load_end_view = 2131363356;
        public static int load_more_load_fail_view = 2131363357;
        public static int load_more_loading_view = 2131363358;
        public static int loading_text = 2131363362;
        public static int lottie_like = 2131363382;
        public static int mRecyclerView = 2131363394;
        public static int mTextView = 2131363395;
        public static int more_ivClose = 2131363480;
        public static int more_ivMore = 2131363481;
        public static int more_layoutClose = 2131363482;
        public static int more_layoutOpen = 2131363483;
        public static int more_tvClose = 2131363485;
        public static int more_tvMore = 2131363486;
        public static int more_viewLine = 2131363488;
        public static int rl_background = 2131364021;
        public static int rl_outside_view = 2131364026;
        public static int second_image = 2131364132;
        public static int second_imageLike = 2131364133;
        public static int second_imgAvatar = 2131364134;
        public static int second_ivLabelAuthor = 2131364135;
        public static int second_lyCommentNickname = 2131364137;
        public static int second_report = 2131364138;
        public static int second_rlLike = 2131364139;
        public static int second_root = 2131364140;
        public static int second_translate = 2131364141;
        public static int second_tvCommentContent = 2131364142;
        public static int second_tvCommentLike = 2131364143;
        public static int second_tvCommentNickname = 2131364144;
        public static int second_tvCommentNickname2 = 2131364145;
        public static int second_tvReply = 2131364146;
        public static int second_tvTime = 2131364147;
        public static int second_tvTriangle = 2131364148;
        public static int tvCancel = 2131364792;
        public static int tvClose = 2131364794;
        public static int tvCommentNumber = 2131364795;
        public static int tvDelete = 2131364797;
        public static int tvNetError = 2131364799;
        public static int tvNull = 2131364800;
        public static int tvReport = 2131364801;
        public static int tv_prompt = 2131364993;
        public static int view = 2131365185;
        public static int viewLine = 2131365200;

        private id() {
        }
    }

    public static final class layout {
        public static int child_commend_layout = 2131558661;
        public static int commend_delete_dialog = 2131558665;
        public static int commend_input_dialog = 2131558666;
        public static int main_commend_layout = 2131559019;
        public static int more_commend_layout = 2131559088;
        public static int my_commend_msg_dialog = 2131559125;
        public static int view_comment_empty = 2131559358;
        public static int view_comment_load_more = 2131559359;

        private layout() {
        }
    }

    public static final class style {
        public static int CustomBottomSheetDialogTheme = 2132083048;
        public static int dialog_center = 2132084224;

        private style() {
        }
    }
}
