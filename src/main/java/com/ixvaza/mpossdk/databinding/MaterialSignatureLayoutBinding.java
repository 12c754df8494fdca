/*
 * Binds the views of the signature layout. Inflate creates the layout's root view. Bind looks up
 * each required child by id and passes them to the private constructor, and getRoot and
 * getRootView return the root FrameLayout. When a lookup returns null, bind builds a message from
 * decoded text plus the missing view's resource name and throws NullPointerException. The text
 * comes from decodeString, which resolves two static helper methods by reflection, caches them in
 * ReflectionCache.methodCache and runs each input char through them. Every getRoot, getRootView,
 * inflate and bind call rewrites one or both of the static counters bindingIndex and bindingSlot,
 * which all instances share.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.signatureview.SignatureView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so each public view field refers to a view that was found in the
 * inflated hierarchy.
 */
public final class MaterialSignatureLayoutBinding {
    /**
     * Serves as the byte table that decodeText reads its offsets from.
     */
    private static final byte[] emptyBytes = {};
    private static final int key;
    // Counters that drive the opaque branch predicates below.
    private static int cursorA;
    /**
     * Read only by decodeString, where it feeds the updates of cursorA on each pass of the first
     * loop.
     */
    private static int cursorB;
    /**
     * Static and never reset, so its value depends on every earlier call in the process. Each
     * update takes a sum modulo 128, keeping it in 0..127 while inputs stay non-negative.
     */
    private static int bindingIndex;
    private static int bindingSlot;
    /**
     * XORed with a fixed constant and then with each helper result in the first decode pass.
     */
    private static long secretSeed;
    public final AppCompatTextView amountTV;
    public final AppCompatTextView clientSignatureTV;
    public final AppCompatButton continueBtn;
    public final AppCompatTextView descriptionTV;
    public final View divider;
    /**
     * Bind passes the root FrameLayout both here and as rootView, so frameContainer and
     * getRootView return the same object.
     */
    public final FrameLayout frameContainer;
    public final AppCompatTextView holderNameTV;
    public final AppCompatImageView imageButtonClearSignature;
    public final AppCompatImageView imageCardIssuer;
    public final AppCompatImageView imageSignature;
    public final AppCompatTextView installmentsTV;
    public final AppCompatTextView issuerTV;
    public final SignatureView signatureView1;
    public final ConstraintLayout signatureViewContainer;
    private final FrameLayout rootView;

    /**
     * Stores the references without checking them; bind reaches this only after every lookup
     * returned non-null.
     */
    private MaterialSignatureLayoutBinding(FrameLayout rootView, AppCompatTextView amountTV, AppCompatTextView clientSignatureTV, AppCompatButton continueBtn, AppCompatTextView descriptionTV, View divider, FrameLayout frameContainer, AppCompatTextView holderNameTV, AppCompatImageView imageButtonClearSignature, AppCompatImageView imageCardIssuer, AppCompatImageView imageSignature, AppCompatTextView installmentsTV, AppCompatTextView issuerTV, SignatureView signatureView1, ConstraintLayout signatureViewContainer) {
        this.rootView = rootView;
        this.amountTV = amountTV;
        this.clientSignatureTV = clientSignatureTV;
        this.continueBtn = continueBtn;
        this.descriptionTV = descriptionTV;
        this.divider = divider;
        this.frameContainer = frameContainer;
        this.holderNameTV = holderNameTV;
        this.imageButtonClearSignature = imageButtonClearSignature;
        this.imageCardIssuer = imageCardIssuer;
        this.imageSignature = imageSignature;
        this.installmentsTV = installmentsTV;
        this.issuerTV = issuerTV;
        this.signatureView1 = signatureView1;
        this.signatureViewContainer = signatureViewContainer;
    }

