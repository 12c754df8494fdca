/*
 * Binds the views of a three-choice dialog layout, whose root is a ScrollView holding a
 * description text, three option buttons and a title. The inflate overloads inflate the layout
 * resource, optionally add it to a parent, and pass the root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when all five are found; otherwise it throws
 * NullPointerException naming the missing resource. The static counters guardIndex and guardSeed
 * are shared by all instances and rewritten on most calls. decryptString and buildLookupString
 * build the error-message prefix and a reflectively looked-up method name.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ThreeChoiceDialogLayoutBinding {
    /**
     * Source of the per-byte deltas that buildLookupString adds to its running value, read from
     * index onward.
     */
    private static final byte[] encodedBytes = {};
    private static final int lookupBase;
    private static int cipherSeed;
    private static int cipherIndex;
    private static int guardIndex;
    private static int guardSeed;
    /**
     * Passed unchanged as the third argument to the reflective cipher helper for every character,
     * and also XORed with a constant before CipherState.prepare.
     */
    private static long cipherKey;
    public final AppCompatTextView description;
    public final AppCompatButton option1;
    public final AppCompatButton option2;
    public final AppCompatButton option3;
    /**
     * Returned by both getRoot and getRootScrollView; it is the same object that bind received as
     * its root.
     */
    private final ScrollView rootView;
    public final AppCompatTextView title;

    static {
        lookupBase = 66;
        cipherSeed = 0;
        cipherIndex = 1;
        guardIndex = 0;
        guardSeed = 1;
        cipherKey = 2889236233757334733L;
    }

    /**
     * Private, so instances come only from bind, after every view has been checked as non-null.
     */
    private ThreeChoiceDialogLayoutBinding(ScrollView rootView, AppCompatTextView description, AppCompatButton option1, AppCompatButton option2, AppCompatButton option3, AppCompatTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.title = title;
    }

    /**
     * Yields the same ScrollView as getRootScrollView, typed as View for callers that only need a
     * plain view.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = guardSeed + 41;
        guardIndex = counter % 128;
        int parity = counter % 2;
        ScrollView root = getRootScrollView();
        int counter2 = guardSeed + 11;
        guardIndex = counter2 % 128;
        int parity2 = counter2 % 2;
        return root;
    }

    public final ScrollView getRootScrollView() {
        int unused = 2 % 2;
        int counter = guardIndex + 81;
        int next = guardSeed = counter % 128;
        int parity = counter % 2;
        ScrollView rootView = this.rootView;
        int counter2 = next + 53;
        guardIndex = counter2 % 128;
        int parity2 = counter2 % 2;
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is detached.
     */
    public static ThreeChoiceDialogLayoutBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int counter = guardIndex + 21;
        guardSeed = counter % 128;
        int parity = counter % 2;
        ThreeChoiceDialogLayoutBinding binding = inflate(inflater, null, false);
        int counter2 = guardSeed + 53;
        guardIndex = counter2 % 128;
        int parity2 = counter2 % 2;
        return binding;
    }

    public static ThreeChoiceDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        // The layout is always inflated unattached so that the addView below is the only place it
        // joins the parent; when attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.three_choice_dialog_layout, parent, false);
        if (attachToParent) {
            int counter = guardSeed + 55;
            guardIndex = counter % 128;
            int parity = counter % 2;
            parent.addView(root);
            int counter2 = guardSeed + 79;
            guardIndex = counter2 % 128;
            int parity2 = counter2 % 2;
        }
        ThreeChoiceDialogLayoutBinding binding = bind(root);
        int counter = guardIndex + 37;
        guardSeed = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static ThreeChoiceDialogLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        // id is reassigned before each lookup, so after a failed lookup it still names the missing
        // view for the error path below; for example, if option2 is absent, id holds R.id.option2
        // when control reaches getResourceName.
        int id = R.id.description;
        AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.option1;
            AppCompatButton option1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (option1 != null) {
                int counter = guardIndex + 69;
                guardSeed = counter % 128;
                if (counter % 2 == 0) {
                    AppCompatButton ignoredOption2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.option2);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.option2;
                AppCompatButton option2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (option2 != null) {
                    id = R.id.option3;
                    AppCompatButton option3 = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                    if (option3 != null) {
                        int counter2 = guardSeed + 85;
                        guardIndex = counter2 % 128;
                        int parity2 = counter2 % 2;
                        id = R.id.title;
                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // The cast requires the bound root to be a ScrollView; any other view
                            // type raises ClassCastException here.
                            ThreeChoiceDialogLayoutBinding binding = new ThreeChoiceDialogLayoutBinding((ScrollView) rootView, description, option1, option2, option3, title);
                            int counter3 = guardIndex + 105;
                            guardSeed = counter3 % 128;
                            int parity3 = counter3 % 2;
                            return binding;
                        }
                    }
                }
            }
        }
        // Turns the id of the first missing view into its full resource name, which becomes the
        // tail of the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.green(0) is 0, so the decoder is started at offset 0 over the given char array.
        int green = Color.green(0);
        char[] encoded = new char[0];
        Object[] result = new Object[1];
        decryptString(green, encoded, result);
        // The message is the decoded prefix, interned, followed by the resource name of the
        // missing view.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    // Decodes an obfuscated string through reflectively loaded cipher helpers; the result is stored in out[0].
    private static void decryptString(int offset, char[] data, Object[] out) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            // prepare returns the working buffer; positions 0 to 3 act as a key block and are
            // excluded from the final string.
            char[] charArray = CipherState.prepare(cipherKey ^ 0x6b41b274e570c68dL, data, offset);
            state.index = 4;
            while (state.index < charArray.length) {
                int counter = cipherIndex + 119;
                cipherSeed = counter % 128;
                int parity = counter % 2;
                state.offset = state.index - 4;
                int position = state.index;
                // Each character is mixed with one of the four key-block characters chosen by
                // index modulo 4; at index 6 that is charArray[6] XOR charArray[2].
                long mixed = charArray[state.index] ^ charArray[state.index % 4];
                long shift = state.offset;
                long key = cipherKey;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = shift;
                    args[0] = mixed;
                    // Reflective methods are cached under fixed integer keys, so each class load
                    // and getMethod lookup happens once per process.
                    Object method = ReflectionCache.methodCache.get(-1235113930);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass(4 - (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.rgb(0, 0, 0) + 16778651, (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] methodName = new Object[1];
                        // Three zero seeds make buildLookupString produce a one-character name
                        // without reading encodedBytes.
                        buildLookupString(zero, zeroCopy, (byte) zeroCopy, methodName);
                        method = cipherClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1235113930, method);
                    }
                    char charValue = (Character) ((Method) method).invoke(null, args);
                    charArray[position] = charValue;
                    // The same CipherState is passed twice to the advance helper, which is
                    // expected to move state.index forward so the while loop ends.
                    Object[] stateArgs = {state, state};
                    Object advance = ReflectionCache.methodCache.get(234402381);
                    if (advance == null) {
                        int classIndex = 8 - ImageFormat.getBitsPerPixel(0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        advance = ((Class) ReflectionCache.loadClass(classIndex, 175 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (char) (725 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))).getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(234402381, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps helper failures in InvocationTargetException; rethrowing
                    // the cause surfaces the helper's own exception instead.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the characters after the four-character key block form the decoded text.
            String str = new String(charArray, 4, charArray.length - 4);
            int counter = cipherIndex + 13;
            cipherSeed = counter % 128;
            if (counter % 2 != 0) {
                throw null;
            }
            out[0] = str;
        } catch (Throwable thrown) {
            // Any checked or unchecked throwable leaves unwrapped through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rebuilds a short string from encodedBytes; the result is stored in out[0].
    private static void buildLookupString(short lengthSeed, byte offsetSeed, short valueSeed, Object[] out) {
        // Output length is 1 minus twice lengthSeed, and the loop stops when position reaches
        // last, which is minus twice lengthSeed; with lengthSeed 0, exactly one byte is written
        // before the loop returns.
        int value = 122 - valueSeed * 2;
        int index = offsetSeed * 4 + 4;
        byte[] source = encodedBytes;
        int doubled = lengthSeed * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // Only a null source takes this branch, which moves index forward by one and adds its old
        // value to value before the loop starts.
        if (source == null) {
            position = 0;
            int next = index;
            next++;
            value = index + value;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor sets each character's high byte to 0, so each byte
                // becomes one character.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each step after the first reads one delta from encodedBytes and adds it to the
            // running value for the next byte.
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is rethrown as is;
     * the RuntimeException return type lets callers write throw so the compiler treats the path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
