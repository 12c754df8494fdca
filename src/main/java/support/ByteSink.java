package support;

/** A sink of bytes that counts what is written against a limit (LimitedBufferSink writes into an okio Buffer). */
interface ByteSink {
    void write(byte[] source, int offset, int byteCount);

    void write(byte b);

    /** Bytes left before the limit; may go below zero. */
    int remaining();

    int written();
}
