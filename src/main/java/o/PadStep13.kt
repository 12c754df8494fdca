/*
 * Koin factory function building a StaffViewModel from the staff, subsidiary and role
 * repositories, the auth service and the login view model, each looked up without a qualifier.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.role.RoleRepository
import com.ixvaza.repository.staff.StaffRepository
import com.ixvaza.repository.subsidiary.SubsidiaryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.resolve

internal object PadStep13 : Function2<Scope, ParametersHolder, StaffViewModel> {
    override operator fun invoke(container: Scope, params: ParametersHolder): StaffViewModel {
        // Because a LoginViewModel is a dependency, that definition must also be resolvable from
        // the same container; each cast throws ClassCastException if a binding yields another
        // type.
        return StaffViewModel(
            staffRepository = (container.resolve(StaffRepository::class, null, null) as StaffRepository),
            subsidiaryRepository = (container.resolve(SubsidiaryRepository::class, null, null) as SubsidiaryRepository),
            roleRepository = (container.resolve(RoleRepository::class, null, null) as RoleRepository),
            authService = (container.resolve(AuthService::class, null, null) as AuthService),
            loginViewModel = (container.resolve(LoginViewModel::class, null, null) as LoginViewModel)
        )
    }
}
