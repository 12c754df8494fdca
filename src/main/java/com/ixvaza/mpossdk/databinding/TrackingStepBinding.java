/*
 * Declares the views and bindable variables of a binding for the tracking_step layout, leaving
 * every setter abstract for subclasses to fill in. All the static inflate and bind overloads end
 * in ViewDataBinding calls with R.layout.tracking_step and cast the result to this type. Each
 * getter returns whatever its setter last stored.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.FormItem;
import o.TrackingStepStatus;

public abstract class TrackingStepBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout trackingImageLayout;
    @NonNull
    public final View trackingStepBottomLine;
    @NonNull
    public final TextView trackingStepDescription;
    @NonNull
    public final AppCompatImageView trackingStepImage;
    @NonNull
    public final TextView trackingStepName;
    @NonNull
    public final View trackingStepTopLine;
    /**
     * The step being shown; null until setTrackingStep is called.
     */
    @Bindable
    protected FormItem mTrackingStep;
    @Bindable
    protected TrackingStepStatus mStepStatus;
    /**
     * These flags are boxed Booleans, so each can be null as well as true or false, and a caller
     * that unboxes one must allow for null.
     */
    @Bindable
    protected Boolean mIsFirstStep;
    @Bindable
    protected Boolean mIsLastStep;
    @Bindable
    protected Boolean mIsCompleted;
    @Bindable
    protected Boolean mIsActive;
    @Bindable
    protected Boolean mIsPending;

    /**
     * _localFieldCount is handed to the superclass to size the set of observed fields; the views
     * are kept exactly as passed.
     */
    protected TrackingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout trackingImageLayout, View trackingStepBottomLine,
            TextView trackingStepDescription, AppCompatImageView trackingStepImage,
            TextView trackingStepName, View trackingStepTopLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackingImageLayout = trackingImageLayout;
        this.trackingStepBottomLine = trackingStepBottomLine;
        this.trackingStepDescription = trackingStepDescription;
        this.trackingStepImage = trackingStepImage;
        this.trackingStepName = trackingStepName;
        this.trackingStepTopLine = trackingStepTopLine;
    }

    /**
     * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
     * view is added to root.
     */
    public static TrackingStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TrackingStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.tracking_step with the given component and returns the binding created
        // for it.
        return ViewDataBinding.<TrackingStepBinding>inflateInternal(inflater, R.layout.tracking_step, root, attachToRoot, component);
    }

    @NonNull
    public static TrackingStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TrackingStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the view is returned detached and gets no
        // layout params from a parent.
        return ViewDataBinding.<TrackingStepBinding>inflateInternal(inflater, R.layout.tracking_step, null, false, component);
    }

    public static TrackingStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TrackingStepBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from R.layout.tracking_step; the result is cast to this
        // type.
        return (TrackingStepBinding)bind(component, view, R.layout.tracking_step);
    }
    /**
     * Getters have no side effects and return null for any variable that has not been set yet.
     */
    public FormItem getTrackingStep() {
        return mTrackingStep;
    }
    public TrackingStepStatus getStepStatus() {
        return mStepStatus;
    }
    public Boolean getIsFirstStep() {
        return mIsFirstStep;
    }
    public Boolean getIsLastStep() {
        return mIsLastStep;
    }
    public Boolean getIsCompleted() {
        return mIsCompleted;
    }
    public Boolean getIsActive() {
        return mIsActive;
    }
    public Boolean getIsPending() {
        return mIsPending;
    }

    /**
     * Subclasses store the value in the matching protected field and decide how the views react.
     */
    public abstract void setTrackingStep(@Nullable FormItem TrackingStep);
    public abstract void setStepStatus(@Nullable TrackingStepStatus StepStatus);
    public abstract void setIsFirstStep(@Nullable Boolean IsFirstStep);
    public abstract void setIsLastStep(@Nullable Boolean IsLastStep);
    public abstract void setIsCompleted(@Nullable Boolean IsCompleted);
    public abstract void setIsActive(@Nullable Boolean IsActive);
    public abstract void setIsPending(@Nullable Boolean IsPending);

    }
