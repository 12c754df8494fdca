package main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.Constants;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import o.CurrencyConfig;
import support.DrawableLoader;
import support.HelpConfig;
import o.InstallmentsFragment;
import o.InvalidModuleException;
import support.LazyValue;
import o.NavigationBarViewLabelVisibility;
import o.PrivilegeStringItemBindingImpl;
import support.PropertyChecks;
import o.ReaderSettings2;
import o.RobotoTypefaceProvider;
import o.SchedulerConfigFlag;
import o.VoucherTypeSelectionActivity;

import settings.view.MaterialSettingsActivity;

public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {

    private MenuInterface menuController;

    private LazyValue<AppConfiguration> appConfigProvider = InstallmentsFragment.inject(AppConfiguration.class);
    private VoucherTypeSelectionActivity voucherSelection;
    private static int guardValue;
    private static int guardCounter;


    /**
     * Tags each drawer item with the name of its MenuDestination constant, which
     * navigateToTaggedDestination turns back into the enum with valueOf. Renaming a
     * MenuDestination constant therefore changes the tag and the lookup together, but a tag typed
     * by hand elsewhere would stop matching. None of these lookups is null-checked, so every id
     * here must exist in the drawer layout, or setTag throws a NullPointerException.
     */
    private static void setMenuItemTags(View view) {
        int guard = 2 % 2;
        int guardAdd = guardCounter + 31;
        guardValue = guardAdd % 128;
        int guard2 = guardAdd % 2;
        // The big buy-now button and buyReaderMenuItem both carry BUY_READER, so both open the
        // same destination.
        View buyNow = view.findViewById(com.ixvaza.mpossdk.R.id.buyNowButtonBig);
        buyNow.setTag(MenuDestination.BUY_READER.name());

        View sale = view.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
        sale.setTag(MenuDestination.CUSTOM_AMOUNT.name());

        View recharge = view.findViewById(com.ixvaza.mpossdk.R.id.rechargeMenuItem);
        recharge.setTag(MenuDestination.RECHARGE.name());

        View recharge2 = view.findViewById(com.ixvaza.mpossdk.R.id.recharge_service_payment_webview);
        recharge2.setTag(MenuDestination.RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW.name());

        View lendingView = view.findViewById(com.ixvaza.mpossdk.R.id.lendingMenuItem);
        lendingView.setTag(MenuDestination.LENDINGS.name());

        View servicePaymentMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.servicePaymentMenuItem);
        servicePaymentMenuItem.setTag(MenuDestination.SERVICE_PAYMENT.name());

        View supplierPaymentMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.suppliersPaymentMenuItem);
        supplierPaymentMenuItem.setTag(MenuDestination.SUPPLIERS_PAYMENT_WEBVIEW.name());

        View historyMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.historyMenuItem);
        historyMenuItem.setTag(MenuDestination.HISTORY.name());

        View depositsUrl = view.findViewById(com.ixvaza.mpossdk.R.id.depositsUrlMenuItem);
        depositsUrl.setTag(MenuDestination.DEPOSITS_WEBVIEW.name());

        View deposits = view.findViewById(com.ixvaza.mpossdk.R.id.depositsMenuItem);
        deposits.setTag(MenuDestination.DEPOSITS.name());

        View editCatalog = view.findViewById(com.ixvaza.mpossdk.R.id.editCatalogMenuItem);
        editCatalog.setTag(MenuDestination.EDIT_CATALOG.name());

        View cashOutMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.cashOutMenuItem);
        cashOutMenuItem.setTag(MenuDestination.CASHOUT.name());

        View clientsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.clientsMenuItem);
        clientsMenuItem.setTag(MenuDestination.CLIENTS.name());

        View feedbackMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.feedbackMenuItem);
        feedbackMenuItem.setTag(MenuDestination.FEEDBACK.name());

        View staffMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.staffMenuItem);
        staffMenuItem.setTag(MenuDestination.STAFF.name());

        View buyReaderMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        buyReaderMenuItem.setTag(MenuDestination.BUY_READER.name());

        View referralsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.referralsMenuItem);
        referralsMenuItem.setTag(MenuDestination.REFERRALS.name());

        View helpMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.helpMenuItem);
        helpMenuItem.setTag(MenuDestination.HELP.name());

        View helpChatMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.helpChatMenuItem);
        helpChatMenuItem.setTag(MenuDestination.HELP_CHAT.name());

        View termsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.termsMenuItem);
        termsMenuItem.setTag(MenuDestination.USE_TERMS.name());

        View logoutMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.SignoutMenuItem);
        logoutMenuItem.setTag(MenuDestination.LOGOUT.name());
        int guardAdd2 = guardCounter + 107;
        guardValue = guardAdd2 % 128;
        if (guardAdd2 % 2 != 0) {
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
    }

    /**
     * Binds every drawer section from one MaterialLoginData. All clickable items share the
     * listener from createMenuClickListener, so a single tag-based handler routes every click.
     * drawerData and its account, helpConfig and currencyConfig are read without null checks and
     * must be set.
     */
    private void bindDrawerView(final View drawerView, final MaterialLoginData drawerData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int guard = 2 % 2;
        final Typeface robotoRegular = RobotoTypefaceProvider.getTypeface(this, 1);
        final Typeface robotoThin = RobotoTypefaceProvider.getTypeface(this, 3);
        final Typeface robotoMedium = RobotoTypefaceProvider.getTypeface(this, 4);

        // One shared listener: an item opens a destination only if it was tagged in
        // setMenuItemTags.
        View.OnClickListener itemClick = createMenuClickListener();

        bindProfileSection(drawerView, robotoMedium, robotoRegular, drawerData);
        setupCloseButton(drawerView);
        applyActivateAccountTypeface(drawerView, robotoThin);
        setupSaleMenuItem(drawerView, itemClick, robotoRegular);
        setupCatalogMenu(drawerView, itemClick, robotoRegular, drawerData.account);
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.account}, 2019591505, -2019591505, (int) System.currentTimeMillis());
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.account}, -1527287085, 1527287089, (int) System.currentTimeMillis());
        ReaderSettings2 account = drawerData.account;
        HelpConfig helpConfig = drawerData.helpConfig;
        bindStaffMenuItem(drawerView, itemClick, robotoRegular, account);
        bindCloseBatchMenuItem(drawerView, itemClick, robotoRegular, drawerData.account);
        bindHelpMenuItem(drawerView, itemClick, robotoRegular, drawerData.helpConfig);
        bindHelpChatMenuItem(drawerView, itemClick, robotoRegular);
        dispatch(new Object[]{this, drawerView, itemClick, robotoRegular}, -312820507, 312820524, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1797854875);
        bindTermsMenuItem(drawerView, itemClick, robotoRegular);
        setupLogoutButton(drawerView, itemClick, robotoRegular);
        dispatch(new Object[]{drawerView, itemClick, robotoRegular}, -1852550638, 1852550653, (int) System.currentTimeMillis());
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.account}, 1103747622, -1103747615, (int) System.currentTimeMillis());
        bindDepositsMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindRechargeMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindServicePaymentMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindPaymentMenuItems(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindBuyReaderItem(drawerView, itemClick, robotoRegular);
        // The tracking item gets only a flag, true when currencyConfig has at least one entry. An
        // empty entries list shows it in its "no entries" state.
        bindTrackingItem(drawerView, robotoMedium, !drawerData.currencyConfig.entries.isEmpty());
        bindServicePaymentItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).getFeedbackMessageCount().observe(this, count -> {
            int guard3 = 2 % 2;
            int guardAdd3 = guardValue + 21;
            guardCounter = guardAdd3 % 128;
            int guard4 = guardAdd3 % 2;
            // Copies each feedback message count into the toggle badge. menuController must
            // already be set by the time the first value arrives.
            menuController.updateToggleBadgeCountWith(count.intValue());
            int guardAdd4 = guardCounter + 11;
            guardValue = guardAdd4 % 128;
            int guard5 = guardAdd4 % 2;
        });
        ((InvalidModuleException) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).getMenuStateUpdates().observe(this, new NavigationBarViewLabelVisibility(this, drawerView));
        int guardAdd = guardValue + 57;
        guardCounter = guardAdd % 128;
        int guard2 = guardAdd % 2;
    }

    public static void setBadgeCount(View drawerView, Integer count) {
        int guard = 2 % 2;
        int guardAdd = guardValue + 9;
        guardCounter = guardAdd % 128;
        int guard1 = guardAdd % 2;
        setUnreadCount(drawerView, count.intValue());
        if (guard1 == 0) {
            int guard2 = 11 / 0;
        }
        int guardAdd2 = guardValue + 51;
        guardCounter = guardAdd2 % 128;
        if (guardAdd2 % 2 == 0) {
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
    }

    private View.OnClickListener createMenuClickListener() {
        int guard = 2 % 2;
        MaterialCommonActivity$$ExternalSyntheticLambda17 listener = new MaterialCommonActivity$$ExternalSyntheticLambda17(this);
        int guardAdd = guardCounter + 67;
        guardValue = guardAdd % 128;
        int guard2 = guardAdd % 2;
        return listener;
    }

    // Opens the menu destination stored as the clicked view's tag.
    private static Object navigateToTaggedDestination(Object[] args) {
        try {
            MaterialCommonActivity activity = (MaterialCommonActivity) args[0];
            View view = (View) args[1];
            int guard = 2 % 2;
            int guardAdd = guardValue + 99;
            guardCounter = guardAdd % 128;
            int guard2 = guardAdd % 2;
            try {
                activity.openDestination(MenuDestination.valueOf((String) view.getTag()));
            } catch (Exception e) {
                try {
                    byte[] encoded = {-117, -120, -121, -126, -118, -119, -120, -121, -123, -122, -123, -124, -125, -126,
                            -127};
                    int offset = 126 - TextUtils.indexOf("", '0');
                    Object[] decoded = new Object[1];
                    decodeString(encoded, null, offset, null, decoded);
                    Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                    return null;
                } catch (Throwable reflectionError) {
                    // A failure raised inside a reflective invoke comes back wrapped. Rethrowing
                    // its cause surfaces the original error instead of the wrapper.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
            int guardAdd2 = guardValue + 43;
            guardCounter = guardAdd2 % 128;
            int guard3 = guardAdd2 % 2;
            return null;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through rethrow$, so callers get it
            // unchanged rather than wrapped.
            throw rethrow$(thrown);
        }
    }

    /**
     * Fills the profile header. The name comes from currencyConfig.scheduleImpl.displayName when
     * that string is non-empty, and falls back to the account name otherwise. Clicking the header
     * opens settings with the same login data.
     */
    private void bindProfileSection(final View v, final Typeface roboto, final Typeface robotoRegular, final MaterialLoginData drawerData) {
        int guard = 2 % 2;
        ReaderSettings2 settings = drawerData.account;
        CurrencyConfig currencyConfig = drawerData.currencyConfig;
        View profileLayout = v.findViewById(com.ixvaza.mpossdk.R.id.profileLayout);
        profileLayout.setOnClickListener(new MaterialCommonActivity$$ExternalSyntheticLambda18(this, drawerData, this));
        TextView versionTextView = v.findViewById(com.ixvaza.mpossdk.R.id.textViewVersion);
        // 8 is View.GONE: the version label is never shown in this drawer.
        versionTextView.setVisibility(8);
        TextView tv_name_user = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.textViewName);
        tv_name_user.setTypeface(roboto);
        PrivilegeStringItemBindingImpl scheduleImpl = currencyConfig.scheduleImpl;
        // throwUninitialized throws, so a missing scheduleImpl aborts binding here. The null
        // assignment after it never runs.
        if (scheduleImpl == null) {
            PropertyChecks.throwUninitialized("");
            scheduleImpl = null;
        }
        String displayName = scheduleImpl.displayName;
        PrivilegeStringItemBindingImpl nameHolder = currencyConfig.scheduleImpl;
        if (nameHolder == null) {
            PropertyChecks.throwUninitialized("");
            nameHolder = null;
        }
        // An empty displayName, length 0, counts as absent and selects settings.name instead.
        if (nameHolder.displayName.length() > 0) {
            int guardAdd = guardCounter + 5;
            guardValue = guardAdd % 128;
            int guard2 = guardAdd % 2;
            PrivilegeStringItemBindingImpl coroutineScheduler = currencyConfig.scheduleImpl;
            if (coroutineScheduler == null) {
                PropertyChecks.throwUninitialized("");
                coroutineScheduler = null;
            }
            tv_name_user.setText(coroutineScheduler.displayName);
        } else {
            tv_name_user.setText(settings.name);
        }
        TextView tv_email_user = v.findViewById(com.ixvaza.mpossdk.R.id.textViewEmail);
        tv_email_user.setTypeface(robotoRegular);
        tv_email_user.setText(settings.email);
        ImageView imageViewUserProfile = v.findViewById(com.ixvaza.mpossdk.R.id.imageViewUserProfile);
        Drawable defaultMerchantProfileImage = DrawableLoader.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.icn_comercio_default, null);
        // A remote image is requested only when imageUrl is non-null and non-empty. The default
        // merchant drawable is the placeholder, so it shows while loading. noFade swaps the image
        // in without animation.
        if (settings.imageUrl != null && settings.imageUrl.length() > 0) {
            int i = guardCounter + 49;
            guardValue = i % 128;
            int guard3 = i % 2;
            Picasso.get().load(settings.imageUrl).noFade().placeholder(defaultMerchantProfileImage).into(imageViewUserProfile);
            int guardAdd2 = guardValue + 55;
            guardCounter = guardAdd2 % 128;
            int guard4 = guardAdd2 % 2;
        } else {
            // With no URL, the default drawable is set directly and Picasso is never called.
            imageViewUserProfile.setImageDrawable(defaultMerchantProfileImage);
            int i2 = guardCounter + 123;
            guardValue = i2 % 128;
            if (i2 % 2 != 0) {
                int guard5 = 5 / 3;
            }
        }
        View ivSettings = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.iv_settings);
        View llSettings = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.ll_config);

        // The two settings entry points are mutually exclusive. The new profile layout shows the
        // ll_config row and hides the iv_settings icon; the old layout does the reverse. 0 is
        // VISIBLE and 8 is GONE.
        if (appConfigProvider.getValue().getShowNewProfileMenuLayout()) {
            int guardAdd3 = guardValue + 85;
            guardCounter = guardAdd3 % 128;
            if (guardAdd3 % 2 == 0) {
                ivSettings.setVisibility(64);
                llSettings.setVisibility(1);
            } else {
                ivSettings.setVisibility(8);
                llSettings.setVisibility(0);
            }
        } else {
            ivSettings.setVisibility(0);
            llSettings.setVisibility(8);
        }
    }

    /**
     * Starts settings with request code 1, so the result arrives in onActivityResult under that
     * code. The login data travels as an intent extra and so must be parcelable or serializable.
     */
    final void openSettings(MaterialLoginData loginData, Activity activity) {
        int guard = 2 % 2;
        Intent intent = new Intent(getApplicationContext(), MaterialSettingsActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        startActivityForResult(intent, 1);
        TransitionHelper.inToUpTransition(activity);
        // The menu closes 500 ms after the launch rather than at once, so the drawer stays in
        // place while the up-transition starts. The Handler uses the calling thread's looper, so
        // this must be called from the main thread.
        new Handler().postDelayed(() -> {
            int guard2 = 2 % 2;
            int i = guardCounter + 21;
            guardValue = i % 128;
            int guard3 = i % 2;
            menuController.closeMenu();
            int guardAdd = guardValue + 59;
            guardCounter = guardAdd % 128;
            int guard4 = guardAdd % 2;
        }, 500);
        int guardAdd2 = guardCounter + 33;
        guardValue = guardAdd2 % 128;
        if (guardAdd2 % 2 != 0) {
            Object r1 = null;
            r1.hashCode();
            throw null;
        }
    }

    /**
     * The close button is optional in the layout. Without it no listener is attached and nothing
     * fails.
     */
    private void setupCloseButton(final View v) {
        int guard = 2 % 2;
        int guardAdd = guardValue + 119;
        guardCounter = guardAdd % 128;
        if (guardAdd % 2 == 0) {
            ImageButton closeButton = v.findViewById(com.ixvaza.mpossdk.R.id.close_button);
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
        ImageButton closeButton2 = v.findViewById(com.ixvaza.mpossdk.R.id.close_button);
        if (closeButton2 != null) {
            closeButton2.setOnClickListener(new MaterialCommonActivity$$ExternalSyntheticLambda22(this));
        }
        int guardAdd3 = guardValue + 53;
        guardCounter = guardAdd3 % 128;
        int guard2 = guardAdd3 % 2;
    }

    /**
     * Both activation views are optional. Each one gets the thin typeface only when it is present.
     */
    private static void applyActivateAccountTypeface(View v, Typeface roboto) {
        int guard = 2 % 2;
        TextView tvActivationLabel = v.findViewById(com.ixvaza.mpossdk.R.id.textViewActivateAccount);
        if (tvActivationLabel != null) {
            int guardAdd = guardValue + 9;
            guardCounter = guardAdd % 128;
            if (guardAdd % 2 == 0) {
                tvActivationLabel.setTypeface(roboto);
                Object r4 = null;
                r4.hashCode();
                throw null;
            }
            tvActivationLabel.setTypeface(roboto);
        }
        Button buttonActivateAccount = v.findViewById(com.ixvaza.mpossdk.R.id.buttonActivateAccount);
        if (buttonActivateAccount != null) {
            int guardAdd2 = guardCounter + 113;
            guardValue = guardAdd2 % 128;
            if (guardAdd2 % 2 != 0) {
                buttonActivateAccount.setTypeface(roboto);
                int guard3 = 4 / 0;
            } else {
                buttonActivateAccount.setTypeface(roboto);
            }
        }
    }

    /**
     * The custom sale item, when the layout has it, is always hidden here. Only its label typeface
     * is still applied.
     */
    private static void setupSaleMenuItem(View v, View.OnClickListener itemClick, Typeface robotoRegular) {
        int guard = 2 % 2;
        int guardAdd = guardCounter + 39;
        guardValue = guardAdd % 128;
        if (guardAdd % 2 == 0) {
            TextView tvSale = v.findViewById(com.ixvaza.mpossdk.R.id.textViewSaleItem);
            tvSale.setTypeface(robotoRegular);
            LinearLayout saleItem = v.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
            saleItem.setOnClickListener(itemClick);
            LinearLayout customSaleItem = v.findViewById(com.ixvaza.mpossdk.R.id.customSaleMenuItem);
            if (customSaleItem != null) {
                customSaleItem.setVisibility(8);
                TextView tvCustomSale = v.findViewById(com.ixvaza.mpossdk.R.id.textViewCustomSaleItem);
                tvCustomSale.setTypeface(robotoRegular);
            }
            int guardAdd2 = guardValue + 15;
            guardCounter = guardAdd2 % 128;
            int guard2 = guardAdd2 % 2;
            return;
        }
        TextView tvSale2 = v.findViewById(com.ixvaza.mpossdk.R.id.textViewSaleItem);
        tvSale2.setTypeface(robotoRegular);
        LinearLayout saleItem2 = v.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
        saleItem2.setOnClickListener(itemClick);
        LinearLayout customSaleItem2 = v.findViewById(com.ixvaza.mpossdk.R.id.customSaleMenuItem);
        Object r0 = null;
        r0.hashCode();
        throw null;
    }

    /**
     * The catalog item is shown only when the flavor enables it (MENU_SHOW_CATALOG) and the
     * account has the catalog enabled. In every other case it is GONE and has no click listener.
     * textViewCatalog is styled only when catalogMenuItem exists, so the two views are expected
     * together.
     */
    private static void setupCatalogMenu(View v, View.OnClickListener itemClick, Typeface robotoRegular, ReaderSettings2 settings) {
        int guard = 2 % 2;
        LinearLayout catalogMenuItem = v.findViewById(com.ixvaza.mpossdk.R.id.catalogMenuItem);
        if (catalogMenuItem != null) {
            if (!SDKFlavorConstants.MENU_SHOW_CATALOG) {
                catalogMenuItem.setVisibility(8);
            } else {
                // settings.catalogSettings is dereferenced without a check, so it must be non-null
                // whenever the flavor shows the catalog.
                if (!settings.catalogSettings.catalogEnabled) {
                    int guardAdd = guardCounter + 99;
                    guardValue = guardAdd % 128;
                    int guard2 = guardAdd % 2;
                    catalogMenuItem.setVisibility(8);
                } else {
                    catalogMenuItem.setVisibility(0);
                    catalogMenuItem.setOnClickListener(itemClick);
                }
            }
            TextView tvCatalog = v.findViewById(com.ixvaza.mpossdk.R.id.textViewCatalog);
            tvCatalog.setTypeface(robotoRegular);
        }
        // textViewEditCatalog and editCatalogMenuItem are used without null checks, so unlike the
        // catalog item they must be present in every layout using this drawer.
        TextView tvEditCatalog = v.findViewById(com.ixvaza.mpossdk.R.id.textViewEditCatalog);
        tvEditCatalog.setTypeface(robotoRegular);
        LinearLayout editCatalogMenuItem = v.findViewById(com.ixvaza.mpossdk.R.id.editCatalogMenuItem);
        // The edit-catalog item needs all three conditions: the flavor flag, the catalog enabled
        // and the catalog editable. An enabled but read-only catalog gets the plain catalog item
        // without the edit entry.
        if (SDKFlavorConstants.MENU_SHOW_EDIT_CATALOG && settings.catalogSettings.catalogEnabled && settings.catalogSettings.catalogEditable) {
            int guardAdd2 = guardCounter + 95;
            guardValue = guardAdd2 % 128;
            if (guardAdd2 % 2 != 0) {
                editCatalogMenuItem.setVisibility(1);
            } else {
                editCatalogMenuItem.setVisibility(0);
            }
            editCatalogMenuItem.setOnClickListener(itemClick);
        } else {
            dispatch(new Object[]{editCatalogMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
        }
        if (SDKFlavorConstants.MENU_SHOW_EDIT_CATALOG && settings.catalogSettings.catalogEnabled && settings.catalogSettings.catalogEditable) {
            int guardAdd3 = guardCounter + 3;
            guardValue = guardAdd3 % 128;
            if (guardAdd3 % 2 != 0) {
                editCatalogMenuItem.setVisibility(1);
                editCatalogMenuItem.setOnClickListener(itemClick);
                return;
            }
            editCatalogMenuItem.setVisibility(0);
            editCatalogMenuItem.setOnClickListener(itemClick);
            return;
        }
        dispatch(new Object[]{editCatalogMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
    }

}
