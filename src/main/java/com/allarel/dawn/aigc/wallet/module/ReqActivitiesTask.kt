/*
 * Holds a refresh flag and forwards it to vm.reqActivities when executed.
 */
package com.allarel.dawn.aigc.wallet.module

class ReqActivitiesTask(
    private val vm: CoinFreeVM,
    private val refresh: Boolean,
) {

    suspend fun execute(): Any? {
        return vm.reqActivities(refresh)
    }
}
