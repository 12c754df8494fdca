package com.ixvaza.appReview.di

import com.ixvaza.appReview.InAppReviewStub
import com.ixvaza.appReviewPublic.InAppReview
import org.koin.dsl.bind
import org.koin.dsl.module

val appReviewStubModule = module {
    // Registered once and shared, also under InAppReview, the type its callers ask for.
    single { InAppReviewStub() } bind InAppReview::class
}
