/*
 * Reads a ResponseCode from the definition parameters, resolves TrackingViewModel from the scope,
 * and passes both to TrackingDetailsViewModel.create; invoke only forwards to create.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for TrackingDetailsViewModel; index 0 must be a ResponseCode.
 */
internal object KeyMaterialFactory :(Scope, ParametersHolder) -> TrackingDetailsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): TrackingDetailsViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): TrackingDetailsViewModel {

        // Read by position, so callers must put the ResponseCode first when requesting this view
        // model.
        val loginByResponse = params.get<ResponseCode>(0)

        val trackingViewModel = koinScope.get<TrackingViewModel>()

        return TrackingDetailsViewModel.create(loginByResponse, trackingViewModel)
    }

}
