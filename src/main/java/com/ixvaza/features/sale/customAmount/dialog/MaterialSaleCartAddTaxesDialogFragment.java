/*
 * Shows a dialog for editing the taxes of one sale-cart item; when the user confirms, it totals
 * the taxes and reports the result to a host. newInstance puts the item mapping, currency,
 * configs, facturator and tax list into the fragment arguments under keys produced by
 * decodeString. onCreateDialog inflates the layout, and initView reads the same arguments back,
 * sets up the InputTaxesView and wires the buttons. On Done, the item subtotal is computed, each
 * entered tax is checked and its fee added, and the host found by getCallback receives the item,
 * the taxes and the total. The static decoding helpers share stringKey and the ReflectionHelper
 * method cache, so initStringKey must set stringKey before any key is decoded.
 */
package com.ixvaza.features.sale.customAmount.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;

import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.views.InputTaxesView;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.google.android.material.snackbar.Snackbar;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.ActiveMapping;
import o.BundleKeys;
import o.Currency2;
import o.CurrencyBase;
import o.CurrencyConfig;
import support.DecodeState;
import support.ReflectionHelper;
import o.RobotoTypefaceProvider;
import support.StringDecoder;
import o.TaxSettings;

public class MaterialSaleCartAddTaxesDialogFragment extends DialogFragmentAllowingStateloss {

    // Key and tables used to decode the encoded strings of this class at runtime.
    private static long stringKey;
    /**
     * Running-difference source bytes for decodeMethodName: after the first output byte, each next
     * byte subtracts one entry of this array.
     */
    private static final byte[] methodNameData = {};
    /**
     * Running-sum source bytes for decodeMessageMethodName: after the first output byte, each next
     * byte adds one entry of this array.
     */
    private static final byte[] messageMethodNameData = {};
    /**
     * Passed through the same reflective character mapping as the table entries to give the width
     * that decodeMessage uses in its row * width + column index arithmetic.
     */
    private static char messageSeed = '\u50bc';
    /**
     * Each entry is mapped before use, and decodeMessage indexes the mapped copy as row * width +
     * column, so its length must cover every such index.
     */
    private static char[] messageTable = new char[]{};
    /**
     * Decoded once during class initialisation and interned, so every reference shares one String
     * instance.
     */
    public static final String ITEM;

    /**
     * Assigned in onCreateDialog before initView runs; initView and the Done handler look up child
     * views on it and anchor the Snackbar to it.
     */
    private View dialogView;

    static {
        // Must run before any decodeString call because decodeString reads stringKey; static
        // initialisers run top to bottom, so ITEM is decoded with the key already set.
        initStringKey();
        Object[] item = new Object[1];
        decodeString(1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{}, item);
        ITEM = ((String) item[0]).intern();
    }

    /**
     * Implemented by whichever host getCallback finds; it receives the edited item, the taxes held
     * by the InputTaxesView at confirmation, and their summed fee.
     */
    public interface OnCartItemTaxesCallback {
        void onItemTaxesChanged(ActiveMapping activeMapping,
                                ArrayList<CurrencyBase> taxes,
                                MaterialMoney taxesTotal);
    }

