/*
 * Response with nullable current stage and stage completion status codes.
 */
package com.allarel.dawn.aigc.scene.chat.http

class MsgBackRes(
    val currentStage: Int?,
    val stageCompletionStatus: Int?
)
