/*
 * Supplies nanosecond timestamps; the shared system instance converts wall-clock milliseconds, so
 * its resolution is one millisecond.
 */
package o;

import java.util.concurrent.TimeUnit;

public interface Clock3 {
    public static final Clock3 SYSTEM_CLOCK = new Clock3() {
        @Override
        public final long nanoTime() {
            return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        }
    };

    long nanoTime();
}
