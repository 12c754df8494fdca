/*
 * Monotonic timing helper: now() returns a raw tick value and elapsed(start) reads the same clock
 * again, subtracts, and scales the difference to milliseconds, so start must come from now() on
 * the same device.
 */
package o;

import android.os.Build;
import android.os.SystemClock;

public final class Clock {
   // Converts the clock's ticks to milliseconds (nanoseconds on API 17+, milliseconds before).
   private static final double SCALE = Build.VERSION.SDK_INT >= 17 ? 1.0 / Math.pow(10.0, 6.0) : 1.0;

   public static long now() {
      return Build.VERSION.SDK_INT >= 17 ? SystemClock.elapsedRealtimeNanos() : SystemClock.uptimeMillis();
   }

   public static double elapsed(long start) {
      long current = Build.VERSION.SDK_INT >= 17 ? SystemClock.elapsedRealtimeNanos() : SystemClock.uptimeMillis();
      double scale = SCALE;
      return ((double)(current - start) * scale);
   }
}
