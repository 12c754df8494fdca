/*
 * Binds a card-preview layout to a QrWalletViewModel by observing the view model's card input and
 * rendering its card number, expiry date and completeness into two text views and the background
 * of a shape view. setViewModel and the recognised property callbacks from the observed card input
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose bits are set. The views with ids debit
 * and visaCardLogo are looked up by id and are not written by these bindings.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import o.CardFormObservable;
import androidx.appcompat.content.res.AppCompatResources;
import o.QrWalletViewModel;
import kotlin.jvm.internal.Intrinsics;

public class LinkCardLayoutBindingImpl extends LinkCardLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by a binding tag, mapped to their slots in the six-entry
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.debit, 4);
        sViewsWithIds.put(R.id.visaCardLogo, 5);
    }

    public LinkCardLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-entry array; slots 4 and 5 come from
        // sViewsWithIds, and the others come from the bound views of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LinkCardLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register; here that is the
        // card input at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags the layout placed on bound views before setRootTag marks the root as
        // belonging to this binding.
        this.cardNumberTextView.setTag(null);
        this.cardShapeView.setTag(null);
        this.expireDateTextView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 is part of every mask tested in executeBindings, so one invalidate
                // refreshes all three views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any change bit has not yet been consumed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false, and a value of
        // the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((QrWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QrWalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Flag 0x2 is in all three masks, so a new view model refreshes the card number, shape and
        // expiry; requestRebind schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, the card input passed to updateRegistration(0,
        // ...); returning true tells the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardInput((CardFormObservable) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCardInput(CardFormObservable ViewModelCardInput, int fieldId) {
        // A generic change to the card input sets 0x1, which every view's mask includes, while a
        // named property sets only the bit for the view that shows it; unknown properties return
        // false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.cardComplete) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.maskedExpireDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.parsedCardNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so changes that arrive during the bind set
        // fresh bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCardInputCardComplete = false;
        QrWalletViewModel viewModel = mViewModel;
        java.lang.String viewModelCardInputParsedCardNumberJavaLangObjectNull = null;
        android.graphics.drawable.Drawable cardShapeBgResIdCoreTypedValueLibOCoreExtensionDrawableUtilsGetDrawableOCoreCardInputCardCompleteTernR7drawableFull_card_shapeR7drawableCard_shape = null;
        CardFormObservable viewModelCardInput = null;
        java.lang.String viewModelCardInputMaskedExpireDateJavaLangObjectNull = null;

        // 0x3f covers flags 0 to 5, i.e. any change that can affect a view.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cardInput
                    viewModelCardInput = viewModel.getObserver();
                }
                // Re-registering on each pass moves the listener to the view model's current card
                // input, so later callbacks come from that object.
                updateRegistration(0, viewModelCardInput);

                // Mask 0x33 is flags 0, 1, 4 and 5; with no card input the text stays null and the
                // view is cleared below.
                if ((dirtyFlags & 0x33L) != 0 && viewModelCardInput != null) {
                    // fill the card number into the mask, skipping the group separators
                    java.lang.StringBuilder cardNumberMask = new java.lang.StringBuilder("**** **** **** ****");
                    java.lang.String parsedCardNumber = viewModelCardInput.getParsedCardNumber();
                    int digitCount = parsedCardNumber.length();
                    int maskIndex = 0;
                    // Each digit goes into the current mask position, then the index moves past
                    // any spaces. For example, parsed "4111" fills positions 0 to 3, the index
                    // jumps over the space at 4 to 5, and the text becomes "4111 **** **** ****".
                    // The length check drops digits beyond the mask's sixteen stars.
                    for (int digitIndex = 0; digitIndex < digitCount && maskIndex < cardNumberMask.length(); digitIndex++) {
                        cardNumberMask.setCharAt(maskIndex, parsedCardNumber.charAt(digitIndex));
                        do {
                            maskIndex++;
                        } while (maskIndex < cardNumberMask.length() && Intrinsics.areEqual(" ", (Object) String.valueOf(cardNumberMask.charAt(maskIndex))));
                    }
                    viewModelCardInputParsedCardNumberJavaLangObjectNull = cardNumberMask.toString();
                    Intrinsics.checkNotNullExpressionValue((Object) viewModelCardInputParsedCardNumberJavaLangObjectNull, "");
                }

            // Mask 0x27 is flags 0, 1, 2 and 5; a missing card input counts as incomplete, so the
            // plain card shape is used.
            if((dirtyFlags & 0x27L) != 0) {
                // read viewModel.cardInput.cardComplete
                viewModelCardInputCardComplete = viewModelCardInput != null ? viewModelCardInput.isCardComplete() : false;
                if(viewModelCardInputCardComplete) {
                        // These bits go only into the local copy and record which branch was
                        // taken; nothing below reads them.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // full shape once the card is complete, plain shape otherwise
                cardShapeBgResIdCoreTypedValueLibOCoreExtensionDrawableUtilsGetDrawableOCoreCardInputCardCompleteTernR7drawableFull_card_shapeR7drawableCard_shape = ((viewModelCardInputCardComplete) ? (AppCompatResources.getDrawable(cardShapeView.getContext(), R.drawable.full_card_shape)) : (AppCompatResources.getDrawable(cardShapeView.getContext(), R.drawable.card_shape)));
            }

                // Mask 0x2b is flags 0, 1, 3 and 5.
                if ((dirtyFlags & 0x2bL) != 0 && viewModelCardInput != null) {
                    // fill the expire date into the MM/YY mask
                    java.lang.StringBuilder expireDateMask = new java.lang.StringBuilder("MM/YY");
                    int expireDateLength = viewModelCardInput.getExpiryDate().length();
                    int sourceIndex = 0;
                    // Both indexes start at 0 and advance together, so the second condition always
                    // holds and characters are copied one for one over the mask. For example,
                    // expiry "12/2" gives "12/2Y" and "1" gives "1M/YY".
                    for (int maskIndex = 0; sourceIndex < expireDateLength && sourceIndex <= maskIndex; maskIndex++, sourceIndex++) {
                        expireDateMask.setCharAt(maskIndex, viewModelCardInput.getExpiryDate().charAt(sourceIndex));
                    }
                    viewModelCardInputMaskedExpireDateJavaLangObjectNull = expireDateMask.toString();
                    Intrinsics.checkNotNullExpressionValue((Object) viewModelCardInputMaskedExpireDateJavaLangObjectNull, "");
            }
        }

        // Each view is written under the same mask used to compute its value, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberTextView, viewModelCardInputParsedCardNumberJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cardShapeView, cardShapeBgResIdCoreTypedValueLibOCoreExtensionDrawableUtilsGetDrawableOCoreCardInputCardCompleteTernR7drawableFull_card_shapeR7drawableCard_shape);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireDateTextView, viewModelCardInputMaskedExpireDateJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cardInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.cardInput.cardComplete
        flag 3 (0x8L): viewModel.cardInput.maskedExpireDate
        flag 4 (0x10L): viewModel.cardInput.parsedCardNumber
        flag 5 (0x20L): null
        flag 6 (0x40L): card not complete
        flag 7 (0x80L): card complete
    flag mapping end*/
}
