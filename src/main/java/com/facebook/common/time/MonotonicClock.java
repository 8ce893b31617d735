package com.facebook.common.time;

import com.facebook.common.internal.DoNotStrip;
import com.facebook.infer.annotation.Nullsafe;

import java.util.concurrent.TimeUnit;

import javax.annotation.concurrent.ThreadSafe;

/** A clock for use with intervals, which guarantees that it is "monotonic". */
@Nullsafe(Nullsafe.Mode.LOCAL)
@ThreadSafe
public interface MonotonicClock {

  /**
   * Returns a monotonic clock which wraps a normal clock.
   *
   * <p>The time guaranteed to be monotonically increasing by storing the maximum time returned.
   *
   * @return Clock
   */
  static MonotonicClock of(final Clock clock) {
    return new MonotonicClock.MonotonicClockWrapper(clock);
  }

  /**
   * Returns the number of milliseconds since an arbitrary point in time. See {@link Clock#now()}
   * for more details.
   *
   * @return milliseconds
   */
  @DoNotStrip
  default long now() {
    // Truncates toward zero, so 1_999_999 ns reports as 1 ms. Implementations overriding only
    // nowNanos get this for free.
    return TimeUnit.NANOSECONDS.toMillis(nowNanos());
  }

  /**
   * Returns the number of nanoseconds since an arbitrary point in time. See {@link
   * Clock#now()} for more details.
   */
  @DoNotStrip
  long nowNanos();

  /**
   * A Clock wrapper class that guarantees the clock time will be monotonically increasing It stores
   * the maximum clock time it's yet observed and returns it as its current time if its inner clock
   * is lagging behind.
   */
  final class MonotonicClockWrapper implements MonotonicClock {

    private final Clock provider;
    private long mLast;

    private MonotonicClockWrapper(Clock provider) {
      this.provider = provider;
      // Seeding from the inner clock means the first reading can never be below the construction
      // time.
      this.mLast = provider.now();
    }

    @Override
    public synchronized long now() {
      // Keeps the largest time seen so far, so a backward step of the inner clock returns the
      // previous value instead.
      mLast = Math.max(mLast, provider.now());
      return mLast;
    }

    /**
     * Derived from the millisecond value, so resolution is whole milliseconds: 1500 ms becomes
     * 1_500_000_000 ns. This works only because now() is overridden here; the default now() would
     * call back into this method forever.
     */
    @Override
    public long nowNanos() {
      return TimeUnit.MILLISECONDS.toNanos(now());
    }
  }
}
