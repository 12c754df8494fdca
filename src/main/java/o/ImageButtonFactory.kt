/*
 * Koin definition function that returns a new PaymentAdditionalDataViewModel, imported as
 * ImageButtonViewModel, built with no scope dependencies; invoke forwards to create.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import o.PaymentAdditionalDataViewModel as ImageButtonViewModel

internal object ImageButtonFactory : (Scope, ParametersHolder) -> ImageButtonViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ImageButtonViewModel {
        return create(scope, params)
    }

    fun create(koinScope: Scope, params: ParametersHolder): ImageButtonViewModel {
        return ImageButtonViewModel()
    }


}
