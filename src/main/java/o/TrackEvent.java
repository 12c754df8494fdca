/*
 * Immutable value object describing one cue event: its SonicType, status code, haptics state, cue
 * name and version, and volume level. The constructor rejects null reference fields, and equals,
 * hashCode and toString cover all six fields. HapticsAnalytics is a nested value object built the
 * same way.
 */
package o;

public final class TrackEvent {
    public final SonicType sonicType;
    public final int statusCode;
    public final HapticsAnalytics hapticsAnalytics;
    public final String cueName;
    public final String cueVersion;
    public final int volumeLevel;

    /**
     * The four reference arguments are checked for null before any field is set; the two int
     * values are not range-checked.
     */
    public TrackEvent(SonicType sonicType, int statusCode, HapticsAnalytics hapticsAnalytics, String cueName, String cueVersion, int volumeLevel) {
        NullChecks.checkNotNullParameter(sonicType, "");
        NullChecks.checkNotNullParameter(hapticsAnalytics, "");
        NullChecks.checkNotNullParameter(cueName, "");
        NullChecks.checkNotNullParameter(cueVersion, "");
        this.sonicType = sonicType;
        this.statusCode = statusCode;
        this.hapticsAnalytics = hapticsAnalytics;
        this.cueName = cueName;
        this.cueVersion = cueVersion;
        this.volumeLevel = volumeLevel;
    }

    public final String toString() {
        SonicType sonicType = this.sonicType;
        int statusCode = this.statusCode;
        HapticsAnalytics hapticsAnalytics = this.hapticsAnalytics;
        String cueName = this.cueName;
        String cueVersion = this.cueVersion;
        int volumeLevel = this.volumeLevel;
        StringBuilder sb = new StringBuilder();
        sb.append("TrackEvent(sonicType=");
        sb.append(sonicType);
        sb.append(", statusCode=");
        sb.append(statusCode);
        sb.append(", hapticsAnalytics=");
        sb.append(hapticsAnalytics);
        sb.append(", cueName=");
        sb.append(cueName);
        sb.append(", cueVersion=");
        sb.append(cueVersion);
        sb.append(", volumeLevel=");
        sb.append(volumeLevel);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        // Combines the field hashes in declaration order with multiplier 31, using the same fields
        // as equals so that equal events hash alike.
        return (((((((((this.sonicType.hashCode() * 31) + Integer.hashCode(this.statusCode)) * 31) + this.hapticsAnalytics.hashCode()) * 31) + this.cueName.hashCode()) * 31) + this.cueVersion.hashCode()) * 31) + Integer.hashCode(this.volumeLevel);
    }

    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackEvent)) {
            return false;
        }
        TrackEvent trackEvent = (TrackEvent) obj;
        // sonicType is compared by reference, while the other object fields go through
        // NullChecks.areEqual.
        if (this.sonicType != trackEvent.sonicType) {
            return false;
        }
        if (this.statusCode != trackEvent.statusCode) {
            return false;
        }
        if (!NullChecks.areEqual(this.hapticsAnalytics, trackEvent.hapticsAnalytics)) {
            return false;
        }
        if (!NullChecks.areEqual(this.cueName, trackEvent.cueName)) {
            return false;
        }
        if (!NullChecks.areEqual(this.cueVersion, trackEvent.cueVersion)) {
            return false;
        }
        return this.volumeLevel == trackEvent.volumeLevel;
    }

    /**
     * Value object holding the enabled flag, the supported flag and a status code. Its equality
     * and hashing are used by the enclosing TrackEvent.
     */
    public static final class HapticsAnalytics {
        public final boolean isEnabled;
        public final boolean isSupported;
        public final int hapticsStatus;

        public HapticsAnalytics(boolean isEnabled, boolean isSupported, int hapticsStatus) {
            this.isEnabled = isEnabled;
            this.isSupported = isSupported;
            this.hapticsStatus = hapticsStatus;
        }

        public final String toString() {
            boolean isEnabled = this.isEnabled;
            boolean isSupported = this.isSupported;
            int hapticsStatus = this.hapticsStatus;
            StringBuilder sb = new StringBuilder();
            sb.append("HapticsAnalytics(isEnabled=");
            sb.append(isEnabled);
            sb.append(", isSupported=");
            sb.append(isSupported);
            sb.append(", hapticsStatus=");
            sb.append(hapticsStatus);
            sb.append(")");
            return sb.toString();
        }

        public final int hashCode() {
            // booleans hash as 1 or 0
            return ((((this.isEnabled ? 1 : 0) * 31) + (this.isSupported ? 1 : 0)) * 31) + Integer.hashCode(this.hapticsStatus);
        }

        /**
         * All three fields must match; no field can be null, because all three are primitives.
         */
        public final boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HapticsAnalytics)) {
                return false;
            }
            HapticsAnalytics hapticsAnalytics = (HapticsAnalytics) obj;
            if (this.isEnabled != hapticsAnalytics.isEnabled) {
                return false;
            }
            if (this.isSupported != hapticsAnalytics.isSupported) {
                return false;
            }
            return this.hapticsStatus == hapticsAnalytics.hapticsStatus;
        }
    }
}
