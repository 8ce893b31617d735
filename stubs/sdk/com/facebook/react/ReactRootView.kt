// Stands in for React Native's ReactRootView, the view a component renders into. No JS engine runs
// here, so it draws nothing: it holds the component, its launch options and the bundle file that its
// host runs it on (set as the surface starts).
package com.facebook.react

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

class ReactRootView(context: Context, val jsModuleName: String, val appProperties: Bundle?) : FrameLayout(context) {
    var jsBundleFile: String? = null
}
