/*
 * Binds one row of a tracking timeline: an icon, a name, a description and a top and bottom
 * connector line, driven by seven bindable inputs (isActive, isCompleted, trackingStep,
 * stepStatus, isPending, isLastStep, isFirstStep). Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits, works out resource values only for the groups whose inputs changed, and then applies
 * them to the views. invalidateAll sets the shared bit 128, which every group mask contains, so
 * the next pass refreshes every view. The name's typeface string comes from decodeChars, which
 * turns the static charTable into text through reflective per-character methods cached in
 * ReflectionHelper.methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.content.res.ColorStateList;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.customviews.ViewBindingAdapterKt;

import java.lang.reflect.Method;

import androidx.appcompat.content.res.AppCompatResources;
import o.FormItem;
import o.FormLabel;
import support.IndexHolder;
import kotlin.jvm.internal.Intrinsics;
import support.ReflectionHelper;
import o.TrackingStepStatus;

public class TrackingStepBindingImpl extends TrackingStepBinding {

    /**
     * No included layouts, so mapBindings is given null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag to slots in the bindings array; the static block
     * fills it with the image layout at slot 6, which the private constructor casts to
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private static final byte[] EMPTY_BYTES = new byte[]{};
    private static final int BASE_ONE = 1;
    /**
     * The four counters below are only ever set to "x % 128" of a non-negative sum, so they stay
     * within 0..127.
     */
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source characters for decodeChars; the static initializer assigns it before any bind can
     * run.
     */
    private static char[] charTable;
    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 mark the seven inputs, in setter order, and 128 marks a full
     * refresh; the initial -1 is replaced with 128 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout, which is held here because the base class receives only the child views.
     */
    private final ConstraintLayout mboundView0;

    public TrackingStepBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy into a 7-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TrackingStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base class is the count of observed fields, which is why
        // onFieldChange never has a field to react to; slots 1 to 6 hold the child views the base
        // class stores.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (View) bindings[3], (TextView) bindings[5], (AppCompatImageView) bindings[2], (TextView) bindings[4], (View) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that inflation left on the views for mapBindings, so the views carry no
        // leftover tag values.
        this.mboundView0.setTag((Object) null);
        this.trackingStepBottomLine.setTag((Object) null);
        this.trackingStepDescription.setTag((Object) null);
        this.trackingStepImage.setTag((Object) null);
        this.trackingStepName.setTag((Object) null);
        this.trackingStepTopLine.setTag((Object) null);
        // Links the root view to this binding; invalidateAll then schedules the first full bind.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and executeBindings, so a flag written during a bind
        // is not lost.
        synchronized (this) {
            // Replaces rather than ORs, which drops any per-input bits; 128 alone is enough
            // because every group mask in executeBindings (129, 131, 132, 136, 144, 145, 160, 192)
            // includes it.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a per-input bit not yet consumed, means a rebind is still
            // owed.
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        int unused = 2 % 2;
        int next = stateA + 57;
        stateB = next % 128;
        if (next % 2 == 0) {
            int isActive = BR.isActive;
            throw null;
        }
        if (BR.isActive == variableId) {
            int step = stateB + 73;
            stateA = step % 128;
            int parity = step % 2;
            this.setIsActive((Boolean) variable);
        } else if (BR.isCompleted == variableId) {
            this.setIsCompleted((Boolean) variable);
            int step = stateA + 39;
            stateB = step % 128;
            int parity = step % 2;
        } else if (BR.trackingStep == variableId) {
            this.setTrackingStep((FormItem) variable);
        } else if (BR.stepStatus == variableId) {
            this.setStepStatus((TrackingStepStatus) variable);
            int step = stateA + 103;
            stateB = step % 128;
            int parity = step % 2;
        } else if (BR.isPending == variableId) {
            int step = stateB + 15;
            stateA = step % 128;
            int parity = step % 2;
            this.setIsPending((Boolean) variable);
        } else if (BR.isLastStep == variableId) {
            this.setIsLastStep((Boolean) variable);
        } else if (BR.isFirstStep == variableId) {
            int step = stateB + 113;
            stateA = step % 128;
            int parity = step % 2;
            this.setIsFirstStep((Boolean) variable);
            if (parity != 0) {
                int trap = 51 / 0;
            }
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsActive(Boolean isActive) {
        // The field is written before the bit is set, so a bind triggered by requestRebind reads
        // the new value; bit 1 selects every group that depends on isActive.
        this.mIsActive = isActive;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.isActive);
        super.requestRebind();
    }

    @Override
    public void setIsCompleted(Boolean isCompleted) {
        // Bit 2 feeds only the top line colour, through mask 131.
        this.mIsCompleted = isCompleted;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.isCompleted);
        super.requestRebind();
    }

    @Override
    public void setTrackingStep(FormItem trackingStep) {
        // Bit 4 drives the name, description and icon refresh through mask 132.
        this.mTrackingStep = trackingStep;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.trackingStep);
        super.requestRebind();
    }

    @Override
    public void setStepStatus(TrackingStepStatus stepStatus) {
        // Bit 8 drives only the icon background tint, through mask 136.
        this.mStepStatus = stepStatus;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.stepStatus);
        super.requestRebind();
    }

    @Override
    public void setIsPending(Boolean isPending) {
        // Bit 16 feeds the name colour, the top line drawable and the bottom line style.
        this.mIsPending = isPending;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.isPending);
        super.requestRebind();
    }

    @Override
    public void setIsLastStep(Boolean isLastStep) {
        // Bit 32 controls only the bottom line visibility.
        this.mIsLastStep = isLastStep;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.isLastStep);
        super.requestRebind();
    }

    @Override
    public void setIsFirstStep(Boolean isFirstStep) {
        // Bit 64 controls only the top line visibility.
        this.mIsFirstStep = isFirstStep;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.isFirstStep);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a setter that runs during this
            // pass sets a fresh bit and causes another rebind rather than being absorbed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean isActive = this.mIsActive;
        Boolean isCompleted = this.mIsCompleted;
        FormItem trackingStep = this.mTrackingStep;
        TrackingStepStatus stepStatus = this.mStepStatus;
        Boolean isPending = this.mIsPending;
        Boolean isLastStep = this.mIsLastStep;
        Boolean isFirstStep = this.mIsFirstStep;
        float imageSize = 0.0F;
        String typeface;
        float imagePadding;
        boolean isActiveSafeUnbox;
        // Mask 145 is full refresh, isPending or isActive; isActive is read here for the image
        // size, padding and typeface (mask 129) and for the bottom line (mask 145).
        if ((dirtyFlags & 145L) != 0L) {
            isActiveSafeUnbox = ViewDataBinding.safeUnbox(isActive);
            if ((dirtyFlags & 129L) != 0L) {
                // These OR values only mark the active and inactive branches in the local flags;
                // they are never written back to mDirtyFlags.
                dirtyFlags = isActiveSafeUnbox ? dirtyFlags | 688128L : dirtyFlags | 344064L;
            }
            if ((dirtyFlags & 145L) != 0L) {
                // The inactive marker 16777216 tells the step at 341 to read isPending, which the
                // bottom line needs when isActive is false.
                dirtyFlags = isActiveSafeUnbox ? dirtyFlags | 33554432L : dirtyFlags | 16777216L;
            }
            if ((dirtyFlags & 129L) != 0L) {
                // safeUnbox turns a null Boolean into false, so an unset isActive gets the min
                // size and padding.
                if (isActiveSafeUnbox) {
                    imageSize = this.trackingStepImage.getResources().getDimension(R.dimen.tracking_step_image_max_size);
                } else {
                    imageSize = this.trackingStepImage.getResources().getDimension(R.dimen.tracking_step_image_min_size);
                }
                if (isActiveSafeUnbox) {
                    imagePadding = this.trackingStepImage.getResources().getDimension(R.dimen.tracking_step_image_max_padding);
                } else {
                    imagePadding = this.trackingStepImage.getResources().getDimension(R.dimen.tracking_step_image_min_padding);
                }
                Object decoded;
                // The active and inactive states decode different strings because they pass
                // different masks; intern() then gives equal strings one shared instance.
                if (isActiveSafeUnbox) {
                    int[] params = {};
                    byte[] mask = {};
                    Object[] out = new Object[1];
                    decodeChars(params, false, mask, out);
                    decoded = out[0];
                } else {
                    int[] params = {};
                    byte[] mask = {0, 0, 1, 0, 1, 1};
                    Object[] out = new Object[1];
                    decodeChars(params, false, mask, out);
                    decoded = out[0];
                }
                typeface = ((String) decoded).intern();
            } else {
                typeface = null;
                imagePadding = 0.0F;
            }
        } else {
            typeface = null;
            imagePadding = 0.0F;
            isActiveSafeUnbox = false;
        }
        // Mask 131 is full refresh, isCompleted or isActive, which are the two inputs the top line
        // colour depends on.
        long completedFlags = dirtyFlags & 131L;
        boolean isCompletedSafeUnbox;
        if (completedFlags != 0L) {
            isCompletedSafeUnbox = ViewDataBinding.safeUnbox(isCompleted);
            if (completedFlags != 0L) {
                // The not-completed marker 67108864 triggers the isActive read at 321.
                dirtyFlags = isCompletedSafeUnbox ? dirtyFlags | 134217728L : dirtyFlags | 67108864L;
            }
        } else {
            isCompletedSafeUnbox = false;
        }
        String description;
        String name;
        FormLabel label;
        // When trackingStep is null, name, description and label all stay null, and that null
        // label reaches the check at 372.
        if ((dirtyFlags & 132L) != 0L && trackingStep != null) {
            name = trackingStep.getName();
            label = trackingStep.getLabel();
            description = trackingStep.getDescription();
        } else {
            description = null;
            name = null;
            label = null;
        }
        long pendingFlags = dirtyFlags & 144L;
        int nameColor;
        Drawable topLineBackground;
        boolean isPendingSafeUnbox;
        if (pendingFlags != 0L) {
            isPendingSafeUnbox = ViewDataBinding.safeUnbox(isPending);
            if (pendingFlags != 0L) {
                // These markers are set again at 344 if isPending is read there instead.
                dirtyFlags = isPendingSafeUnbox ? dirtyFlags | 8396800L : dirtyFlags | 4198400L;
            }
            // A pending step shows its name in light gray and a dotted top line; any other step
            // shows black text and a solid line.
            nameColor = getColorFromResource(this.trackingStepName, isPendingSafeUnbox ? R.color.z_gray_ligth : R.color.z_black);
            // Both arms pass the same context; only the drawable resource differs.
            topLineBackground = AppCompatResources.getDrawable(isPendingSafeUnbox ? this.trackingStepTopLine.getContext() : this.trackingStepTopLine.getContext(), isPendingSafeUnbox ? R.drawable.vertical_dotted_divider : R.drawable.vertical_divider);
        } else {
            nameColor = 0;
            topLineBackground = null;
            isPendingSafeUnbox = false;
        }
        long lastStepFlags = dirtyFlags & 160L;
        int bottomLineVisibility = 0;
        if (lastStepFlags != 0L) {
            boolean isLastStepSafeUnbox = ViewDataBinding.safeUnbox(isLastStep);
            if (lastStepFlags != 0L) {
                dirtyFlags = isLastStepSafeUnbox ? dirtyFlags | 2048L : dirtyFlags | 1024L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the last step hides its bottom connector.
            bottomLineVisibility = isLastStepSafeUnbox ? 8 : 0;
        }
        long firstStepFlags = dirtyFlags & 192L;
        int topLineVisibility = 0;
        if (firstStepFlags != 0L) {
            boolean isFirstStepSafeUnbox = ViewDataBinding.safeUnbox(isFirstStep);
            if (firstStepFlags != 0L) {
                dirtyFlags = isFirstStepSafeUnbox ? dirtyFlags | 512L : dirtyFlags | 256L;
            }
            // Likewise the first step hides its top connector, since there is no step above it.
            topLineVisibility = isFirstStepSafeUnbox ? 8 : 0;
        }
        // Example: only isCompleted changed (flags 2), so the 145 block skipped isActive and left
        // it false; if isCompleted is false, the marker from 270 makes this step read isActive, so
        // the OR at 333 sees its real value.
        if ((dirtyFlags & 67108864L) != 0L) {
            isActiveSafeUnbox = ViewDataBinding.safeUnbox(isActive);
            if ((dirtyFlags & 129L) != 0L) {
                dirtyFlags = isActiveSafeUnbox ? dirtyFlags | 688128L : dirtyFlags | 344064L;
            }
            if ((dirtyFlags & 145L) != 0L) {
                dirtyFlags = isActiveSafeUnbox ? dirtyFlags | 33554432L : dirtyFlags | 16777216L;
            }
        }
        long topLineColorFlags = dirtyFlags & 131L;
        int topLineColor;
        if (topLineColorFlags != 0L) {
            // If isCompleted is true, the OR does not need isActive, which is why isActive is
            // re-read only on the not-completed marker.
            boolean completedOrActive = isCompletedSafeUnbox || isActiveSafeUnbox;
            if (topLineColorFlags != 0L) {
                dirtyFlags = completedOrActive ? dirtyFlags | 2097152L : dirtyFlags | 1048576L;
            }
            // Example: isCompleted false and isActive true gives completedOrActive true, so the
            // top line takes the completed colour.
            topLineColor = getColorFromResource(this.trackingStepTopLine, completedOrActive ? R.color.tracking_status_completed : R.color.tracking_status_pending);
        } else {
            topLineColor = 0;
        }
        // Mirrors 321: when isActive is false, isPending decides activeOrPending, so it is read
        // here even if only isActive changed (flags 1, outside mask 144).
        if ((dirtyFlags & 16777216L) != 0L) {
            isPendingSafeUnbox = ViewDataBinding.safeUnbox(isPending);
            if ((dirtyFlags & 144L) != 0L) {
                dirtyFlags = isPendingSafeUnbox ? dirtyFlags | 8396800L : dirtyFlags | 4198400L;
            }
        }
        long bottomLineFlags = dirtyFlags & 145L;
        Drawable bottomLineBackground;
        int bottomLineColor;
        if (bottomLineFlags != 0L) {
            // A line below an active or pending step is drawn dotted in the pending colour; below
            // any other step it is solid in the completed colour.
            boolean activeOrPending = isActiveSafeUnbox || isPendingSafeUnbox;
            if (bottomLineFlags != 0L) {
                dirtyFlags = activeOrPending ? dirtyFlags | 536870912L | 2147483648L : dirtyFlags | 268435456L | 1073741824L;
            }
            bottomLineBackground = AppCompatResources.getDrawable(this.trackingStepBottomLine.getContext(), activeOrPending ? R.drawable.vertical_dotted_divider : R.drawable.vertical_divider);
            bottomLineColor = getColorFromResource(this.trackingStepBottomLine, activeOrPending ? R.color.tracking_status_pending : R.color.tracking_status_completed);
        } else {
            bottomLineBackground = null;
            bottomLineColor = 0;
        }
        if ((dirtyFlags & 145L) != 0L) {
            // The drawable is set before the colour filter so the filter applies to the new
            // background.
            ViewBindingAdapter.setBackground(this.trackingStepBottomLine, bottomLineBackground);
            ViewBindingAdapterKt.backgroundColorFilter(this.trackingStepBottomLine, bottomLineColor);
        }
        if ((dirtyFlags & 160L) != 0L) {
            this.trackingStepBottomLine.setVisibility(bottomLineVisibility);
        }
        if ((dirtyFlags & 132L) != 0L) {
            TextViewBindingAdapter.setText(this.trackingStepDescription, description);
            ImageView trackingStepImage = this.trackingStepImage;
            // checkNotNullExpressionValue throws NullPointerException on null, so a full or
            // trackingStep bind requires a trackingStep whose label is not null.
            Intrinsics.checkNotNullExpressionValue(trackingStepImage, "");
            Intrinsics.checkNotNullExpressionValue(label, "");
            // A label other than BOX, TRUCK or CHECK leaves the previously set image in place.
            switch (label) {
                case BOX:
                    trackingStepImage.setImageResource(R.drawable.ic_tracking_box);
                    break;
                case TRUCK:
                    trackingStepImage.setImageResource(R.drawable.ic_tracking_truck);
                    break;
                case CHECK:
                    trackingStepImage.setImageResource(R.drawable.ic_tracking_check);
                    break;
                default:
                    break;
            }
            TextViewBindingAdapter.setText(this.trackingStepName, name);
        }
        if ((dirtyFlags & 129L) != 0L) {
            // Padding, height, width and typeface all come from the isActive branch, so they
            // change together.
            ViewBindingAdapter.setPadding(this.trackingStepImage, imagePadding);
            ViewBindingAdapterKt.setLayoutHeight(this.trackingStepImage, imageSize, imageSize);
            ViewBindingAdapterKt.setTypeface(this.trackingStepName, typeface);
        }
        if ((dirtyFlags & 136L) != 0L) {
            AppCompatImageView trackingStepImage = this.trackingStepImage;
            // All three status colours are resolved on each pass, although the switch uses only
            // one of them.
            int trackingStepImageColorTRACKING_STATUS_COMPLETED = getColorFromResource(this.trackingStepImage, R.color.tracking_status_completed);
            int trackingStepImageColorTRACKING_STATUS_ACTIVE = getColorFromResource(this.trackingStepImage, R.color.tracking_status_active);
            int trackingStepImageColorTRACKING_STATUS_PENDING = getColorFromResource(this.trackingStepImage, R.color.tracking_status_pending);
            Intrinsics.checkNotNullExpressionValue(trackingStepImage, "");
            // As with the label, a null stepStatus throws here, so it must be set before any bind
            // that includes bit 8 or 128.
            Intrinsics.checkNotNullExpressionValue(stepStatus, "");
            switch (stepStatus) {
                case COMPLETED:
                    ViewCompat.setBackgroundTintList(trackingStepImage, ColorStateList.valueOf(trackingStepImageColorTRACKING_STATUS_COMPLETED));
                    break;
                case ACTIVE:
                    ViewCompat.setBackgroundTintList(trackingStepImage, ColorStateList.valueOf(trackingStepImageColorTRACKING_STATUS_ACTIVE));
                    break;
                case PENDING:
                    ViewCompat.setBackgroundTintList(trackingStepImage, ColorStateList.valueOf(trackingStepImageColorTRACKING_STATUS_PENDING));
                    break;
                default:
                    break;
            }
        }
        if ((dirtyFlags & 144L) != 0L) {
            // The name colour and top line drawable share mask 144, so both were computed in the
            // isPending block.
            this.trackingStepName.setTextColor(nameColor);
            ViewBindingAdapter.setBackground(this.trackingStepTopLine, topLineBackground);
        }
        if ((dirtyFlags & 192L) != 0L) {
            this.trackingStepTopLine.setVisibility(topLineVisibility);
        }
        if ((dirtyFlags & 131L) != 0L) {
            // Applied after the visibility update, using the colour chosen at 337.
            ViewBindingAdapterKt.backgroundColorFilter(this.trackingStepTopLine, topLineColor);
        }
    }

    static void initCharTable() {
        // Runs first in the static initializer, so decodeChars never sees an unassigned table
        // unless this is skipped.
        charTable = new char[]{};
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        int current = stateB;
        int step = current + 73;
        stateA = step % 128;
        int parity = step % 2;
        int next = current + 71;
        stateA = next % 128;
        if (next % 2 != 0) {
            int trap = 1 / 0;
        }
        return false;
    }

    // Builds a reflective method name from the key bytes and stores it in out[0].
    private static void decodeString(byte start, int seed, int countKey, Object[] out) {
        // The output length is 1 - 3 * countKey, so countKey 0 gives one byte and -1 gives four;
        // the first byte is seed + 118, and each later byte adds the key entry after keyIndex,
        // which starts at start + 4.
        byte[] key = EMPTY_BYTES;
        int keyIndex = start + 4;
        int count = 1 - countKey * 3;
        int value = seed + 118;
        byte[] result = new byte[count];
        int index;
        if (key == null) {
            value = count + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            keyIndex++;
            // The length check comes before the key read, so a one-byte result never touches the
            // key.
            if (nextIndex == count) {
                // The hibyte argument 0 maps each byte to a char with a zero high byte, so bytes
                // above 127 become chars 128 to 255 rather than negative values.
                out[0] = new String(result, 0);
                return;
            }
            value += key[keyIndex];
            index = nextIndex;
        }
    }

    // Decodes a string from the char table using the given parameters and mask; the result goes to out[0].
    private static void decodeChars(int[] params, boolean reverse, byte[] mask, Object[] out) {
        try {
            int unused = 2 % 2;
            // Holds the loop index in a mutable object so the reflective advance call at 597 can
            // change it.
            IndexHolder indexHolder = new IndexHolder();
            // params holds the table offset, the output length, the shift amount (also tested as a
            // flag) and the left rotation, in that order.
            int offset = params[0];
            int length = params[1];
            int shiftFlag = params[2];
            int rotation = params[3];
            char[] table = TrackingStepBindingImpl.charTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // First pass: each table char is remapped by a reflective one-int method,
                    // giving a new table of the same length.
                    for (int index = 0; index < tableLength; index++) {
                        int step = sCounterA + 49;
                        sCounterB = step % 128;
                        int parity = step % 2;
                        char original = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            Object method = ReflectionHelper.methodCache.get(-647888390);
                            // The Method is looked up only once: its class comes from
                            // ReflectionHelper.loadClass and its name from decodeString, then it
                            // is cached under the fixed key for every later character and call.
                            if (method == null) {
                                int classKey = 4 - View.getDefaultSize(0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class owner = (Class) ReflectionHelper.loadClass(classKey,
                                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1434,
                                        (char) View.resolveSize(0, 0));
                                int base = BASE_ONE;
                                byte baseByte = (byte) base;
                                Object[] nameOut = new Object[1];
                                decodeString((byte) -base, baseByte, (byte) (baseByte - 1), nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                ReflectionHelper.methodCache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any lookup or invocation failure leaves the labelled block and goes
                            // to the unwrapping at 665.
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies only the slice [offset, offset + length), so later steps work on a fresh
                // array and never change the table.
                System.arraycopy(table, offset, chars, 0, length);
                if (mask != null) {
                    char[] masked = new char[length];
                    indexHolder.index = 0;
                    char previous = '\0';
                    while (indexHolder.index < length) {
                        // A mask entry of 1 selects one two-argument transform and any other value
                        // selects another; both get the current char and the previous output char,
                        // so each result depends on the one before it.
                        if (mask[indexHolder.index] == 1) {
                            int position = indexHolder.index;
                            char current = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionHelper.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class owner = (Class) ReflectionHelper.loadClass(24
                                            - (ViewConfiguration.getEdgeSlop() >> 16),
                                            1335 - TextUtils.getTrimmedLength(""),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte base = (byte) -BASE_ONE;
                                    byte bound = (byte) (base + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeString(base, bound, (byte) bound, nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionHelper.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = indexHolder.index;
                            char current = chars[indexHolder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionHelper.methodCache.get(-195520454);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class owner = (Class) ReflectionHelper.loadClass(5
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 1474,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                    byte base = (byte) -BASE_ONE;
                                    byte bound = (byte) (base + 4);
                                    Object[] nameOut = new Object[1];
                                    decodeString(base, bound, (byte) (bound - 3), nameOut);
                                    method = owner.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionHelper.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        }
                        // Feeds this output char into the next position's transform.
                        previous = masked[indexHolder.index];
                        try {
                            // Advancing the index is left entirely to this call; the loop has no
                            // increment of its own, so it ends only when this call moves
                            // indexHolder.index to length.
                            Object[] args = {indexHolder, indexHolder};
                            Object method = ReflectionHelper.methodCache.get(470937585);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class owner = (Class) ReflectionHelper.loadClass((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1489,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte base = (byte) -BASE_ONE;
                                byte bound = (byte) (base + 3);
                                Object[] nameOut = new Object[1];
                                decodeString(base, bound, (byte) (bound - 2), nameOut);
                                method = owner.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    int step = sCounterB + 111;
                    sCounterA = step % 128;
                    int parity = step % 2;
                    chars = masked;
                }
                // Left rotation by "rotation" positions. Example: "abcde" with rotation 2 copies
                // "ab" to positions 3 and 4 and "cde" to positions 0 to 2, giving "cdeab".
                if (rotation > 0) {
                    int step = sCounterA + 63;
                    sCounterB = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                    int afterStep = sCounterB + 55;
                    sCounterA = afterStep % 128;
                    int afterParity = afterStep % 2;
                }
                if (reverse) {
                    int step = sCounterB + 95;
                    sCounterA = step % 128;
                    char[] reversed;
                    int next;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        next = 0;
                    } else {
                        next = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        indexHolder.index = next;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        int check = sCounterB + 123;
                        sCounterA = check % 128;
                        if (check % 2 != 0) {
                            reversed[indexHolder.index] = chars[indexHolder.index * length];
                            next = indexHolder.index >>> 1;
                            continue;
                        }
                        // Writes the chars in reverse order: position i takes char length - 1 - i.
                        reversed[indexHolder.index] = chars[length - indexHolder.index - 1];
                        next = indexHolder.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift amount params[2] from every char; char arithmetic wraps
                // modulo 65536.
                if (shiftFlag > 0) {
                    int next = 0;
                    while (true) {
                        indexHolder.index = next;
                        if (indexHolder.index >= length) {
                            break;
                        }
                        chars[indexHolder.index] = (char) (chars[indexHolder.index] - params[2]);
                        next = indexHolder.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reflective invoke wraps a thrown exception in InvocationTargetException, so its
            // cause is rethrown instead when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged as an undeclared exception, so decodeChars needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

    static {
        // Must run before the first decodeChars call, which reads charTable.
        initCharTable();
        sViewsWithIds = new SparseIntArray();
        // Slot 6 is what the private constructor passes to the base class as the LinearLayout.
        sViewsWithIds.put(R.id.trackingImageLayout, 6);
        int next = stateA + 61;
        stateB = next % 128;
        int parity = next % 2;
    }
}
