/*
 * Inflates the material_security_code layout and binds its root ScrollView and its two included
 * child layouts, the cvvDniInput and extraDataInput views, each wrapped in its own binding. The
 * one-argument inflate passes on to the three-argument inflate. That method inflates without
 * attaching, adds the view to the parent itself when asked, and hands the root to bind, which is
 * the only place instances are built. When a child id is not found, bind throws a
 * NullPointerException whose message joins a prefix built by decryptString with the missing
 * resource's name. decryptString reads the static char table, key and flags, using methods fetched
 * through ReflectionCache. Every public method also moves the shared static counters stateA and
 * stateB forward modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialSecurityCodeLayoutBinding {
    /**
     * Source bytes for buildLookupString; final, so it keeps the array set in the static
     * initializer.
     */
    private static final byte[] encodedBytes;
    private static final int seedValue;
    // Counters that drive the opaque branch checks.
    private static int stepCounter;
    private static int lastStep;
    /**
     * Each method reads one of stateA or stateB, adds a constant, stores the sum modulo 128 in the
     * other and uses the sum's parity to pick a branch, so the path taken depends on the order of
     * earlier calls.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source characters for decryptString; each entry is first mapped through a reflectively
     * loaded method before the tables index into it.
     */
    private static char[] encodedChars = {};
    private static boolean flagA = true;
    /**
     * Passed to a reflective method whose integer result is subtracted from every decoded
     * character.
     */
    private static int keyValue = -5208649;
    /**
     * While true, as it starts, decryptString decodes through indexMap; when false, flagA chooses
     * between customKey and permutationTable.
     */
    private static boolean flagB = true;
    private final ScrollView rootView;
    /**
     * Both child bindings are set once by the private constructor and are non-null whenever bind
     * returns.
     */
    public final CvvDniInputViewBinding cvvDniInput;
    public final ClientInputFormBinding extraDataInput;

    static {
        byte[] bytes = {};
        encodedBytes = bytes;
        seedValue = 233;
        stepCounter = 0;
        lastStep = 1;
        stateA = 0;
        stateB = 1;
    }

    /**
     * Returns the same ScrollView as getRootView, typed as View. From the initial state, stateA 0
     * gives a sum of 111, which makes stateB 111 and is odd, so the call goes straight to the
     * normal return.
     */
    public final View getRoot() {
        int next = stateA + 111;
        stateB = next % 128;
        if (next % 2 == 0) {
            getRootView();
            throw null;
        }
        return getRootView();
    }

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after both
     * children were found.
     */
    private MaterialSecurityCodeLayoutBinding(ScrollView rootView, CvvDniInputViewBinding cvvDniInput, ClientInputFormBinding extraDataInput) {
        this.rootView = rootView;
        this.cvvDniInput = cvvDniInput;
        this.extraDataInput = extraDataInput;
    }

    /**
     * Following the getRoot example, stateB 111 plus 25 gives 136, so stateA becomes 8 and the
     * parity is 0, which leads to returning the stored root.
     */
    public final ScrollView getRootView() {
        int state = stateB;
        int next = state + 25;
        stateA = next % 128;
        int parity = next % 2;
        ScrollView scrollView = this.rootView;
        if (parity != 0) {
            int trap = 8 / 0;
        }
        return scrollView;
    }

    /**
     * Passes a null parent with attach false, so no container is needed and the result is not
     * attached.
     */
    public static MaterialSecurityCodeLayoutBinding inflate(LayoutInflater inflater) {
        int state = stateA;
        int next = state + 25;
        stateB = next % 128;
        int parity = next % 2;
        MaterialSecurityCodeLayoutBinding binding = inflate(inflater, null, false);
        int next2 = stateB + 125;
        stateA = next2 % 128;
        if (next2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return binding;
    }

    public static MaterialSecurityCodeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        int state = stateB;
        int next = state + 49;
        stateA = next % 128;
        int parity = next % 2;
        // Always inflates with attachToRoot false and attaches below, so parent must be non-null
        // whenever attachToParent is true, since parent.addView is called on it.
        View inflated = inflater.inflate(R.layout.material_security_code_layout, parent, false);
        if (attachToParent) {
            int next2 = stateB + 33;
            stateA = next2 % 128;
            int parity2 = next2 % 2;
            root = inflated;
            parent.addView(root);
            int next3 = stateB + 111;
            stateA = next3 % 128;
            int parity3 = next3 % 2;
        } else {
            root = inflated;
        }
        // The root is bound the same way whether or not it was added to the parent.
        MaterialSecurityCodeLayoutBinding binding = bind(root);
        int next4 = stateA + 17;
        stateB = next4 % 128;
        if (next4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return binding;
    }

    /**
     * rootView must be a ScrollView, or the cast at construction throws ClassCastException, and it
     * must contain both child ids.
     */
    public static MaterialSecurityCodeLayoutBinding bind(View rootView) {
        View view;
        int state = stateA;
        int next = state + 9;
        stateB = next % 128;
        // Id of the child view whose lookup failed, used in the error message.
        int missingId = R.id.cvvDniInput;
        // Breaking out of this block skips to the error path, with missingId still holding the id
        // whose lookup returned null.
        lookup:
        {
            if (next % 2 == 0) {
                view = ViewBindings.findChildViewById(rootView, missingId);
                int trap = 46 / 0;
                if (view == null) {
                    break lookup;
                }
            } else {
                view = ViewBindings.findChildViewById(rootView, missingId);
                if (view == null) {
                    break lookup;
                }
            }
            int next2 = stateA + 69;
            stateB = next2 % 128;
            if (next2 % 2 == 0) {
                CvvDniInputViewBinding.bind(view);
                ViewBindings.findChildViewById(rootView, R.id.extraDataInput);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            CvvDniInputViewBinding cvvDniInputBinding = CvvDniInputViewBinding.bind(view);
            // missingId is updated before the second lookup, so a missing extraDataInput is the
            // one named in the exception.
            missingId = R.id.extraDataInput;
            View extraDataView = ViewBindings.findChildViewById(rootView, missingId);
            if (extraDataView != null) {
                ClientInputFormBinding extraDataBinding = ClientInputFormBinding.bind(extraDataView);
                MaterialSecurityCodeLayoutBinding binding = new MaterialSecurityCodeLayoutBinding((ScrollView) rootView, cvvDniInputBinding, extraDataBinding);
                int next3 = stateB + 81;
                stateA = next3 % 128;
                int parity = next3 % 2;
                return binding;
            }
        }
        // Resources.getResourceName gives the full package:type/entry name of the id, which is
        // appended to the decoded prefix.
        String resourceName = rootView.getResources().getResourceName(missingId);
        Object[] result = new Object[1];
        decryptString(127 - TextUtils.indexOf("", ""), new byte[]{}, null, null, result);
        // The decoded prefix arrives through the one-element holder and is interned before the
        // resource name is joined to it.
        String str = ((String) result[0]).intern();
        throw new NullPointerException(str.concat(resourceName));
    }

    // Decodes an obfuscated string from the given tables into resultHolder[0].
    private static void decryptString(int seedOffset, byte[] indexMap, char[] customKey, int[] permutationTable, Object[] resultHolder) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] source = encodedChars;
            if (source != null) {
                int length = source.length;
                char[] chars = new char[length];
                int pos = 0;
                while (pos < length) {
                    try {
                        Object[] args = {Integer.valueOf(source[pos])};
                        // Methods are cached under fixed integer keys, so each reflective lookup
                        // runs only on first use.
                        Object method = ReflectionCache.methods.get(398342046);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass((minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 10, (ViewConfiguration.getTouchSlop() >> 8) + 74, (char) (31283 + TextUtils.lastIndexOf("", '0', 0)))).getMethod("", Integer.TYPE);
                            ReflectionCache.methods.put(398342046, method);
                        }
                        chars[pos] = ((Character) ((Method) method).invoke(null, args)).charValue();
                        pos++;
                        int next = stepCounter + 5;
                        lastStep = next % 128;
                        int parity = next % 2;
                    } catch (Throwable error) {
                        // Reflective invoke wraps failures, so the cause is rethrown when present,
                        // letting the underlying exception propagate.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // From here on the tables index the mapped characters rather than the raw table.
                source = chars;
            }
            int key = keyValue;
            int keyDelta;
            try {
                Object[] keyArgs = {Integer.valueOf(key)};
                Object keyMethod = ReflectionCache.methods.get(-648424628);
                if (keyMethod == null) {
                    Class cls = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 5, ExpandableListView.getPackedPositionChild(0L) + 1436, (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                    Object[] nameHolder = new Object[1];
                    buildLookupString((byte) 0, (byte) 0, (byte) 1, nameHolder);
                    keyMethod = cls.getMethod((String) nameHolder[0], Integer.TYPE);
                    ReflectionCache.methods.put(-648424628, keyMethod);
                }
                keyDelta = ((Integer) ((Method) keyMethod).invoke(null, keyArgs)).intValue();
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            if (!flagB) {
                if (flagA) {
                    // customKey must be non-null on this path, since its length sets the output
                    // size.
                    cursor.length = customKey.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The table is read from its end. With length 3, index 0 reads
                        // customKey[2] and index 2 reads customKey[0], each shifted down by
                        // seedOffset before indexing source.
                        decoded[cursor.index] = (char) (source[customKey[(cursor.length - 1) - cursor.index] - seedOffset] - keyDelta);
                        try {
                            Object[] stepArgs = {cursor, cursor};
                            Object stepMethod = ReflectionCache.methods.get(-1829869348);
                            if (stepMethod == null) {
                                Class cls = (Class) ReflectionCache.loadClass(3 - TextUtils.lastIndexOf("", '0', 0), 1489 - (android.os.Process.myTid() >> 22), (char) TextUtils.indexOf("", ""));
                                Object[] nameHolder = new Object[1];
                                buildLookupString((byte) 0, (byte) 0, (byte) 0, nameHolder);
                                // The step method takes the cursor twice and is what advances
                                // cursor.index. Without it this loop would not end.
                                stepMethod = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, stepMethod);
                            }
                            ((Method) stepMethod).invoke(null, stepArgs);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                    }
                    resultHolder[0] = new String(decoded);
                    return;
                }
                // This path needs a non-null permutationTable, which bind does not pass.
                cursor.length = permutationTable.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int next = stepCounter + 109;
                    lastStep = next % 128;
                    int index = cursor.index;
                    if (next % 2 == 0) {
                        decoded[index] = (char) (source[permutationTable[(cursor.length + 1) >> index] % seedOffset] - keyDelta);
                        cursor.index = cursor.index / 0;
                    } else {
                        // Here the index is advanced directly instead of through the reflective
                        // step method.
                        decoded[index] = (char) (source[permutationTable[(cursor.length - 1) - index] - seedOffset] - keyDelta);
                        cursor.index++;
                    }
                }
                resultHolder[0] = new String(decoded);
                return;
            }
            cursor.length = indexMap.length;
            char[] decoded = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                // Adds seedOffset rather than subtracting it. With indexMap length 2, index 0
                // reads indexMap[1] and index 1 reads indexMap[0]. An empty indexMap, as bind
                // passes, runs no iterations, so the step method is never looked up.
                decoded[cursor.index] = (char) (source[indexMap[(cursor.length - 1) - cursor.index] + seedOffset] - keyDelta);
                try {
                    Object[] stepArgs = {cursor, cursor};
                    Object stepMethod = ReflectionCache.methods.get(-1829869348);
                    if (stepMethod == null) {
                        Class cls = (Class) ReflectionCache.loadClass(4 - View.resolveSizeAndState(0, 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 1489, (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                        Object[] nameHolder = new Object[1];
                        buildLookupString((byte) 0, (byte) 0, (byte) 0, nameHolder);
                        stepMethod = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1829869348, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            resultHolder[0] = new String(decoded);
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves decryptString unchanged in type through
            // rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    // Builds a reflective member name from encodedBytes into result[0].
    private static void buildLookupString(byte count, int start, byte base, Object[] result) {
        int last = count * 4;
        int value = (base * 2) + 99;
        int offset = 3 - (start * 3);
        byte[] source = encodedBytes;
        byte[] out = new byte[last + 1];
        int pos = 0;
        // With no source array, the first value becomes last minus offset instead.
        if (source == null) {
            pos = 0;
            value = (-offset) + last;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // This String constructor takes a high byte, and 0 makes each char the byte's
                // value masked to 0 to 255.
                result[0] = new String(out, 0);
                return;
            } else {
                offset++;
                pos++;
                value = -source[offset] + value;
            }
        }
    }

    /**
     * Because T is erased, the cast is unchecked and any Throwable is thrown without a throws
     * clause. The RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
