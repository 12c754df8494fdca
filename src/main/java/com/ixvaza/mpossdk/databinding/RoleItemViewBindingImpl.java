/*
 * Binds a role's name and description and a checked flag to the role item views. Setters store the
 * value, set a bit in mDirtyFlags (1 for checked, 2 for role, 4 for a full rebind) and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. A click on the radio button goes through mCallback39 to
 * _internalCallbackOnClick, which forwards it as a click on itemView.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import o.KeySettings;

public class RoleItemViewBindingImpl extends RoleItemViewBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no binding tag to slots in the bindings array; here only the barrier
     * is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback39;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.barrier, 4);
    }

    public RoleItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses five slots: 0 root, 1 radio button, 2 name, 3 description, 4 barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoleItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Barrier) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (RadioButton) bindings[1]);
        // These views were located by mapBindings through their tags, which are reset to null once
        // mapped.
        this.description.setTag(null);
        this.itemView.setTag(null);
        this.name.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // Source id 1 is the value passed back as sourceId to _internalCallbackOnClick.
        this.mCallback39 = new OnClickListener(this, 1);
        // Makes the first executeBindings apply both variables and install the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of ORing replaces any pending bits. The masks 5 and 6 both
            // include 4, so the next pass still rebinds checked and role.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as pending work.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // not accepted.
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        } else if (BR.role != variableId) {
            return false;
        } else {
            setRole((KeySettings) variable);
        }
        return true;
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            // The flag is updated under the lock because executeBindings reads and clears the
            // flags under the same lock.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setRole(KeySettings Role) {
        this.mRole = Role;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified of the property before the rebind is requested.
        notifyPropertyChanged(BR.role);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean checkedJavaLangObjectNull = false;
        synchronized (this) {
            // The flags are copied and then zeroed, so a setter that runs during this pass sets
            // its bit again and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean checked = this.mChecked;
        KeySettings role = this.mRole;
        // Mask 5 is the checked bit plus the full-rebind bit, and mask 6 below is the role bit
        // plus the full-rebind bit. For example, flags of 2 give 5 & 2 = 0 and 6 & 2 = 2, so only
        // the texts are updated.
        long j = 5 & dirtyFlags;
        String nameRole = null;
        if (j != 0) {
            // safeUnbox maps a null Boolean to false.
            checkedJavaLangObjectNull = ViewDataBinding.safeUnbox(checked);
        }
        String descriptionRole = null;
        long j2 = 6 & dirtyFlags;
        // With a null role, both texts are set to null, which clears the views.
        if (j2 != 0 && role != null) {
            nameRole = role.name;
            descriptionRole = role.description;
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.description, descriptionRole);
            TextViewBindingAdapter.setText(this.name, nameRole);
        }
        if (j != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedJavaLangObjectNull);
        }
        // The listener is set only on a full rebind, since it never changes.
        if ((dirtyFlags & 4) != 0) {
            this.radioButton.setOnClickListener(this.mCallback39);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ignores sourceId and the clicked view, so a click from mCallback39 becomes a
        // performClick on itemView, where item-level listeners see it.
        ConstraintLayout constraintLayout = this.itemView;
        if (constraintLayout != null) {
            constraintLayout.performClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
