// Stand-in for Fresco's fbcore Clock, the time source that MonotonicClock wraps.
package com.facebook.common.time;

public interface Clock {
  long now();
}
