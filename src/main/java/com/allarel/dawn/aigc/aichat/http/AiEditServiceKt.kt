/*
 * Defines 429, the HTTP Too Many Requests status, as a constant for the whole package.
 */
@file:JvmName("AiEditServiceKt")

package com.allarel.dawn.aigc.aichat.http

const val CODE_REQ_OVERFLOW = 429

private const val TAG = "ChatHttpService"
