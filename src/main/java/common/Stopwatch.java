/*
 * Measures elapsed nanoseconds with Guava's system ticker. start records the current tick, and
 * elapsed adds the time since that tick to accumulatedNanos while running. running and
 * accumulatedNanos are public, and no method here clears running or adds to accumulatedNanos.
 * toString picks the largest unit holding at least one whole unit and prints the fractional value
 * with a short unit label.
 */
package common;

import com.google.common.base.Ticker;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    private long startNanos;
    public long accumulatedNanos;
    public boolean running;
    private final Ticker ticker = Ticker.systemTicker();

    public final Stopwatch start() {
        // Starting a stopwatch that is already running throws instead of silently resetting the
        // start tick.
        if (!!this.running) {
            throw new IllegalStateException("This stopwatch is already running.");
        }
        this.running = true;
        this.startNanos = this.ticker.read();
        return this;
    }

    public final long elapsed() {
        if (this.running) {
            // For example, with 2,000 ns accumulated, a start at tick 10,000 and a current tick of
            // 15,000, the result is 7,000.
            return this.ticker.read() - this.startNanos + this.accumulatedNanos;
        }
        return this.accumulatedNanos;
    }

    @Override
    public final String toString() {
        long nanos = this.elapsed();
        // For example, 1,500,000 ns is 0 whole seconds but 1 whole millisecond, so the unit is
        // MILLISECONDS; 0 ns falls through to NANOSECONDS.
        TimeUnit unit = TimeUnit.DAYS.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.DAYS : (TimeUnit.HOURS.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.HOURS : (TimeUnit.MINUTES.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.MINUTES : (TimeUnit.SECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.SECONDS : (TimeUnit.MILLISECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.MILLISECONDS : (TimeUnit.MICROSECONDS.convert(nanos, TimeUnit.NANOSECONDS) > 0L ? TimeUnit.MICROSECONDS : TimeUnit.NANOSECONDS)))));
        // Divides by the nanoseconds in one unit: 1,500,000 / 1,000,000 gives 1.5.
        double value = (double) ((double) nanos / (double) TimeUnit.NANOSECONDS.convert(1L, unit));
        String unitString;
        switch (unit) {
            case NANOSECONDS:
                unitString = "ns";
                break;
            case MICROSECONDS:
                unitString = "\u03bcs";
                break;
            case MILLISECONDS:
                unitString = "ms";
                break;
            case SECONDS:
                unitString = "s";
                break;
            case MINUTES:
                unitString = "min";
                break;
            case HOURS:
                unitString = "h";
                break;
            case DAYS:
                unitString = "d";
                break;
            // Not reachable: TimeUnit has exactly the seven constants handled above.
            default:
                throw new AssertionError();
        }
        return o.Strings.formatCompact(value) + ' ' + unitString;
    }
}
