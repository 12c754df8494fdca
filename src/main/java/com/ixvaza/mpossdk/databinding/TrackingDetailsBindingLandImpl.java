/*
 * Binds a layout made of a root ConstraintLayout, two FrameLayout containers that each hold an
 * included layout (tracking_order and tracking_error), a guideline and a RecyclerView. The static
 * block builds the include table and the id-to-slot map that mapBindings uses to fill a seven-slot
 * bindings array, with the include tags produced by decryptString. setViewModel or setVariable set
 * dirty bit 1, invalidateAll sets bit 2, and executeBindings consumes those bits to push the view
 * model into both included bindings and tint the order container. Lifecycle owners, invalidation
 * and pending-binding checks are forwarded to the two included bindings.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ViewBindingAdapterKt;

import java.lang.reflect.Method;

import support.ClassResolver;
import support.DecodeState;
import o.TrackingDetailsViewModel;

public class TrackingDetailsBindingLandImpl extends TrackingDetailsBinding  {
    private static long decryptKey;
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 115;
    // Mixing counters; they take no part in the binding logic.
    private static int opCounter = 0;
    private static int opWrapIndex = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included binding for the tracking_order layout, taken from bindings slot 3; it receives this
     * binding's view model, lifecycle owner and rebinding calls.
     */
    private final TrackingOrderBinding mboundView1;
    /**
     * Same role as mboundView1, for the tracking_error layout in bindings slot 4.
     */
    private final TrackingErrorBinding mboundView2;
    /**
     * Bit 1 (value 1) means the view model changed and bit 2 (value 2) means a full invalidation;
     * the starting -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Must run first, because decryptString reads decryptKey and the include tags below are
        // built with it.
        initDecryptKey();
        // Seven slots match the seven-entry bindings array that mapBindings fills in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts( 7 );
        final String[] orderTags = new String[1];
        final Object[] orderTag = new Object[1];
        decryptString(
                Drawable.resolveOpacity( 0, 0 ) + 1,
                new char[ 0 ], orderTag
        );
        // The produced tag is interned so equal tag strings share one String instance.
        orderTags[ 0 ] = ( ( String ) orderTag[ 0 ]).intern();
        // Records that the view in bindings slot 1 contains a tracking_order include whose binding
        // object goes into slot 3.
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sIncludes.setIncludes(
                1, orderTags, new int[]{ 3 },
                new int[]{ R.layout.tracking_order }
        );
        final String[] errorTags = new String[1];
        final Object[] errorTag = new Object[1];
        decryptString(
                -TextUtils.indexOf( "", '0', 0, 0 ), new char[ 0 ],
                errorTag
        );
        errorTags[ 0 ] = ( ( String ) errorTag[ 0 ]).intern();
        // Likewise, the view in slot 2 contains a tracking_error include whose binding goes into
        // slot 4.
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sIncludes.setIncludes(
                2, errorTags, new int[]{ 4 },
                new int[]{ R.layout.tracking_error }
        );
        // Views found by id are given fixed slots: the guideline 5 and the RecyclerView 6, which
        // the private constructor casts back out of the array.
        sViewsWithIds = new SparseIntArray();
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sViewsWithIds.put(
                R.id.guidelineCenter, 5
        );
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sViewsWithIds.put(
                R.id.trackingStatusList, 6
        );
        final int stateA2 = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateA + 19;
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateB = stateA2 % 128;
        final int stateParity = stateA2 % 2;
    }

    public TrackingDetailsBindingLandImpl( DataBindingComponent dataBindingComponent, View view ) {
        // mapBindings walks the view tree once and returns seven entries indexed as set up in the
        // static block; the private constructor unpacks them.
        this( dataBindingComponent, view, mapBindings( dataBindingComponent, view, 7, com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sIncludes, com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.sViewsWithIds ) );
    }

    private TrackingDetailsBindingLandImpl( DataBindingComponent dataBindingComponent, View view, Object[] bindings ) {
        // Slot 0 is the root ConstraintLayout, slots 1 and 2 are the FrameLayouts that host the
        // includes, 5 the guideline and 6 the RecyclerView; the count 0 means no observable fields
        // are tracked.
        super( dataBindingComponent, view, 0, ( ConstraintLayout ) bindings[ 0 ], ( Guideline ) bindings[ 5 ], ( FrameLayout ) bindings[ 2 ], ( FrameLayout ) bindings[ 1 ], ( RecyclerView ) bindings[ 6 ] );
        // Tags the layout placed on these views for lookup are cleared once the views have been
        // mapped.
        this.clRoot.setTag( null );
        TrackingOrderBinding trackingOrderBinding = ( TrackingOrderBinding ) bindings[ 3 ];
        this.mboundView1 = trackingOrderBinding;
        // Registering each include as a contained binding makes its rebind requests go through
        // this binding.
        setContainedBinding( trackingOrderBinding );
        TrackingErrorBinding trackingErrorBinding = ( TrackingErrorBinding ) bindings[ 4 ];
        this.mboundView2 = trackingErrorBinding;
        setContainedBinding( trackingErrorBinding );
        this.trackingError.setTag( null );
        this.trackingOrderData.setTag( null );
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag( view );
        // Leaves dirty bit 2 set, so the first executeBindings both pushes the view model and
        // applies the background tint.
        invalidateAll();
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString( int variant, char[] encoded, Object[] out ) {
        // The key, XORed with a fixed constant, is expanded together with encoded and variant into
        // a char array whose first four chars are used as a seed. Each later char is XORed with
        // seed char position % 4 and passed, with its offset past the seed and the key, to a
        // method found by reflection, whose char result replaces it. Both reflected methods are
        // cached in ClassResolver.methodCache under fixed ids, so each lookup runs only once.
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.expand( com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.decryptKey ^ 0x6b41b274e570c68dL, encoded, variant );
            state.position = 4;
            // The loop never moves state.position itself; it ends only because the second
            // reflected call, which receives the state object, moves it forward.
            while ( state.position < chars.length ) {
                state.offset = state.position - 4;
                int position = state.position;
                long mixed = chars[ state.position ] ^ chars[ state.position % 4 ];
                long offset = state.offset;
                long key = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.decryptKey;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[ 2 ] = key;
                    args[ 1 ] = offset;
                    args[ 0 ] = mixed;
                    Object method = ClassResolver.methodCache.get( -1235113930 );
                    if ( method == null ) {
                        Class owner = ( Class ) ClassResolver.resolveClass( 4
                                - KeyEvent.keyCodeFromString( "" ),
                                1435 - ( ViewConfiguration.getPressedStateDuration() >> 16 ),
                                ( char ) View.combineMeasuredStates( 0, 0 ) );
                        byte seed = ( byte ) 0;
                        byte seedCopy = ( byte ) seed;
                        Object[] name = new Object[1];
                        decodeName( seed, seedCopy, ( byte ) seedCopy, name );
                        method = owner.getMethod( ( String ) name[ 0 ], long.class, long.class, long.class );
                        ClassResolver.methodCache.put( -1235113930, method );
                    }
                    decoded = ( Character ) ( ( Method ) method ).invoke( null, args );
                } catch ( Throwable e ) {
                    // Reflection wraps exceptions thrown by the target method in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the real error.
                    Throwable cause = e.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw e;
                }
                chars[ position ] = decoded;
                try {
                    Object[] args = { state, state };
                    Object method = ClassResolver.methodCache.get( 234402381 );
                    if ( method == null ) {
                        method = ( ( Class ) ClassResolver.resolveClass( View.resolveSizeAndState( 0, 0, 0 ) + 9,
                                TextUtils.indexOf( "", '0', 0 ) + 175,
                                ( char ) ( 725 - ( ViewConfiguration.getJumpTapTimeout() >> 16 ) ) ) )
                                .getMethod( "", Object.class, Object.class );
                        ClassResolver.methodCache.put( 234402381, method );
                    }
                    ( ( Method ) method ).invoke( null, args );
                } catch ( Throwable e ) {
                    Throwable cause = e.getCause();
                    if ( cause != null ) {
                        throw cause;
                    }
                    throw e;
                }
                int next = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.opCounter + 51;
                com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.opWrapIndex = next % 128;
                int nextParity = next % 2;
            }
            // Drops the four seed chars, so an expanded array of n chars yields a string of n - 4
            // chars; for example, 9 chars give 5.
            String result = new String( chars, 4, chars.length - 4 );
            int next = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.opCounter + 95;
            com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.opWrapIndex = next % 128;
            int nextParity = next % 2;
            out[ 0 ] = result;
        } catch ( Throwable t ) {
            // Any failure, checked or not, leaves as an unchecked throw, so callers in the static
            // initializer declare nothing; a failure there stops the class from initializing.
            throw sneakyThrow( t );
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: value 2 alone is enough, because executeBindings tests the mask
        // 3, so a pending view-model change is still applied.
        synchronized ( this ) {
            this.mDirtyFlags = 2L;
        }
        // Included bindings are invalidated too, so they refresh fully on the next pass.
        this.mboundView1.invalidateAll();
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized ( this ) {
            // Own flags are read under the lock; the included bindings are asked after it is
            // released, and any one of the three with pending work makes the result true.
            if ( this.mDirtyFlags != 0L ) {
                return true;
            }
        }
        if ( this.mboundView1.hasPendingBindings() ) {
            return true;
        }

        if ( this.mboundView2.hasPendingBindings() ) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, Object variable ) {
        int parity = 2 % 2;
        boolean handled;
        // Only BR.viewModel is accepted, and the value is cast, so an object of another type
        // throws ClassCastException; any other id leaves handled false.
        if ( com.ixvaza.mpossdk.BR.viewModel == variableId ) {
            int next = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateA + 99;
            com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateB = next % 128;
            int nextParity = next % 2;
            handled = true;
            setViewModel( ( TrackingDetailsViewModel ) variable );
        } else {
            handled = false;
        }
        int next = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateA + 109;
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.stateB = next % 128;
        if ( next % 2 == 0 ) {
            throw null;
        }
        return handled;
    }

    @Override
    public void setViewModel( TrackingDetailsViewModel viewmodelparameter ) {
        // The field is written outside the lock and bit 1 is set inside it; notifyPropertyChanged
        // informs property observers, and requestRebind schedules executeBindings.
        this.mViewModel = viewmodelparameter;
        synchronized ( this ) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged( BR.viewModel );
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner( LifecycleOwner lifecycleOwner ) {
        int parity = 2 % 2;
        int before = stateB + 9;
        stateA = before % 128;
        int beforeParity = before % 2;
        // The owner is forwarded to both includes so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner( lifecycleOwner );
        this.mboundView1.setLifecycleOwner( lifecycleOwner );
        this.mboundView2.setLifecycleOwner( lifecycleOwner );
        int after = stateB + 23;
        stateA = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Copying and clearing the flags under the lock means a setViewModel call during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized ( this ) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TrackingDetailsViewModel viewModel = this.mViewModel;
        // Mask 3 covers both bits: a dirty value of 1 (setViewModel) or 2 (invalidateAll) each
        // push the current view model, which may be null, into the includes.
        if ( ( dirtyFlags & 3 ) != 0 ) {
            this.mboundView1.setViewModel( viewModel );
            this.mboundView2.setViewModel( viewModel );
        }
        // Only a full invalidation, bit 2, reapplies the tint; a view-model change alone (value 1)
        // skips it, since the color comes from a resource, not from the model.
        if ( ( dirtyFlags & 2 ) != 0 ) {
            ViewBindingAdapterKt.backgroundColorFilter( this.trackingOrderData, getColorFromResource( this.trackingOrderData, com.ixvaza.mpossdk.R.color.tracking_order_background ) );
        }
        // The includes run their own pending bindings on every pass, whether or not this binding
        // had dirty bits.
        executeBindingsOn( this.mboundView1 );
        executeBindingsOn( this.mboundView2 );
    }

    static void initDecryptKey() {
        com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.decryptKey = 1079389919049845692L;
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        int parity = 2 % 2;
        int sum = stateB + 63;
        int wrapped = sum % 128;
        stateA = wrapped;
        boolean changed = !( sum % 2 == 0 );
        wrapped += 37;
        stateB = wrapped % 128;
        if ( wrapped % 2 == 0 ) {
            throw null;
        }
        return changed;
    }

    // Builds a reflective method name from the encoded byte table and stores it in out[0].
    private static void decodeName( short startSeed, byte valueSeed, short lengthSeed, Object[] out ) {
        // The first output byte is 122 - 4 * valueSeed; each following byte adds the next entry of
        // encodedBytes, read from index 4 - 2 * startSeed onward, and output stops after 4 *
        // lengthSeed + 1 bytes.
        int value = 122 - ( valueSeed * 4 );
        byte[] source = com.ixvaza.mpossdk.databinding.TrackingDetailsBindingLandImpl.encodedBytes;
        int sourceIndex = 4 - ( startSeed * 2 );
        int length = lengthSeed * 4;
        byte[] result = new byte[ ( length + 1 ) ];

        int resultIndex = 0;
        if ( source == null ) {
            resultIndex = 0;
            value = value + length;
            sourceIndex++;
        }

        while ( true ) {
            result[resultIndex] = (byte) value;
            if (resultIndex == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char with value b & 0xff.
                out[0] = new String( result, 0 );
                break;
            }
            int nextIndex = sourceIndex + 1;
            resultIndex++;
            value += source[ sourceIndex ];
            sourceIndex = nextIndex;
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown unchanged while the compiler
     * treats it as unchecked; the RuntimeException return type lets callers write throw
     * sneakyThrow(t) so flow analysis sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        throw ( T ) thrown;
    }
}
