/*
 * Converts text in three ways, and each returns a String. decodeString passes its input to a
 * shared StringTransformer, and decodeBuffer decodes UTF-8 bytes strictly. decodeUrl URL-decodes
 * using a charset name that decrypt produces at call time. decrypt builds a String one character
 * at a time, calling helper methods found by reflection; buildTable assembles most of their names
 * from a byte table, and each Method is cached in MethodCache.entries. The counters flagA, flagB,
 * currentState and nextState advance modulo 128 on the calls.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import org.yaml.snakeyaml.error.YAMLException;
import support.CipherState;
import support.MethodCache;

public abstract class TextDecoding {
    /**
     * Built to REPORT malformed input, so bad UTF-8 raises an exception instead of being replaced.
     */
    private static final CharsetDecoder utf8Decoder;
    private static final StringTransformer helper;
    /**
     * The three key fields are not final. initKeys assigns them from the static initializer, and
     * decrypt mixes all three into every output character.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    private static final byte[] tableBytes;
    private static final int tableSalt;
    private static int currentState;
    private static int nextState;
    private static int flagA;
    private static int flagB;

    /**
     * The result comes only from helper.transform; the counter arithmetic around it does not
     * affect the returned value.
     */
    public static String decodeString(String s) {
        int guard = 2 % 2;
        int next = flagB + 99;
        flagA = next % 128;
        int nextParity = next % 2;
        String result = helper.transform(s);
        if (nextParity != 0) {
            int ignored = 43 / 0;
        }
        return result;
    }

    /**
     * decode reads from the buffer's position to its limit and advances the position. Malformed
     * bytes throw MalformedInputException, which is a CharacterCodingException.
     */
    public static String decodeBuffer(ByteBuffer buffer) throws CharacterCodingException {
        int guard = 2 % 2;
        int next = flagA + 1;
        flagB = next % 128;
        int nextParity = next % 2;
        String result = utf8Decoder.decode(buffer).toString();
        int after = flagB + 37;
        flagA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public static String decodeUrl(String s) {
        int guard = 2 % 2;
        int next = flagB + 11;
        flagA = next % 128;
        int nextParity = next % 2;
        String result;
        try {
            // The key, the key arrays, the offset and the data are the inputs decrypt needs to
            // write the charset name into holder[0].
            char key = (char)(29562 + View.MeasureSpec.getMode(0));
            char[] keyA = {};
            char[] keyB = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The sign of the clock reading is subtracted. A positive elapsedRealtimeNanos gives
            // 242973631, and zero gives 242973632.
            int offset = 242973632 - (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1));
            char[] data = {};
            java.lang.Object[] out;
            // holder and out name the same one-slot array, so decrypt's write to out[0] is read
            // back here through holder.
            java.lang.Object[] holder = out = new java.lang.Object[1];
            decrypt(key, keyA, keyB, offset, data, out);
            // URLDecoder turns '+' into a space and each %xx escape into bytes of the named
            // charset. A malformed escape throws IllegalArgumentException, which is not caught
            // here.
            result = URLDecoder.decode(s, ((String)holder[0]).intern());
        }
        catch (UnsupportedEncodingException e) {
            // An unknown charset name is rethrown unchecked, as a YAMLException carrying the
            // original exception.
            throw new YAMLException(e);
        }
        int after = flagB + 7;
        flagA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    // Deciphers data into out[0]; the per-character steps are resolved reflectively and cached.
    private static void decrypt(char key, char[] keyA, char[] keyB, int offset, char[] data, java.lang.Object[] out) {
        try {
            int guard = 2 % 2;
            CipherState state = new CipherState();
            int lengthA = keyA.length;
            char[] workA = new char[lengthA];
            int lengthB = keyB.length;
            char[] workB = new char[lengthB];
            // The key arrays are copied, so the updates below write to workA and workB and leave
            // the caller's arrays as they were.
            System.arraycopy(keyA, 0, workA, 0, lengthA);
            System.arraycopy(keyB, 0, workB, 0, lengthB);
            // Before the loop, key is folded into workA[0] and offset is added to workB[2]. The
            // arrays must therefore be long enough for these indexes, or the outer catch rethrows
            // the index error.
            workA[0] ^= key;
            workB[2] += (char)offset;
            int lengthData = data.length;
            char[] result = new char[lengthData];
            state.position = 0;
            int shifted = nextState + 53;
            currentState = shifted % 128;
            int shiftedParity = shifted % 2;
            // Each pass produces one output character. state.position indexes both data and
            // result, and it advances only at the end of a pass that succeeds.
            while (state.position < lengthData) {
                Throwable e;
                l2: {
                    int readIndex;
                    int writeIndex;
                    try {
                        java.lang.Object[] callArgs = new java.lang.Object[]{state};
                        // Each reflective Method is resolved once, on a cache miss, and stored
                        // under a fixed int key. Later characters and later calls then reuse it
                        // without calling loadClass or getMethod.
                        java.lang.Object cachedA = MethodCache.entries.get((int)1264827685);
                        if (cachedA == null) {
                            // The loadClass arguments are computed from platform calls instead of
                            // being written as literals. The method name comes from buildTable
                            // through nameOut.
                            Class<?> holderClass = (Class<?>) MethodCache.loadClass(13 - TextUtils.lastIndexOf((CharSequence)"", (char)'0', (int)0, (int)0), 971 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char)((byte)KeyEvent.getModifierMetaStateMask() + 1));
                            byte seed = (byte)0;
                            byte seedMinus = (byte)seed;
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            buildTable(seed, seedMinus, (byte)(seedMinus - 1), nameOut);
                            cachedA = holderClass.getMethod((String)nameOut[0], new Class[]{java.lang.Object.class});
                            MethodCache.entries.put((int)1264827685, cachedA);
                        }
                        // Both lookups take the state object. The first result indexes workB, and
                        // the second picks the slot in workA and workB that this pass rewrites.
                        readIndex = ((Integer)((Method)cachedA).invoke(null, callArgs)).intValue();
                        java.lang.Object[] callArgsB = new java.lang.Object[]{state};
                        java.lang.Object cachedB = MethodCache.entries.get((int)1116259111);
                        if (cachedB == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> holderClass = (Class<?>) MethodCache.loadClass(38 + ((scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))), 524 + KeyEvent.normalizeMetaState(0), (char)(ViewConfiguration.getScrollBarSize() >> 8));
                            byte seed = (byte)(tableSalt & 5);
                            byte seedMinus = (byte)(seed - 1);
                            java.lang.Object[] nameOutB = new java.lang.Object[1];
                            buildTable(seed, seedMinus, (byte)(seedMinus - 1), nameOutB);
                            cachedB = holderClass.getMethod((String)nameOutB[0], new Class[]{java.lang.Object.class});
                            MethodCache.entries.put((int)1116259111, cachedB);
                        }
                        writeIndex = ((Integer)((Method)cachedB).invoke(null, callArgsB)).intValue();
                    }
                    catch (Throwable e1) {
                        e = e1;
                        // Any failure leaves the labeled block for the rethrow code after it,
                        // which skips the rest of the pass.
                        break l2;
                    }
                    char charA = workB[readIndex];
                    // workA is indexed by position modulo 4, so it cycles through its first four
                    // entries; for example, position 6 uses workA[2].
                    int scaledA = workA[state.position % 4] * '\u7fce';
                    try {
                        java.lang.Object[] args3 = new java.lang.Object[3];
                        args3[2] = (int)charA;
                        args3[1] = scaledA;
                        args3[0] = state;
                        java.lang.Object cachedC = MethodCache.entries.get((int)-1432081152);
                        if (cachedC == null) {
                            Class<?> holderClass = (Class<?>) MethodCache.loadClass(23 - Color.red((int)0), TextUtils.indexOf((CharSequence)"", (char)'0', (int)0) + 308, (char)TextUtils.getTrimmedLength((CharSequence)""));
                            byte seed = (byte)(tableSalt & 0xE);
                            byte seedMinus = (byte)(seed - 2);
                            java.lang.Object[] nameOutC = new java.lang.Object[1];
                            buildTable(seed, seedMinus, (byte)(seedMinus - 1), nameOutC);
                            // This method takes the state plus two ints, and its return value is
                            // not used. state.value, read below, is whatever the state holds after
                            // this call.
                            cachedC = holderClass.getMethod((String)nameOutC[0], new Class[]{java.lang.Object.class, Integer.TYPE, Integer.TYPE});
                            MethodCache.entries.put((int)-1432081152, cachedC);
                        }
                        ((Method)cachedC).invoke(null, args3);
                    }
                    catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    char charB = workB[readIndex];
                    int scaledB = workA[writeIndex] * '\u7fce';
                    char mixed;
                    try {
                        java.lang.Object[] args2 = new java.lang.Object[2];
                        args2[1] = (int)charB;
                        args2[0] = scaledB;
                        java.lang.Object cachedD = MethodCache.entries.get((int)350408302);
                        if (cachedD == null) {
                            int indexShift = 32 - TextUtils.indexOf((CharSequence)"", (char)'0');
                            float complexValue = TypedValue.complexToFloat((int)0);
                            // Unlike the other three lookups, this method's name is a literal, and
                            // its two arguments are plain ints rather than the state.
                            cachedD = ((Class<?>) MethodCache.loadClass(indexShift, 131 + ((complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1))), (char)(18516 + TextUtils.lastIndexOf((CharSequence)"", (char)'0')))).getMethod("", new Class[]{Integer.TYPE, Integer.TYPE});
                            MethodCache.entries.put((int)350408302, cachedD);
                        }
                        mixed = ((Character)((Method)cachedD).invoke(null, args2)).charValue();
                    }
                    catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The mixed char replaces workB[writeIndex] and the state's value replaces
                    // workA[writeIndex]. Later characters therefore depend on earlier ones.
                    workB[writeIndex] = mixed;
                    workA[writeIndex] = (char) state.value;
                    int index = state.position;
                    char dataChar = data[state.position];
                    // The output char is the just-updated workA entry XORed with the data char and
                    // with values derived from the three static keys. Casting to char keeps the
                    // low 16 bits.
                    result[index] = (char)(int)(workA[writeIndex] ^ dataChar ^ (keyLong ^ 0x71DFF9D7BA2E5981L) ^ (int)(keyInt ^ 0x71DFF9D7BA2E5981L) ^ (char)(int)(keyChar ^ 0x71DFF9D7BA2E5981L));
                    state.position++;
                    int step = nextState + 111;
                    currentState = step % 128;
                    if (step % 2 != 0) {
                        int ignoredB = 4 % 3;
                    }
                    continue;
                }
                // Reflection wraps an exception thrown by the invoked method in an
                // InvocationTargetException. So the cause is rethrown when there is one, and
                // otherwise the caught throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only a loop that completes stores the string; after an exception, out[0] stays
            // unset.
            out[0] = new String(result);
        }
        catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables unchanged and unwrapped, even though
            // decrypt declares no exceptions.
            throw TextDecoding.sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer before any method reads the keys.
     */
    static void initKeys() {
        keyLong = 0x71DFF9D7BA2E5981L;
        keyInt = -1171367551;
        keyChar = 0x7E51;
    }

    // Assembles a string from the byte table, starting from the given seed values.
    private static void buildTable(int first, int second, byte third, java.lang.Object[] out) {
        // The output has second*2+1 bytes. The first byte is 3*first+110, and each later byte is
        // the previous one minus the next table byte, read from index third+5 onward. For example,
        // with second = 1, three bytes are written, using table[third+5] and table[third+6]. A
        // negative second gives a negative array size and throws.
        int counter = third + 4;
        int length = second * 2;
        int value = 3 * first + 110;
        byte[] bytes = new byte[length + 1];
        byte[] table = tableBytes;
        int index = 0;
        // When there is no table, the starting value becomes length minus (third+4) instead.
        if (table == null) {
            value = -counter + length;
        }
        while (true) {
            ++counter;
            bytes[index] = (byte)value;
            if (index == length) {
                // String(bytes, 0) sets the high byte of each char to 0, so each byte becomes the
                // char of its unsigned value, from 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += -table[counter];
            ++index;
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable is thrown as it is while the call
     * site infers T as RuntimeException. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Runs once, when the class is initialized. It sets the counters, byte table, keys,
        // decoder and helper before any method of the class runs.
        tableSalt = 211;
        TextDecoding.currentState = 0;
        TextDecoding.nextState = 1;
        TextDecoding.flagA = 0;
        TextDecoding.flagB = 1;
        tableBytes = new byte[] {};
        TextDecoding.initKeys();
        utf8Decoder = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT);
        // decodeString delegates to this helper.
        helper = new DefaultStringTransformer("");
        int shifted = TextDecoding.flagB + 81;
        flagA = shifted % 128;
        int shiftedParity = shifted % 2;
    }
}
