/*
 * Binds the reader lookup fragment layout by mapping the inflated views into the ten slots the
 * base class expects and holding the included bottom sheet and toolbar as contained child
 * bindings. The static block builds the include table, whose layout tags come from decodeString;
 * decodeString in turn resolves helper methods through RuntimeResolver, caches them, and XORs
 * their results with decodeKey. This binding sets no values on its own views. Its dirty flags
 * record that work is pending, and executeBindings hands the actual binding to the two children.
 * initDecodeKey must run before the first decodeString call, which is why the static block calls
 * it first.
 */
package com.ixvaza.featureReaderConfig.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.databinding.TransparentToolbarBinding;
import com.ixvaza.featureReaderConfig.BR;
import com.ixvaza.featureReaderConfig.R;
import com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupViewModel;

import java.lang.reflect.Method;

import support.DecodeState;
import androidx.lifecycle.LifecycleOwner;
import shared.RuntimeResolver;

public class ReaderLookupFragmentBindingImpl extends ReaderLookupFragmentBinding {

    /**
     * XORed, together with a fixed constant, into every value the first decode pass produces; set
     * only by initDecodeKey.
     */
    private static long decodeKey;
    /**
     * Byte source read by decodeName.
     */
    private static final byte[] encodedNames = {};
    private static final int nameSeed;
    // Counters stepped alongside the control flow; they hold no binding state.
    private static int decodeCounter;
    private static int decodeCounterSeed;
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * Include table passed to mapBindings; its size of 10 matches the slot count the constructor
     * reads.
     */
    private static final   ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found by id rather than by binding tag, mapped to slots 5 to 9, which the
     * private constructor casts.
     */
    private static final   SparseIntArray sViewsWithIds;
    static {
        nameSeed = 25;
        decodeCounter = 0;
        decodeCounterSeed = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        // Must come before either decodeString call below, because decodeString reads decodeKey.
        initDecodeKey();
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        int bottomSheetKey = 54829 - TextUtils.getOffsetAfter("", 0);
        char[] bottomSheetChars = {};
        String[] bottomSheetLayouts = new String[1];
        Object[] bottomSheetName = new Object[1];
        decodeString(bottomSheetKey, bottomSheetChars, bottomSheetName);
        // The decoded include tag is interned before being stored in the include table.
        bottomSheetLayouts[0] = ((String) bottomSheetName[0]).intern();
        // The layout included inside slot 1 (the coordinator) is bound into slot 4, which the
        // constructor casts to ReaderLookupBottomsheetBinding.
        sIncludes.setIncludes(1, bottomSheetLayouts, new int[] {4}, new int[] {R.layout.reader_lookup_bottomsheet});
        long uptimeMillis = SystemClock.uptimeMillis();
        int toolbarKey = 64500 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] toolbarChars = {};
        String[] toolbarLayouts = new String[1];
        Object[] toolbarName = new Object[1];
        decodeString(toolbarKey, toolbarChars, toolbarName);
        toolbarLayouts[0] = ((String) toolbarName[0]).intern();
        // The layout included inside slot 2 (mboundView3) is bound into slot 3, which the
        // constructor casts to TransparentToolbarBinding.
        sIncludes.setIncludes(2, toolbarLayouts, new int[] {3}, new int[] {com.ixvaza.commonresources.R.layout.transparent_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_readerImage, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.reader_back, 8);
        sViewsWithIds.put(R.id.tv_turnOnReader, 9);
        int step = flowCounter + 45;
        flowCounterNext = step % 128;
        int parity = step % 2;
    }
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a bottom sheet change, and 0x8 is the value
     * invalidateAll sets; the starting value of -1 counts as dirty until the constructor's
     * invalidateAll replaces it.
     */
    private            long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView3;

