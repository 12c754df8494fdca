/*
 * Wraps an InputStream so that read and skip never throw. An IOException is stored in the
 * exception field and reported as -1 from read or 0 from skip, so callers must check the field
 * afterwards. Instances come from a shared pool through obtain, which reuses a pooled wrapper when
 * one is available and points it at the new stream. The remaining methods forward directly to the
 * wrapped stream.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class PooledInputStream extends InputStream {
    /**
     * The pool is static and shared by every instance, so polling it is synchronized on the queue.
     */
    public static final Queue<PooledInputStream> POOL = com.bumptech.glide.util.Util.createQueue(0);
    public IOException exception;
    public InputStream wrapped;

    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream pooled;
        synchronized (POOL) {
            pooled = POOL.poll();
        }
        if (pooled == null) {
            pooled = new PooledInputStream();
        }
        pooled.wrapped = inputStream;
        return pooled;
    }

    /**
     * The constructor is package-private, so callers outside the package get instances through
     * obtain.
     */
    PooledInputStream() {
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i) {
        this.wrapped.mark(i);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            // -1 cannot be told apart from end of stream, so callers detect a failure by a
            // non-null exception field.
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        try {
            return this.wrapped.read(bArr, i, i2);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        synchronized (this) {
            this.wrapped.reset();
        }
    }

    @Override // java.io.InputStream
    public final long skip(long j) {
        try {
            return this.wrapped.skip(j);
        } catch (IOException e) {
            this.exception = e;
            // A failed skip reports zero bytes skipped and records the exception.
            return 0;
        }
    }
}
