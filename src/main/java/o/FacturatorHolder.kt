package o

import androidx.lifecycle.LiveData
import com.model.geopagos.checkout.facturators.Facturator

/**
 * Holds what is needed to build a [Facturator] of the configured [Facturator.Type].
 */
class FacturatorHolder(
    val viewModel: DepositAccountViewModel,
    internal val dataProvider: FacturatorDataProvider,
    internal val type: Facturator.Type,
) {
    /** The facturator of the current currency config, as [FacturatorMapper] builds it (the web payment reads it). */
    val facturatorData: LiveData<Facturator> by lazy {
        viewModel.currencyConfig.switchMap(FacturatorMapper(this)).dataOnly()
    }
}
