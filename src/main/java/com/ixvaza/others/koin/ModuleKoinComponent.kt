package com.ixvaza.others.koin

import com.ixvaza.others.koin.exception.KoinInitializationException
import support.KoinAccessor
import support.KoinInstance

abstract class ModuleKoinComponent(private val context: ModuleKoinContext) : KoinAccessor {
    override fun getKoin(): KoinInstance =
        context.koinApp?.koin ?: throw KoinInitializationException()
}
