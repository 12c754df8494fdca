package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for KeyMaterialViewModel; index 0 must be a ResponseCode.
 */
internal object KeyMaterialFactory :(Scope, ParametersHolder) -> KeyMaterialViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): KeyMaterialViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): KeyMaterialViewModel {

        val loginByResponse = params.get<ResponseCode>(0)

        val trackingViewModel = koinScope.get<TrackingViewModel>()

        return KeyMaterialViewModel.create(loginByResponse, trackingViewModel)
    }

}
