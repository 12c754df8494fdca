/*
 * Binds the landscape link-card layout to a QrWalletViewModel and keeps the card number and expiry
 * fields in step with the view model's card form in both directions. Text typed into either field
 * goes through an inverse listener into the CardFormObservable returned by getObserver(). Changes
 * on that observable, and on the view model itself, set bits in mDirtyFlags, and executeBindings
 * later reads those bits to update the fields, the progress button's enabled state and the
 * included card preview. A click on the terms button is routed back through
 * _internalCallbackOnClick into the view model's show-terms value. The static initializer builds
 * the include and view-id maps that the public constructor hands to mapBindings.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.CardFormObservable;
import support.DecodeState;
import androidx.lifecycle.LifecycleOwner;
import o.QrWalletViewModel;
import support.ReflectionCache;

/**
 * Implements OnClickListener.Listener so that the generated OnClickListener built with source id 1
 * calls back into _internalCallbackOnClick when the terms button is clicked.
 */
public class QrWalletLinkCardFragmentBindingLandImpl extends QrWalletLinkCardFragmentBinding implements OnClickListener.Listener {

    // keys of the string decoder, set in initKeys()
    private static char keyC;
    private static char keyD;
    private static char keyB;
    private static char keyA;
    private static final byte[] encodedBytes = {};
    private static final int keyLength;
    private static int counterA;
    private static int counterB;
    private static int sequenceA;
    private static int sequenceB;
    /**
     * Describes the one included layout, link_card_layout, which sits inside the view at binding
     * slot 1 and whose binding is stored at slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 7 through 14 for views that have no binding expression but
     * still get a typed field, as the private constructor's casts show.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Two-way half of the card number binding: it reads the field's current text and stores it as
     * the raw card number, and it does nothing when the view model or its card form is null. It
     * runs from the text watcher that executeBindings installs on a full rebind.
     */
    private InverseBindingListener cardNumberInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardInput.cardNumber
            String cardNumberInputEditTextandroidText = TextViewBindingAdapter.getTextString(cardNumberInputEditText);
            // localize variables for thread safety
            // viewModel
            QrWalletViewModel viewModel = mViewModel;
            // viewModel.cardInput
            CardFormObservable viewModelCardInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardInput != null
            boolean viewModelCardInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardInput = viewModel.getObserver();