    /**
     * Delegates to getRootView, updating bindingSlot from bindingIndex first.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = bindingIndex + 39;
        bindingSlot = i2 % 128;
        if (i2 % 2 == 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        // The outer handler sends any throwable through rethrow, so checked exceptions from
        // reflection leave this method undeclared.
        try {
            int i2 = 2 % 2;
            // Holds the seed and the current index; it is passed to both helper methods, which
            // read and may change it.
            DecodeState decodeState = new DecodeState();
            decodeState.seed = i;
            int length = cArr.length;
            // One slot per input char, filled by the first pass and narrowed to chars by the
            // second.
            long[] jArr = new long[length];
            decodeState.index = 0;
            try {
                // The loop body never assigns decodeState.index; it advances only if the invoked
                // step method changes it.
                while (decodeState.index < cArr.length) {
                    int i3 = cursorB;
                    int i4 = i3 + 17;
                    cursorA = i4 % 128;
                    int i5 = i4 % 2;
                    // The position is read before the helpers run with decodeState, so the result
                    // is stored at the index this pass started from.
                    int index = decodeState.index;
                    char c = cArr[decodeState.index];
                    Object[] args = {(int) c, decodeState, decodeState};
                    // The method is resolved once per cache key; later chars reuse the cached
                    // Method and skip the class lookup.
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i6 = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int i7 = (ViewConfiguration.getTouchSlop() >> 8) + 1439;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(i6, i7, (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                        byte b = (byte) 0;
                        byte b2 = b;
                        Object[] objArr2 = new Object[1];
                        decodeText(b, b2, b2, objArr2);
                        // Looks up a public method whose name comes from decodeText and whose
                        // parameters are int, Object and Object.
                        method = cls.getMethod((String) objArr2[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // Invoked as a static method; the boxed Long result is unboxed, so a null
                    // return would throw NullPointerException here.
                    long value = (Long) ((Method) method).invoke(null, args);
                    // Each helper result is XORed with secretSeed combined with the fixed constant
                    // before it is stored.
                    jArr[index] = value ^ (secretSeed ^ 0x59298fe33e296edfL);
                    Object[] stepArgs = {decodeState, decodeState};
                    Object stepMethod = ReflectionCache.methodCache.get(-1484494165);
                    if (stepMethod == null) {
                        // Resolves the step helper, which takes two Object parameters and receives
                        // decodeState twice.
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(4 - View.MeasureSpec.getMode(0), 1600 - KeyEvent.keyCodeFromString(""), (char) View.resolveSize(0, 0));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        Object[] objArr2 = new Object[1];
                        decodeText(b, b2, (byte) (b2 - 1), objArr2);
                        stepMethod = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    int i8 = cursorB + 3;
                    cursorA = i8 % 128;
                    int i9 = i8 % 2;
                }
                // The second pass keeps only the low 16 bits of each long; for example 0x10041
                // becomes the char 0x0041.
                char[] cArr2 = new char[length];
                decodeState.index = 0;
                while (decodeState.index < cArr.length) {
                    cArr2[decodeState.index] = (char) jArr[decodeState.index];
                    Object[] stepArgs = {decodeState, decodeState};
                    Object stepMethod = ReflectionCache.methodCache.get(-1484494165);
                    if (stepMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        // Shares its cache key with the first loop's step lookup, so whichever
                        // loop resolves it first supplies it to the other.
                        Class<?> cls = (Class<?>) ReflectionCache.loadClass(4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1600, (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte b = (byte) 0;
                        byte b2 = (byte) (b + 1);
                        Object[] objArr2 = new Object[1];
                        decodeText(b, b2, (byte) (b2 - 1), objArr2);
                        stepMethod = cls.getMethod((String) objArr2[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                }
                // The result goes into objArr[0], which callers read after the call returns.
                objArr[0] = new String(cArr2);
            } catch (Throwable th) {
                // Method.invoke wraps the callee's exception in InvocationTargetException;
                // throwing getCause() surfaces that exception, and throwables without a cause are
                // rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns the FrameLayout that bind received as the inflated layout's top view.
     */
    public final FrameLayout getRootView() {
        int i = 2 % 2;
        int i2 = bindingSlot + 31;
        int i3 = i2 % 128;
        bindingIndex = i3;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        FrameLayout frameLayout = this.rootView;
        i3 += 93;
        bindingSlot = i3 % 128;
        int i4 = i3 % 2;
        return frameLayout;
    }

