package com.ixvaza.others.koin

import com.ixvaza.others.koin.exception.KoinInitializationException
import org.koin.core.component.KoinComponent as KoinAccessor
import org.koin.core.Koin as KoinInstance

abstract class ModuleKoinComponent(private val context: ModuleKoinContext) : KoinAccessor {
    override fun getKoin(): KoinInstance =
        context.koinApp?.koin ?: throw KoinInitializationException()
}
