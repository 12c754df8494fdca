/*
 * Koin factory binding CommissionsRepository to a new CommissionsRepositoryApi on each request.
 */
package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.data.api.CommissionsRepositoryApi
import com.ixvaza.featureCommissionsWebview.data_access.CommissionsRepository
import org.koin.dsl.module

val repositoryModule = module {
    factory<CommissionsRepository> {
        // get() resolves the constructor argument by its type from the Koin container.
        CommissionsRepositoryApi(get())
    }
}
