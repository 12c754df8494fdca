/*
 * Points KoinComponent lookups at the module context's own Koin application, throwing
 * KoinInitializationException while that context holds none.
 */
package com.ixvaza.others.koin

import com.ixvaza.others.koin.exception.KoinInitializationException
import org.koin.core.component.KoinComponent
import org.koin.core.Koin

abstract class ModuleKoinComponent(private val context: ModuleKoinContext) : KoinComponent {
    override fun getKoin(): Koin =
        context.koinApp?.koin ?: throw KoinInitializationException()
}
