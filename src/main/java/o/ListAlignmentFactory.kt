package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for a presenter over a caller-supplied list of view presenters.
 */
internal object ListAlignmentFactory : (Scope, ParametersHolder) -> ListAlignmentPresenter {

    override fun invoke(scope: Scope, params: ParametersHolder): ListAlignmentPresenter {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): ListAlignmentPresenter {

        // Index 0 must hold a List of ViewPresenter.
        val listOfViewPresenter = params.get<List<ViewPresenter>>(0)
        val staffModelViewModel = koinScope.get<StaffViewModel>()

        return ListAlignmentPresenter(
            staffModelViewModel, listOfViewPresenter
        )

    }
}
