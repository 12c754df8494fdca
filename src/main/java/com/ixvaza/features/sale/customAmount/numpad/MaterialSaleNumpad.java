/*
 * Drives a point-of-sale numpad that builds one sale item at a time from typed digits. It keeps an
 * amount label, a summary label and a confirm button in step with that item. Digits accumulate in
 * a long and are wrapped as MaterialMoney in the configured currency, then pushed to the owner
 * through SaleNumpadInterface; the owner answers through onItemTaxesUpdated,
 * onItemDescriptionUpdated and onSaleCartChanged. selectedItem, amountCents, itemTaxes and
 * currentMoney form the shared editing state, which clearNumpad resets together and the Bundle
 * methods save and restore. Button updates go through dispatch, which picks updateButtonState or
 * requestTaxes from its numeric arguments, while log tags, Bundle keys and the public constants
 * come from two decode routines that call helper methods found by reflection.
 */
package com.ixvaza.features.sale.customAmount.numpad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.views.saleNumpad.SaleNumpad;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.MaterialMoneyHelper;

import o.ActiveMapping;
import support.CartItem;
import o.CurrencyBase;
import o.CurrencyConfig;
import o.Currency2;
import support.DecodeCursor;
import support.DecodeState;
import common.LazyValue;
import kotlin.jvm.internal.Intrinsics;
import support.ReflectionHelper;

/**
 * Each instance is tied to one set of views, while the decode keys, tables and counters below are
 * static and shared by every instance.
 */
public class MaterialSaleNumpad {

    /**
     * XOR inputs for both decode routines, set by initKeys from the static initializer; that must
     * happen before any decode call, or the routines would mix in zeros instead.
     */
    private static int keyInt;
    private static long keyLongA, keyLongB;
    private static char keyChar;

    private static final byte[] decodeTable = new byte[0];
    /**
     * Its low five bits (38 & 0x1f = 6) are the j argument decodeStringWithTable passes to
     * deriveDecodeKey when it looks up the method for its first cursor helper.
     */
    private static final int decodeBase = 38;
    private static int tempIndexA = 0, tempIndexB = 1,
            stateCounterA = 0, stateCounterB = 1;

    /**
     * Owner callback: every item, tax, description and sale change leaves this class through it.
     */
    private final SaleNumpadInterface listener;
    private final AppCompatTextView amountView;
    /**
     * Currency attached to every MaterialMoney built here, including the zero amounts used when
     * the numpad is reset.
     */
    private final Currency2 currencyFormatter;
    private final AppCompatButton confirmButton;
    private final ArrayList<Currency2> currencies;
    /**
     * Read only in onConfirm, so no logger is requested before the first confirm.
     */
    private final LazyValue<AnalyticsLogger> loggerProvider;
    private final Facturator facturator;

    /**
     * Upper bound on the raw amount of one item; a digit that would push the amount above it is
     * rejected and reported through onMaxAmountReached.
     */
    public final double MAX_TOTAL_ITEM = 99999999.99;

    /**
     * Digits typed so far as one integer: each digit computes value * 10 + digit and backspace
     * computes value / 10. Zero means nothing is typed, and updateButtonState then disables the
     * confirm button.
     */
    private long amountCents = 0;
    /**
     * Decremented before each new item is created, so items get keys -1, -2, -3 and so on.
     * clearNumpad leaves it alone, so keys stay distinct across items, and it is saved and
     * restored with the instance state.
     */
    private int itemCount = 0;


    /**
     * Text placed before the tax-inclusive total on the confirm button once onItemTaxesUpdated or
     * a restore supplies a non-zero amount.
     */
    private String titlePrefix;

    /**
     * Confirm button text used whenever no tax total is shown: after edits, clears and confirms.
     */
    private String defaultText;
    /**
     * Summary label text shown when no item is selected or its description is null or empty.
     */
    private String emptyText;
    private final AppCompatTextView summaryView;
    /**
     * Only settings.entries is read; when that list is empty, updateButtonState leaves the button
     * text as it is.
     */
    private final CurrencyConfig currencyConfig;
    /**
     * Public names computed once in the static initializer by the same decode routines that
     * produce the Bundle keys.
     */
    public static final String NUMPAD_TOTAL_TAXES_AMOUNT;
    public static final String NUMPAD_SALE_TV_TEXT;
    public static final String NUMPAD_ITEM_COUNTER;
    public static final String NUMPAD_ITEM;
    public static final String NUMPAD_CURRENT_TOTAL;
    public static final String NUMPAD_CURRENT_TAXES;
    /**
     * Taxes last reported for selectedItem; set to null whenever the item's amount changes,
     * because they no longer match it.
     */
    private ArrayList<CurrencyBase> itemTaxes;
    /**
     * Tax-inclusive money received through onItemTaxesUpdated; it is also saved and restored so
     * the confirm button text can be rebuilt.
     */
    private MaterialMoney currentMoney;
    /**
     * Item being edited: null before the first accepted digit and after clearNumpad. Listener
     * calls and key checks go through it.
     */
    private ActiveMapping selectedItem;
    /**
     * When false, the numpad's second extra button, the one wired to onConfirm, is hidden.
     */
    private boolean secondExtraEnabled;

