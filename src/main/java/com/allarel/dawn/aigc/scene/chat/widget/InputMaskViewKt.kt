/*
 * Mode values passed to InputMaskView.setType; Java sees them as statics on InputMaskViewKt.
 */
@file:JvmName("InputMaskViewKt")

package com.allarel.dawn.aigc.scene.chat.widget

const val MASK_TYPE_DEFAULT = 11

const val MASK_TYPE_EXT = 12

const val MASK_TYPE_KEYBOARD = 13

private const val TAG = "InputMaskView"
