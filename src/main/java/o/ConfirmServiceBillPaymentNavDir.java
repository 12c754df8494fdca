/*
 * Wraps a single non-null BillToPay in a value whose equality, hash and string form all come from
 * that one final field, so two instances are equal exactly when their bills are equal.
 */
package o;

import com.model.ixvaza.mitaVan.model.BillToPay;

import java.util.Objects;

public final class ConfirmServiceBillPaymentNavDir extends BaseValue {
    public final BillToPay billToPay;

    public ConfirmServiceBillPaymentNavDir(BillToPay billToPay) {
        // Null is rejected here so that hashCode can call billToPay.hashCode() without a null
        // check.
        Objects.requireNonNull(billToPay, "");
        this.billToPay = billToPay;
    }

    @Override
    public final String toString() {
        return "ConfirmServiceBillPaymentNavDir(billToPay=" + this.billToPay + ")";
    }

    @Override
    public final int hashCode() {
        return this.billToPay.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmServiceBillPaymentNavDir)) {
            return false;
        }
        if (!Objects.equals(this.billToPay, ((ConfirmServiceBillPaymentNavDir) obj).billToPay)) {
            return false;
        }
        return true;
    }
}
