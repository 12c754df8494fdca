/*
 * Builds the navigation action that leads from the card-link success screen to the payment wallet
 * screen, carrying four required arguments. The static factory calls the private constructor,
 * which rejects nulls and stores each argument in a map under a fixed string key. The navigation
 * library reads the destination through getActionId and the values through getArguments, which
 * copies the map into a Bundle under the same keys. The typed getters, equals, hashCode and
 * toString all read that same map.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrTransactionalWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public final class CardLinkTransactionalSuccessDirections {
    /**
     * Only way to create the action, since the constructor is private; any null argument makes it
     * throw IllegalArgumentException.
     */
    public static ActionCardLinkTransactionalSuccessToPaymentWallet actionCardLinkTransactionalSuccessToPaymentWallet(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrTransactionalWalletConfig qrWalletConfig) {
        return new ActionCardLinkTransactionalSuccessToPaymentWallet(loginData, saleCart, facturator, qrWalletConfig);
    }

    public static class ActionCardLinkTransactionalSuccessToPaymentWallet implements androidx.navigation.NavDirections {

        /**
         * Holds the argument values under the keys "loginData", "saleCart", "facturator" and
         * "qrWalletConfig". Only the constructor writes to it and it never stores null, so every
         * instance holds all four keys.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Checks each argument in declaration order and stores it right after its check passes, so
         * the first null found names that argument in the exception. Nothing escapes a failed
         * construction, so the half-filled map is never seen.
         */
        private ActionCardLinkTransactionalSuccessToPaymentWallet(MaterialLoginData materialLoginData, MaterialSaleCart materialSaleCart, Facturator facturator, QrTransactionalWalletConfig qrTransactionalWalletConfig) {
            if (materialLoginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", materialLoginData);
            if (materialSaleCart == null) {
                throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("saleCart", materialSaleCart);
            if (facturator == null) {
                throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("facturator", facturator);
            if (qrTransactionalWalletConfig == null) {
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrWalletConfig", qrTransactionalWalletConfig);
        }

        /**
         * Writes each present argument into a new Bundle. The choice between putParcelable and
         * putSerializable depends on the declared class, not the runtime object, so every instance
         * takes the same branch for a given key. If a class implements neither interface, the call
         * throws UnsupportedOperationException instead of returning a partial Bundle.
         */
        @Override
        public Bundle getArguments() {
            Class<Serializable> serializableType;
            Class<Parcelable> parcelableType;
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
                // The null test would send a null value down the Parcelable path, but the
                // constructor never stores null, so for this class only the type test decides.
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || materialLoginData == null) {
                    parcelableType = Parcelable.class;
                    bundle.putParcelable("loginData", (Parcelable) parcelableType.cast(materialLoginData));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        serializableType = Serializable.class;
                        bundle.putSerializable("loginData", (Serializable) serializableType.cast(materialLoginData));
                    } else {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            // Same Parcelable-then-Serializable choice as for loginData, keyed "saleCart".
            if (this.arguments.containsKey("saleCart")) {
                MaterialSaleCart materialSaleCart = (MaterialSaleCart) this.arguments.get("saleCart");
                if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || materialSaleCart == null) {
                    parcelableType = Parcelable.class;
                    bundle.putParcelable("saleCart", (Parcelable) parcelableType.cast(materialSaleCart));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                        serializableType = Serializable.class;
                        bundle.putSerializable("saleCart", (Serializable) serializableType.cast(materialSaleCart));
                    } else {
                        throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            // Same choice again, keyed "facturator".
            if (this.arguments.containsKey("facturator")) {
                Facturator facturator = (Facturator) this.arguments.get("facturator");
                if (Parcelable.class.isAssignableFrom(Facturator.class) || facturator == null) {
                    parcelableType = Parcelable.class;
                    bundle.putParcelable("facturator", (Parcelable) parcelableType.cast(facturator));
                } else {
                    if (Serializable.class.isAssignableFrom(Facturator.class)) {
                        serializableType = Serializable.class;
                        bundle.putSerializable("facturator", (Serializable) serializableType.cast(facturator));
                    } else {
                        throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            // Same choice again, keyed "qrWalletConfig".
            if (this.arguments.containsKey("qrWalletConfig")) {
                QrTransactionalWalletConfig qrTransactionalWalletConfig = (QrTransactionalWalletConfig) this.arguments.get("qrWalletConfig");
                if (Parcelable.class.isAssignableFrom(QrTransactionalWalletConfig.class) || qrTransactionalWalletConfig == null) {
                    parcelableType = Parcelable.class;
                    bundle.putParcelable("qrWalletConfig", (Parcelable) parcelableType.cast(qrTransactionalWalletConfig));
                } else {
                    if (Serializable.class.isAssignableFrom(QrTransactionalWalletConfig.class)) {
                        serializableType = Serializable.class;
                        bundle.putSerializable("qrWalletConfig", (Serializable) serializableType.cast(qrTransactionalWalletConfig));
                    } else {
                        throw new UnsupportedOperationException(QrTransactionalWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return bundle;
        }

        /**
         * A fixed generated resource id that tells the navigation graph which action to follow; it
         * is the same for every instance.
         */
        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLinkTransactionalSuccess_to_paymentWallet;
        }

        /**
         * Casts the stored value back to its type; because of the constructor check it is never
         * null.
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

        public QrTransactionalWalletConfig getQrWalletConfig() {
            return (QrTransactionalWalletConfig) this.arguments.get("qrWalletConfig");
        }

        /**
         * Two actions are equal when they have the same class, the same key presence, equal values
         * for all four arguments and the same action id. The key-presence checks always match
         * here, because every instance holds all four keys.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionCardLinkTransactionalSuccessToPaymentWallet that = (ActionCardLinkTransactionalSuccessToPaymentWallet) obj;
            if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                return false;
            }
            // A null value equals only another null; otherwise the value's own equals decides.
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
            if (getQrWalletConfig() == null ? that.getQrWalletConfig() != null : !getQrWalletConfig().equals(that.getQrWalletConfig())) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        /**
         * Combines the four argument hashes and the action id with the usual 31 multiplier,
         * counting a null as 0. This matches equals, because equal actions have equal values and
         * the same id. Example: if every argument hashes to 0 and the action id is A, the steps
         * give 31, 961, 29791, then 923521, and the result is 28629151 + A. The int arithmetic can
         * overflow and wrap, which is fine for hashing.
         */
        @Override
        public int hashCode() {
            int qrWalletConfigHash;
            int actionId = 0;
            int hashCode = (1 * 31) + (getLoginData() != null ? getLoginData().hashCode() : 0);
            int hashCode2 = hashCode * 31 + (getSaleCart() != null ? getSaleCart().hashCode() : 0);
            int hashCode3 = hashCode2 * 31 + (getFacturator() != null ? getFacturator().hashCode() : 0);
            if (getQrWalletConfig() != null) {
                qrWalletConfigHash = getQrWalletConfig().hashCode();
            } else {
                qrWalletConfigHash = 0;
            }
            int result = qrWalletConfigHash + (hashCode3 * 31);
            // The guard adds nothing, because a zero id would add 0 either way.
            if (getActionId() != 0) {
                actionId = getActionId();
            }
            return (result * 31) + actionId;
        }

        /**
         * Prints the action id followed by each argument's own toString, which can be null.
         */
        @Override
        public String toString() {
            return "ActionCardLinkTransactionalSuccessToPaymentWallet(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }
}
