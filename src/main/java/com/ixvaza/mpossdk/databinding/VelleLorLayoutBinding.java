/*
 * View binding for the password_recovery_web_view_layout layout. inflate always creates the view
 * tree unattached, adds it to the parent itself when asked, and hands it to bind. bind finds the
 * content frame, the included toolbar and the web view by id, and wraps the toolbar in its own
 * binding. When any child is missing, bind throws a NullPointerException whose message joins a
 * prefix built by decodeString with the resource name of the missing id. Most methods also update
 * small static counters modulo 128. The decoding path resolves its helper methods reflectively and
 * caches them in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class VelleLorLayoutBinding {
    public final FrameLayout contentFrame;

    /**
     * clRoot and rootView refer to the same ConstraintLayout, because bind passes the root view
     * for both.
     */
    public final ConstraintLayout clRoot;

    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar layout, created through MaterialToolbarBinding.bind.
     */
    @NonNull
    public final MaterialToolbarBinding toolbar;

    public final WebView wvPasswordRecovery;

    /**
     * stateA and stateB stay within 0 to 127 through the % 128 updates in each method.
     */
    private static int stateA;

    private static int stateB;

    /**
     * These four chars feed every decoding round. keyC and keyD are XORed with a 64-bit constant,
     * and keyA and keyB are passed to the reflected helper.
     */
    private static char keyA;

    private static char keyB;

    private static char keyC;

    private static char keyD;

    /**
     * Table read by decodeBytes. Its output is used as method names in the getMethod calls.
     */
    private static final byte[] encodedBytes;

    private static final int seed;

    /**
     * switchState and switchStateNext are also kept within 0 to 127. Their parity selects a branch
     * inside decodeString.
     */
    private static int switchState;

    private static int switchStateNext;

    private VelleLorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull FrameLayout contentFrame, @NonNull MaterialToolbarBinding toolbar, @NonNull WebView wvPasswordRecovery) {

        this.rootView = rootView;
        this.clRoot = clRoot;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.wvPasswordRecovery = wvPasswordRecovery;
    }

    /**
     * Returns the same ConstraintLayout as getRootView. The counter updates around the call do not
     * change the result.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = stateB + 79;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = getRootView();
        int i4 = stateB + 7;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return constraintLayout;
    }

    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int i2 = stateA;
        stateB = (i2 + 111) % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        stateB = (i2 + 81) % 128;
        return constraintLayout;
    }

    @NonNull
    public static VelleLorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = stateB;
        stateA = (i2 + 117) % 128;
        int i3 = i2 % 2;
        VelleLorLayoutBinding velleLorLayoutBindingInflate = inflate(inflater, null, false);
        return velleLorLayoutBindingInflate;
    }

    @NonNull
    public static VelleLorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Inflates with attachToRoot set to false and adds the view afterwards when z is true.
        // This way bind receives the inflated layout root rather than the parent. viewGroup must
        // be non-null whenever z is true.
        View viewInflate = inflater.inflate(R.layout.password_recovery_web_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
            stateA = (stateB + 73) % 128;
        }
        VelleLorLayoutBinding velleLorLayoutBindingBind = bind(viewInflate);
        int i2 = stateB + 117;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return velleLorLayoutBindingBind;
    }

    @NonNull
    public static VelleLorLayoutBinding bind(@NonNull View view) {
        int i = 2 % 2;
        // view must be the layout's root ConstraintLayout, otherwise the cast throws
        // ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i2 always holds the id being looked up. If a lookup fails, the error message names the
        // first missing view.
        int i2 = R.id.content_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i2);
        if (frameLayout != null) {
            stateA = (stateB + 15) % 128;
            i2 = R.id.toolbar;
            // The toolbar is looked up as a plain View, because its own binding class performs the
            // typed lookups inside it.
            View view2 = ViewBindings.findChildViewById(view, i2);
            if (view2 != null) {
                MaterialToolbarBinding materialToolbarBindingBind = MaterialToolbarBinding.bind(view2);
                i2 = R.id.wv_password_recovery;
                WebView webView = (WebView) ViewBindings.findChildViewById(view, i2);
                if (webView != null) {
                    // Passes the root twice, filling both rootView and clRoot.
                    VelleLorLayoutBinding velleLorLayoutBinding = new VelleLorLayoutBinding(constraintLayout, constraintLayout, frameLayout, materialToolbarBindingBind, webView);
                    int i4 = stateB;
                    stateA = (i4 + 73) % 128;
                    return velleLorLayoutBinding;
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id.
        String strValueOf = String.valueOf(view.getResources().getResourceName(i2));
        StringBuilder sb = new StringBuilder();
        int iNormalizeMetaState = 31 - KeyEvent.normalizeMetaState(0);
        char[] cArr = {};
        Object[] objArr = new Object[1];
        // decodeString returns its text in objArr[0]. That text is interned and placed before the
        // resource name in the message.
        decodeString(iNormalizeMetaState, cArr, objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(strValueOf);
        // A missing child is reported by throwing, never by returning a partial binding.
        throw new NullPointerException(sb.toString());
    }

    static {
        // Sets the fixed keys and starting counters: stateA starts at 0 and stateB at 1, with
        // switchState at 0 and switchStateNext at 1.
        keyA = 14140;
        keyB = 63737;
        keyC = 14560;
        keyD = 29918;
        byte[] emptyBytes = new byte[0];
        seed = 134;
        encodedBytes = emptyBytes;
        stateA = 0;
        stateB = 1;
        switchState = 0;
        switchStateNext = 1;
    }

    // Decodes the encoded char pairs through reflectively resolved helpers and returns the first i chars.
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            // The cursor index is read by the loop and passed twice to the reflected advance call
            // at the end of each pass.
            DecodeCursor decodeCursor = new DecodeCursor();
            char[] cArr3 = new char[cArr.length];
            decodeCursor.index = 0;
            // Holds the pair being worked on. Each round rewrites [1] first and then [0].
            char[] cArr4 = new char[2];
            while (decodeCursor.index < cArr.length) {
                int i4 = switchStateNext + 95;
                switchState = i4 % 128;
                if (i4 % 2 != 0) {
                    cArr4[0] = cArr[decodeCursor.index];
                    cArr4[0] = cArr[decodeCursor.index / 0];
                } else {
                    // Loads the current pair from cArr at index and index + 1.
                    cArr4[0] = cArr[decodeCursor.index];
                    cArr4[1] = cArr[decodeCursor.index + 1];
                }
                // i5 starts at 58224 and drops by 40503 each round for 16 rounds, in int
                // arithmetic. After the first round it is 17721.
                int i5 = 58224;
                for (int i6 = 0; i6 < 16; i6++) {
                    char c2 = cArr4[1];
                    char c3 = cArr4[0];
                    // Mixes the left char with i5, and with the left char shifted left by 4 plus
                    // keyC XORed with the 64-bit constant. The casts keep only the low 16 bits of
                    // that XOR.
                    int i7 = (c3 + i5) ^ ((c3 << 4) + (char) (int) (keyC ^ 0x82521d3608fd4743L));
                    int i8 = c3 >>> 5;
                    char cCharValue;
                    try {
                        Object[] objArr2 = {(int) c2, i7, i8, (int) keyA};
                        // The helper Method is cached under a fixed int key, so the class lookup
                        // and the name building run only when it is not cached yet.
                        Object obj = ReflectionCache.cache.get(-1727891620);
                        if (obj == null) {
                            int iResolveOpacity = Drawable.resolveOpacity(0, 0) + 13;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class cls = (Class) ReflectionCache.lookupClass(iResolveOpacity, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1502, (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr3 = new Object[1];
                            decodeBytes(b, b2, (byte) b2, objArr3);
                            obj = cls.getMethod((String) objArr3[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-1727891620, obj);
                        }
                        // The reflected static method takes four ints and returns a boxed
                        // Character, which is unboxed into the new right char.
                        cCharValue = (Character) ((Method) obj).invoke(null, objArr2);
                    } catch (Throwable th) {
                        // Method.invoke wraps the helper's exceptions, so throwing the cause
                        // surfaces the helper's own exception instead of the wrapper.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr4[1] = cCharValue;
                    char c4 = cArr4[0];
                    // The second half of the round uses the new right char together with keyD and
                    // keyB to produce the new left char.
                    int i9 = (cCharValue + i5) ^ ((cCharValue << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L));
                    int i10 = cCharValue >>> 5;
                    char cCharValue2;
                    try {
                        Object[] objArr4 = {(int) c4, i9, i10, (int) keyB};
                        // Uses the same cache key as the first half, so once the Method is cached
                        // both halves call the same one.
                        Object obj2 = ReflectionCache.cache.get(-1727891620);
                        if (obj2 == null) {
                            int tapTimeout = 13 - (ViewConfiguration.getTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            Class cls2 = (Class) ReflectionCache.lookupClass(tapTimeout, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1501, (char) (Color.rgb(0, 0, 0) + 16777216));
                            byte b = (byte) 0;
                            byte b2 = b;
                            Object[] objArr5 = new Object[1];
                            decodeBytes(b, b2, (byte) b2, objArr5);
                            obj2 = cls2.getMethod((String) objArr5[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.cache.put(-1727891620, obj2);
                        }
                        cCharValue2 = (Character) ((Method) obj2).invoke(null, objArr4);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr4[0] = cCharValue2;
                    i5 -= 40503;
                }
                // After 16 rounds, the pair is written back at the same positions in the output
                // array.
                cArr3[decodeCursor.index] = cArr4[0];
                cArr3[decodeCursor.index + 1] = cArr4[1];
                try {
                    Object[] objArr6 = {decodeCursor, decodeCursor};
                    // A second cached Method, a static taking two Objects, is stored under its own
                    // key.
                    Object obj3 = ReflectionCache.cache.get(632818852);
                    if (obj3 == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class cls3 = (Class) ReflectionCache.lookupClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 57, (ViewConfiguration.getScrollBarSize() >> 8) + 1543, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] objArr7 = new Object[1];
                        decodeBytes(b, b2, (byte) (b2 + 1), objArr7);
                        obj3 = cls3.getMethod((String) objArr7[0], Object.class, Object.class);
                        ReflectionCache.cache.put(632818852, obj3);
                    }
                    // Advances the cursor to the next char pair.
                    ((Method) obj3).invoke(null, objArr6);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first i chars of the output array become the result.
            String str = new String(cArr3, 0, i);
            int i14 = switchState + 53;
            switchStateNext = i14 % 128;
            if (i14 % 2 == 0) {
                int i15 = 10 / 0;
                objArr[0] = str;
                return;
            }
            objArr[0] = str;
        } catch (Throwable th) {
            // Any throwable leaves decodeString unchanged through rethrow, checked or not.
            throw rethrow(th);
        }
    }

    // Builds a short name from the encoded byte table.
    private static void decodeBytes(byte b, int i, byte b2, Object[] objArr) {
        // Builds a byte array of length 1 - 4*b. The first byte is 111 - 4*b2, and each later byte
        // adds the next table entry to the running value. With b = 0 the array has one byte, so
        // the loop stores the starting value and returns before reading the table.
        int i2 = b * 4;
        byte[] bArr = encodedBytes;
        int i3 = 3 - i * 2;
        int i4 = 111 - b2 * 4;
        byte[] bArr2 = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6;
        // With a null table, i3 is added to the starting value.
        if (bArr == null) {
            i6 = 0;
            i4 = i3 + i4;
        } else {
            i6 = 0;
        }
        while (true) {
            i3++;
            bArr2[i6] = (byte) i4;
            if (i6 == i5) {
                // new String(bytes, hibyte) uses each byte as the low half of a char and 0 as the
                // high half.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b3 = bArr[i3];
            i6++;
            i4 = b3 + i4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast lets checked exceptions pass without being declared. The
        // RuntimeException return type lets callers write throw rethrow(th) so the compiler sees
        // the path end.
        throw (T) thrown;
    }
}
