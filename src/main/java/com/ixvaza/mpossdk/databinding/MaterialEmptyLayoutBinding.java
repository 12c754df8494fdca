/*
 * Binds a layout made of a root frame, an inner frame container and an included toolbar, exposing
 * each as a final field. The inflate methods inflate the layout unattached, add the root to the
 * parent only on request, and then pass the root to bind. bind looks up each child by id and wraps
 * the toolbar in its own binding. When a child is missing, bind builds a message by decoding an
 * encoded char array through decode and throws a NullPointerException naming the missing resource.
 * The public methods each read and rewrite the static counters, so every call changes the branches
 * that later calls take.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialEmptyLayoutBinding {
    /**
     * Byte deltas read by decodeName, which subtracts the next entry from its running byte value
     * at each step after the first.
     */
    private static final byte[] DECODE_TABLE = {};
    private static final int DECODE_SEED;
    // Counters driving the opaque branches of the string decoder
    private static int decodeCounter;
    private static int decodeParity;
    // Counters driving the opaque branches of the binding methods
    private static int flowState;
    private static int flowCounter;
    private static int charKey;

    /**
     * The view returned by getRootView; bind passes the same root frame both here and as
     * mainFrame.
     */
    private final FrameLayout rootView;

    public final FrameLayout fragmentContainer;

    /**
     * Always the same object as rootView, since bind casts the root view itself to a FrameLayout.
     */
    public final FrameLayout mainFrame;

    /**
     * Binding of the included toolbar, built by MaterialToolbarBinding.bind on the view found
     * under R.id.toolbar.
     */
    public final MaterialToolbarBinding toolbar;

    static {
        DECODE_SEED = 73;
        decodeCounter = 0;
        decodeParity = 1;
        flowState = 0;
        flowCounter = 1;
        // Passed with each offset char to the reflected mixer method in decode.
        charKey = 1640644165;
    }

    /**
     * Fetches the root through getRootView in both branches and advances flowState from
     * flowCounter before and after the fetch.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        // With the initial flowCounter of 1, step is 84, so flowState becomes 84 and the even
        // branch runs.
        int step = flowCounter + 83;
        flowState = step % 128;
        FrameLayout root;
        if (step % 2 != 0) {
            root = getRootView();
            int trap = 15 / 0;
        } else {
            root = getRootView();
        }
        int endStep = flowCounter + 75;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return root;
    }

    private MaterialEmptyLayoutBinding(FrameLayout rootView, FrameLayout fragmentContainer,
                                       FrameLayout mainFrame, MaterialToolbarBinding toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.mainFrame = mainFrame;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root while rewriting both counters; from the initial flowState of 0, step
     * is 81, flowCounter becomes 81 and flowState becomes 110.
     */
    public final FrameLayout getRootView() {
        int unused = 2 % 2;
        int step = flowState + 81;
        int next = flowCounter = step % 128;
        int parity = step % 2;
        FrameLayout rootView = this.rootView;
        int endStep = next + 29;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the caller must add getRoot to a view
     * hierarchy itself.
     */
    public static MaterialEmptyLayoutBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        MaterialEmptyLayoutBinding binding = inflate(inflater, null, false);
        int endStep = flowState + 85;
        flowCounter = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * The layout is always inflated with attachToRoot false; the root is added to parent here only
     * when attachToParent is true, so parent must be non-null in that case.
     */
    public static MaterialEmptyLayoutBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        int step = flowState + 89;
        flowCounter = step % 128;
        int parity = step % 2;
        View root = inflater.inflate(R.layout.material_empty_layout, parent, false);
        if (attachToParent) {
            int attachStep = flowState + 115;
            flowCounter = attachStep % 128;
            if (attachStep % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        MaterialEmptyLayoutBinding binding = bind(root);
        int endStep = flowState + 19;
        flowCounter = endStep % 128;
        if (endStep % 2 == 0) {
            int trap = 18 / 0;
        }
        return binding;
    }

    /**
     * Looks up fragmentContainer first and then toolbar, keeping the id last tried in id, so a
     * failed lookup reports that resource. rootView must be a FrameLayout because it is cast
     * directly.
     */
    public static MaterialEmptyLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            int branchStep = flowCounter + 1;
            flowState = branchStep % 128;
            if (branchStep % 2 != 0) {
                FrameLayout mainFrame = (FrameLayout) rootView;
                ViewBindings.findChildViewById(rootView, R.id.toolbar);
                throw null;
            }
            FrameLayout mainFrame = (FrameLayout) rootView;
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                MaterialToolbarBinding binding = MaterialToolbarBinding.bind(toolbar);

                return new MaterialEmptyLayoutBinding(mainFrame, fragmentContainer, mainFrame,
                        binding);
            }
        }
        // Reached when either child lookup returns null; getResourceName turns the failing id into
        // its full resource name, which is appended to the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // The decode arguments are computed from framework calls on fixed inputs and from the sign
        // of the uptime clock rather than written as literals.
        int length = ExpandableListView.getPackedPositionChild(0L) + 32;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 239;
        int rotation = Drawable.resolveOpacity(0, 0) + 12;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(length, offset, true, rotation, encoded, result);
        // decode leaves the prefix in result[0]; intern returns the pooled instance before the
        // resource name is appended.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded char array into a string stored in out[0]
    private static void decode(int length, int offset, boolean reverse, int rotation, char[] encoded,
                               Object[] out) {
        try {
            int unused = 2 % 2;
            // The cursor carries the index, the current encoded char and the rotation shift. The
            // loop never increments the index itself and relies on the reflected advance call to
            // move it on.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            Throwable error;
            decoding:
            while (true) {
                // Once every char is filled, the array is rotated left by rotation and then
                // reversed if requested; rotation must not exceed length or arraycopy throws.
                if (cursor.index >= length) {
                    if (rotation > 0) {
                        int step = decodeCounter + 101;
                        decodeParity = step % 128;
                        int parity = step % 2;
                        cursor.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // The first shift chars move to the end and the rest move to the front, so
                        // with length 5 and shift 2, abcde becomes cdeab.
                        System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift);
                        System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift);
                    }
                    if (reverse) {
                        int step = decodeCounter + 97;
                        decodeParity = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (cursor.index < length) {
                            int loopStep = decodeCounter + 11;
                            decodeParity = loopStep % 128;
                            int loopParity = loopStep % 2;
                            // Index i takes the char mirrored from the end, so with length 4,
                            // index 0 takes position 3 and index 3 takes position 0.
                            reversed[cursor.index] = chars[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                // The advance method is resolved by reflection once, cached in
                                // ReflectionCache.methods under a fixed key, and reused on later
                                // calls.
                                Object advance = ReflectionCache.methods.get(-1901586004);
                                if (advance == null) {
                                    int nameLength = 39 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int nameOffset = 406 - TextUtils.indexOf("", '0', 0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class owner = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                            (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    advance = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, advance);
                                }
                                ((Method) advance).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                cursor.current = encoded[cursor.index];
                // Each encoded char is first offset by adding offset and then mixed with charKey;
                // for example, an offset of 240 turns an encoded value of 5 into 245 before
                // mixing.
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char shifted = chars[position];
                int key = charKey;
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    // The mixer takes two ints and returns a Character; it is resolved once and
                    // cached the same way as the advance method.
                    Object mixer = ReflectionCache.methods.get(-697320721);
                    if (mixer == null) {
                        int nameLength = 3 - TextUtils.indexOf("", '0');
                        int nameOffset = ExpandableListView.getPackedPositionGroup(0L) + 303;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        mixer = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, mixer);
                    }
                    mixed = (Character) ((Method) mixer).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                chars[position] = mixed;
                try {
                    Object[] args = {cursor, cursor};
                    Object advance = ReflectionCache.methods.get(-1901586004);
                    if (advance == null) {
                        // This lookup builds its class-loading arguments differently but stores
                        // the result under the same cache key, so whichever path runs first fills
                        // the cache for both.
                        Class owner = (Class) ReflectionCache.loadClass(38 - TextUtils.indexOf("", '0'),
                                Color.argb(0, 0, 0, 0) + 407, (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, advance);
                    }
                    ((Method) advance).invoke(null, args);
                    // Moves on to the next encoded char; the break below is reached only when the
                    // advance call has thrown.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // The cause of the error is rethrown in preference to the error itself, so a failure
            // inside a reflected call surfaces as the original exception rather than its
            // InvocationTargetException wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves decode unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflected method name from the decode table into out[0]
    private static void decodeName(int start, byte base, int half, Object[] out) {
        // last is twice half, so the output holds half*2+1 bytes; both callers pass 0 for half, so
        // they get a single byte and the table is never read.
        int last = half * 2;
        byte[] table = DECODE_TABLE;
        int position = 3 - start * 2;
        // The first byte is base plus 72; each later byte is the previous value minus the next
        // table entry.
        int value = base + 72;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            index = 0;
            value = position + -last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The two-argument byte constructor uses 0 as the high byte, so each char is the
                // unsigned value of its byte.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[position];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
