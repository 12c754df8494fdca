/*
 * Serializable value pairing a non-null title with a money amount, compared and hashed by both
 * fields.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;

public final class MovementTaxDetail implements Serializable {
    private final String title;
    private final MaterialMoney value;

    @Override
    public final String toString() {
        return "MovementTaxDetail(title=" + this.title + ", value=" + this.value + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two as title hash times 31 plus value hash, so objects equal by equals also
        // hash equal, as long as MaterialMoney keeps its own hashCode and equals in step.
        return (this.title.hashCode() * 31) + this.value.hashCode();
    }

    public MovementTaxDetail(String title, MaterialMoney value) {
        Checks.checkNotNull(title, "");
        Checks.checkNotNull(value, "");
        this.title = title;
        this.value = value;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof MovementTaxDetail)) return false;
        if (!Checks.equal(this.title, ((MovementTaxDetail) obj).title)) return false;
        if (!Checks.equal(this.value, ((MovementTaxDetail) obj).value)) return false;
        return true;
    }
}
