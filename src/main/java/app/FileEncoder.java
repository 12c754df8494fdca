/*
 * Contract for writing a T to a file under given options, reporting a boolean.
 */
package app;

import java.io.File;

public interface FileEncoder<T> {
   boolean encode(T data, File file, EncodeOptions options);
}
