/*
 * Drives the checkout screen by observing two sources: login data and a facturator loaded for each
 * currency config. It recomputes the payment button total whenever the facturator or the sale cart
 * changes. On a payment click it chains capability, blocked and connection checks in a
 * CheckoutFlow, then launches either the tip screen or the payment flow. It also serves as the
 * callback for those checks and passes each outcome to the view. setViewAndAuthorities must run
 * first, because it stores the view and registers the observers that fill loginData and
 * facturator.
 */
package com.ixvaza.features.sale.classic.presentation;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.lifecycle.LiveData;

import com.telvavel.ixvaza.model.UserCapabilities;
import com.ixvaza.featureSocialTipPublic.SocialTipNavigation;
import com.ixvaza.features.sale.model.operations.BlockedCheckOperation;
import com.ixvaza.features.sale.model.operations.CapabilitiesOperation;
import com.ixvaza.features.sale.model.operations.ConnectionCheckOperation;
import com.ixvaza.legacy.IPaymentFlowManager;
import com.ixvaza.legacy.IUrlProfessionalAccount;
import com.ixvaza.network.host.Host;
import com.ixvaza.network.host.HostProvider;
import com.ixvaza.network.host.HostsType;
import com.ixvaza.onboarding.internetconnection.ConnectionFinder;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.utils.TransitionHelper;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import o.AccountType;
import o.ArrayAsCollection;
import o.CertificateHolder;
import o.CertificateProvider;
import o.CheckoutConfig;
import o.CheckoutFlow;
import o.Currency2;
import o.CurrencyConfig;
import org.koin.core.parameter.ParametersHolder;
import o.FacturatorHolder;
import o.FacturatorMapper;
import androidx.lifecycle.Transformations;
import o.LiveDataUtils;
import o.LoginViewModel;
import o.OperationResult2;
import o.PermissionRequester;
import o.PermissionRequestManager;
import kotlin.jvm.internal.Intrinsics;
import o.Resource;
import o.ResultHandler;
import o.ResultLiveData;
import o.ServiceLocator;
import common.LazyValue;

/**
 * Implementing the operation callbacks lets each chained check report straight back to this
 * presenter.
 */
public class SaleCheckoutPresenter implements SaleCheckoutMVP.Presenter, CheckoutFlow.Listener, BlockedCheckOperation.BlockedCallback, CapabilitiesOperation.CapabilitiesCallback, ConnectionCheckOperation.ConnectionCheckCallback {
    SaleCheckoutMVP.View view;
    CheckoutFlow checkoutFlow;
    MaterialSaleCart saleCart;
    MaterialLoginData loginData;
    /**
     * Stays null until the facturator observer gets its first value; until then no real total can
     * be calculated.
     */
    Facturator facturator;
    private Context context;
    private PermissionRequestManager permissionRequestManager = new PermissionRequestManager();
    private CertificateHolder certificateHolder = new CertificateHolder();

    // Services
    private LazyValue<LoginDataService> loginDataServiceProvider = ServiceLocator.inject(LoginDataService.class);
    private LazyValue<FacturatorHolder> facturatorHolderProvider = ServiceLocator.inject(FacturatorHolder.class);
    private LazyValue<ResultHandler> resultHandlerProvider = ServiceLocator.inject(ResultHandler.class);
    private LazyValue<IUrlProfessionalAccount> urlProfessionalAccountProvider = ServiceLocator.inject(IUrlProfessionalAccount.class);
    private LazyValue<LoginViewModel> loginViewModelProvider = ServiceLocator.inject(LoginViewModel.class);
    /**
     * The host provider is resolved with a single parameter list holding HostsType.Register.
     */
    private LazyValue<HostProvider> hostProvider = ServiceLocator.inject(HostProvider.class, null, () -> {
        Object[] hostTypes = {HostsType.Register};
        Collection<Object> collection = new ArrayAsCollection<>(hostTypes, false);
        List<Object> hosts = new ArrayList<>(collection);
        // Default-argument constructor: the second argument keeps its default value
        return new ParametersHolder(hosts, null);
    });
    private LazyValue<ConnectionFinder> connectionFinderProvider = ServiceLocator.inject(ConnectionFinder.class);
    IPaymentFlowManager paymentFlowManager = ServiceLocator.inject(IPaymentFlowManager.class).get();
    /**
     * Set once any total has been shown. It keeps the zero placeholder from login data from
     * overwriting a real total.
     */
    boolean paymentTotalShown = false;
    SocialTipNavigation socialTipNavigation = ServiceLocator.inject(SocialTipNavigation.class).get();
    AppConfiguration appConfiguration = ServiceLocator.inject(AppConfiguration.class).get();


