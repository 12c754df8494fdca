package com.ixvaza.featureWelcome.di

import android.app.Activity
import com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel
import com.ixvaza.network.host.HostsType
import com.model.ixvaza.config.AppConfiguration
import o.isOngoing
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import o.TransactionOptions

/**
 * Each WelcomeViewModel is built from parameters passed at injection time, so a caller must supply
 * both the activity and the callback. The Amazon identifier and enabled flag are read once, when
 * the view model is created.
 */
val viewModelModule = module {
    // Parameters: the hosting activity and the callback handed on to the permission chainer
    viewModel<WelcomeViewModel> { (activity: Activity, onGranted: isOngoing<Array<String>>) ->
        WelcomeViewModel.create(
            permissionChainer = get { parametersOf(activity, onGranted) },
            hostProvider = get { parametersOf(HostsType.Register) },
            analyticsLogger = get(),
            eventsFactory = get(),
            principalAmazonIdentifier = get<TransactionOptions>().amazon.principalIdentifier,
            isAmazonEnabled = get<AppConfiguration>().getSettingsConfiguration().isAmazonEnabled
        )
    }
}
