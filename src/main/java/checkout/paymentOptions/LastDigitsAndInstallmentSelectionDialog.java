/*
 * A full-screen dialog hosts a chain of child screens in one container to collect a card's last
 * digits, a payment option or installment count, and a CVV, then hands the gathered values to a
 * step navigator. onViewCreated reads the arguments and picks the first screen. Each child screen
 * reports back through one of the listener methods, which either swaps in the next screen with a
 * back-stack entry or calls returnResult. returnResult packs selectedOption, digits and cvv into a
 * Bundle, passes it to goToNextStep and dismisses. The navigator is looked up on each call, and
 * several calls pass through obtainResult, which picks routeCallback or dismissDialog from its
 * integer arguments.
 */
package checkout.paymentOptions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import checkout.inputUserData.inputCardLastDigits.InputCardLastDigitsFragment;

import com.ixvaza.legacy.LegacyConstants;
import com.ixvaza.legacy.R;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;
import java.util.ArrayList;

import o.BundleKeys;
import o.ResourceHelper;
import support.CardData;
import support.DecoderState;
import support.InstallmentOption;
import support.PaymentMethod;
import support.PaymentOption;
import support.ReaderData;
import support.ReflectionCache;

/**
 * Implements four listener interfaces so that every child screen placed in R.id.fragmentContainer
 * can call straight back into this dialog, which then decides the next screen or finishes the
 * flow.
 */
public class LastDigitsAndInstallmentSelectionDialog extends DialogFragmentAllowingStateloss implements InputInstallmentsFragment.InstallmentsListener, InputCardLastDigitsFragment.Listener, MaterialSelectPaymentOptionFragment.Callback, InputCvvOnlineFragment.CvvInputListener {
    /**
     * The option handed on under KEY_PAYMENT_METHOD_KEY. It is set by onViewCreated,
     * routeCallback, onPaymentMethodAndOptionOptionChosen or onInstallmentsChanged before
     * returnResult reads it.
     */
    private java.io.Serializable selectedOption;
    /**
     * Always the first element of paymentMethods, taken in onViewCreated; every later check on
     * options, optionsSelectable and cvvLength reads this one method.
     */
    private PaymentMethod paymentMethod;
    private ArrayList<PaymentMethod> paymentMethods;
    /**
     * Filled by routeCallback for any callback whose source is not the CVV screen; returnResult
     * adds it to the result only when it is non-null.
     */
    private String digits;
    /**
     * Filled by routeCallback only when the source is "InputCvvOnlineFragment"; left null when no
     * CVV screen was shown.
     */
    private String cvv;
    /**
     * Byte source read by decodeName; it is assigned once in the static block.
     */
    private static final byte[] encodedBytes;
    private static final int decodeSeed = 37;
    private CardData cardData;
    private static int stepCounterA = 0;
    private static int stepCounterB = 1;
    /**
     * Static, so they are shared by every dialog instance; methods update them by adding a
     * constant and taking the sum modulo 128, which keeps each value in 0..127.
     */
    static int flowCounter = 0;
    static int flowIndex = 1;
    /**
     * These three keys are each XORed with the same 64-bit constant inside decodeString, and the
     * results are mixed into every decoded character.
     */
    private static long decodeKeyLong = 8205551751029217665L;
    private static int decodeKeyInt = -1171367551;
    private static char decodeKeyChar = '\u14d6';

    /**
     * Callbacks the hosting screen must provide. goToNextStep receives the result bundle,
     * onCloseRequested follows the toolbar cancel or home item, onPopBackStack follows back with
     * no child screen left to pop, and onPaymentCompleted follows onMaxAttemptsReached.
     */
    public interface StepNavigator {
        void goToNextStep(Bundle bundle);

        void onCloseRequested();

        void onPaymentCompleted();

        void onPopBackStack();
    }

