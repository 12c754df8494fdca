/*
 * Binds a bottom-sheet layout to its views: a root RelativeLayout, a title TextView, a
 * RecyclerView and a ProgressBar. The inflate methods inflate the layout, add it to a parent if
 * asked, and then hand the view to bind. bind looks up each child by id. If a child is missing, it
 * builds a message from decodeString and the missing view's resource name, then throws
 * NullPointerException. decodeString and decodeMethodName together resolve helper methods by
 * reflection, and ReflectionCache keeps those methods under integer keys. Most methods also update
 * four static counters that every instance and call shares, and the parity of those counters picks
 * which branch runs.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the bound views, so a binding cannot be repointed after creation. Only
 * the private constructor builds one, and only bind calls it.
 */
public final class BottomSheetComponentLayoutBinding {

    /**
     * Points at the same RelativeLayout object as bottomSheetReaders, because bind passes the root
     * view for both arguments.
     */
    private final RelativeLayout rootLayout;
    public final RelativeLayout bottomSheetReaders;
    public final TextView bottomSheetReadersTitle;
    public final RecyclerView readersList;
    public final ProgressBar searchingProgress;
    /**
     * Combined with a fixed constant in one of two ways while decoding: as a modulus divisor in
     * one branch and as an XOR mask in the other.
     */
    private static long decodeKey = 528627816844513393L;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 225;
    /**
     * Every write to these four counters stores a sum taken % 128, so once written they stay
     * within 0..127. Each update reads one counter of a pair and writes the other.
     */
    private static int decodeCounter = 0;
    private static int decodeToggle = 1;
    private static int flowCounter = 0;
    private static int flowToggle = 1;

    /**
     * Returns the same RelativeLayout that getRootLayout returns, so callers can treat the
     * binding's root as a plain View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int next = flowCounter + 47;
        flowToggle = next % 128;
        int branch = next % 2;
        RelativeLayout root = getRootLayout();
        if (branch == 0) {
            int trap = 99 / 0;
        }
        return root;
    }

    /**
     * Stores exactly what bind found, with no checks; bind has already confirmed that every
     * argument is non-null.
     */
    private BottomSheetComponentLayoutBinding(RelativeLayout rootLayout, RelativeLayout bottomSheetReaders, TextView bottomSheetReadersTitle, RecyclerView readersList, ProgressBar searchingProgress) {
        this.rootLayout = rootLayout;
        this.bottomSheetReaders = bottomSheetReaders;
        this.bottomSheetReadersTitle = bottomSheetReadersTitle;
        this.readersList = readersList;
        this.searchingProgress = searchingProgress;
    }

