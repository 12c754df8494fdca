/*
 * Binds a layout whose root is a LinearLayout holding two TextViews found by id. Both inflate
 * overloads lead to bind, which looks up the two children, wraps them with the root view in a new
 * instance, or throws NullPointerException naming the missing id's resource. The message prefix
 * comes from decryptChars, which builds characters in a loop through helper methods resolved by
 * reflection, cached in ReflectionCache.methods and named by decodeBytes. Public methods also
 * rewrite the static counters hiddenState and hiddenCounter as (value + constant) % 128, so both
 * stay in 0..127 after any such write.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, since the constructor is private; the three view fields
 * are fixed at construction.
 */
public final class HistorySaleDescriptionSaleDetailBinding {
    /**
     * Holds the view passed to bind, cast to LinearLayout; getRoot and getRootLayout return it.
     */
    private final LinearLayout rootView;
    /**
     * Assigned from the ids textView1 and textView2; bind reaches the constructor only after both
     * lookups returned non-null.
     */
    public final TextView textView1, textView2;
    /**
     * Delta table read by decodeBytes; the static block sets it to an empty array.
     */
    private static final byte[] EMPTY_BYTES;
    private static final int mask;
    private static int tempIndex;
    private static int tempBase;
    /**
     * This and hiddenCounter are rewritten by the public methods, each result taken modulo 128.
     */
    private static int hiddenState;
    private static int hiddenCounter;
    /**
     * These three fields are each XORed with the same 64-bit constant and folded into every output
     * character of decryptChars.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Returns the same object as getRootLayout, typed as View.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = hiddenCounter + 59;
        hiddenState = counter % 128;
        int parity = counter % 2;
        // Returns the root via getRootLayout.
        LinearLayout root = getRootLayout();
        int next = hiddenCounter + 85;
        hiddenState = next % 128;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
        return root;
    }

    private HistorySaleDescriptionSaleDetailBinding(LinearLayout rootView, TextView textView1, TextView textView2) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    /**
     * Returns rootView directly.
     */
    public final LinearLayout getRootLayout() {
        int zero = 2 % 2;
        int counter = hiddenCounter;
        int step = counter + 45;
        hiddenState = step % 128;
        LinearLayout root;
        if (step % 2 != 0) {
            root = this.rootView;
            int trap = 98 / 0;
        } else {
            root = this.rootView;
        }
        counter += 35;
        hiddenState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Passes a null parent, and the attach flag comes from the parity of hiddenCounter + 123; with
     * the initial hiddenCounter of 1 that sum is 124, even, so the flag is false.
     */
    public static HistorySaleDescriptionSaleDetailBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int counter = hiddenCounter + 123;
        hiddenState = counter % 128;
        return inflate(inflater, null, counter % 2 != 0);
    }

    public static HistorySaleDescriptionSaleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int counter = hiddenState + 29;
        hiddenCounter = counter % 128;
        int parity = counter % 2;
        // Inflates with attachToRoot false even when a parent is given, so the parent can supply
        // layout params while the explicit addView below does the attaching.
        View view = inflater.inflate(R.layout.history_sale_description_sale_detail, parent, false);
        if (attachToParent) {
            int before = hiddenState + 85;
            hiddenCounter = before % 128;
            int beforeParity = before % 2;
            // Adds the view only when attachToParent is true, after inflation and before the
            // children are looked up.
            parent.addView(view);
            int after = hiddenState + 115;
            hiddenCounter = after % 128;
            int afterParity = after % 2;
        }
        // Child lookup and instance creation happen in bind, which may throw if an id is missing.
        HistorySaleDescriptionSaleDetailBinding binding = bind(view);
        int next = hiddenState + 87;
        hiddenCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * id always holds the last id looked up, so the exception names the first missing child: if
     * textView1 exists but textView2 does not, id is R.id.textView2 when the message is built.
     */
    public static HistorySaleDescriptionSaleDetailBinding bind(View view) {
        int zero = 2 % 2;
        int id = R.id.textView1;
        TextView first = (TextView) ViewBindings.findChildViewById(view, id);
        if (first != null) {
            int counter = hiddenState + 61;
            hiddenCounter = counter % 128;
            if (counter % 2 == 0) {
                TextView second = (TextView) ViewBindings.findChildViewById(view, R.id.textView2);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.textView2;
            TextView second = (TextView) ViewBindings.findChildViewById(view, id);
            if (second != null) {
                // The cast relies on the inflated layout's root being a LinearLayout; any other
                // root type raises ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                HistorySaleDescriptionSaleDetailBinding binding = new HistorySaleDescriptionSaleDetailBinding(layout,
                        first, second);
                int next = hiddenState + 15;
                hiddenCounter = next % 128;
                int parity = next % 2;
                return binding;
            }
        }
        // getResourceName returns the fully qualified "package:type/entry" name of the missing id,
        // appended after the decoded prefix.
        String resourceName = view.getResources().getResourceName(id);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char seed = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 15886);
        char[] key = {};
        char[] mix = {};
        int offset = TextUtils.indexOf("", "", 0) + 1024117062;
        char[] encoded = {};
        Object[] result;
        // holder and result point to the same one-element array, which decryptChars fills with the
        // decoded String.
        Object[] holder = result = new Object[1];
        decryptChars(seed, key, mix, offset, encoded, result);
        // The decoded prefix is interned before the resource name is concatenated, and the joined
        // text becomes the exception message.
        String message = ((String) holder[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes the encoded characters through reflectively resolved helpers and stores the text in result[0].
    private static void decryptChars(char seed, char[] key, char[] mix, int offset, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // CipherState carries the loop position (index) and a working character (current) that
            // the reflected helpers read and update between calls.
            CipherState state = new CipherState();
            int keyLength = key.length;
            char[] keyChars = new char[keyLength];
            int mixLength = mix.length;
            char[] mixChars = new char[mixLength];
            // Copies key and mix into fresh arrays because the loop writes into keyChars and
            // mixChars; the caller's arrays stay unchanged.
            System.arraycopy(key, 0, keyChars, 0, keyLength);
            System.arraycopy(mix, 0, mixChars, 0, mixLength);
            keyChars[0] ^= seed;
            mixChars[2] += (char) offset;
            int outputLength = encoded.length;
            char[] output = new char[outputLength];
            // The output has one character per encoded character, produced in order by
            // state.index.
            state.index = 0;
            int counter = tempBase + 71;
            tempIndex = counter % 128;
            int parity = counter % 2;
            // Each pass makes four reflected calls: two return the indexes mixIndex and keyIndex,
            // one updates state from a scaled key char and a mix char, and one returns the next
            // char. Then the key and mix arrays are updated and one output char is written.
            while (state.index < outputLength) {
                int loopCounter = tempBase + 37;
                tempIndex = loopCounter % 128;
                int loopParity = loopCounter % 2;
                Throwable error;
                failure: {
                    int mixIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        // Methods are looked up by fixed integer keys; on a miss the helper class
                        // is loaded, the method name is decoded, and the Method is stored so later
                        // passes skip resolution.
                        Object cached = ReflectionCache.methods.get(1264827685);
                        if (cached == null) {
                            Class helper = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0,
                                    0) + 14, (ViewConfiguration.getTapTimeout() >> 16) + 971, (char) Color.red(0));
                            byte first = (byte) (mask & 3);
                            byte second = (byte) (first - 2);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            cached = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, cached);
                        }
                        // The helper returns a boxed Integer, unboxed here and later used as an
                        // index into mixChars.
                        mixIndex = (Integer) ((Method) cached).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextCached = ReflectionCache.methods.get(1116259111);
                        if (nextCached == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helper = (Class) ReflectionCache.loadClass(40
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    524 - TextUtils.indexOf("", ""), (char) Color.alpha(0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            nextCached = helper.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, nextCached);
                        }
                        keyIndex = (Integer) ((Method) nextCached).invoke(null, nextArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // state.index % 4 keeps this key position in 0..3 whatever the output length.
                    int scaled = keyChars[state.index % 4] * 32718;
                    char mixed = mixChars[mixIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) mixed;
                        args[1] = scaled;
                        args[0] = state;
                        Object cached = ReflectionCache.methods.get(-1432081152);
                        if (cached == null) {
                            Class helper = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                    + 23, 307 - View.getDefaultSize(0, 0),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            cached = helper.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    int keyScaled = keyChars[keyIndex] * 32718;
                    char mixValue = mixChars[mixIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixValue;
                        args[0] = keyScaled;
                        Object cached = ReflectionCache.methods.get(350408302);
                        if (cached == null) {
                            int classIndex = AndroidCharacter.getMirror('0') - 15;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            cached = ((Class) ReflectionCache.loadClass(classIndex,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 131,
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // Stores the helper's returned char into mixChars at keyIndex, so later passes
                    // see the updated mix array.
                    mixChars[keyIndex] = charValue;
                    // Replaces the key char with state.current as the helper left it; the XOR on
                    // the next statement reads this new value.
                    keyChars[keyIndex] = state.current;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The output char is the XOR of the updated key char, the encoded char and the
                    // three static key fields, each unmasked with the same constant, truncated to
                    // char.
                    output[position] = (char) (int) (keyChars[keyIndex] ^ encodedChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Reached only through break failure. Method.invoke wraps a helper's own exception
                // in InvocationTargetException, so the cause is rethrown when present to surface
                // the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Publishes the decoded text through result[0] rather than a return value, matching
            // how bind reads it.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Generic cast trick: the unchecked cast to T lets a checked Throwable propagate without a
     * throws clause, and the RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The first byte comes from base; each later byte adds the next table delta to the previous
     * value, and the loop ends once index equals last. Since last is -2 * length, a length of 0
     * gives exactly one byte and returns on the first pass.
     */
    private static void decodeBytes(short base, int start, int length, Object[] result) {
        byte[] table = EMPTY_BYTES;
        int doubled = length * 2;
        int value = 116 - base * 3;
        int position = start * 2 + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (table == null) {
            int nextPosition = position;
            index = 0;
            nextPosition++;
            value = position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The (bytes, hibyte) String constructor with hibyte 0 turns each byte into a char
                // in the range 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = table[position];
            position++;
            value += delta;
        }
    }

    static {
        // Sets the initial state read on first use: the delta table, the mask used for name
        // decoding, the loop counters and the three XOR key fields.
        EMPTY_BYTES = new byte[]{};
        mask = 222;
        tempIndex = 0;
        tempBase = 1;
        hiddenState = 0;
        hiddenCounter = 1;
        xorKeyLong = 8205551751029217665L;
        xorKeyInt = -1171367551;
        xorKeyChar = '\ub1d5';
    }
}
