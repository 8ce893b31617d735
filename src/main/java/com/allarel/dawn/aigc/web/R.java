package com.allarel.dawn.aigc.web;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7f06003c;
        public static int blue_color = 0x7f06004a;
        public static int blue_color_light = 0x7f06004b;
        public static int colorAccent = 0x7f06007e;
        public static int colorPrimary = 0x7f06007f;
        public static int colorPrimaryDark = 0x7f060080;
        public static int colorPrimary_light_trsp = 0x7f060082;
        public static int select_color = 0x7f0605ce;
        public static int toolbar_colorPrimary = 0x7f0605f2;
        public static int white = 0x7f060616;

        private color() {
        }
    }

    public static final class id {
        public static int animation_view = 0x7f0a009d;
        public static int bottomBar = 0x7f0a010b;
        public static int container = 0x7f0a01ee;
        public static int copy = 0x7f0a0214;
        public static int default_browser = 0x7f0a0256;
        public static int default_clean = 0x7f0a0257;
        public static int error_view = 0x7f0a02dc;
        public static int error_website = 0x7f0a02dd;
        public static int head_container = 0x7f0a03cd;
        public static int ivClose = 0x7f0a04f6;
        public static int iv_back = 0x7f0a0536;
        public static int refresh = 0x7f0a083c;
        public static int rightIcon = 0x7f0a086e;
        public static int rightIconTxt = 0x7f0a086f;
        public static int te_tip = 0x7f0a0ae0;
        public static int tvTitle = 0x7f0a0bc8;
        public static int webContent = 0x7f0a0d82;
        public static int webLoading = 0x7f0a0d83;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_web = 0x7f0d0064;
        public static int fragment_web = 0x7f0d01db;

        private layout() {
        }
    }

    public static final class menu {
        public static int toolbar_menu = 0x7f0f0003;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int app_logo = 0x7f100000;
        public static int back = 0x7f100001;
        public static int cha = 0x7f100002;
        public static int more = 0x7f100006;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f1408f0;

        private string() {
        }
    }

    public static final class style {
        public static int titlestyle = 0x7f15060e;

        private style() {
        }
    }
}
