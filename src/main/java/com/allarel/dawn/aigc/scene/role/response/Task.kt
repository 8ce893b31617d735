/*
 * Carries one integer task status; its values are not mapped here.
 */
package com.allarel.dawn.aigc.scene.role.response

data class Task(val status: Int // 任务状态
    ) {

}
