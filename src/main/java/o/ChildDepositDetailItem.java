/*
 * Value type holding a name, a MaterialMoney amount and a deduction flag in final fields, set once
 * by the constructor. It is Serializable, and equals, hashCode and toString all use the same three
 * fields, so two items with equal name, amount and flag are interchangeable as map keys.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ChildDepositDetailItem implements Serializable {
    public final MaterialMoney amount;
    public final boolean isDeduction;
    public final String name;

    public ChildDepositDetailItem(String str, MaterialMoney materialMoney, boolean z) {
        // Both checks throw on null, so hashCode and equals can use name and amount later without
        // null guards.
        Intrinsics.checkNotNull(str, "");
        Intrinsics.checkNotNull(materialMoney, "");
        this.name = str;
        this.amount = materialMoney;
        this.isDeduction = z;
    }

    @Override
    public final String toString() {
        String str = this.name;
        MaterialMoney materialMoney = this.amount;
        boolean z = this.isDeduction;
        return new StringBuilder("ChildDepositDetailItem(name=").append(str).append(", amount=").append(materialMoney).append(", isDeduction=").append(z).append(")").toString();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildDepositDetailItem)) {
            return false;
        }
        ChildDepositDetailItem childDepositDetailItem = (ChildDepositDetailItem) obj;
        if (!Intrinsics.areEqual((java.lang.Object) this.name, (java.lang.Object) childDepositDetailItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, childDepositDetailItem.amount)) {
            return false;
        }
        return this.isDeduction == childDepositDetailItem.isDeduction;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination; 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false, so a deduction adds 1231 and a non-deduction 1237.
        return (((this.name.hashCode() * 31) + this.amount.hashCode()) * 31) + (this.isDeduction ? 1231 : 1237);
    }
}
