/*
 * Concrete binding for dialog_list_item that copies a DialogItem's image resource and message into
 * the image and text views. setItem stores the item, sets its dirty bit and requests a rebind.
 * executeBindings later reads and clears the dirty bits under the object lock and, if either bit
 * is set, loads the drawable and sets both views. invalidateAll forces the same full refresh.
 */
package com.ixvaza.viewutils.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.viewutils.BR;

@SuppressWarnings("RestrictedApi")
public class DialogListItemBindingImpl extends DialogListItemBinding  {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views: index 0 is the root ConstraintLayout, 1 the image and
        // 2 the message, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DialogListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after mapping, and setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.qposErrorImage.setTag(null);
        this.qposErrorMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit alone, which is
                // enough to refresh both views.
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
        // Only the item variable is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets setItem mark new changes while
            // the bindings run.
            mDirtyFlags = 0;
        }
        int itemImageId = 0;
        java.lang.String itemMessage = null;
        com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem item = mItem;
        android.graphics.drawable.Drawable itemImageDrawable = null;

        // Either bit, item changed (0x1) or full invalidate (0x2), triggers the refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the image id at 0 and the message null.
                if (item != null) {
                    // read item.imageId
                    itemImageId = item.getImageId();
                    // read item.message
                    itemMessage = item.getMessage();
                }


            itemImageDrawable = getRoot().getContext().getDrawable(itemImageId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qposErrorImage, itemImageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qposErrorMessage, itemMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
