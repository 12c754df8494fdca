/*
 * Implements the tracking_error binding: mapBindings fills a five-slot array (root, the understood
 * button and three views found by id), the constructor wires those views and creates a click
 * callback, and executeBindings attaches that callback to the button on a full invalidation. A
 * click reads the view model at that moment and, when it is non-null, calls its
 * errorHandler.onUnderstood(). Dirty bit 1 records view-model changes and bit 2 full
 * invalidations, both guarded by the instance lock.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import kotlin.jvm.internal.Intrinsics;
import shared.TrackingErrorType;
import o.TrackingDetailsViewModel;

public class TrackingErrorBindingImpl extends TrackingErrorBinding implements OnClickListener.Listener {
    /**
     * Null because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go to slots 2 to 4; slot 0 (the root) and slot 1 (the button) are the
     * tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Routes clicks to _internalCallbackOnClick with sourceId 1; it is created once and reused on
     * every pass.
     */
    private final View.OnClickListener mCallback53;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        TrackingErrorBindingImpl.sViewsWithIds.put( R.id.errorImg, 2 );
        TrackingErrorBindingImpl.sViewsWithIds.put( R.id.error_title, 3 );
        TrackingErrorBindingImpl.sViewsWithIds.put( R.id.error_description, 4 );
    }

    public TrackingErrorBindingImpl( DataBindingComponent dataBindingComponent, View view ) {
        this( dataBindingComponent, view, mapBindings( dataBindingComponent, view, 5, TrackingErrorBindingImpl.sIncludes, TrackingErrorBindingImpl.sViewsWithIds ) );
    }

    private TrackingErrorBindingImpl( DataBindingComponent dataBindingComponent, View view, Object[] bindings ) {
        // Arguments follow the superclass order: description from slot 4, image from slot 2, title
        // from slot 3 and button from slot 1.
        super( dataBindingComponent, view, 0, ( TextView ) bindings[4], ( AppCompatImageView ) bindings[2], ( TextView ) bindings[3], ( AppCompatButton ) bindings[1] );
        this.mDirtyFlags = -1;
        this.mboundView0 = ( ConstraintLayout ) bindings[0];
        this.mboundView0.setTag( null );
        this.understoodButton.setTag( null );
        setRootTag( view );
        this.mCallback53 = new OnClickListener( this, 1 );
        // Replaces the starting -1 with 2, so the first executeBindings attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            if ( this.mDirtyFlags != 0 ) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable( int variableId, Object variable ) {
        if ( BR.viewModel == variableId ) {
            setViewModel( ( TrackingDetailsViewModel ) variable );
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel( TrackingDetailsViewModel viewModel ) {
        this.mViewModel = viewModel;
        synchronized ( this ) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged( BR.viewModel );
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized ( this ) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TrackingDetailsViewModel viewModel = this.mViewModel;
        // The listener is attached only when bit 2 is set; a view-model change (value 1) needs no
        // view update, because the click handler reads mViewModel at click time.
        if ( ( dirtyFlags & 2 ) != 0 ) {
            this.understoodButton.setOnClickListener( this.mCallback53 );
        }
    }

    @Override
    public final void _internalCallbackOnClick( int sourceId, View view ) {
        // A null view model, as before setViewModel has run, makes the click do nothing.
        TrackingDetailsViewModel viewModel = this.mViewModel;
        if ( viewModel != null ) {
            // The error type is a fixed constant, so the switch always takes the
            // TrackingCodeDoesNotExist case.
            TrackingErrorType errorType = TrackingErrorType.TrackingCodeDoesNotExist;
            Intrinsics.checkNotNull( errorType, "" );
            switch ( errorType ) {
                case TrackingCodeDoesNotExist:
                    viewModel.errorHandler.onUnderstood();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        // Returns false because the binding tracks no observable fields, so no field change can
        // require a rebind.
        return false;
    }
}
