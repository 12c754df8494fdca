package com.ixvaza.mpossdk.databinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvaza.viewutils.customviews.ProgressButtonView;
import androidx.appcompat.widget.Toolbar;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import o.RecoverPasswordSuccessFragmentViewModel;

/**
 * Binding of layout/subsidiary_qr_settings_tutorial_fragment: maps the layout's views (by id) onto SubsidiaryQrSettingsTutorialFragmentBinding's fields and holds its
 * variable. The layout binds no expression, so executeBindings only hands the pass on to the included bindings.
 */
public class SubsidiaryQrSettingsTutorialFragmentBindingImpl extends SubsidiaryQrSettingsTutorialFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbContinue, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SubsidiaryQrSettingsTutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubsidiaryQrSettingsTutorialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressButtonView) bindings[1]
                , (Toolbar) bindings[2]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((RecoverPasswordSuccessFragmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(RecoverPasswordSuccessFragmentViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
