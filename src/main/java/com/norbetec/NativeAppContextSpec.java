/*
 * Declares the React Native module "NativeAppContext", whose abstract methods a subclass
 * implements to give JavaScript the app environment, login token, user info, public parameters and
 * locales, plus logging and image picking. Each method returns nothing and answers through its
 * Promise, with options arriving as a ReadableMap.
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

public abstract class NativeAppContextSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "NativeAppContext";

  public NativeAppContextSpec(ReactApplicationContext context) {
    super(context);
  }

  /**
   * JavaScript looks the module up by this name, so changing it breaks callers.
   */
  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  @DoNotStrip
  public abstract void appEnv(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void loginToken(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void userInfo(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void bindLoginType(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void requestPublicParameters(Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void sendLog(ReadableMap message, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void imagePicker(ReadableMap options, Promise promise);

  @ReactMethod
  @DoNotStrip
  public abstract void getLocales(Promise promise);
}
