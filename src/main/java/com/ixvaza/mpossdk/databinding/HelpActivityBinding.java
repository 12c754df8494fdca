/*
 * Wraps the help_activity layout: a FrameLayout root that serves as both rootView and
 * frameContainer, plus the child WebView found by R.id.webView1. Both inflate overloads end in
 * bind, which looks up the WebView and returns a binding. If the WebView is missing, bind instead
 * throws NullPointerException with a decoded prefix followed by the id's resource name. Every
 * public method rewrites the shared static guardCounter/guardState, so the branch each call takes
 * depends on the order of earlier calls. decodeString reverses a 16-round, two-char block
 * transform whose helpers it finds by reflection and caches in ReflectionRegistry.methodCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.BlockCursor;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class HelpActivityBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    // Counters that only drive opaque branch conditions
    private static int decodeState;
    private static int decodeCounter;
    private static int guardCounter;
    private static int guardState;
    /**
     * secondRoundKey and firstRoundKey go to the block helper in the second and first half-rounds;
     * the two mix keys are XORed with a long constant and narrowed to char before being added into
     * the mixed term.
     */
    private static char secondRoundKey;
    private static char firstMixKey;
    private static char firstRoundKey;
    private static char secondMixKey;
    private final FrameLayout rootView;
    /**
     * Refers to the same FrameLayout object as rootView, because bind passes the root for both.
     */
    public final FrameLayout frameContainer;
    public final WebView webView1;

    static {
        NAME_SEED = 93;
        decodeState = 0;
        decodeCounter = 1;
        guardCounter = 0;
        guardState = 1;
        secondRoundKey = '\uc685';
        firstMixKey = '\u63eb';
        firstRoundKey = '\u7892';
        secondMixKey = '\u5622';
    }

    /**
     * From the initial state (guardState 1): next = 82, so guardCounter is 82; getRootView then
     * leaves guardCounter at 120, after = 217, and guardState becomes 89 (odd), so the root is
     * returned.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = guardState + 81;
        guardCounter = next % 128;
        if (next % 2 != 0) {
            getRootView();
            throw null;
        }
        FrameLayout root = getRootView();
        int after = guardCounter + 97;
        guardState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return root;
    }

    private HelpActivityBinding(FrameLayout rootView, FrameLayout frameContainer, WebView webView1) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.webView1 = webView1;
    }

    /**
     * Reads guardState once and derives both updates from it. From guardState 1: guardCounter is
     * set to 28, then to 120, which is even, so the stored layout is returned.
     */
    public final FrameLayout getRootView() {
        int zero = 2 % 2;
        int state = HelpActivityBinding.guardState;
        int next = state + 27;
        guardCounter = next % 128;
        int parity = next % 2;
        FrameLayout rootView = this.rootView;
        int after = state + 119;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Traced from guardCounter 0: guardState goes 17, then 83 in the inner inflate; bind leaves
     * guardCounter at 34; after = 83 + 33 = 116, which is even, so the binding is returned.
     */
    public static HelpActivityBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = guardCounter + 17;
        guardState = next % 128;
        int parity = next % 2;
        HelpActivityBinding binding = inflate(inflater, null, false);
        int after = guardState + 33;
        guardCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static HelpActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int next = guardCounter + 83;
        guardState = next % 128;
        View view;
        // Both branches inflate unattached and return bind(view) when attachToParent is false, so
        // the parity of next does not change the result on that path.
        if (next % 2 == 0) {
            view = inflater.inflate(R.layout.help_activity, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.help_activity, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // This part is reached only when attachToParent is true, so parent must be non-null. The
        // view is added to parent before bind.
        int attach = guardCounter + 97;
        guardState = attach % 128;
        if (attach % 2 == 0) {
            parent.addView(view);
            int trap = 50 / 0;
        } else {
            parent.addView(view);
        }
        return bind(view);
    }

    public static HelpActivityBinding bind(View view) {
        int zero = 2 % 2;
        int next = guardState + 39;
        guardCounter = next % 128;
        int parity = next % 2;
        // The cast requires the layout root to be a FrameLayout. The root is cast before the
        // WebView lookup, so a wrong root type fails first.
        FrameLayout layout = (FrameLayout) view;
        int webViewId = R.id.webView1;
        // Searches the root's direct children by id and returns null when none matches, which
        // selects the error path below.
        WebView webView = (WebView) ViewBindings.findChildViewById(view, webViewId);
        if (webView != null) {
            HelpActivityBinding binding = new HelpActivityBinding(layout, layout, webView);
            int after = guardState + 79;
            guardCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // The missing id's resource name is appended to the decoded prefix, so the message says
        // which view was absent.
        String resourceName = view.getResources().getResourceName(webViewId);
        // makeMeasureSpec(0, 0) is 0, so the prefix length is 31.
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
        char[] cipherText = {};
        Object[] output = new Object[1];
        decodeString(length, cipherText, output);
        String message = ((String) output[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string in two-char blocks; helper methods are resolved by reflection and cached.
    private static void decodeString(int length, char[] cipherText, Object[] output) {
        // Every Throwable is passed to rethrow, so checked reflection errors propagate without a
        // throws clause.
        try {
            int zero = 2 % 2;
            BlockCursor cursor = new BlockCursor();
            // Chars are processed in pairs at index and index + 1, so cipherText must have even
            // length.
            char[] decoded = new char[cipherText.length];
            cursor.index = 0;
            char[] block = new char[2];
            while (cursor.index < cipherText.length) {
                // decodeState is never reassigned in this class, so next is always 107 (odd) and
                // each pair takes the branch that reads both chars and starts at round 0.
                int next = decodeState + 107;
                decodeCounter = next % 128;
                int parity = next % 2;
                // 58224 is 40503 × 16 in the low 16 bits. After 16 subtractions of 40503 the sum
                // is -589824, or -9 × 65536, which is 0 mod 65536.
                int sum = 58224;
                int round;
                if (parity == 0) {
                    block[0] = cipherText[cursor.index];
                    block[0] = cipherText[cursor.index];
                    round = 1;
                } else {
                    block[0] = cipherText[cursor.index];
                    block[1] = cipherText[cursor.index + 1];
                    round = 0;
                }
                while (true) {
                    Throwable error;
                    step: {
                        // Each round runs two half-rounds. The first replaces block[1] with the
                        // helper's result for (right, mixed, left >>> 5, firstRoundKey). The
                        // second replaces block[0] using the new block[1] and secondRoundKey. The
                        // order matters because the second half reads the value the first just
                        // wrote.
                        if (round < 16) {
                            char right = block[1];
                            char left = block[0];
                            // Java evaluates + before ^, so this is (left + sum) XOR ((left << 4)
                            // + narrowed key).
                            int mixed = left + sum ^ (left << 4) + (char) (int) (firstMixKey ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char roundKey = HelpActivityBinding.firstRoundKey;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // This key names the four-int block helper, which both half-rounds
                                // share; the reflective lookup happens only while the key is
                                // missing from the cache.
                                Object method = ReflectionRegistry.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionRegistry.loadClass(13
                                            - TextUtils.getOffsetBefore("", 0), MotionEvent.axisFromString("") + 1502,
                                            (char) Drawable.resolveOpacity(0, 0));
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionRegistry.methodCache.put(-1727891620,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break step;
                            }
                            block[1] = charValue;
                            char first = block[0];
                            int mixedSecond = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (secondMixKey ^ 0x82521d3608fd4743L);
                            int shiftedSecond = charValue >>> 5;
                            char secondKey = HelpActivityBinding.secondRoundKey;
                            char secondValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) first;
                                Object method = ReflectionRegistry.methodCache.get(-1727891620);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionRegistry.loadClass(android.os.Process.getGidForName("")
                                            + 14, 1500 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8));
                                    byte nameStart = (byte) 0;
                                    byte nameEnd = (byte) nameStart;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameEnd, (byte) nameEnd, name);
                                    method = helperClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionRegistry.methodCache.put(-1727891620,
                                            method);
                                }
                                secondValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break step;
                            }
                            block[0] = secondValue;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds, the pair is written back at the same index it was
                        // read from.
                        decoded[cursor.index] = block[0];
                        decoded[cursor.index + 1] = block[1];
                        try {
                            // The loop body never changes cursor.index, so progress through
                            // cipherText depends on this helper, which receives the cursor twice.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionRegistry.methodCache.get(632818852);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionRegistry.loadClass(TextUtils.indexOf("",
                                        "", 0, 0) + 57, TextUtils.indexOf("", '0') + 1544,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                                byte nameStart = (byte) 0;
                                byte nameEnd = (byte) nameStart;
                                Object[] name = new Object[1];
                                // This lookup passes count 1 and the other two pass 0, so its
                                // single name byte starts 4 lower.
                                decodeMethodName(nameStart, nameEnd, (byte) (nameEnd + 1), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop for this pair so the outer loop can read the
                            // next one.
                            break;
                        } catch (Throwable caught) {
                            error = caught;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Only the first length chars are kept, so length must not exceed cipherText.length.
            String text = new String(decoded, 0, length);
            int after = decodeState + 79;
            decodeCounter = after % 128;
            // With decodeState fixed at 0, after is 79, which is odd, so output[0] is set.
            if (after % 2 == 0) {
                throw null;
            }
            output[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a name of 1 - 4*scale bytes. It starts from 111 - 4*count and subtracts each next
     * NAME_BYTES entry from position until written reaches last. Every call passes scale 0, which
     * gives one byte, so the loop returns on its first pass.
     */
    private static void decodeMethodName(int scale, byte start, int count, Object[] output) {
        int position = 4 - start * 2;
        int quadrupled = scale * 4;
        byte[] source = NAME_BYTES;
        int value = 111 - count * 4;
        byte[] result = new byte[1 - quadrupled];
        int last = 0 - quadrupled;
        int written = 0;
        if (source == null) {
            position++;
            value += -last;
        }
        while (true) {
            result[written] = (byte) value;
            if (written == last) {
                output[0] = new String(result, 0);
                return;
            }
            written++;
            byte delta = source[position];
            position++;
            value += -delta;
        }
    }

    /**
     * Throws the given Throwable as an unchecked type parameter, so a checked exception needs no
     * throws clause. Callers write "throw rethrow(e)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
