package common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One page of the QR wallet onboarding: its picture, title and description. */
class OnboardingContent(
    @JvmField @DrawableRes val imageRes: Int,
    @JvmField @StringRes val primaryTextRes: Int,
    @JvmField @StringRes val secondaryTextRes: Int
)
