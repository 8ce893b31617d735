/*
 * Single-method callback taking a FragmentActivity and a string-to-string map.
 */
package com.allarel.dawn.aigc.commonbusiness.aiedit

import androidx.fragment.app.FragmentActivity

interface AiEditCallback{
    fun doEditOver(activity: FragmentActivity, map: Map<String, String>)
}
