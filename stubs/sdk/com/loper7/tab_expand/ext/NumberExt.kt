// Stand-in for the tab_expand library's dimension helpers (not served by the registry).
package com.loper7.tab_expand.ext

import android.content.res.Resources

/** dp to pixels on the current display. */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
