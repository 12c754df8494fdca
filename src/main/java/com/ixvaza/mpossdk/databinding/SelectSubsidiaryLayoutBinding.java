/*
 * Holds the views of the subsidiary selection layout (a root FrameLayout, a RecyclerView list and
 * a SearchView), found by id in bind and exposed as public fields. The inflate overloads inflate
 * the layout, optionally add it to a parent, and pass the view to bind. getRoot returns the root
 * frame through getRootFrame. When a child id is not found, bind builds its error message from
 * decodeString plus the missing resource name and throws NullPointerException. decodeString
 * transforms characters in pairs through methods found by reflection and cached in
 * ReflectionCache, and decodeMethodName rebuilds those methods' names from a byte table; several
 * methods also advance the shared static counters.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SelectSubsidiaryLayoutBinding {

    // Byte table used to rebuild reflective method names.
    private static final byte[] methodNameBytes = {};
    private static final int nameSeed = 152;

    /**
     * Counter pair used by decodeString; each update sets decodeState to decodeSeed plus a
     * constant, modulo 128, so it stays in 0..127.
     */
    private static int decodeState = 0;
    private static int decodeSeed = 1;

    /**
     * Shared by bind, getRootFrame, getRoot and both inflate overloads: each step sets one counter
     * to the other plus a constant modulo 128, and some steps branch on the parity of that sum.
     */
    private static int flowState = 0;
    private static int flowStep = 1;

    /**
     * Keys read by decodeString: the Mix keys are XORed with a long constant and narrowed to char
     * before being added into the mixed term, while the Arg keys go unchanged as the fourth
     * argument of the reflective round call.
     */
    private static char keyRoundTwoArg = '\u2e1c';
    private static char keyRoundOneMix = '\u8ddc';
    private static char keyRoundOneArg = '\u7191';
    private static char keyRoundTwoMix = '\u5fb2';

    /**
     * bind passes the same FrameLayout for both rootView and frameLayout, because the layout's
     * root is itself the frame.
     */
    private final FrameLayout rootView;
    public final FrameLayout frameLayout;
    public final RecyclerView list;
    public final SearchView search;

    private SelectSubsidiaryLayoutBinding(FrameLayout rootView, FrameLayout frameLayout, RecyclerView recyclerView, SearchView searchView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.list = recyclerView;
        this.search = searchView;
    }

    /**
     * Casts the view to FrameLayout first, so a view of another type throws ClassCastException
     * before any lookup. list is looked up before search, and id holds the last id tried, so a
     * failure message names the first child that is missing.
     */
    public static SelectSubsidiaryLayoutBinding bind(View view) {
        int unused = 2 % 2;
        FrameLayout root = (FrameLayout) view;
        int id = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            int next = flowStep + 109;
            flowState = next % 128;
            if (next % 2 != 0) {
                SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, R.id.search);
                ((Object) null).hashCode();
                throw null;
            }
            // id is reassigned before this lookup, so that a missing search view is the id
            // reported in the exception below.
            id = R.id.search;
            SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
            if (searchView != null) {
                // The root is passed twice: once as the private root returned by getRoot and once
                // as the public frameLayout field.
                SelectSubsidiaryLayoutBinding selectSubsidiaryLayoutBinding = new SelectSubsidiaryLayoutBinding(root, root, recyclerView, searchView);
                int after = flowState + 115;
                flowStep = after % 128;
                int parity = after % 2;
                return selectSubsidiaryLayoutBinding;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int length = Color.red(0) + 31;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decodeString returns void, so the decoded prefix comes back through result[0]; it is
        // then interned and has the resource name appended.
        decodeString(length, encoded, result);
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes an encoded text pair by pair through reflectively resolved round functions.
    private static void decodeString(int length, char[] encoded, Object[] result) {
        // Any throwable from the loop, including the unwrapped cause of a reflective failure, is
        // rethrown unchecked through sneakyThrow, so callers see the original exception type
        // without a throws clause.
        try {
            int unused = 2 % 2;
            // cursor.position is never incremented in this method; the loop moves on only if the
            // reflectively invoked method that receives the cursor as both arguments changes it.
            CharCursor cursor = new CharCursor();
            char[] decoded = new char[encoded.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Reads two characters per pass, so encoded.length is expected to be even; an odd
            // length would read past the end at position + 1.
            while (cursor.position < encoded.length) {
                pair[0] = encoded[cursor.position];
                pair[1] = encoded[cursor.position + 1];
                int next = decodeSeed + 101;
                decodeState = next % 128;
                int parity = next % 2;
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; it is an
                // int, so it turns negative after the second round (58224, then 17721, then
                // -22782).
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    attempt: {
                        // Each round updates pair[1] from pair[0], then updates pair[0] from the
                        // new pair[1].
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // Operator precedence matters here: + binds tighter than ^, so this is
                            // (first + sum) XOR ((first << 4) + narrowed key), computed in int.
                            int mixed = first + sum ^ (first << 4) + (char) (int) (keyRoundOneMix ^ 0x82521d3608fd4743L);
                            int shifted = first >>> 5;
                            char roundKey = keyRoundOneArg;
                            char updatedSecond;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) second;
                                // The round method is cached under a fixed int key that both
                                // half-rounds share, so the class load and name decoding run only
                                // while the cache has no entry.
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 13, TextUtils.getOffsetAfter("", 0) + 1501, (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    // The method is looked up with four int parameters and invoked
                                    // with a null receiver, so it must be a public static method
                                    // whose boxed result can be cast to Character.
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                updatedSecond = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // break attempt leaves the labeled block and falls through to the
                                // rethrow below, skipping the rest of the round.
                                failure = e;
                                break attempt;
                            }
                            pair[1] = updatedSecond;
                            char firstAgain = pair[0];
                            // The second half-round mirrors the first, mixing the freshly updated
                            // pair[1] with the second key pair to produce pair[0].
                            int mixedSecond = updatedSecond + sum ^ (updatedSecond << 4) + (char) (int) (keyRoundTwoMix ^ 0x82521d3608fd4743L);
                            int shiftedSecond = updatedSecond >>> 5;
                            char roundKeySecond = keyRoundTwoArg;
                            char updatedFirst;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeySecond;
                                args[2] = shiftedSecond;
                                args[1] = mixedSecond;
                                args[0] = (int) firstAgain;
                                Object method = ReflectionCache.methods.get(-1727891620);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12, 1500 - ImageFormat.getBitsPerPixel(0), (char) View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                                    ReflectionCache.methods.put(-1727891620, method);
                                }
                                updatedFirst = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break attempt;
                            }
                            pair[0] = updatedFirst;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After 16 rounds the transformed pair is written back at the same
                        // positions it was read from.
                        decoded[cursor.position] = pair[0];
                        decoded[cursor.position + 1] = pair[1];
                        try {
                            // Uses a second cache key and a method with two Object parameters; a
                            // normal return breaks out of the round loop so the outer loop can
                            // handle the next pair.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(632818852);
                            if (method == null) {
                                int classId = 57 - TextUtils.getOffsetBefore("", 0);
                                int offset = 1543 - TextUtils.getOffsetBefore("", 0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class target = (Class) ReflectionCache.loadClass(classId, offset,
                                        (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                // The third argument here is zeroCopy rather than zeroCopy + 1, so
                                // valueSeed differs from the round-method lookups.
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so the cause, when present, is rethrown in preference to the wrapper.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters become the result, so length must not exceed
            // encoded.length.
            String str = new String(decoded, 0, length);
            int next = decodeSeed + 89;
            decodeState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            result[0] = str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of 2 * halfLength + 1 bytes. The first byte is valueSeed * 4 + 107, and each
     * later byte is the previous value minus the next table entry, reading the table from index 4
     * - offsetSeed * 2.
     */
    private static void decodeMethodName(short offsetSeed, byte halfLength, int valueSeed, Object[] result) {
        int last = halfLength * 2;
        int value = valueSeed * 4 + 107;
        byte[] table = methodNameBytes;
        int tableIndex = 4 - offsetSeed * 2;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value = -value + last;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) is the deprecated constructor that takes each byte as the
                // low eight bits of a char whose high byte is the given value, here 0, so no
                // charset is involved.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            // The subtraction runs in int without bounds; only the low eight bits survive the
            // (byte) cast when the next byte is stored.
            value = -table[tableIndex] + value;
            tableIndex++;
        }
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged; the RuntimeException return
     * type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sets flowStep from flowState + 1 and then flowState from that result + 41, both modulo 128;
     * for example, flowState 0 gives flowStep 1 and then flowState 42.
     */
    public final FrameLayout getRootFrame() {
        int unused = 2 % 2;
        int next = flowState + 1;
        int state = next % 128;
        flowStep = state;
        FrameLayout root;
        if (next % 2 == 0) {
            root = this.rootView;
            int trap = 71 / 0;
        } else {
            root = this.rootView;
        }
        state += 41;
        flowState = state % 128;
        int parity = state % 2;
        return root;
    }

    /**
     * Returns the same FrameLayout as getRootFrame, typed as View, and updates the counters before
     * and after the call.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowState + 81;
        flowStep = next % 128;
        int parity = next % 2;
        FrameLayout rootFrame = getRootFrame();
        int after = flowStep + 49;
        flowState = after % 128;
        int afterParity = after % 2;
        return rootFrame;
    }

    /**
     * Inflates with no parent and without attaching, leaving the caller to add the returned root
     * to a hierarchy.
     */
    public static SelectSubsidiaryLayoutBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = flowStep + 33;
        flowState = next % 128;
        int parity = next % 2;
        SelectSubsidiaryLayoutBinding inflate = inflate(layoutInflater, (ViewGroup) null, false);
        int after = flowState + 13;
        flowStep = after % 128;
        int afterParity = after % 2;
        return inflate;
    }

    public static SelectSubsidiaryLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        int unused = 2 % 2;
        int next = flowStep + 33;
        flowState = next % 128;
        if (next % 2 != 0) {
            view = layoutInflater.inflate(R.layout.select_subsidiary_layout, viewGroup, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            // The parent is passed to LayoutInflater only so that the root gets layout params
            // generated from it; attaching is done separately below.
            view = layoutInflater.inflate(R.layout.select_subsidiary_layout, viewGroup, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // With attachToParent true the view is added explicitly, so viewGroup must be non-null in
        // that case.
        viewGroup.addView(view);
        // Counter update on the attaching path only; the paths that return early leave flowStep
        // unchanged here.
        int after = flowState + 65;
        flowStep = after % 128;
        int parity = after % 2;
        return bind(view);
    }
}
