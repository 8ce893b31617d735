package com.allarel.dawn.aigc.comment.Util;

public class ClickUtil {


    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔

    /**
     * Returns true when less than 1500 ms have passed since the last accepted click. For clicks at
     * 0, 1000 and 1600 ms, the second is fast and the third is accepted. The state is shared by
     * all callers.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        long interval = curClickTime - lastClickTime;
        // a fast click does not move the reference time forward
        if (interval > 0 && interval < FAST_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }

}
