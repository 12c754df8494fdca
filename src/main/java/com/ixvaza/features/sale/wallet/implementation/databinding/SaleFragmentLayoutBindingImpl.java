/*
 * Binds the phone-width sale screen to a SaleViewModel and keeps the views in step with its cart
 * and input-mode LiveData. Each source of change sets its own bit in mDirtyFlags: bit 1 for the
 * cart, 2 for the input mode, 4 for a new view model and 8 for a full invalidate. executeBindings
 * later reads those bits and reruns only the affected sections. Those sections set the cart count
 * and its visibility, style the mode toggle button, and pass the view model on to an included
 * payment-button binding. Two click callbacks with ids 1 and 2 go back through
 * _internalCallbackOnClick, which calls toggleInputMode or onCartButtonClick.
 */
package com.ixvaza.features.sale.wallet.implementation.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.features.sale.model.SaleInputMode;
import com.ixvaza.features.sale.wallet.implementation.BR;
import com.ixvaza.features.sale.wallet.implementation.R;
import com.ixvaza.features.sale.wallet.implementation.generated.callback.OnClickListener;
import com.ixvaza.features.sale.wallet.implementation.presentation.SaleViewModel;
import com.ixvaza.features.sale.wallet.implementation.presentation.viewutils.SaleBindingAdapterKt;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import androidx.lifecycle.LifecycleOwner;
import support.DecodeState;
import support.ReflectionCache;

public class SaleFragmentLayoutBindingImpl extends SaleFragmentLayoutBinding implements OnClickListener.Listener {

