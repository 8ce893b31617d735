/*
 * Hands back the activity's own viewModelStore on each call, so ViewModels obtained through it are
 * held in that store.
 */
package com.allarel.dawn.aigc.aichat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the activity's ViewModel store. */
private class AiEditStoryEditActivityViewModelStoreProducer(val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
