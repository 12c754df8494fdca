/*
 * Binds a QR payment layout's views to a QrPaymentViewModel. It shows the sale amount and seller
 * name as text, passes the QR image URL to an image-loading adapter, switches the confirm button,
 * cancel views and loader between visible and gone, and sends the two button clicks back to the
 * view model. All changes are tracked as bits in one shared dirty-flag word. Setters and LiveData
 * callbacks set bits under the instance lock and request a rebind. executeBindings then takes and
 * clears the word, re-reads only the affected LiveData and updates only the matching views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import o.QrPaymentViewModel;

/**
 * Implements the click-listener interface itself, so both button listeners created in the
 * constructor route to _internalCallbackOnClick, each carrying its own source id.
 */
public class QrPaymentViewBindingLandImpl extends QrPaymentViewBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding tag to their slots in the bindings array, which
        // has 13 slots in total. Slots 0 to 7 are the tagged views; slots 8 to 12 are the five ids
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar's slot 8 is wrapped by MaterialToolbarBinding.bind in the private
        // constructor rather than passed as a plain view.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.guideline_center, 9);
        sViewsWithIds.put(R.id.scanQrText, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.counter, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener for the confirm button, source id 1; it is attached only on a full rebind (bit
     * 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    /**
     * Public entry point: mapBindings walks the root's view tree once and fills the 13-slot array
     * that the private constructor unpacks by index.
     */
    public QrPaymentViewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the superclass is the number of observed LiveData slots, matching local
     * field ids 0 to 5 in onFieldChange. Each array index must match the view's position in
     * sViewsWithIds or its layout tag.
     */
    private QrPaymentViewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , null
            , bindings[8] != null ? com.ixvaza.commonresources.databinding.MaterialToolbarBinding.bind((android.view.View) bindings[8]) : null
            , null
            );
        // Clears the tags that mapBindings used to locate these views, so the tags don't linger on
        // the live views.
        this.cancelText.setTag(null);
        this.cancelView.setTag(null);
        this.confirmButton.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.qrView.setTag(null);
        this.saleTotal.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given to the two listeners select the case taken in
        // _internalCallbackOnClick.
        mCallback24 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        // Must run after the listeners exist: it sets bit 0x80, and only that bit makes
        // executeBindings attach them. It also forces every value to be read on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the whole word with 0x80, not an OR. 0x80 is part of every update mask (0xc1,
        // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so this one bit re-reads and re-applies everything.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including ones set by a LiveData callback while a pass was running, means a
        // rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Only the viewModel variable is known; any other id returns false so the caller knows
          // it was not applied.
          if (BR.viewModel == variableId) {
            setViewModel((QrPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QrPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every update mask, so a new view model re-reads all six LiveData and
            // re-registers the observers on the new instance.
            mDirtyFlags |= 0x40L;
        }
        // Notifies the binding's own property listeners of the variable change; the view update
        // itself happens in the scheduled rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in updateLiveDataRegistration. Unknown slots return
        // false, which means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaleAmount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelQrImageUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSubsidiaryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingQr((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCancelButtonVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is how a LiveData value change is reported,
     * marks bit 0x1. Returning true asks the caller to schedule a rebind. The other five handlers
     * below repeat this pattern for bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelSaleAmount(androidx.lifecycle.LiveData<java.lang.String> ViewModelSaleAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQrImageUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelQrImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubsidiaryName(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubsidiaryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingQr(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadingQr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelButtonVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCancelButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each view group below is guarded by a mask made of its own LiveData bit plus 0x40 (new view
     * model) and 0x80 (full invalidation). For example, 0xc1 is 0x80, 0x40 and 0x1. So a change to
     * only the sale amount touches saleTotal alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // during the pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelLoadingQrGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSaleAmount = null;
        int ViewModelConfirmButtonVisibilityViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelConfirmButtonVisibility = null;
        java.lang.String ViewModelQrImageUrlGetValue = null;
        boolean ViewModelLoadingQrGetValueJavaLangObjectNull = false;
        int ViewModelCancelButtonVisibilityViewGONEViewVISIBLE = 0;
        java.lang.Boolean ViewModelConfirmButtonVisibilityGetValue = null;
        boolean ViewModelConfirmButtonVisibilitySafeUnbox = false;
        int viewModelLoadingQrVisibility = 0;
        java.lang.String ViewModelSubsidiaryNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoadingQr = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCancelButtonVisibility1 = null;
        QrPaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelQrImageUrl = null;
        java.lang.Boolean ViewModelCancelButtonVisibilityGetValue = null;
        boolean ViewModelCancelButtonVisibilitySafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSubsidiaryName = null;
        java.lang.String ViewModelSaleAmountGetValue = null;

        // 0xff covers all eight input bits (six LiveData, view model, full invalidation). If none
        // is set, no value is read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saleAmount
                        ViewModelSaleAmount = (androidx.lifecycle.LiveData<java.lang.String>) viewModel.getAmountText();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when the view
                    // model or its LiveData is null, so values from a replaced view model stop
                    // triggering rebinds.
                    updateLiveDataRegistration(0, ViewModelSaleAmount);


                    if (ViewModelSaleAmount != null) {
                        // read viewModel.saleAmount.getValue()
                        ViewModelSaleAmountGetValue = ViewModelSaleAmount.getValue();
                    }
            }
            // Same read-and-register steps for slot 1.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmButtonVisibility
                        ViewModelConfirmButtonVisibility = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.confirmButtonVisibility;
                    }
                    updateLiveDataRegistration(1, ViewModelConfirmButtonVisibility);


                    if (ViewModelConfirmButtonVisibility != null) {
                        // read viewModel.confirmButtonVisibility.getValue()
                        ViewModelConfirmButtonVisibilityGetValue = ViewModelConfirmButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.confirmButtonVisibility.getValue())
                    ViewModelConfirmButtonVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelConfirmButtonVisibilityGetValue);

                    // Records which boolean branch was taken in bits 0x100 and 0x200. These are
                    // local to this pass and are cleared with the local copy.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(ViewModelConfirmButtonVisibilitySafeUnbox) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // safeUnbox turns a null Boolean into false. So a missing view model, a
                    // missing LiveData or a null value all hide the confirm button, and only true
                    // shows it.
                    ViewModelConfirmButtonVisibilityViewGONEViewVISIBLE = ViewModelConfirmButtonVisibilitySafeUnbox
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
            }
            // Slot 2: the QR image URL string is only read here; the image itself is loaded by the
            // adapter further down.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrImageUrl
                        ViewModelQrImageUrl = (androidx.lifecycle.LiveData<java.lang.String>) viewModel.qrImageUrl;
                    }
                    updateLiveDataRegistration(2, ViewModelQrImageUrl);


                    if (ViewModelQrImageUrl != null) {
                        // read viewModel.qrImageUrl.getValue()
                        ViewModelQrImageUrlGetValue = ViewModelQrImageUrl.getValue();
                    }
            }
            // Slot 3 supplies the text for the name view.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subsidiaryName
                        ViewModelSubsidiaryName = (androidx.lifecycle.LiveData<java.lang.String>) viewModel.getSellerName();
                    }
                    updateLiveDataRegistration(3, ViewModelSubsidiaryName);


                    if (ViewModelSubsidiaryName != null) {
                        // read viewModel.subsidiaryName.getValue()
                        ViewModelSubsidiaryNameGetValue = ViewModelSubsidiaryName.getValue();
                    }
            }
            // Slot 4 holds an Integer that is later used directly as the loader's visibility, so
            // only the null check is computed here.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingQr
                        ViewModelLoadingQr = (androidx.lifecycle.LiveData<java.lang.Integer>) viewModel.getProgress();
                    }
                    updateLiveDataRegistration(4, ViewModelLoadingQr);


                    if (ViewModelLoadingQr != null) {
                        // read viewModel.loadingQr.getValue()
                        ViewModelLoadingQrGetValue = ViewModelLoadingQr.getValue();
                    }


                    // read viewModel.loadingQr.getValue() == null
                    ViewModelLoadingQrGetValueJavaLangObjectNull = (ViewModelLoadingQrGetValue) == (null);

                    if((dirtyFlags & 0xd0L) != 0) {
                        if(ViewModelLoadingQrGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            // Slot 5 controls both cancelText and cancelView together; a null value hides both, as
            // with the confirm button.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelButtonVisibility
                        ViewModelCancelButtonVisibility1 = (androidx.lifecycle.LiveData<java.lang.Boolean>) viewModel.cancelButtonVisibility;
                    }
                    updateLiveDataRegistration(5, ViewModelCancelButtonVisibility1);


                    if (ViewModelCancelButtonVisibility1 != null) {
                        // read viewModel.cancelButtonVisibility.getValue()
                        ViewModelCancelButtonVisibilityGetValue = ViewModelCancelButtonVisibility1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.cancelButtonVisibility.getValue())
                    ViewModelCancelButtonVisibilitySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelCancelButtonVisibilityGetValue);

                    if((dirtyFlags & 0xe0L) != 0) {
                        if(ViewModelCancelButtonVisibilitySafeUnbox) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    ViewModelCancelButtonVisibilityViewGONEViewVISIBLE = ViewModelCancelButtonVisibilitySafeUnbox
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
            }
        }

        // A null loadingQr value maps to GONE; any other Integer is passed straight to setVisibility,
        // so it must be VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0xd0L) != 0) {
            // a missing loadingQr value maps to GONE, otherwise the value itself is the visibility
            viewModelLoadingQrVisibility = ViewModelLoadingQrGetValueJavaLangObjectNull ? android.view.View.GONE : ViewModelLoadingQrGetValue.intValue();
        }
        // Uses the same 0xd0 mask as the read above, so viewModelLoadingQrVisibility is always
        // freshly computed whenever it is applied.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.loader.setVisibility(viewModelLoadingQrVisibility);
        }
        // Both cancel views share one computed visibility, so they always show or hide together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.cancelText.setVisibility(ViewModelCancelButtonVisibilityViewGONEViewVISIBLE);
            this.cancelView.setVisibility(ViewModelCancelButtonVisibilityViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidation, since they never change. cancelView
        // gets no click listener here; only cancelText does.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelText.setOnClickListener(mCallback24);
            this.confirmButton.setOnClickListener(mCallback23);
        }
        // With no view model, 0xc2 still matches on a full rebind and the button is set to GONE,
        // because the unboxed value defaults to false.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.confirmButton.setVisibility(ViewModelConfirmButtonVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null name is passed to the adapter as is; it is not replaced with another value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ViewModelSubsidiaryNameGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The URL, which may be null, is handed to loadImageUrl whenever slot 2, the view
            // model or a full rebind is flagged.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.loadImageUrl(this.qrView, ViewModelQrImageUrlGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Shows the text from getAmountText's LiveData, or null when it or the view model is
            // absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleTotal, ViewModelSaleAmountGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired: 1 is the confirm button, 2 is cancelText.
        // Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                QrPaymentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, and a click made while no view model is
                // set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.payWithLocation();
                }
                break;
            }
            // Cancel does not call the view model directly; it posts a Unit to the LiveEvent
            // returned by getCloseEvent, which its observers receive.
            case 2: {
                // viewModel
                QrPaymentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.cancelEvent
                MutableLiveEvent<Unit> viewModelCancelEvent = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.cancelEvent
                    viewModelCancelEvent = viewModel.getCloseEvent();

                    // Throws if getCloseEvent returns null, rather than failing later on
                    // postValue.
                    Intrinsics.checkNotNullExpressionValue(viewModelCancelEvent, "");



                    // postValue sets the value asynchronously via the main thread, so observers
                    // see the event after this click handler returns.
                    viewModelCancelEvent.postValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saleAmount
        flag 1 (0x2L): viewModel.confirmButtonVisibility
        flag 2 (0x4L): viewModel.qrImageUrl
        flag 3 (0x8L): viewModel.subsidiaryName
        flag 4 (0x10L): viewModel.loadingQr
        flag 5 (0x20L): viewModel.cancelButtonVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.confirmButtonVisibility.getValue()
        flag 9 (0x200L): viewModel.confirmButtonVisibility.getValue()
        flag 10 (0x400L): viewModel.loadingQr.getValue()
        flag 11 (0x800L): viewModel.loadingQr.getValue()
        flag 12 (0x1000L): viewModel.cancelButtonVisibility.getValue()
        flag 13 (0x2000L): viewModel.cancelButtonVisibility.getValue()
    flag mapping end*/
}
