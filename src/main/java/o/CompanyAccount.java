/*
 * Immutable pair of a company type and an account balance with value-based equality: the type is
 * compared with == and the balance through Checks.areEqual.
 */
package o;

public final class CompanyAccount {
    public final PaymentValues companyType;
    private final AccountBalance accountBalance;

    public CompanyAccount(PaymentValues companyType, AccountBalance balanceProduct) {
        // Both parts are required, since hashCode and toString use them without further checks.
        Checks.checkNotNull(companyType, "");
        Checks.checkNotNull(balanceProduct, "");
        this.companyType = companyType;
        this.accountBalance = balanceProduct;
    }

    public String toString() {
        return "AccountCompanyType(companyType=".concat(String.valueOf(this.companyType)) + ", accountBalance=" + this.accountBalance + ")";
    }

    public final int hashCode() {
        // Equals 31 times the type's hash plus the balance's hash, built from the same two fields
        // that equals compares.
        return (this.companyType.hashCode() * 31) + this.accountBalance.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyAccount)) {
            return false;
        }
        CompanyAccount companyAccount = (CompanyAccount) obj;
        if (this.companyType != companyAccount.companyType) {
            return false;
        }
        if (Checks.areEqual(this.accountBalance, companyAccount.accountBalance)) {
            return true;
        }
        return false;
    }
}
