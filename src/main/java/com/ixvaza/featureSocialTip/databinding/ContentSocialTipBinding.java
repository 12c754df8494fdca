/*
 * Wraps an inflated content_social_tip layout, whose root is a ConstraintLayout, and returns it
 * through getRoot and getRootLayout. The inflate methods turn the layout resource into a view,
 * optionally add it to a parent, and pass it to bind, which wraps it in a new instance. When bind
 * gets a null view, it throws a NullPointerException whose message decrypt assembles one character
 * at a time. decrypt drives its cipher through helper methods that it looks up by reflection,
 * caches in ReflectionCache.methods and names with decodeName. Static counters shared by all
 * methods are advanced modulo 128 on each call.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureSocialTip.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;

public final class ContentSocialTipBinding {
    /**
     * Byte source read by decodeName; each byte of a produced name is a running sum over
     * consecutive entries of this array.
     */
    private static final byte[] ENCODED_NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeCounter and decodeToggle are only written inside decrypt, while the flow pair below is
     * only written by the binding methods.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Each of these three masks is XORed with the same constant inside decrypt and folded into
     * every decoded character.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Set once by the constructor and returned by getRootLayout.
     */
    private final ConstraintLayout rootLayout;

    static {
        NAME_SEED = 231;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        maskLong = 8205551751029217665L;
        maskInt = -1171367551;
        maskChar = '\udaa1';
    }

    /**
     * Returns whatever getRootLayout returns, advancing the shared flow counters before and after;
     * the % 128 keeps them in 0..127.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowCounter + 47;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        ConstraintLayout root = getRootLayout();
        int next = flowToggle + 71;
        flowCounter = next % 128;
        int parity = next % 2;
        return root;
    }

    /**
     * Private, so instances are only created by bind.
     */
    private ContentSocialTipBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /**
     * flowToggle is read once into a local, so both writes to flowCounter derive from that value:
     * toggle 1 gives step 88 and flowCounter 88, then toggle 90 and flowCounter 90, and the layout
     * is returned.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int toggle = ContentSocialTipBinding.flowToggle;
        int step = toggle + 87;
        flowCounter = step % 128;
        ConstraintLayout rootLayout;
        if (step % 2 != 0) {
            rootLayout = this.rootLayout;
            int unused = 50 / 0;
        } else {
            rootLayout = this.rootLayout;
        }
        toggle += 89;
        flowCounter = toggle % 128;
        if (toggle % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Convenience form that inflates with no parent and without attaching.
     */
    public static ContentSocialTipBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = flowToggle + 9;
        flowCounter = step % 128;
        int parity = step % 2;
        ContentSocialTipBinding binding = inflate(inflater, null, false);
        int next = flowCounter + 23;
        flowToggle = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    public static ContentSocialTipBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int i = 2 % 2;
        int step = flowToggle + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        // Inflates with attachToRoot false, so the parent only supplies layout params; attaching
        // is done by hand below, which needs a non-null group whenever attachToParent is true.
        View view = inflater.inflate(R.layout.content_social_tip, group, false);
        if (attachToParent) {
            group.addView(view);
            int next = flowCounter + 57;
            flowToggle = next % 128;
            int nextParity = next % 2;
        }
        // bind receives the inflated view whether or not it was added to the group.
        return bind(view);
    }

    public static ContentSocialTipBinding bind(View view) {
        int i = 2 % 2;
        int step = flowToggle + 47;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (view != null) {
            // The cast requires the view to be a ConstraintLayout; any other view type fails here
            // with ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) view;
            ContentSocialTipBinding binding = new ContentSocialTipBinding(layout);
            int next = flowToggle + 7;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                int unused = 91 / 0;
            }
            return binding;
        }
        // Null-view path: the seed passed to decrypt is the sign (-1, 0 or 1) of this packed
        // position, cast to char.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char seed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] keyChars = {};
        char[] stateChars = {};
        int offset = TextUtils.indexOf("", "", 0);
        char[] encoded = {};
        Object[] result;
        Object[] resultRef = result = new Object[1];
        decrypt(seed, keyChars, stateChars, offset, encoded, result);
        // intern returns the canonical String instance for the decoded text before it becomes the
        // exception message.
        String message = ((String) resultRef[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decrypt(char seed, char[] keyChars, char[] stateChars, int offset, char[] encoded, Object[] out) {
        // Any Throwable, including checked ones from the reflective calls, leaves through
        // sneakyThrow at the end, so the method declares none.
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int mixLength = stateChars.length;
            char[] mix = new char[mixLength];
            // Works on copies, so the caller's arrays are never written. key is read at index % 4,
            // so four or more decoded characters need four key entries; mix is written at index 2,
            // so it needs at least three.
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, mix, 0, mixLength);
            key[0] ^= seed;
            mix[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            // state carries the loop position and is handed to the helper methods below, which
            // read and update it.
            state.index = 0;
            while (state.index < length) {
                int step = decodeCounter + 77;
                decodeToggle = step % 128;
                int parity = step % 2;
                int mixIndex;
                try {
                    Object[] args = {state};
                    // Each helper Method is looked up only when its cache key is missing, then
                    // stored in ReflectionCache.methods and reused for later characters. Its class
                    // comes from ReflectionCache.findClass and its name from decodeName.
                    Object method = ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.findClass(14
                                - (KeyEvent.getMaxKeyCode() >> 16), (ViewConfiguration.getTouchSlop() >> 8) + 971,
                                (char) Drawable.resolveOpacity(0, 0));
                        byte zero = (byte) 0;
                        byte shift = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, shift, (byte) shift, name);
                        method = targetClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    // Index into mix for the current character, returned boxed by the first
                    // helper.
                    mixIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the original error, and the wrapper is thrown
                    // only when it has no cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.methods.get(1116259111);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class targetClass = (Class) ReflectionCache.findClass(40
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                -16776692 - Color.rgb(0, 0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte shift = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeName(zero, shift, (byte) (shift - 1), name);
                        method = targetClass.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method);
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key entry chosen by position modulo 4 is scaled by 32718 and passed with the
                // current mix character to a helper that updates state in place; that helper's
                // return value is ignored.
                int scaledKey = key[state.index % 4] * 32718;
                char mixChar = mix[mixIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) mixChar;
                    args[1] = scaledKey;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(-1432081152);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.findClass(23 - Color.green(0),
                                View.MeasureSpec.getMode(0) + 307, (char) Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        byte shift = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeName(zero, shift, (byte) (shift - 2), name);
                        method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledKeyAtIndex = key[keyIndex] * 32718;
                char nextMixChar = mix[mixIndex];
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) nextMixChar;
                    args[0] = scaledKeyAtIndex;
                    Object method = ReflectionCache.methods.get(350408302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(33 - TextUtils.getOffsetBefore("", 0),
                                View.MeasureSpec.getSize(0) + 131, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 18515)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(350408302, method);
                    }
                    // The fourth helper maps the scaled key entry and mix character to a single
                    // char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both tables are updated at keyIndex before the XOR below, so the value written
                // here into key is the one used for this character.
                mix[keyIndex] = charValue;
                key[keyIndex] = (char) state.value;
                int position = state.index;
                char encodedChar = encoded[state.index];
                // The output character is the key entry XOR the encoded character XOR the three
                // static masks, each reduced by the same constant; the cast to char keeps only the
                // low 16 bits.
                decoded[position] = (char) (int) (key[keyIndex] ^ encodedChar ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }
            // decoded holds one char per encoded char, so the result has the same length as
            // encoded.
            String text = new String(decoded);
            int step = decodeToggle + 15;
            decodeCounter = step % 128;
            int parity = step % 2;
            out[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from ENCODED_NAME_BYTES and stores it in out[0].
    private static void decodeName(int base, short start, short count, Object[] out) {
        // Produces count*4 + 1 bytes: for count 1, last is 4 and five bytes are written.
        int last = count * 4;
        byte[] source = ENCODED_NAME_BYTES;
        // Reading starts one past this position because position is incremented before each read:
        // base 0 makes the first read source[4], and base 1 makes it source[0].
        int position = 3 - base * 4;
        // The first byte is start*3 + 110, and each later byte adds the next source byte to the
        // previous value, truncated to a byte when stored.
        int current = start * 3 + 110;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            current = position + last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor maps each byte to a char with high byte 0, that is byte &
                // 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            byte next = source[position];
            index++;
            current = next + current;
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable is rethrown without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
