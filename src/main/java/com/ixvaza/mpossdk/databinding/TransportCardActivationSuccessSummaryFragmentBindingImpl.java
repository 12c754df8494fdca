/*
 * Binds a recharge summary layout to a RechargeViewModel3: the view model's company LiveData
 * drives the company icon, and its prevBalanceCardData drives two amount texts, one through a
 * Transformations.map to an initial amount and one through the card balance. setViewmodel and the
 * LiveData callbacks set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears those bits and refreshes only the views whose bits are set. The finish button gets a
 * generated click callback that posts to the view model's finish LiveData. Amount formatting takes
 * a second argument built by decodeString from a static char table through reflected methods
 * cached in ReflectionCache, and several static counters, stepped modulo 128, steer some branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

import model.MaterialMoneyHelper;

import support.DecodeState;
import androidx.lifecycle.Transformations;
import o.RechargeViewModel3;
import support.ReflectionCache;
import o.ViewModelMappers;

/**
 * Implements OnClickListener.Listener so the generated OnClickListener created in the constructor
 * routes clicks on bFinish back to _internalCallbackOnClick.
 */
public class TransportCardActivationSuccessSummaryFragmentBindingImpl extends TransportCardActivationSuccessSummaryFragmentBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * Filled by initEncodedChars in the static block and read by decodeString; the static
     * initializer sets it before any binding can run.
     */
    private static char[] encodedChars;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by decodeName, which subtracts its entries one after another to build the names of
     * reflected methods.
     */
    private static final byte[] nameBytes = {};
    /**
     * Masked with 1, 2 or 3 in decodeString to derive the start and length passed to decodeName.
     */
    private static final int nameSeed;
    /**
     * decodeCounter and decodeStep are updated alternately inside decodeString; callCounter and
     * parityCounter are updated by the binding methods, each update adding a constant and keeping
     * the result in 0..127 with % 128.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int callCounter;
    private static int parityCounter;
    /**
     * Maps ids of views that have no binding expressions to their slots 5 to 8 in the array filled
     * by mapBindings; slots 0 to 4 are the views located through layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        nameSeed = 223;
        decodeCounter = 0;
        decodeStep = 1;
        callCounter = 0;
        parityCounter = 1;
        // Runs first so encodedChars is never null when decodeString reads it.
        initEncodedChars();
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_icon, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.v_balanceRectagle, 7);
        sViewsWithIds.put(R.id.tv_rechargeBalanceAmountLabel, 8);
        // With callCounter at 0, step is 23, so parityCounter starts at 23.
        int step = callCounter + 23;
        parityCounter = step % 128;
    }
    /**
     * Bit 0x1 is the company LiveData, 0x2 the mapped initial amount, 0x4 prevBalanceCardData, 0x8
     * the view model variable and 0x10 a full invalidation; the constructor's invalidateAll
     * replaces this all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * A single listener instance, attached to bFinish only when bit 0x10 is processed.
     */
    private final View.OnClickListener mCallback40;

    public TransportCardActivationSuccessSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills 9 slots, which the private constructor casts
        // to the concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransportCardActivationSuccessSummaryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields, matching registration slots 0, 1 and 2
        // used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views.
        this.bFinish.setTag(null);
        this.flContainer.setTag(null);
        this.ivCompanyIcon.setTag(null);
        this.tvRechargeBalanceAmount.setTag(null);
        this.tvRechargestartingBalanceAmount.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // Forces the first executeBindings pass to run every section.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed: every mask tested in executeBindings (0x1f, 0x19, 0x1a,
                // 0x1c) contains it, so a full invalidation refreshes all three views and also
                // attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a rebind is in progress, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false so the caller knows
        // this layout does not use it.
        if (BR.viewmodel == variableId) {
            int step = parityCounter + 55;
            callCounter = step % 128;
            setViewmodel((RechargeViewModel3) variable);
        }
        else {
            variableSet = false;
        }
        // The counter is stepped on both paths; for example callCounter 78 gives step 147, so
        // parityCounter becomes 19.
        int step = callCounter + 69;
        parityCounter = step % 128;
        return variableSet;
    }

    @Override
    public void setViewmodel(RechargeViewModel3 Viewmodel) {
        // The field is written before the bit is set so the rebind reads the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies in the 0x19, 0x1a and 0x1c masks, so a new view model refreshes all three
            // views but does not reattach the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 company, 1 mapped initial
        // amount, 2 prevBalanceCardData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCompany((androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.RechargeCompany>) object, fieldId);
            case 1 :
                return onChangeViewmodelInitialAmount((androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney>) object, fieldId);
        }
        int parity = parityCounter;
        // With parityCounter 23, step is 122, which is even, so only id 2 is forwarded; with 24 it
        // is 123, which is odd, and only id 5 is.
        int step = parity + 99;
        callCounter = step % 128;
        // the accepted field id depends on the counter's parity
        if (step % 2 != 0 ? localFieldId != 5 : localFieldId != 2) {
            // The rejected path steps callCounter from the original parityCounter value plus 35,
            // not from step.
            parity += 35;
            callCounter = parity % 128;
            return false;
        }
        return onChangeViewmodelPrevBalanceCardData((androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.TransportCardData>) object, fieldId);
    }
    private boolean onChangeViewmodelCompany(androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.RechargeCompany> ViewmodelCompany, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id leaves the flags unchanged and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Picked up by the 0x19 mask, which reloads the company icon.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInitialAmount(androidx.lifecycle.LiveData<com.model.ixvaza.model.MaterialMoney> ViewmodelInitialAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Picked up by the 0x1a mask, which rewrites the initial amount text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrevBalanceCardData(androidx.lifecycle.LiveData<com.model.ixvaza.mitaVan.model.TransportCardData> ViewmodelPrevBalanceCardData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Picked up by the 0x1c mask, which rewrites the balance text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPrevBalanceCardDataBalanceText = null;
        java.lang.String viewmodelCompanyImageUrl = null;
        RechargeViewModel3 viewmodel = mViewmodel;
        Company viewmodelCompanyValue = null;
        java.lang.String viewmodelInitialAmountGetValue1 = null;
        LiveData viewmodelInitialAmount = null;
        MaterialMoney viewmodelInitialAmountGetValue = null;
        LiveData<TransportCardData> viewmodelPrevBalanceCardData = null;
        LiveData<RechargeCompany> viewmodelCompany = null;

        // 0x1f covers all five bits; if none is set, no view model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is company, view model or full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel.company
                    viewmodelCompany = ((viewmodel != null) ? (LiveData) viewmodel.company : null);
                    // Re-registers slot 0 on the current LiveData, or on null when there is no
                    // view model, so later changes reach onChangeViewmodelCompany.
                    updateLiveDataRegistration(0, viewmodelCompany);
                    // read viewmodel.company.getValue()
                    viewmodelCompanyValue = ((viewmodelCompany != null) ? viewmodelCompany.getValue() : null);


                    // A null company leaves the URL null, and the null is still passed to
                    // loadImageUrl.
                    if (viewmodelCompanyValue != null) {
                        // read viewmodel.company.getValue().imageUrl
                        viewmodelCompanyImageUrl = viewmodelCompanyValue.getImageUrl();
                    }
            }
            // 0x1a is the mapped initial amount, view model or full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewmodel.prevBalanceCardData mapped to the initial amount
                    viewmodelInitialAmount = ((viewmodel != null) ? Transformations.map((LiveData) viewmodel.prevBalanceCardData, (Function1) ViewModelMappers.initialAmountMapper) : null);
                    // Slot 1 observes the newly mapped LiveData built in this pass, replacing
                    // whatever that slot observed before.
                    updateLiveDataRegistration(1, viewmodelInitialAmount);
                    // read the initial amount's getValue()
                    viewmodelInitialAmountGetValue = ((viewmodelInitialAmount != null) ? (MaterialMoney) viewmodelInitialAmount.getValue() : null);


                    int[] decodeParams = {};
                    byte[] decodeMask = {1};
                    Object[] decodeResult = new Object[1];
                    decodeString(decodeParams, true, decodeMask, decodeResult);
                    // The decoded string is interned and passed as the second argument of
                    // MaterialMoneyHelper.asString along with the possibly null money value.
                    viewmodelInitialAmountGetValue1 = MaterialMoneyHelper.asString(viewmodelInitialAmountGetValue, ((String) decodeResult[0]).intern());


                    // read context.getString(R.string.recharge_summary_initial_amount, formatted initial amount)
                    viewmodelInitialAmountGetValue1 = getRoot().getContext().getString(R.string.recharge_summary_initial_amount, viewmodelInitialAmountGetValue1);
            }
            // 0x1c is prevBalanceCardData, view model or full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewmodel.prevBalanceCardData
                    viewmodelPrevBalanceCardData = ((viewmodel != null) ? (LiveData) viewmodel.prevBalanceCardData : null);
                    // Slot 2 observes prevBalanceCardData directly, separately from the mapped
                    // LiveData in slot 1.
                    updateLiveDataRegistration(2, viewmodelPrevBalanceCardData);
                    // read viewmodel.prevBalanceCardData.getValue()
                    TransportCardData viewmodelPrevBalanceCardDataGetValue = ((viewmodelPrevBalanceCardData != null) ? viewmodelPrevBalanceCardData.getValue() : null);


                    // read viewmodel.prevBalanceCardData.getValue().balance
                    MaterialMoney viewmodelPrevBalanceCardDataBalance = ((viewmodelPrevBalanceCardDataGetValue != null) ? viewmodelPrevBalanceCardDataGetValue.getBalance() : null);


                    int[] decodeParams = {};
                    byte[] decodeMask = {1};
                    Object[] decodeResult = new Object[1];
                    decodeString(decodeParams, true, decodeMask, decodeResult);
                    viewmodelPrevBalanceCardDataBalanceText = MaterialMoneyHelper.asString(viewmodelPrevBalanceCardDataBalance, ((String) decodeResult[0]).intern());
            }
        }
        // Bit 0x10 is set only by invalidateAll, so the listener is attached on the first bind and
        // after each later full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.bFinish.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each setter below runs only when its own mask matches, so a company change leaves
            // both amount texts untouched.
            BindingAdaptersKt.loadImageUrl(this.ivCompanyIcon, viewmodelCompanyImageUrl);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.tvRechargeBalanceAmount, viewmodelPrevBalanceCardDataBalanceText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.tvRechargestartingBalanceAmount, viewmodelInitialAmountGetValue1);
        }
    }

    // Rebuilds a string from encodedChars; the char transforms are looked up reflectively and cached.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
        try {
            // The loop index lives in this object rather than a local because it is passed to a
            // reflected method after each masked character.
            DecodeState state = new DecodeState();
            // params holds, in order, the offset into the table, the output length, a value
            // subtracted from each char and a left rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                // First pass: every char of encodedChars goes through a reflected one-int method,
                // and the mapped array replaces the source for the copy below.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int index = 0;
                    while (index < sourceLength) {
                        int step = decodeStep + 31;
                        decodeCounter = step % 128;
                        // Both branches use the same cache key; on a miss they load a class
                        // through ReflectionCache.loadClass, find a one-int method by a name built
                        // by decodeName, and store it so later characters skip the lookup.
                        if (step % 2 != 0) {
                            char current = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methods.get(-647888390);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(Color.rgb(0, 0,
                                            0) + 16777220, 1434 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte nameStart = (byte) (nameSeed & 2);
                                    byte nameLength = (byte) (nameStart - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameLength, (byte) nameLength, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-647888390, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failed lookup or call leaves the labelled block, and the code
                                // after it rethrows the cause if there is one.
                                failure = e;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index <<= 1;
                        } else {
                            char current = source[index];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = ReflectionCache.methods.get(-647888390);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class loaded = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3,
                                            1434 - TextUtils.indexOf("", '0', 0),
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                                    byte nameStart = (byte) (nameSeed & 2);
                                    byte nameLength = (byte) (nameStart - 2);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameLength, (byte) nameLength, name);
                                    method = loaded.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-647888390, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mapped[index] = charValue;
                            index++;
                        }
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Takes length chars starting at offset from the mapped table.
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each char is passed with the previously produced char to one of two
                // reflected two-int methods, chosen by whether its mask entry is 1, so each output
                // depends on the one before it.
                if (mask != null) {
                    int counter = decodeCounter;
                    int start = 1;
                    int step = counter + 1;
                    decodeStep = step % 128;
                    char[] output;
                    // The parity picks a start of 1 or 0; with 1, output[0] keeps its default
                    // '\0'.
                    if (step % 2 == 0) {
                        output = new char[length];
                    } else {
                        output = new char[length];
                        start = 0;
                    }
                    state.index = start;
                    char previous = '\0';
                    while (true) {
                        if (state.index >= length) {
                            chars = output;
                            break;
                        }
                        int loopStep = decodeStep + 101;
                        decodeCounter = loopStep % 128;
                        if (mask[state.index] == 1) {
                            int maskStep = decodeStep + 17;
                            decodeCounter = maskStep % 128;
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    int classArg = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class loaded = (Class) ReflectionCache.loadClass(classArg,
                                            1335 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) View.MeasureSpec.getMode(0));
                                    byte nameStart = (byte) (nameSeed & 3);
                                    byte nameLength = (byte) (nameStart - 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameLength, (byte) nameLength, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Unlike the other failures, this one rethrows straight from the
                                // catch.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            output[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                            + 4, 1473 - TextUtils.getOffsetBefore("", 0),
                                            (char) (-1 - MotionEvent.axisFromString("")));
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeName(nameStart, nameLength, (byte) nameLength, name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            output[position] = charValue;
                        }
                        // Feeds the char just produced into the next iteration's call.
                        previous = output[state.index];
                        // The loop itself never advances state.index, so moving to the next
                        // character rests on this reflected call, which receives the state object
                        // as both arguments.
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class loaded = (Class) ReflectionCache.loadClass(4
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1489,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte nameStart = (byte) (nameSeed & 1);
                                byte nameLength = (byte) (nameStart - 1);
                                Object[] name = new Object[1];
                                decodeName(nameStart, nameLength, (byte) nameLength, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // Left rotation: with length 5, rotation 2 and "abcde", the first two chars move
                // to the end, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole output; "cdeab" becomes "baedc".
                if (reverse) {
                    int step = decodeCounter + 95;
                    decodeStep = step % 128;
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        state.index = index;
                        if (state.index >= length) {
                            break;
                        }
                        reversed[state.index] = chars[length - state.index - 1];
                        index = state.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char; with a shift of 3, 'd' becomes 'a'.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        state.index = index;
                        if (state.index >= length) {
                            break;
                        }
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                        index = state.index + 1;
                    }
                }
                String decoded = new String(chars);
                int step = decodeStep + 103;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // The result is returned through slot 0 of the caller's array.
                result[0] = decoded;
                return;
            }
            // Unwraps the cause of a reflective call failure so the underlying exception reaches
            // the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass through unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked; this binding creates only one callback, with id 1.
        int step = callCounter + 87;
        parityCounter = step % 128;
        RechargeViewModel3 viewmodel = mViewmodel;
                // With no view model, nothing is posted, but the counters are still stepped.
                if (viewmodel!= null) {
                    int counter = callCounter;
                    // With callCounter 0, next is 75, which is odd, so post is 1.
                    int next = counter + 75;
                    parityCounter = next % 128;
                    int post = next % 2 == 0 ? 0 : 1;
                    counter += 37;
                    parityCounter = counter % 128;
                    // the finish event is only posted on an odd counter step
                    if (post == 1) {
                        // postValue hands the value to the main thread, so this works from any
                        // thread.
                        viewmodel.finish.postValue(Boolean.TRUE);
                    }
                }
        int tail = parityCounter + 125;
        callCounter = tail % 128;
    }

    /**
     * decodeString copies from this table, so offset plus length must fit within its length.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{'\u0888'};
    }

    // Builds the name of a reflectively called method from nameBytes.
    private static void decodeName(short start, int length, byte offset, Object[] result) {
        // The index into nameBytes starts at 3 minus four times offset and is advanced before each
        // read.
        int index = 3 - offset * 4;
        byte[] source = nameBytes;
        int doubled = length * 2;
        // Each byte after the first is the previous one minus the next nameBytes entry.
        int value = 121 - start;
        // Holds 1 - 2 * length bytes; when length is 0 exactly one byte is written and nameBytes
        // is never read.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (source == null) {
            value += -index;
            position = -1;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            // Stops once position reaches -2 * length, the last slot of the array.
            if (position == last) {
                // This String constructor takes 0 as the high byte of each char, so every byte
                // becomes a char from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -source[index];
        }
    }

    /**
     * The cast to the erased type T is unchecked, so any throwable, checked or not, is thrown as
     * is; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
