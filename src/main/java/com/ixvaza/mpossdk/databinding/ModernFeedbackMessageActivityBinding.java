/*
 * Binds the views of a feedback-message screen layout. The two inflate overloads inflate the
 * layout resource and hand its root to bind. bind looks up the toolbar and fragment-container
 * children by id, wraps the toolbar in its own FeedbackToolbarBinding, and stores everything in a
 * new instance whose root must be a LinearLayout. When a child is missing, bind builds an error
 * message with decodeString, which remaps characters pairwise against a character grid through
 * helper methods loaded by reflection and cached in ReflectionCache. Every method also advances
 * shared static counters kept modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.CipherState;
import support.ReflectionCache;

/**
 * Holds typed references to the inflated views, so callers avoid repeated id lookups; instances
 * come only from bind.
 */
public final class ModernFeedbackMessageActivityBinding {
    private static final int keyBase;

    /**
     * Character run through the same reflective mapping as the grid characters; the mapped value
     * becomes gridSize, the row width used for every grid index computation in decodeString.
     */
    private static char keyChar;
    /**
     * Together with stateLow, a counter that the public methods update as (previous value +
     * constant) % 128, so both stay in 0..127.
     */
    private static int stateHigh;

    /**
     * cursorB and cursorA are the counter pair updated inside decodeString, on the same modulo-128
     * pattern as stateLow and stateHigh.
     */
    private static int cursorB;
    private static int cursorA;

    private static int stateLow;

    /**
     * Character grid read row by row by decodeString. When non-null, each character is mapped
     * before lookups; the static initializer sets it to an empty array.
     */
    private static char[] encodedChars;
    /**
     * Byte source read by decodeLiteral when building method names; non-null, so decodeLiteral
     * skips its null-only adjustment.
     */
    private static final byte[] emptyBytes;
    /**
     * Root of the inflated layout; bind casts the view it is given to LinearLayout before storing
     * it here.
     */
    private final LinearLayout rootView;

    public final FeedbackToolbarBinding feedbackMessageToolbar;

    public final FrameLayout fragmentContainer;
    /**
     * Private so that bind, which checks both children for null, is the only way to create an
     * instance.
     */
    private ModernFeedbackMessageActivityBinding(LinearLayout rootView, FeedbackToolbarBinding feedbackMessageToolbar, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.feedbackMessageToolbar = feedbackMessageToolbar;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Returns the stored root layout; getRoot delegates here and widens the type to View.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = stateLow + 79;
        int next = stateHigh = counter % 128;
        int parity = counter % 2;
        LinearLayout layout = this.rootView;
        int counter2 = next + 33;
        stateLow = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return layout;
    }

