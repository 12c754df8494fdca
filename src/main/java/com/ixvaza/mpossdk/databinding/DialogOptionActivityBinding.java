/*
 * Holds the views of the option dialog layout and builds itself from the inflated layout
 * `R.layout.dialog_option_activity`. The one-argument `inflate` forwards to the three-argument
 * `inflate`, which inflates without attaching, optionally adds the view to the parent, and then
 * hands it to `bind`. `bind` passes the root and each view id to `DERTaggedObject.HB_` and casts
 * each result; the first null result leads to a `NullPointerException` whose message is text from
 * `decodeString` plus that id's resource name. `decodeString` and `decodeName` build that text and
 * the names of methods called through reflection. The static counters `flowCount`, `flowParity`,
 * `decodeCount` and `decodeParity` are shared, unsynchronized state that `getRoot`,
 * `getRootLayout`, both `inflate` methods, `bind` and `decodeString` update.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.RuntimeLoader;
import o.DERTaggedObject;

/**
 * Final holder of view references; the constructor is private, so instances come only from `bind`,
 * directly or through `inflate`.
 */
public final class DialogOptionActivityBinding {
    /**
     * Table read by `decodeName`: after the first output byte, each later byte adds the next table
     * entry to a running value.
     */
    private static final byte[] NAME_DATA = {};

    private static final int NAME_SEED;

    /**
     * Counter that `decodeString` sets to `(decodeParity + 11) % 128` once per cipher round, so it
     * stays in 0..127.
     */
    private static int decodeCount;

    /**
     * Set by `decodeString` from `decodeCount` plus a constant, modulo 128; at several points,
     * whether that sum is even decides which branch runs.
     */
    private static int decodeParity;

    /**
     * Counter paired with `flowParity`; view methods alternately set one from the other plus a
     * constant, modulo 128.
     */
    private static int flowCount;

    private static int flowParity;

    /**
     * Source of round keys for `decodeString`. Each entry is passed through a reflectively found
     * static int-to-int method before use, and the array is read twice per call.
     */
    private static int[] decodeKey;

    /**
     * The layout root; `bind` stores the same object in `mainSimpleDialog`, so both fields refer
     * to one view.
     */
    private final LinearLayout rootView;

    public final Button button1;

    public final Button button2;

    public final Button button3;

    public final Button button4;

    public final Button button5;

    public final Button buttonCancel;

    public final LinearLayout buttonLayout;

    public final LinearLayout dialogTitle;

    /**
     * Not found by id: `bind` casts the root view itself to `LinearLayout` and stores it here as
     * well as in `rootView`.
     */
    public final LinearLayout mainSimpleDialog;

    public final LinearLayout optionLayout1;

    public final LinearLayout optionLayout2;

    public final LinearLayout optionLayout3;

    public final LinearLayout optionLayout4;

    public final LinearLayout optionLayout5;

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RadioButton radioButton3;

    public final RadioButton radioButton4;

    public final RadioButton radioButton5;

    public final TextView textViewText;

    public final TextView textViewTitle;

    static {
        // Initial counter state: both counts start at 0 and both parities at 1; `NAME_SEED` is set
        // here and is not read by any shown method.
        NAME_SEED = 152;
        decodeCount = 0;
        decodeParity = 1;
        flowCount = 0;
        flowParity = 1;
        decodeKey = new int[]{};
    }

