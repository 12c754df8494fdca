/*
 * Holds five navigation actions, each an AndroidX NavDirections pairing a fixed action resource id
 * with the arguments its destination receives. Each constructor rejects null object arguments and
 * stores every argument in a private HashMap keyed by argument name, and the getters read back
 * from that map. getArguments copies the map into a new Bundle under the same keys, choosing
 * putParcelable or putSerializable from the declared argument class, or putInt for the int
 * serviceId, and throws UnsupportedOperationException when a class is neither. equals, hashCode
 * and toString are value-based over the arguments plus the action id, so two actions built from
 * equal arguments compare equal and hash alike.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrSettingsWalletConfig;
import com.model.ixvaza.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

public final class NavigationDirections {

    /**
     * Action carrying four required arguments, loginData, saleCart, facturator and qrWalletConfig,
     * under the action id below.
     */
    public static class ActionCardLinkToCardLinkTransactionalSuccess implements NavDirections {
        /**
         * Raw map from argument name to value, so every read casts. Only the constructor writes
         * it, so any constructed instance holds all four keys with non-null values.
         */
        private final HashMap arguments;

        @Override
        public int getActionId() {
            // The Navigation component navigates by this resource id, and equals and hashCode fold
            // it in, so two actions differing only in id are unequal.
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_cardLinkTransactionalSuccess;
        }

        public ActionCardLinkToCardLinkTransactionalSuccess(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrWalletConfig qrWalletConfig) {
            // Each argument is checked and then stored in turn; a null throws
            // IllegalArgumentException naming that argument, and because construction then fails,
            // no partly filled instance is ever returned.
            this.arguments = new HashMap();
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
            if (saleCart == null) {
                throw new IllegalArgumentException("Argument \"saleCart\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("saleCart", saleCart);
            if (facturator == null) {
                throw new IllegalArgumentException("Argument \"facturator\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("facturator", facturator);
            if (qrWalletConfig == null) {
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrWalletConfig", qrWalletConfig);
        }

        /**
         * Builds a fresh Bundle on each call, so changes made to a returned Bundle never reach
         * this action's map; keys in the Bundle match the map keys exactly.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                // The Parcelable test uses the declared class, not the runtime object, so a
                // subclass that adds Parcelable is still written as Serializable when the declared
                // class lacks it. A null value would also take this branch, casting to null,
                // though the constructor keeps stored values non-null.
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else {
                    // Serializable is tried only when the declared class is not Parcelable; the
                    // cast cannot fail because the class test already passed for that declared
                    // type.
                    if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                    } else {
                        // A declared class that implements neither interface fails here, when the
                        // Bundle is built, not when the action is constructed.
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            if (this.arguments.containsKey("saleCart")) {
                MaterialSaleCart saleCart = (MaterialSaleCart) this.arguments.get("saleCart");
                // saleCart, facturator and qrWalletConfig each follow the same Parcelable, then
                // Serializable, then throw order under their own key names.
                if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || saleCart == null) {
                    bundle.putParcelable("saleCart", (Parcelable) Parcelable.class.cast(saleCart));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                        bundle.putSerializable("saleCart", (Serializable) Serializable.class.cast(saleCart));
                    } else {
                        throw new UnsupportedOperationException(MaterialSaleCart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            if (this.arguments.containsKey("facturator")) {
                Facturator facturator = (Facturator) this.arguments.get("facturator");
                if (Parcelable.class.isAssignableFrom(Facturator.class) || facturator == null) {
                    bundle.putParcelable("facturator", (Parcelable) Parcelable.class.cast(facturator));
                } else {
                    if (Serializable.class.isAssignableFrom(Facturator.class)) {
                        bundle.putSerializable("facturator", (Serializable) Serializable.class.cast(facturator));
                    } else {
                        throw new UnsupportedOperationException(Facturator.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            if (this.arguments.containsKey("qrWalletConfig")) {
                QrWalletConfig qrWalletConfig = (QrWalletConfig) this.arguments.get("qrWalletConfig");
                if (Parcelable.class.isAssignableFrom(QrWalletConfig.class) || qrWalletConfig == null) {
                    bundle.putParcelable("qrWalletConfig", (Parcelable) Parcelable.class.cast(qrWalletConfig));
                } else {
                    if (Serializable.class.isAssignableFrom(QrWalletConfig.class)) {
                        bundle.putSerializable("qrWalletConfig", (Serializable) Serializable.class.cast(qrWalletConfig));
                    } else {
                        throw new UnsupportedOperationException(QrWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return bundle;
        }

        /**
         * Returns the stored value cast back from the raw map; never null for a constructed
         * instance.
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

        /**
         * Value equality: the exact same class (a subclass never matches), the same key presence
         * and equal values for each argument in order, then equal action ids.
         */
        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionCardLinkToCardLinkTransactionalSuccess actionCardLinkToCardLinkTransactionalSuccess = (ActionCardLinkToCardLinkTransactionalSuccess) obj;
                // Key presence is compared before values so an absent key and a key mapped to null
                // are told apart; under the constructor's rules both sides hold every key.
                if (this.arguments.containsKey("loginData") != actionCardLinkToCardLinkTransactionalSuccess.arguments.containsKey("loginData")) {
                    return false;
                }
                // Null-safe comparison: a null here matches only a null there. Any mismatch drops
                // out of the nested ifs to the final return false.
                if (getLoginData() != null ? getLoginData().equals(actionCardLinkToCardLinkTransactionalSuccess.getLoginData()) : actionCardLinkToCardLinkTransactionalSuccess.getLoginData() == null) {
                    if (this.arguments.containsKey("saleCart") != actionCardLinkToCardLinkTransactionalSuccess.arguments.containsKey("saleCart")) {
                        return false;
                    }
                    if (getSaleCart() != null ? getSaleCart().equals(actionCardLinkToCardLinkTransactionalSuccess.getSaleCart()) : actionCardLinkToCardLinkTransactionalSuccess.getSaleCart() == null) {
                        if (this.arguments.containsKey("facturator") != actionCardLinkToCardLinkTransactionalSuccess.arguments.containsKey("facturator")) {
                            return false;
                        }
                        if (getFacturator() != null ? getFacturator().equals(actionCardLinkToCardLinkTransactionalSuccess.getFacturator()) : actionCardLinkToCardLinkTransactionalSuccess.getFacturator() == null) {
                            if (this.arguments.containsKey("qrWalletConfig") != actionCardLinkToCardLinkTransactionalSuccess.arguments.containsKey("qrWalletConfig")) {
                                return false;
                            }
                            // For the last argument, both null or equal by equals leads to the
                            // action-id check; every other path reaches return false.
                            if (getQrWalletConfig() == null) {
                                if (actionCardLinkToCardLinkTransactionalSuccess.getQrWalletConfig() == null) {
                                    return getActionId() == actionCardLinkToCardLinkTransactionalSuccess.getActionId();
                                }
                            } else if (getQrWalletConfig().equals(actionCardLinkToCardLinkTransactionalSuccess.getQrWalletConfig())) {
                                return getActionId() == actionCardLinkToCardLinkTransactionalSuccess.getActionId();
                            }
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Consistent with equals: equal arguments and action id give the same hash. A null
         * argument contributes 0.
         */
        @Override
        public int hashCode() {
            int i;
            int hashCode = getLoginData() != null ? getLoginData().hashCode() : 0;
            int hashCode2 = getSaleCart() != null ? getSaleCart().hashCode() : 0;
            int hashCode3 = getFacturator() != null ? getFacturator().hashCode() : 0;
            if (getQrWalletConfig() != null) {
                i = getQrWalletConfig().hashCode();
            } else {
                i = 0;
            }
            // Same as starting at 1 and folding each hash h as 31 * acc + h over loginData,
            // saleCart, facturator, qrWalletConfig, then the action id. With hashes 1, 2, 3, 4:
            // 32, 994, 30817, 955331, then 31 * 955331 = 29615261 plus the action id; int overflow
            // wraps silently.
            return (31 * (i + (31 * (hashCode3 + (31 * (hashCode2 + (31 * (hashCode + 31)))))))) + getActionId();
        }

        /**
         * Lists the action id and each argument through its own toString; a null argument would
         * print as "null".
         */
        @Override
        public String toString() {
            return "ActionCardLinkToCardLinkTransactionalSuccess(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }

    /**
     * Action with two required arguments, loginData and a QrSettingsWalletConfig stored under
     * "qrWalletConfig", the key the four-argument action uses for a QrWalletConfig, so the type
     * behind that key depends on the action.
     */
    public static class ActionCardLinkToSubsidiarySettings implements NavDirections {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_subsidiarySettings;
        }

        /**
         * loginData is checked and stored before qrWalletConfig is checked; either null throws
         * IllegalArgumentException.
         */
        public ActionCardLinkToSubsidiarySettings(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
            this.arguments = new HashMap();
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
            if (qrWalletConfig == null) {
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrWalletConfig", qrWalletConfig);
        }

        /**
         * Same per-key Parcelable, then Serializable, then throw order as the four-argument
         * action, over two keys.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                    } else {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            if (this.arguments.containsKey("qrWalletConfig")) {
                QrSettingsWalletConfig qrSettingsWalletConfig = (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
                // The type test uses QrSettingsWalletConfig.class, so the "qrWalletConfig" entry
                // is written as whichever interface that class implements.
                if (Parcelable.class.isAssignableFrom(QrSettingsWalletConfig.class) || qrSettingsWalletConfig == null) {
                    bundle.putParcelable("qrWalletConfig", (Parcelable) Parcelable.class.cast(qrSettingsWalletConfig));
                } else {
                    if (Serializable.class.isAssignableFrom(QrSettingsWalletConfig.class)) {
                        bundle.putSerializable("qrWalletConfig", (Serializable) Serializable.class.cast(qrSettingsWalletConfig));
                    } else {
                        throw new UnsupportedOperationException(QrSettingsWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return bundle;
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        public QrSettingsWalletConfig getQrWalletConfig() {
            return (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
        }

        /**
         * Exact-class match, then key presence and null-safe equality for loginData and
         * qrWalletConfig, then equal action ids; anything else returns false.
         */
        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionCardLinkToSubsidiarySettings actionCardLinkToSubsidiarySettings = (ActionCardLinkToSubsidiarySettings) obj;
                if (this.arguments.containsKey("loginData") != actionCardLinkToSubsidiarySettings.arguments.containsKey("loginData")) {
                    return false;
                }
                if (getLoginData() != null ? getLoginData().equals(actionCardLinkToSubsidiarySettings.getLoginData()) : actionCardLinkToSubsidiarySettings.getLoginData() == null) {
                    if (this.arguments.containsKey("qrWalletConfig") != actionCardLinkToSubsidiarySettings.arguments.containsKey("qrWalletConfig")) {
                        return false;
                    }
                    if (getQrWalletConfig() == null) {
                        if (actionCardLinkToSubsidiarySettings.getQrWalletConfig() == null) {
                            return getActionId() == actionCardLinkToSubsidiarySettings.getActionId();
                        }
                    } else if (getQrWalletConfig().equals(actionCardLinkToSubsidiarySettings.getQrWalletConfig())) {
                        return getActionId() == actionCardLinkToSubsidiarySettings.getActionId();
                    }
                }
            }
            return false;
        }

        /**
         * Folds from 1 like the four-argument action. With loginData hash 1 and qrWalletConfig
         * hash 2: 32, then 994, then 30814 plus the action id.
         */
        @Override
        public int hashCode() {
            int i;
            int hashCode = getLoginData() != null ? getLoginData().hashCode() : 0;
            if (getQrWalletConfig() != null) {
                i = getQrWalletConfig().hashCode();
            } else {
                i = 0;
            }
            return (31 * (i + (31 * (hashCode + 31)))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCardLinkToSubsidiarySettings(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }

    /**
     * Same arguments, Bundle layout, equality and hashing as ActionCardLinkToSubsidiarySettings,
     * but its own class and action id, so instances of the two never compare equal even with equal
     * arguments.
     */
    public static class ActionCardLinkToSubsidiarySettingsTutorial implements NavDirections {
        private final HashMap arguments;

        /**
         * The action id sets its navigation apart from ActionCardLinkToSubsidiarySettings, which
         * takes the same arguments.
         */
        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_subsidiarySettingsTutorial;
        }

        public ActionCardLinkToSubsidiarySettingsTutorial(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
            this.arguments = new HashMap();
            if (loginData == null) {
                throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("loginData", loginData);
            if (qrWalletConfig == null) {
                throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrWalletConfig", qrWalletConfig);
        }

        /**
         * Writes "loginData" and "qrWalletConfig" with the declared-class Parcelable or
         * Serializable choice; a class implementing neither throws UnsupportedOperationException.
         */
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                    } else {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            if (this.arguments.containsKey("qrWalletConfig")) {
                QrSettingsWalletConfig qrSettingsWalletConfig = (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
                if (Parcelable.class.isAssignableFrom(QrSettingsWalletConfig.class) || qrSettingsWalletConfig == null) {
                    bundle.putParcelable("qrWalletConfig", (Parcelable) Parcelable.class.cast(qrSettingsWalletConfig));
                } else {
                    if (Serializable.class.isAssignableFrom(QrSettingsWalletConfig.class)) {
                        bundle.putSerializable("qrWalletConfig", (Serializable) Serializable.class.cast(qrSettingsWalletConfig));
                    } else {
                        throw new UnsupportedOperationException(QrSettingsWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            return bundle;
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        public QrSettingsWalletConfig getQrWalletConfig() {
            return (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
        }

        /**
         * getClass equality keeps ActionCardLinkToSubsidiarySettings instances from ever matching,
         * even with equal arguments and ids.
         */
        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionCardLinkToSubsidiarySettingsTutorial actionCardLinkToSubsidiarySettingsTutorial = (ActionCardLinkToSubsidiarySettingsTutorial) obj;
                if (this.arguments.containsKey("loginData") != actionCardLinkToSubsidiarySettingsTutorial.arguments.containsKey("loginData")) {
                    return false;
                }
                if (getLoginData() != null ? getLoginData().equals(actionCardLinkToSubsidiarySettingsTutorial.getLoginData()) : actionCardLinkToSubsidiarySettingsTutorial.getLoginData() == null) {
                    if (this.arguments.containsKey("qrWalletConfig") != actionCardLinkToSubsidiarySettingsTutorial.arguments.containsKey("qrWalletConfig")) {
                        return false;
                    }
                    if (getQrWalletConfig() == null) {
                        if (actionCardLinkToSubsidiarySettingsTutorial.getQrWalletConfig() == null) {
                            return getActionId() == actionCardLinkToSubsidiarySettingsTutorial.getActionId();
                        }
                    } else if (getQrWalletConfig().equals(actionCardLinkToSubsidiarySettingsTutorial.getQrWalletConfig())) {
                        return getActionId() == actionCardLinkToSubsidiarySettingsTutorial.getActionId();
                    }
                }
            }
            return false;
        }

        /**
         * With loginData hash 1 and qrWalletConfig hash 2 the result is 30814 plus this class's
         * action id.
         */
        @Override
        public int hashCode() {
            int i;
            int hashCode = getLoginData() != null ? getLoginData().hashCode() : 0;
            if (getQrWalletConfig() != null) {
                i = getQrWalletConfig().hashCode();
            } else {
                i = 0;
            }
            return (31 * (i + (31 * (hashCode + 31)))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCardLinkToSubsidiarySettingsTutorial(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }

    /**
     * Action with a required Company, an int serviceId and required loginData.
     */
    public static class ToAccountSelection implements NavDirections {
        private final HashMap arguments;

        /**
         * serviceId is a primitive int, so it needs no null check and is boxed to Integer when
         * stored. company is checked first, so a null company throws before loginData is looked
         * at.
         */
        public ToAccountSelection(Company company, int serviceId, MaterialLoginData loginData) {
            this.arguments = new HashMap();
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("company", company);
                this.arguments.put("serviceId", serviceId);
                if (loginData == null) {
                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("loginData", loginData);
                }
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("company")) {
                Company company = (Company) this.arguments.get("company");
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else {
                    if (!Serializable.class.isAssignableFrom(Company.class)) {
                        throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                }
            }

            // Unboxes the stored Integer and writes it with putInt; it is the only argument that
            // skips the Parcelable or Serializable choice.
            if (this.arguments.containsKey("serviceId")) {
                __result.putInt("serviceId", (Integer) this.arguments.get("serviceId"));
            }

            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                // Same choice as for company with the test inverted: a non-null value of a
                // non-Parcelable class goes to Serializable or throws; everything else uses
                // putParcelable.
                if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
                    if (!Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                }
            }

            return __result;
        }

        /**
         * The Navigation component navigates by this resource id; equals and hashCode include it.
         */
        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_toAccountSelection;
        }

        public Company getCompany() {
            return (Company) this.arguments.get("company");
        }

        /**
         * Unboxing never meets null because the constructor always stores serviceId.
         */
        public int getServiceId() {
            return (Integer) this.arguments.get("serviceId");
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        /**
         * Exact-class match, then company, serviceId and loginData in that order, each with a
         * key-presence check first, then equal action ids.
         */
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToAccountSelection that = (ToAccountSelection) object;
                if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                    return false;
                } else {
                    // Labeled block: break companyMatches skips the return false when both
                    // companies are null or are equal; any other case falls through to it.
                    companyMatches:
                    {
                        if (this.getCompany() != null) {
                            if (this.getCompany().equals(that.getCompany())) {
                                break companyMatches;
                            }
                        } else if (that.getCompany() == null) {
                            break companyMatches;
                        }

                        return false;
                    }

                    if (this.arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
                        return false;
                    } else if (this.getServiceId() != that.getServiceId()) {
                        return false;
                    } else if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                        return false;
                    } else {
                        // Same labeled-block pattern as for company: break loginDataMatches on a
                        // match, else fall through to return false.
                        loginDataMatches:
                        {
                            if (this.getLoginData() != null) {
                                if (this.getLoginData().equals(that.getLoginData())) {
                                    break loginDataMatches;
                                }
                            } else if (that.getLoginData() == null) {
                                break loginDataMatches;
                            }

                            return false;
                        }

                        // Reached only when company, serviceId and loginData all match.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Folds from 1 over company hash, serviceId, loginData hash, then the action id. With 2, 5
         * and 3: 33, 1028, 31871, then 988001 plus the action id.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            int __result1 = 31 * __result + (this.getCompany() != null ? this.getCompany().hashCode() : 0);
            __result1 = 31 * __result1 + this.getServiceId();
            __result1 = 31 * __result1 + (this.getLoginData() != null ? this.getLoginData().hashCode() : 0);
            return 31 * __result1 + this.getActionId();
        }

        /**
         * Prints the serviceId as a plain number alongside the company and loginData values.
         */
        @Override
        public String toString() {
            return "ActionToAccountSelection(actionId=" + this.getActionId() + "){company=" + this.getCompany() + ", serviceId=" + this.getServiceId() + ", loginData=" + this.getLoginData() + "}";
        }
    }

    /**
     * Action with a required Company and required loginData, handled like ToAccountSelection
     * without serviceId.
     */
    public static class ToServiceSelection implements NavDirections {
        private final HashMap arguments;

        /**
         * company is checked and stored before loginData is checked; either null throws
         * IllegalArgumentException.
         */
        public ToServiceSelection(Company company, MaterialLoginData loginData) {
            this.arguments = new HashMap();
            if (company == null) {
                throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("company", company);
                if (loginData == null) {
                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("loginData", loginData);
                }
            }
        }

        /**
         * Writes "company" and "loginData" with the declared-class Parcelable or Serializable
         * choice; a class implementing neither throws UnsupportedOperationException.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("company")) {
                Company company = (Company) this.arguments.get("company");
                if (Parcelable.class.isAssignableFrom(Company.class) || company == null) {
                    __result.putParcelable("company", (Parcelable) Parcelable.class.cast(company));
                } else {
                    if (!Serializable.class.isAssignableFrom(Company.class)) {
                        throw new UnsupportedOperationException(Company.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("company", (Serializable) Serializable.class.cast(company));
                }
            }

            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && loginData != null) {
                    if (!Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                } else {
                    __result.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                }
            }

            return __result;
        }

        /**
         * The Navigation component navigates by this resource id; equals and hashCode include it.
         */
        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_to_serviceSelection;
        }

        public Company getCompany() {
            return (Company) this.arguments.get("company");
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        /**
         * Exact-class match, then key presence and null-safe equality for company and then
         * loginData, via labeled blocks, then equal action ids.
         */
        @Override
        public boolean equals(java.lang.Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToServiceSelection that = (ToServiceSelection) object;
                if (this.arguments.containsKey("company") != that.arguments.containsKey("company")) {
                    return false;
                } else {
                    companyMatches:
                    {
                        if (this.getCompany() != null) {
                            if (this.getCompany().equals(that.getCompany())) {
                                break companyMatches;
                            }
                        } else if (that.getCompany() == null) {
                            break companyMatches;
                        }

                        return false;
                    }

                    if (this.arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
                        return false;
                    } else {
                        loginDataMatches:
                        {
                            if (this.getLoginData() != null) {
                                if (this.getLoginData().equals(that.getLoginData())) {
                                    break loginDataMatches;
                                }
                            } else if (that.getLoginData() == null) {
                                break loginDataMatches;
                            }

                            return false;
                        }

                        // Reached only when company and loginData both match.
                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * With company hash 2 and loginData hash 3: 33, then 1026, then 31806 plus the action id.
         */
        @Override
        public int hashCode() {
            int __result = 1;
            int __result1 = 31 * __result + (this.getCompany() != null ? this.getCompany().hashCode() : 0);
            __result1 = 31 * __result1 + (this.getLoginData() != null ? this.getLoginData().hashCode() : 0);
            return 31 * __result1 + this.getActionId();
        }

        @Override
        public String toString() {
            return "ActionToServiceSelection(actionId=" + this.getActionId() + "){company=" + this.getCompany() + ", loginData=" + this.getLoginData() + "}";
        }
    }
}
