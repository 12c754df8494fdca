/*
 * Binds the child views of the reader-initialisation error layout to typed fields. Both inflate
 * methods inflate R.layout.error_on_reader_init_layout, optionally add it to a parent, then hand
 * the root to bind, which looks up each child by id in a fixed order and builds the binding only
 * when every lookup succeeds. When one fails, bind gets a message prefix from decodeString, which
 * rebuilds characters from the static tables with helper methods found reflectively and cached in
 * ReflectionCache by integer keys, and throws it with the missing resource name. Several methods
 * rewrite the static counters flowState and flowToggle, so they are shared across calls.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ErrorOnReaderInitLayoutBinding {
    /**
     * Short table that decodeString reads when encodedBytes is null; entries are taken from
     * state.position downward and XORed with the 64-bit constant before use.
     */
    private static short[] encodedShorts;
    /**
     * Step values for decodeMethodName: each entry read is subtracted from the running value to
     * give the next output byte.
     */
    private static final byte[] methodNameTable = {};
    private static final int methodNameSeed = 95;
    /**
     * Counter pair rewritten only inside decodeString, each step kept in the range 0 to 127 by the
     * modulo 128.
     */
    private static int decodeFlowState = 0;
    private static int decodeFlowToggle = 1;
    /**
     * Counter pair shared by the binding methods; each update adds a fixed step and reduces modulo
     * 128.
     */
    private static int flowState = 0;
    private static int flowToggle = 1;
    /**
     * Key arguments passed to the reflective helpers and, XORed with the 64-bit constant, used as
     * offsets into the tables and as an addend to the character count.
     */
    private static int indexKey = -318985466;
    private static int lengthKey = 269037517;
    /**
     * When non-null, decodeString reads characters from this array instead of from encodedShorts.
     */
    private static byte[] encodedBytes = {};
    private static int charKey = 1923862218;

    /**
     * View references set once by the constructor from bind; final, so a binding stays tied to the
     * one inflated tree.
     */
    public final TextView cantInit;
    public final ImageView chargeImg;
    public final ImageView connectImg;
    public final TextView disconectAndTryAgain;
    /**
     * Same object as rootView, because bind passes the inflated root for both constructor
     * arguments.
     */
    public final RelativeLayout errorOnReaderInit;
    public final TextView ifErrorPersist;
    public final ImageView phone;
    /**
     * Private root, reached through getRootLayout, or through getRoot typed as View.
     */
    private final RelativeLayout rootView;
    public final TextView tryCharge;

    /**
     * Returns rootView as a RelativeLayout, advancing flowState by 123 and then flowToggle by 79,
     * each modulo 128, around the read.
     */
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = flowToggle + 123;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        RelativeLayout relativeLayout = this.rootView;
        int i4 = flowState + 79;
        flowToggle = i4 % 128;
        if (i4 % 2 == 0) {
            int length = 82 / 0;
        }
        return relativeLayout;
    }

    /**
     * Only bind calls this, after every lookup returned non-null, so no view field of a built
     * binding is null.
     */
    private ErrorOnReaderInitLayoutBinding(RelativeLayout relativeLayout, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, RelativeLayout relativeLayout2, TextView textView3, ImageView imageView3, TextView textView4) {
        this.rootView = relativeLayout;
        this.cantInit = textView;
        this.chargeImg = imageView;
        this.connectImg = imageView2;
        this.disconectAndTryAgain = textView2;
        this.errorOnReaderInit = relativeLayout2;
        this.ifErrorPersist = textView3;
        this.phone = imageView3;
        this.tryCharge = textView4;
    }

    /**
     * View-typed accessor that gives the same object as getRootLayout after advancing flowToggle
     * from flowState plus 59.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = flowState + 59;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Delegates with a null parent; the attach flag is the parity of flowState plus 69, so with
     * flowState 0 the sum is 69, odd, and the flag is false.
     */
    public static ErrorOnReaderInitLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = flowState + 69;
        flowToggle = i2 % 128;
        return inflate(layoutInflater, null, i2 % 2 == 0);
    }

    public static ErrorOnReaderInitLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = flowState + 33;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        // Inflation never attaches to the parent itself (attachToRoot is false), so the returned
        // view is the layout root rather than the parent, and bind below runs against that root.
        View inflate = layoutInflater.inflate(R.layout.error_on_reader_init_layout, viewGroup, false);
        if (z) {
            int i4 = flowState + 17;
            flowToggle = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            // Manual attach when requested, done before bind so the returned binding refers to
            // views already inside viewGroup.
            viewGroup.addView(inflate);
        }
        ErrorOnReaderInitLayoutBinding bind = bind(inflate);
        int i5 = flowToggle + 37;
        flowState = i5 % 128;
        int i6 = i5 % 2;
        return bind;
    }

    /**
     * The id variable always holds the last id tried, so on failure the message names the first
     * child that was not found, in the order cantInit, chargeImg, connectImg,
     * disconectAndTryAgain, ifErrorPersist, phone, tryCharge.
     */
    public static ErrorOnReaderInitLayoutBinding bind(View view) {
        int i = 2 % 2;
        int id = R.id.cantInit;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        // Any null lookup breaks out of this labelled block to the exception path below; only the
        // innermost success returns.
        missingView: {
            if (textView != null) {
                id = R.id.chargeImg;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    int i2 = flowToggle + 71;
                    flowState = i2 % 128;
                    ImageView imageView2;
                    if (i2 % 2 != 0) {
                        id = R.id.connectImg;
                        imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        int i4 = 48 / 0;
                        if (imageView2 == null) {
                            break missingView;
                        }
                    } else {
                        id = R.id.connectImg;
                        imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 == null) {
                            break missingView;
                        }
                    }
                    id = R.id.disconectAndTryAgain;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The bound view itself is the layout root; the cast assumes it is a
                        // RelativeLayout and supplies both rootView and errorOnReaderInit.
                        RelativeLayout relativeLayout = (RelativeLayout) view;
                        id = R.id.ifErrorPersist;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.phone;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                id = R.id.tryCharge;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView4 != null) {
                                    // All seven children were found, so the binding holds non-null
                                    // references for every field.
                                    ErrorOnReaderInitLayoutBinding errorOnReaderInitLayoutBinding = new ErrorOnReaderInitLayoutBinding(relativeLayout, textView, imageView, imageView2, textView2, relativeLayout, textView3, imageView3, textView4);
                                    int i5 = flowToggle + 89;
                                    flowState = i5 % 128;
                                    if (i5 % 2 != 0) {
                                        throw null;
                                    }
                                    return errorOnReaderInitLayoutBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resource name of the id that failed, e.g. the name for R.id.chargeImg if that child was
        // the first one missing.
        String resourceName = view.getResources().getResourceName(id);
        // The five decodeString arguments are derived from framework calls with constant inputs
        // rather than written as literals.
        short r4 = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 72);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int lastIndexOf = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 13;
        int i2 = TextUtils.lastIndexOf("", '0', 0) - 1654841532;
        byte b = (byte) Drawable.resolveOpacity(0, 0);
        int i3 = ExpandableListView.getPackedPositionType(0L) + 51018554;
        Object[] objArr = new Object[1];
        decodeString(r4, lastIndexOf, i2, b, i3, objArr);
        // The decoded prefix is interned and joined to the resource name to form the
        // NullPointerException message.
        String intern = ((String) objArr[0]).intern();
        NullPointerException nullPointerException = new NullPointerException(intern.concat(resourceName));
        throw nullPointerException;
    }

    // Decodes an encoded message string into objArr[0], resolving helper methods reflectively.
    private static void decodeString(short s, int i, int i2, byte b, int i3, Object[] objArr) {
        // Wraps the whole body so any Throwable, checked or not, leaves through rethrow without a
        // throws clause.
        try {
            int i4 = 2 % 2;
            // Shared cursor for the decode: position in the table, current and previous character,
            // and loop counter, read and written by both this method and the reflective helper.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthSeed = lengthKey;
            Throwable th;
            failed: {
                int intValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = i;
                    // Cache lookup by fixed key; on a miss the class is loaded through
                    // ReflectionCache.loadClass, the method name is built by decodeMethodName, and
                    // the Method is stored so later calls skip the lookup.
                    Object method = ReflectionCache.methodCache.get(-1932739849);
                    if (method == null) {
                        int i5 = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class cls = (Class) ReflectionCache.loadClass(i5,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1636,
                                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 30707));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 2), nameOut);
                        method = cls.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, method);
                    }
                    // Result of the two-int helper is the character count; -1 selects table mode,
                    // where the count is read from encodedBytes or encodedShorts instead.
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th1) {
                    th = th1;
                    break failed;
                }
                int fromTable;
                if (intValue == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Builds a copy of encodedBytes with each byte passed through a reflective
                    // one-int helper that returns a Byte.
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = bArr[i6];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object method = ReflectionCache.methodCache.get(-553899606);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(20 - View.resolveSize(0, 0),
                                            KeyEvent.getDeadChar(0, 0) + 1303,
                                            (char) (50760 - View.MeasureSpec.getSize(0)));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(b2, b3, (byte) b3, nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th1) {
                                // Reflective invoke wraps helper exceptions, so the cause is
                                // thrown when present to surface the helper's own error.
                                Throwable cause = th1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th1;
                            }
                            bArr2[i6] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        byte[] bArr3 = encodedBytes;
                        // Same two-int helper as above, here called with i3 and indexKey to get
                        // the index of the count byte in encodedBytes.
                        int indexSeed = indexKey;
                        int intValue1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = i3;
                            Object method = ReflectionCache.methodCache.get(-1932739849);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(4 - Gravity.getAbsoluteGravity(0, 0),
                                        View.MeasureSpec.getMode(0) + 1636,
                                        (char) (30707 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(b1, b2, (byte) (b2 + 2), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, method);
                            }
                            intValue1 = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th1) {
                            th = th1;
                            break failed;
                        }
                        // Count is the table byte XOR the constant plus lengthKey XOR the
                        // constant, each long cast to int (low 32 bits), then narrowed to a byte,
                        // so it can come out zero or negative.
                        intValue = (byte) ((byte) (int) (bArr3[intValue1] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without a byte table the count comes from encodedShorts at i3 plus the
                        // derived index offset, narrowed to a short.
                        intValue = (short) ((short) (int) (encodedShorts[i3
                                + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // Only a positive count decodes; zero or below leaves sb empty and the method
                // returns an empty string.
                if (intValue > 0) {
                    int i6 = decodeFlowToggle + 101;
                    int i7 = i6 % 128;
                    decodeFlowState = i7;
                    int i8 = i6 % 2;
                    // Start position is i3 + count - 2 + the derived index offset, plus one in
                    // table mode; e.g. with i3 10, count 5 and offset 0 it is 13, or 14 in table
                    // mode.
                    int i9 = i3 + intValue - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L);
                    int i10;
                    if (fromTable != 0) {
                        i7 += 111;
                        decodeFlowToggle = i7 % 128;
                        int i11 = i7 % 2;
                        i10 = 1;
                    } else {
                        i10 = 0;
                    }
                    state.position = i9 + i10;
                    int charSeed = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charSeed;
                        args[1] = i2;
                        args[0] = state;
                        // Four-argument helper receives state, i2, charKey and the builder and
                        // returns the builder; its first character is read from state.current and
                        // appended.
                        Object method = ReflectionCache.methodCache.get(1461278001);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class cls = (Class) ReflectionCache.loadClass(5
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    KeyEvent.normalizeMetaState(0) + 989, (char) KeyEvent.getDeadChar(0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(b1, b2, (byte) (b2 + 1), nameOut);
                            method = cls.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable th1) {
                        th = th1;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Characters are delta-coded: each later one is previous plus a value from the
                    // table, so previous must be set before the loop.
                    state.previous = state.current;
                    // Non-null encodedBytes selects the byte source for the loop; otherwise
                    // encodedShorts is read.
                    byte[] bArr = encodedBytes;
                    if (bArr != null) {
                        int i11 = decodeFlowState + 103;
                        decodeFlowToggle = i11 % 128;
                        int i12 = i11 % 2;
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i13 = 0; i13 < length; i13++) {
                            bArr2[i13] = (byte) (int) (bArr[i13] ^ 0x38ded71b10092fc0L);
                        }
                        bArr = bArr2;
                    }
                    int useBytes;
                    if (bArr != null) {
                        int i12 = decodeFlowToggle + 73;
                        decodeFlowState = i12 % 128;
                        int i13 = i12 % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // Counter starts at 1 because the first character already came from the
                    // helper; the loop adds count - 1 more, e.g. count 3 gives reads at position p
                    // and then p - 1.
                    state.counter = 1;
                    while (state.counter < intValue) {
                        if (useBytes != 0) {
                            int i12 = decodeFlowState + 57;
                            decodeFlowToggle = i12 % 128;
                            int i13 = i12 % 2;
                            // Post-decrement walks the table backwards from the start position
                            // computed above.
                            byte b1 = (byte) (int) (encodedBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            // The sum b1 + s wraps to a signed byte before the XOR with b, and
                            // adding previous is narrowed to a char, so results wrap modulo 65536.
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.position--] ^ 0x38ded71b10092fc0L);
                            // Short variant of the same step: s1 + s wraps to a signed short
                            // before the XOR.
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                // Output is handed back through objArr[0], since the method returns void.
                objArr[0] = sb.toString();
                return;
            }
            // Failure path from any reflective call: the wrapped cause is thrown if present,
            // otherwise the Throwable itself.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the table into objArr[0].
    private static void decodeMethodName(byte b, int i, byte b2, Object[] objArr) {
        // All callers pass b and i as 0, so index is 4, length is 1 and value is 106 - b2; for b2
        // = 2 the single byte 104 is written and the table is never read.
        int index = 4 - b * 2;
        int length = 1 - i * 4;
        byte[] table = methodNameTable;
        int value = 106 - b2;
        byte[] out = new byte[length];
        done: {
            int step;
            int written;
            // Null table: the step is set to the length and the first byte is produced inside the
            // loop instead.
            if (table == null) {
                step = length;
                written = 0;
            } else {
                int pos = 0;
                written = pos + 1;
                out[pos] = (byte) value;
                if (written == length) {
                    break done;
                }
                // Next step comes from the table at the current index; each later byte equals the
                // previous byte minus that step.
                step = table[index];
            }
            while (true) {
                value += -step;
                index++;
                int pos = written;
                written = pos + 1;
                out[pos] = (byte) value;
                if (written == length) {
                    break;
                }
                step = table[index];
            }
        }
        // The deprecated hibyte constructor with hibyte 0 maps each byte b to the char b & 0xff.
        objArr[0] = new String(out, 0);
    }

    /**
     * Generic cast lets a checked Throwable escape without a throws clause; the declared
     * RuntimeException return lets callers write throw rethrow(...) so the compiler sees the path
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
