/*
 * Measures elapsed time in milliseconds from the monotonic elapsed-realtime clock, which counts
 * time spent in deep sleep.
 */
package app.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class Clock {
  /**
   * Scales nanoseconds to milliseconds: one millionth.
   */
  public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10, 6);

  /**
   * TargetApi only silences lint; SystemClock.elapsedRealtimeNanos exists from API 17.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  public static long realtimeNanos() {
    return SystemClock.elapsedRealtimeNanos();
  }

  /**
   * Returns the milliseconds passed since the given {@link #realtimeNanos()} reading.
   */
  public static double elapsedMillis(long elapsedNanos) {
    // For example, a reading taken 2,500,000 ns earlier gives 2.5 ms.
    return (Clock.realtimeNanos() - elapsedNanos) * NANOS_TO_MILLIS;
  }
}
