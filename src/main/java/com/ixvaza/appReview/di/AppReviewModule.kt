package com.ixvaza.appReview.di

import com.ixvaza.appReview.InAppReviewStub
import org.koin.dsl.module

val appReviewStubModule = module {
    // Registered once and shared; the binding is by the concrete InAppReviewStub type.
    single { InAppReviewStub() }
}
