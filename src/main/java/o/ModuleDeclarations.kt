package o

import org.koin.core.module.Module
import org.koin.core.module.flatten

/**
 * Puts the modules that the listed modules include into the list too, so the list names every
 * module the container will hold.
 */
object ModuleDeclarations {
    fun declareModules(modules: MutableList<Module>) {
        val included = flatten(modules) - modules.toSet()
        modules.addAll(included)
    }
}
