/*
 * Wraps a PrivateKey together with a map of string-keyed annotations, and delegates algorithm,
 * format, encoding, equality and hashing to the wrapped key. addAnnotation and removeAnnotation
 * leave the current object unchanged: they copy the map, edit the copy and return a new wrapper
 * over the same key. The single-string constructor and toString both get their annotation key from
 * decryptString, which runs a per-character loop through four methods found by reflection and
 * cached by integer id in ReflectionCache.methodCache. The static counters stateA to stateD are
 * read and rewritten by most methods and are shared by every instance.
 */
package org.bouncycastle.jcajce.util;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import support.CipherState;
import support.ReflectionCache;

/**
 * Because it implements PrivateKey, an instance can be passed wherever a plain key is expected,
 * with its annotations carried along.
 */
public class AnnotatedPrivateKey
    implements PrivateKey
{
    public static final String LABEL = "label";
    private static final byte[] encodedBytes = new byte[]{};
    private static final int keyLength = 123;
    /**
     * Each counter update sets one field to (another field + constant) % 128, so these fields stay
     * in 0..127 given their non-negative starting values.
     */
    private  static int stateA = 0;
    private  static int stateB = 1;
    private  static int stateC = 0;
    private  static int stateD = 1;
    /**
     * These three values are combined with a fixed 64-bit mask in decryptString and XORed into
     * every output character.
     */
    private  static long xorKeyLong = 8205551751029217665L;
    private  static int xorKeyInt = -1171367551;
    private  static char xorKeyChar = '\ub9ac';

    /**
     * Stored by reference: a singleton map from the string constructor, an unmodifiable copy from
     * add/remove, or whatever map the two-argument constructor receives.
     */
    private final Map<String, Object> annotations;
    /**
     * The wrapped key; getAlgorithm, getFormat, getEncoded, equals and hashCode all read from it.
     */
    private final PrivateKey key;

    // Builds a method name from encodedBytes; the result is stored in result[0].
    private static void decodeMethodName(short seed, int lengthKey, int offsetKey, Object[] result) {
        // Output length is 1 - lengthKey * 4, so lengthKey 0 gives one byte and lengthKey -1 gives
        // five; the first byte is start, and each later byte is the previous one minus the next
        // delta read from source.
        int length = 1 - lengthKey * 4;
        int start = 116 - seed * 3;
        byte[] source = encodedBytes;
        int current = offsetKey * 2 + 4;
        byte[] bytes = new byte[length];
        decode: {
            int delta;
            int cursor;
            int written;
            if (source == null) {
                delta = length;
                cursor = current;
                written = 0;
            } else {
                int slot = 0;
                written = slot + 1;
                bytes[slot] = (byte) start;
                if (written == length) {
                    break decode;
                }
                delta = source[current];
                cursor = current;
                current = start;
            }
            while (true) {
                cursor++;
                int slot = written;
                current += -delta;
                written = slot + 1;
                bytes[slot] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = source[cursor];
            }
        }
        // The hibyte constructor puts 0 in each char's high byte and each byte, taken as 0..255,
        // in the low byte.
        result[0] = new String(bytes, 0);
    }

    // Decodes an obfuscated string through reflectively resolved helpers; the result is stored in result[0].
    private static void decryptString(char seed, char[] keyChars, char[] tableChars, int tableOffset, char[] input, Object[] result) {
        // Any throwable, including one unwrapped from a reflective call, ends up in the outer
        // catch and is rethrown unchanged through sneakyThrow.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            // The loop overwrites table and key entries, so it works on copies and the caller's
            // arrays stay as they were.
            char[] keyCopy = new char[keyChars.length];
            char[] table = new char[tableChars.length];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            System.arraycopy(tableChars, 0, table, 0, tableChars.length);
            // The seed is folded into the first key char and tableOffset is added to table[2], so
            // the same arrays with a different seed or offset produce different output.
            keyCopy[0] = (char) (keyCopy[0] ^ seed);
            table[2] = (char) (table[2] + tableOffset);
            char[] output = new char[input.length];
            state.position = 0;
            int next = stateA + 75;
            stateB = next % 128;
            int parity = next % 2;
            // One iteration per input character; state.position is both the output index and the
            // state the helpers receive through CipherState.
            while (state.position < output.length) {
                int loopNext = stateA + 45;
                stateB = loopNext % 128;
                int loopParity = loopNext % 2;
                int firstIndex;
                try {
                    Object[] args = {state};
                    // On a cache miss the owning class comes from ReflectionCache.loadClass, the
                    // method name from decodeMethodName, and the resolved Method is stored so
                    // later iterations and later calls skip the lookup.
                    Object cached = ReflectionCache.methodCache.get(1264827685);
                    if (cached == null) {
                        int classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
                        int classOffset = 971 - KeyEvent.getDeadChar(0, 0);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class owner = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                        byte nameSeed = (byte) (keyLength & 6);
                        byte nameLength = (byte) (nameSeed - 2);
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameLength, (byte) nameLength, name);
                        cached = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, cached);
                    }
                    // The first helper's Integer result is used as an index into table.
                    firstIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // An exception thrown inside the invoked method arrives wrapped, so its cause
                    // is rethrown to surface the helper's own exception; a lookup failure has no
                    // cause and is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondIndex;
                try {
                    Object[] args = {state};
                    Object cached = ReflectionCache.methodCache.get(1116259111);
                    if (cached == null) {
                        Class owner = (Class) ReflectionCache.loadClass(39 - TextUtils.getTrimmedLength(""),
                                524 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte nameSeed = (byte) (keyLength & 5);
                        byte nameLength = (byte) (nameSeed - 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameLength, (byte) nameLength, name);
                        cached = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, cached);
                    }
                    // The second helper's result indexes both table and keyCopy, so it must lie
                    // within both arrays.
                    secondIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // position % 4 cycles through the first four key chars, so with four or more input
                // chars keyCopy needs at least four entries.
                int mixed = keyCopy[state.position % 4] * 32718;
                char tableChar = table[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-1432081152);
                    if (cached == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class owner = (Class) ReflectionCache.loadClass((fraction > 0.0F
                                ? 1 : fraction == 0.0F ? 0 : -1) + 23, 306 - TextUtils.indexOf("", '0', 0),
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                        byte nameSeed = (byte) 0;
                        byte nameLength = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeMethodName(nameSeed, nameLength, (byte) nameLength, name);
                        cached = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedSecond = keyCopy[secondIndex] * 32718;
                char tableCharSecond = table[firstIndex];
                char replacement;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableCharSecond;
                    args[0] = mixedSecond;
                    Object cached = ReflectionCache.methodCache.get(350408302);
                    if (cached == null) {
                        cached = ((Class) ReflectionCache.loadClass(33 - (KeyEvent.getMaxKeyCode() >> 16),
                                131 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 18515)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, cached);
                    }
                    // The fourth helper returns the char that replaces table[secondIndex].
                    replacement = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Rewriting table and key entries on every step makes each later output char
                // depend on the earlier steps.
                table[secondIndex] = replacement;
                keyCopy[secondIndex] = state.lastValue;
                int outIndex = state.position;
                char inputChar = input[state.position];
                // The long expression is cast down to char, so only the low 16 bits of the XOR of
                // key char, input char and the three masked terms are kept.
                output[outIndex] = (char) (int) (keyCopy[secondIndex] ^ inputChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                state.position++;
            }
            // result[0] receives the finished string; callers read it from there.
            String string = new String(output);
            int done = stateB + 55;
            stateA = done % 128;
            if (done % 2 != 0) {
                int unused = 61 / 0;
                result[0] = string;
                return;
            }
            result[0] = string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    AnnotatedPrivateKey(PrivateKey privateKey, String str) {
        // The label key is decoded and interned, and the map is an immutable singleton, so later
        // changes go through addAnnotation or removeAnnotation copies.
        this.key = privateKey;
        char seed = (char) (TextUtils.getTrimmedLength("") + 30151);
        char[] keyChars = new char[0];
        char[] tableChars = new char[0];
        int tableOffset = 582561331 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        char[] input = new char[0];
        Object[] label = new Object[1];
        decryptString(seed, keyChars, tableChars, tableOffset, input, label);
        this.annotations = Collections.singletonMap(((String) label[0]).intern(), str);
    }

    AnnotatedPrivateKey(PrivateKey privateKey, Map<String, Object> map) {
        this.key = privateKey;
        // No copy is made, so later changes the caller makes to this map show through
        // getAnnotations and getAnnotation.
        this.annotations = map;
    }

    @Override
    public String getAlgorithm() {
        int i = 2 % 2;
        int next = stateC + 43;
        stateD = next % 128;
        int i2 = next % 2;
        // Only the wrapped key's value is returned; the counter updates change the shared static
        // fields and nothing else.
        String algorithm = this.key.getAlgorithm();
        int after = stateC + 111;
        stateD = after % 128;
        if (after % 2 == 0) {
            int unused = 96 / 0;
        }
        return algorithm;
    }

    @Override
    public String getFormat() {
        int i = 2 % 2;
        int next = stateD + 45;
        stateC = next % 128;
        int i2 = next % 2;
        // Returns whatever format the wrapped key reports.
        String format = this.key.getFormat();
        if (i2 != 0) {
            int unused = 33 / 0;
        }
        return format;
    }

    @Override
    public byte[] getEncoded() {
        int i = 2 % 2;
        int next = stateC + 115;
        stateD = next % 128;
        if (next % 2 == 0) {
            this.key.getEncoded();
            throw null;
        }
        // The encoding comes straight from the wrapped key.
        byte[] encoded = this.key.getEncoded();
        int i2 = stateC + 89;
        stateD = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return encoded;
    }

    public PrivateKey getKey() {
        int zero = 2 % 2;
        int next = stateD + 1;
        stateC = next % 128;
        int i = next % 2;
        // The wrapped key object itself is returned, the same reference passed to the constructor.
        PrivateKey privateKey = this.key;
        if (i != 0) {
            int unused = 42 / 0;
        }
        return privateKey;
    }

    public Map<String, Object> getAnnotations() {
        int i = 2 % 2;
        int next = stateD + 27;
        stateC = next % 128;
        int i2 = next % 2;
        // A map from the string constructor, addAnnotation or removeAnnotation cannot be modified
        // through this reference.
        Map<String, Object> map = this.annotations;
        if (i2 != 0) {
            int unused = 72 / 0;
        }
        return map;
    }

    public Object getAnnotation(String str) {
        int i = 2 % 2;
        int next = stateC + 27;
        stateD = next % 128;
        int parity = next % 2;
        // Null when no entry matches, and also when the entry's value is null.
        Object obj = this.annotations.get(str);
        int i2 = stateC + 83;
        stateD = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 18 / 0;
        }
        return obj;
    }

    public AnnotatedPrivateKey addAnnotation(String str, Object obj) {
        int zero = 2 % 2;
        // The current map is copied, so this wrapper keeps its annotations. For example, with
        // {a=1}, addAnnotation("a", 2) returns a wrapper holding {a=2}, and put replaces the
        // duplicate key.
        HashMap hashMap = new HashMap(this.annotations);
        hashMap.put(str, obj);
        // The new wrapper shares the same key object; only the annotation map differs.
        AnnotatedPrivateKey annotatedPrivateKey = new AnnotatedPrivateKey(this.key, Collections.unmodifiableMap(hashMap));
        int i = stateC + 65;
        stateD = i % 128;
        int i2 = i % 2;
        return annotatedPrivateKey;
    }

    public AnnotatedPrivateKey removeAnnotation(String str) {
        int zero = 2 % 2;
        HashMap hashMap = new HashMap(this.annotations);
        // Removing a key that is absent yields a new wrapper with the same entries.
        hashMap.remove(str);
        AnnotatedPrivateKey annotatedPrivateKey = new AnnotatedPrivateKey(this.key, Collections.unmodifiableMap(hashMap));
        int i = stateD + 91;
        stateC = i % 128;
        if (i % 2 != 0) {
            int unused = 56 / 0;
        }
        return annotatedPrivateKey;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        int next = stateC + 15;
        stateD = next % 128;
        Object key;
        // The counter parity picks one of two branches, each decoding a label; if annotations
        // lacks that label, the wrapped key's own text is returned at once.
        if (next % 2 == 0) {
            Map<String, Object> annotations = this.annotations;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
            char seed = (char) (14191
                    / (degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1));
            char[] keyChars = {};
            char[] tableChars = {};
            int tableOffset = 582561331 >>> (ViewConfiguration.getMinimumFlingVelocity() << 82);
            char[] input = {};
            Object[] label = new Object[1];
            decryptString(seed, keyChars, tableChars, tableOffset, input, label);
            if (!annotations.containsKey(((String) label[0]).intern())) {
                key = this.key;
                return key.toString();
            }
        } else {
            Map<String, Object> annotations = this.annotations;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char seed = (char) (30151
                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
            char[] keyChars = {};
            char[] tableChars = {};
            int tableOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 582561331;
            char[] input = {};
            Object[] label = new Object[1];
            decryptString(seed, keyChars, tableChars, tableOffset, input, label);
            if (!annotations.containsKey(((String) label[0]).intern())) {
                key = this.key;
                return key.toString();
            }
        }
        int after = stateC + 13;
        stateD = after % 128;
        int afterParity = after % 2;
        // This point is reached only when the label is present, so the label is decoded again and
        // the stored value's toString is returned; a null value stored under it throws
        // NullPointerException.
        Map<String, Object> annotations = this.annotations;
        char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 30151);
        char[] keyChars = {};
        char[] tableChars = {};
        int tableOffset = 582561330 - ImageFormat.getBitsPerPixel(0);
        char[] input = {};
        Object[] label = new Object[1];
        decryptString(seed, keyChars, tableChars, tableOffset, input, label);
        key = annotations.get(((String) label[0]).intern());
        return key.toString();
    }

    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        int next = stateD + 97;
        int current = next % 128;
        stateC = current;
        if (next % 2 != 0) {
            boolean isAnnotated = obj instanceof AnnotatedPrivateKey;
            throw null;
        }
        PrivateKey privateKey;
        // A wrapper on the other side is unwrapped so two wrappers compare by their keys alone,
        // whatever their annotations.
        if (obj instanceof AnnotatedPrivateKey) {
            current += 67;
            int updated = stateD = current % 128;
            int i = current % 2;
            privateKey = this.key;
            obj = ((AnnotatedPrivateKey) obj).key;
            int i3 = updated + 109;
            stateC = i3 % 128;
            int i4 = i3 % 2;
        } else {
            privateKey = this.key;
        }
        // A bare key as obj is compared directly, so a wrapper can equal its raw key; the reverse
        // test is left to the bare key's equals, which receives the wrapper.
        return privateKey.equals(obj);
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int next = stateD + 91;
        stateC = next % 128;
        int i2 = next % 2;
        // The wrapped key's hash is used, which matches equals comparing the wrapped keys only.
        int hashCode = this.key.hashCode();
        int i3 = stateC + 69;
        stateD = i3 % 128;
        int i4 = i3 % 2;
        return hashCode;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass through
        // without wrapping; the RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
