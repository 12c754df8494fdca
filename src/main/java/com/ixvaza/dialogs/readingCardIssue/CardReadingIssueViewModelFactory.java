/*
 * Builds CardReadingIssueViewModel instances for ViewModelProvider and rejects an unrelated class
 * with an IllegalArgumentException. The message prefix comes from decryptChars, which puts char
 * pairs through 16 rounds. Each half-step of a round is a static method found by reflection and
 * cached in ReflectionHelper.methodCache. P_Or_R builds those method names from NAME_BYTES.
 */
package com.ixvaza.dialogs.readingCardIssue;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.reader.ReaderModel;

import java.lang.reflect.Method;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import support.DecryptState;
import support.ReflectionHelper;

public class CardReadingIssueViewModelFactory implements ViewModelProvider.Factory {
    /**
     * P_Or_R reads this table starting at NAME_BYTES[i + 5] and subtracts each entry from the
     * running byte value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * The counters and states are stepped by create and decryptChars, and each new value is taken
     * mod 128.
     */
    private static int decodeCounter;
    private static int decodeState;
    private static int createCounter;
    private static int createState;
    /**
     * key0 and key2 are mixed into the right and left half-steps, and key1 and key3 go to the
     * reflected step as its fourth argument.
     */
    private static char key3;
    private static char key0;
    private static char key1;
    private static char key2;
    private final ReaderModel readerModel;
    private final Resources resources;

    static {
        NAME_SEED = 250;
        decodeCounter = 0;
        decodeState = 1;
        createCounter = 0;
        createState = 1;
        key3 = '\u8189';
        key0 = '\u8c38';
        key1 = '\ue112';
        key2 = '\u493c';
    }

    public CardReadingIssueViewModelFactory(ReaderModel readerModel, Resources resources) {
        this.readerModel = readerModel;
        this.resources = resources;
    }

