/*
 * Shows an alert dialog with an optional title, message and up to two buttons. newInstance puts
 * the four texts into the arguments Bundle under key strings that the static block builds once
 * with decode, and keeps the listeners and the cancelable flag in plain fields. onCreateDialog
 * reads the texts back and adds to the builder only the parts whose text is non-empty. decode
 * calls helper methods found through RuntimeLoader by reflection, caches them by integer id, and
 * mixes in cipherKey, so initCipherKey must run before the first decode call.
 */
package com.ixvaza.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.lang.reflect.Method;

import support.CipherState;
import support.RuntimeLoader;

@Deprecated
public class AlertDialogFragment extends DialogFragment {

    /**
     * Set only by initCipherKey; decode XORs every value with it, so it must hold its value before
     * any decode call.
     */
    private static long cipherKey;
    private static final byte[] NAME_TABLE = {};

    /**
     * Bundle keys written by newInstance and read by onCreateDialog; both sides must use these
     * same constants for the texts to reach the dialog.
     */
    public static final String TITLE;
    public static final String MESSAGE;
    public static final String OK_TEXT;
    public static final String CANCEL_TEXT;

    static {
        // Runs first because the decode calls below read cipherKey.
        initCipherKey();
        Object[] title = new Object[1];
        // decode has no return value, so each call fills a one-element array that is then cast and
        // interned.
        decode(30497 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, title);
        TITLE = ((String) title[0]).intern();
        Object[] okText = new Object[1];
        decode(View.resolveSize(0, 0) + 17939, new char[]{}, okText);
        OK_TEXT = ((String) okText[0]).intern();
        Object[] message = new Object[1];
        decode(6037 - (android.os.Process.myPid() >> 22), new char[]{}, message);
        MESSAGE = ((String) message[0]).intern();
        Object[] cancelText = new Object[1];
        decode(TextUtils.indexOf("", "", 0, 0) + 1657, new char[]{}, cancelText);
        CANCEL_TEXT = ((String) cancelText[0]).intern();
    }

    /**
     * These live only in fields, not in the Bundle, so they exist only on the instance that
     * newInstance returns.
     */
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private boolean cancelable;

    public static AlertDialogFragment newInstance(String title, String message,
                                                  String okText, String cancelText,
                                                  DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        // Same as the full factory with cancelable set to true.
        return newInstance(title, message, okText, cancelText, true, positiveListener, negativeListener);
    }

    public static AlertDialogFragment newInstance(String title, String message,
                                                  String okText, String cancelText,
                                                  boolean cancelable,
                                                  DialogInterface.OnClickListener positiveListener,
                                                  DialogInterface.OnClickListener negativeListener) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.setNegativeListener(negativeListener);
        alertDialogFragment.setPositiveListener(positiveListener);
        alertDialogFragment.setDialogCancelable(cancelable);

        // Texts go into the arguments so onCreateDialog can read them; a null text is read back
        // there as the empty default and so leaves that part out.
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putString(MESSAGE, message);
        bundle.putString(OK_TEXT, okText);
        bundle.putString(CANCEL_TEXT, cancelText);
        alertDialogFragment.setArguments(bundle);
        return alertDialogFragment;
    }

    private void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    private void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    private void setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Decodes the given characters with the given key and stores the resulting string in {@code output[0]}.
     */
    private static void decode(int key, char[] input, Object[] output) {
        // Works in two passes over input. The first pass turns each char into a long through a
        // cached reflective helper and XORs it with cipherKey and a constant. The second pass
        // narrows those longs to chars and builds the string. After each element a second helper
        // is called on the shared state, and the loops are driven by state.index.
        try {
            CipherState state = new CipherState();
            state.key = key;
            int length = input.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // First pass done, so the second pass starts again from index 0.
                if (state.index >= input.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= input.length) {
                            // With empty input both passes are skipped and the output is an empty
                            // string.
                            output[0] = new String(chars);
                            return;
                        }
                        // The (char) cast keeps only the low 16 bits of the stored long.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Each helper is looked up once and reused after that. This id is
                            // shared with the first pass, so whichever loop runs first fills the
                            // cache entry.
                            Object method = RuntimeLoader.methodCache.get(-1484494165);
                            if (method == null) {
                                Class loadedClass = (Class) RuntimeLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16) + 4, 1600 - TextUtils.indexOf("", "", 0), (char) View.resolveSize(0, 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                RuntimeLoader.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // The index is saved before the helper runs, so the result lands in the slot that
                // was read even if the helper changes state.index.
                int index = state.index;
                char c = input[state.index];
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = RuntimeLoader.methodCache.get(-524510709);
                    if (method == null) {
                        int count = TextUtils.getOffsetBefore("", 0) + 4;
                        int offset = 1439 - (ViewConfiguration.getTouchSlop() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) RuntimeLoader.loadClass(count, offset,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = loadedClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        RuntimeLoader.methodCache.put(-524510709, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The XOR has to use the same cipherKey that initCipherKey set; a different key
                // gives different strings and so different Bundle keys.
                values[index] = value ^ (cipherKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = RuntimeLoader.methodCache.get(-1484494165);
                    if (method == null) {
                        Class loadedClass = (Class) RuntimeLoader.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 4, TextUtils.lastIndexOf("", '0', 0, 0) + 1601,
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        RuntimeLoader.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Normal path: go on to the next char. Reaching the break below means a helper
                    // threw.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so the
            // cause is rethrown to surface the real error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any Throwable on, checked or not, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The listeners and the cancelable flag live only in the instance that newInstance built,
            // so a recreated dialog closes instead of showing buttons that do nothing.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Applies the stored flag to the fragment, so back-press and outside-touch handling match
        // the builder setting below.
        setCancelable(cancelable);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is expected to be non-null, which holds for instances made by newInstance;
        // a missing key reads as "", which hides that part.
        String title = this.getArguments().getString(TITLE, "");
        String message = this.getArguments().getString(MESSAGE, "");
        String okText = this.getArguments().getString(OK_TEXT, "");
        String cancelText = this.getArguments().getString(CANCEL_TEXT, "");

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setCancelable(cancelable);

        // An empty text leaves that part out, so an empty okText means no positive button even
        // when a positive listener was given.
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        if (!message.isEmpty()) {
            builder.setMessage(message);
        }
        if (!okText.isEmpty()) {
            // The listener may be null, in which case the builder's default click handling just
            // closes the dialog.
            builder.setPositiveButton(okText, positiveListener);
        }
        if (!cancelText.isEmpty()) {
            builder.setNegativeButton(cancelText, negativeListener);
        }

        return builder.create();
    }

    /**
     * Must run before any decode call; the static block calls it first.
     */
    static void initCipherKey() {
        cipherKey = -7074933212185166163L;
    }

    /**
     * Builds a method name from the name table and stores it in {@code output[0]}.
     */
    private static void decodeName(short shift, short start, byte count, Object[] output) {
        // Produces last + 1 bytes. The first byte comes from shift, and each later byte subtracts
        // the next table entry starting at start * 4 + 4. With count 0, as every caller here
        // passes, last is 0, so one byte is stored and the method returns before reading the
        // table.
        int last = count * 2;
        byte[] table = NAME_TABLE;
        int value = 102 - shift * 2;
        int position = start * 4 + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // This String constructor takes each char as byte & 0xff, with a high byte of 0.
                output[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -table[position];
            position++;
        }
    }

    /**
     * The cast to T is erased at runtime, so the throwable is rethrown unchecked. The
     * RuntimeException return type lets callers write throw so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
