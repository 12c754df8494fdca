package o;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OrientationImageHeaderParser implements ImageHeaderParser {
    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        // Always reporting UNKNOWN leaves type detection to the other registered parsers.
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public final int getOrientation(InputStream inputStream, ArrayBufferPool arrayBufferPool) throws IOException {
        // A missing tag reads as 1. A value of 0 becomes -1, Glide's unknown orientation.
        int orientation = new ExifReader(inputStream).getIntAttribute("Orientation", 1);
        if (orientation == 0) {
            return -1;
        }
        return orientation;
    }
}
