/*
 * Reads the arguments of the transport card activation screen from a Bundle: a recharge company,
 * transport card data and login data. fromBundle checks each key in turn and stores each value in
 * a private map that the getters read back. The private constructor makes fromBundle the only way
 * to build an instance. equals, hashCode and toString go through the getters, so two instances are
 * equal exactly when all three values are.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

public class TransportCardActivationFragmentArgs implements NavArgs {
    /**
     * Holds the keys company, cardData and loginData; after a successful fromBundle all three hold
     * non-null values.
     */
    private final HashMap arguments = new HashMap();

    private TransportCardActivationFragmentArgs() {
    }

    public static TransportCardActivationFragmentArgs fromBundle(Bundle bundle) {
        TransportCardActivationFragmentArgs __result = new TransportCardActivationFragmentArgs();
        // The bundle's class loader is set to this class's loader before reading, so the app's own
        // parcelable classes can be unmarshalled by bundle.get.
        bundle.setClassLoader(TransportCardActivationFragmentArgs.class.getClassLoader());
        // Checks run in the order company, cardData, loginData, and the first failure throws, so a
        // bundle missing both company and cardData reports only company.
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(RechargeCompany.class) || Serializable.class.isAssignableFrom(RechargeCompany.class)) {
            // The raw get result is cast to RechargeCompany, so a value of another type under this
            // key throws ClassCastException.
            RechargeCompany company = (RechargeCompany) bundle.get("company");
            // A key that is present but holds a null value is rejected as well, not just a missing
            // key.
            if (company != null) {
                __result.arguments.put("company", company);
                if (!bundle.containsKey("cardData")) {
                    throw new IllegalArgumentException("Required argument \"cardData\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(TransportCardData.class) || Serializable.class.isAssignableFrom(TransportCardData.class)) {
                    TransportCardData cardData = (TransportCardData) bundle.get("cardData");
                    if (cardData != null) {
                        __result.arguments.put("cardData", cardData);
                        if (!bundle.containsKey("loginData")) {
                            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                            MaterialLoginData loginData = (MaterialLoginData) bundle.get("loginData");
                            if (loginData != null) {
                                __result.arguments.put("loginData", loginData);
                                // Returns only after all three values are stored, so no partly
                                // filled instance is handed out.
                                return __result;
                            }
                            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(MaterialLoginData.class.getName());
                            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                            throw new UnsupportedOperationException(sb.toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"cardData\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(TransportCardData.class.getName());
                    sb2.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(sb2.toString());
                }
            } else {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
        } else {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(RechargeCompany.class.getName());
            sb3.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(sb3.toString());
        }
    }

    public RechargeCompany getCompany() {
        return (RechargeCompany) this.arguments.get("company");
    }

    public TransportCardData getCardData() {
        return (TransportCardData) this.arguments.get("cardData");
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TransportCardActivationFragmentArgs that = (TransportCardActivationFragmentArgs) object;
        if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
            return false;
        }
        // Null-safe comparison: two null companies are equal, while a null and a non-null company
        // are not.
        if (getCompany() == null ? that.getCompany() != null : !getCompany().equals(that.getCompany())) {
            return false;
        }
        if (this.arguments.containsKey("cardData") != that.arguments.containsKey("cardData")) {
            return false;
        }
        if (getCardData() == null ? that.getCardData() != null : !getCardData().equals(that.getCardData())) {
            return false;
        }
        if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
            return false;
        }
        // The last value decides the result directly, since all other checks have passed.
        if (getLoginData() != null) {
            return getLoginData().equals(that.getLoginData());
        }
        return that.getLoginData() == null;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3 = 0;
        if (getCompany() != null) {
            i = getCompany().hashCode();
        } else {
            i = 0;
        }
        // Example: hashes 1, 2 and 3 for company, cardData and loginData give (1 + 31) * 31 = 992,
        // then (992 + 2) * 31 = 30814, then 30814 + 3 = 30817. A null value counts as 0, and no
        // action id is mixed in.
        int i4 = (i + 31) * 31;
        if (getCardData() != null) {
            i2 = getCardData().hashCode();
        } else {
            i2 = 0;
        }
        int i5 = (i4 + i2) * 31;
        if (getLoginData() != null) {
            i3 = getLoginData().hashCode();
        }
        return i5 + i3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output looks like TransportCardActivationFragmentArgs{company=..., cardData=...,
        // loginData=...}.
        sb.append("TransportCardActivationFragmentArgs{");
        sb.append("company=");
        sb.append(getCompany());
        sb.append(", cardData=");
        sb.append(getCardData());
        sb.append(", loginData=");
        sb.append(getLoginData());
        sb.append("}");
        return sb.toString();
    }
}
