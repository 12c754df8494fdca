package o

import org.koin.core.module.Module

// The repositories' module (data layer), as the module list loads it: created not eager, and
// filled with its definitions before it is published.
val dataModule = Module(false).also {
    // The declaration must run on the module before it is published, or it stays empty.
    val declaration: (Module) -> Unit = RepositoryModule2
    declaration(it)
}
