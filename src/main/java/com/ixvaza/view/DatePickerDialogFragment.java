/*
 * Shows a themed Android date picker dialog whose selectable range can be limited by optional
 * minimum and maximum dates passed as fragment arguments, and hands the chosen date to a host
 * callback. newInstance stores the two dates in a Bundle under keys built at runtime by
 * decodeString, and onCreateDialog reads them back and applies them to the DatePicker. When a date
 * is picked, the listener looks for a DatePickerCallback on the activity, the parent fragment or
 * the target fragment. The string helpers resolve their per-character mixing and stepping methods
 * through ReflectionCache and cache them by integer id. The static initializer must set the seed
 * and key table before it builds MIN_DATE and MAX_DATE, because decodeString reads keyChars and
 * keySeed.
 */
package com.ixvaza.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import support.CharDecodeState;
import support.DecodeCursor;
import support.ReflectionCache;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Delta bytes for decodeMethodName, where each byte read is added to a running value to give
     * the next output byte.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed = 31;
    /**
     * Both constants are assigned once, in the static initializer, from interned decodeString
     * results.
     */
    public static final String MAX_DATE;
    public static final String MIN_DATE;
    /**
     * Written only inside decodeString, always as a sum of non-negative values reduced modulo 128,
     * so decodeCounterNext stays in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeCounterNext = 1;
    /**
     * Passed with every character to the two-int mixing method in decodeChars; set by
     * initCipherSeed.
     */
    private static int cipherSeed;
    /**
     * Passed as the third argument to the four-argument mixing method for every output position in
     * decodeString; set by initKeyTable.
     */
    private static long keySeed;
    /**
     * Source table for decodeString, indexed by offset plus the current position, so offset +
     * length must stay within its bounds.
     */
    private static char[] keyChars;

    /**
     * Shared by newInstance, onCreateDialog, the callback lookup and the static initializer; each
     * update adds a constant and reduces modulo 128, and the parity of the sum selects a branch.
     */
    private static int flowCounter = 0;
    private static int flowCounterNext = 1;



    /**
     * Implemented by the host (activity, parent fragment or target fragment) to receive the picked
     * date.
     */
    public interface DatePickerCallback {
        void onDateSet(Date date);
    }

    /**
     * Either date may be null; onCreateDialog reads a missing bound back as null and then skips
     * setting that limit.
     */
    public static DatePickerDialogFragment newInstance(Date mindate, Date maxdate) {
        int zero = 2 % 2;
        Bundle bundle = new Bundle();
        Object[] objArr = new Object[1];
        // decodeString returns its result through objArr[0], so each key needs a fresh one-element
        // array; intern yields the canonical String instance.
        decodeString((Process.getThreadPriority(0) + 20) >> 6, 8 - View.getDefaultSize(0, 0), (char) TextUtils.getCapsMode("", 0, 0), objArr);
        bundle.putSerializable(((String) objArr[0]).intern(), mindate);
        Object[] objArr2 = new Object[1];
        decodeString(7 - ImageFormat.getBitsPerPixel(0), TextUtils.lastIndexOf("", '0', 0) + 9, (char) (64767 - TextUtils.getOffsetAfter("", 0)), objArr2);
        bundle.putSerializable(((String) objArr2[0]).intern(), maxdate);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        // Keeping the dates in the argument Bundle lets the framework restore them when it
        // recreates the fragment.
        fragment.setArguments(bundle);
        int next = flowCounterNext + 17;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 18 / 0;
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            // The dialog opens on today's date; Calendar fields 1, 2 and 5 are YEAR, MONTH
            // (zero-based) and DAY_OF_MONTH.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(1);
            int month = calendar.get(2);
            int day = calendar.get(5);
            Date maxDate;
            Date minDate;
            // getArguments returns null for a fragment created without newInstance; the resulting
            // NullPointerException is caught and the bound treated as absent.
            try {
                Bundle arguments = getArguments();
                Object[] objArr = new Object[1];
                decodeString(ViewConfiguration.getEdgeSlop() >> 16, 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) View.getDefaultSize(0, 0), objArr);
                minDate = (Date) arguments.getSerializable(((String) objArr[0]).intern());
            } catch (NullPointerException e) {
                minDate = null;
            }
            try {
                Bundle arguments = getArguments();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] objArr = new Object[1];
                decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 8, 8 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), (char) (64767 - Color.alpha(0)), objArr);
                maxDate = (Date) arguments.getSerializable(((String) objArr[0]).intern());
            } catch (NullPointerException e2) {
                maxDate = null;
            }
            // The listener reads the picker's own getters rather than its parameters, and it
            // resolves the host only when a date is set, so a host attached after creation is
            // still found.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerStyle, new DatePickerDialog.OnDateSetListener() {
                @Override
                public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // With no host implementing DatePickerCallback the selection is dropped
                    // silently; the host is looked up twice, once for the check and once for the
                    // call.
                    if (DatePickerDialogFragment.getCallback(DatePickerDialogFragment.this) != null) {
                        int selectedDay = datePicker.getDayOfMonth();
                        int selectedMonth = datePicker.getMonth();
                        int selectedYear = datePicker.getYear();
                        Calendar selectedCalendar = Calendar.getInstance();
                        // set(year, month, day) keeps the hour, minute, second and millisecond
                        // from getInstance, so the Date carries the time of selection, not
                        // midnight.
                        selectedCalendar.set(selectedYear, selectedMonth, selectedDay);
                        DatePickerDialogFragment.getCallback(DatePickerDialogFragment.this).onDateSet(selectedCalendar.getTime());
                    }
                }
            }, year, month, day);
            // Range limits are applied only on API 21 and above; older versions get a transparent
            // window background and no min or max.
            if (Build.VERSION.SDK_INT >= 21) {
                if (maxDate != null) {
                    int next = flowCounter + 39;
                    flowCounterNext = next % 128;
                    if (next % 2 == 0) {
                        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                        throw null;
                    }
                    // setMaxDate takes epoch milliseconds, taken here from Date.getTime.
                    datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());
                }
                // The minimum is applied after the maximum.
                if (minDate != null) {
                    int next = flowCounterNext + 7;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    try {
                        if (parity == 0) {
                            datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
                        } else {
                            datePickerDialog.getDatePicker().setMinDate(minDate.getTime());
                            throw null;
                        }
                    } catch (IllegalArgumentException e) {
                        // Invokes a decoded Throwable method on the rejected min date error
                        try {
                            Object[] objArr = new Object[1];
                            decodeChars(((Process.getThreadPriority(0) + 20) >> 6) + 12, new char[]{}, 15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.red(0) + 152, false, objArr);
                            // getMethod with null parameter types finds a public no-argument
                            // method, which is then invoked on the caught exception e.
                            Throwable.class.getMethod((String) objArr[0], null).invoke(e, null);
                        } catch (Throwable t) {
                            // Unwraps the InvocationTargetException from invoke so the invoked
                            // method's own exception propagates; with no cause, the reflection
                            // failure itself is rethrown.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                        int after = flowCounterNext + 37;
                        flowCounter = after % 128;
                        int afterParity = after % 2;
                    }
                }
            } else {
                // ColorDrawable(0) is fully transparent ARGB 0, which removes the themed window
                // background.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                int next = flowCounterNext + 55;
                flowCounter = next % 128;
                int parity = next % 2;
            }
            // An empty title leaves no title text in the dialog header.
            datePickerDialog.setTitle("");
            return datePickerDialog;
        } catch (Throwable thrown) {
            // Rethrows checked throwables from the reflective paths without declaring them on
            // onCreateDialog.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks the activity first, then the parent fragment, then the target fragment, and returns
     * the first one that implements DatePickerCallback, or null if none does.
     */
    private DatePickerCallback getDatePickerCallback() {
        int zero = 2 % 2;
        if (getActivity() instanceof DatePickerCallback) {
            int next = flowCounterNext + 71;
            flowCounter = next % 128;
            int parity = next % 2;
            DatePickerCallback datePickerCallback = (DatePickerCallback) getActivity();
            int after = flowCounter + 125;
            flowCounterNext = after % 128;
            int afterParity = after % 2;
            return datePickerCallback;
        }
        if (getParentFragment() instanceof DatePickerCallback) {
            int next = flowCounter + 115;
            flowCounterNext = next % 128;
            if (next % 2 == 0) {
                DatePickerCallback parentCallback = (DatePickerCallback) getParentFragment();
                ((Object) null).hashCode();
                throw null;
            }
            return (DatePickerCallback) getParentFragment();
        }
        if (getTargetFragment() instanceof DatePickerCallback) {
            return (DatePickerCallback) getTargetFragment();
        }
        return null;
    }

    /**
     * Static accessor that the anonymous date listener calls with the enclosing fragment; it
     * delegates to getDatePickerCallback.
     */
    static DatePickerCallback getCallback(DatePickerDialogFragment fragment) {
        int zero = 2 % 2;
        int next = flowCounter + 97;
        flowCounterNext = next % 128;
        int parity = next % 2;
        DatePickerCallback callback = fragment.getDatePickerCallback();
        int after = flowCounterNext + 87;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return callback;
    }

    static {
        // Order matters: decodeString reads keyChars and keySeed, so both init methods must run
        // before the constants are built.
        initCipherSeed();
        initKeyTable();
        Object[] objArr = new Object[1];
        float pointLength = PointF.length(0.0f, 0.0f);
        decodeString(TextUtils.indexOf("", ""), 8 - TextUtils.getCapsMode("", 0, 0), (char) (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)), objArr);
        MIN_DATE = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 7, (char) (64768 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), objArr2);
        MAX_DATE = ((String) objArr2[0]).intern();
        int next = flowCounterNext + 103;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Sets the seed that decodeChars passes to its mixing method with each character.
     */
    static void initCipherSeed() {
        cipherSeed = 1640644321;
    }

    /**
     * Sets the table and seed that decodeString reads; it runs from the static initializer before
     * the first decode.
     */
    static void initKeyTable() {
        keyChars = new char[]{};
        keySeed = -3504339304272852054L;
    }

    // Decodes a string from keyChars using reflectively resolved mixing functions
    private static void decodeString(int offset, int length, char key, Object[] objArr) {
        // Makes two passes. The first computes one long per output position by passing
        // keyChars[offset + i] to a one-int mixer, then passing that result with the position,
        // keySeed and key to a four-argument mixer. The second narrows each long to a char. For
        // example, length 8 gives an 8-character string.
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            long[] jArr = new long[length];
            cursor.index = 0;
            int next = decodeCounter + 19;
            decodeCounterNext = next % 128;
            int parity = next % 2;
            // The index lives in DecodeCursor rather than a local; the loop never increments it
            // itself, so it ends only because the reflective step method, given the cursor twice,
            // advances cursor.index.
            while (cursor.index < length) {
                int slot = cursor.index;
                char keyChar = keyChars[offset + cursor.index];
                long mixed;
                try {
                    Object[] args = {(int) keyChar};
                    // Each reflective method is resolved once (class, then name, then signature)
                    // and stored in ReflectionCache.methodCache under a fixed id; later calls
                    // reuse the cached Method.
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(55 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), 1047 - KeyEvent.keyCodeFromString(""), (char) TextUtils.indexOf("", "", 0, 0));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) (none | 6), nameArr);
                        method = cls.getMethod((String) nameArr[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                long position = cursor.index;
                long seed = keySeed;
                long value;
                try {
                    Object[] args = {mixed, position, seed, (int) key};
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(4 - Color.green(0), 1619 - TextUtils.indexOf("", '0'), (char) (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) (none + 5), nameArr);
                        method = cls.getMethod((String) nameArr[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                // slot was read at the top of the iteration, before the step call below moves
                // cursor.index, so the value lands at the position it was computed for.
                jArr[slot] = value;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(17 - ((Process.getThreadPriority(0) + 20) >> 6), 935 - TextUtils.getCapsMode("", 0, 0), (char) (1 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1))));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) (none | 7), nameArr);
                        method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Resets the shared cursor and reuses the same step method (id -688781509) as the
            // first pass to walk the output.
            char[] cArr = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                int step = decodeCounter + 25;
                decodeCounterNext = step % 128;
                int stepParity = step % 2;
                // The char cast keeps only the low 16 bits of each long.
                cArr[cursor.index] = (char) jArr[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        float pointLength = PointF.length(0.0f, 0.0f);
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(17 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getLongPressTimeout() >> 16) + 935, (char) (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) (none | 7), nameArr);
                        method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            objArr[0] = new String(cArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string from the given chars, then optionally rotates and reverses it
    private static void decodeChars(int rotation, char[] source, int length, int base, boolean reverse, Object[] objArr) {
        // Each character is base + source[i], mixed with cipherSeed by a two-int method returning
        // Character; a step method given the state twice then advances state.index. source must
        // hold at least length chars. The result can then be rotated and reversed.
        try {
            CharDecodeState state = new CharDecodeState();
            char[] cArr = new char[length];
            state.index = 0;
            // As in decodeString, the loop relies on the reflective step method to advance
            // state.index.
            while (state.index < length) {
                state.current = source[state.index];
                cArr[state.index] = (char) (base + state.current);
                int slot = state.index;
                char ch = cArr[slot];
                int seed = cipherSeed;
                char mixed;
                try {
                    Object[] args = {(int) ch, seed};
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(4 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 304 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)), (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) (none + 1), nameArr);
                        method = cls.getMethod((String) nameArr[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                cArr[slot] = mixed;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        Class<?> cls = (Class<?>) ReflectionCache.resolveClass(39 - (ViewConfiguration.getFadingEdgeLength() >> 16), Process.getGidForName("") + 408, (char) ExpandableListView.getPackedPositionType(0L));
                        byte none = (byte) 0;
                        Object[] nameArr = new Object[1];
                        decodeMethodName(none, none, (byte) none, nameArr);
                        method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            // Rotates left by rotation using a copy. For "abcde" with rotation 2, "ab" goes to
            // positions 3..4 and "cde" to 0..2, giving "cdeab". A rotation above length makes
            // length - rotation negative, and System.arraycopy then throws.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(cArr, 0, copy, 0, length);
                System.arraycopy(copy, 0, cArr, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, cArr, 0, length - state.rotation);
            }
            // reversed[i] takes cArr[length - i - 1], so "cdeab" becomes "baedc"; the index is
            // again advanced by the reflective step method.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = cArr[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0') - 9, 407 - View.getDefaultSize(0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte none = (byte) 0;
                            Object[] nameArr = new Object[1];
                            decodeMethodName(none, none, (byte) none, nameArr);
                            method = cls.getMethod((String) nameArr[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                // Reversal runs after rotation, so swapping the two blocks would change the
                // result.
                cArr = reversed;
            }
            objArr[0] = new String(cArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from methodNameBytes
    private static void decodeMethodName(int start, byte count, short base, Object[] objArr) {
        // The first output byte is 73 - base, and each later byte adds the next delta from
        // methodNameBytes, starting at index 4 - 2*start. The output has 1 - 2*count bytes, so
        // when count is 0, as in every call here, the name is the single byte 73 - base and no
        // delta is read.
        byte[] data = methodNameBytes;
        int value = 73 - base;
        int doubled = count * 2;
        int position = 4 - start * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int written;
        if (data == null) {
            int nextPosition = position;
            nextPosition++;
            written = 0;
            value = position + last;
            position = nextPosition;
        } else {
            written = 0;
        }
        // The loop checks for the last index before reading a delta, so the final byte needs no
        // delta after it.
        while (true) {
            out[written] = (byte) value;
            int nextWritten = written + 1;
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char with the same low eight bits.
                objArr[0] = new String(out, 0);
                return;
            }
            byte delta = data[position];
            position++;
            written = nextWritten;
            value += delta;
        }
    }

    /**
     * The cast to the erased type T is unchecked, so the original throwable leaves unchanged while
     * the declared return type is RuntimeException; callers write "throw sneakyThrow(x)" so the
     * compiler treats the statement as ending the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
