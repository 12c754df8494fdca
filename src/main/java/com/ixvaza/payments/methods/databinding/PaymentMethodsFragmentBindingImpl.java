/*
 * Binds a payment-methods screen: a ConstraintLayout root holding an Epoxy recycler list and an
 * included centered-title toolbar binding, all driven by a PaymentMethodsViewModel. Setters only
 * mark dirty bits and request a rebind. executeBindings later consumes those bits, picks grid or
 * list paddings from dimension resources according to the view model, wires the toolbar back
 * action to the view model, and sets the toolbar title on a full invalidation. The dirty-flag
 * field is read and written only under the instance lock. The static initializer builds the
 * include table, using a reflective character-transforming routine to produce the include's tag
 * name before any instance exists.
 */
package com.ixvaza.payments.methods.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;
import com.ixvaza.payments.methods.BR;
import com.ixvaza.payments.methods.viewmodel.PaymentMethodsViewModel;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import support.DecoderRegistry;
import support.IndexHolder;

public class PaymentMethodsFragmentBindingImpl extends PaymentMethodsFragmentBinding  {
    /**
     * Character pool that decodeString reads as its source; assigned by initChars during static
     * initialization.
     */
    private static char[] decodedChars;
    /**
     * Byte source walked by fillDecodedString, which sums its entries one by one into a running
     * value.
     */
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * Only its low two bits are used, as the seed passed to fillDecodedString when the first
     * reflective method name is built.
     */
    private static final int xorKey;
    /**
     * These counters are advanced modulo 128 by several methods here, and their parity chooses
     * between code paths.
     */
    private static int rotatingIndexA;
    private static int rotatingIndexB;
    private static int iconSizeIndex;
    private static int maxEmsIndex;
    /**
     * Include table with three binding slots, declaring that slot 2 is filled by an included
     * toolbar layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Cached back-action adapter, reused across rebinds and pointed at the current view model on
     * each pass.
     */
    private Function0Impl viewModelBackRequestedFunction;
    /**
     * Bit 1 means the view model changed and bit 2 means a full invalidation. The constructor's
     * invalidateAll overwrites the initial value before any pass reads it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CenteredTitleToolbarBinding mboundView2;

    static {
        // These fields are assigned before initChars and decodeString run, because the decoding
        // path reads them.
        xorKey = 133;
        rotatingIndexA = 0;
        rotatingIndexB = 1;
        iconSizeIndex = 0;
        maxEmsIndex = 1;
        initChars();
        // Sized to match the three-entry bindings array that mapBindings fills in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        int[] includeParams = {};
        String[] layoutNames = new String[1];
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0]. That string becomes the include's tag
        // name and is interned so equal tags share one instance.
        decodeString(includeParams, true, null, decoded);
        layoutNames[0] = ((String) decoded[0]).intern();
        // Registers the include by tag name, bindings index 2 and toolbar layout resource, so
        // mapBindings places the toolbar's binding at bindings[2].
        sIncludes.setIncludes(0, layoutNames, new int[]{2},
                new int[]{com.ixvaza.commonresources.R.layout.centered_title_toolbar});
        // Example: maxEmsIndex 1 gives step 48, so iconSizeIndex becomes 48.
        int step = maxEmsIndex + 47;
        iconSizeIndex = step % 128;
        int parity = step % 2;
    }

    public PaymentMethodsFragmentBindingImpl(@Nullable DataBindingComponent setValue, @NonNull View root) {
        // mapBindings fills a three-slot array, and the private constructor's casts fix what each
        // slot holds: 0 the ConstraintLayout, 1 the EpoxyRecyclerView, 2 the toolbar binding.
        this(setValue, root, mapBindings(setValue, root, 3, sIncludes, null));
    }

    private PaymentMethodsFragmentBindingImpl(DataBindingComponent setValue, View root, Object[] bindings) {
        super(setValue, root, (ConstraintLayout) bindings[0], (EpoxyRecyclerView) bindings[1]);
        // Clears the view tags once the views are held in fields.
        this.clRoot.setTag(null);
        this.mboundView2 = (CenteredTitleToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView2);
        this.paymentMethodsList.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 2 set. If no view model has been set by then, the back
        // action is null and all paddings are 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; the child binding is asked
        // afterwards.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        int parity = 2 % 2;
        int currentIndex = PaymentMethodsFragmentBindingImpl.maxEmsIndex;
        boolean handled = true;
        int step = currentIndex + 1;
        iconSizeIndex = step % 128;
        if (step % 2 != 0) {
            int viewModelId = BR.viewModel;
            throw null;
        }
        // The cast fails with ClassCastException if a non-null object of another type is passed
        // for the view model id.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
            int nextStep = iconSizeIndex + 87;
            PaymentMethodsFragmentBindingImpl.maxEmsIndex = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable PaymentMethodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int parity = 2 % 2;
        int step = iconSizeIndex + 97;
        maxEmsIndex = step % 128;
        if (step % 2 == 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.mboundView2.setLifecycleOwner(lifecycleOwner);
            ((Object) null).hashCode();
            throw null;
        }
        // Forwards the same owner to the toolbar binding, so both bindings use one owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        int nextStep = iconSizeIndex + 75;
        maxEmsIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentMethodsViewModel viewModel = this.mViewModel;
        Function0Impl backOnClick = null;
        // A mask of 3 means either a view-model change or a full invalidation; with neither bit
        // set, nothing below reads the view model.
        long viewModelFlags = dirtyFlags & 3L;
        float verticalPadding;
        float horizontalPadding;
        if (viewModelFlags != 0L) {
            boolean isGrid;
            if (viewModel != null) {
                // Reuses the cached adapter. setValue points it at the current model and returns
                // it, because the model is non-null here.
                Function0Impl backRequested = viewModelBackRequestedFunction;
                if (backRequested == null) {
                    backRequested = new Function0Impl();
                    viewModelBackRequestedFunction = backRequested;
                }
                backOnClick = backRequested.setValue(viewModel);
                isGrid = viewModel.isAGrid();
            } else {
                // A null model is treated as the list layout.
                isGrid = false;
            }
            if (viewModelFlags != 0L) {
                long verticalFlags;
                long horizontalFlag;
                // Records which branch was taken in the local flags: 8 and 32 for grid, 4 and 16
                // for list. Example: dirty 1 with a grid gives 1 | 8 | 32 = 41. Then 41 & 3 = 1
                // applies paddings, and 41 & 2 = 0 leaves the title alone.
                if (isGrid) {
                    verticalFlags = dirtyFlags | 8L;
                    horizontalFlag = 32L;
                } else {
                    verticalFlags = dirtyFlags | 4L;
                    horizontalFlag = 16L;
                }
                dirtyFlags = verticalFlags | horizontalFlag;
            }
            // getDimension returns the resource converted to pixels as a float, so density scaling
            // is already applied.
            verticalPadding = this.paymentMethodsList.getResources()
                    .getDimension(isGrid ? com.ixvaza.payments.methods.R.dimen.payment_methods_grid_vertical_padding
                    : com.ixvaza.payments.methods.R.dimen.payment_methods_list_vertical_padding);
            Resources resources;
            int horizontalPaddingId;
            if (isGrid) {
                resources = this.paymentMethodsList.getResources();
                horizontalPaddingId = com.ixvaza.payments.methods.R.dimen.payment_methods_grid_horizontal_padding;
            } else {
                resources = this.paymentMethodsList.getResources();
                horizontalPaddingId = com.ixvaza.payments.methods.R.dimen.payment_methods_list_horizontal_padding;
            }
            horizontalPadding = resources.getDimension(horizontalPaddingId);
        } else {
            // These zeros are never applied, because the block that sets paddings checks the same
            // two low bits.
            verticalPadding = 0.0F;
            horizontalPadding = 0.0F;
        }
        // Top and bottom get the same value, and start and end get the same value. Start and end
        // follow the layout direction.
        if ((3L & dirtyFlags) != 0L) {
            this.mboundView2.setBackOnClick(backOnClick);
            ViewBindingAdapter.setPaddingTop(this.paymentMethodsList, verticalPadding);
            ViewBindingAdapter.setPaddingBottom(this.paymentMethodsList, verticalPadding);
            ViewBindingAdapter.setPaddingStart(this.paymentMethodsList, horizontalPadding);
            ViewBindingAdapter.setPaddingEnd(this.paymentMethodsList, horizontalPadding);
        }
        // The title is reset only on a full invalidation, not when the view model is swapped.
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView2.setToolbarTitle(getRoot().getResources()
                    .getString(com.ixvaza.payments.methods.R.string.payment_method));
        }
        // Runs the toolbar's pending bindings after its inputs are set, so it shows this pass's
        // values.
        executeBindingsOn(mboundView2);
    }

    /**
     * params holds offset, length, shift and rotation. The optional steps run in order: convert
     * the pool per character, copy a slice, apply the mask transform, rotate left, reverse, then
     * subtract the shift. The result goes into out[0], and any failure is rethrown unchecked.
     */
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
        try {
            int parity = 2 % 2;
            IndexHolder holder = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = PaymentMethodsFragmentBindingImpl.decodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char result;
                        try {
                            Object[] args = {(int) current};
                            // Each reflective method is looked up once and then cached in
                            // DecoderRegistry.methodCache under a fixed integer key.
                            Object method = DecoderRegistry.methodCache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) DecoderRegistry.loadClass(TextUtils.getTrimmedLength("")
                                        + 4, 1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) Color.argb(0, 0, 0, 0));
                                byte seed = (byte) (xorKey & 3);
                                byte start = (byte) -seed;
                                Object[] name = new Object[1];
                                // fillDecodedString supplies the name of the method looked up on
                                // the loaded class.
                                fillDecodedString(seed, start, (byte) (start + 1), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                DecoderRegistry.methodCache.put(-647888390, method);
                            }
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaves the labelled block, so the failure is rethrown below after
                            // unwrapping its cause.
                            break decode;
                        }
                        converted[index] = result;
                    }
                    source = converted;
                }
                char[] chars = new char[length];
                // Takes length characters starting at offset from the pool, whether converted or
                // not.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    holder.index = 0;
                    int step = rotatingIndexA + 1;
                    rotatingIndexB = step % 128;
                    int stepParity = step % 2;
                    char previous = '\0';
                    while (true) {
                        if (holder.index >= length) {
                            chars = masked;
                            break;
                        }
                        // A mask byte of 1 selects one two-argument method and any other value
                        // selects a second one. Both receive the current character and the
                        // previous output character.
                        if (mask[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DecoderRegistry.methodCache.get(-2099486902);
                                if (method == null) {
                                    int classId = 24 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int classKey = (byte) KeyEvent.getModifierMetaStateMask() + 1336;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class decoderClass = (Class) DecoderRegistry.loadClass(classId, classKey,
                                            (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                                    byte seed = (byte) 0;
                                    byte start = (byte) (seed - 1);
                                    Object[] name = new Object[1];
                                    fillDecodedString(seed, start, (byte) (start + 1), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    DecoderRegistry.methodCache.put(-2099486902, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps the target's exception, so the cause is
                                // rethrown when one exists.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            masked[position] = result;
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DecoderRegistry.methodCache.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) DecoderRegistry.loadClass(3
                                            - MotionEvent.axisFromString(""),
                                            1473 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (android.os.Process.getGidForName("") + 1));
                                    byte seed = (byte) 3;
                                    byte start = (byte) (seed - 4);
                                    Object[] name = new Object[1];
                                    fillDecodedString(seed, start, (byte) (start + 1), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    DecoderRegistry.methodCache.put(-195520454, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            masked[position] = result;
                        }
                        // Chains each output character into the next call as its previous
                        // character.
                        previous = masked[holder.index];
                        try {
                            // The same IndexHolder is passed as both arguments to a reflective
                            // method, which is the only thing that moves the loop index forward.
                            Object[] args = {holder, holder};
                            Object method = DecoderRegistry.methodCache.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) DecoderRegistry.loadClass((ViewConfiguration.getTouchSlop()
                                        >> 8) + 4, ImageFormat.getBitsPerPixel(0) + 1490,
                                        (char) View.MeasureSpec.getSize(0));
                                byte seed = (byte) 2;
                                byte start = (byte) (seed - 3);
                                Object[] name = new Object[1];
                                fillDecodedString(seed, start, (byte) (start + 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                DecoderRegistry.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation. Example: length 5, rotation 2, tail 3: copy[0..1] goes
                // to positions 3..4 and copy[2..4] to 0..2, so "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        int step = rotatingIndexB + 19;
                        rotatingIndexA = step % 128;
                        int next;
                        if (step % 2 != 0) {
                            reversed[holder.index] = chars[length >>> holder.index << 1];
                            next = holder.index >> 1;
                        } else {
                            // On this branch, position i takes the character at length - 1 - i and
                            // the index advances by one.
                            reversed[holder.index] = chars[length - holder.index - 1];
                            next = holder.index + 1;
                        }
                        holder.index = next;
                        int nextStep = rotatingIndexA + 31;
                        rotatingIndexB = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every character. Example: 'd'
                // (100) with shift 3 becomes 'a' (97).
                if (shift > 0) {
                    int step = rotatingIndexA + 109;
                    rotatingIndexB = step % 128;
                    int stepParity = step % 2;
                    int next = 0;
                    while (true) {
                        holder.index = next;
                        if (holder.index >= length) {
                            break;
                        }
                        int loopStep = rotatingIndexB + 77;
                        rotatingIndexA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        next = holder.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through a break with error set. The cause is unwrapped first, as with
            // the reflective calls above.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(throwable);
        }
    }

    static void initChars() {
        // Must run before decodeString, which reads this pool; the static initializer calls it
        // first.
        decodedChars = new char[]{};
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int parity = 2 % 2;
        int currentIndex = PaymentMethodsFragmentBindingImpl.iconSizeIndex;
        int step = currentIndex + 47;
        maxEmsIndex = step % 128;
        int stepParity = step % 2;
        int nextStep = currentIndex + 7;
        maxEmsIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * The byte arguments widen to short and int. It produces halfLength * 2 + 1 bytes: the first
     * is seed + 118, and each later one adds the next source byte, reading from index start + 5
     * onward.
     */
    private static void fillDecodedString(short seed, int start, int halfLength, Object[] out) {
        byte[] source = encodedBytes;
        int position = start + 4;
        int value = seed + 118;
        int lastIndex = halfLength * 2;
        byte[] bytes = new byte[lastIndex + 1];
        int index = -1;
        if (source == null) {
            // With no source array, the lengths are folded into the starting value.
            value += lastIndex;
        }
        while (true) {
            index++;
            position++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte constructor with 0 maps each byte to a char equal to its unsigned
                // value.
                out[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged whatever
        // its type.
        throw (T) thrown;
    }

    /**
     * Adapts the view model's backRequested to a Kotlin Function0, the type the toolbar binding
     * accepts as its back action.
     */
    public static class Function0Impl implements Function0<Unit> {
        private PaymentMethodsViewModel viewModel;

        public Function0Impl setValue(PaymentMethodsViewModel setValue) {
            viewModel = setValue;
            // Returns null for a null model, so the binding passes no handler rather than one that
            // would dereference null.
            return (setValue == null) ? null : this;
        }

        @Override
        public Unit invoke() {
            // Reads whatever model the last setValue stored, so one instance follows view-model
            // swaps across rebinds.
            viewModel.backRequested();
            return null;
        }
    }
}
