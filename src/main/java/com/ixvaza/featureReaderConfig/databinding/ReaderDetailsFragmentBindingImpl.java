/*
 * Binds a ReaderDetailsViewModel's LiveData (reader info, reader type, loading state, latest and
 * current versions, and the up-to-date flag) to the views of the reader details screen, and
 * forwards clicks on the update button to the view model. Changes arrive through setViewModel,
 * invalidateAll and onFieldChange, and each of these ORs a bit into mDirtyFlags under the instance
 * lock. executeBindings later snapshots and clears that mask, re-reads only the LiveData whose
 * bits are set, re-registers for their changes, and pushes text, visibility, drawable and tint to
 * the views. The included toolbar binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed alongside this one. During class initialization, a static decode
 * routine prepared by initDecoder produces the toolbar include's name, helped by decodeName and by
 * reflected methods cached in ReflectionCache.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixvaza.commonresources.R;
import com.ixvaza.commonresources.databinding.TransparentToolbarBinding;
import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.generated.callback.OnClickListener;
import com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;
import com.model.ixvaza.model.reader.ReaderVersionNumber;

import java.lang.reflect.Method;

import androidx.lifecycle.LifecycleOwner;
import support.DecodeState;
import o.DrawableUtils;
import o.ObservableValue;
import com.ixvaza.reader.model.device.ReaderInfo;
import support.ReflectionCache;

/**
 * Data binding implementation for the reader details fragment layout.
 */
public class ReaderDetailsFragmentBindingImpl extends ReaderDetailsFragmentBinding implements OnClickListener.Listener {

    /**
     * Selects the byte-array input in decode. It is tested before useCharInput, so when both are
     * true the byte path is taken.
     */
    private static boolean useByteInput;
    /**
     * Selects the char-array input in decode when useByteInput is false. If neither flag is set,
     * decode reads the int array.
     */
    private static boolean useCharInput;
    /**
     * Lookup table that decode indexes into. Before use, decode maps each entry through a
     * reflected method into a new array. Set by initDecoder.
     */
    private static char[] charTable;
    /**
     * Key passed through a reflected method in decode. The result is combined with each looked-up
     * table entry.
     */
    private static int charKey;
    /**
     * Source bytes for decodeName. Each step subtracts one entry from the running byte value.
     */
    private static final byte[] nameData = {};
    private static final int nameSeed;
    // Counters driven by opaque branch computations
    private static int decodeCounter;
    private static int decodeBase;
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Declares the included layout inside the slot-1 view. It is passed to mapBindings so the
     * include is inflated as its own binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to their binding-array slots so
     * mapBindings can place them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Pending-change bitmask. Bits 0x1 to 0x40 follow local field ids 0 to 6 of onFieldChange,
     * 0x80 marks a new view model and 0x100 a full invalidate. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x100. Every access locks on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root ConstraintLayout at binding slot 1. It has no expressions, but its tag is cleared like
     * those of the other views.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for performUpdateButton. The id 1 it was created with comes back to
     * _internalCallbackOnClick as sourceId.
     */
    private final View.OnClickListener mCallback1;

