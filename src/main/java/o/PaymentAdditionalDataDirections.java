package o;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixvaza.mpossdk.R;

import java.util.HashMap;

/**
 * The global actions of the payment additional data graph (res/navigation/payment_additional_data_graph.xml).
 */
public final class PaymentAdditionalDataDirections {
    private PaymentAdditionalDataDirections() {
    }

    /** The action to the DNI step; cvvNumber is the CVV already typed, or null when none was asked. */
    public static ActionToDniFragment actionToDniFragment(String cvvNumber) {
        return new ActionToDniFragment(cvvNumber);
    }

    public static class ActionToDniFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToDniFragment(String cvvNumber) {
            this.arguments.put("cvvNumber", cvvNumber);
        }

        public ActionToDniFragment setCvvNumber(String cvvNumber) {
            this.arguments.put("cvvNumber", cvvNumber);
            return this;
        }

        public String getCvvNumber() {
            return (String) arguments.get("cvvNumber");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_dni_fragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (arguments.containsKey("cvvNumber")) {
                result.putString("cvvNumber", (String) arguments.get("cvvNumber"));
            }
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other == null || getClass() != other.getClass()) {
                return false;
            }
            ActionToDniFragment that = (ActionToDniFragment) other;
            return getCvvNumber() == null ? that.getCvvNumber() == null : getCvvNumber().equals(that.getCvvNumber());
        }

        @Override
        public int hashCode() {
            return 31 * (getCvvNumber() != null ? getCvvNumber().hashCode() : 0) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionToDniFragment(actionId=" + getActionId() + "){cvvNumber=" + getCvvNumber() + "}";
        }
    }
}
