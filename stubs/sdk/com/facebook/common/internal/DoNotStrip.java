// Stands in for Facebook's @DoNotStrip (a ProGuard keep marker).
package com.facebook.common.internal;

public @interface DoNotStrip {}
