package com.allarel.dawn.aigc.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MVI view model: the view hands user intents to handleIntent, the model posts states to mUiState.
 */
abstract class BaseViewModel<S : IUiState, I : IUserIntent> : ViewModel() {

    val mUiState = MutableLiveData<S>()

    /** The intent that stands for "no action". */
    abstract val mNoneValueIntent: I?

    abstract fun handleIntent(userIntent: I)
}
