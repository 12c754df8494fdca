/*
 * Writes a message to a stream as its size followed by its fields, using a CodedOutputStream sized
 * from that size. It also provides a builder base whose mergeFrom defers to doMergeFrom, plus a
 * stream wrapper that stops reading after a fixed number of bytes.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;

public abstract class AbstractMessage implements MessageLite {
    private int memoizedSize = 0;

    // Writes the serialized size first, then the message fields.
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Computed once and reused for both the buffer size and the written prefix.
        int serializedSize = getSerializedSize();
        // The buffer size is the message size plus CipherOutputStream's value for that size,
        // passed through createTranslationAppearAnimator.
        int bufferSize = CodedOutputStream.createTranslationAppearAnimator(CodedOutputStream.CipherOutputStream(serializedSize) + serializedSize);
        CodedOutputStream codedOutputStream = (CodedOutputStream) CodedOutputStream.addByteArrays(new java.lang.Object[]{outputStream, Integer.valueOf(bufferSize)}, 760796372, -760796363, bufferSize);
        codedOutputStream.EndlessRecyclerViewScrollListener(serializedSize);
        writeFields(codedOutputStream);
        codedOutputStream.getFlipperNetworkModule();
    }

    public abstract static class Builder<BuilderType extends Builder> implements MessageLite.Builder {
        static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed through; every successful read or skip lowers it, and it is
             * never reset.
             */
            private int remaining;

            LimitedInputStream(InputStream inputStream, int limit) {
                super(inputStream);
                this.remaining = limit;
            }

            @Override
            public final int available() throws IOException {
                return Math.min(super.available(), this.remaining);
            }

            @Override
            public final int read() throws IOException {
                // Once the limit is spent this reports end of stream, even if the wrapped stream
                // has more data.
                if (this.remaining <= 0) {
                    return -1;
                }
                int result = super.read();
                if (result >= 0) {
                    this.remaining--;
                }
                return result;
            }

            @Override
            public final int read(byte[] bytes, int off, int len) throws IOException {
                if (this.remaining <= 0) {
                    return -1;
                }
                // The request is clipped to the remaining allowance: with remaining 10 and len 64,
                // at most 10 bytes are read, and remaining drops by the count actually returned.
                len = super.read(bytes, off, Math.min(len, this.remaining));
                if (len >= 0) {
                    this.remaining -= len;
                }
                return len;
            }

            @Override
            public final long skip(long n) throws IOException {
                // Skips at most remaining bytes and subtracts only the count actually skipped, so
                // a short skip keeps the rest of the allowance.
                n = super.skip(Math.min(n, (long) this.remaining));
                if (n >= 0) {
                    this.remaining = (int) (((long) this.remaining) - n);
                }
                return n;
            }
        }

        public abstract BuilderType newBuilderInstance();

        public abstract BuilderType doMergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;

        @Override
        public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return doMergeFrom(input, extensionRegistry);
        }

        @Override
        public java.lang.Object clone() throws CloneNotSupportedException {
            // Returns whatever newBuilderInstance creates; nothing from this builder's state is
            // copied here.
            return newBuilderInstance();
        }
    }
}
