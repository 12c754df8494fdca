package common

import androidx.lifecycle.ViewModel

/** The view model of one QR wallet onboarding page: the page the layout shows. */
class QrWalletOnboardingViewModel(@JvmField val page: OnboardingContent) : ViewModel()
