/*
 * Fills one staff list row from two StaffData values. The row's item supplies the name, role icon,
 * last-access text and pending flag, and the login user decides whether the icon is tinted with
 * z_black or z_gray_ligth. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then refreshes only what the set bits affect, so a new login user alone re-tints
 * the icon without rewriting the texts. Nothing is observed, so changes inside a StaffData object
 * only show after a setter or invalidateAll.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;

import o.ImageUtils;
import o.ResourceHelper;
import o.StaffData;
import kotlin.jvm.internal.Intrinsics;

public class StaffViewItemBindingImpl extends StaffViewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon background and access icon are found by id, in slots 6 and 7; slots 0 to 5
        // are the bound views found by tag.
        sViewsWithIds.put(R.id.staffIconBg, 6);
        sViewsWithIds.put(R.id.staffAccessIcon, 7);
    }

    /**
     * @param bindingComponent The bindings component which aggregates all bindings.
     * @param root The root view of the layout.
     */
    public StaffViewItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StaffViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: both variables are plain values, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.itemView.setTag(null);
        this.pendingActivation.setTag(null);
        this.staffAccessGroup.setTag(null);
        this.staffAccessInfo.setTag(null);
        this.staffFullName.setTag(null);
        this.staffIcon.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass runs every block, even with no item or login
        // user.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item set, 0x2 login user set, 0x4 full refresh.
                mDirtyFlags = 0x4L;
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
        // Two variables are accepted, item and loginUser; any other id returns false.
        if (BR.item == variableId) {
            setItem((StaffData) variable);
        }
        else if (BR.loginUser == variableId) {
            setLoginUser((StaffData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StaffData Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches both the text block (mask 0x5) and the tint block (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLoginUser(@Nullable StaffData LoginUser) {
        this.mLoginUser = LoginUser;
        synchronized(this) {
            // Bit 0x2 is outside mask 0x5, so changing only the login user re-runs just the tint
            // block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginUser);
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
            // Taken and cleared under the lock, so a setter called during binding sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        StaffData item = mItem;
        boolean itemNotPending = false;
        java.lang.String itemRoleName = null;
        StaffData loginUser = mLoginUser;
        boolean itemLastAccessNotNull = false;
        boolean itemPending = false;
        java.util.Date itemLastAccess = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setLoginUser alone the flags are 0x2; 0x2 & 0x5 is 0, so the item
            // fields stay unread and the text block below is skipped.
            if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves every value null or false, so both visibility adapters get
                // false and the name text is set to null.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.pending
                    itemPending = item.pending;
                    // read item.roleName
                    itemRoleName = item.roleName;
                    // read item.lastAccess
                    itemLastAccess = item.lastAccess;
                }
                // read item.lastAccess != null
                itemLastAccessNotNull = (itemLastAccess) != (null);
                // read !item.pending
                itemNotPending = !itemPending;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdaptersKt.setIsVisible(this.pendingActivation, itemPending);
            BindingAdaptersKt.setIsVisible(this.staffAccessGroup, itemLastAccessNotNull);
            {
                androidx.appcompat.widget.AppCompatTextView view = this.staffAccessInfo;
                Intrinsics.checkNotNullExpressionValue(view, "");
                // Same pattern as the detail screen: day, literal de, full month name in the
                // default locale, a dash, then 24-hour time. When lastAccess is null the text is
                // left untouched.
                java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd 'de' MMMM ' - ' HH:mm");
                if (itemLastAccess != null) {

                    view.setText(simpleDateFormat.format(itemLastAccess));
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffFullName, itemName);
            {
                androidx.appcompat.widget.AppCompatImageView view = this.staffIcon;
                Intrinsics.checkNotNullExpressionValue(view, "");
                // A null role name leaves the icon image as it was.
                if (itemRoleName != null) {
                    int res;
                    // The role name is matched against the string of each StaffRole constant:
                    // CAJERO selects vendedor_24, ADMINISTRADOR selects administrador_24 and
                    // SUPERVISOR selects supervisor_24.
                    if (Intrinsics.areEqual(itemRoleName, StaffData.StaffRole.CAJERO.getString())) {
                        res = R.drawable.vendedor_24;
                    } else if (Intrinsics.areEqual(itemRoleName, StaffData.StaffRole.ADMINISTRADOR.getString())) {
                        res = R.drawable.administrador_24;
                    } else if (Intrinsics.areEqual(itemRoleName, StaffData.StaffRole.SUPERVISOR.getString())) {
                        res = R.drawable.supervisor_24;
                    } else {
                        // Any other non-null role name throws, ending this binding pass after the
                        // name text is set but before the icon image and tint are applied.
                        throw new java.lang.RuntimeException("invalid role");
                    }
                    view.setImageResource(res);
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            Intrinsics.checkNotNullExpressionValue(this.staffIcon, "");
            // A null item applies no tint, leaving the icon's current tint in place.
            if (item != null) {
                // the logged-in user's own entry is tinted black, others gray
                if (Intrinsics.areEqual(item, loginUser)) {
                    ImageUtils.tintImageView(
                        this.staffIcon,
                        ResourceHelper.getColor(
                            this.staffIcon.getContext().getResources(), R.color.z_black, null)
                     );
                    // Returning here only ends the pass; the gray tint below acts as the else
                    // branch.
                    return;
                }
                ImageUtils.tintImageView(
                    this.staffIcon,
                    ResourceHelper.getColor(
                        this.staffIcon.getContext().getResources(), R.color.z_gray_ligth, null)
                 );
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
