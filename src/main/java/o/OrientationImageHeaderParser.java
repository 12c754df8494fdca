/*
 * Glide image header parser that only supplies EXIF orientation and never reports an image type.
 * The buffer variant converts its buffer to a stream and reuses the stream path, so both share one
 * orientation mapping.
 */
package o;

import android.media.ExifInterface;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OrientationImageHeaderParser implements ImageHeaderParser {
    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final int getOrientation(InputStream inputStream, ArrayPool arrayBufferPool) throws IOException {
        // A missing Orientation tag yields 1; the array pool argument is not used.
        int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
        // An EXIF value of 0 is mapped to -1, which is Glide's unknown-orientation value; every
        // other value passes through unchanged.
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), arrayPool);
    }
}
