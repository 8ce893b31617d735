/*
 * Logs out, taking the Activity to work from.
 */
package com.allarel.dawn.aigc.serviceapi.main

import android.app.Activity

interface ILogoutService {
    fun logout(activity: Activity)
}
