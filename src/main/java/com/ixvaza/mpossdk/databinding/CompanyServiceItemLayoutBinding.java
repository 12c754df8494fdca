/*
 * Wraps an inflated row that holds a separator view and a title text, giving typed access to both
 * and to their ConstraintLayout root. The inflate methods inflate the row, add it to the parent
 * when asked, and hand the view to bind. bind looks up each child by id and builds the wrapper. If
 * a child is missing, bind gets a message prefix from vendorValidation, appends the missing id's
 * resource name and throws NullPointerException. The static counters stateA, stateB, opIndexA and
 * opIndexB are shared by all instances and rewritten on each call.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class CompanyServiceItemLayoutBinding {
    /**
     * Entry table that vendorValidation reads when the byte table is not chosen, indexed from the
     * offset argument plus a value derived from keyB.
     */
    private static short[] shortTable;
    /**
     * The inflated row itself, returned by both getRootLayout and getRoot.
     */
    private final ConstraintLayout rootView;
    public final View separator;
    public final TextView tvTitle;
    /**
     * Passed as the start argument to the index helper, and XORed with the 64-bit constant to
     * shift table positions in vendorValidation.
     */
    private static int keyB = -959195424;
    /**
     * opIndexA and opIndexB are rewritten inside vendorValidation and decide some of its branch
     * choices by their parity.
     */
    private static int opIndexA = 0;
    /**
     * stateA and stateB are read and rewritten by every public method; their parity selects
     * branches in inflate and bind.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Step table that resolveMethodName walks, adding one entry per produced byte after the first.
     */
    private static final byte[] lookupBytes = {};
    /**
     * Masked with 0xa or with 1 to form the arguments vendorValidation passes to
     * resolveMethodName.
     */
    private static final int seedMask = 135;
    private static byte[] byteTable = new byte[]{};
    /**
     * Handed to the character helper as its third argument.
     */
    private static int sentinel = 2024983760;
    private static int keyA = 269037451;
    private static int opIndexB = 1;

    /**
     * Gives the same layout as getRootLayout, typed as a plain View for callers that only need the
     * root.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = stateB + 47;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = stateB + 21;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 20 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, and only after both children were found, which
     * keeps separator and tvTitle non-null.
     */
    private CompanyServiceItemLayoutBinding(ConstraintLayout rootView, View separator, TextView tvTitle) {
        this.rootView = rootView;
        this.separator = separator;
        this.tvTitle = tvTitle;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = stateA + 29;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = stateB + 59;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the row gets no parent layout params.
     */
    public static CompanyServiceItemLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = stateA + 21;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        CompanyServiceItemLayoutBinding inflate = inflate(inflater, null, false);
        int i4 = stateB + 7;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static CompanyServiceItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i2 = stateA + 5;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        // false is passed here so the inflater returns the row root rather than the parent; bind
        // needs that root to cast it to ConstraintLayout.
        View inflate = inflater.inflate(R.layout.company_service_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
            int i4 = stateB + 125;
            stateA = i4 % 128;
            int i5 = i4 % 2;
        }
        return bind(inflate);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the constructor call fails with
     * ClassCastException.
     */
    public static CompanyServiceItemLayoutBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = stateB + 55;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            ViewBindings.findChildViewById(rootView, R.id.separator);
            throw null;
        }
        // id always holds the last id looked up, so the error path names the child that was
        // missing. For example, if separator is found and tv_title is not, id is R.id.tv_title
        // when the message is built.
        int id = R.id.separator;
        View separatorView = ViewBindings.findChildViewById(rootView, id);
        if (separatorView != null) {
            id = R.id.tv_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                CompanyServiceItemLayoutBinding companyServiceItemLayoutBinding = new CompanyServiceItemLayoutBinding((ConstraintLayout) rootView, separatorView, textView);
                int i5 = stateA + 89;
                stateB = i5 % 128;
                if (i5 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                return companyServiceItemLayoutBinding;
            }
        }
        // The id's full resource name becomes the tail of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        // These platform calls with fixed inputs produce the decoding arguments for
        // vendorValidation; changing any of them changes the text it produces.
        short delta = (short) (41 - View.resolveSize(0, 0));
        int lengthKey = -44 - Color.argb(0, 0, 0, 0);
        int seed = -1757143747 + TextUtils.getCapsMode("", 0, 0);
        byte mask = (byte) (Color.blue(0) - 35);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 690292447;
        Object[] objArr = new Object[1];
        vendorValidation(delta, lengthKey, seed, mask, offset, objArr);
        // The decoded prefix is interned and then joined to the resource name. The result is
        // thrown as NullPointerException, so bind never returns null.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds a string from the encoded tables and stores it in out[0].
    private static void vendorValidation(short delta, int lengthKey, int seed, byte mask, int offset, Object[] out) {
        try {
            int i = 2 % 2;
            // Holds position, current, previous and step across the character helper call and the
            // loop below.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = keyA;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // The reflected Method is looked up once and cached under a numeric key in
                    // ReflectionCache. Later calls reuse it without reloading the class.
                    Object cached = ReflectionCache.cache.get(-1932739849);
                    if (cached == null) {
                        int classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                        int classIndex = 1635 - TextUtils.lastIndexOf("", '0', 0, 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class helperClass = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                + 30707));
                        byte b1 = (byte) (seedMask & 0xa);
                        byte b2 = (byte) (b1 - 2);
                        Object[] name = new Object[1];
                        // resolveMethodName builds the helper method's name from lookupBytes.
                        resolveMethodName(b1, b2, (byte) b2, name);
                        cached = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.cache.put(-1932739849, cached);
                    }
                    // The helper's result is the character count. A result of -1 switches to
                    // reading the count from the tables instead.
                    count = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int fromBytes;
                if (count == -1) {
                    fromBytes = 1;
                } else {
                    fromBytes = 0;
                }
                if (fromBytes != 0) {
                    int i6 = opIndexA + 49;
                    opIndexB = i6 % 128;
                    int i7 = i6 % 2;
                    // Each byte is passed through a second reflected helper into a new array.
                    // byteTable itself is left unchanged.
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] bs = new byte[length];
                        for (int j = 0; j < length; j++) {
                            byte b1 = table[j];
                            byte decoded;
                            try {
                                Object[] args = {(int) b1};
                                Object cached = ReflectionCache.cache.get(-553899606);
                                if (cached == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                            '0', 0) + 21, (android.os.Process.myPid() >> 22) + 1303,
                                            (char) (50760 - KeyEvent.getDeadChar(0, 0)));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] name = new Object[1];
                                    resolveMethodName(b2, b3, (byte) b3, name);
                                    cached = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.cache.put(-553899606, cached);
                                }
                                decoded = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            bs[j] = decoded;
                        }
                        table = bs;
                    }
                    // A non-null table means the count is read from byteTable at an index given by
                    // the helper. Otherwise it is read from shortTable.
                    if (table != null) {
                        byte[] rawTable = byteTable;
                        int start = keyB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = start;
                            args[0] = offset;
                            Object cached = ReflectionCache.cache.get(-1932739849);
                            if (cached == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 1636,
                                        (char) (30707 - TextUtils.indexOf("", "", 0)));
                                byte b1 = (byte) (seedMask & 0xa);
                                byte b2 = (byte) (b1 - 2);
                                Object[] name = new Object[1];
                                resolveMethodName(b1, b2, (byte) b2, name);
                                cached = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.cache.put(-1932739849, cached);
                            }
                            index = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (rawTable[index] ^ 0x38ded71b10092fc0L)
                                + (int) (keyA ^ 0x38ded71b10092fc0L));
                    } else {
                        count = (short) ((short) (int) (shortTable[offset
                                + (int) (keyB ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (keyA ^ 0x38ded71b10092fc0L));
                    }
                }
                // A count of zero or less skips the loop, so out[0] gets an empty string.
                if (count > 0) {
                    int i6 = opIndexA + 3;
                    int i7 = i6 % 128;
                    opIndexB = i7;
                    int i8 = i6 % 2;
                    // Starting position is offset plus count minus 2, shifted by the keyB-derived
                    // value. It can be raised by one when the parity check below picks it.
                    int position = offset + count - 2 + (int) (keyB ^ 0x38ded71b10092fc0L);
                    int extra;
                    if (fromBytes != 0) {
                        i7 += 61;
                        opIndexA = i7 % 128;
                        if (i7 % 2 == 0) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                    } else {
                        extra = 0;
                    }
                    state.position = position + extra;
                    int seedValue = sentinel;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = seed;
                        args[0] = state;
                        Object cached = ReflectionCache.cache.get(1461278001);
                        if (cached == null) {
                            // The character helper receives the state, seed, sentinel and builder.
                            // Its return is cast to StringBuilder and gets the first character
                            // appended.
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(5
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    989 - KeyEvent.getDeadChar(0, 0), (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte b1 = (byte) (seedMask & 1);
                            byte b2 = (byte) (b1 - 1);
                            Object[] name = new Object[1];
                            resolveMethodName(b1, b2, (byte) b2, name);
                            cached = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.cache.put(1461278001, cached);
                        }
                        result = ((Method) cached).invoke(null, args);
                    } catch (Throwable e1) {
                        // Reflection wraps the helper's exception, so it is unwrapped so the
                        // caller sees the original one.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] bs = new byte[length];
                        for (int j = 0; j < length; j++) {
                            int i12 = opIndexA + 25;
                            opIndexB = i12 % 128;
                            int i13 = i12 % 2;
                            bs[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                        }
                        table = bs;
                    }
                    // useTable chooses whether the loop reads byteTable or shortTable entries.
                    int useTable;
                    if (table != null) {
                        int i12 = opIndexA + 77;
                        opIndexB = i12 % 128;
                        if (i12 % 2 != 0) {
                            useTable = 1;
                        } else {
                            useTable = 0;
                        }
                    } else {
                        useTable = 0;
                    }
                    state.step = 1;
                    // Each later character is previous plus (entry + delta) XOR mask. For example,
                    // previous 'A' (65), entry 3, delta 2 and mask 1 give (5 ^ 1) = 4, so 69, or
                    // 'E'.
                    while (state.step < count) {
                        int i12 = opIndexA + 105;
                        opIndexB = i12 % 128;
                        if (i12 % 2 == 0) {
                            throw null;
                        }
                        if (useTable != 0) {
                            // The post-decrement reads the entry and then moves back one, so the
                            // table is consumed from higher indices toward lower ones.
                            byte b1 = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (b1 + delta) ^ mask));
                        } else {
                            short s1 = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (s1 + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.step++;
                    }
                }
                String decodedText = builder.toString();
                int i6 = opIndexB + 119;
                opIndexA = i6 % 128;
                int i7 = i6 % 2;
                // The result goes out through the array because the method has no return value.
                out[0] = decodedText;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked Throwables from the reflective calls pass out without a throws clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from lookupBytes and stores it in out[0].
    private static void resolveMethodName(short base, int start, byte half, Object[] out) {
        // One byte more than twice half. For example, half 4 gives a 9-byte name.
        int length = half * 2 + 1;
        // The first output byte is 106 minus base. Each later byte adds the next lookupBytes entry
        // to the running value.
        int value = 106 - base;
        byte[] source = lookupBytes;
        // start picks where in lookupBytes the steps begin, three entries back per unit.
        int position = 4 - start * 3;
        byte[] result = new byte[length];
        int written;
        if (source == null) {
            position++;
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            result[written] = (byte) value;
            // The loop stops right after the last byte is written. With a length of 1, lookupBytes
            // is never read.
            if (next == length) {
                // The hibyte constructor with 0 turns each byte into a char from 0 to 255. For
                // example, value 200 stored as byte -56 still becomes char 200.
                out[0] = new String(result, 0);
                return;
            }
            byte step = source[position];
            position++;
            value += step;
            written = next;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
