/*
 * Each Storage request gets a new DefaultStorage built on the DiskIO that Koin resolves, and
 * resolution fails if no DiskIO definition is loaded.
 */
package com.ixvaza.onboarding.biometric.hardware.di

import com.ixvaza.repository.core.disk.DiskIO
import com.ixvaza.storage.DefaultStorage
import com.ixvaza.storage.Storage
import org.koin.dsl.module

val repositoryModule = module {
    //Biometric
    factory<Storage> {
        DefaultStorage(
            io = get(DiskIO::class)
        )
    }
}
