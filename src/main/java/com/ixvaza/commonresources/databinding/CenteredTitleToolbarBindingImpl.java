/*
 * Implements the toolbar binding by tracking which variables changed in a bitmask and applying
 * only those changes when data binding runs executeBindings. Each setter stores its value, sets
 * its own bit, notifies listeners of the property change and requests a rebind. executeBindings
 * takes a snapshot of the mask under a lock, clears it, works out the colours and visibility, and
 * writes them to the views. Clicks on the back button go through a generated OnClickListener to
 * _internalCallbackOnClick, which invokes the stored callback.
 */
package com.ixvaza.commonresources.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.commonresources.BR;
import com.ixvaza.commonresources.R;
import com.ixvaza.commonresources.generated.callback.OnClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Serves as its own click listener target, so one OnClickListener instance can route the back
 * button to this binding.
 */
public class CenteredTitleToolbarBindingImpl extends CenteredTitleToolbarBinding implements OnClickListener.Listener {
    /**
     * Created with source id 1. It forwards clicks to _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener backButtonClickListener;
    /**
     * Bit 1 marks inverted, bit 2 marks backOnClick, bit 4 marks toolbarTitle, and bit 8 requests
     * a full rebind.
     */
    private long dirtyFlags;

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public CenteredTitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views: index 0 is the toolbar root, index 1 the
        // back button and index 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CenteredTitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageButton) bindings[1], (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the tags that the layout used to mark these views for mapBindings.
        this.backButton.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings passes this listener
        // to the back button.
        this.backButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is part of every mask that executeBindings tests (9, 10, 8 and 12), so a full
            // invalidation rewrites all of the views.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change that executeBindings has not yet applied.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.inverted == variableId) {
            setInverted((Boolean) variable);
            return true;
        } else if (BR.backOnClick == variableId) {
            setBackOnClick((Function0) variable);
            return true;
        } else if (BR.toolbarTitle != variableId) {
            return false;
        } else {
            setToolbarTitle((String) variable);
            return true;
        }
    }

    @Override // com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding
    public void setInverted(Boolean inverted) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.inverted = inverted;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.inverted);
        super.requestRebind();
    }

    @Override // com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding
    public void setBackOnClick(Function0<Unit> backOnClick) {
        this.backOnClick = backOnClick;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.backOnClick);
        super.requestRebind();
    }

    @Override // com.ixvaza.commonresources.databinding.CenteredTitleToolbarBinding
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int titleTextColor = 0;
        synchronized (this) {
            // Reads the mask and clears it in one locked step. A setter that runs during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean inverted = this.inverted;
        Function0<Unit> backOnClick = this.backOnClick;
        String toolbarTitle = this.toolbarTitle;
        int backButtonVisibility = 0;
        int backButtonTintColor = 0;
        // Mask 9 is the inverted bit plus the full-rebind bit.
        if ((9 & dirtyFlags) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset inverted falls back to the
            // normal colours.
            boolean isInverted = androidx.databinding.ViewDataBinding.safeUnbox(inverted);
            if ((dirtyFlags & 9) != 0) {
                long colorFlags;
                if (isInverted) {
                    dirtyFlags |= 32;
                    colorFlags = 128;
                } else {
                    dirtyFlags |= 16;
                    colorFlags = 64;
                }
                dirtyFlags |= colorFlags;
            }
            titleTextColor = getColorFromResource(this.title, isInverted ? R.color.inverted_toolbar_text_color : R.color.payment_toolbar_text_color);
            // The icon uses its own colour resource when not inverted, but shares the inverted
            // text colour when inverted.
            backButtonTintColor = getColorFromResource(this.backButton, isInverted ? R.color.inverted_toolbar_text_color : R.color.payment_toolbar_icon_color);
        }
        if ((10 & dirtyFlags) != 0) {
            boolean hasBackOnClick = backOnClick != null;
            if ((dirtyFlags & 10) != 0) {
                long clickFlags;
                if (hasBackOnClick) {
                    clickFlags = 512;
                } else {
                    clickFlags = 256;
                }
                dirtyFlags |= clickFlags;
            }
            // Hides the back button (8 is View.GONE) when there is no callback, and leaves it
            // visible (0) otherwise.
            backButtonVisibility = !hasBackOnClick ? 8 : backButtonVisibility;
        }
        if ((9 & dirtyFlags) != 0) {
            // ImageView.setImageTintList exists only from API 21, so on older builds the tint is
            // skipped while the title colour is still applied.
            if (getBuildSdkInt() >= 21) {
                this.backButton.setImageTintList(Converters.convertColorToColorStateList(backButtonTintColor));
            }
            this.title.setTextColor(titleTextColor);
        }
        if ((10 & dirtyFlags) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        // The listener never changes, so it is set only on a full rebind.
        if ((8 & dirtyFlags) != 0) {
            this.backButton.setOnClickListener(this.backButtonClickListener);
        }
        // Mask 12 is the title bit plus the full-rebind bit.
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.title, toolbarTitle);
        }
    }

    @Override // com.ixvaza.commonresources.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Function0<Unit> backOnClick = this.backOnClick;
        if (backOnClick != null) {
            Unit result = backOnClick.invoke();
        }
    }
}
