package o

import app.FinancingCostViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds a FlowWrapper around FinancingCostViewModel, ignoring any
 * parameters.
 */
internal object FlowWrapperFactory :(Scope, ParametersHolder) -> FlowWrapper {

    override fun invoke(scope: Scope, params: ParametersHolder): FlowWrapper {
        return create(scope, params)
    }

    fun create(
        koinScope: Scope,
        params: ParametersHolder
    ): FlowWrapper {

        val financingViewModel = koinScope.get<FinancingCostViewModel>()
        return FlowWrapper(financingViewModel)
    }
}
