/*
 * Binds a custom-amount-with-taxes screen to a view model and a numpad key listener. The screen
 * has a root ConstraintLayout, an add-description text view, a guideline, a RecyclerView and an
 * included numpad binding. Setters and change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears those bits, reapplies only the bindings whose bits are
 * set, then runs the numpad's own pending bindings. Clicks on the add-description view go through
 * mCallback1 to _internalCallbackOnClick, which calls the view model. The static initializer
 * builds the include table, and the include name it registers comes from decryptString.
 */
package com.ixvaza.features.sale.customAmount.databinding;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixvaza.features.sale.customAmount.BR;
import com.ixvaza.features.sale.customAmount.R;
import com.ixvaza.features.sale.customAmount.generated.callback.OnClickListener;

import java.lang.reflect.Method;

import protection.CipherSupport;
import support.DecodeState;

/**
 * Implements OnClickListener.Listener so that the OnClickListener held in mCallback1 can pass each
 * click back here with its source id.
 */
public class CustomAmountsWithTaxesFragmentBindingImpl extends CustomAmountsWithTaxesFragmentBinding implements OnClickListener.Listener {

    /**
     * Passed through a reflected helper in decryptString to get the table width used for row and
     * column arithmetic; initCharTables resets it to this same value.
     */
    private static char cipherKey = 20668;
    /**
     * Stays null until initCharTables runs. When it is non-null, decryptString maps every entry
     * through a reflected helper before any pair lookup reads it.
     */
    private static char[] cipherTable = null;
    private static final int nameSeed = 219;
    /**
     * Source array for decodeBytesToString. It is read only when the requested output is longer
     * than one byte.
     */
    private static final byte[] nameBytes = {};
    // Counters driving the control-flow checks of the string decoder
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    // Counters driving the control-flow checks of the binding methods
    private static int controlCounter = 0;
    private static int controlState = 1;

