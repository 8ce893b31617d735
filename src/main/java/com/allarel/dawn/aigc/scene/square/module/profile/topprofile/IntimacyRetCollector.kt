/*
 * Collects IntimacyRet values from a flow and passes each one, in emission order, to the module's
 * onIntimacyRet.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import com.allarel.dawn.aigc.scene.square.entity.IntimacyRet
import kotlinx.coroutines.flow.FlowCollector

class IntimacyRetCollector(val module: TopProfileModule) : FlowCollector<IntimacyRet> {

    override suspend fun emit(value: IntimacyRet) {
        module.onIntimacyRet(value)
    }
}
