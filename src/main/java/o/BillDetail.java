/*
 * Pairs a title with a MaterialMoney amount as a serializable value object whose toString,
 * hashCode and equals are all built from those two final fields.
 */
package o;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;

public final class BillDetail implements Serializable {
    private final String title;
    private final MaterialMoney amount;

    /**
     * Each argument goes through accessgetQposModuleFactoryp.addByteArrays with an empty string
     * before the fields are assigned.
     */
    public BillDetail(String str, MaterialMoney materialMoney) {
        accessgetQposModuleFactoryp.addByteArrays((Object) str, "");
        accessgetQposModuleFactoryp.addByteArrays((Object) materialMoney, "");
        this.title = str;
        this.amount = materialMoney;
    }

    public final String toString() {
        String str = this.title;
        MaterialMoney materialMoney = this.amount;
        return "BillDetail(title=" + str + ", amount=" + materialMoney + ")";
    }

    public final int hashCode() {
        // Combines the two field hashes as the title's hash times 31 plus the amount's hash, so
        // swapping which field holds which hash changes the result.
        return (this.title.hashCode() * 31) + this.amount.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillDetail)) {
            return false;
        }
        BillDetail billDetail = (BillDetail) obj;
        // Compares the fields in order through isValidPerfMetric, and the first field for which it
        // returns false ends the check with false.
        if (!accessgetQposModuleFactoryp.isValidPerfMetric((Object) this.title, (Object) billDetail.title)) {
            return false;
        }
        if (!accessgetQposModuleFactoryp.isValidPerfMetric((Object) this.amount, (Object) billDetail.amount)) {
            return false;
        }
        return true;
    }
}
