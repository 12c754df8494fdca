/*
 * Binds the views of one inflated layout into an immutable holder: a ScrollView root plus eleven
 * text views and linear layouts exposed as public final fields. Callers go through inflate, which
 * inflates the layout unattached, optionally adds it to a parent and hands the view to bind; bind
 * looks up each child by ID in a fixed order and builds the holder only when every lookup
 * succeeds. When a lookup fails, bind builds a message from decodeString's output plus the missing
 * ID's resource name and throws NullPointerException. The static flowState and flowSeed counters
 * are read and rewritten, modulo 128, by getRoot, getRootView, both inflate overloads and bind,
 * and their parity picks between branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import androidx.viewbinding.ViewBindings;
import support.ReflectionCache;

/**
 * Instances are created only through bind via the private constructor, so a holder always has all
 * eleven child views and its root.
 */
public final class ModernHistorySelectPeriodBinding {
    /**
     * Table of 16-bit entries that decodeString reads, instead of encodedBytes, when that byte
     * table is null; entries are XORed with a fixed long and truncated before use.
     */
    private static short[] encodedShorts;

    /**
     * Byte deltas read by decodeName; each byte read is subtracted from the running value to give
     * the next name byte.
     */
    private static final byte[] NAME_DATA = {};

    /**
     * Masked with fixed bit patterns in decodeString to derive the key and length passed to
     * decodeName before each reflective method lookup.
     */
    private static final int NAME_KEY;

    /**
     * decodeFlowState and decodeFlowSeed are counters used only by decodeString, advanced modulo
     * 128; their parity chooses branches there.
     */
    private static int decodeFlowState;

    private static int decodeFlowSeed;

    /**
     * flowState and flowSeed are shared by the binding methods; each call adds a constant and
     * keeps the value below 128 before testing parity.
     */
    private static int flowState;

    private static int flowSeed;

    /**
     * keyOffset, keyBase and keySeed are fixed inputs to decodeString: keyBase goes to the length
     * call and is added to table counts, keyOffset shifts table indexes, keySeed goes to the
     * first-character call.
     */
    private static int keyOffset;

    private static int keyBase;

    /**
     * Byte table decodeString prefers over encodedShorts; when non-null, characters are read from
     * it walking downward.
     */
    private static byte[] encodedBytes;

    private static int keySeed;

    /**
     * The view bind received, stored as ScrollView and returned by both getRoot and getRootView.
     */
    private final ScrollView rootView;

    public final AppCompatTextView custom;

    public final LinearLayout customDateLayout;

    public final AppCompatTextView dateFrom;

    public final AppCompatTextView dateFromTitle;

    public final AppCompatTextView dateTo;

    public final AppCompatTextView dateToTitle;

    public final LinearLayout fromLayout;

    public final AppCompatTextView lastMonth;

    public final AppCompatTextView lastWeek;

    public final LinearLayout toLayout;

    public final AppCompatTextView today;

    static {
        NAME_KEY = 67;
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowState = 0;
        flowSeed = 1;
        keyOffset = -1052784664;
        keyBase = 269037532;
        encodedBytes = new byte[]{};
        keySeed = -1815446824;
    }

    /**
     * Returns the same ScrollView as getRootView, typed as View. With the initial statics and no
     * earlier calls, flow is 1 + 93 = 94 (even) so the else branch runs; getRootView then leaves
     * flowSeed at 29, and next becomes 29 + 105 = 134, also even, so the view is returned.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int flow = flowSeed + 93;
        flowState = flow % 128;
        ScrollView scrollView;
        if (flow % 2 != 0) {
            scrollView = getRootView();
            int unused = 52 / 0;
        } else {
            scrollView = getRootView();
        }
        int next = flowSeed + 105;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return scrollView;
    }

    /**
     * Called only from bind after every lookup has returned non-null, so no field it sets is null.
     */
    private ModernHistorySelectPeriodBinding(ScrollView scrollView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, LinearLayout linearLayout2, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, LinearLayout linearLayout3, AppCompatTextView appCompatTextView8) {
        this.rootView = scrollView;
        this.custom = appCompatTextView;
        this.customDateLayout = linearLayout;
        this.dateFrom = appCompatTextView2;
        this.dateFromTitle = appCompatTextView3;
        this.dateTo = appCompatTextView4;
        this.dateToTitle = appCompatTextView5;
        this.fromLayout = linearLayout2;
        this.lastMonth = appCompatTextView6;
        this.lastWeek = appCompatTextView7;
        this.toLayout = linearLayout3;
        this.today = appCompatTextView8;
    }

