@file:JvmName("ProfileDataKt")

package com.allarel.dawn.aigc.scene.square.entity

// profile story
const val PROFILE_STORY: Int = 1

// profile daily
const val PROFILE_DAILY: Int =  2
