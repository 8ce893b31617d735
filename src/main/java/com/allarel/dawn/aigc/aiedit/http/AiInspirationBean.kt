/*
 * Parcelable list item holding summary, record id and creation timestamp, all nullable.
 */
package com.allarel.dawn.aigc.aiedit.http

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AiInspirationBean(
    val summary:String? = null,
    val recordId:String? = null,
    val createTimestamp:Long? = null


):Parcelable{

}
