/*
 * A Clock2 that reports wall-clock time in milliseconds, which can jump backwards or forwards if
 * the system clock changes.
 */
package o;

public final class SystemClockProvider implements Clock2 {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
