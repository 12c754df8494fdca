/*
 * Binds the ring layout, a ConstraintLayout root holding one AppCompatImageView, sendReceiptImage.
 * inflate inflates R.layout.ring_layout, adds the view to a parent itself when asked, and hands it
 * to bind, which wraps the root and the image in a new instance; getRoot returns the root through
 * getRootLayout. Each binding method also advances the shared static counters stateA and stateB,
 * and certain parities of those sums end in a thrown NullPointerException. When the image is
 * absent, bind builds its error message through decode, which reshapes keyWords via reflectively
 * resolved methods cached in ClassResolver.methodCache and runs a 16-round block routine, with
 * decodeChunk producing the method names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ClassResolver;
import o.DERTaggedObject;

public final class RingLayoutBinding {
    /**
     * Byte source that decodeChunk reads as a run of increments; its length also seeds one
     * decodeChunk call in decode.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Only its low three bits are used: 49 & 7 gives 1, the seed for the int-to-int method-name
     * lookups in decode.
     */
    private static final int encodedLength = 49;
    /**
     * Rolling counters updated inside decode; the parity of counterA + 75 picks which round branch
     * runs.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Rolling counters shared by getRoot, getRootLayout, inflate and bind; each call stores a sum
     * modulo 128 and tests its parity.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Key words that decode passes one by one through a reflectively resolved int-to-int method
     * before the block routine uses them.
     */
    private static int[] keyWords = {};
    private final ConstraintLayout rootView;
    public final AppCompatImageView sendReceiptImage;

    /**
     * Starting from stateB = 1, nextA is 58, which is even, so the root is fetched. getRootLayout
     * then leaves stateB at 43, nextB becomes 134, which is even, and the root is returned. An odd
     * sum at either test throws NullPointerException instead.
     */
    public final View getRoot() {
        int keyHash = 2 % 2;
        int nextA = stateB + 57;
        stateA = nextA % 128;
        if (nextA % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        ConstraintLayout rootLayout = getRootLayout();
        int nextB = stateB + 91;
        stateA = nextB % 128;
        if (nextB % 2 == 0) {
            return rootLayout;
        }
        ((Object) null).hashCode();
        throw null;
    }

    /**
     * Private, so instances come only from bind, after the image view has been checked non-null.
     */
    private RingLayoutBinding(ConstraintLayout rootView, AppCompatImageView sendReceiptImage) {
        this.rootView = rootView;
        this.sendReceiptImage = sendReceiptImage;
    }

    /**
     * Returns the stored root. The first parity result is discarded, while an even stateA + 83
     * throws instead. From stateB = 1, stateA becomes 88, and 88 + 83 = 171 is odd, so the root is
     * returned and stateB becomes 43.
     */
    public final ConstraintLayout getRootLayout() {
        int keyHash = 2 % 2;
        int nextA = stateB + 87;
        stateA = nextA % 128;
        int mod = nextA % 2;
        ConstraintLayout rootView = this.rootView;
        int nextC = stateA + 83;
        stateB = nextC % 128;
        if (nextC % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates with no parent. The attach flag comes from the parity of stateA + 71, so with
     * stateA at 0 the sum 71 is odd and nothing is attached. An even stateA + 61 after binding
     * throws instead of returning.
     */
    public static RingLayoutBinding inflate(LayoutInflater inflater) {
        int keyHash = 2 % 2;
        int nextA = stateA + 71;
        stateB = nextA % 128;
        RingLayoutBinding binding = inflate(inflater, null, nextA % 2 == 0);
        int nextC = stateA + 61;
        stateB = nextC % 128;
        if (nextC % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static RingLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int keyHash = 2 % 2;
        // Always inflated with attachToRoot false so that the view can be added by hand below.
        // When attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.ring_layout, parent, false);
        if (attachToParent) {
            int nextA = stateA + 61;
            stateB = nextA % 128;
            int mod = nextA % 2;
            parent.addView(view);
        }
        // bind runs whether or not the view was attached, so the instance always wraps the freshly
        // inflated root.
        RingLayoutBinding binding = bind(view);
        int nextC = stateA + 59;
        stateB = nextC % 128;
        int mod2 = nextC % 2;
        return binding;
    }

    /**
     * Expects rootView to be a ConstraintLayout, or the cast below throws ClassCastException. From
     * stateA = 0, stateB becomes 105, and 105 + 77 = 182 is even, so the binding is returned and
     * stateA becomes 54.
     */
    public static RingLayoutBinding bind(View rootView) {
        int keyHash = 2 % 2;
        int nextA = stateA + 105;
        stateB = nextA % 128;
        int mod = nextA % 2;
        int id = R.id.sendReceiptImage;
        // A null result here means the image is missing and sends control to the exception path
        // below.
        AppCompatImageView sendReceiptImage = (AppCompatImageView) DERTaggedObject.HB_(rootView, id);
        if (sendReceiptImage != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            RingLayoutBinding binding = new RingLayoutBinding(rootLayout, sendReceiptImage);
            int nextC = stateB + 77;
            stateA = nextC % 128;
            if (nextC % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return binding;
        }
        // The message names the missing view by its full resource name, appended after the decoded
        // prefix.
        String resName = rootView.getResources().getResourceName(id);
        // TextUtils.indexOf finds nothing in empty text and returns -1, so the requested length is
        // 31.
        int length = 30 - TextUtils.indexOf("", '0', 0, 0);
        int[] emptyKey = {};
        Object[] out = new Object[1];
        decode(length, emptyKey, out);
        String errorMsg = ((String) out[0]).intern().concat(resName);
        throw new NullPointerException(errorMsg);
    }

    // Block-decodes keyData with the transformed key words and stores a string of the given length in out[0]
    private static void decode(int length, int[] keyData, Object[] out) {
        // Every failure inside, including causes unwrapped from reflective calls, is rethrown
        // unchanged through rethrow, so callers see the original exception type.
        try {
            int keyHash = 2 % 2;
            CipherState decoder = new CipherState();
            char[] buffer = new char[4];
            char[] result = new char[keyData.length * 2];
            // First pass: each word goes through the cached method, and the length of the
            // resulting array sizes fixedKey.
            int[] safeKey = keyWords;
            if (safeKey != null) {
                int nextA = counterA + 83;
                counterB = nextA % 128;
                int mod = nextA % 2;
                int klen = safeKey.length;
                int[] newKey = new int[klen];
                int i = 0;
                while (i < klen) {
                    int nextB = counterA + 3;
                    counterB = nextB % 128;
                    int mod2 = nextB % 2;
                    int val = safeKey[i];
                    try {
                        Object[] method_args = {Integer.valueOf(val)};
                        // The Method is resolved once, with its name produced by decodeChunk.
                        // Later calls reuse it from the shared cache under the same key.
                        Object method_key = ClassResolver.methodCache.get(-1936319349);
                        if (method_key == null) {
                            Class cls = (Class) ClassResolver.resolveClass(52 - AndroidCharacter.getMirror('0'), 1612 - KeyEvent.keyCodeFromString(""), (char) (65419 - TextUtils.getCapsMode("", 0, 0)));
                            // seed is 49 & 7 = 1 and seedNext is 0, so decodeChunk gets length 0
                            // and returns a one-character name built from 1 + 114 without reading
                            // encodedBytes.
                            byte seed = (byte) (encodedLength & 7);
                            byte seedNext = (byte) (seed - 1);
                            Object[] result_array = new Object[1];
                            decodeChunk(seed, seedNext, (byte) seedNext, result_array);
                            method_key = cls.getMethod((String) result_array[0], Integer.TYPE);
                            ClassResolver.methodCache.put(-1936319349, method_key);
                        }
                        int outVal = ((Integer) ((Method) method_key).invoke(null, method_args)).intValue();
                        newKey[i] = outVal;
                    } catch (Throwable e) {
                        // Reflective calls wrap exceptions, so rethrowing the cause surfaces the
                        // invoked method's own exception rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    i++;
                    int nextC2 = counterB + 71;
                    counterA = nextC2 % 128;
                    int mod3 = nextC2 % 2;
                }
                safeKey = newKey;
            }
            int keyLen2 = safeKey.length;
            int[] fixedKey = new int[keyLen2];
            // Second pass repeats the same transform from keyWords, and its results are the words
            // copied into fixedKey.
            int[] safeKey2 = keyWords;
            if (safeKey2 != null) {
                int klen2 = safeKey2.length;
                int[] newKey2 = new int[klen2];
                int j = 0;
                while (j < klen2) {
                    int val2 = safeKey2[j];
                    try {
                        Object[] method_args2 = {Integer.valueOf(val2)};
                        Object method_key2 = ClassResolver.methodCache.get(-1936319349);
                        if (method_key2 == null) {
                            Class cls2 = (Class) ClassResolver.resolveClass(4 - (ViewConfiguration.getWindowTouchSlop() >> 8), 1660 - AndroidCharacter.getMirror('0'), (char) (65419 + TextUtils.indexOf("", "")));
                            byte seed2 = (byte) (encodedLength & 7);
                            byte seedNext2 = (byte) (seed2 - 1);
                            Object[] result_array2 = new Object[1];
                            decodeChunk(seed2, seedNext2, (byte) seedNext2, result_array2);
                            method_key2 = cls2.getMethod((String) result_array2[0], Integer.TYPE);
                            ClassResolver.methodCache.put(-1936319349, method_key2);
                        }
                        int outVal2 = ((Integer) ((Method) method_key2).invoke(null, method_args2)).intValue();
                        newKey2[j] = outVal2;
                    } catch (Throwable e2) {
                        Throwable cause2 = e2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw e2;
                    }
                    j++;
                }
                safeKey2 = newKey2;
            }
            // Copies keyLen2 words. Both passes iterate over keyWords, so their arrays have the
            // same length.
            System.arraycopy(safeKey2, 0, fixedKey, 0, keyLen2);
            decoder.index = 0;
            // Each block reads keyData[index] and keyData[index + 1], splitting each into high and
            // low 16-bit halves before rejoining them as left and right. Nothing in this method
            // increments decoder.index, so the loop ends only if a reflectively invoked method
            // that receives decoder moves it.
            while (decoder.index < keyData.length) {
                buffer[0] = (char) (keyData[decoder.index] >> 16);
                buffer[1] = (char) keyData[decoder.index];
                buffer[2] = (char) (keyData[decoder.index + 1] >> 16);
                buffer[3] = (char) keyData[decoder.index + 1];
                decoder.left = (buffer[0] << 16) + buffer[1];
                decoder.right = (buffer[2] << 16) + buffer[3];
                // The key is permuted before the rounds and again after them, for every block.
                CipherState.permuteKey(fixedKey);
                int i2 = 0;
                while (true) {
                    // Each round XORs left with the round key and feeds roundFunction's output and
                    // the decoder to the cached four-argument method. It then shifts right into
                    // left and stores the returned value as the new right.
                    if (i2 < 16) {
                        int nextA2 = counterA + 75;
                        counterB = nextA2 % 128;
                        // In this branch i2 jumps by 61, so from any round below 16 the round loop
                        // ends after this one round.
                        if (nextA2 % 2 == 0) {
                            decoder.left ^= fixedKey[i2];
                            int outVal3 = CipherState.roundFunction(decoder.left);
                            try {
                                Object[] method_args3 = {decoder, Integer.valueOf(outVal3), decoder, decoder};
                                Object method_key3 = ClassResolver.methodCache.get(1613117724);
                                if (method_key3 == null) {
                                    Class cls3 = (Class) ClassResolver.resolveClass((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4, (android.os.Process.myTid() >> 22) + 1612, (char) (TextUtils.indexOf("", '0') + 65420));
                                    byte seed3 = (byte) 0;
                                    Object[] result_array3 = new Object[1];
                                    decodeChunk(seed3, seed3, seed3, result_array3);
                                    method_key3 = cls3.getMethod((String) result_array3[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                    ClassResolver.methodCache.put(1613117724, method_key3);
                                }
                                int outVal4 = ((Integer) ((Method) method_key3).invoke(null, method_args3)).intValue();
                                decoder.left = decoder.right;
                                decoder.right = outVal4;
                                i2 += 61;
                            } catch (Throwable e3) {
                                Throwable cause3 = e3.getCause();
                                if (cause3 != null) {
                                    throw cause3;
                                }
                                throw e3;
                            }
                        } else {
                            decoder.left ^= fixedKey[i2];
                            int outVal5 = CipherState.roundFunction(decoder.left);
                            try {
                                Object[] method_args4 = {decoder, Integer.valueOf(outVal5), decoder, decoder};
                                Object method_key4 = ClassResolver.methodCache.get(1613117724);
                                if (method_key4 == null) {
                                    Class cls4 = (Class) ClassResolver.resolveClass(4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1612 + TextUtils.getTrimmedLength(""), (char) (65419 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)));
                                    byte seed4 = (byte) 0;
                                    Object[] result_array4 = new Object[1];
                                    decodeChunk(seed4, seed4, seed4, result_array4);
                                    method_key4 = cls4.getMethod((String) result_array4[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                    ClassResolver.methodCache.put(1613117724, method_key4);
                                }
                                int outVal6 = ((Integer) ((Method) method_key4).invoke(null, method_args4)).intValue();
                                decoder.left = decoder.right;
                                decoder.right = outVal6;
                                i2++;
                            } catch (Throwable e4) {
                                Throwable cause4 = e4.getCause();
                                if (cause4 != null) {
                                    throw cause4;
                                }
                                throw e4;
                            }
                        }
                    } else {
                        // After the rounds the halves are swapped and XORed with fixedKey[16] and
                        // fixedKey[17], so fixedKey needs at least 18 words.
                        int m3 = decoder.left;
                        decoder.left = decoder.right;
                        decoder.right = m3;
                        decoder.right ^= fixedKey[16];
                        decoder.left ^= fixedKey[17];
                        int gravity = decoder.left;
                        int absoluteGravity = decoder.right;
                        buffer[0] = (char) (decoder.left >>> 16);
                        buffer[1] = (char) decoder.left;
                        buffer[2] = (char) (decoder.right >>> 16);
                        buffer[3] = (char) decoder.right;
                        CipherState.permuteKey(fixedKey);
                        // Writes four chars starting at index * 2 into result, which is sized at
                        // twice keyData's length.
                        result[decoder.index * 2] = buffer[0];
                        result[(decoder.index * 2) + 1] = buffer[1];
                        result[(decoder.index * 2) + 2] = buffer[2];
                        result[(decoder.index * 2) + 3] = buffer[3];
                        try {
                            Object[] method_args5 = {decoder, decoder};
                            Object method_key5 = ClassResolver.methodCache.get(-1698675553);
                            if (method_key5 == null) {
                                Class cls5 = (Class) ClassResolver.resolveClass(30 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 905 - (ViewConfiguration.getEdgeSlop() >> 16), (char) Color.red(0));
                                byte seed5 = (byte) encodedBytes.length;
                                byte seedNext5 = (byte) (seed5 - 3);
                                Object[] result_array5 = new Object[1];
                                decodeChunk(seed5, seedNext5, (byte) seedNext5, result_array5);
                                method_key5 = cls5.getMethod((String) result_array5[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-1698675553, method_key5);
                            }
                            ((Method) method_key5).invoke(null, method_args5);
                            // The break leaves only the round loop, and the block loop then tests
                            // decoder.index again.
                            break;
                        } catch (Throwable e5) {
                            Throwable cause5 = e5.getCause();
                            if (cause5 != null) {
                                throw cause5;
                            }
                            throw e5;
                        }
                    }
                }
            }
            // Takes the first length chars of result, so length must be at most twice
            // keyData.length.
            out[0] = new String(result, 0, length);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a string from a running sum over encodedBytes and stores it in out[0]
    private static void decodeChunk(short offset, byte amount, int length, Object[] out) {
        // start = amount * 3 + 3 is the first index read from encodedBytes. The output has length
        // * 4 + 1 chars: the first is offset + 114, and each later one adds the next byte to the
        // running value. With length 0, as in decode's first two lookups, the loop stops at once
        // and returns one char without reading the array.
        int start = (amount * 3) + 3;
        byte[] bytes = encodedBytes;
        int len = length * 4;
        int value = offset + 114;
        byte[] buffer = new byte[len + 1];
        int index;
        if (bytes == null) {
            value += start;
            start++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            if (index == len) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so each
                // char is the low eight bits of the running sum.
                out[0] = new String(buffer, 0);
                return;
            }
            index++;
            value += bytes[start];
            start++;
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable leaves unchanged even when it is
     * checked. The RuntimeException return type only lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
