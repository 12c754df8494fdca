/*
 * Logs messages under one tag to Logcat and, when the file flag is set, appends each message as a
 * line to a log file under the data directory. The four message methods check the two Boolean
 * flags. They pass file output to the private writer with a level char. The writer and decrypt
 * route every failure through labeled blocks and rethrow it unchecked via sneakyThrow, unwrapping
 * any cause first. decrypt mixes char pairs over 16 rounds, calling round methods looked up by
 * reflection. It caches them in the shared setAttestKeyAlias map by integer id, with method names
 * rebuilt by decodeBytes.
 */
package o;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import protection.createKeyGenParamsJCE;

public final class hasFiamTrigger {
    /**
     * Four key chars that decrypt reads on every round; isValidPerfMetric() writes the same four
     * values back.
     */
    private static char PaymentMethodManager = 0xc1ff;
    private static char FlowableBufferPublisherBufferExactSubscriber = 0xd206;
    private static char getCertificateNotAfter = 0x78b2;
    private static char getFlipperNetworkModule = 0xe3ea;
    /**
     * Tag used for every Logcat call and passed as the tag of every file line.
     */
    private static String isValidPerfMetric = "POS_SDK";
    /**
     * Source bytes for decodeBytes; decrypt reads element 0 to seed the method-name decoding.
     */
    private static final byte[] STRING_BYTES = {};
    private static final int STRING_SEED = 162;
    /**
     * When true, the message methods write to Logcat.
     */
    private static Boolean createTranslationAppearAnimator = true;
    /**
     * When true, the message methods also append the message to the log file.
     */
    private static Boolean addByteArrays = false;
    /**
     * Tag of the debug line the file writer emits before each write.
     */
    private static String CipherOutputStream = "LogToFile";
    /**
     * Holds the data directory path; it is set on each file write and used as the directory that
     * is created.
     */
    private static String setIconSize = null;
    /**
     * Used both for the file name and for the line prefix; the file name pattern has one-second
     * resolution, so writes within the same second share a file.
     */
    private static SimpleDateFormat setMaxEms = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
    /**
     * Created once when the class loads; every line prefix formats this fixed instant, while file
     * names use the time of each write.
     */
    private static Date JCERSAPublicKey = new Date();

