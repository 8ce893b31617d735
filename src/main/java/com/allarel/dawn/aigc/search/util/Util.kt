package com.allarel.dawn.aigc.search.util

import com.allarel.dawn.aigc.base.widget.StateLayout

/** The search tabs' empty view: nothing to retry. */
fun StateLayout.extEmpty() {
    showEmpty()
}

/** The search tabs' error view; its button runs errorClick (loads the page again). */
fun StateLayout.extError(errorClick: () -> Unit) {
    showLoadFailError(false, isShowButton = true) { errorClick.invoke() }
}
