/*
 * Value type pairing a biometric login saved state with login data in final fields. The
 * constructor passes both arguments through accessgetQposModuleFactoryp.addByteArrays before
 * storing them. equals compares the state by identity and the data through
 * accessgetQposModuleFactoryp.isValidPerfMetric, and hashCode mixes both fields' hashes.
 */
package o;

import com.ixvaza.onboarding.biometric.hardware.model.BiometricLoginSavedState;
import com.model.ixvaza.model.MaterialLoginData;

public final class ReaderConfiguratorIntentFactoryInjectedDataspecialinlinedinjectdefault1 {
    final BiometricLoginSavedState biometricState;
    final MaterialLoginData data;

    public ReaderConfiguratorIntentFactoryInjectedDataspecialinlinedinjectdefault1(BiometricLoginSavedState biometricState, MaterialLoginData data) {
        // Both checks run before any field is assigned.
        accessgetQposModuleFactoryp.addByteArrays(biometricState, "");
        accessgetQposModuleFactoryp.addByteArrays(data, "");
        this.biometricState = biometricState;
        this.data = data;
    }

    @Override
    public final String toString() {
        BiometricLoginSavedState state = this.biometricState;
        MaterialLoginData loginData = this.data;
        // For example, it renders as LoginDataResponse(biometricState=X, data=Y).
        return "LoginDataResponse(biometricState=" + state + ", data=" + loginData + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier, so a state hash of 2 and a data hash of 5 give 2*31+5 =
        // 67.
        return this.biometricState.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof ReaderConfiguratorIntentFactoryInjectedDataspecialinlinedinjectdefault1) {
                ReaderConfiguratorIntentFactoryInjectedDataspecialinlinedinjectdefault1 response = (ReaderConfiguratorIntentFactoryInjectedDataspecialinlinedinjectdefault1)other;
                // The states are compared by reference with !=, not with equals().
                if (this.biometricState != response.biometricState) {
                    return false;
                }

                if (!accessgetQposModuleFactoryp.isValidPerfMetric(this.data, response.data)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }
}
