/*
 * Binds a list-item layout made of a ConstraintLayout root holding an image view and a text view,
 * and keeps typed references to the three views. The inflate methods inflate the layout and pass
 * the root to bind, which looks up each child by id and throws a NullPointerException naming the
 * first missing id. That message comes from decodeString, which calls helper methods through
 * reflection, caches them in ReflectionCache.methods under fixed integer keys, and builds their
 * names with decodeMethodName. Most methods also advance static counters kept modulo 128, and the
 * parity of these counters picks branches in inflate, bind and decodeString.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, after both child lookups have succeeded; the view fields never
 * change after construction.
 */
public final class HistoryMethodsItemBinding {
    /**
     * Read by decodeString's short-table paths when encodedBytes is null, indexed downward from
     * state.index.
     */
    private static short[] encodedShorts;
    /**
     * Delta table for decodeMethodName, read from position offset * 3 + 4 onward, but only when
     * the requested count is above zero.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameKey;
    /**
     * decoderFlag and decoderStep are updated only inside decodeString, each set to (the other +
     * constant) % 128, so both stay in 0..127.
     */
    private static int decoderFlag;
    private static int decoderStep;
    /**
     * flowState and flowStep play the same role for the binding methods and are static, so all
     * instances and threads share them.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Paired with encodedStart in a reflective (int, int) call to get a table index, and XOR-ed
     * with the long constant to offset the short-table index.
     */
    private static int startKey;
    /**
     * Passed with encodedLength to the same reflective (int, int) call that yields the string
     * length, and added back after masking on the table paths.
     */
    private static int lengthKey;
    /**
     * Nullness of this array chooses between the byte and the short tables in decodeString.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as the third argument of the reflective call that produces the first character.
     */
    private static int charKey;

    /**
     * Layout root returned by getRoot and getRootView.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView historyMethodsItemIvMethod;

    public final MaterialTextView historyMethodsItemTvMethod;

    static {
        // Start values for the keys and counters; both counter pairs start at 0 and 1.
        methodNameKey = 60;
        decoderFlag = 0;
        decoderStep = 1;
        flowState = 0;
        flowStep = 1;
        startKey = -200631944;
        lengthKey = 269037539;
        encodedBytes = new byte[]{};
        charKey = -1516044439;
    }

    /**
     * Gives the same object as getRootView, typed as View; the counter updates around the call
     * don't change what is returned.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int step = flowState + 107;
        flowStep = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootView();
        int next = flowStep + 39;
        flowState = next % 128;
        int nextParity = next % 2;
        return root;
    }

    /**
     * Private, so callers go through inflate or bind, where both children have been checked for
     * null.
     */
    private HistoryMethodsItemBinding(ConstraintLayout rootView, AppCompatImageView historyMethodsItemIvMethod, MaterialTextView historyMethodsItemTvMethod) {
        this.rootView = rootView;
        this.historyMethodsItemIvMethod = historyMethodsItemIvMethod;
        this.historyMethodsItemTvMethod = historyMethodsItemTvMethod;
    }

    /**
     * Returns the stored root; the counter arithmetic only moves flowState.
     */
    public final ConstraintLayout getRootView() {
        int zero = 2 % 2;
        int current = flowStep;
        int step = current + 93;
        flowState = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        int next = current + 103;
        flowState = next % 128;
        int nextParity = next % 2;
        return rootView;
    }

