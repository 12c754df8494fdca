/*
 * Maps each currency config to a LiveData of a facturator built from the holder's provider
 * inventory. The `when` picks the facturator by the holder's type; only the TAXES branch reads the
 * registry's tax data. Each call captures its own config, so every config change gets a fresh
 * mediator.
 */
package o

import androidx.lifecycle.LiveData
import com.model.geopagos.checkout.facturators.Facturator
import support.SourceMediatorLiveData

internal class FacturatorMapper(
    private val holder: FacturatorHolder,
) : Function1<CurrencyConfig, LiveData<Resource<@JvmSuppressWildcards Facturator>>> {

    override fun invoke(config: CurrencyConfig): LiveData<Resource<Facturator>> {
        val source = holder.dataProvider.inventory
        val function: (MappingRegistry) -> Facturator = { registry ->
            when (holder.type) {
                Facturator.Type.BASE -> BaseFacturator(
                    config,
                )

                Facturator.Type.TAXES -> TaxesFacturator(
                    config,
                    registry.taxRegistry,
                )
            }
        }
        // A new mediator per config; it reports updates through its single source, the inventory
        // LiveData, observed via FunctionObserver.
        return SourceMediatorLiveData<Resource<Facturator>>()
            .apply {
                addSource(source, FunctionObserver(ApplyIfPresent(this, function)))
            }
    }
}
