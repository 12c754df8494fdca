/*
 * Abstract destination that receives a slice of a byte array, given as buffer, offset and length.
 */
package o;

import java.io.IOException;

public abstract class ByteSink {
    public abstract void write(byte[] buffer, int offset, int length) throws IOException;
}
