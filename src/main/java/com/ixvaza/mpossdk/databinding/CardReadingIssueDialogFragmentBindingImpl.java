/*
 * Generated implementation of the card reading issue binding. It collects the layout's views into
 * an eight-slot array with mapBindings, tracks pending work in dirty bits, and applies it in
 * executeBindings. That method pushes the view model's reader drawable into image2 and installs a
 * click listener on okButton. A click routes through _internalCallbackOnClick to the current view
 * model's onContinueClicked. Bit 0x1 marks a new view model and bit 0x2 marks a full rebind, which
 * invalidateAll requests from the constructor.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

public class CardReadingIssueDialogFragmentBindingImpl extends CardReadingIssueDialogFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: content 3, title 4, image1 5, description1
        // 6, description2 7. Slots 0 to 2 (cardview, image2, okButton) have no entry here; the
        // constructor clears their tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.image1, 5);
        sViewsWithIds.put(R.id.description1, 6);
        sViewsWithIds.put(R.id.description2, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public CardReadingIssueDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of slots in the bindings array, matching the highest index 7 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardReadingIssueDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.cardview.setTag(null);
        this.image2.setTag(null);
        this.okButton.setTag(null);
        // Associates the root view with this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // Assigns rather than ORs, replacing the all-ones initial value with only the
            // full-rebind bit. That single bit still satisfies the 0x3 drawable mask and the 0x2
            // listener mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.viewmodel, so callers can tell the variable was
        // not accepted.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.ixvaza.dialogs.readingCardIssue.CardReadingIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixvaza.dialogs.readingCardIssue.CardReadingIssueViewModel Viewmodel) {
        // The field is written before the dirty bit is set under the lock, so the scheduled
        // executeBindings reads the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewmodelReaderDrawable = null;
        com.ixvaza.dialogs.readingCardIssue.CardReadingIssueViewModel viewmodel = mViewmodel;

        // Runs for either a new view model or a full rebind. A null model leaves the drawable
        // null, which clears image2.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getReaderDrawable()
                    viewmodelReaderDrawable = viewmodel.getReaderDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image2, viewmodelReaderDrawable);
        }
        // The listener is installed only on a full rebind; it reads mViewmodel at click time, so
        // it does not need to be replaced when the model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.okButton.setOnClickListener(mCallback13);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding has a single callback. A click with no
        // model set is ignored.
        com.ixvaza.dialogs.readingCardIssue.CardReadingIssueViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.onContinueClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
