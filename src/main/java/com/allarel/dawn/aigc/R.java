package com.allarel.dawn.aigc;

public final class R {
    private R() {
    }

    public static final class id {

        public static int main = 0x7f0a0645;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_video_feed = 0x7f0d0062;

        private layout() {
        }
    }
}
