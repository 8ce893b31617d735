package com.allarel.dawn.aigc.scan.spi.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The transparent layer over the camera preview that takes the scan screen's touches. */
class CustomGestureDetectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
