/*
 * Shows a toast with this error's message, or empty text when null.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.showToast

private fun Resource.Error.showErrorToast() {
    showToast(errorMsg ?: "")
}
