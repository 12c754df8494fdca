/*
 * Builds a PdfDownloader from three dependencies it obtains from a Koin scope through
 * createTranslationAppearAnimator: a PdfRepository, an AuthService and a CoroutineScope. invoke
 * lets the object serve as the definition function that PadConfigurator registers, and simply
 * delegates to create. The ParametersHolder is accepted to match that signature but is never read.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService

import kotlinx.coroutines.CoroutineScope
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import support.createTranslationAppearAnimator
import o.PdfDownloader as AuthSessionManager
import o.PdfRepository as SessionRepository

internal object ScopedServiceFactory : (Scope, ParametersHolder) -> AuthSessionManager {
    override fun invoke(
        scopeManager: Scope,
        compositeDeclaration: ParametersHolder
    ): AuthSessionManager =
        create(scopeManager, compositeDeclaration)

    fun create(
        scopeManager: Scope,
        compositeDeclaration: ParametersHolder
    ): AuthSessionManager {
        var repositoryClass = SessionRepository::class
        val sessionRepository =
            scopeManager.createTranslationAppearAnimator(repositoryClass, null, null) as SessionRepository

        val authServiceClass = AuthService::class
        val authService =
            scopeManager.createTranslationAppearAnimator(authServiceClass, null, null) as AuthService

        val coroutineScopeClass = CoroutineScope::class
        // Only this lookup uses a qualifier, named defaultScope, so the scope must offer a
        // CoroutineScope bound under that name.
        val coroutineScope = scopeManager.createTranslationAppearAnimator(
            coroutineScopeClass, named("defaultScope"), null
        ) as CoroutineScope

        return AuthSessionManager(sessionRepository, authService, coroutineScope)
    }
}