                viewModelCardInputJavaLangObjectNull = (viewModelCardInput) != (null);
                if (viewModelCardInputJavaLangObjectNull) {
                    // No property change is raised here, so any refresh of bound views after this
                    // call is left to setRawCardNumber itself.
                    viewModelCardInput.setRawCardNumber(((String) (cardNumberInputEditTextandroidText)));
                }
            }
        }
    };
    /**
     * Two-way half of the expiry binding, with the same null guards as the card number listener.
     */
    private InverseBindingListener expireDataInputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardInput.maskedExpireDate
            String expireDataInputEditTextandroidText = TextViewBindingAdapter.getTextString(expireDataInputEditText);
            // localize variables for thread safety
            // viewModel
            QrWalletViewModel viewModel = mViewModel;
            // viewModel.cardInput
            CardFormObservable viewModelCardInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.cardInput != null
            boolean viewModelCardInputJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCardInput = viewModel.getObserver();

                viewModelCardInputJavaLangObjectNull = (viewModelCardInput) != (null);
                if (viewModelCardInputJavaLangObjectNull) {
                    viewModelCardInput.setExpiryDate(expireDataInputEditTextandroidText);
                    // Both notifications are needed: the cardComplete notice reaches onFieldChange
                    // with local id 1, sets bit 0x8, and leads executeBindings to re-evaluate
                    // whether the progress button is enabled.
                    viewModelCardInput.notifyPropertyChanged(BR.maskedExpireDate);
                    viewModelCardInput.notifyPropertyChanged(BR.cardComplete);
                }
            }
        }
    };

    /**
     * Bits: 0x1 preview changed, 0x2 whole card form changed, 0x4 view model replaced, 0x8
     * cardComplete changed, 0x10 full rebind. It starts at -1, with every bit set, until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Container at slot 1 that holds the included card preview; its tag is cleared in the
     * constructor.
     */
    private final ConstraintLayout mboundView1;
    /**
     * The only click callback; its source id of 1 is what _internalCallbackOnClick receives.
     */
    private final View.OnClickListener mCallback36;

    static {
        keyLength = 42;
        counterA = 0;
        counterB = 1;
        sequenceA = 0;
        sequenceB = 1;
        // initKeys must run before decryptString, because the decoding rounds read keyA to keyD.
        initKeys();
        // 15 is the total number of binding slots, 0 through 14, and it must match the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        int decodedLength = Drawable.resolveOpacity(0, 0) + 16;
        char[] encodedName = {};
        String[] includeNames = new String[1];
        Object[] decoded = new Object[1];
        decryptString(decodedLength, encodedName, decoded);
        // The decoded include name is interned and registered for slot 1 together with include
        // slot 6 and the link_card_layout resource.
        includeNames[0] = ((String) decoded[0]).intern();
        sIncludes.setIncludes(1, includeNames, new int[]{6}, new int[]{R.layout.link_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.guideline_center, 10);
        sViewsWithIds.put(R.id.cardNumberInputLayout, 11);
        sViewsWithIds.put(R.id.expireDateInputLayout, 12);
        sViewsWithIds.put(R.id.termsInfo, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        int sequence = sequenceA + 45;
        sequenceB = sequence % 128;
        int parity = sequence % 2;
    }

    /**
     * Casts each mapped slot to its typed view for the superclass fields. The value 2 is the
     * number of observed local fields: 0 is cardPreview and 1 is the card form, matching the ids
     * that onFieldChange dispatches on. Tags that mapping relied on are cleared, the included
     * binding is attached as contained, and invalidateAll schedules the first complete bind.
     */
    private QrWalletLinkCardFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[11]
                , (LinkCardLayoutBinding) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[12]
                , (Guideline) bindings[10]
                , (View) bindings[14]
                , (ProgressButtonView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ScrollView) bindings[8]
                , (Button) bindings[4]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (Toolbar) bindings[7]
                , null
        );
        this.cardNumberInputEditText.setTag(null);
        setContainedBinding(this.cardPreview);
        this.expireDataInputEditText.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressButton.setTag(null);
        this.root.setTag(null);
        this.termsButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Processes the encoded chars two at a time, transforming each pair over up to 16 rounds
     * through a method looked up by reflection. It writes the pair into decoded and lets a second
     * reflected call advance state.index. The first length chars become result[0], and any failure
     * is rethrown unchecked.
     */
    private static void decryptString(int length, char[] encoded, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] pair = new char[2];
            while (state.index < encoded.length) {
                int counter = counterA + 63;
                counterB = counter % 128;
                int parity = counter % 2;
                int delta = 58224;
                int round;
                if (parity == 0) {
                    pair[0] = encoded[state.index];
                    pair[1] = encoded[state.index];
                    round = 1;
                } else {
                    pair[0] = encoded[state.index];
                    pair[1] = encoded[state.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    decode: {
                        if (round < 16) {
                            int roundCounter = counterA + 29;
                            counterB = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char rightValue = pair[1];
                            char leftValue = pair[0];
                            int mixedLeft = leftValue + delta ^ (leftValue << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                            int shiftedLeft = leftValue >>> 5;
                            char leftKey = keyC;
                            char newRight;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) leftKey;
                                args[2] = shiftedLeft;
                                args[1] = mixedLeft;
                                args[0] = (int) rightValue;
                                // The reflected Method is looked up once and cached in
                                // ReflectionCache.methods under this key, so later rounds and
                                // later pairs reuse it.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(Color.blue(0)
                                            + 13, TextUtils.getOffsetAfter("", 0) + 1501,
                                            (char) (-1 - TextUtils.indexOf("", '0')));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decryptStringBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                newRight = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            pair[1] = newRight;
                            char currentLeft = pair[0];
                            int mixedRight = newRight + delta ^ (newRight << 4)
                                    + (char) (int) (keyA ^ 0x82521d3608fd4743L);
                            int shiftedRight = newRight >>> 5;
                            char rightKey = keyD;
                            char newLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) rightKey;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(14
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            1501 - TextUtils.getOffsetBefore("", 0), (char) View.MeasureSpec.getMode(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decryptStringBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                newLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                            pair[0] = newLeft;
                            // round starts at 0 or 1 depending on the parity branch and the loop
                            // leaves once it reaches 16, so a pair gets 16 or 15 rounds, with
                            // delta shifted once per round.
                            delta -= 40503;
                            round++;
                            int nextCounter = counterB + 77;
                            counterA = nextCounter % 128;
                            int nextParity = nextCounter % 2;
                            continue;
                        }
                        // Writes index and index + 1, so decoded must have room for both chars at
                        // every position state.index reaches.
                        decoded[state.index] = pair[0];
                        decoded[state.index + 1] = pair[1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                Class<?> decoderClass = (Class<?>) ReflectionCache.loadClass(57
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        1543 - ExpandableListView.getPackedPositionType(0L),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decryptStringBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    // Reflective invocation wraps a thrown exception, so its cause is rethrown
                    // when present so that callers see the underlying error.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept; a length larger than decoded.length makes the
            // String constructor throw.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * mapBindings walks the root view and fills 15 slots, using sIncludes for the included layout
     * and sViewsWithIds for the views without binding expressions.
     */
    public QrWalletLinkCardFragmentBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough, because every mask tested in executeBindings contains 0x10,
        // so each binding step runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        cardPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or when the included preview binding has work
        // of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int ignored = 2 % 2;
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves state unchanged and returns false.
        if (BR.viewModel == variableId) {
            int sequence = sequenceA + 93;
            sequenceB = sequence % 128;
            int parity = sequence % 2;
            setViewModel((QrWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        int sequence = sequenceB + 1;
        sequenceA = sequence % 128;
        int parity = sequence % 2;
        return variableSet;
    }

    @Override
    public void setViewModel(QrWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the card form, the field texts, the preview's
            // view model and the progress button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included preview binding as well, so both bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int ignored = 2 % 2;
        int sequence = sequenceB + 23;
        sequenceA = sequence % 128;
        if (sequence % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            cardPreview.setLifecycleOwner(lifecycleOwner);
            ((Object) null).hashCode();
            throw null;
        }
        super.setLifecycleOwner(lifecycleOwner);
        cardPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int ignored = 2 % 2;
        // Local id 0 is the included preview and id 1 is the card form registered in
        // executeBindings; any other id returns false. A true result means a rebind is needed.
        if (localFieldId != 0) {
            int sequence = sequenceA;
            int next = sequence + 37;
            sequenceB = next % 128;
            int parity = next % 2;
            if (localFieldId != 1) {
                sequence += 57;
                int current = sequenceB = sequence % 128;
                int currentParity = sequence % 2;
                int following = current + 57;
                sequenceA = following % 128;
                int followingParity = following % 2;
                return false;
            }
            boolean returnedBoolean = onChangeViewModelCardInput((CardFormObservable) object, fieldId);
            int after = sequenceB + 43;
            sequenceA = after % 128;
            int afterParity = after % 2;
            return returnedBoolean;
        }
        return onChangeCardPreview((LinkCardLayoutBinding) object, fieldId);
    }

    /**
     * Only a whole-object change sets 0x1. No mask in executeBindings tests 0x1; the bit is
     * cleared there, and the preview is refreshed through executeBindingsOn.
     */
    private boolean onChangeCardPreview(LinkCardLayoutBinding CardPreview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A whole-form change sets 0x2, which is covered by the 0x16 and 0x1e masks, so the texts and
     * the button are both refreshed. A cardComplete change sets 0x8, covered only by 0x1e, so just
     * the button is updated and the field texts are not rewritten.
     */
    private boolean onChangeViewModelCardInput(CardFormObservable ViewModelCardInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.cardComplete) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes that arrive while binding
        // runs are kept for the next pass. Example: with only 0x8 set, 0x8 & 0x1e is nonzero, so
        // the card form is read and the button updated; 0x8 & 0x16 and 0x8 & 0x14 are zero, so
        // texts and preview are skipped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCardInputCardComplete = false;
        java.lang.String viewModelCardInputMaskedCardNumber = null;
        QrWalletViewModel viewModel = mViewModel;
        java.lang.String viewModelCardInputMaskedExpireDate = null;
        CardFormObservable viewModelCardInput = null;

        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardInput
                    viewModelCardInput = viewModel.getObserver();
                }
            // Re-registers the listener on whichever card form the view model now returns,
            // dropping the previous one; a null view model or form clears the registration.
            updateRegistration(1, viewModelCardInput);

            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModelCardInput != null) {
                        // read viewModel.cardInput.maskedCardNumber
                        viewModelCardInputMaskedCardNumber = viewModelCardInput.getParsedCardNumber();
                        // read viewModel.cardInput.maskedExpireDate
                        viewModelCardInputMaskedExpireDate = viewModelCardInput.getExpiryDate();
                    }
            }

            if (viewModelCardInput != null) {
                // read viewModel.cardInput.cardComplete
                viewModelCardInputCardComplete = viewModelCardInput.isCardComplete();
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInputEditText, viewModelCardInputMaskedCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDataInputEditText, viewModelCardInputMaskedExpireDate);
        }
        // Watchers and the click listener are attached only on a full rebind, which the
        // constructor's invalidateAll guarantees happens at least once.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireDataInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireDataInputEditTextandroidTextAttrChanged);
            this.termsButton.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.cardPreview.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.progressButton.setEnabled(viewModelCardInputCardComplete);
        }
        // Runs the included preview binding's pending work after this binding's own updates.
        executeBindingsOn(cardPreview);
    }

    /**
     * @param sourceId  callback id
     * @param callbackArg_0 the callback parameter
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mCallback36 is the only callback. With a view model, the
        // click posts getConfig().getTerms() to getShowTerms(); with a null view model the click
        // does nothing.
        int ignored = 2 % 2;
        // localize variables for thread safety
        // viewModel
        QrWalletViewModel viewModel = mViewModel;
        // 1 when viewModel != null
        int viewModelJavaLangObjectNull;
        if (viewModel != null) {
            viewModelJavaLangObjectNull = 1;
        } else {
            int sequence = sequenceB + 43;
            sequenceA = sequence % 128;
            if (sequence % 2 != 0) {
                int quotient = 3 / 2;
            }
            viewModelJavaLangObjectNull = 0;
        }
        // 1 ^ flag is zero only when the flag is 1, that is, only when a view model is present.
        if ((1 ^ viewModelJavaLangObjectNull) == 0) {
            int sequence = sequenceA + 95;
            sequenceB = sequence % 128;
            int parity = sequence % 2;
            viewModel.getShowTerms().postValue(viewModel.getConfig().getTerms());
            int nextSequence = sequenceA + 109;
            sequenceB = nextSequence % 128;
            int nextParity = nextSequence % 2;
        }
    }

    /**
     * Sets the four keys that the decryptString rounds read; the static initializer calls it
     * before the first decode.
     */
    static void initKeys() {
        keyD = '\ude63';
        keyB = '\uc0b4';
        keyC = '\ue5a5';
        keyA = '\u2b5f';
    }

    /**
     * Builds a byte array of count * 4 + 1 entries. Its first value comes from valueSeed, and each
     * further value subtracts the next table byte, starting at an index taken from indexSeed.
     * Every call here passes count 0, so lastPosition is 0 and one byte is written before
     * returning without reading the table.
     */
    private static void decryptStringBytes(int count, int indexSeed, int valueSeed, Object[] result) {
        int value = 111 - valueSeed * 4;
        int index = 3 - indexSeed * 4;
        int lastPosition = count * 4;
        byte[] table = encodedBytes;
        byte[] bytes = new byte[lastPosition + 1];
        int position;
        if (table == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            index++;
            if (position == lastPosition) {
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = table[index];
            position++;
            value += -step;
        }
    }

    // throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throw compiles without a declared checked exception; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