    /**
     * Each value goes under its own decoded key, and initView must decode the identical key to
     * read it back; if the keys differ, getSerializable returns null there.
     */
    public static MaterialSaleCartAddTaxesDialogFragment newInstance(
            ActiveMapping activeMapping,
            CurrencyConfig currencyConfig,
            Facturator facturator,
            List<CurrencyBase> taxesList,
            TaxSettings taxConfig,
            Currency2 currency) {
        Bundle bundle = new Bundle();
        // Bundle keys are stored encoded.
        Object[] mappingKey = new Object[1];
        decodeString((KeyEvent.getMaxKeyCode() >> 16) + 1, new char[]{}, mappingKey);
        bundle.putSerializable(((String) mappingKey[0]).intern(), activeMapping);
        Object[] taxConfigKey = new Object[1];
        decodeString(1 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, taxConfigKey);
        bundle.putSerializable(((String) taxConfigKey[0]).intern(), taxConfig);
        Object[] currencyKey = new Object[1];
        decodeString(-TextUtils.indexOf("", '0', 0, 0), new char[]{}, currencyKey);
        bundle.putSerializable(((String) currencyKey[0]).intern(), currency);
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] facturatorKey = new Object[1];
        decodeString(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, new char[]{}, facturatorKey);
        bundle.putSerializable(((String) facturatorKey[0]).intern(), facturator);
        Object[] taxesKey = new Object[1];
        decodeString(1 - Color.blue(0), new char[]{}, taxesKey);
        // The list is copied into an ArrayList because putSerializable needs a Serializable value
        // and a plain List does not guarantee one; later changes to the caller's list also stay
        // out of the arguments.
        bundle.putSerializable(((String) taxesKey[0]).intern(), new ArrayList<>(taxesList));
        Object[] currencyConfigKey = new Object[1];
        decodeString(-TextUtils.indexOf("", '0', 0, 0), new char[]{}, currencyConfigKey);
        bundle.putSerializable(((String) currencyConfigKey[0]).intern(), currencyConfig);
        MaterialSaleCartAddTaxesDialogFragment fragment = new MaterialSaleCartAddTaxesDialogFragment();
        // Arguments survive fragment recreation, which is why the values travel here rather than
        // in instance fields.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters here: dialogView must exist before initView looks up its children, and the
     * window is adjusted after create() but before the dialog is shown.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MaterialDialogTheme);
        dialogView = View.inflate(getContext(), R.layout.sale_cart_add_taxes_layout, null);
        initView();
        builder.setTitle(getString(R.string.Impuesto)).setView(dialogView);
        Dialog dialog = builder.create();
        // Window attributes are changed on the created but not yet shown dialog, so the animation
        // and the hidden soft keyboard apply from the first display.
        dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return dialog;
    }

    public void initView(){
        Object[] mappingKey = new Object[1];
        decodeString(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, mappingKey);
        // Reads back each argument written by newInstance; a missing argument arrives here as
        // null.
        ActiveMapping activeMapping = (ActiveMapping) getArguments().getSerializable(((String) mappingKey[0]).intern());
        Object[] taxConfigKey = new Object[1];
        decodeString((android.os.Process.myTid() >> 22) + 1, new char[]{}, taxConfigKey);
        TaxSettings taxConfig = (TaxSettings) getArguments().getSerializable(((String) taxConfigKey[0]).intern());
        Object[] currencyKey = new Object[1];
        decodeString(1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, currencyKey);
        Currency2 currency = (Currency2) getArguments().getSerializable(((String) currencyKey[0]).intern());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] facturatorKey = new Object[1];
        decodeString(globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, new char[]{}, facturatorKey);
        Facturator facturator = (Facturator) getArguments().getSerializable(((String) facturatorKey[0]).intern());
        Object[] currencyConfigKey = new Object[1];
        decodeString(KeyEvent.keyCodeFromString("") + 1, new char[]{}, currencyConfigKey);
        CurrencyConfig currencyConfig = (CurrencyConfig) getArguments().getSerializable(((String) currencyConfigKey[0]).intern());
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] taxesKey = new Object[1];
        decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1, new char[]{}, taxesKey);
        // Unchecked cast; the stored value is the ArrayList copy made in newInstance.
        ArrayList<CurrencyBase> taxes = (ArrayList<CurrencyBase>) getArguments().getSerializable(((String) taxesKey[0]).intern());
        List<Currency2> currencies = new ArrayList<>();
        currencies.add(currency);
        InputTaxesView inputTaxesView = dialogView.findViewById(R.id.editableTaxes);


        // Seeds the input view with the item's current amount and the tax list; on Done the
        // subtotal comes from the facturator and the fees from the view's taxes.
        inputTaxesView.setUp(taxConfig.decodeKey, currency, BundleKeys.CUSTOM_AMOUNT_TAXES_INPUT_MODE, taxes, activeMapping.amount);

        Typeface typeface = RobotoTypefaceProvider.getMediumTypeface(getContext());
        final AppCompatButton buttonDone = dialogView.findViewById(R.id.buttonDone);
        final AppCompatButton buttonCancel = dialogView.findViewById(R.id.buttonCancel);

        buttonDone.setTypeface(typeface);
        buttonDone.setOnClickListener(v -> {
            // Resolved at click time rather than in initView, so it reflects the host
            // relationships current when the user confirms.
            OnCartItemTaxesCallback callback = getCallback();
            MaterialMoney amountCustomService = facturator.calculateItemSubtotal(activeMapping, 1);
            // The sum starts at zero in the item's currency, so add() always combines amounts of
            // one currency; with an empty tax list the callback receives this zero total.
            MaterialMoney taxesMoney = new MaterialMoney(0.0, currency);
            for (CurrencyBase tax : inputTaxesView.getTaxes()) {
                // Each tax is judged against the subtotal and the full current list, so
                // applicability can depend on the other entered taxes. Example: if taxes A and B
                // both pass, the total is fee(A) + fee(B); if B fails, the Snackbar shows, errors
                // are marked and the handler returns before anything below runs.
                if (tax.isApplicable(amountCustomService, inputTaxesView.getTaxes())) {
                    taxesMoney = taxesMoney.add(tax.applyFee(amountCustomService));
                } else {
                    Object[] message = new Object[1];
                    // The message is decoded only on this failure path, at the moment it is
                    // needed.
                    decodeMessage(new char[]{}, (byte) (-16777165 - Color.rgb(0, 0, 0)),
                            28 - TextUtils.lastIndexOf("", '0'), message);
                    Snackbar.make(dialogView, ((String) message[0]).intern(), Snackbar.LENGTH_SHORT).show();
                    inputTaxesView.showErrors();
                    // Returning here leaves the dialog open and activeMapping.amount unchanged, so
                    // the user can correct the input and press Done again.
                    return;
                }

            }
            // Written only after every tax has passed, so a rejected entry never alters the item's
            // amount.
            activeMapping.amount = amountCustomService;
            // If no host implements the interface, the amount update above still happens but no
            // one is notified.
            if (callback!=null){
                callback.onItemTaxesChanged(activeMapping, inputTaxesView.getTaxes(), taxesMoney);
            }

            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws once the host's state has been saved.
            dismissAllowingStateLoss();
        });
        buttonCancel.setTypeface(typeface);
        // Cancel closes the dialog without touching activeMapping or calling the callback.
        buttonCancel.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Checks the parent fragment first, then the target fragment, then the activity; the first one
     * that implements the interface wins, and null is returned if none does.
     */
    private OnCartItemTaxesCallback getCallback() {
        OnCartItemTaxesCallback callback;
        if (getParentFragment() instanceof OnCartItemTaxesCallback) {
            callback = (OnCartItemTaxesCallback) getParentFragment();
        } else if (getTargetFragment() instanceof OnCartItemTaxesCallback) {
            callback = (OnCartItemTaxesCallback) getTargetFragment();
        } else if (getActivity() instanceof OnCartItemTaxesCallback) {
            callback = (OnCartItemTaxesCallback) getActivity();
        } else {
            callback = null;
        }
        return callback;
    }

    /**
     * Called from the static initialiser; decodeString and its reflective step both read
     * stringKey, so decoding before this call would use the field's default value.
     */
    static void initStringKey() {
        stringKey = 6643656922912923316L;
    }

    // Decodes an encoded string; the per-character steps are resolved by reflection and cached.
    private static void decodeString(int length, char[] data, Object[] out) {
        // Any failure, including one raised inside a reflective call, reaches the outer catch and
        // is rethrown unchanged through sneakyThrow.
        try {
            StringDecoder decoder = new StringDecoder();
            // unpack combines stringKey with a fixed mask and the length argument to produce the
            // working buffer; its first four characters serve as a repeating mask and are not part
            // of the result.
            char[] chars = StringDecoder.unpack(stringKey ^ 0x6b41b274e570c68dL, data, length);
            // Decoding starts at index 4 because indices 0 to 3 hold the mask; position is the
            // output offset, so index 6 gives position 2 and is masked with chars[2].
            decoder.index = 4;
            while (decoder.index < chars.length) {
                decoder.position = decoder.index - 4;
                int target = decoder.index;
                long value = chars[decoder.index] ^ chars[decoder.index % 4];
                long offset = decoder.position;
                long key = stringKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // The reflective Method is cached under a fixed id, so loadClass and getMethod
                    // run only on a cache miss and later calls reuse the stored Method.
                    Object method = ReflectionHelper.methodCache.get(-1235113930);
                    if (method == null) {
                        int nameLength = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        int nameOffset = TextUtils.indexOf("", "", 0, 0) + 1435;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> owner = (Class<?>) ReflectionHelper.loadClass(nameLength, nameOffset,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeMethodName(zero, same, (byte) (same - 1), name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-1235113930, method);
                    }
                    // Invoked with a null receiver, so the target is a static method; its boxed
                    // Character result is unboxed into decoded.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException; rethrowing the cause exposes the original error
                    // instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decoded character overwrites the masked one in place; since targets start at
                // 4, the mask lookups at index % 4 always read the untouched prefix.
                chars[target] = decoded;
                try {
                    // This call receives the decoder object itself and is the only step in the
                    // loop that can change decoder.index, so the loop ends only when it moves the
                    // index to chars.length or beyond.
                    Object[] args = {decoder, decoder};
                    Object method = ReflectionHelper.methodCache.get(234402381);
                    if (method == null) {
                        method = ((Class<?>) ReflectionHelper.loadClass(TextUtils.getOffsetBefore("", 0) + 9,
                                (ViewConfiguration.getTapTimeout() >> 16) + 174,
                                (char) (AndroidCharacter.getMirror('0') + 677)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionHelper.methodCache.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The four mask characters are dropped, so a 10-character buffer yields a 6-character
            // string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes an encoded message: a pair cipher over a substituted table, then an XOR mask.
    private static void decodeMessage(char[] data, byte shift, int length, Object[] out) {
        try {
            DecodeState state = new DecodeState();
            char[] table = messageTable;
            // Each table entry is mapped into a fresh array, leaving the static messageTable
            // unchanged between calls.
            if (table != null) {
                int tableLength = table.length;
                char[] mappedTable = new char[tableLength];
                int position = 0;
                while (position < tableLength) {
                    char entry = table[position];
                    char mapped;
                    try {
                        Object[] args = {(int) entry};
                        Object method = ReflectionHelper.methodCache.get(-575367556);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> owner = (Class<?>) ReflectionHelper.loadClass(18
                                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    1285 - TextUtils.indexOf("", "", 0),
                                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 7695));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] name = new Object[1];
                            decodeMessageMethodName(zero, one, (byte) (one - 1), name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionHelper.methodCache.put(-575367556, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mappedTable[position] = mapped;
                    position++;
                }
                table = mappedTable;
            }
            // The width comes from messageSeed through the same mapping and cache id as the table
            // entries; whichever of the two lookups runs first fills the cache.
            char seed = messageSeed;
            char width;
            try {
                Object[] args = {(int) seed};
                Object method = ReflectionHelper.methodCache.get(-575367556);
                if (method == null) {
                    Class<?> owner = (Class<?>) ReflectionHelper.loadClass(18
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            MotionEvent.axisFromString("") + 1286,
                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 7696));
                    byte zero = (byte) 0;
                    byte one = (byte) (zero + 1);
                    Object[] name = new Object[1];
                    decodeMessageMethodName(zero, one, (byte) (one - 1), name);
                    method = owner.getMethod((String) name[0], int.class);
                    ReflectionHelper.methodCache.put(-575367556, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairsEnd;
            // With an odd length the last character has no partner and is only shifted; length 7
            // gives pairsEnd 6, pairs at 0-1, 2-3 and 4-5, and result[6] = data[6] - shift.
            if (length % 2 != 0) {
                pairsEnd = length - 1;
                result[pairsEnd] = (char) (data[pairsEnd] - shift);
            } else {
                pairsEnd = length;
            }
            if (pairsEnd > 1) {
                state.index = 0;
                while (state.index < pairsEnd) {
                    state.first = data[state.index];
                    state.second = data[state.index + 1];
                    // Two identical characters are not looked up in the table; each is only
                    // reduced by shift.
                    if (state.first == state.second) {
                        result[state.index] = (char) (state.first - shift);
                        result[state.index + 1] = (char) (state.second - shift);
                    } else {
                        // The branches below read state's row fields, which this method never
                        // assigns, so this reflective call over the shared state and width
                        // supplies them for the current pair; its return value is the column
                        // compared next.
                        int column;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) width;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) width;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) width;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) width;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionHelper.methodCache.get(33825412);
                            if (method == null) {
                                Class<?> owner = (Class<?>) ReflectionHelper.loadClass(4
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        TextUtils.getOffsetBefore("", 0) + 1612,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 65419));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMessageMethodName(zero, same, (byte) same, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionHelper.methodCache.put(33825412, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Same column: the first index comes from the reflective call, and the
                        // second is computed directly from the second row and column.
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) width;
                                args[8] = state;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(1801869758);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionHelper.loadClass(Color.argb(0, 0, 0, 0)
                                            + 17, KeyEvent.keyCodeFromString("") + 38,
                                            (char) (Color.rgb(0, 0, 0) + 16789252)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionHelper.methodCache.put(1801869758, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Row-major index: with width 5, secondRow 2 and secondColumn 3, the
                            // index is 2 * 5 + 3 = 13.
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left and wrap, because adding
                            // width - 1 before % width avoids a negative value; with width 5,
                            // column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        } else {
                            // Different row and column: each character takes the other's column on
                            // its own row; with width 5, rows 1 and 3 and columns 0 and 4, the
                            // indices are 9 and 15.
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            result[state.index] = table[firstIndex];
                            result[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            // The XOR mask applies to every position, including the odd tail and identical pairs.
            for (int position = 0; position < length; position++) {
                result[position] ^= 0x359a;
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds count * 2 + 1 bytes as a running difference: the first byte is 122 - base * 3, and
     * each later byte subtracts the next methodNameData entry, starting at index start + 5. If the
     * array is null, the first byte is last minus source instead. new String(bytes, 0) gives every
     * char a zero high byte.
     */
    private static void decodeMethodName(short count, short base, short start, Object[] out) {
        byte[] data = methodNameData;
        int value = 122 - base * 3;
        int source = start + 4;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int target;
        if (data == null) {
            value = last + -source;
            target = 0;
        } else {
            target = 0;
        }
        while (true) {
            source++;
            bytes[target] = (byte) value;
            if (target == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            target++;
            value += -data[source];
        }
    }

    /**
     * Builds 1 - start * 3 bytes as a running sum: the first byte is 109 - base * 6, and each
     * later byte adds the next messageMethodNameData entry, starting at index 4 - count * 3. If
     * the array is null, source is added to the first value. The loop returns as soon as the last
     * byte is written, before it reads another entry.
     */
    private static void decodeMessageMethodName(int count, short base, int start, Object[] out) {
        byte[] data = messageMethodNameData;
        int value = 109 - base * 6;
        int source = 3 - count * 3;
        int length = 1 - start * 3;
        byte[] bytes = new byte[length];
        int target;
        if (data == null) {
            target = 0;
            value = source + value;
        } else {
            target = 0;
        }
        while (true) {
            source++;
            int next = target + 1;
            bytes[target] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte step = data[source];
            target = next;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
