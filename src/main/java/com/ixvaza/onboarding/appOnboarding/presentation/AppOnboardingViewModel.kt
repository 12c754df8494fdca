/*
 * Holds the onboarding screen's state. The fragment pushes page and count changes in through
 * onPageChanged and onItemCountUpdated, and reads the exposed ObservableValue wrappers. The
 * continue and finish events are both mediators that listen to the last-slide flag and are merged
 * with the same refreshTrigger. onContinue advances that trigger, and back requests arriving
 * through the delegated NavigationController raise the finish event directly.
 */
package com.ixvaza.onboarding.appOnboarding.presentation

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import o.NavigationController
import o.NavigationHandler
import o.NavigationSource
import o.ObservableValue
import o.Placeholder
import o.RefreshTrigger
import o.merge

internal class AppOnboardingViewModel(
    private val navigationSource: NavigationSource,
) : ViewModel(), NavigationController by navigationSource {
    /**
     * Starts false, so the continue branch's condition holds until the slider reports the last
     * page.
     */
    private val isLastSlideState = MutableLiveData(false)
    /**
     * Stays 0 until the slider's data-set listener reports the real count.
     */
    private val slidesCountState = MutableLiveData(0)
    private val refreshTrigger = RefreshTrigger()
    private val finishOnboardingEvent = MediatorLiveData<Placeholder>()
    private val continueEvent = MediatorLiveData<Placeholder>()

    /**
     * Read-only wrappers handed out to the layout and fragment. The mutable sources stay private,
     * so only this class's methods change them.
     */
    val isLastSlide = ObservableValue(isLastSlideState)
    val slidesCount = ObservableValue(slidesCountState)
    val continueToNextSlide = ObservableValue(continueEvent)
    val finishOnboarding = ObservableValue(finishOnboardingEvent)

    init {
        // On the last slide, continuing finishes the onboarding; otherwise it moves to the next slide.
        finishOnboardingEvent.merge(refreshTrigger).addSource(isLastSlideState) { isLastSlide ->
            if (isLastSlide) {
                refreshTrigger.trigger()
                finishOnboardingEvent.value = Placeholder()
            }
        }
        // Uses the opposite test to the finish branch. For example, onPageChanged(false) lets only
        // this branch emit, while onPageChanged(true) lets only the finish branch emit.
        continueEvent.merge(refreshTrigger).addSource(isLastSlideState) { isLastSlide ->
            if (!isLastSlide) {
                refreshTrigger.trigger()
                continueEvent.value = Placeholder()
            }
        }
    }

    fun onContinue() {
        // Sets neither event directly; any emission comes through refreshTrigger, which both
        // mediators are merged with.
        refreshTrigger.next()
    }

    fun onPageChanged(isLastSlide: Boolean) {
        isLastSlideState.value = isLastSlide
    }

    fun onItemCountUpdated(newSlidesCount: Int) {
        slidesCountState.value = newSlidesCount
    }

    override fun backRequested() {
        // Skips the last-slide check, so a back request closes the activity from any slide.
        finishOnboardingEvent.value = Placeholder()
    }

    companion object {
        /**
         * Builds the view model with a fresh NavigationHandler as its navigation source.
         */
        fun create(): AppOnboardingViewModel {
            return AppOnboardingViewModel(NavigationHandler())
        }
    }
}
