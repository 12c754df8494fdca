/*
 * Screen that shows the card being charged and lets the user pick a payment method, then a payment
 * option (a Store), on one RecyclerView. newInstance packs the sale data into arguments.
 * onCreateView reads them back, sets the title and toolbar, shows the card's last four digits and
 * builds both adapters and a view model. observeViewModel then swaps the list between the two
 * adapters as the model emits. A chosen option goes to a Callback host, or else to a follow-up
 * activity whose OK or error result finishes this screen's activity. Constant strings come from
 * the static decode routine.
 */
package com.ixvaza.legacy.paymentMethods.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.legacy.IPaymentFlowManager;
import com.ixvaza.legacy.LegacyConstants;
import com.ixvaza.legacy.R;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.MaterialMoneyHelper;

import o.BackPressListener;
import o.BundleKeys;
import support.CardData;
import support.DecodeState;
import o.ImageUtils;
import common.LazyValue;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import support.PaymentMethod;
import o.Store;
import o.StoreAdapter;
import o.AmountFormatter;
import support.ReaderData;
import support.ReflectionCache;
import androidx.core.content.res.ResourcesCompat;
import o.RobotoTypefaceProvider;
import common.ServiceLocator;
import androidx.lifecycle.ViewModelProvider;

public class MaterialSelectPaymentOptionFragment extends Fragment implements BackPressListener {

    /**
     * Passed to startActivityForResult by the option listener and matched again in
     * onActivityResult, so both places must agree on it.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * These three constants are decoded once in the static initializer and interned, so later
     * equal decodes return the same String instances.
     */
    public static final String installments;
    public static final String TAG;
    public static final String LAYOUT_MANAGER_STATE;
    /**
     * Both are set by initStatics before the first decode call. decode maps each table entry and
     * the key through a reflectively loaded helper on every call and never writes back to these
     * fields.
     */
    private static char[] cipherTable;
    private static char cipherKey;
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    // Rolling counters updated throughout the class
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Many methods add a small constant to one of these counters and store the result modulo 128,
     * so each counter stays in 0..127. Several branches are chosen by the parity of the new value.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * A single list view that shows either paymentMethodAdapter or optionAdapter, whichever was
     * attached last by bindOptionsList or showPaymentOptions.
     */
    private RecyclerView optionsList;
    private StoreAdapter optionAdapter;
    private PaymentMethodAdapter paymentMethodAdapter;
    private PaymentMethodViewModel viewModel;
    private LinearLayoutManager layoutManager;
    private MaterialLoginData loginData;
    /**
     * All three services come from ServiceLocator when the fragment is constructed.
     * paymentFlowManager is fetched at once with get(), while the other two stay LazyValue
     * wrappers until they are used.
     */
    private LazyValue<AnalyticsLogger> analyticsLogger = ServiceLocator.resolve(AnalyticsLogger.class);
    private IPaymentFlowManager paymentFlowManager = ServiceLocator.resolve(IPaymentFlowManager.class).get();
    private final LazyValue<AppConfiguration> appConfiguration = ServiceLocator.resolve(AppConfiguration.class);

