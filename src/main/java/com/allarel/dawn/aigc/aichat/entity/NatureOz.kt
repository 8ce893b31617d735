/*
 * BaseOz item that always reports type 2 and holds a button type and a mutable display status.
 */
package com.allarel.dawn.aigc.aichat.entity

data class NatureOz(
    var btnType: Int,
    var displayStatus: Int = 0,//0、没有选择 1，显示全部 2 选择的
) : BaseOz() {
    override fun getOzType(): Int {
        return 2
    }
}
