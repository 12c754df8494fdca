/*
 * Builds the concrete binding for the sliding menu by walking the inflated view tree once, with
 * mapBindings, into a 61-slot array. It then hands each slot to the parent constructor in field
 * order and binds slot 2 as a nested ProfileInMenuLayoutBinding. A static table gives the array
 * slot for each view id. A single dirty-flag word, guarded by synchronized(this), records whether
 * a rebind is pending. The layout declares no variables or expressions, so executeBindings only
 * clears that word.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

/**
 * The argument order in the private constructor must match the parent's field order, since all
 * views are passed positionally.
 */
public class SlidingMenuLayoutBindingImpl extends SlidingMenuLayoutBinding {

    /**
     * Null because the layout has no included layouts that need to be recorded here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array; slots 0 to 2 have no entry, so mapBindings
     * must place those views without looking up an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 3 and run to 60 without gaps, which is why 61 slots are allocated in the
        // public constructor. Adding a view means adding an entry here, raising that count and
        // passing the new slot to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonActivateAccount, 3);
        sViewsWithIds.put(R.id.textViewActivateAccount, 4);
        sViewsWithIds.put(R.id.trackingLayout, 5);
        sViewsWithIds.put(R.id.trackingText, 6);
        sViewsWithIds.put(R.id.trackingImageStatus, 7);
        sViewsWithIds.put(R.id.trackingImageChevron, 8);
        sViewsWithIds.put(R.id.buyReaderBigLayout, 9);
        sViewsWithIds.put(R.id.buyNowButtonBig, 10);
        sViewsWithIds.put(R.id.saleMenuItem, 11);
        sViewsWithIds.put(R.id.textViewSaleItem, 12);
        sViewsWithIds.put(R.id.customSaleMenuItem, 13);
        sViewsWithIds.put(R.id.textViewCustomSaleItem, 14);
        sViewsWithIds.put(R.id.rechargeMenuItem, 15);
        sViewsWithIds.put(R.id.textViewRecharge, 16);
        sViewsWithIds.put(R.id.recharge_service_payment_webview, 17);
        sViewsWithIds.put(R.id.textViewRechargeServicePaymentWebView, 18);
        sViewsWithIds.put(R.id.lendingMenuItem, 19);
        sViewsWithIds.put(R.id.textViewLending, 20);
        sViewsWithIds.put(R.id.servicePaymentMenuItem, 21);
        sViewsWithIds.put(R.id.textViewServicePayment, 22);
        sViewsWithIds.put(R.id.suppliersPaymentMenuItem, 23);
        sViewsWithIds.put(R.id.textViewSuppliersPayment, 24);
        sViewsWithIds.put(R.id.catalogMenuItem, 25);
        sViewsWithIds.put(R.id.textViewCatalog, 26);
        sViewsWithIds.put(R.id.historyMenuItem, 27);
        sViewsWithIds.put(R.id.textViewHistory, 28);
        sViewsWithIds.put(R.id.depositsUrlMenuItem, 29);
        sViewsWithIds.put(R.id.textViewDepositsWebView, 30);
        sViewsWithIds.put(R.id.depositsMenuItem, 31);
        sViewsWithIds.put(R.id.textViewDeposits, 32);
        sViewsWithIds.put(R.id.editCatalogMenuItem, 33);
        sViewsWithIds.put(R.id.textViewEditCatalog, 34);
        sViewsWithIds.put(R.id.cashOutMenuItem, 35);
        sViewsWithIds.put(R.id.clientsMenuItem, 36);
        sViewsWithIds.put(R.id.textViewClients, 37);
        sViewsWithIds.put(R.id.feedbackMenuItem, 38);
        sViewsWithIds.put(R.id.textViewFeedback, 39);
        sViewsWithIds.put(R.id.unreadMessage, 40);
        sViewsWithIds.put(R.id.staffMenuItem, 41);
        sViewsWithIds.put(R.id.textViewStaff, 42);
        sViewsWithIds.put(R.id.closeBatchItem, 43);
        sViewsWithIds.put(R.id.textViewCloseBatch, 44);
        sViewsWithIds.put(R.id.closeBatchSeparator, 45);
        sViewsWithIds.put(R.id.buyReaderMenuItem, 46);
        sViewsWithIds.put(R.id.buyReaderTextView, 47);
        sViewsWithIds.put(R.id.referralsMenuItem, 48);
        sViewsWithIds.put(R.id.referralsTextView, 49);
        sViewsWithIds.put(R.id.helpMenuItem, 50);
        sViewsWithIds.put(R.id.textViewHelp, 51);
        sViewsWithIds.put(R.id.helpChatMenuItem, 52);
        sViewsWithIds.put(R.id.textViewHelpChat, 53);
        sViewsWithIds.put(R.id.liveChatMenuItem, 54);
        sViewsWithIds.put(R.id.textViewLiveChat, 55);
        sViewsWithIds.put(R.id.termsMenuItem, 56);
        sViewsWithIds.put(R.id.textViewAccept, 57);
        sViewsWithIds.put(R.id.SignoutMenuItem, 58);
        sViewsWithIds.put(R.id.textViewSignout, 59);
        sViewsWithIds.put(R.id.textViewVersion, 60);
    }
    /**
     * Null when slot 2 was not found in the view tree; callers must check before use.
     */
    @Nullable
    private final com.ixvaza.mpossdk.databinding.ProfileInMenuLayoutBinding mboundView1;

    /**
     * All bits set at start, so hasPendingBindings reports true even before invalidateAll runs;
     * the constructor then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SlidingMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 must be at least one more than the largest slot in sViewsWithIds (60), or mapBindings
        // would have no place for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private SlidingMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that sViewsWithIds gave the view's id. For example,
        // R.id.SignoutMenuItem maps to 58, so bindings[58] becomes the first view argument. A
        // wrong index would fail the cast at run time or silently bind the wrong row when the
        // types match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[43]
            , (android.view.View) bindings[45]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[40]
            );
        // The nested binding is created from the view in slot 2 through
        // ProfileInMenuLayoutBinding.bind, so that view must have been inflated from that other
        // layout.
        this.mboundView1 = bindings[2] != null ? com.ixvaza.mpossdk.databinding.ProfileInMenuLayoutBinding.bind((View) bindings[2]) : null;
        // Clears the tags on the two views whose slots are not id-mapped, so nothing else reads a
        // leftover tag value from them.
        this.menuMain.setTag(null);
        this.scrollView1.setTag(null);
        // Marks the root so a later bind call on the same root can find this binding.
        setRootTag(root);
        // Leaves a rebind pending, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this guards mDirtyFlags against concurrent calls to hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Done outside the lock so ViewDataBinding can schedule the rebind without holding this
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whether it is the all-ones start value or 0x1
            // from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change ever marks the
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because there are no expressions to
            // evaluate; afterwards hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
