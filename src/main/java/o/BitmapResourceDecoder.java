/*
 * Wraps the bitmap taken from a BitmapSource in a BitmapResource tied to the pool given at
 * construction. handles accepts every source, and decode ignores the requested size and options.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapResourceDecoder implements ResourceDecoder<BitmapSource, Bitmap> {
    private final BitmapPool bitmapPool;

    @Override
    public final boolean handles(
            BitmapSource source,
            DecodeOptions options) {
        return true;
    }

    @Override
    public final Resource<Bitmap> decode(
            BitmapSource source, int outWidth, int outHeight, DecodeOptions options)
            throws IOException {
        Bitmap bitmap = source.getBitmap();
        BitmapPool pool = this.bitmapPool;
        // A source that has no bitmap gives null instead of a resource.
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, pool);
    }

    public BitmapResourceDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }
}
