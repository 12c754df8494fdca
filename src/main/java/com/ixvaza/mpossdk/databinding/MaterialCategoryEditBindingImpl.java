/*
 * Connects a category create-or-edit form to a CreateEditCategoryViewModel through dirty bits.
 * setViewmodel and the four LiveData change handlers set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose bits are set. Name and description are two-way, since the inverse listeners copy
 * typed text back into the model, while the category text, visibilities and name error flow only
 * from model to view. When no parent category exists, the category text comes from decodeString,
 * which calls helper methods it looks up by reflection and caches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.commonresources.databinding.CircleWithCameraViewBinding;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.BindingAdapterUtils;

import java.lang.reflect.Method;

import support.CreateEditCategoryViewModel;
import internal.CategoryPickerEvent;
import support.DecodeState;
import o.KeyedEntry;
import support.ReflectionCache;
import androidx.lifecycle.MediatorLiveData;

/**
 * The two Listener interfaces receive calls from the generated callback wrappers built in the
 * constructor with ids 1 and 2, which forward to _internalCallbackOnTextChanged and
 * _internalCallbackOnClick.
 */
public class MaterialCategoryEditBindingImpl extends MaterialCategoryEditBinding implements com.ixvaza.mpossdk.generated.callback.OnTextChanged.Listener, com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

    // Key mixed into every decoded character
    private static long decodeKey;
    /**
     * Stays null, so mapBindings gets no include table; the view in slot 10 is instead turned into
     * its CircleWithCameraViewBinding by bindCircleCamera.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Source bytes for reflectively looked-up method names
    private static final byte[] stringData = {};
    private static final int stringDataSeed;
    // Counters that only steer the opaque branches below
    private static int decodeCounter;
    private static int decodeRemainder;
    private static int branchIndex;
    private static int branchSeed;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array mapBindings
     * fills, so the constructor can pick them out at indices 10 to 12.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        stringDataSeed = 206;
        decodeCounter = 0;
        decodeRemainder = 1;
        branchIndex = 0;
        branchSeed = 1;
        // Runs inside the static initializer, before any decodeString call, because decodeString
        // reads decodeKey for every character.
        initDecodeKey();
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circleCamera, 10);
        sViewsWithIds.put(R.id.descriptionInputLayout, 11);
        sViewsWithIds.put(R.id.categorySpinnerLabel, 12);
        int counter = branchSeed + 83;
        branchIndex = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final TextViewBindingAdapter.OnTextChanged mCallback37;
    /**
     * The click wrapper (id 2) goes on categorySpinner and the text-change wrapper mCallback37 (id
     * 1) on the name field, both attached only when executeBindings sees bit 0x20.
     */
    private final View.OnClickListener mCallback38;
    /**
     * Runs when the user edits the description field: reads the current text and stores it into
     * viewmodel.description, doing nothing if the model or that LiveData is null. The LiveData
     * change comes back through onFieldChange as bit 0x1, and TextViewBindingAdapter.setText
     * leaves the field alone when the text already matches, so the round trip does not loop.
     */
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.description.value
            String descriptionandroidTextAttrChanged = TextViewBindingAdapter.getTextString(description);
            // viewmodel != null
            CreateEditCategoryViewModel viewmodelObject = mViewmodel;
            if (viewmodelObject != null) {
                MediatorLiveData<String> viewmodelDescription = viewmodelObject.description;
                // viewmodel.description != null
                if (viewmodelDescription != null) {
                    // viewmodel.description.value = descriptionandroidTextAttrChanged
                    viewmodelDescription.setValue(((String) (descriptionandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Same write-back as the description listener, for the name field into viewmodel.name; its
     * echo returns as dirty bit 0x4.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.name.value
            String nameandroidTextAttrChanged = TextViewBindingAdapter.getTextString(name);
            // viewmodel != null
            CreateEditCategoryViewModel viewmodelObject = mViewmodel;
            if (viewmodelObject != null) {
                MediatorLiveData<String> viewmodelName = viewmodelObject.name;
                // viewmodel.name != null
                if (viewmodelName != null) {
                    // viewmodel.name.value = nameandroidTextAttrChanged
                    viewmodelName.setValue(((String) (nameandroidTextAttrChanged)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 description, 0x2 parentCategory, 0x4 name, 0x8 nameError, 0x10 view model
     * replaced, 0x20 full rebind; 0x40 and 0x80 are only ever set on the local copy in
     * executeBindings. Starts as all ones, and the constructor then overwrites it through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MaterialCategoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 13 slots, one for each view index the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MaterialCategoryEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching local field ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; the remaining arguments take views out of
        // the bindings array by index.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , bindCircleCamera(bindings[10])
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.categorySpinner.setTag(null);
        this.circleCameraFrameLayout.setTag(null);
        this.description.setTag(null);
        this.itemImage.setTag(null);
        this.itemImageButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.nameInputLayout.setTag(null);
        this.price.setTag(null);
        this.priceInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.ixvaza.mpossdk.generated.callback.OnTextChanged(this, 1);
        mCallback38 = new com.ixvaza.mpossdk.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings installs the listeners and fills
        // every view.
        invalidateAll();
    }

    /**
     * Turns the slot-10 view into its included-layout binding; when that slot holds nothing the
     * result is null.
     */
    private static CircleWithCameraViewBinding bindCircleCamera(Object element) {
        if (element != null) {
            int counter = branchIndex + 11;
            branchSeed = counter % 128;
            if (counter % 2 == 0) {
                CircleWithCameraViewBinding.bind((View) element);
                ((Object) null).hashCode();
                throw null;
            }
            return CircleWithCameraViewBinding.bind((View) element);
        }
        int counter = branchIndex + 57;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            int unused = 2 % 2;
        }
        return null;
    }

    // Decodes an encoded string through helper methods resolved by reflection
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Works in two passes over a DecodeState. The first pass, for each encoded char, hands the
        // char and the state to a three-argument helper that returns a long, mixes that with
        // decodeKey and stores it, then calls a two-argument helper on the state. The second pass
        // narrows each stored long to a char, again calling the two-argument helper each time, and
        // puts the new String into out[0].
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            // state.index is reset here and again before the second pass, and no line of this
            // method advances it; each loop ends only once it reaches encoded.length.
            state.index = 0;
            Throwable failure;
            // The label lets any failed reflective call leave both nested loops at once, with the
            // Throwable kept in failure.
            decode:
            while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (state.index < encoded.length) {
                        // Casting through int keeps only the low 16 bits of each decoded long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] arguments = {state, state};
                            // Looked up once, then reused from ReflectionCache.methodCache under
                            // the same key the first pass uses, so whichever path runs first pays
                            // for the class load and the name decoding.
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                int loaderKind = 3 - (byte) KeyEvent.getModifierMetaStateMask();
                                int loaderOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1600;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class loadedClass = (Class) ReflectionCache.loadClass(loaderKind, loaderOffset,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] methodName = new Object[1];
                                decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), methodName);
                                // getMethod needs a public method with two Object parameters; the
                                // name comes from decodeMethodName and is looked up on the class
                                // ReflectionCache.loadClass returned.
                                method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int counter = decodeCounter + 115;
                        decodeRemainder = counter % 128;
                        int parity = counter % 2;
                    }
                    String result = new String(chars);
                    int counter = decodeCounter + 47;
                    decodeRemainder = counter % 128;
                    int parity = counter % 2;
                    // out is a one-element holder, and only out[0] is written.
                    out[0] = result;
                    return;
                }
                int counter = decodeCounter + 81;
                decodeRemainder = counter % 128;
                // With decodeCounter at its initial 0, counter is 81, which is odd, so each
                // character is handled by the else branch that uses XOR.
                if (counter % 2 == 0) {
                    int position = state.index;
                    char current = encoded[state.index];
                    long value;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = state;
                        arguments[1] = state;
                        arguments[0] = (int) current;
                        // Cached under its own key, separate from the two-argument helper; the
                        // looked-up method takes (int, Object, Object).
                        Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(4
                                    - Drawable.resolveOpacity(0, 0), 1439 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte nameSeed = (byte) 1;
                            byte nameOffset = (byte) -nameSeed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), methodName);
                            method = loadedClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        // The helper's result is cast to Long and unboxed, so it has to return a
                        // boxed long.
                        value = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Multiplication branch: the helper's long is scaled by decodeKey reduced
                    // modulo the constant.
                    decoded[position] = value * (decodeKey % 6424824549583974111L);
                    try {
                        Object[] arguments = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            int loaderKind = Color.argb(0, 0, 0, 0) + 4;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loadedClass = (Class) ReflectionCache.loadClass(loaderKind,
                                    1601 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) TextUtils.indexOf("", ""));
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), methodName);
                            method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        // continue returns to the end check, so the next character is read at
                        // whatever index the state now holds.
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = state.index;
                    char current = encoded[state.index];
                    long value;
                    try {
                        Object[] arguments = new Object[3];
                        arguments[2] = state;
                        arguments[1] = state;
                        arguments[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(3
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    1439 - ExpandableListView.getPackedPositionGroup(0L),
                                    (char) (-16777216 - Color.rgb(0, 0, 0)));
                            byte nameSeed = (byte) 1;
                            byte nameOffset = (byte) -nameSeed;
                            Object[] methodName = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), methodName);
                            method = loadedClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        value = (Long) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // XOR branch: the helper's long is XORed with decodeKey XORed with the
                    // constant.
                    decoded[position] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] arguments = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 4, 1600 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] methodName = new Object[1];
                            decodeMethodName(nameSeed, nameOffset, (byte) (nameOffset + 1), methodName);
                            method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, arguments);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Reached only after a catch has stored a Throwable, so failure is set on every
                // path to the lines below.
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so the
            // cause is thrown when present, otherwise the reflection failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // The outer catch also receives the throws above and passes them through rethrow, so
            // checked exceptions leave this method without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Assigns rather than ORs 0x20, which suffices because every mask tested in executeBindings
     * includes 0x20, so that one bit refreshes all views and installs the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use; any set bit, including the 0x20 from
     * invalidateAll, means a rebind is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts only BR.viewmodel; any other id returns false so the caller knows the variable does
     * not belong to this layout. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        int unused = 2 % 2;
        int counter = branchIndex + 57;
        branchSeed = counter % 128;
        int parity = counter % 2;
        boolean handled;
        if (BR.viewmodel == variableId) {
            int next = branchIndex + 107;
            branchSeed = next % 128;
            int nextParity = next % 2;
            setViewmodel((CreateEditCategoryViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the field outside the lock, then sets bit 0x10; since every LiveData mask in
     * executeBindings includes 0x10, the next pass re-registers all four LiveData of the new model
     * and rereads the visibilities.
     */
    @Override
    public void setViewmodel(CreateEditCategoryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings: 0 description, 1 parentCategory, 2 name, 3
     * nameError. Any other slot returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int unused = 2 % 2;
        int counter = branchSeed + 91;
        int next = counter % 128;
        branchIndex = next;
        if (counter % 2 != 0) {
            int divided = 37 / 0;
            if (localFieldId == 0) {
                return onChangeViewmodelDescription((MediatorLiveData) object, fieldId);
            }
        } else if (localFieldId == 0) {
            return onChangeViewmodelDescription((MediatorLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    next += 37;
                    branchSeed = next % 128;
                    int parity = next % 2;
                    return false;
                }
                return onChangeViewmodelNameError((MediatorLiveData) object, fieldId);
            }
            return onChangeViewmodelName((MediatorLiveData) object, fieldId);
        }
        return onChangeViewmodelParentCategory((MediatorLiveData) object, fieldId);
    }

    /**
     * Sets bit 0x1 only when the whole value changed (BR._all); other field ids return false, so
     * no rebind is counted. The three handlers below follow the same pattern with 0x2, 0x4 and
     * 0x8.
     */
    private boolean onChangeViewmodelDescription(MediatorLiveData<String> ViewmodelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass reread parentCategory and rewrite the category text.
     */
    private boolean onChangeViewmodelParentCategory(MediatorLiveData<KeyedEntry> ViewmodelParentCategory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rewrites only the name text.
     */
    private boolean onChangeViewmodelName(MediatorLiveData<String> ViewmodelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reapplies only the error on nameInputLayout.
     */
    private boolean onChangeViewmodelNameError(MediatorLiveData<Integer> ViewmodelNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes arriving during this pass set fresh
     * bits for the next one, then touches only the sections whose bit, or 0x10 or 0x20, is set.
     * For example, a name change alone gives flags 0x4: 0x34 matches, so the name is reread and
     * set, while 0x30, 0x31, 0x32 and 0x38 do not, and those views keep their state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CreateEditCategoryViewModel Viewmodel = mViewmodel;
        Integer nameErrorValue;
        int priceInputLayoutVisibility;
        int itemImageVisibility;
        String nameValue;
        KeyedEntry parentCategoryValue;
        int priceVisibility;
        String descriptionValue;
        int itemImageButtonVisibility;
        boolean parentCategoryMissing;
        int circleCameraVisibility;
        if ((dirtyFlags & 0x3fL) != 0L) {
            // Visibilities come from static getters but are read only when a view model is
            // present; otherwise they default to 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x30L) != 0L && Viewmodel != null) {
                priceInputLayoutVisibility = CreateEditCategoryViewModel.getPriceInputLayoutVisibility();
                itemImageVisibility = CreateEditCategoryViewModel.getItemImageVisibility();
                priceVisibility = CreateEditCategoryViewModel.getPriceVisibility();
                itemImageButtonVisibility = CreateEditCategoryViewModel.getItemImageButtonVisibility();
                circleCameraVisibility = CreateEditCategoryViewModel.getCircleCameraVisibility();
            } else {
                priceInputLayoutVisibility = 0;
                itemImageVisibility = 0;
                priceVisibility = 0;
                itemImageButtonVisibility = 0;
                circleCameraVisibility = 0;
            }
            if ((dirtyFlags & 0x31L) != 0L) {
                MediatorLiveData<String> Viewmodel_description;
                if (Viewmodel != null) {
                    Viewmodel_description = Viewmodel.description;
                } else {
                    Viewmodel_description = null;
                }
                // Re-registering slot 0 drops the observer on any earlier LiveData and observes
                // the current one, or none when it is null; this is how later changes reach
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, Viewmodel_description);
                if (Viewmodel_description != null) {
                    // read viewmodel.description.value
                    descriptionValue = Viewmodel_description.getValue();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            long parentCategoryFlags = dirtyFlags & 0x32L;
            if (parentCategoryFlags != 0L) {
                MediatorLiveData<KeyedEntry> Viewmodel_parentCategory;
                if (Viewmodel != null) {
                    Viewmodel_parentCategory = Viewmodel.parentCategory;
                } else {
                    Viewmodel_parentCategory = null;
                }
                updateLiveDataRegistration(1, Viewmodel_parentCategory);
                if (Viewmodel_parentCategory != null) {
                    // read viewmodel.parentCategory.value
                    parentCategoryValue = Viewmodel_parentCategory.getValue();
                } else {
                    parentCategoryValue = null;
                }
                // A missing view model, a missing LiveData and a null value all count as a missing
                // category.
                parentCategoryMissing = parentCategoryValue == null;
                if (parentCategoryFlags != 0L) {
                    // Records on the local flags which text source applies: 0x40 when a category
                    // exists, so its name is used below, 0x80 when it does not.
                    if (parentCategoryMissing) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                parentCategoryValue = null;
                parentCategoryMissing = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                MediatorLiveData<String> Viewmodel_name;
                if (Viewmodel != null) {
                    Viewmodel_name = Viewmodel.name;
                } else {
                    Viewmodel_name = null;
                }
                updateLiveDataRegistration(2, Viewmodel_name);
                if (Viewmodel_name != null) {
                    // read viewmodel.name.value
                    nameValue = Viewmodel_name.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                MediatorLiveData<Integer> Viewmodel_nameError;
                if (Viewmodel != null) {
                    Viewmodel_nameError = Viewmodel.nameError;
                } else {
                    Viewmodel_nameError = null;
                }
                updateLiveDataRegistration(3, Viewmodel_nameError);
                if (Viewmodel_nameError != null) {
                    // read viewmodel.nameError.value
                    nameErrorValue = Viewmodel_nameError.getValue();
                } else {
                    nameErrorValue = null;
                }
            } else {
                nameErrorValue = null;
            }
        } else {
            nameErrorValue = null;
            priceInputLayoutVisibility = 0;
            itemImageVisibility = 0;
            nameValue = null;
            parentCategoryValue = null;
            priceVisibility = 0;
            descriptionValue = null;
            itemImageButtonVisibility = 0;
            parentCategoryMissing = false;
            circleCameraVisibility = 0;
        }
        // Takes the category's name only when 0x40 was set in this pass; when the category bits
        // were not dirty the result is never applied, because the 0x32 check below skips setText.
        String parentCategoryValuePlaceholder = (dirtyFlags & 0x40L) != 0L && parentCategoryValue != null ? parentCategoryValue.name : null;
        long parentCategoryTextFlags = 0x32L & dirtyFlags;
        if (parentCategoryTextFlags != 0L) {
            // no parent category: fall back to the encoded placeholder text
            if (parentCategoryMissing) {
                int placeholderKey = TextUtils.indexOf("", "") + 29363;
                char[] placeholderChars = {};
                Object[] decoded = new Object[1];
                decodeString(placeholderKey, placeholderChars, decoded);
                // Decoded anew on every pass where the category is missing; only the String left
                // in out[0] is used.
                parentCategoryValuePlaceholder = ((String) decoded[0]).intern();
            }
        } else {
            parentCategoryValuePlaceholder = null;
        }
        // batch finished
        if (parentCategoryTextFlags != 0L) {
            // Runs for any of bits 0x2, 0x10 or 0x20, so a new view model or a full rebind also
            // refreshes the category text.
            TextViewBindingAdapter.setText(categorySpinner, parentCategoryValuePlaceholder);
        }
        // Listeners are attached only on a full rebind; setTextWatcher with the inverse listener
        // lets description and name write back to the model, and only name also gets mCallback37
        // for onTextChanged.
        if ((0x20L & dirtyFlags) != 0L) {
            categorySpinner.setOnClickListener(mCallback38);
            TextViewBindingAdapter.setTextWatcher(description, null, null, null, descriptionandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(name, null, mCallback37, null, nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            circleCameraFrameLayout.setVisibility(circleCameraVisibility);
            itemImage.setVisibility(itemImageVisibility);
            itemImageButton.setVisibility(itemImageButtonVisibility);
            price.setVisibility(priceVisibility);
            priceInputLayout.setVisibility(priceInputLayoutVisibility);
        }
        if ((0x31L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(description, descriptionValue);
        }
        if ((0x34L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(name, nameValue);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // Applies the current nameError value, including null after typing in the name field
            // has cleared it.
            BindingAdapterUtils.setError(nameInputLayout, nameErrorValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int start, int before, int count) {
        // sourceId and the text arguments are not used; any text change in the name field posts
        // null to nameError, postValue delivers it on the main thread, and then slot 3 fires and
        // bit 0x8 updates the error display.
        int unused = 2 % 2;
        int counter = branchSeed + 65;
        branchIndex = counter % 128;
        int parity = counter % 2;
        // localize variables for thread safety
        CreateEditCategoryViewModel Viewmodel = this.mViewmodel;
        if (Viewmodel != null) {
            int seed = branchSeed;
            int next = seed + 31;
            branchIndex = next % 128;
            int nextParity = next % 2;
            int check = seed + 85;
            branchIndex = check % 128;
            if (check % 2 != 0) {
                Viewmodel.nameError.postValue(null);
                ((Object) null).hashCode();
                throw null;
            }
            // typing clears the name error
            Viewmodel.nameError.postValue(null);
        }
    }

    /**
     * Click on categorySpinner: wraps the view model's categoryOptions in a new
     * CategoryPickerEvent and posts it to selectCategoryEvent; nothing is posted when no view
     * model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        int unused = 2 % 2;
        // localize variables for thread safety
        CreateEditCategoryViewModel Viewmodel = this.mViewmodel;
        if (Viewmodel != null) {
            int counter = branchSeed + 97;
            branchIndex = counter % 128;
            int parity = counter % 2;
            Viewmodel.selectCategoryEvent.postValue(new CategoryPickerEvent(Viewmodel.categoryOptions));
            int next = branchIndex + 27;
            branchSeed = next % 128;
            int nextParity = next % 2;
        }
        int check = branchSeed + 75;
        branchIndex = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Called from the static initializer, so decodeKey is set before decodeString reads it.
     */
    static void initDecodeKey() {
        decodeKey = 4331768971937146492L;
    }

    // Rebuilds a method name from stringData
    private static void decodeMethodName(int seed, byte offset, short length, Object[] out) {
        // Fills a byte array with last + 1 entries, where last is -3 * length: the first byte is
        // 102 - 2 * seed, and each later byte is the previous one minus the next byte of data,
        // read from index offset + 5 onward. String(byte[], int) then turns each byte into a char
        // with a zero high byte, and the result goes into out[0].
        byte[] data = stringData;
        int position = offset + 4;
        int value = 102 - seed * 2;
        int scaled = length * 3;
        byte[] chars = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // With no data, the starting value is negated and then offset by last.
        if (data == null) {
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                out[0] = new String(chars, 0);
                return;
            }
            position++;
            index++;
            value = -data[position] + value;
        }
    }

    /**
     * Never returns: the unchecked cast to T lets the compiler accept any Throwable without a
     * throws clause, and the RuntimeException return type lets callers write throw rethrow(x) so
     * flow analysis sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
