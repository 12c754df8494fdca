/*
 * Immutable value pair of login data and a transaction type summary, with equality, hashing and a
 * string form all built from both fields.
 */
package o;

import com.model.ixvaza.model.MaterialLoginData;

public final class LoginAndSummary extends Placeholder {
    public final MaterialLoginData loginData;
    public final setInitSingleSchedulerHandler.JCERSAPublicKey.TransactionTypeSummary transactionTypeSummary;

    public LoginAndSummary(MaterialLoginData loginData, setInitSingleSchedulerHandler.JCERSAPublicKey.TransactionTypeSummary transactionTypeSummary) {
        accessgetQposModuleFactoryp.addByteArrays(loginData, "");
        accessgetQposModuleFactoryp.addByteArrays(transactionTypeSummary, "");
        this.loginData = loginData;
        this.transactionTypeSummary = transactionTypeSummary;
    }

    public final String toString() {
        // The printed label is not the class name, so anything reading this output must expect
        // that prefix.
        return "ToRefundNavigationDirection(loginData=" + this.loginData + ", transactionTypeSummary=" + this.transactionTypeSummary + ")";
    }

    public final int hashCode() {
        // Uses the standard multiplier of 31: field hashes 2 and 7 give 2 × 31 + 7 = 69. Both
        // fields are dereferenced, so each must be non-null.
        return (this.loginData.hashCode() * 31) + this.transactionTypeSummary.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other types, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(obj instanceof LoginAndSummary)) {
            return false;
        }
        LoginAndSummary loginAndSummary = (LoginAndSummary) obj;
        // Both fields are compared with the same two-argument helper, and the first mismatch
        // returns false.
        if (!accessgetQposModuleFactoryp.isValidPerfMetric(this.loginData, loginAndSummary.loginData)) {
            return false;
        }
        if (!accessgetQposModuleFactoryp.isValidPerfMetric(this.transactionTypeSummary, loginAndSummary.transactionTypeSummary)) {
            return false;
        }
        return true;
    }
}
