/*
 * Builds a SaleViewModel from four scope dependencies and two caller parameters, a
 * MaterialLoginData at position 0 and Android Resources at position 1.
 */
package o

import android.content.res.Resources
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialLoginData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaleViewModelFactory : Function2<Scope, ParametersHolder, SaleViewModel> {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): SaleViewModel {
        // Unlike the result handler factories, this passes the whole AppConfiguration rather than
        // only its transactionSummaryConfiguration.
        return SaleViewModel.create(
            scope.get<ScreenName>(ScreenName::class, null, null),
            scope.get<SwiftPrefix>(SwiftPrefix::class, null, null),
            scope.get<AppConfiguration>(AppConfiguration::class, null, null),
            scope.get<TriFlags>(TriFlags::class, null, null),
            it.elementAt(0, MaterialLoginData::class),
            it.elementAt(1, Resources::class)
        )
    }
}
