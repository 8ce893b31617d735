/*
 * Shared constants: seven distinct tag type codes, 1 through 7, and two item style strings.
 */
package com.allarel.dawn.aigc.aichat.taglayout.bean

const val TAG_TYPE_INPUT = 1
const val TAG_TYPE_SELECT = 2
const val TAG_TYPE_BTN = 3
const val TAG_TYPE_GROUP_BTN = 4
const val TAG_TYPE_RELATION = 6
const val TAG_TYPE_GROUP_REF_BTN = 7

const val TAG_TYPE_GROUP_RELATION = 5

const val ITEM_STYLE_DEFAULT = "default"

const val ITEM_STYLE_SAMPLE = "sample"
