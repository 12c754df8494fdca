/*
 * Immutable, serializable pair of minimum and maximum cashback amounts with value-based equality.
 * equals compares both fields with Double.compare, so two NaN amounts count as equal while 0.0 and
 * -0.0 do not. hashCode folds each field's bit pattern the way Double.hashCode does, which keeps
 * it consistent with equals.
 */
package o;

import java.io.Serializable;

public final class CashbackConfig implements Serializable {
    public final double maxAmount;
    public final double minAmount;

    /**
     * Arguments come in min-then-max order, the reverse of the field declarations; callers must
     * not swap them.
     */
    public CashbackConfig(double minAmount, double maxAmount) {
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
    }

    public final int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.minAmount);
        long doubleToLongBits2 = Double.doubleToLongBits(this.maxAmount);
        // The min hash is multiplied by 31 before the max hash is added, so swapping the two
        // amounts usually changes the hash.
        return (((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31) + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    public final String toString() {
        return "CashbackConfig(minAmount=" + this.minAmount + ", maxAmount=" + this.maxAmount + ")";
    }

    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (!(obj instanceof CashbackConfig)) {
                return false;
            }
            CashbackConfig cashbackConfig = (CashbackConfig) obj;
            if (Double.compare(this.minAmount, cashbackConfig.minAmount) != 0 || Double.compare(this.maxAmount, cashbackConfig.maxAmount) != 0) {
                return false;
            }
        }
        return true;
    }
}
