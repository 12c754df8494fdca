/*
 * Resolves the FinancingCostManager, imported here as FinancingCostViewModel, from the Koin scope
 * and wraps it in a new InstallmentPlansViewModel; invoke only forwards to create.
 */
package o

import o.FinancingCostManager as FinancingCostViewModel
import app.InstallmentPlansViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function that builds an InstallmentPlansViewModel around FinancingCostViewModel, ignoring any
 * parameters.
 */
internal object FlowWrapperFactory :(Scope, ParametersHolder) -> InstallmentPlansViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): InstallmentPlansViewModel {
        return create(scope, params)
    }

    fun create(
        koinScope: Scope,
        params: ParametersHolder
    ): InstallmentPlansViewModel {

        // The financing view model must already be resolvable in this scope, or resolution fails
        // before the plans view model is built.
        val financingViewModel = koinScope.get<FinancingCostViewModel>()
        return InstallmentPlansViewModel(financingViewModel)
    }
}