    /**
     * The bundle becomes the arguments that onViewCreated and showSelectPaymentOptions read. It
     * must hold a non-empty payment method list and the card data, and it may hold the cart,
     * login, reader, amount and send-receipt values.
     */
    public static LastDigitsAndInstallmentSelectionDialog newInstance(Bundle bundle) {
        int i = 2 % 2;
        LastDigitsAndInstallmentSelectionDialog dialog = new LastDigitsAndInstallmentSelectionDialog();
        dialog.setArguments(bundle);
        int i1 = flowIndex + 15;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        return dialog;
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = flowIndex + 107;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            // A width and height of -1 is MATCH_PARENT, so the dialog window covers the whole
            // screen. The attributes are written back before super.onResume runs.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = -1;
            params.height = -1;
            getDialog().getWindow().setAttributes(params);
            super.onResume();
            int i2 = 17 / 0;
        } else {
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            layoutParams.width = -1;
            layoutParams.height = -1;
            getDialog().getWindow().setAttributes(layoutParams);
            super.onResume();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i3 = flowCounter + 35;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps its normal frame and uses
        // the app's material theme.
        setStyle(0, R.style.ixvazaMaterialTheme);
        int i5 = flowIndex + 17;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final void onCvvEntered(String source, String value) {
        // The two keys sum to 0, and obtainResult routes to dismissDialog only when the sum is 1,
        // so this call always goes to routeCallback with source and value.
        obtainResult(new Object[]{this, source, value}, 875566621, -875566621, System.identityHashCode(this));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        int i = 2 % 2;
        int i3 = flowCounter + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            inflater.inflate(R.layout.select_payment_methods_fragments_container, container);
            throw null;
        }
        // The inflated layout must hold R.id.toolbar and R.id.fragmentContainer, because
        // onViewCreated and every screen swap look them up.
        View viewInflate = inflater.inflate(R.layout.select_payment_methods_fragments_container, container);
        int i4 = flowCounter + 99;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 70 / 0;
        }
        return viewInflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        // All inputs come from the arguments set in newInstance. A missing serializable entry
        // yields null, which the child screen factories receive as is.
        boolean sendReceipt = getArguments().getBoolean(LegacyConstants.getSendReceiptIntentExtra());
        ReaderData readerData = (ReaderData) getArguments().getSerializable(BundleKeys.KEY_READER_DATA);
        final MaterialSaleCart saleCart = (MaterialSaleCart) getArguments().getSerializable(BundleKeys.SALE_CART_KEY);
        final MaterialLoginData materialLoginData = (MaterialLoginData) getArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA);
        this.paymentMethods = (ArrayList) getArguments().getSerializable(BundleKeys.KEY_PAYMENT_METHOD_LIST_KEY);
        // get(0) throws IndexOutOfBoundsException on an empty list, so the caller must pass at
        // least one payment method.
        this.paymentMethod = this.paymentMethods.get(0);
        this.cardData = (CardData) getArguments().getSerializable(BundleKeys.MATERIAL_CARD_DATA_KEY);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null));
        // The cancel icon first tells the navigator a close was requested and then dismisses the
        // dialog, in that order, so the host learns of the close before this dialog goes away.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i2 = 2 % 2;
                int i4 = LastDigitsAndInstallmentSelectionDialog.flowCounter + 71;
                LastDigitsAndInstallmentSelectionDialog.flowIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    LastDigitsAndInstallmentSelectionDialog.this.getNavigator();
                    throw null;
                }
                LastDigitsAndInstallmentSelectionDialog.this.getNavigator().onCloseRequested();
                int i5 = 2 % 2;
                int i6 = LastDigitsAndInstallmentSelectionDialog.flowCounter + 57;
                LastDigitsAndInstallmentSelectionDialog.flowIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    LastDigitsAndInstallmentSelectionDialog.this.closeDialog();
                    throw null;
                }
                LastDigitsAndInstallmentSelectionDialog.this.closeDialog();
            }
        });
        Fragment fragmentShouldShowInputCardLastDigits;
        // The first screen is chosen in priority order: last digits when shouldShowLastDigits
        // holds; otherwise, for a method whose options are not selectable, a direct pick of the
        // first option; otherwise the payment option list.
        if (shouldShowLastDigits()) {
            fragmentShouldShowInputCardLastDigits = InputCardLastDigitsFragment.newInstance(saleCart, materialLoginData, this.cardData, readerData);
            int i3 = flowCounter + 87;
            flowIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 5 / 4;
            }
        } else if (!this.paymentMethod.optionsSelectable) {
            int i6 = flowIndex + 39;
            flowCounter = i6 % 128;
            if (i6 % 2 != 0 ? this.paymentMethod.options.size() == 0 : this.paymentMethod.options.size() == 1) {
                this.selectedOption = this.paymentMethod.options.get(0);
                // A method with no CVV needs no further input, so the result is sent at once. The
                // method returns before any fragment is committed, leaving the container empty
                // while the dialog closes.
                if (this.paymentMethod.cvvLength.intValue() <= 0) {
                    returnResult();
                    return;
                }
                fragmentShouldShowInputCardLastDigits = InputCvvOnlineFragment.newInstance(this.paymentMethod);
                int i7 = flowCounter + 1;
                flowIndex = i7 % 128;
                int i8 = i7 % 2;
            } else {
                // Without a single fixed option, the user picks one from the full list, built from
                // the same argument values as in showSelectPaymentOptions.
                fragmentShouldShowInputCardLastDigits = MaterialSelectPaymentOptionFragment.newInstance(saleCart, materialLoginData, this.paymentMethods, this.cardData, readerData, (MaterialMoney) getArguments().getSerializable(BundleKeys.KEY_AMOUNT), sendReceipt, false, null);
            }
        } else {
            fragmentShouldShowInputCardLastDigits = MaterialSelectPaymentOptionFragment.newInstance(saleCart, materialLoginData, this.paymentMethods, this.cardData, readerData, (MaterialMoney) getArguments().getSerializable(BundleKeys.KEY_AMOUNT), sendReceipt, false, null);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int containerId = R.id.fragmentContainer;
        // FragmentTransaction.replace needs a non-zero container id; the same guard appears before
        // every replace in this class.
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        // The first screen is committed without addToBackStack, so pressing back on it finds an
        // empty child back stack and closes the whole dialog through goBackOrDismiss.
        transaction.replace(containerId, fragmentShouldShowInputCardLastDigits, null);
        int i15 = flowIndex + 9;
        flowCounter = i15 % 128;
        if (i15 % 2 != 0) {
            transaction.commit();
            int i16 = 69 / 0;
            return;
        }
        transaction.commit();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int i = 2 % 2;
        // Overriding onBackPressed sends system back through goBackOrDismiss, so pushed child
        // screens are popped one by one before the dialog itself closes.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                int i2 = 2 % 2;
                int i4 = LastDigitsAndInstallmentSelectionDialog.flowCounter + 55;
                LastDigitsAndInstallmentSelectionDialog.flowIndex = i4 % 128;
                int i5 = i4 % 2;
                LastDigitsAndInstallmentSelectionDialog.this.goBackOrDismiss();
                if (i5 == 0) {
                    throw null;
                }
            }
        };
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        int i1 = flowIndex + 109;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 80 / 0;
        }
        return dialog;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = 2 % 2;
        // Only the toolbar's home item is handled here; it behaves like the cancel icon. Any other
        // item falls through to the default handling.
        if (item.getItemId() != android.R.id.home) {
            int i3 = flowIndex + 71;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            boolean zOnOptionsItemSelected = super.onOptionsItemSelected(item);
            int i5 = flowCounter + 53;
            flowIndex = i5 % 128;
            int i6 = i5 % 2;
            return zOnOptionsItemSelected;
        }
        getNavigator().onCloseRequested();
        closeDialog();
        return true;
    }

    /**
     * Pops one child screen when any are on the back stack. Only showSelectPaymentOptions,
     * goToInputIntallmentView and showCvvFragment push entries. With none left, the navigator is
     * told and the dialog is dismissed.
     */
    final void goBackOrDismiss() {
        int i = 2 % 2;
        int i1 = flowIndex + 71;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            getChildFragmentManager().getBackStackEntryCount();
            throw null;
        }
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            int i3 = flowIndex + 35;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        getNavigator().onPopBackStack();
        closeDialog();
    }

    private void closeDialog() {
        // The keys sum to -1467122683 + 1467122684 = 1, so obtainResult always routes this call to
        // dismissDialog.
        obtainResult(new Object[]{this}, -1467122683, 1467122684, System.identityHashCode(this));
    }

    private static Object dismissDialog(Object[] objArr) {
        LastDigitsAndInstallmentSelectionDialog lastDigitsAndInstallmentSelectionDialog = (LastDigitsAndInstallmentSelectionDialog) objArr[0];
        int i = 2 % 2;
        int i3 = flowIndex + 71;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved,
        // where a plain dismiss would throw.
        lastDigitsAndInstallmentSelectionDialog.dismissAllowingStateLoss();
        int i5 = flowIndex + 29;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Routes to routeCallback or dismissDialog depending on the key arithmetic
    public static Object obtainResult(Object[] objArr, int i, int i2, int i3) {
        // The expression reduces to i + i2 for any i3. The two disjoint AND terms cancel against
        // the OR terms, leaving 829(i+i2) − 828(i+i2). For example, 875566621 + (−875566621) = 0
        // selects routeCallback, and −1467122683 + 1467122684 = 1 selects dismissDialog.
        int i4 = ~i3;
        int i5 = i | i2;
        return i * 829 + i2 * 829 + (~(~i | ~i2) | ~(i4 | i | i2)) * -828 + (i5 | i4) * -828 + ~i5 * 828 != 1
                ? routeCallback(objArr) : dismissDialog(objArr);
    }

    /**
     * Lookup order is parent fragment, then target fragment, then activity. It returns null when
     * none implements StepNavigator, and callers use the result directly, so one of these hosts
     * must implement it.
     */
    private StepNavigator getNavigator() {
        int i = 2 % 2;
        StepNavigator stepNavigator;
        int i1;
        if (getParentFragment() instanceof StepNavigator) {
            stepNavigator = (StepNavigator) getParentFragment();
            i1 = flowIndex + 85;
            flowCounter = i1 % 128;
        } else {
            if (!(!(getTargetFragment() instanceof StepNavigator))) {
                int i2 = flowIndex + 55;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return (StepNavigator) getTargetFragment();
            }
            if (!(getActivity() instanceof StepNavigator)) {
                return null;
            }
            stepNavigator = (StepNavigator) getActivity();
            int i2 = flowIndex + 91;
            flowCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return stepNavigator;
            }
            i1 = 5;
        }
        int i4 = i1 % 2;
        return stepNavigator;
    }

    @Override
    public void setTitle(String title) {
        int i = 2 % 2;
        int i1 = flowCounter + 65;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        ((Toolbar) getView().findViewById(R.id.toolbar)).setTitle(title);
        int i3 = flowCounter + 27;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The option picked on the list screen is stored as it arrives. The CVV check reads the
     * cvvLength of the method passed in, not the field paymentMethod.
     */
    @Override
    public void onPaymentMethodAndOptionOptionChosen(PaymentMethod paymentMethodOption, o.Store selectedPaymentOption) {
        int i = 2 % 2;
        int i1 = flowCounter + 57;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        this.selectedOption = selectedPaymentOption;
        // A positive CVV length pushes the CVV screen, and the result waits for onCvvEntered. A
        // length of zero or less finishes immediately.
        if (paymentMethodOption.cvvLength.intValue() > 0) {
            int i3 = flowCounter + 65;
            flowIndex = i3 % 128;
            if (i3 % 2 == 0) {
                showCvvFragment();
                throw null;
            }
            showCvvFragment();
            return;
        }
        returnResult();
    }

    private boolean shouldShowLastDigits() {
        int i = 2 % 2;
        boolean optionsSelectable = this.paymentMethod.optionsSelectable;
        boolean zEquals = true;
        // The last digits screen is shown only when options are selectable and the card data's
        // mode equals the string produced by decodeString. cardData.mode must be non-null whenever
        // optionsSelectable is true.
        if (optionsSelectable) {
            String mode = this.cardData.mode;
            char key = (char) (61898 - (android.os.Process.myPid() >> 22));
            char[] seed = {};
            char[] table = {};
            int offset = -1805801833 - (byte) KeyEvent.getModifierMetaStateMask();
            char[] encoded = {};
            Object[] result = new Object[1];
            decodeString(key, seed, table, offset, encoded, result);
            if (mode.equals(((String) result[0]).intern())) {
                int i2 = flowIndex + 77;
                flowCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    return false;
                }
                return zEquals;
            }
        }
        int i3 = flowCounter + 45;
        flowIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 4 % 4;
        }
        return false;
    }

    private void showSelectPaymentOptions() {
        int i = 2 % 2;
        // Rebuilds the option list from the same argument entries that onViewCreated read, because
        // this screen can also be reached after the last digits were entered.
        Fragment fragmentNewInstance = MaterialSelectPaymentOptionFragment.newInstance((MaterialSaleCart) getArguments().getSerializable(BundleKeys.SALE_CART_KEY), (MaterialLoginData) getArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA), this.paymentMethods, this.cardData, (ReaderData) getArguments().getSerializable(BundleKeys.KEY_READER_DATA), (MaterialMoney) getArguments().getSerializable(BundleKeys.KEY_AMOUNT), getArguments().getBoolean(LegacyConstants.getSendReceiptIntentExtra()), false, null);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The enter and exit animations slide the screens; the zero pop animations make back
        // navigation switch without animation.
        transaction.setCustomAnimations(R.anim.layout_in_left, R.anim.layout_out_to_left_middle, 0, 0);
        int containerId = R.id.fragmentContainer;
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.replace(containerId, fragmentNewInstance, null);
        char key = (char) View.MeasureSpec.getSize(0);
        char[] seed = {};
        char[] table = {};
        int offset = 503957573 - TextUtils.lastIndexOf("", '0');
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, seed, table, offset, encoded, result);
        final String backStackName = ((String) result[0]).intern();
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        int i2 = flowIndex + 93;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // The back stack entry means back from the option list returns to the last digits screen,
        // not straight out of the dialog.
        transaction.addToBackStack(backStackName);
        int counter = flowCounter;
        int i4 = counter + 49;
        flowIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 4 % 5;
        }
        counter += 113;
        flowIndex = counter % 128;
        int i5 = counter % 2;
        transaction.commit();
        if (i5 == 0) {
            int i6 = 12 / 0;
        }
        int i6 = flowIndex + 115;
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Handles results from both the CVV and the last digits screens, which share one callback. The
     * source string decides which field the value fills.
     */
    private static Object routeCallback(Object[] objArr) {
        LastDigitsAndInstallmentSelectionDialog dialog = (LastDigitsAndInstallmentSelectionDialog) objArr[0];
        String source = (String) objArr[1];
        String value = (String) objArr[2];
        int i = 2 % 2;
        int i1 = flowCounter + 61;
        flowIndex = i1 % 128;
        if (i1 % 2 == 0) {
            source.hashCode();
            boolean equals = source.equals("InputCvvOnlineFragment");
            int i2 = 36 / 0;
            if (equals) {
                dialog.cvv = value;
                dialog.returnResult();
                return null;
            }
        } else {
            source.hashCode();
            // A CVV completes the flow immediately, since an option was already chosen before the
            // CVV screen was shown.
            if (source.equals("InputCvvOnlineFragment")) {
                dialog.cvv = value;
                dialog.returnResult();
                return null;
            }
        }
        // Any other source is taken to be the last digits. With exactly one fixed option, that
        // option is used and the flow ends; in every other case the option list is shown. For
        // example, a method with optionsSelectable false and three options still goes to the list.
        dialog.digits = value;
        if (!dialog.paymentMethod.optionsSelectable) {
            int i2 = flowIndex + 115;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            if (dialog.paymentMethod.options.size() == 1) {
                int i4 = flowCounter + 89;
                flowIndex = i4 % 128;
                int i5 = i4 % 2;
                dialog.selectedOption = dialog.paymentMethod.options.get(0);
                dialog.returnResult();
                return null;
            }
        }
        dialog.showSelectPaymentOptions();
        return null;
    }

    /**
     * The bundle always carries the selected option, even when it is null. Digits and CVV are
     * added only when their screens produced them. goToNextStep runs before closeDialog so the
     * host gets the data while this dialog still exists.
     */
    private void returnResult() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putSerializable(BundleKeys.KEY_PAYMENT_METHOD_KEY, this.selectedOption);
        if (this.digits != null) {
            bundle.putSerializable(BundleKeys.KEY_DIGITS, this.digits);
        }
        if (this.cvv != null) {
            int i8 = flowCounter + 81;
            flowIndex = i8 % 128;
            int i9 = i8 % 2;
            bundle.putSerializable(BundleKeys.KEY_CVV, this.cvv);
            int i10 = flowIndex + 41;
            flowCounter = i10 % 128;
            int i11 = i10 % 2;
        }
        getNavigator().goToNextStep(bundle);
        closeDialog();
    }

    @Override
    public void goToInputIntallmentView() {
        int i = 2 % 2;
        int i1 = flowCounter + 117;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        // The installment screen is pushed with a named back stack entry, so back returns to the
        // screen that asked for it.
        Fragment installmentsFragment = InputInstallmentsFragment.newInstance(36);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.layout_in_left, R.anim.layout_out_to_left_middle, 0, 0);
        int containerId = R.id.fragmentContainer;
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.replace(containerId, installmentsFragment, null);
        int i3 = flowIndex + 81;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 5 % 5;
        }
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack("InputInstallmentsFragment");
        int i4 = flowIndex + 81;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        transaction.commit();
        if (i5 != 0) {
            throw null;
        }
    }

    /**
     * When the child screen reports its attempt limit, the host is told the payment step is
     * completed and the dialog closes without a result bundle.
     */
    @Override
    public final void onMaxAttemptsReached() {
        int i = 2 % 2;
        int i3 = flowIndex + 21;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            getNavigator().onPaymentCompleted();
            closeDialog();
            throw null;
        }
        getNavigator().onPaymentCompleted();
        closeDialog();
    }

    @Override
    public final void onInstallmentsChanged(String installmentsSelected) {
        int i = 2 % 2;
        Log.i("LastDigitsAndInstallmentSelect", "payment option custom chosen");
        int optionId = this.paymentMethod.options.get(0).id;
        this.selectedOption = new InstallmentOption(optionId, "", Integer.valueOf(installmentsSelected).intValue(), "");
        // As with a chosen option, a positive CVV length defers the result until onCvvEntered;
        // otherwise the result is sent immediately.
        if (this.paymentMethod.cvvLength.intValue() > 0) {
            showCvvFragment();
            int i3 = flowCounter + 33;
            flowIndex = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 70 / 0;
            }
            return;
        }
        returnResult();
        int i3 = flowIndex + 39;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private void showCvvFragment() {
        int i = 2 % 2;
        // The CVV screen is built from the current paymentMethod field and pushed onto the back
        // stack, so back returns to the option or installment screen.
        Fragment cvvFragment = InputCvvOnlineFragment.newInstance(this.paymentMethod);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.layout_in_left, R.anim.layout_out_to_left_middle, 0, 0);
        int containerId = R.id.fragmentContainer;
        if (containerId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        transaction.replace(containerId, cvvFragment, null);
        int i1 = flowIndex + 65;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            boolean allowAddToBackStack = transaction.isAddToBackStackAllowed();
            throw null;
        }
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack("InputCvvOnlineFragment");
        transaction.commit();
        int i2 = flowIndex + 109;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onCancelPaymentOptionSelection() {
        int i = 2 % 2;
        int i1 = flowIndex + 3;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    // Builds a reflective method name from encodedBytes
    private static void decodeName(byte b, short s, byte b2, Object[] objArr) {
        // Produces s*2+1 bytes. The first byte comes from 116 − 3·b, and each later byte subtracts
        // the next entry of encodedBytes, starting at index b2*4+4. When s is 0, the loop stops
        // after one byte and never reads encodedBytes.
        int last = s * 2;
        byte[] source = encodedBytes;
        int value = 116 - b * 3;
        int position = b2 * 4 + 4;
        byte[] bArr = new byte[last + 1];
        int i4;
        if (source == null) {
            value += -position;
            position++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr[i4] = (byte) value;
            if (i4 == last) {
                // The String(byte[], int) constructor uses 0 as the high byte of every char, so
                // each byte becomes one char in the range 0 to 255.
                objArr[0] = new String(bArr, 0);
                return;
            }
            i4++;
            value += -source[position];
            position++;
        }
    }

    static {
        // encodedBytes is assigned once here, before any call to decodeName can read it.
        encodedBytes = new byte[]{};
    }

    // Decodes an obfuscated string; the helper methods are resolved reflectively and cached
    private static void decodeString(char key, char[] seed, char[] table, int offset, char[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            DecoderState state = new DecoderState();
            // The seed and table arrays are copied first, so the caller's arrays are never changed
            // by the edits below.
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= key;
            tableCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // One character is decoded per pass, with state.index as the shared cursor. Two
            // reflective helpers return the indices first and second, a third updates state, and a
            // fourth produces the new table char.
            while (state.index < encodedLength) {
                int i2 = stepCounterB + 121;
                stepCounterA = i2 % 128;
                int i3 = i2 % 2;
                Throwable error;
                step: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper is looked up once by its integer key in
                        // ReflectionCache.methodCache and reused from the cache on later passes
                        // and calls.
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(14 - Color.green(0),
                                    971 - Color.red(0), (char) Gravity.getAbsoluteGravity(0, 0));
                            byte nameKey = (byte) 2;
                            byte nameLength = (byte) (nameKey - 2);
                            Object[] name = new Object[1];
                            decodeName(nameKey, nameLength, (byte) nameLength, name);
                            method = target.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                        if (secondMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class target = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 523,
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte nameKey = (byte) (decodeSeed & 3);
                            byte nameLength = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            decodeName(nameKey, nameLength, (byte) nameLength, name);
                            secondMethod = target.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        // Any failure in a helper call leaves the step block with the throwable
                        // stored in error, skipping the rest of the pass.
                        break step;
                    }
                    int mixed = seedCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    '0', 0) + 24, 307 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte nameKey = (byte) 0;
                            byte nameLength = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeName(nameKey, nameLength, (byte) nameLength, name);
                            method = target.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    int mixedSecond = seedCopy[second] * 32718;
                    char tableCharSecond = tableCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableCharSecond;
                        args[0] = mixedSecond;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 33,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 132,
                                    (char) (Drawable.resolveOpacity(0, 0) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break step;
                    }
                    // The helper's char and state.current are written back into the copies, so
                    // each pass depends on all the passes before it.
                    tableCopy[second] = charValue;
                    seedCopy[second] = state.current;
                    int index = state.index;
                    char encodedChar = encoded[state.index];
                    // Each output char is the updated seed char XORed with the encoded char and
                    // the three static keys. The XOR is done in long arithmetic, and the cast
                    // keeps only the low 16 bits.
                    decoded[index] = (char) (int) (seedCopy[second] ^ encodedChar ^ (decodeKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (decodeKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (decodeKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    int i7 = stepCounterA + 111;
                    stepCounterB = i7 % 128;
                    if (i7 % 2 == 0) {
                        int i8 = 2 % 4;
                    }
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // the cause is rethrown when present, and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decodedString = new String(decoded);
            int i2 = stepCounterA + 9;
            stepCounterB = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // The decoded text is returned through result[0], so callers read and cast that slot
            // after the call.
            result[0] = decodedString;
        } catch (Throwable failure) {
            // Every failure, checked or not, leaves through rethrow unchanged, so decodeString
            // needs no throws clause.
            throw rethrow(failure);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and the compiler treats T as unchecked, so any throwable escapes
        // as is. The RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler sees the throw.
        throw (T) thrown;
    }
}
