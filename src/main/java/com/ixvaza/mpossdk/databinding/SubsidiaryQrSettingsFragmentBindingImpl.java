package com.ixvaza.mpossdk.databinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.widget.Toolbar;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.FrameLayout;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import o.QrSubsidiarySettingsViewModel;

/**
 * Binding of layout/subsidiary_qr_settings_fragment: maps the layout's views (by id) onto SubsidiaryQrSettingsFragmentBinding's fields and holds its
 * variable. The layout binds no expression, so executeBindings only hands the pass on to the included bindings.
 */
public class SubsidiaryQrSettingsFragmentBindingImpl extends SubsidiaryQrSettingsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnPrint, 1);
        sViewsWithIds.put(R.id.btnPrintText, 2);
        sViewsWithIds.put(R.id.btnShare, 3);
        sViewsWithIds.put(R.id.btnShareText, 4);
        sViewsWithIds.put(R.id.guidelineButtonsTop, 5);
        sViewsWithIds.put(R.id.guidelineQrTop, 6);
        sViewsWithIds.put(R.id.imgPrint, 7);
        sViewsWithIds.put(R.id.imgShare, 8);
        sViewsWithIds.put(R.id.loader, 9);
        sViewsWithIds.put(R.id.qrDescription, 10);
        sViewsWithIds.put(R.id.qrView, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
    }

    private long mDirtyFlags = -1L;

    public SubsidiaryQrSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SubsidiaryQrSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[0]
                , (Guideline) bindings[5]
                , (Guideline) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[11]
                , (Toolbar) bindings[12]);
        this.flContainer.setTag(null);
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
            setViewmodel((QrSubsidiarySettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(QrSubsidiarySettingsViewModel viewmodel) {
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
