/*
 * Binds a layout made of a FrameLayout root and a WebView, and exposes both as fields. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout resource, adds
 * the view to the parent when attaching is requested, and hands the view to bind. bind casts the
 * root to FrameLayout and finds the WebView by id. If the WebView is absent, bind throws a
 * NullPointerException whose message comes from decodeString followed by the missing id's resource
 * name. decodeString rebuilds text from a slice of encodedChars by calling reflectively looked-up
 * methods, and decodeName supplies those method names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind calls the private constructor, so every instance carries a non-null WebView found
 * under R.id.wv_password_recovery.
 */
public final class PasswordRecoveryVebWiewBinding {
    // Byte table read by decodeName.
    private static final byte[] NAME_BYTES = {};
    private static final int nameBytesSeed;
    /**
     * Shared counter that decodeString updates on each character pass, in both of its loops.
     */
    private static int decodeCounter;
    private static int decodeState;
    // Counters that only feed opaque branches.
    private static int opaqueCounter;
    private static int opaqueState;
    /**
     * Source characters that decodeString reads from, starting at its offset argument and reading
     * length entries.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the per-character transform in decodeString, so every
     * decoded character depends on it.
     */
    private static long charKey;
    private final FrameLayout rootView;
    /**
     * Holds the same FrameLayout as rootView, because bind passes frameLayout for both constructor
     * arguments.
     */
    public final FrameLayout frameContainer;
    public final WebView wvPasswordRecovery;

    static {
        nameBytesSeed = 52;
        decodeCounter = 0;
        decodeState = 1;
        opaqueCounter = 0;
        opaqueState = 1;
        encodedChars = new char[]{};
        charKey = -8249718195756906816L;
    }

