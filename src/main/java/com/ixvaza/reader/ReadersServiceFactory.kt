/*
 * Builds the singleton ReadersService from Koin's scope. Every ReaderInstaller registered in the
 * scope installs itself into a ReadersService.Builder. The builder is then built with the
 * SwipePinDecider and LogContextFactory resolved from the same scope.
 */
package com.ixvaza.reader

import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.reader.hardware.ReaderInstaller
import com.ixvaza.reader.reader.SwipePinDecider
import com.ixvaza.reader.service.ReadersService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReadersServiceFactory : (Scope, ParametersHolder) -> ReadersService {
    override fun invoke(scoped: Scope, resource: ParametersHolder): ReadersService =
        ReadersService.Builder()
            .apply {
                // Installers run in the order getAll returns them, and all of them finish before
                // build is called.
                scoped.getAll<ReaderInstaller>(ReaderInstaller::class).forEach {
                    it.install(this)
                }
            }
            .build(
                scoped.get(SwipePinDecider::class, null, null) as SwipePinDecider,
                scoped.get(LogContextFactory::class, null, null) as LogContextFactory
            )
}
