/*
 * Opens an image preview from an Activity at currentPosition in a list of strings, optionally with
 * delete; a second variant handles online images.
 */
package com.allarel.dawn.aigc.serviceapi.photo

import android.app.Activity

interface IPhotoSerivce {
    fun startActivityPreview(
        activity: Activity,
        currentPosition: Int,
        isDisplayDelete: Boolean,
        list: List<String>
    )

    fun startOnlinePreview(
        activity: Activity,
        currentPosition: Int,
        isDisplayDelete: Boolean,
        list: List<String>
    )
}
