/*
 * Exposes two native modules to React Native: getModule builds a module from its name, and the
 * info provider lists the same names with their flags. NorbeTecModule.NAME and the literal
 * "NativeRoute" appear in both methods, so a rename must be made in both places.
 */
package com.norbetec

import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class NorbeTecPackage : BaseReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? =
    if (name == NorbeTecModule.NAME) {
      NorbeTecModule(reactContext)
    } else if (name == "NativeRoute") {
      RnRouteModule(reactContext)
    } else {
      // Any other name returns null, so this package supplies no module for it.
      null
    }

  override fun getReactModuleInfoProvider() = ReactModuleInfoProvider {
    val moduleInfos: MutableMap<String, ReactModuleInfo> = HashMap()
    moduleInfos[NorbeTecModule.NAME] = ReactModuleInfo(
      NorbeTecModule.NAME,
      NorbeTecModule.NAME,
      false,  // canOverrideExistingModule
      false,  // needsEagerInit
      false,  // isCxxModule
      true // isTurboModule
    )

    // The second argument here is the class name, while the NorbeTec entry repeats its module
    // name.
    moduleInfos["NativeRoute"] = ReactModuleInfo(
      "NativeRoute",
      RnRouteModule::class.java.name,
      false,  // canOverrideExistingModule
      false,  // needsEagerInit
      false,  // isCxxModule
      true // isTurboModule
    )
    moduleInfos
  }
}
