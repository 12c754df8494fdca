/*
 * Binds a payment holder's success-payment LiveData to four TextViews of a bottom-sheet summary:
 * initial balance, payment amount, fee and resulting balance. setViewmodel, invalidateAll and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then snapshots
 * and clears those bits, re-registers the LiveData under local field id 0, reads its current value
 * and formats each MaterialMoney through MaterialMoneyHelper. The second argument of each format
 * call is a string built at runtime by decodeChars, which needs initKeys to have filled the key
 * table and uses methods looked up by reflection and cached in DynamicResolver.methodCache. Static
 * counters are advanced modulo 128 across calls, and their parity picks some branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.CipherState;
import internal.DynamicResolver;
import o.SuccessPaymentHolder;

public class SuccessSummaryDetailsBottomSheetBindingImpl extends SuccessSummaryDetailsBottomSheetBinding {
    /**
     * Key table for decodeChars, filled by initKeys in the static initializer; each entry is
     * passed through a reflectively resolved char mapping before use.
     */
    private static char[] keyChars;
    /**
     * Mapped the same way into the grid width that decodeChars uses to turn a row and column into
     * a table index.
     */
    private static char keyChar;
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids without bound expressions to their slots in the bindings array built by
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source bytes that decodeString walks, subtracting each one from a running value.
     */
    private static final byte[] encodedBytes = {};
    private static final int seedValue = 231;
    /**
     * These four counters are updated as (other + constant) % 128 in many methods, and the parity
     * of each sum selects branches in setVariable, onFieldChange and decodeChars, so they are
     * mutable state shared by every instance.
     */
    private static int callIndex = 0;
    private static int callSequence = 1;
    private static int indexA = 0;
    private static int indexB = 1;
    /**
     * Bit 0x1 marks a payment LiveData change, 0x2 a new view model and 0x4 a full invalidation;
     * the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1;
    /**
     * The root ConstraintLayout, slot 0 of the bindings array.
     */
    private final ConstraintLayout mboundView0;


    static {
        // initKeys runs first so keyChars and keyChar are set before any binding can call
        // decodeChars.
        initKeys();
        // Slots 5 to 10 hold views located by id; slots 1 to 4 are the text views filled in
        // executeBindings and are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_initialBalanceLabel, 6);
        sViewsWithIds.put(R.id.tv_paymentAmountLabel, 7);
        sViewsWithIds.put(R.id.tv_feeLabel, 8);
        sViewsWithIds.put(R.id.v_separator, 9);
        sViewsWithIds.put(R.id.tv_balanceResultLabel, 10);
        // Advances the shared counter; with indexB at its initial 1 the sum is 48, so indexA
        // becomes 48.
        int i = indexB + 47;
        indexA = i % 128;
        int i1 = i % 2;
    }
    /**
     * Walks the inflated root once to collect all 11 views into an array, then hands the array to
     * the private constructor.
     */
    public SuccessSummaryDetailsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observable local fields, and field id 0 is the payment
     * LiveData. The casts require a ConstraintLayout at slot 0, a View at slot 9 and TextViews at
     * the other slots, or a ClassCastException is thrown.
     */
    private SuccessSummaryDetailsBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                ,(android.widget.TextView) bindings[4]
                ,(android.widget.TextView) bindings[10]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[8]
                ,(android.widget.TextView) bindings[1]
                ,(android.widget.TextView) bindings[6]
                ,(android.widget.TextView) bindings[2]
                ,(android.widget.TextView) bindings[7]
                ,(android.widget.TextView) bindings[5]
                ,(android.view.View) bindings[9]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvBalanceResult.setTag(null);
        this.tvFee.setTag(null);
        this.tvInitialBalance.setTag(null);
        this.tvPaymentAmount.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets all four texts, even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending 0x1 or 0x2 bits are replaced; 0x4 alone
                // still passes the 0x7 mask in executeBindings, so every text is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work is just a non-zero dirty mask; the
            // constructor leaves 0x4 here until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted. The result is true only when the id matches and indexA + 117
     * is odd; with indexA at 0 the sum is 117, which is odd, so true is returned. Any other id
     * returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int i2 = 2 % 2;
        int i3 = indexA + 99;
        indexB = i3 % 128;
        boolean variableSet = false;
        int i4 = i3 % 2;
        if (BR.viewmodel == variableId) {
            int i5 = indexA + 117;
            indexB = i5 % 128;
            int i6 = i5 % 2;
            // The cast throws ClassCastException when the variable is not a SuccessPaymentHolder;
            // null passes the cast and clears the view model.
            setViewmodel((SuccessPaymentHolder) variable);
            if (i6 != 0) {
                variableSet = true;
            }
        }
        else {
            int i7 = indexB + 119;
            indexA = i7 % 128;
            boolean z = i7 % 2 == 0;
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(SuccessPaymentHolder Viewmodel) {
        // The field is written outside the lock, and the 0x2 bit is set under it, so
        // executeBindings sees the change when it snapshots the mask.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own viewmodel property, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = 2 % 2;
        int i2 = indexA;
        int i3 = i2 + 47;
        indexB = i3 % 128;
        int i4 = i3 % 2;
        // Only local field 0, the payment LiveData registered in executeBindings, is handled;
        // other ids mark nothing dirty.
        if (localFieldId != 0) {
            int i5 = i2 + 67;
            indexB = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return onChangeViewmodelPayment((LiveData<CompanySuccessPayment>) object, fieldId);
    }
    private boolean onChangeViewmodelPayment(LiveData<CompanySuccessPayment> ViewmodelPayment, int fieldId) {
        boolean changeSet = false;
        // Only BR._all, the id for a whole-object change, sets bit 0x1; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return changeSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String tvInitialBalanceAndroidStringViewmodelPaymentAmount = null;
        java.lang.String tvPaymentAmountAndroidStringViewmodelPaymentFee = null;
        java.lang.String tvFeeAndroidStringViewmodelPayment = null;
        java.lang.String tvBalanceResultAndroidStringViewmodelPayment = null;
        CompanySuccessPayment viewmodelPayment = null;
        MaterialMoney viewmodelPaymentInitialBalance = null;
        MaterialMoney viewmodelPaymentAmount = null;
        MaterialMoney viewmodelPaymentFee = null;
        MaterialMoney viewmodelPaymentBalanceResult = null;
        LiveData<CompanySuccessPayment> viewmodelPaymentGetValue = null;

        synchronized(this) {
            // Snapshots and clears the mask in one locked step, so a change arriving during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuccessPaymentHolder viewmodel = mViewmodel;
        // Bits 0x1, 0x2 and 0x4 all need the same work, so any of them recomputes all four
        // strings.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.payment
                    viewmodelPaymentGetValue = (LiveData<CompanySuccessPayment>) viewmodel.getSuccessPaymentLiveData();
                }
                // Re-registers field 0 on every pass so the binding follows whichever LiveData the
                // current view model returns; with no view model, null is registered and no
                // payment is observed.
                updateLiveDataRegistration(0, viewmodelPaymentGetValue);


                // getValue is null until the LiveData holds a value; then every MaterialMoney
                // stays null and is passed as null to the helper.
                if (viewmodelPaymentGetValue != null) {
                    // read viewmodel.payment.getValue()
                    viewmodelPayment = viewmodelPaymentGetValue.getValue();
                }


                if (viewmodelPayment != null) {
                    viewmodelPaymentInitialBalance = viewmodelPayment.initialBalance;
                    viewmodelPaymentAmount = viewmodelPayment.paymentAmount;
                    viewmodelPaymentFee = viewmodelPayment.fee;
                    viewmodelPaymentBalanceResult = viewmodelPayment.balanceResult;
                }
                {
                    // each formatter argument is decoded at runtime
                    char[] data = new char[]{'\u361b'};
                    // Each of the four blocks builds a one-character array, a key byte and an
                    // output length from platform calls, then calls decodeChars; the string comes
                    // back in args[0] and is interned before it is used as the helper's second
                    // argument.
                    final byte keyCode = (byte) (Color.green(0) + 100);
                    final float lspacing = AudioTrack.getMinVolume();
                    // The sign of the minimum volume, -1, 0 or 1, is added to 1 to give the output
                    // length.
                    int start = 1 + (lspacing > 0.0F ? 1 : (lspacing == 0.0F ? 0 : -1));
                    Object[] args = new Object[1];
                    decodeChars(data, keyCode, start, args);
                    // The initial balance text lands in the variable named after the payment
                    // amount; the setText calls below still pair each variable with the matching
                    // view.
                    tvInitialBalanceAndroidStringViewmodelPaymentAmount = MaterialMoneyHelper.asString(viewmodelPaymentInitialBalance, ((String) args[0]).intern());
                    char[] data2 = new char[]{'\u361b'};
                    final float maxVolume = AudioTrack.getMaxVolume();
                    byte keyCode2 = (byte) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) + 99);
                    int start2 = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] args2 = new Object[1];
                    decodeChars(data2, keyCode2, start2, args2);
                    // The payment amount is the only value formatted with asNegativeString.
                    tvPaymentAmountAndroidStringViewmodelPaymentFee = MaterialMoneyHelper.asNegativeString(viewmodelPaymentAmount, ((String) args2[0]).intern());
                    char[] data4 = new char[]{'\u361b'};
                    final byte keyCode4 = (byte) (100 - KeyEvent.keyCodeFromString(""));
                    int start4 = 1 - (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16);
                    Object[] args4 = new Object[1];
                    decodeChars(data4, keyCode4, start4, args4);
                    tvFeeAndroidStringViewmodelPayment = MaterialMoneyHelper.asString(viewmodelPaymentFee, ((String) args4[0]).intern());
                    char[] data6 = new char[]{'\u361b'};
                    final byte keyCode5 = (byte) (100 - View.combineMeasuredStates(0, 0));
                    int start6 = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] args6 = new Object[1];
                    decodeChars(data6, keyCode5, start6, args6);
                    tvBalanceResultAndroidStringViewmodelPayment = MaterialMoneyHelper.asString(viewmodelPaymentBalanceResult, ((String) args6[0]).intern());
                }
        }
        // Same mask as above, so texts are set exactly when they were recomputed; with a clean
        // mask the views keep their current text.
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.tvBalanceResult, tvBalanceResultAndroidStringViewmodelPayment);
            TextViewBindingAdapter.setText(this.tvFee, tvFeeAndroidStringViewmodelPayment);
            TextViewBindingAdapter.setText(this.tvInitialBalance, tvInitialBalanceAndroidStringViewmodelPaymentAmount);
            TextViewBindingAdapter.setText(this.tvPaymentAmount, tvPaymentAmountAndroidStringViewmodelPaymentFee);
        }
    }

    // Decodes an obfuscated string; the key table and key char are first mapped through reflectively resolved helpers.
    private static void decodeChars(char[] data, byte keyCode, int start, Object[] result) {
        try {
            int i2 = 2 % 2;
            // Holds the current pair position and the row and column values that the reflective
            // helpers write and the grid rules below read.
            CipherState encryptionTimestampUtcOffset = new CipherState();
            // Each table entry is replaced by the result of the cached reflective char-to-char
            // method; the mapped copy is used only for this call, and keyChars itself is not
            // changed.
            char[] table = keyChars;
            if (table != null) {
                int i3 = callIndex + 37;
                callSequence = i3 % 128;
                // Both branches give the same length; the parity only advances callSequence.
                char[] cArrayCopy = new char[i3 % 2 == 0 ? table.length : table.length];
                int j = 0;
                while (j < cArrayCopy.length) {
                    char c = table[j];
                    try {
                        Object[] args = {(int) c};
                        // Methods are cached under integer keys in DynamicResolver.methodCache, so
                        // the class lookup and name building run only on the first miss for each
                        // key.
                        Object method = DynamicResolver.methodCache.get(-575367556);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            Class<?> resolved = (Class<?>) DynamicResolver.resolveClass((length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1) + 18, 1285 - Color.green(0),
                                    (char) (TextUtils.indexOf("", "") + 7695));
                            byte first = (byte) (seedValue & 1);
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second + 1), name);
                            method = resolved.getMethod((String) name[0], int.class);
                            DynamicResolver.methodCache.put(-575367556, method);
                        }
                        // Method.invoke wraps a thrown exception in InvocationTargetException; the
                        // catch rethrows its cause so the original exception surfaces.
                        cArrayCopy[j] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    j++;
                }
                table = cArrayCopy;
            }
            char state;
            try {
                // keyChar goes through the same cached method as the table entries; the result,
                // state, is the grid width used in row * state + column.
                Object[] args = {(int) keyChar};
                Object method = DynamicResolver.methodCache.get(-575367556);
                if (method == null) {
                    Class<?> resolved = (Class<?>) DynamicResolver.resolveClass(18
                            - View.getDefaultSize(0, 0), 1285 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            (char) (View.resolveSizeAndState(0, 0, 0) + 7695));
                    byte first = (byte) (seedValue & 1);
                    byte second = (byte) -first;
                    Object[] name = new Object[1];
                    decodeString(first, second, (byte) (second + 1), name);
                    method = resolved.getMethod((String) name[0], int.class);
                    DynamicResolver.methodCache.put(-575367556, method);
                }
                state = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // start is the output length. With an odd length the last character has no partner and
            // is recovered by subtracting keyCode alone; for start 1, pairEnd is 0 and the pair
            // loop is skipped.
            char[] output = new char[start];
            int pairEnd;
            if (start % 2 != 0) {
                pairEnd = start - 1;
                output[pairEnd] = (char) (data[pairEnd] - keyCode);
            } else {
                pairEnd = start;
            }
            // Pairs are processed two characters at a time; the first position is 0 or 1 depending
            // on the counter parity.
            if (pairEnd > 1) {
                int i5 = callIndex + 107;
                callSequence = i5 % 128;
                encryptionTimestampUtcOffset.position = i5 % 2 == 0 ? 1 : 0;
                while (encryptionTimestampUtcOffset.position < pairEnd) {
                    encryptionTimestampUtcOffset.firstChar = data[encryptionTimestampUtcOffset.position];
                    encryptionTimestampUtcOffset.secondChar = data[encryptionTimestampUtcOffset.position + 1];
                    // Two equal characters bypass the grid lookup; in the odd-counter branch each
                    // is reduced by keyCode.
                    if (encryptionTimestampUtcOffset.firstChar == encryptionTimestampUtcOffset.secondChar) {
                        int i6 = callIndex + 9;
                        callSequence = i6 % 128;
                        if (i6 % 2 == 0) {
                            output[encryptionTimestampUtcOffset.position] = (char) (encryptionTimestampUtcOffset.firstChar >> keyCode);
                            output[encryptionTimestampUtcOffset.position] = (char) (encryptionTimestampUtcOffset.secondChar + keyCode);
                        } else {
                            output[encryptionTimestampUtcOffset.position] = (char) (encryptionTimestampUtcOffset.firstChar - keyCode);
                            output[encryptionTimestampUtcOffset.position + 1] = (char) (encryptionTimestampUtcOffset.secondChar - keyCode);
                        }
                    } else {
                        int column;
                        try {
                            // The Integer result is compared with secondColumn below; no statement
                            // in this method sets the row and column fields read afterwards.
                            Object[] args = {encryptionTimestampUtcOffset, encryptionTimestampUtcOffset, (int) state,
                                    encryptionTimestampUtcOffset, encryptionTimestampUtcOffset, (int) state,
                                    encryptionTimestampUtcOffset, encryptionTimestampUtcOffset, (int) state,
                                    encryptionTimestampUtcOffset, encryptionTimestampUtcOffset, (int) state,
                                    encryptionTimestampUtcOffset};
                            Object method = DynamicResolver.methodCache.get(33825412);
                            if (method == null) {
                                Class<?> resolved = (Class<?>) DynamicResolver.resolveClass(4
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        1612 - ExpandableListView.getPackedPositionGroup(0L),
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 65420));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) (second + 1), name);
                                method = resolved.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                DynamicResolver.methodCache.put(33825412, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // Same column: one index comes from a second reflective helper, and the
                        // other is row * state + column of the second character.
                        if (column == encryptionTimestampUtcOffset.secondColumn) {
                            int i7 = callSequence + 81;
                            callIndex = i7 % 128;
                            int i8 = i7 % 2;
                            int shiftedIndex;
                            try {
                                Object[] args = {encryptionTimestampUtcOffset, encryptionTimestampUtcOffset, (int) state,
                                        (int) state, encryptionTimestampUtcOffset, encryptionTimestampUtcOffset,
                                        (int) state, (int) state, encryptionTimestampUtcOffset, (int) state,
                                        encryptionTimestampUtcOffset};
                                Object method = DynamicResolver.methodCache.get(1801869758);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    method = ((Class<?>) DynamicResolver.resolveClass((minVolume > 0.0F ? 1
                                            : minVolume == 0.0F ? 0 : -1) + 17,
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 38,
                                            (char) (12035 - TextUtils.indexOf("", '0', 0, 0))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    DynamicResolver.methodCache.put(1801869758, method);
                                }
                                shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // With state 5, secondRow 2 and secondColumn 3 this gives 2 * 5 + 3 =
                            // 13.
                            int secondIndex = encryptionTimestampUtcOffset.secondRow * state + encryptionTimestampUtcOffset.secondColumn;
                            output[encryptionTimestampUtcOffset.position] = table[shiftedIndex];
                            output[encryptionTimestampUtcOffset.position + 1] = table[secondIndex];
                        } else if (encryptionTimestampUtcOffset.firstRow == encryptionTimestampUtcOffset.secondRow) {
                            int i9 = callSequence + 109;
                            callIndex = i9 % 128;
                            int i10 = i9 % 2;
                            encryptionTimestampUtcOffset.firstColumn = (encryptionTimestampUtcOffset.firstColumn + state - 1) % state;
                            encryptionTimestampUtcOffset.secondColumn = (encryptionTimestampUtcOffset.secondColumn + state - 1) % state;
                            int i12 = encryptionTimestampUtcOffset.firstRow * state + encryptionTimestampUtcOffset.firstColumn;
                            int i14 = encryptionTimestampUtcOffset.secondRow * state + encryptionTimestampUtcOffset.secondColumn;
                            output[encryptionTimestampUtcOffset.position] = table[i12];
                            output[encryptionTimestampUtcOffset.position + 1] = table[i14];
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row; with state 5, rows 1 and 3 and columns 2 and 4 give
                            // indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            int i15 = encryptionTimestampUtcOffset.firstRow * state + encryptionTimestampUtcOffset.secondColumn;
                            int i16 = encryptionTimestampUtcOffset.secondRow * state + encryptionTimestampUtcOffset.firstColumn;
                            output[encryptionTimestampUtcOffset.position] = table[i15];
                            output[encryptionTimestampUtcOffset.position + 1] = table[i16];
                            int i17 = callSequence + 13;
                            callIndex = i17 % 128;
                            int i18 = i17 % 2;
                        }
                    }
                    // Moves to the next pair.
                    encryptionTimestampUtcOffset.position += 2;
                }
            }
            int i19 = 0;
            while (i19 < start) {
                // Every output character, including an unpaired last one, is XORed with the same
                // constant as the final step.
                output[i19] = (char) (output[i19] ^ 0x359a);
                i19++;
            }
            result[0] = new String(output);
        } catch (Throwable th) {
            // Any failure, checked or not, is rethrown unchanged through sneakyThrow, so
            // executeBindings sees the original exception.
            throw sneakyThrow(th);
        }
    }

    /**
     * Sets the key char and the one-entry key table that decodeChars maps before use; called from
     * the static initializer.
     */
    static void initKeys() {
        keyChar = '\u50b9';
        keyChars = new char[]{'\u650f'};
    }

    // Builds a method name from the encoded byte table.
    private static void decodeString(byte seed, int offset, short length, Object[] results)  {
        // The first byte read is at offset + 5, because position is incremented at the top of each
        // loop step before the subtraction reads it.
        int position = offset + 4;
        byte[] source = encodedBytes;
        // The buffer holds length * 4 + 1 bytes. Each loop step writes the running value and stops
        // once the last slot is written; otherwise it subtracts the next source byte.
        int lastIndex = length * 4;
        int value = 109 - seed * 6;
        byte[] buffer = new byte[lastIndex + 1];
        int writeIndex;
        // Without a source array the starting value comes from the lengths instead of the seed.
        if (source == null) {
            value = lastIndex + -position;
            writeIndex = 0;
        } else {
            writeIndex = 0;
        }
        while (true) {
            position++;
            buffer[writeIndex] = (byte) value;
            if (writeIndex == lastIndex) {
                // The String(byte[], int) constructor takes 0 as the high byte, so each byte
                // becomes one char from 0 to 255.
                results[0] = new String(buffer, 0);
                return;
            }
            writeIndex++;
            value += -source[position];
        }
    }

    /**
     * Java erases T, so the cast is unchecked and any Throwable, checked ones included, escapes
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
