/*
 * Registers a Koin factory that builds a new ToCommissionsWebviewNavigation whenever
 * FeatureCommissionsWebviewNavigation is requested, so callers depend only on the public
 * interface.
 */
package com.ixvaza.featureCommissionsWebview.di

import com.ixvaza.featureCommissionsWebview.navigation.ToCommissionsWebviewNavigation
import com.ixvaza.featureCommissionsWebviewPublic.FeatureCommissionsWebviewNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<FeatureCommissionsWebviewNavigation> {
        ToCommissionsWebviewNavigation()
    }
}
