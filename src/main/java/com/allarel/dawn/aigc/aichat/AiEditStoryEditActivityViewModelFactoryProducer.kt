/*
 * Returns the activity's defaultViewModelProviderFactory on every call, so it can serve as a lazy
 * ViewModel factory producer.
 */
package com.allarel.dawn.aigc.aichat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the activity's default ViewModel factory. */
private class AiEditStoryEditActivityViewModelFactoryProducer(val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
