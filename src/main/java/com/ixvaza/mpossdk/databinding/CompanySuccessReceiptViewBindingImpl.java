/*
 * Binds a payment receipt view model to a receipt layout that shows a company icon, the paid
 * amount, a starting balance line and a balance panel that is shown or hidden by a derived
 * boolean. The setters and the LiveData change handlers only set bits in mDirtyFlags and request a
 * rebind. Later, executeBindings takes a snapshot of those bits and clears them, reads the
 * LiveData that each set bit needs, re-registers observers under fixed local ids and writes the
 * values into the views. An included receipt state binding is invalidated, given the lifecycle
 * owner and executed together with this one. The format strings handed to the views are built at
 * run time by static decoding helpers in the same class.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

import model.MaterialMoneyHelper;

import o.HasSharingMethodFilter;
import androidx.lifecycle.Transformations;
import support.PairCipherState;
import o.PaymentReceiptViewModel;
import support.ReflectionCache;

public class CompanySuccessReceiptViewBindingImpl extends CompanySuccessReceiptViewBinding  {

    /**
     * Character table that decodeString maps entry by entry through a reflective helper before it
     * looks up pair results, set by initCharTable in the static block.
     */
    private static char[] charTable;
    /**
     * Passed through the same helper in decodeString, and the mapped result becomes the row width
     * used to turn a row and column into an index into the table.
     */
    private static char tableKey;
    /**
     * Source bytes for decodeMethodName, which subtracts one byte per output byte after the first.
     */
    private static final byte[] METHOD_NAME_BYTES = {};
    private static final int METHOD_NAME_SEED;
    /**
     * Counters that the decoding loops advance by fixed steps and reduce modulo 128, so they stay
     * in the range 0 to 127.
     */
    private static int loopSeed;
    private static int loopToggle;
    /**
     * Counters of the same kind, advanced in the static block and in the binding callbacks.
     */
    private static int predicateSeed;
    private static int predicateToggle;
    /**
     * Seven binding slots in total, with one include set on slot 0 below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions, so mapBindings stores them without binding
     * them: the balance label goes in slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        METHOD_NAME_SEED = 244;
        loopSeed = 0;
        loopToggle = 1;
        predicateSeed = 0;
        predicateToggle = 1;
        // Must run before the decodeString call below, because decodeString reads charTable and
        // tableKey.
        initCharTable();
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        char[] encodedName = {};
        byte offset = (byte) (97 - (android.os.Process.myPid() >> 22));
        int length = 18 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        String[] includeNames = new String[1];
        Object[] decoded = new Object[1];
        // The decoded string becomes the include's layout tag name for the receipt state view.
        decodeString(encodedName, offset, length, decoded);
        includeNames[0] = ((String) decoded[0]).intern();
        // The include sits under slot 0 (the root container), its binding is stored in slot 5 and
        // it inflates the receipt state layout.
        sIncludes.setIncludes(0, includeNames, new int[]{5}, new int[]{R.layout.receipt_state_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rechargeBalanceAmountLabel, 6);
        int next = predicateToggle + 23;
        predicateSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * mapBindings walks the root view and fills a seven-entry array by binding tag and id, and the
     * private constructor then casts each entry to its view type.
     */
    public CompanySuccessReceiptViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompanySuccessReceiptViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4, which match the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ReceiptStateViewBinding) bindings[5]
            );
        // mapBindings finds views through their binding tags, so the tags are cleared once each
        // view is held in a field.
        this.clContainer.setTag(null);
        this.ivCompanyIcon.setTag(null);
        this.tvRechargeBalanceAmount.setTag(null);
        this.tvRechargestartingBalanceAmount.setTag(null);
        this.vBalanceRectagle.setTag(null);
        // Links the included receipt state binding to this one so that it is rebound as part of
        // this binding.
        setContainedBinding(this.vReceiptRectagle);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask in executeBindings includes it (0x62, 0x64, 0x68,
                // 0x70, 0x7e), so a full invalidation recomputes all four view groups.
                mDirtyFlags = 0x40L;
        }
        // The included binding is invalidated as well, because executeBindings runs it through
        // executeBindingsOn.
        vReceiptRectagle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is also written by the setters and change handlers, so it is read under the
        // same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still waiting in the included binding counts as pending for this binding too.
        if (vReceiptRectagle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int unusedParity = 2 % 2;
        boolean variableSet = false;
        // Only the viewmodel variable is handled, and any other id leaves variableSet false.
        if (BR.viewmodel == variableId) {
            int next = predicateToggle + 17;
            predicateSeed = next % 128;
            int parity = next % 2;
            setViewmodel((PaymentReceiptViewModel) variable);
            if (parity == 0) {
                variableSet = true;
            }
        }
        int next = predicateSeed + 89;
        predicateToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(PaymentReceiptViewModel viewmodel) {
        // Flag 0x20 is part of every group mask, so a new view model recomputes every view value
        // and re-registers all LiveData.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that the viewmodel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int unusedParity = 2 % 2;
        int next = predicateSeed + 91;
        predicateToggle = next % 128;
        int parity = next % 2;
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its own LiveData observers follow the
        // same lifecycle.
        vReceiptRectagle.setLifecycleOwner(lifecycleOwner);
        int after = predicateSeed + 17;
        predicateToggle = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unusedParity = 2 % 2;
        int next = predicateToggle + 41;
        int seed = next % 128;
        predicateSeed = seed;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Each local id matches a registration: 0 is the included binding, and ids 1 to 4 are the
        // LiveData registered in executeBindings. A true return means a dirty bit was set and a
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVReceiptRectagle((ReceiptStateViewBinding) object, fieldId);
            case 1 :
                boolean changeViewmodelHasDestinationBalance = onChangeViewmodelHasDestinationBalance((LiveData) object, fieldId);
                int after = predicateSeed + 85;
                predicateToggle = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return changeViewmodelHasDestinationBalance;
            case 2 :
                return onChangeViewmodelCompany((LiveData) object, fieldId);
            case 3 :
                return onChangeViewmodelPayment((LiveData) object, fieldId);
            case 4 :
                return onChangeViewmodelCardData((LiveData) object, fieldId);
        }
        seed += 111;
        predicateToggle = seed % 128;
        return seed % 2 == 0;
    }
    /**
     * Reacts only to BR._all, which is the field id that whole-object and LiveData changes arrive
     * with, and sets flag 0x1. With any other id it returns false and no rebind is requested.
     */
    private boolean onChangeVReceiptRectagle(ReceiptStateViewBinding VReceiptRectagle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x2 on a BR._all change of the derived has-destination-balance LiveData, which
     * only the panel-visibility group (mask 0x62) uses.
     */
    private boolean onChangeViewmodelHasDestinationBalance(LiveData<Boolean> ViewmodelHasDestinationBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x4, which selects the company icon group (mask 0x64).
     */
    private boolean onChangeViewmodelCompany(LiveData<Company> ViewmodelCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x8, which selects the paid amount group (mask 0x68).
     */
    private boolean onChangeViewmodelPayment(LiveData<CompanySuccessPayment> ViewmodelPayment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 0x10, which selects the starting balance group (mask 0x70).
     */
    private boolean onChangeViewmodelCardData(LiveData<TransportCardData> ViewmodelCardData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentReceiptViewModel viewmodel = this.mViewmodel;
        int viewmodelHasDestinationBalanceViewGONE = 0;
        // The resource id is needed only when the starting balance group is dirty. For example,
        // with dirty flags 0x10, the test 0x10 & 0x70 is not zero, so the id is chosen.
        int initialAmountStringId = (dirtyFlags & 0x70L) != 0 ? R.string.recharge_summary_initial_amount : 0;
        String startingBalanceText;
        String paymentAmountText;
        String companyIconUrl;
        // 0x7e covers bits 1 to 6. If only bit 0 (the included binding) is dirty, no view model
        // data is read, every view write below is skipped and only executeBindingsOn runs.
        if ((dirtyFlags & 0x7eL) != 0) {
            long dirtyFlagsAndx62L = dirtyFlags & 0x62L;
            if (dirtyFlagsAndx62L != 0) {
                LiveData hasDestinationBalance;
                if (viewmodel != null) {
                    // derived from viewmodel.payment
                    hasDestinationBalance = Transformations.map((LiveData) viewmodel.getSuccessPaymentData(),
                            (Function1) HasSharingMethodFilter.INSTANCE);
                } else {
                    hasDestinationBalance = null;
                }
                updateLiveDataRegistration(1, hasDestinationBalance);
                // safeUnbox turns a null value into false, so a missing view model or value hides
                // the panel.
                boolean hasDestinationBalanceValue = ViewDataBinding.safeUnbox(
                        hasDestinationBalance != null ? (Boolean) hasDestinationBalance.getValue() : null);
                if (dirtyFlagsAndx62L != 0) {
                    // Records which branch was taken in bit 0x100 (true) or bit 0x80 (false), as
                    // listed in the flag mapping.
                    dirtyFlags |= hasDestinationBalanceValue ? 0x100L : 0x80L;
                }
                if (!hasDestinationBalanceValue) {
                    // 8 is View.GONE: false hides the balance panel, and true sets 0
                    // (View.VISIBLE).
                    viewmodelHasDestinationBalanceViewGONE = 8;
                } else {
                    viewmodelHasDestinationBalanceViewGONE = 0;
                }
            } else {
                viewmodelHasDestinationBalanceViewGONE = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Company> company;
                if (viewmodel != null) {
                    // Registering under id 2 ties later company changes to
                    // onChangeViewmodelCompany and flag 0x4.
                    company = (LiveData) viewmodel.getCompanyData();
                } else {
                    company = null;
                }
                updateLiveDataRegistration(2, company);
                Company valueCompany;
                if (company != null) {
                    valueCompany = company.getValue();
                } else {
                    valueCompany = null;
                }
                if (valueCompany != null) {
                    // A missing view model, LiveData or company leaves the URL null, and that null
                    // is still passed to loadImageUrl below.
                    companyIconUrl = valueCompany.getImageUrl();
                } else {
                    companyIconUrl = null;
                }
            } else {
                companyIconUrl = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<CompanySuccessPayment> payment;
                if (viewmodel != null) {
                    payment = (LiveData) viewmodel.getSuccessPaymentData();
                } else {
                    payment = null;
                }
                // Id 3 routes payment changes to onChangeViewmodelPayment.
                updateLiveDataRegistration(3, payment);
                CompanySuccessPayment valuePayment;
                if (payment != null) {
                    valuePayment = payment.getValue();
                } else {
                    valuePayment = null;
                }
                // The amount is null when there is no payment value, and the formatting helper
                // receives that null.
                MaterialMoney paymentAmount = valuePayment != null ? valuePayment.getAmount() : null;
                char[] encodedFormat = {'\u3625'};
                byte offset = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 110);
                int length = View.getDefaultSize(0, 0) + 1;
                Object[] decoded = new Object[1];
                // The decoded string is passed as the format argument of
                // MaterialMoneyHelper.asString.
                decodeString(encodedFormat, offset, length, decoded);
                paymentAmountText = MaterialMoneyHelper.asString(paymentAmount, ((String) decoded[0]).intern());
            } else {
                paymentAmountText = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<TransportCardData> cardData;
                if (viewmodel != null) {
                    // Reads the view model's field directly rather than through a getter, then
                    // registers it under id 4.
                    cardData = (LiveData) viewmodel.transportCardData;
                } else {
                    cardData = null;
                }
                updateLiveDataRegistration(4, cardData);
                TransportCardData valueCardData;
                if (cardData != null) {
                    valueCardData = cardData.getValue();
                } else {
                    valueCardData = null;
                }
                MaterialMoney startingBalance = valueCardData != null ? valueCardData.getBalance() : null;
                char[] encodedFormat = {'\u3625'};
                double decimalDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte offset = (byte) (110
                        - (decimalDegrees > 0.0 ? 1 : decimalDegrees == 0.0 ? 0 : -1));
                int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
                Object[] decoded = new Object[1];
                // Decoded from the same single encoded character as in the payment branch, and
                // used as the money format for the starting balance.
                decodeString(encodedFormat, offset, length, decoded);
                String startingBalanceAmount = MaterialMoneyHelper.asString(startingBalance, ((String) decoded[0]).intern());
                // The formatted balance is inserted into the initial amount string resource. The
                // id is non-zero here because this branch runs only when mask 0x70 matches.
                startingBalanceText = getRoot().getContext().getString(initialAmountStringId, startingBalanceAmount);
            } else {
                startingBalanceText = null;
            }
        } else {
            startingBalanceText = null;
            paymentAmountText = null;
            companyIconUrl = null;
        }
        // Each view is written only when its own group mask matches, so views whose inputs did not
        // change are not touched.
        if ((dirtyFlags & 0x64L) != 0) {
                BindingAdaptersKt.loadImageUrl(this.ivCompanyIcon, companyIconUrl);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                TextViewBindingAdapter.setText(this.tvRechargeBalanceAmount, paymentAmountText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                TextViewBindingAdapter.setText(this.tvRechargestartingBalanceAmount, startingBalanceText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.vBalanceRectagle.setVisibility(viewmodelHasDestinationBalanceViewGONE);
        }
        // The included binding runs after this binding's own views are written.
        executeBindingsOn(vReceiptRectagle);
    }

    // Decodes an obfuscated string: a reflective pair cipher over charTable, then an XOR mask.
    private static void decodeString(char[] encoded, byte offset, int length, Object[] result) {
        // Any throwable raised in the body is rethrown unchanged through sneakyThrow, so callers
        // see the original exception without it being declared.
        try {
            int unusedParity = 2 % 2;
            // Holds the pair index, the two characters and their rows and columns. The helper
            // calls receive it as arguments, and the branches below read its row and column
            // fields.
            PairCipherState state = new PairCipherState();
            char[] table = CompanySuccessReceiptViewBindingImpl.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mappedTable = new char[tableLength];
                    // Each table character is mapped through a static method that takes one int.
                    // The result goes into a new array that replaces only the local reference, so
                    // charTable itself is unchanged.
                    for (int i = 0; i < tableLength; i++) {
                        int next = loopSeed + 49;
                        loopToggle = next % 128;
                        int parity = next % 2;
                        char c = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            // The resolved Method is cached under a fixed key, so the class load
                            // and name decoding run only on the first lookup.
                            Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                        + 19, ExpandableListView.getPackedPositionChild(0L) + 1286,
                                        (char) (7695 - (ViewConfiguration.getWindowTouchSlop() >> 8)));
                                byte nameSeed = (byte) 0;
                                byte nameStep = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeMethodName(nameSeed, nameStep, (byte) nameStep, name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // The failure is stored and control jumps past the decoding to the
                            // rethrow at the end of the labeled block.
                            failure = thrown;
                            break decode;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }
                // The key goes through the same cached method, and the result is used as the row
                // width in every row * width + column index below.
                char key = CompanySuccessReceiptViewBindingImpl.tableKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass(18
                                - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1285 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (ImageFormat.getBitsPerPixel(0) + 7696));
                        byte nameSeed = (byte) 0;
                        byte nameStep = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameStep, (byte) nameStep, name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown when there is one.
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The output length comes from the length argument, not from the size of the
                // encoded array.
                char[] decodedChars = new char[length];
                int pairLength;
                // With an odd length, the last character is decoded alone by subtracting offset.
                // For example, length 1 gives pairLength 0, so decodedChars[0] is encoded[0] -
                // offset and the pair loop never runs.
                if (length % 2 != 0) {
                    int next = loopSeed + 31;
                    loopToggle = next % 128;
                    int parity = next % 2;
                    pairLength = length - 1;
                    decodedChars[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    state.index = 0;
                    // Characters are decoded two at a time, and state.index always points at the
                    // first of a pair.
                    while (state.index < pairLength) {
                        int next = loopToggle + 63;
                        loopSeed = next % 128;
                        pair: {
                            if (next % 2 != 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index >> 1];
                                if (state.first == state.second) {
                                    decodedChars[state.index] = (char) (state.first - offset);
                                    decodedChars[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            } else {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                // Two equal characters skip the table lookup, and each is decoded
                                // by subtracting offset.
                                if (state.first == state.second) {
                                    decodedChars[state.index] = (char) (state.first - offset);
                                    decodedChars[state.index + 1] = (char) (state.second - offset);
                                    break pair;
                                }
                            }
                            int computedColumn;
                            try {
                                // The 13 arguments interleave state and width in the order the
                                // cached method's parameter list declares, and it returns a column
                                // that is compared with secondColumn.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(4
                                            - TextUtils.indexOf("", "", 0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1613,
                                            (char) (View.resolveSize(0, 0) + 65419));
                                    byte nameSeed = (byte) 0;
                                    byte nameStep = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameSeed, nameStep, (byte) (nameStep - 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // There are three cases: a column match goes through another helper,
                            // the same row shifts both columns, and any other pair swaps columns
                            // between the two rows.
                            if (computedColumn == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(17
                                                - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 38,
                                                (char) (12036 - TextUtils.indexOf("", "", 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Index is row * width + column. For example, with width 5, row 2
                                // and column 3 the index is 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decodedChars[state.index] = table[firstIndex];
                                decodedChars[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // same row: shift both columns one step back
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                // Adding width before subtracting 1 keeps the value non-negative,
                                // so column 0 with width 5 becomes (0 + 5 - 1) % 5 = 4 and wraps
                                // to the end of the row.
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decodedChars[state.index] = table[firstIndex];
                                decodedChars[state.index + 1] = table[secondIndex];
                            } else {
                                // different row and column: swap the columns
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decodedChars[state.index] = table[firstIndex];
                                decodedChars[state.index + 1] = table[secondIndex];
                                int nextToggle = loopToggle + 73;
                                loopSeed = nextToggle % 128;
                                int parity = nextToggle % 2;
                            }
                        }
                        // Moves to the next pair, and the loop ends once index reaches pairLength.
                        state.index += 2;
                    }
                }
                // The XOR runs on every output character, including the odd trailing one and pairs
                // decoded by plain subtraction.
                for (int i = 0; i < length; i++) {
                    decodedChars[i] ^= 0x359a;
                }
                // The string is returned through the one-element result array, which callers read
                // as result[0].
                result[0] = new String(decodedChars);
                return;
            }
            // Reached only through break decode. Because the cause is unwrapped here as well, the
            // caller sees the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the key and table that decodeString reads, and is called from the static block before
     * the first decode.
     */
    static void initCharTable() {
        tableKey = '\u50bc';
        charTable = new char[]{};
    }

    /**
     * The first output byte is second * 6 + 103, and each later byte subtracts the next source
     * byte. The output has 1 - 4 * first bytes, so with first 0 the loop stores one byte and
     * returns before reading source.
     */
    private static void decodeMethodName(short first, short second, int third, Object[] result) {
        int value = second * 6 + 103;
        byte[] source = METHOD_NAME_BYTES;
        int scaledFirst = first * 4;
        int position = 4 - third * 3;
        byte[] bytes = new byte[1 - scaledFirst];
        int last = 0 - scaledFirst;
        int index = -1;
        if (source == null) {
            value = last + -position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // read as unsigned.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -source[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any throwable passes through. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vReceiptRectagle
        flag 1 (0x2L): viewmodel.hasDestinationBalance
        flag 2 (0x4L): viewmodel.company
        flag 3 (0x8L): viewmodel.payment
        flag 4 (0x10L): viewmodel.cardData
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
        flag 7 (0x80L): hasDestinationBalance false
        flag 8 (0x100L): hasDestinationBalance true
    flag mapping end*/
}
