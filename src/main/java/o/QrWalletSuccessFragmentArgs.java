/*
 * Reads the five required arguments for the QR wallet success screen out of a Bundle and exposes
 * them through typed getters. fromBundle is the only way to create an instance because the
 * constructor is private. It checks loginData, saleCart, facturator, qrWalletConfig and qrData in
 * that order and throws on the first one that is absent or null. The values live in one HashMap
 * keyed by those names, and equals, hashCode and toString all read it through the getters.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import checkout.qrWallet.model.QrSuccessData;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public class QrWalletSuccessFragmentArgs implements Marker {
    /**
     * Keys are the bundle argument names; after a successful fromBundle all five are present with
     * non-null values.
     */
    private final HashMap arguments = new HashMap();

    private QrWalletSuccessFragmentArgs() {
    }

    /**
     * Fills the instance step by step. If a later argument fails, the exception leaves the partly
     * filled instance unreferenced, so callers only ever receive a complete one.
     */
    public static QrWalletSuccessFragmentArgs fromBundle(Bundle bundle) {
        QrWalletSuccessFragmentArgs qrWalletSuccessFragmentArgs = new QrWalletSuccessFragmentArgs();
        // The bundle must use this class's loader so that Bundle.get can rebuild the app's
        // Parcelable or Serializable classes while unmarshalling.
        bundle.setClassLoader(QrWalletSuccessFragmentArgs.class.getClassLoader());
        // containsKey only proves the key exists. A key mapped to null passes here and is caught
        // by the separate null check after get.
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            // The cast throws ClassCastException if the stored value is of another type.
            MaterialLoginData loginData = (MaterialLoginData) bundle.get("loginData");
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            qrWalletSuccessFragmentArgs.arguments.put("loginData", loginData);
            // saleCart, facturator, qrWalletConfig and qrData go through the same missing, type
            // and null checks in turn. The checks are nested, so each runs only after the previous
            // argument has been stored.
            if (!bundle.containsKey("saleCart")) {
                throw new IllegalArgumentException("Required argument \"saleCart\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                MaterialSaleCart saleCart = (MaterialSaleCart) bundle.get("saleCart");
                if (saleCart == null) {
                    throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
                }
                qrWalletSuccessFragmentArgs.arguments.put("saleCart", saleCart);
                if (!bundle.containsKey("facturator")) {
                    throw new IllegalArgumentException("Required argument \"facturator\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(Facturator.class) || Serializable.class.isAssignableFrom(Facturator.class)) {
                    Facturator facturator = (Facturator) bundle.get("facturator");
                    if (facturator == null) {
                        throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
                    }
                    qrWalletSuccessFragmentArgs.arguments.put("facturator", facturator);
                    if (!bundle.containsKey("qrWalletConfig")) {
                        throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(QrWalletConfig.class) || Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                        QrWalletConfig qrWalletConfig = (QrWalletConfig) bundle.get("qrWalletConfig");
                        if (qrWalletConfig == null) {
                            throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
                        }
                        qrWalletSuccessFragmentArgs.arguments.put("qrWalletConfig", qrWalletConfig);
                        if (!bundle.containsKey("qrData")) {
                            throw new IllegalArgumentException("Required argument \"qrData\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(QrSuccessData.class) || Serializable.class.isAssignableFrom(QrSuccessData.class)) {
                            QrSuccessData qrSuccessData = (QrSuccessData) bundle.get("qrData");
                            if (qrSuccessData == null) {
                                throw new IllegalArgumentException("Argument \"qrData\" is marked as non-null but was passed a null value.");
                            }
                            qrWalletSuccessFragmentArgs.arguments.put("qrData", qrSuccessData);
                            return qrWalletSuccessFragmentArgs;
                        } else {
                            throw new UnsupportedOperationException(QrSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        throw new UnsupportedOperationException(QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Each getter reads the map and casts; it returns null only for a key that was never stored,
     * which fromBundle does not allow.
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

    public QrSuccessData getQrData() {
        return (QrSuccessData) this.arguments.get("qrData");
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass equality rather than instanceof, so only objects of exactly this class can
        // be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrWalletSuccessFragmentArgs qrWalletSuccessFragmentArgs = (QrWalletSuccessFragmentArgs) obj;
        // For each key, presence must match in both maps before the values are compared
        // null-safely, in the same order fromBundle uses.
        if (this.arguments.containsKey("loginData") != qrWalletSuccessFragmentArgs.arguments.containsKey("loginData")) {
            return false;
        }
        if (getLoginData() == null ? qrWalletSuccessFragmentArgs.getLoginData() != null : !getLoginData().equals(qrWalletSuccessFragmentArgs.getLoginData())) {
            return false;
        }
        if (this.arguments.containsKey("saleCart") != qrWalletSuccessFragmentArgs.arguments.containsKey("saleCart")) {
            return false;
        }
        if (getSaleCart() == null ? qrWalletSuccessFragmentArgs.getSaleCart() != null : !getSaleCart().equals(qrWalletSuccessFragmentArgs.getSaleCart())) {
            return false;
        }
        if (this.arguments.containsKey("facturator") != qrWalletSuccessFragmentArgs.arguments.containsKey("facturator")) {
            return false;
        }
        if (getFacturator() == null ? qrWalletSuccessFragmentArgs.getFacturator() != null : !getFacturator().equals(qrWalletSuccessFragmentArgs.getFacturator())) {
            return false;
        }
        if (this.arguments.containsKey("qrWalletConfig") != qrWalletSuccessFragmentArgs.arguments.containsKey("qrWalletConfig")) {
            return false;
        }
        if (getQrWalletConfig() == null ? qrWalletSuccessFragmentArgs.getQrWalletConfig() != null : !getQrWalletConfig().equals(qrWalletSuccessFragmentArgs.getQrWalletConfig())) {
            return false;
        }
        if (this.arguments.containsKey("qrData") != qrWalletSuccessFragmentArgs.arguments.containsKey("qrData")) {
            return false;
        }
        return getQrData() == null ? qrWalletSuccessFragmentArgs.getQrData() == null : getQrData().equals(qrWalletSuccessFragmentArgs.getQrData());
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Folds the five value hashes with multiplier 31 from a start of 1, with null counting as
        // 0. With every value null the result is 31^5 = 28629151; a loginData hash of 1 with the
        // rest null gives 32*31^4 = 29552672.
        int hashCode = ((((((((getLoginData() != null ? getLoginData().hashCode() : 0) + 31) * 31) + (getSaleCart() != null ? getSaleCart().hashCode() : 0)) * 31) + (getFacturator() != null ? getFacturator().hashCode() : 0)) * 31) + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0)) * 31;
        if (getQrData() != null) {
            i = getQrData().hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Shows each value through its toString, or null for a key that is absent.
        return "QrWalletSuccessFragmentArgs{loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + ", qrData=" + getQrData() + "}";
    }
}