    public ReaderLookupFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
            // mapBindings walks the root and fills a ten-slot array from binding tags, sIncludes
            // and sViewsWithIds.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ReaderLookupFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root
                    , (ConstraintLayout) bindings[0]
                    , (CoordinatorLayout) bindings[1]
                    , (Guideline) bindings[5]
                    , (ImageView) bindings[6]
                    , (ProgressBar) bindings[7]
                    , (ImageView) bindings[8]
                    , (ReaderLookupBottomsheetBinding) bindings[4]
                    , (TransparentToolbarBinding) bindings[3]
                    , (TextView) bindings[9]
                    );
        // Clearing the tags on the bound views drops the binding tags that mapBindings used to
        // find them.
        this.clRoot.setTag(null);
        this.coordinator.setTag(null);
        mboundView3 = (ConstraintLayout) bindings[2];
        mboundView3.setTag(null);
        // Registering the includes as contained bindings ties them to this binding as their
        // parent.
        setContainedBinding(this.readersBottomSheet);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    // Decodes an encoded string, resolving its helper methods reflectively and caching them.
    private static void decodeString(int key, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int index = state.index;
                char c = encoded[state.index];
                Throwable error;
                decodeStep: {
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // The resolved Method is cached under a fixed key, so reflection runs only
                        // on the first lookup.
                        Object method = RuntimeResolver.methodCache.get(-524510709);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class resolved = (Class) RuntimeResolver.resolveClass(4
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    KeyEvent.normalizeMetaState(0) + 1439,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte first = (byte) (nameSeed & 7);
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = resolved.getMethod((String) name[0], int.class, Object.class, Object.class);
                            RuntimeResolver.methodCache.put(-524510709, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decodeStep;
                    }
                    decoded[index] = value ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = RuntimeResolver.methodCache.get(-1484494165);
                        if (method == null) {
                            Class resolved = (Class) RuntimeResolver.resolveClass((android.os.Process.getThreadPriority(0)
                                    + 20 >> 6) + 4, (byte) KeyEvent.getModifierMetaStateMask() + 1601,
                                    (char) TextUtils.indexOf("", ""));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = resolved.getMethod((String) name[0], Object.class, Object.class);
                            RuntimeResolver.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break decodeStep;
                    }
                    int step = decodeCounterSeed + 9;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // A reflective invoke wraps the helper's own exception, so the cause is rethrown
                // when present and the raw Throwable otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int step = decodeCounterSeed + 51;
                decodeCounter = step % 128;
                int parity = step % 2;
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = {state, state};
                    // This lookup shares its cache key with the one in the first pass, so
                    // whichever pass resolves the method first supplies it to the other.
                    Object method = RuntimeResolver.methodCache.get(-1484494165);
                    if (method == null) {
                        Class resolved = (Class) RuntimeResolver.resolveClass(4
                                - TextUtils.getTrimmedLength(""), Color.alpha(0) + 1600,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second + 1), name);
                        method = resolved.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeResolver.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    Throwable cause = caught.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw caught;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable escape even though this method declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        readersBottomSheet.invalidateAll();
        super.requestRebind();
    }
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
        if (readersBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        int zero = 2 % 2;
        int step = flowCounterNext + 67;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupViewModel) variable);
        }
        else {
            int elseStep = flowCounterNext + 51;
            flowCounter = elseStep % 128;
            int elseParity = elseStep % 2;
            variableSet = false;
        }
        int endStep = flowCounterNext + 21;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixvaza.featureReaderConfig.ui.update.lookup.ReaderLookupViewModel ViewModel) {
        int zero = 2 % 2;
        int step = flowCounter + 93;
        flowCounterNext = step % 128;
        int parity = step % 2;
        this.mViewModel = ViewModel;
        int nextStep = flowCounter + 53;
        flowCounterNext = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        int zero = 2 % 2;
        int step = flowCounter + 117;
        flowCounterNext = step % 128;
        int parity = step % 2;
        super.setLifecycleOwner(LifecycleOwner);
        toolbar.setLifecycleOwner(LifecycleOwner);
        readersBottomSheet.setLifecycleOwner(LifecycleOwner);
        int endStep = flowCounter + 65;
        flowCounterNext = endStep % 128;
        int endParity = endStep % 2;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int zero = 2 % 2;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                int step = flowCounterNext + 47;
                int counter = flowCounter = step % 128;
                int parity = step % 2;
                int nextStep = counter + 69;
                flowCounterNext = nextStep % 128;
                if (nextStep % 2 == 0) {
                    throw null;
                }
                return false;
            }
            return onChangeReadersBottomSheet(fieldId);
        }
        boolean changed = onChangeReaderssHeaderTransparentToolbarLoader(fieldId);
        int step = flowCounterNext + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        return changed;
    }
    /**
     * Only a change of BR._all on the toolbar include marks bit 0x1; any other field id is
     * ignored.
     */
    private boolean onChangeReaderssHeaderTransparentToolbarLoader(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a change of BR._all on the bottom sheet include marks bit 0x2.
     */
    private boolean onChangeReadersBottomSheet(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(readersBottomSheet);
    }

    static void initDecodeKey() {
        decodeKey = 7186522740984288577L;
    }

    /**
     * Builds a byte array of length count * 3 + 1. The first byte comes from seed, and each later
     * byte subtracts the next source byte from the running value. Every caller in this class
     * passes count = second + 1 with second = -1; for example, nameSeed 25 gives first = 1, second
     * = -1 and count = 0. The length is therefore 1, so the loop stores one byte and returns
     * before it reads source. new String(bytes, 0) turns each byte into a char with a zero high
     * byte.
     */
    private static void decodeName(int seed, int offset, byte count, Object[] out) {
        int position = offset + 4;
        byte[] source = encodedNames;
        int length = count * 3 + 1;
        int current = 102 - seed * 2;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            current = -current + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) current;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            current = -source[position] + current;
            index = next;
        }
    }

    /**
     * The unchecked cast to T lets callers throw any Throwable without declaring it. The
     * RuntimeException return type allows the form "throw rethrow(x)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