    /**
     * Passes a null parent; the attach flag is the parity of flowState + 35, e.g. with flowState 0
     * the step is 35, which is odd, so false is passed.
     */
    public static HistoryMethodsItemBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int step = flowState + 35;
        flowStep = step % 128;
        return inflate(inflater, null, step % 2 == 0);
    }

    public static HistoryMethodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int step = flowStep + 5;
        flowState = step % 128;
        int parity = step % 2;
        // Inflates with attachToRoot false so that the returned view is the layout root itself and
        // not the parent; the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.history_methods_item, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws NullPointerException if either child id is absent from the inflated tree.
        HistoryMethodsItemBinding binding = bind(root);
        int next = flowState + 125;
        flowStep = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    /**
     * Looks up the image view first, then the text view, under rootView; the variable id always
     * holds the id of the lookup in progress so the failure path can name it.
     */
    public static HistoryMethodsItemBinding bind(View rootView) {
        int zero = 2 % 2;
        int id;
        // Breaking out of this block skips the return and reaches the error path with id still set
        // to the child that was not found.
        missingId: {
            id = R.id.historyMethodsItem_iv_method;
            AppCompatImageView historyMethodsItemIvMethod = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (historyMethodsItemIvMethod == null) {
                break missingId;
            }
            int step = flowStep + 19;
            flowState = step % 128;
            if (step % 2 != 0) {
                MaterialTextView historyMethodsItemTvMethod = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.historyMethodsItem_tv_method);
                throw null;
            }
            id = R.id.historyMethodsItem_tv_method;
            MaterialTextView historyMethodsItemTvMethod = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (historyMethodsItemTvMethod == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            HistoryMethodsItemBinding binding = new HistoryMethodsItemBinding((ConstraintLayout) rootView, historyMethodsItemIvMethod, historyMethodsItemTvMethod);
            int next = flowState + 43;
            flowStep = next % 128;
            if (next % 2 == 0) {
                int unused = 3 / 0;
            }
            return binding;
        }
        // Turns the missing id into its full resource name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // With these fixed inputs shift, xorMask and the argb term come out as 0, encodedLength as
        // -4 and encodedStart as 469518664.
        short shift = (short) ExpandableListView.getPackedPositionGroup(0L);
        int encodedLength = -4 - Gravity.getAbsoluteGravity(0, 0);
        int seed = 1247031204 - (KeyEvent.getMaxKeyCode() >> 16);
        byte xorMask = (byte) ExpandableListView.getPackedPositionType(0L);
        int encodedStart = Color.argb(0, 0, 0, 0) + 469518664;
        Object[] message = new Object[1];
        decodeString(shift, encodedLength, seed, xorMask, encodedStart, message);
        // The decoded text is interned, the resource name is appended, and the result becomes the
        // exception message.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(short shift, int encodedLength, int seed, byte xorMask, int encodedStart, Object[] out) {
        // Any throwable raised inside, including checked ones from reflection, reaches the outer
        // catch and leaves through rethrow unwrapped.
        try {
            int zero = 2 % 2;
            // Holds index, current, previous and count, which the reflective character call and
            // the loop below both read and update.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int currentLengthKey = lengthKey;
            Throwable error;
            // Each failure breaks out of this block with error set; the normal path stores the
            // text in out[0] and returns.
            decoding: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = currentLengthKey;
                    args[0] = encodedLength;
                    // Cache miss path loads the class, builds the method name, resolves the method
                    // and stores it under the same key, so later calls, including the one for the
                    // table index, skip the lookup.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getPressedStateDuration() >> 16),
                                1636 - KeyEvent.keyCodeFromString(""),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 30707));
                        byte nameBase = (byte) 2;
                        byte nameCount = (byte) (nameBase - 2);
                        Object[] name = new Object[1];
                        decodeMethodName(nameBase, nameCount, (byte) nameCount, name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // A result of -1 selects the table paths; any other value is used directly as
                    // the number of characters.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    int step = decoderStep + 55;
                    decoderFlag = step % 128;
                    int parity = step % 2;
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] bytes = encodedBytes;
                    // Each byte goes through a reflective int-to-byte method; when decoderStep +
                    // 53 is odd, conversion starts at index 1 and decoded[0] stays 0.
                    if (bytes != null) {
                        int step = decoderStep + 53;
                        decoderFlag = step % 128;
                        int count;
                        byte[] decoded;
                        int index;
                        if (step % 2 != 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            index = 0;
                        }
                        for (; index < count; index++) {
                            byte value = bytes[index];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    int classId = 20 - View.resolveSizeAndState(0, 0, 0);
                                    int classOffset = TextUtils.getTrimmedLength("") + 1303;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 50759));
                                    byte nameBase = (byte) 0;
                                    byte nameCount = (byte) nameBase;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameBase, nameCount, (byte) nameCount, name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[index] = converted;
                        }
                        bytes = decoded;
                    }
                    // Past this point only the nullness of bytes matters: a non-null array leads
                    // to the byte table, otherwise the short table is used.
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int currentStartKey = startKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentStartKey;
                            args[0] = encodedStart;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class decoderClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                        ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                                        TextUtils.getOffsetBefore("", 0) + 1636,
                                        (char) (30706 - MotionEvent.axisFromString("")));
                                byte nameBase = (byte) 2;
                                byte nameCount = (byte) (nameBase - 2);
                                Object[] name = new Object[1];
                                decodeMethodName(nameBase, nameCount, (byte) nameCount, name);
                                method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        // Only the low 32 bits of the long constant survive the int casts, and the
                        // sum is cast to byte, so a length from this path lies in -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Same scheme on the short table; the cast limits the length to
                        // -32768..32767.
                        length = (short) ((short) (int) (encodedShorts[encodedStart
                                + (int) (startKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips every append, so out[0] receives the empty
                // string.
                if (length > 0) {
                    int flag = decoderFlag;
                    int step = flag + 21;
                    decoderStep = step % 128;
                    int index;
                    int adjustment;
                    adjust: {
                        // The parity of decoderFlag + 21 picks the formula for the start index; on
                        // the odd branch it is encodedStart + length - 2 plus the masked startKey.
                        if (step % 2 == 0) {
                            index = (encodedStart >>> length) * 5
                                    >>> (int) (startKey | 0x38ded71b10092fc0L);
                            if (useTable == 0) {
                                adjustment = 0;
                                break adjust;
                            }
                        } else {
                            index = encodedStart + length - 2
                                    + (int) (startKey ^ 0x38ded71b10092fc0L);
                            if (useTable == 0) {
                                adjustment = 0;
                                break adjust;
                            }
                        }
                        // The extra 1 is added only on the table paths and only when decoderFlag +
                        // 109 is odd.
                        flag += 109;
                        decoderStep = flag % 128;
                        if (flag % 2 != 0) {
                            adjustment = 1;
                        } else {
                            adjustment = 0;
                        }
                    }
                    state.index = index + adjustment;
                    int currentCharKey = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentCharKey;
                        args[1] = seed;
                        args[0] = state;
                        // state.current is appended to the object this call returns, so the first
                        // character is whatever state.current holds after the call.
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (android.os.Process.myTid() >> 22) + 989,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte nameBase = (byte) 1;
                            byte nameCount = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(nameBase, nameCount, (byte) nameCount, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int position = 0; position < count; position++) {
                            int counter = decoderStep + 81;
                            decoderFlag = counter % 128;
                            int parity = counter % 2;
                            decoded[position] = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    // fromBytes records whether a byte table exists; the loop then reads
                    // encodedBytes or encodedShorts to match.
                    if (bytes != null) {
                        int counter = decoderFlag + 53;
                        decoderStep = counter % 128;
                        int parity = counter % 2;
                        fromBytes = 1;
                    } else {
                        int counter = decoderFlag + 71;
                        decoderStep = counter % 128;
                        int parity = counter % 2;
                        fromBytes = 0;
                    }
                    // Produces length - 1 more characters, reading the table downward from
                    // state.index with post-decrement.
                    state.count = 1;
                    while (state.count < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus the masked entry after shift
                            // and xorMask; bind passes 0 for both, so previous 65 with an entry of
                            // 3 gives 68.
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ xorMask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a failure of the called method in InvocationTargetException, so
            // the cause is thrown in its place when present; lookup failures have no cause and are
            // thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets the compiler see that this path
            // ends here.
            throw rethrow(thrown);
        }
    }

    // Builds the name of a reflectively called method and stores it in out[0].
    private static void decodeMethodName(int base, byte count, int offset, Object[] out) {
        // The name has count * 3 + 1 bytes; every call in this class passes count 0, so the name
        // is the single byte 106 - base.
        int lastIndex = count * 3;
        int value = 106 - base;
        byte[] data = methodNameData;
        int position = offset * 3 + 4;
        byte[] chars = new byte[lastIndex + 1];
        int index;
        // With no table, the first byte becomes position + lastIndex and the read position moves
        // one step ahead.
        if (data == null) {
            int nextPosition = position;
            index = 0;
            nextPosition++;
            value = position + lastIndex;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // Stores the running value, stops once the last slot is written, and otherwise adds
            // the next delta from the table.
            chars[index] = (byte) value;
            if (index == lastIndex) {
                // This constructor takes a high byte of 0, so each byte b becomes the char b &
                // 0xff with no charset involved.
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and checked exceptions pass through
        // undeclared; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
