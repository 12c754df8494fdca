/*
 * Wraps the views of one inflated layout so a fragment can reach its container, its two text
 * fields, its button row and its list by field instead of by lookup. Either inflate method builds
 * the view tree and hands its root to bind, which finds each child by id and returns a binding
 * holding them. When a child is missing, bind builds its error text with decrypt, whose rounds
 * call a method found by reflection. decodeName supplies that method's name, and sneakyThrow lets
 * decrypt pass on any failure without declaring it.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialStaffUserDetailFragmentBinding {
    private static final byte[] NAME_DATA = {};
    /**
     * The four char keys are set once in the static block and read only by decrypt's rounds.
     */
    private static char secondShiftKey;
    private static char firstAddKey;
    private static char firstShiftKey;
    private static char secondAddKey;

    private final FrameLayout rootView;
    public final FrameLayout frameContainer;
    public final LinearLayout mainLayout;
    public final LinearLayout moreTransactionsButton;
    public final TextView personMail;
    public final TextView personName;
    public final RecyclerView transactionsListView;

    static {
        secondShiftKey = '\u36e6';
        firstAddKey = '\u62b6';
        firstShiftKey = '\ub1ab';
        secondAddKey = '\u1131';
    }

    private MaterialStaffUserDetailFragmentBinding(FrameLayout rootView,
            FrameLayout frameContainer, LinearLayout mainLayout,
            LinearLayout moreTransactionsButton, TextView personMail,
            TextView personName, RecyclerView transactionsListView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.mainLayout = mainLayout;
        this.moreTransactionsButton = moreTransactionsButton;
        this.personMail = personMail;
        this.personName = personName;
        this.transactionsListView = transactionsListView;
    }

    public final FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached.
     */
    public static MaterialStaffUserDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaterialStaffUserDetailFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView gives the same tree as
        // attaching during inflation. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.material_staff_user_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaterialStaffUserDetailFragmentBinding bind(View rootView) {
        // The root itself is the container, so the same FrameLayout fills both rootView and
        // frameContainer.
        FrameLayout frameContainer = (FrameLayout) rootView;
        int id;
        // Each lookup writes its id into id before the null check, so on the first missing child
        // the break leaves that child's id for the error message.
        missingId: {
            id = R.id.main_layout;
            LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.moreTransactionsButton;
            LinearLayout moreTransactionsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreTransactionsButton == null) {
                break missingId;
            }
            id = R.id.person_mail;
            TextView personMail = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personMail == null) {
                break missingId;
            }
            id = R.id.person_name;
            TextView personName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (personName == null) {
                break missingId;
            }
            id = R.id.transactionsListView;
            RecyclerView transactionsListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (transactionsListView == null) {
                break missingId;
            }

            return new MaterialStaffUserDetailFragmentBinding(frameContainer, frameContainer,
                    mainLayout, moreTransactionsButton, personMail, personName,
                    transactionsListView);
        }
        // Only reached through a break, so id names exactly one missing child and the later
        // children are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Shifting the tap timeout right by 16 gives 0 for any timeout below 65536, so in that
        // case the message length is 31.
        int messageLength = (ViewConfiguration.getTapTimeout() >> 16) + 31;
        char[] encrypted = {};
        Object[] message = new Object[1];
        decrypt(messageLength, encrypted, message);
        // The message is interned, then the resource name of the missing id is appended, and the
        // result is thrown as a NullPointerException.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decrypts pairs of chars in 16 rounds; the round steps are looked up reflectively and cached.
    private static void decrypt(int length, char[] encrypted, Object[] out) {
        try {
            DecryptState state = new DecryptState();
            // Each step reads two chars, so the input is expected to hold complete pairs.
            char[] decrypted = new char[encrypted.length];
            state.position = 0;
            char[] pair = new char[2];
            // The loop does not advance the position itself; the reflected call at the end of each
            // pair moves it.
            while (state.position < encrypted.length) {
                pair[0] = encrypted[state.position];
                pair[1] = encrypted[state.position + 1];
                // Each round lowers sum by 40503 as an int, so it goes negative. For example,
                // 58224 becomes 17721 after round one and -22782 after round two.
                int sum = 58224;
                try {
                    for (int round = 0; round < 16; round++) {
                        char right = pair[1];
                        char left = pair[0];
                        // Since + binds tighter than ^, this is (left + sum) XOR ((left << 4) +
                        // key). Casting the long XOR to char keeps only its low 16 bits, which
                        // makes it firstAddKey XOR 0x4743.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstAddKey ^ 0x82521d3608fd4743L);
                        int shifted = left >>> 5;
                        char shiftKey = firstShiftKey;
                        Object[] args = new Object[4];
                        args[3] = (int) shiftKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The method is fetched once and then reused from the cache, so later
                        // rounds and pairs skip the class load and the name decoding.
                        Object method = ReflectionCache.methodCache.get(-1727891620);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(Color.blue(0) + 13,
                                    (ViewConfiguration.getTouchSlop() >> 8) + 1501, (char) Color.blue(0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, zero, name);
                            method = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(-1727891620, method);
                        }
                        // The reflected result becomes the new right half, and the second
                        // half-step below then mixes that new value into the left.
                        char newRight = (Character) ((Method) method).invoke(null, args);
                        pair[1] = newRight;

                        char oldLeft = pair[0];
                        int mixedRight = newRight + sum ^ (newRight << 4)
                                + (char) (int) (secondAddKey ^ 0x82521d3608fd4743L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = secondShiftKey;
                        Object[] secondArgs = new Object[4];
                        secondArgs[3] = (int) secondKey;
                        secondArgs[2] = shiftedRight;
                        secondArgs[1] = mixedRight;
                        secondArgs[0] = (int) oldLeft;
                        // This uses the same cache key as the first half-step, so after the first
                        // round fills it this lookup always hits.
                        Object secondMethod = ReflectionCache.methodCache.get(-1727891620);
                        if (secondMethod == null) {
                            Class owner = (Class) ReflectionCache.loadClass(13
                                    - (android.os.Process.myPid() >> 22), Color.blue(0) + 1501,
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeName(zero, zero, zero, name);
                            secondMethod = owner.getMethod((String) name[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methodCache.put(-1727891620, secondMethod);
                        }
                        char newLeft = (Character) ((Method) secondMethod).invoke(null, secondArgs);
                        pair[0] = newLeft;
                        sum -= 40503;
                    }
                    decrypted[state.position] = pair[0];
                    decrypted[state.position + 1] = pair[1];

                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methodCache.get(632818852);
                    if (advance == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // For any non-negative thread time the ternary yields 1, so the first
                        // argument is 57.
                        Class owner = (Class) ReflectionCache.loadClass(58
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1543,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte base = (byte) 0;
                        byte next = (byte) (base + 1);
                        Object[] name = new Object[1];
                        decodeName(base, next, (byte) (next - 1), name);
                        advance = owner.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(632818852, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in an
                    // InvocationTargetException, so taking the cause passes on the target's own
                    // exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The string is built from the first length decrypted chars.
            out[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // Routes every failure, checked ones included, to the caller as-is, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_DATA.
    private static void decodeName(int count, short offset, short index, Object[] out) {
        // The output has 1 - 3*count bytes, so count 0 gives a single byte and any positive count
        // gives a negative size, which new byte[] rejects.
        int length = 1 - count * 3;
        int position = index * 2 + 4;
        int value = 111 - offset * 4;
        byte[] data = NAME_DATA;
        byte[] bytes = new byte[length];
        int i;
        // NAME_DATA is a non-null static array, so the else branch is the one that runs.
        if (data == null) {
            value = length + -position;
            position++;
            i = 0;
        } else {
            i = 0;
        }
        // The first byte is the starting value; each later byte subtracts the next NAME_DATA entry
        // from the running value, and the result is truncated to a byte.
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == length) {
                // With high byte 0, this deprecated constructor maps each byte to the char with
                // that value, unsigned.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[position];
            position++;
            i = next;
        }
    }

    /**
     * T is erased to Throwable, so the unchecked cast does nothing at run time, and the compiler
     * accepts the throw without checked-exception declarations.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
