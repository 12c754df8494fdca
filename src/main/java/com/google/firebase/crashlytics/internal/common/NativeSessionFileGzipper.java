/*
 * Gzip-compresses native session data into files inside a given directory. processNativeSessions
 * walks the list and, for each entry with a non-null stream, names a target file in that directory
 * after the entry's reports endpoint filename and hands both to gzipInputStream. gzipInputStream
 * copies the stream in 8192-byte chunks into a GZIPOutputStream. It calls the read and write
 * methods by reflection, with method names produced by decodeString. decodeString and
 * decodeBytesToString build those names from character and byte tables, keeping the helper Method
 * objects they look up in DecoderSupport.methodCache. rethrow lets any caught Throwable leave a
 * method without being declared.
 */
package com.google.firebase.crashlytics.internal.common;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import support.DecodeState;
import decoding.DecoderSupport;

class NativeSessionFileGzipper {
    /**
     * Byte table read by decodeBytesToString as successive increments to a running byte value.
     */
    private static final byte[] stringToBytes = {};
    /**
     * Masked with small constants at the decodeBytesToString call sites to derive seeds; for
     * example 103 & 0xa gives 2 and 103 & 1 gives 1.
     */
    private static final int byteKey = 103;
    /**
     * This key and the next two are each XORed with the same 64-bit mask inside decodeString and
     * folded into every decoded character.
     */
    private static long xorKeyLong = 8205551751029217665L;
    private static int xorKeyInt = -1171367551;
    private static char xorKeyChar = '\u6250';

    /**
     * The first argument is the destination directory; each target is a child file of it.
     */
    static void processNativeSessions(File streamProvider, List<NativeSessionFile> nativeSessionFiles) {
        for (NativeSessionFile nativeSessionFile : nativeSessionFiles) {
            InputStream nativeSessionStream = null;
            try {
                nativeSessionStream = nativeSessionFile.getStream();
                // Entries without a stream produce no output file.
                if (nativeSessionStream != null) {
                    // An IOException here, including one raised by a reflective read or write and
                    // passed on by rethrow, is caught below and abandons only this entry, so the
                    // rest of the list is still processed.
                    gzipInputStream(nativeSessionStream, new File(streamProvider, nativeSessionFile.getReportsEndpointFilename()));
                }
            } catch (IOException e) {
            } finally {
                // Runs whether or not compression succeeded, so each opened source stream is
                // closed.
                CommonUtils.closeQuietly(nativeSessionStream);
            }
        }
    }

