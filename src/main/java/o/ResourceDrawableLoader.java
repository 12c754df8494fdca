/*
 * Decodes android.resource URIs into drawables. canDecode accepts only that scheme, and decode
 * asks the drawable decoder for the URI and passes the drawable, the requested width and height
 * and the resource pool to DrawableConverter. A null from the decoder is returned as null.
 */
package o;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;

public final class ResourceDrawableLoader implements SourceDecoder {
    private final DrawableUriDecoder drawableDecoder;
    private final ResourcePool transformation;

    public ResourceDrawableLoader(DrawableUriDecoder drawableDecoder, ResourcePool transformation) {
        this.drawableDecoder = drawableDecoder;
        this.transformation = transformation;
    }

    @Override
    public final boolean canDecode(Object source, DecodeOptions options) throws IOException {
        // The cast makes any source that is not a Uri throw ClassCastException instead of
        // returning false, and the scheme must match exactly.
        return "android.resource".equals(((Uri) source).getScheme());
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options)
            throws IOException {
        Uri uri = (Uri) source;
        DecodedResource<Drawable> resource = this.drawableDecoder.decodeUri(uri);
        // Returning null here signals that nothing could be decoded for the URI, without trying
        // the converter.
        if (resource == null) {
            return null;
        }
        Drawable drawable = resource.get();
        return DrawableConverter.convert(this.transformation, drawable, width, height);
    }
}
