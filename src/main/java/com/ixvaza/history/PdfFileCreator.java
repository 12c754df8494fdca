/*
 * Builds a File for output named from a caller's prefix, the current time in whole seconds and a
 * suffix string computed at run time. On API 21 and later it only forms a path inside the app's
 * external Downloads directory, creating that directory if needed; on older versions it creates a
 * temp file in the internal cache, then retries in the external cache. Every literal string it
 * needs (suffix, log tag and message, method names) is rebuilt by decodeString or buildMethodName
 * from static tables, calling Methods obtained from ReflectionCache.findClass and kept in
 * ReflectionCache.methods under integer keys. The tables are filled once by the static
 * initializer. Failures are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package com.ixvaza.history;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import support.DecoderState;
import support.IndexHolder;
import support.ReflectionCache;

/**
 * Holds only static members, so all state (tables, keys and the counters) is shared by every
 * caller in the process.
 */
public class PdfFileCreator {
    /**
     * Returns whatever createFileWithName returns for the composed name, so on API 21 and later no
     * file exists on disk yet. Two calls in the same second with the same prefix produce the same
     * name.
     */
    public static File createFile(Context context, String filename) {
        int zero = 2 % 2;
        // Integer division truncates milliseconds to whole seconds, e.g. a clock reading of 12345
        // ms contributes "12".
        StringBuilder name = new StringBuilder().append(filename).append(System.currentTimeMillis() / 1000L);
        int[] params = {};
        byte[] flags = {1};
        Object[] suffix = new Object[1];
        // decodeString returns nothing; it writes its result into suffix[0], the out-array style
        // every helper here uses.
        decodeString(params, true, flags, suffix);
        // The name is prefix, then seconds, then the decoded suffix; intern() only swaps in the
        // canonical instance of that suffix.
        File file = createFileWithName(context, name.append(((String) suffix[0]).intern()).toString());
        int counter = counterC + 101;
        counterD = counter % 128;
        int parity = counter % 2;
        return file;
    }

