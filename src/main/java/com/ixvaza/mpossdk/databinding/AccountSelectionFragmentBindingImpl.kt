/*
 * Binds an account-entry screen to a CompanyPaymentViewModel2: the view model's code input fills
 * and is filled by an edit text, the selected service supplies the title and maximum length, and a
 * validity mapping enables the confirm button. Changes arrive through setViewmodel or the LiveData
 * observers as bits in mDirtyFlags, and executeBindings takes and clears those bits, then
 * refreshes only the views whose bits were set. Clicking the button posts a loading event and then
 * starts the action that matches the company's type or kind.
 */
package com.ixvaza.mpossdk.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixvaza.mpossdk.BR
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.generated.callback.OnClickListener
import com.ixvaza.repository.company.CompaniesRepository
import com.ixvaza.repository.core.DataCallback
import com.google.android.material.appbar.AppBarLayout
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.Service
import com.model.ixvaza.mitaVan.model.ServicesCompany

import kotlinx.coroutines.launch

import o.CompanyPaymentViewModel2
import o.EntryAction as PaymentAction
import o.LiveDataMapping as LiveDataTransforms
import shared.ViewModelScopes

/**
 * Slots 4 and 5 of the mapped view array are found by id through sViewsWithIds; the constructor
 * casts each slot to the view type the base binding expects, so layout changes must keep these
 * indices in step.
 */
open class AccountSelectionFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : AccountSelectionFragmentBinding(bindingComponent, root, 4, os[4] as AppBarLayout, os[2] as EditText, os[1] as TextView, os[0] as FrameLayout, os[5] as Toolbar), OnClickListener.Listener {

