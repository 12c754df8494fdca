/*
 * Downloads a transaction's receipt as a PDF into a local file and reports the outcome through a
 * three-method callback. downloadReceipt builds a file name with decodeChars, asks PdfFileCreator
 * for the target file, and then enqueues an asynchronous InvoicesInterface.downloadPdf request
 * whose LegacyApiCallback outcomes are forwarded to the caller's Callback. decodeChars turns a
 * slice of the shared encodedChars table into a string. It passes characters through static
 * methods found by reflection and cached in ReflectionCache.methodCache, then optionally rotates,
 * reverses and subtracts a key. decodeString supplies the method names for those lookups, and
 * static counters updated along the way are shared by all instances.
 */
package com.ixvaza.history;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.InvoicesInterface;
import com.ixvaza.api.LegacyApiCallback;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;
import retrofit2.Call;

import o.ReaderSettings2;
import support.DecodeCursor;
import support.ReflectionCache;
import o.SharedPrefsFacade;

public class ReceiptDownloader implements Serializable {

    /**
     * Receives the results of downloadReceipt: a failure to create the file calls onError
     * synchronously, while network outcomes arrive later from the enqueued request.
     */
    public interface Callback {
        void onReceiptDownloaded(File file);

        void onError(String message);

        void onSessionExpired(String message);
    }

    /**
     * Supplies the first argument of every downloadPdf call through getCacheHit, so each download
     * made by this instance uses it.
     */
    private ReaderSettings2 cacheHitResult;

    public ReceiptDownloader(ReaderSettings2 cacheHitResult) {
        this.cacheHitResult = cacheHitResult;
    }

    /**
     * Results go only through the callback. The file is created before any request is built, so
     * when creation fails no network call is made.
     */
    public void downloadReceipt(int transactionId, final Context context, final Callback callback) {
        int _x = 2 % 2;
        int[] fileNameParams = {};
        byte[] fileNameIndices = {};
        Object[] fileNameOut = new Object[1];
        // The file name comes from decodeChars with reverse set to true, and the returned string
        // is interned before it reaches PdfFileCreator.
        decodeChars(fileNameParams, true, fileNameIndices, fileNameOut);
        final File file = PdfFileCreator.createFile(context, ((String) fileNameOut[0]).intern());
        // A null file sends a decoded message to onError and returns without touching the network.
        if (file == null) {
            // Updates the shared counter as stepD = (stepC + 81) % 128, which gives 81 when stepC
            // is 0. Both parity branches decode with reverse false, so the parity only decides
            // which identical branch runs.
            int _s = stepC + 81;
            stepD = _s % 128;
            Object _t1;
            if (_s % 2 == 0) {
                int[] errorParams = {};
                byte[] errorIndices = {};
                Object[] errorOut = new Object[1];
                decodeChars(errorParams, false, errorIndices, errorOut);
                _t1 = errorOut[0];
            } else {
                int[] errorParams = {};
                byte[] errorIndices = {};
                Object[] errorOut = new Object[1];
                decodeChars(errorParams, false, errorIndices, errorOut);
                _t1 = errorOut[0];
            }
            callback.onError(((String) _t1).intern());
        } else {
            // A service instance is created from ApiClientModule's generator on every call rather
            // than kept in a field.
            InvoicesInterface service = ApiClientModule.getServiceGenerator().createService(InvoicesInterface.class);
            // The transaction id is boxed and passed together with the cached value; the last two
            // arguments are fixed at null and false.
            Call<ResponseBody> call = service.downloadPdf(cacheHitResult.getCacheHit(), Integer.valueOf(transactionId), null, false);
            // enqueue returns at once; the anonymous callback runs later and captures the final
            // file, so the response body is written into the file created above.
            call.enqueue(new LegacyApiCallback(context.getResources()) {
                @Override
                public final void onSuccess(Object result) {
                    ResponseBody body = (ResponseBody) result;
                    // The File handed to the caller is whatever saveToFile returns for the body's
                    // byte stream and the target file.
                    callback.onReceiptDownloaded(SharedPrefsFacade.saveToFile(body.byteStream(), file));
                }

                @Override
                public final void onError(String errorMessage) {
                    callback.onError(errorMessage);
                }

                @Override
                public final void onExpiredSession(String errorMessage) {
                    callback.onSessionExpired(errorMessage);
                }
            });
            // Updates the counter after the request is queued: stepD becomes (stepC + 123) % 128,
            // which is 123 when stepC is 0.
            int _s = stepC + 123;
            stepD = _s % 128;
            int _x2 = _s % 2;
        }
    }

