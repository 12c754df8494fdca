/*
 * Wraps a view inflated from the material_gardazo_layout resource and exposes its text, image
 * button, tick image and root layout as fields. The inflate overloads create the view tree and
 * hand it to bind, which looks up each child by id and calls the private constructor; getRoot
 * returns the same root through getRootView. When a child is missing, bind asks decrypt for a
 * message prefix, and decrypt builds it from a character table and helper methods found by
 * reflection and cached in ReflectionCache. Every public method also advances the static counters
 * pathintonature and nevereverhating modulo 128, and a parity test on them picks each method's
 * exit.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.ExampleScreenUtilsGenerticAndroidImpl;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialGardazoLayoutBinding {
    /**
     * Root of the inflated tree; bind passes the same view here and to gardazoLayout, so both
     * refer to one object.
     */
    private final RelativeLayout rootView;

    public final TextView bluetoothDspText;

    public final ImageButton gardaZoImage;

    public final ImageView gardaZoTick;

    public final RelativeLayout gardazoLayout;

    /**
     * Byte table read by startElement to step from one output byte to the next; it is not read
     * when startElement builds a single byte.
     */
    private static final byte[] terrifyingattentiontoclaim = {};
    private static final int willnevergetwalnut = 168;
    /**
     * Counter pair shared by the decrypt loops; each step stores (other + constant) % 128, so
     * values stay in 0..127.
     */
    private static int tempCounter = 0;
    private static int tempCounterNext = 1;
    /**
     * Counter pair shared by getRoot, getRootView, inflate and bind; like the decrypt pair, each
     * update keeps values in 0..127 and feeds a parity test.
     */
    private static int pathintonature = 0;
    private static int nevereverhating = 1;

    /**
     * Character table that decrypt passes through a reflected mapping method before indexing it
     * with the source values.
     */
    private static char[] dysfunctionnatchez = new char[]{};

    /**
     * Together with loveaybeautilobil, chooses which index source decrypt reads: bytes when
     * loveaybeautilobil is true, else ints when this is false, else chars.
     */
    private static boolean forsaintsake = true;

    /**
     * Key handed to a reflected int-to-int method; the returned value is subtracted from every
     * decoded character.
     */
    private static int puttingyourthoughtsoftheworldintoabox = -5208778;

    private static boolean loveaybeautilobil = true;

    /**
     * With nevereverhating at its initial 1, i is 62, which is even, so the call falls through to
     * return getRootView(); an odd sum takes the other exit.
     */
    public final View getRoot() {
        int ignored = 2 % 2;
        int i = nevereverhating + 61;
        pathintonature = i % 128;
        if (i % 2 != 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    /**
     * Only bind calls this constructor, after it has checked that all three children exist.
     */
    private MaterialGardazoLayoutBinding(RelativeLayout rootView, TextView bluetoothDspText,
            ImageButton gardaZoImage, ImageView gardaZoTick, RelativeLayout gardazoLayout) {
        this.rootView = rootView;
        this.bluetoothDspText = bluetoothDspText;
        this.gardaZoImage = gardaZoImage;
        this.gardaZoTick = gardaZoTick;
        this.gardazoLayout = gardazoLayout;
    }

    /**
     * With nevereverhating at 1, i3 is 1 + 7 = 8, which is even, so rootView is returned; the
     * first sum 110 only updates pathintonature.
     */
    public final RelativeLayout getRootView() {
        int ignored = 2 % 2;
        int i = nevereverhating;
        int i1 = 109 + i;
        pathintonature = i1 % 128;
        int i2 = i1 % 2;
        RelativeLayout relativeLayout = this.rootView;
        int i3 = i + 7;
        pathintonature = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return relativeLayout;
    }

    /**
     * Delegates with no parent and no attaching; with pathintonature at 0, nevereverhating becomes
     * 27 and i5 becomes 52, which is even, so the binding is returned.
     */
    public static MaterialGardazoLayoutBinding inflate(LayoutInflater inflater) {
        int ignored = 2 % 2;
        int i = pathintonature;
        int i3 = 27 + i;
        nevereverhating = i3 % 128;
        int i4 = i3 % 2;
        MaterialGardazoLayoutBinding materialGardazoLayoutBinding = inflate(inflater, null, false);
        int i5 = nevereverhating + 25;
        pathintonature = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return materialGardazoLayoutBinding;
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout parameters, then
     * attaches by addView when asked; parent must be non-null when attachToParent is true.
     */
    public static MaterialGardazoLayoutBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        int ignored = 2 % 2;
        int i = nevereverhating;
        int i3 = i + 19;
        pathintonature = i3 % 128;
        int i4 = i3 % 2;
        // Passing false here is what keeps inflate returning the layout's own root rather than the
        // parent, which bind needs for its RelativeLayout cast.
        View root = inflater.inflate(R.layout.material_gardazo_layout, parent, false);
        if (attachToParent) {
            int i5 = nevereverhating + 29;
            pathintonature = i5 % 128;
            int i6 = i5 % 2;
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks children up in a fixed order, text, image button, then tick, and stops at the first
     * one that is absent.
     */
    public static MaterialGardazoLayoutBinding bind(View rootView) {
        int ignored = 2 % 2;
        // id always holds the last id tried, so after a failed lookup it names the missing child
        // in the exception message.
        int id = R.id.bluetooth_dsp_text;
        TextView bluetoothDspText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bluetoothDspText != null) {
            int i = nevereverhating;
            int i3 = i + 111;
            pathintonature = i3 % 128;
            int i4 = i3 % 2;
            id = R.id.gardaZoImage;
            ImageButton gardaZoImage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (gardaZoImage != null) {
                int i5 = nevereverhating;
                int i7 = i5 + 41;
                pathintonature = i7 % 128;
                // A counter value that is odd at this point takes a separate exit before the tick
                // is bound; an even value continues to the normal lookup below.
                if (i7 % 2 != 0) {
                    ImageView gardaZoTick = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gardaZo_tick);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.gardaZo_tick;
                ImageView gardaZoTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (gardaZoTick != null) {
                    // The root must be a RelativeLayout, since it is cast for both rootView and
                    // gardazoLayout.
                    return new MaterialGardazoLayoutBinding((RelativeLayout) rootView, bluetoothDspText, gardaZoImage, gardaZoTick, (RelativeLayout) rootView);
                }
            }
        }
        // Resource name of the id whose lookup returned null, appended after the decoded prefix.
        String missingId = rootView.getResources().getResourceName(id);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the comparison yields 0 and offset is 127.
        int offset = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decrypt(offset, new byte[]{}, null, null, result);
        // The decoded prefix is interned before the missing resource name is appended, and the
        // result is thrown as a NullPointerException.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    /**
     * Decodes an obfuscated string into objArr[0] from one of the given index sources,
     * using the character table and helper methods resolved by reflection.
     */
    private static void decrypt(int i, byte[] bArr, char[] cArr, int[] iArr, Object[] objArr) {
        try {
            int ignored = 2 % 2;
            ExampleScreenUtilsGenerticAndroidImpl exampleScreenUtilsGenerticAndroidImpl = new ExampleScreenUtilsGenerticAndroidImpl();
            char[] cArr2 = dysfunctionnatchez;
            Throwable failure;
            decode: {
                // Each table character is replaced by the result of a reflected char-valued
                // method; the Method object is cached under 398342046, so the lookup happens once
                // per process.
                if (cArr2 != null) {
                    int length = cArr2.length;
                    char[] mapped = new char[length];
                    for (int i3 = 0; i3 < length; i3++) {
                        char c = cArr2[i3];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.ContentItemFooterView1Binding.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.SectionElementPreAuthConfirmationSearch2Impl(TextUtils.lastIndexOf("", '0') + 11,
                                        74 - TextUtils.getTrimmedLength(""),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31282)))
                                        .getMethod("", int.class);
                                ReflectionCache.ContentItemFooterView1Binding.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // Any reflection failure jumps out of the labelled block to the
                            // rethrow code at its end instead of returning a partial result.
                            failure = th;
                            break decode;
                        }
                        mapped[i3] = charValue;
                    }
                    cArr2 = mapped;
                }
                // The key goes through a second reflected method, cached under -648424628, whose
                // name is built by startElement; the integer it returns is subtracted from every
                // output character.
                int key = puttingyourthoughtsoftheworldintoabox;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionCache.ContentItemFooterView1Binding.get(-648424628);
                    if (method == null) {
                        Class cls = (Class) ReflectionCache.SectionElementPreAuthConfirmationSearch2Impl(4
                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                1435 - (android.os.Process.myTid() >> 22),
                                (char) (ViewConfiguration.getTouchSlop() >> 8));
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        Object[] objArr2 = new Object[1];
                        startElement(b, b2, (byte) b2, objArr2);
                        method = cls.getMethod((String) objArr2[0], int.class);
                        ReflectionCache.ContentItemFooterView1Binding.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // Byte source: output position p reads source element length - 1 - p, so the
                // output comes out in reverse source order. For a length of 3, p = 0 reads bArr[2]
                // and p = 2 reads bArr[0]. That value plus i indexes the mapped table, and
                // intValue is subtracted.
                if (loveaybeautilobil) {
                    exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons = bArr.length;
                    char[] ___cArr3 = new char[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons];
                    exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio = 0;
                    while (exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio
                            < exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons) {
                        // Only moves the shared counter pair; the parity in i20 is not used.
                        int i19 = tempCounter + 83;
                        tempCounterNext = i19 % 128;
                        int i20 = i19 % 2;
                        ___cArr3[exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] = (char) (cArr2[bArr[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons - 1
                                - exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] + i] - intValue);
                        try {
                            // the reflected helper advances the position held in the state object
                            Object[] args = {exampleScreenUtilsGenerticAndroidImpl, exampleScreenUtilsGenerticAndroidImpl};
                            Object method = ReflectionCache.ContentItemFooterView1Binding.get(-1829869348);
                            if (method == null) {
                                int i5 = View.combineMeasuredStates(0, 0) + 4;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class cls = (Class) ReflectionCache.SectionElementPreAuthConfirmationSearch2Impl(i5,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1489,
                                        (char) Color.argb(0, 0, 0, 0));
                                byte b = (byte) 0;
                                byte b2 = (byte) (b + 1);
                                Object[] objArr2 = new Object[1];
                                startElement(b, b2, (byte) (b2 - 1), objArr2);
                                method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                                ReflectionCache.ContentItemFooterView1Binding.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                    }
                    objArr[0] = new String(___cArr3);
                    return;
                }
                // Int source, used only when loveaybeautilobil is false and forsaintsake is false;
                // iArr must then be non-null.
                if (!forsaintsake) {
                    exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons = iArr.length;
                    char[] ___cArr3 = new char[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons];
                    exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio = 0;
                    while (exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio
                            < exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons) {
                        int i21 = tempCounter + 53;
                        tempCounterNext = i21 % 128;
                        int next;
                        if (i21 % 2 == 0) {
                            int position = exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio;
                            int i22 = exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons;
                            int position2 = exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio;
                            ___cArr3[position] = (char) (cArr2[iArr[0] * i] >>> intValue);
                            next = exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio;
                        } else {
                            // Odd-counter path: same reverse indexing as the byte branch, but i is
                            // subtracted from the source value, and the position moves forward by
                            // one locally instead of through reflection.
                            ___cArr3[exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] = (char) (cArr2[iArr[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons - 1
                                    - exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] - i] - intValue);
                            next = exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio + 1;
                        }
                        exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio = next;
                    }
                    objArr[0] = new String(___cArr3);
                    return;
                }
                // Char source, the fallback when neither earlier branch ran; cArr must be non-null
                // here.
                exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons = cArr.length;
                char[] ___cArr3 = new char[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons];
                exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio = 0;
                int i13 = tempCounterNext + 5;
                tempCounter = i13 % 128;
                int i14 = i13 % 2;
                while (true) {
                    // The loop ends once the position reaches the length, and the characters
                    // gathered so far become the result.
                    if (exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio
                            >= exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons) {
                        String methodName = new String(___cArr3);
                        int i15 = tempCounter + 95;
                        tempCounterNext = i15 % 128;
                        // Both exits store the same string in objArr[0]; the parity only selects
                        // which exit runs.
                        if (i15 % 2 == 0) {
                            int i16 = 9 / 0;
                            objArr[0] = methodName;
                            return;
                        }
                        objArr[0] = methodName;
                        return;
                    }
                    // Same reverse indexing as the byte branch, with i subtracted from the source
                    // char before the table lookup.
                    ___cArr3[exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] = (char) (cArr2[cArr[exampleScreenUtilsGenerticAndroidImpl.SectionStoreOrderAddressAddons - 1
                            - exampleScreenUtilsGenerticAndroidImpl.getMemberId3ComponentDemoApplicatio] - i] - intValue);
                    try {
                        // Advances the position through the same cached helper as the byte branch,
                        // cached under -1829869348, so the first branch to run performs the lookup
                        // for both.
                        Object[] args = {exampleScreenUtilsGenerticAndroidImpl, exampleScreenUtilsGenerticAndroidImpl};
                        Object method = ReflectionCache.ContentItemFooterView1Binding.get(-1829869348);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class cls = (Class) ReflectionCache.SectionElementPreAuthConfirmationSearch2Impl((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                    1489 - Drawable.resolveOpacity(0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b2 = (byte) (b + 1);
                            Object[] objArr2 = new Object[1];
                            startElement(b, b2, (byte) (b2 - 1), objArr2);
                            method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                            ReflectionCache.ContentItemFooterView1Binding.put(-1829869348, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break;
                    }
                }
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause,
            // when present, is rethrown in place of the wrapper.
            Throwable th3 = failure.getCause();
            if (th3 != null) {
                throw th3;
            }
            throw failure;
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Builds a string of i * 2 + 1 bytes: the first byte is 101 - i2 * 2, and each later byte adds
     * table[i6] to the one before, with i6 starting at 4 - b * 2. Both callers pass i = 0, so only
     * one byte is written and the loop returns on its first pass without reading the table.
     */
    private static void startElement(int i, int i2, byte b, Object[] objArr) {
        int i6 = 4 - b * 2;
        int i7 = 101 - i2 * 2;
        byte[] table = terrifyingattentiontoclaim;
        int last = i * 2;
        byte[] ___bArr = new byte[last + 1];
        int pos;
        // A null table shifts the start value and index once; a non-null table starts at pos 0
        // unchanged.
        if (table == null) {
            i7 += i6;
            i6++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            ___bArr[pos] = (byte) i7;
            int next = pos + 1;
            if (pos == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0..255.
                objArr[0] = new String(___bArr, 0);
                return;
            }
            i7 += table[i6];
            i6++;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
