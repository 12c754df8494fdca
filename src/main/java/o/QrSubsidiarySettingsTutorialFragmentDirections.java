package o;

import android.os.Bundle;
import androidx.navigation.NavDirections;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.QrSettingsWalletConfig;

import java.util.HashMap;

/**
 * The action out of the subsidiary QR settings tutorial: once the QR code is made, on to the
 * subsidiary QR settings screen with the login data and the wallet config that now holds its label.
 * Its arguments are the ones QrSubsidiarySettingsFragmentArgs reads.
 */
public final class QrSubsidiarySettingsTutorialFragmentDirections {
    private QrSubsidiarySettingsTutorialFragmentDirections() {
    }

    public static ActionToNext actionToNext(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
        return new ActionToNext(loginData, qrWalletConfig);
    }

    public static class ActionToNext implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionToNext(MaterialLoginData loginData, QrSettingsWalletConfig qrWalletConfig) {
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
            // Both types are Serializable (neither is Parcelable).
            Bundle bundle = new Bundle();
            bundle.putSerializable("loginData", (MaterialLoginData) this.arguments.get("loginData"));
            bundle.putSerializable("qrWalletConfig", (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig"));
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_subsidiarySettingsTutorial_to_subsidiarySettings;
        }

        public MaterialLoginData getLoginData() {
            return (MaterialLoginData) this.arguments.get("loginData");
        }

        public QrSettingsWalletConfig getQrWalletConfig() {
            return (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return this.arguments.equals(((ActionToNext) obj).arguments);
        }

        @Override
        public int hashCode() {
            return this.arguments.hashCode() * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ActionToNext(actionId=" + getActionId() + "){loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
        }
    }
}
