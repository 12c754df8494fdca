/*
 * Carries the four navigation arguments of the company payment summary screen: company, payment,
 * loginData and transportCardData. Callers either build an instance with Builder, which rejects a
 * null company, payment or loginData but accepts a null transportCardData, or rebuild one from a
 * Bundle with fromBundle, which requires all four keys and applies the same null rules. toBundle
 * writes every key that is present back into a Bundle, so an instance made by either path survives
 * a toBundle and fromBundle round trip. All getters, equals, hashCode and toString read one
 * private map keyed by argument name.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

public class CompanySuccessSummaryFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name; an entry may hold null, which is why equals checks key presence
     * separately from the stored value.
     */
    private final HashMap arguments;

    public static final class Builder {
        public final HashMap arguments;

        /**
         * Checks and stores each argument in order, so the first null among company, payment and
         * loginData ends construction with IllegalArgumentException; transportCardData is stored
         * even when null, so its key is still present.
         */
        public Builder(Company company, CompanySuccessPayment companySuccessPayment, MaterialLoginData materialLoginData, TransportCardData transportCardData) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("company", company);
            if (companySuccessPayment == null) {
                throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("payment", companySuccessPayment);
            if (materialLoginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("loginData", materialLoginData);
            hashMap.put("transportCardData", transportCardData);
        }

        /**
         * Each call copies the builder's current map into a new instance, so changes made to the
         * builder's public map afterwards do not reach instances already built.
         */
        public CompanySuccessSummaryFragmentArgs build() {
            return new CompanySuccessSummaryFragmentArgs(this.arguments);
        }
    }

    /**
     * Leaves the map empty; only fromBundle uses this constructor and fills the map itself.
     */
    private CompanySuccessSummaryFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries instead of sharing the map, keeping the instance independent of the
     * Builder that supplied them.
     */
    private CompanySuccessSummaryFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Reads the arguments in the order company, payment, loginData, transportCardData; each check
     * nests inside the previous one, so the exception raised is for the first failing argument,
     * and the instance is returned only after all four are stored.
     */
    public static CompanySuccessSummaryFragmentArgs fromBundle(Bundle bundle) {
        CompanySuccessSummaryFragmentArgs companySuccessSummaryFragmentArgs = new CompanySuccessSummaryFragmentArgs();
        // Set before any read so the Parcelable model classes can be unmarshalled with this
        // class's loader.
        bundle.setClassLoader(CompanySuccessSummaryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("company")) {
            // Decided by the declared class alone, so either every call passes this check or every
            // call throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Company.class) || Serializable.class.isAssignableFrom(Company.class)) {
                Company company = (Company) bundle.get("company");
                if (company == null) {
                    throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
                }
                companySuccessSummaryFragmentArgs.arguments.put("company", company);
                if (bundle.containsKey("payment")) {
                    if (Parcelable.class.isAssignableFrom(CompanySuccessPayment.class) || Serializable.class.isAssignableFrom(CompanySuccessPayment.class)) {
                        CompanySuccessPayment companySuccessPayment = (CompanySuccessPayment) bundle.get("payment");
                        if (companySuccessPayment == null) {
                            throw new IllegalArgumentException("Argument \"payment\" is marked as non-null but was passed a null value.");
                        }
                        companySuccessSummaryFragmentArgs.arguments.put("payment", companySuccessPayment);
                        if (bundle.containsKey("loginData")) {
                            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                                MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
                                if (materialLoginData == null) {
                                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                                }
                                companySuccessSummaryFragmentArgs.arguments.put("loginData", materialLoginData);
                                if (bundle.containsKey("transportCardData")) {
                                    if (Parcelable.class.isAssignableFrom(TransportCardData.class) || Serializable.class.isAssignableFrom(TransportCardData.class)) {
                                        // Unlike the other three, a null transportCardData is
                                        // accepted as long as its key exists, matching the
                                        // Builder.
                                        companySuccessSummaryFragmentArgs.arguments.put("transportCardData", (TransportCardData) bundle.get("transportCardData"));
                                        return companySuccessSummaryFragmentArgs;
                                    }
                                    throw new UnsupportedOperationException(TransportCardData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                }
                                // Presence is still required: a bundle lacking the key fails here
                                // even though a null value would have been accepted.
                                throw new IllegalArgumentException("Required argument \"transportCardData\" is missing and does not have an android:defaultValue");
                            }
                            throw new UnsupportedOperationException(MaterialLoginData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
                    }
                    throw new UnsupportedOperationException(CompanySuccessPayment.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"payment\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(Company.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
    }

    public Company getCompany() {
        return (Company) this.arguments.get("company");
    }

    public CompanySuccessPayment getPayment() {
        return (CompanySuccessPayment) this.arguments.get("payment");
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    public TransportCardData getTransportCardData() {
        return (TransportCardData) this.arguments.get("transportCardData");
    }

    /**
     * Writes each argument whose key is present; an entry stored as null is still written under
     * its key, so fromBundle can read it back.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("company")) {
            Company company = (Company) this.arguments.get("company");
            // A null value takes the Parcelable branch because casting null succeeds for any type
            // and putParcelable stores it as null; a non-null value goes through putSerializable
            // only when the class is Serializable but not Parcelable.
            if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                bundle.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
            } else if (Serializable.class.isAssignableFrom(Company.class)) {
                bundle.putSerializable("company", (Serializable) Serializable.class.cast(company));
            } else {
                throw new UnsupportedOperationException(Company.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("payment")) {
            CompanySuccessPayment companySuccessPayment = (CompanySuccessPayment) this.arguments.get("payment");
            if (Parcelable.class.isAssignableFrom(CompanySuccessPayment.class) || companySuccessPayment == null) {
                bundle.putParcelable("payment", (Parcelable) Parcelable.class.cast(companySuccessPayment));
            } else if (Serializable.class.isAssignableFrom(CompanySuccessPayment.class)) {
                bundle.putSerializable("payment", (Serializable) Serializable.class.cast(companySuccessPayment));
            } else {
                throw new UnsupportedOperationException(CompanySuccessPayment.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("loginData")) {
            MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || materialLoginData == null) {
                bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(materialLoginData));
            } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(materialLoginData));
            } else {
                throw new UnsupportedOperationException(MaterialLoginData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("transportCardData")) {
            TransportCardData transportCardData = (TransportCardData) this.arguments.get("transportCardData");
            if (Parcelable.class.isAssignableFrom(TransportCardData.class) || transportCardData == null) {
                bundle.putParcelable("transportCardData", (Parcelable) Parcelable.class.cast(transportCardData));
            } else if (Serializable.class.isAssignableFrom(TransportCardData.class)) {
                bundle.putSerializable("transportCardData", (Serializable) Serializable.class.cast(transportCardData));
            } else {
                throw new UnsupportedOperationException(TransportCardData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Two instances are equal only when, for each of the four names, both have or both lack the
     * key and the stored values match by equals, with null matching null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompanySuccessSummaryFragmentArgs companySuccessSummaryFragmentArgs = (CompanySuccessSummaryFragmentArgs) obj;
        // Key presence is compared before the value because a missing key and a key holding null
        // both make the getter return null.
        if (this.arguments.containsKey("company") != companySuccessSummaryFragmentArgs.arguments.containsKey("company")) {
            return false;
        }
        if (getCompany() == null ? companySuccessSummaryFragmentArgs.getCompany() != null : !getCompany().equals(companySuccessSummaryFragmentArgs.getCompany())) {
            return false;
        }
        if (this.arguments.containsKey("payment") != companySuccessSummaryFragmentArgs.arguments.containsKey("payment")) {
            return false;
        }
        if (getPayment() == null ? companySuccessSummaryFragmentArgs.getPayment() != null : !getPayment().equals(companySuccessSummaryFragmentArgs.getPayment())) {
            return false;
        }
        if (this.arguments.containsKey("loginData") != companySuccessSummaryFragmentArgs.arguments.containsKey("loginData")) {
            return false;
        }
        if (getLoginData() == null ? companySuccessSummaryFragmentArgs.getLoginData() != null : !getLoginData().equals(companySuccessSummaryFragmentArgs.getLoginData())) {
            return false;
        }
        if (this.arguments.containsKey("transportCardData") != companySuccessSummaryFragmentArgs.arguments.containsKey("transportCardData")) {
            return false;
        }
        // The last field decides the result directly, again treating two nulls as equal.
        return getTransportCardData() == null ? companySuccessSummaryFragmentArgs.getTransportCardData() == null : getTransportCardData().equals(companySuccessSummaryFragmentArgs.getTransportCardData());
    }

    public int hashCode() {
        // Same 31-based folding as AccountSelectionFragmentArgs, starting from 31 plus the company
        // hash; with all four values null it gives 31 * 31 * 31 * 31 = 923521.
        return (((((((getCompany() != null ? getCompany().hashCode() : 0) + 31) * 31) + (getPayment() != null ? getPayment().hashCode() : 0)) * 31) + (getLoginData() != null ? getLoginData().hashCode() : 0)) * 31) + (getTransportCardData() != null ? getTransportCardData().hashCode() : 0);
    }

    public String toString() {
        // Prints each value through its own toString, with a null value shown as the text null.
        return "CompanySuccessSummaryFragmentArgs{company=" + getCompany() + ", payment=" + getPayment() + ", loginData=" + getLoginData() + ", transportCardData=" + getTransportCardData() + "}";
    }

    /**
     * Ignores the marker argument and delegates to the copying constructor, so the passed map is
     * copied, not shared.
     */
    public CompanySuccessSummaryFragmentArgs(HashMap hashMap, kotlin.jvm.internal.DefaultConstructorMarker argsConstructorMarker) {
        this(hashMap);
    }
}
