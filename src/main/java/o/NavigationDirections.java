package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.geopagos.model.MaterialLoginData;
import com.model.geopagos.model.MaterialSaleCart;
import com.model.geopagos.model.QrSettingsWalletConfig;
import com.model.geopagos.model.QrWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Each nested class is one navigation action: a fixed destination id plus the arguments that go
 * with it, packed into a Bundle on demand.
 */
public final class NavigationDirections {

    /**
     * Carries login data, sale cart, facturator and wallet config; all four are required and
     * stored under their parameter names.
     */
    public static class ActionCardLinkToCardLinkTransactionalSuccess implements NavigationAction {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_cardLinkTransactionalSuccess;
        }

        /**
         * Rejects null before each put, so a constructed instance always holds all four keys with
         * non-null values.
         */
        private ActionCardLinkToCardLinkTransactionalSuccess(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrWalletConfig qrWalletConfig) {
            this.arguments = new HashMap();
            // Checks run in parameter order, so with several nulls the exception names the first
            // one.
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

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("loginData")) {
                MaterialLoginData loginData = (MaterialLoginData) this.arguments.get("loginData");
                // The class test is static, so the same branch is taken for every value of this
                // type; the null check only applies when the type is not Parcelable.
                if (Parcelable.class.isAssignableFrom(MaterialLoginData.class) || loginData == null) {
                    bundle.putParcelable("loginData", (Parcelable) Parcelable.class.cast(loginData));
                } else {
                    if (Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                        bundle.putSerializable("loginData", (Serializable) Serializable.class.cast(loginData));
                    } else {
                        // Only reached when the type is neither Parcelable nor Serializable, so
                        // the failure shows up at navigation time, not at construction.
                        throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
            }
            // Bundle keys must match the argument names the destination reads; renaming one here
            // breaks that link.
            if (this.arguments.containsKey("saleCart")) {
                MaterialSaleCart saleCart = (MaterialSaleCart) this.arguments.get("saleCart");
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
         * Two actions are equal only when they are the same class, hold the same keys, have equal
         * values for each argument and share the action id.
         */
        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionCardLinkToCardLinkTransactionalSuccess actionCardLinkToCardLinkTransactionalSuccess = (ActionCardLinkToCardLinkTransactionalSuccess) obj;
                // A key present on one side and absent on the other makes them unequal even if
                // both getters would return null.
                if (this.arguments.containsKey("loginData") != actionCardLinkToCardLinkTransactionalSuccess.arguments.containsKey("loginData")) {
                    return false;
                }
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
                            // Every earlier argument matched; a null on just one side falls
                            // through to return false.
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
         * Must stay consistent with equals: it hashes the same four arguments plus the action id,
         * with null counting as 0.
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
            // Seeded with 31 and folded left to right with multiplier 31; with all arguments
            // hashing to 0 and action id 5, the result is 31*31*31*31*31 + 5 = 28629156.
            return (31 * (i + (31 * (hashCode3 + (31 * (hashCode2 + (31 * (hashCode + 31)))))))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCardLinkToCardLinkTransactionalSuccess(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", saleCart=" + getSaleCart() + ", facturator=" + getFacturator() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }

        // Public entry point; the extra parameter only tells it apart from the private constructor.
        public ActionCardLinkToCardLinkTransactionalSuccess(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, QrWalletConfig qrWalletConfig, SuccessActionMarker marker) {
            this(loginData, saleCart, facturator, qrWalletConfig);
        }
    }

    /**
     * Carries login data and a QrSettingsWalletConfig; the argument key is "qrWalletConfig" even
     * though the type differs from the other action's.
     */
    public static class ActionCardLinkToSubsidiarySettings implements NavigationAction {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_subsidiarySettings;
        }

        /**
         * Both arguments are required; a null throws before it is stored.
         */
        private ActionCardLinkToSubsidiarySettings(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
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
                // The value stored under "qrWalletConfig" is cast back to QrSettingsWalletConfig,
                // matching what the constructor stored.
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
         * Same rules as the other actions: same class, same keys, equal values and equal action
         * id.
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

        @Override
        public int hashCode() {
            int i;
            int hashCode = getLoginData() != null ? getLoginData().hashCode() : 0;
            if (getQrWalletConfig() != null) {
                i = getQrWalletConfig().hashCode();
            } else {
                i = 0;
            }
            // Same two-argument fold as the tutorial action; with both hashes 0 and action id 7 it
            // gives 31*31*31 + 7 = 29798.
            return (31 * (i + (31 * (hashCode + 31)))) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCardLinkToSubsidiarySettings(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }

        // Public entry point; the extra parameter only tells it apart from the private constructor.
        public ActionCardLinkToSubsidiarySettings(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig, OperationRequest marker) {
            this(loginData, qrWalletConfig);
        }
    }

    /**
     * Takes the same arguments as ActionCardLinkToSubsidiarySettings, so instances of the two are
     * told apart by class and action id.
     */
    public static class ActionCardLinkToSubsidiarySettingsTutorial implements NavigationAction {
        private final HashMap arguments;

        @Override
        public int getActionId() {
            return com.ixvaza.mpossdk.R.id.action_cardLink_to_subsidiarySettingsTutorial;
        }

        /**
         * Both arguments are required; a null throws before it is stored.
         */
        private ActionCardLinkToSubsidiarySettingsTutorial(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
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
         * getClass comparison keeps this from ever equaling the non-tutorial action, even with
         * identical arguments.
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

        // Public entry point; the extra parameter only tells it apart from the private constructor.
        public ActionCardLinkToSubsidiarySettingsTutorial(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig, TutorialActionMarker marker) {
            this(loginData, qrWalletConfig);
        }
    }
}
