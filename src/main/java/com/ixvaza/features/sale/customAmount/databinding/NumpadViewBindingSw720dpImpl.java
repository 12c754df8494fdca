/*
 * Binds a numpad layout of fourteen mapped views to an OnNumpadKeyClick listener held in
 * mKeyListener. Construction maps the views and hands ten digit buttons, an image view and two
 * extra buttons to the parent binding. It tags each of them with a string built by decryptInts or
 * decryptChars, creates twelve click listeners that each carry a numeric source id, and ends with
 * invalidateAll. executeBindings then attaches those listeners on a full invalidate and shows or
 * hides the left extra button based on the listener's text. Every click comes back through
 * _internalCallbackOnClick, which turns the source id into a digit or extra-button call.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.customAmount.R;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.CharCipherState;
import support.ReflectionRegistry;

public class NumpadViewBindingSw720dpImpl extends NumpadViewBinding implements com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener.Listener {

    /**
     * Set by initKeys. decryptChars XORs it with a fixed 64-bit constant before combining the
     * result with each helper value.
     */
    private static long xorKey;
    /**
     * Key table for decryptInts, set by initKeys. Each entry is passed through a reflected
     * int-to-int helper before it is used as a round key.
     */
    private static int[] keys;
    /**
     * Byte deltas read by decodeName, starting at offset*3+4 and moving one entry forward for each
     * output byte after the first.
     */
    private static final byte[] NAME_DELTAS = {};
    /**
     * Masked to produce decodeName start values: 155 & 6 gives 2 in decryptChars, and 155 & 0x75
     * gives 17 in decryptInts.
     */
    private static final int NAME_MASK;
    /**
     * Running counters that the decrypt routines advance by fixed amounts modulo 128, so they stay
     * in 0..127. In some places the parity of the sum chooses between two branches.
     */
    private static int decodeStepA;
    private static int decodeStepB;
    /**
     * Counters of the same kind, used by setVariable, onFieldChange, the click callback and the
     * static initializer.
     */
    private static int flowStepA;
    private static int flowStepB;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * One listener per tappable view, each built in the constructor with the source id that
     * _internalCallbackOnClick switches on. The ids do not follow the button digits:
     * button3Listener carries 5, and button0Listener carries 10.
     */
    private final android.view.View.OnClickListener button3Listener;
    private final android.view.View.OnClickListener button8Listener;
    private final android.view.View.OnClickListener button6Listener;
    private final android.view.View.OnClickListener button2Listener;
    private final android.view.View.OnClickListener button9Listener;
    private final android.view.View.OnClickListener button7Listener;
    private final android.view.View.OnClickListener button1Listener;
    private final android.view.View.OnClickListener button5Listener;
    private final android.view.View.OnClickListener leftExtraButtonListener;
    private final android.view.View.OnClickListener button0Listener;
    private final android.view.View.OnClickListener button4Listener;
    private final android.view.View.OnClickListener rightExtraImageButtonListener;
    /**
     * Bit 0x1 marks a new key listener and bit 0x2 a full invalidate. The field starts at -1 (all
     * bits set), and the constructor's invalidateAll replaces that with 0x2. Every access is
     * guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The mask and the four counters are set before initKeys and the view map are built; each
        // counter pair starts at 0 and 1.
        NAME_MASK = 155;
        decodeStepA = 0;
        decodeStepB = 1;
        flowStepA = 0;
        flowStepB = 1;
        // Must run before any constructor call, because decryptInts and decryptChars read keys and
        // xorKey.
        initKeys();
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 13);
        // flowStepB has just been set to 1, so the sum is 44. That is even, so the branch below is
        // not entered during class initialization.
        int step = flowStepB + 43;
        flowStepA = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * mapBindings walks the inflated root and fills a 14-slot array, placing tagged views by index
     * and id-only views through sViewsWithIds. The private constructor then reads those slots by
     * position.
     */
    public NumpadViewBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    // Decodes a packed char sequence into a string, resolving the helpers it needs by reflection.
    private static void decryptChars(int seed, char[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // The state carries the seed and the read position and is handed to every reflected
            // helper. The loops never advance state.index themselves, so the helper cached under
            // -1484494165 is what moves the position forward.
            CharCipherState state = new CharCipherState();
            state.seed = seed;
            int length = data.length;
            // The first pass stores one long per input char. The second pass narrows each long to
            // a char, keeping only its low 16 bits.
            long[] decoded = new long[length];
            state.index = 0;
            while (true) {
                Throwable error;
                decode: {
                    // Once the first pass has consumed every char, the position is reset to 0 for
                    // the second pass.
                    if (state.index >= data.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        int step = decodeStepB + 105;
                        decodeStepA = step % 128;
                        int parity = step % 2;
                        while (true) {
                            if (state.index >= data.length) {
                                // The routine returns nothing; the string goes into out[0], which
                                // callers read back and cast to String.
                                out[0] = new String(chars);
                                return;
                            }
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // On a cache miss, the class is loaded through
                                // ReflectionRegistry.loadClass, decodeName builds the method name,
                                // and the Method is stored under the same key so later characters
                                // skip the lookup. Color.rgb(0, 0, 0) is 0xFF000000, so the second
                                // loadClass argument works out to 1600.
                                Object method = ReflectionRegistry.methodCache.get(-1484494165);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class targetClass = (Class) ReflectionRegistry.loadClass((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                                            Color.rgb(0, 0, 0) + 16778816,
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    // 155 & 6 is 2, and 2 - 2 is 0, so decodeName is called with
                                    // start 2, offset 0 and count 0, which gives a one-byte name.
                                    byte nameStart = (byte) (NAME_MASK & 6);
                                    byte nameOffset = (byte) (nameStart - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failure while narrowing leaves the loop and is handled by the
                                // shared unwrap after the labelled block.
                                error = e;
                                break;
                            }
                        }
                    } else {
                        // The parity of the updated counter selects which of the two paths below
                        // handles the current character.
                        int step = decodeStepA + 31;
                        decodeStepB = step % 128;
                        if (step % 2 != 0) {
                            int index = state.index;
                            char c = data[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                // The per-character helper takes the char as an int plus the state
                                // twice, and returns a boxed Long.
                                Object method = ReflectionRegistry.methodCache.get(-524510709);
                                if (method == null) {
                                    // TextUtils.lastIndexOf on an empty string returns -1, so the
                                    // first loadClass argument is 4.
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(3
                                            - TextUtils.lastIndexOf("", '0'), KeyEvent.keyCodeFromString("") + 1439,
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    // Start 0, offset 0 and count 0 make decodeName produce a
                                    // one-byte name.
                                    byte nameStart = (byte) 0;
                                    byte nameOffset = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], int.class, Object.class,
                                            Object.class);
                                    ReflectionRegistry.methodCache.put(-524510709, method);
                                }
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps anything the helper throws in
                                // InvocationTargetException. Rethrowing getCause surfaces the
                                // helper's own exception instead of the wrapper.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The result is stored at the position read before the helper ran,
                            // because the advance helper called next moves state.index.
                            decoded[index] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionRegistry.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 4, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1600,
                                            (char) Color.alpha(0));
                                    byte nameStart = (byte) (NAME_MASK & 6);
                                    byte nameOffset = (byte) (nameStart - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Moves to the next character without reaching the error handling
                                // below.
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int index = state.index;
                        char c = data[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            Object method = ReflectionRegistry.methodCache.get(-524510709);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.loadClass(View.MeasureSpec.getSize(0)
                                        + 4, (byte) KeyEvent.getModifierMetaStateMask() + 1440, (char) Color.red(0));
                                byte nameStart = (byte) 0;
                                byte nameOffset = (byte) nameStart;
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-524510709, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            // Leaves the labelled block so that the shared unwrap after it handles
                            // the failure.
                            break decode;
                        }
                        decoded[index] = longValue & (xorKey & 0x59298fe33e296edfL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionRegistry.methodCache.get(-1484494165);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.loadClass(4
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        1600 - ExpandableListView.getPackedPositionType(0L),
                                        (char) TextUtils.indexOf("", ""));
                                byte nameStart = (byte) (NAME_MASK & 6);
                                byte nameOffset = (byte) (nameStart - 2);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                }
                // Shared exit for failures caught with break: the cause is thrown when there is
                // one, otherwise the caught throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method even though it declares none.
            throw rethrow(thrown);
        }
    }

    private NumpadViewBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order of slots in the mapped array decides which view lands in which parent field:
        // slot 10 comes first, then 4, 1, 5 and so on. The five nulls go to parent fields this
        // class gives no view, and slots 13, 12 and 11 supply the image view, the left extra
        // button and the image button.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , null
            , null
            , null
            , null
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            );
        // Each tag is a string produced by decryptInts or decryptChars and then interned, so equal
        // tags share one String instance.
        Object[] button0Tag = new Object[1];
        // For any fling velocity under 65536 the shift yields 0, so the result length is 1. The
        // two ints form one four-char block, and only its first char is kept.
        decryptInts(1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new int[]{-975786257,-686384309}, button0Tag);
        this.button0.setTag(((String) button0Tag[0]).intern());
        Object[] button1Tag = new Object[1];
        decryptInts(View.getDefaultSize(0, 0) + 1, new int[]{1342106027,-1740883440}, button1Tag);
        this.button1.setTag(((String) button1Tag[0]).intern());
        Object[] button2Tag = new Object[1];
        // decryptChars takes a seed rather than a length; a one-element char array yields a
        // one-character tag.
        decryptChars((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7867, new char[]{45503}, button2Tag);
        this.button2.setTag(((String) button2Tag[0]).intern());
        Object[] button3Tag = new Object[1];
        decryptChars(View.getDefaultSize(0, 0) + 38327, new char[]{45502}, button3Tag);
        this.button3.setTag(((String) button3Tag[0]).intern());
        Object[] button4Tag = new Object[1];
        decryptInts(AndroidCharacter.getMirror('0') - 47, new int[]{-565333796,548436382}, button4Tag);
        this.button4.setTag(((String) button4Tag[0]).intern());
        Object[] button5Tag = new Object[1];
        decryptInts(TextUtils.getCapsMode("", 0, 0) + 1, new int[]{17632379,-2139977513}, button5Tag);
        this.button5.setTag(((String) button5Tag[0]).intern());
        Object[] button6Tag = new Object[1];
        decryptChars((byte) KeyEvent.getModifierMetaStateMask() + 51828, new char[]{45499}, button6Tag);
        this.button6.setTag(((String) button6Tag[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] button7Tag = new Object[1];
        // complexToFraction of 0 is 0.0F, so the sign term is 0 and the result length is 1.
        decryptInts(1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), new int[]{1747770897,-498898050}, button7Tag);
        this.button7.setTag(((String) button7Tag[0]).intern());
        Object[] button8Tag = new Object[1];
        decryptInts(TextUtils.getOffsetBefore("", 0) + 1, new int[]{1917279513,-1016763448}, button8Tag);
        this.button8.setTag(((String) button8Tag[0]).intern());
        Object[] button9Tag = new Object[1];
        decryptInts(-TextUtils.indexOf("", '0', 0), new int[]{-1105431983,-1623115320}, button9Tag);
        this.button9.setTag(((String) button9Tag[0]).intern());
        Object[] leftExtraButtonTag = new Object[1];
        decryptInts(10 - KeyEvent.getDeadChar(0, 0), new int[]{}, leftExtraButtonTag);
        this.leftExtraButton.setTag(((String) leftExtraButtonTag[0]).intern());
        // The root comes from slot 0, and its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        Object[] rightExtraImageButtonTag = new Object[1];
        decryptInts(16 - (ViewConfiguration.getEdgeSlop() >> 16), new int[]{}, rightExtraImageButtonTag);
        this.rightExtraImageButton.setTag(((String) rightExtraImageButtonTag[0]).intern());
        // setRootTag records this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        this.button3Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 5);
        // Source ids by view: button2 1, button5 2, button8 3, button1 4, button3 5, button4 6,
        // button6 7, button7 8, button9 9, button0 10, rightExtraImageButton 11, leftExtraButton
        // 12.
        this.button8Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 3);
        this.rightExtraImageButtonListener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 11);
        this.button2Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 1);
        this.button9Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 9);
        this.button6Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 7);
        this.button7Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 8);
        this.button1Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 4);
        this.button5Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 2);
        this.leftExtraButtonListener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 12);
        this.button0Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 10);
        this.button4Listener = new com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener(this, 6);
        // Sets the flags to 0x2 and requests a rebind, so the first executeBindings attaches every
        // click listener and reads the left extra button's text.
        invalidateAll();
    }

    // Decodes a block-encrypted int sequence into a string of the given length using the round keys.
    private static void decryptInts(int resultLength, int[] data, Object[] out) {
        try {
            int zero = 2 % 2;
            // The state carries the two 32-bit halves of the current block and the read position
            // into data.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so every pair of ints makes one four-char block.
            char[] chars = new char[data.length * 2];
            int[] source = keys;
            Throwable error;
            decode: {
                // Every key is passed through the reflected helper cached under -1936319349. With
                // the empty table that initKeys sets, the loop body never runs.
                if (source != null) {
                    int step = decodeStepA + 37;
                    decodeStepB = step % 128;
                    int parity = step % 2;
                    int length = source.length;
                    int[] mapped = new int[length];
                    for (int i = 0; i < length; i++) {
                        int innerStep = decodeStepB + 113;
                        decodeStepA = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int key = source[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionRegistry.methodCache.get(-1936319349);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.loadClass(TextUtils.getCapsMode("",
                                        0, 0) + 4, 1612 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) ((android.os.Process.myTid() >> 22) + 65419));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeName((byte) 15, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionRegistry.methodCache.put(-1936319349, method);
                            }
                            // The helper's boxed Integer is unboxed into the mapped table.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[i] = intValue;
                    }
                    // The mapped table only fixes how many round keys there are; the values
                    // actually copied come from the second mapping of keys below.
                    source = mapped;
                }
                int length = source.length;
                int[] roundKeys = new int[length];
                // keys is mapped a second time through the same helper, and these results become
                // the round keys.
                int[] keyValues = keys;
                if (keyValues != null) {
                    int keyCount = keyValues.length;
                    int[] mappedKeys = new int[keyCount];
                    int i = 0;
                    while (i < keyCount) {
                        int step = decodeStepB + 93;
                        decodeStepA = step % 128;
                        if (step % 2 != 0) {
                            int key = keyValues[i];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionRegistry.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(4
                                            - (ViewConfiguration.getTapTimeout() >> 16),
                                            TextUtils.indexOf("", "", 0, 0) + 1612,
                                            (char) (65419 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 15, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionRegistry.methodCache.put(-1936319349, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mappedKeys[i] = intValue;
                        } else {
                            int key = keyValues[i];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionRegistry.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(4
                                            - (ViewConfiguration.getScrollBarSize() >> 8),
                                            1612 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (65418 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeName((byte) 15, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionRegistry.methodCache.put(-1936319349, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mappedKeys[i] = intValue;
                            i++;
                        }
                    }
                    keyValues = mappedKeys;
                }
                // Copies as many mapped keys as the first table had entries into roundKeys.
                System.arraycopy(keyValues, 0, roundKeys, 0, length);
                state.index = 0;
                while (true) {
                    // The loop ends only when the helper invoked after each block has moved
                    // state.index past the last input int.
                    if (state.index >= data.length) {
                        // Only the first resultLength chars are kept. For example, two input ints
                        // give four chars, and a length of 1 keeps just the first.
                        out[0] = new String(chars, 0, resultLength);
                        return;
                    }
                    // Each int splits into its high and low 16 bits, and the four halves are
                    // rejoined into the left and right 32-bit words of the block.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    // char is unsigned, so the low half joins without sign extension and cannot
                    // disturb the high half.
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // The round keys are shuffled in place before and after every block, so each
                    // block sees the arrangement left behind by the previous one and blocks must
                    // be handled in order.
                    BlockCipherState.shuffleKeys(roundKeys);
                    // Sixteen rounds: left is XORed with that round's key, mixed, and passed with
                    // the state to the helper cached under 1613117724. The helper's result becomes
                    // the new right, and the old right moves to left.
                    for (int round = 0; round < 16; round++) {
                        state.left ^= roundKeys[round];
                        int mixed = BlockCipherState.mix(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            // The helper's parameter order is (Object, int, Object, Object), so
                            // the mixed value sits in args[1] between the state references.
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = ReflectionRegistry.methodCache.get(1613117724);
                            if (method == null) {
                                int classArg = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) ReflectionRegistry.loadClass(classArg,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1613,
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 65420));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                // Start 14, offset 0 and count 0 make decodeName produce a
                                // one-byte name.
                                decodeName((byte) 14, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                                        Object.class);
                                ReflectionRegistry.methodCache.put(1613117724, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // The final swap undoes the last round's exchange. roundKeys[16] and
                    // roundKeys[17] are then XORed into the halves, so the table must hold at
                    // least 18 keys.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= roundKeys[16];
                    state.left ^= roundKeys[17];
                    int finalLeft = state.left;
                    int finalRight = state.right;
                    // Unsigned shifts split each word back into 16-bit chars with no sign bits
                    // carried in.
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    BlockCipherState.shuffleKeys(roundKeys);
                    // Block chars are written from index*2 onward, so consecutive blocks line up
                    // only if the helper below advances state.index by two per block.
                    chars[state.index * 2] = block[0];
                    chars[state.index * 2 + 1] = block[1];
                    chars[state.index * 2 + 2] = block[2];
                    chars[state.index * 2 + 3] = block[3];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionRegistry.methodCache.get(-1698675553);
                        if (method == null) {
                            // For a tap timeout under 65536 the shift gives 0, so the first
                            // loadClass argument is 30.
                            int classArg = (ViewConfiguration.getTapTimeout() >> 16) + 30;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class targetClass = (Class) ReflectionRegistry.loadClass(classArg,
                                    906 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            // 155 & 0x75 is 17, the start value passed to decodeName for this
                            // helper's name.
                            byte nameStart = (byte) (NAME_MASK & 0x75);
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(nameStart, nameOffset, (byte) nameOffset, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-1698675553, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // A failure in the advance helper leaves the loop, and its cause is then
                        // thrown from the shared exit.
                        error = e;
                        break;
                    }
                    int step = decodeStepA + 85;
                    decodeStepB = step % 128;
                    int parity = step % 2;
                }
            }
            // Same unwrap as in decryptChars: the underlying cause is thrown in preference to the
            // reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the shared key table and xorKey. The static initializer calls it before anything
     * decrypts, and calling it again resets both values.
     */
    static void initKeys() {
        keys = new int[]{};
        xorKey = -2148454940676341422L;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1. That loses
                // nothing, because executeBindings tests 0x3, so 0x2 alone also refreshes the
                // listener-driven text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int zero = 2 % 2;
        int step = flowStepB + 95;
        flowStepA = step % 128;
        int parity = step % 2;
        boolean variableSet = true;
            // Only BR.keyListener is accepted and forwarded to setKeyListener. Any other id
            // returns false so the caller knows this layout has no such variable.
            if (BR.keyListener == variableId) {
                int innerStep = flowStepB + 65;
                flowStepA = innerStep % 128;
                int innerParity = innerStep % 2;
                // The cast throws ClassCastException when the value is not an OnNumpadKeyClick;
                // null passes through.
                setKeyListener((com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick) variable);
            }
            else {
                int innerStep = flowStepA + 121;
                flowStepB = innerStep % 128;
                if (innerStep % 2 == 0) {
                    int remainder = 4 % 3;
                }
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setKeyListener(@Nullable com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick KeyListener) {
        this.mKeyListener = KeyListener;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings refresh the left extra button. The click
            // listeners need no reattaching, because _internalCallbackOnClick reads mKeyListener
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that keyListener changed before the rebind is scheduled.
        notifyPropertyChanged(BR.keyListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int base = flowStepB;
        int step = base + 29;
        flowStepA = step % 128;
        int parity = step % 2;
        int nextStep = base + 85;
        flowStepA = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Returning false means no field change reported here marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The listener is read once, so every step of this pass sees the same object.
        com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick keyListener = this.mKeyListener;
        java.lang.String keyListenerLeftExtraButtonAndroidStringVarLeftExtraButton = null;
        int leftExtraButtonTextBooleanVisibility = 0;
        boolean androidStringVarLeftExtraButtonTheAndroidStringVarLeftExtraButtonNull = false;
        java.lang.String androidStringVarLeftExtraButton = null;

        // Either bit runs this block: 0x1 after a new listener, 0x2 after invalidateAll. With a
        // null listener both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (keyListener != null) {
                    // read keyListener.leftExtraButton
                    androidStringVarLeftExtraButton = keyListener.leftExtraButton();
                    // read keyListener.leftExtraButton
                    keyListenerLeftExtraButtonAndroidStringVarLeftExtraButton = keyListener.leftExtraButton();
                }

                // read (keyListener.leftExtraButton) != (null)
                androidStringVarLeftExtraButtonTheAndroidStringVarLeftExtraButtonNull = (androidStringVarLeftExtraButton) != (null);
            // Bits 0x8 and 0x4 record which branch was taken, on the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidStringVarLeftExtraButtonTheAndroidStringVarLeftExtraButtonNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (keyListener.leftExtraButton) != (null) ? View.VISIBLE : View.GONE
                leftExtraButtonTextBooleanVisibility = androidStringVarLeftExtraButtonTheAndroidStringVarLeftExtraButtonNull ? View.VISIBLE : View.GONE;
        }
        // Only a full invalidate attaches the listeners, so they are set once after construction
        // and not again when the listener is swapped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button0.setOnClickListener(button0Listener);
            this.button1.setOnClickListener(button1Listener);
            this.button2.setOnClickListener(button2Listener);
            this.button3.setOnClickListener(button3Listener);
            this.button4.setOnClickListener(button4Listener);
            this.button5.setOnClickListener(button5Listener);
            this.button6.setOnClickListener(button6Listener);
            this.button7.setOnClickListener(button7Listener);
            this.button8.setOnClickListener(button8Listener);
            this.button9.setOnClickListener(button9Listener);
            this.leftExtraButton.setOnClickListener(leftExtraButtonListener);
            this.rightExtraImageButton.setOnClickListener(rightExtraImageButtonListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null text through the adapter clears the button's label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftExtraButton, keyListenerLeftExtraButtonAndroidStringVarLeftExtraButton);
            this.leftExtraButton.setVisibility(leftExtraButtonTextBooleanVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click from one of the twelve listeners by its source id; while mKeyListener is
        // null, every click is ignored.
        int zero = 2 % 2;
        // localize variables for thread safety
            com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick keyListener = this.mKeyListener;
        // Source ids map to digits as follows: 1 gives 2, 2 gives 5, 3 gives 8, 4 gives 1, 5 gives
        // 3, 6 gives 4, 7 gives 6, 8 gives 7, 9 gives 9 and 10 gives 0. Id 11 calls
        // handleRightExtraButton, and id 12 calls handleLeftExtraButton.
        switch(sourceId) {
            case 12: {
                    if (keyListener != null) {
                                    int step = flowStepA + 119;
                                    flowStepB = step % 128;
                                    if (step % 2 == 0) {
                                        keyListener.handleLeftExtraButton();
                                        throw null;
                                    }
                                    keyListener.handleLeftExtraButton();
                            }
                    break;
                }
            case 10: {
                    if (keyListener != null) {
                                    int step = flowStepA + 7;
                                    flowStepB = step % 128;
                                    int parity = step % 2;
                                    keyListener.handleNumberButton(0);
                            }
                    break;
                }
            case 9: {
                    if (keyListener != null) {
                                    int step = flowStepA + 69;
                                    flowStepB = step % 128;
                                    if (step % 2 == 0) {
                                        keyListener.handleNumberButton(122);
                                        return;
                                    }
                                    keyListener.handleNumberButton(9);
                            }
                    break;
                }
            case 8: {
                    if (keyListener != null) {
                                    int step = flowStepA + 3;
                                    flowStepB = step % 128;
                                    int parity = step % 2;
                                    keyListener.handleNumberButton(7);
                            }
                    break;
                }
            case 7: {
                    if (keyListener != null) {
                                    int step = flowStepA + 63;
                                    int stepB = flowStepB = step % 128;
                                    int parity = step % 2;
                                    int nextStep = stepB + 27;
                                    flowStepA = nextStep % 128;
                                    int nextParity = nextStep % 2;
                                    keyListener.handleNumberButton(6);
                            }
                    break;
                }
            case 6: {
                    if (keyListener != null) {
                                    keyListener.handleNumberButton(4);
                            }
                    break;
                }
            case 5: {
                    boolean keyListenerNotNull = keyListener != null;
                    if (keyListenerNotNull) {
                                    int step = flowStepB + 53;
                                    flowStepA = step % 128;
                                    int parity = step % 2;
                                    keyListener.handleNumberButton(3);
                            }
                    break;
                }
            case 4: {
                    if (keyListener != null) {
                                    keyListener.handleNumberButton(1);
                            }
                    break;
                }
            case 3: {
                    if (keyListener != null) {
                                    keyListener.handleNumberButton(8);
                            }
                    break;
                }
            case 2: {
                    if (keyListener != null) {
                                    int step = flowStepA + 113;
                                    flowStepB = step % 128;
                                    int parity = step % 2;
                                    keyListener.handleNumberButton(5);
                            }
                    break;
                }
            case 11: {
                    if (keyListener != null) {
                                    int step = flowStepB + 81;
                                    flowStepA = step % 128;
                                    if (step % 2 != 0) {
                                        keyListener.handleRightExtraButton();
                                        int quotient = 90 / 0;
                                        return;
                                    }
                                    keyListener.handleRightExtraButton();
                            }
                    break;
                }
            case 1: {
                    if (keyListener != null) {
                                    keyListener.handleNumberButton(2);
                                    int step = flowStepA + 65;
                                    flowStepB = step % 128;
                                    int parity = step % 2;
                            }
                    break;
                }
            default:
                // Unknown ids return without calling the listener.
                return;
        }
    }

    // Builds a short method name from the delta table starting at the given value.
    private static void decodeName(short start, short offset, byte count, Object[] out) {
        // Delta reading starts three entries per offset step past index 4, so offset 1 starts at
        // index 7. The output has count*2+1 bytes: the first is start+100, and each later byte
        // adds the next delta. Every caller in this class passes count 0, so the name is one byte
        // and no delta is read.
        int position = offset * 3 + 4;
        byte[] deltas = NAME_DELTAS;
        int last = count * 2;
        int value = start + 100;
        byte[] bytes = new byte[last + 1];
        int i;
        if (deltas == null) {
            value = position + value;
            position++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) value;
            if (i == last) {
                // String(byte[], int hibyte) builds each char from high byte 0 and the byte's low
                // 8 bits, so bytes map to chars 0 to 255 without a charset.
                out[0] = new String(bytes, 0);
                return;
            }
            i++;
            value += deltas[position];
            position++;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrow(e), so no return statement is needed after the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
