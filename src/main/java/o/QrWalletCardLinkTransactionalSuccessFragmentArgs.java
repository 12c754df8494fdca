/*
 * Holds the four navigation arguments read from a Bundle: login data, sale cart, facturator and
 * wallet config. The constructor is private, so fromBundle is the only way to build an instance.
 * fromBundle checks each key in a fixed order and throws at the first one that is missing, null or
 * of an unsupported kind, so a returned object always has all four set. The getters read back from
 * the shared arguments map, and equals, hashCode and toString are built from those same four
 * values.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public class QrWalletCardLinkTransactionalSuccessFragmentArgs implements NavArgs {
    /**
     * Keyed by the same strings used as bundle keys and filled only in fromBundle; the map is raw,
     * so each getter casts its value back.
     */
    private final HashMap arguments = new HashMap();

    private QrWalletCardLinkTransactionalSuccessFragmentArgs() {
    }

    public static QrWalletCardLinkTransactionalSuccessFragmentArgs fromBundle(Bundle bundle) {
        QrWalletCardLinkTransactionalSuccessFragmentArgs qrWalletCardLinkTransactionalSuccessFragmentArgs = new QrWalletCardLinkTransactionalSuccessFragmentArgs();
        // Set before any get so that the app's own Parcelable or Serializable classes can be
        // unmarshalled, which the bundle's default loader might not manage.
        bundle.setClassLoader(QrWalletCardLinkTransactionalSuccessFragmentArgs.class.getClassLoader());
        // Keys are checked in the order loginData, saleCart, facturator, qrWalletConfig, and the
        // first failure throws. A bundle missing both saleCart and facturator therefore reports
        // only saleCart.
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            // bundle.get returns the raw object, so a value of another type stored under this key
            // fails here with ClassCastException.
            MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
            // A key that is present but mapped to null still passes containsKey, which is why it
            // needs this separate check.
            if (materialLoginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.put("loginData", materialLoginData);
            if (!bundle.containsKey("saleCart")) {
                throw new IllegalArgumentException("Required argument \"saleCart\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                MaterialSaleCart materialSaleCart = (MaterialSaleCart) bundle.get("saleCart");
                if (materialSaleCart == null) {
                    throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
                }
                qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.put("saleCart", materialSaleCart);
                if (!bundle.containsKey("facturator")) {
                    throw new IllegalArgumentException("Required argument \"facturator\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(Facturator.class) || Serializable.class.isAssignableFrom(Facturator.class)) {
                    Facturator facturator = (Facturator) bundle.get("facturator");
                    if (facturator == null) {
                        throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
                    }
                    qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.put("facturator", facturator);
                    if (!bundle.containsKey("qrWalletConfig")) {
                        throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(QrWalletConfig.class) || Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                        QrWalletConfig qrWalletConfig = (QrWalletConfig) bundle.get("qrWalletConfig");
                        if (qrWalletConfig == null) {
                            throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
                        }
                        qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.put("qrWalletConfig", qrWalletConfig);
                        // Reached only when all four keys were present, non-null and of supported
                        // kinds.
                        return qrWalletCardLinkTransactionalSuccessFragmentArgs;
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

    /**
     * Compares exact class first, then for each key in turn both presence and a null-safe value
     * equals, returning false at the first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrWalletCardLinkTransactionalSuccessFragmentArgs qrWalletCardLinkTransactionalSuccessFragmentArgs = (QrWalletCardLinkTransactionalSuccessFragmentArgs) obj;
        // Presence is compared apart from the value because an absent key and a key holding null
        // both make the getter return null.
        if (this.arguments.containsKey("loginData") != qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.containsKey("loginData")) {
            return false;
        }
        if (getLoginData() != null) {
            if (!getLoginData().equals(qrWalletCardLinkTransactionalSuccessFragmentArgs.getLoginData())) {
                return false;
            }
        } else if (qrWalletCardLinkTransactionalSuccessFragmentArgs.getLoginData() != null) {
            return false;
        }
        if (this.arguments.containsKey("saleCart") != qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.containsKey("saleCart")) {
            return false;
        }
        if (getSaleCart() != null) {
            if (!getSaleCart().equals(qrWalletCardLinkTransactionalSuccessFragmentArgs.getSaleCart())) {
                return false;
            }
        } else if (qrWalletCardLinkTransactionalSuccessFragmentArgs.getSaleCart() != null) {
            return false;
        }
        if (this.arguments.containsKey("facturator") != qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.containsKey("facturator")) {
            return false;
        }
        if (getFacturator() != null) {
            if (!getFacturator().equals(qrWalletCardLinkTransactionalSuccessFragmentArgs.getFacturator())) {
                return false;
            }
        } else if (qrWalletCardLinkTransactionalSuccessFragmentArgs.getFacturator() != null) {
            return false;
        }
        if (this.arguments.containsKey("qrWalletConfig") != qrWalletCardLinkTransactionalSuccessFragmentArgs.arguments.containsKey("qrWalletConfig")) {
            return false;
        }
        if (getQrWalletConfig() != null) {
            if (!getQrWalletConfig().equals(qrWalletCardLinkTransactionalSuccessFragmentArgs.getQrWalletConfig())) {
                return false;
            }
        } else if (qrWalletCardLinkTransactionalSuccessFragmentArgs.getQrWalletConfig() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts from 31 and folds in each value as hash*31 + value hash, with null counting as 0.
     * With all four values null, the result is 31*31*31*31 = 923521. It uses the same four values
     * that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return ((((getLoginData() != null ? getLoginData().hashCode() : 0) + 31) * 31 + (getSaleCart() != null ? getSaleCart().hashCode() : 0)) * 31 + (getFacturator() != null ? getFacturator().hashCode() : 0)) * 31 + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
    }

    /**
     * Prints the getter results in the fixed key order, and a null value appears as the text null.
     */
    public String toString() {
        return "QrWalletCardLinkTransactionalSuccessFragmentArgs{loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
    }
}
