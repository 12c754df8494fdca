/*
 * Binds the views of the material_feedback_fragment layout to typed fields. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind, which finds the
 * feedback RecyclerView and the no-comments text view by id and wraps them, together with the root
 * FrameLayout, in an immutable holder. When a required child is missing, bind throws a
 * NullPointerException whose message is a decoded prefix followed by the missing view's resource
 * name. The decoding helpers resolve their round and advance methods reflectively and cache them
 * in ReflectionCache. Every call updates the shared static counter pairs.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialFeedbackFragmentBinding {
    /**
     * Supplies the byte deltas that buildName adds while it builds a name; buildName reads it only
     * when count is above zero.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 242;
    /**
     * Decode-path counters; each update takes the result modulo 128, so stored values stay in
     * 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeStep = 1;
    /**
     * Counters for the binding methods, updated modulo 128 in the same way as the decode counters.
     */
    private static int flowCounter = 0;
    private static int flowStep = 1;
    /**
     * Round keys for decryptChars; each one is XORed with a long constant and narrowed to char, so
     * only the low 16 bits of the result count.
     */
    private static char fourthKey = '\u01e0';
    private static char firstKey = '\ua12a';
    private static char secondKey = '\u37d6';
    private static char thirdKey = '\u5de3';
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView feedbackList;
    @NonNull
    public final FrameLayout mainFrame;
    @NonNull
    public final AppCompatTextView textViewNoComments;

    /**
     * Private, so instances come only from bind, and only after both child lookups have returned
     * non-null.
     */
    private MaterialFeedbackFragmentBinding(@NonNull final FrameLayout rootView, @NonNull final RecyclerView feedbackList, @NonNull final FrameLayout mainFrame, @NonNull final AppCompatTextView textViewNoComments) {
        this.rootView = rootView;
        this.feedbackList = feedbackList;
        this.mainFrame = mainFrame;
        this.textViewNoComments = textViewNoComments;
    }

    /**
     * Returns the FrameLayout from getRootFrame, typed as View.
     */
    @NonNull
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowStep + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootFrame();
            ((Object) null).hashCode();
            throw null;
        }
        return getRootFrame();
    }

    @NonNull
    public final FrameLayout getRootFrame() {
        int unused = 2 % 2;
        int counter = MaterialFeedbackFragmentBinding.flowCounter;
        int step = counter + 117;
        flowStep = step % 128;
        int parity = step % 2;
        FrameLayout rootView = this.rootView;
        int nextStep = counter + 59;
        flowStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootView;
    }

    @NonNull
    public static MaterialFeedbackFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int step = flowCounter + 93;
        flowStep = step % 128;
        int parity = step % 2;
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MaterialFeedbackFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        int unused = 2 % 2;
        int step = flowCounter + 111;
        flowStep = step % 128;
        int parity = step % 2;
        // Inflates with attachToRoot false even when b is true, so LayoutInflater returns the
        // layout's own root and not the parent, which is what bind needs.
        final View inflate = layoutInflater.inflate(R.layout.material_feedback_fragment, viewGroup, false);
        // If b is true, viewGroup must be non-null, or the addView call throws
        // NullPointerException.
        if (b) {
            int nextStep = flowCounter + 55;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
            viewGroup.addView(inflate);
        }
        // Children are checked the same way whether or not the view was attached.
        return bind(inflate);
    }

    @NonNull
    public static MaterialFeedbackFragmentBinding bind(@NonNull final View view) {
        int unused = 2 % 2;
        int step = flowStep + 25;
        flowCounter = step % 128;
        // Holds the id being looked up, so after a break out of the block it names the view that
        // was missing.
        int n;
        // Each break from this labeled block skips construction and goes to the error path below,
        // with n already set.
        missingView: {
            RecyclerView recyclerView;
            if (step % 2 != 0) {
                n = R.id.feedbackList;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                int trap = 84 / 0;
                if (recyclerView == null) {
                    break missingView;
                }
            } else {
                n = R.id.feedbackList;
                recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, n);
                if (recyclerView == null) {
                    break missingView;
                }
            }
            int nextStep = flowCounter + 125;
            flowStep = nextStep % 128;
            int nextParity = nextStep % 2;
            // The root itself is the main frame, so no lookup is needed for it.
            final FrameLayout mainFrame = (FrameLayout) view;
            n = R.id.textViewNoComments;
            final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, n);
            if (appCompatTextView != null) {
                // The same root is passed for both rootView and mainFrame.
                MaterialFeedbackFragmentBinding binding = new MaterialFeedbackFragmentBinding(mainFrame, recyclerView, mainFrame, appCompatTextView);
                int lastStep = flowStep + 47;
                flowCounter = lastStep % 128;
                if (lastStep % 2 != 0) {
                    throw null;
                }
                return binding;
            }
        }
        // Looks up the full resource name of the missing id for the message; Resources throws
        // NotFoundException if the id is unknown.
        final String resourceName = view.getResources().getResourceName(n);
        int length = 31 - ExpandableListView.getPackedPositionType(0L);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptChars(length, encoded, result);
        // The decoded prefix is interned and the resource name appended to form the exception
        // message.
        final String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message in two-char blocks; the round function is looked up reflectively.
    private static void decryptChars(final int length, final char[] input, final Object[] out) {
        try {
            int unused = 2 % 2;
            // The block index lives in a mutable holder so that the reflectively invoked method at
            // the end of each block can update it.
            IndexHolder indexHolder = new IndexHolder();
            char[] output = new char[input.length];
            indexHolder.index = 0;
            char[] block = new char[2];
            while (indexHolder.index < input.length) {
                int step = decodeStep + 97;
                decodeCounter = step % 128;
                int parity = step % 2;
                // The running round constant: it starts at 58224 and drops by 40503 after each
                // round, so after 16 rounds it is 58224 - 648048 = -589824, well inside int range.
                int sum = 58224;
                if (parity != 0) {
                    block[1] = input[indexHolder.index];
                    int current = indexHolder.index;
                    block[1] = input[0];
                } else {
                    block[0] = input[indexHolder.index];
                    // Reads a pair of chars at index and index + 1; an odd-length input would read
                    // past the end, and the resulting exception is rethrown by the outer catch.
                    block[1] = input[indexHolder.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            int roundStep = decodeStep + 99;
                            decodeCounter = roundStep % 128;
                            int roundParity = roundStep % 2;
                            char right = block[1];
                            char left = block[0];
                            // Because + binds tighter than ^, this computes (left + sum) ^ ((left
                            // << 4) + key), the left half mixed with the running constant and the
                            // first key.
                            int leftMixed = left + sum ^ (left << 4) + (char) (int) (firstKey ^ 0x82521d3608fd4743L);
                            int leftShifted = left >>> 5;
                            char leftKey = MaterialFeedbackFragmentBinding.secondKey;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = leftShifted;
                                args[1] = leftMixed;
                                args[0] = (int) right;
                                // The resolved method is cached under a fixed int key, so
                                // reflection runs only on the first round; both halves of a round
                                // share this key.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    // MeasureSpec.getMode(0) and makeMeasureSpec(0, 0) are both 0,
                                    // so the class index is 13 and the offset 1501.
                                    int classIndex = 13 - View.MeasureSpec.getMode(0);
                                    int classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1501;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class helperClass = (Class) ReflectionCache.resolveClass(classIndex, classOffset,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                    byte one = (byte) 1;
                                    byte minusOne = (byte) -one;
                                    Object[] nameOut = new Object[1];
                                    buildName(one, minusOne, (byte) (minusOne + 1), nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // The helper's return value is cast to Character; any other type
                                // causes a ClassCastException, which is caught below.
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // The right half is stored before the left half is computed, so the
                            // left half uses the new right value; reversing these steps changes
                            // every output char.
                            block[1] = newRight;
                            char oldLeft = block[0];
                            int rightMixed = newRight + sum ^ (newRight << 4)
                                    + (char) (int) (thirdKey ^ 0x82521d3608fd4743L);
                            int rightShifted = newRight >>> 5;
                            char rightKey = fourthKey;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = rightShifted;
                                args[1] = rightMixed;
                                args[0] = (int) oldLeft;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    // These expressions reduce to the same index 13 and offset
                                    // 1501 as the first lookup, so either path resolves the same
                                    // class.
                                    Class helperClass = (Class) ReflectionCache.resolveClass((pointLength > 0.0F
                                            ? 1 : pointLength == 0.0F ? 0 : -1) + 13,
                                            1501 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) TextUtils.indexOf("", ""));
                                    byte one = (byte) 1;
                                    byte minusOne = (byte) -one;
                                    Object[] nameOut = new Object[1];
                                    buildName(one, minusOne, (byte) (minusOne + 1), nameOut);
                                    method = helperClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            block[0] = newLeft;
                            // Steps the round constant down for the next round, as traced at its
                            // declaration.
                            sum -= 40503;
                            round++;
                            int nextStep = decodeCounter + 27;
                            decodeStep = nextStep % 128;
                            int nextParity = nextStep % 2;
                            continue;
                        }
                        // After the sixteenth round, the finished pair is written to output at the
                        // current block position.
                        output[indexHolder.index] = block[0];
                        output[indexHolder.index + 1] = block[1];
                        try {
                            // Both arguments are the same holder, and this call is the only shown
                            // code that can change indexHolder.index, so the outer loop ends only
                            // if it moves the index forward.
                            Object[] args = {indexHolder, indexHolder};
                            // Uses a second cache key and resolves a different class and a
                            // two-Object signature; for any long-press timeout under 65536 ms the
                            // shift term is 0, giving class index 57.
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 57, android.os.Process.getGidForName("") + 1544,
                                        (char) View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameOut = new Object[1];
                                buildName(zero, minusOne, (byte) (minusOne + 1), nameOut);
                                method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer while can decode the next block.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // thrown when there is one, and the helper's own exception reaches the caller
                    // instead of the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Runs only after every block has succeeded; length decides how many decoded chars go
            // into the result.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Passes any throwable, checked ones included, to the caller without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from nameBytes.
    private static void buildName(final byte seed, final short offset, final byte count, final Object[] out) {
        // Both callers pass count 0, so last is 0 and the loop stores one byte and returns before
        // it reads source.
        int last = count * 4;
        byte[] source = nameBytes;
        int position = offset + 4;
        // Worked values: seed 1 gives 1 * 4 + 107 = 111, and seed 0 gives 107; that value becomes
        // the single stored byte.
        int value = seed * 4 + 107;
        byte[] chars = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (byte) value;
            if (index == last) {
                // Uses the String constructor that takes a high byte, so each byte becomes one
                // char with high byte 0.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            // For longer names each following byte is the previous one plus the next delta;
            // position is incremented before the read, so the first delta read is at offset + 5.
            value += source[position];
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(t), although the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
