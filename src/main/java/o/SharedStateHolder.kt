package o

import org.koin.core.module.Module

internal object SharedStateHolder {

    /**
     * Builds a Koin module with createdAtStart off and fills it through ScreenRegistrar.
     */
    val registry: Module = Module(false).apply { ScreenRegistrar(this) }
}
