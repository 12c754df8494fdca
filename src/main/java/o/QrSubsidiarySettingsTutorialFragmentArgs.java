package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.QrSettingsWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The navigation arguments of the subsidiary QR settings tutorial screen: the login data and the subsidiary's QR settings
 * wallet config, both required and non-null, under the keys that the actions leading there write
 * (StartingFragmentDirections, NavigationDirections.ActionCardLinkToSubsidiarySettingsTutorial).
 */
public class QrSubsidiarySettingsTutorialFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();

    private QrSubsidiarySettingsTutorialFragmentArgs() {
    }

    public static QrSubsidiarySettingsTutorialFragmentArgs fromBundle(Bundle bundle) {
        QrSubsidiarySettingsTutorialFragmentArgs args = new QrSubsidiarySettingsTutorialFragmentArgs();
        bundle.setClassLoader(QrSubsidiarySettingsTutorialFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class) && !Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        MaterialLoginData loginData = (MaterialLoginData) bundle.get("loginData");
        if (loginData == null) {
            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("loginData", loginData);
        if (!bundle.containsKey("qrWalletConfig")) {
            throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(QrSettingsWalletConfig.class) && !Serializable.class.isAssignableFrom(QrSettingsWalletConfig.class)) {
            throw new UnsupportedOperationException(QrSettingsWalletConfig.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        QrSettingsWalletConfig qrWalletConfig = (QrSettingsWalletConfig) bundle.get("qrWalletConfig");
        if (qrWalletConfig == null) {
            throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("qrWalletConfig", qrWalletConfig);
        return args;
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    public QrSettingsWalletConfig getQrWalletConfig() {
        return (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.arguments.equals(((QrSubsidiarySettingsTutorialFragmentArgs) obj).arguments);
    }

    public int hashCode() {
        return ((getLoginData() != null ? getLoginData().hashCode() : 0) + 31) * 31 + (getQrWalletConfig() != null ? getQrWalletConfig().hashCode() : 0);
    }

    public String toString() {
        return "QrSubsidiarySettingsTutorialFragmentArgs{loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
    }
}
