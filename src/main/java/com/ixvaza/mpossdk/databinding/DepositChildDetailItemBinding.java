/*
 * Holds the root ConstraintLayout and its label and value text views for the deposit child detail
 * item layout. inflate inflates that layout, optionally adds it to a parent, and hands the root to
 * bind. bind looks up both children by id and builds the holder, or throws NullPointerException
 * naming the missing id. The message prefix comes from decodeString, which rebuilds a string char
 * by char through four methods it finds by reflection and caches in ReflectionCache;
 * decodeMethodName builds their names from encodedBytes. Every public method first advances the
 * shared static counters spareSlot and activeSlot, and in most of them the counter's parity picks
 * a branch.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DepositChildDetailItemBinding {
    /**
     * Byte source that decodeMethodName reads from, starting at index 4 + 2 * offset.
     */
    private static final byte[] encodedBytes = {};
    private static final int decodeKey = 167;
    /**
     * slotIndex and nextSlotIndex are counters kept in 0..127 by decodeString; slotIndex only
     * takes even values and nextSlotIndex only odd ones, so the parity test after its loop always
     * passes.
     */
    private static int slotIndex = 0;
    private static int nextSlotIndex = 1;
    /**
     * spareSlot and activeSlot are shared by all binding methods. Each is rewritten as (other
     * counter + constant) % 128, so both stay in 0..127, and their parity chooses branches.
     */
    private static int spareSlot = 0;
    private static int activeSlot = 1;
    /**
     * Each of these three keys is XORed with the same fixed 64-bit mask inside decodeString, and
     * the results are folded into every decoded char.
     */
    private static long xorKeyLong = 8205551751029217665L;
    private static int xorKeyInt = -1171367551;
    private static char xorKeyChar = '\ud208';


    /**
     * Text view found under R.id.label when bind runs.
     */
    public final AppCompatTextView label;

    /**
     * Text view found under R.id.value when bind runs.
     */
    public final AppCompatTextView value;

    /**
     * bind casts the inflated root to ConstraintLayout, so the layout's top element has to be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Returns the root through getRootLayout. From the initial state (spareSlot 0, activeSlot 1),
     * counter is 55, which is odd, so the root is returned. getRootLayout leaves spareSlot at 0,
     * and this method then sets it to (55 + 107) % 128 = 34.
     */
    public final View getRoot() {
        int k = 2 % 2;
        int counter = spareSlot + 55;
        activeSlot = counter % 128;
        if (counter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int nextCounter = activeSlot + 107;
        spareSlot = nextCounter % 128;
        int parity = nextCounter % 2;
        return root;
    }

    /**
     * Private: instances come only from bind, after both child views have been found.
     */
    private DepositChildDetailItemBinding(ConstraintLayout rootView, AppCompatTextView label,
                                          AppCompatTextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    /**
     * Returns rootView. It reads activeSlot and writes spareSlot twice. An odd shifted value
     * reaches an integer division by zero, which throws ArithmeticException. For example,
     * activeSlot 55 gives 118 and then 128, both even, so the root is returned and spareSlot ends
     * at 0.
     */
    public final ConstraintLayout getRootLayout() {
        int k = 2 % 2;
        int counter = activeSlot;
        int shifted = counter + 63;
        spareSlot = shifted % 128;
        ConstraintLayout root;
        if (shifted % 2 != 0) {
            root = rootView;
            int trap = 74 / 0;
        } else {
            root = rootView;
        }
        counter += 73;
        spareSlot = counter % 128;
        if (counter % 2 != 0) {
            int trap = 34 / 0;
        }
        return root;
    }

    /**
     * Inflates with no parent, so the view comes back detached. The call throws when spareSlot +
     * 37 is even.
     */
    public static DepositChildDetailItemBinding inflate(LayoutInflater inflater) {
        int k = 2 % 2;
        int counter = spareSlot + 81;
        activeSlot = counter % 128;
        int parity = counter % 2;
        DepositChildDetailItemBinding binding = inflate(inflater, null, false);
        int nextCounter = spareSlot + 37;
        activeSlot = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * The layout is always inflated with attachToRoot false, and the view is added to parent here
     * when attachToParent is set. This way bind receives the layout's own root rather than the
     * parent. parent must be non-null when the flag is set.
     */
    public static DepositChildDetailItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        int k = 2 % 2;
        int counter = spareSlot + 7;
        activeSlot = counter % 128;
        int parity = counter % 2;
        View root = inflater.inflate(R.layout.deposit_child_detail_item, parent, false);
        // The double negation leaves the flag unchanged.
        if (!!attachToParent) {
            parent.addView(root);
            int nextCounter = activeSlot + 7;
            spareSlot = nextCounter % 128;
            int nextParity = nextCounter % 2;
        }
        return bind(root);
    }

    /**
     * Looks up label first, then value. id keeps whichever id failed, so the thrown message names
     * that resource. When both are found, the result is a new binding over rootView cast to
     * ConstraintLayout.
     */
    public static DepositChildDetailItemBinding bind(View rootView) {
        int k = 2 % 2;
        int counter = spareSlot + 73;
        activeSlot = counter % 128;
        // An even counter takes a branch that ends in a throw, so only odd values of spareSlot +
        // 73 reach the lookups below.
        if (counter % 2 == 0) {
            int labelId = R.id.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, labelId);
            ((Object) null).hashCode();
            throw null;
        }
        int id = R.id.label;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.value;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                DepositChildDetailItemBinding depositChildDetailItemBinding = new DepositChildDetailItemBinding(layout, label, value);
                int nextCounter = activeSlot + 69;
                spareSlot = nextCounter % 128;
                int parity = nextCounter % 2;
                return depositChildDetailItemBinding;
            }
        }
        // Reached only when a child view is missing; the resource name of the failing id becomes
        // the tail of the error message.
        String resourceName = rootView.getResources().getResourceName(id);
        // The seed and offset passed to decodeString come from platform calls on zero inputs plus
        // constants. The comparison chain maps the float to -1, 0 or 1 by its sign.
        char seed = (char) (KeyEvent.normalizeMetaState(0) + 13118);
        char[] keyChars = {};
        char[] stateChars = {};
        float fraction = TypedValue.complexToFloat(0);
        int offset = (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)) - 1358763249;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, keyChars, stateChars, offset, encoded, result);
        // The message is the interned decoded prefix followed by the resource name.
        String s = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decodes an obfuscated string into out[0]
    private static void decodeString(char seed, char[] keyChars, char[] stateChars, int offset, char[] encoded,
                                     Object[] out) {
        // The whole body is wrapped so that any Throwable leaves through rethrowUnchecked without
        // a throws clause.
        try {
            int k_ = 2 % 2;
            // Works on copies of keyChars and stateChars, so the caller's arrays stay as given.
            // Before the loop, the first key char is XORed with seed and the third state char is
            // shifted by offset.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int stateLength = stateChars.length;
            char[] states = new char[stateLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(stateChars, 0, states, 0, stateLength);
            keys[0] = (char) (keys[0] ^ seed);
            states[2] = (char) (states[2] + offset);
            int i = encoded.length;
            char[] decoded = new char[i];
            state.index = 0;
            // Produces one output char per encoded char. state is passed to each reflected method,
            // and its index and output fields are read back afterwards.
            while (state.index < i) {
                int running = slotIndex + 93;
                nextSlotIndex = running % 128;
                int parity = running % 2;
                try {
                    Object[] firstArgs = new Object[1];
                    firstArgs[0] = state;
                    // Each of the four methods is resolved once, by class and decoded name, and
                    // stored in ReflectionCache.methodCache under a fixed int key. Later
                    // iterations and later calls reuse the cached Method.
                    Object firstMethod = ReflectionCache.methodCache.get(1264827685);
                    if (firstMethod == null) {
                        float pointLength = PointF.length(0.0f, 0.0f);
                        long uptime = SystemClock.elapsedRealtime();
                        Class<?> cls = (Class) ReflectionCache.resolveClass((14 - (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1))), (uptime < 0 ? -1 : (uptime == 0 ? 0 : 1)) + 970, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte b = (byte) 0;
                        byte nameOffset = b;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, nameOffset, (byte) (nameOffset + 2), nameOut);
                        firstMethod = cls.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, firstMethod);
                    }
                    // The first two methods map state to indices: firstIndex into states, and
                    // secondIndex into both keys and states.
                    int firstIndex = ((Integer) ((Method) firstMethod).invoke(null, firstArgs)).intValue();
                    Object[] secondArgs = new Object[1];
                    secondArgs[0] = state;
                    Object secondMethod = ReflectionCache.methodCache.get(1116259111);
                    if (secondMethod == null) {
                        Class<?> cls2 = (Class) ReflectionCache.resolveClass(39 - Color.green(0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 524, (char) (TextUtils.indexOf("", '0', 0) + 1));
                        byte b2 = (byte) 0;
                        byte nameOffset2 = b2;
                        Object[] nameOut2 = new Object[1];
                        decodeMethodName(b2, nameOffset2, (byte) (nameOffset2 + 1), nameOut2);
                        secondMethod = cls2.getMethod((String) nameOut2[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, secondMethod);
                    }
                    int secondIndex = ((Integer) ((Method) secondMethod).invoke(null, secondArgs)).intValue();
                    // The third method receives state, the key char at index % 4 multiplied by
                    // 32718, and states[firstIndex]. Its return value is not used; state.output is
                    // read after it.
                    int keyProduct = keys[state.index % 4] * 32718;
                    char stateChar = states[firstIndex];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) stateChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = state;
                    Object thirdMethod = ReflectionCache.methodCache.get(-1432081152);
                    if (thirdMethod == null) {
                        long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                        float complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls3 = (Class) ReflectionCache.resolveClass((uptimeNanos < 0 ? -1 : (uptimeNanos == 0 ? 0 : 1)) + 22, 307 - (complexFraction > 0.0f ? 1 : (complexFraction == 0.0f ? 0 : -1)), (char) ((actionTimeout < 0 ? -1 : (actionTimeout == 0 ? 0 : 1)) - 1));
                        byte b3 = (byte) 0;
                        byte nameOffset3 = b3;
                        Object[] nameOut3 = new Object[1];
                        decodeMethodName(b3, nameOffset3, (byte) nameOffset3, nameOut3);
                        thirdMethod = cls3.getMethod((String) nameOut3[0], Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(-1432081152, thirdMethod);
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);
                    // The fourth method combines keys[secondIndex] * 32718 with states[firstIndex]
                    // into a char, which is stored back at states[secondIndex].
                    int secondProduct = keys[secondIndex] * 32718;
                    char secondStateChar = states[firstIndex];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) secondStateChar;
                    fourthArgs[0] = secondProduct;
                    Object fourthMethod = ReflectionCache.methodCache.get(350408302);
                    if (fourthMethod == null) {
                        Class cls4 = (Class) ReflectionCache.resolveClass(33 - TextUtils.getOffsetBefore("", 0), 131 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (18515 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)));
                        Class<?>[] clsArr = new Class[2];
                        clsArr[1] = Integer.TYPE;
                        clsArr[0] = Integer.TYPE;
                        Method method = cls4.getMethod("", clsArr);
                        fourthMethod = method;
                        ReflectionCache.methodCache.put(350408302, method);
                    }
                    char c = ((Character) ((Method) fourthMethod).invoke(null, fourthArgs)).charValue();
                    states[secondIndex] = c;
                    // The key used for this char is taken from state.output after the third call.
                    keys[secondIndex] = (char) state.output;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // Output char is keys[secondIndex] XOR the encoded char XOR the three masked
                    // static keys, narrowed to char.
                    decoded[position] = (char) (int) (keys[secondIndex] ^ encodedChar
                            ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                } catch (Throwable all) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    Throwable cause = all.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw all;
                }
            }

            String str = new String(decoded);
            // nextSlotIndex is always odd here, so counter is even and the string is stored. For
            // example, from slotIndex 0 the loop sets nextSlotIndex to 93; 93 + 83 = 176, and
            // slotIndex becomes 48.
            int counter = nextSlotIndex + 83;
            slotIndex = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = str;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets checked throwables pass out without being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a reflective method name from encodedBytes into out[0]
    private static void decodeMethodName(short len, byte offset, int key, Object[] out) {
        // The output has 1 + 2 * len bytes. The first byte is 116 - 3 * key, and each later byte
        // is the previous one minus the next source byte, read from index 4 + 2 * offset. For
        // example, len 1 gives three bytes, using source[i] and then source[i + 1].
        int to = 116 - (key * 3);
        byte[] source = encodedBytes;
        int i = 4 + (offset * 2);
        int l = 1 + (len * 2);
        byte[] r = new byte[l];
        int j;
        // With no source array, the start value is mirrored against the length and the read
        // position moves one ahead.
        if (source == null) {
            to = -to + l;
            i++;
            j = 0;
        } else {
            j = 0;
        }
        while (true) {
            r[j] = (byte) to;
            if (++j == l) {
                // The String constructor with hibyte 0 turns each byte b into the char (b & 0xff).
                out[0] = new String(r, 0);
                return;
            }
            to = -source[i] + to;
            i++;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown as if unchecked. The declared
     * RuntimeException is never returned; it only lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
