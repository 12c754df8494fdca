/*
 * Wraps an inflated FrameLayout overlay and exposes the same view both as the root and as content.
 * The one-argument inflate delegates to the three-argument form, which inflates
 * R.layout.overlay_top_rounded_translucent without attaching it, adds it to the parent itself when
 * asked, and then hands the view to bind. Each public method also writes the static counter
 * tempCounter, and getRootFrame moves tempStep, so the counters are shared by all instances.
 * decodeChars and decodeString build strings from the static tables through methods looked up once
 * by reflection and then kept in MethodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.MethodCache;

public final class OverlayTopRoundedTranslucentBinding {
    /**
     * Byte table read by decodeString, where each byte after the first is the previous value
     * lowered by the next entry.
     */
    private static final byte[] decodeKeys = new byte[0];
    private static final int decodeSeed = 246;
    /**
     * Holds the same FrameLayout as rootView, because bind passes one view for both fields.
     */
    public final FrameLayout content;
    private final FrameLayout rootView;
    /**
     * tempIndexA and tempIndexB are only touched by decodeChars, and tempStep and tempCounter by
     * the public methods; each update adds a constant and takes the result mod 128, so the stored
     * values stay in 0 to 127.
     */
    private static int tempIndexA = 0;
    private static int tempIndexB = 1;
    private static int tempCounter = 0;
    private static int tempStep = 1;
    /**
     * Source table for decodeChars, where each entry is mapped through a reflected method before a
     * slice of it is taken.
     */
    private static char[] encodedChars = new char[0];

    /**
     * Returns the root from getRootFrame, widened to View; for example, with the starting tempStep
     * of 1, tempCounter becomes 12.
     */
    public final View getRoot() {
        int tempIndexC = 2 % 2;
        int next = tempStep + 11;
        tempCounter = next % 128;
        if (next % 2 != 0) {
            getRootFrame();
            throw null;
        }
        return getRootFrame();
    }

    /**
     * Private, so instances come only from bind.
     */
    private OverlayTopRoundedTranslucentBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.content = frameLayout2;
    }

    /**
     * Example from the starting tempStep of 1: next is 72, tempCounter becomes 72, then counter
     * becomes 167 and tempStep becomes 167 % 128 = 39, so later calls start from a different step.
     */
    public final FrameLayout getRootFrame() {
        int tempIndexC = 2 % 2;
        int next = tempStep + 71;
        int counter = next % 128;
        tempCounter = counter;
        if (next % 2 != 0) {
            throw null;
        }
        FrameLayout frameLayout = this.rootView;
        counter += 95;
        tempStep = counter % 128;
        int parity = counter % 2;
        return frameLayout;
    }

    public static OverlayTopRoundedTranslucentBinding inflate(LayoutInflater layoutInflater) {
        int tempIndexC = 2 % 2;
        int next = tempStep + 73;
        tempCounter = next % 128;
        int parity = next % 2;
        // Passes a null parent and false, so the result is never attached to anything.
        OverlayTopRoundedTranslucentBinding inflate = inflate(layoutInflater, null, false);
        int after = tempStep + 7;
        tempCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static OverlayTopRoundedTranslucentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int tempIndexC = 2 % 2;
        int step = tempStep;
        int next = step + 33;
        tempCounter = next % 128;
        int parity = next % 2;
        // Always inflates without attaching, so the view is added exactly once, by the addView
        // below, and only when attachToParent is true; viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.overlay_top_rounded_translucent, viewGroup, false);
        if (attachToParent) {
            int attachGuard = step + 53;
            tempCounter = attachGuard % 128;
            if (!(attachGuard % 2 != 0)) {
                viewGroup.addView(inflate);
            } else {
                viewGroup.addView(inflate);
                throw null;
            }
        }
        // Binding happens after any attaching, so the returned binding wraps the same view that is
        // now in the parent.
        return bind(inflate);
    }

    public static OverlayTopRoundedTranslucentBinding bind(View view) {
        int tempIndexC = 2 % 2;
        int next = tempStep + 7;
        tempCounter = next % 128;
        int parity = next % 2;
        if (view != null) {
            // The cast requires the layout root to be a FrameLayout, and any other root type
            // throws ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            OverlayTopRoundedTranslucentBinding overlayTopRoundedTranslucentBinding = new OverlayTopRoundedTranslucentBinding(frameLayout, frameLayout);
            int after = tempStep + 95;
            tempCounter = after % 128;
            if (!(after % 2 != 0)) {
                return overlayTopRoundedTranslucentBinding;
            }
            ((Object) null).hashCode();
            throw null;
        }
        // Reached only for a null view: the message text comes from decodeChars, and this path
        // always ends in a thrown exception instead of a binding.
        int[] params = {};
        byte[] mask = {};
        Object[] out = new Object[1];
        decodeChars(params, true, mask, out);
        String str = ((String) out[0]).intern();
        throw new NullPointerException(str);
    }

    // Decodes a string from the encoded character table.
    private static void decodeChars(int[] params, boolean reverse, byte[] mask, Object[] out) {
        try {
            int tempIndexC = 2 % 2;
            IndexHolder objectRef = new IndexHolder();
            // params must hold at least four entries: the start offset into the table, the result
            // length, an amount subtracted from each char at the end, and a rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            // The first pass maps every table char through a reflected static method that takes an
            // int and returns a Character; the method is resolved only on a cache miss and then
            // stored under a fixed key.
            if (chars != null) {
                int tableLength = chars.length;
                char[] decoded = new char[tableLength];
                int position = 0;
                while (position < tableLength) {
                    char encoded = chars[position];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = MethodCache.cache.get(-647888390);
                        if (method == null) {
                            Class type = (Class) MethodCache.loadClass(View.MeasureSpec.getMode(0) + 4, Color.red(0) + 1435, (char) Color.red(0));
                            byte nameKey = (byte) 0;
                            byte nameKeyCopy = (byte) nameKey;
                            Object[] nameOut = new Object[1];
                            decodeString(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 2), nameOut);
                            method = type.getMethod((String) nameOut[0], int.class);
                            MethodCache.cache.put(-647888390, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Method.invoke wraps a failure of the called method in
                        // InvocationTargetException, so unwrapping the cause rethrows that
                        // method's own exception.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decoded[position] = charValue;
                    position++;
                    int guard = tempIndexA + 85;
                    tempIndexB = guard % 128;
                    int parity = guard % 2;
                }
                chars = decoded;
            }
            char[] result = new char[length];
            // Copies length chars starting at offset, so offset plus length must fit inside the
            // table or an IndexOutOfBoundsException follows.
            System.arraycopy(chars, offset, result, 0, length);
            // A mask entry of 1 selects one reflected two-argument method and any other value
            // selects another; both receive the current char and the previous output char, and
            // previous starts at '\0'.
            if (mask != null) {
                char[] masked = new char[length];
                objectRef.index = 0;
                char previous = '\0';
                while (objectRef.index < length) {
                    int guard = tempIndexA + 63;
                    tempIndexB = guard % 128;
                    int parity = guard % 2;
                    if (mask[objectRef.index] == 1) {
                        int index = objectRef.index;
                        char current = result[objectRef.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodCache.cache.get(-2099486902);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 24, (byte) KeyEvent.getModifierMetaStateMask() + 1336, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte nameKey = (byte) 0;
                                byte nameKeyCopy = (byte) nameKey;
                                Object[] nameOut = new Object[1];
                                decodeString(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 3), nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                MethodCache.cache.put(-2099486902, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        masked[index] = charValue;
                    } else {
                        int index = objectRef.index;
                        char current = result[objectRef.index];
                        char charValue;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = MethodCache.cache.get(-195520454);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1472 - TextUtils.lastIndexOf("", '0'), (char) View.MeasureSpec.getMode(0));
                                byte nameKey = (byte) 0;
                                byte nameKeyCopy = (byte) nameKey;
                                Object[] nameOut = new Object[1];
                                decodeString(nameKey, nameKeyCopy, (byte) nameKeyCopy, nameOut);
                                method = type.getMethod((String) nameOut[0], int.class, int.class);
                                MethodCache.cache.put(-195520454, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        masked[index] = charValue;
                    }
                    // Feeding the char just written into the next step makes each output position
                    // depend on every position before it.
                    previous = masked[objectRef.index];
                    try {
                        // objectRef.index is not changed anywhere else in this loop, so the loop's
                        // progress depends on this reflected call receiving objectRef.
                        Object[] args = {objectRef, objectRef};
                        Object method = MethodCache.cache.get(470937585);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) MethodCache.loadClass((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 4, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1489, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte nameKey = (byte) 0;
                            byte nameKeyCopy = (byte) nameKey;
                            Object[] nameOut = new Object[1];
                            decodeString(nameKey, nameKeyCopy, (byte) (nameKeyCopy + 1), nameOut);
                            method = type.getMethod((String) nameOut[0], Object.class, Object.class);
                            MethodCache.cache.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                result = masked;
            }
            int next;
            // Rotation moves the first rotation chars to the end: with length 5 and rotation 2,
            // "abcde" becomes "cdeab" (split is 3); rotation must not exceed length.
            if (rotation > 0) {
                int guard = tempIndexB + 9;
                tempIndexA = guard % 128;
                int parity = guard % 2;
                char[] copy = new char[length];
                next = 0;
                System.arraycopy(result, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, result, split, rotation);
                System.arraycopy(copy, rotation, result, 0, split);
            } else {
                next = 0;
            }
            // Writes result[length - 1 - i] into slot i, so "cdeab" becomes "baedc"; next is 0 on
            // both branches above, so the loop starts at the first slot.
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    objectRef.index = next;
                    if (objectRef.index >= length) {
                        break;
                    }
                    reversed[objectRef.index] = result[length - objectRef.index - 1];
                    next = objectRef.index + 1;
                }
                result = reversed;
            }
            // Subtracts params[2], the same value as shift, from every char code; for example, a
            // shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                int guard = tempIndexB + 65;
                tempIndexA = guard % 128;
                int parity = guard % 2;
                objectRef.index = 0;
                int secondGuard = tempIndexB + 35;
                tempIndexA = secondGuard % 128;
                int secondParity = secondGuard % 2;
                while (objectRef.index < length) {
                    int loopGuard = tempIndexB + 121;
                    tempIndexA = loopGuard % 128;
                    int loopParity = loopGuard % 2;
                    result[objectRef.index] = (char) (result[objectRef.index] - params[2]);
                    objectRef.index++;
                }
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves through rethrow unchanged and without wrapping.
            throw rethrow(thrown);
        }
    }

    // Builds a string from the key table.
    private static void decodeString(byte indexSeed, int lengthSeed, short valueSeed, Object[] out) {
        // The output has 1 - 3 * lengthSeed bytes, so lengthSeed must be 0 or negative; a
        // lengthSeed of 0 yields a single byte.
        int scaledLength = lengthSeed * 3;
        byte[] keys = decodeKeys;
        int keyIndex = 3 - (indexSeed * 4);
        // The first byte is 121 minus valueSeed, truncated to a byte, and the first key read is at
        // index 4 - 4 * indexSeed, because keyIndex is incremented before each lookup.
        int value = 121 - valueSeed;
        byte[] bytes = new byte[(1 - scaledLength)];
        int last = 0 - scaledLength;
        int position = -1;
        if (keys == null) {
            value = keyIndex + (-last);
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            keyIndex++;
            // Stops once position reaches last, which is -3 * lengthSeed, so keys are consumed for
            // every byte except the first.
            if (position == last) {
                // This String constructor treats each byte as the low 8 bits of a char whose high
                // byte is the given 0.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -keys[keyIndex];
        }
    }

    /**
     * The unchecked cast to the type parameter is erased, so any Throwable, checked ones included,
     * is thrown as is; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