    /**
     * Uses a null parent and no attaching, so the returned root has no parent until the caller
     * adds it to one.
     */
    public static ModernFeedbackMessageActivityBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int counter = stateHigh + 27;
        stateLow = counter % 128;
        int parity = counter % 2;
        ModernFeedbackMessageActivityBinding binding = inflate(inflater, null, false);
        int counter2 = stateHigh + 79;
        stateLow = counter2 % 128;
        if (counter2 % 2 != 0) {
            int crash = 70 / 0;
        }
        return binding;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call needs it.
     */
    public static ModernFeedbackMessageActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        int counter = stateHigh + 15;
        stateLow = counter % 128;
        int parity = counter % 2;
        // Always passes false to the inflater, so parent only supplies layout parameters;
        // attaching happens on the next lines through an explicit addView.
        View root = inflater.inflate(R.layout.modern_feedback_message_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int counter2 = stateHigh + 49;
            stateLow = counter2 % 128;
            int parity2 = counter2 % 2;
        }
        // Binding happens after any attach, so a missing child throws from bind even though the
        // root may already be in parent.
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast when building the instance fails with
     * ClassCastException. The id variable holds whichever lookup ran last, so the error path names
     * the first child that came back null.
     */
    public static ModernFeedbackMessageActivityBinding bind(View rootView) {
        int unused = 2 % 2;
        int counter = stateLow + 85;
        stateHigh = counter % 128;
        int parity = counter % 2;
        int id = R.id.feedbackMessageToolbar;
        // A null result skips the whole success branch and falls through to the error path with id
        // still set to the toolbar id.
        View toolbarView = DERTaggedObject.HB_(rootView, id);
        if (toolbarView != null) {
            // The toolbar is bound before the container is looked up, so a failure inside
            // FeedbackToolbarBinding.bind surfaces before the container check.
            FeedbackToolbarBinding toolbarBinding = FeedbackToolbarBinding.bind(toolbarView);
            id = R.id.fragmentContainer;
            FrameLayout container = (FrameLayout) DERTaggedObject.HB_(rootView, id);
            if (container != null) {
                ModernFeedbackMessageActivityBinding modernFeedbackMessageActivityBinding = new ModernFeedbackMessageActivityBinding((LinearLayout) rootView, toolbarBinding, container);
                int counter2 = stateLow + 37;
                stateHigh = counter2 % 128;
                if (counter2 % 2 == 0) {
                    int crash = 31 / 0;
                }
                return modernFeedbackMessageActivityBinding;
            }
        }
        // Resolves the failing id to its full resource name, which becomes the tail of the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        byte offset = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 92);
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
        Object[] result = new Object[1];
        // decodeString writes its output into result[0] instead of returning it.
        decodeString(encoded, offset, length, result);
        // The decoded prefix is interned and the resource name appended, so the message identifies
        // exactly which child id was absent.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    /**
     * Builds a String of length count from key and writes it into result[0]. First every grid
     * character and keyChar are mapped through a cached reflective method. key is then processed
     * in pairs against the grid, and every output character is XORed with a fixed mask. Any
     * Throwable is rethrown through sneakyThrow, so checked exceptions escape without being
     * declared.
     */
    private static void decodeString(char[] key, byte n, int count, Object[] result) {
        try {
            int unused = 2 % 2;
            // Shared per call between this loop and the reflective helpers, which read and write
            // its index, row and column fields.
            CipherState state = new CipherState();
            char[] showChar = encodedChars;
            if (showChar != null) {
                // Maps every character of the lookup grid through a reflectively loaded method.
                int length = showChar.length;
                char[] decoded = new char[length];
                int index = 0;
                while (index < length) {
                    int counter = cursorB + 91;
                    cursorA = counter % 128;
                    if (counter % 2 != 0) {
                        char value = showChar[index];
                        char converted;
                        try {
                            Object[] args = {(int) value};
                            // Methods are cached in ReflectionCache under a fixed int key, so the
                            // class load and name lookup run only on the first miss; later
                            // iterations reuse the same Method.
                            Object method = ReflectionCache.methods.get(-575367556);
                            if (method == null) {
                                int nameLength = View.resolveSize(0, 0) + 18;
                                int nameOffset = 1285 - KeyEvent.keyCodeFromString("");
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                        (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 7694));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                // Produces the name of the method to look up; it takes one int and
                                // returns a Character.
                                decodeLiteral(first, second, (byte) second, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-575367556, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions thrown by the target, so the cause is
                            // rethrown to surface the real error rather than the wrapper.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        decoded[index] = converted;
                        continue;
                    }
                    char value = showChar[index];
                    char converted;
                    try {
                        Object[] args = {(int) value};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0) + 18,
                                    TextUtils.indexOf("", "") + 1285, (char) (7695 - Color.green(0)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeLiteral(first, second, (byte) second, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decoded[index] = converted;
                    index++;
                }
                // From here on lookups read the mapped copy; the static field itself is not
                // replaced.
                showChar = decoded;
            }
            char keyValue = keyChar;
            char gridSize;
            try {
                Object[] args = {(int) keyValue};
                Object method = ReflectionCache.methods.get(-575367556);
                if (method == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int nameLength = 18 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                    int nameOffset = 1284 - ExpandableListView.getPackedPositionChild(0L);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class type = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 7695));
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    Object[] name = new Object[1];
                    decodeLiteral(first, second, (byte) second, name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-575367556, method);
                }
                // gridSize is the row width: a grid cell (row, column) sits at index row *
                // gridSize + column in showChar.
                gridSize = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Output has exactly count characters; the pair loop fills indices below end, and an
            // odd count also fills one tail slot here.
            char[] clear = new char[count];
            int end;
            // An odd count leaves one character without a partner, so it is shifted by n on its
            // own and the pair loop stops before it.
            if (count % 2 != 0) {
                int counter = cursorB + 57;
                cursorA = counter % 128;
                if (counter % 2 != 0) {
                    end = count + 38;
                    clear[end] = (char) (key[end] + n);
                } else {
                    end = count - 1;
                    clear[end] = (char) (key[end] - n);
                }
            } else {
                end = count;
            }
            // With end at 0 or 1 no full pair exists, so the loop is skipped and only the final
            // XOR pass runs.
            if (end > 1) {
                // Decodes the input two characters at a time against the lookup grid.
                state.index = 0;
                while (state.index < end) {
                    state.firstChar = key[state.index];
                    state.secondChar = key[state.index + 1];
                    // Identical characters in a pair bypass the grid and are only shifted down by
                    // n.
                    if (state.firstChar == state.secondChar) {
                        int counter = cursorA + 65;
                        cursorB = counter % 128;
                        int parity = counter % 2;
                        clear[state.index] = (char) (state.firstChar - n);
                        clear[state.index + 1] = (char) (state.secondChar - n);
                    } else {
                        int pairCode;
                        try {
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) gridSize;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) gridSize;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) gridSize;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) gridSize;
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methods.get(33825412);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4 - KeyEvent.normalizeMetaState(0),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1613,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 65419));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeLiteral(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.methods.put(33825412, method);
                            }
                            // The helper fills the row and column fields of state for both
                            // characters and returns a code that is compared with secondColumn to
                            // choose the case.
                            pairCode = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // In this case the helper also computes the first output index, while the
                        // second comes straight from secondRow and secondColumn.
                        if (pairCode == state.secondColumn) {
                            int counter = cursorB + 103;
                            cursorA = counter % 128;
                            int parity = counter % 2;
                            int firstIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) gridSize;
                                args[8] = state;
                                args[7] = (int) gridSize;
                                args[6] = (int) gridSize;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) gridSize;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1801869758);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                            - 31, 38 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) (AndroidCharacter.getMirror('0') + 11988)))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1801869758, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            int secondIndex = state.secondRow * gridSize + state.secondColumn;
                            clear[state.index] = showChar[firstIndex];
                            clear[state.index + 1] = showChar[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                            int firstIndex = state.firstRow * gridSize + state.firstColumn;
                            int secondIndex = state.secondRow * gridSize + state.secondColumn;
                            clear[state.index] = showChar[firstIndex];
                            clear[state.index + 1] = showChar[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * gridSize + state.secondColumn;
                            int secondIndex = state.secondRow * gridSize + state.firstColumn;
                            clear[state.index] = showChar[firstIndex];
                            clear[state.index + 1] = showChar[secondIndex];
                        }
                    }
                    // Advances by two because each pass writes exactly two output slots.
                    state.index += 2;
                }
            }
            // Applies the mask to all count characters, including the odd tail slot and any slots
            // the pair loop never wrote.
            for (int i = 0; i < count; i++) {
                clear[i] ^= 0x359a;
            }
            result[0] = new String(clear);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a byte array of 1 - 3*s entries. It starts from a value derived from i, fills each
     * slot, subtracts the next byte of emptyBytes for each later slot, and stops once n2 reaches
     * -3*s. With s equal to 0 the array has one slot, and the loop exits after the first store
     * because n2 and n3 are both 0.
     */
    private static void decodeLiteral(short s, int i, byte s2, Object[] objects) {
        int n = s * 3;
        int length = i * 6 + 103;
        int i2 = 3 - s2 * 4;
        int n2 = 0;
        byte[] bytes = emptyBytes;
        byte[] array = new byte[1 - n];
        int n3 = 0 - n;
        if (bytes == null) {
            length = -i2 + length;
            n2 = 0;
        }
        while (true) {
            array[n2] = (byte) length;
            int n4 = i2 + 1;
            if (n2 == n3) {
                break;
            }
            length = -bytes[n4] + length;
            ++n2;
            i2 = n4;
        }
        // This String constructor takes a high-byte argument; 0 makes each char equal to its byte
        // value read as unsigned.
        objects[0] = new String(array, 0);
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, is thrown
     * without a throws clause at call sites. The RuntimeException return type lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
    /**
     * Exposes the root under the general View type; it goes through getRootLayout, so the shared
     * counters advance on every call.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateHigh + 73;
        stateLow = counter % 128;
        if (counter % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }
    static {
        // Initial state for the whole class: the counters start at 0 and 1, and encodedChars is
        // empty, so the grid-mapping loop in decodeString runs zero iterations.
        emptyBytes = new byte[]{};
        keyBase = 59;
        cursorA = 0;
        cursorB = 1;
        stateLow = 0;
        stateHigh = 1;
        keyChar = '\u50bd';
        encodedChars = new char[]{};
    }
}
