/*
 * Adapts a ByteBuffer source to the stream-based sampled decoder. Whether a buffer is accepted
 * depends only on a static check on SampledDecoder. Decoding wraps the buffer as an InputStream
 * and hands it to decodeSampled, together with the decoder's parsers and buffer pool.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferStreamDecoder implements SourceDecoder {
    private final SampledDecoder delegate;

    public ByteBufferStreamDecoder(SampledDecoder decoder) {
        this.delegate = decoder;
    }

    @Override
    public final boolean handles(java.lang.Object obj, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return SampledDecoder.handlesByteBuffers();
    }

    @Override
    public final DecodedResource decode(java.lang.Object obj, int i, int i2, DecodeOptions options) throws IOException {
        // i and i2 pass through unchanged to decodeSampled, and NO_CALLBACKS means no decode
        // callbacks are supplied.
        InputStream stream = ByteBufferStreams.toStream((ByteBuffer) obj);
        SampledDecoder decoder = this.delegate;
        SampledDecoder.Callbacks callbacks = SampledDecoder.NO_CALLBACKS;
        return decoder.decodeSampled(new ImageReaders.StreamReader(stream, decoder.parsers, decoder.bufferPool), i, i2, options, callbacks);
    }
}
