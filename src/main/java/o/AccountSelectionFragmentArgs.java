/*
 * Rebuilds the three navigation arguments of the account selection screen from a Bundle and
 * exposes them through typed getters. fromBundle checks the keys in a fixed order (company,
 * serviceId, loginData) and throws on the first one that is missing, null or of an unsupported
 * type, so any instance it returns holds all three entries. The getters, equals, hashCode and
 * toString all read the same private map, keyed by those argument names.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

public class AccountSelectionFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name; filled only by fromBundle, since the constructor is private and sets
     * nothing.
     */
    private final HashMap arguments = new HashMap();

    private AccountSelectionFragmentArgs() {
    }

    public static AccountSelectionFragmentArgs fromBundle(Bundle bundle) {
        AccountSelectionFragmentArgs accountSelectionFragmentArgs = new AccountSelectionFragmentArgs();
        // Sets the class loader before any value is read so that Parcelable values of this app's
        // classes, such as Company, can be unmarshalled from the bundle.
        bundle.setClassLoader(AccountSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("company")) {
            // The type check is on the class itself, not the value, so it gives the same answer on
            // every call; it guards the cast below.
            if (Parcelable.class.isAssignableFrom(Company.class) || Serializable.class.isAssignableFrom(Company.class)) {
                Company company = (Company) bundle.get("company");
                if (company == null) {
                    throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
                }
                accountSelectionFragmentArgs.arguments.put("company", company);
                if (bundle.containsKey("serviceId")) {
                    // serviceId is a plain int with no null check; Bundle.getInt yields 0 if the
                    // stored value is not an int.
                    accountSelectionFragmentArgs.arguments.put("serviceId", Integer.valueOf(bundle.getInt("serviceId")));
                    if (bundle.containsKey("loginData")) {
                        if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                            MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
                            if (materialLoginData == null) {
                                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                            }
                            accountSelectionFragmentArgs.arguments.put("loginData", materialLoginData);
                            return accountSelectionFragmentArgs;
                        }
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(Company.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
    }

    public Company getCompany() {
        return (Company) this.arguments.get("company");
    }

    public int getServiceId() {
        // Unboxes the stored Integer, which would throw NullPointerException if the key were
        // absent; fromBundle never returns an instance without it.
        return ((Integer) this.arguments.get("serviceId")).intValue();
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AccountSelectionFragmentArgs accountSelectionFragmentArgs = (AccountSelectionFragmentArgs) obj;
        if (this.arguments.containsKey("company") != accountSelectionFragmentArgs.arguments.containsKey("company")) {
            return false;
        }
        if (getCompany() == null ? accountSelectionFragmentArgs.getCompany() == null : getCompany().equals(accountSelectionFragmentArgs.getCompany())) {
            // Reached once the companies match; serviceId is compared as an int, then loginData by
            // key presence and by equals, with two nulls counting as equal.
            return this.arguments.containsKey("serviceId") == accountSelectionFragmentArgs.arguments.containsKey("serviceId") && getServiceId() == accountSelectionFragmentArgs.getServiceId() && this.arguments.containsKey("loginData") == accountSelectionFragmentArgs.arguments.containsKey("loginData") && (getLoginData() == null ? accountSelectionFragmentArgs.getLoginData() == null : getLoginData().equals(accountSelectionFragmentArgs.getLoginData()));
        }
        return false;
    }

    public int hashCode() {
        // Starts from 31 plus the company hash and folds in each later field by multiplying by 31;
        // with a null company and loginData and serviceId 5 it gives ((0 + 31) * 31 + 5) * 31 + 0
        // = 29946.
        return (((((getCompany() != null ? getCompany().hashCode() : 0) + 31) * 31) + getServiceId()) * 31) + (getLoginData() != null ? getLoginData().hashCode() : 0);
    }

    public String toString() {
        return "AccountSelectionFragmentArgs{company=" + getCompany() + ", serviceId=" + getServiceId() + ", loginData=" + getLoginData() + "}";
    }
}
