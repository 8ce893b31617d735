/*
 * HTTP-capable view model base without intent handling: intents are ignored and no none-value
 * intent exists.
 */
package com.allarel.dawn.aigc.base.viewmodel

import com.allarel.dawn.aigc.base.IUiState
import com.allarel.dawn.aigc.base.IUserIntent

open class BaseNoMVIViewModel : BaseHttpViewModel<IUiState,IUserIntent>() {

    override fun handleIntent(userIntent: IUserIntent) {

    }

    override val mNoneValueIntent: IUserIntent? = null
}
