/*
 * Immutable story stage with a nullable goal, image, order and summary, parcelable so it can be
 * passed between Android components.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapter(
    val stageGoal: String?,
    val stageImage: String?,
    val stageOrder: Int?,
    val stageSummary: String?
) : Parcelable
