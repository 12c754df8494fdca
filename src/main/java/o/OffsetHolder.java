package o;

/**
 * Holds a shared zero offset instance.
 **/
public final class OffsetHolder {
    /**
     * Only instance; the private constructor blocks any other, so callers share this one.
     */
    public static final OffsetHolder INSTANCE = new OffsetHolder();

    /**
     * Every getZero call returns this same object rather than a fresh offset.
     */
    private static final Offsets.Offset ZERO = new Offsets.Offset(0);

    static {
        // Builds an offset from the fields of a zero offset; the result is not kept.
        Offsets.OffsetBase base = (Offsets.OffsetBase) new Offsets.Offset(0);
        int start = base.start;
        int length = base.length;
        new Offsets.Offset(start
                + length);
    }

    private OffsetHolder() {
    }

    public static Offsets.Offset getZero() {
        return ZERO;
    }

}
