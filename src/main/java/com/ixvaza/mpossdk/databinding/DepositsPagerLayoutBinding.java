/*
 * Binds the deposits pager layout: the inflate methods inflate R.layout.deposits_pager_layout and
 * pass the view to bind, which finds the tab layout and view pager children by id and wraps them
 * with the root in a new instance. The root ConstraintLayout is stored twice, as rootView and
 * clRoot. Every public method also advances the static counters flowState and flowSeed, kept in
 * 0..127, and the parity of each sum selects a branch. When a child is absent, bind gets a message
 * prefix from decodeString, which runs each table character through reflectively loaded methods
 * cached in ReflectionCache.methodCache, and throws NullPointerException with the missing resource
 * name.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.ixvaza.mpossdk.R;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class DepositsPagerLayoutBinding {
    /**
     * Byte table that decodeName reads, subtracting one entry per output byte.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Counters advanced only inside decodeString, each reduced with % 128.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Counters advanced by the public methods; each update is a sum reduced with % 128, and its
     * parity picks the branch taken.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Character table that decodeString reads at offset + index.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third long argument to the per-character transform in decodeString.
     */
    private static long decodeKey;
    /**
     * Returned by getRootLayout and getRoot; bind passes the same root object for clRoot.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout clRoot;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        NAME_SEED = 136;
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
        decodeKey = 3023440132075691518L;
    }

    /**
     * Returns the root as a plain View by delegating to getRootLayout. With flowSeed 1, step is
     * 56, flowState becomes 56, the even branch runs, and flowSeed becomes (56 + 25) % 128 = 81.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowSeed + 55;
        flowState = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int next = flowState + 25;
        flowSeed = next % 128;
        int parity = next % 2;
        return rootLayout;
    }

    /**
     * Private, so bind is the only way to get an instance, and every field comes from a view that
     * bind found.
     */
    private DepositsPagerLayoutBinding(ConstraintLayout rootView, ConstraintLayout clRoot, TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns the stored root. With flowSeed 1, step is 30 (even), flowState becomes 30, then next
     * is 141, flowSeed becomes 13, and 141 is odd, so rootView is returned.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int step = flowSeed + 29;
        int next = step % 128;
        flowState = next;
        if (step % 2 != 0) {
            throw null;
        }
        ConstraintLayout rootView = this.rootView;
        next += 111;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and z false, so both branches in the three-argument inflate
     * return bind(view) before group.addView is reached.
     */
    public static DepositsPagerLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = flowState + 105;
        flowSeed = step % 128;
        int parity = step % 2;
        DepositsPagerLayoutBinding binding = inflate(inflater, null, false);
        int next = flowState + 21;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    /**
     * The step parity decides whether inflater.inflate gets true or false as attachToRoot; z alone
     * decides whether the view is added to group below.
     */
    public static DepositsPagerLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean z) {
        int i = 2 % 2;
        int step = flowState + 41;
        flowSeed = step % 128;
        View view;
        if (step % 2 == 0) {
            view = inflater.inflate(R.layout.deposits_pager_layout, group, true);
            if (!z) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.deposits_pager_layout, group, false);
            if (!z) {
                return bind(view);
            }
        }
        // Reached only when z is true, so group must be non-null on this path.
        group.addView(view);
        int next = flowState + 115;
        flowSeed = next % 128;
        int parity = next % 2;
        return bind(view);
    }

    /**
     * Casts the view to ConstraintLayout as the root, then looks up the tab layout and view pager
     * by id; the first id not found is reported in the exception.
     */
    public static DepositsPagerLayoutBinding bind(View view) {
        int i = 2 % 2;
        int step = flowSeed + 81;
        flowState = step % 128;
        // Holds the id being looked up, so after a break out of the lookup block it names the
        // child that was not found.
        int missingId;
        // Any break lookup skips the construction and falls through to the error path below.
        lookup: {
            ConstraintLayout rootLayout;
            TabLayout tabs;
            if (step % 2 != 0) {
                rootLayout = (ConstraintLayout) view;
                missingId = R.id.tabLayout;
                tabs = (TabLayout) ViewBindings.findChildViewById(view, missingId);
                int fault = 84 / 0;
                if (tabs == null) {
                    break lookup;
                }
            } else {
                rootLayout = (ConstraintLayout) view;
                missingId = R.id.tabLayout;
                tabs = (TabLayout) ViewBindings.findChildViewById(view, missingId);
                if (tabs == null) {
                    break lookup;
                }
            }
            // Reached only after the tab layout was found.
            missingId = R.id.viewPager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, missingId);
            if (pager != null) {
                // The root is passed for both rootView and clRoot.
                DepositsPagerLayoutBinding binding = new DepositsPagerLayoutBinding(rootLayout, rootLayout, tabs, pager);
                int next = flowSeed + 119;
                flowState = next % 128;
                int parity = next % 2;
                return binding;
            }
        }
        // Resources.getResourceName gives the id in package:type/entry form for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        int offset = TextUtils.indexOf("", "", 0);
        int length = 30 - TextUtils.lastIndexOf("", '0', 0);
        char key = (char) TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        // decodeString writes the decoded prefix into result[0].
        decodeString(offset, length, key, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a string from the encoded character table using reflectively loaded helper methods.
    private static void decodeString(int offset, int length, char key, Object[] result) {
        // The whole body sits in one try so any Throwable, checked or not, leaves through rethrow
        // without a throws clause.
        try {
            int i = 2 % 2;
            // The state object carries the loop index; no line here increments it, so both loops
            // rely on the method invoked with {state, state} to move state.index forward.
            DecodeState state = new DecodeState();
            long[] values = new long[length];
            state.index = 0;
            int step = decodeState + 81;
            decodeSeed = step % 128;
            if (step % 2 == 0) {
                int unused = 5 / 3;
            }
            Throwable e;
            // First pass: transforms each character into values; the second pass starts once
            // state.index reaches length.
            while (true) {
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    int next = decodeState + 59;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    while (true) {
                        if (state.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // Narrowing the long to char keeps only its low 16 bits.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // The Method is cached under a fixed int key, so the class load and
                            // getMethod lookup run only when the cache has no entry.
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                // The loadClass arguments are computed from runtime system values.
                                int classIndex = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classIndex,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 934,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte nameOffset = (byte) 2;
                                byte nameLength = (byte) (nameOffset - 2);
                                Object[] name = new Object[1];
                                decodeName(nameOffset, nameLength, (byte) nameLength, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break;
                        }
                    }
                    break;
                }
                int next = decodeSeed + 7;
                decodeState = next % 128;
                int parity = next % 2;
                int position = state.index;
                // Reads at offset + index, so offset + length must not exceed the table length.
                char encodedChar = encodedChars[offset + state.index];
                long charValue;
                try {
                    Object[] args = {(int) encodedChar};
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0,
                                0) + 54, 1047 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) View.resolveSize(0, 0));
                        byte nameOffset = (byte) 1;
                        byte nameLength = (byte) (nameOffset - 1);
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameLength, (byte) nameLength, name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    // The first transform maps the character code to a long.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                long index = state.index;
                long keyValue = DepositsPagerLayoutBinding.decodeKey;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = index;
                    // Argument order charValue, index, decodeKey, key matches the (long, long,
                    // long, int) signature looked up below.
                    args[0] = charValue;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        int classIndex = Color.blue(0) + 4;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class targetClass = (Class) ReflectionCache.loadClass(classIndex,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1619,
                                (char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1));
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameLength, (byte) nameLength, name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                // Stored at position, captured before the calls, so a change to state.index by the
                // invoked methods cannot shift the slot.
                values[position] = decodedValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        int classIndex = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.loadClass(classIndex,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 934,
                                (char) View.MeasureSpec.getMode(0));
                        byte nameOffset = (byte) 2;
                        byte nameLength = (byte) (nameOffset - 2);
                        Object[] name = new Object[1];
                        decodeName(nameOffset, nameLength, (byte) nameLength, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful call continues the loop; a failure records the Throwable
                    // and falls through to break.
                    continue;
                } catch (Throwable thrown) {
                    e = thrown;
                }
                break;
            }
            // Method.invoke wraps the callee's exception in InvocationTargetException, so the
            // cause is rethrown when present to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from the byte table.
    private static void decodeName(int offset, byte length, short start, Object[] result) {
        // The output holds last + 1 bytes, and the loop ends after writing the byte at position
        // last.
        int last = length * 3;
        int index = start * 2 + 4;
        int value = 68 - offset;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[last + 1];
        int position;
        // With no table, the starting value and index are derived from last and index instead of
        // from offset.
        if (table == null) {
            value = last + -index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is written before the value moves on, so the first byte is the starting
            // value and every later byte subtracts one table entry.
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each char to the byte's unsigned value with a zero
                // high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -table[index];
            index++;
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type lets callers write throw rethrow(...) so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
