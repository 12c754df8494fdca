/*
 * Returns the Koin modules for app review, which is only the stub's module.
 */
package com.ixvaza.appReview.di

import org.koin.core.module.Module

object AppReviewModuleProvider {
    fun getModules(): List<Module> = listOf(
        appReviewStubModule
    )
}
