package com.ixvaza.featureWelcome.di

import android.app.Activity
import com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel
import com.ixvaza.network.host.HostsType
import androidx.activity.result.ActivityResultLauncher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import o.TransactionOptions

/**
 * Each WelcomeViewModel is built from parameters passed at injection time, so a caller must supply
 * both the activity and the permission launcher. Whether registering is offered and whether the
 * notification permission is asked are the two flags of the transaction options, read once, when
 * the view model is created.
 */
val viewModelModule = module {
    // Parameters: the hosting activity and the callback handed on to the permission chainer
    viewModel<WelcomeViewModel> { (activity: Activity, onGranted: ActivityResultLauncher<Array<String>>) ->
        WelcomeViewModel.create(
            permissionChainer = get { parametersOf(activity, onGranted) },
            hostProvider = get { parametersOf(HostsType.Register) },
            analyticsLogger = get(),
            eventsFactory = get(),
            canRegisterInitially = get<TransactionOptions>().firstFlag,
            requestNotificationPermission = get<TransactionOptions>().secondFlag
        )
    }
}
