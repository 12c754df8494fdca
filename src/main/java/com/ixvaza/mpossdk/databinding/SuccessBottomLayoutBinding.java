/*
 * Holds typed references to the views of the success_bottom_layout resource: a root
 * ConstraintLayout that is also exposed as bottomLayout, two AppCompatButtons and a Guideline. The
 * inflate overloads inflate the layout and pass the resulting view to bind, which looks up each
 * child by id and builds the binding through the private constructor. When a child is missing,
 * bind builds a message with decodeString and throws NullPointerException naming the missing
 * resource. decodeString maps each character through methods found by reflection and cached in
 * ReflectionCache. Most methods also advance the shared static counters (branchCounter/branchSeed
 * or decodeCounter/decodeSeed), keeping each in 0..127 through modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SuccessBottomLayoutBinding {
    /**
     * decodeName reads this table; it subtracts one entry for each output byte after the first.
     */
    private static final byte[] DECODE_TABLE = {};
    private static final int DECODE_BASE;
    /**
     * decodeCounter and decodeSeed are written only inside decodeString, always as a value modulo
     * 128.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    // Counters that drive the inserted parity branches
    private static int branchCounter;
    private static int branchSeed;
    /**
     * Passed as the second int argument to the reflected character-mapping method for every
     * character decodeString produces.
     */
    private static int decodeKey;
    /**
     * Refers to the same ConstraintLayout as bottomLayout, because bind passes the inflated root
     * for both.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomLayout;
    public final AppCompatButton buttonSend;
    public final AppCompatButton buttonSkip;
    public final Guideline guideline3;

    static {
        DECODE_BASE = 128;
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        decodeKey = 1640644250;
    }

    /**
     * Returns the same object as getRootLayout and steps the counters on the way. Example: with
     * branchSeed 1 the step is 12, so branchCounter becomes 12; nextStep is then 12+117=129, which
     * is odd, so branchSeed becomes 1.
     */
    public final View getRoot() {
        int pad = 2 % 2;
        int step = branchSeed + 11;
        branchCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        int nextStep = branchCounter + 117;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return root;
    }

    /**
     * bind is the only shown caller; it passes the root view as both constraintLayout and
     * bottomLayout2.
     */
    private SuccessBottomLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout bottomLayout2,
            AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Guideline guideline) {
        this.rootView = constraintLayout;
        this.bottomLayout = bottomLayout2;
        this.buttonSend = appCompatButton;
        this.buttonSkip = appCompatButton2;
        this.guideline3 = guideline;
    }

    public final ConstraintLayout getRootLayout() {
        int pad = 2 % 2;
        int step = branchCounter + 79;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with no parent and attach false, so the caller must add the returned root to a
     * hierarchy itself.
     */
    public static SuccessBottomLayoutBinding inflate(LayoutInflater layoutInflater) {
        int pad = 2 % 2;
        int step = branchSeed + 33;
        branchCounter = step % 128;
        int parity = step % 2;
        SuccessBottomLayoutBinding binding = inflate(layoutInflater, null, false);
        int nextStep = branchCounter + 115;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * The parity of branchCounter+93 picks the branch. For example, with branchCounter 0 the step
     * is 93, which is odd, so the layout is inflated unattached and added to viewGroup only when z
     * is true. In that case viewGroup must be non-null.
     */
    public static SuccessBottomLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int pad = 2 % 2;
        int step = branchCounter + 93;
        branchSeed = step % 128;
        View inflate;
        if (step % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.success_bottom_layout, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.success_bottom_layout, viewGroup, false);
            if (!!z) {
                viewGroup.addView(inflate);
            }
        }
        // bind throws, rather than returning null, if any expected child is absent from the
        // inflated view.
        SuccessBottomLayoutBinding binding = bind(inflate);
        int nextStep = branchCounter + 29;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    /**
     * The cast fails with ClassCastException before any lookup if the root is not a
     * ConstraintLayout. Children are looked up in this order: buttonSend, buttonSkip, guideline3.
     * id always holds the one being sought, so the failure path names the first one missing.
     */
    public static SuccessBottomLayoutBinding bind(View view) {
        int pad = 2 % 2;
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        int id = R.id.buttonSend;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (appCompatButton != null) {
            int step = branchCounter + 47;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonSkip);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.buttonSkip;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (appCompatButton2 != null) {
                id = R.id.guideline3;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                if (guideline != null) {
                    SuccessBottomLayoutBinding successBottomLayoutBinding = new SuccessBottomLayoutBinding(rootLayout,
                            rootLayout, appCompatButton, appCompatButton2, guideline);
                    int nextStep = branchCounter + 27;
                    branchSeed = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        throw null;
                    }
                    return successBottomLayoutBinding;
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the failing id into its
        // full resource name, which is appended to the decoded text.
        String resourceName = view.getResources().getResourceName(id);
        int length = Gravity.getAbsoluteGravity(0, 0) + 31;
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 166;
        int rotation = 12 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] encoded = {};
        Object[] objArr;
        // objArr and objArr2 refer to one array, so the string decodeString stores in out[0] is
        // read back here.
        Object[] objArr2 = objArr = new Object[1];
        decodeString(length, offset, true, rotation, encoded, objArr);
        String message = ((String) objArr2[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0]
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded,
            Object[] out) {
        // Any Throwable raised inside, including checked exceptions from reflection, is rethrown
        // unchanged through sneakyThrow.
        try {
            int pad = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            int step = decodeSeed + 13;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                int filler = 5 / 3;
            }
            while (state.index < length) {
                state.current = encoded[state.index];
                // Each character is first shifted by offset. It is then replaced by the result of
                // the reflected two-int method, called with that value and decodeKey.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char shifted = chars[index];
                int key = SuccessBottomLayoutBinding.decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The Method is cached under a fixed key, so class loading and name building
                    // happen only on the first call; later calls reuse it.
                    Object method = ReflectionCache.cache.get(-697320721);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                >> 16) + 4, TextUtils.lastIndexOf("", '0', 0, 0) + 304,
                                (char) View.resolveSizeAndState(0, 0, 0));
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        Object[] nameOut = new Object[1];
                        decodeName(base, start, (byte) start, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.cache.put(-697320721, method);
                    }
                    // The receiver is null, so the target must be static. Its Object result is
                    // unboxed as Character.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // InvocationTargetException wraps the callee's own exception. Rethrowing the
                    // cause surfaces that exception rather than the wrapper; a Throwable with no
                    // cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    // The loop has no other increment of state.index, so whether the loop ends
                    // depends on this call, which receives state twice.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(-1901586004);
                    if (method == null) {
                        int classLength = 39 - ExpandableListView.getPackedPositionType(0L);
                        int classOffset = 406 - TextUtils.indexOf("", '0', 0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                        byte base = (byte) 1;
                        byte start = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(base, start, (byte) start, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.cache.put(-1901586004, method);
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
            // Rotates left by rotation places. Example: "abcde" with rotation 2 copies "ab" to
            // positions 3..4 and "cde" to positions 0..2, giving "cdeab". A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                int rotateStep = decodeCounter + 95;
                decodeSeed = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            // Fills reversed from the end of chars, so "cdeab" becomes "baedc". As in the first
            // loop, state.index only advances through the reflected call.
            if (reverse) {
                int reverseStep = decodeCounter + 67;
                decodeSeed = reverseStep % 128;
                int reverseParity = reverseStep % 2;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.cache.get(-1901586004);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0)
                                    + 39, 407 - View.resolveSize(0, 0),
                                    (char) ExpandableListView.getPackedPositionGroup(0L));
                            byte base = (byte) 1;
                            byte start = (byte) (base - 1);
                            Object[] nameOut = new Object[1];
                            decodeName(base, start, (byte) start, nameOut);
                            method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.cache.put(-1901586004, method);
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
                // Swapping the array in means out[0] receives the reversed order.
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the decode table into out[0]
    private static void decodeName(int base, short start, int count, Object[] out) {
        int last = count * 3;
        int value = base + 72;
        byte[] table = DECODE_TABLE;
        int pos = 3 - start * 2;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        // With no table, the first byte becomes last minus pos instead of base+72.
        if (table == null) {
            value = last + -pos;
            index = -1;
        }
        while (true) {
            pos++;
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // With hibyte 0, this String constructor maps each byte b to the char (b & 0xff),
                // so negative bytes become chars 128 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[pos];
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable, checked or not, is thrown
     * unwrapped, and callers need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
