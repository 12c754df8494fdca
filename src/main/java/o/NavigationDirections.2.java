package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions. Each one is a NavDirections that carries its typed arguments together with
 * the action id to navigate with.
 */
public final class NavigationDirections {
    /**
     * Action to account selection. Arguments are kept in a map keyed by argument name, and the
     * same names become the Bundle keys.
     */
    public static class ToAccountSelection implements NavDirections {
        private final HashMap arguments;

        /**
         * company and loginData must be non-null. company is checked first, so when both are null
         * the error names company.
         */
        private ToAccountSelection(Company company, int serviceId, MaterialLoginData loginData) {
            this.arguments = new HashMap();
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("company", company);
                // Stored boxed as an Integer; getServiceId unboxes it.
                this.arguments.put("serviceId", serviceId);
                if (loginData == null) {
                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("loginData", loginData);
                }
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores every key, so these containsKey checks always pass for
            // instances built here.
            if (this.arguments.containsKey("company")) {
                Company company = (Company) this.arguments.get("company");
                // Parcelable is tried first, and a null value also takes this branch as a null
                // Parcelable. Otherwise Serializable is used. A type that is neither throws
                // UnsupportedOperationException when the Bundle is built.
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else {
                    if (!Serializable.class.isAssignableFrom(Company.class)) {
                        throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                }
            }

            if (this.arguments.containsKey("serviceId")) {
                __result.putInt("serviceId", (Integer) this.arguments.get("serviceId"));
            }

            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                // Same choice as for company, with the condition written the other way round.
                if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
                    if (!Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // This id is part of equals and hashCode, so two actions with equal arguments but
            // different ids are not equal.
            return com.ixvaza.mpossdk.R.id.action_toAccountSelection;
        }

        public Company getCompany() {
            return (Company) this.arguments.get("company");
        }

        public int getServiceId() {
            // Unboxing would throw NullPointerException if the key were absent, but the
            // constructor always stores it.
            return (Integer) this.arguments.get("serviceId");
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToAccountSelection that = (ToAccountSelection) object;
                // Key presence must match before values are compared.
                if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                    return false;
                } else {
                    // Leaving this block by break means the values match, and falling out of it
                    // returns false. A null value equals only null.
                    companyMatches:
                    {
                        if (this.getCompany() != null) {
                            if (this.getCompany().equals(that.getCompany())) {
                                break companyMatches;
                            }
                        } else if (that.getCompany() == null) {
                            break companyMatches;
                        }

                        return false;
                    }

                    if (this.arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
                        return false;
                    } else if (this.getServiceId() != that.getServiceId()) {
                        return false;
                    } else if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                        return false;
                    } else {
                        loginDataMatches:
                        {
                            if (this.getLoginData() != null) {
                                if (this.getLoginData().equals(that.getLoginData())) {
                                    break loginDataMatches;
                                }
                            } else if (that.getLoginData() == null) {
                                break loginDataMatches;
                            }

                            return false;
                        }

                        // The action id is compared last, after every argument has matched.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Combines the same fields that equals compares, so equal actions hash alike. With
            // hashes c and l, serviceId s and action id a, the result is 923521 + 29791c + 961s +
            // 31l + a, wrapping on int overflow.
            int __result = 1;
            int __result1 = 31 * __result + (this.getCompany() != null ? this.getCompany().hashCode() : 0);
            __result1 = 31 * __result1 + this.getServiceId();
            __result1 = 31 * __result1 + (this.getLoginData() != null ? this.getLoginData().hashCode() : 0);
            return 31 * __result1 + this.getActionId();
        }

        @Override
        public String toString() {
            // Shows the action id followed by each argument value.
            return "ActionToAccountSelection(actionId=" + this.getActionId() + "){company=" + this.getCompany() + ", serviceId=" + this.getServiceId() + ", loginData=" + this.getLoginData() + "}";
        }

        // Public entry point; the extra argument only selects this overload.
        public ToAccountSelection(Company company, int serviceId, MaterialLoginData loginData, ToAccountSelectionAccess access) {
            this(company, serviceId, loginData);
        }
    }

    /**
     * Action to service selection. It follows the same rules as ToAccountSelection, without
     * serviceId.
     */
    public static class ToServiceSelection implements NavDirections {
        private final HashMap arguments;

        /**
         * Both arguments must be non-null, and company is checked first.
         */
        private ToServiceSelection(Company company, MaterialLoginData loginData) {
            this.arguments = new HashMap();
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("company", company);
                if (loginData == null) {
                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("loginData", loginData);
                }
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("company")) {
                Company company = (Company) this.arguments.get("company");
                // Parcelable first, with null included; Serializable otherwise; a type that is
                // neither throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else {
                    if (!Serializable.class.isAssignableFrom(Company.class)) {
                        throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                }
            }

            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
                    if (!Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_to_serviceSelection;
        }

        public Company getCompany() {
            return (Company) this.arguments.get("company");
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToServiceSelection that = (ToServiceSelection) object;
                // Same order as ToAccountSelection.equals: key presence first, then null-safe
                // values, then the action id.
                if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                    return false;
                } else {
                    companyMatches:
                    {
                        if (this.getCompany() != null) {
                            if (this.getCompany().equals(that.getCompany())) {
                                break companyMatches;
                            }
                        } else if (that.getCompany() == null) {
                            break companyMatches;
                        }

                        return false;
                    }

                    if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                        return false;
                    } else {
                        loginDataMatches:
                        {
                            if (this.getLoginData() != null) {
                                if (this.getLoginData().equals(that.getLoginData())) {
                                    break loginDataMatches;
                                }
                            } else if (that.getLoginData() == null) {
                                break loginDataMatches;
                            }

                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // With hashes c and l and action id a, the result is 29791 + 961c + 31l + a, wrapping
            // on int overflow.
            int __result1 = 31 * __result + (this.getCompany() != null ? this.getCompany().hashCode() : 0);
            __result1 = 31 * __result1 + (this.getLoginData() != null ? this.getLoginData().hashCode() : 0);
            return 31 * __result1 + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionToServiceSelection(actionId=" + this.getActionId() + "){company=" + this.getCompany() + ", loginData=" + this.getLoginData() + "}";
        }

        // Public entry point; the extra argument only selects this overload.
        public ToServiceSelection(Company company, MaterialLoginData loginData, ToServiceSelectionAccess access) {
            this(company, loginData);
        }
    }
}
