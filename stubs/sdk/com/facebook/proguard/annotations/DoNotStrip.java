// Stands in for Facebook's @DoNotStrip (a ProGuard keep marker).
package com.facebook.proguard.annotations;

public @interface DoNotStrip {}
