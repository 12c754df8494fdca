package o;

import java.io.IOException;

public abstract class ByteWriter2 {
    /**
     * Writes length bytes of bytes starting at offset, and reports failures as IOException.
     */
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