    private static void gzipInputStream(InputStream in, File targetFile) throws IOException {
        try {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            DeflaterOutputStream deflaterOutputStream = null;
            try {
                // FileOutputStream creates or truncates the target file before any data is
                // written.
                deflaterOutputStream = new GZIPOutputStream(new FileOutputStream(targetFile));
                while (true) {
                    int bytesInBuffer;
                    try {
                        Object[] methodName = new Object[1];
                        // Resolves the name of the one-argument InputStream method, taking a byte
                        // array, that is invoked below on the source stream.
                        decodeString(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                (char) (38936 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                new char[0], new char[0], new char[0], methodName);
                        bytesInBuffer = (Integer) InputStream.class.getMethod((String) methodName[0], byte[].class)
                                .invoke(in, new Object[]{buffer});
                    } catch (Throwable e) {
                        // Method.invoke wraps errors from the called method in an
                        // InvocationTargetException, so its cause is thrown to expose the real
                        // error; a throwable without a cause is thrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A count of zero or less ends the copy. finish writes the gzip trailer before
                    // the finally block closes the file.
                    if (bytesInBuffer <= 0) {
                        deflaterOutputStream.finish();
                        return;
                    }
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Object[] methodName = new Object[1];
                        // Resolves the name of an OutputStream method taking a buffer, an offset
                        // and a length, used to write exactly the bytesInBuffer bytes just read.
                        decodeString(-2144993166 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (TextUtils.getOffsetAfter("", 0) + 14623),
                                new char[0], new char[0], new char[0], methodName);
                        OutputStream.class.getMethod((String) methodName[0], byte[].class, int.class, int.class)
                                .invoke(deflaterOutputStream, new Object[]{buffer, 0, bytesInBuffer});
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } finally {
                // Also closes the file stream when reading or writing fails, leaving a partly
                // written file behind.
                CommonUtils.closeQuietly(deflaterOutputStream);
            }
        } catch (Throwable e) {
            // Passes the original throwable on unchanged; the declared IOException lets
            // processNativeSessions catch it.
            throw rethrow(e);
        }
    }

    /**
     * Decodes a string from the given character tables and stores it in resultArray[0].
     */
    private static void decodeString(int charShift, char xorChar, char[] addChars, char[] xorArray, char[] secondaryXorArray, Object[] resultArray) {
        // Any failure, including one from a reflective helper, leaves through rethrow, so
        // resultArray is filled only on success.
        try {
            DecodeState state = new DecodeState();
            int xorLength = secondaryXorArray.length;
            char[] xorChars = new char[xorLength];
            int addLength = addChars.length;
            char[] addCharsArray = new char[addLength];
            // Working copies are made so the caller's arrays are not modified when their entries
            // are perturbed below.
            System.arraycopy(secondaryXorArray, 0, xorChars, 0, xorLength);
            System.arraycopy(addChars, 0, addCharsArray, 0, addLength);
            xorChars[0] ^= xorChar;
            addCharsArray[2] += (char) charShift;
            // The output has one character per entry of xorArray; an empty xorArray yields an
            // empty string.
            int decodedLength = xorArray.length;
            char[] decoded = new char[decodedLength];
            // state carries the loop index shared with the reflective helpers, which receive the
            // state object on every call.
            state.index = 0;
            while (state.index < decodedLength) {
                int first;
                int second;
                char mixedChar;
                try {
                    // Each helper Method is looked up once under its integer key and then reused
                    // from DecoderSupport.methodCache on later iterations and calls.
                    Object cached = DecoderSupport.methodCache.get(1264827685);
                    if (cached == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class helperClass = (Class) DecoderSupport.loadClass(15
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                971 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) TextUtils.indexOf("", "", 0));
                        // With byteKey 103 this key is 2, so offset is -1 and the length factor is
                        // 0, giving decodeBytesToString a one-character name.
                        byte key = (byte) (byteKey & 0xa);
                        byte offset = (byte) (key - 3);
                        Object[] methodName = new Object[1];
                        decodeBytesToString(key, offset, (byte) (offset + 1), methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class);
                        DecoderSupport.methodCache.put(1264827685, cached);
                    }
                    // first selects an entry of addCharsArray for the mixing steps below.
                    first = (Integer) ((Method) cached).invoke(null, new Object[]{state});

                    cached = DecoderSupport.methodCache.get(1116259111);
                    if (cached == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) DecoderSupport.loadClass(39
                                - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                524 - Drawable.resolveOpacity(0, 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte key = (byte) (byteKey & 1);
                        byte offset = (byte) -key;
                        Object[] methodName = new Object[1];
                        decodeBytesToString(key, offset, (byte) (offset + 1), methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class);
                        DecoderSupport.methodCache.put(1116259111, cached);
                    }
                    // second selects the xorChars and addCharsArray entries that are overwritten
                    // at the end of this iteration.
                    second = (Integer) ((Method) cached).invoke(null, new Object[]{state});

                    // The xorChars entry is picked by state.index modulo 4, so only its first four
                    // entries take part here.
                    int mixed = xorChars[state.index % 4] * 32718;
                    char addChar = addCharsArray[first];
                    cached = DecoderSupport.methodCache.get(-1432081152);
                    if (cached == null) {
                        int classId = KeyEvent.keyCodeFromString("") + 23;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class helperClass = (Class) DecoderSupport.loadClass(classId,
                                307 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte key = (byte) 0;
                        byte offset = (byte) (key - 1);
                        Object[] methodName = new Object[1];
                        decodeBytesToString(key, offset, (byte) (offset + 1), methodName);
                        cached = helperClass.getMethod((String) methodName[0], Object.class, int.class, int.class);
                        DecoderSupport.methodCache.put(-1432081152, cached);
                    }
                    ((Method) cached).invoke(null, new Object[]{state, mixed, (int) addChar});

                    int mixedSecond = xorChars[second] * 32718;
                    char addCharSecond = addCharsArray[first];
                    cached = DecoderSupport.methodCache.get(350408302);
                    if (cached == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        cached = ((Class) DecoderSupport.loadClass((elapsedRealtimeNanos < 0L ? -1
                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 32, 130 - ImageFormat.getBitsPerPixel(0),
                                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 18515)))
                                .getMethod("", int.class, int.class);
                        DecoderSupport.methodCache.put(350408302, cached);
                    }
                    // The fourth helper turns the mixed value and the chosen add character into
                    // the character stored back into addCharsArray.
                    mixedChar = (Character) ((Method) cached).invoke(null, new Object[]{mixedSecond, (int) addCharSecond});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Writing back into both tables makes each character depend on the ones decoded
                // before it.
                addCharsArray[second] = mixedChar;
                xorChars[second] = state.currentChar;
                int index = state.index;
                char encodedChar = xorArray[state.index];
                // Each output character is the updated xorChars entry XORed with the encoded
                // character and the three masked static keys, with the result narrowed to a char.
                decoded[index] = (char) (int) (xorChars[second] ^ encodedChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }
            resultArray[0] = new String(decoded);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Builds a string from the byte table and stores it in result[0].
     */
    private static void decodeBytesToString(short seed, byte offset, int lengthFactor, Object[] result) {
        // The first byte is 116 minus three times the seed; each later byte adds the next table
        // entry to the previous one.
        int current = 116 - seed * 3;
        int tableIndex = offset + 4;
        // The result has 3 * lengthFactor + 1 bytes; for example a factor of 0 gives a single
        // byte.
        int lastIndex = lengthFactor * 3;
        byte[] table = stringToBytes;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            current = lastIndex + tableIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each value is stored as a byte, so the running sum wraps modulo 256.
            bytes[index] = (byte) current;
            tableIndex++;
            if (index == lastIndex) {
                // The high-byte constructor with 0 maps each byte to the character 0 to 255 of the
                // same unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            current += table[tableIndex];
        }
    }

    /**
     * T is inferred as an unchecked type at each call site, so the original throwable propagates
     * unchanged without the caller declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
