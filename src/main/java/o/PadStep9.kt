/*
 * Koin definition body that builds a CountriesViewModel from the scope's LocationRepository and
 * ignores any passed parameters.
 */
package o

import com.ixvaza.repository.address.LocationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import o.CountriesViewModel as PadTypeDo

internal object PadStep9 : Function2<Scope, ParametersHolder, PadTypeDo> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = PadTypeDo(
        scope.get<LocationRepository>(),
    )
}
