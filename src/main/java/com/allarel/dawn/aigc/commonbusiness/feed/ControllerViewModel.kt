/*
 * Holds five lazily created shared flows that feed components use to send each other Boolean
 * signals and Message events.
 */
package com.allarel.dawn.aigc.commonbusiness.feed

import android.os.Message
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ControllerViewModel : BaseNoMVIViewModel() {
    /**
     * Each flow has no replay or buffer, so emit suspends until every current collector takes the
     * value, and a value emitted with no collector is lost.
     */
    val commentFlow:MutableSharedFlow<Boolean> by lazy {
        MutableSharedFlow()
    }
    val longPressFlow:MutableSharedFlow<Boolean> by lazy {
        MutableSharedFlow()
    }

    val actionUpFollow:MutableSharedFlow<Boolean> by lazy {
        MutableSharedFlow()
    }

    val refreshFollow:MutableSharedFlow<Boolean> by lazy {
        MutableSharedFlow()
    }

    val eventFlow: MutableSharedFlow<Message> by lazy { MutableSharedFlow() }

    companion object{
        private val TAG = "ControllerViewModel"
    }
}