    /**
     * Two-way path from view to model: each text change in the edit text is written into
     * codeInput; if there is no view model or no codeInput, the edit is dropped.
     */
    private val inputEditTextandroidTextAttrChanged = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@AccountSelectionFragmentBindingImpl.inputEditText)
            val nullableViewmodel = this@AccountSelectionFragmentBindingImpl.mViewmodel
            if (nullableViewmodel != null) {
                val nullableAccountId = nullableViewmodel.codeInput
                if (nullableAccountId != null) {
                    nullableAccountId.let { accountId ->

                        accountId.setValue(textString)
                    }
                }
            }
        }
    }
    /**
     * Bits: 0x1 code input, 0x2 selected service, 0x4 validity, 0x8 max length, 0x10 view model,
     * 0x20 one-time setup; starting at all ones reports pending work until invalidateAll resets
     * it.
     */
    private var mDirtyFlags: Long = -1L
    /**
     * The confirm button, taken from slot 3 of the mapped views.
     */
    private val mboundView3: Button

    /**
     * The only click callback, with id 1, so the click handler never needs to check sourceId.
     */
    private val mCallback46: View.OnClickListener

    /**
     * Cache keys for the validity mapping: the view model and the codeInput it was built from.
     */
    private var mIsAccountIdValidOwner: CompanyPaymentViewModel2? = null
    private var mIsAccountIdValidSource: Any? = null
    private var mIsAccountIdValid: LiveData<out Boolean?>? = null

    /**
     * Six views are mapped, matching the indices 0 to 5 read by the primary constructor and the
     * init block.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds)) {
    }

    init {
        // Clears the binding tags left by view mapping now that the views are held in fields.
        inputEditText.setTag(null)
        inputTitle.setTag(null)
        mainFrame.setTag(null)
        mboundView3 = os[3] as Button
        mboundView3.setTag(null)
        setRootTag(root)
        mCallback46 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Sets only 0x20, but every block in executeBindings tests a mask containing 0x20, so a full
     * invalidation refreshes every view and also installs the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only the viewmodel variable is accepted; returning false for any other id tells the caller
     * it was not set here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            BR.viewmodel -> {
                setViewmodel(variable as CompanyPaymentViewModel2?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewmodel(Viewmodel: CompanyPaymentViewModel2?) {
        this.mViewmodel = Viewmodel
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new view model reloads all four
            // values but skips the 0x20 listener setup.
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(BR.viewmodel)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so slots 0
     * to 3 here must match those calls.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewmodelAccountId(`object` as MutableLiveData<String?>?, fieldId)
            }
            1 -> {
                return onChangeViewmodelCurrentService(`object` as LiveData<Service?>?, fieldId)
            }
            2 -> {
                return onChangeViewmodelIsAccountIdValid(`object` as LiveData<Boolean?>?, fieldId)
            }
            3 -> {
                return onChangeViewmodelMaxLenght(`object` as LiveData<Int?>?, fieldId)
            }
        }
        return false
    }
    /**
     * Each observer handler marks its own dirty bit and asks for a rebind only when the whole
     * value changed (BR._all).
     */
    private fun onChangeViewmodelAccountId(viewmodelAccountId: MutableLiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewmodelCurrentService(viewmodelCurrentService: LiveData<Service?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewmodelIsAccountIdValid(viewmodelIsAccountIdValid: LiveData<Boolean?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }
    private fun onChangeViewmodelMaxLenght(viewmodelMaxLenght: LiveData<Int?>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var viewmodelAccountIdGet: String? = null
        var value: Int = 0
        var inputTitleText: String? = null
        var androidxDatabindingSafeUnboxViewmodelIsAccountIdValidValue: Boolean = false
        var flag: Long = 0
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind.
        synchronized(this) {
            flag = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val nullableViewmodel: CompanyPaymentViewModel2? = this.mViewmodel
        // 0x3f is every bit, so with no bits set nothing is read and no view is touched.
        if ((flag and 0x3f) != 0L) {
            if ((flag and 0x31) != 0L) {
                // read viewmodel.accountId
                val data7 = if (nullableViewmodel != null) nullableViewmodel.codeInput else null
                // Registering at slot 0 routes later codeInput changes back through onFieldChange
                // as bit 0x1; for example, typing sets only 0x1, so just the 0x31 block runs.
                updateLiveDataRegistration(0, data7)
                data7?.let {
                    // read viewmodel.accountId.getValue()
                    viewmodelAccountIdGet = it.value
                }
            }

            if ((flag and 0x32) != 0L) {
                // read viewmodel.currentService
                val data6 = if (nullableViewmodel != null) nullableViewmodel.selectedService else null
                updateLiveDataRegistration(1, data6)
                // read viewmodel.currentService.getValue()
                val viewmodelCurrentServiceValue: Service? = data6?.value
                // With no selected service, the title stays null and the title view is cleared.
                if (viewmodelCurrentServiceValue != null) {
                    inputTitleText = viewmodelCurrentServiceValue.description
                }
            }

            if ((flag and 0x34) != 0L) {
                // read viewmodel.isAccountIdValid
                val data3 = isAccountIdValidFor(nullableViewmodel)
                updateLiveDataRegistration(2, data3)
                // read viewmodel.isAccountIdValid.getValue()
                androidxDatabindingSafeUnboxViewmodelIsAccountIdValidValue = ViewDataBinding.safeUnbox(data3?.value)
            }

            if ((flag and 0x38) != 0L) {
                // read viewmodel.maxLenght
                val viewmodelMaxLenght = if (nullableViewmodel != null) LiveDataTransforms.map(nullableViewmodel.selectedService, nullableViewmodel.MaxLengthMapper()) else null
                updateLiveDataRegistration(3, viewmodelMaxLenght)
                // read viewmodel.maxLenght.getValue()
                value = ViewDataBinding.safeUnbox(viewmodelMaxLenght?.value)
            }
        }
        // Writing text back to the edit text after the inverse listener updated codeInput does not
        // loop, because TextViewBindingAdapter.setText returns early when the text is unchanged.
        if ((flag and 0x31) != 0L) {
            TextViewBindingAdapter.setText(this.inputEditText, viewmodelAccountIdGet)
        }
        if ((flag and 0x38) != 0L) {
            TextViewBindingAdapter.setMaxLength(this.inputEditText, value)
        }
        // Runs only after invalidateAll, so the text watcher and click listener are installed once
        // rather than on every rebind.
        if ((flag and 0x20) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTextandroidTextAttrChanged)
            this.mboundView3.setOnClickListener(mCallback46)
        }
        if ((flag and 0x32) != 0L) {
            TextViewBindingAdapter.setText(this.inputTitle, inputTitleText)
        }
        if ((flag and 0x34) != 0L) {
            this.mboundView3.setEnabled(androidxDatabindingSafeUnboxViewmodelIsAccountIdValidValue)
        }
    }
    /**
     * Reuses the cached mapping while both the view model and its codeInput are the same
     * instances; a new mapping would make every rebind register a different LiveData at slot 2.
     */
    private fun isAccountIdValidFor(viewmodel: CompanyPaymentViewModel2?): LiveData<out Boolean?>? {
        if (viewmodel == null) return null
        val source = viewmodel.codeInput
        if (viewmodel !== mIsAccountIdValidOwner || source !== mIsAccountIdValidSource) {
            mIsAccountIdValidOwner = viewmodel
            mIsAccountIdValidSource = source
            mIsAccountIdValid = LiveDataTransforms.map(source, viewmodel.DigitCountValidator())
        }
        return mIsAccountIdValid
    }

    // Listener Utilities
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        // localize variables for thread safety
        val viewmodel = mViewmodel
        if (viewmodel != null) {
            // The loading event is posted before the action is chosen.
            viewmodel.loadingEvent.postValue(true)
            // A RechargeCompany's keyFactory takes priority; a ServicesCompany's companyType is
            // used only when the company is not a RechargeCompany.
            when ((viewmodel.company as? RechargeCompany)?.keyFactory() ?: (viewmodel.company as? ServicesCompany)?.companyType()) {
                PaymentAction.TRANSPORT_CARD -> {
                    val companiesRepository: CompaniesRepository = viewmodel.companiesRepository
                    val companyId = viewmodel.company.id
                    val accountIdValue = viewmodel.codeInput.value
                    // A null code input is sent as an empty string; the result comes back through
                    // CardLookupCallback.
                    companiesRepository.getTransportCardBalance(companyId, accountIdValue ?: "", viewmodel.CardLookupCallback())
                }
                PaymentAction.CARDLESS_PAYMENT -> {
                    // Launches in the view model's scope, so the cardless confirmation runs
                    // asynchronously and stops with that scope.
                    ViewModelScopes.getViewModelScope(viewmodel).launch {
                        viewmodel.confirmCardlessPayment()
                    }
                    return
                }
                else -> {
                    // Any other action falls back to the company kind: Recharge posts the code to
                    // stringEvent, Service to textEvent, and other kinds post nothing further.
                    when (viewmodel.company.kind()) {
                        Company.Kind.Recharge -> {
                            viewmodel.stringEvent.postValue(viewmodel.codeInput.value)
                            return
                        }
                        Company.Kind.Service -> {
                            viewmodel.textEvent.postValue(viewmodel.codeInput.value)
                            return
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the app bar and toolbar ids to slots 4 and 5 of the mapped view array.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.appBarLayout, 4)
            sViewsWithIds.put(R.id.toolbar, 5)
        }
    }
}