    /**
     * Returns the `getRootLayout` result widened to `View`; the counter updates around the call do
     * not change the value returned.
     */
    public final View getRoot() {
        int i = 2 % 2;
        // Counter step example: with `flowParity` at 1, `i1` is 88, so `flowCount` becomes 88 %
        // 128 = 88.
        int i1 = flowParity + 87;
        flowCount = i1 % 128;
        int i2 = i1 % 2;
        LinearLayout root = getRootLayout();
        int i3 = flowParity + 35;
        flowCount = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher whose round keys come from decodeKey.
    private static void decodeString(int length, int[] data, Object[] out) {
        // Everything is wrapped so that any `Throwable`, checked or not, leaves through `rethrow`
        // with its type unchanged.
        try {
            int i1 = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each cipher block reads two ints and writes four chars at positions `index*2` to
            // `index*2+3`, so the buffer holds two chars per input int.
            char[] chars = new char[data.length * 2];
            int[] key = decodeKey;
            // The first pass maps each key entry through the reflective method cached under
            // -1936319349; its result, `key`, is used only to set `keyLength`, which sizes
            // `roundKeys`.
            if (key != null) {
                // The parity of `decodeCount + 65` picks between two branches that both allocate
                // an array of the key's length.
                int i2 = decodeCount + 65;
                decodeParity = i2 % 128;
                int keyLength;
                int[] mapped;
                if (i2 % 2 == 0) {
                    keyLength = key.length;
                    mapped = new int[keyLength];
                } else {
                    keyLength = key.length;
                    mapped = new int[keyLength];
                }
                for (int i3 = 0; i3 < keyLength; i3++) {
                    int value = key[i3];
                    int intValue;
                    try {
                        Object[] args = {value};
                        // Reflective methods are cached in `RuntimeLoader.methodCache` under fixed
                        // int keys, so the class load and name build happen only on a cache miss.
                        Object method = RuntimeLoader.methodCache.get(-1936319349);
                        if (method == null) {
                            // The load arguments fold to fixed values for these inputs; for
                            // example, `getPackedPositionGroup(0L)` is 0, so the first argument is
                            // 4.
                            Class loadedClass = (Class) RuntimeLoader.loadClass(4
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1612,
                                    (char) (65419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            // With `halfLength` 0, `decodeName` produces a one-byte name and reads
                            // no entries of `NAME_DATA`.
                            decodeName(b, b1, (byte) (b1 + 2), name);
                            // The method is looked up with a single `int` parameter and invoked
                            // with a null receiver, so it must be static.
                            method = loadedClass.getMethod((String) name[0], int.class);
                            RuntimeLoader.methodCache.put(-1936319349, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i3] = intValue;
                }
                key = mapped;
            }
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // The second pass reads `decodeKey` again, and these mapped values are the ones copied
            // into `roundKeys`.
            int[] source = decodeKey;
            Throwable failure;
            decoding: {
                if (source != null) {
                    int i2 = decodeCount + 99;
                    decodeParity = i2 % 128;
                    int[] mappedSource;
                    int i3;
                    int sourceLength;
                    // The parity decides whether `i3` starts at 1 or 0. Inside the loop, a fresh
                    // parity of `decodeCount + 97` decides whether `i3` steps down or up after
                    // storing each mapped value.
                    if (i2 % 2 == 0) {
                        sourceLength = source.length;
                        mappedSource = new int[sourceLength];
                        i3 = 1;
                    } else {
                        sourceLength = source.length;
                        mappedSource = new int[sourceLength];
                        i3 = 0;
                    }
                    while (i3 < sourceLength) {
                        int i4 = decodeCount + 97;
                        decodeParity = i4 % 128;
                        if (i4 % 2 == 0) {
                            int value = source[i3];
                            int intValue;
                            try {
                                Object[] args = {value};
                                Object method = RuntimeLoader.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class loadedClass = (Class) RuntimeLoader.loadClass(Color.alpha(0)
                                            + 4, 1612 - View.MeasureSpec.getMode(0),
                                            (char) (65419 - TextUtils.getOffsetBefore("", 0)));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 2), name);
                                    method = loadedClass.getMethod((String) name[0], int.class);
                                    RuntimeLoader.methodCache.put(-1936319349, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // A failure is recorded in `failure` and leaves the labeled block,
                                // so it reaches the shared unwrap-and-throw code after the block.
                                failure = e1;
                                break decoding;
                            }
                            mappedSource[i3] = intValue;
                            i3--;
                            continue;
                        }
                        int value = source[i3];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = RuntimeLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                Class loadedClass = (Class) RuntimeLoader.loadClass(4
                                        - View.combineMeasuredStates(0, 0), 1612 - Color.red(0),
                                        (char) (65419 - View.MeasureSpec.getSize(0)));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 2), name);
                                method = loadedClass.getMethod((String) name[0], int.class);
                                RuntimeLoader.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decoding;
                        }
                        mappedSource[i3] = intValue;
                        i3++;
                    }
                    int i4 = decodeCount + 33;
                    decodeParity = i4 % 128;
                    int i5 = i4 % 2;
                    source = mappedSource;
                }
                // Only the first `keyLength` mapped entries become round keys. Later reads of
                // indexes 16 and 17 require at least 18 of them.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // `state.index` is not changed again in this method, so the loop depends on the
                // calls that receive `state` to move it forward.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // The two ints at `index` and `index + 1` are split into four 16-bit chars
                        // and rejoined into halves. For example, `0x00010002` gives chars 1 and 2
                        // and a left half of `(1 << 16) + 2`.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // `BlockCipherState.prepareKeys` is applied to `roundKeys` before the
                        // rounds and again after the output chars are formed, for each block.
                        BlockCipherState.prepareKeys(roundKeys);
                        // In each of the 16 rounds, the left half is XORed with that round's key
                        // and substituted. A reflective call then combines the substituted value
                        // with `state` to produce the new right half, and the old right half
                        // becomes the left.
                        for (int round = 0; round < 16; round++) {
                            int i3 = decodeParity + 11;
                            decodeCount = i3 % 128;
                            int i4 = i3 % 2;
                            state.left ^= roundKeys[round];
                            int substituted = BlockCipherState.substitute(state.left);
                            int intValue;
                            try {
                                // The argument order matches the lookup signature `(Object, int,
                                // Object, Object)`, with the substituted value in the int slot.
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = substituted;
                                args[0] = state;
                                Object method = RuntimeLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    Class loadedClass = (Class) RuntimeLoader.loadClass(4
                                            - (android.os.Process.myPid() >> 22),
                                            AndroidCharacter.getMirror('0') + 1564,
                                            (char) (65419 - TextUtils.getOffsetAfter("", 0)));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 3), name);
                                    method = loadedClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    RuntimeLoader.methodCache.put(1613117724, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // Swapping back undoes the last round's exchange before the halves are
                        // XORed with the two extra keys at indexes 16 and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftHalf = state.left;
                        int rightHalf = state.right;
                        // The unsigned shift `>>>` keeps the high chars free of sign extension
                        // when a half is negative.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.prepareKeys(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // A per-block reflective call that receives `state` twice. When it
                            // succeeds, `continue` returns to the `index` check, and when it
                            // throws, `break` leaves the block loop to reach the unwrap code.
                            Object[] args = {state, state};
                            Object method = RuntimeLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                // The first load argument is the sign of the uptime plus 29, which
                                // is 30 while uptime is positive. The second is 905 minus
                                // `getPackedPositionType(0L)`, and the char is the sign of a zero
                                // fraction.
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int i3 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 29;
                                int i4 = 905 - ExpandableListView.getPackedPositionType(0L);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class loadedClass = (Class) RuntimeLoader.loadClass(i3, i4,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                // With `halfLength` 0 this is again a one-byte name, built without
                                // table reads.
                                decodeName(b, b1, (byte) b1, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                RuntimeLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                    }
                    // Only the first `length` chars form the result; a `length` larger than the
                    // buffer makes the `String` constructor throw.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Shared failure path for the labeled breaks: throws the wrapped cause when there is
            // one, otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // `rethrow` never returns; writing `throw` here only satisfies the compiler's flow
            // checks.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the view references as given; `bind` has already checked each looked-up one for null,
     * and passes the root twice.
     */
    private DialogOptionActivityBinding(LinearLayout rootView, Button button1, Button button2,
            Button button3, Button button4, Button button5, Button buttonCancel,
            LinearLayout buttonLayout, LinearLayout dialogTitle, LinearLayout mainSimpleDialog,
            LinearLayout optionLayout1, LinearLayout optionLayout2, LinearLayout optionLayout3,
            LinearLayout optionLayout4, LinearLayout optionLayout5, RadioButton radioButton1,
            RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4,
            RadioButton radioButton5, TextView textViewText,
            TextView textViewTitle) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.buttonCancel = buttonCancel;
        this.buttonLayout = buttonLayout;
        this.dialogTitle = dialogTitle;
        this.mainSimpleDialog = mainSimpleDialog;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.optionLayout3 = optionLayout3;
        this.optionLayout4 = optionLayout4;
        this.optionLayout5 = optionLayout5;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.textViewText = textViewText;
        this.textViewTitle = textViewTitle;
    }

    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = flowParity + 81;
        // The chained assignment makes `i2` the new `flowCount`, so `flowParity` is derived from
        // it. Starting from `flowParity` 1: `i1` is 82, `flowCount` 82, and `flowParity` (82 + 49)
        // % 128 = 3.
        int i2 = flowCount = i1 % 128;
        int i3 = i1 % 2;
        LinearLayout rootView = this.rootView;
        int i4 = i2 + 49;
        flowParity = i4 % 128;
        int i5 = i4 % 2;
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching.
     */
    public static DialogOptionActivityBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i1 = flowCount + 23;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        DialogOptionActivityBinding bind = inflate(inflater, null, false);
        int i3 = flowParity + 79;
        flowCount = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return bind;
    }

    public static DialogOptionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i1 = flowCount + 33;
        flowParity = i1 % 128;
        int i2 = i1 % 2;
        // Inflating with `attachToRoot` false and attaching manually below means `parent` is used
        // only when it is given; with `attachToParent` true, a null `parent` fails at `addView`.
        View inflate = inflater.inflate(R.layout.dialog_option_activity, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            int i3 = flowParity + 9;
            flowCount = i3 % 128;
            int i4 = i3 % 2;
        }
        // Every inflate path ends in `bind`, so a layout missing any expected id fails here.
        return bind(inflate);
    }

    /**
     * Checks views in a fixed order (buttons, button layout, title, option layouts, radio buttons,
     * text views) and stops at the first null.
     */
    public static DialogOptionActivityBinding bind(View rootView) {
        int i = 2 % 2;
        // `id` always holds the id most recently looked up, so after a failed check it names the
        // view that was null.
        int id = R.id.button1;
        Button button1 = (Button) DERTaggedObject.HB_(rootView, id);
        // Every null check that fails falls out of this labeled block, or breaks from it, to the
        // error path below.
        missing: {
            if (button1 != null) {
                id = R.id.button2;
                Button button2 = (Button) DERTaggedObject.HB_(rootView, id);
                if (button2 != null) {
                    int i1 = flowCount + 39;
                    flowParity = i1 % 128;
                    int i2 = i1 % 2;
                    id = R.id.button3;
                    Button button3 = (Button) DERTaggedObject.HB_(rootView, id);
                    if (button3 != null) {
                        id = R.id.button4;
                        Button button4 = (Button) DERTaggedObject.HB_(rootView, id);
                        if (button4 != null) {
                            id = R.id.button5;
                            Button button5 = (Button) DERTaggedObject.HB_(rootView, id);
                            if (button5 != null) {
                                id = R.id.buttonCancel;
                                Button buttonCancel = (Button) DERTaggedObject.HB_(rootView, id);
                                if (buttonCancel != null) {
                                    id = R.id.buttonLayout;
                                    LinearLayout buttonLayout = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                    if (buttonLayout != null) {
                                        int i3 = flowParity + 35;
                                        flowCount = i3 % 128;
                                        LinearLayout dialogTitle;
                                        if (i3 % 2 != 0) {
                                            id = R.id.dialogTitle;
                                            dialogTitle = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                            int i4 = 23 / 0;
                                            if (dialogTitle == null) {
                                                break missing;
                                            }
                                        } else {
                                            id = R.id.dialogTitle;
                                            dialogTitle = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                            if (dialogTitle == null) {
                                                break missing;
                                            }
                                        }
                                        // The root is cast, not looked up; a root of another view
                                        // type fails here with `ClassCastException`.
                                        LinearLayout mainSimpleDialog = (LinearLayout) rootView;
                                        id = R.id.optionLayout1;
                                        LinearLayout optionLayout1 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                        if (optionLayout1 != null) {
                                            int i4 = flowCount + 63;
                                            flowParity = i4 % 128;
                                            int i5 = i4 % 2;
                                            id = R.id.optionLayout2;
                                            LinearLayout optionLayout2 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                            if (optionLayout2 != null) {
                                                id = R.id.optionLayout3;
                                                LinearLayout optionLayout3 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                                if (optionLayout3 != null) {
                                                    int i6 = flowParity + 67;
                                                    flowCount = i6 % 128;
                                                    if (i6 % 2 != 0) {
                                                        LinearLayout optionLayout4 = (LinearLayout) DERTaggedObject.HB_(rootView,
                                                                R.id.optionLayout4);
                                                        ((Object) null).hashCode();
                                                        throw null;
                                                    }
                                                    id = R.id.optionLayout4;
                                                    LinearLayout optionLayout4 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                                    if (optionLayout4 != null) {
                                                        int i7 = flowParity + 69;
                                                        flowCount = i7 % 128;
                                                        int i8 = i7 % 2;
                                                        id = R.id.optionLayout5;
                                                        LinearLayout optionLayout5 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
                                                        if (optionLayout5 != null) {
                                                            id = R.id.radioButton1;
                                                            RadioButton radioButton1 = (RadioButton) DERTaggedObject.HB_(rootView, id);
                                                            if (radioButton1 != null) {
                                                                int i9 = flowCount + 9;
                                                                flowParity = i9 % 128;
                                                                int i10 = i9 % 2;
                                                                id = R.id.radioButton2;
                                                                RadioButton radioButton2 = (RadioButton) DERTaggedObject.HB_(rootView, id);
                                                                if (radioButton2 != null) {
                                                                    id = R.id.radioButton3;
                                                                    RadioButton radioButton3 = (RadioButton) DERTaggedObject.HB_(rootView, id);
                                                                    if (radioButton3 != null) {
                                                                        id = R.id.radioButton4;
                                                                        RadioButton radioButton4 = (RadioButton) DERTaggedObject.HB_(rootView, id);
                                                                        if (radioButton4 != null) {
                                                                            id = R.id.radioButton5;
                                                                            RadioButton radioButton5 = (RadioButton) DERTaggedObject.HB_(rootView, id);
                                                                            if (radioButton5 != null) {
                                                                                id = R.id.textViewText;
                                                                                TextView textViewText = (TextView) DERTaggedObject.HB_(rootView, id);
                                                                                if (textViewText != null) {
                                                                                    id = R.id.textViewTitle;
                                                                                    TextView textViewTitle = (TextView) DERTaggedObject.HB_(rootView, id);
                                                                                    if (textViewTitle != null) {
                                                                                        // The root is passed both as `rootView` and as
                                                                                        // `mainSimpleDialog`.
                                                                                        return new DialogOptionActivityBinding(mainSimpleDialog, button1, button2, button3, button4, button5, buttonCancel, buttonLayout, dialogTitle, mainSimpleDialog, optionLayout1, optionLayout2, optionLayout3, optionLayout4, optionLayout5, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, textViewText, textViewTitle);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failed id goes into the message; `getResourceName` throws
        // `Resources.NotFoundException` for an id it cannot resolve.
        String resourceName = rootView.getResources().getResourceName(id);
        // `Color.rgb(0, 0, 0)` is `0xFF000000`, i.e. -16777216, so this evaluates to 31, the
        // length of decoded text requested.
        int messageLength = Color.rgb(0, 0, 0) + 16777247;
        int[] encoded = {};
        Object[] out = new Object[1];
        decodeString(messageLength, encoded, out);
        // The decoded text is interned and the resource name appended after it.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from the bytes of NAME_DATA.
    private static void decodeName(short offset, short halfLength, short base, Object[] out) {
        byte[] data = NAME_DATA;
        // The first output byte is `117 - base`, before any table entry is read.
        int value = 117 - base;
        // `index` is incremented before each read, so the first table entry used is `data[offset +
        // 5]`.
        int index = offset + 4;
        // The output has `2 * halfLength + 1` bytes. For example, `halfLength` 0 gives 1 byte and
        // no reads, and `halfLength` 3 gives 7 bytes built from 6 table entries.
        int length = halfLength * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            position = 0;
            value = index + length;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            // Each output byte is the running sum truncated to 8 bits, so the sum may wrap past
            // the byte range without harm.
            bytes[position] = (byte) value;
            if (next == length) {
                // The deprecated `String(byte[], int hibyte)` constructor with `hibyte` 0 maps
                // each byte to the char `b & 0xFF`.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte b = data[index];
            position = next;
            value += b;
        }
    }

    /**
     * Generic throw helper: the unchecked cast to `T` lets any `Throwable`, checked ones included,
     * be thrown without being declared. The `RuntimeException` return type lets callers write
     * `throw rethrow(t)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
