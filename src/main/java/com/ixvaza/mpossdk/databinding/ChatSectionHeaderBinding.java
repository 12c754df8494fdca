/*
 * Holds the ChatSectionHeader view binding: a ConstraintLayout root and its header
 * AppCompatTextView, created through inflate or bind. Each public method also steps the static
 * counters stateIndex and stateCounter modulo 128 and branches on the parity of the sums. When the
 * header child is missing, bind builds its exception message with decodeString, which transforms a
 * char array through methods found by reflection and cached in ReflectionCache.methods. The static
 * state is shared by all instances and threads.
 */
package com.ixvaza.mpossdk.databinding;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.ReflectionCache;
import support.StringDecoder;
import androidx.viewbinding.ViewBindings;

public final class ChatSectionHeaderBinding {
    /**
     * Source array read by decodeBytes; it is assigned only in the static block.
     */
    private static final byte[] encodedBytes;
    private static final int encodedLength;
    /**
     * stateA is only read in the shown code, and stateB is written only in decodeString.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Both are stepped by each public method; stateIndex is always set as (stateCounter + k) % 128
     * and stateCounter as (stateIndex + k') % 128 with constants that vary per method.
     */
    private static int stateIndex;
    private static int stateCounter;
    private static long xorKey;

    static {
        stateB = 1;
        stateIndex = 0;
        stateA = 0;
        stateCounter = 1;
        // Mixed with a constant to seed StringDecoder.decode and passed unchanged as the third
        // argument to the reflected character method.
        xorKey = 8039468845486946129L;
        encodedBytes = new byte[]{};
        encodedLength = 224;
    }

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView header;

