/*
 * Pairs a string-resource title and a drawable icon with an action callback.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class Item(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val action: () -> Unit,
)
