/*
 * Holds typed references to a dialog layout with two option rows, each with a radio button.
 * Inflation goes through the three-argument inflate, which inflates the layout, adds it to the
 * parent if asked, and hands the root to bind. bind looks up each child by id and builds the
 * holder through the private constructor, or throws NullPointerException naming the first child it
 * could not find. The static counters are shared by most methods and are rewritten on each call as
 * a sum taken modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DialogRadioOptionActivityBinding {
    /**
     * Byte source that decodeBytes reads its deltas from, starting at index start*4+4.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    /**
     * Step counters used only by decrypt; each update is (other counter + constant) % 128, so they
     * stay within 0..127.
     */
    private static int decryptCounter;
    private static int decryptToggle;
    /**
     * Step counters shared by getRoot, getRootLayout, inflate and bind, updated the same way as
     * the decrypt counters.
     */
    private static int bindCounter;
    private static int bindToggle;
    /**
     * decrypt passes this key, XORed with a constant, to CipherState.prepare, and passes it
     * unchanged to the per-character helper.
     */
    private static long cipherKey;
    public final LinearLayout mainSimpleDialog;
    public final LinearLayout optionLayout1;
    public final LinearLayout optionLayout2;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    /**
     * Root of the inflated layout, returned by getRootLayout and, through it, by getRoot.
     */
    private final LinearLayout rootView;

    static {
        encodedSeed = 158;
        decryptCounter = 0;
        decryptToggle = 1;
        bindCounter = 0;
        bindToggle = 1;
        cipherKey = 7582126635232455999L;
    }

    /**
     * Returns the layout root by calling getRootLayout, after setting bindToggle from bindCounter
     * + 79; the parity of that sum picks the branch.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = bindCounter + 79;
        bindToggle = step % 128;
        if (step % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Called only from bind, which passes only children it has already checked for null; the same
     * root LinearLayout arrives as both rootView and mainSimpleDialog.
     */
    private DialogRadioOptionActivityBinding(LinearLayout rootView, LinearLayout mainSimpleDialog, LinearLayout optionLayout1, LinearLayout optionLayout2, RadioButton radioButton1, RadioButton radioButton2) {
        this.rootView = rootView;
        this.mainSimpleDialog = mainSimpleDialog;
        this.optionLayout1 = optionLayout1;
        this.optionLayout2 = optionLayout2;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0].
    private static void decrypt(int size, char[] source, Object[] result) {
        // CipherState.prepare yields a char array whose first four chars act as a mixing block;
        // every char after them is rewritten in place, one per pass, and only those chars form the
        // result.
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = CipherState.prepare(cipherKey ^ 0x6b41b274e570c68dL, source, size);
            // Starts at index 4 because indices 0..3 are only read, as the block that later
            // positions are mixed with.
            state.position = 4;
            int step = decryptToggle + 27;
            decryptCounter = step % 128;
            while (true) {
                int parity = step % 2;
                if (state.position >= chars.length) {
                    break;
                }
                int innerStep = decryptCounter + 3;
                decryptToggle = innerStep % 128;
                int innerParity = innerStep % 2;
                // offset counts from zero for the first rewritten char: position 4 gives offset 0,
                // position 9 gives 5.
                state.offset = state.position - 4;
                int index = state.position;
                // Each char is XORed with one of the four leading chars, picked by position % 4;
                // position 6 pairs with chars[2].
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable error;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        // The per-character method is resolved by reflection once and cached under
                        // a fixed key in ReflectionCache.methods, so later characters and later
                        // calls skip the lookup.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            int classArg = KeyEvent.normalizeMetaState(0) + 4;
                            int classSeed = 1435 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class targetClass = (Class) ReflectionCache.loadClass(classArg, classSeed,
                                    (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            // The helper's method name comes from decodeBytes, with seed, count
                            // and start all zero.
                            decodeBytes(first, second, (byte) second, name);
                            method = targetClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        // The cached method takes three longs in the order mixed value, offset,
                        // key, and returns the replacement char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Writes back to the index saved before the calls, because the next helper
                    // receives state and may change position.
                    chars[index] = charValue;
                    try {
                        // A second cached helper receives the state object twice; nothing else in
                        // this loop increments state.position, so the loop ends only if that
                        // helper moves it forward.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(9
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 174,
                                    (char) (725 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    step = decryptCounter + 21;
                    decryptToggle = step % 128;
                    continue;
                }
                // Reflection wraps a failure inside the invoked method in
                // InvocationTargetException, so the underlying cause is thrown when there is one,
                // and the wrapper itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the four leading block chars, so the string has chars.length - 4 characters.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions from the reflective calls leave this method without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the root LinearLayout stored at construction, after setting bindToggle from
     * bindCounter + 117.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int step = bindCounter + 117;
        bindToggle = step % 128;
        if (step % 2 == 0) {
            LinearLayout linearLayout = this.rootView;
            ((Object) null).hashCode();
            return linearLayout;
        }
        LinearLayout linearLayout2 = this.rootView;
        return linearLayout2;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument inflate.
     */
    public static DialogRadioOptionActivityBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = bindCounter + 5;
        bindToggle = step % 128;
        int parity = step % 2;
        DialogRadioOptionActivityBinding inflate = inflate(layoutInflater, null, false);
        int nextStep = bindToggle + 39;
        bindCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * Always inflates detached and adds the view itself only when attachToParent is true, so
     * parent must be non-null in that case; bind then resolves the children.
     */
    public static DialogRadioOptionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int step = bindToggle + 41;
        bindCounter = step % 128;
        int parity = step % 2;
        // A non-null parent still supplies layout params here even though attaching is done
        // separately below.
        View inflate = inflater.inflate(R.layout.dialog_radio_option_activity, parent, false);
        if (attachToParent) {
            int attachStep = bindToggle + 33;
            bindCounter = attachStep % 128;
            int attachParity = attachStep % 2;
            parent.addView(inflate);
            int afterStep = bindToggle + 43;
            bindCounter = afterStep % 128;
            int afterParity = afterStep % 2;
        }
        return bind(inflate);
    }

    /**
     * rootView must be a LinearLayout, or the cast throws ClassCastException. Children are looked
     * up in the order optionLayout1, optionLayout2, radioButton1, radioButton2, and id keeps the
     * last id tried.
     */
    public static DialogRadioOptionActivityBinding bind(View rootView) {
        int i = 2 % 2;
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = R.id.optionLayout1;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        missing: {
            if (linearLayout2 != null) {
                int step = bindCounter + 125;
                bindToggle = step % 128;
                int parity = step % 2;
                id = R.id.optionLayout2;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout3 != null) {
                    id = R.id.radioButton1;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (radioButton != null) {
                        int nextStep = bindCounter + 123;
                        bindToggle = nextStep % 128;
                        RadioButton radioButton2;
                        if (nextStep % 2 == 0) {
                            id = R.id.radioButton2;
                            radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            int trap = 34 / 0;
                            if (radioButton2 == null) {
                                break missing;
                            }
                        } else {
                            id = R.id.radioButton2;
                            radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (radioButton2 == null) {
                                break missing;
                            }
                        }
                        // The root is passed twice, as rootView and as mainSimpleDialog.
                        return new DialogRadioOptionActivityBinding(linearLayout, linearLayout, linearLayout2, linearLayout3, radioButton, radioButton2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, so if
        // optionLayout1 and optionLayout2 were found but radioButton1 was not, the message names
        // radioButton1.
        String resourceName = rootView.getResources().getResourceName(id);
        int indexOf = TextUtils.indexOf("", "", 0);
        Object[] result = new Object[1];
        // The message starts with the text that decrypt produces, and the missing view's resource
        // name is appended to it.
        decrypt(indexOf, new char[]{}, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a string starting from a seed byte and subtracting each following encoded byte.
    private static void decodeBytes(byte seed, int count, short start, Object[] result) {
        byte[] source = encodedBytes;
        // Output length is count*3+1 bytes and reading starts at index start*4+4; with count 0 and
        // start 0 that is one byte, read from position 4.
        int position = start * 4 + 4;
        int length = count * 3 + 1;
        // The first byte is seed*4+122 cast to a byte; each later byte is the previous value minus
        // the next source byte.
        int value = seed * 4 + 122;
        byte[] out = new byte[length];
        done: {
            int delta;
            int written;
            if (source == null) {
                delta = length;
                written = 0;
            } else {
                int first = 0;
                written = first + 1;
                out[first] = (byte) value;
                // With length 1 the loop is skipped and the source is never read.
                if (written == length) {
                    break done;
                }
                delta = source[position];
            }
            while (true) {
                value += -delta;
                position++;
                int slot = written;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = source[position];
            }
        }
        // String(byte[], hibyte) with hibyte 0 turns each byte into a char from its low 8 bits, so
        // a byte of -1 becomes char 255.
        result[0] = new String(out, 0);
    }

    /**
     * The unchecked cast to T makes the compiler treat any Throwable as unchecked, so it
     * propagates undeclared; the method never returns, and the RuntimeException return type lets
     * callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
