/*
 * Koin factory function building a FacturatorHolder from the deposit view model and the facturator
 * data provider.
 */
package o

import com.ixvaza.config.SDKFlavorConstants
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object PadStep11 : Function2<Scope, ParametersHolder, FacturatorHolder> {
    override operator fun invoke(container: Scope, params: ParametersHolder): FacturatorHolder {
        // The type is always SDKFlavorConstants.FACTURATOR rather than anything taken from params.
        return FacturatorHolder(
            viewModel = (container.resolve(DepositAccountViewModel::class, null, null) as DepositAccountViewModel),
            dataProvider = (container.resolve(FacturatorDataProvider::class, null, null) as FacturatorDataProvider),
            type = SDKFlavorConstants.FACTURATOR
        )
    }
}
