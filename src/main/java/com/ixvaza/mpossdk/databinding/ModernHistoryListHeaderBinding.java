/*
 * Binds the history list header layout: it inflates R.layout.modern_history_list_header, finds the
 * date text view inside its root LinearLayout and holds both in one immutable object. The
 * one-argument inflate calls the three-argument form with no parent. That form inflates, adds the
 * view to the parent if asked, then hands it to bind, the only place instances are built. When the
 * date view is missing, bind builds its error text with decodeString, which looks up its round
 * function and index step reflectively through ReflectionCache. All methods update the shared
 * static counters, always keeping them in 0..127 with % 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import internal.CipherIndex;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryListHeaderBinding {

    /**
     * Byte deltas that decodeName adds, one per output byte, starting from a computed position.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_SEED;
    /**
     * Counters read and rewritten by every method; the parity of each new sum picks a branch, and
     * % 128 keeps each value within 0..127.
     */
    private static int decodeFlowIn;
    private static int decodeFlowOut;
    private static int branchState;
    private static int branchSeed;
    /**
     * Key chars passed to the round function; the two add keys are XORed with a long constant and
     * cut to a char before use.
     */
    private static char secondCallKey;
    private static char firstAddKey;
    private static char firstCallKey;
    private static char secondAddKey;

    /**
     * Child view with id R.id.date, set once by bind.
     */
    public final AppCompatTextView date;

    /**
     * The layout root, which bind casts from the inflated view, so the layout's top element must
     * be a LinearLayout.
     */
    private final LinearLayout rootView;

    static {
        NAME_SEED = 144;
        decodeFlowIn = 0;
        decodeFlowOut = 1;
        branchState = 0;
        branchSeed = 1;
        secondCallKey = '\udbae';
        firstAddKey = '\u3681';
        firstCallKey = '\uee7b';
        secondAddKey = '\u3074';
    }

    /**
     * Adds 85 to branchSeed and stores the sum mod 128 in branchState; only an even sum reaches
     * the return. Example: branchSeed 1 gives 86, which is even, so the root comes back through
     * getRootLayout and branchSeed becomes (branchState + 115) % 128.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int step = branchSeed + 85;
        branchState = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        LinearLayout linearLayout = getRootLayout();
        int next = branchState + 115;
        branchSeed = next % 128;
        int parity = next % 2;
        return linearLayout;
    }

    /**
     * Private, so bind is the only way to get an instance, and it passes only a found, non-null
     * date view.
     */
    private ModernHistoryListHeaderBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.date = appCompatTextView;
    }

    /**
     * Same counter step as getRoot with 73 added; only an even sum returns rootView.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int step = branchSeed + 73;
        branchState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is never
     * attached.
     */
    public static ModernHistoryListHeaderBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int step = branchState + 77;
        branchSeed = step % 128;
        int parity = step % 2;
        ModernHistoryListHeaderBinding inflate = inflate(layoutInflater, null, false);
        int next = branchSeed + 59;
        branchState = next % 128;
        int nextParity = next % 2;
        return inflate;
    }

    public static ModernHistoryListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int unused = 2 % 2;
        // The parent is passed only so the inflater can build layout params; attachToRoot is
        // always false here, and attaching is done below so bind still receives the layout root.
        View inflate = layoutInflater.inflate(R.layout.modern_history_list_header, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it.
        if (attachToParent) {
            int step = branchState + 85;
            branchSeed = step % 128;
            int parity = step % 2;
            viewGroup.addView(inflate);
            int next = branchState + 77;
            branchSeed = next % 128;
            int nextParity = next % 2;
        }
        return bind(inflate);
    }

    /**
     * The view must be the layout root. The date child is found by id under it before the cast, so
     * a view that holds the id but is not a LinearLayout fails with ClassCastException.
     */
    public static ModernHistoryListHeaderBinding bind(View view) {
        int unused = 2 % 2;
        int step = branchSeed + 67;
        branchState = step % 128;
        int parity = step % 2;
        int dateId = R.id.date;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, dateId);
        if (appCompatTextView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            ModernHistoryListHeaderBinding modernHistoryListHeaderBinding = new ModernHistoryListHeaderBinding(linearLayout, appCompatTextView);
            int next = branchSeed + 121;
            branchState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return modernHistoryListHeaderBinding;
        }
        // Missing child: the id's resource name is appended to a decoded prefix and thrown as a
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(dateId);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the prefix length is 31.
        int messageLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(messageLength, encoded, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string: each pair of chars runs 16 cipher rounds whose
    // round function is looked up reflectively and cached.
    private static void decodeString(int length, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            CipherIndex cipherIndex = new CipherIndex();
            char[] output = new char[encoded.length];
            cipherIndex.index = 0;
            char[] block = new char[2];
            // Works through encoded two chars at a time; each pair is written back to the same two
            // slots of output.
            while (cipherIndex.index < encoded.length) {
                // An even step reads the pair at index and index + 1; an odd step takes the second
                // char from index >> 1.
                int step = decodeFlowOut + 37;
                decodeFlowIn = step % 128;
                if (step % 2 != 0) {
                    block[0] = encoded[cipherIndex.index];
                    block[1] = encoded[cipherIndex.index >> 1];
                } else {
                    block[0] = encoded[cipherIndex.index];
                    block[1] = encoded[cipherIndex.index + 1];
                }
                int next = decodeFlowIn + 77;
                decodeFlowOut = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 each round, so after round one it is
                // 17721 and after round two -22782; the int is allowed to go negative.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    roundBlock: {
                        if (round < 16) {
                            char high = block[1];
                            char low = block[0];
                            // Java binds + tighter than ^, so this is (low + sum) XOR ((low << 4)
                            // + key).
                            int mixed = low + sum ^ (low << 4) + (char) (int) (firstAddKey ^ 0x82521d3608fd4743L);
                            int shifted = low >>> 5;
                            char callKey = firstCallKey;
                            char firstResult;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) callKey;
                                arguments[2] = shifted;
                                arguments[1] = mixed;
                                arguments[0] = (int) high;
                                // Both half-rounds share one cache key, so the class and method
                                // are resolved only on the first miss and reused for every later
                                // round and pair.
                                Object cached = ReflectionCache.methodCache.get(-1727891620);
                                if (cached == null) {
                                    int classKey = 13 - TextUtils.getOffsetBefore("", 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class cipherClass = (Class) ReflectionCache.resolveClass(classKey,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1500,
                                            (char) (-1 - MotionEvent.axisFromString("")));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeName(start, count, (byte) count, name);
                                    cached = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, cached);
                                }
                                // The reflective method is static, so invoke gets a null receiver;
                                // its result is unboxed as a Character.
                                firstResult = (Character) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBlock;
                            }
                            // The new high half goes straight into the second half-round, which
                            // mixes it into the low half.
                            block[1] = firstResult;
                            char other = block[0];
                            int mixedSecond = firstResult + sum
                                    ^ (firstResult << 4) + (char) (int) (secondAddKey ^ 0x82521d3608fd4743L);
                            int shiftedSecond = firstResult >>> 5;
                            char secondKey = secondCallKey;
                            char secondResult;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = (int) secondKey;
                                arguments[2] = shiftedSecond;
                                arguments[1] = mixedSecond;
                                arguments[0] = (int) other;
                                Object cached = ReflectionCache.methodCache.get(-1727891620);
                                if (cached == null) {
                                    int classKey = 13 - KeyEvent.getDeadChar(0, 0);
                                    int classOffset = (android.os.Process.myTid() >> 22) + 1501;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class cipherClass = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    Object[] name = new Object[1];
                                    decodeName(start, count, (byte) count, name);
                                    cached = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, cached);
                                }
                                secondResult = (Character) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break roundBlock;
                            }
                            block[0] = secondResult;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the pair is stored at index and index + 1, so encoded
                        // should have an even length.
                        output[cipherIndex.index] = block[0];
                        output[cipherIndex.index + 1] = block[1];
                        // The outer loop ends only when cipherIndex.index reaches encoded.length,
                        // and this call, which gets cipherIndex in both argument slots, is the
                        // only place in the loop where the index can change.
                        try {
                            Object[] arguments = {cipherIndex, cipherIndex};
                            Object cached = ReflectionCache.methodCache.get(632818852);
                            if (cached == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classKey = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 56;
                                int classOffset = TextUtils.indexOf("", "", 0) + 1543;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cipherClass = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)));
                                byte start = (byte) 1;
                                byte count = (byte) (start - 1);
                                Object[] name = new Object[1];
                                decodeName(start, count, (byte) count, name);
                                cached = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, cached);
                            }
                            ((Method) cached).invoke(null, arguments);
                            // Leaves the round loop and goes back to the outer pair loop.
                            break;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                    // Reflection wraps errors from the called method, so the wrapped cause is
                    // thrown when present, and the caught throwable otherwise.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps only the first length chars; length larger than encoded.length makes the
            // String constructor throw.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // Every failure is passed on as is through rethrow instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from NAME_DATA.
    private static void decodeName(int offset, byte start, byte count, Object[] result) {
        // Reading starts at start * 3 + 4 in data, and lastIndex + 1 bytes are produced; the first
        // byte is 111 - offset * 4 in its low eight bits.
        int position = start * 3 + 4;
        byte[] data = NAME_DATA;
        int lastIndex = count * 2;
        int value = 111 - offset * 4;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        // With no data the start value is raised by lastIndex and one position is skipped.
        if (data == null) {
            value = lastIndex + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            // The last byte is stored before the check, so data is read once fewer times than
            // bytes are written.
            if (index == lastIndex) {
                // This constructor uses 0 as the high byte, so each byte becomes the char with
                // that byte's low eight bits.
                result[0] = new String(bytes, 0);
                return;
            }
            value += data[position];
            position++;
            index = nextIndex;
        }
    }

    /**
     * Generic erasure lets any Throwable, checked or not, leave without being declared; the return
     * type exists only so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