    /**
     * Reads rootLayout once and returns it. The counter updates around that read do not change the
     * result.
     */
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int counter = flowCounter;
        int next = counter + 101;
        flowToggle = next % 128;
        int branch = next % 2;
        RelativeLayout relativeLayout = this.rootLayout;
        int nextAgain = counter + 17;
        flowToggle = nextAgain % 128;
        int branchAgain = nextAgain % 2;
        return relativeLayout;
    }

    // Decodes an encoded string with reflectively loaded helper methods.
    private static void decodeString(int key, char[] encoded, Object[] result) {
        // Runs in two passes over a shared DecodeState. The first pass maps each encoded char to a
        // long through one helper. The second pass narrows each long to a char and builds the
        // String returned in result[0].
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            // The values array is sized to the input, so an input of n chars yields a string of
            // exactly n chars.
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            // The loop never advances state.index by itself. Progress depends on the helper stored
            // under -1484494165, which receives state twice and must move the index forward.
            while (true) {
                Throwable e;
                // A labelled block, so that failures in either pass can jump to the shared
                // unwrap-and-rethrow code after it.
                decode: {
                    // When the first pass has covered every char, the index resets to 0 and the
                    // second pass begins.
                    if (state.index >= encoded.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        int next = decodeCounter + 17;
                        decodeToggle = next % 128;
                        int branch = next % 2;
                        while (true) {
                            if (state.index >= encoded.length) {
                                result[0] = new String(chars);
                                return;
                            }
                            int step = decodeCounter + 97;
                            decodeToggle = step % 128;
                            int stepBranch = step % 2;
                            // The cast keeps only the low 16 bits of each long. For example,
                            // 0x10041 becomes the char 0x0041.
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                // Resolved methods are cached by integer key, so the class load
                                // and name build below run only on the first miss for each key.
                                Object method = ReflectionCache.methods.get(-1484494165);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class helperClass = (Class) ReflectionCache.loadClass((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                                            View.resolveSizeAndState(0, 0, 0) + 1600,
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte offset = (byte) 0;
                                    byte nameLength = (byte) offset;
                                    Object[] name = new Object[1];
                                    decodeMethodName(offset, nameLength, (byte) (nameLength + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Leaving the inner loop here falls through to the shared handler,
                                // which rethrows the helper's underlying cause.
                                e = e1;
                                break;
                            }
                        }
                    } else {
                        int next = decodeToggle + 75;
                        decodeCounter = next % 128;
                        // The parity of this sum picks between two paths with the same shape. They
                        // differ only in how the helper result is combined with decodeKey and in
                        // how failures are rethrown.
                        if (next % 2 != 0) {
                            int index = state.index;
                            char c = encoded[state.index];
                            long longValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = state;
                                args[1] = state;
                                args[0] = (int) c;
                                Object method = ReflectionCache.methods.get(-524510709);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 5, 1439 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte offset = (byte) 0;
                                    byte nameLength = (byte) offset;
                                    Object[] name = new Object[1];
                                    decodeMethodName(offset, nameLength, (byte) nameLength, name);
                                    method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                    ReflectionCache.methods.put(-524510709, method);
                                }
                                // The helper takes the char as an int together with the state, and
                                // returns a boxed Long that is unboxed here. A null return would
                                // fail in the unboxing.
                                longValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Method.invoke wraps a helper's own exception in
                                // InvocationTargetException, so the cause is thrown when present
                                // to surface the original error.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // The divisor is a long product that wraps on overflow. Java's % keeps
                            // the sign of the dividend, so a negative helper result stays negative
                            // here.
                            values[index] = longValue % (decodeKey * 6424824549583974111L);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1484494165);
                                if (method == null) {
                                    int classLength = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                                    int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1600;
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                            (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                                    byte offset = (byte) 0;
                                    byte nameLength = (byte) offset;
                                    Object[] name = new Object[1];
                                    decodeMethodName(offset, nameLength, (byte) (nameLength + 1), name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Goes back to the outer loop, which tests whether the helper has
                                // moved the index past the end.
                                continue;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                        int index = state.index;
                        char c = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methods.get(-524510709);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 4, 1439 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte offset = (byte) 0;
                                byte nameLength = (byte) offset;
                                Object[] name = new Object[1];
                                decodeMethodName(offset, nameLength, (byte) nameLength, name);
                                method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(-524510709, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            // Jumps past the labelled block to the shared handler below.
                            break decode;
                        }
                        // This path XORs the helper result with a mask derived from decodeKey
                        // instead of taking a remainder.
                        values[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                int classLength = TextUtils.lastIndexOf("", '0') + 5;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionCache.loadClass(classLength,
                                        1600 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        (char) View.getDefaultSize(0, 0));
                                byte offset = (byte) 0;
                                byte nameLength = (byte) offset;
                                Object[] name = new Object[1];
                                decodeMethodName(offset, nameLength, (byte) (nameLength + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                }
                // Reached only from a failed helper call in either pass. It prefers the wrapped
                // cause, just as the inline handlers do.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method even though it
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Passes no parent and lets the counter's parity choose the attach flag.
     */
    public static BottomSheetComponentLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int next = flowToggle + 79;
        flowCounter = next % 128;
        return inflate(inflater, null, next % 2 != 0);
    }

    public static BottomSheetComponentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int next = flowToggle + 17;
        flowCounter = next % 128;
        int branch = next % 2;
        // Always inflates with attachToRoot false. With true, LayoutInflater returns the parent
        // rather than the new view, and bind would then cast the wrong view to RelativeLayout.
        View inflate = inflater.inflate(R.layout.bottom_sheet_component_layout, parent, false);
        // The double negation cancels, so this is simply a test of attachToParent.
        if (!!attachToParent) {
            int nextAttach = flowToggle + 55;
            flowCounter = nextAttach % 128;
            if (nextAttach % 2 != 0) {
                parent.addView(inflate);
                int trap = 88 / 0;
            } else {
                parent.addView(inflate);
            }
        }
        // bind receives the inflated root, whether or not it was added to the parent.
        return bind(inflate);
    }

    /**
     * Casts the root to RelativeLayout, which throws ClassCastException for any other view type.
     * It then looks up the title, the list and the progress bar in that order. id always holds the
     * id of the last lookup tried, so the error names the first view that is missing. For example,
     * if the title is found but readers_list is not, id is R.id.readers_list when the code reaches
     * the message.
     */
    public static BottomSheetComponentLayoutBinding bind(View rootView) {
        int i = 2 % 2;
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        int id = R.id.bottom_sheet_readers_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            int next = flowCounter + 49;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.readers_list);
                throw null;
            }
            id = R.id.readers_list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                int nextList = flowToggle + 3;
                flowCounter = nextList % 128;
                if (nextList % 2 != 0) {
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.searchingProgress);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.searchingProgress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    // Passes the root twice, once as the binding's root and once as the
                    // bottomSheetReaders field.
                    return new BottomSheetComponentLayoutBinding(relativeLayout, relativeLayout, textView, recyclerView, progressBar);
                }
            }
        }
        // Resources.getResourceName returns the full package:type/entry form of the id, which
        // makes the missing view easy to find.
        String resourceName = rootView.getResources().getResourceName(id);
        int key = 55630 - TextUtils.lastIndexOf("", '0');
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        // The message is the decoded prefix followed directly by the resource name.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeMethodName(int offset, byte length, int seed, Object[] result) {
        // The first output byte is seed * 2 + 100, truncated to a byte. Each later byte is the
        // previous value minus the next source byte, read from index offset * 2 + 4 onward.
        int value = seed * 2 + 100;
        byte[] source = NAME_BYTES;
        // The output length grows three per length unit plus one. For example, length 2 gives a
        // 7-byte array.
        int size = length * 3 + 1;
        int position = offset * 2 + 4;
        byte[] bytes = new byte[size];
        build: {
            int written;
            int delta;
            if (source == null) {
                written = 0;
                delta = position;
                value = size;
            } else {
                int slot = 0;
                written = slot + 1;
                bytes[slot] = (byte) value;
                // A one-byte result stops here, after writing only the seeded byte and without
                // reading the source.
                if (written == size) {
                    break build;
                }
                delta = source[position];
            }
            while (true) {
                position++;
                // Byte arithmetic is done in int and truncated on store, so running totals past
                // 127 wrap into the byte range.
                value += -delta;
                int slot = written;
                written = slot + 1;
                bytes[slot] = (byte) value;
                if (written == size) {
                    break;
                }
                delta = source[position];
            }
        }
        // The hibyte form of the String constructor turns each byte b into the char (b & 0xff), so
        // bytes map to chars 0..255.
        result[0] = new String(bytes, 0);
    }

    /**
     * The unchecked cast to T lets the compiler accept a checked Throwable here. The return type
     * allows callers to write throw rethrow(...) in a method that must return.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
