/*
 * Holds an immutable status made of three values: a reporting level before a version, an optional
 * version, and a reporting level after it. Equality and hashing cover all three values. A
 * constructor that takes a mask fills in defaults, and getDefault returns one shared instance.
 */
package o;

public final class Completable {
    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Mask 6 sets bits 2 and 4, so this instance gets InputFilter(1, 0) as sinceVersion and STRICT
     * as reportLevelAfter, and both null arguments are ignored.
     */
    private static final Completable DEFAULT = new Completable(ReportingLevel.STRICT, null, null, 6);
    final ReportingLevel reportLevelAfter;
    final ReportingLevel reportLevelBefore;
    final InputFilter sinceVersion;

    /**
     * Both reporting levels must be non-null, while sinceVersion may be null.
     */
    public Completable(ReportingLevel reportLevelBefore, InputFilter sinceVersion, ReportingLevel reportLevelAfter) {
        Checks.checkParameter(reportLevelBefore, "");
        Checks.checkParameter(reportLevelAfter, "");
        this.reportLevelBefore = reportLevelBefore;
        this.sinceVersion = sinceVersion;
        this.reportLevelAfter = reportLevelAfter;
    }

    // mask bit 2 uses new InputFilter(1, 0) as sinceVersion, bit 4 reuses reportLevelBefore as reportLevelAfter
    public Completable(ReportingLevel reportLevelBefore, InputFilter sinceVersion, ReportingLevel reportLevelAfter, int mask) {
        this(reportLevelBefore, (mask & 2) != 0 ? new InputFilter(1, 0) : sinceVersion, (mask & 4) != 0 ? reportLevelBefore : reportLevelAfter);
    }

    public static final Completable getDefault() {
        return DEFAULT;
    }

    @Override
    public final String toString() {
        return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" + this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
    }

    @Override
    public final int hashCode() {
        int hashCode = this.reportLevelBefore.hashCode();
        InputFilter inputFilter = this.sinceVersion;
        // Uses the usual 31-multiplier hash, with 0 for a null sinceVersion. This stays consistent
        // with equals, which compares the levels by reference and sinceVersion through
        // Checks.areEqual.
        return (((hashCode * 31) + (inputFilter == null ? 0 : inputFilter.hashCode())) * 31) + this.reportLevelAfter.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Completable)) {
            return false;
        }
        Completable completable = (Completable) obj;
        if (this.reportLevelBefore != completable.reportLevelBefore || !Checks.areEqual(this.sinceVersion, completable.sinceVersion) || this.reportLevelAfter != completable.reportLevelAfter) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The byte argument only makes this constructor public; it delegates to the private one
         * and keeps no value.
         */
        public Companion(byte b) {
            this();
        }
    }
}