    /**
     * This succeeds when modelClass is CardReadingIssueViewModel or a supertype of it. For
     * example, asking for ViewModel.class also returns a CardReadingIssueViewModel, cast unchecked
     * to T.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        int i = 2 % 2;
        // createState becomes (createCounter + 7) mod 128, which is 0 + 7 = 7 on the first call,
        // and createCounter then becomes 7 + 81 = 88.
        int i1 = createCounter + 7;
        createState = i1 % 128;
        int i2 = i1 % 2;
        if (modelClass.isAssignableFrom(CardReadingIssueViewModel.class)) {
            CardReadingIssueViewModel cardReadingIssueViewModel = new CardReadingIssueViewModel(this.readerModel, this.resources);
            int i3 = createState + 81;
            createCounter = i3 % 128;
            int i4 = i3 % 2;
            return (T) cardReadingIssueViewModel;
        }
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild sets the top bit for a child position, so the packed value is
        // negative, the sign term is -1 and length is 25.
        int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        decryptChars(length, encoded, objArr);
        sb.append(((String) objArr[0]).intern()).append(modelClass.getName());
        throw new IllegalArgumentException(sb.toString());
    }

    // Decodes char pairs with a 16-round block cipher whose round function is looked up reflectively.
    private static void decryptChars(int length, char[] cArr, Object[] objArr) {
        try {
            int i1 = 2 % 2;
            DecryptState decryptState = new DecryptState();
            char[] cArr2 = new char[cArr.length];
            decryptState.index = 0;
            char[] cArr3 = new char[2];
            // Input is read two chars per pass, so cArr needs an even length, or index + 1 runs
            // past the end.
            while (decryptState.index < cArr.length) {
                int i2 = decodeCounter + 3;
                decodeState = i2 % 128;
                int i3 = i2 % 2;
                cArr3[0] = cArr[decryptState.index];
                cArr3[1] = cArr[decryptState.index + 1];
                // sum starts at 58224 and falls by 40503 per round, reaching 58224 - 16 * 40503 =
                // -589824.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char c = cArr3[1];
                    char c1 = cArr3[0];
                    // Java binds + before ^, so this computes (left + sum) XOR ((left << 4) + the
                    // low 16 bits of key0 XOR the long mask).
                    int i6 = c1 + sum ^ (c1 << 4) + (char) (int) (key0 ^ 0x82521d3608fd4743L);
                    int i7 = c1 >>> 5;
                    char keyValue = key1;
                    char charValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyValue;
                        args[2] = i7;
                        args[1] = i6;
                        args[0] = (int) c;
                        // Both half-steps share this cache key, so the class and method are
                        // resolved only while the cache lacks the entry and are reused afterwards.
                        Object method = ReflectionHelper.methodCache.get(-1727891620);
                        if (method == null) {
                            int i8 = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                            int i9 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1501;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cipherClass = (Class) ReflectionHelper.findClass(i8, i9,
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] nameHolder = new Object[1];
                            // With s = 0, P_Or_R sets last to 0, writes one byte and returns
                            // without reading NAME_BYTES.
                            P_Or_R(b, b1, (byte) b1, nameHolder);
                            method = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionHelper.methodCache.put(-1727891620, method);
                        }
                        // The method is static, so invoke gets a null receiver, and the boxed
                        // Character it returns becomes the new right half.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        // Reflection wraps the method's own exception, so throwing the cause
                        // passes that exception on unwrapped.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr3[1] = charValue;
                    char c2 = cArr3[0];
                    // The left half-step mirrors the right one, using the new right half, sum and
                    // key2, with key3 passed to the reflected step.
                    int i8 = charValue + sum ^ (charValue << 4) + (char) (int) (key2 ^ 0x82521d3608fd4743L);
                    int i9 = charValue >>> 5;
                    char keyValue1 = key3;
                    char charValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyValue1;
                        args[2] = i9;
                        args[1] = i8;
                        args[0] = (int) c2;
                        Object method = ReflectionHelper.methodCache.get(-1727891620);
                        if (method == null) {
                            int i10 = 12 - TextUtils.lastIndexOf("", '0');
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class cipherClass = (Class) ReflectionHelper.findClass(i10,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1500,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] nameHolder = new Object[1];
                            P_Or_R(b, b1, (byte) b1, nameHolder);
                            method = cipherClass.getMethod((String) nameHolder[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionHelper.methodCache.put(-1727891620, method);
                        }
                        charValue1 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    cArr3[0] = charValue1;
                    sum -= 40503;
                }
                cArr2[decryptState.index] = cArr3[0];
                cArr2[decryptState.index + 1] = cArr3[1];
                try {
                    // A second reflected static method receives the state object twice and must
                    // advance decryptState.index. The loop has no other step, so without it the
                    // loop never ends.
                    Object[] args = {decryptState, decryptState};
                    Object method = ReflectionHelper.methodCache.get(632818852);
                    if (method == null) {
                        int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57;
                        int i7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1543;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class stateClass = (Class) ReflectionHelper.findClass(i6, i7,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                        byte b = (byte) -1;
                        byte b1 = (byte) -b;
                        Object[] nameHolder = new Object[1];
                        P_Or_R(b, b1, (byte) (b1 - 1), nameHolder);
                        method = stateClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionHelper.methodCache.put(632818852, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int i6 = decodeCounter + 121;
                decodeState = i6 % 128;
                int i7 = i6 % 2;
            }
            // Only the first length chars form the result, and a length above cArr.length makes
            // this constructor throw IndexOutOfBoundsException.
            objArr[0] = new String(cArr2, 0, length);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a reflected member name from the byte table.
    private static void P_Or_R(int i, int i1, short s, Object[] objArr) {
        // index is incremented before each write, so the first table read is NAME_BYTES[i + 5].
        int index = i + 4;
        byte[] table = NAME_BYTES;
        // The first output byte is 111 - 4 * i1, and each later byte subtracts the next table
        // entry from the byte before it.
        int value = 111 - i1 * 4;
        int last = s * 4;
        byte[] bArr = new byte[last + 1];
        int pos;
        if (table == null) {
            pos = 0;
            value = index + -value;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            bArr[pos] = (byte) value;
            if (pos == last) {
                // String(byte[], int hibyte) maps each byte to a char with a high byte of 0, so
                // every char falls in 0..255.
                objArr[0] = new String(bArr, 0);
                return;
            }
            pos++;
            value += -table[index];
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is. The
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
