/*
 * Writes bytes into an okio Buffer while keeping two counters: remaining starts at the limit and
 * falls by each write, and written rises by the same amount. Nothing here stops writes past the
 * limit; for example, a limit of 4 and a 6-byte write leave remaining at -2.
 */
package support;

import okio.Buffer;

final class LimitedBufferSink implements ByteSink {

    final Buffer buffer;
    private int remaining;
    private int written;

    LimitedBufferSink(final Buffer buffer, final int limit) {
        this.buffer = buffer;
        this.remaining = limit;
    }

    @Override
    public void write(final byte[] source, final int offset, final int byteCount) {
        buffer.write(source, offset, byteCount);
        remaining -= byteCount;
        written += byteCount;
    }

    @Override
    public void write(final byte b) {
        buffer.writeByte(b);
        remaining--;
        written++;
    }

    @Override
    public int remaining() {
        return remaining;
    }

    @Override
    public int written() {
        return written;
    }
}
