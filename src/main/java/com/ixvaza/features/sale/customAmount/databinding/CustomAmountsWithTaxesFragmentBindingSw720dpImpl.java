package com.ixvaza.features.sale.customAmount.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel;
import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener;
import com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick;

import java.lang.reflect.Method;

import support.ClassLookup;
import support.DecodeState;

public class CustomAmountsWithTaxesFragmentBindingSw720dpImpl extends CustomAmountsWithTaxesFragmentBinding implements OnClickListener.Listener {

    private static char decodeKeyChar = '\u0000';

    private static int decodeKeyInt = 0;

    private static long decodeKeyLong = 0L;

    private static final byte[] decodeTable = {};

    private static final int decodeTableSize = 158;

    private static int stateIndex = 0;

    private static int stateStep = 1;

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray includeIndexes;

    private static int flipIndex = 0;

    private static int flipStep = 1;

    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static  {
        initDecodeKeys();
        
        char seed = (char) View.MeasureSpec.getSize(0);
        char[] firstKey = {};
        char[] secondKey = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = -1275260794 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
        char[] input = {};
        String[] includeTags = new String[1];
        Object[] decoded = new Object[1];
        decodeChars(seed, firstKey, secondKey, offset, input, decoded);
        includeTags[0] = ((String) decoded[0]).intern();
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, includeTags, new int[] {
            2
        }, new int[] {
            R.layout.numpad_view
        });
        includeIndexes = new SparseIntArray();
        includeIndexes.put(R.id.inputs, 3);
        int next = flipIndex + 69;
        flipStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public CustomAmountsWithTaxesFragmentBindingSw720dpImpl(DataBindingComponent dataBindingComponent, View view) {
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 4, includedLayouts, includeIndexes));
    }

    private CustomAmountsWithTaxesFragmentBindingSw720dpImpl(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatTextView) bindings[1], null, (RecyclerView) bindings[3], (NumpadViewBinding) bindings[2]);
        addDescription.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(numpad);
        setRootTag(view);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        numpad.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numpad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        int zero = 2 % 2;
        if (BR.onNumpadKeyClick == variableId) {
            int next = flipIndex + 3;
            flipStep = next % 128;
            int parity = next % 2;
            setOnNumpadKeyClick((OnNumpadKeyClick) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CustomAmountsWithTaxesViewModel) variable);
        } else {
            return false;
        }
        int next = flipStep + 49;
        flipIndex = next % 128;
        int parity = next % 2;
        return true;
    }

    public void setOnNumpadKeyClick(OnNumpadKeyClick onNumpadKeyClick) {
        this.mOnNumpadKeyClick = onNumpadKeyClick;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.onNumpadKeyClick);
        super.requestRebind();
    }

    // Decodes an encoded char sequence into out[0], resolving the helper methods reflectively.
    private static void decodeChars(char seed, char[] firstKey, char[] secondKey, int offset, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState decodeState = new DecodeState();
            char[] firstWork = new char[firstKey.length];
            char[] secondWork = new char[secondKey.length];
            System.arraycopy(firstKey, 0, firstWork, 0, firstKey.length);
            System.arraycopy(secondKey, 0, secondWork, 0, secondKey.length);
            firstWork[0] ^= seed;
            secondWork[2] = (char) (secondWork[2] + ((char) offset));
            char[] output = new char[input.length];
            decodeState.index = 0;
            int next = stateStep + 71;
            stateIndex = next % 128;
            int parity = next % 2;
            while (decodeState.index < output.length) {
                int firstIndex;
                int secondIndex;
                try {
                    Object[] firstArgs = new Object[1];
                    firstArgs[0] = decodeState;
                    Object method = ClassLookup.methodCache.get(1264827685);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class lookupClass = (Class) ClassLookup.findClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 14, 970 - TextUtils.lastIndexOf("", '0'), (char) (1 - (elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1))));
                        int tableSize = decodeTableSize;
                        int lowBits = 3 & tableSize;
                        byte base = (byte) lowBits;
                        byte count = (byte) (base - 2);
                        Object[] nameOut = new Object[1];
                        decodeName(base, count, (byte) (count), nameOut);
                        method = lookupClass.getMethod((String) nameOut[0], Object.class);
                        ClassLookup.methodCache.put(1264827685, method);
                    }
                    firstIndex = ((Integer) ((Method) method).invoke(null, firstArgs)).intValue();
                    Object[] secondArgs = new Object[1];
                    secondArgs[0] = decodeState;
                    Object secondMethod = ClassLookup.methodCache.get(1116259111);
                    if (secondMethod == null) {
                        Class lookupClass = (Class) ClassLookup.findClass(38 - TextUtils.lastIndexOf("", '0', 0), TextUtils.indexOf("", '0', 0, 0) + 525, (char) (KeyEvent.normalizeMetaState(0) + 0));
                        byte base = (byte) 1;
                        byte count = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeName(base, count, count, nameOut);
                        secondMethod = lookupClass.getMethod((String) nameOut[0], Object.class);
                        ClassLookup.methodCache.put(1116259111, secondMethod);
                    }
                    secondIndex = ((Integer) ((Method) secondMethod).invoke(null, secondArgs)).intValue();
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        throw error;
                    }
                    throw cause;
                }
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[0] = decodeState;
                    stepArgs[1] = Integer.valueOf(firstWork[decodeState.index % 4] * 32718);
                    stepArgs[2] = Integer.valueOf(secondWork[firstIndex]);
                    Object stepMethod = ClassLookup.methodCache.get(-1432081152);
                    if (stepMethod == null) {
                        Class lookupClass = (Class) ClassLookup.findClass(23 + (ViewConfiguration.getLongPressTimeout() >> 16), 307 - TextUtils.getOffsetAfter("", 0), (char) (0 + ExpandableListView.getPackedPositionGroup(0)));
                        byte base = (byte) 0;
                        Object[] nameOut = new Object[1];
                        decodeName(base, (byte) (base), (byte) (base), nameOut);
                        stepMethod = lookupClass.getMethod((String) nameOut[0], Object.class, Integer.TYPE, Integer.TYPE);
                        ClassLookup.methodCache.put(-1432081152, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        throw error;
                    }
                    throw cause;
                }
                try {
                    Object[] mixArgs = new Object[2];
                    mixArgs[0] = Integer.valueOf(firstWork[secondIndex] * 32718);
                    mixArgs[1] = Integer.valueOf(secondWork[firstIndex]);
                    Object mixMethod = ClassLookup.methodCache.get(350408302);
                    if (mixMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class lookupClass = (Class) ClassLookup.findClass(33 - (ViewConfiguration.getFadingEdgeLength() >> 16), 131 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (18516 - (elapsedCpuTime > 0 ? 1 : (elapsedCpuTime == 0 ? 0 : -1))));
                        mixMethod = lookupClass.getMethod("", Integer.TYPE, Integer.TYPE);
                        ClassLookup.methodCache.put(350408302, mixMethod);
                    }
                    secondWork[secondIndex] = ((Character) ((Method) mixMethod).invoke(null, mixArgs)).charValue();
                    firstWork[secondIndex] = (char) decodeState.value;
                    output[decodeState.index] = (char) (int) (input[decodeState.index] ^ firstWork[secondIndex] ^ (decodeKeyLong ^ 0x71dff9d7ba2e5981L) ^ (int) (decodeKeyInt ^ 0x71dff9d7ba2e5981L) ^ (char) (int) (decodeKeyChar ^ 0x71dff9d7ba2e5981L));
                    decodeState.index++;
                    int loopNext = stateStep + 51;
                    stateIndex = loopNext % 128;
                    if (loopNext % 2 != 0) {
                        int remainder = 5 % 3;
                    }
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause == null) {
                        throw error;
                    }
                    throw cause;
                }
            }
            out[0] = new String(output);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    public void setViewModel(CustomAmountsWithTaxesViewModel customAmountsWithTaxesViewModel) {
        this.mViewModel = customAmountsWithTaxesViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int zero = 2 % 2;
        int next = flipStep + 67;
        flipIndex = next % 128;
        int parity = next % 2;
        super.setLifecycleOwner(lifecycleOwner);
        this.numpad.setLifecycleOwner(lifecycleOwner);
        int nextAfter = flipIndex + 33;
        flipStep = nextAfter % 128;
        int parityAfter = nextAfter % 2;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int next = flipStep + 109;
        flipIndex = next % 128;
        int parity = next % 2;
        if (localFieldId != 0) {
            int branchNext = flipStep + 61;
            flipIndex = branchNext % 128;
            int branchParity = branchNext % 2;
            if (localFieldId != 1) {
                int fallbackNext = flipStep + 59;
                flipIndex = fallbackNext % 128;
                if (fallbackNext % 2 == 0) {
                    return false;
                }
                return false;
            }
            LiveData<?> liveData = (LiveData<?>) object;
            return onLiveDataChanged(fieldId);
        }
        NumpadViewBinding numpadBinding = (NumpadViewBinding) object;
        return onViewModelChanged(fieldId);
    }

    private boolean onViewModelChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onLiveDataChanged(int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        boolean canAddDescription;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnNumpadKeyClick onNumpadKeyClick = this.mOnNumpadKeyClick;
        CustomAmountsWithTaxesViewModel customAmountsWithTaxesViewModel = this.mViewModel;
        if ((dirtyFlags & 26) != 0) {
            LiveData<Boolean> liveData = customAmountsWithTaxesViewModel != null ? customAmountsWithTaxesViewModel.getCanAddDescription() : null;
            updateLiveDataRegistration(1, liveData);
            canAddDescription = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
        } else {
            canAddDescription = false;
        }
        if ((dirtyFlags & 26) != 0) {
            ViewBindingAdapter.setOnClick(this.addDescription, this.mCallback3, canAddDescription);
        }
        if ((dirtyFlags & 20) != 0) {
            this.numpad.setKeyListener(onNumpadKeyClick);
        }
        executeBindingsOn(this.numpad);
    }

    public final void _internalCallbackOnClick(int sourceId, View view) {
        int zero = 2 % 2;
        int next = flipIndex + 51;
        flipStep = next % 128;
        if (next % 2 == 0) {
            CustomAmountsWithTaxesViewModel customAmountsWithTaxesViewModel = this.mViewModel;
            throw null;
        }
        CustomAmountsWithTaxesViewModel viewModel = this.mViewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.addDescription();
        }
        int nextAfter = flipStep + 91;
        flipIndex = nextAfter % 128;
        if (nextAfter % 2 != 0) {
            throw null;
        }
    }

    static void initDecodeKeys() {
        decodeKeyLong = 8205551751029217665L;
        decodeKeyInt = 1347478186;
        decodeKeyChar = '\u5981';
    }

    // Builds a method name from the byte table and stores it in out[0].
    private static void decodeName(byte base, byte count, byte start, Object[] out) {
        int scaledBase = base * 3;
        int scaledStart = start * 4;
        int position = 4 + scaledStart;
        int scaledCount = count * 3;
        int current = 116 - scaledBase;
        byte[] result = new byte[(1 - scaledCount)];
        int last = 0 - scaledCount;
        int written = 0;
        byte[] table = decodeTable;
        if (table == null) {
            current = last + position;
            position++;
            written = 0;
        }
        while (true) {
            result[written] = (byte) current;
            if (written == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[position];
            written++;
            current += step;
            position++;
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
