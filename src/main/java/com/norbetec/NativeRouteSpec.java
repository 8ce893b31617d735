/*
 * Declares the React Native module "NativeRoute" through which a page reports back: completion,
 * cancel and notifyFromPage each take an optional data map and settle a Promise, with the work
 * left to a subclass.
 */
package com.norbetec;

import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeRouteSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRoute";

  public NativeRouteSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void completion(@Nullable ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void cancel(@Nullable ReadableMap data, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void notifyFromPage(@Nullable ReadableMap data, Promise promise);
}
