package o;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageDecoder exists only from API level 28, so this decoder needs that level.
 */
public final class ImageDecoderAdapter implements SourceDecoder {
    private final BitmapSourceDecoder decoder = new BitmapSourceDecoder();

    /**
     * Reads the given {@link InputStream} and decodes it with {@link ImageDecoder}.
     *
     * @param input   the {@link InputStream} to decode.
     * @param width   the requested width.
     * @param height  the requested height.
     * @param options provides additional control over how the image is decoded.
     * @return the decoded {@link DecodedResource}.
     * @throws IOException if there is an error during the decode.
     */
    @Override
    public final DecodedResource decode(java.lang.Object input, int width, int height,
                                        DecodeOptions options) throws IOException {
        // The input must be an InputStream. Any other type throws ClassCastException here.
        ImageDecoder.Source source =
                ImageDecoder.createSource(StreamBuffers.fromStream((InputStream) input));
        return decoder.decode(source, width, height, options);
    }

    /**
     * Accepts every source.
     */
    @Override
    public final boolean handles(java.lang.Object inputStream,
                                 DecodeOptions options) throws IOException {
        // Returns true without inspecting the input or options, so this decoder never declines a
        // source.
        return true;
    }

}