    @Override
    public void setViewAndAuthorities(Context context, SaleCheckoutMVP.View view, PermissionRequester permissionRequester, CertificateProvider certificateProvider) {
        this.context = context;
        this.view = view;
        permissionRequestManager.setPermissionRequester(permissionRequester);
        certificateHolder.setCertificateProvider(certificateProvider);

        // On each login data emission the facturator, if already loaded, is reconfigured with the
        // default currency from that data.
        ResultLiveData.resultOf(loginDataServiceProvider.get().getLoginData()).observe(view.getLifecycleOwner(), loginData -> {
            this.loginData = loginData;
            if (facturator != null) {
                facturator.setConfig(new CheckoutConfig(loginData.currencyConfig.defaultCurrency));
            }

            // Shown only when no total exists yet. For example, if login data arrives before both
            // cart and facturator, the button reads 0.0 in the default currency.
            if (!paymentTotalShown) {
                Currency2 currency = loginData.currencyConfig.defaultCurrency;
                // throwUninitializedPropertyAccessException always throws, so a null currency
                // never reaches the view.
                if (currency == null) {
                    // Fails when the currency has not been initialized yet
                    Intrinsics.throwUninitializedPropertyAccessException("");
                    currency = null;
                }
                view.setPaymentButtonTotal(new MaterialMoney(0.0, currency));
                paymentTotalShown = true;
            }
        });

        FacturatorHolder facturatorHolder = facturatorHolderProvider.get();
        LiveData<CurrencyConfig> currencyConfigData = (LiveData<CurrencyConfig>) LiveDataUtils.presentValues(facturatorHolder.getViewModel().getCurrencyConfig());
        Function1<CurrencyConfig, LiveData<Resource<Facturator>>> facturatorLoader = new FacturatorMapper(facturatorHolder);
        // switchMap starts a new facturator load through FacturatorMapper for each currency config
        // and drops the previous load's source. resultOf then delivers the Facturator itself to
        // the observer.
        ResultLiveData.resultOf(Transformations.switchMap(currencyConfigData, new ResultLiveData.MapToLiveData<>(facturatorLoader)))
                .observe(view.getLifecycleOwner(), facturator -> {
                    this.facturator = facturator;
                    // Without a cart only the facturator is stored; saleCartChanged computes the
                    // total once a cart arrives.
                    if (saleCart != null) {
                        view.setPaymentButtonTotal(facturator.calculateTotal(saleCart));
                        paymentTotalShown = true;
                    }
                });
    }

    @Override
    public void onFirstCreate() {
        // Only an exact OperationResult2.Success is read. If its capabilities allow biometrics,
        // the screen navigates there; any other result is ignored.
        loginViewModelProvider.get().getCapabilities().observe(view.getLifecycleOwner(), operationResultLoginPost -> {
            if (operationResultLoginPost.getClass() == OperationResult2.Success.class) {
                UserCapabilities userData = (UserCapabilities) ((OperationResult2.Success) operationResultLoginPost).getValue();
                if (userData.canMakeBiometric()) {
                    goToBiometric();
                }
            }
        });
    }

    @Override
    public void saleCartChanged(MaterialSaleCart saleCart) {
        this.saleCart = saleCart;
        if (facturator != null) {
            MaterialMoney money = facturator.calculateTotal(saleCart);
            view.setPaymentButtonTotal(money);
            paymentTotalShown = true;
        }
    }

