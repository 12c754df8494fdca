/*
 * Decodes bitmaps from input streams by delegating to a bitmap downsampler. Each decode wraps the
 * stream in a buffered stream (unless it already is one), an error-capturing stream borrowed from
 * a shared pool, and a mark-limited stream. A callback object lets the downsampler fix the
 * buffer's mark limit and rethrow any captured read error. After decoding, the pooled wrapper is
 * cleared and returned, and the buffer is released only if this decoder created it.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;

public final class StreamBitmapDecoder implements DataDecoder {

    private final BitmapDownsampler addByteArrays;

    private final ByteArrayPool JCERSAPublicKey;

    @Override
    public final boolean CipherOutputStream(java.lang.Object source, DecodeOptions options)
            throws IOException
    {
        InputStream stream = (InputStream) source;
        // Whether a stream can be handled is decided solely by the downsampler's static check. The
        // stream and options play no part.
        return BitmapDownsampler.handlesStreams();
    }

    @Override
    public final DecodedResource CipherOutputStream(java.lang.Object source, int width, int height, DecodeOptions options)
            throws IOException
    {
        return this.addByteArrays((InputStream) source, width, height, options);
    }

    public StreamBitmapDecoder(BitmapDownsampler bitmapDecoder, ByteArrayPool arrayPool)
    {
        this.addByteArrays = bitmapDecoder;
        this.JCERSAPublicKey = arrayPool;
    }

    // Decodes through a buffered, error-capturing stream and returns the wrapper to its pool afterwards.
    private DecodedResource<Bitmap> addByteArrays(InputStream stream, int width, int height, DecodeOptions options)
            throws IOException
    {
        RecyclableBufferStream source;
        int ownsSource;

        // A stream that is already a recyclable buffer is used directly, with ownsSource 0, so its
        // owner keeps control of it. Any other stream is wrapped with a buffer from the array
        // pool, with ownsSource 1.
        if (stream instanceof RecyclableBufferStream)
        {
            source = (RecyclableBufferStream) stream;
            ownsSource = 0;
        } else {

            source = new RecyclableBufferStream(stream, this.JCERSAPublicKey);
            ownsSource = 1;
        }

        // The error-capturing wrapper is taken from a pool rather than created, which is why the
        // finally block must always hand it back.
        ExceptionCatchingStream exceptionStream = ExceptionCatchingStream.obtain(source);
        MarkLimitedStream limitedStream = new MarkLimitedStream(exceptionStream);
        // The callbacks share the same buffer and error holder the decode reads through, so they
        // can act on this decode's state.
        CipherOutputStream callbacks = new CipherOutputStream(source, exceptionStream);

        try
        {
            BitmapDownsampler downsampler = this.addByteArrays;
            return downsampler.decode(new ImageSource.StreamImageSource(limitedStream,
                    downsampler.headerParsers, downsampler.arrayPool), width, height, options, callbacks);
        }
        finally
        {
            // Both fields are cleared before pooling so the next user gets neither this decode's
            // stream nor a stale exception.
            exceptionStream.exception = null;
            exceptionStream.wrapped = null;
            Queue<ExceptionCatchingStream> pool;
            Queue queue = pool = ExceptionCatchingStream.POOL;
            // The pool is shared across decoders, so the offer is made while holding the pool's
            // lock.
            synchronized (pool)
            {
                queue.offer(exceptionStream);
            }
            // Only a buffer created in this method is released; a caller-supplied one is left for
            // the caller.
            if (ownsSource != 0)
            {
                source.release();
            }
        }
    }

    static final class CipherOutputStream implements BitmapDownsampler.DecodeCallbacks
    {

        private final RecyclableBufferStream createTranslationAppearAnimator;
        private final ExceptionCatchingStream isValidPerfMetric;

        CipherOutputStream(RecyclableBufferStream source, ExceptionCatchingStream exceptionHolder)
        {
            this.createTranslationAppearAnimator = source;
            this.isValidPerfMetric = exceptionHolder;
        }


        @Override
        public final void CipherOutputStream()
        {
            RecyclableBufferStream stream = this.createTranslationAppearAnimator;
            synchronized (stream)
            {
                // The mark limit is set to the buffer's current length while holding the stream's
                // own lock.
                stream.markLimit = stream.buffer.length;
            }
        }


        // Rethrows a stream error caught during decoding, handing back the bitmap first.
        @Override
        public final void PV_(BitmapStore bitmapStore, Bitmap bitmap)
                throws IOException
        {
            IOException ioe = this.isValidPerfMetric.exception;

            if (ioe != null)
            {
                // A bitmap produced before the error is put back into the bitmap store so it is
                // not lost when the exception propagates.
                if (bitmap != null)
                {
                    bitmapStore.put(bitmap);
                }
                throw ioe;
            }
        }
    }
}
