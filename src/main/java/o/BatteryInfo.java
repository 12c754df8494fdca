/*
 * Immutable value pairing a battery percentage, which may be null, with a charging flag, with
 * matching toString, hashCode and equals.
 */
package o;

public final class BatteryInfo {
    private final boolean isCharging;
    private final Double percentage;

    public BatteryInfo(Double percentage, boolean isCharging) {
        this.percentage = percentage;
        this.isCharging = isCharging;
    }

    public final String toString() {
        Double percentage = this.percentage;
        boolean isCharging = this.isCharging;
        StringBuilder sb = new StringBuilder();
        sb.append("BatteryInfo(percentage=");
        sb.append(percentage);
        sb.append(", isCharging=");
        sb.append(isCharging);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        Double percentage = this.percentage;
        // A null percentage adds 0, and the flag adds 1231 or 1237 as Boolean.hashCode does. For
        // example, a null percentage while charging gives 0 * 31 + 1231 = 1231.
        return ((percentage == null ? 0 : percentage.hashCode()) * 31) + (this.isCharging ? 1231 : 1237);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryInfo)) {
            return false;
        }
        BatteryInfo batteryInfo = (BatteryInfo) obj;
        // Percentages are compared null-aware through areEqual, so two instances with null
        // percentages and the same flag are equal.
        if (RuntimeChecks.areEqual(this.percentage, batteryInfo.percentage)) {
            return this.isCharging == batteryInfo.isCharging;
        }
        return false;
    }
}
