package o;

import java.io.Serializable;

/**
 * Serializable third-party bank account made of an identifier, an optional alias and the owning
 * bank. Two accounts are equal only when all three parts match.
 */
public final class ThirdPartyBankAccount implements Serializable {
    public final AccountKey.Identifier identifier;
    public final ThirdPartyBank bank;
    /**
     * Private with no getter, yet it still takes part in toString, hashCode and equals.
     */
    private final AccountKey.Alias alias;

    public ThirdPartyBankAccount(AccountKey.Identifier identifier, AccountKey.Alias alias, ThirdPartyBank bank) {
        this.identifier = identifier;
        this.alias = alias;
        this.bank = bank;
    }

    public final String toString() {
        AccountKey.Identifier identifier = this.identifier;
        AccountKey.Alias alias = this.alias;
        ThirdPartyBank bank = this.bank;
        StringBuilder sb = new StringBuilder();
        sb.append("ThirdPartyBankAccount(identifier=");
        sb.append(identifier);
        sb.append(", alias=");
        sb.append(alias);
        sb.append(", bank=");
        sb.append(bank);
        sb.append(")");
        return sb.toString();
    }

    public final int hashCode() {
        int hashCode = this.identifier.hashCode();
        AccountKey.Alias alias = this.alias;
        // The alias is the only part allowed to be null here and adds 0 when absent. The
        // identifier and bank are dereferenced, so they must be present. The parts combine as (id
        // * 31 + alias) * 31 + bank.
        return (((hashCode * 31) + (alias == null ? 0 : alias.hashCode())) * 31) + this.bank.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThirdPartyBankAccount)) {
            return false;
        }
        ThirdPartyBankAccount account = (ThirdPartyBankAccount) obj;
        if (RuntimeChecks.areEqual(this.identifier, account.identifier) && RuntimeChecks.areEqual(this.alias, account.alias) && RuntimeChecks.areEqual(this.bank, account.bank)) {
            return true;
        }
        return false;
    }
}
