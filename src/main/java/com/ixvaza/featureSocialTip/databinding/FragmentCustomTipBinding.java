/*
 * Inflates and binds the views of the custom tip fragment layout: inflate turns the layout into a
 * view tree, can attach it to a parent, and hands the tree to bind. bind looks up the confirm
 * button, tab layout, message text and view pager by id and wraps them with the root
 * ConstraintLayout. When a child is missing, bind builds an error message through decodeString and
 * throws a NullPointerException naming the resource. decodeString runs a 16-round block routine
 * whose helper methods are resolved by reflection and cached in ReflectionRegistry.methodCache.
 * Every public method also advances shared, unsynchronized static counters whose parity chooses
 * between branches.
 */
package com.ixvaza.featureSocialTip.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvaza.featureSocialTip.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

public final class FragmentCustomTipBinding {
    /**
     * Byte table read by buildMethodName; each later character of a built name is the previous one
     * minus the next table byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * Counters used only by decodeString; each update stores a sum modulo 128, so they stay in
     * 0..127, and their parity picks a branch.
     */
    private static int decodeToggle;
    private static int decodeCounter;
    /**
     * Shared by the binding methods: each call stores (other counter + constant) % 128 here, so
     * the two counters ping-pong and their parity selects branches in inflate, getRootLayout and
     * bind.
     */
    private static int flowCounter;
    private static int flowStep;
    /**
     * Source key list for decodeString; each entry is passed through a reflective int-to-int
     * helper into a new array, so this array itself is never overwritten.
     */
    private static int[] cipherKeys;
    /**
     * The inflated layout root itself, not a parent; both getRoot and getRootLayout return this
     * same object.
     */
    private final ConstraintLayout rootView;
    /**
     * The four public view fields are non-null, because bind only builds an instance after every
     * lookup has succeeded.
     */
    public final AppCompatButton customTipFBtnConfirmTip;
    public final TabLayout customTipFTlTipType;
    public final MaterialTextView customTipFTvTipMessage;
    public final ViewPager2 customTipFVpTipType;

    static {
        nameBase = 192;
        decodeToggle = 0;
        // flowStep and decodeCounter start at 1, while the other two counters start at 0; these
        // starting values fix which branches the first calls take.
        decodeCounter = 1;
        flowCounter = 0;
        flowStep = 1;
        cipherKeys = new int[]{};
    }

