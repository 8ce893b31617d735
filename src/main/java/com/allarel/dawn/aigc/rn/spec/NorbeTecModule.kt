package com.allarel.dawn.aigc.rn.spec

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class NorbeTecModule(reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript looks this module up by the "NorbeTec" key in NAME, so renaming it breaks existing
   * callers.
   */
  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    // The product is the plain Double result: 2.5 * 4.0 resolves 10.0.
    val result = a * b
    try {
      promise.resolve(result)
    } catch (e: Exception) {
      promise.reject("ERROR", e.message, e)
    }
  }

  companion object {
    const val NAME = "NorbeTec"
  }
}
