// Stand-in for the banner fork's long-press switch, which io.github.youth5201314:banner 2.2.3 lacks.
package com.youth.banner

/** While the user holds the item the banner keeps looping; releasing leaves the loop as it runs. */
fun Banner<*, *>.setLongPress(isLongPress: Boolean) {
    if (isLongPress) start()
}
