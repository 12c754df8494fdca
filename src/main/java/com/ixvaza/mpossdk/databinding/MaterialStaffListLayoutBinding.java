/*
 * Binds the views of the staff-list screen layout. The inflate overloads inflate the layout
 * resource and hand the root to bind. bind looks up each child by id, wraps the two included
 * sub-layouts in their own binding classes, and stores everything in a new instance. If any lookup
 * comes back null, bind throws a NullPointerException whose message ends with the resource name of
 * the missing id; the message prefix comes from decryptChars, which calls helper methods found by
 * reflection and cached in a shared map. Static counters, kept modulo 128 and updated on almost
 * every call, pick between branches and are shared by all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1;
import o.setAttestKeyAlias;

/**
 * Holds direct references to the views of one inflated staff-list layout; instances are built only
 * through bind, so every public field is non-null once construction succeeds.
 */
public final class MaterialStaffListLayoutBinding {
    public final FloatingActionButton addClientBtn;
    public final FrameLayout frameContainer;
    public final RelativeLayout mainLayout;
    /**
     * Binding for the included no-result sub-layout, built by its own bind method from the view
     * found under noResultFoundLayout.
     */
    public final ModernHistorySearchNoResultBinding noResultFoundLayout;
    /**
     * Kept private and exposed through getRoot and getRootLayout; bind passes the same FrameLayout
     * here and to frameContainer, so both fields name one object.
     */
    private final FrameLayout rootView;
    public final RecyclerView staffListView;
    public final AppCompatTextView staffNotFound;
    /**
     * Binding for the included start-search sub-layout, built the same way as noResultFoundLayout.
     */
    public final ModernHistoryOnStartSearchLayoutBinding startSearchLayout;