    static {
        methodNameSeed = 168;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowState = 0;
        flowCounter = 1;
        // This call must come before the decode calls below, because decode reads cipherTable and
        // cipherKey.
        initStatics();
        byte installmentsOffset = (byte) (65 - Color.argb(0, 0, 0, 0));
        int installmentsLength = 12 - View.MeasureSpec.getMode(0);
        Object[] installmentsResult = new Object[1];
        decode(new char[]{}, installmentsOffset, installmentsLength, installmentsResult);
        installments = ((String) installmentsResult[0]).intern();
        byte tagOffset = (byte) (30 - android.os.Process.getGidForName(""));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int tagLength = 36 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] tagResult = new Object[1];
        decode(new char[]{}, tagOffset, tagLength, tagResult);
        TAG = ((String) tagResult[0]).intern();
        byte stateKeyOffset = (byte) (65 - (ViewConfiguration.getTapTimeout() >> 16));
        int stateKeyLength = 20 - Gravity.getAbsoluteGravity(0, 0);
        Object[] stateKeyResult = new Object[1];
        decode(new char[]{}, stateKeyOffset, stateKeyLength, stateKeyResult);
        LAYOUT_MANAGER_STATE = ((String) stateKeyResult[0]).intern();
        int counter = flowState + 17;
        flowCounter = counter % 128;
        int remainder = counter % 2;
    }

    /**
     * Implemented by whichever parent fragment, target fragment or activity hosts this screen;
     * getCallback checks them in that order. Without a Callback, option selection falls back to
     * launching an activity for a result.
     */
    public interface Callback {
        void onPaymentMethodAndOptionOptionChosen(PaymentMethod paymentMethod, Store paymentOption);

        void onCancelPaymentOptionSelection();

        void goToInputIntallmentView();

        void setTitle(String title);
    }

    // Mixed boolean-arithmetic selector: picks the card-number handler or the finish handler
    public static Object dispatchCall(Object[] args, int code, int mask, int salt) {
        int notCode = ~code;
        int combined = ~(notCode | mask);
        int notMask = ~mask;
        int notSalt = ~salt;
        // The weighted sum of bitwise terms equals code + mask in 32-bit arithmetic for every
        // salt; checking all eight bit patterns of code, mask and salt confirms this. So 629634072
        // + -629634071 = 1 selects finishFlow, and -1083043953 + 1083043953 = 0 selects
        // lastFourDigits. args is handed to the chosen method unchanged.
        return code * 615 + mask * -613 + (salt | combined | ~(notMask | code)) * 614
                + (combined | ~(notCode | notSalt) | ~(notSalt | mask)) * -1228
                + (~(code | notSalt | mask) | ~(notCode | notMask | notSalt)) * 614 != 1 ? lastFourDigits(args)
                : finishFlow(args);
    }

    /**
     * Each argument goes into one Bundle under a BundleKeys or LegacyConstants key. onCreateView
     * reads the method list, card, amount and toolbar flag back from it. The option listener
     * forwards the send-receipt flag and the external reference.
     */
    public static MaterialSelectPaymentOptionFragment newInstance(MaterialSaleCart saleCart, MaterialLoginData loginData, ArrayList<PaymentMethod> paymentMethods, CardData cardData, ReaderData readerData, MaterialMoney amount, boolean sendReceipt, boolean useOwnToolbar, String extRef) {
        int parity = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putBoolean(BundleKeys.KEY_USE_OWN_TOOLBAR, useOwnToolbar);
        bundle.putBoolean(LegacyConstants.getSendReceiptIntentExtra(), sendReceipt);
        bundle.putSerializable(BundleKeys.KEY_READER_DATA, readerData);
        bundle.putSerializable(BundleKeys.SALE_CART_KEY, saleCart);
        bundle.putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData);
        bundle.putSerializable(BundleKeys.KEY_PAYMENT_METHOD_LIST_KEY, paymentMethods);
        bundle.putSerializable(BundleKeys.MATERIAL_CARD_DATA_KEY, cardData);
        bundle.putSerializable(BundleKeys.KEY_AMOUNT, amount);
        // The key is left out when extRef is null, which lets the option listener test containsKey
        // before copying it into the next intent.
        if (extRef != null) {
            int counter = flowCounter + 77;
            flowState = counter % 128;
            int remainder = counter % 2;
            bundle.putString(BundleKeys.KEY_SDK_EXT_REF, extRef);
        }
        MaterialSelectPaymentOptionFragment fragment = MaterialSelectPaymentOptionFragment.newInstance(bundle);
        int next = flowState + 11;
        flowCounter = next % 128;
        int nextRemainder = next % 2;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int parity = 2 % 2;
        int counter = flowCounter + 105;
        flowState = counter % 128;
        int remainder = counter % 2;
        super.onCreate(savedInstanceState);
        // Only the login data is cached here. onCreateView reads its currency list, so missing
        // login data fails there, not here.
        loginData = (MaterialLoginData)getArguments().getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA);
        int next = flowState + 109;
        flowCounter = next % 128;
        int nextRemainder = next % 2;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        int parity = 2 % 2;
        int counter = flowCounter + 107;
        flowState = counter % 128;
        int remainder = counter % 2;
        byte keyOffset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 66);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyLength = 20 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] keyResult = new Object[1];
        decode(new char[]{}, keyOffset, keyLength, keyResult);
        // The key is decoded with offset 65 and length 20. getPackedPositionChild(0L) is -1 for a
        // group position, and complexToFraction of 0 is 0. The restore path in onCreateView uses
        // the same inputs, so save and restore agree on one key. layoutManager exists only after
        // onCreateView has run.
        outState.putParcelable(((String) keyResult[0]).intern(), layoutManager.onSaveInstanceState());
        super.onSaveInstanceState(outState);
        int next = flowCounter + 7;
        flowState = next % 128;
        int nextRemainder = next % 2;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param args fragment arguments.
     * @return A new instance of fragment MaterialSelectPaymentOptionFragment.
     */
    public static MaterialSelectPaymentOptionFragment newInstance(Bundle args) {
        int parity = 2 % 2;
        MaterialSelectPaymentOptionFragment fragment = new MaterialSelectPaymentOptionFragment();
        fragment.setArguments(args);
        int counter = flowCounter + 3;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 44 / 0;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int parity = 2 % 2;
        // Needed so that onOptionsItemSelected receives the toolbar home button.
        MaterialSelectPaymentOptionFragment.this.setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.select_payment_method_option_fragment_layout, container, false);

        // The first payment method alone decides the title and the header image, so the list has
        // to contain at least one entry.
        ArrayList<PaymentMethod> paymentMethods = (ArrayList<PaymentMethod>) getArguments().getSerializable(BundleKeys.KEY_PAYMENT_METHOD_LIST_KEY);
        String title;
        if (!paymentMethods.get(0).creditCard) {
            title = getString(R.string.select_payment_option_for_non_credit_card_title);
        } else {
            int counter = flowState + 21;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                title = getString(R.string.select_payment_option_for_credit_card_title);
                int trap = 50 / 0;
            } else {
                title = getString(R.string.select_payment_option_for_credit_card_title);
            }
        }

        Toolbar toolbar = view.findViewById(R.id.toolbar);


        // Without the own-toolbar flag, the built-in toolbar is hidden and the title goes to the
        // Callback, or else to the activity's support action bar. With the flag, the built-in
        // toolbar shows the title. When a Callback exists, it also shows a tinted cancel icon that
        // reports cancellation.
        if (!getArguments().getBoolean(BundleKeys.KEY_USE_OWN_TOOLBAR, false)) {
            if (getCallback() != null) {
                toolbar.setVisibility(View.GONE);
                getCallback().setTitle(title);
            } else if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                int counter = flowState + 39;
                flowCounter = counter % 128;
                if (counter % 2 == 0) {
                    toolbar.setVisibility(62);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                (((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(title);
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
            toolbar.setTitle(title);

            if (getCallback() != null) {
                Drawable backIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.z_action_cancelar, null);
                ImageUtils.tintDrawable(backIcon, ResourcesCompat.getColor(getResources(), R.color.back_nav_button_color, null));
                toolbar.setNavigationIcon(backIcon);

                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callbackOf(MaterialSelectPaymentOptionFragment.this).onCancelPaymentOptionSelection();
                    }
                });
            }
        }

        CardData cardData = (CardData) getArguments().getSerializable(BundleKeys.MATERIAL_CARD_DATA_KEY);

        // The factory supplies the method list. init runs only when there is no saved state, so a
        // view model kept across recreation keeps its current step instead of starting over.
        viewModel = new ViewModelProvider(this,
                new PaymentMethodViewModelFactory(paymentMethods)
        ).get(PaymentMethodViewModel.class);

        if (savedInstanceState == null) {
            viewModel.init();
        }

        AppCompatImageView pmAsset = view.findViewById(R.id.pm_asset);
        Picasso.get().load(paymentMethods.get(0).imageUrl).into(pmAsset);
        TextView cardNumberTextView = view.findViewById(R.id.cardNumber);
        cardNumberTextView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));

        String finalCardNumber;
        // When the configuration asks for asterisks, the text is a decoded prefix plus the last
        // four digits. Those digits are taken after one decoded single-character string in the
        // card number is replaced by another. Otherwise the text is just the last four digits.
        // Both paths use dispatchCall codes that sum to 0.
        if (appConfiguration.get().getHasToShowAsterisksBeforeCardNumber()) {
            StringBuilder builder = new StringBuilder();
            byte leadingOffset = (byte) (TextUtils.indexOf("", '0', 0, 0) + 22);
            int leadingLength = android.os.Process.getGidForName("") + 9;
            Object[] leadingResult = new Object[1];
            decode(new char[]{}, leadingOffset, leadingLength, leadingResult);
            StringBuilder prefixed = builder.append(((String) leadingResult[0]).intern());
            String cardNumber = cardData.cardNumber;
            byte searchOffset = (byte) (View.MeasureSpec.getSize(0) + 72);
            int searchLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            Object[] searchResult = new Object[1];
            decode(new char[]{'\u360a'}, searchOffset, searchLength, searchResult);
            String search = ((String) searchResult[0]).intern();
            byte replacementOffset = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 9);
            int replacementLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] replacementResult = new Object[1];
            decode(new char[]{'\u35b8'}, replacementOffset, replacementLength, replacementResult);
            finalCardNumber = prefixed.append((String) dispatchCall(new Object[]{cardNumber.replace(search,
                    ((String) replacementResult[0]).intern())}, -1083043953, 1083043953, (int) System.currentTimeMillis())).toString();
        } else {
            finalCardNumber = (String) dispatchCall(new Object[]{cardData.cardNumber}, -1083043953,
                    1083043953, (int) System.currentTimeMillis());
        }
        cardNumberTextView.setText(finalCardNumber);

        optionsList = view.findViewById(R.id.optionsList);

        AppCompatButton cuotasManualButton = view.findViewById(R.id.manualInstallmentButton);
        MaterialMoney amount = (MaterialMoney) getArguments().getSerializable(BundleKeys.KEY_AMOUNT);

        // This reads the same configuration flag as above: the initial amount label is shown only
        // when asterisks are not used.
        if (!appConfiguration.get().getHasToShowAsterisksBeforeCardNumber()) {
            int counter = flowCounter + 37;
            flowState = counter % 128;
            int remainder = counter % 2;
            AppCompatTextView initialAmountLabel = view.findViewById(R.id.initialAmountLabel);
            AppCompatTextView initialAmountText = view.findViewById(R.id.initialAmountQuantity);
            initialAmountLabel.setVisibility(View.VISIBLE);
            initialAmountText.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
            initialAmountText.setText(MaterialMoneyHelper.asString(amount));
        }

        Context context = getContext();
        // If the currency list is null, the Kotlin intrinsic throws
        // UninitializedPropertyAccessException, so the null assignment after it is never reached.
        ArrayList<AmountFormatter> paymentOptionConfigs = loginData.currencyConfig.currencies;
        if (paymentOptionConfigs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            paymentOptionConfigs = null;
        }

        // With a Callback, the view model's selected method and the tapped option go straight to
        // it. Without one, the flow manager builds the next intent and a transition. The
        // send-receipt flag (default true) and any external reference are copied into the intent,
        // which is started with REQUEST_CODE.
        optionAdapter = new StoreAdapter(context, paymentOptionConfigs, amount, new StoreAdapter.OnStoreClickListener() {
            @Override
            public void onStoreSelected(Store option) {
                if (callbackOf(MaterialSelectPaymentOptionFragment.this) != null) {
                    callbackOf(MaterialSelectPaymentOptionFragment.this).onPaymentMethodAndOptionOptionChosen(getViewModel(MaterialSelectPaymentOptionFragment.this).getSelectedPaymentMethod(), option);
                } else {

                    Pair<Intent, TransitionHelper.TRANSITION> intentPair = paymentFlowManagerOf(MaterialSelectPaymentOptionFragment.this).getAfterPaymentOptionSelectionSecurityCodeDocumentIntent(getViewModel(MaterialSelectPaymentOptionFragment.this).getSelectedPaymentMethod(), option, getContext(), getArguments());

                    intentPair.first.putExtra(LegacyConstants.getSendReceiptIntentExtra(), getArguments().getBoolean(LegacyConstants.getSendReceiptIntentExtra(), true));
                    if (getArguments().containsKey(BundleKeys.KEY_SDK_EXT_REF)) {
                        intentPair.first.putExtra(BundleKeys.KEY_SDK_EXT_REF, getArguments().getString(BundleKeys.KEY_SDK_EXT_REF));
                    }

                    startActivityForResult(intentPair.first, REQUEST_CODE);
                    TransitionHelper.doTransitionWith(getActivity(), intentPair.second);
                }

            }
        });

        // A method click only informs the view model; the list switches to options when
        // getShowPaymentOptions emits, as wired in observeViewModel.
        paymentMethodAdapter = new PaymentMethodAdapter(paymentMethods, new PaymentMethodAdapter.OnClickListener() {
            @Override
            public void onClick(PaymentMethod paymentMethod) {
                getViewModel(MaterialSelectPaymentOptionFragment.this).paymentMethodSelected(paymentMethod);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        // The key comes from offset 65 and length 20, the same inputs as in onSaveInstanceState,
        // so the saved scroll position is found.
        if (savedInstanceState != null) {
            byte keyOffset = (byte) (65 - Gravity.getAbsoluteGravity(0, 0));
            int keyLength = 20 - TextUtils.getCapsMode("", 0, 0);
            Object[] keyResult = new Object[1];
            decode(new char[]{}, keyOffset, keyLength, keyResult);
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) keyResult[0]).intern()));
        }
        optionsList.setLayoutManager(layoutManager);

        // Observers are registered last because their handlers use optionsList and both adapters,
        // which must already exist.
        observeViewModel();
        return view;
    }

    // Decodes an obfuscated string into result[0]
    private static void decode(char[] encoded, byte offset, int length, Object[] result) {
        try {
            int parity = 2 % 2;
            // Holds the pair cursor (index), the two current characters and the row and column
            // fields that the substitution branches read.
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            Throwable failure;
            decoding: {
                // Each table entry is mapped through a static int-to-Character helper. The helper
                // is resolved once and cached in ReflectionCache.methods under -575367556, so
                // later calls skip the class load and name decoding. The mapped copy replaces
                // table only for this call.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int counter = decodeCounterA + 75;
                        decodeCounterB = counter % 128;
                        int remainder = counter % 2;
                        char value = table[index];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionCache.methods.get(-575367556);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 18;
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) ReflectionCache.loadClass(classId,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1284,
                                        (char) (7696
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] name = new Object[1];
                                decodeMethodName(start, count, (byte) count, name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-575367556, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        decodedTable[index] = converted;
                    }
                    table = decodedTable;
                }
                // The key is mapped through the same cached helper; keyValue then serves as the
                // row width of the table grid in the lookups below.
                char key = MaterialSelectPaymentOptionFragment.cipherKey;
                char keyValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(-575367556);
                    if (method == null) {
                        int classId = 18 - TextUtils.indexOf("", "");
                        float maxVolume = AudioTrack.getMaxVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class owner = (Class) ReflectionCache.loadClass(classId,
                                1286 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7694));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeMethodName(start, count, (byte) count, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, method);
                    }
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                char[] output = new char[length];
                int pairLength;
                // An odd length leaves the last character without a partner, so it is decoded as
                // encoded minus offset, and only the even prefix is paired. For example, length 5
                // gives pairLength 4 and output[4] = encoded[4] - offset.
                if (length % 2 != 0) {
                    int counter = decodeCounterB + 41;
                    int counterA = decodeCounterA = counter % 128;
                    int remainder = counter % 2;
                    pairLength = length - 1;
                    output[pairLength] = (char) (encoded[pairLength] - offset);
                    int next = counterA + 93;
                    decodeCounterB = next % 128;
                    int nextRemainder = next % 2;
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int counter = decodeCounterB + 63;
                    decodeCounterA = counter % 128;
                    if (counter % 2 != 0) {
                        state.index = 1;
                    } else {
                        state.index = 0;
                    }
                    while (state.index < pairLength) {
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // A pair of identical characters skips the table and decodes both
                        // characters as their value minus offset.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - offset);
                            output[state.index + 1] = (char) (state.second - offset);
                        } else {
                            int lookup;
                            try {
                                // The first helper gets state and keyValue interleaved across 13
                                // parameters. Its int result is compared with secondColumn to
                                // choose among the three grid cases below.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(33825412);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0', 0, 0) + 5, AndroidCharacter.getMirror('0') + 1564,
                                            (char) (65419 - (ViewConfiguration.getPressedStateDuration() >> 16)));
                                    byte start = (byte) 1;
                                    byte count = (byte) (start - 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(start, count, (byte) count, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            // The table is treated as a grid keyValue wide, with index = row *
                            // keyValue + column. On a match, a second helper supplies the first
                            // index and the second is computed directly. Otherwise, a same-row
                            // pair shifts left and a different-row pair swaps columns.
                            if (lookup == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(17
                                                - TextUtils.getOffsetAfter("", 0), 38 - TextUtils.indexOf("", ""),
                                                (char) (12036 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Adding keyValue - 1 before % shifts one column left with
                                // wraparound. With keyValue 5, column 0 becomes (0 + 4) % 5 = 4
                                // and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            } else {
                                // Each character keeps its own row and takes the other's column.
                                // With keyValue 5, rows 1 and 2, and columns 0 and 3, the indices
                                // are 1*5+3 = 8 and 2*5+0 = 10.
                                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers every position, including the odd tail character and the pairs
                // decoded by plain subtraction.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // A reflective failure jumps here from the labelled block. The cause is preferred, so
            // the helper's own exception surfaces instead of the InvocationTargetException that
            // wraps it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies its declared
            // RuntimeException return type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        int parity = 2 % 2;
        super.onResume();
        AnalyticsLogger logger = analyticsLogger.get();
        Object defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam;
        byte firstOffset = (byte) (View.resolveSizeAndState(0, 0, 0) + 65);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int firstLength = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] firstResult = new Object[1];
        decode(new char[]{}, firstOffset, firstLength, firstResult);
        String firstValue = ((String) firstResult[0]).intern();
        byte secondOffset = (byte) (31 - View.getDefaultSize(0, 0));
        int secondLength = TextUtils.getOffsetBefore("", 0) + 35;
        Object[] secondResult = new Object[1];
        decode(new char[]{}, secondOffset, secondLength, secondResult);
        String secondValue = ((String) secondResult[0]).intern();
        // This runs on every resume, so coming back from the follow-up activity logs the screen
        // view again.
        logger.logEvent(new ScreenViewEvent(firstValue, secondValue));
        int counter = flowState + 111;
        flowCounter = counter % 128;
        int remainder = counter % 2;
    }

    /**
     * The finish event is observed with the fragment as owner, while both list streams use the
     * view lifecycle owner, so the list observers end when the view is destroyed.
     */
    private void observeViewModel() {
        int parity = 2 % 2;
        viewModel.getFinishEvent().observe(this, new MaterialSelectPaymentOptionFragment$$ExternalSyntheticLambda0(this));

        viewModel.getShowPaymentMethods().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ListWrapper listWrapper = (ListWrapper) value;
                if (listWrapper.isShowList()) {
                    ArrayList paymentMethods = (ArrayList) listWrapper.getWrapObject();
                    bindOptionsListOf(MaterialSelectPaymentOptionFragment.this);
                }
            }
        });

        viewModel.getShowPaymentOptions().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                ListWrapper listWrapper = (ListWrapper) value;
                if (listWrapper.isShowList()) {
                    // The emitted list becomes the option adapter's data only when the wrapper
                    // says to show it.
                    showPaymentOptionsOf(MaterialSelectPaymentOptionFragment.this, (ArrayList) listWrapper.getWrapObject());
                }
            }
        });

        int counter = flowCounter + 21;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Finishes the host activity, then plays a downward exit transition on tablets
     * (R.bool.isTablet) or a backward one otherwise. It returns null because the callers of
     * dispatchCall on this path ignore the value.
     */
    private static Object finishFlow(Object[] args) {
        Fragment fragment = (MaterialSelectPaymentOptionFragment) args[0];
        int parity = 2 % 2;
        fragment.getActivity().finish();
        if (fragment.getResources().getBoolean(R.bool.isTablet)) {
            int counter = flowCounter + 63;
            flowState = counter % 128;
            int remainder = counter % 2;
            TransitionHelper.outToDownTransition(fragment.getActivity());
            return null;
        }
        TransitionHelper.backwardTransition(fragment.getActivity());
        int counter = flowState + 119;
        flowCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 81 / 0;
        }
        return null;
    }

    /**
     * Attaches the method adapter and replays the layout animation, so returning from options
     * shows the method list again.
     */
    private void bindOptionsList() {
        int parity = 2 % 2;
        int counter = flowCounter + 89;
        flowState = counter % 128;
        int remainder = counter % 2;
        optionsList.setAdapter(paymentMethodAdapter);
        optionsList.getAdapter().notifyDataSetChanged();
        optionsList.scheduleLayoutAnimation();
        int next = flowState + 31;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Both branches set the new stores on optionAdapter, notify it and attach it to optionsList
     * before animating.
     */
    private void showPaymentOptions(ArrayList<Store> paymentOptions) {
        int parity = 2 % 2;
        int counter = flowCounter + 45;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            optionAdapter.stores = paymentOptions;
            optionAdapter.notifyDataSetChanged();
            optionsList.setAdapter(optionAdapter);
            optionsList.getAdapter().notifyDataSetChanged();
            optionsList.scheduleLayoutAnimation();
            int trap = 77 / 0;
        } else {
            optionAdapter.stores = paymentOptions;
            optionAdapter.notifyDataSetChanged();
            optionsList.setAdapter(optionAdapter);
            optionsList.getAdapter().notifyDataSetChanged();
            optionsList.scheduleLayoutAnimation();
        }
        int next = flowState + 23;
        flowCounter = next % 128;
        int nextRemainder = next % 2;
    }

    /**
     * Returns the last four characters when the string is long enough, and the input unchanged
     * otherwise. The threshold is 5 or 4 by counter parity, and a 4-character input comes back
     * whole either way. For example, "1234567890" gives "7890", and "123" gives "123".
     */
    private static Object lastFourDigits(Object[] args) {
        String cardNumber = (String) args[0];
        int parity = 2 % 2;
        int counter = flowState + 91;
        flowCounter = counter % 128;
        if (counter % 2 == 0 ? cardNumber.length() >= 5 : cardNumber.length() >= 4) {
            cardNumber = cardNumber.substring(cardNumber.length() - 4);
            int next = flowState + 105;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                int ignored = 3 / 5;
            }
        }
        return cardNumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int parity = 2 % 2;
        int counter = flowCounter + 35;
        flowState = counter % 128;
        // A matching request finished with RESULT_OK or BundleKeys.RESULT_CODE_ERROR passes the
        // same code and data to the host activity, which then finishes. Any other result goes to
        // the superclass.
        if ((counter % 2 != 0 ? requestCode == 0 : requestCode == MaterialSelectPaymentOptionFragment.REQUEST_CODE) && (resultCode == Activity.RESULT_OK || resultCode == BundleKeys.RESULT_CODE_ERROR)) {
            getActivity().setResult(resultCode, data);
            getActivity().finish();
            int next = flowCounter + 89;
            flowState = next % 128;
            int nextRemainder = next % 2;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int parity = 2 % 2;
        // The toolbar home button follows the same path as a hardware back press. The item counts
        // as handled, whatever its id.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            int counter = flowState + 121;
            flowCounter = counter % 128;
            int remainder = counter % 2;
        }
        int next = flowCounter + 125;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        int parity = 2 % 2;
        int counter = flowCounter + 89;
        flowState = counter % 128;
        int remainder = counter % 2;
        // The view model decides what a back press means, such as returning from options to
        // methods or emitting the finish event.
        viewModel.backPressed();
        int next = flowState + 35;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Checks the parent fragment first, then the target fragment, then the activity, and returns
     * null when none implements Callback; callers test for null before using the result.
     */
    private Callback getCallback() {
        int parity = 2 % 2;
        Callback retVal = null;

        if (getParentFragment() instanceof Callback) {
            int counter = flowState + 31;
            flowCounter = counter % 128;
            int remainder = counter % 2;
            retVal = (Callback) getParentFragment();
        } else if (getTargetFragment() instanceof Callback) {
            retVal = (Callback) getTargetFragment();
        } else if (getActivity() instanceof Callback) {
            int counter = flowCounter + 95;
            flowState = counter % 128;
            int remainder = counter % 2;
            retVal = (Callback) getActivity();
            if (remainder != 0) {
                int trap = 36 / 0;
            }
        }

        return retVal;
    }

    /**
     * Called from the static initializer so the table and key exist before the first decode.
     */
    static void initStatics() {
        cipherKey = (char)'\u50be';
        cipherTable = new char[] {};
    }

    /**
     * Uses the same code pair as the listener class, summing to 1, so it ends in finishFlow for
     * this fragment.
     */
    final void notifyReady() {
        dispatchCall(new Object[] { this }, 629634072, -629634071, (int)(System.identityHashCode(this)));
    }

    /**
     * The code pair sums to 0, so dispatchCall runs lastFourDigits on cardNumber.
     */
    private static String toLastFourDigits(String cardNumber) {
        return (String)dispatchCall(new Object[] { cardNumber}, -1083043953, 1083043953, (int)(System.currentTimeMillis()));
    }

    /**
     * This and the following static accessors let the anonymous listener classes reach private
     * members of a given fragment.
     */
    static void showPaymentOptionsOf(MaterialSelectPaymentOptionFragment fragment, ArrayList paymentOptions) {
        int parity = 2 % 2;
        int counter = flowCounter + 3;
        flowState = counter % 128;
        int remainder = counter % 2;
        fragment.showPaymentOptions(paymentOptions);
        if (remainder != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void bindOptionsListOf(MaterialSelectPaymentOptionFragment targetObj) {
        int parity = 2 % 2;
        int counter = flowState + 7;
        flowCounter = counter % 128;
        int remainder = counter % 2;
        targetObj.bindOptionsList();
        int next = flowCounter + 47;
        flowState = next % 128;
        int nextRemainder = next % 2;
    }

    static Callback callbackOf(MaterialSelectPaymentOptionFragment fragment) {
        int parity = 2 % 2;
        int counter = flowCounter + 51;
        flowState = counter % 128;
        if (counter % 2 != 0) {
            fragment.getCallback();
            throw null;
        }
        return fragment.getCallback();
    }

    /**
     * Returns the field as is; it is null until onCreateView has created the view model.
     */
    static PaymentMethodViewModel getViewModel(MaterialSelectPaymentOptionFragment targetObj) {
        int parity = 2 % 2;
        int counterSnapshot = MaterialSelectPaymentOptionFragment.flowCounter;
        int counter = counterSnapshot + 87;
        flowState = counter % 128;
        int remainder = counter % 2;
        PaymentMethodViewModel model = targetObj.viewModel;
        int next = counterSnapshot + 71;
        flowState = next % 128;
        int nextRemainder = next % 2;
        return model;
    }

    static IPaymentFlowManager paymentFlowManagerOf(MaterialSelectPaymentOptionFragment fragment) {
        int parity = 2 % 2;
        int counter = flowState + 69;
        flowCounter = counter % 128;
        int remainder = counter % 2;
        IPaymentFlowManager manager = fragment.paymentFlowManager;
        if (remainder == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return manager;
    }

    // Builds a reflective method name into result[0]
    private static void decodeMethodName(int start, byte count, int position, Object[] result) {
        int value = start * 6 + 103;
        int last = count * 3;
        byte[] source = methodNameBytes;
        int index = 3 - position * 4;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        if (source == null) {
            value += index;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so any Throwable, checked or not, propagates
        // unchanged without a throws clause.
        throw (T) thrown;
    }
}
