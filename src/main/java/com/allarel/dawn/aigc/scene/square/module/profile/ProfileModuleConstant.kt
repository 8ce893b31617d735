/*
 * Profile event codes built as offsets from a base of 1000: data loaded is 1001 and reload is
 * 1002.
 */
package com.allarel.dawn.aigc.scene.square.module.profile

object ProfileModuleConstant {
    /** 基础事件数点 */
    const val BASE_EVENT = 1000
    /** 数据加载成功 */
    const val LOAD_DATA_SUCCESS = BASE_EVENT+1
    /** 数据重新加载 */
    const val RE_LOAD_DATA = BASE_EVENT+2

}
