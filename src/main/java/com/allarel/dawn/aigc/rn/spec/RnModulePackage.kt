/*
 * Registers the NativeRouter and NativeAppContext modules with React Native. getModule creates a
 * module by name, and the info provider describes the same two names as turbo modules that are not
 * initialised eagerly.
 */
package com.allarel.dawn.aigc.rn.spec

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.allarel.dawn.aigc.base.utils.Logger

class RnModulePackage : BaseReactPackage() {

    /**
     * Builds a new module instance on each call; any name other than the two handled here returns
     * null.
     */
    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        Logger.d(TAG, "getModule: $name")
        if (name == "NativeRouter") {
            return RnRouterModuleNew(reactContext)
        }
        if (name == "NativeAppContext") {
            return RnAppModule(reactContext)
        }
        return null
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            // The keys and names here must match the strings checked in getModule, or a listed
            // module would resolve to null.
            mapOf(
                "NativeRouter" to ReactModuleInfo(
                    name = "NativeRouter",
                    className = RnRouterModuleNew::class.java.name,
                    canOverrideExistingModule = false,
                    needsEagerInit = false,
                    isCxxModule = false,
                    isTurboModule = true,
                ),
                "NativeAppContext" to ReactModuleInfo(
                    name = "NativeAppContext",
                    className = RnAppModule::class.java.name,
                    canOverrideExistingModule = false,
                    needsEagerInit = false,
                    isCxxModule = false,
                    isTurboModule = true,
                )
            )
        }
    }
}

private const val TAG = "RnModulePackage"
