/*
 * Binds the message_sent_item layout: the inflate overloads inflate it, optionally add it to a
 * parent, and hand the root to bind, which is the only place instances are built. bind looks up
 * three children by id and wraps them with the root in a holder whose fields never change after
 * construction. If a child lookup yields null, bind builds a message from a decoded prefix plus
 * the missing id's resource name and throws NullPointerException. Most methods also advance static
 * counters reduced modulo 128; they are shared by every instance and every thread.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.ReportFragment;
import o.setAttestKeyAlias;

public final class MessageSentItemBinding {
    /**
     * Set only by the constructor; the cast in bind means the layout's root view must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * These child views are non-null in every instance, because bind calls the constructor only
     * after all three lookups returned non-null.
     */
    public final AppCompatImageView bubbleToe;
    public final AppCompatTextView date;
    public final AppCompatTextView message;
    /**
     * nextState and recentState are each set to another counter plus a constant, modulo 128, so
     * they stay in 0..127; for example recentState 1 plus 97 gives nextState 98.
     */
    private static int nextState = 0;
    /**
     * iterationState and positionState are changed only inside the decodeChars loops.
     */
    private static int iterationState = 1;
    /**
     * Passed unchanged as the third argument to the second helper call in decodeChars.
     */
    private static long timeKey = 5560018936404917371L;
    private static int recentState = 1;
    private static int positionState = 0;
    private static final int seed = 238;
    /**
     * decodeChars reads charTable[offset + i] for i below length, so offset + length must not
     * exceed its size or an ArrayIndexOutOfBoundsException is raised.
     */
    private static char[] charTable = new char[]{};
    /**
     * Read by decodeBytes as the table of running differences.
     */
    private static final byte[] DATA_BYTES = {};

    public final View getRoot() {
        int i = 2 % 2;
        int counter = recentState + 97;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            getRootLayout();
            throw null;
        }
        // Delegates so that the rootView field is read in one place; getRoot returns the same
        // object, typed as View.
        ConstraintLayout rootLayout = getRootLayout();
        int counterAfter = nextState + 75;
        recentState = counterAfter % 128;
        if (counterAfter % 2 == 0) {
            throw null;
        }
        return rootLayout;
    }

    private MessageSentItemBinding(ConstraintLayout rootView, AppCompatImageView bubbleToe, AppCompatTextView date, AppCompatTextView message) {
        this.rootView = rootView;
        this.bubbleToe = bubbleToe;
        this.date = date;
        this.message = message;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int current = nextState;
        int counter = current + 97;
        recentState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The same root instance is returned on every call; no copy is made.
        ConstraintLayout constraintLayout = this.rootView;
        current += 83;
        recentState = current % 128;
        int parity = current % 2;
        return constraintLayout;
    }

    public static MessageSentItemBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int counter = nextState + 107;
        recentState = counter % 128;
        int parity = counter % 2;
        // A null parent with attach false leaves the view detached, and the root gets no layout
        // params from a parent.
        MessageSentItemBinding inflate = inflate(inflater, null, false);
        int counterAfter = nextState + 115;
        recentState = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return inflate;
    }

    public static MessageSentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int counter = nextState + 61;
        recentState = counter % 128;
        int parity = counter % 2;
        // Attach is always false here so that attaching happens explicitly below, while a non-null
        // parent still supplies layout params to the inflated root.
        View inflate = inflater.inflate(R.layout.message_sent_item, parent, false);
        // The double negation equals attachToParent; passing true with a null parent fails at
        // addView with a NullPointerException.
        if (!(!attachToParent)) {
            parent.addView(inflate);
        }
        MessageSentItemBinding bind = bind(inflate);
        int counterAfter = recentState + 47;
        nextState = counterAfter % 128;
        int parityAfter = counterAfter % 2;
        return bind;
    }

    public static MessageSentItemBinding bind(View rootView) {
        int i = 2 % 2;
        int counter = nextState + 33;
        recentState = counter % 128;
        int parity = counter % 2;
        // id always holds the most recently requested id, so the error path reports the one that
        // failed; for example, if bubbleToe is found and date is not, id is R.id.date when the
        // message is built.
        int id = R.id.bubbleToe;
        AppCompatImageView bubbleToeView = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
        // Every null lookup leaves this labeled block, by falling out or through a break, and ends
        // in the exception code below it.
        missingView: {
            if (bubbleToeView != null) {
                int dateCounter = nextState + 115;
                recentState = dateCounter % 128;
                if (dateCounter % 2 == 0) {
                    AppCompatTextView dateView = (AppCompatTextView) DERTaggedObject.HB_(rootView, R.id.date);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.date;
                AppCompatTextView dateView = (AppCompatTextView) DERTaggedObject.HB_(rootView, id);
                if (dateView != null) {
                    int messageCounter = nextState + 65;
                    recentState = messageCounter % 128;
                    AppCompatTextView messageView;
                    if (messageCounter % 2 == 0) {
                        id = R.id.message;
                        messageView = (AppCompatTextView) DERTaggedObject.HB_(rootView, id);
                        int trap = 88 / 0;
                        if (messageView == null) {
                            break missingView;
                        }
                    } else {
                        id = R.id.message;
                        messageView = (AppCompatTextView) DERTaggedObject.HB_(rootView, id);
                        if (messageView == null) {
                            break missingView;
                        }
                    }
                    // The cast runs only after all three children were found; a root of another
                    // type raises ClassCastException instead of the NullPointerException below.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    MessageSentItemBinding messageSentItemBinding = new MessageSentItemBinding(rootLayout, bubbleToeView, dateView, messageView);
                    int resultCounter = recentState + 87;
                    nextState = resultCounter % 128;
                    if (resultCounter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return messageSentItemBinding;
                }
            }
        }
        // A required child view is missing: report the id that could not be found
        String resourceName = rootView.getResources().getResourceName(id);
        // Color.rgb(0, 0, 0) is 0xFF000000, which as an int is -16777216, so textOffset is 0.
        int textOffset = Color.rgb(0, 0, 0) + 16777216;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign of the clock reading is subtracted from 32; for a positive reading the length
        // is 31.
        int textLength = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        // normalizeMetaState(0) returns 0, so the key is 59818.
        char textKey = (char) (59818 - KeyEvent.normalizeMetaState(0));
        Object[] decoded = new Object[1];
        decodeChars(textOffset, textLength, textKey, decoded);
        // The decoded prefix is interned and the resource name appended; the result becomes the
        // exception message.
        String text = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(text);
    }

    // Decodes a string from charTable through reflectively resolved helper methods
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        // Two passes: the first computes one long per character through two reflective helper
        // calls, and the second narrows each long to a char. The cursor object holds the loop
        // index in its CipherOutputStream field. Neither loop increments that field itself, so
        // each loop ends only because the third helper, invoked with the cursor as both arguments,
        // advances it.
        try {
            int i = 2 % 2;
            ReportFragment cursor = new ReportFragment();
            long[] decodedValues = new long[length];
            cursor.CipherOutputStream = 0;
            while (cursor.CipherOutputStream < length) {
                int step = positionState + 23;
                iterationState = step % 128;
                int parity = step % 2;
                int index = cursor.CipherOutputStream;
                char encoded = charTable[offset + cursor.CipherOutputStream];
                long seedValue;
                try {
                    Object[] args = {(int) encoded};
                    // Resolved methods are cached under an int key; on a miss the class comes from
                    // setAttestKeyAlias.isValidPerfMetric, the name from decodeBytes, and the
                    // result is stored, so each key needs reflection only once.
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
                    if (method == null) {
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(53
                                - TextUtils.indexOf("", '0', 0), 1047 - (ViewConfiguration.getTouchSlop() >> 8),
                                (char) View.getDefaultSize(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        // With first -1 and second 0, decodeBytes gets a length seed of 0 and
                        // therefore returns a one-character name.
                        decodeBytes(first, second, (byte) (second + 1), methodName);
                        method = helperClass.getMethod((String) methodName[0], int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
                    }
                    seedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                long position = cursor.CipherOutputStream;
                long mask = timeKey;
                long decodedValue;
                try {
                    // The array is filled from the last slot down, but its order matches the
                    // getMethod signature: seedValue, position, timeKey, key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = position;
                    args[0] = seedValue;
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
                    if (method == null) {
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.getCapsMode("",
                                0, 0) + 4, View.MeasureSpec.getSize(0) + 1620,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(first, second, (byte) (second + 2), methodName);
                        method = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class,
                                int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // index was read before the helper calls, so the value lands in the slot for this
                // iteration even though the cursor field is advanced later.
                decodedValues[index] = decodedValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                    if (method == null) {
                        int classOffset = TextUtils.indexOf("", "", 0) + 17;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(classOffset,
                                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 935,
                                (char) (-1 - TextUtils.indexOf("", '0')));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(first, second, (byte) second, methodName);
                        method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The second pass restarts the cursor at 0 and runs through the same count of
            // positions.
            char[] chars = new char[length];
            cursor.CipherOutputStream = 0;
            while (cursor.CipherOutputStream < length) {
                // Narrowing to char keeps only the low 16 bits of each decoded long.
                chars[cursor.CipherOutputStream] = (char) (int) decodedValues[cursor.CipherOutputStream];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                    if (method == null) {
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(17
                                - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 935,
                                (char) Drawable.resolveOpacity(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] methodName = new Object[1];
                        decodeBytes(first, second, (byte) second, methodName);
                        method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int step = iterationState + 7;
                positionState = step % 128;
                int parity = step % 2;
            }
            // The string is passed back through the one-element array because the method returns
            // void.
            result[0] = new String(chars);
        } catch (Throwable th) {
            // Throwables from reflection, checked ones included, are rethrown as they are without
            // being declared or wrapped.
            throw sneakyThrow(th);
        }
    }

    // Decodes a short string from DATA_BYTES by running differences
    private static void decodeBytes(byte offset, int lengthSeed, int startSeed, Object[] result) {
        // The output has 1 - 3 * lengthSeed bytes and ends at position last; every caller passes
        // lengthSeed 0, so exactly one byte is written, the loop returns on its first pass, and
        // data is never indexed.
        int index = offset + 4;
        int current = startSeed + 66;
        byte[] data = DATA_BYTES;
        int scaled = lengthSeed * 3;
        // A positive lengthSeed would give a size of zero or less and fail here.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // When the table is present the starting byte stays startSeed + 66; only a null table
        // changes it to index minus that value.
        if (data == null) {
            current = index + -current;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) current;
            index++;
            if (position == last) {
                // This constructor sets each char to the byte's unsigned value with a zero high
                // byte, so only bytes 0 to 255 map to chars.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            // Each later byte is the previous one minus the next table entry, so the table stores
            // differences and not the characters.
            current += -data[index];
        }
    }

    /**
     * The cast to T is erased, so th is thrown unchanged; declaring a RuntimeException return lets
     * callers write throw sneakyThrow(th) so the compiler knows control ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
