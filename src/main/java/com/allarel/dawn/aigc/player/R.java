package com.allarel.dawn.aigc.player;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black=2131099708;
        public static int colorPrimary=2131099775;
        public static int colorPrimaryVariant=2131099777;
        public static int colorSecondaryVariant=2131099779;
        public static int color_1F2025=2131099812;
        public static int color_939393=2131099914;
        public static int color_F7F7F7=2131100003;
        public static int purple_200=2131101070;
        public static int purple_500=2131101071;
        public static int purple_700=2131101072;
        public static int teal_200=2131101164;
        public static int teal_700=2131101165;
        public static int white=2131101206;
        public static int white_trans_70=2131101209;
    }

    public static final class id {
        private id() {}

        public static int content_frame=2131362308;
        public static int texture_view=2131364640;
    }

    public static final class layout {
        private layout() {}

        public static int gai_player_view=2131558885;
    }

    public static final class style {
        private style() {}

        public static int Theme_GAI=2132083586;
        public static int Theme_GAI_NoActionBar=2132083587;
    }
}
