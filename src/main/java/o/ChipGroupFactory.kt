package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition function for ChipGroup; index 0 must be an Int style value.
 */
internal object ChipGroupFactory : (Scope, ParametersHolder) -> ChipGroup {

    override fun invoke(scope: Scope, params: ParametersHolder): ChipGroup {
        return create(scope, params)
    }

    fun create(koinScope: Scope, params: ParametersHolder): ChipGroup {
        val defStyle = params.get<Int>(0)
        val staffViewModel = koinScope.get<StaffViewModel>()

        return ChipGroup(staffViewModel, defStyle)
    }
}
