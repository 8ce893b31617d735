/*
 * Parcelable wrapper holding one optional age label, which may be null.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryNpcDescLabel(
    val age: QueryAge?
) : Parcelable
