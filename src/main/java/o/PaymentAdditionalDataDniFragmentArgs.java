package o;

import android.os.Bundle;

import java.util.HashMap;

public class PaymentAdditionalDataDniFragmentArgs implements Marker {
    private final HashMap arguments;

    private PaymentAdditionalDataDniFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static PaymentAdditionalDataDniFragmentArgs fromBundle(Bundle bundle) {
        PaymentAdditionalDataDniFragmentArgs args = new PaymentAdditionalDataDniFragmentArgs();
        // The class loader is set on the bundle before any key is read from it.
        bundle.setClassLoader(PaymentAdditionalDataDniFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cvvNumber")) {
            String cvvNumber = bundle.getString("cvvNumber");
            args.arguments.put("cvvNumber", cvvNumber);
        } else {
            // A missing key still stores null under cvvNumber, so after fromBundle the map always
            // holds the key. getCvvNumber returns null whether the key was absent or held null.
            args.arguments.put("cvvNumber", null);
        }

        return args;
    }

    public String getCvvNumber() {
        return (String) this.arguments.get("cvvNumber");
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PaymentAdditionalDataDniFragmentArgs that = (PaymentAdditionalDataDniFragmentArgs) other;
            // Key presence is compared first, then the values, with two nulls counted as equal.
            if (this.arguments.containsKey("cvvNumber") != that.arguments.containsKey("cvvNumber")) {
                return false;
            } else if (this.getCvvNumber() != null) {
                return this.getCvvNumber().equals(that.getCvvNumber());
            } else {
                return that.getCvvNumber() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (this.getCvvNumber() != null) {
            hashCode = this.getCvvNumber().hashCode();
        } else {
            hashCode = 0;
        }

        // A null value gives 31. For "abc" the result is 96354 + 31 = 96385.
        return hashCode + 31;
    }

    @Override
    public String toString() {
        return "PaymentAdditionalDataDniFragmentArgs{cvvNumber=" + this.getCvvNumber() + "}";
    }
}
