package com.allarel.dawn.aigc.base.utils

/**
 * Test helper: the app's click debounce keeps the last click's time in one static value, while each
 * test's clock starts again near zero, so a test sets it far in the past before it taps.
 */
fun resetClickDebounce() {
    Class.forName("com.allarel.dawn.aigc.base.utils.CommonUtilKt").getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, -1_000_000L)
}
