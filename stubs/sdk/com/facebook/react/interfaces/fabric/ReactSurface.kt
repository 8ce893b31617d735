// Stands in for React Native's ReactSurface: one component run on a ReactHost, shown in its view.
package com.facebook.react.interfaces.fabric

import android.view.ViewGroup

interface ReactSurface {
    val view: ViewGroup?

    fun start()

    fun stop()
}
