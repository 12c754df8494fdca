/*
 * Declares the data-binding contract for a centered-title toolbar: three view references plus
 * three bindable variables for the title text, an inverted colour scheme and a back-click
 * callback. Every inflate and bind overload resolves to a call on ViewDataBinding with
 * R.layout.centered_title_toolbar. The overloads without a component argument use
 * DataBindingUtil's default component. The setters are abstract, and a concrete subclass applies
 * the values to the views.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class CenteredTitleToolbarBinding extends ViewDataBinding {
    /**
     * The views are final and are set once from the constructor arguments, which the concrete
     * subclass pulls out of the inflated layout.
     */
    public final AppCompatImageButton backButton;

    /**
     * The subclass calls this callback when backButton is clicked. Whether it is null also decides
     * whether the button is shown.
     */
    @Bindable
    protected Function0<Unit> backOnClick;

    @Bindable
    protected Boolean inverted;
    public final AppCompatTextView title;

    @Bindable
    protected String toolbarTitle;
    public final ConstraintLayout toolbar;

    public abstract void setBackOnClick(Function0<Unit> backOnClick);

    public abstract void setInverted(Boolean inverted);

    public abstract void setToolbarTitle(String toolbarTitle);

    /**
     * The final 0 tells ViewDataBinding that no observable fields are tracked, so only the three
     * setters trigger rebinding.
     */
    protected CenteredTitleToolbarBinding(Object _bindingComponent, View _root, AppCompatImageButton backButton, AppCompatTextView title, ConstraintLayout toolbar) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.title = title;
        this.toolbar = toolbar;
    }

    public Function0<Unit> getBackOnClick() {
        return this.backOnClick;
    }

    public String getToolbarTitle() {
        return this.toolbarTitle;
    }

    public Boolean getInverted() {
        return this.inverted;
    }

    /**
     * Attaches to root only when attachToRoot is true. The returned binding wraps the toolbar
     * layout either way.
     */
    public static CenteredTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CenteredTitleToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CenteredTitleToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.centered_title_toolbar, root, attachToRoot, component);
    }

    public static CenteredTitleToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CenteredTitleToolbarBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view to a
        // hierarchy itself.
        return (CenteredTitleToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.centered_title_toolbar, null, false, component);
    }

    public static CenteredTitleToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CenteredTitleToolbarBinding bind(View view, Object component) {
        // Binds an existing view that was inflated from this layout, using the given component.
        return (CenteredTitleToolbarBinding) bind(component, view, R.layout.centered_title_toolbar);
    }
}
