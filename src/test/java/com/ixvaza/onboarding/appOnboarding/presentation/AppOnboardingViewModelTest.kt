package com.ixvaza.onboarding.appOnboarding.presentation

import android.app.Application
import com.ixvaza.onboarding.appOnboarding.di.viewModelModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** First-run onboarding: "continue" moves to the next slide until the last one, where it finishes the onboarding; back finishes it at once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppOnboardingViewModelTest {

    private val model = koinApplication { modules(viewModelModule) }.koin.get<AppOnboardingViewModel>()
    private var nextSlides = 0
    private var finished = 0

    init {
        model.continueToNextSlide.observeForever { nextSlides++ }
        model.finishOnboarding.observeForever { finished++ }
    }

    @Test
    fun continueMovesOnUntilTheLastSlideWhereItFinishes() {
        model.onPageChanged(false)
        assertEquals("a slide shown is not yet a continue", 0 to 0, nextSlides to finished)
        model.onContinue()
        model.onContinue()
        assertEquals(2 to 0, nextSlides to finished)

        model.onPageChanged(true)
        assertEquals("reaching the last slide does not finish by itself", 2 to 0, nextSlides to finished)
        model.onContinue()
        assertEquals(2 to 1, nextSlides to finished)
    }

    @Test
    fun backFinishesTheOnboardingAtOnce() {
        model.onPageChanged(false)
        model.backRequested()

        assertEquals(0 to 1, nextSlides to finished)
    }
}