    /**
     * Delegates to the three-argument inflate with no parent view group.
     */
    public static MaterialSignatureLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = bindingSlot + 65;
        bindingIndex = i2 % 128;
        return inflate(layoutInflater, null, i2 % 2 != 0);
    }

    /**
     * Precondition: viewGroup must be non-null when z is true, since the view is then added to it.
     */
    public static MaterialSignatureLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = bindingIndex;
        int i3 = i2 + 13;
        bindingSlot = i3 % 128;
        int i4 = i3 % 2;
        // Passing false makes inflate return the layout's own root, which bind needs; attaching to
        // a parent here would return the parent instead.
        View view = layoutInflater.inflate(R.layout.material_signature_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
            int i5 = bindingSlot;
            // (a & b) + (a | b) equals a + b, so this is bindingSlot + 91; for a = 5, 5 & 91 = 1
            // and 5 | 91 = 95, summing to 96.
            int i6 = (i5 & 91) + (i5 | 91);
            bindingIndex = i6 % 128;
            int i7 = i6 % 2;
        }
        // Bind runs whether or not the view was attached, so the same lookups apply in both cases.
        return bind(view);
    }

    /**
     * Looks up each view in a fixed order and stops at the first one missing, so the exception
     * names only that id.
     */
    public static MaterialSignatureLayoutBinding bind(View view) {
        int i = 2 % 2;
        int i2 = bindingSlot + 117;
        bindingIndex = i2 % 128;
        // Id of the view that could not be found.
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's id;
        // success returns inside the block, so the code after it runs only on failure.
        missingView: {
            AppCompatTextView appCompatTextView;
            if (i2 % 2 != 0) {
                id = R.id.amountTV;
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                int i3 = 23 / 0;
                if (appCompatTextView == null) {
                    break missingView;
                }
            } else {
                id = R.id.amountTV;
                appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView == null) {
                    break missingView;
                }
            }
            // From here on, each lookup sets id before it runs, so a break leaves id pointing at
            // the view that was missing.
            id = R.id.clientSignatureTV;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView2 != null) {
                id = R.id.continueBtn;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (appCompatButton != null) {
                    int i8 = bindingSlot + 51;
                    bindingIndex = i8 % 128;
                    int i9 = i8 % 2;
                    id = R.id.descriptionTV;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        int i15 = bindingIndex + 21;
                        bindingSlot = i15 % 128;
                        if (i15 % 2 == 0) {
                            ViewBindings.findChildViewById(view, R.id.divider);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        id = R.id.divider;
                        View dividerView = ViewBindings.findChildViewById(view, id);
                        if (dividerView != null) {
                            // The layout's root must be a FrameLayout; any other root type would
                            // fail this cast with ClassCastException.
                            FrameLayout frameLayout2 = (FrameLayout) view;
                            id = R.id.holderNameTV;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView4 != null) {
                                id = R.id.imageButtonClearSignature;
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView != null) {
                                    id = R.id.imageCardIssuer;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView2 != null) {
                                        id = R.id.imageSignature;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView3 != null) {
                                            int i22 = bindingIndex + 115;
                                            bindingSlot = i22 % 128;
                                            if (i22 % 2 == 0) {
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.installmentsTV);
                                                throw null;
                                            }
                                            id = R.id.installmentsTV;
                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView6 != null) {
                                                id = R.id.issuerTV;
                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView7 != null) {
                                                    id = R.id.signatureView1;
                                                    SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(view, id);
                                                    if (signatureView != null) {
                                                        id = R.id.signatureViewContainer;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (constraintLayout != null) {
                                                            // The root FrameLayout is passed twice, as rootView
                                                            // and as frameContainer.
                                                            return new MaterialSignatureLayoutBinding(frameLayout2, appCompatTextView, appCompatTextView2, appCompatButton, appCompatTextView3, dividerView, frameLayout2, appCompatTextView4, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView6, appCompatTextView7, signatureView, constraintLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName returns the full name in package:type/entry form, which makes
        // the message identify the view.
        String resourceName = view.getResources().getResourceName(id);
        int seed = KeyEvent.keyCodeFromString("") + 59539;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(seed, cArr, objArr);
        // Interning the decoded prefix makes repeated failures share one String instance before
        // the resource name is appended.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    /**
     * Builds s * 3 + 1 bytes: the first byte is b * 2 + 100, each later byte subtracts the next
     * table entry from the previous value, and reading starts at offset 4 - 2 * i.
     */
    private static void decodeText(short s, byte b, int i, Object[] objArr) {
        int i2 = 4 - (i << 1);
        int i3 = s * 3;
        int i4 = (b * 2) + 100;
        byte[] bArr = emptyBytes;
        byte[] bArr2 = new byte[i3 + 1];
        int i5 = 0;
        if (bArr == null) {
            i4 = i3 + -i2;
            i2++;
        }
        while (true) {
            bArr2[i5] = (byte) i4;
            int i7 = i5 + 1;
            // Each value is stored before the index check, so the byte at position s * 3 is
            // written before the loop exits.
            if (i5 != i3) {
                i4 += -bArr[i2];
                i2++;
                i5 = i7;
            } else {
                // Uses the String(byte[], int hibyte) constructor; with hibyte 0 each char is the
                // byte's unsigned value, in 0..255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and checked
        // throwables pass through unchanged; callers write throw rethrow(th) so the compiler sees
        // the statement end.
        throw (T) thrown;
    }

    static {
        // Sets the starting counter values and the seed; nothing shown resets them afterwards.
        key = 91;
        cursorA = 0;
        cursorB = 1;
        bindingIndex = 0;
        bindingSlot = 1;
        secretSeed = -1915524660733032569L;
    }
}