    /**
     * Set by initDecryptKey and read by decryptString, so the static block must assign it before
     * the include table is built.
     */
    private static long decryptKey;
    private static final byte[] encryptedBytes = {};
    private static final int encryptedLength;
    private static int decodeIndex;
    private static int decodeOffset;
    private static int sequenceIndex;
    private static int sequenceOffset;
    /**
     * Include table for the 7 mapped views. Slot 4, the main container, holds an included
     * input_container_payment_button binding at slot 5, and that include's name is produced by
     * decryptString when the class loads.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots for views that have ids but no binding expressions; only tv_title, at slot 6, is
     * listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 cart LiveData, 2 input-mode LiveData, 4 view model replaced, 8 full invalidate. The
     * constructor's call to invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Child binding for the included payment-button layout; this class forwards the view model,
     * lifecycle owner, invalidation and pending checks to it.
     */
    private final InputContainerPaymentButtonBinding mboundView5;
    /**
     * Created once in the constructor and attached to the buttons only when bit 8 is set; their
     * ids 1 and 2 select the branch in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        encryptedLength = 222;
        decodeIndex = 0;
        decodeOffset = 1;
        sequenceIndex = 0;
        sequenceOffset = 1;
        // Must come before decryptString below, which reads decryptKey.
        initDecryptKey();
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        int padding = Drawable.resolveOpacity(0, 0);
        char[] encoded = {};
        String[] layoutNames = new String[1];
        Object[] result = new Object[1];
        decryptString(padding, encoded, result);
        layoutNames[0] = ((String) result[0]).intern();
        // Slot 4 contains one include, placed in slot 5 and inflated from
        // input_container_payment_button.
        sIncludes.setIncludes(4, layoutNames, new int[]{5}, new int[]{R.layout.input_container_payment_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
        int step = sequenceOffset + 93;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }

    public SaleFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 7-slot array, using sIncludes and
        // sViewsWithIds to put each view or child binding at its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SaleFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots this layout does not have are passed to the base class as null.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , null
            , null
            , null
            , (AppCompatImageButton) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (ConstraintLayout) bindings[4]
            , null
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , null
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.clRoot.setTag(null);
        this.ibCart.setTag(null);
        this.ibToogleSaleMode.setTag(null);
        this.layoutMainContainer.setTag(null);
        this.mboundView5 = (InputContainerPaymentButtonBinding) bindings[5];
        // Registering the child binding lets it take part in this binding's rebinds and lifecycle.
        setContainedBinding(this.mboundView5);
        this.tvCartCount.setTag(null);
        setRootTag(root);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full bind (bit 8), which also attaches the click listeners.
        invalidateAll();
    }

    // Decodes an obfuscated string through reflectively loaded helper methods.
    private static void decryptString(int padding, char[] encoded, Object[] result) {
        // The chars from index 4 on are rewritten one at a time through a reflectively resolved
        // method. Each input is XORed with one of the first four chars, chosen by index % 4, and
        // those four are dropped from the result.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = DecodeState.prepare(decryptKey ^ 0x6b41b274e570c68dL, encoded, padding);
            state.index = 4;
            int step = decodeOffset + 3;
            decodeIndex = step % 128;
            int parity = step % 2;
            while (state.index < decoded.length) {
                int loopStep = decodeIndex + 23;
                decodeOffset = loopStep % 128;
                int loopParity = loopStep % 2;
                state.keyIndex = state.index - 4;
                int index = state.index;
                long value = decoded[state.index] ^ decoded[state.index % 4];
                long keyIndex = state.keyIndex;
                long key = decryptKey;
                Throwable error;
                decode: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = keyIndex;
                        args[0] = value;
                        // The resolved Method is cached in ReflectionCache.methods under a fixed
                        // integer key, so the class is loaded and getMethod is called only for the
                        // first character.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 4, 1435 - TextUtils.getTrimmedLength(""),
                                    (char) TextUtils.getTrimmedLength(""));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decryptBytes(zero, start, (byte) (start - 1), name);
                            method = cipherClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    decoded[index] = decodedChar;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 9,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 174,
                                    (char) ((android.os.Process.myPid() >> 22) + 725)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // When a cause exists, that cause is rethrown instead of the wrapper, so an
                // exception from inside the invoked method surfaces directly.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skips the four leading chars.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: only bit 8 is kept, but every mask in
            // executeBindings includes 8, so every section still reruns.
            this.mDirtyFlags = 8L;
        }
        // The included binding is invalidated as well, so it redraws from scratch together with
        // this layout.
        this.mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or otherwise if the included binding
            // reports pending work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        int unused = 2 % 2;
        int step = sequenceOffset + 115;
        sequenceIndex = step % 128;
        int parity = step % 2;
        boolean handled;
        // Only BR.viewModel is accepted; any other id returns false and the variable is not
        // stored.
        if (BR.viewModel == variableId) {
            int nextStep = sequenceIndex + 69;
            sequenceOffset = nextStep % 128;
            int nextParity = nextStep % 2;
            setViewModel((SaleViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(SaleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes every mask except the bare cart/input bits match. For example,
            // dirtyFlags 4 gives 4&0xd, 4&0xe and 4&0xc all nonzero, so the cart, the mode button
            // and the child's view model all rebind.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int unused = 2 % 2;
        int step = sequenceOffset + 99;
        sequenceIndex = step % 128;
        int parity = step % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its LiveData observers follow the same
        // lifecycle.
        this.mboundView5.setLifecycleOwner(lifecycleOwner);
        int nextStep = sequenceOffset + 115;
        sequenceIndex = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 9 / 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        // Local field ids match the slots in executeBindings: 0 is the cart LiveData and 1 is the
        // input-mode LiveData. Any other id is ignored.
        if (localFieldId != 0) {
            int step = sequenceOffset + 109;
            sequenceIndex = step % 128;
            if (step % 2 != 0 ? localFieldId != 1 : localFieldId != 1) {
                return false;
            }
            LiveData inputMode = (LiveData) object;
            return onInputModeChanged(fieldId);
        }
        LiveData cart = (LiveData) object;
        boolean changed = onCartChanged(fieldId);
        int step = sequenceIndex + 49;
        sequenceOffset = step % 128;
        int parity = step % 2;
        return changed;
    }

    private boolean onCartChanged(int fieldId) {
        // Only a whole-object change (BR._all) marks the cart dirty; returning true tells the
        // framework to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onInputModeChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SaleViewModel viewModel = this.mViewModel;
        int cartCountVisibility = 0;
        SaleInputMode inputModeValue = null;
        String cartCountText;
        // 0xf covers bits 1, 2, 4 and 8; with none of them set, no LiveData is read at all.
        if ((0xfL & dirtyFlags) != 0L) {
            // 0xd means bits 1, 4 and 8, so a cart change, a new view model or a full invalidate
            // each recompute the cart. An input-mode change alone (bit 2) gives 2&0xd = 0 and
            // skips this part.
            long cartFlags = dirtyFlags & 0xdL;
            if (cartFlags != 0L) {
                LiveData<MaterialSaleCart> cart;
                if (viewModel != null) {
                    cart = viewModel.getCart();
                } else {
                    cart = null;
                }
                // Re-registers slot 0 against the current view model's cart, so that a replaced
                // view model's LiveData is the one observed.
                updateLiveDataRegistration(0, cart);
                MaterialSaleCart cartValue;
                if (cart != null) {
                    cartValue = cart.getValue();
                } else {
                    cartValue = null;
                }
                int itemCount;
                boolean cartEmpty;
                // A missing cart value counts as not empty with 0 items, so the badge shows "0"
                // and stays visible.
                if (cartValue != null) {
                    cartEmpty = cartValue.isEmpty();
                    itemCount = cartValue.totalCount();
                } else {
                    itemCount = 0;
                    cartEmpty = false;
                }
                if (cartFlags != 0L) {
                    dirtyFlags |= cartEmpty ? 32L : 16L;
                }
                if (cartEmpty) {
                    // 8 is View.GONE; otherwise the default of 0 (View.VISIBLE) is applied.
                    cartCountVisibility = 8;
                }
                cartCountText = String.valueOf(itemCount);
            } else {
                cartCountText = null;
            }
            // 0xe means bits 2, 4 and 8; the mode value stays null when there is no view model or
            // LiveData.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<SaleInputMode> inputMode;
                if (viewModel != null) {
                    inputMode = viewModel.getInputMode();
                } else {
                    inputMode = null;
                }
                updateLiveDataRegistration(1, inputMode);
                if (inputMode != null) {
                    inputModeValue = inputMode.getValue();
                }
            }
        } else {
            cartCountText = null;
        }
        if ((8L & dirtyFlags) != 0L) {
            // Bit 8 is set only by invalidateAll, so the final callbacks are attached after
            // construction and after any explicit invalidate.
            this.ibCart.setOnClickListener(this.mCallback2);
            this.ibToogleSaleMode.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            SaleBindingAdapterKt.bindSaleInputTypeButton(this.ibToogleSaleMode, inputModeValue);
        }
        // 0xc means bits 4 and 8: the child gets the view model only when it is replaced or on a
        // full invalidate, not on cart or mode changes.
        if ((0xcL & dirtyFlags) != 0L) {
            this.mboundView5.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // Text and visibility are written together under the same 0xd mask used to compute
            // them.
            TextViewBindingAdapter.setText(this.tvCartCount, cartCountText);
            this.tvCartCount.setVisibility(cartCountVisibility);
        }
        // Runs the child's pending bindings after it has received the view model above.
        executeBindingsOn(this.mboundView5);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        int unused = 2 % 2;
        if (sourceId != 1) {
            if (sourceId == 2) {
                SaleViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    int step = sequenceIndex + 15;
                    sequenceOffset = step % 128;
                    if (step % 2 == 0) {
                        viewModel.onCartButtonClick();
                        throw null;
                    }
                    viewModel.onCartButtonClick();
                    return;
                }
            }
        } else {
            SaleViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                int step = sequenceOffset + 93;
                int index = step % 128;
                sequenceIndex = index;
                int parity = step % 2;
                int secondStep = index + 117;
                sequenceOffset = secondStep % 128;
                int secondParity = secondStep % 2;
                int thirdStep = index + 109;
                sequenceOffset = thirdStep % 128;
                int thirdParity = thirdStep % 2;
                viewModel.toggleInputMode();
                if (thirdParity == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        }
    }

    static void initDecryptKey() {
        decryptKey = -6642569316461446523L;
    }

    // Builds a method name from the encrypted byte table.
    private static void decryptBytes(int seed, int length, short start, Object[] result) {
        byte[] source = encryptedBytes;
        int last = length * 3;
        int position = start + 4;
        int current = 122 - seed * 3;
        byte[] output = new byte[last + 1];
        int index;
        if (source == null) {
            current = last + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            output[index] = (byte) current;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            index++;
            current += source[position];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable is rethrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
