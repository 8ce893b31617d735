/*
 * Names the JVM class that holds the two appearance-type integer constants.
 */
@file:JvmName("CreateNpcResponseKt")

package com.allarel.dawn.aigc.scene.role.response

/**
 *形象类型
 */
const val APPEARANCE_TYPE_TXT = 1
const val APPEARANCE_TYPE_IMG_TXT = 2
