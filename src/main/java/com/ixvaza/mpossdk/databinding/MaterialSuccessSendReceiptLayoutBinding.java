/*
 * Binds the views of the material_success_send_receipt_layout resource: inflate creates the view
 * tree, then bind finds the two ScrollViews and the two nested layouts by id, wraps each nested
 * layout in its own binding class, and passes everything to the constructor, which stores it in
 * final fields. The root view is a FrameLayout that is stored both as rootView and as mainFrame.
 * When a required child id is missing, bind builds its error message with decryptString.
 * decryptString decodes char pairs through round functions that it finds by reflection and caches
 * in ReflectionCache, and decodeName builds those methods' names from a byte table. Static
 * counters are updated across all these calls and are shared by every instance.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecryptCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialSuccessSendReceiptLayoutBinding {
    /**
     * Delta table read by decodeName. Every caller passes a zero length seed, so decodeName
     * returns after its first byte and never indexes this table.
     */
    private static final byte[] emptyKeyBytes = {};
    private static final int keySeed = 91;
    /**
     * Step counters used only by decryptString. Because they are static, every call and every
     * thread shares them.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Step counters shared by getRoot, getRootView, inflate and bind. Each call rewrites one
     * counter from the value of the other.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Round keys for decryptString. keyCharC and keyCharA are passed as the last argument of the
     * first and second half-round. keyCharB and keyCharD are XORed with a long constant and
     * narrowed to char before being added into the mixed value.
     */
    private static char keyCharA = '\ud24e';
    private static char keyCharB = '\u61c5';
    private static char keyCharC = '\u3109';
    private static char keyCharD = '\u192a';

    /**
     * Top-level view of the inflated layout; bind stores this same object in mainFrame as well.
     */
    private final FrameLayout rootView;

    /**
     * Binding for the included child with id bottomLayout, built by
     * SuccessBottomLayoutBinding.bind as soon as bind finds that child.
     */
    public final SuccessBottomLayoutBinding bottomLayout;

    public final ScrollView fistScrollView;

    public final ScrollView lastLayoutScrollView;

    public final FrameLayout mainFrame;

    /**
     * Binding for the child with id success_big_layout, built by SuccessBigLayoutBinding.bind
     * after that child is found.
     */
    public final SuccessBigLayoutBinding successBigLayout;

    /**
     * Only bind calls this, and only after every looked-up child was found, so none of these
     * arguments is null when it comes from bind.
     */
    private MaterialSuccessSendReceiptLayoutBinding(FrameLayout rootView,
                                                    SuccessBottomLayoutBinding bottomLayout,
                                                    ScrollView fistScrollView,
                                                    ScrollView lastLayoutScrollView,
                                                    FrameLayout mainFrame,
                                                    SuccessBigLayoutBinding successBigLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.fistScrollView = fistScrollView;
        this.lastLayoutScrollView = lastLayoutScrollView;
        this.mainFrame = mainFrame;
        this.successBigLayout = successBigLayout;
    }

    /**
     * Returns the same FrameLayout as getRootView, typed as View.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = stateB + 67;
        stateA = next % 128;
        int parity = next % 2;
        FrameLayout root = getRootView();
        int after = stateB + 5;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    public final FrameLayout getRootView() {
        int zero = 2 % 2;
        int counter = stateB;
        int next = counter + 39;
        stateA = next % 128;
        int parity = next % 2;
        FrameLayout root = this.rootView;
        int after = counter + 123;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Delegates to the three-argument inflate with a null parent, so the inflater has no parent
     * from which to build the root's layout params.
     */
    public static MaterialSuccessSendReceiptLayoutBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = stateB + 33;
        stateA = next % 128;
        MaterialSuccessSendReceiptLayoutBinding binding = inflate(inflater, null, next % 2 != 0);
        int after = stateB + 33;
        stateA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return binding;
    }

    public static MaterialSuccessSendReceiptLayoutBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int next = stateB + 9;
        stateA = next % 128;
        int parity = next % 2;
        // The inflater is never asked to attach, because inflate with attach set returns the
        // parent instead of the new root. Attaching is done below with addView, so bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.material_success_send_receipt_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            int attachStep = stateA + 83;
            stateB = attachStep % 128;
            if (attachStep % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        MaterialSuccessSendReceiptLayoutBinding binding = bind(root);
        int after = stateA + 19;
        stateB = after % 128;
        int afterParity = after % 2;
        return binding;
    }

    /**
     * rootView must be the layout's FrameLayout root, because it is cast to FrameLayout both for
     * mainFrame and for the constructor; any other view type throws ClassCastException.
     */
    public static MaterialSuccessSendReceiptLayoutBinding bind(View rootView) {
        int zero = 2 % 2;
        int next = stateA + 63;
        stateB = next % 128;
        if (next % 2 == 0) {
            ViewBindings.findChildViewById(rootView, R.id.bottomLayout);
            throw null;
        }
        int id;
        // Each lookup stores its resource id in id before searching. When a child is missing, the
        // break therefore leaves id naming the first missing one for the error message below.
        missingId: {
            id = R.id.bottomLayout;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // The nested view is wrapped in its binding right after it is found, before the
            // remaining ids are checked.
            SuccessBottomLayoutBinding binding_bottomLayout = SuccessBottomLayoutBinding.bind(bottomLayout);

            id = R.id.fistScrollView;
            // The cast assumes the view with this id is a ScrollView; any other type throws
            // ClassCastException.
            ScrollView fistScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (fistScrollView == null) {
                break missingId;
            }

            id = R.id.lastLayoutScrollView;
            ScrollView lastLayoutScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (lastLayoutScrollView == null) {
                break missingId;
            }

            int frameStep = stateB + 55;
            stateA = frameStep % 128;
            int frameParity = frameStep % 2;
            // mainFrame needs no id lookup: it is the root view itself, so it cannot be null at
            // this point.
            FrameLayout mainFrame = (FrameLayout) rootView;

            id = R.id.success_big_layout;
            View successBigLayout = ViewBindings.findChildViewById(rootView, id);
            if (successBigLayout == null) {
                break missingId;
            }
            SuccessBigLayoutBinding binding_successBigLayout = SuccessBigLayoutBinding.bind(successBigLayout);

            MaterialSuccessSendReceiptLayoutBinding binding = new MaterialSuccessSendReceiptLayoutBinding(
                    (FrameLayout) rootView, binding_bottomLayout,
                    fistScrollView, lastLayoutScrollView, mainFrame, binding_successBigLayout);
            int doneStep = stateB + 61;
            stateA = doneStep % 128;
            int doneParity = doneStep % 2;
            return binding;
        }
        // This is reached only through a break, with id set to the missing child's id.
        // getResourceName turns that id into its full package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The decoded length follows the sign of the scroll friction: a positive value gives 31,
        // zero gives 30 and a negative value gives 29.
        int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30;
        char[] input = {};
        Object[] outArray = new Object[1];
        decryptString(length, input, outArray);
        String keyValue = ((String) outArray[0]).intern();
        // The decoded text is put in front of the resource name, and the failure is reported as a
        // NullPointerException.
        throw new NullPointerException(keyValue.concat(missingId));
    }

    // Decodes pairs of chars in 16 rounds, using round functions looked up by reflection and cached.
    private static void decryptString(int resultLength, char[] input, Object[] output) {
        // Every throwable, whether from reflection or from the round functions, ends in the outer
        // catch and is rethrown unchanged through sneakyThrow, so this method declares no checked
        // exceptions.
        try {
            int zero = 2 % 2;
            DecryptCursor cursor = new DecryptCursor();
            // The output has the same length as the input. The input must hold an even number of
            // chars, since each step reads both position and position + 1.
            char[] arr = new char[input.length];
            cursor.position = 0;
            char[] result = new char[2];
            int startStep = decodeIndexA + 15;
            decodeIndexB = startStep % 128;
            if (startStep % 2 == 0) {
                int unused = 2 / 4;
            }
            // Nothing in this method moves cursor.position. The loop only ends if the reflected
            // call made after the 16 rounds advances it.
            while (cursor.position < input.length) {
                int loopStep = decodeIndexA + 31;
                decodeIndexB = loopStep % 128;
                int loopParity = loopStep % 2;
                result[0] = input[cursor.position];
                result[1] = input[cursor.position + 1];
                // sum starts at 58224 for each pair and drops by 40503 per round. After 16 rounds
                // it has fallen to 58224 - 16 * 40503 = -589824, and the next pair starts again
                // from 58224.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    failed: {
                        if (round < 16) {
                            char temp = result[1];
                            char first = result[0];
                            // Java precedence makes this (first + sum) ^ ((first << 4) + key),
                            // because addition binds tighter than XOR. For example, with first =
                            // 1, sum = 58224 and key k, it is 58225 ^ (16 + k).
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                            int shifted = first >>> 5;
                            char roundKey = keyCharC;
                            char newSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) temp;
                                // The round method is looked up once and stored in ReflectionCache
                                // under a fixed key. Later rounds and later calls reuse it, so
                                // loadClass and decodeName only run on a cache miss.
                                Object cached = ReflectionCache.methods.get(-1727891620);
                                if (cached == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // The first argument is 14 minus the sign of
                                    // elapsedRealtimeNanos, which gives 13 while that time is
                                    // positive. The second argument is 1501, because
                                    // getOffsetBefore on an empty string at offset 0 returns 0.
                                    Class roundClass = (Class) ReflectionCache.loadClass(14
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            1501 - TextUtils.getOffsetBefore("", 0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                                    cached = roundClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, cached);
                                }
                                // The round function returns a boxed Character, which becomes the
                                // new second char of the pair; this is the first half of a round.
                                newSecond = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            // The second half uses the freshly updated second char to produce the
                            // new first char, so the two halves must run in this order.
                            result[1] = newSecond;
                            char temp2 = result[0];
                            int mixed2 = newSecond + sum
                                    ^ (newSecond << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                            int shifted2 = newSecond >>> 5;
                            char roundKey2 = keyCharA;
                            char newFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) temp2;
                                Object cached = ReflectionCache.methods.get(-1727891620);
                                if (cached == null) {
                                    // This half uses the same cache key as the first half, so on a
                                    // cache hit one Method serves both halves. Only on a miss are
                                    // these differently built arguments used to load the class.
                                    Class roundClass = (Class) ReflectionCache.loadClass(13
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            1501 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) KeyEvent.normalizeMetaState(0));
                                    byte seed = (byte) 0;
                                    byte seedCopy = (byte) seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, seedCopy, (byte) seedCopy, nameOut);
                                    cached = roundClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, cached);
                                }
                                newFirst = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            result[0] = newFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16 rounds, the decoded pair is written at the cursor's current
                        // position, before the cursor call below can move it.
                        arr[cursor.position] = result[0];
                        arr[cursor.position + 1] = result[1];
                        try {
                            // The same cursor object is passed as both arguments to the cached
                            // method.
                            Object[] args = {cursor, cursor};
                            Object cached = ReflectionCache.methods.get(632818852);
                            if (cached == null) {
                                int classLength = 57 - TextUtils.indexOf("", "");
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class advanceClass = (Class) ReflectionCache.loadClass(classLength,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1543,
                                        (char) TextUtils.getTrimmedLength(""));
                                byte seed = (byte) 0;
                                byte seedCopy = (byte) seed;
                                Object[] nameOut = new Object[1];
                                // The third seed is one higher than in the round lookups, so
                                // decodeName produces a different method name here.
                                decodeName(seed, seedCopy, (byte) (seedCopy + 1), nameOut);
                                cached = advanceClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reflection wraps any exception thrown by the invoked method in an
                    // InvocationTargetException. Rethrowing the cause passes on the original
                    // exception instead of the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first resultLength chars of the decoded array form the resulting string.
            String decoded = new String(arr, 0, resultLength);
            int endStep = decodeIndexB + 65;
            decodeIndexA = endStep % 128;
            if (endStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            output[0] = decoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2 * lengthSeed bytes. The first byte is 111 - 4 * valueSeed, and each
     * later byte adds the table entry at an index that starts at 4 - 2 * indexSeed. With
     * lengthSeed 0, as every caller passes, last is 0, so one byte is written and the loop returns
     * before reading the table.
     */
    private static void decodeName(byte lengthSeed, short indexSeed, short valueSeed, Object[] output) {
        int value = 111 - valueSeed * 4;
        int index = 4 - indexSeed * 2;
        int doubled = lengthSeed * 2;
        byte[] table = emptyKeyBytes;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = -1;
            value = index + last;
            index = nextIndex;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // new String(bytes, 0) turns each byte into a char with a zero high byte, giving
                // one char per byte.
                output[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable escapes unchanged. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
