/*
 * Holds a file-private log tag and the HTTP 429 Too Many Requests code.
 */
@file:JvmName("ChatHttpServiceKt")

package com.allarel.dawn.aigc.aiedit.http

private val TAG = ChatHttpService::class.java.simpleName

const val CODE_REQ_OVERFLOW = 429
