/*
 * Opens a named asset from an AssetManager as an InputStream and later ends use of that stream by
 * calling a no-argument InputStream method whose name is produced at run time by decodeString.
 * decodeString builds each char by passing an entry of encodedChars through two reflected static
 * methods, and a third reflected method steps a shared counter object. Each reflected Method is
 * looked up once and then kept in ClassResolver.methodCache under a fixed integer key; decodeBytes
 * supplies the method names for those lookups from ENCODED_BYTES. Any failure from a reflective
 * call is unwrapped to its cause and rethrown unchecked through sneakyThrow.
 */
package o;

import android.content.res.AssetManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import support.ClassResolver;

public final class AssetStreamFetcher extends AssetDataFetcher {
    /**
     * Source for decodeBytes, which reads it from index second + 5 onward as a chain of additive
     * steps.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int BYTE_SEED;
    /**
     * Read by decodeString at offset + i for each output char i, so offset + length must stay
     * inside this array.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument to the per-char mixing method in decodeString.
     */
    private static long charKey;

    static {
        // decodeString masks this value with 0xb: 198 & 11 = 2, giving decodeBytes arguments first
        // 2, second -1 and third 0.
        BYTE_SEED = 198;
        encodedChars = new char[]{};
        charKey = 7759393476682635045L;
    }

    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override // o.AssetDataFetcher
    protected final void releaseData(java.lang.Object obj) throws IOException {
        try {
            InputStream stream = (InputStream) obj;
            try {
                float minVolume = AudioTrack.getMinVolume();
                // The sign of the minimum volume is subtracted, so with a minimum of 0.0 the key
                // is 54626 - 0 = 54626.
                char key = (char) (54626 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                // A digit has no mirrored form, so getMirror returns '0' itself and the offset is
                // 48 - 48 = 0.
                int offset = AndroidCharacter.getMirror('0') - 48;
                // A fading edge length below 65536 shifts to 0, so five chars are decoded.
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5;
                java.lang.Object[] result = new java.lang.Object[1];
                decodeString(key, offset, length, result);
                // The stream method is looked up by its decoded name
                InputStream.class.getMethod((String) result[0], null).invoke(stream, null);
                return;
            } catch (Throwable th) {
                // A reflective invoke wraps the callee's exception, so its cause is rethrown in
                // preference to the wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            // Lets checked Throwables, including IOException, leave the method without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // o.AssetDataFetcher
    protected final java.lang.Object openAsset(AssetManager assetManager, String str) throws IOException {
        // The returned stream belongs to the caller until it is handed back to releaseData.
        return assetManager.open(str);
    }

    @Override // o.AssetDataFetcher
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    // Decodes a hidden string into result[0], using helper methods resolved by reflection
    private static void decodeString(char key, int offset, int length, java.lang.Object[] result) {
        try {
            // counter.index is the loop index for both phases and is never incremented here; each
            // pass relies on the reflected call keyed -688781509 to advance it.
            ReportFragment counter = new ReportFragment();
            // Phase one fills one long per output char; phase two narrows each to a char.
            long[] decoded = new long[length];
            counter.index = 0;
            Throwable error;
            while (true) {
                if (counter.index >= length) {
                    char[] chars = new char[length];
                    counter.index = 0;
                    while (true) {
                        if (counter.index >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        // The cast keeps only the low 16 bits of the mixed value.
                        chars[counter.index] = (char) (int) decoded[counter.index];
                        try {
                            java.lang.Object[] args = {counter, counter};
                            java.lang.Object method = ClassResolver.methodCache.get(-688781509);
                            if (method == null) {
                                // These arguments evaluate to 17, -1 + 936 = 935 and char 0, the
                                // same triple that the lookup further down computes, so both paths
                                // cache the same method under -688781509.
                                Class resolved = (Class) ClassResolver.resolveClass(17
                                        - View.resolveSizeAndState(0, 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 936,
                                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                                byte first = (byte) (BYTE_SEED & 0xb);
                                byte second = (byte) (first - 3);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeBytes(first, second, (byte) (second + 1), name);
                                method = resolved.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ClassResolver.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                int slot = counter.index;
                // The encoded char is read before any reflected call runs, while counter.index
                // still equals slot.
                char encoded = encodedChars[offset + counter.index];
                long charValue;
                try {
                    java.lang.Object[] args = {(int) encoded};
                    java.lang.Object method = ClassResolver.methodCache.get(-1345157123);
                    if (method == null) {
                        // With a zero edge slop and an unknown key code of 0 this resolves with 54
                        // and 1047.
                        Class resolved = (Class) ClassResolver.resolveClass((ViewConfiguration.getEdgeSlop()
                                >> 16) + 54, 1047 - KeyEvent.keyCodeFromString(""),
                                (char) TextUtils.indexOf("", "", 0, 0));
                        // Arguments 1, -1, 0 give decodeBytes a last index of 0, so the name has
                        // one byte.
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(first, second, (byte) (second + 1), name);
                        method = resolved.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-1345157123, method);
                    }
                    // The reflected method returns a boxed Long, which is unboxed here; a null
                    // would raise an exception that is caught below.
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                long position = counter.index;
                long mixKey = charKey;
                long mixedValue;
                try {
                    // Arguments go in the order charValue, position, charKey, key to match the
                    // long, long, long, int lookup.
                    java.lang.Object[] args = new java.lang.Object[4];
                    args[3] = (int) key;
                    args[2] = mixKey;
                    args[1] = position;
                    args[0] = charValue;
                    java.lang.Object method = ClassResolver.methodCache.get(755399885);
                    if (method == null) {
                        int classArg = TextUtils.indexOf("", '0') + 5;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Once this thread has used CPU time the sign is 1, giving 1620; a thread
                        // time of 0 or more gives char 0; classArg is -1 + 5 = 4.
                        Class resolved = (Class) ClassResolver.resolveClass(classArg,
                                1621 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(first, second, (byte) (second + 1), name);
                        method = resolved.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ClassResolver.methodCache.put(755399885, method);
                    }
                    mixedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // Stored at the slot captured before the reflected calls, since those calls
                // receive counter and may change its index.
                decoded[slot] = mixedValue;
                try {
                    java.lang.Object[] args = {counter, counter};
                    java.lang.Object method = ClassResolver.methodCache.get(-688781509);
                    if (method == null) {
                        // Caps mode 0 and a pressed-state duration below 65536 give 17 and 935,
                        // and a positive CPU time gives char 1 - 1 = 0.
                        int classArg = TextUtils.getCapsMode("", 0, 0) + 17;
                        int offsetArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 935;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class resolved = (Class) ClassResolver.resolveClass(classArg, offsetArg,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                        byte first = (byte) (BYTE_SEED & 0xb);
                        byte second = (byte) (first - 3);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(first, second, (byte) (second + 1), name);
                        method = resolved.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        ClassResolver.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Only a successful step reaches the next char; any failure falls through to
                    // the break and the error handling below.
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            // Reached only after a break records an error; the cause of a reflective wrapper is
            // rethrown first.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a hidden method name from ENCODED_BYTES into result[0]
    private static void decodeBytes(int first, int second, int third, java.lang.Object[] result) {
        // Each output byte is a running sum: it starts at 68 - first and then adds one source byte
        // per step.
        int value = 68 - first;
        // The output holds third * 3 + 1 bytes, so a third of 0 gives exactly one byte.
        int last = third * 3;
        byte[] source = ENCODED_BYTES;
        int position = second + 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // With no source array the starting value is shifted by the start position.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The position moves before the write, so the first source byte added sits at second +
            // 5.
            position++;
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte form of the String constructor maps each byte to a char whose high
                // byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = source[position] + value;
        }
    }

    /**
     * The cast to T is erased, so any Throwable is rethrown without a throws clause; the return
     * type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
