/*
 * Holds a task status with an optional task id and loop time.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

class StatusBean(
	val status: Int,
	val taskId: String? = null,
	val loopTime: Long? = null,
)
