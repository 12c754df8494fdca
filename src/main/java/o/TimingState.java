/*
 * Mutable record of timing counters whose clock is fixed at construction. The no-argument
 * constructor uses the millisecond-based system clock, and ClockHolder wraps a clock, with one
 * shared default holder.
 */
package o;

public final class TimingState {
    private static final ClockHolder DEFAULT_HOLDER = new ClockHolder(Clock3.SYSTEM_CLOCK);
    public long count;
    public long elapsed;
    public long high;
    public long low;
    public long max;
    long startTime;
    volatile long lastUpdate;
    /**
     * The implementation is chosen once per instance by the static createTranslationAppearAnimator
     * check.
     */
    final accessbuild timer = (lambdagetNextCallTime5.createTranslationAppearAnimator() ? new lambdagetNextCallTime5() : new processCRLF());
    long total;
    public final Clock3 clock;

    public static final class ClockHolder {
        public final Clock3 clock;

        public ClockHolder(Clock3 clock3) {
            this.clock = clock3;
        }
    }

    private TimingState(Clock3 clock3) {
        this.clock = clock3;
    }

    public static ClockHolder getDefaultHolder() {
        return DEFAULT_HOLDER;
    }

    public TimingState(Clock3 clock3, byte b) {
        // The byte parameter is ignored.
        this(clock3);
    }

    public TimingState() {
        this(Clock3.SYSTEM_CLOCK, (byte) 0);
    }
}
