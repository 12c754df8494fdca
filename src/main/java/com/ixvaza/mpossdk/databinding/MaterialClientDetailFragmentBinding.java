/*
 * Binds the client-detail fragment layout to typed view references and builds an error message
 * when a required child view is absent. The inflate overloads inflate the layout resource, attach
 * it to a parent if asked, and pass the root to bind. bind looks up five child ids in a fixed
 * order and builds the binding only when all of them resolve. Otherwise, it builds a message
 * prefix through decodeMessage, appends the missing id's resource name and throws. decodeMessage
 * resolves its helper methods by reflection and caches them in ReflectionCache; decodeName
 * produces the method names. The static counters are rewritten on most calls and shared by every
 * instance and thread.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.ObservableRetryWhen;
import support.ReflectionCache;

public final class MaterialClientDetailFragmentBinding {

    private static final byte[] encodedBytes = {};

    private static final int keyOffset = 54;
    /**
     * evenIndex and oddIndex are updated only inside decodeMessage. Each stores a sum modulo 128,
     * so after the first update the value stays within 0..127.
     */
    private static int evenIndex = 0;
    private static int oddIndex = 1;
    /**
     * stateA and stateB are updated by the accessors, inflate and bind. Each update adds a
     * constant to one counter and stores the sum modulo 128 in the other. For example, stateA 20
     * plus 113 gives 133, so stateB becomes 5.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static long keyLong = 8205551751029217665L;
    private static int keyInt = -1171367551;
    private static char keyChar = 58202;

    public final LinearLayout mainLayout;

    public final LinearLayout moreTransactionsButton;

    public final AppCompatTextView personMail;

    public final AppCompatTextView personName;

    public final FrameLayout frameContainer;

    public final RecyclerView transactionsListView;

    /**
     * This is the same FrameLayout object as frameContainer, because bind passes the cast root for
     * both constructor arguments.
     */
    private final FrameLayout rootView;


    /**
     * Returns the layout's root FrameLayout and advances the shared counters as a side effect.
     */
    public final FrameLayout getRootFrame() {
        int oddOffset = 2 % 2;
        int leftShift = stateB + 1;
        stateA = leftShift % 128;
        int binaryShift = leftShift % 2;
        FrameLayout frameLayout = this.rootView;
        int stateShift = stateA + 103;
        stateB = stateShift % 128;
        if (stateShift % 2 == 0) {
            throw null;
        }
        return frameLayout;
    }

    /**
     * Serves the View-typed root by delegating to getRootFrame, which moves the counters again.
     */
    public final View getRoot() {
        int oddOffset = 2 % 2;
        int shiftSum = stateA + 113;
        stateB = shiftSum % 128;
        if (shiftSum % 2 == 0) {
            getRootFrame();
            throw null;
        }
        return getRootFrame();
    }

    /**
     * Private, so instances come only from bind. The views are stored as given, and bind has
     * already checked them for null.
     */
    private MaterialClientDetailFragmentBinding(FrameLayout frameLayout, FrameLayout frameLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.frameContainer = frameLayout2;
        this.mainLayout = linearLayout;
        this.moreTransactionsButton = linearLayout2;
        this.personMail = appCompatTextView;
        this.personName = appCompatTextView2;
        this.transactionsListView = recyclerView;
    }

    /**
     * Delegates with a null parent and no attachment, so the caller must add the returned root to
     * a hierarchy itself.
     */
    public static MaterialClientDetailFragmentBinding inflate(LayoutInflater layoutInflater) {
        int oddOffset = 2 % 2;
        int shiftSum = stateA + 121;
        stateB = shiftSum % 128;
        int binaryShift = shiftSum % 2;
        MaterialClientDetailFragmentBinding inflate = inflate(layoutInflater, null, false);
        int stateShift = stateA + 27;
        stateB = stateShift % 128;
        int parity = stateShift % 2;
        return inflate;
    }

    public static MaterialClientDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int oddOffset = 2 % 2;
        int shiftSum = stateA + 115;
        int binaryShift = shiftSum % 128;
        stateB = binaryShift;
        int bit = shiftSum % 2;
        // Always inflates with attach set to false, whatever the caller asked for. Attaching is
        // done by hand below, so inflate returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.material_client_detail_fragment, parent, false);
        // The double negation means "if attachToParent". In that case parent must be non-null, or
        // addView fails with a NullPointerException.
        if (!(!attachToParent)) {
            parent.addView(root);
            int stateShift = binaryShift + 77;
            stateA = stateShift % 128;
            int parity = stateShift % 2;
        }
        MaterialClientDetailFragmentBinding bind = bind(root);
        int stateShift2 = stateA + 69;
        stateB = stateShift2 % 128;
        int parity2 = stateShift2 % 2;
        return bind;
    }

    public static MaterialClientDetailFragmentBinding bind(View rootView) {
        int oddOffset = 2 % 2;
        // The cast requires the layout root to be a FrameLayout; any other root type raises
        // ClassCastException before any lookup.
        FrameLayout frameLayout = (FrameLayout) rootView;
        // main_layout is reused as "the id being looked up". When a lookup returns null, it still
        // holds the id that failed, and the code after the nested ifs reads it.
        int main_layout = R.id.main_layout;
        LinearLayout mainLayout = (LinearLayout) DERTaggedObject.HB_(rootView, main_layout);
        if (mainLayout != null) {
            int stateShift = stateA + 23;
            stateB = stateShift % 128;
            int parity = stateShift % 2;
            main_layout = R.id.moreTransactionsButton;
            LinearLayout moreTransactionsButton = (LinearLayout) DERTaggedObject.HB_(rootView, main_layout);
            if (moreTransactionsButton != null) {
                main_layout = R.id.person_mail;
                AppCompatTextView personMail = (AppCompatTextView) DERTaggedObject.HB_(rootView, main_layout);
                if (personMail != null) {
                    main_layout = R.id.person_name;
                    AppCompatTextView personName = (AppCompatTextView) DERTaggedObject.HB_(rootView, main_layout);
                    if (personName != null) {
                        int binaryShift = stateA + 109;
                        stateB = binaryShift % 128;
                        int parity2 = binaryShift % 2;
                        main_layout = R.id.transactionsListView;
                        RecyclerView transactionsListView = (RecyclerView) DERTaggedObject.HB_(rootView, main_layout);
                        if (transactionsListView != null) {
                            // Reached only when all five lookups returned non-null. The root is
                            // passed twice, filling both rootView and frameContainer.
                            return new MaterialClientDetailFragmentBinding(frameLayout, frameLayout, mainLayout, moreTransactionsButton, personMail, personName, transactionsListView);
                        }
                    }
                }
            }
        }
        // Gives the full resource name of the first id that was missing, so the thrown message
        // identifies which view was absent from the layout.
        String resourceName = rootView.getResources().getResourceName(main_layout);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Folds the sign of the global-action key timeout (-1, 0 or 1) into the seed. The seed
        // therefore depends on this platform value as well as on the constant.
        char globalActionKeyTimeout = (char) (50375 - (keyTimeout < 0L ? -1 : (keyTimeout == 0L ? 0 : 1)));
        char[] key = {};
        char[] state = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        // The offset subtracts the sign of complexToFloat(0) from the constant, in the same
        // sign-folding way as the seed.
        int offset = 199191053 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1));
        char[] data = {};
        Object[] result = new Object[1];
        decodeMessage(globalActionKeyTimeout, key, state, offset, data, result);
        // decodeMessage leaves its string in result[0]; the missing id's name is appended to that
        // prefix. The exception type is NullPointerException even though the cause is a missing
        // view.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Builds a string from the given key material; helper methods are resolved reflectively and cached.
    private static void decodeMessage(char seed, char[] key, char[] state, int offset, char[] data, Object[] result) {
        try {
            int oddOffset = 2 % 2;
            ObservableRetryWhen unary = new ObservableRetryWhen();
            // Works on copies, so the caller's key and state arrays are never changed by the loop.
            char[] keyCopy = new char[key.length];
            char[] stateCopy = new char[state.length];
            System.arraycopy(key, 0, keyCopy, 0, key.length);
            System.arraycopy(state, 0, stateCopy, 0, state.length);
            // Mixes the seed into the first key cell and the offset into the third state cell. A
            // key shorter than one element or a state shorter than three elements fails here.
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            stateCopy[2] = (char) (stateCopy[2] + ((char) offset));
            int length = data.length;
            char[] decoded = new char[length];
            // The loop index lives in the ObservableRetryWhen object rather than a local variable,
            // so the reflective helpers that receive it can read and advance it.
            unary.CipherOutputStream = 0;
            while (unary.CipherOutputStream < length) {
                int evenOffset = oddIndex + 37;
                evenIndex = evenOffset % 128;
                int remainder = evenOffset % 2;
                Throwable failure;
                step: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {unary};
                        // Each helper is looked up once and kept in ReflectionCache.methods under
                        // a fixed integer key. Later iterations and later calls skip the class
                        // lookup and name building.
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 14;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            // The findClass arguments combine constants with platform values, each
                            // folded to a small number through a shift or a sign comparison.
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(classIndex,
                                    971 - (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)),
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            byte first = encodedBytes[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName((byte) (first - 1), second, (byte) second, name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        // Reflective results are unboxed straight to Integer. A helper that
                        // returned a different type would raise ClassCastException here, outside
                        // the catch below.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {unary};
                        Object method2 = ReflectionCache.methods.get(1116259111);
                        if (method2 == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int classIndex = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 39;
                            int classOffset = 524 - Color.green(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(classIndex, classOffset,
                                    (char) (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)));
                            byte first = encodedBytes[0];
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(second, (byte) -second, (byte) first, name);
                            method2 = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    // Multiplies the key cell selected by the loop index modulo 4, so the first
                    // four key cells are cycled through in turn.
                    int mixed = keyCopy[unary.CipherOutputStream % 4] * 32718;
                    char current = stateCopy[firstIndex];
                    try {
                        Object[] args = {unary, mixed, (int) current};
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            int classIndex = 23 - Color.argb(0, 0, 0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class<?> owner = (Class<?>) ReflectionCache.findClass(classIndex,
                                    308 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)),
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = encodedBytes[0];
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(second, (byte) (second + 3), (byte) first, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    int mixed2 = keyCopy[secondIndex] * 32718;
                    char current2 = stateCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = {mixed2, (int) current2};
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            // This helper is looked up with an empty method name, unlike the other
                            // three, whose names come from decodeName.
                            method = ((Class<?>) ReflectionCache.findClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 33, TextUtils.indexOf("", '0', 0, 0) + 132,
                                    (char) (18515 - TextUtils.getCapsMode("", 0, 0))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break step;
                    }
                    // Writes back into the working tables before the output character is computed.
                    // The XOR below reads keyCopy[secondIndex] after this update, so swapping the
                    // order changes every decoded character.
                    stateCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = unary.isValidPerfMetric;
                    int position = unary.CipherOutputStream;
                    char encoded = data[unary.CipherOutputStream];
                    // keyLong ^ constant is a long, so the whole expression is computed as a long.
                    // The int and char casts then keep only its low 16 bits as the output
                    // character.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ encoded ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    unary.CipherOutputStream++;
                    continue;
                }
                // Reflection wraps a helper's own exception, for example in
                // InvocationTargetException; the cause is rethrown when present, so the original
                // error surfaces.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String str = new String(decoded);
            int evenOffset2 = evenIndex + 35;
            oddIndex = evenOffset2 % 128;
            int remainder2 = evenOffset2 % 2;
            result[0] = str;
        } catch (Throwable th) {
            // Every failure leaves through sneakyThrow, so checked exceptions escape without being
            // declared or wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a byte string by running sums: it starts from 3*seed+110, writes each value, then
     * adds the next byte of encodedBytes. It writes 1-4*count bytes, so count must be zero or
     * negative for the array size to be valid.
     */
    private static void decodeName(short start, byte seed, int count, Object[] result) {
        int value = (3 * seed) + 110;
        byte[] source = encodedBytes;
        int scaled = count * 4;
        int position = start + 4;
        byte[] bytes = new byte[1 - scaled];
        // The loop stops once index equals last. For count -1, bytes has length 5 and last is 4,
        // so indices 0 through 4 are written before returning.
        int last = 0 - scaled;
        int index = -1;
        if (source == null) {
            value += last;
        }

        while (true) {
            position++;
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                // character b & 0xff.
                result[0] = new String(bytes, 0);
                return;
            }
            value += source[position];
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
     * RuntimeException return type only lets callers write throw sneakyThrow(th); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