    /**
     * Has two paths chosen by SDK level. From API 21 it builds a File object for the Downloads
     * path without creating the file. Below 21, File.createTempFile creates an empty file on disk
     * and inserts generated characters between name and suffix. A name shorter than three
     * characters makes createTempFile throw IllegalArgumentException, which the IOException
     * handlers do not catch; it reaches the outer catch and leaves through sneakyThrow.
     */
    public static File createFileWithName(Context context, String name) {
        try {
            int zero = 2 % 2;
            File file = null;
            Throwable error;
            // Every success path returns from inside this labeled block; any path that leaves it,
            // by break or by falling off the end, has set error, which is then rethrown below.
            failed: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // An empty child name makes this File denote the directory itself.
                    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "");
                    if (!dir.exists()) {
                        int counter = counterC + 59;
                        counterD = counter % 128;
                        // counterC starts at 0 and is only read in this class, so counter is 59,
                        // which is odd, and this branch is skipped.
                        if (counter % 2 == 0) {
                            dir.mkdirs();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // mkdirs returns false when the directory could not be made; the failure
                        // is only logged and the path is still built below.
                        if (!dir.mkdirs()) {
                            int next = counterC + 11;
                            counterD = next % 128;
                            int parity = next % 2;
                            int[] tagParams = {};
                            byte[] tagFlags = {0, 1, 1, 0, 1, 1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 0};
                            Object[] tag = new Object[1];
                            // The tag is decoded with reverse false and the message at the next
                            // step with reverse true, each with its own flag array whose length
                            // fixes how many characters are mixed.
                            decodeString(tagParams, false, tagFlags, tag);
                            String tagText = ((String) tag[0]).intern();
                            int[] messageParams = {};
                            byte[] messageFlags = {1, 0, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1, 1};
                            Object[] message = new Object[1];
                            decodeString(messageParams, true, messageFlags, message);
                            // Writes the decoded message at error level under the decoded tag;
                            // execution then continues as if the directory existed.
                            Log.e(tagText, ((String) message[0]).intern());
                        }
                    }
                    try {
                        StringBuilder path = new StringBuilder().append(dir.getPath()).append(File.separator)
                                .append(name);
                        int[] params = {};
                        // All four flags are zero, so each character of the suffix goes through
                        // the flag-0 branch of decodeString.
                        byte[] flags = {0, 0, 0, 0};
                        Object[] suffix = new Object[1];
                        decodeString(params, false, flags, suffix);
                        String fullPath = path.append(((String) suffix[0]).intern()).toString();
                        file = new File(fullPath);
                        // Only the File object is created here; opening or writing the file is
                        // left to the caller.
                        return file;
                    } catch (Exception e) {
                        try {
                            // Each argument to buildMethodName is a fixed constant combined with
                            // the result of a platform call on fixed or zero arguments.
                            byte xorKey = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int start = -1286052993 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            short delta = (short) (8 - TextUtils.indexOf("", "", 0));
                            int marker = AndroidCharacter.getMirror('0') - 86;
                            int salt = TextUtils.indexOf("", '0', 0, 0) - 2021788888;
                            Object[] methodName = new Object[1];
                            buildMethodName(xorKey, start, delta, marker, salt, methodName);
                            // Invokes a Throwable method looked up by its decoded name.
                            Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                            // Any exception inside the try above comes before file is assigned, so
                            // this path returns null.
                            return file;
                        } catch (Throwable failure) {
                            // Records the failure of the reflective call; control then falls out
                            // of the labeled block and the error is rethrown.
                            error = failure;
                        }
                    }
                } else {
                    File tempFile = null;
                    try {
                        int[] params = {};
                        byte[] flags = {0, 0, 0, 0};
                        Object[] suffix = new Object[1];
                        decodeString(params, false, flags, suffix);
                        // The file lands in the app's internal cache directory and exists on disk
                        // once this returns.
                        tempFile = File.createTempFile(name, ((String) suffix[0]).intern(), context.getCacheDir());
                        // Passing false for ownerOnly grants read permission to every user, not
                        // only the owner, on the file in the private cache.
                        tempFile.setReadable(true, false);
                        return tempFile;
                    } catch (IOException e) {
                        // Unlike the handler on the API 21 path, a failure of this reflective call
                        // breaks out at once and skips the external-cache retry below.
                        try {
                            byte xorKey = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            int start = -1286052994
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            short delta = (short) (TextUtils.indexOf("", "") + 8);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int marker = -37 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            int salt = -2021788889 - (KeyEvent.getMaxKeyCode() >> 16);
                            Object[] methodName = new Object[1];
                            buildMethodName(xorKey, start, delta, marker, salt, methodName);
                            Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                        } catch (Throwable failure) {
                            error = failure;
                            break failed;
                        }
                        // Second attempt with the same name and suffix, now in the external cache
                        // directory.
                        try {
                            int[] params = {};
                            byte[] flags = {0, 0, 0, 0};
                            Object[] suffix = new Object[1];
                            decodeString(params, false, flags, suffix);
                            // When getExternalCacheDir returns null, createTempFile falls back to
                            // the system default temporary directory.
                            tempFile = File.createTempFile(name, ((String) suffix[0]).intern(), context.getExternalCacheDir());
                            tempFile.setReadable(true, false);
                            return tempFile;
                        } catch (IOException retryError) {
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                byte xorKey = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                float complexValue = TypedValue.complexToFloat(0);
                                int start = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) - 1286052993;
                                short delta = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 8);
                                int marker = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 38;
                                int salt = Gravity.getAbsoluteGravity(0, 0) - 2021788889;
                                Object[] methodName = new Object[1];
                                buildMethodName(xorKey, start, delta, marker, salt, methodName);
                                Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(retryError, (Object[]) null);
                                // tempFile is still null here because both createTempFile calls
                                // failed before assignment, so callers get null on this path.
                                return tempFile;
                            } catch (Throwable failure) {
                                error = failure;
                            }
                        }
                    }
                }
            }
            // Method.invoke wraps exceptions thrown by the called method in
            // InvocationTargetException; rethrowing the cause exposes the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the keys and byte table read by buildMethodName; it runs from the static initializer,
     * before any other method can use them.
     */
    static void initTables() {
        keyOffset = 1554953025;
        keyValue = 269037541;
        byteTable = new byte[] {};
        seedValue = 1753948809;
    }

    /**
     * Source bytes for buildKey: element 0 sets the name length and later elements are added one
     * by one as step values.
     */
    private static final byte[] encodedBytes = {};

    private static final int stringSeed = 171;
    /**
     * counterA and counterB feed each other inside decodeString: each update stores (other +
     * constant) % 128, so both stay in 0..127.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] charTable = new char[] {};

    /**
     * Only read, never assigned, so it keeps its initial 0.
     */
    private static int counterC = 0;

    /**
     * Written as (counterC + constant) % 128 in the file methods and never read.
     */
    private static int counterD = 1;

    /**
     * Sixteen-bit alternative to byteTable, used by buildMethodName only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Left empty by initTables; buildMethodName decodes a copy of it and indexes it by the
     * computed position.
     */
    private static byte[] byteTable;
    /**
     * Added to start to find where a name's data begins in the table; used together with keyValue
     * and seedValue from initTables.
     */
    private static int keyOffset;

    private static int keyValue;
    private static int seedValue;

    static {
        // Class initialization runs this exactly once, before the first static method call.
        initTables();
    }

    // Decodes an encoded string from the character table into out[0].
    private static void decodeString(int[] ints, boolean reverse, byte[] flags, Object[] out) {
        // Any failure is caught at the end, unwrapped and rethrown unchecked, so callers see no
        // checked exceptions.
        try {
            int zero = 2 % 2;
            IndexHolder h = new IndexHolder();
            // ints must hold at least four values: start index into the table, character count,
            // shift amount and rotation amount.
            int start = ints[0];
            int count = ints[1];
            int shift = ints[2];
            int rotation = ints[3];
            char[] chars = charTable;
            Throwable error;
            failed: {
                // First pass maps every table character through a one-int static method into a
                // fresh array, so charTable itself is never changed.
                if (chars != null) {
                    int counter = counterA + 77;
                    counterB = counter % 128;
                    int parity = counter % 2;
                    int tableLength = chars.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = chars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Methods are cached by integer id: the first call resolves the class
                            // and name and stores the Method, and later calls reuse it.
                            Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> type = (Class<?>) ReflectionCache.findClass((uptimeMillis < 0L
                                        ? -1 : uptimeMillis == 0L ? 0 : 1) + 3,
                                        1435 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte keyLength = (byte) (encodedBytes[0] - 1);
                                byte keyBase = (byte) (keyLength + 2);
                                Object[] name = new Object[1];
                                buildKey(keyLength, keyBase, (byte) (keyBase - 2), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            // The target is a static method, so invoke gets null as receiver; the
                            // boxed Character result is unboxed here.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decoded[i] = charValue;
                    }
                    chars = decoded;
                }
                char[] result = new char[count];
                // start + count must lie within the table, otherwise arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(chars, start, result, 0, count);
                // Each position's flag picks one of two two-int functions of the current char and
                // the previous output char; flags needs at least count entries. For flags {1, 0},
                // position 0 uses id -2099486902 with prev '\0', and position 1 uses id -195520454
                // with prev equal to the first output char.
                if (flags != null) {
                    char[] mixed = new char[count];
                    h.index = 0;
                    // The first character is combined with '\0' because it has no predecessor.
                    char prev = '\0';
                    while (h.index < count) {
                        int counter = counterA + 119;
                        counterB = counter % 128;
                        int parity = counter % 2;
                        if (flags[h.index] == 1) {
                            int index = h.index;
                            char current = result[h.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.findClass(24
                                            - Color.argb(0, 0, 0, 0), 1335 - Drawable.resolveOpacity(0, 0),
                                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                    byte keyLength = (byte) (encodedBytes[0] - 1);
                                    byte keyBase = (byte) (keyLength + 3);
                                    Object[] name = new Object[1];
                                    buildKey(keyLength, keyBase, (byte) (keyBase - 3), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            mixed[index] = charValue;
                        } else {
                            int index = h.index;
                            char current = result[h.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) prev;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    int typeIndex = Color.red(0) + 4;
                                    int typeOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1473;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class<?> type = (Class<?>) ReflectionCache.findClass(typeIndex, typeOffset,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                    byte keyLength = (byte) (encodedBytes[0] - 1);
                                    byte keyBase = (byte) keyLength;
                                    Object[] name = new Object[1];
                                    buildKey(keyLength, keyBase, (byte) keyBase, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            mixed[index] = charValue;
                        }
                        // prev takes the output char, not the input one, so each result depends on
                        // every earlier result.
                        prev = mixed[h.index];
                        try {
                            // h is passed as both arguments; nothing else in this loop changes
                            // h.index, so the loop advances and ends only through this call.
                            Object[] args = {h, h};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                float distance = PointF.length(0.0F, 0.0F);
                                Class<?> type = (Class<?>) ReflectionCache.findClass(4
                                        - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                        (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 1489,
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte keyByte = encodedBytes[0];
                                byte keyBase = (byte) keyByte;
                                Object[] name = new Object[1];
                                buildKey((byte) (keyByte - 1), keyBase, (byte) (keyBase - 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    result = mixed;
                }
                int next;
                // Rotates left by rotation places, which must not exceed count. For count 5 and
                // rotation 2, "abcde" becomes "cdeab": the tail "cde" moves to the front and "ab"
                // to the end.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    next = 0;
                    System.arraycopy(result, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                } else {
                    next = 0;
                }
                // On the even-counter branch, position i takes result[count - i - 1], so "abc"
                // becomes "cba".
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        h.index = next;
                        if (h.index >= count) {
                            break;
                        }
                        int counter = counterB + 55;
                        counterA = counter % 128;
                        if (counter % 2 != 0) {
                            reversed[h.index] = result[count >>> h.index];
                            next = h.index;
                            continue;
                        }
                        reversed[h.index] = result[count - h.index - 1];
                        next = h.index + 1;
                    }
                    result = reversed;
                }
                // Subtracts ints[2] from every character, with char arithmetic wrapping modulo
                // 65536; a shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    int counter = counterA + 59;
                    counterB = counter % 128;
                    int parity = counter % 2;
                    h.index = 0;
                    while (h.index < count) {
                        result[h.index] = (char) (result[h.index] - ints[2]);
                        h.index++;
                    }
                }
                String decodedString = new String(result);
                int counter = counterB + 113;
                counterA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                out[0] = decodedString;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Assembles a lookup name from encodedBytes into out[0].
    private static void buildKey(byte length, short base, int offset, Object[] out) {
        // The name has length * 4 + 1 bytes; for length 2 that is 9.
        int last = length * 4;
        // The first byte is 121 - base, and each following byte adds the next step from
        // encodedBytes, starting at index 4 - offset * 3 and moving forward. For base 0 and offset
        // 0, byte 0 is 121 and byte 1 is 121 + encodedBytes[4].
        int value = 121 - base;
        byte[] bytes = encodedBytes;
        int position = 4 - offset * 3;
        byte[] result = new byte[last + 1];
        int index;
        if (bytes == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + last;
        } else {
            index = 0;
        }
        while (true) {
            // value is an int, so the byte cast keeps only its low 8 bits and sums wrap modulo
            // 256.
            result[index] = (byte) value;
            if (index == last) {
                // With high byte 0 this String constructor turns each byte b into the char b &
                // 0xff, so every character lies in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            byte step = bytes[position];
            position++;
            value += step;
        }
    }

    // Decodes a name from the byte or short table into out[0].
    private static void buildMethodName(byte xorKey, int start, short delta, int marker, int salt, Object[] out) {
        try {
            // Holds the walking state (position, counter, currentChar, previousChar) that the loop
            // below and the four-argument call share.
            DecoderState state = new DecoderState();
            StringBuilder sb = new StringBuilder();
            int key = keyValue;
            Throwable error;
            failed: {
                int length;
                try {
                    // A static two-int call combines marker with keyValue into length; a result of
                    // -1 selects the table lookup below.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = marker;
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        int typeIndex = 4 - ExpandableListView.getPackedPositionType(0L);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> type = (Class<?>) ReflectionCache.findClass(typeIndex,
                                1635 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 30706));
                        byte keyByte = encodedBytes[0];
                        byte keyLength = (byte) (keyByte - 1);
                        Object[] name = new Object[1];
                        buildKey(keyLength, (byte) (keyLength | 0x11), (byte) (keyByte - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int useTable;
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Works on a decoded copy so byteTable keeps its stored values.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            byte value = table[i];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.findClass(20
                                            - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            1303 - Color.alpha(0), (char) (TextUtils.indexOf("", '0') + 50761));
                                    byte keyByte = encodedBytes[0];
                                    byte keyLength = (byte) (keyByte - 1);
                                    Object[] name = new Object[1];
                                    buildKey(keyLength, (byte) (keyLength | 0xf), (byte) (keyByte - 1), name);
                                    method = type.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[i] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] original = byteTable;
                        int offset = keyOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            // Shares cache id -1932739849 with the first length call, so whichever
                            // runs first resolves the Method for both.
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.findClass(4
                                        - KeyEvent.keyCodeFromString(""), 1636 - KeyEvent.normalizeMetaState(0),
                                        (char) (TextUtils.indexOf("", "", 0) + 30707));
                                byte keyByte = encodedBytes[0];
                                byte keyLength = (byte) (keyByte - 1);
                                Object[] name = new Object[1];
                                buildKey(keyLength, (byte) (keyLength | 0x11), (byte) (keyByte - 1), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // In each (int)(x ^ constant) only the low 32 bits of the long constant
                        // survive, and a following (byte) keeps only the low 8.
                        length = (byte) ((byte) (int) (original[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (keyValue ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (shortTable[start + (int) (keyOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (keyValue ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of 0 or less skips decoding and yields an empty string.
                if (length > 0) {
                    // The walk starts near the end of the name's segment and moves downward,
                    // because each later read uses position--.
                    state.position = start + length - 2 + (int) (keyOffset ^ 0x38ded71b10092fc0L) + useTable;
                    int seed = seedValue;
                    Object appended;
                    try {
                        // A static four-argument call gets the state, salt, seed and builder; the
                        // first character is then taken from state.currentChar.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = seed;
                        args[1] = salt;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            int typeIndex = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> type = (Class<?>) ReflectionCache.findClass(typeIndex,
                                    990 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte keyByte = encodedBytes[0];
                            byte keyLength = (byte) (keyByte - 1);
                            Object[] name = new Object[1];
                            buildKey(keyLength, (byte) (keyLength | 0x10), (byte) (keyByte - 1), name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    state.previousChar = (char) state.currentChar;
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int i = 0; i < tableLength; i++) {
                            decoded[i] = (byte) (int) (table[i] ^ 0x38ded71b10092fc0L);
                        }
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.counter = 1;
                    // The first character is already appended, so this loop adds length - 1 more,
                    // giving length characters in all.
                    while (state.counter < length) {
                        if (hasTable != 0) {
                            byte value = (byte) (int) (byteTable[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            // Each character is the previous one plus a decoded step. With
                            // previousChar 'a' (97), value 2, delta 8 and xorKey 0, the step is 10
                            // and the result is 'k'.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + delta) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + delta) ^ xorKey));
                        }
                        sb.append(state.currentChar);
                        state.previousChar = (char) state.currentChar;
                        state.counter++;
                    }
                }
                out[0] = sb.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is thrown here
        // without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
