/*
 * Holds the views of the restore-password screen: an email field and its TextInputLayout, a scroll
 * view, a send button and a text view, inside a root FrameLayout. inflate loads
 * R.layout.ixvaza_restore_password, optionally adds it to a parent, and passes it to bind. bind
 * looks up each child by id and builds the instance; if a view is missing, it throws a
 * NullPointerException whose message is a decoded prefix followed by the resource name. The static
 * flowCounterA/flowCounterB pair is shared by the instance and static methods and is stepped
 * modulo 128 on each call. decodeString and decodeMethodName build strings from static tables and
 * call helpers found by reflection and cached in ReflectionCache.methods.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class IxvazaRestorePasswordBinding {
    /**
     * Byte table read by decodeMethodName; each byte after the first output byte is an increment
     * added to the running value.
     */
    private static final byte[] methodNameBytes = {};
    private static final int initialSeed;
    /**
     * Stepped only inside decodeString, always kept in 0..127 by the % 128 on every update.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped by getRoot, getRootFrame, inflate and bind; each method adds a fixed amount to one
     * counter and writes the result modulo 128 to the other.
     */
    private static int flowCounterA;
    private static int flowCounterB;
    /**
     * Source characters for decodeString, read from offset i for i1 characters.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged to the second reflective helper for every character decoded.
     */
    private static long decodeKey;
    /**
     * Same object as mainFrame, because bind passes the root FrameLayout for both parameters.
     */
    private final FrameLayout rootView;
    public final TextInputEditText editTextEmail;
    public final FrameLayout mainFrame;
    public final TextInputLayout materialEditTextEmailLayout;
    public final ScrollView scrollView1;
    public final Button sendEmail;
    public final TextView textInsertMail;

    static {
        initialSeed = 58;
        decodeCounterA = 0;
        decodeCounterB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        encodedChars = new char[]{};
        decodeKey = -3947595684073656053L;
    }

    public final View getRoot() {
        int i = 2 % 2;
        // Advances the shared counter; the parity of the sum picks which branch runs.
        int i2 = flowCounterB + 71;
        flowCounterA = i2 % 128;
        if (i2 % 2 != 0) {
            getRootFrame();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The FrameLayout from getRootFrame is returned typed as View.
        FrameLayout frameLayout = getRootFrame();
        int i3 = flowCounterB + 79;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return frameLayout;
    }

    /**
     * Private; bind is the only code shown that creates instances, after checking that every child
     * view exists.
     */
    private IxvazaRestorePasswordBinding(FrameLayout frameLayout, TextInputEditText textInputEditText, FrameLayout frameLayout2, TextInputLayout textInputLayout, ScrollView scrollView, Button button, TextView textView) {
        this.rootView = frameLayout;
        this.editTextEmail = textInputEditText;
        this.mainFrame = frameLayout2;
        this.materialEditTextEmailLayout = textInputLayout;
        this.scrollView1 = scrollView;
        this.sendEmail = button;
        this.textInsertMail = textView;
    }

    public final FrameLayout getRootFrame() {
        int i = 2 % 2;
        // Works on a local copy of flowCounterA and writes both intermediate sums to flowCounterB
        // modulo 128, so the field ends as (flowCounterA + 62) % 128.
        int counter = flowCounterA;
        int i2 = counter + 29;
        flowCounterB = i2 % 128;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        FrameLayout frameLayout = this.rootView;
        counter += 33;
        flowCounterB = counter % 128;
        int i3 = counter % 2;
        return frameLayout;
    }

    public static IxvazaRestorePasswordBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = flowCounterB + 43;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Both branches inflate with attachToRoot false, so attaching is done here by hand when z is
     * true; in that case viewGroup must not be null, since addView is called on it.
     */
    public static IxvazaRestorePasswordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = flowCounterA + 13;
        flowCounterB = i2 % 128;
        View view;
        if (i2 % 2 == 0) {
            view = layoutInflater.inflate(R.layout.ixvaza_restore_password, viewGroup, false);
            if (!z) {
                return bind(view);
            }
        } else {
            view = layoutInflater.inflate(R.layout.ixvaza_restore_password, viewGroup, false);
            if (!z) {
                return bind(view);
            }
        }
        int i3 = flowCounterA + 1;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            viewGroup.addView(view);
            throw null;
        }
        // The view is added to the parent before bind runs, so the binding is built on an already
        // attached hierarchy.
        viewGroup.addView(view);
        return bind(view);
    }

    // Decodes a string from encodedChars through helper methods resolved by reflection.
    private static void decodeString(int i, int i1, char c, Object[] os) {
        // Every Throwable from the reflective calls ends in the outer catch and leaves through
        // rethrow, so callers see the helper's own exception unwrapped and undeclared.
        try {
            int i2 = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // One intermediate long per output character, filled in the first loop and narrowed to
            // chars in the second.
            long[] ls = new long[i1];
            // holder.index is the loop position for both loops; this method never changes it
            // inside a loop, and only the helper invoked with holder as both arguments can move it
            // forward.
            holder.index = 0;
            int i3 = decodeCounterB + 53;
            int i4 = i3 % 128;
            Throwable e;
            while (true) {
                decodeCounterA = i4;
                int i5 = i3 % 2;
                if (holder.index < i1) {
                    int i6 = holder.index;
                    char c1 = encodedChars[i + holder.index];
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        // Each helper Method is looked up once under a fixed key and stored in
                        // ReflectionCache.methods, so later iterations and later calls skip the
                        // class resolution and name decoding.
                        Object o1 = ReflectionCache.methods.get(-1345157123);
                        if (o1 == null) {
                            int i7 = 54 - TextUtils.indexOf("", "");
                            int i8 = ExpandableListView.getPackedPositionGroup(0L) + 1047;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionCache.resolveClass(i7, i8,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 1), os2);
                            o1 = helperClass.getMethod((String) os2[0], int.class);
                            ReflectionCache.methods.put(-1345157123, o1);
                        }
                        // First helper turns the raw encoded char into a long.
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = holder.index;
                    long l1 = decodeKey;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = l1;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o1 = ReflectionCache.methods.get(755399885);
                        if (o1 == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helperClass = (Class) ReflectionCache.resolveClass(5
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    1620 - TextUtils.indexOf("", "", 0, 0), (char) Color.alpha(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 2), os2);
                            o1 = helperClass.getMethod((String) os2[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, o1);
                        }
                        // Second helper combines that long with the current index, decodeKey and
                        // the char c; the result is the value stored for this position.
                        longValue1 = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[i6] = longValue1;
                    try {
                        Object[] os1 = {holder, holder};
                        Object o1 = ReflectionCache.methods.get(-688781509);
                        if (o1 == null) {
                            int i7 = TextUtils.indexOf("", "") + 17;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class helperClass = (Class) ReflectionCache.resolveClass(i7,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 935,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
                            o1 = helperClass.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    i3 = decodeCounterB + 97;
                    i4 = i3 % 128;
                    continue;
                }
                // Second phase, after all positions are filled: the index is reset and each long
                // is narrowed through int to char, keeping its low 16 bits.
                char[] cs = new char[i1];
                holder.index = 0;
                int i6 = decodeCounterB + 115;
                decodeCounterA = i6 % 128;
                int i7 = i6 % 2;
                while (true) {
                    if (holder.index >= i1) {
                        // With i1 of 0 both loops exit at once and os[0] gets a zero-length
                        // string.
                        os[0] = new String(cs);
                        return;
                    }
                    int i8 = decodeCounterA + 47;
                    decodeCounterB = i8 % 128;
                    if (i8 % 2 == 0) {
                        cs[holder.index] = (char) (int) ls[holder.index];
                        try {
                            Object[] os1 = {holder, holder};
                            Object o1 = ReflectionCache.methods.get(-688781509);
                            if (o1 == null) {
                                Class helperClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getPressedStateDuration()
                                        >> 16) + 17, 935 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                        (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = helperClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        int i9 = 17 / 0;
                        continue;
                    }
                    // This branch fills the character and then advances through the same cached
                    // helper used in the first loop.
                    cs[holder.index] = (char) (int) ls[holder.index];
                    try {
                        Object[] os1 = {holder, holder};
                        Object o1 = ReflectionCache.methods.get(-688781509);
                        if (o1 == null) {
                            int i9 = 17 - (KeyEvent.getMaxKeyCode() >> 16);
                            int i10 = ExpandableListView.getPackedPositionType(0L) + 935;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionCache.resolveClass(i9, i10,
                                    (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, os2);
                            o1 = helperClass.getMethod((String) os2[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                }
                break;
            }
            // Method.invoke wraps a failure inside the helper in InvocationTargetException, so its
            // cause, when present, is thrown instead of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Returns nothing; rethrow itself throws, and the throw keyword only satisfies flow
            // analysis.
            throw rethrow(undeclared);
        }
    }

    /**
     * Checks the children in a fixed order, editTextEmail, materialEditTextEmailLayout,
     * scrollView1, sendEmail, textInsertMail; id always holds the last one tried, so the error
     * names the first view that was missing.
     */
    public static IxvazaRestorePasswordBinding bind(View view) {
        int i = 2 % 2;
        int id = R.id.editTextEmail;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        if (textInputEditText != null) {
            // The root itself is cast to FrameLayout, so bind requires a FrameLayout root,
            // otherwise the cast fails with ClassCastException.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.materialEditTextEmailLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (textInputLayout != null) {
                int i2 = flowCounterA + 123;
                flowCounterB = i2 % 128;
                int i3 = i2 % 2;
                id = R.id.scrollView1;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    int i4 = flowCounterA + 41;
                    flowCounterB = i4 % 128;
                    if (i4 % 2 == 0) {
                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.sendEmail);
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    id = R.id.sendEmail;
                    Button button = (Button) ViewBindings.findChildViewById(view, id);
                    if (button != null) {
                        id = R.id.textInsertMail;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            // Every lookup has succeeded here, and the root is passed as both
                            // rootView and mainFrame.
                            IxvazaRestorePasswordBinding binding = new IxvazaRestorePasswordBinding(frameLayout, textInputEditText, frameLayout, textInputLayout, scrollView, button, textView);
                            int i5 = flowCounterA + 79;
                            flowCounterB = i5 % 128;
                            if (i5 % 2 == 0) {
                                Object obj = null;
                                obj.hashCode();
                                throw null;
                            }
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // package:type/name form.
        String resourceName = view.getResources().getResourceName(id);
        int indexOf = TextUtils.indexOf("", "", 0, 0);
        // MeasureSpec.getSize(0) is 0, so length is 31 characters, taken from encodedChars
        // starting at the offset in indexOf.
        int length = View.MeasureSpec.getSize(0) + 31;
        char c = (char) (24016 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        Object[] os = new Object[1];
        decodeString(indexOf, length, c, os);
        // The decoded prefix is interned and the missing view's resource name appended to form the
        // exception message.
        String message = ((String) os[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a method name from the bytes in methodNameBytes.
    private static void decodeMethodName(short s, byte b, int i, Object[] os) {
        // i1 is the first byte written and each later byte adds the next table entry; the output
        // length is b * 2 + 1, so with b of 0, as in every call here, the result is one byte equal
        // to i + 66 and the table is not read.
        int i1 = i + 66;
        byte[] bs = methodNameBytes;
        int i2 = b * 2 + 1;
        int i3 = 3 - s * 3;
        byte[] bs1 = new byte[i2];
        int i4;
        // With a null table the start value is replaced by i3 + i2; the shown table is never null,
        // so the else path is the one taken.
        if (bs == null) {
            i4 = 0;
            i1 = i3 + i2;
        } else {
            i4 = 0;
        }
        while (true) {
            i3++;
            bs1[i4] = (byte) i1;
            if (++i4 == i2) {
                // This String constructor builds each char from the high byte 0 and the byte's low
                // 8 bits, giving values 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i1 += bs[i3];
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets any Throwable, checked or not, leave the
        // method without a throws clause; the RuntimeException return type only lets callers write
        // throw rethrow(e).
        throw (T) thrown;
    }
}
