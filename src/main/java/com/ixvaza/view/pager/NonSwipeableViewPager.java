/*
 * A ViewPager whose pages cannot be changed by touch: both touch hooks decline every event, so
 * only code can switch pages. Each constructor then uses reflection on a declared ViewPager field
 * to replace the pager's scroller with MyScroller, which fixes every scroll animation at 350 ms.
 * If that reflection fails, the constructor builds a method name with decodeChars and calls that
 * method on the caught exception. decodeChars reads the static encodedChars, resolves helper
 * methods by reflection and caches them in Reflector.methods. Throwables from these steps leave
 * unchecked through sneakyThrow.
 */
package com.ixvaza.view.pager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import support.IndexHolder;
import decoding.Reflector;

public class NonSwipeableViewPager extends ViewPager {

    private static final int SEED = 180;
    /**
     * Step table read by decodeName; it is indexed only after the first byte is written, so a call
     * that returns on its first pass never reads it.
     */
    private static final byte[] EMPTY_BYTES = {};
    /**
     * Source characters for decodeChars; each call reads this array and only ever replaces it with
     * a new local array, so the static itself is never written.
     */
    private static char[] encodedChars = new char[]{};

    public NonSwipeableViewPager(Context context) {
        super(context);
        // Both constructors end with the same scroller swap, so the fixed duration holds whichever
        // constructor creates the pager.
        createTranslationAppearAnimator();
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        createTranslationAppearAnimator();
    }

