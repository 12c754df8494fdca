/*
 * Binds a card-linking screen to a QrWalletViewModel with Android data binding: two text fields
 * for card number and expiry, a terms button, a progress button and an included card preview
 * layout. The constructor maps the views and calls invalidateAll, and executeBindings then reads
 * and clears dirty bits under a lock and pushes observable values into the views. Inverse
 * listeners write the user's edits back into the CardFormObservable, so the fields are two-way.
 * The static initializer builds the include table with a layout name produced by decodeString,
 * which runs rounds through methods it resolves by reflection and caches in
 * ReflectionHelper.methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.CardFormObservable;
import o.QrWalletViewModel;
import support.DecodeState;
import androidx.lifecycle.LifecycleOwner;
import support.ReflectionHelper;

/**
 * The terms button's generated OnClickListener is created with source id 1 and routes its clicks
 * to _internalCallbackOnClick.
 */
public class QrWalletLinkCardFragmentBindingImpl extends QrWalletLinkCardFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {
    /**
     * Byte table read by decodeBytes while it builds the names of the reflected methods.
     */
    private static final byte[] encodedBytes = {};

    private static final int xorKey;

    /**
     * stepIndexA and stepIndexB are touched only by decodeString, which stores values reduced
     * modulo 128.
     */
    private static int stepIndexA;

    private static int stepIndexB;

    /**
     * stateA and stateB are rewritten, modulo 128, in the static initializer and in several
     * binding methods.
     */
    private static int stateA;

    private static int stateB;

    /**
     * Describes one included layout inside the view at bindings index 1, filled in by the static
     * initializer.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that have no binding expressions to bindings slots 7 to 14, so mapBindings
     * can place them in the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;


    static {
        xorKey = 234;
        stepIndexA = 0;
        stepIndexB = 1;
        stateA = 0;
        stateB = 1;
        // init must run before decodeString, because each decode round reads keyCharA to keyCharD,
        // and those fields are still zero until init assigns them.
        init();
        // 15 is the total number of bindings slots, the same count the public constructor passes
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison yields 1 and length is 16. For
        // example, a time of 42 gives 1 + 15.
        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        char[] encodedName = {};
        String[] layoutNames = new String[1];
        Object[] decoded = new Object[1];
        decodeString(length, encodedName, decoded);
        layoutNames[0] = ((String) decoded[0]).intern();
        // The include at index 1 takes bindings slot 6 and uses link_card_layout; the constructor
        // later casts bindings[6] to LinkCardLayoutBinding.
        sIncludes.setIncludes(1, layoutNames, new int[]{6}, new int[]{R.layout.link_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.topBackground, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.cardNumberInputLayout, 11);
        sViewsWithIds.put(R.id.expireDateInputLayout, 12);
        sViewsWithIds.put(R.id.termsInfo, 13);
        sViewsWithIds.put(R.id.overlay, 14);
        int counter = stateB + 117;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 69 / 0;
        }
    }
    /**
     * keyCharA to keyCharD are assigned by init. keyCharA and keyCharD are XORed with a long
     * constant and narrowed to char inside the round mix, while keyCharB and keyCharC become the
     * last argument of the round method.
     */
    private static char keyCharA;

    private static char keyCharB;

    private static char keyCharC;

    private static char keyCharD;

