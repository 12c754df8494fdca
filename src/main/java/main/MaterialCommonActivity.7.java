package main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import java.util.Arrays;

import materialDialogs.MaterialAlertDialog;
import support.CloseSessionDialogListener;
import o.CurrencyConfig;
import o.InstallmentsFragment;
import o.InvalidModuleException;
import o.LimitedDispatcher;
import o.ReaderSettings;
import o.SchedulerConfigFlag;
import support.ServiceReference;
import o.VoucherTypeSelectionActivity;

/**
 * Activity that hosts the drawer menu and swaps the main content fragment for each menu
 * destination. It also routes login results and logout through the same menu state.
 */
public class MaterialCommonActivity extends AppCompatActivity implements
        DrawerMenuListener,
        FeedbackMessageCounterUpdater,
        SchedulerConfigFlag
{

    /**
     * Debug-level log context, used for tracing the callers of lockMenu and unlockMenu.
     */
    private final LogContext logContext = ((LogContextFactory) InstallmentsFragment.inject(LogContextFactory.class)
            .get()).getLogContext("MaterialCommonActivity", LogLevel.Debug, null);

    private VoucherTypeSelectionActivity voucherSelection;
    /**
     * The screen starts on CUSTOM_AMOUNT. There is no previous destination until applyDestination
     * records one.
     */
    private MenuDestination selectedDestination = MenuDestination.CUSTOM_AMOUNT;
    private MenuDestination previousDestination = MenuDestination.NO_DESTINATION;
    private AppBarLayout appBarLayout;
    private View cacheHitView;

    private MenuInterface menuInterface;

    private ServiceReference<AuthService> authService = InstallmentsFragment.inject(AuthService.class);
    private ServiceReference<AppConfiguration> appConfiguration = InstallmentsFragment.inject(AppConfiguration.class);
    private ServiceReference<ReaderSettings> readerSettings = InstallmentsFragment.inject(ReaderSettings.class);

    private static void bindSuppliersPaymentItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        int step = guardValue + 33;
        guardCounter = step % 128;
        LinearLayout suppliersPaymentMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.suppliersPaymentMenuItem);
        if (step % 2 != 0) {
            boolean enabled = config.menuOptions.suppliersPaymentEnabled;
            throw null;
        }
        // When the option is off, the menu item is set to GONE, so a hidden item never keeps an
        // old click listener visible to the user.
        if (config.menuOptions.suppliersPaymentEnabled) {
            guardValue = (guardCounter + 71) % 128;
            suppliersPaymentMenuItem.setVisibility(View.VISIBLE);
            suppliersPaymentMenuItem.setOnClickListener(onClickListener);
            TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewSuppliersPayment);
            textView.setTypeface(typeFace);
        } else {
            suppliersPaymentMenuItem.setVisibility(View.GONE);
            int nextStep = guardValue + 73;
            guardCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }
    }

    private static void bindLendingItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        int step = guardValue + 37;
        guardCounter = step % 128;
        LinearLayout lendingMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.lendingMenuItem);
        if (step % 2 != 0) {
            boolean enabled = config.menuOptions.lendingEnabled;
            throw null;
        }
        // Same pattern as the suppliers item: the item is visible and clickable only when
        // lendingEnabled is set, and GONE otherwise.
        if (config.menuOptions.lendingEnabled) {
            lendingMenuItem.setVisibility(View.VISIBLE);
            lendingMenuItem.setOnClickListener(onClickListener);
            TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewLending);
            textView.setTypeface(typeFace);
        } else {
            lendingMenuItem.setVisibility(View.GONE);
            guardValue = (guardCounter + 75) % 128;
        }
    }

    private static void bindServicePaymentItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        LinearLayout rechargeServicePayment = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.recharge_service_payment_webview);
        LinearLayout rechargeMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.rechargeMenuItem);
        LinearLayout servicePaymentMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.servicePaymentMenuItem);
        // Nothing is changed unless service payment is enabled and all three views were found.
        // Only the recharge/service-payment row is made visible, and no view is hidden when the
        // option is off.
        if (config.servicePaymentEnabled) {
            int counter = guardCounter;
            guardValue = (counter + 13) % 128;
            if (rechargeServicePayment != null && rechargeMenuItem != null) {
                counter += 125;
                guardValue = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                if (servicePaymentMenuItem != null) {
                    rechargeServicePayment.setVisibility(View.VISIBLE);
                    rechargeServicePayment.setOnClickListener(onClickListener);
                    TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewServicePayment);
                    textView.setTypeface(typeFace);
                }
            }
        }
    }

    // Counters advanced by the branch guards throughout the class.
    private static int guardValue;
    private static int guardCounter;

    /**
     * shouldBeVisible is unboxed below, so passing null throws a NullPointerException. The click
     * listener and typeface are set regardless of visibility.
     */
    private void bindTrackingItem(View navDrawerHeader, Typeface typeFace, Boolean shouldBeVisible) {
        ConstraintLayout trackingMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.trackingLayout);
        TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.trackingText);

        trackingMenuItem.setOnClickListener(view -> trackOnClick());

        textView.setTypeface(typeFace);


        int trackingItemsVisibility;
        if (!((boolean) shouldBeVisible)) {
            guardValue = (guardCounter + 25) % 128;
            trackingItemsVisibility = View.GONE;
        } else {
            guardCounter = (guardValue + 41) % 128;
            trackingItemsVisibility = View.VISIBLE;
        }

        trackingMenuItem.setVisibility(trackingItemsVisibility);
    }

    final void reloadModule()

    {
        try {
            int step = guardCounter + 83;
            guardValue = step % 128;
            if (step % 2 == 0) {
                ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                        .reload();
                int crash = 33 / 0;
            } else {
                ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                        .reload();
            }
            guardCounter = (guardValue + 111) % 128;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * The small menu row and the big "buy now" button share one listener, so both lead to the same
     * action.
     */
    private static void bindBuyReaderItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace) {
        int step = guardCounter + 11;
        guardValue = step % 128;
        TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyReaderTextView);
        textView.setTypeface(typeFace);
        LinearLayout buyReaderMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        AppCompatButton buyButton = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyNowButtonBig);
        buyReaderMenuItem.setOnClickListener(onClickListener);
        buyButton.setOnClickListener(onClickListener);
        if (step % 2 != 0) {
            int nextStep = guardValue + 121;
            guardCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return;
        }
        throw null;
    }

    /**
     * Takes the view from index 0 of the array and hides it. It always returns null.
     */
    private static Object hideView(Object[] objArr) {
        View view = (View) objArr[0];
        guardValue = (guardCounter + 87) % 128;
        view.setVisibility(View.GONE);
        int step = guardCounter + 53;
        guardValue = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Both Booleans are unboxed, so null arguments throw. When the menu is shown, exactly one of
     * the two items is visible: with the announcement on, the small row is VISIBLE and the big
     * layout is GONE. With the announcement off, it is the reverse.
     */
    private void setBuyReaderVisibility(Boolean showBuyReaderMenu, Boolean showReaderAnnouncement) {
        View buyReaderMenuItem = (LinearLayout) menuInterface.getMenu().findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        View buyReaderBigItem = (RelativeLayout) menuInterface.getMenu().findViewById(com.ixvaza.mpossdk.R.id.buyReaderBigLayout);
        if (((boolean) showBuyReaderMenu)) {
            int step = guardValue + 33;
            guardCounter = step % 128;
            if (step % 2 != 0) {
                showReaderAnnouncement.booleanValue();
                throw null;
            }
            int menuItemVisibility;
            if (showReaderAnnouncement) {
                menuItemVisibility = View.VISIBLE;
            } else {
                guardCounter = (guardValue + 63) % 128;
                menuItemVisibility = View.GONE;
            }
            buyReaderMenuItem.setVisibility(menuItemVisibility);
            int bigItemVisibility = View.VISIBLE;
            if (showReaderAnnouncement) {
                guardValue = (guardCounter + 35) % 128;
                bigItemVisibility = View.GONE;
            }
            buyReaderBigItem.setVisibility(bigItemVisibility);
        } else {
            // When the buy-reader menu is not wanted, both views are passed on one at a time, each
            // as a single-element array.
            dispatch(new Object[]{buyReaderMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
            dispatch(new Object[]{buyReaderBigItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
            int step = guardValue + 11;
            guardCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        guardCounter = (guardValue + 41) % 128;
        // Request code 1 is handled only when the result is RESULT_OK. Request code 2 is handled
        // whatever the result is. In every path, super.onActivityResult is called exactly once.
        if (requestCode == 1) {
            guardValue = (guardCounter + 103) % 128;
            if (resultCode == RESULT_OK) {
                handleLoginResult(data);
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        if (requestCode == 2) {
            handleLoginResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Null data, a missing extra, or a null extra value leaves the login data untouched. The extra
     * is read twice: once to test it and once to pass it on.
     */
    private void handleLoginResult(Intent data) {
        try {
            if (!(data == null || !data.hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA))) {
                guardValue = (guardCounter + 3) % 128;
                if (data.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA) != null) {
                    ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                            - 784351747))
                            .setLoginData((MaterialLoginData) data.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
                    guardCounter = (guardValue + 67) % 128;
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including the checked exceptions from the reflection calls above,
            // goes through rethrowUnchecked, so callers need no throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * voucherSelection sees every destination, LOGOUT included. LOGOUT only opens the confirmation
     * dialog and leaves the selected and previous destinations unchanged.
     */
    private void applyDestination(MenuDestination menuDestination) {
        guardCounter = (guardValue + 31) % 128;
        voucherSelection.select(menuDestination);
        if (menuDestination == MenuDestination.LOGOUT) {
            showLogoutDialog();
            guardValue = (guardCounter + 63) % 128;
        } else {
            // previousDestination must be saved before selectedDestination is overwritten.
            // Otherwise both fields would end up holding the new destination.
            previousDestination = selectedDestination;
            selectedDestination = menuDestination;
            menuInterface.setSelectedInMenu(menuDestination);
            // The drawer is closed only if it is open, so choosing a destination with the drawer
            // closed has no menu side effect.
            if (menuInterface.isMenuOpen()) {
                guardValue = (guardCounter + 59) % 128;
                menuInterface.closeMenu();
                guardCounter = (guardValue + 111) % 128;
            }
        }
    }

    private void showLogoutDialog() {
        // The dialog is tagged "dialog_close_session" in the support fragment manager. The actual
        // logout happens through CloseSessionDialogListener, not here.
        MaterialAlertDialog.newInstance(
                getString(com.ixvaza.mpossdk.R.string.close_session),
                        getString(com.ixvaza.mpossdk.R.string.material_close_session_message),
                        getString(com.ixvaza.mpossdk.R.string.close_session),
                        getString(com.ixvaza.mpossdk.R.string.cancelar),
                        new CloseSessionDialogListener(this))
                .show(getSupportFragmentManager(), "dialog_close_session");
        guardCounter = (guardValue + 17) % 128;
    }

    /**
     * The voucher selection is reset before the auth service logs out.
     */
    public final void logoutUser() {
        int step = guardCounter + 9;
        guardValue = step % 128;
        if (step % 2 == 0) {
            voucherSelection.reset();
            authService.get().logout();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        voucherSelection.reset();
        authService.get().logout();
        int nextStep = guardCounter + 79;
        guardValue = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 58 / 0;
        }
    }

    @Override
    public void lockMenu() {
        // The full stack trace is logged so that the caller that locked the drawer can be found in
        // the debug log.
        String str = "lockMenu | StackTrace: ";
        Thread currentThread = Thread.currentThread();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        logContext.log(str + Arrays.toString(stackTrace));
        menuInterface.lockMenu();
        int step = guardValue + 75;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    @Override
    public void unlockMenu() {
        // Mirrors lockMenu: the stack trace of the unlocking caller is logged before the drawer is
        // unlocked.
        String str = "unlockMenu | StackTrace: ";
        Object[] stackTrace = Thread.currentThread().getStackTrace();
        logContext.log(str + Arrays.toString(stackTrace));
        menuInterface.unlockMenu();
        int step = guardCounter + 65;
        guardValue = step % 128;
        if (step % 2 == 0) {
            int crash = 8 / 0;
        }
    }

    public final void navigateTo(MenuDestination destination, MaterialLoginData loginData) {
        int step = guardValue + 83;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            VoucherTypeSelectionActivity.buildDemoIntent(destination, loginData, getApplicationContext());
            throw null;
        }
        Pair<Intent, TransitionHelper.TRANSITION> intentTransitionPair = VoucherTypeSelectionActivity.buildDemoIntent(destination, loginData, getApplicationContext());
        // A null pair means the destination has no separate activity: nothing is started and no
        // transition runs. The soft keyboard is hidden in both cases.
        if (intentTransitionPair != null) {
            guardCounter = (guardValue + 71) % 128;
            startActivity(intentTransitionPair.first);
            TransitionHelper.doTransitionWith(this, intentTransitionPair.second);
        }
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(this);
    }

    /**
     * forceChange skips the check made through VoucherTypeSelectionActivity.dispatch and always
     * rebuilds the destination. Without forceChange, a true result from that check skips the swap,
     * the refresh and the elevation reset. The cache-hit view visibility is still updated in that
     * case.
     */
    public final void changeDestination(MenuDestination destination, boolean forceChange, boolean allowStateLoss, MaterialLoginData loginData) {
        try {
            guardCounter = (guardValue + 43) % 128;
            if (forceChange || !(Boolean) VoucherTypeSelectionActivity.dispatch(new Object[]{destination,
                    getSupportFragmentManager()}, -15677255, 15677255, (int) System.currentTimeMillis())) {
                Fragment fragmentInstance = voucherSelection.fragmentFor(destination, getSupportFragmentManager(), loginData, forceChange);
                // onDestinationChanged runs even when fragmentFor returns null. In that case the
                // soft input mode, refresh and elevation are still applied, and only the
                // transaction and the options-menu invalidation are skipped.
                onDestinationChanged(destination);
                if (fragmentInstance != null) {
                    Log.e("changeFragment", "change to " + fragmentInstance.getClass().getSimpleName());
                    // The new fragment fades in with layout_in_alpha. The exit and both pop
                    // animations are 0, meaning none.
                    LimitedDispatcher transaction = getSupportFragmentManager().beginTransaction();
                    transaction.enterAnim = com.ixvaza.mpossdk.R.anim.layout_in_alpha;
                    transaction.exitAnim = 0;
                    transaction.popEnterAnim = 0;
                    transaction.popExitAnim = 0;
                    int containerViewId = com.ixvaza.mpossdk.R.id.content_frame;
                    String tag = destination.getTag();
                    // A zero container id cannot identify a view, so the transaction is rejected
                    // before any operation is added.
                    if (containerViewId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    transaction.addOperation(containerViewId, fragmentInstance, tag, 2);
                    if (allowStateLoss) {
                        // allowStateLoss lets the swap go through after the activity state has
                        // been saved, at the cost of the change possibly being lost on restore.
                        // Plain commit throws in that situation.
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.commit();
                    }
                    // The fragment just swapped in may contribute different toolbar menu items, so
                    // the options menu is rebuilt.
                    supportInvalidateOptionsMenu();
                }
                // Each destination chooses its own soft input mode, applied whenever the
                // destination is changed.
                getWindow().setSoftInputMode(VoucherTypeSelectionActivity.softInputModeFor(destination));
                if (VoucherTypeSelectionActivity.needsRefresh(destination)) {
                    int step = guardValue + 51;
                    guardCounter = step % 128;
                    if (step % 2 != 0) {
                        ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).refresh();
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                            - 784351747)).refresh();
                }
                // The toolbar elevation is reset to the dimension resource on every change,
                // rounded to whole pixels; for example, 4.4 becomes 4.
                setToolbarElevation(Math.round(getResources().getDimension(com.ixvaza.mpossdk.R.dimen.toolbar_elevation)));
            }
            // This runs on every call, even when the destination change was skipped, so the view
            // always matches the requested destination.
            cacheHitView.setVisibility(voucherSelection.visibilityFor(destination, getApplicationContext()));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
