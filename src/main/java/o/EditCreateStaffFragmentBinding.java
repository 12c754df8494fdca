/*
 * Builds a navigation action that carries a RechargeCompany and a TransportCardData to the
 * activation summary destination. toPayment creates the action, whose constructor rejects nulls
 * and stores both values in a map. getArguments turns that map into a Bundle, choosing Parcelable
 * or Serializable storage from each declared class. equals and hashCode compare the two arguments
 * plus the action id, so two actions built from equal values are interchangeable.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;

import java.io.Serializable;
import java.util.HashMap;

public final class EditCreateStaffFragmentBinding {
    /** The action to the activation summary, under the name the activation screen calls it by. */
    @NonNull
    public static ActionTransportCardActivationSuccessSummary toPayment(@NonNull RechargeCompany company,
            @NonNull TransportCardData cardData) {
        return new ActionTransportCardActivationSuccessSummary(company, cardData);
    }


    public static class ActionTransportCardActivationSuccessSummary
            implements NavDirections {
        /**
         * Keyed by "company" and "cardData"; only the constructor writes to it and it always puts
         * both keys, so the containsKey checks below are true for every instance built here.
         */
        private final HashMap arguments;

        private ActionTransportCardActivationSuccessSummary(@NonNull RechargeCompany company,
                                                            @NonNull TransportCardData cardData) {
            this.arguments = new HashMap();
            // The @NonNull annotations are not enforced at runtime, so nulls are rejected here;
            // company is checked first, so when both are null the message names company.
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but "
                        + "was passed a null value.");
            } else {
                this.arguments.put("company", company);
                if (cardData == null) {
                    throw new IllegalArgumentException("Argument \"cardData\" is marked as "
                            + "non-null but was passed a null value.");
                } else {
                    this.arguments.put("cardData", cardData);
                }
            }
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The storage choice depends on the declared class, not the runtime object: a
            // Parcelable class goes through putParcelable, a Serializable-only class through
            // putSerializable, and a class that is neither throws.
            if (arguments.containsKey("company")) {
                RechargeCompany company = (RechargeCompany) arguments.get("company");
                // A null value also falls through to putParcelable, since casting null succeeds;
                // with the constructor's checks that case does not arise here.
                if (!Parcelable.class.isAssignableFrom(RechargeCompany.class)
                        && company != null) {
                    if (!Serializable.class.isAssignableFrom(RechargeCompany.class)) {
                        throw new UnsupportedOperationException(RechargeCompany.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("company", Serializable.class.cast(company));
                } else {
                    bundle.putParcelable("company", Parcelable.class.cast(company));
                }
            }

            // Same rule as for company, applied to the card data under its own key.
            if (arguments.containsKey("cardData")) {
                TransportCardData cardData = (TransportCardData) arguments.get("cardData");
                if (!Parcelable.class.isAssignableFrom(TransportCardData.class) && cardData != null) {
                    if (!Serializable.class.isAssignableFrom(TransportCardData.class)) {
                        throw new UnsupportedOperationException(TransportCardData.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("cardData", Serializable.class.cast(cardData));
                } else {
                    bundle.putParcelable("cardData", Parcelable.class.cast(cardData));
                }
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            // The navigation graph matches this resource id to the action, so equals and hashCode
            // include it.
            return R.id.action_transportCardActivationSuccessSummary;
        }

        @NonNull
        public RechargeCompany getCompany() {
            // The unchecked cast holds because the constructor only stores a RechargeCompany under
            // this key.
            return (RechargeCompany) arguments.get("company");
        }

        @NonNull
        public TransportCardData getCardData() {
            return (TransportCardData) arguments.get("cardData");
        }

        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                // Checks run in order: company key presence, company value, cardData key presence,
                // cardData value, then action id; the first mismatch returns false.
                EditCreateStaffFragmentBinding.ActionTransportCardActivationSuccessSummary that =
                        (EditCreateStaffFragmentBinding.ActionTransportCardActivationSuccessSummary)
                                object;
                if (arguments.containsKey("company")
                        != that.arguments.containsKey("company")) {
                    return false;
                } else if (getCompany() != null
                        ? getCompany().equals(that.getCompany())
                        : that.getCompany() == null) {
                    if (arguments.containsKey("cardData")
                            != that.arguments.containsKey("cardData")) {
                        return false;
                    } else {
                        if (getCardData() != null) {
                            if (!getCardData().equals(that.getCardData())) {
                                return false;
                            }
                        } else if (that.getCardData() != null) {
                            return false;
                        }
                        // The action id is a fixed resource value, so once the class and both
                        // values match, this comparison is true.
                        return getActionId() == that.getActionId();
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int cardDataHash = 0;
            int companyHash;
            if (getCompany() != null) {
                companyHash = getCompany().hashCode();
            } else {
                companyHash = 0;
            }
            if (getCardData() != null) {
                cardDataHash = getCardData().hashCode();
            }
            // Combines the values with multiplier 31 in int arithmetic, which wraps on overflow;
            // for example, with both hashes 0 the result is (31 * 31) * 31 + actionId = 29791 +
            // actionId.
            return ((companyHash + 31) * 31 + cardDataHash) * 31 + getActionId();
        }

        @Override
        public String toString() {
            // The text includes the action id and each value's own toString output.
            return "ActionTransportCardActivationSuccessSummary(actionId=" + this.getActionId() + "){company=" + this.getCompany() + ", cardData=" + this.getCardData() + "}";
        }
    }

}
