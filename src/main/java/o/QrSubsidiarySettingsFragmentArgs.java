package o;

import android.os.Bundle;
import android.os.Parcelable;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.QrSettingsWalletConfig;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments holding two required, non-null values. The constructor is private, so
 * instances come only from fromBundle.
 */
public class QrSubsidiarySettingsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private QrSubsidiarySettingsFragmentArgs() {
    }

    public static QrSubsidiarySettingsFragmentArgs fromBundle(Bundle bundle) {
        QrSubsidiarySettingsFragmentArgs qrSubsidiarySettingsFragmentArgs = new QrSubsidiarySettingsFragmentArgs();
        // The class loader is set before any value is read so the bundle can rebuild the
        // Parcelable or Serializable model classes.
        bundle.setClassLoader(QrSubsidiarySettingsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("loginData")) {
            Class<MaterialLoginData> loginDataClass = MaterialLoginData.class;
            // This check runs on a fixed class, so the else branch fires only if MaterialLoginData
            // stops being Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(loginDataClass) || Serializable.class.isAssignableFrom(loginDataClass)) {
                MaterialLoginData loginData = (MaterialLoginData) bundle.get("loginData");
                // A present key holding null is rejected the same way as a missing key, just with
                // a different message.
                if (loginData == null) {
                    throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
                }
                qrSubsidiarySettingsFragmentArgs.arguments.put("loginData", loginData);
            } else {
                throw new UnsupportedOperationException(loginDataClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        // loginData is checked first, so a bundle missing both keys reports only loginData.
        if (bundle.containsKey("qrWalletConfig")) {
            Class<QrSettingsWalletConfig> qrWalletConfigClass = QrSettingsWalletConfig.class;
            if (Parcelable.class.isAssignableFrom(qrWalletConfigClass) || Serializable.class.isAssignableFrom(qrWalletConfigClass)) {
                QrSettingsWalletConfig qrWalletConfig = (QrSettingsWalletConfig) bundle.get("qrWalletConfig");
                if (qrWalletConfig == null) {
                    throw new IllegalArgumentException("Argument \"qrWalletConfig\" is marked as non-null but was passed a null value.");
                }
                qrSubsidiarySettingsFragmentArgs.arguments.put("qrWalletConfig", qrWalletConfig);
                // The return is reached only after both values are stored, so every instance from
                // fromBundle holds both keys.
                return qrSubsidiarySettingsFragmentArgs;
            } else {
                throw new UnsupportedOperationException(qrWalletConfigClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qrWalletConfig\" is missing and does not have an android:defaultValue");
        }
    }

    public MaterialLoginData getLoginData() {
        return (MaterialLoginData) this.arguments.get("loginData");
    }

    public QrSettingsWalletConfig getQrWalletConfig() {
        return (QrSettingsWalletConfig) this.arguments.get("qrWalletConfig");
    }

    public boolean equals(java.lang.Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QrSubsidiarySettingsFragmentArgs qrSubsidiarySettingsFragmentArgs = (QrSubsidiarySettingsFragmentArgs) obj;
        // Key presence is compared as well as the value, so a missing key and a key stored with
        // null are not equal.
        if (this.arguments.containsKey("loginData") == qrSubsidiarySettingsFragmentArgs.arguments.containsKey("loginData")) {
            if (getLoginData() != null ? !getLoginData().equals(qrSubsidiarySettingsFragmentArgs.getLoginData()) : qrSubsidiarySettingsFragmentArgs.getLoginData() != null) {
                return false;
            }
            if (this.arguments.containsKey("qrWalletConfig") != qrSubsidiarySettingsFragmentArgs.arguments.containsKey("qrWalletConfig")) {
                return false;
            }
            if (getQrWalletConfig() == null ? qrSubsidiarySettingsFragmentArgs.getQrWalletConfig() == null : getQrWalletConfig().equals(qrSubsidiarySettingsFragmentArgs.getQrWalletConfig())) {
                z = true;
            }
            return z;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        // Result is 31*(31+h(loginData))+h(qrWalletConfig); with both values null this gives 31*31
        // = 961.
        int hashCode = (getLoginData() != null ? getLoginData().hashCode() : 0) + 31;
        if (getQrWalletConfig() != null) {
            i = getQrWalletConfig().hashCode();
        }
        return (hashCode * 31) + i;
    }

    public String toString() {
        return "QrSubsidiarySettingsFragmentArgs{loginData=" + getLoginData() + ", qrWalletConfig=" + getQrWalletConfig() + "}";
    }
}