    private ChatSectionHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    /**
     * Example from the initial stateCounter of 1: stateIndex becomes (1 + 95) % 128 = 96, then
     * stateCounter becomes (96 + 11) % 128 = 107. The root returned is the same object on every
     * call.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        int nextStateIndex;
        boolean isEvenHigh = (2 % 2) != 0;
        int endIndex = stateCounter + 95;
        nextStateIndex = endIndex % 128;
        stateIndex = nextStateIndex;
        boolean isEvenLow = (endIndex % 2) == 0;
        int nextStateLow = stateIndex + 11;
        stateCounter = nextStateLow % 128;
        boolean isEvenLowAfter = (nextStateLow % 2) == 0;
        return this.rootView;
    }

    /**
     * Returns the same root as getRootLayout, typed as View; it also steps the counters and calls
     * getRootLayout, which steps them again.
     */
    @NonNull
    public View getRoot() {
        int nextStateIndex;
        boolean isEvenHigh = (2 % 2) != 0;
        int endIndex = stateCounter + 59;
        nextStateIndex = endIndex % 128;
        stateIndex = nextStateIndex;
        boolean isEven = (endIndex % 2) != 0;
        ViewGroup view;
        view = getRootLayout();
        if (isEven) {
            int nextStateLow = 98 / 0;
        }
        int nextStateEnd = stateIndex + 107;
        stateCounter = nextStateEnd % 128;
        if ((nextStateEnd % 2) == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * The attach flag comes from the parity of stateCounter + 11; from the initial value 1 the sum
     * is 12, which is even, so false is passed.
     */
    @NonNull
    public static ChatSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        int nextStateIndex;
        boolean isEvenHigh = (2 % 2) != 0;
        int endIndex = stateCounter + 11;
        nextStateIndex = endIndex % 128;
        stateIndex = nextStateIndex;
        boolean isEven = (endIndex % 2) != 0;
        ChatSectionHeaderBinding inflated = inflate(inflater, (ViewGroup) null, isEven);
        return inflated;
    }

    @NonNull
    public static ChatSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        int nextStateIndex;
        boolean isEvenHigh = (2 % 2) != 0;
        int endIndex = stateCounter + 109;
        nextStateIndex = endIndex % 128;
        stateIndex = nextStateIndex;
        boolean isEven = (endIndex % 2) != 0;
        // Always inflates with attachToRoot false and then adds the view by hand, so the parent
        // still supplies layout params and the returned view is always the layout's own root,
        // never the parent.
        View rootView = inflater.inflate(R.layout.chat_section_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind locates the header child and may throw if it is absent.
        ChatSectionHeaderBinding inflated = bind(rootView);
        int nextStateLow = stateIndex + 15;
        stateCounter = nextStateLow % 128;
        boolean isEvenLow = (nextStateLow % 2) == 0;
        if (isEvenLow) {
            int quotient = 67 / 0;
        }
        return inflated;
    }

    /**
     * Builds a String of offset * 2 + 1 bytes: the first is 122 - adjust * 3, and each later byte
     * adds the next encodedBytes entry, starting at index 4 - length * 2. new String(bytes, 0)
     * uses the high-byte constructor, so each byte becomes one char with a zero high byte.
     */
    private static void decodeBytes(int length, short offset, short adjust, Object[] out) {
        byte[] buf = encodedBytes;
        int base = 122 - adjust * 3;
        int cur = 4 - length * 2;
        int outIndex = 0;
        byte[] result = new byte[offset * 2 + 1];
        byte[] src = buf;
        if (src == null) {
            base = cur + base;
            cur++;
        }
        while (true) {
            result[outIndex++] = (byte) base;
            if (outIndex == result.length) {
                out[0] = new String(result, 0);
                return;
            }
            int prevCur = cur;
            cur = prevCur + 1;
            base += src[prevCur];
        }
    }

    /**
     * The decoder output keeps a four-character prefix; the loop replaces each character from
     * index 4 on, and the returned String drops that prefix. Only the second reflective call
     * receives nameDecryptor, so the loop can end only if that call moves nameDecryptor.position
     * past key.length or throws.
     */
    private static void decodeString(int length, char[] chars, Object[] out) {
        try {
            boolean isEvenHigh = (2 % 2) != 0;
            StringDecoder nameDecryptor = new StringDecoder();
            char[] key = StringDecoder.decode(xorKey ^ 0x6b41b274e570c68dL, chars, length);
            nameDecryptor.position = 4;
            int nextState = stateA + 89;
            stateB = nextState % 128;
            if ((nextState % 2) != 0) {
            }
            while (nameDecryptor.position < key.length) {
                int nextStateLocal = stateA + 73;
                stateB = nextStateLocal % 128;
                if ((nextStateLocal % 2) != 0) {
                }
                nameDecryptor.offset = nameDecryptor.position - 4;
                int idx = nameDecryptor.position;
                long current = key[nameDecryptor.position];
                // Each character is combined by XOR with one of the four prefix characters chosen
                // by position % 4, e.g. position 6 uses key[2].
                long mixed = key[nameDecryptor.position % 4] ^ current;
                long charOffset = nameDecryptor.offset;
                long seed = xorKey;
                try {
                    Object[] reflectArgs = {mixed, charOffset, seed};
                    // The Method is cached under a fixed int key, so the class lookup and
                    // getMethod happen only on the first miss in the process.
                    Object compute = ReflectionCache.methods.get(-1235113930);
                    if (compute == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int classIndex = 4 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1));
                        int classOffset = 1434 - TextUtils.indexOf("", '0');
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> nameDecryptorClass = (Class<?>) ReflectionCache.loadClass(
                                classIndex,
                                classOffset,
                                (char) ((cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) - 1));
                        Object[] tmpArray1 = new Object[1];
                        byte zero = (byte) 0;
                        decodeBytes(zero, zero, zero, tmpArray1);
                        compute = nameDecryptorClass.getMethod((String) tmpArray1[0], Long.TYPE,
                                Long.TYPE, Long.TYPE);
                        ReflectionCache.methods.put(-1235113930, compute);
                    }
                    // Called statically with three long arguments (the mixed char, the position
                    // minus 4, and xorKey), and the returned Character replaces the current char.
                    key[idx] = (Character) ((Method) compute).invoke(null, reflectArgs);
                } catch (Throwable throwable) {
                    // Unwraps the exception reported by reflection, such as
                    // InvocationTargetException, so the target method's own exception propagates.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                try {
                    Object[] reflectArgs2 = {nameDecryptor, nameDecryptor};
                    Object compute2 = ReflectionCache.methods.get(234402381);
                    if (compute2 == null) {
                        Class<?> nameDecryptorClass2 = (Class<?>) ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 10,
                                View.MeasureSpec.getMode(0) + 174,
                                (char) (725 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                        compute2 = nameDecryptorClass2.getMethod("",
                                Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, compute2);
                    }
                    ((Method) compute2).invoke(null, reflectArgs2);
                } catch (Throwable throwable2) {
                    Throwable cause2 = throwable2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw throwable2;
                }
            }
            out[0] = new String(key, 4, key.length - 4);
        } catch (Throwable undeclared) {
            // Lets checked throwables from the reflective calls escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @NonNull
    public static ChatSectionHeaderBinding bind(@NonNull View root) {
        boolean isEvenHigh = (2 % 2) != 0;
        int endIndex = stateCounter + 111;
        int nextStateIndex = endIndex % 128;
        stateIndex = nextStateIndex;
        boolean isEven = (endIndex % 2) != 0;
        // The id is looked up directly under the root; parity of stateCounter + 111 picks the
        // branch, e.g. initial 1 gives 112, so the normal path runs.
        int id = R.id.header;
        if (isEven) {
            AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            throw null;
        }
        AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
        // A missing header is reported as a NullPointerException whose message is the decoded text
        // followed by the resource name of R.id.header.
        if (header == null) {
            String missingId = root.getResources().getResourceName(id);
            int scrollBar = ViewConfiguration.getScrollBarSize() >> 8;
            char[] encoded = new char[0];
            Object[] out = new Object[1];
            decodeString(scrollBar, encoded, out);
            String msg = ((String) out[0]).intern();
            NullPointerException cause = new NullPointerException(msg.concat(missingId));
            throw cause;
        }
        // The root must be a ConstraintLayout; any other view type fails this cast with
        // ClassCastException.
        ChatSectionHeaderBinding result = new ChatSectionHeaderBinding((ConstraintLayout) root, header);
        // Continuing the example with stateIndex 112, stateCounter becomes (112 + 95) % 128 = 79.
        int nextStateLow = stateIndex + 95;
        stateCounter = nextStateLow % 128;
        boolean isEvenLow = (nextStateLow % 2) == 0;
        if (isEvenLow) {
            int quotient = 42 / 0;
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts any
        // Throwable without a throws clause; the return type lets callers write throw rethrow(e)
        // as a terminating statement.
        throw (T) thrown;
    }
}
