/*
 * Binds a staff detail screen to a view model's staff LiveData. It fills the name, email, role and
 * last-access text, and drives the setIsVisible adapter for the detail panel, the last-access
 * group and the pending-activation view. Setting the view model, or a change in the observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, re-reads the current StaffData and pushes every value
 * to the views. The LiveData is registered again on each pass, so a replaced view model or
 * LiveData instance is observed in place of the old one.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;

import o.StaffData;
import o.StaffLookupViewModel;
import kotlin.jvm.internal.Intrinsics;

public class StaffUserDetailFragmentBindingImpl extends StaffUserDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are located by id; each id maps to its slot in the
        // bindings array, here slots 8 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_root, 8);
        sViewsWithIds.put(R.id.left, 9);
        sViewsWithIds.put(R.id.right, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.staffLastAccessLabel, 12);
        sViewsWithIds.put(R.id.staffAccessIcon, 13);
        sViewsWithIds.put(R.id.staffPermissionsLabel, 14);
        sViewsWithIds.put(R.id.staffPermissions, 15);
        sViewsWithIds.put(R.id.staffSalesLabel, 16);
        sViewsWithIds.put(R.id.staffSales, 17);
        sViewsWithIds.put(R.id.moreTransactionsButton, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * @param bindingComponent The bindings component which aggregates all bindings.
     * @param root The root view of the layout.
     */
    public StaffUserDetailFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the view tree into a 19-slot array: slots 0 to 7 hold the views with binding
        // expressions, found by their layout tags, and slots 8 to 18 hold the id-only views listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private StaffUserDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the staff LiveData registered in
        // executeBindings. Each cast must match the slot order built by mapBindings, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Removes the marker tags used to find bound views during mapping; setRootTag then links
        // the root view back to this binding.
        this.detailView.setTag(null);
        this.lastAccessInfoGroup.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.staffEmail.setTag(null);
        this.staffLastAccess.setTag(null);
        this.staffName.setTag(null);
        this.staffPendingActivation.setTag(null);
        this.staffRoleName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full refresh; together with 0x1 (LiveData changed) and 0x2 (view
                // model set) it forms the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a view model change, a LiveData change or invalidateAll,
            // means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists in this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((StaffLookupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StaffLookupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; the next pass re-reads viewModel.staff and moves
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the staff LiveData registered in executeBindings; any other id
                // is not observed here and reports no change.
                return onChangeViewModelStaffLiveData((LiveData<StaffData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffLiveData(LiveData<StaffData> ViewModelStaffLiveData, int fieldId) {
        // Only a whole-value change (BR._all) dirties the binding; returning true tells the caller
        // a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelStaffLiveDataValueNotNull = false;
        java.lang.String viewModelStaffNameViewModelStaffLiveDataValue = null;
        StaffData viewModelStaffLiveDataValue = null;
        java.lang.String viewModelStaffRoleName = null;
        java.lang.String viewModelStaffEmail = null;
        boolean viewModelStaffLastAccessNotNull = false;
        boolean viewModelStaffPending = false;
        boolean viewModelStaffNotPending = false;
        StaffLookupViewModel viewModel = mViewModel;
        LiveData<StaffData> viewModelStaffLiveData = null;
        java.util.Date viewModelStaffLastAccess = null;

        // Each of the three bits leads to the same work, so all values are recomputed whichever
        // bit is set.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.staffLiveData
                    viewModelStaffLiveData = viewModel.staff;
                }
                // Passing null when there is no view model or LiveData drops the previous
                // registration, so an old LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelStaffLiveData);

                if (viewModelStaffLiveData != null) {
                    // read viewModel.staffLiveData.getValue()
                    viewModelStaffLiveDataValue = viewModelStaffLiveData.getValue();
                }

                // With no StaffData every text value stays null and both booleans stay false, so
                // false goes to the visibility adapters for the detail view and the last-access
                // group.
                if (viewModelStaffLiveDataValue != null) {
                    // read viewModel.staffLiveData.getValue().email
                    viewModelStaffEmail = viewModelStaffLiveDataValue.email;
                    // read viewModel.staffLiveData.getValue().getName()
                    viewModelStaffNameViewModelStaffLiveDataValue = viewModelStaffLiveDataValue.getName();
                    // read viewModel.staffLiveData.getValue().roleName
                    viewModelStaffRoleName = viewModelStaffLiveDataValue.roleName;
                    // read viewModel.staffLiveData.getValue().lastAccess
                    viewModelStaffLastAccess = viewModelStaffLiveDataValue.lastAccess;
                    // read viewModel.staffLiveData.getValue().pending
                    viewModelStaffPending = viewModelStaffLiveDataValue.pending;
                }

                // read viewModel.staffLiveData.getValue() != null
                viewModelStaffLiveDataValueNotNull = viewModelStaffLiveDataValue != null;
                // read viewModel.staffLiveData.getValue().lastAccess != null
                viewModelStaffLastAccessNotNull = (viewModelStaffLastAccess) != (null);
                // read !viewModel.staffLiveData.getValue().pending
                viewModelStaffNotPending = !viewModelStaffPending;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdaptersKt.setIsVisible(this.detailView, viewModelStaffLiveDataValueNotNull);
            BindingAdaptersKt.setIsVisible(this.lastAccessInfoGroup, viewModelStaffLastAccessNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffEmail, viewModelStaffEmail);
            {
                TextView view = this.staffLastAccess;
                Intrinsics.checkNotNullExpressionValue(view, "");
                // The pattern prints a two-digit day, the literal word de, the full month name in
                // the default locale, a spaced dash, and the 24-hour hour and minute. When
                // lastAccess is null the text is not touched.
                java.text.SimpleDateFormat dateFormatter = new java.text.SimpleDateFormat("dd 'de' MMMM ' - ' HH:mm");
                if (viewModelStaffLastAccess != null) {

                    view.setText(dateFormatter.format(viewModelStaffLastAccess));
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffName, viewModelStaffNameViewModelStaffLiveDataValue);
            // The pending-activation view's visibility adapter receives the staff member's pending
            // flag directly.
            BindingAdaptersKt.setIsVisible(this.staffPendingActivation, viewModelStaffPending);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffRoleName, viewModelStaffRoleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
