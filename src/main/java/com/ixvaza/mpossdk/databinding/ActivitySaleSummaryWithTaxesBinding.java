/*
 * Wraps the inflated sale-summary-with-taxes layout, whose root must be a FrameLayout, in a holder
 * that exposes that one view as both rootView and fragmentContainer. The one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, adds it to the parent when
 * asked, and passes the view to bind. A non-null view is wrapped directly. A null view makes bind
 * build its exception message through decodeString, which calls three helper methods found by
 * reflection, caches them in ClassResolver.methodCache, and gets their names from
 * decodeMethodName. Each public method also updates at least one of the static counters flowState
 * and flowStep.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.ClassResolver;
import support.IndexHolder;

public final class ActivitySaleSummaryWithTaxesBinding {
    /**
     * Source bytes for decodeMethodName; after the first name byte, each byte read from here is
     * added to the running value to give the next byte.
     */
    private static final byte[] NAME_DATA = {};
    private static final int NAME_BASE;
    /**
     * decodeState and decodeStep are written only by decodeString; each update is (counter +
     * constant) % 128, so from nonnegative starts they stay within 0 to 127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * flowState and flowStep are shared by all public methods; the parity of (counter + constant)
     * picks which branch a method takes.
     */
    private static int flowState;
    private static int flowStep;
    /**
     * Input characters for decodeString; an odd step reads index holder.index * offset, and an
     * even step reads offset + holder.index.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the second reflected helper for every character
     * decoded.
     */
    private static long decodeKey;
    /**
     * Returned by getRootLayout and, typed as View, by getRoot.
     */
    private final FrameLayout rootView;
    /**
     * Public handle to the container view; bind passes the same FrameLayout for this and rootView,
     * so both fields refer to one object.
     */
    public final FrameLayout fragmentContainer;

    static {
        NAME_BASE = 88;
        // With flowStep starting at 1, the first bind computes 1 + 89 = 90; that is even, so bind
        // goes on to its null check.
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        encodedChars = new char[]{};
        decodeKey = -7121124988243948854L;
    }

    /**
     * Private, so instances come only from bind, which supplies both arguments.
     */
    private ActivitySaleSummaryWithTaxesBinding(FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.fragmentContainer = frameLayout2;
    }

    /**
     * A view that is not a FrameLayout fails at the cast with ClassCastException; a null view
     * leads to a NullPointerException instead.
     */
    public static ActivitySaleSummaryWithTaxesBinding bind(View view) {
        int unused = 2 % 2;
        int next = flowStep + 89;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The one inflated view serves as both the root and the fragment container.
            ActivitySaleSummaryWithTaxesBinding activitySaleSummaryWithTaxesBinding = new ActivitySaleSummaryWithTaxesBinding(frameLayout, frameLayout);
            int nextAfter = flowStep + 113;
            flowState = nextAfter % 128;
            if (nextAfter % 2 != 0) {
                int crash = 72 / 0;
            }
            return activitySaleSummaryWithTaxesBinding;
        }
        // offset, length and key come from platform calls; for example, when the maximum key code
        // fits in 16 bits, the shift yields 0 and length is 8.
        int offset = Gravity.getAbsoluteGravity(0, 0);
        int length = 8 - (KeyEvent.getMaxKeyCode() >> 16);
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 57261);
        Object[] objArr = new Object[1];
        decodeString(offset, length, key, objArr);
        // intern returns the canonical pooled String equal to the decoded text.
        String message = ((String) objArr[0]).intern();
        throw new NullPointerException(message);
    }

    /**
     * Inflates with no parent and no attachment; the parity values computed around the call are
     * discarded.
     */
    public static ActivitySaleSummaryWithTaxesBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int next = flowStep + 99;
        flowState = next % 128;
        int parity = next % 2;
        // Passing attachToParent as false means the three-argument overload never reaches its
        // addView call from here.
        ActivitySaleSummaryWithTaxesBinding inflate = inflate(layoutInflater, null, false);
        int nextAfter = flowStep + 55;
        flowState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return inflate;
    }

    /**
     * The parity of flowState + 79 picks which inflater call runs; with flowState at 0, 79 is odd,
     * so the detached inflate in the else branch runs.
     */
    public static ActivitySaleSummaryWithTaxesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int unused = 2 % 2;
        int next = flowState + 79;
        flowStep = next % 128;
        View inflate;
        if (next % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.activity_sale_summary_with_taxes, viewGroup, true);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            // Inflates against viewGroup for layout parameters only, without attaching; if the
            // caller did not ask to attach, the view is bound and returned at once.
            inflate = layoutInflater.inflate(R.layout.activity_sale_summary_with_taxes, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        // Reached only when attachToParent is true, so viewGroup must then be non-null or addView
        // throws NullPointerException.
        viewGroup.addView(inflate);
        int nextAfter = flowState + 91;
        flowStep = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        // Binding happens after the view is added, so the returned holder wraps a view that
        // already has viewGroup as its parent.
        return bind(inflate);
    }

    // Decodes an encoded text from encodedChars through reflectively resolved helpers and stores it in out[0].
    private static void decodeString(int offset, int length, char key, Object[] out) {
        try {
            int unused = 2 % 2;
            // holder.index is the loop counter for both phases; the loops never increment it
            // themselves, and progress depends on the third helper, which receives the holder as
            // both arguments.
            IndexHolder holder = new IndexHolder();
            // One long per output character, filled in the first phase and narrowed to char in the
            // second.
            long[] decoded = new long[length];
            holder.index = 0;
            int next = decodeStep + 99;
            decodeState = next % 128;
            int parity = next % 2;
            while (true) {
                Throwable error;
                collect: {
                    // The first phase runs until holder.index reaches length; a length of 0 skips
                    // straight to building an empty char array.
                    if (holder.index < length) {
                        int step = decodeStep + 99;
                        decodeState = step % 128;
                        // The parity of decodeStep + 99 decides which index formula reads
                        // encodedChars; with offset 0, the odd formula reads index 0 each time,
                        // while the even one reads successive entries.
                        if (step % 2 != 0) {
                            int position = holder.index;
                            char encoded = encodedChars[holder.index * offset];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                // Each helper is looked up by its own integer key, so reflection
                                // and name decoding run only on a cache miss, and later calls
                                // reuse the cached Method.
                                Object method = ClassResolver.methodCache.get(-1345157123);
                                if (method == null) {
                                    int first = 54 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class cls = (Class) ClassResolver.resolveClass(first,
                                            (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1046,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    // The valueSeed argument tells the three helper names apart: 1
                                    // for this char-to-long helper, 2 for the combining helper, 0
                                    // for the holder helper.
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class);
                                    ClassResolver.methodCache.put(-1345157123,
                                            method);
                                }
                                // Static invocation (null receiver) that turns the character,
                                // widened to int, into a long.
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflection wraps a helper's exception in
                                // InvocationTargetException; rethrowing the cause lets the
                                // helper's own exception propagate, and the outer catch passes it
                                // on through sneakyThrow.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long index = holder.index;
                            long keyValue = ActivitySaleSummaryWithTaxesBinding.decodeKey;
                            long result;
                            try {
                                // Argument order matches the looked-up signature (long, long,
                                // long, int): character value, position, decodeKey, then key.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = index;
                                args[0] = charValue;
                                Object method = ClassResolver.methodCache.get(755399885);
                                if (method == null) {
                                    Class cls = (Class) ClassResolver.resolveClass(4
                                            - (ViewConfiguration.getScrollBarSize() >> 8),
                                            1620 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                                    method = cls.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                            int.class);
                                    ClassResolver.methodCache.put(755399885, method);
                                }
                                result = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // position was captured before the holder helper runs, so the result
                            // lands in the slot for the character just read.
                            decoded[position] = result;
                            try {
                                // This call advances holder.index; without it the loop would
                                // process the same position forever.
                                Object[] args = {holder, holder};
                                Object method = ClassResolver.methodCache.get(-688781509);
                                if (method == null) {
                                    int first = 17 - TextUtils.getOffsetAfter("", 0);
                                    int second = TextUtils.indexOf("", '0') + 936;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) ClassResolver.resolveClass(first, second,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            - 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } else {
                            // The even branch repeats the three steps, but on failure it records
                            // the throwable and leaves the collect block so the shared handler
                            // below unwraps it.
                            int position = holder.index;
                            char encoded = encodedChars[offset + holder.index];
                            long charValue;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ClassResolver.methodCache.get(-1345157123);
                                if (method == null) {
                                    Class cls = (Class) ClassResolver.resolveClass(54
                                            - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            1047 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                    method = cls.getMethod((String) nameOut[0], int.class);
                                    ClassResolver.methodCache.put(-1345157123,
                                            method);
                                }
                                charValue = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break collect;
                            }
                            long index = holder.index;
                            long keyValue = ActivitySaleSummaryWithTaxesBinding.decodeKey;
                            long result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = keyValue;
                                args[1] = index;
                                args[0] = charValue;
                                Object method = ClassResolver.methodCache.get(755399885);
                                if (method == null) {
                                    int first = View.resolveSize(0, 0) + 4;
                                    int second = (ViewConfiguration.getEdgeSlop() >> 16) + 1620;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class cls = (Class) ClassResolver.resolveClass(first, second,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            - 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                                    method = cls.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                            int.class);
                                    ClassResolver.methodCache.put(755399885, method);
                                }
                                result = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break collect;
                            }
                            decoded[position] = result;
                            try {
                                Object[] args = {holder, holder};
                                Object method = ClassResolver.methodCache.get(-688781509);
                                if (method == null) {
                                    int first = 17 - TextUtils.indexOf("", "", 0, 0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class cls = (Class) ClassResolver.resolveClass(first,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 934,
                                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break collect;
                            }
                        }
                        // This only updates the counter; the loop then restarts at the length
                        // check.
                        int stepAfter = decodeStep + 91;
                        decodeState = stepAfter % 128;
                        if (stepAfter % 2 != 0) {
                            int filler = 5 / 4;
                        }
                        continue;
                    }
                    // Second phase: each long is narrowed by (char)(int), keeping its low 16 bits;
                    // for example, 0x10041 becomes 0x0041, which is 'A'.
                    char[] chars = new char[length];
                    // Reset so the same holder helper can step through the decoded array from the
                    // start.
                    holder.index = 0;
                    while (true) {
                        if (holder.index >= length) {
                            // The finished text goes into out[0], since the method returns
                            // nothing.
                            out[0] = new String(chars);
                            return;
                        }
                        int step = decodeState + 113;
                        decodeStep = step % 128;
                        if (step % 2 == 0) {
                            chars[holder.index] = (char) (int) decoded[holder.index];
                            try {
                                Object[] args = {holder, holder};
                                Object method = ClassResolver.methodCache.get(-688781509);
                                if (method == null) {
                                    Class cls = (Class) ClassResolver.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                            >> 16) + 17, 935 - TextUtils.getCapsMode("", 0, 0), (char) Color.red(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                    method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-688781509,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Same narrowing as above, followed by the holder helper that moves to the
                        // next slot.
                        chars[holder.index] = (char) (int) decoded[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = ClassResolver.methodCache.get(-688781509);
                            if (method == null) {
                                Class cls = (Class) ClassResolver.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                        + 17, 935 - TextUtils.getOffsetAfter("", 0), (char) View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameOut = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                method = cls.getMethod((String) nameOut[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                }
                // Shared exit for throwables caught in either phase: the wrapped cause is rethrown
                // if there is one, otherwise the throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables from reflection leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds the name of a reflectively called method from NAME_DATA and stores it in out[0].
    private static void decodeMethodName(int indexSeed, short lengthSeed, byte valueSeed, Object[] out) {
        // Every caller passes 0 for indexSeed, so reading starts at NAME_DATA index 4.
        int index = 4 - indexSeed * 3;
        // The first name byte is valueSeed + 66; every later byte adds the next NAME_DATA entry to
        // the running value.
        int value = valueSeed + 66;
        int doubled = lengthSeed * 2;
        byte[] data = NAME_DATA;
        // The name has 1 - 2 * lengthSeed bytes; for example, lengthSeed -2 gives 5 bytes, with
        // last at 4. Callers pass 0, giving one byte, and the loop stops before reading NAME_DATA.
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // With no table, the start value is shifted by last and reading begins one entry later.
        if (data == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            // The check comes after the write, so the byte at position last is stored before the
            // loop ends.
            if (position == last) {
                // This String constructor takes a high byte of 0, so each char equals its byte
                // masked to 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += data[index];
            index++;
            position = nextPosition;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the same FrameLayout as getRootLayout, typed as View; it reads flowState and writes
     * flowStep before the call, then reads flowStep and writes flowState after it.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowState + 121;
        flowStep = next % 128;
        int parity = next % 2;
        FrameLayout root = getRootLayout();
        int nextAfter = flowStep + 63;
        flowState = nextAfter % 128;
        int parityAfter = nextAfter % 2;
        return root;
    }

    /**
     * With flowStep at 1, next is 52, which is even, so the field read goes ahead.
     */
    public final FrameLayout getRootLayout() {
        int unused = 2 % 2;
        int step = flowStep;
        int next = step + 51;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        FrameLayout frameLayout = this.rootView;
        // Adds 85 to the original flowStep rather than to next; for example, 1 gives 86, and
        // flowState becomes 86.
        step += 85;
        flowState = step % 128;
        int parity = step % 2;
        return frameLayout;
    }
}
