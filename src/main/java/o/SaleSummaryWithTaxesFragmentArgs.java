/*
 * Holds three required, non-null screen arguments (login data, sale cart and facturator) in one
 * map, keyed by the same strings used as bundle keys. fromBundle reads and validates them from a
 * Bundle, and Builder collects them from direct values. toBundle writes them back, picking the
 * Parcelable or Serializable put method per class. equals, hashCode and toString go through the
 * three getters, so they all see the map's current contents.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import java.io.Serializable;
import java.util.HashMap;

public class SaleSummaryWithTaxesFragmentArgs implements r8lambdaJZyYpPU3SLgpsqvOPk4ClaCwtq4 {
    /**
     * Shared by every member; entries are added only by fromBundle or by the copying constructor.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by fromBundle, which fills the map itself.
     */
    private SaleSummaryWithTaxesFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so changes to the builder map after build do not reach this
     * instance.
     */
    private SaleSummaryWithTaxesFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Keys are read in the order login data, sale cart, facturator, and the first failure throws.
     * A missing key or a null value gives IllegalArgumentException. A class that is neither
     * Parcelable nor Serializable gives UnsupportedOperationException.
     */
    public static SaleSummaryWithTaxesFragmentArgs fromBundle(Bundle bundle) {
        SaleSummaryWithTaxesFragmentArgs saleSummaryWithTaxesFragmentArgs = new SaleSummaryWithTaxesFragmentArgs();
        // Bundle needs this class loader to rebuild the app's own Parcelable or Serializable
        // values when it unmarshals them.
        bundle.setClassLoader(SaleSummaryWithTaxesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("key_material_login_data")) {
            // The type check is on the class, not the value, so it decides the same way on every
            // call.
            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) ||
                Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("key_material_login_data");
                if (materialLoginData != null) {
                    saleSummaryWithTaxesFragmentArgs.arguments.put("key_material_login_data",
                            materialLoginData);
                } else {
                    throw new IllegalArgumentException(
                            "Argument \"key_material_login_data\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"key_material_login_data\" is missing and does not have an android:defaultValue");
        }
        // Follows the same steps as the login data: presence, then type, then non-null.
        if (bundle.containsKey("sale_cart_key")) {
            if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) ||
                Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                MaterialSaleCart materialSaleCart = (MaterialSaleCart) bundle.get("sale_cart_key");
                if (materialSaleCart != null) {
                    saleSummaryWithTaxesFragmentArgs.arguments.put("sale_cart_key",
                            materialSaleCart);
                } else {
                    throw new IllegalArgumentException(
                            "Argument \"sale_cart_key\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"sale_cart_key\" is missing and does not have an android:defaultValue");
        }
        // Facturator is checked last; reaching the return means all three values were stored.
        if (bundle.containsKey("key_facturator")) {
            if (Parcelable.class.isAssignableFrom(Facturator.class) ||
                Serializable.class.isAssignableFrom(Facturator.class)) {
                Facturator facturator = (Facturator) bundle.get("key_facturator");
                if (facturator != null) {
                    saleSummaryWithTaxesFragmentArgs.arguments.put("key_facturator", facturator);
                } else {
                    throw new IllegalArgumentException(
                            "Argument \"key_facturator\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(
                        Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"key_facturator\" is missing and does not have an android:defaultValue");
        }
        return saleSummaryWithTaxesFragmentArgs;
    }

    /**
     * Each getter casts the stored map value; a key absent from the map reads as null.
     */
    public MaterialLoginData getKeyMaterialLoginData() {
        return (MaterialLoginData) this.arguments.get("key_material_login_data");
    }

    public MaterialSaleCart getSaleCartKey() {
        return (MaterialSaleCart) this.arguments.get("sale_cart_key");
    }

    public Facturator getKeyFacturator() {
        return (Facturator) this.arguments.get("key_facturator");
    }

    /**
     * Writes each key present in the map; an absent key is skipped rather than written as null.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("key_material_login_data")) {
            MaterialLoginData materialLoginData =
                    (MaterialLoginData) this.arguments.get("key_material_login_data");
            // A null value also takes the Parcelable branch, which writes a null entry. Otherwise
            // the class decides between Parcelable and Serializable.
            if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) ||
                materialLoginData == null) {
                bundle.putParcelable("key_material_login_data", Parcelable.class.cast(materialLoginData));
            } else if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                bundle.putSerializable("key_material_login_data", Serializable.class.cast(materialLoginData));
            } else {
                throw new UnsupportedOperationException(
                        MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("sale_cart_key")) {
            MaterialSaleCart materialSaleCart =
                    (MaterialSaleCart) this.arguments.get("sale_cart_key");
            if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) ||
                materialSaleCart == null) {
                bundle.putParcelable("sale_cart_key", Parcelable.class.cast(materialSaleCart));
            } else if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                bundle.putSerializable("sale_cart_key", Serializable.class.cast(materialSaleCart));
            } else {
                throw new UnsupportedOperationException(
                        MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("key_facturator")) {
            Facturator facturator = (Facturator) this.arguments.get("key_facturator");
            if (Parcelable.class.isAssignableFrom(Facturator.class) || facturator == null) {
                bundle.putParcelable("key_facturator", Parcelable.class.cast(facturator));
            } else if (Serializable.class.isAssignableFrom(Facturator.class)) {
                bundle.putSerializable("key_facturator", Serializable.class.cast(facturator));
            } else {
                throw new UnsupportedOperationException(
                        Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * For each key in turn, both instances must agree on whether the key is present and then on
     * its value, with two nulls counting as equal. Any mismatch returns false at once.
     */
    @Override
    public boolean equals(java.lang.Object object) {
        boolean z = true;
        if (this == object) {
            return true;
        }
        boolean z2 = false;
        // Null or a different runtime class is never equal.
        if (!(object == null || getClass() != object.getClass())) {
            SaleSummaryWithTaxesFragmentArgs saleSummaryWithTaxesFragmentArgs =
                    (SaleSummaryWithTaxesFragmentArgs) object;
            if (this.arguments.containsKey("key_material_login_data") !=
                saleSummaryWithTaxesFragmentArgs.arguments.containsKey("key_material_login_data")) {
                return false;
            }
            if (getKeyMaterialLoginData() != null ? getKeyMaterialLoginData().equals(
                    saleSummaryWithTaxesFragmentArgs.getKeyMaterialLoginData())
                    : saleSummaryWithTaxesFragmentArgs.getKeyMaterialLoginData() == null) {
                if (this.arguments.containsKey("sale_cart_key") !=
                    saleSummaryWithTaxesFragmentArgs.arguments.containsKey("sale_cart_key")) {
                    return false;
                }
                if (getSaleCartKey() != null ? getSaleCartKey().equals(
                        saleSummaryWithTaxesFragmentArgs.getSaleCartKey())
                        : saleSummaryWithTaxesFragmentArgs.getSaleCartKey() == null) {
                    if (this.arguments.containsKey("key_facturator") !=
                        saleSummaryWithTaxesFragmentArgs.arguments.containsKey("key_facturator")) {
                        return false;
                    }
                    if (getKeyFacturator() != null ? getKeyFacturator().equals(
                            saleSummaryWithTaxesFragmentArgs.getKeyFacturator())
                            : saleSummaryWithTaxesFragmentArgs.getKeyFacturator() == null) {
                        z2 = true;
                    }
                    return z2;
                }
            }
            z = false;
            return z;
        }
        return false;
    }

    /**
     * Folds the three values as ((a + 31) * 31 + b) * 31 + c, where a null value contributes 0.
     * With all three null the result is (31 * 31) * 31 = 29791.
     */
    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        if (getKeyMaterialLoginData() != null) {
            i = getKeyMaterialLoginData().hashCode();
        } else {
            i = 0;
        }
        int hashCode = (((i + 31) * 31) + (getSaleCartKey() != null ? getSaleCartKey().hashCode()
                : 0)) * 31;
        if (getKeyFacturator() != null) {
            i2 = getKeyFacturator().hashCode();
        }
        return hashCode + i2;
    }

    /**
     * Prints each value through its getter, so an absent or null value shows as null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SaleSummaryWithTaxesFragmentArgs");
        stringBuilder.append("{keyMaterialLoginData=");
        stringBuilder.append(getKeyMaterialLoginData());
        stringBuilder.append(", saleCartKey=");
        stringBuilder.append(getSaleCartKey());
        stringBuilder.append(", keyFacturator=");
        stringBuilder.append(getKeyFacturator());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Builds an instance from direct values instead of from a bundle.
     */
    public static final class Builder {
        public final HashMap arguments;

        /**
         * Values are checked in the order login data, sale cart, facturator. The first null throws
         * IllegalArgumentException naming that key, so no builder is produced.
         */
        public Builder(MaterialLoginData materialLoginData,
                       MaterialSaleCart materialSaleCart,
                       Facturator facturator) {
            this.arguments = new HashMap();
            if (materialLoginData != null) {
                this.arguments.put("key_material_login_data", materialLoginData);
                if (materialSaleCart != null) {
                    this.arguments.put("sale_cart_key", materialSaleCart);
                    if (facturator != null) {
                        this.arguments.put("key_facturator", facturator);
                        return;
                    }
                    throw new IllegalArgumentException(
                            "Argument \"key_facturator\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException(
                        "Argument \"sale_cart_key\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException(
                    "Argument \"key_material_login_data\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call creates a new instance with its own copy of the current map.
         */
        public SaleSummaryWithTaxesFragmentArgs build() {
            return new SaleSummaryWithTaxesFragmentArgs(this.arguments);
        }
    }
}
