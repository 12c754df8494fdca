/*
 * Registers a Koin factory that returns a new ToSocialTipNavigation for every SocialTipNavigation
 * request.
 */
package com.ixvaza.featureSocialTip.di

import com.ixvaza.featureSocialTip.navigation.ToSocialTipNavigation
import com.ixvaza.featureSocialTipPublic.SocialTipNavigation
import org.koin.core.module.Module

val navigationModule = Module(false).apply {
    factory<SocialTipNavigation> { ToSocialTipNavigation() }
}
