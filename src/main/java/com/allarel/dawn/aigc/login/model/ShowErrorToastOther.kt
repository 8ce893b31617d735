/*
 * Displays a failed Resource's errorMsg as a toast, defaulting to empty text.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.showToast

private fun Resource.Error.showErrorToast() {
    showToast(errorMsg ?: "")
}
