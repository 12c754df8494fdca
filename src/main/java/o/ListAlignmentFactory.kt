package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for the staff form's subsidiary picker (SubsidiariesViewModel) over a
 * caller-supplied list of subsidiaries.
 */
internal object ListAlignmentFactory : (Scope, ParametersHolder) -> SubsidiariesViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): SubsidiariesViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): SubsidiariesViewModel {

        // Index 0 must hold the (serializable) list of subsidiaries.
        val listOfViewPresenter = params.get<java.io.Serializable>(0)
        val staffModelViewModel = koinScope.get<StaffViewModel>()

        return SubsidiariesViewModel(
            listOfViewPresenter, staffModelViewModel
        )

    }
}