    /**
     * Runs when the user edits the card number and stores the raw text through setRawCardNumber.
     * It does nothing if there is no view model or no observer. The listener is attached in
     * executeBindings only when bit 0x10 is set.
     */
    private androidx.databinding.InverseBindingListener cardNumberInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumberInputEditText);
            QrWalletViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CardFormObservable viewModelCardInput = viewModel.getObserver();
                if (viewModelCardInput != null) {
                    viewModelCardInput.setRawCardNumber(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes edited expiry text back to the observer. It also notifies maskedExpireDate and
     * cardComplete so that bindings depending on them re-evaluate.
     */
    private androidx.databinding.InverseBindingListener expireDataInputEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expireDataInputEditText);
            QrWalletViewModel viewModel = mViewModel;
            if (viewModel != null) {
                CardFormObservable viewModelCardInput = viewModel.getObserver();
                if (viewModelCardInput != null) {
                    viewModelCardInput.setExpiryDate(callbackArg_0);
                    // The cardComplete notification reaches onChangeViewModelCardInput, which sets
                    // bit 0x8, and the next executeBindings then recomputes whether the progress
                    // button is enabled.
                    viewModelCardInput.notifyPropertyChanged(BR.maskedExpireDate);
                    viewModelCardInput.notifyPropertyChanged(BR.cardComplete);
                }
            }
        }
    };
    /**
     * Bits are 0x1 for a preview change, 0x2 for the card observable, 0x4 for the view model, 0x8
     * for cardComplete and 0x10 for a full rebind. All access happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Child binding for the included preview. Invalidation, pending checks, the lifecycle owner
     * and execution are all forwarded to it.
     */
    private final com.ixvaza.mpossdk.databinding.LinkCardLayoutBinding mboundView11;

    /**
     * Created in the constructor with source id 1 and attached to termsButton on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Maps the root view into a 15-slot array using the include and id tables, then hands that
     * array to the private constructor.
     */
    public QrWalletLinkCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QrWalletLinkCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable local fields, which matches ids 0 and 1 handled in
        // onFieldChange. Slot indices must agree with sViewsWithIds and with the bound views
        // tagged in the layout.
        super(bindingComponent, root, 2
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[11]
            , null
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[12]
            , null
            , (View) bindings[14]
            , (ProgressButtonView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[8]
            , (Button) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (Toolbar) bindings[7]
            , (View) bindings[9]
            );
        this.cardNumberInputEditText.setTag(null);
        this.expireDataInputEditText.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ixvaza.mpossdk.databinding.LinkCardLayoutBinding) bindings[6];
        // Registers the included binding as a child, so it rebinds and reports pending work
        // together with this one.
        setContainedBinding(this.mboundView11);
        this.progressButton.setTag(null);
        this.root.setTag(null);
        this.termsButton.setTag(null);
        // Associates the root view with this binding object so the framework can look it up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback16 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // This call must come after mCallback16 is created, because the first executeBindings
        // attaches that listener under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but 0x10 is inside every mask tested in executeBindings (0x1e,
                // 0x16, 0x14), so a full invalidation runs every branch.
                mDirtyFlags = 0x10L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or the included preview
            // reports pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int a, b;
        a = 2 % 2;
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Any other id returns false, telling the caller that
            // this layout has no such variable.
            if (BR.viewModel == variableId) {
                setViewModel((QrWalletViewModel) variable);
                a = stateA + 109;
                stateB = a % 128;
                b = a % 2;
            }
            else {
               a = stateB + 71;
                stateA = a % 128;
                b = a % 2;
                variableSet = false;
            }
            
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QrWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in masks 0x1e, 0x16 and 0x14, so a new view model re-reads the
            // observer, the text values and completeness, and is also forwarded to the preview.
            mDirtyFlags |= 0x4L;
        }
        // Lets anything observing this binding's viewModel property react to the change before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        int a, b;
        a = 2 % 2;
        a = stateA + 67;
        stateB = a % 128;
        if (a % 2 == 0) {
             super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
             b = 98 / 0;
        } else {
             // The included binding gets the same owner, so its LiveData observation follows the
             // same lifecycle.
             super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
           
        }
        a = stateA + 107;
                stateB = a % 128;
                b = a % 2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int a, b;
        a = 2 % 2;
        a = stateA + 67;
        stateB = a % 128;
        if (a % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Field 0 is the included preview binding and field 1 is the card observable registered by
        // updateRegistration(1, ...). A true result makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardPreview((com.ixvaza.mpossdk.databinding.LinkCardLayoutBinding) object, fieldId);
            case 1 :
               boolean onChangeViewModelCardInput = onChangeViewModelCardInput((CardFormObservable) object, fieldId);
                a = stateA + 31;
                stateB = a % 128;
                if (a % 2 == 0) {
                    throw null;
                }
                else {
                      return  onChangeViewModelCardInput;
                }
        }
        return false;
    }
    private boolean onChangeCardPreview(com.ixvaza.mpossdk.databinding.LinkCardLayoutBinding CardPreview, int fieldId) {
        // Bit 0x1 lies outside every mask in executeBindings, so it only marks the binding
        // pending; the preview's own views are refreshed through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardInput(CardFormObservable ViewModelCardInput, int fieldId) {
        // Any other field id returns false and causes no rebind. For example, cardComplete sets
        // 0x8: 0x8 & 0x1e is non-zero, but 0x8 & 0x16 is zero, so only the progress button is
        // recomputed and the text fields are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.cardComplete) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // bindings execute sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardInputCardNumber = null;
        CardFormObservable viewModelCardInput = null;
        boolean viewModelCardInputIsComplete = false;
        QrWalletViewModel viewModel = mViewModel;
        java.lang.String viewModelCardInputExpireDate = null;

        // 0x1e is 0x2 | 0x4 | 0x8 | 0x10, so this block runs on any observer, view model,
        // completeness or full invalidation.
        if ((dirtyFlags & 0x1eL) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardInput
                    viewModelCardInput = viewModel.getObserver();
                }
                // Points field 1's listener at the current observer. Passing null removes the
                // registration when there is no view model.
                updateRegistration(1, viewModelCardInput);


                // 0x16 excludes 0x8, so a change to completeness alone skips reading the card
                // number and expiry.
                if((dirtyFlags & 0x16L) != 0) {
                    if (viewModelCardInput != null) {
                        // read viewModel.cardInput.cardNumber
                        viewModelCardInputCardNumber = viewModelCardInput.getParsedCardNumber();
                        // read viewModel.cardInput.maskedExpireDate
                        viewModelCardInputExpireDate = viewModelCardInput.getExpiryDate();
                    }
                }
                // Stays false when no observer exists, which leaves the progress button disabled.
                if (viewModelCardInput != null) {
                    // read viewModel.cardInput.isComplete()
                    viewModelCardInputIsComplete = viewModelCardInput.isCardComplete();
                }
        }
        // The field shows getParsedCardNumber, while the inverse listener writes through
        // setRawCardNumber, so what is displayed and what is stored come from different accessors.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInputEditText, viewModelCardInputCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDataInputEditText, viewModelCardInputExpireDate);
        }
        // Watchers and the click listener are attached only on a full rebind, not on every data
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberInputEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireDataInputEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireDataInputEditTextandroidTextAttrChanged);
            this.termsButton.setOnClickListener(mCallback16);
        }
        // 0x14 covers a new view model or a full invalidation. The preview receives the same view
        // model object.
        if ((dirtyFlags & 0x14L) != 0) {

                this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.progressButton.setEnabled(viewModelCardInputIsComplete);
        }
        // The included binding executes after this one has finished updating its own views.
        executeBindingsOn(mboundView11);
    }

    /**
     * There is only one click callback, so sourceId is ignored. With a non-null view model, the
     * terms from its config are posted to the showTerms LiveData; with a null view model the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
          int a, b;
      a = 2 % 2;
      a =stateB + 121;
      stateA = a % 128;
        b = a % 2;

        QrWalletViewModel viewModel = mViewModel;

        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
              a = stateA + 27;
                stateB = a % 128;
                b = a % 2;

            viewModel.getShowTerms().postValue(
                (viewModel.getConfig().getTerms()));
              a = stateA + 5;
                stateB = a % 128;
                b = a % 2;
        }
    }

    /**
     * Must run before decodeString, which reads these four characters in every round.
     */
    static void init() {
       keyCharC = '\u22ee';
        keyCharA = '\uccc9';
        keyCharB = '\u9fde';
        keyCharD = '\uac5c';
    }

    // Decodes the source characters pair by pair, each pair running 16 rounds through reflectively resolved methods.
    private static void decodeString(int length, char[] source, Object[] result) {
        // The output has as many chars as the source and is processed two chars at a time. In each
        // of the 16 rounds the round method is called twice: first it replaces temp[1] using
        // temp[0], then it replaces temp[0] using the new temp[1].
        try {
            int a, b;
            a = 2 % 2;
            DecodeState decodeState = new DecodeState();
            char[] destination = new char[source.length];
            decodeState.index = 0;
            char[] temp = new char[2];
            a = stepIndexA + 23;
            stepIndexB = a % 128;
            b = a % 2;
            // The source is read in pairs at index and index + 1, so an odd source length throws
            // ArrayIndexOutOfBoundsException on the last pair.
            while (decodeState.index < source.length) {
                a = stepIndexA + 125;
                stepIndexB = a % 128;
                b = a % 2;
                temp[0] = source[decodeState.index];
                temp[1] = source[decodeState.index + 1];
                // Starts at 58224 and drops by 40503 each round. Round 1 uses 17721 and round 2
                // uses -22782, so the value goes negative as an int.
                int xorSum = 58224;
                for (int j = 0; j < 16; j++) {
                    char data1 = temp[1];
                    char data0 = temp[0];
                    // Because + binds tighter than ^, mixed is (data0 + xorSum) ^ ((data0 << 4) +
                    // key char).
                    int mixed = data0 + xorSum ^ (data0 << 4) + (char) (int) (keyCharA ^ 0x82521d3608fd4743L);
                    int shifted = data0 >>> 5;
                    char deltaKey = keyCharB;
                    char roundValue;
                    try {
                        Object[] parameters = new Object[4];
                        parameters[3] = (int) deltaKey;
                        parameters[2] = shifted;
                        parameters[1] = mixed;
                        parameters[0] = (int) data1;
                        // On a cache miss the class comes from ReflectionHelper.resolveClass and
                        // the method name from decodeBytes, and the Method is stored under this
                        // key so later rounds skip the lookup.
                        Object roundMethod = ReflectionHelper.methodCache.get(-1727891620);
                        if (roundMethod == null) {
                            // getAbsoluteGravity(0, 0) is 0 and indexOf("", "", 0) is 0, so the
                            // class id is 13 and the char argument is 0.
                            Class<?> clazz = (Class<?>) ReflectionHelper.resolveClass(13 - Gravity.getAbsoluteGravity(0, 0),
                                    1500 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte seed = (byte) 0;
                            byte offsetSeed = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeBytes(seed, offsetSeed, (byte) offsetSeed, methodName);
                            roundMethod = clazz.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionHelper.methodCache.put(-1727891620, roundMethod);
                        }
                        // A null target means the resolved method is static. Its boxed result is
                        // unboxed as a Character.
                        roundValue = (Character) ((Method) roundMethod).invoke(null, parameters);
                    } catch (Throwable e) {
                        // An InvocationTargetException is unwrapped so the exception the method
                        // actually threw propagates; the outer catch rethrows it unchecked.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[1] = roundValue;
                    data0 = temp[0];
                    mixed = roundValue + xorSum ^ (roundValue << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                    shifted = roundValue >>> 5;
                    deltaKey = keyCharC;
                    try {
                        Object[] parameters = new Object[4];
                        parameters[3] = (int) deltaKey;
                        parameters[2] = shifted;
                        parameters[1] = mixed;
                        parameters[0] = (int) data0;
                        Object roundMethod = ReflectionHelper.methodCache.get(-1727891620);
                        if (roundMethod == null) {
                            // The miss path here also computes class id 13 and char argument 0,
                            // and it shares cache key -1727891620, so whichever call misses first
                            // fills the entry for both.
                            int classId = TextUtils.getTrimmedLength("") + 13;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class<?> clazz = (Class<?>) ReflectionHelper.resolveClass(classId,
                                    1502 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte seed = (byte) 0;
                            byte offsetSeed = (byte) seed;
                            Object[] methodName = new Object[1];
                            decodeBytes(seed, offsetSeed, (byte) offsetSeed, methodName);
                            roundMethod = clazz.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                            ReflectionHelper.methodCache.put(-1727891620, roundMethod);
                        }
                        roundValue = (Character) ((Method) roundMethod).invoke(null, parameters);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    temp[0] = roundValue;
                    // Applied after both half-rounds, so each round mixes with a different xorSum.
                    xorSum -= 40503;
                }
                // The code never advances decodeState.index itself. The reflected call below
                // receives decodeState and is the only code here that touches it, so the loop
                // depends on that call to move forward.
                destination[decodeState.index] = temp[0];
                destination[decodeState.index + 1] = temp[1];
                try {
                    Object[] parameters = new Object[]{decodeState, decodeState};

                    Object referenceMethod = ReflectionHelper.methodCache.get(632818852);
                    if (referenceMethod == null) {
                        // The argb of all zeros is 0, and indexOf("", '0', 0, 0) + 1 is 0, so the
                        // class id is 57 and the char argument is 0.
                        Class<?> clazz = (Class<?>) ReflectionHelper.resolveClass(57 - Color.argb(0, 0, 0, 0),
                                1543 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                        byte seed = (byte) 1;
                        byte offsetSeed = (byte) (seed - 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(seed, offsetSeed, (byte) offsetSeed, methodName);
                        referenceMethod = clazz.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(632818852, referenceMethod);
                    }
                    ((Method) referenceMethod).invoke(null, parameters);

                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept. A length greater than the source length makes
            // the String constructor throw IndexOutOfBoundsException.
            result[0] = new String(destination, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and writing throw here tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    private static void decodeBytes(byte seed, int size, int defaultValue, Object[] result) {
        // Output length is 1 - 3 * defaultValue, so every call in decodeString, which passes 0,
        // produces one byte.
        int outputLength = 1 - defaultValue * 3;
        byte[] dataBytes = encodedBytes;
        int delta_offset = 4 - size * 3;
        // The first byte written is 111 - 4 * seed: 111 for seed 0 and 107 for seed 1.
        int deltaKey = 111 - seed * 4;
        byte[] output = new byte[outputLength];
        int outputIndex;
        if (dataBytes == null) {
            deltaKey += -delta_offset;
            delta_offset++;
            outputIndex = 0;
        } else {
            outputIndex = 0;
        }
        while (true) {
            int nextIndex = outputIndex + 1;
            output[outputIndex] = (byte) deltaKey;
            // With a one-byte output the loop returns before it reads dataBytes at all.
            if (nextIndex == outputLength) {
                // This String constructor takes a high byte of 0, so each output byte becomes a
                // char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            // Each further byte is the previous one minus the next table entry, starting at index
            // 4 - 3 * size.
            deltaKey += -dataBytes[delta_offset];
            delta_offset++;
            outputIndex = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked throwables pass through without being
        // declared or wrapped.
        throw (T) thrown;
    }

}
