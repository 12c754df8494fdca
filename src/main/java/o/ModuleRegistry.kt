package o

import org.koin.core.module.Module

/** The Koin modules of the device selector; the tree holds no implementation of its view model to declare. */
object ModuleRegistry {
    val modules: List<Module> = emptyList()
}
