/*
 * Holds a submitted task's id, its result polling interval in seconds, and total versus used
 * drawing counts.
 */
package com.allarel.dawn.aigc.scene.role.response

data class SubmitBean(val taskId: String,
                      val intervalSecond: Int, // 任务结果查询间隔时间，单位：秒
                      val totalTimes: Int, // 绘图总次数
                      val usedTimes: Int) {

}
