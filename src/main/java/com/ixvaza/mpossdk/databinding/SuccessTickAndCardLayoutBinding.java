/*
 * Binds the views of the success_tick_and_card_layout resource to typed fields, so callers reach
 * the button, card, images, text inputs and text views without repeated lookups. The one-argument
 * inflate hands off to the three-argument inflate, which inflates the layout, optionally adds it
 * to the parent and passes the root to bind. bind looks up each child ID in a fixed order and
 * builds the binding only when all are found. When one is missing, it decodes a message prefix
 * through decryptString, appends the resource name and throws. decryptString resolves helper
 * methods reflectively, keeps them in ReflectionCache, and gets their names from decodeBytes; all
 * instances share the static counters.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SuccessTickAndCardLayoutBinding {
    /**
     * encodedBytes is the only byte source decodeBytes walks when it builds the names of the
     * reflectively resolved methods.
     */
    private static final byte[] encodedBytes = {}; private static final int byteKey = 66;
    /**
     * decodeCounter and decodeFlag are rewritten only inside decryptString; each update takes a
     * sum modulo 128, so stored values stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeFlag = 1;
    /**
     * flowCounter and flowFlag are rewritten by the binding methods, always as (other counter +
     * constant) % 128; for example, flowCounter 0 in getRoot gives flowFlag 107.
     */
    private static int flowCounter = 0;
    private static int flowFlag = 1;
    /**
     * Passed through the reflective character method in decryptString to give charValue, the row
     * width used in every grid index row * charValue + column.
     */
    private static char cipherKey = '\u50bd';
    /**
     * Character grid that decryptString maps through the reflective method into a local copy and
     * then indexes by row and column; the static array itself is left unchanged.
     */
    private static char[] cipherTable = {};
    /**
     * The view handed to bind, which must be a ConstraintLayout because bind casts it when
     * constructing.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field is a descendant found by ID in bind; none is null, because bind
     * throws before constructing if any lookup returns null.
     */
    public final AppCompatButton buttonMoreData;
    public final CardView dataCardview;
    public final AppCompatImageView imageEmail;
    public final AppCompatImageView imageName;
    public final TextInputEditText mail;
    public final TextInputLayout mailInputLayout;
    public final TextInputEditText name;
    public final TextInputLayout nameInputLayout;
    public final ConstraintLayout successSmallLayout;
    public final AppCompatTextView textSmall;
    public final AppCompatTextView title;
    public final AppCompatTextView totalSmall;

    /**
     * Returns the same root as getRootConstraintLayout, typed as a plain View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        // With flowCounter 0 this is 107, which is odd, so execution skips the branch and goes to
        // the final return.
        int i2 = flowCounter + 107;
        flowFlag = i2 % 128;
        if (i2 % 2 == 0) {
            getRootConstraintLayout();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return getRootConstraintLayout();
    }

    /**
     * Only bind calls this, after every lookup has succeeded, so each final field is assigned
     * exactly once with a non-null view.
     */
    private SuccessTickAndCardLayoutBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, CardView cardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.buttonMoreData = appCompatButton;
        this.dataCardview = cardView;
        this.imageEmail = appCompatImageView;
        this.imageName = appCompatImageView2;
        this.mail = textInputEditText;
        this.mailInputLayout = textInputLayout;
        this.name = textInputEditText2;
        this.nameInputLayout = textInputLayout2;
        this.successSmallLayout = constraintLayout2;
        this.textSmall = appCompatTextView;
        this.title = appCompatTextView2;
        this.totalSmall = appCompatTextView3;
    }

    public final ConstraintLayout getRootConstraintLayout() {
        int i = 2 % 2;
        // flowCounter is read once so that both flowFlag updates use the same base; with
        // flowCounter 0 they produce 119 and then 93.
        int i2 = flowCounter;
        int i3 = i2 + 119;
        flowFlag = i3 % 128;
        if (i3 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The root is read only on the path where i3 is odd, after the parity check above.
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = i2 + 93;
        flowFlag = i4 % 128;
        int i5 = i4 % 2;
        return constraintLayout;
    }

    /**
     * Inflates with no parent; the attach flag comes from the parity of flowCounter + 55, so with
     * flowCounter 0 the sum 55 is odd and the flag is false.
     */
    public static SuccessTickAndCardLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = flowCounter + 55;
        flowFlag = i2 % 128;
        SuccessTickAndCardLayoutBinding inflate = inflate(layoutInflater, null, i2 % 2 == 0);
        // The counters swap roles here: flowCounter is rebuilt from flowFlag, so the next call
        // starts from a different base.
        int i3 = flowFlag + 43;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return inflate;
    }

    /**
     * Both parity branches do the same work, so the parity only affects the counter bookkeeping
     * and never changes the inflated result.
     */
    public static SuccessTickAndCardLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = 2 % 2;
        int i2 = flowFlag + 83;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            // attachToRoot is always false, and the parent is passed only so the inflater can
            // build layout params from it; attaching happens explicitly through addView when z is
            // true.
            inflate = layoutInflater.inflate(R.layout.success_tick_and_card_layout, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.success_tick_and_card_layout, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // bind throws on any missing child, so this method returns only a complete binding or
        // propagates that exception.
        SuccessTickAndCardLayoutBinding bind = bind(inflate);
        int i3 = flowCounter + 113;
        flowFlag = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    /**
     * Lookups run in declaration order and stop at the first missing view; precondition: view must
     * be a ConstraintLayout, or the cast in the constructor call fails.
     */
    public static SuccessTickAndCardLayoutBinding bind(View view) {
        int i2 = 2 % 2;
        // i3 always holds the ID being looked up; on failure it is left at the missing ID, which
        // the error path turns into a resource name.
        int i3 = R.id.button_moreData;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, i3);
        if (appCompatButton != null) {
            // Counter updates between lookups run only on the success path and leave the lookup
            // result untouched.
            int i4 = flowFlag + 47;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            i3 = R.id.dataCardview;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i3);
            if (cardView != null) {
                i3 = R.id.imageEmail;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i3);
                if (appCompatImageView != null) {
                    i3 = R.id.imageName;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i3);
                    if (appCompatImageView2 != null) {
                        int i6 = flowCounter + 85;
                        flowFlag = i6 % 128;
                        int i7 = i6 % 2;
                        i3 = R.id.mail;
                        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i3);
                        if (textInputEditText != null) {
                            i3 = R.id.mailInputLayout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i3);
                            if (textInputLayout != null) {
                                int i8 = flowCounter + 73;
                                flowFlag = i8 % 128;
                                int i9 = i8 % 2;
                                i3 = R.id.name;
                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i3);
                                if (textInputEditText2 != null) {
                                    i3 = R.id.nameInputLayout;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i3);
                                    if (textInputLayout2 != null) {
                                        i3 = R.id.success_small_layout;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                                        if (constraintLayout != null) {
                                            i3 = R.id.textSmall;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
                                            if (appCompatTextView != null) {
                                                i3 = R.id.title;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings
                                                        .findChildViewById(view, i3);
                                                if (appCompatTextView2 != null) {
                                                    i3 = R.id.totalSmall;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings
                                                            .findChildViewById(view, i3);
                                                    if (appCompatTextView3 != null) {
                                                        // The root itself becomes rootView, so getRoot and
                                                        // getRootConstraintLayout return the view that was
                                                        // passed in.
                                                        return new SuccessTickAndCardLayoutBinding((ConstraintLayout) view,
                                                                appCompatButton, cardView, appCompatImageView, appCompatImageView2,
                                                                textInputEditText, textInputLayout, textInputEditText2,
                                                                textInputLayout2, constraintLayout, appCompatTextView,
                                                                appCompatTextView2, appCompatTextView3);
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
        // Reports the ID of the first view that could not be found.
        String resourceName = view.getResources().getResourceName(i3);
        char[] cArr = {};
        // KeyEvent.getMaxKeyCode() is far below 65536, so shifting it right by 16 gives 0 and b is
        // 66.
        byte b = (byte) (66 - (KeyEvent.getMaxKeyCode() >> 16));
        int length = 31 - TextUtils.getOffsetBefore("", 0);
        // decryptString returns nothing and writes its result into objArr[0], so a one-slot array
        // is allocated for it.
        Object[] objArr = new Object[1];
        decryptString(cArr, b, length, objArr);
        // The decoded prefix is interned and followed by the full resource name, such as the
        // qualified ID of the first view that was not found.
        String message = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds a string of length i from cArr in pairs, using grid lookups in the decoded table,
     * then XORs each character with a fixed constant. The result goes into objArr[0]; any failure,
     * including reflective ones, reaches the caller through rethrow.
     */
    private static void decryptString(char[] cArr, byte b, int i, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            // Normal completion returns at the end of this block, so the code after it runs only
            // when a break has stored a throwable in failure.
            decode: {
                // The lookup table and key are transformed through reflectively resolved methods first.
                if (table != null) {
                    int i2 = decodeCounter + 117;
                    decodeFlag = i2 % 128;
                    int i3 = i2 % 2;
                    // Each table character goes through the reflective method into a new array,
                    // and the local table then points at that array, leaving cipherTable as it
                    // was.
                    int length = table.length;
                    char[] decodedTable = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] arguments = {(int) c};
                            // Methods are cached by integer key: the first use loads the class and
                            // gets the method name from decodeBytes, and later uses take the
                            // Method from methodCache.
                            Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass(18
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        1285 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 7695));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] nameHolder = new Object[1];
                                decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                                method = loadedClass.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            // invoke with a null target means the resolved method is static; the
                            // boxed result is unboxed to a char.
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        decodedTable[i4] = charValue;
                    }
                    table = decodedTable;
                }
                // The same cached method turns cipherKey into charValue, the width of every grid
                // row used below.
                char c = cipherKey;
                char charValue;
                try {
                    Object[] arguments = {(int) c};
                    Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        Class loadedClass = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0)
                                + 18, 1285 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (KeyEvent.keyCodeFromString("") + 7695));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(b1, b2, (byte) (b2 + 1), nameHolder);
                        method = loadedClass.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                // With an odd length the last character is decoded alone by subtracting b, and
                // pairs cover the rest; for example, i = 5 gives i10 = 4, writes cArr4[4]
                // directly, and pairs start at 0 and 2.
                char[] cArr4 = new char[i];
                int i10;
                if (i % 2 != 0) {
                    i10 = i - 1;
                    cArr4[i10] = (char) (cArr[i10] - b);
                } else {
                    i10 = i;
                }
                // The pair loop needs at least two characters; when i10 is 0 no pairs are
                // processed.
                if (i10 > 1) {
                    state.position = 0;
                    while (state.position < i10) {
                        int i11 = decodeCounter + 111;
                        decodeFlag = i11 % 128;
                        pair: {
                            // The parity of the counter picks where the second character is read:
                            // position >>> 1 on the even path, position + 1 on the odd one.
                            if (i11 % 2 == 0) {
                                state.firstChar = cArr[state.position];
                                state.secondChar = cArr[state.position >>> 1];
                                // Two equal characters skip the grid: each is shifted down by b,
                                // and the loop moves to the next pair.
                                if (state.firstChar == state.secondChar) {
                                    cArr4[state.position] = (char) (state.firstChar - b);
                                    cArr4[state.position + 1] = (char) (state.secondChar - b);
                                    break pair;
                                }
                            } else {
                                state.firstChar = cArr[state.position];
                                state.secondChar = cArr[state.position + 1];
                                if (state.firstChar == state.secondChar) {
                                    cArr4[state.position] = (char) (state.firstChar - b);
                                    cArr4[state.position + 1] = (char) (state.secondChar - b);
                                    break pair;
                                }
                            }
                            int intValue;
                            try {
                                // The helper takes thirteen arguments, with state and charValue in
                                // the slot order matching the parameter types resolved below; it
                                // receives state and can update its row and column fields before
                                // they are read.
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) charValue;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) charValue;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) charValue;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) charValue;
                                arguments[1] = state;
                                arguments[0] = state;
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loadedClass = (Class) ReflectionCache.loadClass(4
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            AndroidCharacter.getMirror('0') + 1564,
                                            (char) (65419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] nameHolder = new Object[1];
                                    decodeBytes(b1, b2, (byte) b2, nameHolder);
                                    method = loadedClass.getMethod((String) nameHolder[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            // Three cases choose the output: if the helper result equals
                            // secondColumn, it becomes the first index directly; characters on the
                            // same row each move one column; otherwise the characters swap
                            // columns.
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) charValue;
                                    arguments[8] = state;
                                    arguments[7] = (int) charValue;
                                    arguments[6] = (int) charValue;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) charValue;
                                    arguments[2] = (int) charValue;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
                                                0) + 17, 38 - ExpandableListView.getPackedPositionType(0L),
                                                (char) (MotionEvent.axisFromString("") + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable th) {
                                    failure = th;
                                    break decode;
                                }
                                // The second output keeps its own row and column: with charValue
                                // 5, secondRow 2 and secondColumn 3, the index is 13.
                                int i31 = state.secondRow * charValue + state.secondColumn;
                                cArr4[state.position] = table[intValue1];
                                cArr4[state.position + 1] = table[i31];
                            } else if (state.firstRow == state.secondRow) {
                                // Adding charValue - 1 instead of subtracting 1 keeps the value
                                // non-negative; with width 5, column 0 becomes 4 and column 3
                                // becomes 2.
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i19 = state.firstRow * charValue + state.firstColumn;
                                int i21 = state.secondRow * charValue + state.secondColumn;
                                cArr4[state.position] = table[i19];
                                cArr4[state.position + 1] = table[i21];
                            } else {
                                // Each character keeps its row and takes the other's column; with
                                // width 5, (1,4) and (3,0) give indexes 5 and 19.
                                int i25 = state.firstRow * charValue + state.secondColumn;
                                int i24 = state.secondRow * charValue + state.firstColumn;
                                cArr4[state.position] = table[i25];
                                cArr4[state.position + 1] = table[i24];
                                int i29 = decodeFlag + 79;
                                decodeCounter = i29 % 128;
                                int i30 = i29 % 2;
                            }
                        }
                        // Advances one whole pair, so reads of position + 1 stay below i10 because
                        // i10 is even.
                        state.position += 2;
                    }
                }
                // The XOR covers all i characters, including the single trailing one decoded
                // outside the pair loop.
                for (int i33 = 0; i33 < i; i33++) {
                    cArr4[i33] ^= 0x359a;
                }
                objArr[0] = new String(cArr4);
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is thrown when present and the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so the method needs no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds bytes whose first value is 109 - 6 * s; each later byte is the previous one minus the
     * next encodedBytes entry, read from index 4 - 2 * b onward. The array length is 1 - 4 * i, so
     * i of 0 gives one byte and the loop stops after writing it.
     */
    private static void decodeBytes(int i, byte b, short s, Object[] objArr) {
        int b2 = 109 - s * 6;
        byte[] bArr = encodedBytes;
        int i2 = 3 - b * 2;
        int i3 = i * 4;
        byte[] bArr2 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6;
        // If no source bytes exist, the start value is replaced by i5 - i2 so the loop still has a
        // defined value to store.
        if (bArr == null) {
            i6 = 0;
            b2 = -i2 + i5;
        } else {
            i6 = 0;
        }
        while (true) {
            i2++;
            bArr2[i6] = (byte) b2;
            // The loop stops as soon as index i5 has been written, so it fills exactly i5 + 1
            // bytes.
            if (i6 == i5) {
                // The String(byte[], int) constructor sets each character's high byte to 0, so
                // each byte maps directly to one character.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i6++;
            b2 = -bArr[i2] + b2;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler does not treat a checked throwable as checked
        // here, and the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
