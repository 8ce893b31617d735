/*
 * Reacts to each RolePay pushed into it by marking the module's current data as subscribeStatus 1
 * and re-rendering it through onLoadData; without data, nothing happens.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.subscribe

import com.allarel.dawn.aigc.commonbusiness.role.RolePay

import kotlinx.coroutines.flow.FlowCollector

class RolePayStateCollector(val module: SubscribeModule) : FlowCollector<RolePay> {
    override suspend fun emit(value: RolePay) {
        onPayStateChanged(value)
    }

    private suspend fun onPayStateChanged(pay:RolePay){
        module.data?.apply {
            subscribeStatus = 1
            module.onLoadData(this)
        }
    }
}
