package com.allarel.dawn.aigc.base.utils

/**
 * Test helper: the app's click debounce keeps the last click's time in one static value, while each
 * test's clock starts again, so a test resets it before it taps.
 */
fun resetClickDebounce() {
    Class.forName("com.allarel.dawn.aigc.base.utils.CommonUtilKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, 0L)
}
