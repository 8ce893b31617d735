/*
 * Runs as a suspending action when the comment panel closes. It logs the dismissal, emits false on
 * the view model's commentFlow, and then makes the module's root view visible again, in that
 * order.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.view.View

import com.allarel.dawn.aigc.base.utils.Logger

import kotlinx.coroutines.CoroutineScope

class CommentDismissAction(private val module: RightControllerModule) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {//dismissAction
        Logger.i(RightControllerModule.TAG, "showComment() dismiss")
        module.controllerViewModel.commentFlow.emit(false)
        module.binding.root.visibility = View.VISIBLE
    }
}
