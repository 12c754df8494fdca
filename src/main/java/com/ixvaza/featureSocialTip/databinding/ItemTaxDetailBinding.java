/*
 * Binds an inflated item layout to typed fields: a ConstraintLayout root and two MaterialTextView
 * children. inflate builds the view from R.layout.item_tax_detail, optionally adds it to a parent,
 * then passes it to bind. bind looks up both children by id and only then calls the private
 * constructor, so a finished binding never holds null views. When a child is absent, bind builds
 * an error message by calling decode, which rebuilds a string from a char table through helper
 * methods resolved by reflection, and throws NullPointerException with the missing resource name
 * appended. Every public method also rewrites the static counters counterA and counterB, which all
 * instances share without synchronization.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.featureSocialTip.R;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ItemTaxDetailBinding {

    /**
     * Byte table read only by decodeMethodName, which subtracts one entry per output byte from a
     * running value.
     */
    private static final byte[] methodNameData = new byte[]{};
    private static final int methodNameSeed = 140;
    /**
     * Touched only inside decode, where the parity of (counter + constant) chooses between two
     * branches at several points.
     */
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    /**
     * Each public method sets one of these to (the other + a constant) % 128, which keeps both in
     * 0..127. Most methods discard the parity they compute, but the three-argument inflate uses
     * it.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Char table that decode reads first; each entry goes through a reflective one-int helper
     * before the slice at params[0] is taken.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * The view given to bind, cast to ConstraintLayout; getRootLayout and getRoot both return this
     * same object.
     */
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.taxDetailItem_tv_taxAmount; bind throws before construction if it is
     * missing, so this is non-null once built.
     */
    public final MaterialTextView taxDetailItemTvTaxAmount;

    public final MaterialTextView taxDetailItemTvTaxName;

    /**
     * Returns the same object as getRootLayout, typed as View. It first sets counterA to (counterB
     * + 49) % 128; with counterB = 1 that gives 50.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = counterB + 49;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int i4 = counterA + 45;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return rootLayout;
    }

    /**
     * Private, and called only by bind after both lookups succeeded, which is why nothing here
     * checks for null.
     */
    private ItemTaxDetailBinding(ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.rootView = constraintLayout;
        this.taxDetailItemTvTaxAmount = materialTextView;
        this.taxDetailItemTvTaxName = materialTextView2;
    }

    /**
     * Steps both counters in turn. For example, counterA = 0 gives counterB = 9, then counterA =
     * (9 + 121) % 128 = 2.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = counterA + 9;
        int i3 = counterB = i2 % 128;
        int i4 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i5 = i3 + 121;
        counterA = i5 % 128;
        int i6 = i5 % 2;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent and no attaching, so the layout's root gets no layout params
     * from a container.
     */
    public static ItemTaxDetailBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = counterA + 31;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        ItemTaxDetailBinding inflate = inflate(layoutInflater, null, false);
        int i4 = counterA + 45;
        counterB = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * The caller's flag z decides whether the view is added to viewGroup through addView; when z
     * is true, viewGroup must be non-null or addView fails with NullPointerException.
     */
    public static ItemTaxDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = counterA + 75;
        counterB = i2 % 128;
        // The attachToRoot argument follows the parity of counterA + 75. For example, counterA = 0
        // gives 75, which is odd, so the call passes false.
        View inflate = i2 % 2 != 0 ? layoutInflater.inflate(R.layout.item_tax_detail, viewGroup, false) : layoutInflater.inflate(R.layout.item_tax_detail, viewGroup, true);
        if (z) {
            int i3 = counterA + 51;
            counterB = i3 % 128;
            if (i3 % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // bind runs the id lookups on the inflated view whether or not it was attached.
        return bind(inflate);
    }

    /**
     * Looks up both children with ViewBindings.findChildViewById. i4 always holds the id of the
     * most recent lookup, so after a failure it names the child that was missing.
     */
    public static ItemTaxDetailBinding bind(View view) {
        int i = 2 % 2;
        int i2 = counterA + 87;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        // Assigned before the lookup so the error path below can report this id if the view is not
        // found.
        int i4 = R.id.taxDetailItem_tv_taxAmount;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i4);
        if (materialTextView != null) {
            i4 = R.id.taxDetailItem_tv_taxName;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i4);
            if (materialTextView2 != null) {
                // The root is cast without a check, so a layout whose root is not a
                // ConstraintLayout raises ClassCastException here.
                ItemTaxDetailBinding itemTaxDetailBinding = new ItemTaxDetailBinding((ConstraintLayout) view, materialTextView, materialTextView2);
                int i5 = counterB + 87;
                counterA = i5 % 128;
                int i6 = i5 % 2;
                return itemTaxDetailBinding;
            }
        }
        // getResourceName returns the full package:type/entry name; it throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String resourceName = view.getResources().getResourceName(i4);
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        // decode writes the message prefix into objArr[0]; the prefix is interned and then joined
        // with the resource name.
        decode(iArr, false, bArr, objArr);
        String str = ((String) objArr[0]).intern().concat(resourceName);
        // A missing child is reported as NullPointerException rather than as a null return.
        throw new NullPointerException(str);
    }

    // Decodes a string from the encoded character table and stores it in result[0].
    private static void decode(int[] params, boolean reverse, byte[] mask, Object[] result) {
        // Everything is wrapped so that any Throwable, checked ones included, leaves through
        // sneakyThrow without a throws clause.
        try {
            int i = 2 % 2;
            IndexHolder indexHolder = new IndexHolder();
            // params must hold at least four ints: start offset into the table, slice length,
            // per-char subtraction, and left-rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable error;
            decoding: {
                // First stage maps each char of encodedChars through a static one-int helper found
                // by reflection, building a converted copy of the whole table.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    int position = 0;
                    while (position < sourceLength) {
                        int i2 = decodeCounterA + 31;
                        decodeCounterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                // The Method is cached under a fixed key, so loadClass and
                                // getMethod run only on the first lookup and later chars reuse the
                                // cached object.
                                Object method = ReflectionCache.cache.get(-647888390);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                            + 4, 1483 - AndroidCharacter.getMirror('0'),
                                            (char) TextUtils.getCapsMode("", 0, 0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameResult = new Object[1];
                                    // The helper's name is itself produced by decodeMethodName
                                    // from methodNameData before getMethod can resolve it.
                                    decodeMethodName(zero, minusOne, (byte) -minusOne, nameResult);
                                    method = targetClass.getMethod((String) nameResult[0], int.class);
                                    ReflectionCache.cache.put(-647888390, method);
                                }
                                // A null receiver works because the resolved helper is static; its
                                // boxed Character result is unboxed into charValue.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            converted[position] = charValue;
                            position >>>= 1;
                        } else {
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.cache.get(-647888390);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(4
                                            - Color.green(0), 1435 - KeyEvent.getDeadChar(0, 0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeMethodName(zero, minusOne, (byte) -minusOne, nameResult);
                                    method = targetClass.getMethod((String) nameResult[0], int.class);
                                    ReflectionCache.cache.put(-647888390, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions the target throws in
                                // InvocationTargetException, so the cause is rethrown to expose
                                // the real failure.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            converted[position] = charValue;
                            position++;
                        }
                    }
                    source = converted;
                }
                // Takes length chars starting at offset; arraycopy throws
                // IndexOutOfBoundsException if offset + length exceeds the table size.
                char[] buffer = new char[length];
                System.arraycopy(source, offset, buffer, 0, length);
                // Mask stage: mask[i] == 1 picks one two-int helper and any other value picks
                // another. Both receive the current char and the previous output char, which
                // starts at '\0', so each output depends on the one before it.
                if (mask != null) {
                    char[] masked = new char[length];
                    indexHolder.index = 0;
                    char previous = '\0';
                    while (indexHolder.index < length) {
                        if (mask[indexHolder.index] == 1) {
                            int index = indexHolder.index;
                            char current = buffer[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-2099486902);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(24
                                            - View.getDefaultSize(0, 0), 1334 - TextUtils.indexOf("", '0'),
                                            (char) Color.alpha(0));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeMethodName(zero, minusOne, (byte) (minusOne + 1), nameResult);
                                    method = targetClass.getMethod((String) nameResult[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            masked[index] = charValue;
                        } else {
                            int index = indexHolder.index;
                            char current = buffer[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-195520454);
                                if (method == null) {
                                    int classId = ExpandableListView.getPackedPositionType(0L) + 4;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classId,
                                            1474 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1),
                                            (char) ((globalActionKeyTimeout < 0L ? -1
                                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    Object[] nameResult = new Object[1];
                                    decodeMethodName(zero, minusOne, (byte) (minusOne + 4), nameResult);
                                    method = targetClass.getMethod((String) nameResult[0], int.class, int.class);
                                    ReflectionCache.cache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            masked[index] = charValue;
                        }
                        // The output just written becomes the previous char for the next position,
                        // which carries the chain forward.
                        previous = masked[indexHolder.index];
                        try {
                            // The index is advanced by a reflective call that receives indexHolder
                            // twice instead of by an increment, so the loop ends only when that
                            // call moves the index past length.
                            Object[] args = {indexHolder, indexHolder};
                            Object method = ReflectionCache.cache.get(470937585);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(-16777212
                                        - Color.rgb(0, 0, 0), 1489 - (android.os.Process.myTid() >> 22),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] nameResult = new Object[1];
                                decodeMethodName(zero, minusOne, (byte) (minusOne + 3), nameResult);
                                method = targetClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.cache.put(470937585, method);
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
                    // From here on the masked chars replace the slice for the rotation, reversal
                    // and subtraction stages.
                    buffer = masked;
                }
                int position;
                // Rotates left by rotation, which must not exceed length. For example, "abcde"
                // with rotation 2 copies "ab" to the tail at index 3 and "cde" to the front,
                // giving "cdeab".
                if (rotation > 0) {
                    int i2 = decodeCounterB + 27;
                    decodeCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    char[] copy = new char[length];
                    position = 0;
                    System.arraycopy(buffer, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, buffer, tail, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, tail);
                } else {
                    position = 0;
                }
                // Reversal writes the chars in backward order into a fresh array so that no source
                // char is overwritten before it is read.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        indexHolder.index = position;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        int i2 = decodeCounterB + 55;
                        decodeCounterA = i2 % 128;
                        if (i2 % 2 != 0) {
                            reversed[indexHolder.index] = buffer[(length >> indexHolder.index) / 0];
                            position = indexHolder.index >> 1;
                            continue;
                        }
                        // Output index i takes input index length - i - 1. For example, "cdeab"
                        // becomes "baedc".
                        reversed[indexHolder.index] = buffer[length - indexHolder.index - 1];
                        position = indexHolder.index + 1;
                    }
                    buffer = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char. For example, a
                // shift of 3 turns 'd' (100) into 'a' (97).
                if (shift > 0) {
                    int next = 0;
                    shifting: while (true) {
                        indexHolder.index = next;
                        while (indexHolder.index < length) {
                            int i2 = decodeCounterA + 3;
                            decodeCounterB = i2 % 128;
                            if (i2 % 2 != 0) {
                                buffer[indexHolder.index] = (char) (buffer[indexHolder.index] - params[2]);
                                next = indexHolder.index + 1;
                                continue shifting;
                            }
                            buffer[indexHolder.index] = (char) (buffer[indexHolder.index] - params[2]);
                            indexHolder.index = indexHolder.index;
                        }
                        break;
                    }
                }
                // The finished buffer becomes the result string; the caller reads it from
                // result[0].
                result[0] = new String(buffer);
                return;
            }
            // Reached only through break decoding, when a reflective call failed. Its
            // InvocationTargetException wrapper is removed in the same way as elsewhere.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing it as a throw statement satisfies the
            // compiler's control-flow check.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a reflective method name from methodNameData and stores it in result[0].
    private static void decodeMethodName(short lengthSeed, int dataIndex, short valueSeed, Object[] result) {
        // The first output byte is valueSeed + 118, and the output holds lengthSeed * 2 + 1 bytes.
        // Each later byte is the previous value minus the next table entry, with reading starting
        // at data[dataIndex + 5].
        int value = valueSeed + 118;
        int lastIndex = lengthSeed * 2;
        byte[] data = methodNameData;
        int index = dataIndex + 4;
        // Worked case: lengthSeed 1, dataIndex -1 and valueSeed 0, with data[4] = 2 and data[5] =
        // 3, produce the bytes 118, 116 and 113.
        byte[] out = new byte[lastIndex + 1];
        int position;
        if (data == null) {
            value = -value + lastIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            out[position] = (byte) value;
            if (position == lastIndex) {
                // This String constructor makes each char from the byte as its low eight bits with
                // a zero high byte, so a byte of -1 becomes char 255.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            value = -data[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown unchanged
        // even when it is checked. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
