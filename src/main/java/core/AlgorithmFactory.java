/*
 * Gives a single way to get a JCA engine object for an algorithm name, either from any installed
 * provider or from one given Provider. The direct implementations each call a standard
 * getInstance, picking the one-argument form when provider is null and the two-argument form
 * otherwise. The three reflective implementations first build the target class name and static
 * method name at run time with their private decrypt routines. They then call that method through
 * reflection. Helper Method objects used while building names are cached in
 * ReflectionRegistry.methodCache under fixed int keys, so later calls skip the class and method
 * lookup. Any failure is unwrapped to its cause and rethrown unchecked, so callers see the
 * underlying exception rather than a reflection wrapper.
 */
package core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import support.ReflectionRegistry;
import support.CharDecodeState;
import common.TableDecodeState;
import support.KeyStreamState;

/**
 * Raw-typed nested implementations return Object, so the caller casts the result to the engine
 * type it asked for.
 */
public interface AlgorithmFactory<T> {
    /**
     * A null provider means the platform picks the first installed provider that supports the
     * algorithm. Unknown algorithms surface as GeneralSecurityException subclasses such as
     * NoSuchAlgorithmException.
     */
    T getInstance(String algorithm, Provider provider) throws GeneralSecurityException;

    /**
     * Produces java.security.Signature engines.
     */
    final class SignatureInstance implements AlgorithmFactory {
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider)
                throws GeneralSecurityException {
            // Both Signature.getInstance overloads throw NoSuchAlgorithmException for an
            // unsupported name; the two-argument form also rejects a provider that lacks the
            // algorithm.
            return provider == null
                    ? java.security.Signature.getInstance(algorithm)
                    : java.security.Signature.getInstance(algorithm, provider);
        }
    }

    // Looks up the factory class and method by names decoded with a key stream.
    final class ReflectiveKeyStreamInstance implements AlgorithmFactory {
        private static final int offset = 162;
        /**
         * Delta table read by buildString after the first byte; each later byte is the previous
         * byte minus the next entry.
         */
        private static final byte[] encodedBytes = {};
        /**
         * Feeds two places: XORed with a fixed constant as the unpack seed, and passed unchanged
         * as the third argument of the per-character step in decrypt.
         */
        private static long seed = -7612899389066925694L;

        /**
         * Builds two names with decrypt, one for the class and one for the method, and then
         * invokes that static method. With no provider it resolves a one-parameter (String)
         * method; otherwise it resolves a two-parameter (String, Provider) method and passes both
         * arguments.
         */
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider)
                throws GeneralSecurityException {
            try {
                try {
                    if (provider == null) {
                        java.lang.Object[] arguments = {algorithm};
                        // The key comes from a platform constant shifted right by 24 bits plus
                        // one, so it stays a small int as long as that constant is below 2^24.
                        int classKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
                        char[] encodedClass = {};
                        java.lang.Object[] className = new java.lang.Object[1];
                        decrypt(classKey, encodedClass, className);
                        // Class.forName uses the caller's class loader and runs the class's static
                        // initializer on first load.
                        Class<?> factoryClass = Class.forName((String) className[0]);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        // The key is the sign of the thread CPU time: -1 if negative, 0 if zero, 1
                        // if positive.
                        int methodKey = threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1;
                        char[] encodedMethod = {};
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decrypt(methodKey, encodedMethod, methodName);
                        // Passing null as the receiver works only because the resolved method is
                        // static; the returned engine is handed back untyped.
                        return factoryClass.getMethod((String) methodName[0], String.class).invoke(null, arguments);
                    }
                    java.lang.Object[] arguments = {algorithm, provider};
                    // Shifting a small platform delay right by 16 bits and subtracting it from one
                    // yields the key used for the provider branch.
                    int classKey = 1 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    char[] encodedClass = {};
                    java.lang.Object[] className = new java.lang.Object[1];
                    decrypt(classKey, encodedClass, className);
                    Class<?> factoryClass = Class.forName((String) className[0]);
                    int methodKey = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                    char[] encodedMethod = {};
                    java.lang.Object[] methodName = new java.lang.Object[1];
                    decrypt(methodKey, encodedMethod, methodName);
                    // The two-argument lookup needs the exact parameter types String and Provider;
                    // a subclass type would not match.
                    return factoryClass.getMethod((String) methodName[0], String.class, Provider.class)
                            .invoke(null, arguments);
                } catch (Throwable e) {
                    // Method.invoke wraps whatever the target throws in InvocationTargetException,
                    // so taking the cause lets a NoSuchAlgorithmException from the factory reach
                    // the caller unwrapped. Exceptions without a cause, such as a missing class,
                    // are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable thrown) {
                // rethrow never returns; the throw keyword here only satisfies the compiler that
                // the method ends.
                throw rethrow(thrown);
            }
        }

        // Decodes a name; the first four chars of the unpacked input only seed the key stream.
        private static void decrypt(int key, char[] input, java.lang.Object[] result) {
            try {
                // Holds the loop cursor (index) and the output position (offset). It is passed to
                // the reflective advance call, which moves the cursor forward.
                KeyStreamState state = new KeyStreamState();
                // The unpacked array carries four leading seed characters followed by the encoded
                // name.
                char[] decodedChars = KeyStreamState.unpack(seed ^ 0x6b41b274e570c68dL, input, key);
                state.index = 4;
                while (state.index < decodedChars.length) {
                    // offset is the position within the result string. For example, index 6 gives
                    // offset 2.
                    state.offset = state.index - 4;
                    int target = state.index;
                    // Mixes each character with one of the four seed characters in turn: index 4
                    // uses position 0 and index 7 uses position 3. Writes only go to index 4 and
                    // above, so these four mixing characters never change during the loop.
                    long mixed = decodedChars[state.index] ^ decodedChars[state.index % 4];
                    long distance = state.offset;
                    long currentSeed = seed;
                    Throwable error;
                    step: {
                        char decodedChar;
                        try {
                            java.lang.Object[] arguments = new java.lang.Object[3];
                            arguments[2] = currentSeed;
                            arguments[1] = distance;
                            arguments[0] = mixed;
                            // On a cache miss the owner class is loaded through ReflectionRegistry
                            // and the method looked up by a built name. The result is stored so
                            // the next character and the next call reuse it.
                            java.lang.Object method = ReflectionRegistry.methodCache.get(-1235113930);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionRegistry.loadClass(View.resolveSize(0,
                                        0) + 4, 1435 - TextUtils.getTrimmedLength(""),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                // All three arguments are zero here, so buildString yields a
                                // one-character name without reading its delta table.
                                buildString(first, second, (byte) second, methodName);
                                method = ownerClass.getMethod((String) methodName[0], long.class, long.class,
                                        long.class);
                                ReflectionRegistry.methodCache.put(-1235113930, method);
                            }
                            // The step takes (mixed value, output position, seed) as three longs
                            // and returns the decoded character boxed as Character.
                            decodedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            // Leaving the labelled block skips the write-back and falls through to
                            // the unwrap-and-throw code below.
                            break step;
                        }
                        // The decoded character replaces the encoded one in place, so the same
                        // array becomes the output buffer.
                        decodedChars[target] = decodedChar;
                        try {
                            // The same state object fills both parameters; the loop ends only if
                            // this call raises state.index, so a call that fails to advance it
                            // would loop forever.
                            java.lang.Object[] arguments = {state, state};
                            java.lang.Object method = ReflectionRegistry.methodCache.get(234402381);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 9, Color.blue(0) + 174,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 725)))
                                        .getMethod("", java.lang.Object.class, java.lang.Object.class);
                                ReflectionRegistry.methodCache.put(234402381, method);
                            }
                            // Advances the state to the next character.
                            ((Method) method).invoke(null, arguments);
                            // Returns to the loop test and skips the error handling, which is
                            // reached only after a failed step.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Same unwrapping as in getInstance: a reflection wrapper is replaced by the
                    // exception thrown inside the invoked method.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Drops the four seed characters. A 10-character array gives a 6-character name.
                result[0] = new String(decodedChars, 4, decodedChars.length - 4);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Computes its start value, delta cursor and length from the three arguments. With all
         * three zero the start is 122, the cursor is 4 and the length is 1, so the loop stores one
         * byte and returns before touching the delta table.
         */
        private static void buildString(byte b, byte b2, short s, java.lang.Object[] result) {
            int current = 122 - b2 * 3;
            byte[] deltas = encodedBytes;
            int cursor = 4 - b * 3;
            int length = 1 - s * 3;
            byte[] chars = new byte[length];
            int position;
            if (deltas == null) {
                int next = cursor;
                next++;
                position = 0;
                current = -cursor + current;
                cursor = next;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                // Only the low 8 bits of current are kept; each byte becomes one character of the
                // name.
                chars[position] = (byte) current;
                if (next == length) {
                    // The deprecated String(byte[], int) constructor puts the given high byte
                    // above each byte, so with zero each byte maps to the character with the same
                    // unsigned value, 0 to 255.
                    result[0] = new String(chars, 0);
                    return;
                }
                // Read only when more than one byte is requested, so a longer name needs enough
                // entries from cursor onward to avoid an ArrayIndexOutOfBoundsException.
                byte delta = deltas[cursor];
                cursor++;
                position = next;
                current = -delta + current;
            }
        }

        /**
         * Type erasure removes the cast to T, so any Throwable, checked or not, is thrown as is
         * without being declared. The RuntimeException return type lets callers write throw
         * rethrow(x).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Looks up the factory class and method by names decoded through a char table.
    final class ReflectiveCharTableInstance implements AlgorithmFactory {
        private static final int offset = 127;
        /**
         * Delta table for buildString; each later byte is the previous byte plus the next entry.
         */
        private static final byte[] encodedBytes = {};
        /**
         * While true, decrypt reads only the byte array argument, so the char and int array
         * arguments may be null.
         */
        private static boolean useByteArray = true;
        /**
         * Checked only when useByteArray is false; it then selects the char array path, and the
         * int array path is used when both flags are false.
         */
        private static boolean useCharArray = true;
        /**
         * Lookup table indexed by the encoded values; each entry is remapped through a reflective
         * call on every decrypt before use.
         */
        private static char[] charTable = {};
        /**
         * Passed through a reflective int-to-int call, and the result is the amount subtracted
         * from every looked-up character.
         */
        private static int keyC = -5208603;

        /**
         * The name length is b*3 + 1, the delta cursor starts at s*4 + 4, and the first byte is
         * 101 - s2*2. The calls here pass (0, 0, 0) or (0, 0, 1), so the first byte is 101 or 99
         * and only one byte is written.
         */
        private static void buildString(short s, byte b, short s2, java.lang.Object[] result) {
            int last = b * 3;
            byte[] deltas = encodedBytes;
            int cursor = s * 4 + 4;
            int current = 101 - s2 * 2;
            byte[] chars = new byte[last + 1];
            int position = -1;
            if (deltas == null) {
                cursor++;
                current = last + current;
            }
            while (true) {
                position++;
                // The cast keeps the low 8 bits, so deltas wrap modulo 256.
                chars[position] = (byte) current;
                if (position == last) {
                    // With a high byte of zero, each stored byte becomes the character with that
                    // unsigned value.
                    result[0] = new String(chars, 0);
                    return;
                }
                byte delta = deltas[cursor];
                cursor++;
                current += delta;
            }
        }

        /**
         * Works the same way as the key-stream variant, but the names are built from signed byte
         * indexes into a character table, offset by a shift argument.
         */
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider)
                throws GeneralSecurityException {
            try {
                try {
                    if (provider == null) {
                        java.lang.Object[] arguments = {algorithm};
                        byte[] encodedClass = {};
                        // The shift is 127 minus a platform value; it is added to each encoded
                        // byte to form the table index.
                        int classShift = 127 - Color.blue(0);
                        java.lang.Object[] className = new java.lang.Object[1];
                        // Both null arguments are safe only while useByteArray stays true, because
                        // the other paths dereference them.
                        decrypt(encodedClass, classShift, null, null, className);
                        Class<?> factoryClass = Class.forName((String) className[0]);
                        byte[] encodedMethod = {};
                        int methodShift = 127 - KeyEvent.getDeadChar(0, 0);
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decrypt(encodedMethod, methodShift, null, null, methodName);
                        return factoryClass.getMethod((String) methodName[0], String.class).invoke(null, arguments);
                    }
                    java.lang.Object[] arguments = {algorithm, provider};
                    byte[] encodedClass = {};
                    // In the provider branch the shift is 127 minus a velocity shifted right by 16
                    // bits.
                    int classShift = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    java.lang.Object[] className = new java.lang.Object[1];
                    decrypt(encodedClass, classShift, null, null, className);
                    Class<?> factoryClass = Class.forName((String) className[0]);
                    byte[] encodedMethod = {};
                    int methodShift = 127 - Color.green(0);
                    java.lang.Object[] methodName = new java.lang.Object[1];
                    decrypt(encodedMethod, methodShift, null, null, methodName);
                    return factoryClass.getMethod((String) methodName[0], String.class, Provider.class)
                            .invoke(null, arguments);
                } catch (Throwable e) {
                    // The cause of an InvocationTargetException is the real failure from the
                    // factory method, so it is thrown in place of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes a name from table indexes, read back to front.
        private static void decrypt(byte[] encryptedBytes, int shift, char[] encryptedChars, int[] encryptedInts,
                java.lang.Object[] result) {
            try {
                // Shared cursor (position) and bound (length) for whichever array path runs. The
                // reflective advance call moves position forward.
                CharDecodeState chain = new CharDecodeState();
                char[] decoded = charTable;
                Throwable error;
                decoding: {
                    // Remaps into a new array, so the static charTable itself is never changed and
                    // each call repeats the mapping. If charTable were null, the later indexing
                    // would throw NullPointerException.
                    if (decoded != null) {
                        int length = decoded.length;
                        char[] decryptedChars = new char[length];
                        for (int i = 0; i < length; i++) {
                            char encoded = decoded[i];
                            char decodedChar;
                            try {
                                java.lang.Object[] arguments = {(int) encoded};
                                java.lang.Object method = ReflectionRegistry.methodCache.get(398342046);
                                if (method == null) {
                                    // The owner class is resolved once per cache key; later
                                    // characters and later calls hit the cache entry.
                                    method = ((Class) ReflectionRegistry.loadClass(ExpandableListView.getPackedPositionGroup(0L)
                                            + 10, 74 - TextUtils.getOffsetAfter("", 0),
                                            (char) (31282 - (android.os.Process.myTid() >> 22))))
                                            .getMethod("", int.class);
                                    ReflectionRegistry.methodCache.put(398342046, method);
                                }
                                // The mapping method takes the table entry widened to int and
                                // returns it boxed as Character.
                                decodedChar = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decryptedChars[i] = decodedChar;
                        }
                        decoded = decryptedChars;
                    }
                    // keyC is passed as a boxed int and the unboxed result becomes the subtraction
                    // key.
                    int rawKey = keyC;
                    int key;
                    try {
                        java.lang.Object[] arguments = {rawKey};
                        java.lang.Object method = ReflectionRegistry.methodCache.get(-648424628);
                        if (method == null) {
                            Class ownerClass = (Class) ReflectionRegistry.loadClass(4
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 1435, (char) KeyEvent.keyCodeFromString(""));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            // All three arguments are zero, so the method name is one character
                            // long.
                            buildString(first, second, (byte) second, methodName);
                            method = ownerClass.getMethod((String) methodName[0], int.class);
                            ReflectionRegistry.methodCache.put(-648424628, method);
                        }
                        key = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    if (useByteArray) {
                        // The output has exactly one character per encoded byte; an empty array
                        // yields an empty name.
                        chain.length = encryptedBytes.length;
                        char[] output = new char[chain.length];
                        chain.position = 0;
                        while (chain.position < chain.length) {
                            // Reads the encoded bytes back to front and adds the shift to each
                            // signed byte, so the table index is byte + shift. For a 3-byte input,
                            // output[0] comes from encryptedBytes[2] and output[2] from
                            // encryptedBytes[0]. Subtracting the key and casting to char wraps
                            // modulo 65536.
                            output[chain.position] = (char) (decoded[encryptedBytes[chain.length
                                    - 1 - chain.position] + shift] - key);
                            try {
                                java.lang.Object[] arguments = {chain, chain};
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class ownerClass = (Class) ReflectionRegistry.loadClass((ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16) + 4, (byte) KeyEvent.getModifierMetaStateMask() + 1490,
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    // Passing 1 as the third argument lowers the start value by
                                    // two, giving a different one-character name than the
                                    // zero-argument calls.
                                    buildString(first, second, (byte) (second + 1), methodName);
                                    method = ownerClass.getMethod((String) methodName[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectionRegistry.methodCache.put(-1829869348, method);
                                }
                                // Advances the chain to the next position.
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        // Returns straight away, so the char and int paths are never reached while
                        // useByteArray is true.
                        result[0] = new String(output);
                        return;
                    }
                    if (useCharArray) {
                        // Throws NullPointerException if encryptedChars is null, which is how
                        // getInstance calls this method.
                        chain.length = encryptedChars.length;
                        char[] output = new char[chain.length];
                        chain.position = 0;
                        while (chain.position < chain.length) {
                            // Unlike the byte path, the shift is subtracted here because char
                            // values are unsigned.
                            output[chain.position] = (char) (decoded[encryptedChars[chain.length
                                    - 1 - chain.position] - shift] - key);
                            try {
                                java.lang.Object[] arguments = {chain, chain};
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-1829869348);
                                if (method == null) {
                                    // The owner-class arguments are computed differently from the
                                    // byte path but go to the same cache key. Whichever path fills
                                    // the entry first decides the cached Method.
                                    int group = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int index = 1489 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    Class ownerClass = (Class) ReflectionRegistry.loadClass(group, index,
                                            (char) ((elapsedNanos < 0L ? -1 : elapsedNanos == 0L ? 0 : 1)
                                            - 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    buildString(first, second, (byte) (second + 1), methodName);
                                    method = ownerClass.getMethod((String) methodName[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectionRegistry.methodCache.put(-1829869348, method);
                                }
                                // Advances the chain to the next position.
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // The int path advances position itself instead of making a reflective call.
                    chain.length = encryptedInts.length;
                    char[] output = new char[chain.length];
                    chain.position = 0;
                    while (chain.position < chain.length) {
                        output[chain.position] = (char) (decoded[encryptedInts[chain.length
                                - 1 - chain.position] - shift] - key);
                        chain.position++;
                    }
                    result[0] = new String(output);
                    return;
                }
                // A helper's reflection wrapper is replaced by its cause before being rethrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Produces MessageDigest engines; the null check selects between the two standard getInstance
     * overloads.
     */
    final class MessageDigestInstance implements AlgorithmFactory {
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider)
                throws GeneralSecurityException {
            return provider == null
                    ? MessageDigest.getInstance(algorithm)
                    : MessageDigest.getInstance(algorithm, provider);
        }
    }

    /**
     * Produces KeyFactory engines, bound to the given provider when one is supplied.
     */
    final class KeyFactoryInstance implements AlgorithmFactory {
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider)
                throws GeneralSecurityException {
            return provider == null
                    ? KeyFactory.getInstance(algorithm)
                    : KeyFactory.getInstance(algorithm, provider);
        }
    }

    /**
     * Produces KeyPairGenerator engines; the generator still needs initializing by the caller
     * before it can generate keys.
     */
    final class KeyPairGeneratorInstance implements AlgorithmFactory {

        @Override
        public final java.lang.Object getInstance(
                String algorithm, Provider provider) throws GeneralSecurityException {
            return provider == null
                    ? KeyPairGenerator.getInstance(algorithm)
                    : KeyPairGenerator.getInstance(algorithm, provider);
        }

    }

    // Looks up the factory class and method by names decoded from a byte or short table.
    final class ReflectiveByteTableInstance implements AlgorithmFactory {
        /**
         * Only its low four bits are used: 194 & 0xf is 2, which gives buildString its first
         * argument of 2.
         */
        private static final int offset = 194;
        /**
         * Delta table for buildString; each later byte is the previous byte plus the next entry.
         */
        private static final byte[] encodedBytes = {};
        /**
         * Passed as the index argument of the reflective append call that produces the first
         * character.
         */
        private static int indexBase = -1334002877;
        /**
         * Offset applied to the start position, both through a reflective call and through XOR
         * with a fixed long constant.
         */
        private static int keyA = -1936841675;
        /**
         * Combined with the length key, and separately added to a table entry, to obtain the name
         * length.
         */
        private static int keyB = 269037511;
        /**
         * Signed byte entries holding both the stored lengths and the character deltas; they are
         * read backwards from a computed index.
         */
        private static byte[] byteTable = {};
        /**
         * Read in place of byteTable when the remapped byte table is null.
         */
        private static short[] shortTable;

        /**
         * Builds one name. Its length comes from lengthKey, or from the table when the computed
         * length is -1. The first character comes from a reflective append call, and each later
         * character adds a transformed table entry to the previous one.
         */
        private static void decrypt(byte xorKey, short addend, int appendKey, int start, int lengthKey,
                java.lang.Object[] result) {
            try {
                TableDecodeState state = new TableDecodeState();
                StringBuilder sb = new StringBuilder();
                // Captured once so the length call and the later table-based length use the same
                // keyB value.
                int base = keyB;
                Throwable error;
                decoding: {
                    int length;
                    try {
                        java.lang.Object[] arguments = new java.lang.Object[2];
                        arguments[1] = base;
                        arguments[0] = lengthKey;
                        java.lang.Object method = ReflectionRegistry.methodCache.get(-1932739849);
                        if (method == null) {
                            Class ownerClass = (Class) ReflectionRegistry.loadClass(4
                                    - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1636,
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 30707));
                            byte first = (byte) (offset & 0xf);
                            byte second = (byte) (first - 2);
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            buildString(first, second, (byte) second, methodName);
                            // The (int, int) method combines lengthKey with keyB and returns
                            // either a direct length or -1.
                            method = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionRegistry.methodCache.put(-1932739849, method);
                        }
                        length = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable e) {
                        error = e;
                        break decoding;
                    }
                    // -1 means the length is stored in the table itself.
                    int fromTable;
                    if (length == -1) {
                        // fromTable also adds 1 to the start index later, so the entry holding the
                        // stored length is skipped.
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        // Remaps a copy of byteTable entry by entry through a reflective (int) to
                        // Byte call; the static array stays unchanged.
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] mapped = new byte[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                byte encoded = table[i];
                                byte decodedByte;
                                try {
                                    java.lang.Object[] arguments = {(int) encoded};
                                    java.lang.Object method = ReflectionRegistry.methodCache.get(-553899606);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class ownerClass = (Class) ReflectionRegistry.loadClass((degrees
                                                > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 20,
                                                1303 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 50760));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        java.lang.Object[] methodName = new java.lang.Object[1];
                                        // first and second are both zero here, so the name is one
                                        // character long.
                                        buildString(first, second, (byte) second, methodName);
                                        method = ownerClass.getMethod((String) methodName[0], int.class);
                                        ReflectionRegistry.methodCache.put(-553899606, method);
                                    }
                                    decodedByte = (Byte) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                mapped[i] = decodedByte;
                            }
                            table = mapped;
                        }
                        if (table != null) {
                            byte[] rawTable = byteTable;
                            int rawOffset = keyA;
                            int index;
                            try {
                                java.lang.Object[] arguments = new java.lang.Object[2];
                                // The same (int, int) method and cache key as the length call, now
                                // turning start and keyA into an index into the table.
                                arguments[1] = rawOffset;
                                arguments[0] = start;
                                java.lang.Object method = ReflectionRegistry.methodCache.get(-1932739849);
                                if (method == null) {
                                    Class ownerClass = (Class) ReflectionRegistry.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 4, 1636 - View.resolveSize(0, 0),
                                            (char) (30706 - MotionEvent.axisFromString("")));
                                    byte first = (byte) (offset & 0xf);
                                    byte second = (byte) (first - 2);
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    buildString(first, second, (byte) second, methodName);
                                    method = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                                    ReflectionRegistry.methodCache.put(-1932739849, method);
                                }
                                index = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            // XOR with the long constant widens the byte to long, and the casts
                            // back to int and byte keep only the low bits. Adding the similarly
                            // truncated keyB and casting to byte keeps the stored length in the
                            // range -128 to 127.
                            length = (byte) ((byte) (int) (rawTable[index]
                                    ^ 0x38ded71b10092fc0L) + (int) (keyB ^ 0x38ded71b10092fc0L));
                        } else {
                            // The short path applies the same XOR-and-truncate steps to a 16-bit
                            // entry located at start plus the truncated keyA.
                            length = (short) ((short) (int) (shortTable[start
                                    + (int) (keyA ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                    + (int) (keyB ^ 0x38ded71b10092fc0L));
                        }
                    }
                    // A length of zero or below skips all decoding and returns an empty string.
                    if (length > 0) {
                        // The highest index to read; entries are consumed downward, one for each
                        // character after the first. The extra fromTable unit steps past the
                        // length entry.
                        state.index = start + length - 2 + (int) (keyA ^ 0x38ded71b10092fc0L) + fromTable;
                        int appendIndex = indexBase;
                        java.lang.Object appended;
                        try {
                            java.lang.Object[] arguments = new java.lang.Object[4];
                            arguments[3] = sb;
                            arguments[2] = appendIndex;
                            arguments[1] = appendKey;
                            arguments[0] = state;
                            java.lang.Object method = ReflectionRegistry.methodCache.get(1461278001);
                            if (method == null) {
                                int group = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                                int classIndex = 989 - View.MeasureSpec.getSize(0);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class ownerClass = (Class) ReflectionRegistry.loadClass(group, classIndex,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1));
                                byte first = (byte) 1;
                                byte second = (byte) (first - 1);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                buildString(first, second, (byte) second, methodName);
                                method = ownerClass.getMethod((String) methodName[0], java.lang.Object.class, int.class,
                                        int.class, java.lang.Object.class);
                                ReflectionRegistry.methodCache.put(1461278001, method);
                            }
                            // The append method receives (state, appendKey, indexBase, builder)
                            // and returns the builder. The character left in state.current is then
                            // appended as the first character.
                            appended = ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // Each later character is built relative to previous, so it must be seeded
                        // with the first one.
                        state.previous = state.current;
                        // This copy is only tested for null; the loop below reads byteTable and
                        // applies the XOR itself.
                        byte[] table = byteTable;
                        if (table != null) {
                            int tableLength = table.length;
                            byte[] mapped = new byte[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                mapped[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
                            }
                            table = mapped;
                        }
                        int fromBytes = table != null ? 1 : 0;
                        state.count = 1;
                        // Each character is the previous one plus the next decoded table entry.
                        while (state.count < length) {
                            if (fromBytes != 0) {
                                // The post-decrement walks the table backwards, one entry per
                                // character.
                                byte value = (byte) (int) (byteTable[state.index--]
                                        ^ 0x38ded71b10092fc0L);
                                // Example: with previous = 100, value = 3, addend = 0 and xorKey =
                                // 0 the new character is 103. A non-zero xorKey flips bits of the
                                // offset before it is added.
                                state.current = (char) (state.previous + ((byte) (value + addend) ^ xorKey));
                            } else {
                                short value = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((short) (value + addend) ^ xorKey));
                            }
                            sb.append(state.current);
                            state.previous = state.current;
                            // state.count started at 1 for the first character, so the loop adds
                            // length - 1 more characters.
                            state.count++;
                        }
                    }
                    // A length of zero or below gives an empty string here, which Class.forName
                    // would then reject.
                    result[0] = sb.toString();
                    return;
                }
                // Errors from any helper call are unwrapped so the underlying exception reaches
                // the caller.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The first byte is 106 - start, the name length is b2*2 + 1 and the cursor starts at 4 -
         * size*3. The calls pass (2, 0, 0) or (1, 0, 0), giving a one-character name that starts
         * at 104 or 105.
         */
        private static void buildString(int start, byte b2, int size, java.lang.Object[] result) {
            int current = 106 - start;
            int last = b2 * 2;
            byte[] deltas = encodedBytes;
            int cursor = 4 - size * 3;
            byte[] chars = new byte[last + 1];
            int position = -1;
            if (deltas == null) {
                cursor++;
                current += last;
            }
            while (true) {
                position++;
                // The cast keeps the low 8 bits, so each stored byte becomes one character through
                // the zero-high-byte String constructor below.
                chars[position] = (byte) current;
                if (position == last) {
                    result[0] = new String(chars, 0);
                    return;
                }
                // Read only when b2 is non-zero, since otherwise the loop exits after the first
                // byte.
                byte delta = deltas[cursor];
                cursor++;
                current += delta;
            }
        }

        /**
         * The same reflective dispatch as the other two variants, but each name is decoded from
         * five parameters. These are an XOR key, an addend, an append key, a start position and a
         * length key, each built from a platform value and a fixed offset.
         */
        @Override
        public final java.lang.Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException {
            try {
                try {
                    if (provider == null) {
                        java.lang.Object[] arguments = {algorithm};
                        byte classXor = (byte) (85 - KeyEvent.getDeadChar(0, 0));
                        short classAddend = (short) (android.os.Process.myTid() >> 22);
                        int classAppendKey = 1602907111 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int classStart = 1668871179 - TextUtils.getTrimmedLength("");
                        // The length key is a shifted platform duration minus eight, passed to
                        // decrypt along with keyB.
                        int classLengthKey = (ViewConfiguration.getPressedStateDuration() >> 16) - 8;
                        java.lang.Object[] className = new java.lang.Object[1];
                        decrypt(classXor, classAddend, classAppendKey, classStart, classLengthKey, className);
                        // A ClassNotFoundException here is rethrown unchanged because it has no
                        // cause.
                        Class<?> factoryClass = Class.forName((String) className[0]);
                        float minVolume = AudioTrack.getMinVolume();
                        // The XOR key is -10 minus the sign of the minimum track volume.
                        byte methodXor = (byte) (-10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        short methodAddend = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int methodAppendKey = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1602907107;
                        // The method name starts at a different table position from the class
                        // name, so the two names are read from separate parts of byteTable.
                        int methodStart = (ViewConfiguration.getTapTimeout() >> 16) + 1668871198;
                        int methodLengthKey = TextUtils.getCapsMode("", 0, 0) - 8;
                        java.lang.Object[] methodName = new java.lang.Object[1];
                        decrypt(methodXor, methodAddend, methodAppendKey, methodStart, methodLengthKey, methodName);
                        return factoryClass.getMethod((String) methodName[0], String.class).invoke(null, arguments);
                    }
                    java.lang.Object[] arguments = {algorithm, provider};
                    byte classXor = (byte) (Drawable.resolveOpacity(0, 0) + 85);
                    short classAddend = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int classAppendKey = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1602907111;
                    int classStart = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1668871179;
                    int classLengthKey = TextUtils.indexOf("", "", 0, 0) - 8;
                    java.lang.Object[] className = new java.lang.Object[1];
                    decrypt(classXor, classAddend, classAppendKey, classStart, classLengthKey, className);
                    Class<?> factoryClass = Class.forName((String) className[0]);
                    // The XOR key subtracts from -10 a value derived from the thread priority plus
                    // 20, shifted right by six bits.
                    byte methodXor = (byte) (-10 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    short methodAddend = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int methodAppendKey = 1602907108 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int methodStart = Color.blue(0) + 1668871198;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // The length key is the sign of elapsed real time minus nine, so it differs
                    // from the class key depending on whether the clock reads zero.
                    int methodLengthKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 9;
                    java.lang.Object[] methodName = new java.lang.Object[1];
                    decrypt(methodXor, methodAddend, methodAppendKey, methodStart, methodLengthKey, methodName);
                    return factoryClass.getMethod((String) methodName[0], String.class, Provider.class)
                            .invoke(null, arguments);
                } catch (Throwable e) {
                    // Unwraps reflection wrappers so the caller sees the exception the engine
                    // factory itself raised.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Throws any Throwable unchecked through erasure of T; callers use throw rethrow(x) so the
         * compiler knows the method ends there.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }


}
