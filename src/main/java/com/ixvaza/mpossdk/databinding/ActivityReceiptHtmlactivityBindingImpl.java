/*
 * Concrete binding for the receipt HTML layout that has no variables or observed fields, so
 * binding only tracks a dirty flag. Construction maps the root into three slots, stores the close
 * button and WebView in the base fields and schedules one rebind, and executeBindings then just
 * clears the flag.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public class ActivityReceiptHtmlactivityBindingImpl extends ActivityReceiptHtmlactivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // The layout has no included layouts.
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The numbers are slots in the array returned by mapBindings (0 root, 1 webview, 2 close
        // button), and the constructor reads them at these indexes.
        viewsWithIds.put(R.id.webview, 1);
        ActivityReceiptHtmlactivityBindingImpl.sViewsWithIds.put(R.id.close_button, 2);
    }

    public ActivityReceiptHtmlactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityReceiptHtmlactivityBindingImpl.sIncludes, ActivityReceiptHtmlactivityBindingImpl.sViewsWithIds));
    }

    private ActivityReceiptHtmlactivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ImageView)bindings[2]), ((WebView)bindings[1]));
        // -1 sets every flag bit, so the binding counts as pending before invalidateAll narrows
        // the flags to 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock before requestRebind, so a scheduled executeBindings
            // finds pending work.
            this.mDirtyFlags = 1;
        }

        this.requestRebind();
    }

    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only marks the binding clean until the next
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
