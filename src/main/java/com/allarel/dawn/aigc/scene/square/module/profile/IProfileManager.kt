/*
 * Root-side contract that child modules cast the root to, to reach the host fragment and the
 * current role data.
 */
package com.allarel.dawn.aigc.scene.square.module.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.role.BriefRole

interface IProfileManager{

    val supportManager: Fragment

    var data: BriefRole?

    val lifecycleOwner: LifecycleOwner

    val viewModelStore: ViewModelStore
}
