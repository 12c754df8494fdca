/*
 * Holds the navigation directions from the onboarding screen to the card-link destination. The
 * constructor checks the four arguments and stores them in a map. getArguments copies each stored
 * value into a Bundle as a Parcelable or Serializable for androidx navigation, and the getters
 * read the map back. equals, hashCode and toString work from the same map plus the action id.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public final class OnboardingFragmentDirections {

    public static class ActionOnboardingFragmentToCardLink implements NavDirections {
        /**
         * Raw map from argument name to value. The same four key strings appear in the
         * constructor, getArguments, the getters and equals, so renaming a key means changing it
         * in all of them.
         */
        private final HashMap arguments;

        public ActionOnboardingFragmentToCardLink(MaterialLoginData materialLoginData, MaterialSaleCart materialSaleCart, Facturator facturator, QrWalletConfig qrWalletConfig) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // If loginData is null, nothing is stored and the loginData error is thrown. Otherwise
            // loginData, saleCart and facturator are stored first, and saleCart and facturator may
            // be null.
            if (materialLoginData != null) {
                hashMap.put("loginData", materialLoginData);
                hashMap.put("saleCart", materialSaleCart);
                hashMap.put("facturator", facturator);
                // A null qrWalletConfig throws here after the first three entries are stored, so a
                // half-filled object never reaches the caller.
                if (qrWalletConfig != null) {
                    hashMap.put("qrWalletConfig", qrWalletConfig);
                    return;
                }
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            // Id of the navigation action in the SDK resources; equals and hashCode also take it
            // into account.
            return com.ixvaza.mpossdk.R.id.action_onboardingFragment_to_cardLink;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each entry is guarded by containsKey. After a successful constructor all four keys
            // are present, so all four blocks run.
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
                // The Bundle call is chosen from the declared class, not the value, except that a
                // null value always takes putParcelable, which stores null. If the class is
                // neither Parcelable nor Serializable, the method throws
                // UnsupportedOperationException. The same pattern repeats for the other three
                // arguments.
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || materialLoginData == null) {
                    bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(materialLoginData));
                } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                    bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(materialLoginData));
                } else {
                    throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("saleCart")) {
                MaterialSaleCart materialSaleCart = (MaterialSaleCart) this.arguments.get("saleCart");
                // saleCart may have been stored as null, and the null test sends it to
                // putParcelable.
                if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || materialSaleCart == null) {
                    bundle.putParcelable("saleCart", (Parcelable) Parcelable.class.cast(materialSaleCart));
                } else if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                    bundle.putSerializable("saleCart", (Serializable) Serializable.class.cast(materialSaleCart));
                } else {
                    throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("facturator")) {
                Facturator facturator = (Facturator) this.arguments.get("facturator");
                if (Parcelable.class.isAssignableFrom(Facturator.class) || facturator == null) {
                    bundle.putParcelable("facturator", (Parcelable) Parcelable.class.cast(facturator));
                } else if (Serializable.class.isAssignableFrom(Facturator.class)) {
                    bundle.putSerializable("facturator", (Serializable) Serializable.class.cast(facturator));
                } else {
                    throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("qrWalletConfig")) {
                QrWalletConfig qrWalletConfig = (QrWalletConfig) this.arguments.get("qrWalletConfig");
                if (Parcelable.class.isAssignableFrom(QrWalletConfig.class) || qrWalletConfig == null) {
                    bundle.putParcelable("qrWalletConfig", (Parcelable) Parcelable.class.cast(qrWalletConfig));
                } else if (Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                    bundle.putSerializable("qrWalletConfig", (Serializable) Serializable.class.cast(qrWalletConfig));
                } else {
                    throw new UnsupportedOperationException(QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return bundle;
        }

        /**
         * The getters read the map directly, so they return null both for a stored null and for a
         * missing key.
         */
        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        public MaterialSaleCart getSaleCart() {
            return (MaterialSaleCart) this.arguments.get("saleCart");
        }

        public Facturator getFacturator() {
            return (Facturator) this.arguments.get("facturator");
        }

        public QrWalletConfig getQrWalletConfig() {
            return (QrWalletConfig) this.arguments.get("qrWalletConfig");
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionOnboardingFragmentToCardLink that = (ActionOnboardingFragmentToCardLink) obj;
            // For each argument in constructor order, key presence is compared first, then the
            // values with a null-safe equals; the final step also requires matching action ids.
            if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            if (getLoginData() == null ? that.getLoginData() != null : !getLoginData().equals(that.getLoginData())) {
                return false;
            }
            if (this.arguments.containsKey("saleCart") != that.arguments.containsKey("saleCart")) {
                return false;
            }
            if (getSaleCart() == null ? that.getSaleCart() != null : !getSaleCart().equals(that.getSaleCart())) {
                return false;
            }
            if (this.arguments.containsKey("facturator") != that.arguments.containsKey("facturator")) {
                return false;
            }
            if (getFacturator() == null ? that.getFacturator() != null : !getFacturator().equals(that.getFacturator())) {
                return false;
            }
            if (this.arguments.containsKey("qrWalletConfig") != that.arguments.containsKey("qrWalletConfig")) {
                return false;
            }
            // Unlike the earlier checks, this condition is written the positive way: a match falls
            // through to the action-id comparison and a mismatch returns false.
            if (getQrWalletConfig() == null ? that.getQrWalletConfig() == null : getQrWalletConfig().equals(that.getQrWalletConfig())) {
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier scheme over the four values, with null counting as 0, and
            // then the action id, so it agrees with equals, which compares the same fields. With
            // all four values null the running value goes 31, 961, 29791, 923521, 28629151, and
            // the result is 28629151 plus the action id.
            int hashCode = (((((((((1 * 31) + (getLoginData() != null ? getLoginData().hashCode() : 0)) * 31) + (getSaleCart() != null ? getSaleCart().hashCode() : 0)) * 31) + (getFacturator() != null ? getFacturator().hashCode() : 0)) * 31) + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0)) * 31) + getActionId();
            return hashCode;
        }

        @Override
        public String toString() {
            // Prints the action id and each argument's toString, with null shown for a missing or
            // null value.
            return "ActionOnboardingFragmentToCardLink(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }
}
