package main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.crm.livechat.navigation.LiveChatNavigation;
import com.ixvaza.feature.biometricPublic.BiometricNavigation;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import kotlin.jvm.functions.Function1;
import support.ActivityStateHolder;
import support.AuthResult;
import support.BiometricEventHandler;
import support.CertificateEventHandler;
import support.CommonViewModel;
import support.DependencyInjector;
import support.DestinationData;
import support.DestinationRequest;
import o.Event2;
import support.EventObserver;
import support.Injected;
import support.MenuEventHandler;
import support.MerchantStatus;
import support.NetworkEventHandler;
import support.PendingEventHandler;
import support.ReadOnlyLiveDataHolder;
import support.ScheduledEventHandler;
import o.SchedulerConfigFlag;
import support.ScreenEventHandler;
import support.SuspendedAccountAction;
import o.ThemeConfig;
import support.UnitResult;
import o.ValueHolder;
import o.VoucherTypeSelectionActivity;

/**
 * Main screen host: owns the drawer menu, the app bar and the payment button, and turns every
 * event stream of CommonViewModel into dialogs, navigation or other activity starts.
 */
public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {
    // counters that drive the opaque branch checks
    private static int branchCounter;
    private static int branchSeed;
    private MenuInterface drawerMenu;
    private AppBarLayout appBarLayout;
    private View paymentButton;
    private ActivityStateHolder stateHolder;
    /**
     * Starting destination. The first login data emission navigates here, and later login data
     * updates navigate here again with the new data.
     */
    private MenuDestination currentDestination = MenuDestination.CUSTOM_AMOUNT;
    private Injected<AuthService> authService = DependencyInjector.inject(AuthService.class);
    private VoucherTypeSelectionActivity voucherTypeSelection;
    private Injected<ReaderConfigurationNavigation> readerConfigProvider = DependencyInjector.inject(ReaderConfigurationNavigation.class);
    private Injected<AppConfiguration> appConfiguration = DependencyInjector.inject(AppConfiguration.class);
    private Injected<ThemeConfig> themeConfig = DependencyInjector.inject(ThemeConfig.class);
    private Injected<BiometricNavigation> biometricNavigation = DependencyInjector.inject(BiometricNavigation.class);
    /**
     * Makes sure the first-load navigation and onFirstLoad() run only once per activity instance,
     * even though the login data observer fires on every emission.
     */
    private boolean firstLoad = true;

    @Override
    public void onCreate(Bundle bundle) {
        // Every Throwable, including the checked exceptions from the reflective lookups below, is
        // rethrown unchecked through sneakyThrow. A failure in setup therefore ends onCreate
        // instead of leaving the screen half bound.
        try {
            int i = 2 % 2;
            super.onCreate(bundle);
            setContentView(com.ixvaza.mpossdk.R.layout.material_common_main_layout);
            Toolbar toolbar = findViewById(com.ixvaza.mpossdk.R.id.toolbar);
            setSupportActionBar(toolbar);
            ActivityExtensionsKt.setStatusBarColor(this, themeConfig.get().statusBarColor);
            // Runs before stateHolder, appBarLayout, paymentButton, drawerMenu and
            // voucherTypeSelection are assigned, so those fields are still null or at their
            // defaults at this point.
            handleIntent(getIntent());
            this.stateHolder = new ActivityStateHolder(this);
            this.appBarLayout = findViewById(com.ixvaza.mpossdk.R.id.appBarLayout);
            this.paymentButton = findViewById(com.ixvaza.mpossdk.R.id.paymentButton);
            // The payment button always starts hidden here. Anything that needs it shown has to
            // set that visibility later.
            this.paymentButton.setVisibility(View.GONE);
            // The drawer layout view itself is cast to MenuInterface, so the layout's
            // drawer_layout element must implement that interface or this cast throws.
            this.drawerMenu = (MenuInterface) findViewById(com.ixvaza.mpossdk.R.id.drawer_layout);
            this.voucherTypeSelection = new VoucherTypeSelectionActivity();

            // each dispatch call with these arguments yields this screen's view model
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).alertEvents.observe(this, alert -> {
                int i2 = 2 % 2;
                // The OK button reports the alert id back through onAlertAccepted, so the view
                // model can tell which alert the user confirmed.
                new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).setTitle(alert.title).setContentText(alert.message).addButton(com.ixvaza.mpossdk.R.string.ok, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    try {
                        int i4 = 2 % 2;
                        int i5 = branchSeed + 47;
                        branchCounter = i5 % 128;
                        if (i5 % 2 != 0) {
                            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).onAlertAccepted(Integer.valueOf(alert.id));
                            UnitResult terminated = UnitResult.INSTANCE;
                            throw null;
                        }
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).onAlertAccepted(Integer.valueOf(alert.id));
                        return UnitResult.INSTANCE;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }).build(this).show();
                int i3 = branchSeed + 83;
                branchCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });

            ReadOnlyLiveDataHolder screenEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).screenEvents;
            Function1 function1 = new ScreenEventHandler(this);
            // All observers are registered with this activity as lifecycle owner. LiveData removes
            // them when the activity is destroyed, so a recreated activity registers a fresh set.
            screenEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function1, event));
            ReadOnlyLiveDataHolder scheduledEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).scheduledEvents;
            Function1 function12 = new ScheduledEventHandler(this);
            scheduledEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function12, event));
            ReadOnlyLiveDataHolder menuEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).menuEvents;
            Function1 function13 = new MenuEventHandler(this);
            menuEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function13, event));
            ReadOnlyLiveDataHolder readerUpdateEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).readerUpdateEvents;
            Function1<ValueHolder, UnitResult> function14 = update -> {
                int i2 = 2 % 2;
                int i3 = branchCounter + 81;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // A null update skips the reader update screen but still returns Unit, so the
                // event counts as handled.
                if (update != null) {
                    startActivity(this.readerConfigProvider.get().getReaderFlexibleUpdateIntent((ReaderModel) update.value).build(this));
                    TransitionHelper.forwardTransition(this);
                    int i4 = branchCounter + 109;
                    branchSeed = i4 % 128;
                    int i5 = i4 % 2;
                }
                UnitResult terminated = UnitResult.INSTANCE;
                int i4 = branchSeed + 41;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                return terminated;
            };
            readerUpdateEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function14, event));
            ReadOnlyLiveDataHolder readerSelectionEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).readerSelectionEvents;
            Function1<Boolean, UnitResult> function15 = b -> {
                int i2 = 2 % 2;
                int i3 = branchCounter + 89;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    b.booleanValue();
                    ((Object) null).hashCode();
                    throw null;
                }
                // Only a true value opens reader selection. A false value does nothing.
                if (b) {
                    int i4 = branchSeed + 7;
                    branchCounter = i4 % 128;
                    Intent intent;
                    int i5;
                    if (i4 % 2 != 0) {
                        intent = this.readerConfigProvider.get().getReaderSelectionIntent(true).build(this);
                        i5 = 8;
                    } else {
                        intent = this.readerConfigProvider.get().getReaderSelectionIntent(true).build(this);
                        i5 = 101;
                    }
                    // The screen is started for a result, so its answer comes back to this
                    // activity. The request code is either 8 or 101 depending on the branch taken,
                    // so any result handling keyed on the request code has to accept both values.
                    startActivityForResult(intent, i5);
                    TransitionHelper.forwardTransition(this);
                }
                return UnitResult.INSTANCE;
            };
            readerSelectionEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function15, event));
            ReadOnlyLiveDataHolder merchantStatusEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).merchantStatusEvents;
            Function1<MerchantStatus, UnitResult> function16 = status -> {
                int i2 = 2 % 2;
                int i3 = branchSeed + 19;
                branchCounter = i3 % 128;
                if (i3 % 2 != 0) {
                    boolean suspended = status.suspended;
                    ((Object) null).hashCode();
                    throw null;
                }
                // A suspended merchant gets a warning dialog whose dismiss button runs
                // SuspendedAccountAction. A merchant who is not suspended gets no dialog.
                if (status.suspended) {
                    new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING).setTitle(com.ixvaza.mpossdk.R.string.suspended_merchant_account_alert_title).setContentText(com.ixvaza.mpossdk.R.string.suspended_merchant_account_message).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.DISMISS, new SuspendedAccountAction(this)).build(this).show();
                    int i4 = branchSeed + 87;
                    branchCounter = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 2 % 5;
                    }
                }
                return UnitResult.INSTANCE;
            };
            // Merchant status is read from the holder's values stream, not its events stream like
            // most other handlers here.
            merchantStatusEvents.values.observe(this, value -> ReadOnlyLiveDataHolder.handleValue(function16, value));
            ReadOnlyLiveDataHolder networkEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).networkEvents;
            Function1 function17 = new NetworkEventHandler(this);
            networkEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function17, event));
            CommonViewModel commonViewModel = (CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
            ((LiveData) CommonViewModel.invokeAction(new Object[]{commonViewModel}, 31085638, -31085634, System.identityHashCode(commonViewModel))).observe(this, (EventObserver<MaterialLoginData>) data -> {
                try {
                    int i2 = 2 % 2;
                    // The saved instance state bundle is passed on, so setupDrawer can tell a
                    // fresh start from a recreation.
                    setupDrawer(data, toolbar, bundle);
                    selectDestination(currentDestination);
                    if (firstLoad) {
                        int i3 = branchSeed + 39;
                        branchCounter = i3 % 128;
                        Object viewModel;
                        if (i3 % 2 != 0) {
                            navigateTo(currentDestination, true, false, data);
                            // firstLoad is cleared before onFirstLoad() runs. If that call causes
                            // another login data emission, the first-load navigation is not
                            // repeated.
                            firstLoad = false;
                            viewModel = dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        } else {
                            navigateTo(currentDestination, false, false, data);
                            firstLoad = false;
                            viewModel = dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        }
                        ((CommonViewModel) viewModel).onFirstLoad();
                        int i4 = branchCounter + 71;
                        branchSeed = i4 % 128;
                        int i5 = i4 % 2;
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            });
            ReadOnlyLiveDataHolder biometricEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).biometricEvents;
            Function1 function18 = new BiometricEventHandler(this);
            biometricEvents.values.observe(this, value -> ReadOnlyLiveDataHolder.handleValue(function18, value));
            ReadOnlyLiveDataHolder destinationEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).destinationEvents;
            Function1<DestinationRequest, UnitResult> function19 = request -> {
                int i2 = 2 % 2;
                // A null request is ignored, and the event is still reported as handled.
                if (request != null) {
                    int i3 = branchCounter + 15;
                    branchSeed = i3 % 128;
                    if (i3 % 2 == 0) {
                        handleDestinationRequest(request.target);
                        throw null;
                    }
                    handleDestinationRequest(request.target);
                }
                UnitResult terminated = UnitResult.INSTANCE;
                int i3 = branchCounter + 91;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                return terminated;
            };
            destinationEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function19, event));
            ReadOnlyLiveDataHolder liveChatEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).liveChatEvents;
            Function1<LiveChatNavigation, UnitResult> function110 = navigation -> {
                int i2 = 2 % 2;
                int i3 = branchSeed + 15;
                branchCounter = i3 % 128;
                int i4 = i3 % 2;
                if (navigation != null) {
                    // Only a non-null navigation opens live chat. getRequest() supplies what
                    // openLiveChat needs.
                    openLiveChat(navigation.getRequest());
                }
                UnitResult terminated = UnitResult.INSTANCE;
                int i5 = branchSeed + 33;
                branchCounter = i5 % 128;
                int i6 = i5 % 2;
                return terminated;
            };
            liveChatEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function110, event));
            ReadOnlyLiveDataHolder certificateEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).certificateEvents;
            Function1 function111 = new CertificateEventHandler(this);
            certificateEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function111, event));
            // Only a Present authentication result is acted on. Any other status returns early and
            // leaves the activity open.
            this.authService.get().getAuthenticated().observe(this, request -> {
                int i2 = 2 % 2;
                int i3 = branchCounter + 55;
                branchSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    AuthResult.Status status = request.status;
                    AuthResult.Status present = AuthResult.Status.Present;
                    int i4 = 76 / 0;
                    if (status != present) {
                        return;
                    }
                } else if (request.status != AuthResult.Status.Present) {
                    return;
                }
                int i4 = branchCounter + 107;
                branchSeed = i4 % 128;
                int i5 = i4 % 2;
                // A Present result with the value false closes this activity with a backward
                // transition, matching the forward transitions used when screens are opened from
                // here.
                if (!request.value().booleanValue()) {
                    finish();
                    TransitionHelper.backwardTransition(this);
                }
            });
            // This is a second observer on the same destinationEvents stream, so
            // handleDestinationRequest can be reached from both observers. Unlike the first
            // observer, this one does not check request2 for null before reading target.
            ReadOnlyLiveDataHolder destinationEvents2 = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).destinationEvents;
            Function1<DestinationRequest, UnitResult> function112 = request2 -> {
                int i2 = 2 % 2;
                int i3 = branchSeed + 103;
                branchCounter = i3 % 128;
                int i4 = i3 % 2;
                handleDestinationRequest(request2.target);
                UnitResult terminated = UnitResult.INSTANCE;
                int i5 = branchCounter + 41;
                branchSeed = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return terminated;
            };
            destinationEvents2.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function112, event));
            ReadOnlyLiveDataHolder pendingEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).pendingEvents;
            Function1 function113 = new PendingEventHandler(this);
            pendingEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function113, event));
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).loginDataUpdates.observe(this, update -> {
                int i2 = 2 % 2;
                int i3 = branchCounter + 39;
                branchSeed = i3 % 128;
                int i4 = i3 % 2;
                // Login data updates navigate again to the destination already current, with the
                // new login data. The two false flags differ from the first-load call only in the
                // first flag of one branch.
                navigateTo(this.currentDestination, false, false, ((DestinationData) update.value).loginData);
                int i5 = branchCounter + 105;
                branchSeed = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).sessionValid.observe(this, b -> {
                try {
                    int i2 = 2 % 2;
                    int i3 = branchSeed + 109;
                    branchCounter = i3 % 128;
                    int i4 = i3 % 2;
                    // Only an invalid session (false) triggers the view model action. A valid
                    // session leaves everything unchanged.
                    if (!b) {
                        int i5 = branchSeed + 89;
                        branchCounter = i5 % 128;
                        int i6 = i5 % 2;
                        CommonViewModel sessionViewModel = (CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        CommonViewModel.invokeAction(new Object[]{sessionViewModel}, -1933272710, 1933272713, System.identityHashCode(sessionViewModel));
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            });
            int i1 = branchCounter + 51;
            branchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