    /**
     * Returns the same object as getRootLayout, typed as View; with flowStep 1, for example,
     * flowCounter becomes 86 and then 38.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowStep + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        // Delegating means getRootLayout's own counter updates also run on every getRoot call.
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = flowStep + 37;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after all child lookups have succeeded.
     */
    private FragmentCustomTipBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, TabLayout tabLayout, MaterialTextView materialTextView, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.customTipFBtnConfirmTip = appCompatButton;
        this.customTipFTlTipType = tabLayout;
        this.customTipFTvTipMessage = materialTextView;
        this.customTipFVpTipType = viewPager2;
    }

    /**
     * Returns rootView after two counter updates; flowCounter ends as (flowStep + 125) % 128.
     */
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int base = flowStep;
        int step = base + 1;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = base + 125;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 23 / 0;
        }
        return constraintLayout;
    }

    /**
     * Chooses attachToParent from step parity with a null parent; on the first call flowCounter is
     * 0, so step is 5, which is odd, and the layout is inflated unattached.
     */
    public static FragmentCustomTipBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int step = flowCounter + 5;
        flowStep = step % 128;
        FragmentCustomTipBinding binding = step % 2 == 0 ? inflate(layoutInflater, null, true) : inflate(layoutInflater, null, false);
        int nextStep = flowCounter + 109;
        flowStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 33 / 0;
        }
        return binding;
    }

    /**
     * Inflates with attachToRoot false even when z is true: the returned view is then the layout's
     * own root rather than the parent, which bind needs for its ConstraintLayout cast.
     */
    public static FragmentCustomTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int unused = 2 % 2;
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_tip, viewGroup, false);
        if (z) {
            int step = flowCounter + 53;
            flowStep = step % 128;
            int parity = step % 2;
            // Precondition: viewGroup must be non-null whenever z is true, since the view is added
            // to it by hand here.
            viewGroup.addView(inflate);
        }
        FragmentCustomTipBinding bind = bind(inflate);
        int nextStep = flowStep + 65;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind;
    }

    /**
     * Looks the children up in a fixed order; missingId always holds the id being looked up, so on
     * failure it names the first child not found.
     */
    public static FragmentCustomTipBinding bind(View view) {
        int unused = 2 % 2;
        int missingId = R.id.customTipF_btn_confirmTip;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
        if (appCompatButton != null) {
            missingId = R.id.customTipF_tl_tipType;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, missingId);
            if (tabLayout != null) {
                int step = flowCounter + 109;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.customTipF_tv_tipMessage);
                    throw null;
                }
                // Updating missingId before the lookup keeps the error message pointing at this
                // view if it is absent.
                missingId = R.id.customTipF_tv_tipMessage;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, missingId);
                if (materialTextView != null) {
                    int nextStep = flowStep + 89;
                    flowCounter = nextStep % 128;
                    int parity = nextStep % 2;
                    missingId = R.id.customTipF_vp_tipType;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, missingId);
                    if (viewPager2 != null) {
                        // The layout root must be a ConstraintLayout; any other root type makes
                        // this cast throw ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        FragmentCustomTipBinding fragmentCustomTipBinding = new FragmentCustomTipBinding(constraintLayout, appCompatButton, tabLayout, materialTextView, viewPager2);
                        int lastStep = flowCounter + 41;
                        flowStep = lastStep % 128;
                        int lastParity = lastStep % 2;
                        return fragmentCustomTipBinding;
                    }
                }
            }
        }
        // getResourceName returns the full resource name for the id, which becomes the suffix of
        // the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        // messageLength becomes the charCount argument, which sets how many decoded characters
        // form the message prefix.
        int messageLength = TextUtils.indexOf("", '0') + 32;
        int[] encoded = {};
        Object[] result = new Object[1];
        decodeString(messageLength, encoded, result);
        // The decoded prefix is interned and the resource name appended, so the message identifies
        // the exact missing child.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an encoded message block by block with reflectively resolved round helpers.
    private static void decodeString(int charCount, int[] encoded, Object[] out) {
        // Three phases share one try: transform the key list twice via a cached reflective helper,
        // run the block routine over encoded, then cut the result to charCount characters; any
        // failure is captured in failure and rethrown at the end.
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] keys = FragmentCustomTipBinding.cipherKeys;
            Throwable failure;
            decode: {
                // Guarded by a null check: when cipherKeys is null, keys stays null and the later
                // keys.length throws.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int toggle = decodeToggle + 81;
                        decodeCounter = toggle % 128;
                        // Both branches apply the same cached helper to the current key; they
                        // differ only in how the loadClass arguments are computed when the cache
                        // is empty.
                        if (toggle % 2 == 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                // The method is cached under a fixed int key in a registry shared
                                // across classes, so class loading and lookup happen only on the
                                // first call in the process.
                                Object cached = ReflectionRegistry.methodCache.get(-1936319349);
                                if (cached == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // The three loadClass arguments are computed at call time from
                                    // clock and view-configuration values and are passed through
                                    // unchanged.
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(5
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                            Color.blue(0) + 1612,
                                            (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 65419));
                                    byte start = (byte) 0;
                                    byte step = (byte) (start - 1);
                                    Object[] nameHolder = new Object[1];
                                    // Every call here passes seed 0, so buildMethodName yields a
                                    // one-character name built from the base byte alone.
                                    buildMethodName(start, step, (byte) -step, nameHolder);
                                    // getMethod finds only public methods, and the helper must
                                    // take one int; invoke with a null receiver then requires it
                                    // to be static.
                                    cached = targetClass.getMethod((String) nameHolder[0], int.class);
                                    ReflectionRegistry.methodCache.put(-1936319349, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                // Labeled break skips straight to the rethrow code after the
                                // decode block, leaving out[0] unset.
                                break decode;
                            }
                            transformed[index] = value;
                            continue;
                        }
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object cached = ReflectionRegistry.methodCache.get(-1936319349);
                            if (cached == null) {
                                int classIndex = TextUtils.indexOf("", "", 0, 0) + 4;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class targetClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                        1613 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 65420));
                                byte start = (byte) 0;
                                byte step = (byte) (start - 1);
                                Object[] nameHolder = new Object[1];
                                buildMethodName(start, step, (byte) -step, nameHolder);
                                cached = targetClass.getMethod((String) nameHolder[0], int.class);
                                ReflectionRegistry.methodCache.put(-1936319349, cached);
                            }
                            value = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        transformed[index] = value;
                        index++;
                    }
                    // keys now refers to the transformed copy; keyCount below is taken from it.
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass over cipherKeys with the same helper and cache key; its result
                // supplies the round keys actually used.
                int[] sourceKeys = FragmentCustomTipBinding.cipherKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] transformed = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int toggle = decodeCounter + 73;
                        decodeToggle = toggle % 128;
                        if (toggle % 2 != 0) {
                            int key = sourceKeys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object cached = ReflectionRegistry.methodCache.get(-1936319349);
                                if (cached == null) {
                                    int classIndex = ExpandableListView.getPackedPositionChild(0L) + 5;
                                    int classOffset = 1612 - View.MeasureSpec.getSize(0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(classIndex, classOffset,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            + 65418));
                                    byte start = (byte) 0;
                                    byte step = (byte) (start - 1);
                                    Object[] nameHolder = new Object[1];
                                    buildMethodName(start, step, (byte) -step, nameHolder);
                                    cached = targetClass.getMethod((String) nameHolder[0], int.class);
                                    ReflectionRegistry.methodCache.put(-1936319349, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            transformed[index] = value;
                            index >>>= 1;
                        } else {
                            int key = sourceKeys[index];
                            int value;
                            try {
                                Object[] args = {key};
                                Object cached = ReflectionRegistry.methodCache.get(-1936319349);
                                if (cached == null) {
                                    int classIndex = KeyEvent.getDeadChar(0, 0) + 4;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                            (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1612,
                                            (char) (View.getDefaultSize(0, 0) + 65419));
                                    byte start = (byte) 0;
                                    byte step = (byte) (start - 1);
                                    Object[] nameHolder = new Object[1];
                                    buildMethodName(start, step, (byte) -step, nameHolder);
                                    cached = targetClass.getMethod((String) nameHolder[0], int.class);
                                    ReflectionRegistry.methodCache.put(-1936319349, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            transformed[index] = value;
                            index++;
                        }
                        int tail = decodeToggle + 57;
                        decodeCounter = tail % 128;
                        if (tail % 2 == 0) {
                            int filler = 5 % 5;
                        }
                    }
                    int toggle = decodeToggle + 65;
                    decodeCounter = toggle % 128;
                    int parity = toggle % 2;
                    sourceKeys = transformed;
                }
                // Copies the first keyCount transformed keys; both arrays derive from cipherKeys,
                // so their lengths match.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.position = 0;
                // Each pass decodes one block of two ints into four chars; state.position is
                // changed here only by the helper invoked after the block, which receives state.
                blocks: while (true) {
                    if (state.position < encoded.length) {
                        // Reads encoded[position + 1], so encoded needs an even length, or the
                        // last block throws ArrayIndexOutOfBoundsException.
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        // Rebuilds each int from its 16-bit halves, for example an entry
                        // 0x00030004 gives block[0] 3 and block[1] 4, then left 0x00030004 again.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareKeys runs on roundKeys before and after each block, so it is
                        // applied twice per block.
                        CipherState.prepareKeys(roundKeys);
                        int round = 0;
                        // Sixteen Feistel-style rounds: left is XORed with roundKeys[round], mixed
                        // by roundValue, and passed with state to a four-argument helper whose int
                        // result becomes the new right half.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundValue(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // A separate cache key holds the round helper; it must be public
                                // and static with parameters (Object, int, Object, Object).
                                Object cached = ReflectionRegistry.methodCache.get(1613117724);
                                if (cached == null) {
                                    int classIndex = View.resolveSizeAndState(0, 0, 0) + 4;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(classIndex,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1611,
                                            (char) (65419 - (ViewConfiguration.getEdgeSlop() >> 16)));
                                    byte start = (byte) 0;
                                    byte step = (byte) (start - 1);
                                    Object[] nameHolder = new Object[1];
                                    buildMethodName(start, step, (byte) (step + 1), nameHolder);
                                    cached = targetClass.getMethod((String) nameHolder[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionRegistry.methodCache.put(1613117724, cached);
                                }
                                value = (Integer) ((Method) cached).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break blocks;
                            }
                            // Swaps halves: the old right becomes left and the helper's result
                            // becomes right, ready for the next round.
                            state.left = state.right;
                            state.right = value;
                            round++;
                            int toggle = decodeToggle + 101;
                            decodeCounter = toggle % 128;
                            if (toggle % 2 == 0) {
                                int filler = 5 / 3;
                            }
                        }
                        // Undoes the last round's swap, then mixes in roundKeys[16] and
                        // roundKeys[17]; so a non-empty encoded needs at least 18 round keys.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Unsigned shifts keep the sign bit from filling the high char; the (char)
                        // casts keep the low 16 bits.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.prepareKeys(roundKeys);
                        // chars has two slots per encoded int, so the block at position p fills
                        // chars[2p] to chars[2p+3].
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // Post-block helper, cached under its own key, takes (Object, Object)
                            // and gets state twice; its return value is not used.
                            Object[] args = {state, state};
                            Object cached = ReflectionRegistry.methodCache.get(-1698675553);
                            if (cached == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class targetClass = (Class) ReflectionRegistry.loadClass((uptimeMillis < 0L
                                        ? -1 : uptimeMillis == 0L ? 0 : 1) + 29, MotionEvent.axisFromString("") + 906,
                                        (char) (-1 - TextUtils.indexOf("", '0', 0)));
                                byte start = (byte) 0;
                                byte step = (byte) (start - 1);
                                Object[] nameHolder = new Object[1];
                                buildMethodName(start, step, (byte) (step + 4), nameHolder);
                                cached = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1698675553, cached);
                            }
                            ((Method) cached).invoke(null, args);
                            continue;
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    // Only the first charCount chars form the result, so charCount must not exceed
                    // encoded.length * 2.
                    out[0] = new String(chars, 0, charCount);
                    return;
                }
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException;
            // unwrapping the cause rethrows the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // sneakyThrow rethrows checked throwables without declaring them, so decodeString
            // keeps a throws-free signature.
            throw sneakyThrow(throwable);
        }
    }

    // Builds a reflective method name from the name table.
    private static void buildMethodName(short seed, int offset, byte base, Object[] out) {
        // The first character of the name is base + 114, truncated to a byte when written.
        int current = base + 114;
        byte[] source = nameBytes;
        int position = offset + 4;
        // Length of the name: 1 - seed * 4, so seed 0 gives one byte and the loop returns before
        // reading the table.
        int size = 1 - seed * 4;
        byte[] bytes = new byte[size];
        int written;
        // With a null table the first value is rewritten as size - current; position is only
        // advanced once a second byte is needed.
        if (source == null) {
            current = -current + size;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            bytes[written] = (byte) current;
            if (next == size) {
                // The String(byte[], int hibyte) constructor sets each char to (hibyte << 8) |
                // (byte & 0xff); with hibyte 0 each char is 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Running difference: each next value is the previous value minus the next table byte.
            current = -source[position] + current;
            written = next;
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable is thrown unchanged; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
