/*
 * Makes Storage injectable through Koin once init has loaded this module.
 */
package com.ixvaza.storage.di

import com.ixvaza.storage.DefaultStorage
import com.ixvaza.storage.Storage
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

object DefaultStorageModule {

    private val storageModule = module {
        // factory builds a new DefaultStorage on every Storage request, and get() needs a DiskIO
        // definition loaded by the time Storage is resolved.
        factory<Storage> {
            DefaultStorage(get())
        }
    }

    fun init() {
        loadKoinModules(listOf(storageModule))
    }
}
