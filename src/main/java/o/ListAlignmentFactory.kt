package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ItemsViewModel

/**
 * Koin definition function for the staff form's subsidiary picker (app.ItemsViewModel) over a
 * caller-supplied list of subsidiaries.
 */
internal object ListAlignmentFactory : (Scope, ParametersHolder) -> ItemsViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ItemsViewModel {
        return create(scope, params)
    }


    fun create(koinScope: Scope, params: ParametersHolder): ItemsViewModel {

        // Index 0 must hold the list of subsidiaries.
        val listOfViewPresenter = params.get<List<Subsidiary>>(0)
        val staffModelViewModel = koinScope.get<StaffViewModel>()

        return ItemsViewModel(
            staffModelViewModel, listOfViewPresenter
        )

    }
}
