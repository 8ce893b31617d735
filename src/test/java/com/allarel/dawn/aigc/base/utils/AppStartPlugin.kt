package com.allarel.dawn.aigc.base.utils

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Test helper: Robolectric makes each test's application anew (GAIApplication, from the manifest); before it does, this
 * gives it what a new process has: the stand-in server up, since the app's start already calls it, and no Koin yet,
 * since the start starts it (META-INF/services registers it with Robolectric).
 */
class AppStartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stubserver.Server.shared()
        stopKoin()
    }
}
