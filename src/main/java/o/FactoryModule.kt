package o

import android.content.Context
import android.content.res.Resources
import checkout.qrWallet.model.QrSuccessData
import common.OnboardingContent
import common.QrWalletOnboardingViewModel
import common.SaleSummaryWithTaxesViewModel
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.qr.QrRepository
import com.ixvaza.storage.Storage
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import com.model.ixvaza.config.AppConfiguration
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import com.model.ixvaza.model.QrSettingsWalletConfig
import com.model.ixvaza.model.QrWalletConfig
import core.FeedbackCounterHolder
import core.LogoConfig
import repositories.OperationsRepositoryApi
import org.koin.core.module.Module
import org.koin.dsl.module
import staff.v2.list.StaffViewModel as StaffListViewModel
import support.DebitAccountViewModel
import support.PaymentFlowInput
import support.PaymentOptionsViewModel

/**
 * Factory definitions; values passed by the caller are read from the
 * definition parameters by position, everything else comes from the scope.
 */
val factoryModule: Module = module(false) {
    // Callers pass the company at index 0 and the card data at index 1; only the repository and
    // auth service come from the scope.
    factory { parameters ->
        val company = parameters.elementAt<RechargeCompany>(0, RechargeCompany::class)
        val data = parameters.elementAt<TransportCardData>(1, TransportCardData::class)
        val repository = get<CompaniesRepository>(CompaniesRepository::class, null, null)
        val service = get<AuthService>(AuthService::class, null, null)
        TransportCardViewModel(repository, service, company, data)
    }

    // Being a factory, each resolution builds a new model instance rather than sharing one.
    factory {
        val service = get<LoginDataService>(LoginDataService::class, null, null)
        LoginDataViewModel3(service)
    }

    factory {
        val repository = get<QrRepository>(QrRepository::class, null, null)
        val service = get<AuthService>(AuthService::class, null, null)
        RecoverPasswordSuccessFragmentViewModel(repository, service)
    }

    factory { parameters ->
        val data = parameters.elementAt<QrSuccessData>(0, QrSuccessData::class)
        QrSuccessModel(data)
    }

    factory { parameters ->
        val config = parameters.elementAt<QrWalletConfig>(0, QrWalletConfig::class)
        val repository = get<QrRepository>(QrRepository::class, null, null)
        val service = get<AuthService>(AuthService::class, null, null)
        QrWalletViewModel(repository, service, config)
    }

    // Only the wallet settings config is caller supplied; context, app configuration, local
    // storage and resources are resolved from the scope on each creation.
    factory { parameters ->
        val config = parameters.elementAt<QrSettingsWalletConfig>(0, QrSettingsWalletConfig::class)
        QrSubsidiarySettingsViewModel.create(
            get<Context>(Context::class, null, null),
            config,
            get<AppConfiguration>(AppConfiguration::class, null, null),
            get<Storage>(Storage::class, null, null),
            get<Resources>(Resources::class, null, null)
        )
    }

    // The three values must be passed in this order: option at index 0, company at 1, card data at
    // 2; a swapped or missing argument fails when the definition resolves.
    factory { parameters ->
        val option = parameters.elementAt<Currency2>(0, Currency2::class)
        val company = parameters.elementAt<RechargeCompany>(1, RechargeCompany::class)
        val data = parameters.elementAt<TransportCardData>(2, TransportCardData::class)
        RechargeViewModel2(option, company, data)
    }

    // The value at index 0 may be null, so callers can create a selection without a preselected
    // value.
    factory { parameters ->
        val value = parameters.elementAt<Int?>(0, Int::class)
        StaffFormViewModel(value, get<StaffViewModel>(StaffViewModel::class, null, null))
    }

    factory { parameters ->
        val detail = parameters.elementAt<TransactionRecord>(0, TransactionRecord::class)
        TransactionViewModel(detail)
    }

    // The int at index 0 is required and not nullable, unlike the selection factory's argument.
    factory { parameters ->
        val intValue = parameters.elementAt<Int>(0, Int::class)
        val service = get<AuthService>(AuthService::class, null, null)
        val loginDataService = get<LoginDataService>(LoginDataService::class, null, null)
        val staff = get<StaffViewModel>(StaffViewModel::class, null, null)
        StaffLookupViewModel(service, loginDataService, staff, intValue)
    }

    factory {
        val staff = get<StaffViewModel>(StaffViewModel::class, null, null)
        val store = get<LoginViewModel>(LoginViewModel::class, null, null)
        StaffListViewModel(staff, store)
    }

    single { FeedbackCounterHolder(get<LoginDataService>(LoginDataService::class, null, null)) }
    single { LogoConfig() }
    // The screens' theme (setStatusBarColor reads it) and the onboarding flow options (splash, welcome, session
    // expiry), both with their defaults: the light theme, no welcome screen.
    single { ThemeConfig() }
    single { TransactionOptions() }
    // The app's reader settings (the login repository names the device by their reader type before anyone logs
    // in), with the builder's defaults: an enabled MPOS reader with contactless on and DUKPT keys.
    single { ReaderSettings.Builder().build() }
    // What the sale and payment-receipt view models' definitions (the view-model module's) take from the scope:
    // the sale screen's services and flags with their defaults, and the operations repository itself (the data
    // module's OperationsRepositoryProvider builds it as the OperationsRepository interface).
    single { ScreenName() }
    single { SwiftPrefix() }
    single { TriFlags() }
    factory { OperationsRepositoryApi(get(), get()) }

    factory { DebitAccountViewModel() }

    // The payment-option choice: the sale (index 0) and the card kinds it was opened with (index 1).
    factory { parameters ->
        PaymentOptionsViewModel(parameters.elementAt<PaymentFlowInput.FacturatorState>(0, PaymentFlowInput.FacturatorState::class),
            parameters.elementAt<List<ReaderState>>(1, List::class), get<LoginDataService>(LoginDataService::class, null, null))
    }

    // The sale summary with taxes: the login data, the sale cart and the facturator, in its arguments' order.
    factory { parameters ->
        SaleSummaryWithTaxesViewModel(parameters.elementAt<MaterialLoginData>(0, MaterialLoginData::class),
            parameters.elementAt<MaterialSaleCart>(1, MaterialSaleCart::class), parameters.elementAt<Facturator>(2, Facturator::class))
    }

    factory { parameters -> QrWalletOnboardingViewModel(parameters.elementAt<OnboardingContent>(0, OnboardingContent::class)) }

    // The payment-terms screens: the plan list, and a plan's detail (the plan at index 0).
    factory { parameters -> PaymentConfigViewModelDefinition(this, parameters) }
    factory { parameters -> PaymentMethodViewModelDefinition(this, parameters) }
}
