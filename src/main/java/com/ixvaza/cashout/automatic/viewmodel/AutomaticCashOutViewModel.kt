/*
 * Decides whether the automatic cash-out onboarding is shown, using a flag stored on disk. The
 * flag is read once at construction and exposed read-only. saveShouldShowOnboarding writes only to
 * disk and leaves the exposed value unchanged, so a new setting is seen only by a later instance.
 */
package com.ixvaza.cashout.automatic.viewmodel

import com.ixvaza.cashout.automatic.localSettings.LocalSettings
import com.ixvaza.cashout.automatic.localSettings.LocalSettingsAutoCashOutDisk
import support.BaseViewModel
import o.MutableLiveValue
import o.ObservableValue

class AutomaticCashOutViewModel private constructor(
    private val localSettings: LocalSettingsAutoCashOutDisk,
) : BaseViewModel() {
    private val _shouldShowOnboarding: MutableLiveValue<Boolean> = MutableLiveValue(localSettings.getSettings())
    private val shouldShowOnboarding = ObservableValue(_shouldShowOnboarding)

    fun getShouldShowOnboarding(): ObservableValue<Boolean> {
        return shouldShowOnboarding
    }

    fun saveShouldShowOnboarding(value: Boolean) {
        localSettings.saveSettings(LocalSettings(value))
    }

    companion object {
        fun create(disk: LocalSettingsAutoCashOutDisk): AutomaticCashOutViewModel {
            return AutomaticCashOutViewModel(disk)
        }
    }
}
