/*
 * Koin module that builds a fresh UserDataRepositoryApi for each UserDataRepository request,
 * taking its service generator from the graph.
 */
package com.ixvaza.featureUserData.di

import com.ixvaza.featureUserData.repository.UserDataRepository
import com.ixvaza.featureUserData.repository.UserDataRepositoryApi
import org.koin.dsl.module

val repositoryModule = module {
    factory<UserDataRepository> {
        UserDataRepositoryApi(serviceGenerator = get())
    }
}
