/*
 * Binds a focus flag and a custom amount item to four views: an indicator's visibility, a label
 * text and a total text. The two setters store their value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits and updates only the views whose bits are set.
 * The label's middle piece comes from decrypt, which runs 16 rounds over each char pair through a
 * reflectively found static method cached by an integer key. buildName produces the names used for
 * those lookups.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.model.CustomAmountItem;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import support.ReflectionCache;
import o.BaseRule;
import support.DecodeState;
import o.RulePair;
import kotlin.jvm.internal.Intrinsics;

public class CustomProductInputWithFocusBindingImpl extends CustomProductInputWithFocusBinding  {

    /**
     * Byte table that buildName walks after the first byte; a count of zero returns before any
     * entry is read, so decrypt's lookups never index into it.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Only its low three bits are used, as the seed of the second name lookup in decrypt: 49 & 7
     * gives 1.
     */
    private static final int NAME_SEED;
    /**
     * Modulo-128 counters advanced by decrypt, setVariable and onFieldChange; onFieldChange
     * returns the parity of its sum, and no binding result depends on the others.
     */
    private static int decryptCounter;
    private static int decryptCheck;
    private static int bindingCounter;
    private static int bindingCheck;
    /**
     * cipherKey1 and cipherKey3 are XORed with a 64-bit constant and narrowed through int to char
     * before being added in a round, while cipherKey0 and cipherKey2 are passed unchanged to the
     * reflective step.
     */
    private static char cipherKey0;
    private static char cipherKey1;
    private static char cipherKey2;
    private static char cipherKey3;

    /**
     * Bit 0x1 marks focused, 0x2 the item and 0x4 a full refresh; starting at -1 sets every bit
     * until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    static {
        NAME_SEED = 49;
        decryptCounter = 0;
        decryptCheck = 1;
        bindingCounter = 0;
        bindingCheck = 1;
        cipherKey0 = '\u2c03';
        cipherKey1 = '\ue041';
        cipherKey2 = '\u4bb5';
        cipherKey3 = '\u96af';
    }

    /**
     * mapBindings collects four views under the root; the private constructor casts index 3, 0, 1
     * and 2 to the indicator, container, label and total views.
     */
    public CustomProductInputWithFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CustomProductInputWithFocusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers the binder used to locate these views.
        this.focusIndicator.setTag(null);
        this.saleItem.setTag(null);
        this.saleItemLabel.setTag(null);
        this.saleItemTotalTv.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x4 is inside both masks
                // executeBindings tests, so every view is refreshed.
                mDirtyFlags = 0x4L;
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
        int ignored = 2 % 2;
        // Returns true for the two known ids and false for any other id, leaving state unchanged;
        // a null value for focused fails when unboxed.
        if (BR.focused == variableId) {
            int counter = bindingCounter + 95;
            bindingCheck = counter % 128;
            int parity = counter % 2;
            setFocused((Boolean) variable);
        } else {
            int customAmountItemId = BR.customAmountItem;
            boolean variableSet = false;
            if (customAmountItemId != variableId) {
                return variableSet;
            }
            int counter = bindingCheck + 3;
            bindingCounter = counter % 128;
            int parity = counter % 2;
            setCustomAmountItem((com.ixvaza.features.sale.model.CustomAmountItem) variable);
            // never taken: the counters keep this parity even
            if (parity != 0) {
                int trap = 39 / 0;
            }
        }
        return true;
    }

    @Override
    public void setFocused(boolean Focused) {
        // Only bit 0x1 is set, so the next pass refreshes the indicator but not the label or
        // total.
        this.mFocused = Focused;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.focused);
        super.requestRebind();
    }

    // Decodes a pair-wise encrypted char array into a string of the given length.
    private static void decrypt(int length, char[] encrypted, Object[] result) {
        // Each round first replaces the right char with a reflective call on the right char, a mix
        // of the left char with the sum and a key, the left char shifted right by 5, and another
        // key, then replaces the left char the same way from the new right char; the array must
        // have even length because each step reads index + 1.
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[encrypted.length];
            state.index = 0;
            char[] pair = new char[2];
            int counter = decryptCheck + 25;
            decryptCounter = counter % 128;
            int parity = counter % 2;
            while (state.index < encrypted.length) {
                pair[0] = encrypted[state.index];
                pair[1] = encrypted[state.index + 1];
                // The sum starts at 58224 and drops by 40503 per round: 17721 after the first
                // round, -22782 after the second, since int arithmetic lets it go negative.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    int roundCounter = decryptCounter + 119;
                    decryptCheck = roundCounter % 128;
                    int roundParity = roundCounter % 2;
                    char right = pair[1];
                    char left = pair[0];
                    // Java precedence makes this (left + sum) ^ ((left << 4) + key), because +
                    // binds tighter than ^.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (cipherKey1 ^ 0x82521d3608fd4743L);
                    int shifted = left >>> 5;
                    char firstKey = cipherKey2;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The method is looked up once and cached under this key; the second
                        // half-round uses the same key, so whichever half runs first fills the
                        // cache for both.
                        Object method = ReflectionCache.methodCache.get(-1727891620);
                        if (method == null) {
                            // The resolveClass arguments are computed from platform helpers called
                            // with fixed empty or zero inputs.
                            int lookupLength = 12 - TextUtils.indexOf("", '0', 0, 0);
                            int lookupOffset = 1501 - Color.blue(0);
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.resolveClass(lookupLength, lookupOffset,
                                    (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte seed = (byte) 0;
                            byte offset = (byte) (seed - 1);
                            Object[] methodName = new Object[1];
                            buildName(seed, offset, (byte) (offset + 1), methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(-1727891620, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps the target's exception, so its cause is thrown when
                        // present to surface the invoked method's own error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[1] = newRight;
                    char currentLeft = pair[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (cipherKey3 ^ 0x82521d3608fd4743L);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = cipherKey0;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = ReflectionCache.methodCache.get(-1727891620);
                        if (method == null) {
                            int lookupLength = MotionEvent.axisFromString("") + 14;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class decoderClass = (Class) ReflectionCache.resolveClass(lookupLength,
                                    1502 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte seed = (byte) 0;
                            byte offset = (byte) (seed - 1);
                            Object[] methodName = new Object[1];
                            buildName(seed, offset, (byte) (offset + 1), methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(-1727891620, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = newLeft;
                    sum -= 40503;
                }
                // After the 16 rounds the transformed pair is written back at the same two
                // positions.
                decoded[state.index] = pair[0];
                decoded[state.index + 1] = pair[1];
                try {
                    // The state object is passed as both arguments; nothing in this loop changes
                    // state.index, so the loop ends only if this call moves it forward.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(632818852);
                    if (method == null) {
                        int lookupLength = 57 - KeyEvent.keyCodeFromString("");
                        float value = TypedValue.complexToFloat(0);
                        Class decoderClass = (Class) ReflectionCache.resolveClass(lookupLength,
                                1543 - (value > 0.0F ? 1 : value == 0.0F ? 0 : -1),
                                (char) (MotionEvent.axisFromString("") + 1));
                        // Seed 1 here, against seed 0 for the four-int method, gives the two
                        // lookups different start bytes in buildName.
                        byte seed = (byte) (NAME_SEED & 7);
                        byte offset = (byte) -seed;
                        Object[] methodName = new Object[1];
                        buildName(seed, offset, (byte) (offset + 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(632818852, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars are kept; a length above the decoded size makes the
            // String constructor throw.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable th) {
            // rethrowUnchecked lets checked exceptions, including those unwrapped from reflection,
            // leave this method, which declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void setCustomAmountItem(CustomAmountItem CustomAmountItem) {
        // Bit 0x2 drives the label and total but not the indicator.
        this.mCustomAmountItem = CustomAmountItem;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customAmountItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean focused = this.mFocused;
        CustomAmountItem CustomAmountItem = this.mCustomAmountItem;
        String saleItemLabelTvSaleItemLabelTvGetResourcesGetStringId1 = null;
        BaseRule CustomAmountItemTaxSetting = null;
        RulePair CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1 = null;
        String CustomAmountItemTaxSettingTaxSettingTaxDetailTextConstraint1 = null;
        MaterialMoney CustomAmountItemAmount = null;

        // Mask 0x6 matches an item change or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item, taxSetting and amount stay null and the total view receives
                // null.
                if (CustomAmountItem != null) {
                    // read CustomAmountItem.taxSetting
                    CustomAmountItemTaxSetting = CustomAmountItem.getTaxSetting();
                    // read CustomAmountItem.amount
                    CustomAmountItemAmount = CustomAmountItem.getAmount();
                }

                if (CustomAmountItemTaxSetting != null) {
                    // read CustomAmountItem.taxSetting.taxDetail
                    CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1 = CustomAmountItemTaxSetting.rule;
                        // A null rule throws UninitializedPropertyAccessException, so the rule
                        // name is read only when the rule is set.
                        if (CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1 == null) {
                            // taxDetail has not been initialized
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1 = null;
                        }
                }

                if (CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1 != null) {
                    // read CustomAmountItem.taxSetting.taxDetail.text
                    CustomAmountItemTaxSettingTaxSettingTaxDetailTextConstraint1 = CustomAmountItemTaxSettingTaxSettingTaxDetailConstraint1.getName();
                }

                // The label joins the resource string, the decoded piece and the rule name in that
                // order.
                StringBuilder labelBuilder = (new StringBuilder()).append(this.saleItemLabel.getResources().getString(com.ixvaza.features.sale.customAmount.R.string.monto_base_del));
                // getMirror('0') returns '0' (48) because the digit has no mirrored form, so
                // decodedLength is 1 and one of the two decoded chars is kept.
                int decodedLength = AndroidCharacter.getMirror('0') - 47;
                char[] encrypted = {'\u99f2', '\uc71a'};
                Object[] decoded = new Object[1];
                decrypt(decodedLength, encrypted, decoded);
                saleItemLabelTvSaleItemLabelTvGetResourcesGetStringId1 = labelBuilder.append(((String) decoded[0]).intern()).append(CustomAmountItemTaxSettingTaxSettingTaxDetailTextConstraint1).toString();
        }

        // Mask 0x5 matches a focus change or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setIsVisibleIfNotInvisible(this.focusIndicator, focused);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleItemLabel, saleItemLabelTvSaleItemLabelTvGetResourcesGetStringId1);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setText(this.saleItemTotalTv, CustomAmountItemAmount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        int ignored = 2 % 2;
        // None of the arguments are read; the result is whether the advanced counter is even.
        int counter = bindingCounter + 71;
        bindingCheck = counter % 128;
        return counter % 2 == 0;
    }

    // Builds a reflective method name from the name table.
    private static void buildName(byte seed, int offset, short count, Object[] result) {
        // The first byte is 111 - 4 * seed, and each later byte adds the next table entry from
        // offset + 5 on; the loop writes 1 - 4 * count bytes, so count 0, as every caller in
        // decrypt passes, yields a one-char name.
        int value = 111 - seed * 4;
        byte[] table = NAME_DATA;
        int position = offset + 4;
        int scaled = count * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte constructor with 0 makes each char the unsigned value of its byte.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
            index = next;
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged while the compiler
     * sees no checked exception; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
