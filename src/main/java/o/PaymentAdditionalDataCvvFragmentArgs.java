/*
 * Navigation arguments for a CVV screen. They are read once from a Bundle into a map of three
 * entries and exposed through typed getters. Each key missing from the bundle gets a default:
 * cvvLength 3, and both Dni flags true. Instances come only from fromBundle, so every getter
 * always finds its key.
 */
package o;

import android.os.Bundle;

import java.util.HashMap;

public class PaymentAdditionalDataCvvFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private PaymentAdditionalDataCvvFragmentArgs() {
    }

    public static PaymentAdditionalDataCvvFragmentArgs fromBundle(Bundle bundle) {
        PaymentAdditionalDataCvvFragmentArgs paymentAdditionalDataCvvFragmentArgs = new PaymentAdditionalDataCvvFragmentArgs();
        // Setting the class loader first lets the bundle unmarshal its contents with this app's
        // classes before any key is queried.
        bundle.setClassLoader(PaymentAdditionalDataCvvFragmentArgs.class.getClassLoader());
        // The key is checked first because getInt returns 0 for an absent key, which would replace
        // the intended default of 3.
        if (bundle.containsKey("cvvLength")) {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("cvvLength", Integer.valueOf(bundle.getInt("cvvLength")));
        } else {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("cvvLength", Integer.valueOf(3));
        }
        if (bundle.containsKey("isDniRequired")) {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("isDniRequired", Boolean.valueOf(bundle.getBoolean("isDniRequired")));
        } else {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("isDniRequired", Boolean.TRUE);
        }
        if (bundle.containsKey("dniRequired")) {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("dniRequired", Boolean.valueOf(bundle.getBoolean("dniRequired")));
        } else {
            paymentAdditionalDataCvvFragmentArgs.arguments.put("dniRequired", Boolean.TRUE);
        }
        return paymentAdditionalDataCvvFragmentArgs;
    }

    public int getCvvLength() {
        // The cast unboxes the stored Integer. Since fromBundle always stores this key, the lookup
        // never returns null here.
        return ((Integer) this.arguments.get("cvvLength")).intValue();
    }

    public boolean getIsDniRequired() {
        return ((Boolean) this.arguments.get("isDniRequired")).booleanValue();
    }

    public boolean getDniRequired() {
        return ((Boolean) this.arguments.get("dniRequired")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            PaymentAdditionalDataCvvFragmentArgs paymentAdditionalDataCvvFragmentArgs = (PaymentAdditionalDataCvvFragmentArgs) obj;
            // Each key is compared on both presence and value. Because fromBundle fills all three
            // keys, the presence tests always match, and only the values decide the result.
            if (this.arguments.containsKey("cvvLength") != paymentAdditionalDataCvvFragmentArgs.arguments.containsKey("cvvLength") || getCvvLength() != paymentAdditionalDataCvvFragmentArgs.getCvvLength() || this.arguments.containsKey("isDniRequired") != paymentAdditionalDataCvvFragmentArgs.arguments.containsKey("isDniRequired") || getIsDniRequired() != paymentAdditionalDataCvvFragmentArgs.getIsDniRequired() || this.arguments.containsKey("dniRequired") != paymentAdditionalDataCvvFragmentArgs.arguments.containsKey("dniRequired")) {
                return false;
            }
            if (getDniRequired() != paymentAdditionalDataCvvFragmentArgs.getDniRequired()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For example, cvvLength 3 with both flags true gives ((3+31)*31+1)*31+1, which is 32706.
        return ((((getCvvLength() + 31) * 31) + (getIsDniRequired() ? 1 : 0)) * 31) + (getDniRequired() ? 1 : 0);
    }

    public String toString() {
        return "PaymentAdditionalDataCvvFragmentArgs{cvvLength=" + getCvvLength() + ", isDniRequired=" + getIsDniRequired() + ", dniRequired=" + getDniRequired() + "}";
    }
}
