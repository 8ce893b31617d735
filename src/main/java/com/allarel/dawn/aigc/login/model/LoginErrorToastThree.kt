/*
 * Invoking it casts the Resource to Resource.Error and shows errorMsg as a toast, using an empty
 * string for null.
 */
package com.allarel.dawn.aigc.login.model

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.utils.showToast

class LoginErrorToastThree (private val resource: Resource<*>) {


    suspend operator fun invoke() {
        val error = resource as Resource.Error
        val toast = error.errorMsg ?: ""
        showToast(toast)
    }

}