    /**
     * Used only when building a method name, where DECODE_SEED & 3 evaluates to 2.
     */
    private static final int DECODE_SEED = 46;
    /**
     * Byte table that decodeString walks, starting at an index derived from its seedOffset
     * argument.
     */
    private static final byte[] ENCODED_BYTES = {};
    /**
     * Character table that decodeChars maps in full on every call before slicing out the requested
     * range.
     */
    private static char[] encodedChars = {};
    /**
     * Counters shared with decodeChars; each update keeps them in 0..127 through % 128.
     */
    private static int decodeStepA = 0;
    private static int decodeStepB = 1;
    private static int stepC = 0;
    private static int stepD = 1;

    @SuppressWarnings("all")
    private static void decodeChars(int[] params, boolean reverse, byte[] indices, Object[] out) {
        try {
            int _x = 2 % 2;
            DecodeCursor decoder = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int xorKey = params[2];
            int shift = params[3];
            char[] src = encodedChars;
            Throwable failure;
            decode:
            {
                // When the table is null this mapping is skipped and the later slice reads
                // directly from src.
                if (src != null) {
                    int _s = decodeStepB + 19;
                    decodeStepA = _s % 128;
                    int _x1 = _s % 2;
                    int srcLen = src.length;
                    char[] transformed = new char[srcLen];
                    for (int i = 0; i < srcLen; ++i) {
                        char encoded = src[i];
                        char decoded;
                        try {
                            Object[] args = {(int) encoded};
                            // Each reflective method is resolved once under a fixed int key and
                            // cached, so later characters and later calls skip resolveClass and
                            // decodeString.
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getTouchSlop() >> 8) + 4;
                                int classOffset = 1434 - android.os.Process.getGidForName("");
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1));
                                byte nameKey = (byte) 1;
                                byte nameOffset = (byte) (nameKey - 1);
                                Object[] name = new Object[1];
                                decodeString(nameKey, nameOffset, (byte) nameOffset, name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            // Invoked with a null receiver, so the resolved method must be static;
                            // its result is unboxed as a Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        transformed[i] = decoded;
                    }
                    src = transformed;
                }
                // Copies length characters starting at offset; offset + length must fit within
                // src, otherwise arraycopy throws.
                char[] extracted = new char[length];
                System.arraycopy(src, offset, extracted, 0, length);
                // When indices is present, each position is passed with the previous output
                // character (indexKey, starting at '\0') to a two-argument method. Entries equal
                // to 1 use one cached method and all other entries use another, so each output
                // depends on the one before it.
                if (indices != null) {
                    char[] indexed = new char[length];
                    decoder.position = 0;
                    char indexKey = '\0';
                    while (decoder.position < length) {
                        int _s = decodeStepA + 117;
                        decodeStepB = _s % 128;
                        int _x1 = _s % 2;
                        // indices must have at least length entries for this read.
                        if (indices[decoder.position] == 1) {
                            int _s2 = decodeStepB + 51;
                            decodeStepA = _s2 % 128;
                            if (_s2 % 2 != 0) {
                                int position = decoder.position;
                                char current = extracted[decoder.position];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) indexKey;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-2099486902);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L)
                                                + 24, TextUtils.indexOf("", "") + 1335,
                                                (char) TextUtils.indexOf("", "", 0));
                                        byte nameKey = (byte) 0;
                                        byte nameOffset = (byte) nameKey;
                                        Object[] name = new Object[1];
                                        decodeString(nameKey, nameOffset, (byte) nameOffset, name);
                                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-2099486902, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                indexed[position] = decoded;
                                int _x2 = 28 / 0;
                            } else {
                                int position = decoder.position;
                                char current = extracted[decoder.position];
                                char decoded;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) indexKey;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methodCache.get(-2099486902);
                                    if (method == null) {
                                        int classKey = 24 - KeyEvent.getDeadChar(0, 0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class decoderClass = (Class) ReflectionCache.resolveClass(classKey,
                                                1336 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                        byte nameKey = (byte) 0;
                                        byte nameOffset = (byte) nameKey;
                                        Object[] name = new Object[1];
                                        decodeString(nameKey, nameOffset, (byte) nameOffset, name);
                                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methodCache.put(-2099486902, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                indexed[position] = decoded;
                            }
                        } else {
                            int position = decoder.position;
                            char current = extracted[decoder.position];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) indexKey;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(3
                                            - TextUtils.indexOf("", '0'),
                                            1473 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte nameKey = (byte) 3;
                                    byte nameOffset = (byte) (nameKey - 3);
                                    Object[] name = new Object[1];
                                    decodeString(nameKey, nameOffset, (byte) nameOffset, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            indexed[position] = decoded;
                        }
                        // The character just produced becomes the second argument for the next
                        // position, which creates the chaining.
                        indexKey = indexed[decoder.position];
                        // Advances the cursor through a reflectively resolved helper
                        try {
                            // The loop body never increments decoder.position itself, so the loop
                            // only ends if this helper advances the cursor it receives twice.
                            Object[] args = {decoder, decoder};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 4, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1489,
                                        (char) Color.argb(0, 0, 0, 0));
                                // With DECODE_SEED at 46, nameKey is 2 and nameOffset is 0.
                                byte nameKey = (byte) (DECODE_SEED & 3);
                                byte nameOffset = (byte) (nameKey - 2);
                                Object[] name = new Object[1];
                                decodeString(nameKey, nameOffset, (byte) nameOffset, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                    }
                    extracted = indexed;
                }
                // The even branch rotates left by shift: the first shift characters move to the
                // end. For example, with length 5 and shift 2, "abcde" becomes "cdeab". shift must
                // not exceed length.
                if (shift > 0) {
                    int _s = decodeStepB + 65;
                    decodeStepA = _s % 128;
                    if (_s % 2 != 0) {
                        char[] temp = new char[length];
                        System.arraycopy(extracted, 1, temp, 0, length);
                        System.arraycopy(temp, 1, extracted, length * shift, shift);
                        System.arraycopy(temp, shift, extracted, 1, length << shift);
                    } else {
                        char[] temp = new char[length];
                        System.arraycopy(extracted, 0, temp, 0, length);
                        int tail = length - shift;
                        System.arraycopy(temp, 0, extracted, tail, shift);
                        System.arraycopy(temp, shift, extracted, 0, tail);
                    }
                }
                // Builds a new array with reversed[i] = extracted[length - 1 - i]; for length 3,
                // positions 0, 1, 2 read from 2, 1, 0.
                if (reverse) {
                    char[] reversed = new char[length];
                    decoder.position = 0;
                    while (decoder.position < length) {
                        reversed[decoder.position] = extracted[(length - decoder.position) - 1];
                        ++decoder.position;
                    }
                    extracted = reversed;
                }
                // Although named xorKey, the value is subtracted: the loop subtracts params[2]
                // from each character, so with a key of 3 a char of value 100 becomes 97. A key of
                // 0 or less skips the step.
                if (xorKey > 0) {
                    int _s = decodeStepA + 7;
                    decodeStepB = _s % 128;
                    int _x1 = _s % 2;
                    int next = 0;
                    while (true) {
                        decoder.position = next;
                        if (decoder.position >= length) {
                            break;
                        }
                        extracted[decoder.position] = (char) (extracted[decoder.position] - params[2]);
                        next = decoder.position + 1;
                    }
                }
                // Builds a fresh String; callers cast it and intern it.
                out[0] = new String(extracted);
                return;
            }
            // Reflective invoke wraps exceptions raised inside the target, so the cause is
            // rethrown when present; otherwise the stored throwable itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Lets checked throwables leave a method that declares none.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the cast is unchecked at run time,
     * so the original throwable propagates unchanged. The method never returns normally, and its
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Produces startIndex * 3 + 1 bytes. The first byte is keyByte + 118, and each later byte is
     * the previous value minus the next ENCODED_BYTES entry, read from index 4 - seedOffset * 4
     * onward. For example, startIndex 1 with seedOffset 0 yields four bytes and reads indices 4, 5
     * and 6.
     */
    private static void decodeString(byte keyByte, byte seedOffset, int startIndex, Object[] out) {
        int key = keyByte + 118;
        byte[] bytecode = ENCODED_BYTES;
        int byteIdx = 3 - seedOffset * 4;
        int length = startIndex * 3;
        byte[] result = new byte[length + 1];
        int charOffset;
        if (bytecode == null) {
            charOffset = 0;
            key = byteIdx + -length;
        } else {
            charOffset = 0;
        }
        while (true) {
            // The byte is stored before the end check, so the final slot receives the last running
            // key and the table is read exactly length times.
            result[charOffset] = (byte) key;
            byteIdx++;
            int nextOffset = charOffset + 1;
            if (charOffset == length) {
                // The hibyte constructor with 0 maps each byte b to the char (b & 0xff), giving
                // one character per byte in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = bytecode[byteIdx];
            charOffset = nextOffset;
            // key is an int that keeps decreasing, and the (byte) cast on store keeps only its low
            // eight bits.
            key += -delta;
        }
    }
}
