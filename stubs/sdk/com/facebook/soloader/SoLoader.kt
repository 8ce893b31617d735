// Stands in for Facebook's SoLoader: there are no native libraries to load on the JVM, so it only
// records its init and sources.
package com.facebook.soloader

import android.content.Context

interface ExternalSoMapping

abstract class SoSource

class SystemLoadWrapperSoSource : SoSource()

object SoLoader {
    private val sources = ArrayList<SoSource>()
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, mapping: ExternalSoMapping?) {
        isInitialized = true
    }

    @JvmStatic
    fun prependSoSource(source: SoSource) {
        sources.add(0, source)
    }
}