    private PasswordRecoveryVebWiewBinding(FrameLayout rootView, FrameLayout frameContainer, WebView wvPasswordRecovery) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.wvPasswordRecovery = wvPasswordRecovery;
    }

    /**
     * Returns the object that getRootView returns, typed as View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = opaqueCounter + 71;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        FrameLayout frameLayout = getRootView();
        int i4 = opaqueCounter + 53;
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        return frameLayout;
    }

    public final FrameLayout getRootView() {
        int i = 2 % 2;
        int i2 = opaqueState + 57;
        int i3 = opaqueCounter = i2 % 128;
        int i4 = i2 % 2;
        // The root captured by bind, which is the view bind received, cast to FrameLayout.
        FrameLayout frameLayout = this.rootView;
        int i5 = i3 + 1;
        opaqueState = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 47 / 0;
        }
        return frameLayout;
    }

    /**
     * Passes a null parent and attachToParent false, so the returned root is not added to any view
     * group.
     */
    public static PasswordRecoveryVebWiewBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = opaqueCounter + 113;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        PasswordRecoveryVebWiewBinding inflate = inflate(inflater, null, false);
        int i4 = opaqueState + 57;
        opaqueCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * A caller that passes attachToParent true must pass a non-null parent, because that path
     * calls parent.addView.
     */
    public static PasswordRecoveryVebWiewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i2 = opaqueCounter + 63;
        opaqueState = i2 % 128;
        View inflate;
        // Leaving this labeled block early skips the addView call when the caller did not ask for
        // attaching.
        inflated: {
            if (i2 % 2 == 0) {
                inflate = inflater.inflate(R.layout.password_recovery_veb_wiew, parent, true);
                if (!attachToParent) {
                    break inflated;
                }
            } else {
                inflate = inflater.inflate(R.layout.password_recovery_veb_wiew, parent, false);
                if (!attachToParent) {
                    break inflated;
                }
            }
            // Attaches the inflated view to the caller's parent; the counter updates after this
            // run only on this path.
            parent.addView(inflate);
            int i3 = opaqueState + 93;
            opaqueCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        PasswordRecoveryVebWiewBinding binding = bind(inflate);
        int i5 = opaqueState + 97;
        opaqueCounter = i5 % 128;
        int i6 = i5 % 2;
        return binding;
    }

    /**
     * rootView must be a FrameLayout, or the cast on the next line throws ClassCastException
     * before any lookup happens.
     */
    public static PasswordRecoveryVebWiewBinding bind(View rootView) {
        int i = 2 % 2;
        int i2 = opaqueCounter + 13;
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = R.id.wv_password_recovery;
        // ViewBindings.findChildViewById searches the children of rootView for the id, and null
        // means the inflated layout has no such WebView.
        WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
            PasswordRecoveryVebWiewBinding binding = new PasswordRecoveryVebWiewBinding(frameLayout, frameLayout, webView);
            int i4 = opaqueState + 101;
            opaqueCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 93 / 0;
            }
            return binding;
        }
        // getResourceName returns the fully qualified name of the missing id, which ends the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.blue(0) is the low byte of 0, so the slice read from encodedChars starts at index
        // 0.
        int offset = Color.blue(0);
        int length = 31 - ExpandableListView.getPackedPositionType(0L);
        char key = (char) KeyEvent.keyCodeFromString("");
        Object[] result = new Object[1];
        // decodeString returns nothing and instead stores the decoded String in result[0].
        decodeString(offset, length, key, result);
        // The decoded text is prepended to the missing view's resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes encodedChars[offset, offset + length) through reflectively loaded helpers.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // The outer try catches every Throwable, including checked ones raised through reflection,
        // and rethrows it unchecked through sneakyThrow.
        try {
            int i = 2 % 2;
            // The cursor holds the loop index, and it is passed twice to the cached two-argument
            // method. Nothing else in these loops changes cursor.position, so each loop advances
            // only through that call.
            DecodeCursor cursor = new DecodeCursor();
            // First pass fills values with one decoded long per character. The second pass narrows
            // those values into chars.
            long[] values = new long[length];
            cursor.position = 0;
            Throwable e;
            while (true) {
                if (cursor.position >= length) {
                    char[] chars = new char[length];
                    cursor.position = 0;
                    while (true) {
                        if (cursor.position >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        int i2 = decodeCounter + 41;
                        decodeState = i2 % 128;
                        int i3 = i2 % 2;
                        // The cast to char keeps only the low 16 bits of the decoded long.
                        chars[cursor.position] = (char) (int) values[cursor.position];
                        try {
                            Object[] args = {cursor, cursor};
                            // On a cache miss, the method is resolved once through
                            // ReflectionCache.loadClass, decodeName and getMethod. It is then
                            // stored under the same key for later calls.
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                        >> 22) + 17, View.resolveSizeAndState(0, 0, 0) + 935,
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                Object[] name = new Object[1];
                                decodeName(start, count, (byte) (count + 2), name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure in the second pass stops decoding and falls through to
                            // the unwrap-and-rethrow code below.
                            e = thrown;
                            break;
                        }
                    }
                    break;
                }
                int i2 = decodeCounter + 95;
                decodeState = i2 % 128;
                int i3 = i2 % 2;
                int index = cursor.position;
                // Reads the source character at offset plus the current position, so a slice that
                // runs past encodedChars throws ArrayIndexOutOfBoundsException.
                char encoded = encodedChars[offset + cursor.position];
                long longValue;
                try {
                    // The first transform takes the character widened to int and returns a boxed
                    // Long, which is unboxed below.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        int i4 = TextUtils.lastIndexOf("", '0') + 55;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loadedClass = (Class) ReflectionCache.loadClass(i4,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1046,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, count, (byte) (count + 1), name);
                        method = loadedClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                long position = cursor.position;
                long keyValue = PasswordRecoveryVebWiewBinding.charKey;
                long decoded;
                try {
                    // Arguments are stored in the order of the getMethod signature below: long,
                    // long, long, int. A different order would fail lookup or invocation.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = longValue;
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        Class loadedClass = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getTapTimeout() >> 16), 1620 - TextUtils.indexOf("", "", 0),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, count, (byte) count, name);
                        method = loadedClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                // Stores the result at the index read before the reflective calls, so a call that
                // moves the cursor cannot shift where the value lands.
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        int i4 = (android.os.Process.myTid() >> 22) + 17;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loadedClass = (Class) ReflectionCache.loadClass(i4,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 934,
                                (char) (MotionEvent.axisFromString("") + 1));
                        byte start = (byte) 0;
                        byte count = (byte) start;
                        Object[] name = new Object[1];
                        decodeName(start, count, (byte) (count + 2), name);
                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the cursor call succeeds, continue returns to the length check for the
                    // next character.
                    continue;
                } catch (Throwable thrown) {
                    e = thrown;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Unwrapping getCause lets callers see the original exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a name from running sums over NAME_BYTES.
    private static void decodeName(short start, byte count, short base, Object[] out) {
        byte[] table = NAME_BYTES;
        // Each start step skips four table entries. For example, start 1 begins reading at index
        // 7.
        int index = start * 4 + 3;
        // The output holds count * 4 + 1 bytes. When count is 0, exactly one byte, 68 - base, is
        // written and the table is never read.
        int last = count * 4;
        int value = 68 - base;
        byte[] bytes = new byte[last + 1];
        int pos;
        // With no table, the starting value becomes index + last instead of 68 - base, and the
        // read index moves one step ahead.
        if (table == null) {
            int next = index;
            next++;
            pos = 0;
            value = index + last;
            index = next;
        } else {
            pos = 0;
        }
        while (true) {
            // The cast to byte keeps only the low 8 bits of the running value.
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            // Returns right after writing position last, so the loop never reads a table entry for
            // a byte that would not be stored.
            if (pos == last) {
                // String(byte[], int hibyte) forms each char as (hibyte << 8) | (b & 0xff). With
                // hibyte 0, every byte maps to a char from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            pos = nextPos;
            // Each later byte is the previous value plus the next table delta, a running sum.
            value = delta + value;
        }
    }

    /**
     * Because of erasure, the cast to T does no check, so any Throwable propagates unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
