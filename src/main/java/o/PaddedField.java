/*
 * Pairs a TopPadding with a DurationField in two public final fields set once at construction. The
 * public constructors, including the one in Companion, take an extra byte that is ignored.
 */
package o;

public final class PaddedField {
    public static final Companion Companion = new Companion((byte) 0);
    public final TopPadding padding;
    public final DurationField durationField;

    private PaddedField(TopPadding padding, DurationField durationField) {
        this.padding = padding;
        this.durationField = durationField;
    }

    public PaddedField(TopPadding padding, DurationField durationField, byte marker) {
        this(padding, durationField);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(byte marker) {
            this();
        }
    }
}
