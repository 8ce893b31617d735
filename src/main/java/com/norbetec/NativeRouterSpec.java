/*
 * Declares the React Native module "NativeRouter" for navigation from JavaScript: push opens a
 * path with optional parameters, registerPath takes a path alone, and goBack takes no arguments;
 * each answers through a Promise and is implemented by a subclass.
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

public abstract class NativeRouterSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeRouter";

  public NativeRouterSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void push(String path, @Nullable ReadableMap params, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void registerPath(String path, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void goBack(Promise promise);
}
