/*
 * Builds the navigation directions for the action that opens account selection, carrying a
 * company, a service id and login data. The constructor stores the three values in a map under
 * fixed keys. getArguments turns that map into a Bundle, choosing a parcelable or serializable
 * entry by each class's type, and the getters read the same map back. equals, hashCode and
 * toString all go through the getters plus the action id, so two instances match only when all
 * three arguments and the action id match.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

public final class AccountSelectionDirections {
    /**
     * A null company or null login data is rejected at construction, so every instance holds all
     * three keys with non-null object values.
     */
    public static class ActionToAccountSelection implements androidx.navigation.NavDirections {
        private final HashMap arguments;

        /**
         * Private, so instances come only through the public marker constructor, which delegates
         * here and therefore always runs the null checks.
         */
        private ActionToAccountSelection(Company company, int serviceId, MaterialLoginData loginData) {
            this.arguments = new HashMap();
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("company", company);
            // serviceId is boxed so it fits the untyped map; any int, including zero or a negative
            // value, is accepted.
            this.arguments.put("serviceId", Integer.valueOf(serviceId));
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so changing the returned Bundle does not
            // change this object's arguments.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("company")) {
                Company company = (Company) this.arguments.get("company");
                // The branch depends on whether Company implements Parcelable; a null value also
                // takes the parcelable path, since putParcelable accepts null.
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", Parcelable.class.cast(company));
                } else if (Serializable.class.isAssignableFrom(Company.class)) {
                    __result.putSerializable("company", Serializable.class.cast(company));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Company.class.getName());
                    sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                    // Reached only when the class is neither Parcelable nor Serializable, and the
                    // message carries the class name.
                    throw new UnsupportedOperationException(sb.toString());
                }
            }
            if (this.arguments.containsKey("serviceId")) {
                __result.putInt("serviceId", ((Integer) this.arguments.get("serviceId")).intValue());
            }
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                // Same choice as for company, made on MaterialLoginData's type.
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    __result.putParcelable("loginData", Parcelable.class.cast(loginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    __result.putSerializable("loginData", Serializable.class.cast(loginData));
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(MaterialLoginData.class.getName());
                    sb2.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(sb2.toString());
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_to_accountSelection;
        }

        public Company getCompany() {
            return (Company) this.arguments.get("company");
        }

        public int getServiceId() {
            // Unboxing would throw NullPointerException if the key were absent, but the
            // constructor always sets it.
            return ((Integer) this.arguments.get("serviceId")).intValue();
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
            ActionToAccountSelection that = (ActionToAccountSelection) object;
            // Key presence is compared before the values, so a missing key and a key mapped to
            // null are not treated as equal.
            if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                return false;
            }
            if (getCompany() == null ? that.getCompany() != null : !getCompany().equals(that.getCompany())) {
                return false;
            }
            // Combines three checks, serviceId presence, serviceId value and loginData presence;
            // any mismatch ends the comparison.
            if (this.arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId") || getServiceId() != that.getServiceId() || this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() == null ? that.getLoginData() == null : getLoginData().equals(that.getLoginData())) {
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            int i2 = 0;
            if (getCompany() != null) {
                i = getCompany().hashCode();
            } else {
                i = 0;
            }
            // Example: company hash 0 and serviceId 5 give ((0 + 31) * 31 + 5) * 31 = 29946; with
            // loginData hash 0 the result is 29946 * 31 + actionId = 928326 + actionId. Int
            // arithmetic wraps on overflow.
            int serviceId = (((i + 31) * 31) + getServiceId()) * 31;
            if (getLoginData() != null) {
                i2 = getLoginData().hashCode();
            }
            return ((serviceId + i2) * 31) + getActionId();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Produces text like ActionToAccountSelection(actionId=...){company=...,
            // serviceId=..., loginData=...}, using each object's own toString.
            sb.append("ActionToAccountSelection(actionId=");
            sb.append(getActionId());
            sb.append("){");
            sb.append("company=");
            sb.append(getCompany());
            sb.append(", serviceId=");
            sb.append(getServiceId());
            sb.append(", loginData=");
            sb.append(getLoginData());
            sb.append("}");
            return sb.toString();
        }

        /**
         * The marker argument is ignored and only selects this public overload.
         */
        public ActionToAccountSelection(Company company, int serviceId, MaterialLoginData loginData, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(company, serviceId, loginData);
        }
    }
}
