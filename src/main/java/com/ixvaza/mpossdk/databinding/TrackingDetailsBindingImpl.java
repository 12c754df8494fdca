/*
 * Binds a tracking-details screen: mapBindings fills a six-slot bindings array from the root view,
 * two included child bindings (an order panel and an error panel) are attached under their
 * FrameLayouts, and a view model set on this binding is pushed to both children when
 * executeBindings runs. A dirty-flag word, guarded by the instance lock, links the calls:
 * setViewModel sets bit 0x1, invalidateAll sets it to 0x2, and executeBindings reads and clears it
 * before forwarding work to the children. Include tag names come from decrypt during static
 * initialization, which runs a 16-round left/right block routine over packed int words, with key
 * words and round steps supplied by reflected helper methods cached in
 * ReflectionHelper.methodCache. Static counters are rewritten modulo 128 on several paths, and
 * their parity picks branches in those paths.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherBlock;
import support.ReflectionHelper;
import o.TrackingDetailsViewModel;

public class TrackingDetailsBindingImpl extends TrackingDetailsBinding  {

    /**
     * Include layout table for a six-entry bindings array, filled in the static initializer and
     * passed to mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that are not includes to their slot in the bindings array; trackingStatusList
     * goes to slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Key words read by decrypt; set by initKeyWords, which the static initializer calls before
     * its first decrypt.
     */
    private static int[] sKeyWords = null;
    /**
     * Byte deltas that decodeName subtracts one by one to build reflected method names.
     */
    private static final byte[] sEncodedData = {};
    private static final int sEncodedLength = 62;
    /**
     * Slot and counter pairs are rewritten as (other + constant) % 128 across decrypt,
     * setVariable, setLifecycleOwner, onFieldChange and the static initializer, and their parity
     * chooses branches there.
     */
    private static int sSlotB = 1;
    private static int sSlotA = 0;
    private static int sCounterB = 1;
    private static int sCounterA = 0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Must run first, because each decrypt call below reads sKeyWords.
        initKeyWords();
        // The 6 must equal the count given to mapBindings in the public constructor, so both agree
        // on the array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Color.blue(0) is 0, so the decoded name is cut to 14 characters.
        int lengthA = 14 - Color.blue(0);
        int[] encodedA = {};
        String[] includeNamesA = new String[1];
        Object[] decodedA = new Object[1];
        // decrypt returns its string through decodedA[0]; it is interned before use as the
        // include's tag name.
        decrypt(lengthA, encodedA, decodedA);
        includeNamesA[0] = ((String) decodedA[0]).intern();
        // Declares that the view in slot 1 holds one include of tracking_order, whose binding is
        // stored in slot 3.
        sIncludes.setIncludes(1,
                        includeNamesA,
                new int[]{3},
                new int[]{R.layout.tracking_order});
        // For packed position 0, getPackedPositionType gives the group type, 0, so this length is
        // also 14.
        int lengthB = 14 - ExpandableListView.getPackedPositionType(0L);
        int[] encodedB = {};
        String[] includeNamesB = new String[1];
        Object[] decodedB = new Object[1];
        decrypt(lengthB, encodedB, decodedB);
        includeNamesB[0] = ((String) decodedB[0]).intern();
        // Same as above for slot 2: a tracking_error include whose binding lands in slot 4.
        sIncludes.setIncludes(2,
                includeNamesB,
                new int[]{4},
                new int[]{R.layout.tracking_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trackingStatusList, 5);
        // Updates sCounterA from sCounterB; an odd sum ends class initialization with a throw.
        int counter = sCounterB + 75;
        sCounterA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }
    /**
     * Child bindings kept so that invalidation, pending checks, lifecycle owner and view model
     * updates reach both included layouts.
     */
    private final com.ixvaza.mpossdk.databinding.TrackingOrderBinding mboundView1;
    private final com.ixvaza.mpossdk.databinding.TrackingErrorBinding mboundView2;


    /**
     * mapBindings walks the root once and fills the array using the include table and id map
     * above; the result goes to the private constructor.
     */
    public TrackingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot meanings: 0 root ConstraintLayout, 1 and 2 the FrameLayouts hosting the includes, 3 and
     * 4 the included bindings, 5 the RecyclerView; the 0 passed to super is the number of observed
     * local fields, consistent with onFieldChange never returning true.
     */
    private TrackingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Views found through tags have those tags cleared so they hold no stale binding data.
        this.clRoot.setTag(null);
        this.mboundView1 = (com.ixvaza.mpossdk.databinding.TrackingOrderBinding) bindings[3];
        // Registers the child with this binding so its rebinds are driven from this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (com.ixvaza.mpossdk.databinding.TrackingErrorBinding) bindings[4];
        setContainedBinding(this.mboundView2);

        this.trackingError.setTag(null);
        this.trackingOrderData.setTag(null);
        // Links the root view to this binding so lookups on the view can find it.
        setRootTag(root);
        // Schedules the first bind; until then hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in setViewModel, hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings still
                // forwards the view model because its 0x3 mask also matches 0x2.
                mDirtyFlags = 0x2l;
        }
        // Children are invalidated too, so their own expressions rerun on the next pass.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        int parity = 2 % 2;
        int counter = sCounterB + 49;
        sCounterA = counter % 128;
        int counterParity = counter % 2;
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                int counter1 = sCounterA + 9;
                sCounterB = counter1 % 128;
                int counterParity1 = counter1 % 2;
                setViewModel((TrackingDetailsViewModel) variable);
                int counter2 = sCounterB + 21;
                sCounterA = counter2 % 128;
                int counterParity2 = counter2 % 2;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // Decodes the packed words into a string of the given length and stores it in otherKeyWords[0].
    private static void decrypt(int length, int[] keyWords, Object[] otherKeyWords) {
        // Any failure inside is rethrown unchanged through sneakyThrow, so callers get the
        // original exception type.
        try {
            int parity = 2 % 2;
            CipherBlock cipherBlock = new CipherBlock();
            char[] buffer = new char[4];
            // Two chars per input int word, so dataTemp holds the full output before it is trimmed
            // to length.
            char[] dataTemp = new char[keyWords.length * 2];

            // If key words exist, each is passed through a reflected static int-to-int method;
            // this first pass only fixes the key-array length used below.
            int[] s = sKeyWords;
            Throwable failure;

            decode: {
                if (s != null) {
                    int numberOfKeys = s.length;
                    int[] modifiedKeyWords = new int[numberOfKeys];

                    for (int i = 0; i < numberOfKeys; i++) {
                        int number = s[i];
                        int value;
                        try {
                            Object[] args = {number};
                            // The reflected Method is cached under a fixed integer key, so loading
                            // the class and decoding its name happen once per key across all
                            // calls.
                            Object method = ReflectionHelper.methodCache.get(-1936319349);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass(
                                        ExpandableListView.getPackedPositionChild(0L) + 5,
                                        -16775604 - Color.rgb(0, 0, 0),
                                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 65419));
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, seed, (byte) (seed + 2), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        modifiedKeyWords[i] = value;
                    }
                    s = modifiedKeyWords;
                }
                // Sized from the first pass; filled by arraycopy from the second pass below, which
                // must have at least as many words.
                int numberOfKeys = s.length;
                int[] modifiedKeyWords = new int[numberOfKeys];
                int[] keyWords1 = sKeyWords;
                if (keyWords1 != null) {
                    int numberOfKeys1 = keyWords1.length;
                    int[] modifiedKeyWords1 = new int[numberOfKeys1];
                    int i = 0;
                    // Both branches compute the same transformed word and differ only in the
                    // platform-derived loader arguments; the else branch advances i.
                    while (i < numberOfKeys1) {
                        int slot = sSlotB + 13;
                        sSlotA = slot % 128;
                        if (slot % 2 != 0) {
                            int number = keyWords1[i];
                            int value;
                            try {
                                Object[] args = {number};
                                Object method = ReflectionHelper.methodCache.get(-1936319349);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) ReflectionHelper.loadClass(
                                            4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            ExpandableListView.getPackedPositionChild(0L) + 1613,
                                            (char) (65419 - ExpandableListView.getPackedPositionType(0L)));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, seed, (byte) (seed + 2), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            modifiedKeyWords1[i] = value;
                        } else {
                            int number = keyWords1[i];
                            int value;
                            try {
                                Object[] args = {number};
                                Object method = ReflectionHelper.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass(
                                            3 - android.os.Process.getGidForName(""),
                                            1612 - View.getDefaultSize(0, 0),
                                            (char) (65419 - (android.os.Process.getThreadPriority(0) + 20 >> 6)));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, seed, (byte) (seed + 2), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            modifiedKeyWords1[i] = value;
                            i++;
                        }
                    }
                    keyWords1 = modifiedKeyWords1;
                }
                // Copies the transformed key words into the schedule consumed by the rounds.
                System.arraycopy(keyWords1, 0, modifiedKeyWords, 0, numberOfKeys);
                // cipherBlock.round indexes into keyWords; each block reads words round and
                // round+1.
                cipherBlock.round = 0;


                while (true) {
                    if (cipherBlock.round < keyWords.length) {
                        // Each int is split into two 16-bit chars and rejoined; chars are
                        // unsigned, so 0x12345678 becomes 0x1234 and 0x5678, then 0x12340000 +
                        // 0x5678 = 0x12345678.
                        buffer[0] = (char) (keyWords[cipherBlock.round] >> 16);
                        buffer[1] = (char) keyWords[cipherBlock.round];
                        buffer[2] = (char) (keyWords[(cipherBlock.round + 1)] >> 16);
                        buffer[3] = (char) keyWords[(cipherBlock.round + 1)];
                        cipherBlock.left = ((buffer[0] << 16) + buffer[1]);
                        cipherBlock.right = ((buffer[2] << 16) + buffer[3]);
                        CipherBlock.expandKeys(modifiedKeyWords);
                        int slot = sSlotA + 43;
                        sSlotB = slot % 128;
                        int slotParity = slot % 2;

                        int round = 0;
                        // Each round XORs the left half with key word [round], mixes it, lets a
                        // reflected four-argument method produce the new right half, and moves the
                        // old right half to the left.
                        while (round < 16) {
                            int roundSlot = sSlotB + 29;
                            sSlotA = roundSlot % 128;
                            if (roundSlot % 2 != 0) {
                                cipherBlock.left ^= modifiedKeyWords[round];
                                int mixed = CipherBlock.mix(cipherBlock.left);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipherBlock;
                                    args[2] = cipherBlock;
                                    args[1] = mixed;
                                    args[0] = cipherBlock;
                                    Object method = ReflectionHelper.methodCache.get(1613117724);
                                    if (method == null) {
                                        Class helperClass = (Class) ReflectionHelper.loadClass(
                                                4 - View.resolveSize(0, 0),
                                                1612 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) (65419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                                        byte zero = (byte) 0;
                                        byte seed = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeName(zero, seed, (byte) (seed + 3), name);
                                        method = helperClass.getMethod((String) name[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionHelper.methodCache.put(1613117724, method);
                                    }
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                cipherBlock.left = cipherBlock.right;
                                cipherBlock.right = result;
                                round += 109;
                                continue;
                            }
                            // Even-parity path: same round step as above, but advancing one round
                            // at a time.
                            cipherBlock.left ^= modifiedKeyWords[round];
                            int mixed = CipherBlock.mix(cipherBlock.left);
                            int result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipherBlock;
                                args[2] = cipherBlock;
                                args[1] = mixed;
                                args[0] = cipherBlock;
                                Object method = ReflectionHelper.methodCache.get(1613117724);
                                if (method == null) {
                                    int first = TextUtils.getOffsetBefore("", 0) + 4;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class helperClass = (Class) ReflectionHelper.loadClass(first,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1611,
                                            (char) ((packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 65419));
                                    byte zero = (byte) 0;
                                    byte seed = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeName(zero, seed, (byte) (seed + 3), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1613117724, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            cipherBlock.left = cipherBlock.right;
                            cipherBlock.right = result;
                            round++;
                        }

                        // Undoes the swap made by the last round, then whitens both halves with
                        // key words 16 and 17, so the schedule needs at least 18 entries.
                        int temp = cipherBlock.left;
                        cipherBlock.left = cipherBlock.right;
                        cipherBlock.right = temp;
                        cipherBlock.right ^= modifiedKeyWords[16];
                        cipherBlock.left ^= modifiedKeyWords[17];

                        int result = cipherBlock.left;
                        result = cipherBlock.right;
                        // Unsigned shifts split each half into two chars without sign extension.
                        buffer[0] = (char) (cipherBlock.left >>> 16);
                        buffer[1] = (char) cipherBlock.left;
                        buffer[2] = (char) (cipherBlock.right >>> 16);
                        buffer[3] = (char) cipherBlock.right;

                        CipherBlock.expandKeys(modifiedKeyWords);
                        // Block output lands at chars 2*round through 2*round+3, matching the two
                        // input words it came from.
                        dataTemp[cipherBlock.round * 2] = buffer[0];
                        dataTemp[cipherBlock.round * 2 + 1] = buffer[1];
                        dataTemp[cipherBlock.round * 2 + 2] = buffer[2];
                        dataTemp[cipherBlock.round * 2 + 3] = buffer[3];
                        // Reflected call given the block state after each block; a wrapped cause
                        // is unwrapped and rethrown.
                        try {
                            Object[] args = {cipherBlock, cipherBlock};
                            Object method = ReflectionHelper.methodCache.get(-1698675553);
                            if (method == null) {
                                int first = 29 - ImageFormat.getBitsPerPixel(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionHelper.loadClass(first,
                                        905 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (char) (android.os.Process.myPid() >> 22));
                                byte zero = (byte) 0;
                                byte seed = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, seed, (byte) seed, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                        }
                        catch (Throwable $ex) {
                            Throwable $cause = $ex.getCause();
                            if ($cause != null) {
                                throw $cause;
                            }
                            throw $ex;
                        }

                    } else {
                        break;
                    }
                }
                // Only the first length chars are kept; any remaining decoded chars are dropped.
                String output = new String(dataTemp, 0, length);
                int slot = sSlotA + 71;
                sSlotB = slot % 128;
                int slotParity = slot % 2;

                // Result is returned through slot 0 of the caller's array.
                otherKeyWords[0] = output;
                return;
            }
            // Failures from reflection usually arrive wrapped; the cause is thrown when present so
            // the real error surfaces.
            Throwable $cause = failure.getCause();
            if ($cause != null) {
                throw $cause;
            }
            throw failure;
        }
        catch (Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

        @Override
        public void setViewModel(@Nullable TrackingDetailsViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

        @Override

        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            // Passes the owner to this binding and both children, so LiveData in the included
            // layouts follows the same lifecycle.
            int parity = 2 % 2;
            int counter = sCounterB + 91;
            sCounterA = counter % 128;
            if ((counter % 2) == 0){
                super.setLifecycleOwner(lifecycleOwner);
                mboundView1.setLifecycleOwner(lifecycleOwner);
                mboundView2.setLifecycleOwner(lifecycleOwner);
            }
            else {
                super.setLifecycleOwner(lifecycleOwner);
                mboundView1.setLifecycleOwner(lifecycleOwner);
                mboundView2.setLifecycleOwner(lifecycleOwner);
                ((Object) null).hashCode();
                throw null;
            }
        }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            TrackingDetailsViewModel viewModel = mViewModel;
            if ((dirtyFlags & 0x3l) != 0) {
                mboundView1.setViewModel(viewModel);
                mboundView2.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0x2l) != 0) {
                // The background tint comes from a color resource that cannot change between
                // binds, so it is reapplied only on full invalidation (bit 0x2).
                com.ixvaza.viewutils.customviews.ViewBindingAdapterKt.backgroundColorFilter(this.trackingOrderData, getColorFromResource(this.trackingOrderData, R.color.tracking_order_background));
            }
            // Children bind after they receive the model, so their views reflect it in the same
            // pass.
            executeBindingsOn(mboundView1);
            executeBindingsOn(mboundView2);
        }


        /**
         * Fills sKeyWords with an empty array; decrypt then takes its non-null paths.
         */
        static void initKeyWords() { sKeyWords = new int[] {}; }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        int parity = 2 % 2;
        int counter = sCounterA;
        int counter1 = counter + 27;
        sCounterB = counter1 % 128;
        int counterParity1 = counter1 % 2;
        int counter2 = counter + 33;
        sCounterB = counter2 % 128;
        if (counter2 % 2 == 0) {
            int quotient = 89 / 0;
        }
        return false;
    }

    // Builds a reflected method name from the seed bytes and sEncodedData.
    private static void decodeName(byte half, byte offsetSeed, int valueSeed, Object[] out) {
        // The output holds half*2+1 bytes; the first is 117 minus valueSeed, and each later byte
        // subtracts the next encoded byte from the previous value.
        byte[] encoded = sEncodedData;
        int last = half * 2;
        int position = 3 - offsetSeed * 4;
        int value = 117 - valueSeed;
        byte[] decoded = new byte[last + 1];
        int index;
        // When there is no data array, the start value is also shifted down by position.
        if (encoded == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            decoded[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each char equals its byte
                // taken as an unsigned value.
                out[0] = new String(decoded, 0);
                return;
            }
            position++;
            index++;
            value = -encoded[position] + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
