/*
 * Adapts an okio Buffer to the reader contract of processCRLI: size, single-byte reads, skips,
 * bulk reads into arrays or an OutputStream, and splitting off a prefix as a new DLSet. Each
 * operation consumes from the same buffer, so they all advance one shared read position. Running
 * out of data surfaces as IndexOutOfBoundsException rather than EOFException. For readByte and
 * skip, the message comes from a no-argument Throwable method called reflectively on the caught
 * exception, with the method name built at runtime by decodeString. rethrowUnchecked lets checked
 * throwables escape without being declared.
 */
package o;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import okio.Buffer;

final class DLSet extends processCRLI {
    private final Buffer source;
    private static final byte[] lookupBytes = {};
    private static final int lookupKey = 90;
    /**
     * Seed for decodeString: it is XORed with a constant for the initial transform and passed to
     * each per-character helper call.
     */
    private static long decodeSeed = 7329891877559200194L;

    DLSet(Buffer buffer) {
        this.source = buffer;
    }

    @Override
    public final int PaymentMethodManager() {
        // Remaining unread bytes, cast from the buffer's long size to int.
        return (int) this.source.size();
    }

    @Override
    public final int JCERSAPublicKey() {
        try {
            try {
                // Masking maps the signed byte to 0..255, so 0xFF reads as 255 rather than -1.
                return this.source.readByte() & 255;
            } catch (EOFException e) {
                String message;
                try {
                    int count = 1 - ExpandableListView.getPackedPositionType(0L);
                    char[] encoded = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeString(count, encoded, out);
                    // Looks up the exception's message getter by its decoded name
                    message = (String) Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                } catch (Throwable th) {
                    // Unwraps the reflective wrapper so the underlying exception is the one that
                    // propagates.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The EOF becomes an IndexOutOfBoundsException carrying the message obtained
                // above.
                throw new IndexOutOfBoundsException(message);
            }
        } catch (Throwable th) {
            // rethrowUnchecked never returns normally; the throw keyword only ends this branch for
            // the method's int return.
            throw rethrowUnchecked(th);
        }
    }

    // Decodes an encoded char sequence into out[0] through reflectively cached helper methods.
    private static void decodeString(int count, char[] encoded, java.lang.Object[] out) {
        try {
            setConnectionNameokhttp state = new setConnectionNameokhttp();
            // The first four chars act as a key: from index 4 on, each char is XORed with the key
            // char at index % 4 before the helper transforms it.
            char[] chars = setConnectionNameokhttp.CipherOutputStream(decodeSeed ^ 0x6b41b274e570c68dL, encoded, count);
            state.isValidPerfMetric = 4;
            while (state.isValidPerfMetric < chars.length) {
                state.createTranslationAppearAnimator = state.isValidPerfMetric - 4;
                int index = state.isValidPerfMetric;
                long mixed = chars[state.isValidPerfMetric] ^ chars[state.isValidPerfMetric % 4];
                long position = state.createTranslationAppearAnimator;
                long seed = decodeSeed;
                char charValue;
                try {
                    java.lang.Object[] args = {Long.valueOf(mixed), Long.valueOf(position), Long.valueOf(seed)};
                    // Helper methods are looked up once and cached by integer key in a shared map,
                    // so later calls skip the reflective lookup.
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1235113930);
                    if (method == null) {
                        Class helper = (Class) setAttestKeyAlias.isValidPerfMetric(4 - TextUtils.getCapsMode("", 0, 0), 1434 - TextUtils.lastIndexOf("", '0', 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeLookupName(zero, start, (byte) start, name);
                        method = helper.getMethod((String) name[0], Long.TYPE, Long.TYPE, Long.TYPE);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1235113930, method);
                    }
                    charValue = ((Character) ((Method) method).invoke(null, args)).charValue();
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                chars[index] = charValue;
                try {
                    java.lang.Object[] stateArgs = {state, state};
                    // Inside the loop, state.isValidPerfMetric changes only through this call,
                    // which receives the state object, so this call must advance the index for the
                    // loop to end.
                    java.lang.Object advance = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(234402381);
                    if (advance == null) {
                        advance = ((Class) setAttestKeyAlias.isValidPerfMetric(9 - (KeyEvent.getMaxKeyCode() >> 16), 174 - TextUtils.indexOf("", "", 0), (char) (725 - View.MeasureSpec.getMode(0)))).getMethod("", java.lang.Object.class, java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(234402381, advance);
                    }
                    ((Method) advance).invoke(null, stateArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
            }
            // Drops the four key chars; the decoded string is the rest.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void createTranslationAppearAnimator(int i) {
        try {
            try {
                // skip throws EOFException when fewer than i bytes remain; that case is converted
                // below like readByte.
                this.source.skip(i);
                return;
            } catch (EOFException e) {
                String message;
                try {
                    int count = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    char[] encoded = {};
                    java.lang.Object[] out = new java.lang.Object[1];
                    decodeString(count, encoded, out);
                    message = (String) Throwable.class.getMethod((String) out[0], null).invoke(e, null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw new IndexOutOfBoundsException(message);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void isValidPerfMetric(byte[] bArr, int i, int i2) {
        // Loops until all i2 bytes arrive, because read may return fewer: if 10 are requested and
        // 6 arrive, the offset moves by 6 and 4 more are requested. A return of -1 means the
        // buffer ran dry first.
        while (i2 > 0) {
            int read = this.source.read(bArr, i, i2);
            if (read == -1) {
                StringBuilder append = new StringBuilder().append("EOF trying to read ").append(i2);
                throw new IndexOutOfBoundsException(append.append(" bytes").toString());
            }
            i2 -= read;
            i += read;
        }
    }

    @Override
    public final void isValidPerfMetric(ByteBuffer byteBuffer) {
        // This reader does not support reading into a ByteBuffer.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void JCERSAPublicKey(OutputStream outputStream, int i) throws IOException {
        // Moves i bytes out of the buffer into the stream, consuming them.
        this.source.writeTo(outputStream, i);
    }

    @Override
    public final ReadableBytes addByteArrays(int i) {
        Buffer buffer = new Buffer();
        // Transfers the first i bytes into a new buffer, removing them from this one, and wraps
        // them as an independent reader.
        buffer.write(this.source, i);
        return new DLSet(buffer);
    }

    @Override
    public final void close() {
        // Discards any unread bytes.
        this.source.clear();
    }

    // Builds the reflective method name from lookupBytes and stores it in out[0].
    private static void decodeLookupName(int seed, byte offset, int lengthKey, java.lang.Object[] out) {
        int value = seed * 3 + 122;
        int length = 1 - lengthKey * 4;
        byte[] source = lookupBytes;
        int position = 3 - offset * 3;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            index = 0;
            value = position + -length;
        } else {
            index = 0;
        }
        // Each output byte takes the running value, and each later byte first subtracts the next
        // source byte. The loop stops once length bytes are written.
        while (true) {
            position++;
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            index = next;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown as is
        // without a throws clause.
        throw (T) th;
    }
}
