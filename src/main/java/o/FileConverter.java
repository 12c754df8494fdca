/*
 * Wraps any File in a FileSource; the two ints and the options are ignored, and accepts returns
 * true for any File.
 */
package o;

import java.io.File;
import java.io.IOException;

public final class FileConverter implements Converter {
    @Override
    public final StreamSource convert(java.lang.Object obj, int i, int i2, ConversionOptions conversionOptions) throws IOException {
        return new FileSource((File) obj);
    }

    @Override
    public final boolean accepts(java.lang.Object obj, ConversionOptions conversionOptions) throws IOException {
        // A non-File argument throws ClassCastException here.
        File file = (File) obj;
        return true;
    }
}
