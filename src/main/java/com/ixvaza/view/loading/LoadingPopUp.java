/*
 * Shows a loading view by adding an inflated layout to a caller-supplied FrameLayout, hides it by
 * removing the view again, and tracks visibility in the showing flag. Both constructors inflate
 * the layout without attaching it, so nothing appears until show is called. If addView throws, a
 * no-argument Throwable method is invoked on the exception; its name is rebuilt by decryptString,
 * and any failure from that call is rethrown unchecked. decryptString and decodeMethodName rebuild
 * method names from stored int and byte arrays. The Method objects they resolve are cached in
 * ReflectionHelper.methodCache under fixed integer keys, so later calls skip the lookup.
 */
package com.ixvaza.view.loading;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionHelper;

/**
 * Class which create a pop up layout
 * 
 */
@Deprecated
public class LoadingPopUp implements LoadingViewInterface {
    /**
     * Bytes used to decode reflective method names
     */
    private static final byte[] NAME_BYTES = {};
    private static final int CIPHER_CONSTANT;
    /**
     * Keys used to decrypt encrypted strings
     */
    private static int[] cipherKeys;
    /**
     * Container where the pop up should be added
     */
    private FrameLayout container;
    /**
     * Represents if the pop up is shown
     */
    private boolean showing;
    /**
     * The view for the dialog loading
     */
    private View loadingView;

    static {
        CIPHER_CONSTANT = 11;
        cipherKeys = new int[]{};
    }

    /**
     * Creates a new loading pop up
     * 
     * @param application
     *            Activity whose inflater creates the view
     * @param container
     *            Container where the pop up should be shown
     */
    @Deprecated
    public LoadingPopUp(Activity application, FrameLayout container) {
        this.container = container;
        this.showing = false;
        // Passing the container as parent with attachToRoot false gives the view the container's
        // layout params without adding it; show does the adding.
        loadingView = application.getLayoutInflater().inflate(R.layout.dialog_loading, container, false);
        loadingView.findViewById(android.R.id.content);
    }

