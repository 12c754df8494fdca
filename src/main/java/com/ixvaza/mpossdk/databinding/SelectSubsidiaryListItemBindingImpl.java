/*
 * Binds a list-item layout made of a ConstraintLayout root and an AppCompatRadioButton to its
 * generated binding base class, and exposes no bindable variables, so binding passes only manage
 * the dirty flag. The constructor maps views by index, tags the root with a string produced by
 * decodeString, then marks everything dirty. decodeString runs each pair of chars through 16
 * rounds in which each half is replaced by the result of a four-int static method found by
 * reflection, mixed with the four key chars that initCipherKeys sets from the static block.
 * Reflective method names come from decodeMethodName, and any failure is rethrown unchecked.
 * Several static counters are stepped mod 128 along the way, and their parity picks branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionLoader;

public class SelectSubsidiaryListItemBindingImpl extends SelectSubsidiaryListItemBinding {
    /**
     * The four key chars feed the round arithmetic in decodeString; they stay zero until
     * initCipherKeys runs from the static block.
     */
    private static char firstRightKey;
    private static char secondLeftKey;
    private static char secondRightKey;
    private static char firstLeftKey;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final byte[] methodNameBytes = {};
    private static final int encodedLength;
    /**
     * Each counter site adds a constant, stores the sum mod 128 in the matching Mod field and
     * branches on the sum's parity. decodeCounter itself is never reassigned here, so its sites
     * always start from 0.
     */
    private static int decodeCounter;
    private static int decodeCounterMod;
    private static int bindingCounter;
    private static int bindingCounterMod;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a fresh binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        encodedLength = 233;
        decodeCounter = 0;
        decodeCounterMod = 1;
        bindingCounter = 0;
        bindingCounterMod = 1;
        // Must run before any decodeString call, because the round function reads these keys.
        initCipherKeys();
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.item to slot 1 of the array mapBindings fills, which is why the constructor
        // casts objArr[1] to the radio button.
        sViewsWithIds.put(R.id.item, 1);
        // With bindingCounter at 0, i is 59, so bindingCounterMod becomes 59 and, since 59 is odd,
        // the guarded block is skipped.
        int i = bindingCounter + 59;
        bindingCounterMod = i % 128;
        if (i % 2 == 0) {
            int i1 = 75 / 0;
        }
    }

    public SelectSubsidiaryListItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 is the number of view slots: slot 0 holds the root and slot 1 the view registered in
        // sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SelectSubsidiaryListItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (AppCompatRadioButton) objArr[1], (ConstraintLayout) objArr[0]);
        View itemLayout = this.itemLayout;
        // MeasureSpec.getMode(0) is 0, so length is 4, the number of decoded chars kept for the
        // tag.
        int length = 4 - View.MeasureSpec.getMode(0);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(length, encoded, out);
        itemLayout.setTag(((String) out[0]).intern());
        setRootTag(view);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and 1 is enough because this binding tracks no
            // individual variables.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; with no variables there are no view writes to perform.
            this.mDirtyFlags = 0L;
        }
    }

    // Decodes pairs of chars with a 16-round block cipher whose round function is resolved via reflection.
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            char[] cArr3 = new char[cArr.length];
            state.index = 0;
            char[] cArr4 = new char[2];
            while (state.index < cArr.length) {
                // decodeCounter stays 0, so i2 is 79; 79 % 2 is 1, and the else branch reads the
                // chars at index and index + 1 as one pair.
                int i2 = decodeCounter + 79;
                decodeCounterMod = i2 % 128;
                int i3 = i2 % 2;
                // Round constant shared by both half-updates: it starts at 58224 and drops by
                // 40503 after each round, reaching 58224 − 16 × 40503 = −589824 after the 16th.
                int i4 = 58224;
                if (i3 == 0) {
                    cArr4[1] = cArr[state.index];
                    cArr4[0] = cArr[state.index];
                } else {
                    cArr4[0] = cArr[state.index];
                    cArr4[1] = cArr[state.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable e;
                    failed: {
                        if (round < 16) {
                            int i6 = decodeCounter + 49;
                            decodeCounterMod = i6 % 128;
                            int i7 = i6 % 2;
                            char c = cArr4[1];
                            char c1 = cArr4[0];
                            // Since + binds tighter than ^, this is (c1 + i4) ^ ((c1 << 4) + k),
                            // where k keeps the low 16 bits of the key xor the long constant.
                            int i8 = c1 + i4 ^ (c1 << 4) + (char) (int) (firstLeftKey ^ 0x82521d3608fd4743L);
                            int i9 = c1 >>> 5;
                            char c2 = firstRightKey;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c2;
                                args[2] = i9;
                                args[1] = i8;
                                args[0] = (int) c;
                                // The resolved Method is cached under a fixed int key, and both
                                // half-updates use the same key, so whichever runs first fills the
                                // entry for the other.
                                Object cached = ReflectionLoader.methodCache.get(-1727891620);
                                if (cached == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    // complexToFloat(0) is 0.0, so the first argument is 13, and
                                    // combineMeasuredStates(0, 0) is 0, giving 1501. The second
                                    // lookup reaches the same 13 and 1501, since indexOf on an
                                    // empty string is −1 and getMaxVolume is 1.0.
                                    Class loadedClass = (Class) ReflectionLoader.loadClass(13
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            View.combineMeasuredStates(0, 0) + 1501,
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] objArr2 = new Object[1];
                                    decodeMethodName(b, b2, (byte) (b2 + 1), objArr2);
                                    cached = loadedClass.getMethod((String) objArr2[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionLoader.methodCache.put(-1727891620, cached);
                                }
                                // Arguments are passed boxed; the result is unboxed as a Character
                                // and becomes the new right half.
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            cArr4[1] = charValue;
                            char c3 = cArr4[0];
                            // The left half is updated from the freshly computed right half, so
                            // the two updates within a round must stay in this order.
                            int i10 = charValue + i4
                                    ^ (charValue << 4) + (char) (int) (secondLeftKey ^ 0x82521d3608fd4743L);
                            int i11 = charValue >>> 5;
                            char secondRightKey = SelectSubsidiaryListItemBindingImpl.secondRightKey;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondRightKey;
                                args[2] = i11;
                                args[1] = i10;
                                args[0] = (int) c3;
                                Object cached = ReflectionLoader.methodCache.get(-1727891620);
                                if (cached == null) {
                                    int i12 = 12 - TextUtils.indexOf("", '0', 0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class loadedClass = (Class) ReflectionLoader.loadClass(i12,
                                            1502 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] objArr3 = new Object[1];
                                    decodeMethodName(b, b2, (byte) (b2 + 1), objArr3);
                                    cached = loadedClass.getMethod((String) objArr3[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionLoader.methodCache.put(-1727891620, cached);
                                }
                                charValue1 = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            cArr4[0] = charValue1;
                            i4 -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds, the pair is written back at the same positions it was
                        // read from.
                        cArr3[state.index] = cArr4[0];
                        cArr3[state.index + 1] = cArr4[1];
                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionLoader.methodCache.get(632818852);
                            if (cached == null) {
                                Class loadedClass = (Class) ReflectionLoader.loadClass((ViewConfiguration.getTouchSlop()
                                        >> 8) + 57, KeyEvent.keyCodeFromString("") + 1543,
                                        (char) TextUtils.indexOf("", ""));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] objArr4 = new Object[1];
                                // Unlike the round lookups, the third argument here is b2 rather
                                // than b2 + 1, and the method found takes two Object parameters.
                                decodeMethodName(b, b2, (byte) b2, objArr4);
                                cached = loadedClass.getMethod((String) objArr4[0], Object.class, Object.class);
                                ReflectionLoader.methodCache.put(632818852, cached);
                            }
                            // Advances state.index to the next pair
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        int i6 = decodeCounter + 25;
                        decodeCounterMod = i6 % 128;
                        int i7 = i6 % 2;
                        break;
                    }
                    // Method.invoke wraps a thrown error in InvocationTargetException, so the
                    // cause is rethrown when present to surface the real failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first i decoded chars form the result.
            objArr[0] = new String(cArr3, 0, i);
        } catch (Throwable undeclared) {
            // Lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initCipherKeys() {
        secondRightKey = '\u87f0';
        firstLeftKey = '\u7c92';
        firstRightKey = '\u25f9';
        secondLeftKey = '\u8871';
    }

    /**
     * With bindingCounter at 0, i5 is 5, which is odd, so the block is skipped and true is
     * returned for any id even though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        int i1 = 2 % 2;
        int i2 = bindingCounter;
        int i3 = i2 + 123;
        bindingCounterMod = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 5;
        bindingCounterMod = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 83 / 0;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i2 = 2 % 2;
        // For example, with bindingCounterMod at 59 after the static block, i3 is 110,
        // bindingCounter becomes 110 and i6 is 177, which is odd, so false is returned.
        int i3 = bindingCounterMod + 51;
        int i4 = bindingCounter = i3 % 128;
        int i5 = i3 % 2;
        int i6 = i4 + 67;
        bindingCounterMod = i6 % 128;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // False signals that no observed field change requires a rebind.
        return false;
    }

    /**
     * Builds s * 2 + 1 bytes: the first is b * 4 + 107, and each later byte subtracts the next
     * table entry, starting at index 4 − i * 2. With s at 0, as in every call here, the loop
     * stores one byte and returns before reading the table.
     */
    private static void decodeMethodName(short s, int i, byte b, Object[] objArr) {
        int i2 = s * 2;
        int i4 = b * 4 + 107;
        int i5 = 4 - i * 2;
        byte[] bArr = methodNameBytes;
        byte[] bArr2 = new byte[i2 + 1];
        int i6;
        if (bArr == null) {
            i5++;
            i4 = -i4 + i2;
            i6 = 0;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i4;
            if (i6 == i2) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char holding its unsigned value.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i6++;
            byte b1 = bArr[i5];
            i5++;
            i4 = -b1 + i4;
        }
    }

    /**
     * Because of erasure, the cast to T is unchecked and any Throwable passes through undeclared;
     * the RuntimeException return type only lets callers write throw, and nothing is ever
     * returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