    /**
     * Returns the root from getRootLayout; around that call it advances the shared static
     * counters, so the counter values after this call depend on getRootLayout's updates too.
     */
    public final View getRoot() {
        int a = 2 % 2;
        int i1 = isValidPerfMetric + 29;
        addByteArrays = i1 % 128;
        FrameLayout root;
        if (i1 % 2 != 0) {
            root = getRootLayout();
            int i2 = 99 / 0;
        } else {
            root = getRootLayout();
        }
        // addByteArrays here is whatever getRootLayout left behind: starting from
        // isValidPerfMetric 1, getRootLayout leaves 56, so this gives 143 and isValidPerfMetric
        // becomes 15, an odd value, and the root is returned.
        int i2 = addByteArrays + 87;
        isValidPerfMetric = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Private so the only way to get an instance is bind, which checks every argument for null
     * first.
     */
    private MaterialStaffListLayoutBinding(FrameLayout rootView, FloatingActionButton addClientBtn, FrameLayout frameContainer, RelativeLayout mainLayout, ModernHistorySearchNoResultBinding noResultFoundLayout, RecyclerView staffListView, AppCompatTextView staffNotFound, ModernHistoryOnStartSearchLayoutBinding startSearchLayout) {
        this.rootView = rootView;
        this.addClientBtn = addClientBtn;
        this.frameContainer = frameContainer;
        this.mainLayout = mainLayout;
        this.noResultFoundLayout = noResultFoundLayout;
        this.staffListView = staffListView;
        this.staffNotFound = staffNotFound;
        this.startSearchLayout = startSearchLayout;
    }

    static {
        // Starting values for the shared counters; every later value comes from adding a constant
        // and reducing modulo 128, so each counter stays in 0..127.
        nameSeed = 92;
        decryptState = 0;
        decryptStep = 1;
        addByteArrays = 0;
        isValidPerfMetric = 1;
        // Key mixed into every decoded value in decryptChars, by division in one branch and XOR in
        // the other, so changing it changes every string that method produces.
        createTranslationAppearAnimator = -7715896154005319783L;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods.
    private static void decryptChars(int seed, char[] encoded, Object[] result) {
        // Any Throwable raised below, including failures of the reflective lookups, ends in the
        // outer catch and is rethrown unchecked through rethrow.
        try {
            int a = 2 % 2;
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 lambda = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1();
            // The helper object carries the seed and, in its createTranslationAppearAnimator
            // field, the current index; that index is not incremented in this method, only reset
            // to zero before each pass.
            lambda.isValidPerfMetric = seed;
            int length = encoded.length;
            // First pass fills one long per input char; second pass turns each long back into a
            // char, so both arrays share the input length.
            long[] values = new long[length];
            lambda.createTranslationAppearAnimator = 0;
            Throwable error;
            while (true) {
                if (lambda.createTranslationAppearAnimator >= encoded.length) {
                    // Second pass starts here once the first pass has covered every input
                    // position.
                    char[] decoded = new char[length];
                    lambda.createTranslationAppearAnimator = 0;
                    while (true) {
                        if (lambda.createTranslationAppearAnimator >= encoded.length) {
                            // Builds the result from every converted char; on an empty input this
                            // runs at once with no reflective calls.
                            String text = new String(decoded);
                            int i1 = decryptStep + 3;
                            decryptState = i1 % 128;
                            int i2 = i1 % 2;
                            result[0] = text;
                            return;
                        }
                        int i1 = decryptState + 73;
                        decryptStep = i1 % 128;
                        int i2 = i1 % 2;
                        // Narrowing to char keeps only the low 16 bits of each stored long.
                        decoded[lambda.createTranslationAppearAnimator] = (char) (int) values[lambda.createTranslationAppearAnimator];
                        try {
                            Object[] args = {lambda, lambda};
                            // Reflective methods are cached in a shared map under a fixed int key,
                            // so the class lookup, name building and getMethod run only on the
                            // first call for that key.
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The three arguments are computed from platform calls and select
                                // the class that declares the helper method.
                                Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(5
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        1600 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) Color.alpha(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                // The method name itself comes from decryptName, so no plain
                                // method name appears in this class.
                                decryptName(b, b1, (byte) b1, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the inner loop with error set makes the outer break run, and
                            // the failure is then rethrown below.
                            break;
                        }
                    }
                    break;
                }
                // The counter parity chooses whether the converted value is combined with the key
                // by division or by XOR; both branches look up the same cached method.
                int i1 = decryptStep + 55;
                decryptState = i1 % 128;
                if (i1 % 2 != 0) {
                    int index = lambda.createTranslationAppearAnimator;
                    char c = encoded[lambda.createTranslationAppearAnimator];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = lambda;
                        args[1] = lambda;
                        // The char is widened to int so it matches the int parameter of the
                        // resolved method, which returns a boxed Long.
                        args[0] = (int) c;
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(3
                                    - MotionEvent.axisFromString(""),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1439,
                                    (char) (android.os.Process.myPid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            // Passing 1 as the third argument, against 0 for the other method,
                            // gives decryptName a different starting value and so a different
                            // name.
                            decryptName(b, b1, (byte) (b1 + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Division branch: the value is divided by the key minus a constant, so the
                    // result depends on the exact key set in the static block.
                    values[index] = longValue
                            / (MaterialStaffListLayoutBinding.createTranslationAppearAnimator - 6424824549583974111L);
                    try {
                        Object[] args = {lambda, lambda};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(Drawable.resolveOpacity(0,
                                    0) + 4, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1600,
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decryptName(b, b1, (byte) b1, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful step the loop continues with the next position; only
                        // a thrown error reaches the break.
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                } else {
                    int index = lambda.createTranslationAppearAnimator;
                    char c = encoded[lambda.createTranslationAppearAnimator];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = lambda;
                        args[1] = lambda;
                        args[0] = (int) c;
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(3
                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                    TextUtils.indexOf("", '0', 0, 0) + 1440,
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decryptName(b, b1, (byte) (b1 + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // XOR branch: the key is first XORed with a constant, then with the value.
                    values[index] = longValue
                            ^ (MaterialStaffListLayoutBinding.createTranslationAppearAnimator ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {lambda, lambda};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                        if (method == null) {
                            int i2 = KeyEvent.normalizeMetaState(0) + 4;
                            float length1 = PointF.length(0.0F, 0.0F);
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(i2,
                                    (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 1600,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decryptName(b, b1, (byte) b1, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                break;
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is thrown
            // when present to surface the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads isValidPerfMetric once, so both counter updates here use the same base: from 1 they
     * write 94, then 56, into addByteArrays.
     */
    public final FrameLayout getRootLayout() {
        int a = 2 % 2;
        int counter = MaterialStaffListLayoutBinding.isValidPerfMetric;
        int i1 = counter + 93;
        addByteArrays = i1 % 128;
        int i2 = i1 % 2;
        FrameLayout frameLayout = this.rootView;
        int i3 = counter + 55;
        addByteArrays = i3 % 128;
        int i4 = i3 % 2;
        return frameLayout;
    }

    /**
     * Convenience form with no parent and no attaching; it only delegates and updates counters.
     */
    public static MaterialStaffListLayoutBinding inflate(LayoutInflater inflater) {
        int a = 2 % 2;
        int i1 = isValidPerfMetric + 51;
        addByteArrays = i1 % 128;
        int i2 = i1 % 2;
        MaterialStaffListLayoutBinding inflate = inflate(inflater, null, false);
        int i3 = isValidPerfMetric + 93;
        addByteArrays = i3 % 128;
        int i4 = i3 % 2;
        return inflate;
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated root is added to
     * it with addView.
     */
    public static MaterialStaffListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int a = 2 % 2;
        int i1 = isValidPerfMetric + 45;
        addByteArrays = i1 % 128;
        View inflate;
        if (i1 % 2 != 0) {
            inflate = inflater.inflate(R.layout.material_staff_list_layout, parent, true);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            // Inflates without attaching so the root's layout params still come from parent, then
            // attaches explicitly only when asked.
            inflate = inflater.inflate(R.layout.material_staff_list_layout, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        // Every inflate path goes through bind, so a layout missing any expected id fails here
        // with the NullPointerException from bind.
        MaterialStaffListLayoutBinding bind = bind(inflate);
        int i2 = isValidPerfMetric + 75;
        addByteArrays = i2 % 128;
        int i3 = i2 % 2;
        return bind;
    }

    /**
     * i always holds the id being looked up, so when a lookup fails the code after the nested
     * checks can name the missing id.
     */
    public static MaterialStaffListLayoutBinding bind(View rootView) {
        int a = 2 % 2;
        int i = R.id.addClientBtn;
        FloatingActionButton floatingActionButton = (FloatingActionButton) DERTaggedObject.HB_(rootView, i);
        if (floatingActionButton != null) {
            // The root must be a FrameLayout, or this cast throws ClassCastException before the
            // other ids are checked.
            FrameLayout frameLayout = (FrameLayout) rootView;
            i = R.id.main_layout;
            RelativeLayout relativeLayout = (RelativeLayout) DERTaggedObject.HB_(rootView, i);
            if (relativeLayout != null) {
                i = R.id.noResultFoundLayout;
                // Included layouts are found as plain views and wrapped by their own binding's
                // bind rather than cast.
                View noResultFoundView = DERTaggedObject.HB_(rootView, i);
                if (noResultFoundView != null) {
                    int i1 = isValidPerfMetric + 89;
                    addByteArrays = i1 % 128;
                    if (i1 % 2 != 0) {
                        ModernHistorySearchNoResultBinding.bind(noResultFoundView);
                        RecyclerView recyclerView = (RecyclerView) DERTaggedObject.HB_(rootView, R.id.staffListView);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each check runs only after the previous view was found, so the ids are
                    // checked in a fixed order and only the first missing one is reported.
                    ModernHistorySearchNoResultBinding bind = ModernHistorySearchNoResultBinding.bind(noResultFoundView);
                    i = R.id.staffListView;
                    RecyclerView recyclerView = (RecyclerView) DERTaggedObject.HB_(rootView, i);
                    if (recyclerView != null) {
                        i = R.id.staffNotFound;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(rootView, i);
                        if (appCompatTextView != null) {
                            int i2 = addByteArrays + 93;
                            isValidPerfMetric = i2 % 128;
                            int i3 = i2 % 2;
                            i = R.id.startSearchLayout;
                            View startSearchView = DERTaggedObject.HB_(rootView, i);
                            if (startSearchView != null) {
                                ModernHistoryOnStartSearchLayoutBinding startSearchBinding = ModernHistoryOnStartSearchLayoutBinding.bind(startSearchView);
                                // frameLayout fills both the root and frameContainer arguments.
                                MaterialStaffListLayoutBinding materialStaffListLayoutBinding = new MaterialStaffListLayoutBinding(frameLayout, floatingActionButton, frameLayout, relativeLayout, bind, recyclerView, appCompatTextView, startSearchBinding);
                                int i4 = isValidPerfMetric + 29;
                                addByteArrays = i4 % 128;
                                if (i4 % 2 != 0) {
                                    throw null;
                                }
                                return materialStaffListLayoutBinding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        // Seed for decryptChars, computed from a platform call.
        int seed = 6977 - View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptChars(seed, encoded, result);
        // The decoded prefix is interned and joined with the resource name to form the exception
        // message.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds an obfuscated method name from the encoded byte table.
    private static void decryptName(byte b, short s, short s1, Object[] result) {
        // The starting value depends on s1, so callers that differ only in s1 get a different
        // first byte.
        int value = 102 - s1 * 2;
        int i1 = b * 3;
        int position = s * 4 + 4;
        byte[] table = encodedNames;
        // Output length is 1 - 3*b, so b must be zero or negative; with b = 0, as at every call
        // here, the length is 1 and the loop stops after the first byte without reading the table.
        byte[] out = new byte[1 - i1];
        int last = 0 - i1;
        int index;
        if (table == null) {
            int next = position;
            next++;
            index = 0;
            value = -position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor sets each char's high byte to 0, so each output byte
                // becomes one char in the range 0..255.
                result[0] = new String(out, 0);
                return;
            }
            index++;
            // position starts at s*4+4 and advances by one per extra byte, so the table must hold
            // at least that many entries past the start.
            byte current = table[position];
            position++;
            value = -current + value;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler treats the path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Byte table read by decryptName when it has to produce more than one byte.
     */
    private static final byte[] encodedNames = {};
    private static final int nameSeed;
    /**
     * decryptState and decryptStep are advanced only inside decryptChars, each from the other's
     * value.
     */
    private static int decryptState;
    private static int decryptStep;
    /**
     * addByteArrays and isValidPerfMetric are advanced in turn by the binding methods, each from
     * the other's value.
     */
    private static int addByteArrays;
    private static int isValidPerfMetric;
    private static long createTranslationAppearAnimator;
}
