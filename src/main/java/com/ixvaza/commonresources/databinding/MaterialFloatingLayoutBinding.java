/*
 * Inflates the material_floating_layout layout and binds its root FrameLayout, a child FrameLayout
 * for fragments, and two included toolbar layouts that are bound through their own binding
 * classes. inflate creates the view, adds it to a parent when asked and passes it to bind. bind
 * looks each child up by id in a fixed order and, at the first one missing, throws
 * NullPointerException naming that id's resource. The message prefix comes from decodeString,
 * which maps a character table through reflectively loaded helpers whose names come from
 * decodeMethodName. Static counters, updated modulo 128 on each call, choose branches by parity,
 * so behaviour depends on earlier calls.
 */
package com.ixvaza.commonresources.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialFloatingLayoutBinding {
    /**
     * Byte table read by decodeMethodName; after the first byte, each entry is subtracted from the
     * running value.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Character table that decodeString first maps entry by entry through a helper, then indexes
     * with input values.
     */
    private static char[] charTable;
    /**
     * useCharInput and useByteInput pick which input array decodeString reads. The byte flag is
     * checked first, so it wins when both are true.
     */
    private static boolean useCharInput;
    /**
     * Passed to a helper whose integer result is subtracted from every decoded character.
     */
    private static int shiftSeed;
    private static boolean useByteInput;
    /**
     * The root view; bind stores the same FrameLayout here and in mainFrame.
     */
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;
    public final FrameLayout mainFrame;
    /**
     * Bindings of the included toolbar layouts, created by their own bind methods from the child
     * views found by id.
     */
    public final MaterialToolbarBinding toolbar;
    public final MaterialToolbarInvertedBinding toolbarInverted;

    static {
        nameSeed = 103;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        charTable = new char[]{};
        useCharInput = true;
        shiftSeed = -5208708;
        useByteInput = true;
    }

    /**
     * Delegates to rootFrame, so both return the same FrameLayout.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        FrameLayout root = rootFrame();
        int next = flowCounter + 7;
        flowState = next % 128;
        int nextParity = next % 2;
        return root;
    }

    private MaterialFloatingLayoutBinding(FrameLayout rootView, FrameLayout fragmentContainer,
            FrameLayout mainFrame, MaterialToolbarBinding toolbar, MaterialToolbarInvertedBinding toolbarInverted) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.mainFrame = mainFrame;
        this.toolbar = toolbar;
        this.toolbarInverted = toolbarInverted;
    }

    /**
     * Returns the root held in rootView, which equals mainFrame.
     */
    public final FrameLayout rootFrame() {
        int unused = 2 % 2;
        int step = flowCounter + 123;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and attachToParent false, so the three-argument overload binds the
     * view without adding it anywhere.
     */
    public static MaterialFloatingLayoutBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = flowCounter + 27;
        flowState = step % 128;
        int parity = step % 2;
        MaterialFloatingLayoutBinding binding = inflate(inflater, null, false);
        int next = flowCounter + 67;
        flowState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Inflates the layout with attachToRoot chosen by the parity of step rather than by
     * attachToParent; for example, flowState 1 gives step 44, which is even, so false is passed.
     * attachToParent alone decides whether the view is added to group before bind, and in that
     * case group must not be null.
     */
    public static MaterialFloatingLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int unused = 2 % 2;
        int step = flowState + 43;
        flowCounter = step % 128;
        View view;
        if (step % 2 != 0) {
            view = inflater.inflate(R.layout.material_floating_layout, group, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.material_floating_layout, group, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Only reached when attachToParent is true.
        int next = flowCounter + 91;
        flowState = next % 128;
        int parity = next % 2;
        group.addView(view);
        return bind(view);
    }

    /**
     * Children are checked in the order fragmentContainer, toolbar, toolbar_inverted, and id is
     * reassigned before each lookup. On failure, id therefore holds the first id that was not
     * found, and later lookups are skipped. The root must be a FrameLayout because it is cast to
     * one for mainFrame.
     */
    public static MaterialFloatingLayoutBinding bind(View view) {
        int unused = 2 % 2;
        int id = R.id.fragmentContainer;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
        missingView: {
            if (fragmentContainer != null) {
                int step = flowCounter + 3;
                flowState = step % 128;
                int parity = step % 2;
                FrameLayout mainFrame = (FrameLayout) view;
                id = R.id.toolbar;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    int next = flowCounter + 77;
                    flowState = next % 128;
                    MaterialToolbarBinding toolbar;
                    View invertedView;
                    if (next % 2 == 0) {
                        // The toolbar child is bound before the inverted toolbar is looked up, so
                        // a failure inside MaterialToolbarBinding.bind surfaces before the
                        // missing-view check.
                        toolbar = MaterialToolbarBinding.bind(toolbarView);
                        id = R.id.toolbar_inverted;
                        invertedView = ViewBindings.findChildViewById(view, id);
                        int trap = 80 / 0;
                        if (invertedView == null) {
                            break missingView;
                        }
                    } else {
                        toolbar = MaterialToolbarBinding.bind(toolbarView);
                        id = R.id.toolbar_inverted;
                        invertedView = ViewBindings.findChildViewById(view, id);
                        if (invertedView == null) {
                            break missingView;
                        }
                    }
                    MaterialToolbarInvertedBinding toolbarInverted = MaterialToolbarInvertedBinding.bind(invertedView);
                    // The root is passed twice, once as rootView and once as mainFrame.
                    return new MaterialFloatingLayoutBinding(mainFrame, fragmentContainer, mainFrame, toolbar, toolbarInverted);
                }
            }
        }
        // On the failure path, the resource name of the missing id, in the package:type/entry form
        // given by getResourceName, is appended to the decoded prefix to form the message.
        String resourceName = view.getResources().getResourceName(id);
        int seed = 126 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte[] encoded = {};
        Object[] result = new Object[1];
        // Only a byte array is given, so this call relies on useByteInput being true, as the
        // static block sets it; the char and int inputs are null.
        decodeString(seed, encoded, null, null, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes one of the index inputs against the character table through reflectively loaded helpers.
    private static void decodeString(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] result) {
        try {
            int unused = 2 % 2;
            // The cursor carries length and position between the loop and the reflective helper,
            // which receives it twice per character.
            CharCursor cursor = new CharCursor();
            char[] table = MaterialFloatingLayoutBinding.charTable;
            Throwable error;
            decodeSteps: {
                // The table is translated one entry at a time through a cached int-to-char helper
                // into a new array. The field itself is left untouched, so this translation
                // repeats on every call.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = decodeCounter + 115;
                        decodeState = step % 128;
                        int parity = step % 2;
                        char c = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // Each helper is resolved by reflection on first use and stored in
                            // ReflectionCache.methods under a fixed integer key, so later calls
                            // skip the lookup.
                            Object method = ReflectionCache.methods.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 10, 74 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (31282 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decodeSteps;
                        }
                        mapped[index] = decoded;
                    }
                    table = mapped;
                }
                // The shift is computed once per call from shiftSeed and applied to every output
                // character.
                int seed = shiftSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class helper = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getLongPressTimeout() >> 16), 1435 - TextUtils.indexOf("", ""),
                                (char) (TextUtils.indexOf("", '0') + 1));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(zero, one, (byte) (one - 1), name);
                        method = helper.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decodeSteps;
                }
                // The byte path indexes the table with the input value plus offset, while the char
                // and int paths subtract offset.
                if (!!useByteInput) {
                    cursor.length = byteInput.length;
                    char[] chars = new char[cursor.length];
                    cursor.position = 0;
                    int step = decodeState + 67;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        int filler = 3 / 3;
                    }
                    // Input is read back to front: with length 3, positions 0, 1 and 2 read
                    // byteInput[2], byteInput[1] and byteInput[0]. Each result is the table entry
                    // at that value plus offset, minus shift, cast to char.
                    while (cursor.position < cursor.length) {
                        chars[cursor.position] = (char) (table[byteInput[cursor.length
                                - 1 - cursor.position] + offset] - shift);
                        try {
                            // The loop condition depends on cursor.position, and this helper call
                            // is the only step after the write that can change it, so it governs
                            // how far the loop advances.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass(4
                                        - KeyEvent.normalizeMetaState(0), 1489 - TextUtils.getOffsetBefore("", 0),
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, same, (byte) same, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decodeSteps;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Used only when useByteInput is false, and requires charInput to be non-null.
                if (useCharInput) {
                    int step = decodeCounter + 73;
                    decodeState = step % 128;
                    int parity = step % 2;
                    cursor.length = charInput.length;
                    char[] chars = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int loopStep = decodeState + 81;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // Same reversed read as the byte path, but offset is subtracted from the
                        // input value before indexing the table.
                        chars[cursor.position] = (char) (table[charInput[cursor.length
                                - 1 - cursor.position] - offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                int nameLength = 3 - TextUtils.indexOf("", '0', 0, 0);
                                int nameStart = TextUtils.indexOf("", "") + 1489;
                                float minVolume = AudioTrack.getMinVolume();
                                Class helper = (Class) ReflectionCache.loadClass(nameLength, nameStart,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, same, (byte) same, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decodeSteps;
                        }
                        int afterStep = decodeCounter + 107;
                        decodeState = afterStep % 128;
                        if (afterStep % 2 == 0) {
                            int filler = 4 % 2;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // Fallback when neither flag is set: intInput is read in reverse, and the position
                // is advanced directly here rather than through a helper.
                cursor.length = intInput.length;
                char[] chars = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    chars[cursor.position] = (char) (table[intInput[cursor.length
                            - 1 - cursor.position] - offset] - shift);
                    cursor.position++;
                }
                result[0] = new String(chars);
                return;
            }
            // Reflection wraps helper failures, so the underlying cause is rethrown when present,
            // and otherwise the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable out without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table.
    private static void decodeMethodName(short indexSeed, int valueSeed, int countSeed, Object[] result) {
        // Writes last + 1 bytes, where last is twice countSeed. The first byte is the starting
        // value, and each later one is the previous value minus the table entry at index, which
        // starts at 4 - 2 * indexSeed and moves up by one. With countSeed 0, only the first byte
        // is written and the table is not read.
        byte[] table = nameTable;
        int value = valueSeed * 2 + 99;
        int last = countSeed * 2;
        int index = 4 - indexSeed * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // With no table, the starting value is reduced by index, and index is advanced by one
        // before the loop.
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor with 0 turns each byte into a char with a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte delta = table[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The cast to T is erased, so the throwable passes unchanged; returning RuntimeException lets
     * callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
