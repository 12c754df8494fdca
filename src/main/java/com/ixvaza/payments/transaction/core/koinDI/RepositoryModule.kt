/*
 * Builds one Koin Module the first time the object is used, filling it through
 * RepositoryModuleDeclaration.
 */
package com.ixvaza.payments.transaction.core.koinDI

import org.koin.core.module.Module

object RepositoryModule {
   val module: Module

    init {
        val declaration: (Module) -> Unit = RepositoryModuleDeclaration
        // Passing false sets createdAtStart off, so nothing is built eagerly.
        val created = Module(false)
        declaration(created)
        module = created
    }
}
