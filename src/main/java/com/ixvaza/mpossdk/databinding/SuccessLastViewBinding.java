/*
 * Holds the views of the success_last_view layout: a root ConstraintLayout, a guideline, three
 * buttons, two text views and an image. bind looks the children up by id in a fixed order and
 * builds an instance only when every lookup succeeds. Otherwise it throws a NullPointerException
 * whose message is decoded text joined to the missing id's resource name. The public methods step
 * shared static counters as they run. decodeMessage, with decodeName and methods loaded by
 * reflection and cached in ReflectionCache, builds the text for that error.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CharDecoder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SuccessLastViewBinding {
    private static final byte[] nameTable = {};
    private static final int nameSeed = 98;
    // Rolling counters; their parity gates a few trap branches.
    private static int decodeState = 0;
    private static int decodeSeed = 1;
    /**
     * Each update adds a fixed step and keeps the result modulo 128, so every counter stays in 0
     * to 127.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * decodeMessage XORs this key with a constant for the first decoding pass and passes it
     * unchanged to each per-character call.
     */
    private static long cipherKey = 7867740083884702404L;
    public final Guideline guidelineView;
    public final AppCompatButton newSaleButton;
    public final AppCompatButton printButton;
    public final AppCompatButton sendReceiptButton;
    public final AppCompatTextView textEnd;
    public final AppCompatImageView tickImage;
    public final AppCompatTextView totalEnd;
    /**
     * This is the view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout both
     * return it.
     */
    private final ConstraintLayout rootView;

    /**
     * It returns the same object as getRootLayout, typed as View; the counter updates along the
     * way do not change the result.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int entryStep = branchSeed + 111;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int exitStep = branchSeed + 9;
        branchState = exitStep % 128;
        int exitParity = exitStep % 2;
        return rootLayout;
    }

    /**
     * The constructor is private, so instances come only from bind, after every child view has
     * been found non-null.
     */
    private SuccessLastViewBinding(ConstraintLayout rootView, Guideline guidelineView, AppCompatButton newSaleButton, AppCompatButton printButton, AppCompatButton sendReceiptButton, AppCompatTextView textEnd, AppCompatImageView tickImage, AppCompatTextView totalEnd) {
        this.rootView = rootView;
        this.guidelineView = guidelineView;
        this.newSaleButton = newSaleButton;
        this.printButton = printButton;
        this.sendReceiptButton = sendReceiptButton;
        this.textEnd = textEnd;
        this.tickImage = tickImage;
        this.totalEnd = totalEnd;
    }

    // Builds a string from the name table; used as the name of a reflectively looked-up method.
    private static void decodeName(int start, int position, short count, Object[] result) {
        // It writes count*3+1 bytes. The first is start*4+122 cut to a byte, and each later one
        // subtracts the next table byte, starting at index position+5.
        int value = start * 4 + 122;
        int tableIndex = position + 4;
        byte[] table = nameTable;
        int last = count * 3;
        byte[] bytes = new byte[last + 1];
        int written;
        if (table == null) {
            value += -last;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            tableIndex++;
            bytes[written] = (byte) value;
            int nextWritten = written + 1;
            if (written == last) {
                // The String(byte[], int) constructor sets the high byte of each char to 0, so
                // every byte becomes a char in 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += -table[tableIndex];
            written = nextWritten;
        }
    }

    // Decodes an obfuscated message through reflectively loaded helpers.
    private static void decodeMessage(int length, char[] chars, Object[] result) {
        // A first pass decodes chars with CharDecoder.decode. Then each char from index 4 on is
        // replaced by a reflectively invoked static method given (mixed, offset, key).
        try {
            int zero = 2 % 2;
            CharDecoder decoder = new CharDecoder();
            char[] decoded = CharDecoder.decode(SuccessLastViewBinding.cipherKey ^ 0x6b41b274e570c68dL, chars, length);
            decoder.index = 4;
            int entryStep = decodeSeed + 33;
            decodeState = entryStep % 128;
            int entryParity = entryStep % 2;
            // The first four decoded chars act as a repeating key: each later char is XORed with
            // decoded[index % 4], so index 9 mixes with decoded[1].
            while (decoder.index < decoded.length) {
                // offset counts from 0 at the first char after the four-char prefix.
                decoder.offset = decoder.index - 4;
                int position = decoder.index;
                long mixed = decoded[decoder.index] ^ decoded[decoder.index % 4];
                long offset = decoder.offset;
                long key = SuccessLastViewBinding.cipherKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // Each method is looked up once and stored in ReflectionCache.methodCache
                    // under a fixed integer key, so later calls skip the class load and getMethod.
                    Object charMethod = ReflectionCache.methodCache.get(-1235113930);
                    if (charMethod == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0) + 4,
                                1435 - Color.blue(0),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameStart = (byte) 0;
                        byte namePosition = (byte) (nameStart - 1);
                        Object[] methodName = new Object[1];
                        // decodeName supplies the method name that getMethod looks up with three
                        // long parameters.
                        decodeName(nameStart, namePosition, (byte) (namePosition + 1), methodName);
                        charMethod = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1235113930, charMethod);
                    }
                    // The invoked method returns a Character, which is unboxed and written back
                    // into the array at the same position.
                    decoded[position] = (Character) ((Method) charMethod).invoke(null, charArgs);
                    // The loop body never changes decoder.index itself, so the loop ends only if
                    // this second cached method, given the decoder twice, moves the index forward.
                    Object[] stepArgs = {decoder, decoder};
                    Object stepMethod = ReflectionCache.methodCache.get(234402381);
                    if (stepMethod == null) {
                        stepMethod = ((Class) ReflectionCache.loadClass(Color.alpha(0) + 9,
                                TextUtils.indexOf("", '0', 0, 0) + 175,
                                (char) (KeyEvent.normalizeMetaState(0) + 725)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(234402381, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                } catch (Throwable failure) {
                    // Method.invoke wraps the called method's exception in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // exception.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // The four-char prefix is left out of the returned message.
            String message = new String(decoded, 4, decoded.length - 4);
            int exitStep = decodeState + 73;
            decodeSeed = exitStep % 128;
            int exitParity = exitStep % 2;
            result[0] = message;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables escape a method that declares none.
            throw rethrow(undeclared);
        }
    }

    public final ConstraintLayout getRootLayout() {
        int zero = 2 % 2;
        int state = branchState;
        int entryStep = state + 43;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int exitStep = state + 103;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return constraintLayout;
    }

    /**
     * This overload inflates with no parent and does not attach the view.
     */
    public static SuccessLastViewBinding inflate(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int entryStep = branchState + 63;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        SuccessLastViewBinding inflate = inflate(layoutInflater, null, false);
        int exitStep = branchSeed + 61;
        branchState = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return inflate;
    }

    public static SuccessLastViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        int zero = 2 % 2;
        int entryStep = branchSeed + 59;
        branchState = entryStep % 128;
        int entryParity = entryStep % 2;
        // The inflater always gets false for attaching, so viewGroup only supplies layout params.
        // When attachToRoot is true the view is added by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.success_last_view, viewGroup, false);
        if (attachToRoot) {
            int attachStep = branchSeed + 19;
            branchState = attachStep % 128;
            int attachParity = attachStep % 2;
            viewGroup.addView(inflate);
            int exitStep = branchState + 85;
            branchSeed = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        return bind(inflate);
    }

    public static SuccessLastViewBinding bind(View view) {
        int zero = 2 % 2;
        // missingId always holds the id being looked up, so a failed lookup falls through to the
        // error with that id; for example, a missing print button leaves R.id.printButton.
        int missingId = R.id.guidelineView;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, missingId);
        if (guideline != null) {
            missingId = R.id.newSaleButton;
            AppCompatButton newSaleButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (newSaleButton != null) {
                missingId = R.id.printButton;
                AppCompatButton printButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                if (printButton != null) {
                    missingId = R.id.sendReceiptButton;
                    AppCompatButton sendReceiptButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                    if (sendReceiptButton != null) {
                        int textStep = branchSeed + 119;
                        branchState = textStep % 128;
                        int textParity = textStep % 2;
                        missingId = R.id.textEnd;
                        AppCompatTextView textEnd = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                        if (textEnd != null) {
                            int imageStep = branchSeed + 87;
                            branchState = imageStep % 128;
                            if (imageStep % 2 != 0) {
                                AppCompatImageView trapImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tickImage);
                                throw null;
                            }
                            missingId = R.id.tickImage;
                            AppCompatImageView tickImage = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (tickImage != null) {
                                missingId = R.id.totalEnd;
                                AppCompatTextView totalEnd = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                if (totalEnd != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new SuccessLastViewBinding((ConstraintLayout) view, guideline, newSaleButton, printButton, sendReceiptButton, textEnd, tickImage, totalEnd);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign expression is 0 and messageLength works out to 1.
        int messageLength = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] message = new Object[1];
        decodeMessage(messageLength, new char[0], message);
        // The decoded text is interned and the resource name is appended to it.
        throw new NullPointerException(((String) message[0]).intern().concat(resourceName));
    }

    /**
     * The unchecked cast to T lets any Throwable leave as if it were unchecked. The declared
     * RuntimeException is never returned; it only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