    @Override
    public void onPaymentButtonClick(Context context) {
        // Clicks are ignored until both login data and cart exist. The facturator is not checked
        // and may still be null here. Each click builds a new CheckoutFlow that replaces any
        // earlier one.
        if (loginData != null && saleCart != null) {
            CurrencyConfig currencyConfig = loginData.currencyConfig;
            checkoutFlow = new CheckoutFlow(currencyConfig, this, false);
            checkoutFlow.chain(new CapabilitiesOperation(loginViewModelProvider.get(), this, view.getLifecycleOwner()))
                    .chain(new BlockedCheckOperation(currencyConfig, this))
                    .chain(new ConnectionCheckOperation(connectionFinderProvider.get(), this))
                    .execute(() -> {
                        Pair<Intent, TransitionHelper.TRANSITION> pair;
                        // With tips enabled the social tip screen opens with a forward transition;
                        // otherwise the payment flow manager supplies both intent and transition.
                        if (appConfiguration.getTipConfiguration().enabled) {
                            pair = new Pair<>(socialTipNavigation.getSocialTipIntent(loginData, saleCart, facturator).build(context), TransitionHelper.TRANSITION.FORWARD);
                        } else {
                            pair = paymentFlowManager.getSaleScreenCheckoutIntent(loginData, saleCart, facturator, context);
                        }
                        // The flow is dropped once its result is used.
                        checkoutFlow = null;
                        view.startPaymentFlowWithIntent(pair.first, pair.second);
                    });
        }
    }

    @Override
    public void onNoConnectionFound() {
        view.showNoConnectionFound();
    }

    @Override
    public void onFirstCbuFailureFlowFinished(boolean showFailurePopup) {
        // Expects the checkout flow created by the last payment click.
        checkoutFlow.setFirstCbuFlowFinished(showFailurePopup);
    }

    @Override
    public void onSecondCbuFailureFlowFinished() {
        // Completion fires only when the first CBU flow has already finished and a completion
        // listener is set; otherwise the call does nothing.
        if (checkoutFlow.firstCbuFlowFinished && checkoutFlow.completionListener != null) {
            checkoutFlow.completionListener.onComplete();
        }
    }

    @Override
    public void onFirstCbuFailure() {
        // The CBU failure callbacks only hand control to the view, which reports back through the
        // two FlowFinished methods.
        view.continueFirstCbuFailureFlow();
    }

    @Override
    public void onSecondCbuFailure() {
        view.continueSecondCbuFailureFlow();
    }

    @Override
    public void onIsBlocked() {
        view.showBlockedWarning();
    }

    @Override
    public void onCardDetailButtonClick() {
        // All three data items and the view must be present, otherwise the click does nothing.
        if (loginData != null && facturator != null && saleCart != null && view != null) {
            view.goToCardDetail(facturator, saleCart, loginData);
        }
    }

    @Override
    public void onTransactionLimitReached() {
        if (loginData != null) {
            AccountType accountType = loginData.currencyConfig.accountType;
            // Only occasional accounts get the limit dialog; other account types are silently
            // ignored.
            if (accountType.equals(AccountType.OCCASIONAL)) {
                view.showLimitTransactionsReachedErrorDialog();
            }
        }
    }

    @Override
    public void onProfessionalAccountClick() {
        if (loginData != null) {
            Host host = hostProvider.get().provideHost();
            // The pieces are joined with no separator added. For example, host "h/", path "p/" and
            // account id "7" give "h/p/7".
            String professionalAccountUrl = host.getHost() + urlProfessionalAccountProvider.get().getUrlProfessionalAccount() + loginData.currencyConfig.getAccountId();
            view.showProfessionalAccountWeb(professionalAccountUrl);
        }
    }

    @Override
    public void onCapabilityError(String error) {
        view.showTransactionCapabilityError(error);
    }

    @Override
    public void goToBiometric() {
        // Reached both from onFirstCreate and from the capabilities check callback.
        view.goToBiometric();
    }

    @Override
    public void goToCompleteUserData() {
        view.goToCompleteUserData();
    }
}
