/*
 * Binds the alert content layout. inflate creates the view from R.layout.alert_content, attaches
 * it to a parent if asked, and passes it to bind. bind finds the description TextView and the
 * image ImageView by id and wraps them together with the root ConstraintLayout. When a child id is
 * missing, bind builds its error message from a string that decryptChars assembles through
 * reflectively resolved methods, which decodeToString names. The static counters stateA, stateB,
 * ringIndex and step are shared by every instance and every call, and the methods update them as
 * they run.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class AlertContentBinding {
    /**
     * Source bytes for decodeToString: each name it builds starts from a seed value, and each
     * later byte of this array is added to the running total.
     */
    private static final byte[] encodedData = {};
    private static final int xorKey;
    /**
     * These counters are shared across all calls. Every update reduces them modulo 128, so they
     * stay in 0..127, and the parity of a counter plus a constant picks between two branches.
     */
    private static int stateA;
    private static int stateB;
    private static int ringIndex;
    private static int step;
    /**
     * Character table that decryptChars slices from. When it is non-null, each char is first
     * mapped through a reflectively resolved one-int method before the slice is copied.
     */
    private static char[] encodedChars = {};
    /**
     * Root of the inflated layout, returned by getRootLayout and getRoot.
     */
    private final ConstraintLayout rootView;

    public final TextView description;

    public final ImageView image;

    static {
        // Seed values. With step = 1, getRoot's first check gives 1 + 117 = 118, which is even, so
        // it takes the plain branch, and its second check gives 1 + 59 = 60, which is also even.
        xorKey = 55;
        stateA = 0;
        stateB = 1;
        ringIndex = 0;
        step = 1;
    }

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as a View. It advances ringIndex
     * from step but leaves step itself unchanged.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = step + 117;
        ringIndex = i2 % 128;
        ConstraintLayout rootLayout;
        if (i2 % 2 != 0) {
            rootLayout = getRootLayout();
            int i3 = 5 / 0;
        } else {
            rootLayout = getRootLayout();
        }
        int i4 = step + 59;
        ringIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked that both child views
     * are non-null.
     */
    private AlertContentBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.description = textView;
        this.image = imageView;
    }

    /**
     * Returns the layout stored by the constructor. ringIndex is recomputed from step twice, while
     * step is not written here.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = step + 65;
        ringIndex = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = step + 61;
        ringIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 3 / 0;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument form with
     * null and false.
     */
    public static AlertContentBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = step + 23;
        ringIndex = i2 % 128;
        int i3 = i2 % 2;
        AlertContentBinding inflate = inflate(layoutInflater, null, false);
        int i4 = step + 3;
        ringIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * With z false, the view is bound as inflated and is not added anywhere. With z true, it is
     * added to viewGroup before binding, so viewGroup must be non-null in that case. With step =
     * 1, 1 + 123 = 124 is even, so the second branch inflates with attachToRoot false.
     */
    public static AlertContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = 2 % 2;
        int i2 = step + 123;
        ringIndex = i2 % 128;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.alert_content, viewGroup, true);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.alert_content, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true.
        viewGroup.addView(inflate);
        // Unlike the other methods, this recomputes step from ringIndex.
        int i3 = ringIndex + 111;
        step = i3 % 128;
        int i4 = i3 % 2;
        return bind(inflate);
    }

    /**
     * Looks up description first, then image. i2 always holds the id looked up last, so the error
     * path names the first child that was not found. The cast below requires the passed view to be
     * the ConstraintLayout root itself.
     */
    public static AlertContentBinding bind(View view) {
        int i = 2 % 2;
        int i2 = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
        if (textView != null) {
            int i3 = ringIndex + 25;
            step = i3 % 128;
            if (i3 % 2 == 0) {
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                throw null;
            }
            i2 = R.id.image;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i2);
            if (imageView2 != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                AlertContentBinding alertContentBinding = new AlertContentBinding(constraintLayout, textView, imageView2);
                int i4 = step + 97;
                ringIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 83 / 0;
                }
                return alertContentBinding;
            }
        }
        // Reached when either lookup returns null. The resource name of the missing id is appended
        // to the prefix that decryptChars produces.
        String resourceName = view.getResources().getResourceName(i2);
        int[] iArr = {};
        byte[] bArr = {};
        Object[] objArr = new Object[1];
        // decryptChars writes its result into objArr[0]. Passing true asks it to reverse the
        // characters before the final subtraction step.
        decryptChars(iArr, true, bArr, objArr);
        String strIntern = ((String) objArr[0]).intern();
        throw new NullPointerException(strIntern.concat(resourceName));
    }

    // Decodes an obfuscated string and stores the result in objArr[0].
    private static void decryptChars(int[] iArr, boolean z, byte[] bArr, Object[] objArr) {
        // Any Throwable is passed through rethrow at the end, so checked exceptions from
        // reflection leave this method unchanged rather than wrapped.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // The four iArr entries are, in order: the start offset into the character table, the
            // slice length, a value subtracted from every char, and a rotation count.
            int i2 = iArr[0];
            int i3 = iArr[1];
            int i4 = iArr[2];
            int i5 = iArr[3];
            char[] cArr = encodedChars;
            if (cArr != null) {
                int i6 = stateB + 35;
                stateA = i6 % 128;
                int i7 = i6 % 2;
                char[] cArr2 = new char[cArr.length];
                for (int i8 = 0; i8 < cArr2.length; i8++) {
                    char c = cArr[i8];
                    try {
                        Object[] objArr2 = {Integer.valueOf(c)};
                        // The Method is cached in ReflectionCache under a fixed key, so the class
                        // load and name lookup happen only on the first char.
                        Object obj = ReflectionCache.methods.get(-647888390);
                        if (obj == null) {
                            Class cls = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getWindowTouchSlop() >> 8), 1435 - View.resolveSize(0, 0), (char) KeyEvent.keyCodeFromString(""));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr3 = new Object[1];
                            decodeToString(b, b2, (byte) (b2 + 2), objArr3);
                            obj = cls.getMethod((String) objArr3[0], Integer.TYPE);
                            ReflectionCache.methods.put(-647888390, obj);
                        }
                        cArr2[i8] = (char) ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                    } catch (Throwable th) {
                        // invoke wraps the callee's exception in an InvocationTargetException, so
                        // the cause is unwrapped to let the original exception propagate.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                cArr = cArr2;
            }
            // Copies length chars starting at the offset. The offset plus the length must fit
            // inside the table, or arraycopy throws.
            char[] cArr3 = new char[i3];
            System.arraycopy(cArr, i2, cArr3, 0, i3);
            // When bArr is given, each position goes through one of two two-int methods, chosen by
            // whether bArr at that index is 1. The previous output char is chained in as the
            // second argument, starting from c, which is 1 or 0 depending on the parity of stateA
            // + 89.
            if (bArr != null) {
                int i9 = stateA + 89;
                stateB = i9 % 128;
                char[] cArr4;
                char c;
                if (i9 % 2 == 0) {
                    cArr4 = new char[i3];
                    cursor.index = 0;
                    c = 1;
                } else {
                    cArr4 = new char[i3];
                    cursor.index = 0;
                    c = 0;
                }
                // The loop never increments cursor.index itself. It ends only when the method
                // invoked with the cursor at the end of each pass moves the index up to i3.
                while (cursor.index < i3) {
                    int i10 = stateA + 5;
                    stateB = i10 % 128;
                    if (bArr[cursor.index] == 1) {
                        int i11 = cursor.index;
                        try {
                            Object[] objArr4 = new Object[2];
                            objArr4[1] = Integer.valueOf(c);
                            objArr4[0] = Integer.valueOf(cArr3[cursor.index]);
                            Object obj2 = ReflectionCache.methods.get(-2099486902);
                            if (obj2 == null) {
                                int iArgb = Color.argb(0, 0, 0, 0) + 24;
                                int iArgb2 = 1335 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                long jUptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(iArgb, iArgb2, (char) ((jUptimeMillis > 0L ? 1 : (jUptimeMillis == 0L ? 0 : -1)) - 1));
                                byte b3 = (byte) 0;
                                byte b4 = b3;
                                Object[] objArr5 = new Object[1];
                                decodeToString(b3, b4, (byte) (b4 + 3), objArr5);
                                obj2 = cls.getMethod((String) objArr5[0], Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methods.put(-2099486902, obj2);
                            }
                            cArr4[i11] = (char) ((Character) ((Method) obj2).invoke(null, objArr4)).charValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 == null) {
                                throw th2;
                            }
                            throw cause2;
                        }
                    } else {
                        int i11 = cursor.index;
                        try {
                            Object[] objArr6 = new Object[2];
                            objArr6[1] = Integer.valueOf(c);
                            objArr6[0] = Integer.valueOf(cArr3[cursor.index]);
                            Object obj3 = ReflectionCache.methods.get(-195520454);
                            if (obj3 == null) {
                                Class cls2 = (Class) ReflectionCache.loadClass(4 - View.combineMeasuredStates(0, 0), 1473 - (ViewConfiguration.getEdgeSlop() >> 16), (char) (-1 - MotionEvent.axisFromString("")));
                                byte b5 = (byte) 0;
                                byte b6 = b5;
                                Object[] objArr7 = new Object[1];
                                decodeToString(b5, b6, b6, objArr7);
                                obj3 = cls2.getMethod((String) objArr7[0], Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methods.put(-195520454, obj3);
                            }
                            cArr4[i11] = (char) ((Character) ((Method) obj3).invoke(null, objArr6)).charValue();
                        } catch (Throwable th3) {
                            Throwable cause3 = th3.getCause();
                            if (cause3 == null) {
                                throw th3;
                            }
                            throw cause3;
                        }
                    }
                    // The char just produced becomes the chaining input for the next position.
                    c = cArr4[cursor.index];
                    try {
                        Object[] objArr8 = {cursor, cursor};
                        Object obj4 = ReflectionCache.methods.get(470937585);
                        if (obj4 == null) {
                            Class cls3 = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 4, 1489 - (ViewConfiguration.getScrollBarSize() >> 8), (char) Color.argb(0, 0, 0, 0));
                            byte b7 = (byte) 0;
                            byte b8 = b7;
                            Object[] objArr9 = new Object[1];
                            decodeToString(b7, b8, (byte) (b8 + 1), objArr9);
                            obj4 = cls3.getMethod((String) objArr9[0], Object.class, Object.class);
                            ReflectionCache.methods.put(470937585, obj4);
                        }
                        ((Method) obj4).invoke(null, objArr8);
                    } catch (Throwable th4) {
                        Throwable cause4 = th4.getCause();
                        if (cause4 == null) {
                            throw th4;
                        }
                        throw cause4;
                    }
                }
                int i12 = stateB + 77;
                stateA = i12 % 128;
                int i13 = i12 % 2;
                cArr3 = cArr4;
            }
            // Rotates left by i5: with length 5 and count 2, [a,b,c,d,e] becomes [c,d,e,a,b],
            // because the first count chars move to the end.
            if (i5 > 0) {
                char[] cArr5 = new char[i3];
                System.arraycopy(cArr3, 0, cArr5, 0, i3);
                System.arraycopy(cArr5, 0, cArr3, i3 - i5, i5);
                System.arraycopy(cArr5, i5, cArr3, 0, i3 - i5);
            }
            // Both branches reverse the chars in the same way; for example, [a,b,c] becomes
            // [c,b,a]. They differ only in whether the cursor index is used as the loop counter.
            if (z) {
                int i14 = stateB + 13;
                stateA = i14 % 128;
                if (i14 % 2 != 0) {
                    int i15 = 0;
                    char[] cArr6 = new char[i3];
                    while (true) {
                        cursor.index = i15;
                        if (cursor.index >= i3) {
                            break;
                        }
                        cArr6[cursor.index] = cArr3[(i3 - cursor.index) - 1];
                        i15 = cursor.index + 1;
                    }
                    cArr3 = cArr6;
                } else {
                    char[] cArr7 = new char[i3];
                    for (int i16 = 0; i16 < i3; i16++) {
                        cArr7[i16] = cArr3[(i3 - i16) - 1];
                    }
                    cArr3 = cArr7;
                }
            }
            // Subtracts iArr[2] from every char when it is positive. char arithmetic wraps modulo
            // 65536, so small chars become large values instead of failing.
            if (i4 > 0) {
                for (int i17 = 0; i17 < i3; i17++) {
                    cArr3[i17] = (char) (cArr3[i17] - iArr[2]);
                }
            }
            // Passes the result back through the caller's array, since the method returns void.
            objArr[0] = new String(cArr3);
        } catch (Throwable th5) {
            // rethrow never returns normally. The throw keyword here only satisfies the compiler's
            // flow checks.
            throw rethrow(th5);
        }
    }

    // Builds a method name from encodedData and stores it in objArr[0].
    private static void decodeToString(byte b, byte b2, short s, Object[] objArr) {
        // The seed is 121 minus s, the output length is 2*b + 1, and the read index starts at 3 -
        // 3*b2. With b = 0 the length is 1, so the loop writes the seed once and returns before
        // reading any byte of encodedData.
        int i = 121 - s;
        int i2 = b2 * 3;
        int i3 = 3 - i2;
        int i4 = (b * 2) + 1;
        byte[] bArr = encodedData;
        byte[] bArr2 = new byte[i4];
        int i5 = 0;
        // When encodedData is null, the seed is replaced by the start index plus the length.
        if (bArr == null) {
            i5 = 0;
            i = i3 + i4;
        }
        while (true) {
            i3++;
            // Each pass stores the low byte of the running value, then adds the encodedData byte
            // at the incremented index to it.
            bArr2[i5] = (byte) i;
            int i6 = i5 + 1;
            if (i6 == i4) {
                // The String(byte[], int hibyte) constructor turns each byte into a char whose
                // high byte is zero, without using a charset.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i += bArr[i3];
            i5 = i6;
        }
    }

    /**
     * Throws the given Throwable unchanged. T is inferred as an unchecked type at the call site,
     * so callers need not declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
