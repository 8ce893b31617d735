/*
 * Single-field value that wraps one non-null message string.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate.entity

data class EvlauateResp(val msg:String)
