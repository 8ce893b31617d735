// Stands in for React Native's ReactHost (the bridgeless RN instance); no JS engine runs here.
package com.facebook.react

import android.content.Context
import android.os.Bundle
import com.facebook.react.devsupport.DevSupportManager
import com.facebook.react.interfaces.fabric.ReactSurface

interface ReactHost {
    val devSupportManager: DevSupportManager?

    fun createSurface(context: Context, moduleName: String, initialProps: Bundle?): ReactSurface

    fun destroy(reason: String, ex: Exception?)
}
