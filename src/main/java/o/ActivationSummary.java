package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed arguments of the transport card activation success summary, read back from the Bundle that
 * the ActionTransportCardActivationSuccessSummary action packs (company and cardData, both required).
 */
public class ActivationSummary implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ActivationSummary() {
    }

    public static ActivationSummary fromBundle(Bundle bundle) {
        ActivationSummary __result = new ActivationSummary();
        bundle.setClassLoader(ActivationSummary.class.getClassLoader());
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(RechargeCompany.class) && !Serializable.class.isAssignableFrom(RechargeCompany.class)) {
            throw new UnsupportedOperationException(RechargeCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        RechargeCompany company = (RechargeCompany) bundle.get("company");
        if (company == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("company", company);
        if (!bundle.containsKey("cardData")) {
            throw new IllegalArgumentException("Required argument \"cardData\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(TransportCardData.class) && !Serializable.class.isAssignableFrom(TransportCardData.class)) {
            throw new UnsupportedOperationException(TransportCardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        TransportCardData cardData = (TransportCardData) bundle.get("cardData");
        if (cardData == null) {
            throw new IllegalArgumentException("Argument \"cardData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cardData", cardData);
        return __result;
    }

    public RechargeCompany getCompany() {
        return (RechargeCompany) this.arguments.get("company");
    }

    public TransportCardData getCardData() {
        return (TransportCardData) this.arguments.get("cardData");
    }
}
