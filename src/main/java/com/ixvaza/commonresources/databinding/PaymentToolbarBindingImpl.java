/*
 * Binds a payment toolbar layout (a back button, a title text view and a root ConstraintLayout) to
 * three variables: a back-click lambda, a title string and an optional title color. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits and updates only the views whose bits are set. Back-button clicks
 * go through a single generated listener that calls whatever lambda is stored at click time.
 */
package com.ixvaza.commonresources.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.commonresources.BR;
import com.ixvaza.commonresources.R;

public class PaymentToolbarBindingImpl extends PaymentToolbarBinding implements com.ixvaza.commonresources.generated.callback.OnClickListener.Listener {

    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PaymentToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The count 3 sizes the bindings array: index 0 is the root ConstraintLayout, 1 the back
        // button and 2 the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PaymentToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The views are already held in fields, so their tags are cleared.
        this.backButton.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.commonresources.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings runs every view update, including attaching
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0x9, 0x8, 0xa, 0xc), so a
                // full invalidation refreshes all four view updates.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or invalidateAll, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; unknown ids leave every field unchanged and return false.
        if (BR.backOnClick == variableId) {
            setBackOnClick((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else if (BR.toolbarTitle == variableId) {
            setToolbarTitle((java.lang.String) variable);
        }
        else if (BR.titleColor == variableId) {
            setTitleColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackOnClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> backOnClick) {
        this.mBackOnClick = backOnClick;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x9, which sets the back button's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backOnClick);
        super.requestRebind();
    }
    @Override
    public void setToolbarTitle(@Nullable java.lang.String toolbarTitle) {
        this.mToolbarTitle = toolbarTitle;
        synchronized(this) {
            // Bit 0x2 feeds mask 0xa, which sets the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarTitle);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable java.lang.Integer titleColor) {
        this.mTitleColor = titleColor;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which sets the title color.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleColor);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter called while views update sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> backOnClick = mBackOnClick;
        java.lang.String toolbarTitle = mToolbarTitle;
        java.lang.Integer titleColor = mTitleColor;

        int backOnClickViewVISIBLEViewGONE = 0;
        boolean backOnClickNull = false;
        int titleColorR = 0;
        boolean titleColorNull = false;
        int titleColorUnboxed = 0;

        // Runs when backOnClick changed (0x1) or on full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                    // read backOnClick == null
                    backOnClickNull = (backOnClick) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(backOnClickNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read backOnClick == null ? View.GONE : View.VISIBLE
                    backOnClickViewVISIBLEViewGONE = ((backOnClickNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                    // read titleColor == null
                    titleColorNull = (titleColor) == (null);
                if((dirtyFlags & 0xcL) != 0) {
                    if(titleColorNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read titleColor == null ? @color/payment_toolbar_text_color : titleColor
                    titleColorR = ((titleColorNull) ? (getColorFromResource(title, R.color.payment_toolbar_text_color)) : (titleColor));


                    // read safeUnbox(titleColor == null ? @color/payment_toolbar_text_color : titleColor)
                    titleColorUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(titleColorR);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.backButton.setVisibility(backOnClickViewVISIBLEViewGONE);
        }
        // Attached only on full invalidation: the listener never changes and reads mBackOnClick
        // when clicked, so replacing backOnClick needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, toolbarTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.title.setTextColor(titleColorUnboxed);
        }
    }
    /**
     * sourceId is not checked because mCallback1 is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // backOnClick
        kotlin.jvm.functions.Function0<kotlin.Unit> backOnClick = mBackOnClick;
        // backOnClick != null
        boolean backOnClickJavaLangObjectNull = false;



        backOnClickJavaLangObjectNull = (backOnClick) != (null);
        // A click with no lambda stored does nothing, although the button is also GONE in that
        // state.
        if (backOnClickJavaLangObjectNull) {


            backOnClick.invoke();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backOnClick
        flag 1 (0x2L): toolbarTitle
        flag 2 (0x4L): titleColor
        flag 3 (0x8L): null
        flag 4 (0x10L): titleColor == null ?  @color/payment_toolbar_text_color : titleColor
        flag 5 (0x20L): titleColor == null ?  @color/payment_toolbar_text_color : titleColor
        flag 6 (0x40L): backOnClick == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): backOnClick == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