    /**
     * Unlike the Activity constructor, this one wires the layout's android.R.id.content child to
     * onContentClick, so that child must exist in the layout or setOnClickListener fails.
     */
    public LoadingPopUp(LayoutInflater layoutInflater, FrameLayout container) {
        this.container = container;
        this.showing = false;
        loadingView = layoutInflater.inflate(R.layout.dialog_loading, container, false);
        View view = loadingView.findViewById(android.R.id.content);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });
    }

    /**
     * The message is ignored; this overload behaves exactly like show().
     */
    public void show(String message) {
        show();
    }

    @Override
    public void show() {

        // Removing first lets show be called repeatedly: addView rejects a view that already has a
        // parent, so a second show would otherwise fail.
        container.removeView(loadingView);
        try {
            container.addView(loadingView);
        } catch (Exception e) {
            // The failure is handed to a Throwable method whose name is stored encrypted
            try {
                // decryptString keeps only this many chars of its output: the scroll delay shifted
                // right by 16 bits, plus 15.
                int nameLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 15;
                int[] encryptedName = {};
                Object[] decoded = new Object[1];
                decryptString(nameLength, encryptedName, decoded);
                // Null parameter types and a null argument array select and call a method that
                // takes no arguments.
                Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable reflectionError) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so the wrapped cause is preferred over the wrapper.
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionError);
            }
        }

        // Reached after a successful addView, or after the catch path finishes without throwing.
        showing = true;

    }

    /**
     * Static and empty; it is only the target of the content click listener.
     */
    static void onContentClick() {
        // no uso
    }

    @Override
    public void hide() {
        // ViewGroup.removeView does nothing for a view that is not its child, so hide is harmless
        // before show.
        container.removeView(loadingView);
        showing = false;
    }

    @Override
    public boolean isShowed() {
        return showing;
    }

    @Override
    public void loadingSuccess(String msg) {
        // The message is ignored; success just hides the view.
        hide();
    }

    /**
     * Decrypts a string stored as pairs of 32 bit blocks using reflectively loaded cipher steps.
     */
    private static void decryptString(int length, int[] encrypted, Object[] result) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] decrypted = new char[encrypted.length * 2];
            int[] keys = cipherKeys;
            // Cache key for the int-to-int key transform; both key loops use it, so the second
            // loop reuses the Method cached by the first.
            Integer keyTransformKey = -1936319349;
            Throwable failure;
            transform: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int transformedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionHelper.methodCache.get(keyTransformKey);
                            if (method == null) {
                                int classIndex = TextUtils.getTrimmedLength("") + 4;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(classIndex,
                                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 1612,
                                        (char) (65418 - (byte) KeyEvent.getModifierMetaStateMask()));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(keyTransformKey, method);
                            }
                            transformedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaving the labelled block skips all later steps and lands on the
                            // rethrow at the end of the method.
                            break transform;
                        }
                        transformed[index] = transformedKey;
                    }
                    keys = transformed;
                }
                // roundKeys takes its length from the transformed key array, not from cipherKeys.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = cipherKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] transformed = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int transformedKey;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionHelper.methodCache.get(keyTransformKey);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(4
                                        - View.resolveSize(0, 0), 1612 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65419));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(keyTransformKey, method);
                            }
                            transformedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break transform;
                        }
                        transformed[index] = transformedKey;
                    }
                    sourceKeys = transformed;
                }
                // Copies the first keyCount transformed cipherKeys, so that array must be at least
                // as long as keys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                rounds: while (true) {
                    if (state.index < encrypted.length) {
                        // Each int is split into its high and low 16-bit chars and rejoined. For
                        // example, 0x00410042 becomes chars 0x0041 and 0x0042, and left is
                        // 0x00410042 again; char is unsigned, so the rejoin is exact.
                        block[0] = (char) (encrypted[state.index] >> 16);
                        block[1] = (char) encrypted[state.index];
                        block[2] = (char) (encrypted[state.index + 1] >> 16);
                        block[3] = (char) encrypted[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // The keys are reversed here and reversed back after the pair, so every
                        // pair starts with roundKeys in the same order; dropping either call would
                        // alternate the order from pair to pair.
                        CipherState.reverseKeys(roundKeys);
                        // Each of the 16 rounds XORs left with a key and mixes it. The reflected
                        // call then yields the new right, and left takes the old right, as in a
                        // Feistel step.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionHelper.methodCache.get(1613117724);
                                if (method == null) {
                                    Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(4
                                            - Color.blue(0), 1611 - ImageFormat.getBitsPerPixel(0),
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 65419));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1613117724, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // The swap undoes the last round's exchange, and keys 16 and 17 are XORed
                        // in, so roundKeys needs at least 18 entries.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        // Output starts at twice state.index; for example, a pair read at index 2
                        // fills decrypted[4] through decrypted[7].
                        decrypted[state.index * 2] = block[0];
                        decrypted[state.index * 2 + 1] = block[1];
                        decrypted[state.index * 2 + 2] = block[2];
                        decrypted[state.index * 2 + 3] = block[3];
                        // Advances the state to the next block pair
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(-1698675553);
                            if (method == null) {
                                Class<?> helperClass = (Class<?>) ReflectionHelper.loadClass(29
                                        - ImageFormat.getBitsPerPixel(0), 904 - TextUtils.indexOf("", '0', 0, 0),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 3), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Starts the next pair; the reflected call above is what moves
                            // state.index past this one.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so length must not exceed twice
                    // encrypted.length.
                    result[0] = new String(decrypted, 0, length);
                    return;
                }
            }
            // Failures from any reflective step end here; the cause of an invocation wrapper is
            // thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes a method name from the name bytes.
     */
    private static void decodeMethodName(int offset, byte seed, short size, Object[] result) {
        // Output bytes are running sums: the first is seed plus 114, and each later byte adds the
        // next delta read from NAME_BYTES, starting at 4 minus twice offset. The length is 1 minus
        // twice size; size -1 gives three bytes.
        int position = 4 - offset * 2;
        int value = seed + 114;
        byte[] source = NAME_BYTES;
        int length = 1 - size * 2;
        byte[] decoded = new byte[length];
        int count;
        if (source == null) {
            int next = position;
            next++;
            count = 0;
            value = position + value;
            position = next;
        } else {
            count = 0;
        }
        while (true) {
            int written = count + 1;
            decoded[count] = (byte) value;
            if (written == length) {
                // The high-byte constructor pairs each byte with a zero high byte, so every byte
                // becomes exactly one char.
                result[0] = new String(decoded, 0);
                return;
            }
            byte delta = source[position];
            position++;
            count = written;
            value = delta + value;
        }
    }

    /**
     * Does nothing, so the loading message never changes.
     */
    @Override
    @Deprecated
    public void setText(String loadingMessage) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