    /**
     * Advances flowState from flowSeed and flowSeed from the new flowState. From the initial
     * flowSeed of 1, flow is 104, then next is 104 + 53 = 157, leaving flowSeed at 29; 157 is odd,
     * so rootView is returned.
     */
    public final ScrollView getRootView() {
        int i = 2 % 2;
        int flow = flowSeed + 103;
        int state = flowState = flow % 128;
        int parity = flow % 2;
        ScrollView scrollView = this.rootView;
        int next = state + 53;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return scrollView;
    }

    /**
     * Delegates with no parent and attachment off, so the caller must add getRoot() to a hierarchy
     * itself.
     */
    public static ModernHistorySelectPeriodBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int flow = flowState + 19;
        flowSeed = flow % 128;
        int parity = flow % 2;
        ModernHistorySelectPeriodBinding binding = inflate(layoutInflater, null, false);
        int next = flowState + 119;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Inflates with attachToRoot false so the returned View is the layout's own root, not the
     * parent; z then decides whether that view is added to viewGroup, which must be non-null when
     * z is true.
     */
    public static ModernHistorySelectPeriodBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int flow = flowState + 45;
        flowSeed = flow % 128;
        View view;
        // Both parity branches inflate the same way; break attach skips the addView step when z is
        // false, while a non-null viewGroup still lets the inflater supply layout params.
        attach: {
            if (flow % 2 == 0) {
                view = layoutInflater.inflate(R.layout.modern_history_select_period, viewGroup, false);
                if (!z) {
                    break attach;
                }
            } else {
                view = layoutInflater.inflate(R.layout.modern_history_select_period, viewGroup, false);
                if (!z) {
                    break attach;
                }
            }
            int step = flowState + 61;
            flowSeed = step % 128;
            int stepParity = step % 2;
            viewGroup.addView(view);
        }
        // bind runs whether or not the view was attached, so the holder refers to the same view
        // instance that was added to the parent.
        ModernHistorySelectPeriodBinding binding = bind(view);
        int next = flowSeed + 11;
        flowState = next % 128;
        int parity = next % 2;
        return binding;
    }

    public static ModernHistorySelectPeriodBinding bind(View view) {
        int i = 2 % 2;
        // i2 is overwritten before every lookup, so when a lookup returns null, control falls out
        // of the nesting with i2 holding that view's ID. The order is custom, customDateLayout,
        // date_from, date_from_title, date_to, date_to_title, from_layout, last_month, last_week,
        // to_layout, today.
        int i2 = R.id.custom;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
        if (appCompatTextView != null) {
            i2 = R.id.customDateLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                i2 = R.id.date_from;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                if (appCompatTextView2 != null) {
                    i2 = R.id.date_from_title;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                    if (appCompatTextView3 != null) {
                        i2 = R.id.date_to;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                        if (appCompatTextView4 != null) {
                            // A counter step between lookups; its parity decides whether the
                            // date_to_title lookup continues normally.
                            int flow = flowSeed + 71;
                            flowState = flow % 128;
                            if (flow % 2 != 0) {
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                        R.id.date_to_title);
                                throw null;
                            }
                            i2 = R.id.date_to_title;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                            if (appCompatTextView5 != null) {
                                int step = flowState + 77;
                                flowSeed = step % 128;
                                int stepParity = step % 2;
                                i2 = R.id.from_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                if (linearLayout2 != null) {
                                    i2 = R.id.last_month;
                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                                    if (appCompatTextView6 != null) {
                                        i2 = R.id.last_week;
                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                                        if (appCompatTextView7 != null) {
                                            i2 = R.id.to_layout;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                                            if (linearLayout3 != null) {
                                                int i3 = flowState + 77;
                                                flowSeed = i3 % 128;
                                                if (i3 % 2 == 0) {
                                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.today);
                                                    ((Object) null).hashCode();
                                                    throw null;
                                                }
                                                i2 = R.id.today;
                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i2);
                                                if (appCompatTextView8 != null) {
                                                    // The view passed in must itself be a ScrollView,
                                                    // since it is cast directly to become rootView.
                                                    ScrollView scrollView = (ScrollView) view;
                                                    ModernHistorySelectPeriodBinding modernHistorySelectPeriodBinding = new ModernHistorySelectPeriodBinding(scrollView, appCompatTextView, linearLayout, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, linearLayout2, appCompatTextView6, appCompatTextView7, linearLayout3, appCompatTextView8);
                                                    int i4 = flowSeed + 43;
                                                    flowState = i4 % 128;
                                                    if (i4 % 2 != 0) {
                                                        int unused = 29 / 0;
                                                    }
                                                    return modernHistorySelectPeriodBinding;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i2, for example
        // R.id.last_week, into the full package:type/entry name that ends the message.
        String resourceName = view.getResources().getResourceName(i2);
        // The five values computed from these runtime queries become decodeString's addend, length
        // seed, append seed, mask and start index.
        long threadTime = SystemClock.currentThreadTimeMillis();
        short addend = (short) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int lengthSeed = -29 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int appendSeed = View.resolveSizeAndState(0, 0, 0) + 2084350773;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1);
        int start = 784930776 - TextUtils.indexOf("", "", 0);
        Object[] arrayOfObject;
        // decodeString returns nothing; it writes its output into slot 0 of this one-element
        // array.
        Object[] messageHolder = arrayOfObject = new Object[1];
        decodeString(addend, lengthSeed, appendSeed, mask, start, arrayOfObject);
        // decodeString's output is interned and put before the resource name to form the message.
        String message = ((String) messageHolder[0]).intern().concat(resourceName);
        // NullPointerException is unchecked, so bind declares no exception; callers see the
        // missing view's resource name in the message.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the encoded tables into result[0].
    private static void decodeString(short addend, int lengthSeed, int appendSeed, byte mask, int start, Object[] result) {
        try {
            int i = 2 % 2;
            // decodeState carries index, count, outChar and prevChar between the reflected
            // first-character call and the loop below; stringBuilder collects the output.
            DecodeState decodeState = new DecodeState();
            StringBuilder stringBuilder = new StringBuilder();
            int base = keyBase;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = base;
                    lengthArgs[0] = lengthSeed;
                    // Each reflected Method is found once and kept in ReflectionCache.methodCache
                    // under a fixed int key; the same key is used again below for the start index,
                    // so one lookup serves both calls.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        Class clazz = (Class) ReflectionCache.loadClass(Color.green(0) + 4,
                                (android.os.Process.myTid() >> 22) + 1636,
                                (char) (30707 - TextUtils.getOffsetBefore("", 0)));
                        byte nameKey = (byte) 0;
                        byte nameLength = (byte) nameKey;
                        Object[] name = new Object[1];
                        decodeName(nameKey, nameLength, (byte) nameLength, name);
                        method = clazz.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // count is the number of characters to produce; any throw from the lookup or
                    // invoke is stored in failure and jumps to the shared rethrow after the
                    // labeled block.
                    count = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int adjust;
                // Only a count of -1 with an odd counter step sets adjust to 1; adjust both turns
                // on the table path below and moves the starting index up by one.
                if (count == -1) {
                    int flow = decodeFlowState + 75;
                    decodeFlowSeed = flow % 128;
                    if (flow % 2 != 0) {
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                } else {
                    adjust = 0;
                }
                if (adjust != 0) {
                    byte[] encoded = encodedBytes;
                    if (encoded != null) {
                        int flow = decodeFlowState + 23;
                        decodeFlowSeed = flow % 128;
                        int size;
                        byte[] decoded;
                        if (flow % 2 == 0) {
                            size = encoded.length;
                            decoded = new byte[size];
                        } else {
                            size = encoded.length;
                            decoded = new byte[size];
                        }
                        // Each table byte goes through a reflected int-to-Byte method, and the
                        // results fill a new local array, leaving encodedBytes itself unchanged.
                        for (int index = 0; index < size; index++) {
                            byte value = encoded[index];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass(20
                                            - KeyEvent.keyCodeFromString(""), TextUtils.getCapsMode("", 0, 0) + 1303,
                                            (char) (50808 - AndroidCharacter.getMirror('0')));
                                    byte nameKey = (byte) (NAME_KEY & 0xe);
                                    byte nameLength = (byte) (nameKey - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameKey, nameLength, (byte) nameLength, name);
                                    method = clazz.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = decodedValue;
                        }
                        encoded = decoded;
                    }
                    // With bytes available, the count comes from the table entry at a reflected
                    // index; otherwise encodedShorts is read directly at start plus the masked
                    // keyOffset.
                    if (encoded != null) {
                        byte[] table = encodedBytes;
                        int offset = keyOffset;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offset;
                            indexArgs[0] = start;
                            Object method = ReflectionCache.methodCache.get(-1932739849);
                            if (method == null) {
                                Class clazz = (Class) ReflectionCache.loadClass(4 - Color.red(0),
                                        1636 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        (char) (30707 - View.combineMeasuredStates(0, 0)));
                                byte nameKey = (byte) 0;
                                byte nameLength = (byte) nameKey;
                                Object[] name = new Object[1];
                                decodeName(nameKey, nameLength, (byte) nameLength, name);
                                method = clazz.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (keyBase ^ 0x38ded71b10092fc0L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[start
                                + (int) (keyOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (keyBase ^ 0x38ded71b10092fc0L));
                    }
                }
                // A zero or negative count skips all character work, so result[0] receives an
                // empty builder's string.
                if (count > 0) {
                    // index starts at the last entry for this string and the loop reads downward
                    // with index--. For example, count 5 and adjust 0 put index at base + 3, so
                    // the loop reads base + 3, base + 2, base + 1 and base, four entries that
                    // follow the reflected first character.
                    decodeState.index = start + count - 2
                            + (int) (keyOffset ^ 0x38ded71b10092fc0L) + adjust;
                    int seed = keySeed;
                    Object builderResult;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = stringBuilder;
                        appendArgs[2] = seed;
                        appendArgs[1] = appendSeed;
                        appendArgs[0] = decodeState;
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            int classLength = 4 - View.MeasureSpec.getSize(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class clazz = (Class) ReflectionCache.loadClass(classLength,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 988,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte nameKey = (byte) (NAME_KEY & 5);
                            byte nameLength = (byte) (nameKey - 1);
                            Object[] name = new Object[1];
                            decodeName(nameKey, nameLength, (byte) nameLength, name);
                            method = clazz.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        // The four-argument reflected method sets decodeState.outChar to the first
                        // character and returns the builder that receives it.
                        builderResult = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        // Reflection wraps errors from the invoked method; rethrowing getCause
                        // surfaces the underlying error instead of InvocationTargetException.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) builderResult).append(decodeState.outChar);
                    // prevChar seeds the chain: each later character is prevChar plus (entry +
                    // addend) XOR mask, so each table entry holds a difference from the previous
                    // character.
                    decodeState.prevChar = decodeState.outChar;
                    // The local copy here is made by XORing each byte with the fixed long
                    // directly, without the reflected per-byte method.
                    byte[] encoded = encodedBytes;
                    if (encoded != null) {
                        int flow = decodeFlowSeed + 15;
                        int state = flow % 128;
                        decodeFlowState = state;
                        int size;
                        byte[] decoded;
                        if (flow % 2 != 0) {
                            size = encoded.length;
                            decoded = new byte[size];
                        } else {
                            size = encoded.length;
                            decoded = new byte[size];
                        }
                        state += 123;
                        decodeFlowSeed = state % 128;
                        int parity = state % 2;
                        for (int index = 0; index < size; index++) {
                            int step = decodeFlowState + 75;
                            decodeFlowSeed = step % 128;
                            int stepParity = step % 2;
                            decoded[index] = (byte) (int) (encoded[index] ^ 0x38ded71b10092fc0L);
                        }
                        encoded = decoded;
                    }
                    // useBytes records whether a byte table exists; it chooses byte or short
                    // entries for every pass of the loop.
                    int useBytes = encoded != null ? 1 : 0;
                    // count starts at 1 because the reflected call already produced the first
                    // character; the loop stops once count characters exist.
                    decodeState.count = 1;
                    int flow = decodeFlowSeed + 41;
                    decodeFlowState = flow % 128;
                    int parity = flow % 2;
                    while (decodeState.count < count) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[decodeState.index--]
                                    ^ 0x38ded71b10092fc0L);
                            // A byte entry is XORed with the fixed long, added to addend, XORed
                            // with mask, then added to prevChar; the short branch does the same
                            // with 16-bit entries.
                            decodeState.outChar = (char) (decodeState.prevChar + ((byte) (value + addend) ^ mask));
                            int step = decodeFlowState + 13;
                            decodeFlowSeed = step % 128;
                            int stepParity = step % 2;
                        } else {
                            short value = (short) (int) (encodedShorts[decodeState.index--] ^ 0x38ded71b10092fc0L);
                            decodeState.outChar = (char) (decodeState.prevChar + ((short) (value + addend) ^ mask));
                        }
                        stringBuilder.append(decodeState.outChar);
                        decodeState.prevChar = decodeState.outChar;
                        decodeState.count++;
                    }
                }
                // The finished builder is passed back through result because the method returns
                // void.
                result[0] = stringBuilder.toString();
                return;
            }
            // Failures from the length, byte-mapping and index calls land here; the cause is
            // rethrown when present, otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables unchanged, so decodeString needs no throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_DATA into result[0].
    private static void decodeName(int key, short start, short length, Object[] result) {
        // Writes size = length * 4 + 1 bytes, so length 2 gives 9 bytes and length 0 gives 1 byte
        // with no table read. index starts at start * 2 + 4 in NAME_DATA, and value starts at key
        // + 104.
        int index = start * 2 + 4;
        int value = key + 104;
        int size = length * 4 + 1;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[size];
        int written;
        // With no table, index is advanced by one and value is lowered by the old index before
        // writing starts.
        if (data == null) {
            int next = index;
            next++;
            value += -index;
            index = next;
            written = 0;
        } else {
            written = 0;
        }
        // Each pass stores the low 8 bits of value and stops once size bytes exist; otherwise it
        // subtracts the next NAME_DATA byte from value, so the name is a chain of differences.
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) value;
            if (next == size) {
                // new String(bytes, 0) uses 0 as the high byte of every char, giving one char per
                // byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[index];
            index++;
            value += -delta;
            written = next;
        }
    }

    /**
     * The cast to type parameter T is unchecked because generics are erased, so a checked
     * Throwable leaves without a throws clause. It never returns; the RuntimeException return type
     * lets callers write throw sneakyThrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
