/*
 * Defines integer identifiers for menu items and string tags for many of them. At class load, the
 * static initializer sets stringSeed, seeds keyA to keyD through initKeys and then fills each tag
 * through one of two decoding overloads of close. Each overload writes its String into the single
 * slot of an out array, which the initializer interns and stores. Both decoders look up helper
 * methods by an integer key in ReflectionCache.methods, loading and caching them on first use, and
 * they build the helper names with the byte-based close overload. The shared dispatch counters are
 * updated as decoding runs.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import internal.CharCipherCursor;
import internal.LongCipherCursor;
import support.ReflectionCache;

public class MenuConstant {

    /**
     * Menu item identifier; the int constants in this class are all distinct, covering 0 to 27
     * with 1, 6, 9, 10, 19 and 20 not assigned.
     */
    public static final int BUY_READER = 15;

    /**
     * Set to 103 before any decoding; the char-keyed decoder masks its low bits (stringSeed & 1,
     * stringSeed & 0xa) to get the starting bytes for helper-name lookups.
     */
    private static final int stringSeed;
    public static final int HISTORY = 2;
    public static final int CLIENTS = 3;
    public static final int EDIT_CATALOG = 4;
    public static final int STAFF = 5;
    public static final int HELP = 7;
    public static final int READER_TEST = 13;
    public static final int FEEDBACK = 11;
    public static final int CASHOUT = 14;
    public static final int DEPOSITS = 16;
    public static final int RECHARGE = 17;
    public static final int SERVICE_PAYMENT = 18;
    public static final int CUSTOM_AMOUNT = 0;
    public static final int LENDINGS = 21;
    public static final int REFERRALS = 22;
    public static final int HELP_CHAT = 23;
    public static final int DEPOSITS_WEBVIEW = 24;
    public static final int SUPPLIERS_PAYMENT_WEBVIEW = 25;
    public static final int RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW = 26;
    public static final int LOGOUT = 8;
    public static final int USE_TERMS = 12;
    public static final int SETTINGS = 27;

    /**
     * Each of these eighteen tags is assigned exactly once in the static initializer and interned
     * there, so equal tags share one reference; LOGOUT, SETTINGS and BUY_READER have no tag.
     */
    public static final String CUSTOM_AMOUNT_TAG;
    public static final String HISTORY_TAG ;
    public static final String SUPPLIERS_PAYMENT_WEBVIEW_TAG ;
    public static final String STAFF_TAG ;
    public static final String SERVICE_PAYMENT_TAG ;
    public static final String REFERRALS_TAG ;
    public static final String RECHARGE_TAG ;
    public static final String RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW_TAG ;
    public static final String READER_TEST_TAG ;
    public static final String LENDINGS_TAG ;
    public static final String CLIENTS_TAG ;
    public static final String HELP_TAG ;
    public static final String FEEDBACK_TAG ;
    public static final String EDIT_CATALOG_TAG ;
    public static final String DEPOSTIS_TAG ;
    public static final String DEPOSITS_WEBVIEW_TAG ;
    public static final String CASHOUT_TAG ;
    public static final String USE_TERMS_TAG ;

    /**
     * Source of the running sums in the name-building close; the long-keyed decoder also takes its
     * length as a starting byte.
     */
    private static final byte[] encodedBytes = {};
    /**
     * keyA to keyD are written only by initKeys, and the decoders XOR them with fixed masks before
     * use.
     */
    private static int keyB;
    private static long keyA;
    private static char keyC;
    private static long keyD;

    /**
     * Each loop step sets one counter from the other plus a constant, modulo 128, so both stay in
     * 0..127.
     */
    private static int dispatchCounterA = 0;
    private static int dispatchCounterB = 1;

    private static int dispatchStateA = 0;
    private static int dispatchStateB = 1;

    static {
        // Assigned first because the char-keyed decoder reads stringSeed when it resolves helper
        // names.
        stringSeed = 103;
        
        // Must come before any close call, since both decoders read keyA to keyD.
        initKeys();

        // The three-way comparison turns the result into -1, 0 or 1, which is added to a constant
        // to form the char seed; the same sign pattern recurs throughout this block.
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] out = new Object[1];
        close((char) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 4967), new char[]{}, new char[]{}, -718322378 - View.resolveSizeAndState(0, 0, 0), new char[]{}, out);
        // The decoder leaves its String in out[0]; interning makes the stored tag the canonical
        // instance.
        USE_TERMS_TAG = ((String) out[0]).intern();

        out = new Object[1];
        // The three-argument overload is the long-keyed decoder and takes an int seed instead of
        // key arrays.
        close(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, out);
        SUPPLIERS_PAYMENT_WEBVIEW_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) TextUtils.getCapsMode("", 0, 0), new char[]{}, new char[]{}, ExpandableListView.getPackedPositionChild(0L) + 1106272683, new char[]{}, out);
        STAFF_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) (Drawable.resolveOpacity(0, 0) + 40240), new char[]{}, new char[]{}, ExpandableListView.getPackedPositionGroup(0L), new char[]{}, out);
        SERVICE_PAYMENT_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) (TextUtils.getCapsMode("", 0, 0) + 51502), new char[]{}, new char[]{}, (ViewConfiguration.getTouchSlop() >> 8) + 1693214773, new char[]{}, out);
        REFERRALS_TAG = ((String) out[0]).intern();

        // Seed pieces are computed into locals first and then passed to the six-argument
        // char-keyed decoder.
        char rechargeKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        out = new Object[1];
        close(rechargeKey, new char[]{}, new char[]{}, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), new char[]{}, out);
        RECHARGE_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, new char[]{}, out);
        RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW_TAG = ((String) out[0]).intern();

        char readerTestKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17350);
        long readerChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        close(readerTestKey, new char[]{}, new char[]{}, 1569755908 - (readerChildPosition < 0L ? -1 : readerChildPosition == 0L ? 0 : 1), new char[]{}, out);
        READER_TEST_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) (ViewConfiguration.getScrollBarSize() >> 8), new char[]{}, new char[]{}, TextUtils.getTrimmedLength(""), new char[]{}, out);
        LENDINGS_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, new char[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1595148228, new char[]{}, out);
        HISTORY_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close(-TextUtils.lastIndexOf("", '0'), new char[]{}, out);
        HELP_TAG = ((String) out[0]).intern();

        char feedbackKey = (char) Drawable.resolveOpacity(0, 0);
        long feedbackChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        out = new Object[1];
        close(feedbackKey, new char[]{}, new char[]{}, -1 - (feedbackChildPosition < 0L ? -1 : feedbackChildPosition == 0L ? 0 : 1), new char[]{}, out);
        FEEDBACK_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close(TextUtils.getOffsetAfter("", 0) + 1, new char[]{}, out);
        EDIT_CATALOG_TAG = ((String) out[0]).intern();

        char depositsKey = (char) (android.os.Process.myPid() >> 22);
        float pointLength = PointF.length(0.0F, 0.0F);
        out = new Object[1];
        close(depositsKey, new char[]{}, new char[]{}, pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, new char[]{}, out);
        DEPOSTIS_TAG = ((String) out[0]).intern();

        float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        out = new Object[1];
        close((char) ((complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 19069), new char[]{}, new char[]{}, ViewConfiguration.getDoubleTapTimeout() >> 16, new char[]{}, out);
        DEPOSITS_WEBVIEW_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close((char) (11204 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), new char[]{}, new char[]{}, 1859821331 - TextUtils.getOffsetAfter("", 0), new char[]{}, out);
        CUSTOM_AMOUNT_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close(-TextUtils.lastIndexOf("", '0'), new char[]{}, out);
        CLIENTS_TAG = ((String) out[0]).intern();

        out = new Object[1];
        close(-ImageFormat.getBitsPerPixel(0), new char[]{}, out);
        CASHOUT_TAG = ((String) out[0]).intern();
        // Advances dispatchStateA from dispatchStateB, keeping it within 0..127.
        int i = dispatchStateB + 125;
        dispatchStateA = i % 128;
        if (i % 2 != 0) {
            int crash = 95 / 0;
        }
    }

    // Decodes a tag from a long-keyed cipher, resolving the mixing step reflectively.
    private static void close(int seed, char[] input, Object[] out) {
        // Any Throwable, checked or not, leaves through rethrow without being wrapped.
        try {
            int unused = 2 % 2;
            LongCipherCursor cursor = new LongCipherCursor();
            // The key passed to prepare is keyD XORed with a mask. The returned array holds a
            // four-char prefix followed by the chars to decode, so it must be at least four long
            // or the final String construction fails.
            char[] chars = LongCipherCursor.prepare(keyD ^ 0x6b41b274e570c68dL, input, seed);
            cursor.position = 4;
            while (cursor.position < chars.length) {
                int counter = dispatchCounterB + 83;
                dispatchCounterA = counter % 128;
                int parity = counter % 2;
                // offset is the char's position in the output. For example, position 6 gives
                // offset 2 and mixes chars[6] with chars[2].
                cursor.offset = cursor.position - 4;
                int index = cursor.position;
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long key = keyD;
                char decoded;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // The helper is cached under a fixed key; only the first call loads the class,
                    // builds the name and caches the Method, so later iterations skip the lookup.
                    Object method = ReflectionCache.methods.get(-1235113930);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(3
                                - MotionEvent.axisFromString(""), ExpandableListView.getPackedPositionType(0L) + 1435,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte first = (byte) encodedBytes.length;
                        byte second = (byte) (first - 4);
                        Object[] name = new Object[1];
                        close(first, second, (byte) second, name);
                        // The helper is static with three long parameters and returns a Character
                        // that replaces the current char.
                        method = target.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a target's exception in InvocationTargetException, so
                    // its cause is rethrown to surface the original error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Writes go only to positions 4 and up, while position % 4 reads only the prefix,
                // so the mixing key stays unchanged throughout the loop.
                chars[index] = decoded;
                try {
                    // Nothing else in the loop changes cursor.position, so the loop depends on
                    // this helper, which receives the cursor, to move it forward.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(234402381);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 9,
                                android.os.Process.getGidForName("") + 175,
                                (char) (724 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int nextCounter = dispatchCounterB + 19;
                dispatchCounterA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // Drops the four-char prefix; a 10-char array yields a 6-char result.
            String result = new String(chars, 4, chars.length - 4);
            int counter = dispatchCounterB + 83;
            dispatchCounterA = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a tag from a char-keyed cipher, resolving its steps reflectively.
    private static void close(char keyChar, char[] keyChars, char[] table, int tableShift, char[] input, Object[] out) {
        try {
            int unused = 2 % 2;
            CharCipherCursor cursor = new CharCipherCursor();
            // Both arrays are copied first, so the XOR and shift below change only local copies.
            // keyChars must be non-empty and table must have at least three entries.
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keys[0] ^= keyChar;
            // Char addition wraps modulo 65536; for example, 65535 shifted by 2 becomes 1.
            tableCopy[2] += (char) tableShift;
            int length = input.length;
            char[] decoded = new char[length];
            // Produces one output char per input char, so an empty input gives an empty String
            // without calling any helper.
            cursor.index = 0;
            while (cursor.index < length) {
                int counter = dispatchCounterA + 121;
                dispatchCounterB = counter % 128;
                int parity = counter % 2;
                int firstIndex;
                try {
                    Object[] args = {cursor};
                    // The first helper, given the cursor, returns the index into tableCopy used
                    // below as firstIndex.
                    Object method = ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classId = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 13;
                        int classOffset = 971 - View.getDefaultSize(0, 0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) ReflectionCache.loadClass(classId, classOffset,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                        // Both name bytes are zero here; the other lookups derive theirs from
                        // stringSeed.
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        close(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int secondIndex;
                try {
                    Object[] args = {cursor};
                    // The second helper returns secondIndex, which selects the key and table slots
                    // that are rewritten after mixing.
                    Object method = ReflectionCache.methods.get(1116259111);
                    if (method == null) {
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.loadClass(39
                                - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1),
                                (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 524,
                                (char) KeyEvent.keyCodeFromString(""));
                        // With stringSeed 103, stringSeed & 1 is 1, so first is 1 and second is 0.
                        byte first = (byte) (stringSeed & 1);
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        close(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method);
                    }
                    secondIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // keys[index % 4] needs at least four key chars once the index reaches 3. The
                // product fits in an int, since 65535 * 32718 = 2,144,174,130.
                int scaledKey = keys[cursor.index % 4] * 32718;
                char tableChar = tableCopy[firstIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = scaledKey;
                    args[0] = cursor;
                    // This helper takes the cursor, the scaled key and the table char and returns
                    // nothing. cursor.current, read below, is never set in this method, so it
                    // comes from the helpers that receive the cursor.
                    Object method = ReflectionCache.methods.get(-1432081152);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass(23
                                - ExpandableListView.getPackedPositionGroup(0L),
                                307 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                        // 103 & 0xa is 2, so first is 2 and second is 0.
                        byte first = (byte) (stringSeed & 0xa);
                        byte second = (byte) (first - 2);
                        Object[] name = new Object[1];
                        close(first, second, (byte) second, name);
                        method = target.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                int scaledSecondKey = keys[secondIndex] * 32718;
                char secondTableChar = tableCopy[firstIndex];
                char mixed;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) secondTableChar;
                    args[0] = scaledSecondKey;
                    Object method = ReflectionCache.methods.get(350408302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(33
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 131,
                                (char) (18515 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The table and key slots at secondIndex are replaced before the XOR below reads
                // keys[secondIndex], so each output char depends on all earlier steps.
                tableCopy[secondIndex] = mixed;
                keys[secondIndex] = (char) cursor.current;
                int position = cursor.index;
                char inputChar = input[cursor.index];
                // Combines the updated key char, the input char and the three masked keys. The
                // long XOR is cut to int and then to char, so only the low 16 bits survive.
                decoded[position] = (char) (int) (keys[secondIndex] ^ inputChar ^ (keyA ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyB ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyC ^ 0x71dff9d7ba2e5981L));
                cursor.index++;
                int nextCounter = dispatchCounterB + 101;
                dispatchCounterA = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            // out[0] receives a String of the same length as input.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must run before either decoder; the static initializer calls it once, right after setting
     * stringSeed.
     */
    private static void initKeys() {
        keyA = 8205551751029217665L;
        keyB = -1171367551;
        keyC = 58563;
        keyD = -2612924346503456704L;
    }

    // Builds a method name from running sums over encodedBytes.
    private static void close(short base, short count, byte offset, Object[] out) {
        // Writes count * 2 + 1 bytes, starting from base * 3 + 110, and adds the next source byte
        // after each write. With count 0, it writes one byte and returns before reading source, so
        // an empty encodedBytes is never indexed.
        int value = base * 3 + 110;
        byte[] source = encodedBytes;
        int position = 3 - offset * 4;
        int last = count * 2;
        byte[] bytes = new byte[last + 1];
        int written = -1;
        // With a null source, value restarts from last + position.
        if (source == null) {
            value = last + position;
            written = -1;
        }
        while (true) {
            written++;
            bytes[written] = (byte) value;
            if (written == last) {
                // The deprecated String(byte[], int) constructor uses each byte's unsigned value
                // as the char, with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += source[position];
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, including checked ones, be thrown without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler treats the call as ending the path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
