package o

import org.koin.core.module.Module

// The sessions' module (domain layer: account and card sessions, tax cache), as the module list
// loads it. Built once at class load and filled with all definitions before first use.
val domainModule: Module = Module(false).also {
    // Every definition is registered before the instance is published, so callers never see a
    // partly filled module.
    PadPopulator(it)
}

/**
 * Returns the same module on every call; nothing here rebuilds or resets it.
 */
fun pad(): Module = domainModule
