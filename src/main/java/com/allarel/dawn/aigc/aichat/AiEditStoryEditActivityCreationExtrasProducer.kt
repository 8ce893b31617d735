package com.allarel.dawn.aigc.aichat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the given creation extras, or the activity's defaults when there are none. */
private class AiEditStoryEditActivityCreationExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer always wins; only its absence falls back to the activity's default
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
