/*
 * Holds four navigation arguments for a QR wallet onboarding screen, read out of an Android Bundle
 * into a private map keyed by argument name. fromBundle is the only way to build an instance,
 * because the constructor is private. It requires all four keys and rejects null login data and
 * wallet config, but accepts null sale cart and facturator. The getters read that map, and equals,
 * hashCode and toString are all built from the same four values.
 */
package app;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public class QrWalletOnboardingFragmentArgs implements Marker {
    /**
     * Raw map keyed by argument name; it holds only what fromBundle put in, so getters cast on
     * read.
     */
    private final HashMap arguments = new HashMap();

    private QrWalletOnboardingFragmentArgs() {
    }

    /**
     * Arguments are checked in the fixed order loginData, saleCart, facturator, qrWalletConfig,
     * and the first problem throws. For example, a bundle lacking only facturator fails with
     * IllegalArgumentException naming facturator, after loginData and saleCart were accepted. An
     * instance is returned only once all four are stored.
     */
    public static QrWalletOnboardingFragmentArgs fromBundle(Bundle bundle) {
        QrWalletOnboardingFragmentArgs args = new QrWalletOnboardingFragmentArgs();
        // Set before any get, so the bundle can rebuild custom Parcelable or Serializable values
        // with this class's loader.
        bundle.setClassLoader(QrWalletOnboardingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loginData")) {
            // This test depends only on the class, not the bundle, so it gives the same answer on
            // every call. When it fails, UnsupportedOperationException is thrown instead of
            // reading.
            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
                if (materialLoginData != null) {
                    args.arguments.put("loginData", materialLoginData);
                    if (bundle.containsKey("saleCart")) {
                        if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                            // There is no null check here, so a present key holding null stores
                            // null for saleCart.
                            args.arguments.put("saleCart", (MaterialSaleCart) bundle.get("saleCart"));
                            if (bundle.containsKey("facturator")) {
                                if (Parcelable.class.isAssignableFrom(Facturator.class) || Serializable.class.isAssignableFrom(Facturator.class)) {
                                    // Like saleCart, a null facturator is stored as is.
                                    args.arguments.put("facturator", (Facturator) bundle.get("facturator"));
                                    if (bundle.containsKey("qrWalletConfig")) {
                                        if (Parcelable.class.isAssignableFrom(QrWalletConfig.class) || Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                                            QrWalletConfig qrWalletConfig = (QrWalletConfig) bundle.get("qrWalletConfig");
                                            // A null wallet config is rejected just as null login
                                            // data is.
                                            if (qrWalletConfig != null) {
                                                args.arguments.put("qrWalletConfig", qrWalletConfig);
                                                return args;
                                            }
                                            throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
                                        }
                                        throw new UnsupportedOperationException(QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    }
                                    throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
                                }
                                throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                            }
                            throw new IllegalArgumentException("Required argument \"facturator\" is missing and does not have an android:defaultValue");
                        }
                        throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    throw new IllegalArgumentException("Required argument \"saleCart\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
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
     * Goes through each argument in order: key presence must match, then the values must be equal
     * or both null.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrWalletOnboardingFragmentArgs that = (QrWalletOnboardingFragmentArgs) obj;
        if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
            return false;
        }
        // Null-safe comparison: equals is called only when this side is non-null, and two nulls
        // count as equal.
        if (getLoginData() != null ? !getLoginData().equals(that.getLoginData()) : that.getLoginData() != null) {
            return false;
        }
        if (this.arguments.containsKey("saleCart") != that.arguments.containsKey("saleCart")) {
            return false;
        }
        if (getSaleCart() != null ? !getSaleCart().equals(that.getSaleCart()) : that.getSaleCart() != null) {
            return false;
        }
        if (this.arguments.containsKey("facturator") != that.arguments.containsKey("facturator")) {
            return false;
        }
        if (getFacturator() != null ? !getFacturator().equals(that.getFacturator()) : that.getFacturator() != null) {
            return false;
        }
        if (this.arguments.containsKey("qrWalletConfig") != that.arguments.containsKey("qrWalletConfig")) {
            return false;
        }
        if (getQrWalletConfig() != null ? !getQrWalletConfig().equals(that.getQrWalletConfig()) : that.getQrWalletConfig() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        if (getLoginData() != null) {
            i = getLoginData().hashCode();
        } else {
            i = 0;
        }
        int i6 = (i + 31) * 31;
        if (getSaleCart() != null) {
            i2 = getSaleCart().hashCode();
        } else {
            i2 = 0;
        }
        int i7 = (i6 + i2) * 31;
        if (getFacturator() != null) {
            i3 = getFacturator().hashCode();
        } else {
            i3 = 0;
        }
        int i8 = (i7 + i3) * 31;
        if (getQrWalletConfig() != null) {
            i4 = getQrWalletConfig().hashCode();
        } else {
            i4 = 0;
        }
        return i8 + i4;
    }

    @Override
    public String toString() {
        // Uses the getters, so null values print as "null".
        return "QrWalletOnboardingFragmentArgs{loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
    }
}
