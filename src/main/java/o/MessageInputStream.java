/*
 * Streams a message whose bytes are produced lazily. While message is set, the stream is unread.
 * The first read turns the message into a byte array held in byteStream, and later reads come from
 * there; drainTo can instead write the message straight to an output stream. Each path clears
 * message once it has been consumed, so the message is serialized at most once, and when both
 * fields are null the stream is at its end.
 */
package o;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.annotation.Nullable;

final class MessageInputStream extends InputStream implements DrainableInput, LengthAwareInput {
    @Nullable
    private ByteArrayInputStream byteStream;
    @Nullable
    CustomTipViewModelCompanion message;
    final MessageParser<?> schema;

    MessageInputStream(CustomTipViewModelCompanion companion, MessageParser<?> schema) {
        this.message = companion;
        this.schema = schema;
    }

    @Override
    public final int drainTo(OutputStream outputStream) throws IOException {
        int size;
        CustomTipViewModelCompanion companion = this.message;
        if (companion != null) {
            size = companion.getSerializedSize();
            this.message.writeTo(outputStream);
            this.message = null;
        } else {
            ByteArrayInputStream byteArrayInputStream = this.byteStream;
            if (byteArrayInputStream != null) {
                size = (int) StreamTransfer.copy((InputStream) byteArrayInputStream, outputStream);
                this.byteStream = null;
            } else {
                size = 0;
            }
        }
        return size;
    }

    @Override // java.io.InputStream
    public final int read() {
        CustomTipViewModelCompanion companion = this.message;
        if (companion != null) {
            this.byteStream = new ByteArrayInputStream(companion.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        CustomTipViewModelCompanion companion = this.message;
        if (companion != null) {
            int serializedSize = companion.getSerializedSize();
            // An empty message signals end of stream at once instead of producing a zero-length
            // read.
            if (serializedSize == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            }
            // When the caller's range can hold the whole message, it is written in place with no
            // intermediate array; for example, a size of 10 and a length of 16 writes 10 bytes at
            // offset i and returns 10, while a length of 4 falls through and buffers the message.
            if (i2 >= serializedSize) {
                // Serialize straight into the caller's buffer.
                CodedOutputStream codedStream = CodedOutputStream.newInstance(bArr, i, serializedSize);
                this.message.writeTo(codedStream);
                codedStream.setIconSize();
                // The write counts as complete only when PaymentMethodManager() returns 0 after
                // setIconSize(); otherwise IllegalStateException is thrown and the message is left
                // in place.
                if (codedStream.PaymentMethodManager() == 0) {
                    this.message = null;
                    this.byteStream = null;
                    return serializedSize;
                }
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read(bArr, i, i2);
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int available() {
        CustomTipViewModelCompanion companion = this.message;
        if (companion != null) {
            return companion.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }
}
