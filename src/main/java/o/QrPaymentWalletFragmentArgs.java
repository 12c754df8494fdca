/*
 * Holds the four navigation arguments a QR wallet payment screen needs: login data, sale cart,
 * facturator and wallet configuration. Because the constructor is private, fromBundle is the only
 * way to build an instance; it reads the keys in a fixed order and stores each one into the
 * arguments map. The getters read back from that map, and equals, hashCode and toString all go
 * through those getters, so they compare and print the same four values. A successfully built
 * instance always holds all four keys with non-null values.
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

public class QrPaymentWalletFragmentArgs implements NavArgs {
    /**
     * A raw map keyed by argument name; fromBundle adds entries only after a checked cast, so the
     * getters' casts match what is stored.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every instance comes from fromBundle with all four arguments validated.
     */
    private QrPaymentWalletFragmentArgs() {
    }

    /**
     * Validates and copies the arguments in the order loginData, saleCart, facturator,
     * qrWalletConfig, and the first problem found throws. For a bundle missing both saleCart and
     * facturator, the message names saleCart. A missing key or a null value throws
     * IllegalArgumentException, while a value of the wrong class fails at the cast with
     * ClassCastException.
     */
    public static QrPaymentWalletFragmentArgs fromBundle(Bundle bundle) {
        QrPaymentWalletFragmentArgs result = new QrPaymentWalletFragmentArgs();
        // Needed so that bundle.get can unmarshal the app's own Parcelable classes, which the
        // default class loader may not find.
        bundle.setClassLoader(QrPaymentWalletFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            // bundle.get returns null both for an absent key and for an explicit null, so the
            // containsKey test above is what separates the two error messages.
            MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
            if (materialLoginData != null) {
                result.arguments.put("loginData", materialLoginData);
                if (!bundle.containsKey("saleCart")) {
                    throw new IllegalArgumentException("Required argument \"saleCart\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                    MaterialSaleCart materialSaleCart = (MaterialSaleCart) bundle.get("saleCart");
                    if (materialSaleCart != null) {
                        result.arguments.put("saleCart", materialSaleCart);
                        if (!bundle.containsKey("facturator")) {
                            throw new IllegalArgumentException("Required argument \"facturator\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(Facturator.class) || Serializable.class.isAssignableFrom(Facturator.class)) {
                            Facturator facturator = (Facturator) bundle.get("facturator");
                            if (facturator != null) {
                                result.arguments.put("facturator", facturator);
                                if (!bundle.containsKey("qrWalletConfig")) {
                                    throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
                                } else if (Parcelable.class.isAssignableFrom(QrTransactionalWalletConfig.class) || Serializable.class.isAssignableFrom(QrTransactionalWalletConfig.class)) {
                                    QrTransactionalWalletConfig qrTransactionalWalletConfig = (QrTransactionalWalletConfig) bundle.get("qrWalletConfig");
                                    if (qrTransactionalWalletConfig != null) {
                                        result.arguments.put("qrWalletConfig", qrTransactionalWalletConfig);
                                        // The only successful return, reached with all four
                                        // entries present and non-null.
                                        return result;
                                    }
                                    throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(QrTransactionalWalletConfig.class.getName());
                                    sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                                    throw new UnsupportedOperationException(sb.toString());
                                }
                            } else {
                                throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(Facturator.class.getName());
                            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                            throw new UnsupportedOperationException(sb.toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(MaterialSaleCart.class.getName());
                    sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                    throw new UnsupportedOperationException(sb.toString());
                }
            } else {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(MaterialLoginData.class.getName());
            sb.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(sb.toString());
        }
    }

    /**
     * Returns null only if the key was never stored, which cannot happen for an instance built by
     * fromBundle.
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
     * Compares key presence first and then the values with null-aware equals, field by field in
     * the same order as fromBundle; two instances are equal when all four pairs match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrPaymentWalletFragmentArgs other = (QrPaymentWalletFragmentArgs) obj;
        if (this.arguments.containsKey("loginData") != other.arguments.containsKey("loginData")) {
            return false;
        }
        // The ternary treats two nulls as equal and avoids calling equals on a null value.
        if (getLoginData() == null ? other.getLoginData() != null : !getLoginData().equals(other.getLoginData())) {
            return false;
        }
        if (this.arguments.containsKey("saleCart") != other.arguments.containsKey("saleCart")) {
            return false;
        }
        if (getSaleCart() == null ? other.getSaleCart() != null : !getSaleCart().equals(other.getSaleCart())) {
            return false;
        }
        if (this.arguments.containsKey("facturator") != other.arguments.containsKey("facturator")) {
            return false;
        }
        if (getFacturator() == null ? other.getFacturator() != null : !getFacturator().equals(other.getFacturator())) {
            return false;
        }
        if (this.arguments.containsKey("qrWalletConfig") != other.arguments.containsKey("qrWalletConfig")) {
            return false;
        }
        // The last field inverts the pattern, returning true directly when the pair matches and
        // false otherwise.
        if (getQrWalletConfig() == null ? other.getQrWalletConfig() == null : getQrWalletConfig().equals(other.getQrWalletConfig())) {
            return true;
        }
        return false;
    }

    /**
     * Folds the four values with a multiplier of 31, counting null as 0, which keeps it consistent
     * with equals. For example, all-null gives 31*31 = 961, then 961*31 = 29791, then 29791*31 =
     * 923521. int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = (31 + (getLoginData() != null ? getLoginData().hashCode() : 0)) * 31;
        if (getSaleCart() != null) {
            i = getSaleCart().hashCode();
        }
        int i2 = (hashCode + i) * 31;
        if (getFacturator() != null) {
            i2 += getFacturator().hashCode();
        }
        int i3 = (i2 + 0) * 31;
        if (getQrWalletConfig() != null) {
            return (i3 + getQrWalletConfig().hashCode());
        }
        return i3 + 0;
    }

    /**
     * Prints each value through its own toString, or the text null when absent, e.g.
     * QrPaymentWalletFragmentArgs{loginData=null, saleCart=null, facturator=null,
     * qrWalletConfig=null}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QrPaymentWalletFragmentArgs{");
        sb.append("loginData=");
        sb.append(getLoginData());
        sb.append(", saleCart=");
        sb.append(getSaleCart());
        sb.append(", facturator=");
        sb.append(getFacturator());
        sb.append(", qrWalletConfig=");
        sb.append(getQrWalletConfig());
        sb.append("}");
        return sb.toString();
    }
}
