/*
 * Binds the payment-success summary layout to a PaymentReceiptViewModel and shows the payment
 * amount in tvAmount, read from the view model's success-payment LiveData. The static block sets
 * up one included receipt layout and two extra view ids, and the constructor maps the eight view
 * slots and creates two click callbacks. mDirtyFlags records what changed: 0x1 the included
 * binding, 0x2 the payment LiveData, 0x4 the view model and 0x8 a full invalidation. setViewmodel,
 * onFieldChange and invalidateAll set these bits, and executeBindings clears them and applies the
 * matching updates. The included layout's tag and the amount format are built at run time by
 * decodeString, which maps characters through methods it looks up by reflection and caches in
 * ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment;
import com.model.ixvaza.model.MaterialMoney;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import support.DecodeState;
import kotlin.jvm.internal.Intrinsics;
import o.PaymentReceiptViewModel;
import support.ReflectionCache;
import o.ValuePair;

public class ServicePaymentSuccessSummaryFragmentBindingImpl extends ServicePaymentSuccessSummaryFragmentBinding implements OnClickListener.Listener {

    /**
     * Key passed as the second argument to the character mapper in decodeString; initDecodeKey
     * must set it before the first decodeString call.
     */
    private static int decodeKey;
    // Source bytes for the names of the reflectively resolved decoder methods
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    private static int decodeStep;
    private static int decodeState;
    // Counters that drive the control-flow branches below
    private static int flowState;
    private static int flowStep;

    /**
     * Describes one layout included inside slot 1 whose binding goes to slot 5; the size 8 matches
     * the slot count passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, placed in slots 6 (icon) and 7 (description)
     * so the constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Click callback with source id 1, attached to tvSeeSummaryDetails in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback54;

    /**
     * Click callback with source id 2, attached to bFinish in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback55;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x8; all
     * reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView1;

    static {
        methodNameSeed = 155;
        decodeStep = 0;
        decodeState = 1;
        flowState = 0;
        flowStep = 1;
        // Runs before decodeString below, because the character mapper reads decodeKey.
        initDecodeKey();
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(
            8);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = 29 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int offset = 239 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int rotation = 1 - View.getDefaultSize(0, 0);
        char[] encoded = {};
        String[] layoutTags = new String[1];
        Object[] objArr = new Object[1];
        // The decoded text, interned, becomes the tag of the included receipt layout.
        decodeString(length, offset, false, rotation, encoded, objArr);
        layoutTags[0] = ((String) objArr[0]).intern();
        // The include sits inside the view in slot 1, its binding fills slot 5 and it is inflated
        // from company_success_receipt_view.
        sIncludes.setIncludes(1,
                layoutTags,
                new int[] { 5 },
                new int[] { R.layout.company_success_receipt_view });
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.iv_summaryIcon, 6);
        sparseIntArray.put(R.id.tv_description, 7);
        sViewsWithIds = sparseIntArray;
        int next = flowState + 19;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int quotient = 55 / 0;
        }
    }

    public ServicePaymentSuccessSummaryFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 8-entry array, using sIncludes
        // and sViewsWithIds to place views by slot.
        this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }
    private ServicePaymentSuccessSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields are observed: id 0 is the included receipt binding and id 1 is the
        // payment LiveData, matching onFieldChange. Slot 0 is the root FrameLayout, 1 the
        // ConstraintLayout, 2 the amount text, 3 the see-details text, 4 the button, 5 the
        // included binding, 6 the icon and 7 the description.
        super(component, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.ixvaza.mpossdk.databinding.CompanySuccessReceiptViewBinding) bindings[5]
            );
        this.bFinish.setTag(null);
        this.flContainer.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAmount.setTag(null);
        this.tvSeeSummaryDetails.setTag(null);
        // Registers the included receipt binding so that its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.vCompanySuccessReceiptView);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 1);
        mCallback55 = new OnClickListener(this, 2);
        // invalidate all to trigger binding rebinds (for rebind-able bindings only)
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of OR-ing it in. 0x8 falls inside every mask tested in
     * executeBindings, so a full pass sets the listeners, the amount and the included view model.
     * The included binding is invalidated too, so both rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        vCompanySuccessReceiptView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vCompanySuccessReceiptView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int zero = 2 % 2;
        int next = flowState + 85;
        flowStep = next % 128;
        int parity = next % 2;
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            int step = flowStep + 119;
            flowState = step % 128;
            int stepParity = step % 2;
            setViewmodel((PaymentReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Decodes an obfuscated string; each character is mapped through reflectively resolved, cached methods.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // The outer try lets any checked Throwable from reflection escape unchecked through
        // rethrowUnchecked.
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            // encoded must hold at least length characters; if it holds fewer, the index error is
            // caught and rethrown.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                int next = decodeState + 67;
                decodeStep = next % 128;
                int parity = next % 2;
                state.current = encoded[state.index];
                // Each character is first shifted by offset, then passed together with decodeKey
                // to the mapper method, and the result replaces it.
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decoded[position];
                int key = ServicePaymentSuccessSummaryFragmentBindingImpl.decodeKey;
                Throwable error;
                mapping: {
                    char mapped;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // The resolved Method is cached under a fixed key, so the class load and
                        // name lookup happen only on the first call.
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class mapperClass = (Class) ReflectionCache.loadClass(5
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    303 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    (char) TextUtils.getCapsMode("", 0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) (second + 1), name);
                            method = mapperClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        // Static invocation with a null receiver; the mapper returns a Character
                        // that is stored back at the same position.
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        // Leaves the labeled block and skips the advance step, so the error is
                        // unwrapped and thrown below.
                        break mapping;
                    }
                    decoded[position] = mapped;
                    try {
                        // The loop never increments state.index itself, so this advance call must
                        // move the index forward or the loop would not end.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class advanceClass = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0)
                                    + 39, KeyEvent.normalizeMetaState(0) + 407,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes on to the next character and skips the error handling after the
                        // labeled block.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException; throwing the cause rethrows the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Rotates left by rotation characters. For example, length 5 "abcde" with shift 2
            // becomes "cdeab": the first two characters go to the end and the rest move to the
            // front. A shift larger than length makes arraycopy throw.
            if (rotation > 0) {
                int next = decodeStep + 37;
                decodeState = next % 128;
                int parity = next % 2;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.shift,
                        state.shift);
                System.arraycopy(copy, state.shift, decoded, 0,
                        length - state.shift);
            }
            // Builds a reversed copy, so reversed[i] = decoded[length - 1 - i]. The index again
            // advances only through the reflected method.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int next = decodeState + 9;
                    decodeStep = next % 128;
                    int parity = next % 2;
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class advanceClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 39, 407 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            method = advanceClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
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
                decoded = reversed;
            }
            // The result is returned through out[0], not as a return value.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void setViewmodel(@Nullable PaymentReceiptViewModel Viewmodel) {
        // The model is stored before the flag is set, so the binding pass that was requested reads
        // the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 falls within masks 0xe and 0xc, so the amount text and the included view model
            // both refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        int zero = 2 % 2;
        int next = flowStep + 7;
        flowState = next % 128;
        if (next % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.vCompanySuccessReceiptView.setLifecycleOwner(lifecycleOwner);
            throw null;
        }
        // The included binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.vCompanySuccessReceiptView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        // Local field 0 is the included binding and 1 is the payment LiveData; any other id
        // returns false, so nothing is marked dirty.
        if (localFieldId != 0) {
            int next = flowState + 69;
            int step = next % 128;
            flowStep = step;
            int parity = next % 2;
            if (localFieldId != 1) {
                step += 7;
                flowState = step % 128;
                int stepParity = step % 2;
                return false;
            }
            return onChangeViewmodelPayment((LiveData) object, fieldId);
        }
        return onChangeVCompanySuccessReceiptView((com.ixvaza.mpossdk.databinding.CompanySuccessReceiptViewBinding) object, fieldId);
    }

    /**
     * Only a BR._all change marks bit 0x1. No mask in executeBindings tests that bit, but
     * executeBindingsOn runs the included binding on every pass.
     */
    private boolean onChangeVCompanySuccessReceiptView(com.ixvaza.mpossdk.databinding.CompanySuccessReceiptViewBinding VCompanySuccessReceiptView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x2, which is within mask 0xe, so tvAmount is reformatted on
     * the next pass.
     */
    private boolean onChangeViewmodelPayment(LiveData<CompanySuccessPayment> Viewmodel_payment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so changes that arrive
            // during this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentReceiptViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelPaymentAmountString = null;
        CompanySuccessPayment viewmodelPaymentGetValue = null;
        LiveData<CompanySuccessPayment> viewmodelPayment = null;
        MaterialMoney viewmodelPaymentAmount = null;

        // 0xe covers the payment LiveData, view model and full-invalidation bits.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.payment
                    viewmodelPayment = (LiveData) viewmodel.getSuccessPaymentData();
                }
                // Called even when viewmodelPayment is null, so observation of local field 1
                // switches to the current LiveData or stops when there is none.
                updateLiveDataRegistration(1, viewmodelPayment);

                if (viewmodelPayment != null) {
                    // read viewmodel.payment.getValue()
                    viewmodelPaymentGetValue = viewmodelPayment.getValue();
                }

                // Any null along viewmodel, payment or value leaves viewmodelPaymentAmount null,
                // and that null is passed on to MaterialMoneyHelper.asString.
                if (viewmodelPaymentGetValue != null) {
                    // read viewmodel.payment.getValue().amount
                    viewmodelPaymentAmount = viewmodelPaymentGetValue.getAmount();
                }

                int formatLength = (android.os.Process.myPid() >> 22) + 1;
                float maxVolume = AudioTrack.getMaxVolume();
                int formatOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 176;
                int formatRotation = -ImageFormat.getBitsPerPixel(0);
                char[] encodedFormat = {'\0'};
                Object[] decodedFormat = new Object[1];
                // Unlike the static block, this call sets reverse to true; the resulting text is
                // interned and used as the format for the amount.
                decodeString(formatLength, formatOffset, true, formatRotation, encodedFormat, decodedFormat);
                viewmodelPaymentAmountString = MaterialMoneyHelper.asString(viewmodelPaymentAmount, ((String) decodedFormat[0]).intern());
        }
        // The listeners are attached only on a full invalidation, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bFinish.setOnClickListener(mCallback55);
            this.tvSeeSummaryDetails.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewmodelPaymentAmountString);
        }
        // 0xc covers the view model and full-invalidation bits, so the included receipt binding
        // gets the same view model.
        if ((dirtyFlags & 0xcL) != 0) {
            this.vCompanySuccessReceiptView.setViewmodel(viewmodel);
        }
        // Runs the included binding's pending work after this binding's own views are updated.
        executeBindingsOn(vCompanySuccessReceiptView);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int zero = 2 % 2;
        // Source id 1 comes from tvSeeSummaryDetails and is handled in the else branch; the
        // bFinish callback uses id 2.
        if (sourceId != 1) {
            int next = flowState + 59;
            flowStep = next % 128;
            if (next % 2 == 0 ? sourceId == 3 : sourceId == 2) {
                PaymentReceiptViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    int step = flowState + 29;
                    flowStep = step % 128;
                    int parity = step % 2;
                    // Posts Unit to the close event; when there is no view model, the click does
                    // nothing.
                    viewmodel.getCloseEvent().postValue(kotlin.Unit.INSTANCE);
                    return;
                }
            }
        } else {
            PaymentReceiptViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveEvent event = viewmodel.getCompanyPaymentPair();
                // Both LiveData values must be present: checkNotNull throws NullPointerException
                // before anything is posted, so a pair with a missing value is never sent.
                Object actualPrice = ((LiveData) viewmodel.getCompanyData()).getValue();
                Intrinsics.checkNotNull(actualPrice);
                Object payment = ((LiveData) viewmodel.getSuccessPaymentData()).getValue();
                Intrinsics.checkNotNull(payment);
                // Posts the company data and the success payment as one Pair on the view model's
                // company-payment event.
                event.postValue(new kotlin.Pair<>(actualPrice, payment));
            }
        }
    }

    /**
     * Sets the key that decodeString's character mapper reads; the static block calls it before
     * any decoding.
     */
    static void initDecodeKey() {
        decodeKey = 1640644180;
    }

    // Builds the name of a decoder method from methodNameBytes.
    private static void decodeMethodName(byte base, short index, short adjust, Object[] out) {
        // The output has 1 - 3 × index bytes. Each byte is a running sum that starts at 73 -
        // adjust and adds successive source bytes read after position base + 4. The String is
        // built with high byte 0.
        byte[] source = methodNameBytes;
        int count = index * 3;
        int position = base + 4;
        int value = 73 - adjust;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int current;
        if (source == null) {
            current = 0;
            value = position + last;
        } else {
            current = 0;
        }
        while (true) {
            position++;
            result[current] = (byte) value;
            if (current == last) {
                out[0] = new String(result, 0);
                return;
            }
            current++;
            value += source[position];
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
     * method never returns normally, and callers write throw rethrowUnchecked(...) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
