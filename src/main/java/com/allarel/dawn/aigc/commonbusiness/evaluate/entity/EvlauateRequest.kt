/*
 * Request value with a message and score; both have defaults, so EvlauateRequest() needs no
 * arguments.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class EvlauateRequest(val contentMsg: String = "",
                           val score: Int = 0)
