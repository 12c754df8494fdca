/*
 * Adapts an in-memory Bitmap to the decoder interface. It accepts every input, wraps the same
 * Bitmap object in a resource, and reports its size through ImageSizeUtils.
 */
package o;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapResourceFactory implements DataDecoder {
    @Override
    public final boolean handles(java.lang.Object obj, DecodeOptions options) throws IOException {
        Bitmap bitmap = (Bitmap) obj;
        return true;
    }

    @Override
    public final DecodedResource decode(java.lang.Object obj, int i, int i2, DecodeOptions options) throws IOException {
        Bitmap bitmap = (Bitmap) obj;
        return new BitmapResource(bitmap);
    }

    static final class BitmapResource implements DecodedResource {
        private final Bitmap bitmap;

        /**
         * Does nothing, so this resource never releases the wrapped bitmap.
         */
        @Override
        public final void recycle() {
        }

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final int getSize() {
            return ImageSizeUtils.getBitmapByteSize(this.bitmap);
        }

        @Override
        public final java.lang.Object get() {
            return this.bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }
    }
}
