package com.ixvaza.onboarding.recoverpassword.di

import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordViewModel
import com.model.ixvaza.config.AppConfiguration
import support.ScreenConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The two screens' view models; each takes the e-mail address that the screen is given. */
val viewModelModule = module {
    // The screen's toolbar follows the app configuration's toolbar style.
    viewModel { (email: String?) ->
        RecoverPasswordViewModel.create(
            email, get(), ScreenConfig(get<AppConfiguration>().toolbarConfigurations.style.inverted), get()
        )
    }
    viewModel { (email: String) ->
        RecoverPasswordSuccessViewModel.create(email, get<AppConfiguration>().hasEmailAccess, get())
    }
}
