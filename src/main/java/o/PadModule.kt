package o

import org.koin.core.module.Module as DependencyModule

// Built once at class load and filled with all definitions before first use.
private val padInstance: DependencyModule = DependencyModule(false).also {
    // Every definition is registered before the instance is published, so callers never see a
    // partly filled module.
    PadPopulator.initializer(it)
}

/**
 * Returns the same module on every call; nothing here rebuilds or resets it.
 */
fun pad(): DependencyModule = padInstance
