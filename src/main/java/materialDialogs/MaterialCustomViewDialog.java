/*
 * A DialogFragment base class that builds an AppCompat AlertDialog from a subclass-supplied
 * content view, with a title and message read from the fragment's arguments, and lets subclasses
 * finish the builder through configureBuilder. onCreateDialog finds both argument keys by running
 * decryptString, which resolves its helper methods by reflection and caches them in
 * ReflectionCache. Most instance methods step the static counters counterA and counterB, reduce
 * them modulo 128 and branch on their parity, so that state is shared by every instance. The
 * cancelable flag is read in both onCreateView and onCreateDialog, so it must be set before the
 * fragment is shown.
 */
package materialDialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

public abstract class MaterialCustomViewDialog extends DialogFragment {
    /**
     * Button listeners are kept protected so that subclasses can read them when they finish the
     * dialog, for example in configureBuilder.
     */
    protected DialogInterface.OnClickListener positiveListener;
    protected DialogInterface.OnClickListener negativeListener;
    /**
     * Defaults to false. It is applied twice: to the fragment in onCreateView and to the builder
     * in onCreateDialog.
     */
    private boolean isCancelable;

    /**
     * counterA and counterB pass values to each other through small additions and % 128. From
     * counterA = 0, the step in onDestroyView gives 0 + 1 = 1, so counterB becomes 1. The static
     * initializer sets the same starting values again.
     */
    private static int counterB = 1;
    private static int counterA = 0;

    
    @Override
    public void onDestroyView() {
    	int i = 2 % 2;
        int i9 = counterA + 1;
        counterB = i9 % 128;
        int i10 = i9 % 2;
        // getDialog() is null when the fragment never created a dialog. That case skips the
        // retained-instance handling and goes straight to the superclass.
        Dialog dialog = getDialog();
        // Clear the dismiss message of a retained dialog.
        if (dialog != null) {
            int i11 = counterA + 19;
            counterB = i11 % 128;
            if (i11 % 2 == 0) {
                getRetainInstance();
                throw null;
            }
            if (getRetainInstance()) {
                dialog.setDismissMessage(null);
            }
        }
        // This runs after the dismiss message is cleared, so the change is already in place when
        // the superclass deals with the dialog.
        super.onDestroyView();
        int i12 = counterB + 109;
        counterA = i12 % 128;
        if (i12 % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    /**
     * It is called once for each onCreateDialog, with the activity's inflater. The returned view
     * becomes the builder's custom view.
     */
    protected abstract View createContentView(LayoutInflater inflater);

    /**
     * It is called after the content view, title and message are set and before create(). A
     * subclass can therefore replace any of them or add buttons.
     */
    protected abstract void configureBuilder(AlertDialog.Builder builder);

    /**
     * Both readers of the flag use it only while the dialog is being created, so a call after that
     * has no effect on a dialog that already exists.
     */
    public final void makeCancelable(boolean z) {
    	int i = 2 % 2;
        int i7 = counterA + 71;
        counterB = i7 % 128;
        int i8 = i7 % 2;
        this.isCancelable = true;
    }

    public final void setNegativeListener(DialogInterface.OnClickListener onClickListener) {
    	int i = 2 % 2;
        int i5 = counterB + 47;
        counterA = i5 % 128;
        int i6 = i5 % 2;
        this.negativeListener = null;
        int i7 = counterA + 117;
        counterB = i7 % 128;
        int i8 = i7 % 2;
    }

    protected final void setPositiveListener(DialogInterface.OnClickListener onClickListener) {
    	int i = 2 % 2;
        int i3 = counterA + 63;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        this.positiveListener = null;
        if (i4 == 0) {
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 2 % 2;
        int i15 = counterA + 75;
        counterB = i15 % 128;
        int i16 = i15 % 2;
        // This applies the flag to the fragment itself, which decides whether back presses and
        // outside touches dismiss the dialog. It must run before super.onCreateView so the flag is
        // already in place.
        setCancelable(this.isCancelable);
        int i17 = counterB + 79;
        counterA = i17 % 128;
        // Both arms make the same superclass call. The parity test only advances counterA.
        return i17 % 2 != 0 ? super.onCreateView(inflater, container, savedInstanceState) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	int i = 2 % 2;
        // getArguments() is dereferenced without a check, so the fragment must be given an
        // arguments Bundle before it is shown.
        Bundle arguments = getArguments();
        char[] cArr = new char[0];
        Object[] objArr = new Object[1];
        // The decoded key is written into objArr[0] and interned before use. The third argument
        // sets the length of the decoded string.
        decryptString(cArr, (byte) (-16777208 - Color.rgb(0, 0, 0)), 5 - (ViewConfiguration.getKeyRepeatDelay() >> 16), objArr);
        // The default "" means a missing title key gives an empty string, which skips setTitle
        // below.
        String string = arguments.getString(((String) objArr[0]).intern(), "");
        Bundle arguments2 = getArguments();
        char[] cArr2 = new char[0];
        Object[] objArr2 = new Object[1];
        decryptString(cArr2, (byte) (84 - KeyEvent.getDeadChar(0, 0)), 7 - (ViewConfiguration.getTouchSlop() >> 8), objArr2);
        // The message key is found the same way as the title key, and a missing key likewise gives
        // "".
        String string2 = arguments2.getString(((String) objArr2[0]).intern(), "");

        // Passing R.style.MaterialDialogTheme overrides the context's default alert dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MaterialDialogTheme);
        builder.setCancelable(this.isCancelable);
        // getActivity() must return the attached activity here, so the dialog can only be built
        // while the fragment is attached.
        builder.setView(createContentView(getActivity().getLayoutInflater()));
        // Without a title, setTitle is never called, and AlertDialog then shows no title area at
        // all.
        if (!string.isEmpty()) {
            int i4 = counterB + 107;
            counterA = i4 % 128;
            if (i4 % 2 == 0) {
                builder.setTitle(string);
            } else {
                builder.setTitle(string);
                int i6 = 40 / 0;
            }
        }
        // When a message is set, it appears alongside the custom content view rather than in place
        // of it.
        if (!string2.isEmpty()) {
            builder.setMessage(string2);
            int i7 = counterB + 31;
            counterA = i7 % 128;
            int i8 = i7 % 2;
        }
        configureBuilder(builder);
        // The builder is used once. Each onCreateDialog call makes a new builder and a new dialog.
        return builder.create();
    }

    @Override
    public void dismiss() {
        int i = 2 % 2;
        int i2 = counterB + 55;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        dismissAllowingStateLoss();
        if (i3 != 0) {
            throw null;
        }
        int i4 = counterA + 11;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    // Decodes a pair-substituted string and stores the result in objArr[0].
    private static void decryptString(char[] cArr, byte b, int i, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            DecoderState state = new DecoderState();
            char[] table = encryptedChars;
            Throwable failure;
            // Every reflection failure jumps out of this labeled block with a break. The code
            // after the block then rethrows the underlying cause.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] cArr3 = new char[length];
                    restart: while (true) {
                        for (int i3 = 0; i3 < length; i3++) {
                            int i4 = tickStep + 5;
                            tickIndex = i4 % 128;
                            if (i4 % 2 != 0) {
                                char decoded;
                                try {
                                    Object[] objArr2 = {Integer.valueOf(table[i3])};
                                    // Each reflected Method is cached under an int key, so the
                                    // lookup runs once per process. The three lookups with key
                                    // -575367556 share one entry, and whichever runs first fills
                                    // it for the others.
                                    Object obj = ReflectionCache.cache.get(-575367556);
                                    if (obj == null) {
                                        int red = 18 - Color.red(0);
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        Class<?> cls = (Class) ReflectionCache.loadClass(red, (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 1286, (char) (7695 - View.resolveSizeAndState(0, 0, 0)));
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) (b2 + 1);
                                        Object[] objArr3 = new Object[1];
                                        buildLookupName(b2, b3, (byte) (b3 - 1), objArr3);
                                        obj = cls.getMethod((String) objArr3[0], Integer.TYPE);
                                        ReflectionCache.cache.put(-575367556, obj);
                                    }
                                    // A null receiver means a static method is invoked. Its boxed
                                    // Character result is unboxed into the table.
                                    decoded = (Character) ((Method) obj).invoke(null, objArr2);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                cArr3[i3] = decoded;
                                continue restart;
                            } else {
                                char decoded;
                                try {
                                    Object[] objArr4 = {Integer.valueOf(table[i3])};
                                    Object obj2 = ReflectionCache.cache.get(-575367556);
                                    if (obj2 == null) {
                                        Class<?> cls2 = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 18, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1285, (char) (TextUtils.lastIndexOf("", '0') + 7696));
                                        byte b4 = (byte) 0;
                                        byte b5 = (byte) (b4 + 1);
                                        Object[] objArr5 = new Object[1];
                                        buildLookupName(b4, b5, (byte) (b5 - 1), objArr5);
                                        obj2 = cls2.getMethod((String) objArr5[0], Integer.TYPE);
                                        ReflectionCache.cache.put(-575367556, obj2);
                                    }
                                    decoded = (Character) ((Method) obj2).invoke(null, objArr4);
                                } catch (Throwable e) {
                                    // Here the failure is unwrapped directly instead of going
                                    // through the labeled break. The cause, usually the exception
                                    // thrown inside the invoked method, is rethrown in place of
                                    // the reflection wrapper.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                cArr3[i3] = decoded;
                            }
                        }
                        // The mapped copy replaces the table that the pair decoding below indexes.
                        table = cArr3;
                        break;
                    }
                }
                char ch;
                try {
                    Object[] objArr6 = {Integer.valueOf(fallbackChar)};
                    Object obj3 = ReflectionCache.cache.get(-575367556);
                    if (obj3 == null) {
                        int mode = View.MeasureSpec.getMode(0) + 18;
                        int scrollDefaultDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1285;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> cls3 = (Class) ReflectionCache.loadClass(mode, scrollDefaultDelay, (char) (7696 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1))));
                        byte b6 = (byte) 0;
                        byte b7 = (byte) (b6 + 1);
                        Object[] objArr7 = new Object[1];
                        buildLookupName(b6, b7, (byte) (b7 - 1), objArr7);
                        obj3 = cls3.getMethod((String) objArr7[0], Integer.TYPE);
                        ReflectionCache.cache.put(-575367556, obj3);
                    }
                    // ch is the row width for every table index computed below.
                    ch = (Character) ((Method) obj3).invoke(null, objArr6);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] cArr6 = new char[i];
                int pairLimit;
                // With an odd length, the last character is decoded alone by subtracting b and is
                // left out of the pairs. For i = 5, pairLimit is 4, so characters 0 to 3 form two
                // pairs and character 4 is shifted.
                if (i % 2 != 0) {
                    int i5 = tickStep + 61;
                    tickIndex = i5 % 128;
                    if (i5 % 2 != 0) {
                        pairLimit = i + 4;
                        cArr6[pairLimit] = (char) (cArr[pairLimit] * b);
                    } else {
                        pairLimit = i - 1;
                        cArr6[pairLimit] = (char) (cArr[pairLimit] - b);
                    }
                } else {
                    pairLimit = i;
                }
                // With fewer than two paired characters there is no pair to decode, and only the
                // shifted character and the XOR step apply.
                if (pairLimit > 1) {
                    state.index = 0;
                    while (state.index < pairLimit) {
                        int i8 = tickStep + 11;
                        tickIndex = i8 % 128;
                        pair: {
                            if (i8 % 2 != 0) {
                                state.firstChar = cArr[state.index];
                                state.secondChar = cArr[state.index << 1];
                                if (state.firstChar == state.secondChar) {
                                    cArr6[state.index] = (char) (state.firstChar - b);
                                    cArr6[state.index + 1] = (char) (state.secondChar - b);
                                    break pair;
                                }
                            } else {
                                state.firstChar = cArr[state.index];
                                state.secondChar = cArr[state.index + 1];
                                // Two equal characters cannot be located as a pair in the table,
                                // so each one is simply shifted down by b.
                                if (state.firstChar == state.secondChar) {
                                    cArr6[state.index] = (char) (state.firstChar - b);
                                    cArr6[state.index + 1] = (char) (state.secondChar - b);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                // The row and column fields of state read below are never assigned
                                // in this method. They come from state as these reflective calls
                                // leave it.
                                Object[] objArr8 = {state, state, Integer.valueOf(ch), state, state, Integer.valueOf(ch), state, state, Integer.valueOf(ch), state, state, Integer.valueOf(ch), state};
                                Object obj4 = ReflectionCache.cache.get(33825412);
                                if (obj4 == null) {
                                    int normalizeMetaState = KeyEvent.normalizeMetaState(0) + 4;
                                    long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class<?> cls4 = (Class) ReflectionCache.loadClass(normalizeMetaState, (packedPositionForChild2 < 0L ? -1 : (packedPositionForChild2 == 0L ? 0 : 1)) + 1613, (char) (65418 - TextUtils.indexOf("", '0', 0)));
                                    byte b8 = (byte) 0;
                                    byte b9 = b8;
                                    Object[] objArr9 = new Object[1];
                                    buildLookupName(b8, b9, b9, objArr9);
                                    obj4 = cls4.getMethod((String) objArr9[0], Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                                    ReflectionCache.cache.put(33825412, obj4);
                                }
                                column = (Integer) ((Method) obj4).invoke(null, objArr8);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the returned column matches secondColumn, the first index comes
                            // from a second helper call. The second index is computed directly:
                            // with ch = 5, secondRow = 2 and secondColumn = 3 it is 2 * 5 + 3 =
                            // 13.
                            if (column == state.secondColumn) {
                                int intValue;
                                try {
                                    Object[] objArr10 = {state, state, Integer.valueOf(ch), Integer.valueOf(ch), state, state, Integer.valueOf(ch), Integer.valueOf(ch), state, Integer.valueOf(ch), state};
                                    Object obj5 = ReflectionCache.cache.get(1801869758);
                                    if (obj5 == null) {
                                        obj5 = ((Class) ReflectionCache.loadClass(17 - (ViewConfiguration.getTapTimeout() >> 16), 37 - ImageFormat.getBitsPerPixel(0), (char) (View.resolveSize(0, 0) + 12036))).getMethod("", Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                        ReflectionCache.cache.put(1801869758, obj5);
                                    }
                                    intValue = (Integer) ((Method) obj5).invoke(null, objArr10);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * ch + state.secondColumn;
                                cArr6[state.index] = table[intValue];
                                cArr6[state.index + 1] = table[secondIndex];
                                int i9 = tickStep + 109;
                                tickIndex = i9 % 128;
                                int i10 = i9 % 2;
                            } else if (state.firstRow == state.secondRow) {
                                int i11 = tickStep + 63;
                                tickIndex = i11 % 128;
                                int i12 = i11 % 2;
                                // In the same-row case, each column moves one step left and wraps
                                // around. Adding ch before subtracting 1 keeps the value
                                // non-negative: with ch = 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                state.firstColumn = ((state.firstColumn + ch) - 1) % ch;
                                state.secondColumn = ((state.secondColumn + ch) - 1) % ch;
                                cArr6[state.index] = table[(state.firstRow * ch) + state.firstColumn];
                                cArr6[state.index + 1] = table[(state.secondRow * ch) + state.secondColumn];
                            } else {
                                // When the rows and columns both differ, each character takes its
                                // own row and its partner's column, which swaps the two columns.
                                cArr6[state.index] = table[(state.firstRow * ch) + state.secondColumn];
                                cArr6[state.index + 1] = table[(state.secondRow * ch) + state.firstColumn];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers all i characters, including any shifted trailing one, after the
                // pair stage is done.
                for (int i13 = 0; i13 < i; i13++) {
                    int i14 = tickStep + 21;
                    tickIndex = i14 % 128;
                    int i15 = i14 % 2;
                    cArr6[i13] = (char) (cArr6[i13] ^ 13722);
                }
                // The result goes back through objArr[0] rather than a return value, and the
                // callers intern it.
                objArr[0] = new String(cArr6);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // sneakyThrow lets checked throwables, including the unwrapped causes, leave a method
            // that declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * It builds a string of s * 4 + 1 bytes as a running sum. The first byte is 109 - i * 6, and
     * each later byte adds the next entry of emptyBytes, starting at offset b * 4 + 4.
     */
    private static void buildLookupName(byte b, int i, short s, Object[] objArr) {
        int i3 = 109 - i * 6;
        int i2 = s * 4;
        int i4 = (b * 4) + 4;
        byte[] bArr = emptyBytes;
        byte[] bArr2 = new byte[i2 + 1];
        int i5 = -1;
        // When the byte table is null, the starting value is raised by the output length and the
        // read offset moves one further.
        if (bArr == null) {
            i3 += i2;
            i4++;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i3;
            if (i5 == i2) {
                // The String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every character takes the unsigned value of its byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i3 += bArr[i4];
            i4++;
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the table source for decryptString. Its characters are mapped once per call before
     * pair decoding.
     */
    private static char[] encryptedChars;
    /**
     * It is passed through the same reflective mapping as the table to produce the row width ch.
     */
    private static char fallbackChar;
    private static final byte[] emptyBytes = {};
    /**
     * tickIndex and tickStep are the static decoder's counterparts of counterA and counterB. They
     * are stepped modulo 128, and their parity picks branches.
     */
    private static int tickIndex;
    private static int tickStep;
    private static final int xorKey;

    static {
        xorKey = 205;
        tickIndex = 0;
        tickStep = 1;
        counterA = 0;
        counterB = 1;
        fallbackChar = '\u50bb';
        encryptedChars = new char[]{};
    }

}
