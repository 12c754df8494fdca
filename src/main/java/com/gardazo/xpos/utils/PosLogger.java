/*
 * Appends text lines to a log file on external storage by one of two routes. save writes through
 * RandomAccessFile into the shared directory built in the static initializer and ends each entry
 * with CRLF. appendLog writes through FileWriter into the activity's app-specific external files
 * directory, adding a formatted timestamp line when it creates the file. The date pattern and the
 * names of reflectively called methods are decrypted at runtime by decryptString and
 * decryptBlocks, which read cipherKey and keyTable, so the static initializer must set those two
 * first. Every failure leaves through rethrow as an undeclared throwable.
 */
package com.gardazo.xpos.utils;

import android.app.Activity;
import android.os.Environment;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.gardazo.xpos.LogUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import support.BlockCipher;
import support.ReflectionHelper;
import support.StringDecryptor;

public class PosLogger {
    /**
     * Assigned once in the static initializer; it ends with a separator, so a file name can be
     * concatenated directly onto it.
     */
    public static final String logDir;

    /**
     * Appends data plus CRLF to the end of the log file, creating the directory and the file first
     * when they are missing.
     */
    public static void save(String data){
        try {
            try{
                LogUtils.log("saving.....");
                File dir = new File(logDir);
                if(!dir.exists()) {
                    // mkdir creates only the final directory level, so this relies on the external
                    // storage root already existing.
                    dir.mkdir();
                    LogUtils.log("create new one file");
                }
                // The name comes from a byte array decoded with the platform default charset; the
                // same bytes are used when opening the file below and in appendLog, so all three
                // refer to one file name.
                File log = new File(logDir+ (new String( new byte[]{112,111,115,76,111,103,46,116,120,116 })));
                if(!log.exists()){
                    log.createNewFile();
                    LogUtils.log("create new txt");}
                LogUtils.log("done");
                RandomAccessFile raf = new RandomAccessFile(logDir+(new String( new byte[]{112,111,115,76,111,103,46,116,120,116 })), "");
                // Seeking to the current length makes the write append rather than overwrite
                // existing entries.
                raf.seek(log.length());
                // getBytes uses the platform default charset.
                raf.write(data.getBytes());
                raf.write("\r\n".getBytes());
                raf.close();
            }
            catch(Exception ex)
            {
                // A no-argument Throwable method, named by a string decrypted at runtime, is
                // invoked reflectively on the caught exception.
                try {
                    // The method invoked on the exception is named by an encrypted string
                    int length = ExpandableListView.getPackedPositionGroup(0L) + 1;
                    Object[] name = new Object[1];
                    decryptString(length, new char[]{}, name);
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(ex, (Object[]) null);
                } catch (Throwable hhh) {
                    // A throw from inside the invoked method arrives wrapped with the real
                    // exception as its cause, so the cause is unwrapped and rethrown in preference
                    // to the wrapper.
                    Throwable cause = hhh.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw hhh;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets checked throwables escape although save declares none.
            throw rethrow(thrown);
        }
    }

    private static final int keyMask = 223;
    /**
     * Serves as the table in decodeName; it is never null.
     */
    private static final byte[] emptyBytes = new byte[0];
    /**
     * Starts empty through initKeyTable; decryptBlocks decodes each entry before using it as a
     * round key.
     */
    private static int[] keyTable;
    /**
     * Combined by XOR with a constant in decryptString and also passed, unchanged, to each
     * per-char decryption call.
     */
    private static long cipherKey;
    static {
        // Both keys are set before logDir and before any decryption can run, because the decrypt
        // methods read them.
        initCipherKey();
        initKeyTable();
        StringBuilder sb = new StringBuilder();
        // The path becomes the external storage root, then a posdata subdirectory, ending with a
        // separator.
        sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
        sb.append(File.separator);
        sb.append("posdata");
        sb.append(File.separator);
        logDir = sb.toString();
    }
    /**
     * Appends one data line to a file in the activity's external files directory; on first
     * creation a timestamp line goes before the data.
     */
    public static void appendLog(String data, Activity activity) {
        try {
            try {
                // getExternalFilesDir can return null when storage is unavailable; the resulting
                // NullPointerException is not an IOException, so it skips the inner handler and
                // leaves through rethrow.
                String filePath = activity.getExternalFilesDir(null).getAbsolutePath() + File.separator + (new String( new byte[]{ 112 ,111 ,115 ,76 ,111 ,103 ,46 ,116 ,120 ,116 }));
                File file = new File(filePath);
                if (!file.getParentFile().exists()) {  // 判断文件是否存在，不存在就创建
                    // mkdirs also creates any missing parent levels.
                    file.getParentFile().mkdirs();
                }
                // Stays null unless this call creates the file, so the timestamp header is written
                // at most once.
                String time = null;
                if (!file.exists()) {
                    // The date pattern is stored as an encrypted block string
                    int length = 13 - android.os.Process.getGidForName("");
                    Object[] pattern = new Object[1];
                    // The date pattern is recovered from block-encrypted data.
                    decryptBlocks(length, new int[]{}, pattern);
                    String formatPattern = ((String) pattern[0]).intern();
                    SimpleDateFormat format = new SimpleDateFormat(formatPattern);
                    // Formats the current time with the default locale and time zone.
                    time =  format.format(Calendar.getInstance().getTime());
                    // The file is created before the data checks, so a null or empty call leaves
                    // an empty file; later calls then find it existing and write no header.
                    file.createNewFile();
                }

                if (data == null) {
                    return;
                }
                // 判断data是否为空
                if ("".equals(data)) {
                    return;
                }

                // Opens in append mode with the default charset; entries end in a bare newline.
                FileWriter e = new FileWriter(file, true);
                if (time != null) {
                    e.write(new StringBuilder(time).append("\n").toString());
                }

                e.write(new StringBuilder(data).append("\n").toString());
                e.flush();
                e.close();
            } catch (IOException e1) {
                // Only IOException is handled here; other exceptions go straight to the outer
                // rethrow.
                try {
                    // The method invoked on the exception is named by an encrypted string
                    int length = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
                    Object[] name = new Object[1];
                    decryptString(length, new char[]{}, name);
                    Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e1, (Object[]) null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Installs the round-key table, which is empty here.
     */
    static void initKeyTable() {
        int[] var0 = new int[]{};
        keyTable = var0;
    }

    /**
     * Installs the long key used by decryptString.
     */
    static void initCipherKey() {
        long var0 = 2521233877876914822L;
        cipherKey = var0;
    }

    /**
     * The cast to the type parameter is erased, so the original throwable propagates unchanged;
     * the RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
     * sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Rebuilds a reflective member name from the encoded byte table
    private static void decodeName(short offset, int count, short seed, Object[] result) {
        // Because the table is emptyBytes and never null, the else branch runs and position starts
        // at 0.
        byte[] table = emptyBytes;
        int scaled = count * 4;
        int current = seed + 114;
        int index = offset + 4;
        // With count 0, output has one byte and last is 0, so the loop stores current once and
        // returns without reading the table.
        byte[] output = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (table == null) {
            position = 0;
            current = -index + current;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            output[position] = (byte) current;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor sets every char's high byte to 0, so each byte maps to a
                // char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            // For larger outputs, each later byte is the previous value minus the next table byte.
            byte delta = table[index];
            position = next;
            current = -delta + current;
        }
    }

    // Decrypts a char-encoded string; the first four chars are the key prefix and are dropped
    private static void decryptString(int length, char[] data, Object[] result) {
        try {
            StringDecryptor decryptor = new StringDecryptor();
            // The decrypted chars begin with a four-char prefix that serves as a repeating key for
            // the rest.
            char[] chars = StringDecryptor.decryptChars(cipherKey ^ 0x6b41b274e570c68dL, data, length);
            decryptor.position = 4;
            while (decryptor.position < chars.length) {
                decryptor.index = decryptor.position - 4;
                int position = decryptor.position;
                // position % 4 cycles through 0, 1, 2, 3: positions 4 to 7 use prefix chars 0 to
                // 3, position 8 uses char 0 again, and so on.
                long mixed = chars[decryptor.position] ^ chars[decryptor.position % 4];
                long offset = decryptor.index;
                long key = cipherKey;
                try {
                    Object[] args = {mixed, offset, key};
                    // The reflected method is looked up and its name decoded only once, then kept
                    // in ReflectionHelper.cache under a fixed integer key.
                    Object method = ReflectionHelper.cache.get(-1235113930);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(4
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                1435 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte start = (byte) -1;
                        byte zero = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, zero, (byte) (zero | 8), name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                        ReflectionHelper.cache.put(-1235113930, method);
                    }
                    // The char at the saved position is replaced by the result of the reflected
                    // (long, long, long) method.
                    chars[position] = (Character) ((Method) method).invoke(null, args);

                    // Advances the decryptor to the next char
                    Object[] advanceArgs = {decryptor, decryptor};
                    Object advance = ReflectionHelper.cache.get(234402381);
                    if (advance == null) {
                        advance = ((Class<?>) ReflectionHelper.findClass(9 - View.MeasureSpec.getMode(0),
                                174 - View.MeasureSpec.getMode(0),
                                (char) (725 - (ViewConfiguration.getTouchSlop() >> 8))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionHelper.cache.put(234402381, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Drops the four-char prefix from the result.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decrypts a string stored as 32-bit blocks with a 16-round Feistel cipher over the key table
    private static void decryptBlocks(int length, int[] data, Object[] result) {
        try {
            BlockCipher state = new BlockCipher();
            char[] block = new char[4];
            // Each int holds two chars, so the output has room for two chars per data entry.
            char[] output = new char[data.length * 2];
            int[] keys = keyTable;
            // This first decoding pass only supplies the key count; the second pass supplies the
            // values copied into roundKeys.
            if (keys != null) {
                int count = keys.length;
                int[] decoded = new int[count];
                for (int i = 0; i < count; i++) {
                    int entry = keys[i];
                    try {
                        Object[] args = {entry};
                        Object method = ReflectionHelper.cache.get(-1936319349);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(5
                                    - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 1612,
                                    (char) (View.MeasureSpec.getMode(0) + 65419));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, zero, (byte) (zero + 1), name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionHelper.cache.put(-1936319349, method);
                        }
                        // Each table entry is passed through a cached reflected int-to-int method.
                        decoded[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                keys = decoded;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] source = keyTable;
            if (source != null) {
                int count = source.length;
                int[] decoded = new int[count];
                for (int i = 0; i < count; i++) {
                    int entry = source[i];
                    try {
                        Object[] args = {entry};
                        Object method = ReflectionHelper.cache.get(-1936319349);
                        if (method == null) {
                            Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(TextUtils.indexOf("",
                                    "") + 4, TextUtils.indexOf("", '0', 0) + 1613,
                                    (char) (65419 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, zero, (byte) (zero + 1), name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionHelper.cache.put(-1936319349, method);
                        }
                        decoded[i] = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                source = decoded;
            }
            // Rounds read roundKeys[0..15] and then entries 16 and 17, so the decoded table needs
            // at least 18 entries; data needs an even length because each block reads two ints.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            while (state.index < data.length) {
                // Each pair of ints is split into four chars and reassembled; for 0x12345678 the
                // halves are 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 gives back 0x12345678.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // Reversing the keys here and again after the block restores their original order
                // for the next block.
                BlockCipher.reverseKeys(roundKeys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with a round key and passes the result through
                    // roundFunction; a reflected method then combines the state and mixed value
                    // into the new right half.
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipher.roundFunction(state.left);
                    int next;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Object method = ReflectionHelper.cache.get(1613117724);
                        if (method == null) {
                            Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(4
                                    - TextUtils.getCapsMode("", 0, 0),
                                    1612 - ExpandableListView.getPackedPositionType(0L),
                                    (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            Object[] name = new Object[1];
                            decodeName(start, zero, (byte) zero, name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class,
                                    Object.class, Object.class);
                            ReflectionHelper.cache.put(1613117724, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // The halves are swapped after every round.
                    state.left = state.right;
                    state.right = next;
                }
                // Undoes the swap from the last round before the final whitening with keys 16 and
                // 17.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // Unsigned shifts split the halves back into 16-bit chars.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                BlockCipher.reverseKeys(roundKeys);
                // Each block fills four chars starting at index * 2, so blocks do not overlap only
                // when each step adds 2 to state.index.
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                try {
                    // Advances the cipher state to the next block
                    Object[] args = {state, state};
                    Object method = ReflectionHelper.cache.get(-1698675553);
                    if (method == null) {
                        Class<?> helperClass = (Class<?>) ReflectionHelper.findClass(30
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 905,
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte start = (byte) -1;
                        byte zero = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, zero, (byte) (zero + 3), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionHelper.cache.put(-1698675553, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // length cuts the result short of any padding in the final block.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
