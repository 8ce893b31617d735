package com.norbetec

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = NorbeTecModule.NAME)
class NorbeTecModule(reactContext: ReactApplicationContext) :
  NativeNorbeTecSpec(reactContext) {

  override fun getName(): String {
    return NAME
  }

  override fun multiply(a: Double, b: Double): Double {
    return a * b
  }

  companion object {
    /**
     * Must equal the name NorbeTecPackage matches in getModule and uses as its module info key.
     */
    const val NAME = "NorbeTec"
  }
}
