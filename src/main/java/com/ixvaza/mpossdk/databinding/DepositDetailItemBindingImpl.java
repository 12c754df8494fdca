/*
 * Binds three variables (a label string, a negative flag and a money amount) onto a row made of a
 * label TextView, a value AppCompatTextView and the root ConstraintLayout. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings then snapshots and clears those
 * bits under the lock and updates only the views whose inputs changed. The value text is either a
 * plain or a negative formatting of the amount, and derived bits 0x10 and 0x20 record which one
 * must be computed. The negative formatting takes an argument built at runtime by decryptString,
 * which looks up its per-step operations by reflection and caches them in
 * ReflectionCache.methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.mpossdk.BR;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;

public class DepositDetailItemBindingImpl extends DepositDetailItemBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds only views that
     * carry binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DepositDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: slot 0 is the root, slot 1 the label and slot 2 the value,
        // and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DepositDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all three variables to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is outside the three variable bits (0x1, 0x2, 0x4) but falls inside every
                // mask executeBindings tests (0xe, 0x9, 0xd), so a full invalidate reaches every
                // view update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Advances the shared counters modulo 128; they do not affect which variable is set.
        int step = bindingTock + 33;
        bindingTick = step % 128;
        boolean variableSet = true;
        // Dispatches on the generated BR id; an unknown id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.labelStr == variableId) {
            setLabelStr((String) variable);
        }
        else if (BR.isNegative == variableId) {
            int negativeStep = bindingTick + 97;
            bindingTock = negativeStep % 128;
            setIsNegative((Boolean) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((com.model.ixvaza.model.MaterialMoney) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelStr(String LabelStr) {
        // Every setter keeps the same order: store the field, set its dirty bit under the lock,
        // notify observers, then schedule a rebind. The rebind reads the field, so the store has
        // to happen first.
        this.mLabelStr = LabelStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixvaza.mpossdk.BR.labelStr);
        super.requestRebind();
    }
    @Override
    public void setIsNegative(boolean IsNegative) {
        this.mIsNegative = IsNegative;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixvaza.mpossdk.BR.isNegative);
        super.requestRebind();
    }
    @Override
    public void setAmount(com.model.ixvaza.model.MaterialMoney Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixvaza.mpossdk.BR.amount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only advances the counters. The binding is built with 0 local fields, so no observable
        // field can report a change and this returns false.
        int step = bindingTock + 63;
        int next = bindingTick = step % 128;
        int nextStep = next + 109;
        bindingTock = nextStep % 128;
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing the flags under the lock means a setter that runs during
            // this pass marks bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelStr = mLabelStr;
        boolean isNegative = mIsNegative;
        com.model.ixvaza.model.MaterialMoney amount = mAmount;
        java.lang.String amountAsNegativeString = null;
        java.lang.String amountAsString = null;
        java.lang.String amountSelected = null;

        // A change to isNegative or amount, or a full invalidate, selects one formatting branch.
        // For example, isNegative true with only the amount changed gives 0x4|0x20, so only the
        // negative string is computed.
        if (((dirtyFlags & 0xeL) != 0)) {
            if (isNegative) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read model.MaterialMoneyHelper.asString(com.model.ixvaza.model.MaterialMoney, java.lang.String)
                amountAsString = model.MaterialMoneyHelper.asString(amount, "");
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read model.MaterialMoneyHelper.asNegativeString(com.model.ixvaza.model.MaterialMoney, java.lang.String)
                Object[] decrypted = new Object[1];
                decryptString((char) (((android.os.Process.getThreadPriority(0) + 20) >> 6) + 20304), new char[]{}, new char[]{},
                        TextUtils.indexOf("", '0') + 1465769497, new char[]{'\u2548'}, decrypted);
                amountAsNegativeString = model.MaterialMoneyHelper.asNegativeString(amount, ((String) decrypted[0]).intern());
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // read isNegative ? amountAsNegativeString : amountAsString
                amountSelected = isNegative ? amountAsNegativeString : amountAsString;
        }
        // The label depends only on labelStr (0x1) and the invalidate bit (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(android.widget.TextView, CharSequence)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelStr);
        }
        // 0xd covers labelStr, amount and the invalidate bit, which are the inputs hideDepositItem
        // receives. A change to isNegative alone (0x2) skips this call.
        if ((dirtyFlags & 0xdL) != 0) {
                // read com.ixvaza.viewutils.dataBinding.hideDepositItem(androidx.constraintlayout.widget.ConstraintLayout, com.model.ixvaza.model.MaterialMoney, java.lang.String)
                com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.hideDepositItem(this.mboundView0, amount, labelStr);
        }
        // amountSelected is non-null here only when the chosen branch above was computed in this
        // same pass, which the 0xe test guarantees.
        if ((dirtyFlags & 0xeL) != 0) {
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(androidx.appcompat.widget.AppCompatTextView, CharSequence)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, amountSelected);
        }
    }
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed = 228;

    /**
     * Sets the three xor key fields that decryptString combines; the static initializer calls it
     * before any binding can run.
     */
    static void initKeys() {
        xorKeyLong = -3350437920173434797L;
        xorKeyInt = -1171367551;
        xorKeyChar = '\u5981';
    }

    private static long xorKeyLong;
    private static int xorKeyInt;
    private static char xorKeyChar;

    /**
     * Stores seed*3+110 as the first byte, then adds successive source bytes to this running
     * value, emitting one byte per step until size bytes are written. Each byte becomes a char
     * whose high byte is 0. Because size is 1-3*length, a length of 0 yields a one-character
     * result.
     */
    private static void decodeString(byte seed, int length, short offset, Object[] storedResult) {
        int index = offset * 2 + 4;
        int value = seed * 3 + 110;
        int size = 1 - length * 3;
        byte[] source = encodedBytes;
        byte[] decodedBytes = new byte[size];
        int position;
        if (source == null) {
            position = 0;
            value = index + size;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            decodedBytes[position] = (byte) value;
            if (++position == size) {
                storedResult[0] = new String(decodedBytes, 0);
                return;
            }
            value += source[index];
            index++;
        }
    }

    /**
     * Copies both key arrays so the caller's arrays stay unchanged, then mixes keyChar into the
     * first key char and charOffset into the third sub-key char. For each position of strSource it
     * calls three reflected static methods on decryptState, which pick indices, update the state
     * and produce a char. It then xors the resulting key char with the source char. Any throwable
     * is rethrown unchanged through sneakyThrow.
     */
    private static void decryptString(char keyChar, char[] chars1, char[] chars22, int charOffset, char[] strSource, Object[] storedResult) {
        try {
            DecryptState decryptState = new DecryptState();
            int keyLength = chars1.length;
            char[] secretKey = new char[keyLength];
            int subKeyLength = chars22.length;
            char[] subKey = new char[subKeyLength];
            System.arraycopy(chars1, 0, secretKey, 0, keyLength);
            System.arraycopy(chars22, 0, subKey, 0, subKeyLength);
            secretKey[0] ^= keyChar;
            subKey[2] += (char) charOffset;
            int resultLength = strSource.length;
            char[] result = new char[resultLength];
            decryptState.stateIndex = 0;
            int outerStep = decryptTock + 41;
            decryptTick = outerStep % 128;
            while (decryptState.stateIndex < resultLength) {
                int innerStep = decryptTick + 23;
                decryptTock = innerStep % 128;
                int subKeyIndex;
                int targetIndex;
                try {
                    Object[] indexArgs = {decryptState};
                    // Each reflected Method is built only on a cache miss: the class is resolved
                    // through ReflectionCache.resolveClass, the method name is produced by
                    // decodeString, and the result is stored under a fixed key for reuse.
                    Object indexMethod = ReflectionCache.methodCache.get(1264827685);
                    if (indexMethod == null) {
                        int classSeed = android.os.Process.getGidForName("") + 15;
                        float complexValue = TypedValue.complexToFloat(0);
                        Class<?> resolved = (Class<?>) ReflectionCache.resolveClass(classSeed,
                                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 971,
                                (char) (-16777216 - Color.rgb(0, 0, 0)));
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeString(nameSeed, nameLength, (byte) nameLength, name);
                        indexMethod = resolved.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, indexMethod);
                    }
                    subKeyIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    Object[] targetArgs = {decryptState};
                    Object targetMethod = ReflectionCache.methodCache.get(1116259111);
                    if (targetMethod == null) {
                        Class<?> resolved = (Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0) + 39,
                                524 - Color.green(0), (char) (ViewConfiguration.getTapTimeout() >> 16));
                        byte nameSeed = (byte) 1;
                        byte nameLength = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeString(nameSeed, nameLength, (byte) nameLength, name);
                        targetMethod = resolved.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, targetMethod);
                    }
                    targetIndex = (Integer) ((Method) targetMethod).invoke(null, targetArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The key char is chosen by stateIndex modulo 4 and scaled by 32718, then passed
                // with the sub-key char to the update method.
                int mixedKey = secretKey[decryptState.stateIndex % 4] * 32718;
                char subKeyChar = subKey[subKeyIndex];
                try {
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) subKeyChar;
                    updateArgs[1] = mixedKey;
                    updateArgs[0] = decryptState;
                    Object updateMethod = ReflectionCache.methodCache.get(-1432081152);
                    if (updateMethod == null) {
                        Class<?> resolved = (Class<?>) ReflectionCache.resolveClass(23 - Color.blue(0),
                                TextUtils.indexOf("", '0', 0) + 308, (char) Color.argb(0, 0, 0, 0));
                        byte nameSeed = (byte) 2;
                        byte nameLength = (byte) (nameSeed - 2);
                        Object[] name = new Object[1];
                        decodeString(nameSeed, nameLength, (byte) nameLength, name);
                        updateMethod = resolved.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                int mixedTarget = secretKey[targetIndex] * 32718;
                char currentSubKeyChar = subKey[subKeyIndex];
                char nextChar;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = (int) currentSubKeyChar;
                    charArgs[0] = mixedTarget;
                    Object charMethod = ReflectionCache.methodCache.get(350408302);
                    if (charMethod == null) {
                        charMethod = ((Class<?>) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0) + 33,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 131,
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 18516)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, charMethod);
                    }
                    nextChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // Writes the produced char and decryptState.current back into the key arrays, so
                // later positions see the updated key material.
                subKey[targetIndex] = nextChar;
                secretKey[targetIndex] = decryptState.current;
                int position = decryptState.stateIndex;
                char sourceChar = strSource[decryptState.stateIndex];
                // Each of the three key fields is xored with the same constant before being
                // combined with the key char and the source char; the result is then truncated to
                // a char.
                result[position] = (char) (int) (secretKey[targetIndex] ^ sourceChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                decryptState.stateIndex++;
            }
            storedResult[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable as is while the compiler treats it as unchecked. The declared
     * return type is never reached and exists only so callers can write throw sneakyThrow(t).
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws E {
        throw (E)throwable;
    }

    /**
     * These counters are shared by setVariable, onFieldChange and decryptString, and every update
     * keeps them in the range 0..127.
     */
    private static int decryptTick;
    private static int decryptTock;
    private static int bindingTick;
    private static int bindingTock;

    static {
        // The counters and the keys must be set before any instance can call decryptString, which
        // is why initKeys runs here.
        decryptTick = 0;
        decryptTock = 1;
        bindingTick = 0;
        bindingTock = 1;
        initKeys();
        int check = bindingTick + 57;
        bindingTock = check % 128;
        if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /* flag mapping
        flag 0 (0x1L): labelStr
        flag 1 (0x2L): isNegative
        flag 2 (0x4L): amount
        flag mapping end*/
}
