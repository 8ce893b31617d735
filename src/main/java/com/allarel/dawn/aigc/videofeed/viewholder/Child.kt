/*
 * Holds a child type code with a recommend flag, plus four type codes.
 */
package com.allarel.dawn.aigc.videofeed.viewholder

data class Child(val type: Int, val recommend: Boolean)

const val CHILD_VIDEO = 10

const val CHILD_FIRST = 11

const val CHILD_MIDDLE = 12

const val CHILD_LAST = 13
