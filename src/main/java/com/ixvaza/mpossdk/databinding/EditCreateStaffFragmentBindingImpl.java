/*
 * Binds a form layout to a StaffFormViewModel: four text inputs, a switch and two included spinner
 * bindings show the fields, errors, role and subsidiaries held in the view model's formState
 * LiveData, and the email input and a button group react to its subsidiaryData LiveData. Change
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose masks match. The inverse listeners
 * carry switch and text edits back into the current fields object. At class load, decodeString and
 * decodeMethodName build the names of the two included layouts through reflectively resolved
 * helper methods, which need decodeKey set first.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.util.List;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import support.DecodeHelper;
import o.KeySettings;
import support.ReflectionCache;
import o.StaffData;
import support.StaffFields;
import o.StaffFormState;
import o.StaffFormViewModel;
import com.ixvaza.model.Subsidiary;
import support.LoginViewModel;

public class EditCreateStaffFragmentBindingImpl extends EditCreateStaffFragmentBinding  {

    /**
     * Describes the two included spinner layouts nested under binding slot 1; mapBindings uses it
     * to fill their slots with child bindings instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view ids that have no binding expressions to their slots (14, 15, 16), so
     * mapBindings still finds and stores those views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Key shared by every decodeString call; it is XORed with a fixed constant before the
     * transform and also passed to the per-character helper, so it must be set before the first
     * decode.
     */
    private static long decodeKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters advanced by the string decoder
    private static int decodeCounter;
    private static int decodeState;
    // Counters advanced by the binding methods
    private static int stepCounter;
    private static int stepState;
    static {
        nameSeed = 79;
        decodeCounter = 0;
        decodeState = 1;
        stepCounter = 0;
        stepState = 1;
        initDecodeKey();
        // 17 is the total number of binding slots; it must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        int length = -TextUtils.indexOf("", '0');
        char[] encoded = {};
        // Holds one layout name for each included binding, in the same order as the slot array
        // {12, 13} given to setIncludes below.
        String[] layoutNames = new String[2];
        Object[] result = new Object[1];
        // Runs after initDecodeKey, because decodeString reads decodeKey; the decoded text comes
        // back in result[0] and is interned before it is stored.
        decodeString(length, encoded, result);
        layoutNames[0] = ((String) result[0]).intern();
        int length1 = Drawable.resolveOpacity(0, 0) + 1;
        char[] encoded1 = {};
        Object[] result1 = new Object[1];
        decodeString(length1, encoded1, result1);
        layoutNames[1] = ((String) result1[0]).intern();
        // Both included slots, 12 and 13, use the same spinner layout, and both are nested under
        // slot 1, the ConstraintLayout that the constructor passes as the first view.
        sIncludes.setIncludes(1, layoutNames, new int[]{12, 13}, new int[]{R.layout.custom_spinner_wlabel_wdescription, R.layout.custom_spinner_wlabel_wdescription});
        // Filled only after sIncludes is built; both maps are final and are read by every instance
        // through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.enableTextView, 16);
        int i = stepState + 41;
        stepCounter = i % 128;
        int i2 = i % 2;
    }

    /**
     * The root ScrollView from slot 0; it is kept only so its tag can be cleared, and has no
     * expressions bound to it.
     */
    private final ScrollView mboundView0;
    /**
     * Two-way listener for the switch: it walks viewModel, formState, its current value and
     * fields, and stops quietly at the first null. The checked state is written into the fields
     * object in place, with no setValue call on formState, so observers of that LiveData are not
     * told about this write.
     */
    private InverseBindingListener optionSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue().fields.optionChecked
            boolean optionSwitchChecked = optionSwitch.isChecked();
            StaffFormViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData viewModelFormState = viewModel.formState;

                if (viewModelFormState != null) {
                    StaffFormState viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();

                    if (viewModelFormStateGetValue != null) {
                        StaffFields viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;

                        if (viewModelFormStateGetValueFields != null) {
                            viewModelFormStateGetValueFields.optionChecked = optionSwitchChecked;
                        }
                    }
                }
            }
        }
    };
    /**
     * Same null-checked walk as the switch listener; the email input's current text, read through
     * TextViewBindingAdapter, is stored into fields.email in place.
     */
    private InverseBindingListener staffEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue().fields.email
            String staffEmailandroidTextUnpacked = TextViewBindingAdapter.getTextString(staffEmail);
            StaffFormViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData viewModelFormState = viewModel.formState;

                if (viewModelFormState != null) {
                    StaffFormState viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();

                    if (viewModelFormStateGetValue != null) {
                        StaffFields viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;

                        if (viewModelFormStateGetValueFields != null) {
                            viewModelFormStateGetValueFields.email = staffEmailandroidTextUnpacked;
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the ID-number input's text into fields.idNumber when the text watcher installed in
     * executeBindings fires.
     */
    private InverseBindingListener staffIdNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue().fields.idNumber
            String staffIdNumberandroidTextUnpacked = TextViewBindingAdapter.getTextString(staffIdNumber);
            StaffFormViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData viewModelFormState = viewModel.formState;

                if (viewModelFormState != null) {
                    StaffFormState viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();

                    if (viewModelFormStateGetValue != null) {
                        StaffFields viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;

                        if (viewModelFormStateGetValueFields != null) {
                            viewModelFormStateGetValueFields.idNumber = staffIdNumberandroidTextUnpacked;
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the last-names input's text into fields.lastNames; nothing is written if any link of
     * the chain is null.
     */
    private InverseBindingListener staffLastNamesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue().fields.lastNames
            String staffLastNamesandroidTextUnpacked = TextViewBindingAdapter.getTextString(staffLastNames);
            StaffFormViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData viewModelFormState = viewModel.formState;

                if (viewModelFormState != null) {
                    StaffFormState viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();

                    if (viewModelFormStateGetValue != null) {
                        StaffFields viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;

                        if (viewModelFormStateGetValueFields != null) {
                            viewModelFormStateGetValueFields.lastNames = staffLastNamesandroidTextUnpacked;
                        }
                    }
                }
            }
        }
    };
    /**
     * Copies the names input's text into fields.names; the listener is attached only in the
     * full-rebind pass (bit 0x2000).
     */
    private InverseBindingListener staffNamesandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.formState.getValue().fields.names
            String staffNamesandroidTextUnpacked = TextViewBindingAdapter.getTextString(staffNames);
            StaffFormViewModel viewModel = mViewModel;

            if (viewModel != null) {
                LiveData viewModelFormState = viewModel.formState;

                if (viewModelFormState != null) {
                    StaffFormState viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();

                    if (viewModelFormStateGetValue != null) {
                        StaffFields viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;

                        if (viewModelFormStateGetValueFields != null) {
                            viewModelFormStateGetValueFields.names = staffNamesandroidTextUnpacked;
                        }
                    }
                }
            }
        }
    };

    /**
     * One bit per reason to rebind: 0x1 form value changed, 0x2 formState LiveData, 0x4 and 0x8
     * the included layouts, 0x10 subsidiaryData, 0x20 new view model, 0x40–0x1000 single bindable
     * properties, 0x2000 full rebind. Starting at -1 sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks the root and fills a 17-slot array that uses the
     * tags, sIncludes and sViewsWithIds, then hands it to the private constructor.
     */
    public EditCreateStaffFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 passed to super is the number of local observable slots (ids 0 to 4) used by
     * updateRegistration and onFieldChange; each later argument casts one slot into the matching
     * view field of the parent binding.
     */
    private EditCreateStaffFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[1]
                , (View) bindings[14]
                , (View) bindings[15]
                , (Group) bindings[3]
                , (AppCompatTextView) bindings[16]
                , (SwitchCompat) bindings[2]
                , (CustomSpinnerWlabelWdescriptionBinding) bindings[12]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (CustomSpinnerWlabelWdescriptionBinding) bindings[13]
                );
        // Tags were only needed while mapBindings located the views; clearing them lets views keep
        // their own tags afterwards.
        this.clRoot.setTag(null);
        this.enableButtonGroup.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.optionSwitch.setTag(null);
        // Registers the included binding as a child, so its pending work and lifecycle follow this
        // binding.
        setContainedBinding(this.roleLayout);
        this.staffEmail.setTag(null);
        this.staffEmailLayout.setTag(null);
        this.staffIdNumber.setTag(null);
        this.staffIdNumberLayout.setTag(null);
        this.staffLastNames.setTag(null);
        this.staffLastNamesLayout.setTag(null);
        this.staffNames.setTag(null);
        this.staffNamesLayout.setTag(null);
        setContainedBinding(this.subsidiaryLayout);
        // Stores this binding on the root view so it can be found from the view again.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the listeners and
        // labels under bit 0x2000 get attached.
        invalidateAll();
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // Every Throwable, including ones from reflection, is rethrown unchanged through
        // sneakyThrow at the bottom.
        try {
            int i = 2 % 2;
            DecodeHelper state = new DecodeHelper();
            // The transform works on a copy derived from the encoded chars; the first four
            // positions are a header, used only as XOR partners for the rest and dropped from the
            // result.
            char[] chars = DecodeHelper.transform(decodeKey ^ 0x6b41b274e570c68dL, encoded, length);
            // The output loop starts after the four header characters; keyIndex tracks the same
            // position counted from zero.
            state.index = 4;
            while (state.index < chars.length) {
                int i2 = decodeState + 39;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
                state.keyIndex = state.index - 4;
                int index = state.index;
                // Each character is XORed with one of the four header characters, picked by index
                // % 4, before going to the helper; for example position 9 pairs with header
                // position 1.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long keyIndex = state.keyIndex;
                long key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = keyIndex;
                    args[0] = mixed;
                    // The helper Method is resolved on first use and cached under a fixed integer
                    // key, so later characters and later decodes skip the class and method lookup.
                    Object method = ReflectionCache.cache.get(-1235113930);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                        int nameOffset = 1435 - TextUtils.indexOf("", "");
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class decoderClass = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeMethodName(first, second, (byte) second, methodName);
                        method = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.cache.put(-1235113930, method);
                    }
                    // The static helper takes (mixed, keyIndex, decodeKey) as three longs and
                    // returns a boxed Character; index was saved before the call, so the result
                    // lands in the slot that was read.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    // The second helper receives the same state object twice and is expected to
                    // move state.index forward; the while condition relies on it to end the loop.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.cache.get(234402381);
                    if (method == null) {
                        int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 9;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.resolveClass(nameLength,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 173,
                                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 725)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the characters after the four-character header form the result.
            String decoded = new String(chars, 4, chars.length - 4);
            int i2 = decodeState + 123;
            decodeCounter = i2 % 128;
            int i3 = i2 % 2;
            result[0] = decoded;
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions pass out of a method that declares none; the
            // throw keyword only tells the compiler the path ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Requests a full rebind: this binding's flags are replaced by the 0x2000 bit, and both
     * included bindings are invalidated too, so they redraw with the labels set in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        roleLayout.invalidateAll();
        subsidiaryLayout.invalidateAll();
        // Schedules executeBindings rather than running it, so several invalidations before the
        // next frame are merged into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or either included binding has any; its
     * own flags are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roleLayout.hasPendingBindings()) {
            return true;
        }
        if (subsidiaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when variableId is BR.viewModel, the one variable this layout declares;
     * any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int i = 2 % 2;
        int i2 = stepState + 71;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        boolean variableSet;
        if (BR.viewModel == variableId) {
            int i4 = stepCounter + 85;
            stepState = i4 % 128;
            int i5 = i4 % 2;
            setViewModel((StaffFormViewModel) variable);
            int i6 = stepCounter + 75;
            stepState = i6 % 128;
            int i7 = i6 % 2;
            variableSet = true;
        } else {
            variableSet = false;
        }
        int i8 = stepCounter + 53;
        stepState = i8 % 128;
        int i9 = i8 % 2;
        return variableSet;
    }

    @Override
    public void setViewModel(StaffFormViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new view model and re-registers its LiveData observers in slots 1 and 4.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x20 appears in every data mask (for example 0x2423 and 0x2030), so a new view
            // model refreshes every bound value.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding react to the view model changing, as with any bindable
        // property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings, so LiveData observed inside them follow the
     * same lifecycle as this binding's own slots.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int i = 2 % 2;
        int i2 = stepCounter + 83;
        stepState = i2 % 128;
        if (i2 % 2 != 0) {
            super.setLifecycleOwner(lifecycleOwner);
            this.roleLayout.setLifecycleOwner(lifecycleOwner);
            this.subsidiaryLayout.setLifecycleOwner(lifecycleOwner);
            int i3 = stepCounter + 63;
            stepState = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.roleLayout.setLifecycleOwner(lifecycleOwner);
        this.subsidiaryLayout.setLifecycleOwner(lifecycleOwner);
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Sends an observable change to a handler chosen by local slot: 0 form value, 1 formState
     * LiveData, 2 role layout, 3 subsidiary layout, 4 subsidiaryData; any other slot returns
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int i = 2 % 2;
        int i2 = stepCounter + 65;
        int i3 = i2 % 128;
        stepState = i3;
        if (i2 % 2 == 0) {
            throw null;
        }
        // Slots 0 to 2 return straight from the switch; slots 3 and 4 are handled after it.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFormGetValue((StaffFormState) object, fieldId);
            case 1:
                return onChangeViewModelForm((MediatorLiveData) object, fieldId);
            case 2:
                return onChangeRoleLayout((CustomSpinnerWlabelWdescriptionBinding) object, fieldId);
        }
        i3 += 111;
        stepCounter = i3 % 128;
        if (localFieldId == 3) {
            return onChangeSubsidiaryLayout((CustomSpinnerWlabelWdescriptionBinding) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        boolean changed = onChangeViewModelStaffLiveData((LiveData) object, fieldId);
        int i4 = stepCounter + 27;
        stepState = i4 % 128;
        int i5 = i4 % 2;
        return changed;
    }

    /**
     * Maps each bindable property of the current StaffFormState to its own dirty bit, so only the
     * views that depend on it are rebound; returning true makes the framework request a rebind. An
     * unknown fieldId returns false.
     */
    private boolean onChangeViewModelFormGetValue(StaffFormState viewModelFormGetValue, int fieldId) {
        // BR._all means the whole object changed, so bit 0x1 is set; it is included in every
        // form-derived mask such as 0x2063.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Email error only sets 0x40; that bit is in 0x2063, so only the email layout's error is
        // reapplied.
        if (fieldId == BR.errorEmail) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.errorNames) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.errorLastNames) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.errorIdNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // roleName and roleDescription each have their own bit (0x400, 0x800), so changing one
        // leaves the other's binding alone.
        if (fieldId == BR.roleName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.roleDescription) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // 0x1000 feeds the 0x3023 mask, which recomputes the subsidiary choice from the
        // subsidiaries list.
        if (fieldId == BR.subsidiaryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reacts to the formState LiveData itself: a new value sets 0x2, which every form-derived mask
     * contains, and a subsidiaryName notification sets 0x1000 just as the form value handler does.
     */
    private boolean onChangeViewModelForm(MediatorLiveData<StaffFormState> viewModelForm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == BR.subsidiaryName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change in the included role binding sets 0x4; no mask in executeBindings tests that bit,
     * and the child is flushed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeRoleLayout(CustomSpinnerWlabelWdescriptionBinding roleLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the role layout handler, using bit 0x8 for the subsidiary binding.
     */
    private boolean onChangeSubsidiaryLayout(CustomSpinnerWlabelWdescriptionBinding subsidiaryLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new subsidiaryData value sets 0x10, which the 0x2030 mask uses to redo the email enabled
     * state and the button group's visibility.
     */
    private boolean onChangeViewModelStaffLiveData(LiveData<StaffData> viewModelStaffLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, computes each bound value only when one of its masks
     * matches, then applies the values to views under the same masks. Example: after only
     * BR.errorEmail fires, dirtyFlags is 0x40; 0x40 & 0x3fe3 is nonzero, so formState is read, but
     * of the view masks only 0x2063 matches, so just the email error is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means changes that arrive during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StaffFormViewModel viewModel = mViewModel;
        boolean staffEmailEnabled;
        boolean viewModelFormStateGetValueFieldsOptionChecked;
        String viewModelFormStateGetValueFieldsEmail;
        Integer viewModelFormStateGetValueErrorsNames;
        String roleDescription;
        boolean hasSingleSubsidiary;
        String viewModelFormStateGetValueFieldsLastNames;
        String viewModelFormStateGetValueFieldsNames;
        String viewModelFormStateGetValueFieldsIdNumber;
        Integer viewModelFormStateGetValueErrorsEmail;
        Integer viewModelFormStateGetValueErrorsIdNumber = null;
        String roleName;
        Integer viewModelFormStateGetValueErrorsLastNames;
        boolean viewModelSubsidiaryDataPresent;
        String subsidiaryName;

        // 0x3ff3 joins every bit that needs data; the inner checks split it into form-derived
        // values (0x3fe3) and subsidiaryData values (0x2030).
        if ((dirtyFlags & 0x3ff3L) != 0) {
            if ((dirtyFlags & 0x3fe3L) != 0) {
                // read viewModel.formState
                LiveData viewModelFormState;
                if (viewModel != null) {
                    viewModelFormState = viewModel.formState;
                } else {
                    viewModelFormState = null;
                }
                // Re-registers slot 1 on every data pass, so after the view model changes the old
                // formState stops being observed and the new one is watched; a null unregisters
                // it.
                updateLiveDataRegistration(1, viewModelFormState);

                // read viewModel.formState.getValue()
                StaffFormState viewModelFormStateGetValue;
                if (viewModelFormState != null) {
                    viewModelFormStateGetValue = (StaffFormState) viewModelFormState.getValue();
                } else {
                    viewModelFormStateGetValue = null;
                }
                // The current StaffFormState is registered as slot 0 through updateRegistration,
                // which takes an Observable; its bindable properties then reach
                // onChangeViewModelFormGetValue.
                updateRegistration(0, viewModelFormStateGetValue);

                // A missing role or a null description becomes an empty string, so the spinner
                // shows blank text; null is left only when the bits don't match or there is no
                // form value.
                if ((dirtyFlags & 0x2823L) != 0 && viewModelFormStateGetValue != null) {
                    // read viewModel.formState.getValue().fields.role.description
                    KeySettings viewModelFormStateGetValueFieldsRole = viewModelFormStateGetValue.fields.role;
                    if (viewModelFormStateGetValueFieldsRole != null) {
                        roleDescription = viewModelFormStateGetValueFieldsRole.description;
                        if (roleDescription == null) {
                            roleDescription = "";
                        }
                    } else {
                        roleDescription = "";
                    }
                } else {
                    roleDescription = null;
                }
                if ((dirtyFlags & 0x2423L) != 0 && viewModelFormStateGetValue != null) {
                    // read viewModel.formState.getValue().fields.role.name
                    KeySettings viewModelFormStateGetValueFieldsRole = viewModelFormStateGetValue.fields.role;
                    if (viewModelFormStateGetValueFieldsRole != null) {
                        roleName = viewModelFormStateGetValueFieldsRole.name;
                        if (roleName == null) {
                            roleName = "";
                        }
                    } else {
                        roleName = "";
                    }
                } else {
                    roleName = null;
                }
                // Error values are Integers; null is passed on when the form value is missing, and
                // in that case setError receives null.
                viewModelFormStateGetValueErrorsLastNames = (dirtyFlags & 0x2123L) != 0 && viewModelFormStateGetValue != null
                        ? viewModelFormStateGetValue.errors.lastNamesError : null;
                // The subsidiary name is taken only when the list holds exactly one entry; an
                // empty, missing or longer list yields null. Example: three subsidiaries gives
                // null, and later the varias_sucursales resource string is shown.
                if ((dirtyFlags & 0x3023L) != 0) {
                    // read viewModel.formState.getValue().fields.subsidiaries.get(0).name
                    List<Subsidiary> viewModelFormStateGetValueFieldsSubsidiaries;
                    if (viewModelFormStateGetValue != null
                            && (viewModelFormStateGetValueFieldsSubsidiaries = viewModelFormStateGetValue.fields.subsidiaries) != null
                            && viewModelFormStateGetValueFieldsSubsidiaries.size() == 1) {
                        subsidiaryName = viewModelFormStateGetValueFieldsSubsidiaries.get(0).getName();
                    } else {
                        subsidiaryName = null;
                    }
                    // A single subsidiary whose getName() returns null also counts as not single,
                    // so it falls back to the resource string as well.
                    hasSingleSubsidiary = subsidiaryName != null;
                    if (hasSingleSubsidiary) {
                            // Bits 0x8000 and 0x4000 record which branch was taken for this pass
                            // only; they are set on the local copy, never on mDirtyFlags.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                } else {
                    subsidiaryName = null;
                    hasSingleSubsidiary = false;
                }
                StaffFields viewModelFormStateGetValueFields = null;
                // One read of the fields object feeds the switch and all four text inputs, which
                // are applied together under the 0x2023 mask.
                if ((dirtyFlags & 0x2023L) != 0 && viewModelFormStateGetValue != null) {
                    // read viewModel.formState.getValue().fields
                    viewModelFormStateGetValueFields = viewModelFormStateGetValue.fields;
                }
                // With no fields object every text input gets null and the switch false, which
                // clears the form instead of keeping old input.
                if (viewModelFormStateGetValueFields != null) {
                    viewModelFormStateGetValueFieldsNames = viewModelFormStateGetValueFields.names;
                    viewModelFormStateGetValueFieldsOptionChecked = viewModelFormStateGetValueFields.optionChecked;
                    viewModelFormStateGetValueFieldsLastNames = viewModelFormStateGetValueFields.lastNames;
                    viewModelFormStateGetValueFieldsIdNumber = viewModelFormStateGetValueFields.idNumber;
                    viewModelFormStateGetValueFieldsEmail = viewModelFormStateGetValueFields.email;
                } else {
                    viewModelFormStateGetValueFieldsOptionChecked = false;
                    viewModelFormStateGetValueFieldsLastNames = null;
                    viewModelFormStateGetValueFieldsEmail = null;
                    viewModelFormStateGetValueFieldsNames = null;
                    viewModelFormStateGetValueFieldsIdNumber = null;
                }
                // Declared with a null default above, so it stays null when the mask misses or
                // there is no form value.
                if ((dirtyFlags & 0x2223L) != 0 && viewModelFormStateGetValue != null) {
                    // read viewModel.formState.getValue().errors.idNumberError
                    viewModelFormStateGetValueErrorsIdNumber = viewModelFormStateGetValue.errors.idNumberError;
                }
                viewModelFormStateGetValueErrorsEmail = (dirtyFlags & 0x2063L) != 0 && viewModelFormStateGetValue != null
                        ? viewModelFormStateGetValue.errors.emailError : null;
                viewModelFormStateGetValueErrorsNames = (dirtyFlags & 0x20a3L) != 0 && viewModelFormStateGetValue != null
                        ? viewModelFormStateGetValue.errors.namesError : null;
            } else {
                viewModelFormStateGetValueFieldsOptionChecked = false;
                viewModelFormStateGetValueFieldsLastNames = null;
                viewModelFormStateGetValueErrorsNames = null;
                roleDescription = null;
                viewModelFormStateGetValueFieldsEmail = null;
                viewModelFormStateGetValueFieldsNames = null;
                subsidiaryName = null;
                hasSingleSubsidiary = false;
                viewModelFormStateGetValueFieldsIdNumber = null;
                viewModelFormStateGetValueErrorsEmail = null;
                roleName = null;
                viewModelFormStateGetValueErrorsLastNames = null;
            }
            // 0x2030 covers a new view model, a new subsidiaryData value or a full rebind; other
            // bits skip this block.
            if ((dirtyFlags & 0x2030L) != 0) {
                // read viewModel.subsidiaryData
                LiveData<StaffData> viewModelSubsidiaryData;
                if (viewModel != null) {
                    viewModelSubsidiaryData = (LiveData) viewModel.subsidiaryData;
                } else {
                    viewModelSubsidiaryData = null;
                }
                // Slot 4 follows the current view model's subsidiaryData in the same way as slot 1
                // follows formState.
                updateLiveDataRegistration(4, viewModelSubsidiaryData);

                // read viewModel.subsidiaryData.getValue()
                StaffData viewModelSubsidiaryDataGetValue;
                if (viewModelSubsidiaryData != null) {
                    viewModelSubsidiaryDataGetValue = viewModelSubsidiaryData.getValue();
                } else {
                    viewModelSubsidiaryDataGetValue = null;
                }

                // The two flags are opposites: with subsidiary data present the email input is
                // disabled and the button group shown, and with none the email is editable and the
                // group hidden.
                staffEmailEnabled = viewModelSubsidiaryDataGetValue == null;
                viewModelSubsidiaryDataPresent = viewModelSubsidiaryDataGetValue != null;
            } else {
                staffEmailEnabled = false;
                viewModelSubsidiaryDataPresent = false;
            }
        } else {
            staffEmailEnabled = false;
            viewModelFormStateGetValueFieldsOptionChecked = false;
            viewModelFormStateGetValueFieldsEmail = null;
            viewModelFormStateGetValueErrorsNames = null;
            roleDescription = null;
            hasSingleSubsidiary = false;
            viewModelFormStateGetValueFieldsLastNames = null;
            viewModelFormStateGetValueFieldsNames = null;
            subsidiaryName = null;
            viewModelFormStateGetValueFieldsIdNumber = null;
            viewModelFormStateGetValueErrorsEmail = null;
            roleName = null;
            viewModelFormStateGetValueErrorsLastNames = null;
            viewModelSubsidiaryDataPresent = false;
        }
        // Runs after the data block because it needs hasSingleSubsidiary; when there is no single
        // name, the string is read from the root view's resources at bind time.
        if ((dirtyFlags & 0x3023L) != 0) {
                if (!hasSingleSubsidiary) {
                    subsidiaryName = getRoot().getResources().getString(R.string.varias_sucursales);
                }
        } else {
                subsidiaryName = null;
        }
        // Both views depend only on subsidiaryData, so they share the 0x2030 mask.
        if ((dirtyFlags & 0x2030L) != 0) {
            BindingAdaptersKt.setIsVisible(this.enableButtonGroup, viewModelSubsidiaryDataPresent);
            this.staffEmail.setEnabled(staffEmailEnabled);
        }
        // Pushes model values into the switch and inputs; the library setters skip the update when
        // the text already matches, so typing is not disturbed by this rebind.
        if ((dirtyFlags & 0x2023L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionSwitch, viewModelFormStateGetValueFieldsOptionChecked);
            TextViewBindingAdapter.setText(this.staffEmail, viewModelFormStateGetValueFieldsEmail);
            TextViewBindingAdapter.setText(this.staffIdNumber, viewModelFormStateGetValueFieldsIdNumber);
            TextViewBindingAdapter.setText(this.staffLastNames, viewModelFormStateGetValueFieldsLastNames);
            TextViewBindingAdapter.setText(this.staffNames, viewModelFormStateGetValueFieldsNames);
        }
        // Runs only on a full rebind: it attaches the inverse listeners once and sets fixed labels
        // and a description from resources on the included spinners.
        if ((dirtyFlags & 0x2000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.optionSwitch, (null), optionSwitchandroidCheckedAttrChanged);
            this.roleLayout.setLabel(getRoot().getResources().getString(R.string.role));
            TextViewBindingAdapter.setTextWatcher(this.staffEmail, (null), (null), (null), staffEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.staffIdNumber, (null), (null), (null), staffIdNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.staffLastNames, (null), (null), (null), staffLastNamesandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.staffNames, (null), (null), (null), staffNamesandroidTextAttrChanged);
            this.subsidiaryLayout.setLabel(getRoot().getResources().getString(R.string.subsidiary));
            this.subsidiaryLayout.setDescription(getRoot().getResources().getString(R.string.staff_subsidiary_detail));
        }
        // Each spinner value and each error has its own mask, so a single property change touches
        // only its own view.
        if ((dirtyFlags & 0x2423L) != 0) {
            this.roleLayout.setChoice(roleName);
        }
        if ((dirtyFlags & 0x2823L) != 0) {
            this.roleLayout.setDescription(roleDescription);
        }
        // Each TextInputLayout gets its error from the matching Integer field through
        // LoginViewModel.setError; the mask bits pair each layout with its error bit, for example
        // 0x40 for email.
        if ((dirtyFlags & 0x2063L) != 0) {
            LoginViewModel.setError(this.staffEmailLayout, viewModelFormStateGetValueErrorsEmail);
        }
        if ((dirtyFlags & 0x2223L) != 0) {
            LoginViewModel.setError(this.staffIdNumberLayout, viewModelFormStateGetValueErrorsIdNumber);
        }
        if ((dirtyFlags & 0x2123L) != 0) {
            LoginViewModel.setError(this.staffLastNamesLayout, viewModelFormStateGetValueErrorsLastNames);
        }
        if ((dirtyFlags & 0x20a3L) != 0) {
            LoginViewModel.setError(this.staffNamesLayout, viewModelFormStateGetValueErrorsNames);
        }
        // Applies either the single subsidiary's name or the resource string chosen above.
        if ((dirtyFlags & 0x3023L) != 0) {
            this.subsidiaryLayout.setChoice(subsidiaryName);
        }
        // Flushes the included bindings after this pass has set their label, choice and
        // description, so they draw the new values in the same frame.
        executeBindingsOn(roleLayout);
        executeBindingsOn(subsidiaryLayout);
    }

    /**
     * Called from the static block before any decodeString call; decodeString depends on decodeKey
     * holding this value.
     */
    static void initDecodeKey() {
        decodeKey = -4493690724308593466L;
    }

    // Builds the name of a reflectively looked-up method into result[0].
    private static void decodeMethodName(short offset, short lengthSeed, int valueSeed, Object[] result) {
        // Builds the output one byte at a time: the first byte is the starting value, and each
        // later byte adds the next entry of source, starting right after the index offset + 4.
        int length = 1 - lengthSeed * 2;
        int position = offset + 4;
        byte[] source = nameBytes;
        int value = valueSeed * 3 + 122;
        byte[] bytes = new byte[length];
        int index;
        // Only a null source changes the start value; both branches start writing at index 0.
        if (source == null) {
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            index++;
            position++;
            // The check runs after each byte is stored, so a length of 1 returns after writing
            // only the start value, without reading source.
            if (index == length) {
                // String(byte[], int) is the old constructor that takes each byte as the low eight
                // bits of a char, with the high byte set to 0; no charset is involved.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
        }
    }

    /**
     * The unchecked cast to T makes the compiler treat the throw as unchecked, so checked
     * exceptions pass through callers without a throws clause; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
