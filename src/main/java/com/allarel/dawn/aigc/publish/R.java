package com.allarel.dawn.aigc.publish;

public final class R {

    public static final class attr {
        public static int bgColor = 2130968770;
        public static int bottomSpace = 2130968784;
        public static int destTop = 2130969086;
        public static int maxInputNum = 2130969712;

        private attr() {
        }
    }

    public static final class drawable {
        public static int ic_music_default_load = 2131232310;
        public static int ic_public_state_private_normal = 2131232330;
        public static int ic_public_state_private_select = 2131232331;
        public static int ic_public_state_public_normal = 2131232333;
        public static int ic_public_state_public_select = 2131232334;
        public static int ic_publish = 2131232335;
        public static int ic_publish_arraw_left = 2131232336;
        public static int ic_publish_cursor = 2131232345;
        public static int ic_publish_music = 2131232347;
        public static int ic_publish_music_close = 2131232348;
        public static int ic_publish_music_default = 2131232349;
        public static int ic_publish_music_selected_bg = 2131232350;
        public static int ic_publish_music_sign = 2131232351;
        public static int ic_publish_pause = 2131232352;
        public static int ic_publish_play = 2131232354;
        public static int ic_publish_publicprivate_bg = 2131232356;
        public static int ic_publish_right = 2131232357;
        public static int ic_publish_select_icon = 2131232358;
        public static int icon_music_playing = 2131232463;
        public static int icon_publish_input_expand = 2131232506;
        public static int icon_publish_input_room = 2131232507;
        public static int icon_publish_search = 2131232508;
        public static int icon_slect_music_close = 2131232572;
        public static int shape_bg_00d9d1_stroke_round_8 = 2131233433;
        public static int shape_bg_20ffffff_round_10 = 2131233440;
        public static int shape_bg_26262b_round_30 = 2131233446;
        public static int shape_bg_30000000_8_round = 2131233451;

        private drawable() {
        }
    }

    public static final class id {
        public static int avatar = 2131361997;
        public static int content = 2131362287;
        public static int curInputTip = 2131362357;
        public static int delete = 2131362393;
        public static int deleteMusic = 2131362394;
        public static int ed_search = 2131362482;
        public static int expandInputView = 2131362595;
        public static int flCover = 2131362648;
        public static int functionContent = 2131362715;
        public static int inputEdit = 2131362997;
        public static int inputTipLayout = 2131363001;
        public static int ivBack = 2131363057;
        public static int ivClose = 2131363062;
        public static int ivConceal = 2131363063;
        public static int ivMusicCover = 2131363086;
        public static int ivPlaying = 2131363092;
        public static int ivTopicCover = 2131363109;
        public static int kzView = 2131363186;
        public static int lineSearch = 2131363303;
        public static int maxInputTip = 2131363426;
        public static int music = 2131363522;
        public static int musicIcon = 2131363523;
        public static int musicName = 2131363524;
        public static int picSelect = 2131363693;
        public static int playMusic = 2131363712;
        public static int playMusicLine = 2131363713;
        public static int private_img = 2131363758;
        public static int private_layout = 2131363759;
        public static int private_selected = 2131363760;
        public static int private_txt = 2131363761;
        public static int publicOrPrivateState = 2131363792;
        public static int publicOrPrivateStateImg = 2131363793;
        public static int publicOrPrivateStateTxt = 2131363794;
        public static int public_img = 2131363795;
        public static int public_layout = 2131363796;
        public static int public_tip = 2131363797;
        public static int public_txt = 2131363798;
        public static int publish = 2131363799;
        public static int publish_selected = 2131363804;
        public static int recycler_view = 2131363893;
        public static int roleLayout = 2131364048;
        public static int roleName = 2131364052;
        public static int roleRight = 2131364053;
        public static int rvMusicList = 2131364080;
        public static int selected_music = 2131364163;
        public static int slAll = 2131364213;
        public static int sl_all = 2131364214;
        public static int smart_resfresh_layout = 2131364224;
        public static int teMusicName = 2131364478;
        public static int teTopicName = 2131364529;
        public static int teTopicPlaySize = 2131364530;
        public static int teUse = 2131364534;
        public static int topBar = 2131364722;
        public static int topView = 2131364727;
        public static int viewLine = 2131365200;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_publish_view_state = 2131558777;
        public static int dialog_select_music = 2131558783;
        public static int dialog_select_topic = 2131558784;
        public static int fragment_publish = 2131558859;
        public static int fragment_role_publish = 2131558863;
        public static int fragment_work_publish = 2131558876;
        public static int item_music_list = 2131558958;
        public static int item_topic_list = 2131558972;
        public static int layout_expend_input_view = 2131558984;

        private layout() {
        }
    }

    public static final class raw {
        public static int music_playing = 2131951630;

        private raw() {
        }
    }

    public static final class string {
        public static int publish_private = 2132022097;
        public static int publish_public = 2132022098;

        private string() {
        }
    }

    private R() {
    }

    public static final class styleable {
        public static int[] expendInputView = {R.attr.bgColor, R.attr.bottomSpace, R.attr.destTop, R.attr.maxInputNum};
        public static int expendInputView_bgColor = 0;
        public static int expendInputView_bottomSpace = 1;
        public static int expendInputView_destTop = 2;
        public static int expendInputView_maxInputNum = 3;

        private styleable() {
        }
    }
}