    // Decodes the chars pairwise in 16 mixing rounds; the round functions are looked up reflectively.
    private static void decrypt(int length, char[] encoded, java.lang.Object[] output) {
        try {
            // The state object's addByteArrays field is the pair index into encoded; the
            // reflective call after each pair receives this state and is the only shown step that
            // can move it on.
            createKeyGenParamsJCE state = new createKeyGenParamsJCE();
            char[] decoded = new char[encoded.length];
            state.addByteArrays = 0;
            char[] pair = new char[2];
            // Pairs read index and index + 1, so encoded is expected to have an even length.
            while (state.addByteArrays < encoded.length) {
                pair[0] = encoded[state.addByteArrays];
                pair[1] = encoded[state.addByteArrays + 1];
                // The round constant starts at 58224 and drops by 40503 each round, e.g. 17721
                // after the first round, in wrapping int arithmetic.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    failed: {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // By Java precedence this is (left + sum) ^ ((left << 4) + key), since
                            // + binds tighter than << and ^.
                            int mixed = left + sum ^ (left << 4)
                                    + (char) (int) (FlowableBufferPublisherBufferExactSubscriber ^ 0x82521d3608fd4743L);
                            int shifted = left >>> 5;
                            char keyPart = getFlipperNetworkModule;
                            char result;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = (int) keyPart;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // The round method is cached under id -1727891620 in a shared map,
                                // so the reflective lookup runs only when the map has no entry
                                // yet.
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (method == null) {
                                    // The class is resolved through
                                    // setAttestKeyAlias.isValidPerfMetric, with arguments computed
                                    // from platform calls at run time.
                                    Class cipherClass = (Class) setAttestKeyAlias.isValidPerfMetric(12
                                            - android.os.Process.getGidForName(""),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1501,
                                            (char) (MotionEvent.axisFromString("") + 1));
                                    byte first = STRING_BYTES[0];
                                    byte previous = (byte) (first - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    // The method name comes from decodeBytes, using
                                    // STRING_BYTES[0] and that value minus one.
                                    decodeBytes(previous, (byte) previous, (byte) first, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            method);
                                }
                                // The static method gets the ints (right, mixed, shifted, key) and
                                // its Character result becomes the new right half.
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            // The right half is replaced first, and its new value then feeds the
                            // update of the left half in the same round.
                            pair[1] = result;
                            char currentLeft = pair[0];
                            // Same precedence as the first half, but keyed with
                            // getCertificateNotAfter and PaymentMethodManager.
                            int mixedRight = result + sum
                                    ^ (result << 4) + (char) (int) (getCertificateNotAfter ^ 0x82521d3608fd4743L);
                            int shiftedRight = result >>> 5;
                            char otherKeyPart = PaymentMethodManager;
                            char otherResult;
                            try {
                                java.lang.Object[] args = new java.lang.Object[4];
                                args[3] = (int) otherKeyPart;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) currentLeft;
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (method == null) {
                                    Class cipherClass = (Class) setAttestKeyAlias.isValidPerfMetric(12
                                            - ImageFormat.getBitsPerPixel(0),
                                            (byte) KeyEvent.getModifierMetaStateMask() + 1502,
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                    byte first = STRING_BYTES[0];
                                    byte previous = (byte) (first - 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeBytes(previous, (byte) previous, (byte) first, name);
                                    method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            method);
                                }
                                otherResult = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break failed;
                            }
                            pair[0] = otherResult;
                            // Advances the round constant and counter; after 16 rounds the pair is
                            // stored.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // The finished pair is written at the current pair index, before the index
                        // is advanced.
                        decoded[state.addByteArrays] = pair[0];
                        decoded[state.addByteArrays + 1] = pair[1];
                        try {
                            // This call uses a second cached method (id 632818852) and passes the
                            // state twice; it runs after each pair is stored.
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                            if (method == null) {
                                Class cipherClass = (Class) setAttestKeyAlias.isValidPerfMetric(56
                                        - TextUtils.lastIndexOf("", '0', 0, 0),
                                        1543 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (android.os.Process.myPid() >> 22));
                                byte previous = (byte) (STRING_BYTES[0] - 1);
                                byte count = (byte) previous;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeBytes(previous, count, (byte) count, name);
                                method = cipherClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop so the outer loop can test the next pair
                            // index.
                            break;
                        } catch (Throwable caught) {
                            failure = caught;
                        }
                    }
                    // Reached only through the failed label; reflective calls wrap errors, so the
                    // cause is thrown when present, otherwise the caught throwable.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length chars are kept, so length must not exceed encoded.length.
            output[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // Passes checked and unchecked throwables out without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Restores the four key chars to the same values as their initializers.
     */
    static void isValidPerfMetric() {
        PaymentMethodManager = '\uc1ff';
        FlowableBufferPublisherBufferExactSubscriber = '\ud206';
        getFlipperNetworkModule = '\ue3ea';
        getCertificateNotAfter = '\u78b2';
    }

    /**
     * Appends one line of the form "<timestamp> <level> <tag> <message>". Nested labeled blocks
     * stand in for try/catch/finally, so each exception kind reaches its own handler and the
     * writer is closed when it was opened.
     */
    private static void createTranslationAppearAnimator(char level, String tag, String message) {
        try {
            // On the first call setIconSize is still null, so StringBuilder appends the text
            // "null".
            Log.d(CipherOutputStream, new StringBuilder().append("logtofile").append(setIconSize).toString());
            setIconSize = Environment.getDataDirectory().getPath();
            // File name is data path + "/logs//log_" + current time in the yyyy-MM-dd_HH-mm-ss
            // pattern + ".log".
            String fileName = new StringBuilder().append(setIconSize).append("/logs//log_")
                    .append(setMaxEms.format(new Date())).append(".log").toString();
            String line = new StringBuilder().append(setMaxEms.format(JCERSAPublicKey)).append(" ").append(level)
                    .append(" ").append(tag).append(" ").append(message).append("\n").toString();
            File directory = new File(setIconSize);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            // The writer stays null when opening fails; the later handlers test it before closing.
            Writer writer = null;
            Throwable failure;
            reportFailure: {
                IOException closeError;
                closeFailed: {
                    closeWriter: {
                        Throwable fatalError;
                        fatal: {
                            IOException ioError;
                            ioFailed: {
                                FileNotFoundException notFoundError;
                                notFoundAfterOpen: {
                                    notFound: {
                                        try {
                                            try {
                                                // Append mode keeps earlier lines when several
                                                // writes land in the same file.
                                                FileOutputStream stream = new FileOutputStream(fileName, true);
                                                writer = new BufferedWriter(new OutputStreamWriter(stream));
                                            } catch (FileNotFoundException caught) {
                                                notFoundError = caught;
                                                break notFound;
                                            } catch (IOException caught) {
                                                ioError = caught;
                                                break ioFailed;
                                            }
                                            try {
                                                writer.write(line);
                                            } catch (FileNotFoundException caught) {
                                                notFoundError = caught;
                                                break notFoundAfterOpen;
                                            } catch (IOException caught) {
                                                ioError = caught;
                                                break ioFailed;
                                            }
                                        } catch (Throwable caught) {
                                            fatalError = caught;
                                            break fatal;
                                        }
                                        // Success path: closing flushes the BufferedWriter, then
                                        // returns; a close failure goes to the closeFailed
                                        // handler.
                                        try {
                                            writer.close();
                                            return;
                                        } catch (IOException caught) {
                                            closeError = caught;
                                            break closeFailed;
                                        }
                                    }
                                }
                                // Not-found handler: decrypts a method name, invokes that
                                // no-argument Throwable method on the caught exception, then
                                // closes the writer if it was opened.
                                try {
                                    try {
                                        int length = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        char[] encoded = {};
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decrypt(length, encoded, name);
                                        Throwable.class.getMethod((String) name[0], new Class[0]).invoke(notFoundError,
                                                new java.lang.Object[0]);
                                    } catch (Throwable caught) {
                                        Throwable cause = caught.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw caught;
                                    }
                                    if (writer != null) {
                                        break closeWriter;
                                    }
                                    return;
                                } catch (Throwable caught) {
                                    fatalError = caught;
                                    break fatal;
                                }
                            }
                            // IO handler: same steps as the not-found handler, applied to the
                            // IOException.
                            try {
                                try {
                                    int length = 15 - Color.argb(0, 0, 0, 0);
                                    char[] encoded = {};
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decrypt(length, encoded, name);
                                    Throwable.class.getMethod((String) name[0], new Class[0]).invoke(ioError,
                                            new java.lang.Object[0]);
                                } catch (Throwable caught) {
                                    Throwable cause = caught.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw caught;
                                }
                                if (writer != null) {
                                    break closeWriter;
                                }
                                return;
                            } catch (Throwable caught) {
                                fatalError = caught;
                            }
                        }
                        // Fallback for any other throwable: closes the writer if open, reports a
                        // close failure the same way, then rethrows the original error.
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException closeFailure) {
                                try {
                                    int length = (KeyEvent.getMaxKeyCode() >> 16) + 15;
                                    char[] encoded = {};
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decrypt(length, encoded, name);
                                    Throwable.class.getMethod((String) name[0], new Class[0]).invoke(closeFailure,
                                            new java.lang.Object[0]);
                                } catch (Throwable caught) {
                                    failure = caught;
                                    break reportFailure;
                                }
                            }
                        }
                        throw fatalError;
                    }
                    // Reached after a handled open or write error when a writer exists; it closes
                    // the writer.
                    try {
                        writer.close();
                        return;
                    } catch (IOException caught) {
                        closeError = caught;
                    }
                }
                // A close failure is reported through the same decrypted Throwable method before
                // returning.
                try {
                    int length = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    char[] encoded = {};
                    java.lang.Object[] name = new java.lang.Object[1];
                    decrypt(length, encoded, name);
                    Throwable.class.getMethod((String) name[0], new Class[0]).invoke(closeError,
                            new java.lang.Object[0]);
                    return;
                } catch (Throwable caught) {
                    failure = caught;
                }
            }
            // Any failure while reporting ends here; the cause is rethrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Error level: Log.e to Logcat and level 'E' in the file.
     */
    public static void isValidPerfMetric(String message) {
        if (createTranslationAppearAnimator) {
            Log.e(isValidPerfMetric, message);
        }
        if (addByteArrays) {
            createTranslationAppearAnimator('E', isValidPerfMetric, message);
        }
    }

    /**
     * Log.i to Logcat; the file line uses level 'W'.
     */
    public static void JCERSAPublicKey(String message) {
        if (createTranslationAppearAnimator) {
            Log.i(isValidPerfMetric, message);
        }
        if (addByteArrays) {
            createTranslationAppearAnimator('W', isValidPerfMetric, message);
        }
    }

    /**
     * Log.w to Logcat; the file line uses level 'W'.
     */
    protected static void createTranslationAppearAnimator(String message) {
        if (createTranslationAppearAnimator) {
            Log.w(isValidPerfMetric, message);
        }
        if (addByteArrays) {
            createTranslationAppearAnimator('W', isValidPerfMetric, message);
        }
    }

    /**
     * Log.i to Logcat; the file line uses level 'W'.
     */
    protected static void addByteArrays(String message) {
        if (createTranslationAppearAnimator) {
            Log.i(isValidPerfMetric, message);
        }
        if (addByteArrays) {
            createTranslationAppearAnimator('W', isValidPerfMetric, message);
        }
    }

    // Rebuilds a byte string from running sums over STRING_BYTES.
    private static void decodeBytes(short index, byte count, short seed, java.lang.Object[] output) {
        byte[] source = STRING_BYTES;
        // Reading starts at offset 4 - 2 * index in the source.
        int position = 4 - index * 2;
        int scaled = count * 4;
        int value = seed * 4 + 107;
        // The output holds 1 - 4 * count bytes, so count must be zero or negative; e.g. count -1
        // gives 5 bytes and end 4.
        byte[] decoded = new byte[1 - scaled];
        int end = 0 - scaled;
        int current;
        if (source == null) {
            current = 0;
            value += end;
            position++;
        } else {
            current = 0;
        }
        while (true) {
            // Each byte is the running sum truncated to 8 bits; the first is seed * 4 + 107, and
            // each later byte adds the next source byte.
            decoded[current] = (byte) value;
            if (current == end) {
                // The hibyte constructor maps each byte b to the char (b & 0xff), since the high
                // byte is 0.
                output[0] = new String(decoded, 0);
                return;
            }
            current++;
            value += source[position];
            position++;
        }
    }

    /**
     * T is inferred as an unchecked type at call sites, so any throwable leaves without being
     * declared; the return type only lets callers write throw sneakyThrow(x).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
