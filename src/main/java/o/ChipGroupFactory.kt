package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for the staff form's role picker (RolesViewModel); index 0 must be
 * the Int role id.
 */
internal object ChipGroupFactory : (Scope, ParametersHolder) -> RolesViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): RolesViewModel {
        return create(scope, params)
    }

    fun create(koinScope: Scope, params: ParametersHolder): RolesViewModel {
        val defStyle = params.get<Int>(0)
        val staffViewModel = koinScope.get<StaffViewModel>()

        return RolesViewModel(staffViewModel, defStyle)
    }
}