    static{
        nameSeed = 29;
        decodeCounter = 0;
        decodeBase = 1;
        flowCounter = 0;
        flowSeed = 1;
        // initDecoder must run before the first decode call below, because decode reads the
        // charTable, charKey and input flags that initDecoder sets.
        initDecoder();
        // 18 is the total number of binding slots, the same count the constructor passes to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        int offset = Gravity.getAbsoluteGravity(0, 0) + 127;
        byte[] encoded = {};
        String[] includeNames = new String[1];
        Object[] decoded = new Object[1];
        // decode writes its String into decoded[0]. Interning gives the include name a single
        // shared instance.
        decode(offset, encoded, null, null, decoded);
        includeNames[0] = ((String) decoded[0]).intern();
        // Registers slot 16, nested in the slot-1 layout, as an inclusion of transparent_toolbar.
        // The constructor casts that slot to TransparentToolbarBinding.
        sIncludes.setIncludes(1, 
            includeNames,
            new int[] {16},
            new int[] {com.ixvaza.commonresources.R.layout.transparent_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // update_title has no expressions of its own but still needs slot 17, so that the
        // base-class constructor receives it.
        sViewsWithIds.put(com.ixvaza.featureReaderConfig.R.id.update_title, 17);
        int next = flowSeed + 97;
        flowCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Forwards args to setFlag64 and returns its Boolean result. args must hold this binding at
     * index 0 and the field id as a Number at index 1, which is how onFieldChange and
     * viewModelChanged build it.
     */
    public static Object dispatch(Object[] args, int tag, int tagComplement, int fieldId) {
        return setFlag64(args);
    }

    /**
     * mapBindings walks the inflated tree once and returns one entry per slot, 0 to 17. The
     * private constructor then casts each entry to its typed field.
     */
    public ReaderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ReaderDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.ixvaza.commonresources.databinding.TransparentToolbarBinding) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // The marker tags that mapBindings used to locate views are cleared once the views have
        // been captured.
        this.firmwareTitle.setTag(null);
        this.firmwareVersion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.pbConnection.setTag(null);
        this.performUpdateButton.setTag(null);
        this.readerName.setTag(null);
        this.readerPreview.setTag(null);
        this.readerVersion.setTag(null);
        this.scrollView.setTag(null);
        this.serialNumber.setTag(null);
        this.serialNumberTitle.setTag(null);
        // Registers the toolbar binding as a child of this one, so that it is tracked together
        // with this binding.
        setContainedBinding(this.toolbar);
        this.updateAvailableBadge.setTag(null);
        this.updateBriefing.setTag(null);
        this.updateDetails.setTag(null);
        this.updateNotes.setTag(null);
        this.updateNotesBadge.setTag(null);
        // Links the root view back to this binding, so DataBindingUtil lookups on the root return
        // it.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Assigns 0x100 instead of ORing it. Every mask in executeBindings includes 0x100, so this bit
     * alone forces every view to refresh and the click listener to be set. The toolbar is also
     * invalidated, and then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 256L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included toolbar has
     * unexecuted bindings. The lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is handled, through setViewModel. For any other variable id nothing
     * changes and false is returned, telling the caller that the layout does not declare that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int ignored = 2 % 2;
        int viewModelId = BR.viewModel;
        boolean variableSet = false;
            if (viewModelId == variableId) {
                int next = flowSeed + 111;
                flowCounter = next % 128;
                int parity = next % 2;
                setViewModel((com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel) variable);
                if (parity == 0) {
                    variableSet = true;
                }
            }
            int next = flowSeed + 69;
            flowCounter = next % 128;
            int parity = next % 2;
            return variableSet;
    }

    /**
     * ORs 0x80, which every view-model mask in executeBindings contains (0x181, 0x182, 0x184,
     * 0x188, 0x1e0, 0x1e4). The next pass therefore re-reads and re-registers all LiveData from
     * the new model. With a null model, every derived value falls back to null or false defaults.
     */
    @Override
    public void setViewModel(com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding hear about the viewModel property change before the rebind is
        // queued.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int ignored = 2 % 2;
        int next = flowCounter + 31;
        flowSeed = next % 128;
        int parity = next % 2;
        // The owner is passed on to the toolbar too, so LiveData in the included layout is
        // observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        int after = flowSeed + 65;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string from one of the inputs into result[0].
    private static void decode(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] result) {
        // Exactly one of the three inputs is read, chosen by useByteInput, then useCharInput, then
        // the int array, so the unused inputs may be null. A failure inside the labelled block
        // leaves through break decoding and is rethrown below.
        try {
            int ignored = 2 % 2;
            // state carries the length and the running index. On the byte and char paths, nothing
            // in this method increments state.index; the reflected call that receives state is the
            // only step between iterations.
            DecodeState state = new DecodeState();
            char[] table = ReaderDetailsFragmentBindingImpl.charTable;
            Throwable failure;
            decoding: {
                // When a table is set, each entry is replaced by the result of a reflected method
                // applied to it. The results go into a new array, so charTable itself is left
                // unchanged.
                if (table != null) {
                    int next = decodeBase + 105;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int position = 0; position < length; position++) {
                        char c = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each method is looked up once per integer key and kept in
                            // ReflectionCache.cache, so later calls skip class loading and
                            // getMethod.
                            Object method = ReflectionCache.cache.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(10 - Color.alpha(0),
                                        74 - (android.os.Process.myTid() >> 22),
                                        (char) (31282 - View.getDefaultSize(0, 0)))).getMethod("", int.class);
                                ReflectionCache.cache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    table = mapped;
                }
                // The key goes through another reflected method. Unlike the table loop, a failure
                // here is rethrown at once, unwrapped from the invocation wrapper when it has a
                // cause.
                int key = ReaderDetailsFragmentBindingImpl.charKey;
                int decodedKey;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.cache.get(-648424628);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 4,
                                1435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        Object[] name = new Object[1];
                        decodeName(zero, seed, (byte) (seed - 1), name);
                        method = loaded.getMethod((String) name[0], int.class);
                        ReflectionCache.cache.put(-648424628, method);
                    }
                    decodedKey = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (useByteInput) {
                    state.length = byteInput.length;
                    char[] out = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int next = decodeBase + 73;
                        decodeCounter = next % 128;
                        if (next % 2 != 0) {
                            out[state.index] = (char) (table[byteInput[state.length << 1
                                    >>> state.index] + offset] * decodedKey);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-1829869348);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(Color.green(0)
                                            + 4, AndroidCharacter.getMirror('0') + 1441,
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeName(zero, seed, (byte) -seed, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        } else {
                            // Reads the input from its last element to its first, so output index
                            // i takes input[length - 1 - i]. That value plus offset indexes the
                            // mapped table, and decodedKey is subtracted from the entry found.
                            out[state.index] = (char) (table[byteInput[state.length - 1
                                    - state.index] + offset] - decodedKey);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.cache.get(-1829869348);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class loaded = (Class) ReflectionCache.loadClass(5
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            1488 - (byte) KeyEvent.getModifierMetaStateMask(),
                                            (char) Drawable.resolveOpacity(0, 0));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) (zero + 1);
                                    Object[] name = new Object[1];
                                    decodeName(zero, seed, (byte) -seed, name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.cache.put(-1829869348, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                        }
                    }
                    result[0] = new String(out);
                    return;
                }
                if (useCharInput) {
                    int next = decodeBase + 47;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    state.length = charInput.length;
                    char[] out = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Same reverse walk as the byte path, except that offset is subtracted
                        // from the input value before the table lookup.
                        out[state.index] = (char) (table[charInput[state.length - 1
                                - state.index] - offset] - decodedKey);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.cache.get(-1829869348);
                            if (method == null) {
                                int first = 4 - Gravity.getAbsoluteGravity(0, 0);
                                int second = (KeyEvent.getMaxKeyCode() >> 16) + 1489;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loaded = (Class) ReflectionCache.loadClass(first, second,
                                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                byte zero = (byte) 0;
                                byte seed = (byte) (zero + 1);
                                Object[] name = new Object[1];
                                decodeName(zero, seed, (byte) -seed, name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    String decodedText = new String(out);
                    int after = decodeBase + 97;
                    decodeCounter = after % 128;
                    int afterParity = after % 2;
                    result[0] = decodedText;
                    return;
                }
                // Int-array path. This is the only loop that advances state.index itself. Example:
                // input {a, b} with key k gives {table[b - offset] - k, table[a - offset] - k}.
                state.length = intInput.length;
                char[] out = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    int next = decodeBase + 89;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    out[state.index] = (char) (table[intInput[state.length - 1
                            - state.index] - offset] - decodedKey);
                    state.index++;
                }
                result[0] = new String(out);
                return;
            }
            // Reached only through break decoding. The invocation wrapper is peeled off, so
            // callers see the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the Throwable unchanged without declaring it, so decode can
            // fail with checked exceptions even though it has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each local field id, the index used with updateLiveDataRegistration in executeBindings,
     * to its dirty bit: 0 reader info 0x1, 1 reader type 0x2, 2 loading 0x4, 3 latest version 0x8,
     * 4 toolbar 0x10, 5 up-to-date 0x20, and 6 current version 0x40 through dispatch. A bit is set
     * only for BR._all. Any other field id, or an unknown local id, yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int ignored = 2 % 2;
        int next = flowSeed + 15;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        switch (localFieldId) {
            case 0 : {
                ObservableValue readerInfo = (ObservableValue) object;
                return setFlag1(fieldId);
            }
            case 1 : {
                ObservableValue readerType = (ObservableValue) object;
                boolean changed = setFlag2(fieldId);
                int step = flowCounter + 115;
                flowSeed = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return changed;
            }
            case 2 : {
                ObservableValue loading = (ObservableValue) object;
                boolean changed = setFlag4(fieldId);
                int step = flowSeed + 111;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return changed;
            }
            case 3 : {
                ObservableValue latestVersion = (ObservableValue) object;
                boolean changed = setFlag8(fieldId);
                int step = flowSeed + 29;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return changed;
            }
            case 4 : {
                TransparentToolbarBinding toolbarBinding = (TransparentToolbarBinding) object;
                return setFlag16(fieldId);
            }
            case 5 : {
                ObservableValue readerIsUpToDate = (ObservableValue) object;
                return setFlag32(fieldId);
            }
            case 6 : {
                ObservableValue currentVersion = (ObservableValue) object;
                // Builds the two-element args array that setFlag64 expects: the binding, then the
                // boxed field id.
                return (Boolean) dispatch(new Object[]{this, Integer.valueOf(fieldId)}, -656745314, 656745314,
                        fieldId);
            }
            default:
                return false;
        }
    }
    /**
     * Marks reader info dirty. serialNumber's text is the only view it drives, under mask 0x181.
     */
    private boolean setFlag1(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks reader type dirty. readerName and readerPreview are rebound from it under mask 0x182.
     */
    private boolean setFlag2(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks loading dirty. Under mask 0x184 this refreshes the progress bar and the firmware and
     * serial rows, which are hidden while loading.
     */
    private boolean setFlag4(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the latest version dirty. Only updateBriefing's text depends on it, under mask 0x188.
     */
    private boolean setFlag8(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks the included toolbar dirty. 0x10 lies outside 0x1ef and every other mask, so a
     * toolbar-only change skips all view-model reads and just runs executeBindingsOn(toolbar).
     */
    private boolean setFlag16(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Marks up-to-date dirty. This drives the badge's look, the reader version wording and the
     * visibility of the update section (masks 0x1a0, 0x1e0 and 0x1a4).
     */
    private boolean setFlag32(int fieldId) {
        if (fieldId == BR._all) {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Static form of the current-version handler, reached through dispatch. It locks on the
     * binding passed in args, so it serializes with the instance methods that lock on this.
     */
    private static Object setFlag64(Object[] args) {
        ReaderDetailsFragmentBindingImpl binding = (ReaderDetailsFragmentBindingImpl) args[0];
        if (((Number) args[1]).intValue() == BR._all) {
            synchronized (binding) {
                binding.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Changes that arrive while views are being updated set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ReaderDetailsViewModel viewModel = mViewModel;
        // The briefing resource is chosen only when the latest-version, view-model or
        // full-invalidate bits are set. Otherwise it is 0, and the getString call that uses it is
        // skipped.
        int updateBriefingRes = (dirtyFlags & 0x188L) != 0 ? R.string.you_ll_update_your_reader_to_version_s : 0;
        String stringGetCurrentReaderVersionViewModelCurrentVersionToString = null;
        Drawable drawableValue;
        String viewModelCurrentVersionToString;
        String serialNumberValue;
        ReaderModel readerTypeValue;
        String contentDescriptionValue;
        Boolean loadingGetValue;
        int loadingViewISIBLEViewGONE;
        int colorValue;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate;
        int readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE;
        int firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE;
        String stringGetCurrentReaderVersionLatestVersionFirmwareVersionToString;
        LiveData loading;

        // 0x1ef covers every view-model-driven bit plus 0x80 and 0x100, but not the toolbar's
        // 0x10. When none of these bits is set, every local takes its default below.
        if ((dirtyFlags & 0x1efL) != 0) {

                if ((dirtyFlags & 0x181L) != 0) {
                    LiveData readerInfo;
                    if (viewModel != null) {
                        // read viewModel.getReaderInfo()
                        readerInfo = viewModel.getReaderInfo();
                    } else {
                        readerInfo = null;
                    }
                    // Registration is repeated on every read, so the new model's LiveData replaces
                    // the old observer and a null LiveData drops it.
                    updateLiveDataRegistration(0, readerInfo);

                    ReaderInfo readerInfoValue;
                    if (readerInfo != null) {
                        // read viewModel.getReaderInfo().getValue()
                        readerInfoValue = (ReaderInfo) readerInfo.getValue();
                    } else {
                        readerInfoValue = null;
                    }

                    if (readerInfoValue != null) {
                        serialNumberValue = readerInfoValue.getSerial();
                    } else {
                        serialNumberValue = null;
                    }
                } else {
                    serialNumberValue = null;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    LiveData readerType;
                    if (viewModel != null) {
                        // read viewModel.getReaderType()
                        readerType = viewModel.getReaderType();
                    } else {
                        readerType = null;
                    }
                    updateLiveDataRegistration(1, readerType);

                    if (readerType != null) {
                        // read viewModel.getReaderType().getValue()
                        readerTypeValue = (ReaderModel) readerType.getValue();
                    } else {
                        readerTypeValue = null;
                    }
                } else {
                    readerTypeValue = null;
                }
                // Kept in a local because the same mask is tested again when choosing the loading
                // bits.
                long loadingDirty = dirtyFlags & 0x184L;
                if (loadingDirty != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        loading = viewModel.getLoading();
                    } else {
                        loading = null;
                    }
                    updateLiveDataRegistration(2, loading);

                    if (loading != null) {
                        // read viewModel.getLoading().getValue()
                        loadingGetValue = (Boolean) loading.getValue();
                    } else {
                        loadingGetValue = null;
                    }

                    // safeUnbox turns a null Boolean into false, so an unset loading value shows
                    // the rows and hides the progress bar.
                    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loadingGetValue);

                    // These extra bits go only into the local snapshot; mDirtyFlags itself is not
                    // touched.
                    if (loadingDirty != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        if ((dirtyFlags & 0x200184L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                        // The progress bar and the firmware and serial rows are opposites. Loading
                        // true gives VISIBLE and GONE; false gives GONE and VISIBLE.
                        loadingViewISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.VISIBLE) : (View.GONE));

                        firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.GONE) : (View.VISIBLE));
                } else {
                    loading = null;
                    loadingGetValue = null;
                    loadingViewISIBLEViewGONE = 0;
                    firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData latestVersion;
                    if (viewModel != null) {
                        // read viewModel.getLatestVersion()
                        latestVersion = viewModel.getLatestVersion();
                    } else {
                        latestVersion = null;
                    }
                    updateLiveDataRegistration(3, latestVersion);

                    ReaderUpdateVersions latestVersionGetValue;
                    if (latestVersion != null) {
                        // read viewModel.getLatestVersion().getValue()
                        latestVersionGetValue = (ReaderUpdateVersions) latestVersion.getValue();
                    } else {
                        latestVersionGetValue = null;
                    }

                    ReaderVersionNumber latestVersionFirmwareVersion;
                    if (latestVersionGetValue != null) {
                        // read viewModel.getLatestVersion().getValue().getFirmwareVersion()
                        latestVersionFirmwareVersion = latestVersionGetValue.getFirmwareVersion();
                    } else {
                        latestVersionFirmwareVersion = null;
                    }

                    // The version text comes from the firmware version object's toString, so that
                    // method decides the format shown.
                    String latestVersionFirmwareVersionToString = latestVersionFirmwareVersion != null ? latestVersionFirmwareVersion.toString() : null;

                    // Formats the briefing with the latest firmware version's text. A missing
                    // version is passed as a null format argument.
                    stringGetCurrentReaderVersionLatestVersionFirmwareVersionToString = getRoot().getContext().getString(updateBriefingRes, latestVersionFirmwareVersionToString);
                } else {
                    stringGetCurrentReaderVersionLatestVersionFirmwareVersionToString = null;
                }
                // 0x1e4 also includes loading's 0x4, because the update section's visibility,
                // derived below, combines the up-to-date flag with the loading result.
                if ((dirtyFlags & 0x1e4L) != 0) {
                    LiveData viewModelReaderIsUpToDate;
                    if (viewModel != null) {
                        // read viewModel.getReaderIsUpToDate()
                        viewModelReaderIsUpToDate = viewModel.getReaderIsUpToDate();
                    } else {
                        viewModelReaderIsUpToDate = null;
                    }
                    updateLiveDataRegistration(5, viewModelReaderIsUpToDate);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate = ViewDataBinding.safeUnbox(viewModelReaderIsUpToDate != null ? (Boolean) viewModelReaderIsUpToDate.getValue() : null);

                    // 0x400 selects the up-to-date wording and 0x200 the current-version wording
                    // for readerVersion after the batch.
                    if ((dirtyFlags & 0x1e0L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        if ((dirtyFlags & 0x1a0L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate) {
                                    dirtyFlags |= 0x11000L;
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x8800L;
                                    dirtyFlags |= 0x80000L;
                            }
                        }
                        // 0x200000 (not up to date) asks the post-batch block to compute the
                        // loading-based visibility even when loading's own bit was clean. 0x400000
                        // needs nothing more, because being up to date hides the section outright.
                        if ((dirtyFlags & 0x1a4L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }

                    if ((dirtyFlags & 0x1a0L) != 0) {
                        // Up to date gives the updated description, green tint and check badge.
                        // Otherwise the badge gets the update-available description, primary tint
                        // and update badge.
                        contentDescriptionValue = updateAvailableBadge.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate ? com.ixvaza.featureReaderConfig.R.string.cd_updated_badge : com.ixvaza.featureReaderConfig.R.string.cd_update_available_badge);
                        colorValue = androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate ? getColorFromResource(updateAvailableBadge, com.ixvaza.featureReaderConfig.R.color.green_text_color) : getColorFromResource(updateAvailableBadge, com.ixvaza.featureReaderConfig.R.color.primary);
                        drawableValue = ((androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate)?(DrawableUtils.getDrawable(updateAvailableBadge.getContext(),com.ixvaza.featureReaderConfig.R.drawable.check_badge_16)):(DrawableUtils.getDrawable(updateAvailableBadge.getContext(),com.ixvaza.featureReaderConfig.R.drawable.update_badge_16)));
                    } else {
                        drawableValue = null;
                        contentDescriptionValue = null;
                        colorValue = 0;
                    }
                } else {
                    drawableValue = null;
                    contentDescriptionValue = null;
                    colorValue = 0;
                    androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate = false;
                }
                if ((dirtyFlags & 0x1e0L) != 0) {
                    LiveData viewModelCurrentVersion;
                    if (viewModel != null) {
                        // read viewModel.getCurrentVersion()
                        viewModelCurrentVersion = viewModel.getCurrentVersion();
                    } else {
                        viewModelCurrentVersion = null;
                    }
                    updateLiveDataRegistration(6, viewModelCurrentVersion);

                    ReaderVersionNumber viewModelCurrentVersionGetValue;
                    if (viewModelCurrentVersion != null) {
                        // read viewModel.getCurrentVersion().getValue()
                        viewModelCurrentVersionGetValue = (ReaderVersionNumber) viewModelCurrentVersion.getValue();
                    } else {
                        viewModelCurrentVersionGetValue = null;
                    }

                    // Visibility depends only on the current-version and view-model bits (0x1c0).
                    // The version text below is needed whenever 0x1e0 is set, because the
                    // readerVersion wording uses it too.
                    long currentVersionDirty = dirtyFlags & 0x1c0L;
                    if (currentVersionDirty != 0) {
                        // A present current version shows readerVersion and the badge; null hides
                        // both.
                        boolean viewModelCurrentVersionGetValueJavaLangObjectNull = (viewModelCurrentVersionGetValue) != (null);
                        if (currentVersionDirty != 0) {
                            if(viewModelCurrentVersionGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }

                        readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE = ((viewModelCurrentVersionGetValueJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
                    } else {
                        readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE = 0;
                    }

                    if (viewModelCurrentVersionGetValue != null) {
                        // read viewModel.getCurrentVersion().getValue().toString()
                        viewModelCurrentVersionToString = viewModelCurrentVersionGetValue.toString();
                    } else {
                        viewModelCurrentVersionToString = null;
                    }
                } else {
                    viewModelCurrentVersionToString = null;
                    readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE = 0;
                }
        } else {
            drawableValue = null;
            stringGetCurrentReaderVersionLatestVersionFirmwareVersionToString = null;
            viewModelCurrentVersionToString = null;
            serialNumberValue = null;
            readerTypeValue = null;
            contentDescriptionValue = null;
            loadingGetValue = null;
            loading = null;
            loadingViewISIBLEViewGONE = 0;
            colorValue = 0;
            androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate = false;
            readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE = 0;
            firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = 0;
        }
        // batch finished
        int upToDateRes = (dirtyFlags & 0x400L) != 0 ? R.string.up_to_date_version_s : 0;
        int currentVersionRes = (dirtyFlags & 0x200L) != 0 ? R.string.current_version_s : 0;
        // Example: only 0x20 is dirty and the reader is not up to date. The loading branch was
        // skipped because 0x184 was clean, which left the firmware visibility at 0. The flag set
        // 0x200000, so this block reads loading and computes GONE or VISIBLE, which then becomes
        // the update section's visibility.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    loading = viewModel.getLoading();
                }
                    // Registers again because this path can run when the loading branch above was
                    // skipped.
                    updateLiveDataRegistration(2, loading);

                    // Falls back to the value read earlier when the view model has no loading
                    // LiveData.
                    boolean androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : loadingGetValue);

                    if ((dirtyFlags & 0x184L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        if ((dirtyFlags & 0x200184L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                        firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.GONE) : (View.VISIBLE));
        }

        long readerVersionDirty = dirtyFlags & 0x1e0L;
        if (readerVersionDirty != 0) {
                // Example: up to date with version text v gives getString(upToDateRes, v);
                // otherwise the result is getString(currentVersionRes, v). v is null when no
                // current version is known.
                int readerVersionRes = !androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate ? currentVersionRes : upToDateRes;
                stringGetCurrentReaderVersionViewModelCurrentVersionToString = getRoot().getContext().getString(readerVersionRes, viewModelCurrentVersionToString);
        }
        long updateVisibilityDirty = dirtyFlags & 0x1a4L;
        int updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE;
        if (updateVisibilityDirty != 0) {
                // Up to date hides the button, details, notes and notes badge. Otherwise they
                // follow loading: hidden while it is true, shown while it is false.
                updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDate) ? (View.GONE) : (firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE));
        } else {
                updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE = 0;
        }

        // Each view is written only when its source bits, the view-model bit or the
        // full-invalidate bit are set, so unchanged views are left untouched.
        if ((dirtyFlags & 0x184L) != 0) {
            this.firmwareTitle.setVisibility(firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.firmwareVersion.setVisibility(firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.pbConnection.setVisibility(loadingViewISIBLEViewGONE);
            this.serialNumber.setVisibility(firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.serialNumberTitle.setVisibility(firmwareVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firmwareVersion, viewModelCurrentVersionToString);
            this.readerVersion.setVisibility(readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE);
            this.updateAvailableBadge.setVisibility(readerVersionAndroidxDatabindingViewDataBindingSafeUnboxViewModelCurrentVersionGetValueJavaLangObjectNullVISIBLEViewGONE);
        }
        // The listener never changes, so it is installed only on a full invalidate (0x100).
        if ((dirtyFlags & 0x100L) != 0) {
            this.performUpdateButton.setOnClickListener(mCallback1);
        }
        if (updateVisibilityDirty != 0) {
            this.performUpdateButton.setVisibility(updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.updateDetails.setVisibility(updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.updateNotes.setVisibility(updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
            this.updateNotesBadge.setVisibility(updateAvailableBadgeAndroidxDatabindingViewDataBindingSafeUnboxViewModelReaderIsUpToDateVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Reader type rendering is delegated to the binding adapters, which receive null when
            // the view model or its value is missing.
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeName(this.readerName, readerTypeValue);
            com.ixvaza.featureReaderConfig.ui.ReaderBindingAdapterKt.bindReaderTypeIcon(this.readerPreview, readerTypeValue);
        }
        if (readerVersionDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readerVersion, stringGetCurrentReaderVersionViewModelCurrentVersionToString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, serialNumberValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The content description is set only from API 4 and the image tint only from API 21,
            // as reported by getBuildSdkInt. The drawable is set on every level.
            if (getBuildSdkInt() >= 4) {
                this.updateAvailableBadge.setContentDescription(contentDescriptionValue);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.updateAvailableBadge, drawableValue);
            if (getBuildSdkInt() >= 21) {
                this.updateAvailableBadge.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorValue));
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateBriefing, stringGetCurrentReaderVersionLatestVersionFirmwareVersionToString);
        }
        // The included toolbar is executed last, after this layout's views, even when none of this
        // binding's own bits were dirty.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not examined, because mCallback1 is the only callback this binding creates.
        int ignored = 2 % 2;
        int next = flowSeed + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        // localize variables for thread safety
        // viewModel
        com.ixvaza.featureReaderConfig.ui.update.details.ReaderDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onUpdateRequested();
        }
        int after = flowSeed + 95;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Sets every value decode reads, and the static initializer calls it before its first decode.
     * Both input flags end up true, so decode takes the byte-array path.
     */
    static void initDecoder() {
        charTable = new char[]{};
        useCharInput = true;
        charKey = -5208978;
        useByteInput = true;
    }

    /**
     * Takes the same route as local field 6 in onFieldChange: it sets 0x40 and returns true only
     * for BR._all.
     */
    private boolean viewModelChanged(int fieldId) {
        return (Boolean) dispatch(new Object[]{this, Integer.valueOf(fieldId)}, -656745314, 656745314, fieldId);
    }

    // Decodes a method name from nameData into result[0].
    private static void decodeName(int length, byte seed, int position, Object[] result) {
        // Produces length * 2 + 1 bytes. The first byte comes from seed, and each later byte
        // subtracts the next nameData entry, starting at index position + 5, from the previous
        // value. With length 0, the loop writes one byte and returns before reading nameData.
        int lastIndex = length * 2;
        byte[] data = nameData;
        int current = 101 - seed * 2;
        int cursor = position + 4;
        byte[] out = new byte[lastIndex + 1];
        int index = -1;
        if (data == null) {
            current = -current + cursor;
            index = -1;
        }
        while (true) {
            cursor++;
            index++;
            out[index] = (byte) current;
            if (index == lastIndex) {
                // The hibyte constructor widens each byte to a char whose high byte is zero.
                result[0] = new String(out, 0);
                return;
            }
            current = -data[cursor] + current;
        }
    }

    /**
     * The unchecked cast erases to Throwable, so any exception, checked or not, escapes
     * undeclared. The RuntimeException return type lets callers write throw sneakyThrow(e), though
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