    /**
     * Describes the included numpad layout for mapBindings; both fields must be ready before any
     * constructor runs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Must run first, because decryptString below reads cipherKey and cipherTable.
        CustomAmountsWithTaxesFragmentBindingImpl.initCharTables();
        // Sized to the five binding slots, indices 0 to 4, that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The shifted term is zero unless the returned delay is at least 65536, so in that range
        // keyOffset stays at its base value.
        final byte keyOffset = (byte) (75 + (ViewConfiguration.getScrollDefaultDelay() >> 16));
        // The same shift rule applies here: the length keeps its base value while the edge slop is
        // below 65536.
        final int encodedLength = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
        final char[] encodedName = {};
        final String[] decodedName = new String[1];
        // The result is written into decodedName[0]. Any exception inside is rethrown unchecked,
        // so a failure here fails class initialization.
        com.ixvaza.features.sale.customAmount.databinding.CustomAmountsWithTaxesFragmentBindingImpl.decryptString(encodedName, keyOffset, encodedLength, (Object[]) decodedName);
        final String includedLayoutName = decodedName[0].intern();
        // Registers the numpad_view include under root index 0; its binding lands in slot 2, which
        // the constructor casts to NumpadViewBinding.
        sIncludes.setIncludes(0, new String[]{includedLayoutName}, new int[]{2}, new int[]{R.layout.numpad_view});
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions still need slots so that mapBindings hands them to the
        // base constructor: guideline goes to 3, inputs to 4.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.inputs, 4);
        int step = controlCounter + 91;
        controlState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a five-slot array using sIncludes and
     * sViewsWithIds. The private constructor then takes that array.
     */
    public CustomAmountsWithTaxesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomAmountsWithTaxesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the mapping above: 1 is addDescription, 3 is the guideline, 4
        // is inputs, 2 is the numpad binding, and 0 is the root.
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding) bindings[2]
            );
        // Clears the tag the library used to locate this view during mapBindings, so it is not
        // mistaken for a binding tag later.
        this.addDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the numpad binding as a child, so its changes reach onFieldChange under local
        // field id 0.
        setContainedBinding(this.numpad);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so the first executeBindings applies every binding once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is flag 4. It falls inside both masks tested in executeBindings, 0x1a and
                // 0x14, so every binding is recomputed.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state and must be invalidated separately.
        numpad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding's flags or the numpad's are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numpad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not accepted.
        if (com.ixvaza.features.sale.customAmount.BR.onNumpadKeyClick == variableId) {
            int step = controlState + 93;
            controlCounter = step % 128;
            setOnNumpadKeyClick((com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick) variable);
        }
        else if (com.ixvaza.features.sale.customAmount.BR.viewModel == variableId) {
            int step = controlCounter + 69;
            controlState = step % 128;
            setViewModel((com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        if (variableSet) {
            int doneStep = controlCounter + 21;
            controlState = doneStep % 128;
        }
            return variableSet;
    }

    @Override
    public void setOnNumpadKeyClick(com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick OnNumpadKeyClick) {
        // The field is stored before the flag is set. Flag 0x4 is matched only by the 0x14 mask,
        // so the next pass resets the numpad key listener.
        this.mOnNumpadKeyClick = OnNumpadKeyClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onNumpadKeyClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is inside the 0x1a mask. Changing the view model therefore re-reads
            // canAddDescription and re-registers its LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        int step = controlCounter + 35;
        controlState = step % 128;
        // Forwards the owner to the included numpad as well, so LiveData in both bindings is
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        numpad.setLifecycleOwner(lifecycleOwner);
        if (step % 2 == 0) {
            int trap = 43 / 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the numpad child binding; id 1 is the LiveData registered by
        // updateLiveDataRegistration(1, ...). Returning true asks the library to schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onNumpadChanged((com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding) object, fieldId);
            case 1 :
                boolean changed = onCanAddDescriptionChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                int changedStep = controlCounter + 43;
                controlState = changedStep % 128;
                if (changedStep % 2 == 0) {
                    int trap = 23 / 0;
                }
                return changed;
        }
        int step = controlCounter + 97;
        controlState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return false;
    }
    private boolean onNumpadChanged(com.ixvaza.features.sale.customAmount.databinding.NumpadViewBinding NumpadChanged, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; notifications for specific
        // fields return false and are ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onCanAddDescriptionChanged(androidx.lifecycle.LiveData<java.lang.Boolean> CanAddDescriptionChanged, int fieldId) {
        // Same rule as onNumpadChanged: only BR._all sets flag 0x2 and triggers a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Changes that arrive while bindings run
        // set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> canAddDescription = null;
        com.ixvaza.features.sale.customAmount.numpad.OnNumpadKeyClick onNumpadKeyClick = mOnNumpadKeyClick;
        java.lang.Boolean canAddDescriptionBoolean = false;
        com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel viewModel = mViewModel;

        // 0x1a is canAddDescription (0x2), viewModel (0x8) or a full invalidate (0x10). For
        // example, after setViewModel the flags are 0x8, and 0x8 & 0x1a is non-zero, so this block
        // runs.
        if ((dirtyFlags & 0x1aL) != 0) {



                // A null view model leaves canAddDescription null.
                if (viewModel != null) {
                    // read viewModel.canAddDescription
                    canAddDescription = viewModel.getCanAddDescription();
                }
                // Registering null drops any earlier observer. Registering a LiveData makes its
                // changes arrive at onFieldChange with local id 1.
                updateLiveDataRegistration(1, canAddDescription);


                java.lang.Boolean canAddDescriptionValue = null;
                if (canAddDescription != null) {
                    // read viewModel.canAddDescription.getValue()
                    canAddDescriptionValue = canAddDescription.getValue();
                }
                // safeUnbox turns a null value into false. The setOnClick adapter below then makes
                // the view non-clickable while the value is false.
                canAddDescriptionBoolean = androidx.databinding.ViewDataBinding.safeUnbox(canAddDescriptionValue);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            ViewBindingAdapter.setOnClick(this.addDescription, mCallback1, canAddDescriptionBoolean);
        }
        // 0x14 is onNumpadKeyClick (0x4) or a full invalidate (0x10); a view model change alone
        // does not reset the key listener.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.numpad.setKeyListener(onNumpadKeyClick);
        }
        // Runs the numpad's pending bindings after this binding's own, in the same pass.
        executeBindingsOn(numpad);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        int step = controlState + 61;
        controlCounter = step % 128;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvaza.features.sale.customAmount.CustomAmountsWithTaxesViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives while no view model is set is dropped.
        if (viewModelJavaLangObjectNull) {
            int callStep = controlState + 39;
            controlCounter = callStep % 128;




            viewModel.addDescription();
            int doneStep = controlCounter + 119;
            controlState = doneStep % 128;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numpad
        flag 1 (0x2L): canAddDescription
        flag 2 (0x4L): onNumpadKeyClick
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    static void initCharTables() {
        // Sets both values that decryptString reads. The static initializer calls this before its
        // first decode.
        cipherKey = 20668;
        // An empty but non-null table still takes the mapping branch in decryptString, with no
        // entries to map.
        cipherTable = new char[]{};
    }

    // Builds a short method name from the seed values into output[0].
    private static void decodeBytesToString(short lengthSeed, short valueSeed, int indexSeed, Object[] output) {
        // Output length is 1 - 4 * lengthSeed. With lengthSeed 0, bytes has one element and
        // lastIndex is 0, so the loop writes once and returns without reading source.
        int sourceIndex = 4 - indexSeed * 3;
        byte[] source = nameBytes;
        int scaledLength = lengthSeed * 4;
        int value = 109 - valueSeed * 6;
        byte[] bytes = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int position;
        // With a null source, the start value and index are shifted instead. This path can only
        // finish when lastIndex is 0, because the loop reads source for any later byte.
        if (source == null) {
            value = lastIndex + -sourceIndex;
            sourceIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == lastIndex) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (b & 0xff); with hibyte 0, every byte maps to a char from 0 to 255.
                output[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each later byte is the previous value minus the next source entry.
            value += -source[sourceIndex];
            sourceIndex++;
        }
    }

    // Decodes a pair-substituted, XOR-masked string into output[0].
    private static void decryptString(char[] text, byte seed, int length, Object[] output) {
        // Four steps run in order: map the table, derive the width from cipherKey, undo the pair
        // substitution, then XOR every char. Any reflected failure jumps out of the decode block
        // to the rethrow logic.
        try {
            DecodeState state = new DecodeState();
            char[] table = CustomAmountsWithTaxesFragmentBindingImpl.cipherTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int tableStep = decodeCounter + 31;
                    decodeState = tableStep % 128;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        char entry = table[position];
                        char decodedEntry;
                        try {
                            Object[] arguments = {(int) entry};
                            // Reflected methods are cached in CipherSupport.methodCache by an
                            // integer key, so lookup happens once per key. The width step reuses
                            // this same key and so shares the cached method.
                            Object method = CipherSupport.methodCache.get(-575367556);
                            if (method == null) {
                                Class cipherClass = (Class) CipherSupport.loadClass(18
                                        - View.MeasureSpec.getSize(0), TextUtils.lastIndexOf("", '0', 0) + 1286,
                                        (char) (7694 - TextUtils.indexOf("", '0', 0, 0)));
                                byte lengthSeed = (byte) 0;
                                byte valueSeed = (byte) (lengthSeed + 1);
                                Object[] name = new Object[1];
                                decodeBytesToString(lengthSeed, valueSeed, (byte) (valueSeed - 1), name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                CipherSupport.methodCache.put(-575367556, method);
                            }
                            // The call has a null receiver, so the cached method must be static;
                            // its result is unboxed from Character.
                            decodedEntry = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the labelled block so that the exception's cause can be
                            // unwrapped below.
                            break decode;
                        }
                        decodedTable[position] = decodedEntry;
                    }
                    int tableDoneStep = decodeCounter + 103;
                    decodeState = tableDoneStep % 128;
                    table = decodedTable;
                }
                char key = cipherKey;
                char width;
                try {
                    Object[] arguments = {(int) key};
                    Object method = CipherSupport.methodCache.get(-575367556);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        double decimalDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class cipherClass = (Class) CipherSupport.loadClass(18
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                1285
                                - (decimalDegrees > 0.0 ? 1 : decimalDegrees == 0.0 ? 0 : -1),
                                (char) (7695 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                        byte lengthSeed = (byte) 0;
                        byte valueSeed = (byte) (lengthSeed + 1);
                        Object[] name = new Object[1];
                        decodeBytesToString(lengthSeed, valueSeed, (byte) (valueSeed - 1), name);
                        method = cipherClass.getMethod((String) name[0], int.class);
                        CipherSupport.methodCache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // For odd lengths the last char has no partner and is only shifted back by seed.
                // For example, length 11 gives pairedLength 10: decoded[10] = text[10] - seed, and
                // pairs cover indices 0 to 9.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (text[pairedLength] - seed);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    int pairSetupStep = decodeState + 65;
                    decodeCounter = pairSetupStep % 128;
                    state.index = 0;
                    while (state.index < pairedLength) {
                        int pairStep = decodeState + 63;
                        decodeCounter = pairStep % 128;
                        pair: {
                            if (pairStep % 2 != 0) {
                                state.firstChar = text[state.index];
                                state.secondChar = text[state.index % 1];
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.index] = (char) (state.firstChar - seed);
                                    decoded[state.index + 1] = (char) (state.secondChar - seed);
                                    break pair;
                                }
                            } else {
                                state.firstChar = text[state.index];
                                state.secondChar = text[state.index + 1];
                                // Two identical chars are only shifted by seed; no table lookup is
                                // made.
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.index] = (char) (state.firstChar - seed);
                                    decoded[state.index + 1] = (char) (state.secondChar - seed);
                                    break pair;
                                }
                            }
                            int columnCheck;
                            try {
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) width;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) width;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) width;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) width;
                                arguments[1] = state;
                                arguments[0] = state;
                                Object method = CipherSupport.methodCache.get(33825412);
                                if (method == null) {
                                    Class cipherClass = (Class) CipherSupport.loadClass(Gravity.getAbsoluteGravity(0,
                                            0) + 4, 1612 - (ViewConfiguration.getTapTimeout() >> 16),
                                            (char) (65419 - View.MeasureSpec.getMode(0)));
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) lengthSeed;
                                    Object[] name = new Object[1];
                                    decodeBytesToString(lengthSeed, valueSeed, (byte) valueSeed, name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    CipherSupport.methodCache.put(33825412, method);
                                }
                                // The reflected call receives the shared state and the width. Its
                                // integer result is compared with state.secondColumn to choose
                                // among the three pair cases below.
                                columnCheck = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            if (columnCheck == state.secondColumn) {
                                int firstTarget;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) width;
                                    arguments[8] = state;
                                    arguments[7] = (int) width;
                                    arguments[6] = (int) width;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) width;
                                    arguments[2] = (int) width;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = CipherSupport.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) CipherSupport.loadClass((android.os.Process.myPid()
                                                >> 22) + 17, 38 - TextUtils.indexOf("", "", 0, 0),
                                                (char) (12035 - TextUtils.indexOf("", '0'))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        CipherSupport.methodCache.put(1801869758, method);
                                    }
                                    // The reflected call gives the table index for the first char
                                    // of the pair; the second index is computed directly on the
                                    // next line.
                                    firstTarget = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // Table positions are row * width + column. With width 5, row 2
                                // and column 3, the index is 13.
                                int secondTarget = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstTarget];
                                decoded[state.index + 1] = table[secondTarget];
                            } else if (state.firstRow == state.secondRow) {
                                int rowStep = decodeState + 113;
                                decodeCounter = rowStep % 128;
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstTarget = state.firstRow * width + state.firstColumn;
                                int secondTarget = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstTarget];
                                decoded[state.index + 1] = table[secondTarget];
                            } else {
                                // Different rows: the chars swap columns. With width 5, (row 1,
                                // column 3) and (row 2, column 0) read table[5] and table[13].
                                int firstTarget = state.firstRow * width + state.secondColumn;
                                int secondTarget = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstTarget];
                                decoded[state.index + 1] = table[secondTarget];
                            }
                        }
                        // Advances by two because each pass fills two output chars.
                        state.index += 2;
                    }
                }
                // Every char is XORed, including an unpaired last char; XOR with the same constant
                // is its own inverse.
                for (int position = 0; position < length; position++) {
                    int xorStep = decodeCounter + 73;
                    decodeState = xorStep % 128;
                    decoded[position] ^= 0x359a;
                }
                output[0] = new String(decoded);
                return;
            }
            // Reflection wraps exceptions from the invoked method, so the cause is thrown when
            // present to expose the real error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            // Rethrown unchecked so that decryptString needs no throws clause and the static
            // initializer can call it directly.
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * The cast to T is erased at runtime, so a checked Throwable passes through undeclared. The
     * RuntimeException return type lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
