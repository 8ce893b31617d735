/*
 * Profile state shared by the root ProfileManagerModule and its child modules, which forward these
 * reads to the root.
 */
package com.allarel.dawn.aigc.scene.square.module.profile

import androidx.lifecycle.LifecycleCoroutineScope
import com.allarel.dawn.aigc.role.BriefRole

interface IProfileData{
    val profileLocation: String?
    var isHome: Boolean
    fun getLifecycleScope(): LifecycleCoroutineScope?
    fun getRoleData(): BriefRole?
    fun setSlideData(brief: BriefRole)
}
