package com.allarel.dawn.aigc.aiedit.ui

private const val TAG = "AiChat"