    // Swaps the pager's scroller field for one with a fixed scroll duration.
    private void createTranslationAppearAnimator() {
        try {
            try {
                // getDeclaredField finds only fields declared on ViewPager itself, not on its
                // superclasses; setAccessible lets the write succeed even if the field is private.
                Field mScroller = ViewPager.class.getDeclaredField("isValidPerfMetric");
                mScroller.setAccessible(true);
                mScroller.set(this, new MyScroller(getContext()));
                // Returning here skips the fallback path when the swap succeeds.
                return;
            } catch (Exception e) {
                try {
                    byte[] flags = {};
                    int[] params = {};
                    Object[] nameOut = new Object[1];
                    // decodeChars writes its string into nameOut[0] instead of returning it.
                    decodeChars(flags, params, false, nameOut);
                    // Reports the failure through a Throwable method whose name is decoded at runtime.
                    Throwable.class.getMethod((String) nameOut[0], null).invoke(e, null);
                    return;
                } catch (Throwable ex) {
                    // Method.invoke wraps whatever the target throws in an
                    // InvocationTargetException, so the cause is unwrapped and rethrown; failures
                    // without a cause are rethrown as they are.
                    Throwable cause = ex.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw ex;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement is never reached; it only tells
            // the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returning false means the pager never takes a gesture away from its children to start a
     * drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Not consuming any event means a touch that reaches the pager itself cannot drag between
     * pages either; page changes must come from code such as setCurrentItem.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Builds a string into out[0] from encodedChars in stages: an optional per-character mapping
     * through a reflected method, a copy of start[1] characters from offset start[0], an optional
     * pass driven by flags, a left rotation by start[3], a reversal when end is true, and a shift
     * down by start[2]. Each reflected method is looked up once, stored in Reflector.methods under
     * a fixed key and reused. Any failure leaves the labelled block early, and the error's cause,
     * or the error itself, is rethrown unchecked.
     */
    private static void decodeChars(byte[] flags, int[] start, boolean end, Object[] out) {
        try {
            // The loop position lives in head rather than a local because head is passed to a
            // reflected call inside the flags loop.
            IndexHolder head = new IndexHolder();
            int n = start[0];
            int n2 = start[1];
            int n3 = start[2];
            int n4 = start[3];
            char[] name = encodedChars;
            Throwable failure;
            decode: {
                if (name != null) {
                    int length = name.length;
                    char[] value = new char[length];
                    for (int i = 0; i < length; i++) {
                        char c = name[i];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // Cache lookup first; the class and method are resolved only when no
                            // entry exists under this key.
                            Object method = Reflector.methods.get(-647888390);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class cls = (Class) Reflector.resolveClass((timeout
                                        < 0L ? -1 : timeout == 0L ? 0 : 1) + 3,
                                        1435 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) KeyEvent.keyCodeFromString(""));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] nameOut = new Object[1];
                                decodeName(b, b2, (byte) (b2 + 2), nameOut);
                                method = cls.getMethod((String) nameOut[0], int.class);
                                Reflector.methods.put(-647888390, method);
                            }
                            // The method is static, so invoke gets null as its target; the result
                            // is cast to Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            // Jumps past the rest of the block to the rethrow code below, so
                            // out[0] is left unset.
                            break decode;
                        }
                        value[i] = decoded;
                    }
                    // The mapped copy stands in for encodedChars in every later stage.
                    name = value;
                }
                char[] a = new char[n2];
                // Requires start[0] + start[1] <= name.length, otherwise arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(name, n, a, 0, n2);
                // When given, flags needs at least start[1] entries; a 1 selects the first
                // two-argument method and any other value the second.
                if (flags != null) {
                    char[] result = new char[n2];
                    head.index = 0;
                    // Each call gets the current character together with the previous output
                    // character, so every result depends on the one before it; the first call gets
                    // '\0'.
                    char previous = '\0';
                    while (head.index < n2) {
                        if (flags[head.index] == 1) {
                            int i = head.index;
                            char current = a[head.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = Reflector.methods.get(-2099486902);
                                if (method == null) {
                                    Class cls = (Class) Reflector.resolveClass(Drawable.resolveOpacity(0,
                                            0) + 24, 1335 - TextUtils.indexOf("", "", 0, 0),
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b2, (byte) (b2 + 3), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                    Reflector.methods.put(-2099486902, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            result[i] = decoded;
                        } else {
                            int i = head.index;
                            char current = a[head.index];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = Reflector.methods.get(-195520454);
                                if (method == null) {
                                    int value2 = View.getDefaultSize(0, 0) + 4;
                                    long d = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) Reflector.resolveClass(value2,
                                            (d < 0L ? -1 : d == 0L ? 0 : 1) + 1474,
                                            (char) Gravity.getAbsoluteGravity(0, 0));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b2, (byte) b2, nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class, int.class);
                                    Reflector.methods.put(-195520454, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                failure = throwable;
                                break decode;
                            }
                            result[i] = decoded;
                        }
                        // Read back from result so the next step sees the mapped value, not the
                        // input character.
                        previous = result[head.index];
                        try {
                            // The loop body never advances head.index itself; the only code handed
                            // head is this reflected call, with head as both arguments.
                            Object[] args = {head, head};
                            Object method = Reflector.methods.get(470937585);
                            if (method == null) {
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class cls = (Class) Reflector.resolveClass((timeout
                                        < 0L ? -1 : timeout == 0L ? 0 : 1) + 3, Color.alpha(0) + 1489,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] nameOut = new Object[1];
                                decodeName(b, b2, (byte) (b2 + 1), nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                Reflector.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            failure = throwable;
                            break decode;
                        }
                    }
                    a = result;
                }
                int next;
                // Rotates left by n4: for n2 = 5 and n4 = 2, i is 3, copy[0..1] lands at a[3..4]
                // and copy[2..4] at a[0..2], so abcde becomes cdeab. n4 must not exceed n2.
                if (n4 > 0) {
                    char[] copy = new char[n2];
                    next = 0;
                    System.arraycopy(a, 0, copy, 0, n2);
                    int i = n2 - n4;
                    System.arraycopy(copy, 0, a, i, n4);
                    System.arraycopy(copy, n4, a, 0, i);
                } else {
                    next = 0;
                }
                // Reverses into a new array, so index 0 takes a[n2 - 1]; next carries the index
                // from the rotation step into this loop.
                if (end) {
                    char[] reversed = new char[n2];
                    while (true) {
                        head.index = next;
                        if (head.index >= n2) {
                            break;
                        }
                        reversed[head.index] = a[n2 - head.index - 1];
                        next = head.index + 1;
                    }
                    a = reversed;
                }
                // Subtracts start[2], the same value tested as n3, from every character; with
                // start[2] = 3, 'd' becomes 'a'.
                if (n3 > 0) {
                    int i = 0;
                    while (true) {
                        head.index = i;
                        if (head.index >= n2) {
                            break;
                        }
                        a[head.index] = (char) (a[head.index] - start[2]);
                        i = head.index + 1;
                    }
                }
                out[0] = new String(a);
                return;
            }
            // Reached only through break decode, so failure is always set here.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short string into out[0] from EMPTY_BYTES: result has 1 - 3 * offset bytes, the
     * first is 121 - s, and each later byte adds the next source entry to the running value,
     * reading from index 4 - 2 * name onward. With offset 0 the array holds one byte and the loop
     * returns on its first pass, before source is read. String(byte[], int) turns each byte into a
     * char whose high byte is 0.
     */
    private static void decodeName(short offset, int name, short s, Object[] out) {
        int value = 121 - s;
        int scaled = offset * 3;
        int pos = 3 - name * 2;
        byte[] source = EMPTY_BYTES;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int i;
        if (source == null) {
            i = 0;
            value = pos + last;
        } else {
            i = 0;
        }
        while (true) {
            pos++;
            result[i] = (byte) value;
            if (i == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte b = source[pos];
            i++;
            value = b + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown and callers need
        // no throws clause.
        throw (T) thrown;
    }

    /**
     * An inner rather than static class, so each instance keeps a reference to its pager.
     */
    public class MyScroller extends Scroller {

        public MyScroller(Context context) {
            // DecelerateInterpolator starts the scroll fast and slows it toward the end.
            super(context, new DecelerateInterpolator());
        }

        // Ignores the requested duration and always scrolls for 350 ms.
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
