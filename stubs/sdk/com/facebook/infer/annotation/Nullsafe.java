// Stands in for Facebook Infer's @Nullsafe (a static-analysis marker).
package com.facebook.infer.annotation;

public @interface Nullsafe {
  Mode value();

  enum Mode { LOCAL, STRICT }
}
