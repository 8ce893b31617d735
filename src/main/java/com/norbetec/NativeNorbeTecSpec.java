/*
 * Declares the React Native module "NorbeTec" with one synchronous method, multiply, that a
 * subclass implements.
 */
package com.norbetec;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeNorbeTecSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NorbeTec";

  public NativeNorbeTecSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * isBlockingSynchronousMethod makes JavaScript wait for the returned number instead of receiving
   * a Promise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @DoNotStrip
  public abstract double multiply(double a, double b);
}