    // Routes to updateButtonState or requestTaxes depending on the key arguments.
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        int notFirst = ~first;
        int notSecond = ~second;
        // The bit terms cancel out. ~a|~b|~h equals ~(a&b&h), and ~(a|~b)|~(~b|h) equals b&~(a&h);
        // with ~x = -x-1 the whole sum reduces to first + second, so hash never matters. Example:
        // 890139095 + -890139094 = 1 selects requestTaxes, while 1249924031 + -1249924031 = 0
        // selects updateButtonState, whose args must then carry the text at index 1.
        return first * 491 + second * -489 + (notFirst | notSecond | ~hash) * -490
                + (~(first | notSecond) | ~(notSecond | hash)) * 490 + notFirst * 490 != 1
                ? updateButtonState(args) : requestTaxes(args);
    }

    /**
     * Fields are assigned before refreshSummary and showAmount run, since both read them. No item
     * is selected yet, so the summary starts on emptyText and the amount label shows zero.
     */
    public MaterialSaleNumpad(
            Context context,
            boolean secondExtraEnabled,
            Facturator facturator,
            SaleNumpad numpad,
            AppCompatTextView amountTv,
            AppCompatTextView summaryTv,
            AppCompatButton confirmBtn,
            String titlePrefix,
            String defaultText,
            String emptyText,
            Currency2 currency,
            ArrayList<Currency2> currencies,
            LazyValue<AnalyticsLogger> loggerProvider,
            CurrencyConfig currencyConfig,
            SaleNumpadInterface saleNumpadInterface) {
        this.listener = saleNumpadInterface;
        this.amountView = amountTv;
        this.currencyFormatter = currency;
        this.currencies = currencies;
        this.summaryView = summaryTv;
        this.confirmButton = confirmBtn;
        this.titlePrefix = titlePrefix;
        this.defaultText = defaultText;
        this.emptyText = emptyText;
        this.facturator = facturator;
        this.currentMoney = new MaterialMoney(0.0d, currency);
        this.currencyConfig = currencyConfig;
        this.secondExtraEnabled = secondExtraEnabled;
        this.loggerProvider = loggerProvider;
        refreshSummary();


        // Tapping the summary asks the owner for a description of the selected item; before an
        // item exists the tap does nothing.
        summaryTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                requestDescription();
            }
        });
        // This button does not run onConfirm: its dispatch arguments sum to 1, so it runs
        // requestTaxes and asks the owner for the selected item's taxes.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dispatch(new Object[]{MaterialSaleNumpad.this}, 890139095, -890139094, System.identityHashCode(MaterialSaleNumpad.this));
            }
        });
        showAmount(new MaterialMoney(0.0d, currency));
        // The numpad is wired last, after the views already show their initial state.
        setupNumpad(numpad);
    }


    /**
     * Writes a log line, then stores the editing state under six computed keys. Each key
     * expression has a counterpart in onRestoreInstanceState that must yield the same key, so
     * change them in pairs.
     */
    public void onSaveInstanceState(Bundle bundle) {
        stateCounterB = (stateCounterA + 119) % 128;
        Object[] tagOut = new Object[1];
        decodeStringWithTable((char) TextUtils.indexOf("", "", 0), new char[0], new char[0], ViewConfiguration.getTapTimeout() >> 16, new char[0], tagOut);
        String tag = ((String) tagOut[0]).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] messageOut = new Object[1];
        decodeStringWithTable((char) (11411 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), new char[0], new char[0], 1085508378 - Color.rgb(0, 0, 0), new char[0], messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        Object[] itemKey = new Object[1];
        decodeStringWithTable((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), new char[0], new char[0], Color.argb(0, 0, 0, 0) + 1106184039, new char[0], itemKey);
        // putSerializable takes a Serializable, so ActiveMapping, the tax list and MaterialMoney
        // are stored whole rather than field by field.
        bundle.putSerializable(((String) itemKey[0]).intern(), this.selectedItem);
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] taxesKey = new Object[1];
        decodeStringWithKeys((quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 43499, new char[0], taxesKey);
        bundle.putSerializable(((String) taxesKey[0]).intern(), this.itemTaxes);
        Object[] moneyKey = new Object[1];
        decodeStringWithKeys(1876 - (byte) KeyEvent.getModifierMetaStateMask(), new char[0], moneyKey);
        bundle.putSerializable(((String) moneyKey[0]).intern(), this.currentMoney);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] textKey = new Object[1];
        decodeStringWithKeys(5261 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), new char[0], textKey);
        // The formatted label text is stored as well, so a restore shows exactly what was on
        // screen without reformatting.
        bundle.putSerializable(((String) textKey[0]).intern(), this.amountView.getText().toString());
        Object[] amountKey = new Object[1];
        decodeStringWithKeys((ViewConfiguration.getJumpTapTimeout() >> 16) + 29917, new char[0], amountKey);
        // Values are boxed here and read back with getLong and getInt, which accept these boxed
        // types.
        bundle.putSerializable(((String) amountKey[0]).intern(), Long.valueOf(this.amountCents));
        Object[] countKey = new Object[1];
        decodeStringWithTable((char) (2851 - TextUtils.getOffsetBefore("", 0)), new char[0], new char[0], TextUtils.indexOf("", "") + 1859330549, new char[0], countKey);
        bundle.putSerializable(((String) countKey[0]).intern(), Integer.valueOf(this.itemCount));
        stateCounterA = (stateCounterB + 31) % 128;
    }

    /**
     * Reads fields in a different order from the save. selectedItem comes first so refreshSummary
     * can show its description, and amountCents comes before the button update so
     * updateButtonState enables the button from the restored value.
     */
    public void onRestoreInstanceState(Bundle bundle) {
        stateCounterA = (stateCounterB + 115) % 128;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] tagOut = new Object[1];
        decodeStringWithTable((char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new char[0], new char[0], ViewConfiguration.getFadingEdgeLength() >> 16, new char[0], tagOut);
        String tag = ((String) tagOut[0]).intern();
        Object[] messageOut = new Object[1];
        decodeStringWithKeys(Gravity.getAbsoluteGravity(0, 0) + 43117, new char[0], messageOut);
        Log.e(tag, ((String) messageOut[0]).intern());
        Object[] itemKey = new Object[1];
        decodeStringWithTable((char) View.MeasureSpec.getMode(0), new char[0], new char[0], (ViewConfiguration.getScrollBarSize() >> 8) + 1106184039, new char[0], itemKey);
        this.selectedItem = (ActiveMapping) bundle.getSerializable(((String) itemKey[0]).intern());
        Object[] taxesKey = new Object[1];
        decodeStringWithKeys(View.MeasureSpec.makeMeasureSpec(0, 0) + 43499, new char[0], taxesKey);
        this.itemTaxes = (ArrayList<CurrencyBase>) bundle.getSerializable(((String) taxesKey[0]).intern());
        Object[] textKey = new Object[1];
        decodeStringWithKeys(5260 - (byte) KeyEvent.getModifierMetaStateMask(), new char[0], textKey);
        // A missing key yields the empty default, which leaves the label as the constructor set
        // it.
        String string = bundle.getString(((String) textKey[0]).intern(), "");
        if (!string.isEmpty()) {
            this.amountView.setText(string);
            stateCounterA = (stateCounterB + 21) % 128;
        }
        long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] amountKey = new Object[1];
        decodeStringWithKeys(29918 - (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1), new char[0], amountKey);
        // An absent value restores as 0, meaning nothing typed.
        this.amountCents = bundle.getLong(((String) amountKey[0]).intern(), 0L);
        Object[] countKey = new Object[1];
        decodeStringWithTable((char) ((ViewConfiguration.getTouchSlop() >> 8) + 2851), new char[0], new char[0], 1859330549 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[0], countKey);
        this.itemCount = bundle.getInt(((String) countKey[0]).intern(), 0);
        refreshSummary();
        long uptime = SystemClock.uptimeMillis();
        Object[] moneyKey = new Object[1];
        decodeStringWithKeys((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 1876, new char[0], moneyKey);
        MaterialMoney materialMoney = (MaterialMoney) bundle.getSerializable(((String) moneyKey[0]).intern());
        this.currentMoney = materialMoney;
        // A non-zero restored total rebuilds the button text as prefix, separator and formatted
        // amount, sent through updateButtonState (its arguments sum to 0). Otherwise the button
        // falls back to defaultText.
        if (materialMoney != null && !MaterialMoney.isZero(materialMoney.amount)) {
            StringBuilder sb = new StringBuilder().append(this.titlePrefix);
            Object[] separatorOut = new Object[1];
            decodeStringWithKeys(62819 - (android.os.Process.myPid() >> 22), new char[]{'\u8380'}, separatorOut);
            sb.append(((String) separatorOut[0]).intern());
            sb.append(MaterialMoneyHelper.asString(this.currentMoney));
            dispatch(new Object[]{MaterialSaleNumpad.this, sb.toString()}, 1249924031, -1249924031, System.identityHashCode(this));
            return;
        }
        dispatchText(this.defaultText);
    }

    // Builds a one-byte name string from the seed values into out[0].
    private static void deriveDecodeKey(int j, int k, byte b, Object[] out) {
        // length is 1 - 3b and the start index is 4 - 4k. Every shown caller passes b and k as
        // zero, which gives a one-byte result holding seed 116 - j; the loop writes that byte once
        // and exits before reading the table.
        int length = 1 - (b * 3);
        int index = 4 - (k * 4);
        int seed = 116 - j;
        byte[] table = decodeTable;
        byte[] buffer = new byte[length];
        int idx = 0;
        if (table == null) {
            seed += -index;
            index++;
        }
        while (true) {
            buffer[idx++] = (byte) seed;
            if (idx == length) {
                break;
            }
            seed += -table[index];
            index++;
        }
        // new String(byte[], int hibyte) puts each byte in the low eight bits of a char with the
        // given high byte, here 0.
        out[0] = new String(buffer, 0);

    }

    /**
     * The cast to the unchecked type parameter lets any Throwable, checked or not, escape methods
     * that declare none. The RuntimeException return type lets callers write throw rethrow(e), so
     * the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    // Decodes the given characters with the seed into out[0].
    private static void decodeStringWithKeys(int seed, char[] keys, Object[] out) {
        try {
            int iA = 2 % 2;
            // The state carries the key, set to the seed, and the index that the helper methods
            // read.
            DecodeState decodeState = new DecodeState();
            decodeState.key = seed;
            int length = keys.length;
            // The first pass fills one long per input char; the second pass narrows them to chars.
            long[] buffer = new long[length];
            decodeState.index = 0;
            while (decodeState.index < keys.length) {
                int index = decodeState.index;
                char current = keys[decodeState.index];
                long value;
                try {
                    Object[] args = new Object[]{(int) current, decodeState, decodeState};
                    // The helper Method is found once through ReflectionHelper.findClass plus a
                    // name from deriveDecodeKey, then cached under a fixed int key, so later calls
                    // skip the reflective lookup.
                    Object cachedReflectionHandle = ReflectionHelper.cache.get(-524510709);
                    if (cachedReflectionHandle == null) {
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                                1439 - KeyEvent.getDeadChar(0, 0), (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey((byte) 16, zero, (byte) zero, nameOut);
                        cachedReflectionHandle = helperClass.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                        ReflectionHelper.cache.put(-524510709, cachedReflectionHandle);
                    }
                    value = (Long) ((Method) cachedReflectionHandle).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Each helper result is XORed with keyLongB mixed with a constant, so initKeys
                // must already have run.
                buffer[index] = value ^ (keyLongB ^ 0x59298fe33e296edfL);
                try {
                    // The loop never advances decodeState.index itself. This second helper, which
                    // receives the state twice, must move the index on, or the loop would not end.
                    Object[] pair = new Object[]{decodeState, decodeState};
                    Object handle = ReflectionHelper.cache.get(-1484494165);
                    if (handle == null) {
                        int classIndex = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(classIndex,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1600,
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey((byte) 14, zero, (byte) zero, nameOut);
                        handle = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionHelper.cache.put(-1484494165, handle);
                    }
                    ((Method) handle).invoke(null, pair);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            char[] output = new char[length];
            decodeState.index = 0;
            while (decodeState.index < keys.length) {
                // Only the low 16 bits of each long survive the cast to char.
                output[decodeState.index] = (char) (int) buffer[decodeState.index];
                try {
                    Object[] pair = new Object[]{decodeState, decodeState};
                    Object handle = ReflectionHelper.cache.get(-1484494165);
                    if (handle == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(4
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                1601 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey((byte) 14, zero, (byte) zero, nameOut);
                        handle = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionHelper.cache.put(-1484494165, handle);
                    }
                    ((Method) handle).invoke(null, pair);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                tempIndexB = (tempIndexA + 109) % 128;
            }
            String decoded = new String(output);
            tempIndexA = (tempIndexB + 51) % 128;
            out[0] = decoded;
        } catch (Throwable error) {
            // Any failure, including the unwrapped helper exceptions, leaves through rethrow as it
            // is.
            throw rethrow(error);
        }
    }

    // Decodes the given data with the substitution tables into output[0].
    private static void decodeStringWithTable(char specialKey, char[] subTable, char[] additionArray, int offset, char[] data, Object[] output) {
        try {
            int iA = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int tableLength = subTable.length;
            char[] localTable = new char[tableLength];
            int extraLength = additionArray.length;
            char[] extraTable = new char[extraLength];
            // Both tables are copied before they are modified, so the caller's arrays are left as
            // they were.
            System.arraycopy(subTable, 0, localTable, 0, tableLength);
            System.arraycopy(additionArray, 0, extraTable, 0, extraLength);
            // Before the loop, the first local entry is mixed with specialKey and the third extra
            // entry is shifted by offset.
            localTable[0] ^= specialKey;
            extraTable[2] += (char) offset;
            int dataLength = data.length;
            char[] buffer = new char[dataLength];
            cursor.index = 0;
            while (cursor.index < dataLength) {
                tempIndexA = (tempIndexB + 91) % 128;
                int base;
                try {
                    // Two helper calls read the cursor and return indices: base picks an entry of
                    // extraTable, and next picks the slot of both tables that is rewritten at the
                    // end of this step.
                    Object[] args = {cursor};
                    Object handle = ReflectionHelper.cache.get(1264827685);
                    if (handle == null) {
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(14
                                - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "", 0) + 971,
                                (char) (Color.rgb(0, 0, 0) + 16777216));
                        byte keyByte = (byte) (decodeBase & 0x1f);
                        byte zero = (byte) 0;
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey(keyByte, zero, (byte) zero, nameOut);
                        handle = helperClass.getMethod((String) nameOut[0], Object.class);
                        ReflectionHelper.cache.put(1264827685, handle);
                    }
                    base = (Integer) ((Method) handle).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int next;
                try {
                    Object[] args = {cursor};
                    Object handle = ReflectionHelper.cache.get(1116259111);
                    if (handle == null) {
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(39
                                - (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.getOffsetAfter("", 0) + 524,
                                (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte keyByte = (byte) 3;
                        byte zero = (byte) (keyByte - 3);
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey(keyByte, zero, (byte) zero, nameOut);
                        handle = helperClass.getMethod((String) nameOut[0], Object.class);
                        ReflectionHelper.cache.put(1116259111, handle);
                    }
                    next = (Integer) ((Method) handle).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The entry at index modulo 4 is scaled by 32718 and passed with extraTable[base]
                // to a helper that returns nothing. Its only effect on this loop can therefore
                // come through the cursor, whose value is stored into localTable[next] below.
                int prefix = localTable[cursor.index % 4] * 32718;
                char tailChar = extraTable[base];
                try {
                    Object[] args = {cursor, prefix, (int) tailChar};
                    Object handle = ReflectionHelper.cache.get(-1432081152);
                    if (handle == null) {
                        int classIndex = 23 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int classOffset = 307 - Gravity.getAbsoluteGravity(0, 0);
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(classIndex, classOffset,
                                (char) (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        deriveDecodeKey(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        handle = helperClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionHelper.cache.put(-1432081152, handle);
                    }
                    ((Method) handle).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int shiftedNext = localTable[next] * 32718;
                char baseChar = extraTable[base];
                char mixed;
                try {
                    Object[] args = {shiftedNext, (int) baseChar};
                    Object handle = ReflectionHelper.cache.get(350408302);
                    if (handle == null) {
                        handle = ((Class<?>) ReflectionHelper.findClass(TextUtils.indexOf("", '0') + 34,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 131,
                                (char) (18514 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("", int.class, int.class);
                        ReflectionHelper.cache.put(350408302, handle);
                    }
                    mixed = (Character) ((Method) handle).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The next slots are overwritten in both tables, so later steps see the mixed
                // values.
                extraTable[next] = mixed;
                localTable[next] = (char) cursor.value;
                int position = cursor.index;
                char char0 = data[cursor.index];
                // Each output char is localTable[next] XOR the data char XOR three key terms taken
                // from initKeys.
                buffer[position] = (char) (int) (localTable[next] ^ char0
                        ^ (keyLongA ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                // Unlike decodeStringWithKeys, this loop advances its own index.
                cursor.index++;
            }
            String decoded = new String(buffer);
            tempIndexA = (tempIndexB + 119) % 128;
            output[0] = decoded;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    /**
     * Sets the four decode keys. The static initializer calls it first because every constant
     * computed there depends on them.
     */
    static void initKeys() {
        keyLongA = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = '\u97b5';
        keyLongB = -8644043671568585345L;
    }

    static {
        initKeys();
        Object[] totalTaxesOut = new Object[1];
        decodeStringWithKeys(ExpandableListView.getPackedPositionChild(0L) + 1878, new char[0], totalTaxesOut);
        NUMPAD_TOTAL_TAXES_AMOUNT = ((String) totalTaxesOut[0]).intern();
        Object[] saleTextOut = new Object[1];
        decodeStringWithKeys(5261 - ExpandableListView.getPackedPositionGroup(0L), new char[0], saleTextOut);
        NUMPAD_SALE_TV_TEXT = ((String) saleTextOut[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] itemCounterOut = new Object[1];
        decodeStringWithTable((char) (2852 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), new char[0], new char[0], (ViewConfiguration.getScrollBarSize() >> 8) + 1859330549, new char[0], itemCounterOut);
        NUMPAD_ITEM_COUNTER = ((String) itemCounterOut[0]).intern();
        Object[] itemOut = new Object[1];
        decodeStringWithTable((char) (48 - AndroidCharacter.getMirror('0')), new char[0], new char[0], 1106184039 - Color.red(0), new char[0], itemOut);
        NUMPAD_ITEM = ((String) itemOut[0]).intern();
        Object[] currentTotalOut = new Object[1];
        decodeStringWithKeys((android.os.Process.getThreadPriority(0) + 20 >> 6) + 29917, new char[0], currentTotalOut);
        NUMPAD_CURRENT_TOTAL = ((String) currentTotalOut[0]).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] currentTaxesOut = new Object[1];
        decodeStringWithKeys(43499 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new char[0], currentTaxesOut);
        NUMPAD_CURRENT_TAXES = ((String) currentTaxesOut[0]).intern();
        android.os.Process.getGidForName("");
        Drawable.resolveOpacity(0, 0);
        int counter = stateCounterB + 7;
        stateCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }


    /**
     * Routes the same way as the confirm button click: arguments summing to 1 make dispatch call
     * requestTaxes.
     */
    final void refresh() {
        dispatch(new Object[]{MaterialSaleNumpad.this}, 890139095, -890139094, System.identityHashCode(this));
    }

    /**
     * Arguments sum to 0, so the text goes through updateButtonState.
     */
    private void dispatchText(String text) {
        dispatch(new Object[]{this, text}, 1249924031, -1249924031, System.identityHashCode(this));
    }

    /**
     * Clears the whole sale through the owner and resets the button text. Returning true consumes
     * the long press, so Android does not also deliver the click that runs onBackspace. Local
     * fields stay as they are; onSaleCartChanged resets them if the owner later reports a cart
     * without the item.
     */
    final boolean onLongClickClear() {
        stateCounterB = (stateCounterA + 103) % 128;
        this.listener.clearSale();
        dispatch(new Object[]{MaterialSaleNumpad.this, this.defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
        return true;
    }

    /**
     * Does nothing without a selected item; the description comes back later through
     * onItemDescriptionUpdated.
     */
    final void requestDescription() {
        ActiveMapping selectedItem2 = this.selectedItem;
        if (selectedItem2 != null) {
            stateCounterA = (stateCounterB + 35) % 128;
            this.listener.requestDescriptionFor(selectedItem2);
        }
        stateCounterB = (stateCounterA + 107) % 128;
    }

    /**
     * Drops the last typed digit: 125 becomes 12, and 7 becomes 0.
     */
    final void onBackspace() {
        int counter = stateCounterB + 39;
        int next = counter % 128;
        stateCounterA = next;
        this.amountCents /= 10;
        // While digits remain, the item's amount and the label follow the shorter value;
        // applyItemMoney also drops the now stale taxes.
        if (this.amountCents > 0) {
            next += 91;
            stateCounterB = next % 128;
            if (next % 2 == 0) {
                MaterialMoney buildMoney = buildMoney(this.amountCents);
                applyItemMoney(buildMoney);
                showAmount(buildMoney);
                throw null;
            }
            MaterialMoney buildMoney = buildMoney(this.amountCents);
            applyItemMoney(buildMoney);
            showAmount(buildMoney);
        } else if (this.selectedItem != null) {
            next += 79;
            stateCounterB = next % 128;
            this.listener.clearTaxes(this.selectedItem);
            this.listener.clearItem(this.selectedItem);
            clearNumpad(false);
        }
        // Runs on every path, so the button's enabled state follows the new value and any tax
        // total text is replaced.
        dispatch(new Object[]{MaterialSaleNumpad.this, this.defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
    }


    /**
     * Logs an analytics event on every press, even when no item is selected.
     */
    final void onConfirm() {
        AnalyticsLogger logger = this.loggerProvider.get();
        Object[] eventOut = new Object[1];
        decodeStringWithTable((char) View.combineMeasuredStates(0, 0), new char[0], new char[0], ViewConfiguration.getTouchSlop() >> 8, new char[0], eventOut);
        String eventName = ((String) eventOut[0]).intern();
        logger.logEvent(new CustomEvent(eventName, new Bundle()));
        if (this.selectedItem != null) {
            stateCounterB = (stateCounterA + 55) % 128;
            // clearNumpad runs before addItemToCart. If the owner reports the cart change back at
            // once, selectedItem is already null and onSaleCartChanged returns early.
            clearNumpad(true);
            this.listener.addItemToCart();
            dispatch(new Object[]{MaterialSaleNumpad.this, this.defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
            stateCounterA = (stateCounterB + 79) % 128;
        }
        stateCounterB = (stateCounterA + 79) % 128;
    }

    /**
     * Resets selection, taxes, typed value, money, the amount label and the summary together.
     * itemCount is kept so the next item still gets a new key. The typed value becomes zero, so
     * the following button update disables confirm.
     */
    public void clearNumpad(boolean itemAdded) {
        this.selectedItem = null;
        this.itemTaxes = null;
        this.amountCents = 0;
        this.currentMoney = new MaterialMoney(0.0d, this.currencyFormatter);
        showAmount(new MaterialMoney(0.0d, this.currencyFormatter));
        refreshSummary();
        dispatch(new Object[]{MaterialSaleNumpad.this, this.defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
        int counter = stateCounterA + 7;
        stateCounterB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private void setupNumpad(SaleNumpad saleNumpad) {
        saleNumpad.setOnNumberClickListener(num -> {
            long amount = this.amountCents;
            // A leading zero is ignored: with nothing typed, pressing 0 returns before any update,
            // including the button refresh.
            if (amount == 0L) {
                int counter = stateCounterB + 57;
                stateCounterA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                if (num == 0) {
                    return;
                }
            }
            // Appends the digit, so 12 followed by 5 gives 125. The limit check uses the
            // MaterialMoney built from it, not the long itself.
            long dec = amount * 10L + num;
            MaterialMoney m = buildMoney(dec);
            // Over the limit, the typed value stays unchanged and only the owner is told.
            if (MaterialMoneyHelper.getRawAmount(m) > MAX_TOTAL_ITEM) {
                int counter = stateCounterA + 87;
                stateCounterB = counter % 128;
                if (counter % 2 == 0) {
                    listener.onMaxAmountReached();
                    throw null;
                }
                listener.onMaxAmountReached();
            } else {
                amountCents = dec;
                // The first accepted digit creates the item with the next negative key and an
                // empty description, and a new ActiveMapping built from it goes to the owner.
                // Later digits update the existing item instead.
                if (selectedItem == null) {
                    itemCount--;
                    selectedItem = new ActiveMapping(itemCount, "", m);
                    listener.addItem(new ActiveMapping(selectedItem));
                } else {
                    applyItemMoney(m);
                }
                showAmount(m);
            }
            // Reached on every path except the ignored zero, keeping the button in step with
            // amountCents.
            dispatch(new Object[]{MaterialSaleNumpad.this, defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
            stateCounterA = (stateCounterB + 71) % 128;
        });


        // The second extra button confirms the item, the first extra button erases a digit, and a
        // long press on the first extra button clears the sale.
        saleNumpad.setOnSecondExtraBtnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onConfirm();
            }
        });


        saleNumpad.setOnFirstExtraBtnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MaterialSaleNumpad.this.onBackspace();
            }
        });


        saleNumpad.setOnFirstExtraBtnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                return onLongClickClear();
            }
        });
        // 4 is View.INVISIBLE: the button is hidden but keeps its layout space.
        if (!(this.secondExtraEnabled)) {
            stateCounterB = (stateCounterA + 39) % 128;
            saleNumpad.setSecondExtraBtnVisibility(4);
            stateCounterB = (stateCounterA + 117) % 128;
        }
    }

    /**
     * Wraps the typed value with the configured currency; how the long maps to an amount is
     * decided by MaterialMoney.
     */
    private MaterialMoney buildMoney(long amount) {
        MaterialMoney money = new MaterialMoney(amount, this.currencyFormatter);
        int counter = stateCounterA + 81;
        stateCounterB = counter % 128;
        if (counter % 2 == 0) {
            int fail = 28 / 0;
        }
        return money;
    }

    /**
     * Needs a selected item, since it clears that item's taxes and writes its amount. The button
     * text is reset and itemTaxes set to null because the old tax total no longer matches; the
     * owner is told afterwards.
     */
    private void applyItemMoney(MaterialMoney materialMoney) {
        stateCounterB = (stateCounterA + 73) % 128;
        dispatch(new Object[]{MaterialSaleNumpad.this, defaultText}, 1249924031, -1249924031, System.identityHashCode(this));
        this.listener.clearTaxes(this.selectedItem);
        this.itemTaxes = null;
        ActiveMapping activeMapping = this.selectedItem;
        // Kotlin's null check throws if materialMoney is null, before the item is modified.
        Intrinsics.checkNotNullExpressionValue(materialMoney, "");
        Intrinsics.checkNotNullExpressionValue(materialMoney, "");
        activeMapping.amount = materialMoney;
        notifyItemUpdated();
        stateCounterA = (stateCounterB + 125) % 128;
    }

    /**
     * args[0] is the numpad and args[1] the text. Confirm is enabled only while amountCents is
     * non-zero. The text is set only when currencyConfig has at least one settings entry;
     * otherwise the previous text remains.
     */
    private static Object updateButtonState(Object[] objArr) {
        boolean enabled = false;
        MaterialSaleNumpad numpad = (MaterialSaleNumpad) objArr[0];
        String str = (String) objArr[1];
        int counter = stateCounterA + 11;
        int next = counter % 128;
        stateCounterB = next;
        if (numpad.amountCents != 0L) {
            enabled = true;
        } else {
            next += 43;
            stateCounterA = next % 128;
        }
        numpad.confirmButton.setEnabled(enabled);
        if (numpad.currencyConfig.settings.entries.size() > 0) {
            stateCounterB = (stateCounterA + 9) % 128;
            numpad.confirmButton.setText(str);
        }
        return null;
    }

    /**
     * Shows the money as formatted by MaterialMoneyHelper; onSaveInstanceState later saves this
     * label text as it is.
     */
    private void showAmount(MaterialMoney materialMoney) {
        stateCounterA = (stateCounterB + 111) % 128;
        this.amountView.setText(MaterialMoneyHelper.asString(materialMoney));
        int counter = stateCounterB + 91;
        stateCounterA = counter % 128;
        if (counter % 2 != 0) {
            int fail = 86 / 0;
        }
    }

    /**
     * Reads only args[0]. Without a selected item nothing is requested; otherwise the owner
     * computes taxes and answers through onItemTaxesUpdated.
     */
    private static Object requestTaxes(Object[] objArr) {
        MaterialSaleNumpad numpad = (MaterialSaleNumpad) objArr[0];
        int counter = stateCounterA;
        int next = counter + 37;
        stateCounterB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ActiveMapping selectedItem2 = numpad.selectedItem;
        if (selectedItem2 != null) {
            counter += 83;
            stateCounterB = counter % 128;
            numpad.listener.requestTaxesFor(selectedItem2);
            stateCounterB = (stateCounterA + 51) % 128;
        }
        return null;
    }

    /**
     * Accepts the reply only for the selected item, matched by key; a reply for another item
     * throws IllegalArgumentException. Must be called while an item is selected. On a match, the
     * tax total becomes the button text as prefix, separator and formatted amount, the same form
     * onRestoreInstanceState rebuilds.
     */
    public void onItemTaxesUpdated(ActiveMapping activeMapping, ArrayList<CurrencyBase> arrayList, MaterialMoney materialMoney) {
        stateCounterB = (stateCounterA + 5) % 128;
        if (activeMapping.key == this.selectedItem.key) {
            this.currentMoney = materialMoney;
            this.itemTaxes = arrayList;
            Object[] separatorOut = new Object[1];
            decodeStringWithKeys((android.os.Process.myTid() >> 22) + 62819, new char[]{'\u8380'}, separatorOut);
            this.confirmButton.setText(this.titlePrefix + ((String) separatorOut[0]).intern() + MaterialMoneyHelper.asString(materialMoney));
            this.listener.updateItemTaxesInventory(this.selectedItem, arrayList);
            int counter = stateCounterB + 121;
            stateCounterA = counter % 128;
            if (counter % 2 != 0) {
                int fail = 8 / 0;
            }
            return;
        }
        Object[] errorOut = new Object[1];
        decodeStringWithKeys(TextUtils.indexOf("", "") + 59233, new char[0], errorOut);
        throw new IllegalArgumentException(((String) errorOut[0]).intern());
    }

    /**
     * Uses the same key check and exception as onItemTaxesUpdated. The given object then replaces
     * selectedItem before the summary and the owner are updated.
     */
    public void onItemDescriptionUpdated(ActiveMapping item, Context context) {
        if (item.key != this.selectedItem.key) {
            Object[] errorOut = new Object[1];
            decodeStringWithKeys(TextUtils.getCapsMode("", 0, 0) + 59233, new char[0], errorOut);
            throw new IllegalArgumentException(((String) errorOut[0]).intern());
        }
        stateCounterB = (stateCounterA + 73) % 128;
        this.selectedItem = item;
        refreshSummary();
        notifyItemUpdated();
        stateCounterB = (stateCounterA + 47) % 128;
    }

    /**
     * Falls back to emptyText when there is no item or its description is null or empty.
     */
    private void refreshSummary() {
        stateCounterA = (stateCounterB + 75) % 128;
        ActiveMapping item = this.selectedItem;
        if (item == null || item.description == null || this.selectedItem.description.isEmpty()) {
            this.summaryView.setText(this.emptyText);
            int counter = stateCounterB + 119;
            stateCounterA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        this.summaryView.setText(this.selectedItem.description);
    }

    /**
     * The owner gets updateItem twice: first with a new ActiveMapping built from selectedItem,
     * then with selectedItem itself.
     */
    private void notifyItemUpdated() {
        this.listener.updateItem(new ActiveMapping(this.selectedItem));
        this.listener.updateItem(this.selectedItem);
        int counter = stateCounterA + 93;
        stateCounterB = counter % 128;
        if (counter % 2 == 0) {
            int fail = 41 / 0;
        }
    }

    /**
     * Keeps the numpad only while the cart still ends with the selected item at quantity 1;
     * otherwise clearNumpad runs and a log line is written. Example: with keys [A, B] and B
     * selected at quantity 1, the state is kept; with A selected, B is last and the numpad resets.
     */
    public void onSaleCartChanged(MaterialSaleCart cart) {
        ActiveMapping current = this.selectedItem;
        // Nothing to check while no item is being edited.
        if (current == null) {
            return;
        }
        if (!cart.contains(current)) {
            clearNumpad(false);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] tagOut = new Object[1];
            decodeStringWithTable((char) KeyEvent.keyCodeFromString(""), new char[0], new char[0], 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), new char[0], tagOut);
            String tag = ((String) tagOut[0]).intern();
            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] messageOut = new Object[1];
            decodeStringWithTable((char) (ViewConfiguration.getTapTimeout() >> 16), new char[0], new char[0], packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1, new char[0], messageOut);
            Log.e(tag, ((String) messageOut[0]).intern());
            return;
        }
        // The last key is taken in the order in which the map's key set iterates.
        ArrayList listWrapper = new ArrayList<>(cart.items.keySet());
        CartItem lastItem = (CartItem) listWrapper.get(listWrapper.size() - 1);

        // A different last item that is not an ActiveMapping resets the numpad here; a different
        // ActiveMapping falls through to the equality test below.
        if (lastItem.getId() != this.selectedItem.key) {
            int counter = stateCounterA + 41;
            int next = counter % 128;
            stateCounterB = next;
            if (!(lastItem instanceof ActiveMapping)) {
                next += 73;
                stateCounterA = next % 128;
                clearNumpad(false);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] tagOut = new Object[1];
                decodeStringWithTable((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[0], new char[0], (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, new char[0], tagOut);
                String tag = ((String) tagOut[0]).intern();
                Object[] messageOut = new Object[1];
                decodeStringWithKeys(Color.green(0) + 24671, new char[0], messageOut);
                Log.e(tag, ((String) messageOut[0]).intern());
                return;
            }
        }

        if (!this.selectedItem.equals(lastItem)) {
            stateCounterB = (stateCounterA + 57) % 128;
            clearNumpad(false);
            Object[] tagOut = new Object[1];
            decodeStringWithTable((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[0], new char[0], KeyEvent.normalizeMetaState(0), new char[0], tagOut);
            String tag = ((String) tagOut[0]).intern();
            Object[] messageOut = new Object[1];
            decodeStringWithKeys(9967 - KeyEvent.keyCodeFromString(""), new char[0], messageOut);
            Log.e(tag, ((String) messageOut[0]).intern());
            return;
        }

        // Any quantity other than 1 for the selected item resets the numpad.
        if (cart.items.get(this.selectedItem).intValue() != 1) {
            clearNumpad(false);
            float complexToFloat = TypedValue.complexToFloat(0);
            Object[] tagOut = new Object[1];
            decodeStringWithTable((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[0], new char[0], complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, new char[0], tagOut);
            String tag = ((String) tagOut[0]).intern();
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] messageOut = new Object[1];
            decodeStringWithTable((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[0], new char[0], (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 253425202, new char[0], messageOut);
            Log.e(tag, ((String) messageOut[0]).intern());
        }
    }


    /**
     * Callbacks the owner implements. addItem, updateItem and updateItemTaxesInventory receive the
     * numpad's item or a new ActiveMapping built from it; the results of requestTaxesFor and
     * requestDescriptionFor are accepted through onItemTaxesUpdated and onItemDescriptionUpdated.
     */
    public interface SaleNumpadInterface {
        void addItem(ActiveMapping item);

        void addItemToCart();

        void clearItem(ActiveMapping item);

        void clearSale();

        void clearTaxes(ActiveMapping item);

        void onMaxAmountReached();

        void requestDescriptionFor(ActiveMapping item);

        void requestTaxesFor(ActiveMapping item);

        void updateItem(ActiveMapping item);

        void updateItemTaxesInventory(ActiveMapping item, ArrayList<CurrencyBase> taxes);
    }
}
