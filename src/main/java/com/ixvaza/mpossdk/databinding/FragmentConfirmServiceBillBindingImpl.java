/*
 * Binds a bill-payment confirmation screen to a BillPaymentViewModel. It watches three LiveData
 * sources (the company, the bill to pay, and a bill amount mapped from the bill state) plus the
 * view model itself, and copies names, dates, receipt and supply numbers and formatted money
 * amounts into TextViews. setViewmodel and onFieldChange set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later snapshots and clears those bits and refreshes only the views whose
 * inputs changed. Each binding pass rebuilds a fallback string with decryptText, which relies on
 * static seeds set in the static initializer. A click on the confirm button reaches
 * _internalCallbackOnClick, which starts a location lookup unless loading is already in progress.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.ixvaza.view.extensions.ViewExtensionsKt;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.mitaVan.model.BillToPay;
import com.model.ixvaza.mitaVan.model.Company;
import com.model.ixvaza.mitaVan.model.Service;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.jvm.functions.Function1;

import model.MaterialMoneyHelper;

import o.BillPaymentViewModel;
import o.BillPaymentLocationHandler;
import o.PayAmountSelector;
import support.DecodeCursor;
import androidx.lifecycle.Transformations;
import support.ReflectionCache;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements OnClickListener.Listener so the generated click callback created in the constructor
 * can route back into _internalCallbackOnClick with its source id.
 */
public class FragmentConfirmServiceBillBindingImpl extends FragmentConfirmServiceBillBinding implements OnClickListener.Listener {
    /**
     * Seed handed to the reflective append step in decryptText as its third argument; set by
     * initializeSeeds.
     */
    private static int dataSize;
    /**
     * Seed mixed into the start position and the position lookup in decryptText; set by
     * initializeSeeds.
     */
    private static int extractionIndex;
    private static short[] encodedShorts;
    /**
     * Seed passed to the reflective length lookup and mixed into the decoded length in
     * decryptText; set by initializeSeeds.
     */
    private static int processingIndex;
    /**
     * Byte source for decryptText's byte path; when it is null, decryptText reads encodedShorts
     * instead.
     */
    private static byte[] encodedData;
    /**
     * Null because this layout has no included sub-layouts; mapBindings receives it as-is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Running-offset table read by decodeString, one entry for each byte after the first.
     */
    private static final byte[] encodedStringBytes = {};
    private static final int encodedStringKey;
    /**
     * decodeCounter and decodeToggle are updated from each other only inside decryptText, while
     * stateCounter and stateToggle are updated by the binding and callback methods.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    private static int stateCounter;
    private static int stateToggle;
    /**
     * Maps the ids of views that have no bound expression to their slots, 11 to 22, in the
     * bindings array built by mapBindings, so the constructor can pass them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 company LiveData, 0x2 bill-to-pay LiveData, 0x4 mapped bill amount, 0x8 view
     * model replaced, 0x10 full invalidate. The constructor's invalidateAll replaces the initial
     * -1 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created with source id 1, so a button click calls _internalCallbackOnClick(1, view); the
     * listener is attached only in a pass that carries bit 0x10.
     */
    private final View.OnClickListener mCallback45;

    static {
        // The counters must be set before initializeSeeds and before any binding pass, because
        // decryptText reads them and the seeds whenever executeBindings runs.
        encodedStringKey = 84;
        decodeCounter = 0;
        decodeToggle = 1;
        stateCounter = 0;
        stateToggle = 1;
        // Runs inside the class initializer, so the seeds exist before any instance can call
        // executeBindings.
        FragmentConfirmServiceBillBindingImpl.initializeSeeds();
        // Only the views that carry no expression are listed here; views 0 to 10 are located by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_company_title, 13);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_service_title, 14);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_receipt_title, 15);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_supply_number_title, 16);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_emission_title, 17);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_expiration_title, 18);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_gross_amount_title, 19);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_customer_comission_title, 20);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_net_amount_to_pay_title, 21);
        sViewsWithIds.put(R.id.pending_receipt_confirmation_description, 22);
        // Advances the shared state counter; the parity result is not read afterwards.
        int step = stateToggle + 27;
        stateCounter = step % 128;
        int parity = step % 2;
    }

    public FragmentConfirmServiceBillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy and fills a 23-slot array: slots 0 to 10 hold
        // tagged views and slots 11 to 22 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices used in the cast list below must match sViewsWithIds and the layout's
     * binding tags, or the wrong views would be cast and bound.
     */
    private FragmentConfirmServiceBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching registration ids 0 (company), 1
        // (bill to pay) and 2 (bill amount) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[11]
            , (ProgressButtonView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (Toolbar) bindings[12]
            );
        // Clearing the binding tags stops later mapBindings or tag lookups from treating these
        // views as unbound tagged views.
        this.btnPendingReceiptConfirmationConfirmPayment.setTag(null);
        this.clRootPendingReceiptsConfirmation.setTag(null);
        this.pendingReceiptConfirmationCompany.setTag(null);
        this.pendingReceiptConfirmationCustomerComission.setTag(null);
        this.pendingReceiptConfirmationEmission.setTag(null);
        this.pendingReceiptConfirmationExpiration.setTag(null);
        this.pendingReceiptConfirmationGrossAmount.setTag(null);
        this.pendingReceiptConfirmationNetAmountToPay.setTag(null);
        this.pendingReceiptConfirmationReceipt.setTag(null);
        this.pendingReceiptConfirmationService.setTag(null);
        this.pendingReceiptConfirmationSupplyNumber.setTag(null);
        // Tags the root so the binding instance can later be recovered from the view.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        // Schedules the first full pass so every view is filled once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent setters and LiveData callbacks.
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in, but since every mask tested in
                // executeBindings includes 0x10, the next pass still refreshes every view and
                // re-registers every LiveData.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a LiveData change after the last pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is recognised; any other id leaves the binding unchanged and returns
     * false, so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int zero = 2 % 2;
        int step = stateCounter + 11;
        stateToggle = step % 128;
        int parity = step % 2;
        boolean variableSet;
        if (BR.viewmodel == variableId) {
            // An object that is not a BillPaymentViewModel would fail this cast with a
            // ClassCastException.
            setViewmodel((BillPaymentViewModel) variable);
            int setStep = stateCounter + 55;
            stateToggle = setStep % 128;
            int setParity = setStep % 2;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model marks bit 0x8, which every section of executeBindings checks, so
     * the next pass re-fetches all three LiveData sources from the new model and moves the
     * registrations to them.
     */
    @Override
    public void setViewmodel(BillPaymentViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding see the change to the viewmodel property before the
        // rebind runs.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called by the data-binding runtime when a registered LiveData emits. localFieldId is the
     * registration slot from executeBindings, 0 for company, 1 for bill to pay and 2 for bill
     * amount, and the result tells the runtime whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        int toggle = FragmentConfirmServiceBillBindingImpl.stateToggle;
        int step = toggle + 11;
        stateCounter = step % 128;
        int parity = step % 2;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    // Any slot other than 0 to 2 marks nothing dirty and returns false.
                    toggle += 103;
                    stateCounter = toggle % 128;
                    int unmatchedParity = toggle % 2;
                    return false;
                }
                return onChangeViewmodelBillAmount((LiveData) object, fieldId);
            }
            return onChangeViewmodelBillToPay((LiveData) object, fieldId);
        }
        boolean companyChanged = onChangeViewmodelCompany((LiveData) object, fieldId);
        int companyStep = FragmentConfirmServiceBillBindingImpl.stateToggle + 81;
        stateCounter = companyStep % 128;
        if (companyStep % 2 != 0) {
            int unreachable = 44 / 0;
        }
        return companyChanged;
    }
    /**
     * Only a whole-object change (BR._all) is treated as dirty; any other fieldId returns false
     * and triggers no rebind.
     */
    private boolean onChangeViewmodelCompany(LiveData<Company> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x19, so only the company and service TextViews are
                    // refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBillToPay(LiveData<BillToPay> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is part of mask 0x1a, so the commission, dates, net amount and
                    // receipt number are refreshed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBillAmount(LiveData<MaterialMoney> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is part of mask 0x1c, so only the gross amount view is refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current view model, computes each text only when its dirty bits are set, then
     * writes only the affected views. For example, a company change alone (0x1) matches 0x19 and
     * the outer mask 0x1f but none of 0x1a, 0x1c or 0x18, so only the company and service texts
     * change.
     */
    @Override
    public void executeBindings() {
        // These platform calls produce the arguments that decryptText combines with the static
        // seeds to rebuild the fallback text.
        short charOffset = (short) TextUtils.indexOf("", "", 0);
        int lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 119;
        int builderSeed = TextUtils.indexOf("", '0', 0, 0) + 373106996;
        float zeroLength = PointF.length(0.0F, 0.0F);
        byte xorKey = (byte) (82 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
        int indexSeed = -1695298249 - TextUtils.indexOf("", "", 0, 0);
        Object[] decrypted = new Object[1];
        decryptText(charOffset, lengthSeed, builderSeed, xorKey, indexSeed, decrypted);
        // shown for missing dates and passed along with every amount
        String fallbackText = ((String) decrypted[0]).intern();
        long dirtyFlags;
        // Taking the bits and zeroing them in one locked step means a LiveData change during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillPaymentViewModel viewmodel = mViewmodel;
        String grossAmountToMoney;
        String viewmodelExpiration;
        String viewmodelEmission;
        String viewmodelCompanyName;
        String viewmodelService;
        String commissionToMoney;
        String viewmodelSupplyNumber;
        String billPaymentVmReceiptNumber;
        String netAmountToPayToMoneyAsString;
        boolean viewmodelEmissionNull;
        boolean viewmodelExpirationNull;

        // 0x1f covers all five input bits; a pass with none of them set skips every computation
        // and every view update except the listener check.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is company change, view model change or full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Company> viewmodelCompany;
                if (viewmodel != null) {
                    viewmodelCompany = (LiveData) viewmodel.getCompanyState();
                } else {
                    viewmodelCompany = null;
                }
                // Registers the LiveData in slot 0, replacing whatever slot 0 observed before, so
                // its future emissions reach onFieldChange with localFieldId 0; a null unregisters
                // the slot.
                updateLiveDataRegistration(0, viewmodelCompany);

                Company viewmodelCompanyValue;
                if (viewmodelCompany != null) {
                    viewmodelCompanyValue = viewmodelCompany.getValue();
                } else {
                    viewmodelCompanyValue = null;
                }

                List<Service> viewmodelCompanyServices;
                if (viewmodelCompanyValue != null) {
                    viewmodelCompanyServices = viewmodelCompanyValue.getServices();
                    viewmodelCompanyName = viewmodelCompanyValue.getName();
                } else {
                    viewmodelCompanyName = null;
                    viewmodelCompanyServices = null;
                }

                Service firstService;
                if (viewmodelCompanyServices != null) {
                    // ViewDataBinding.getFromList returns null for an out-of-range index, so an
                    // empty services list leaves the service text null instead of throwing.
                    firstService = getFromList(viewmodelCompanyServices, 0);
                } else {
                    firstService = null;
                }

                if (firstService != null) {
                    viewmodelService = firstService.getName();
                } else {
                    viewmodelService = null;
                }
            } else {
                viewmodelCompanyName = null;
                viewmodelService = null;
            }
            // 0x1a is bill-to-pay change, view model change or full invalidate; the same mask is
            // recomputed after this block to decide which views to write.
            long billFlags = dirtyFlags & 0x1aL;
            if (billFlags != 0) {
                LiveData<BillToPay> viewmodelBillToPay;
                if (viewmodel != null) {
                    viewmodelBillToPay = (LiveData) viewmodel.getBillState();
                } else {
                    viewmodelBillToPay = null;
                }
                // Slot 1 observes the bill state, matching the localFieldId 1 branch in
                // onFieldChange.
                updateLiveDataRegistration(1, viewmodelBillToPay);

                BillToPay viewmodelBillToPayValue;
                if (viewmodelBillToPay != null) {
                    viewmodelBillToPayValue = viewmodelBillToPay.getValue();
                } else {
                    viewmodelBillToPayValue = null;
                }

                MaterialMoney viewmodelGetETicketCommission;
                MaterialMoney viewmodelGetETicketNet;
                if (viewmodelBillToPayValue != null) {
                    viewmodelEmission = viewmodelBillToPayValue.issueDate;
                    billPaymentVmReceiptNumber = viewmodelBillToPayValue.billNumber;
                    viewmodelGetETicketCommission = viewmodelBillToPayValue.feeAmount;
                    viewmodelGetETicketNet = viewmodelBillToPayValue.getNetAmount();
                    viewmodelExpiration = viewmodelBillToPayValue.getExpirationDate();
                } else {
                    viewmodelExpiration = null;
                    viewmodelEmission = null;
                    viewmodelGetETicketCommission = null;
                    viewmodelGetETicketNet = null;
                    billPaymentVmReceiptNumber = null;
                }

                // The null checks decide below whether the fallback text replaces each date.
                viewmodelEmissionNull = (viewmodelEmission == null);
                // Both money values go through MaterialMoneyHelper together with the fallback
                // text, including when they are null because no bill is loaded.
                commissionToMoney = MaterialMoneyHelper.asString(viewmodelGetETicketCommission, fallbackText);
                netAmountToPayToMoneyAsString = MaterialMoneyHelper.asString(viewmodelGetETicketNet, fallbackText);
                viewmodelExpirationNull = (viewmodelExpiration == null);
                // The bits added in this block go only into the local copy of the flags; they
                // record which date branch was taken and do not touch mDirtyFlags.
                if (billFlags != 0) {
                    if (viewmodelEmissionNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodelExpirationNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            } else {
                viewmodelExpiration = null;
                viewmodelEmission = null;
                commissionToMoney = null;
                netAmountToPayToMoneyAsString = null;
                billPaymentVmReceiptNumber = null;
                viewmodelEmissionNull = false;
                viewmodelExpirationNull = false;
            }
            // getText is a plain getter, not a LiveData, so the supply number changes only when
            // the view model is replaced or all bindings are invalidated (mask 0x18).
            viewmodelSupplyNumber = (dirtyFlags & 0x18L) != 0 && viewmodel != null ? viewmodel.getText() : null;
            // 0x1c is bill-amount change, view model change or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewmodelBillAmount;
                if (viewmodel != null) {
                    // Builds a new mapped LiveData from the bill state through PayAmountSelector
                    // on each pass that reaches here; registering it in slot 2 replaces the
                    // previous mapped instance.
                    viewmodelBillAmount = Transformations.map((LiveData) viewmodel.getBillState(),
                            (Function1) PayAmountSelector.INSTANCE);
                } else {
                    viewmodelBillAmount = null;
                }
                updateLiveDataRegistration(2, viewmodelBillAmount);
                // A mapped LiveData has no value until it is observed, so registering it first
                // gives it an observer before getValue is read.
                grossAmountToMoney = MaterialMoneyHelper.asString(viewmodelBillAmount != null ? (MaterialMoney) viewmodelBillAmount.getValue() : null, fallbackText);
            } else {
                grossAmountToMoney = null;
            }
        } else {
            grossAmountToMoney = null;
            viewmodelExpiration = null;
            viewmodelEmission = null;
            viewmodelCompanyName = null;
            viewmodelService = null;
            commissionToMoney = null;
            viewmodelSupplyNumber = null;
            billPaymentVmReceiptNumber = null;
            netAmountToPayToMoneyAsString = null;
            viewmodelEmissionNull = false;
            viewmodelExpirationNull = false;
        }
        // Recomputed after the blocks above so the date and bill views below are written exactly
        // when the bill section ran.
        long billFlags = dirtyFlags & 0x1aL;
        String emissionText;
        String expirationText;
        if (billFlags != 0) {
            // A null expiration or emission date is shown as the fallback text; for example, a
            // bill whose issue date is null but whose expiration date is set shows the fallback in
            // the emission view and the real date in the expiration view.
            expirationText = !viewmodelExpirationNull ? viewmodelExpiration : fallbackText;
            emissionText = viewmodelEmissionNull ? fallbackText : viewmodelEmission;
        } else {
            emissionText = null;
            expirationText = null;
        }
        // batch finished

        if ((dirtyFlags & 0x10L) != 0) {
            // Bit 0x10 comes only from invalidateAll, so the throttled listener is attached on the
            // first pass and again after any full invalidate, not on ordinary data changes.
            ViewExtensionsKt.setOnThrottledClickListener(this.btnPendingReceiptConfirmationConfirmPayment, mCallback45);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no company loaded, both texts are set to null, which clears them.
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationCompany, viewmodelCompanyName);
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationService, viewmodelService);
        }
        if (billFlags != 0) {
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationCustomerComission, commissionToMoney);
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationEmission, emissionText);
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationExpiration, expirationText);
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationNetAmountToPay, netAmountToPayToMoneyAsString);
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationReceipt, billPaymentVmReceiptNumber);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The gross amount comes from the mapped bill amount, not from the bill object, so it
            // refreshes on slot 2 emissions.
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationGrossAmount, grossAmountToMoney);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.pendingReceiptConfirmationSupplyNumber, viewmodelSupplyNumber);
        }
    }

    // Decodes a text stored in encodedData or encodedShorts, using reflective helpers for length, start index and first char
    private static void decryptText(short charOffset, int lengthSeed, int builderSeed, byte xorKey, int indexSeed, Object[] decryptedResult) {
        try {
            int zero = 2 % 2;
            // The cursor carries position, index, current and previous characters between this
            // method and the reflective append helper.
            DecodeCursor cursor = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int key = FragmentConfirmServiceBillBindingImpl.processingIndex;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = key;
                    lengthArgs[0] = lengthSeed;
                    // Each reflective Method is cached in ReflectionCache.methodCache under a
                    // fixed key, so the class lookup and the decodeString call run only on the
                    // first miss.
                    Object lengthMethod = ReflectionCache.methodCache.get(-1932739849);
                    if (lengthMethod == null) {
                        int nameLength = 4 - View.resolveSizeAndState(0, 0, 0);
                        int nameOffset = Color.alpha(0) + 1636;
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        // The class to call is resolved by ReflectionCache.loadClass from a
                        // length, an offset and a char, and the method name is produced by
                        // decodeString.
                        Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (30707 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1)));
                        byte nameStart = (byte) 2;
                        byte nameIndex = (byte) (nameStart - 2);
                        Object[] methodName = new Object[1];
                        decodeString(nameStart, nameIndex, (byte) nameIndex, methodName);
                        lengthMethod = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, lengthMethod);
                    }
                    // Static method, so the receiver is null; the returned Integer is unboxed into
                    // the text length.
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int useBytes;
                // A length of -1 selects the byte path, which decodes encodedData; any other value
                // keeps the short path that reads encodedShorts.
                if (length == -1) {
                    int step = decodeCounter + 55;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    int step = decodeToggle + 17;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each byte of encodedData passes through a reflective single-byte transform
                    // into a fresh array; the static array itself is left untouched.
                    byte[] data = FragmentConfirmServiceBillBindingImpl.encodedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        int index = 0;
                        while (index < dataLength) {
                            byte encodedByte = data[index];
                            byte decodedByte;
                            try {
                                Object[] byteArgs = {(int) encodedByte};
                                Object byteMethod = ReflectionCache.methodCache.get(-553899606);
                                if (byteMethod == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class decoderClass = (Class) ReflectionCache.loadClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20,
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1303,
                                            (char) (TextUtils.indexOf("", '0', 0) + 50761));
                                    byte nameStart = (byte) 0;
                                    byte nameIndex = (byte) nameStart;
                                    Object[] methodName = new Object[1];
                                    decodeString(nameStart, nameIndex, (byte) nameIndex, methodName);
                                    byteMethod = decoderClass.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methodCache.put(-553899606, byteMethod);
                                }
                                decodedByte = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                // Reflection wraps the helper's own exception in an
                                // InvocationTargetException, so the cause is rethrown when
                                // present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[index] = decodedByte;
                            index++;
                            int loopStep = decodeToggle + 81;
                            decodeCounter = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                int half = 4 / 2;
                            }
                        }
                        int doneStep = decodeCounter + 33;
                        decodeToggle = doneStep % 128;
                        int doneParity = doneStep % 2;
                        data = decoded;
                    }
                    // On the byte path the length is rebuilt from one byte of encodedData at a
                    // reflectively computed position; on the short path it comes from
                    // encodedShorts at an index derived from indexSeed and extractionIndex.
                    if (data != null) {
                        byte[] sourceBytes = FragmentConfirmServiceBillBindingImpl.encodedData;
                        int seed = extractionIndex;
                        int position;
                        try {
                            Object[] positionArgs = new Object[2];
                            positionArgs[1] = seed;
                            positionArgs[0] = indexSeed;
                            Object positionMethod = ReflectionCache.methodCache.get(-1932739849);
                            if (positionMethod == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(4 - Color.red(0),
                                        TextUtils.indexOf("", '0', 0, 0) + 1637,
                                        (char) (android.os.Process.getGidForName("") + 30708));
                                byte nameStart = (byte) 2;
                                byte nameIndex = (byte) (nameStart - 2);
                                Object[] methodName = new Object[1];
                                decodeString(nameStart, nameIndex, (byte) nameIndex, methodName);
                                positionMethod = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1932739849, positionMethod);
                            }
                            position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (sourceBytes[position] ^ 0x38ded71b10092fc0L)
                                + (int) (FragmentConfirmServiceBillBindingImpl.processingIndex
                                ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[indexSeed
                                + (int) (extractionIndex ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                + (int) (FragmentConfirmServiceBillBindingImpl.processingIndex
                                ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding entirely, leaving the builder empty so
                // the result is an empty string.
                if (length > 0) {
                    // Decoding starts near the far end of the source and walks backwards, because
                    // each later read uses position-- on the cursor.
                    int start = indexSeed + length - 2 + (int) (extractionIndex ^ 0x38ded71b10092fc0L);
                    int adjust;
                    if (useBytes != 0) {
                        int step = decodeToggle + 79;
                        decodeCounter = step % 128;
                        if (step % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    // On the byte path, whether the start shifts by one depends on the parity of
                    // the decode counter.
                    cursor.position = start + adjust;
                    int builderKey = dataSize;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = builderKey;
                        appendArgs[1] = builderSeed;
                        appendArgs[0] = cursor;
                        Object appendMethod = ReflectionCache.methodCache.get(1461278001);
                        if (appendMethod == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout()
                                    >> 16) + 4, 989 - View.MeasureSpec.getMode(0),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte nameStart = (byte) 1;
                            byte nameIndex = (byte) (nameStart - 1);
                            Object[] methodName = new Object[1];
                            decodeString(nameStart, nameIndex, (byte) nameIndex, methodName);
                            appendMethod = decoderClass.getMethod((String) methodName[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1461278001, appendMethod);
                        }
                        // The reflective helper receives the cursor, the builder seed, dataSize
                        // and the builder, sets the first character on the cursor and returns the
                        // builder it appends to.
                        appended = ((Method) appendMethod).invoke(null, appendArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    // Every later character is computed relative to the previous one, so the first
                    // character seeds the whole chain.
                    cursor.previous = cursor.current;
                    byte[] data = FragmentConfirmServiceBillBindingImpl.encodedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int offset = 0; offset < dataLength; offset++) {
                            decoded[offset] = (byte) (int) (data[offset] ^ 0x38ded71b10092fc0L);
                        }
                        data = decoded;
                    }
                    // Chooses the same source for the loop as above: bytes when encodedData
                    // exists, shorts otherwise.
                    int hasBytes = data != null ? 1 : 0;
                    cursor.index = 1;
                    // Produces characters 1 to length-1: each is the previous character plus the
                    // source element offset by charOffset and XOR-ed with xorKey, so an error in
                    // one character carries into every later one.
                    while (cursor.index < length) {
                        if (hasBytes != 0) {
                            byte encodedByte = (byte) (int) (FragmentConfirmServiceBillBindingImpl.encodedData[cursor.position--]
                                    ^ 0x38ded71b10092fc0L);
                            cursor.current = (char) (cursor.previous + ((byte) (encodedByte + charOffset) ^ xorKey));
                        } else {
                            short encodedShort = (short) (int) (encodedShorts[cursor.position--] ^ 0x38ded71b10092fc0L);
                            cursor.current = (char) (cursor.previous + ((short) (encodedShort + charOffset) ^ xorKey));
                        }
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.index++;
                    }
                }
                // The decoded text is handed back through the one-element array, which
                // executeBindings reads and interns.
                decryptedResult[0] = builder.toString();
                return;
            }
            // Reaching here means a reflective lookup broke out of the decode block; the cause
            // from the wrapper, or the failure itself, is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown through rethrowUnchecked so checked exceptions escape without being
            // declared on this method.
            throw rethrowUnchecked(thrown);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        int zero = 2 % 2;
        int step = stateToggle + 11;
        stateCounter = step % 128;
        int parity = step % 2;
        BillPaymentViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            int innerStep = stateToggle + 37;
            stateCounter = innerStep % 128;
            int innerParity = innerStep % 2;
            // The loading state acts as a guard: while it holds TRUE, further clicks do nothing,
            // which prevents a second payment request from starting.
            Object refreshInProgressGetValue = ((LiveData) viewmodel.getLoadingState()).getValue();
            Boolean trueValue = Boolean.TRUE;
            // Intrinsics.areEqual is null-safe, so a loading state that was never set counts as
            // not loading and lets the click through.
            if (!Intrinsics.areEqual(refreshInProgressGetValue, trueValue)) {
                // Loading is set to TRUE before the location request so that a second click
                // arriving while the lookup runs is already blocked.
                viewmodel.getLoadingState().setValue(trueValue);
                // BillPaymentLocationHandler receives the view model and is the callback the
                // location provider invokes with its result.
                viewmodel.getLocationProvider().getLocation((Function1) new BillPaymentLocationHandler(viewmodel));
            }
        }
    }

    /**
     * Package-private and called from the static initializer; it must run before decryptText,
     * which reads all four seeds.
     */
    static void initializeSeeds(){
        extractionIndex = 1963269385;
        processingIndex = 269037495;
        encodedData = new byte[] { (byte) 0x4a };
        dataSize = -104072902;
    }

    /**
     * Builds a short string of 1 - 4*shortBinaryLengthData bytes. The first byte comes from 106 -
     * shortBinaryStringsArray, and each later byte adds the next entry of encodedStringBytes,
     * starting just after index 3 - 3*binaryStringsArray, to a running total.
     */
    private static void decodeString(short shortBinaryStringsArray, int binaryStringsArray, byte shortBinaryLengthData, Object[] decodedResult) {
        byte[] masterTextArray = encodedStringBytes;
        int length = 1 - shortBinaryLengthData * 4;
        int lengthSegDecoder = 106 - shortBinaryStringsArray;
        int indxSegDecoderArray = 3 - binaryStringsArray * 3;
        byte[] encodedText = new byte[length];
        int currentChar;
        // When the table is null, the running value is first shifted by the length.
        if (masterTextArray == null) {
            currentChar = 0;
            lengthSegDecoder += length;
        } else {
            currentChar = 0;
        }
        while (true) {
            encodedText[currentChar] = (byte) lengthSegDecoder;
            currentChar++;
            indxSegDecoderArray++;
            if (currentChar == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with the same low 8 bits.
                decodedResult[0] = new String(encodedText, 0);
                return;
            }
            lengthSegDecoder += masterTextArray[indxSegDecoderArray];
        }
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...) so the compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
