/*
 * Holds the views of the succes_pager_activity layout and creates them. inflate builds the view
 * tree, optionally adds it to a parent, and then calls bind. bind looks up the bottom view, tab
 * layout and view pager by id and wraps them, together with the root frame, in a new instance.
 * Every public method also advances the static counters flowCounter and flowStep, and their parity
 * picks between two branches. When bind cannot find a child, it builds an error message with
 * decodeString, which calls three helpers found through ReflectionCache and named by decodeBytes,
 * and then throws a NullPointerException.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.pager.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.ReportFragment;
import support.ReflectionCache;

/**
 * An instance is created only by bind, after each required child has been found, and its fields
 * never change afterwards.
 */
public final class SuccesPagerActivityBinding {
    /**
     * This is the same FrameLayout object as mainFrame, because bind passes the cast root for both
     * parameters.
     */
    private final FrameLayout rootView;

    /**
     * Wraps the child with id bottom_view, built by SuccessBottomLayoutBinding.bind.
     */
    public final SuccessBottomLayoutBinding bottomView;

    public final FrameLayout mainFrame;

    public final TabLayout tabLayout;

    public final NonSwipeableViewPager viewPager;

    /**
     * Private, so callers must go through inflate or bind, which check every child for null before
     * construction.
     */
    private SuccesPagerActivityBinding(FrameLayout rootView, SuccessBottomLayoutBinding bottomView,
            FrameLayout mainFrame, TabLayout tabLayout, NonSwipeableViewPager viewPager) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.mainFrame = mainFrame;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a plain View by delegating to getRootFrame, which also moves the
     * counters again.
     */
    public final View getRoot() {
        int ignored = 2 % 2;
        // Reducing modulo 128 keeps flowCounter in 0..127; for example, flowStep 1 gives step 8
        // and flowCounter 8, and the even step takes the normal return.
        int step = flowStep + 7;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            getRootFrame();
            throw null;
        }
        return getRootFrame();
    }

    /**
     * Returns the stored root frame while chaining two counter updates: flowStep comes from
     * flowCounter + 21, then flowCounter from the new flowStep + 79, both modulo 128.
     */
    public final FrameLayout getRootFrame() {
        int ignored = 2 % 2;
        int step = flowCounter + 21;
        // Worked example: with flowCounter 8, step is 29, so flowStep becomes 29; next is then
        // 108, so flowCounter becomes 108.
        int current = flowStep = step % 128;
        int parity = step % 2;
        FrameLayout root = this.rootView;
        int next = current + 79;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return root;
    }

    /**
     * Convenience overload with no parent; both branches delegate to the three-argument inflate
     * with a null parent.
     */
    public static SuccesPagerActivityBinding inflate(LayoutInflater inflater) {
        int ignored = 2 % 2;
        int step = flowCounter + 101;
        flowStep = step % 128;
        SuccesPagerActivityBinding binding = step % 2 == 0 ? inflate(inflater, null, true)
                : inflate(inflater, null, false);
        int next = flowCounter + 107;
        flowStep = next % 128;
        if (next % 2 == 0) {
            int trap = 23 / 0;
        }
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the code calls addView on it
     * directly.
     */
    public static SuccesPagerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int ignored = 2 % 2;
        int step = flowStep + 45;
        flowCounter = step % 128;
        int parity = step % 2;
        // Passing attachToRoot false makes inflate return the layout's own root instead of parent,
        // which bind needs so it can cast that root to FrameLayout; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.succes_pager_activity, parent, false);
        if (attachToParent) {
            int next = flowStep + 61;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                parent.addView(root);
                throw null;
            }
            // The view is added only after inflation has finished, so bind always receives the
            // inflated root, whether or not it was attached.
            parent.addView(root);
        }
        // All child lookups and the missing-view error happen in bind, so inflate does no checks
        // of its own.
        return bind(root);
    }

    /**
     * Looks up the children in the order bottom_view, tab_layout, viewPager; id always holds the
     * id of the most recent lookup, so the error path reports the first child that is missing.
     */
    public static SuccesPagerActivityBinding bind(View rootView) {
        int ignored = 2 % 2;
        int step = flowCounter + 95;
        flowStep = step % 128;
        int id;
        // Any break out of this labelled block skips construction and falls through to the code
        // that builds the exception below it.
        missingId: {
            View bottomView;
            if (step % 2 == 0) {
                id = R.id.bottom_view;
                bottomView = DERTaggedObject.HB_(rootView, id);
                int trap = 25 / 0;
                if (bottomView == null) {
                    break missingId;
                }
            } else {
                id = R.id.bottom_view;
                bottomView = DERTaggedObject.HB_(rootView, id);
                if (bottomView == null) {
                    break missingId;
                }
            }
            // The bottom view is wrapped before the other lookups, so its own binding runs even if
            // a later child turns out to be missing.
            SuccessBottomLayoutBinding bindingBottomView = SuccessBottomLayoutBinding.bind(bottomView);

            // This cast throws ClassCastException if the layout root is not a FrameLayout; the
            // cast value serves as both rootView and mainFrame.
            FrameLayout mainFrame = (FrameLayout) rootView;

            // id is reassigned before each lookup so that a null result leaves it naming the view
            // that failed.
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) DERTaggedObject.HB_(rootView, id);
            if (tabLayout != null) {
                id = R.id.viewPager;
                NonSwipeableViewPager viewPager = (NonSwipeableViewPager) DERTaggedObject.HB_(rootView, id);
                if (viewPager != null) {
                    // mainFrame appears twice because the root frame is both the stored root and
                    // the public mainFrame field.
                    SuccesPagerActivityBinding binding = new SuccesPagerActivityBinding(mainFrame,
                            bindingBottomView, mainFrame, tabLayout, viewPager);
                    int next = flowCounter + 17;
                    flowStep = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return binding;
                }
            }
        }
        // getResourceName returns the id's name in package:type/entry form, which is appended to
        // the decoded prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        // offset, length and key for decodeString are computed from platform calls rather than
        // written as literals.
        int offset = TextUtils.indexOf("", "", 0);
        int length = 31 - TextUtils.indexOf("", "", 0);
        char key = (char) (TextUtils.lastIndexOf("", '0') + 17662);
        Object[] decoded = new Object[1];
        decodeString(offset, length, key, decoded);
        // decodeString leaves its result in decoded[0]; that prefix is interned, and the missing
        // resource name is appended to it.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    /**
     * Table of byte deltas that decodeBytes adds to a running value, starting at a position
     * derived from its offsetSeed argument.
     */
    private static final byte[] encodedTable = {};

    /**
     * Passed as the seed argument to the second reflected helper for each character that
     * decodeString handles.
     */
    private static final long longKey = 2410901848024664056L;

    private static final int tableSeed = 105;

    // Rolling counters that only steer the branches of decodeString.
    private static int innerCounter = 0;

    private static int innerStep = 1;

    // Rolling counters that only steer the branches of the binding methods.
    private static int flowCounter = 0;

    private static int flowStep = 1;

    /**
     * Source characters for decodeString, read from index offset up to offset + length - 1.
     */
    private static char[] charTable = {};

    // Decodes length chars of charTable starting at offset, using helpers resolved by reflection.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int ignored = 2 % 2;
            // The CipherOutputStream field of position is the loop index. The code never
            // increments it itself; it relies on the third reflected call, which receives position
            // twice, to advance it.
            ReportFragment position = new ReportFragment();
            // One long per output character; the first pass fills it and the second pass narrows
            // each entry to char.
            long[] values = new long[length];
            position.CipherOutputStream = 0;
            Throwable error;
            while (true) {
                if (position.CipherOutputStream < length) {
                    int step = innerStep + 75;
                    innerCounter = step % 128;
                    // Both branches make the same three calls in the same order and differ only in
                    // the expressions used to compute the loadClass arguments.
                    if (step % 2 != 0) {
                        int index = position.CipherOutputStream;
                        char encoded = charTable[offset + position.CipherOutputStream];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            // Each reflected Method is cached in ReflectionCache.methods under a
                            // fixed int key, so the class lookup and the name decoding run only on
                            // first use.
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                        "") + 54, Color.argb(0, 0, 0, 0) + 1047,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                // decodeBytes supplies the method name, and getMethod resolves it
                                // against the class that loadClass returned, with one int
                                // parameter.
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            // The first helper maps the encoded character to a long, which becomes
                            // the first argument of the second helper.
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        long counter = position.CipherOutputStream;
                        long seed = longKey;
                        long result;
                        try {
                            // The second helper receives, in order, the mapped value, the current
                            // index, longKey and the key character widened to int.
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = counter;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int classIndex = 5 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int classOffset = 1620 - View.MeasureSpec.getMode(0);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        // index was captured before the advancing call, so each result lands at
                        // the position of the character it came from.
                        values[index] = result;
                        try {
                            Object[] args = {position, position};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(16
                                        - android.os.Process.getGidForName(""), 935 - Color.alpha(0),
                                        (char) View.MeasureSpec.getSize(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    } else {
                        int index = position.CipherOutputStream;
                        char encoded = charTable[offset + position.CipherOutputStream];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(Color.blue(0) + 54,
                                        1046 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        long counter = position.CipherOutputStream;
                        long seed = longKey;
                        long result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = counter;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.indexOf("", "", 0, 0), Drawable.resolveOpacity(0, 0) + 1620,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            result = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                        values[index] = result;
                        try {
                            Object[] args = {position, position};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                int classIndex = 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                int classOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 935;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // innerStep is recomputed from innerCounter after each character, so the next
                    // character may take the other branch.
                    int next = innerCounter + 81;
                    innerStep = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // Second pass: it restarts the shared index at zero and copies each long into a
                // char, keeping only its low 16 bits.
                char[] chars = new char[length];
                position.CipherOutputStream = 0;
                while (true) {
                    if (position.CipherOutputStream >= length) {
                        // The finished string is returned through out[0], since the method itself
                        // returns nothing.
                        out[0] = new String(chars);
                        return;
                    }
                    // The same advancing call as in the first pass moves the index, so both passes
                    // end when it reaches length.
                    chars[position.CipherOutputStream] = (char) (int) values[position.CipherOutputStream];
                    try {
                        Object[] args = {position, position};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) ReflectionCache.loadClass((packedPosition
                                    < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 18,
                                    View.combineMeasuredStates(0, 0) + 935,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zeroCopy, (byte) zeroCopy, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                }
                break;
            }
            // A failure inside an invoked helper arrives wrapped, for example as an
            // InvocationTargetException; getCause unwraps it so that the helper's own exception
            // propagates, and the wrapper is thrown only when it has no cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method even though it
            // declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a short string from encodedTable; used for the reflected method names.
    private static void decodeBytes(int lengthSeed, byte offsetSeed, short base, Object[] out) {
        int value = base + 66;
        int position = offsetSeed * 2 + 4;
        byte[] table = encodedTable;
        int doubled = lengthSeed * 2;
        // A lengthSeed above zero makes this size zero or negative, so the method only works for
        // lengthSeed 0 or below.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When no table is present, the start position moves up by one and last is added to the
        // starting value.
        if (table == null) {
            position++;
            value += last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            // The loop writes at index last before it stops, so it fills last + 1 bytes, which
            // matches the array length.
            if (index == last) {
                // The String(byte[], int) constructor makes each char from the high byte 0 and the
                // low eight bits of a byte, so every value maps to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[position];
            position++;
            value += delta;
            index = nextIndex;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
