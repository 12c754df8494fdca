/*
 * Adapts a TripleSourceLiveData into a plain function, so each received config becomes its value.
 */
package o

import com.model.ixvaza.model.QrSettingsWalletConfig

internal class LiveDataValueSetter(
    private val liveData: TripleSourceLiveData<QrSettingsWalletConfig>) : (QrSettingsWalletConfig) -> Unit {

    override fun invoke(config: QrSettingsWalletConfig) {
        this.liveData.setValue(config)
    }
}
