/*
 * Encodes a drawable held in a resource holder to a file. It unwraps the drawable's Bitmap, wraps
 * it with the cache in a PooledBitmap, and hands it to a Bitmap encoder that also chooses the
 * encode mode.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public final class BitmapDrawableFileEncoder implements FileEncoder {

    private final FileEncoder<Bitmap> delegate;
    private final BitmapCache transform;

    public BitmapDrawableFileEncoder(BitmapCache transform, FileEncoder<Bitmap> encoder) {
        this.transform = transform;
        this.delegate = encoder;
    }

    @Override
    public final EncodeMode getMode(EncodeOptions options) {
        return this.delegate.getMode(options);
    }

    @Override
    public final boolean encode(java.lang.Object obj, File file, EncodeOptions options) {
        // The object must be a ResourceHolder holding a BitmapDrawable, or the casts throw
        // ClassCastException.
        return this.delegate.encode(new PooledBitmap(((BitmapDrawable) ((ResourceHolder) obj).get()).getBitmap(), this.transform), file, options);
    }
}
