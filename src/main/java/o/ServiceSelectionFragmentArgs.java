/*
 * Rebuilds the company and loginData navigation arguments from a Bundle and exposes them through
 * getters, equals, hashCode and toString. fromBundle checks company first and loginData second. A
 * missing key or null value fails with IllegalArgumentException, and a type that is neither
 * Parcelable nor Serializable fails with UnsupportedOperationException. The values it accepts go
 * into the arguments map that every other member reads.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

import o.r8lambdaJZyYpPU3SLgpsqvOPk4ClaCwtq4;

public class ServiceSelectionFragmentArgs implements r8lambdaJZyYpPU3SLgpsqvOPk4ClaCwtq4 {
    /**
     * Filled only by fromBundle; the getters return null for an absent key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come from fromBundle.
     */
    private ServiceSelectionFragmentArgs() {
    }

    public static ServiceSelectionFragmentArgs fromBundle(Bundle bundle) {
        ServiceSelectionFragmentArgs serviceSelectionFragmentArgs = new ServiceSelectionFragmentArgs();
        // The class loader is set before any get, so that the app's model classes can be
        // unmarshalled.
        bundle.setClassLoader(ServiceSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("company")) {
            Company company;
            // The check is on the class, so a Company type that is neither Parcelable nor
            // Serializable fails even before a value is read.
            if (Parcelable.class.isAssignableFrom(Company.class) || Serializable.class.isAssignableFrom(Company.class)) {
                company = (Company) bundle.get("company");
                if (company == null) {
                    throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
                }
                serviceSelectionFragmentArgs.arguments.put("company", company);
                // loginData is examined only after company is stored, so a bundle missing both
                // keys reports company.
                if (bundle.containsKey("loginData")) {
                    if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
                        if (materialLoginData == null) {
                            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                        }
                        serviceSelectionFragmentArgs.arguments.put("loginData", materialLoginData);
                        return serviceSelectionFragmentArgs;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(MaterialLoginData.class.getName());
                    stringBuilder.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(stringBuilder.toString());
                }
                throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
            }
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(Company.class.getName());
            stringBuilder2.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder2.toString());
        }
        throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
    }

    public Company getCompany() {
        return (Company) this.arguments.get("company");
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                ServiceSelectionFragmentArgs serviceSelectionFragmentArgs = (ServiceSelectionFragmentArgs) obj;
                if (this.arguments.containsKey("company") != serviceSelectionFragmentArgs.arguments.containsKey("company")) {
                    return false;
                }
                if (getCompany() != null) {
                    if (!getCompany().equals(serviceSelectionFragmentArgs.getCompany())) {
                        return false;
                    }
                } else if (serviceSelectionFragmentArgs.getCompany() != null) {
                    return false;
                }
                if (this.arguments.containsKey("loginData") != serviceSelectionFragmentArgs.arguments.containsKey("loginData")) {
                    return false;
                }
                // Two null loginData values count as equal, and a null on one side only counts as
                // different.
                if (getLoginData() != null) {
                    return getLoginData().equals(serviceSelectionFragmentArgs.getLoginData());
                }
                return serviceSelectionFragmentArgs.getLoginData() == null;
            }
        }
        return false;
    }

    /**
     * For example, a null company and a null loginData give (0 + 31) * 31 + 0 = 961; equal
     * arguments give equal hashes because each field uses its own hashCode.
     */
    @Override
    public int hashCode() {
        int loginDataHash = 0;
        int hashCode = (getCompany() != null ? getCompany().hashCode() : 0) + 31;
        if (getLoginData() != null) {
            loginDataHash = getLoginData().hashCode();
        }
        return (hashCode * 31) + loginDataHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ServiceSelectionFragmentArgs{company=");
        stringBuilder.append(getCompany());
        stringBuilder.append(", loginData=");
        stringBuilder.append(getLoginData());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
