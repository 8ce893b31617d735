/*
 * Toasts the error message of a Resource.Error, using empty text for null.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.showToast

private fun Resource.Error.showErrorToast() {
    showToast(errorMsg ?: "")
}
