/*
 * Binds the send-receipt screen's views to a SendReceiptViewModel through Android data binding.
 * The send button's enabled state follows the view model's canContinue LiveData, the mail field is
 * two-way bound to the form's email LiveData, and the included toolbar gets a title and a back
 * action. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * The static initializer builds the include and view-id tables that the public constructor hands
 * to mapBindings, getting the toolbar include's name string from decodeString, and send-button
 * clicks reach continueRequested through _internalCallbackOnClick.
 */
package com.ixvaza.payments.receipt.send.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding;
import com.ixvaza.payments.receipt.send.BR;
import com.ixvaza.payments.receipt.send.generated.callback.OnClickListener;
import com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel;
import com.ixvaza.payments.receipt.send.viewmodel.utils.SendReceiptForm;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwner;
import support.DecryptState;
import o.ObservableValue;
import support.ReflectionCache;
import kotlin.Unit;

public class SendReceiptFragmentBindingImpl extends SendReceiptFragmentBinding implements OnClickListener.Listener {

    /**
     * Four round-key characters set by initCipherKeys before decodeString runs. The ...Key0 pair
     * is XORed with a long constant and added into each round's mixed term; the ...Key1 pair is
     * passed as the fourth argument to the reflective round step.
     */
    private static char firstRoundKey0;
    private static char secondRoundKey0;
    private static char secondRoundKey1;
    private static char firstRoundKey1;
    /**
     * Byte table that decodeMethodName reads when it rebuilds the names of the reflectively
     * looked-up methods.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    /**
     * Counters advanced modulo 128 by decodeString and several binding methods; the parity of each
     * new sum selects which branch those methods take.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and then reused; each rebind only repoints it at the
     * current view model.
     */
    private Function0Impl backRequestedImpl;
    private InverseBindingListener emailChangeListener;
    /**
     * Bit 0x1 means canContinue changed, 0x2 email changed, 0x4 view model replaced, and 0x8 full
     * invalidation. executeBindings tests them through the masks 0xd, 0xe, 0xc and 0x8.
     */
    private long mDirtyFlags;
    @NonNull
    private final CenteredTitleToolbarBinding toolbarBinding;
    /**
     * Created with source id 1; clicks come back through _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback14;

    static {
        nameOffset = 17;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherKeys();
        // Sized for the six binding slots, 0 through 5, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // View.resolveSize(0, 0) uses an UNSPECIFIED spec and returns the requested 0, so length
        // is 22: the number of decoded characters kept as the include name.
        int length = 22 - View.resolveSize(0, 0);
        char[] encrypted = {};
        String[] layouts = new String[1];
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0]; the string is interned before it is
        // stored in the include table.
        decodeString(length, encrypted, decoded);
        layouts[0] = ((String) decoded[0]).intern();
        // Layout index 0 includes the centered title toolbar layout, and its binding goes to slot
        // 3.
        sIncludes.setIncludes(0, layouts, new int[]{3},
                new int[]{com.ixvaza.commonresources.R.layout.centered_title_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixvaza.payments.receipt.send.R.id.description, 4);
        sViewsWithIds.put(com.ixvaza.payments.receipt.send.R.id.imageEmail, 5);
        int counter = flowCounter + 73;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * mapBindings walks the root view with the six-slot tables and returns the view array that the
     * private constructor unpacks.
     */
    public SendReceiptFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot layout: 0 root ConstraintLayout, 1 mail edit text, 2 send button, 3 toolbar binding, 4
     * description, 5 email image.
     */
    private SendReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // Local alias that the anonymous inverse listener below captures.
        SendReceiptFragmentBindingImpl binding = this;
        // Two-way binding: pushes the edited mail text back into the form's email LiveData
        emailChangeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String textString = TextViewBindingAdapter.getTextString(binding.mail);
                SendReceiptViewModel viewModel = binding.mViewModel;
                // Each link in the chain (view model, form, email LiveData) may be null; if any is
                // null, the user's edit is dropped without error.
                if (viewModel != null) {
                    SendReceiptForm sendReceiptForm = viewModel.getSendReceiptForm();
                    if (sendReceiptForm != null) {
                        // The cast assumes the form exposes its email as a MutableLiveData, since
                        // only a mutable LiveData accepts setValue.
                        MutableLiveData<String> email = (MutableLiveData<String>) sendReceiptForm.getEmail();
                        if (email != null) {
                            email.setValue(textString);
                        }
                    }
                }
            }
        };
        // invalidateAll below replaces this with 0x8, so the first executeBindings runs every
        // branch.
        mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views, so later lookups do not see
        // them.
        this.buttonSend.setTag(null);
        this.clRoot.setTag(null);
        this.mail.setTag(null);
        this.toolbarBinding = (com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding, so its pending bindings count toward
        // hasPendingBindings and it follows this binding's lifecycle.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        mCallback14 = new OnClickListener(this, 1);
        // Schedules the first full bind; nothing is shown until executeBindings runs.
        invalidateAll();
    }

    // Decrypts a char block with a 16-round Feistel cipher whose round steps are looked up reflectively
    private static void decodeString(int length, char[] encrypted, Object[] result) {
        try {
            int zero = 2 % 2;
            DecryptState state = new DecryptState();
            // The output has the input's length. state.index is advanced only by the reflective
            // call after each block; the loop never increments it itself.
            char[] decoded = new char[encrypted.length];
            state.index = 0;
            // A two-character block is treated as left (block[0]) and right (block[1]) halves.
            char[] block = new char[2];
            while (state.index < encrypted.length) {
                int counter = decodeCounter + 121;
                decodeState = counter % 128;
                int parity = counter % 2;
                // The round sum starts at 58224 and drops by 40503 after every completed round.
                int sum = 58224;
                int round;
                // On an even counter both halves take the same input character and the rounds
                // start at 1, which gives 15 rounds. On an odd counter two consecutive characters
                // are loaded and all 16 rounds run.
                if (parity == 0) {
                    block[1] = encrypted[state.index];
                    block[0] = encrypted[state.index];
                    round = 1;
                } else {
                    block[0] = encrypted[state.index];
                    block[1] = encrypted[state.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    decode: {
                        // Each round replaces the right half with the step result over (right,
                        // mixed, shifted, key), then replaces the left half the same way using the
                        // new right half.
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            int mixed = left + sum
                                    ^ (left << 4) + (char) (int) (firstRoundKey0 ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char roundKey = SendReceiptFragmentBindingImpl.firstRoundKey1;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The round step is a static four-int method cached under this
                                // key. On a miss, the class comes from ReflectionCache.loadClass,
                                // the name from decodeMethodName, and the found Method is stored
                                // for later calls.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                            + 20 >> 6) + 13, 1501 - KeyEvent.normalizeMetaState(0),
                                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte base = (byte) 0;
                                    byte position = (byte) (base - 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(base, position, (byte) (position + 1), nameHolder);
                                    method = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620,
                                            method);
                                }
                                // Invoked with a null receiver because the method is static; the
                                // boxed result is unboxed to a char.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            block[1] = charValue;
                            char left2 = block[0];
                            int mixed2 = charValue + sum ^ (charValue << 4)
                                    + (char) (int) (secondRoundKey0 ^ 0x82521d3608fd4743L);
                            int shifted2 = charValue >>> 5;
                            char roundKey2 = SendReceiptFragmentBindingImpl.secondRoundKey1;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey2;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) left2;
                                // Same cache key as the first half-step, so after the first lookup
                                // both halves share one Method.
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    int classKey = Color.rgb(0, 0, 0) + 16777229;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class cipherClass = (Class) ReflectionCache.loadClass(classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1500,
                                            (char) Color.green(0));
                                    byte base = (byte) 0;
                                    byte position = (byte) (base - 1);
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(base, position, (byte) (position + 1), nameHolder);
                                    method = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620,
                                            method);
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            block[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Writes both halves back at index and index + 1, which requires the input
                        // to have an element after every position the loop visits.
                        decoded[state.index] = block[0];
                        decoded[state.index + 1] = block[1];
                        try {
                            // The advance step takes the shared DecryptState in both of its Object
                            // parameters and is cached under its own key.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class cipherClass = (Class) ReflectionCache.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58,
                                        1543 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte base = (byte) 0;
                                byte position = (byte) (base - 1);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(base, position, (byte) -position, nameHolder);
                                method = cipherClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop after a successful advance, so the outer loop
                            // can test state.index again.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reflective calls wrap the real exception, so its cause is thrown when one
                    // exists.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Keeps only the first length characters; a length larger than the output would throw
            // StringIndexOutOfBoundsException.
            String text = new String(decoded, 0, length);
            int counter = decodeState + 85;
            decodeCounter = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked ones included, leave this method unchecked.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns 0x8 instead of ORing it in. Every mask tested in executeBindings includes 0x8, so
     * all views and listeners are rebound; the toolbar is invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has dirty bits or the included toolbar reports its own.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognized; any other id leaves the binding unchanged and yields false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int zero = 2 % 2;
        boolean variableSet;
        if (BR.viewModel == variableId) {
            int counter = flowState + 85;
            flowCounter = counter % 128;
            int parity = counter % 2;
            setViewModel((com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel) variable);
            if (parity == 0) {
                variableSet = true;
            } else {
                variableSet = false;
            }
        }
        else {
            variableSet = false;
        }
        int counter = flowState + 9;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int crash = 24 / 0;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which is covered by masks 0xd, 0xe and 0xc, so canContinue, email and the back
     * action are read again. Listener wiring under 0x8 is not repeated.
     */
    public void setViewModel(@Nullable com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the toolbar as well, so LiveData in both bindings follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int zero = 2 % 2;
        int counter = flowState + 115;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            toolbarBinding.setLifecycleOwner(lifecycleOwner);
            int crash = 48 / 0;
        } else {
            super.setLifecycleOwner(lifecycleOwner);
            toolbarBinding.setLifecycleOwner(lifecycleOwner);
        }
        int next = flowState + 67;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is
     * canContinue and 1 is the form email. Any other id returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int state = SendReceiptFragmentBindingImpl.flowState;
        int counter = state + 35;
        flowCounter = counter % 128;
        if (counter % 2 != 0) {
            int crash = 8 / 0;
            if (localFieldId == 0) {
                ObservableValue canContinue = (ObservableValue) object;
                return onChangeViewModelCanContinue(fieldId);
            }
        } else if (localFieldId == 0) {
            ObservableValue canContinue = (ObservableValue) object;
            return onChangeViewModelCanContinue(fieldId);
        }
        if (localFieldId != 1) {
            state += 63;
            flowCounter = state % 128;
            int parity = state % 2;
            return false;
        }
        MutableLiveData email = (MutableLiveData) object;
        return onChangeViewModelEmail(fieldId);
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1, which reruns the button-enabled branch.
     */
    private boolean onChangeViewModelCanContinue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only BR._all marks bit 0x2, which rereads the email and rewrites the mail text.
     */
    private boolean onChangeViewModelEmail(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are read and cleared under the lock, so changes arriving during the bind set fresh
     * bits and trigger another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueSendReceiptFormEmail = null;
        SendReceiptForm sendReceiptFormEmail = null;
        androidx.lifecycle.LiveData<java.lang.String> sendReceiptFormEmail1 = null;
        Function0Impl viewModelBackRequestedAndroidxLifecycleLiveDataKotlinUnitVoidFunction0 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanContinue = null;
        com.ixvaza.payments.receipt.send.viewmodel.SendReceiptViewModel viewModel = this.mViewModel;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValueJavaLangBoolean = false;

        // 0xf covers every bit; without any of them no value is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelCanContinue = viewModel.getCanContinue();
                }
                updateLiveDataRegistration(0, viewModelCanContinue);

                // safeUnbox turns null into false, so a missing view model, LiveData or value
                // disables the send button.
                androidDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValueJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanContinue != null ? viewModelCanContinue.getValue() : null);
            }
            // Without a view model, the back action stays null and the toolbar gets no click
            // handler.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                Function0Impl backRequestedImpl = this.backRequestedImpl;
                if (backRequestedImpl == null) {
                    backRequestedImpl = new Function0Impl();
                    this.backRequestedImpl = backRequestedImpl;
                }
                // setValue returns the same instance, so the toolbar keeps one object across view
                // model changes.
                viewModelBackRequestedAndroidxLifecycleLiveDataKotlinUnitVoidFunction0 = backRequestedImpl.setValue(viewModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    sendReceiptFormEmail = viewModel.getSendReceiptForm();
                }

                if (sendReceiptFormEmail != null) {
                    sendReceiptFormEmail1 = sendReceiptFormEmail.getEmail();
                }
                // Slot 1 follows the current form's email LiveData, so onFieldChange sees its
                // updates under id 1.
                updateLiveDataRegistration(1, sendReceiptFormEmail1);

                if (sendReceiptFormEmail1 != null) {
                    valueSendReceiptFormEmail = sendReceiptFormEmail1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.buttonSend.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelCanContinueGetValueJavaLangBoolean);
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener, text watcher and toolbar
        // title are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonSend.setOnClickListener(mCallback14);
            // The inverse listener makes each user edit call emailChangeListener.onChange, which
            // writes the text back into the email LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mail, null, null, null, (androidx.databinding.InverseBindingListener)this.emailChangeListener);
            this.toolbarBinding.setToolbarTitle(getRoot().getResources().getString(com.ixvaza.payments.receipt.send.R.string.Enviar_recibo));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mail, valueSendReceiptFormEmail);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBinding.setBackOnClick(viewModelBackRequestedAndroidxLifecycleLiveDataKotlinUnitVoidFunction0);
        }
        // Flushes the toolbar after its title and back action were set in this pass.
        executeBindingsOn(toolbarBinding);
    }
    /**
     * sourceId is not checked, because mCallback14, with id 1, is the only callback created here.
     * Without a view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int zero = 2 % 2;
        int counter = flowCounter + 81;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            SendReceiptViewModel viewModel = this.mViewModel;
            throw null;
        }
        SendReceiptViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.continueRequested();
            int next = flowState + 35;
            flowCounter = next % 128;
            int parity = next % 2;
        }
    }

    /**
     * Called from the static initializer before decodeString reads these keys.
     */
    static void initCipherKeys() {
        secondRoundKey1 = '\ue51f';
        firstRoundKey0 = '\ubd23';
        firstRoundKey1 = '\u245a';
        secondRoundKey0 = '\ub821';
    }

    // Rebuilds the reflective method name from the encoded byte table
    private static void decodeMethodName(short offset, short position, byte base, Object[] result) {
        byte[] data = nameBytes;
        int index = position + 4;
        int value = 111 - base * 4;
        int count = offset * 4;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int written;
        if (data == null) {
            written = 0;
            value = -index + value;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            out[written] = (byte) value;
            if (written == last) {
                // The String(byte[], int) constructor turns each byte into a char with 0 as the
                // high byte.
                result[0] = new String(out, 0);
                return;
            }
            byte next = data[index];
            written++;
            value = -next + value;
        }
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adapts the view model's backRequested to the Function0 that the toolbar's back click
     * expects.
     */
    public static class Function0Impl implements Function0<Unit> {
        private SendReceiptViewModel value;

        /**
         * Returns null for a null view model, so the toolbar gets no action instead of one that
         * would fail.
         */
        public Function0Impl setValue(SendReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // Requires setValue to have stored a non-null view model first; otherwise this throws
            // NullPointerException.
            value.backRequested();
            return null;
        }
    }
}
