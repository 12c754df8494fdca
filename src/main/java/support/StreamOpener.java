/*
 * Opens an input stream for a given stream source.
 */
package support;

import java.io.InputStream;

public interface StreamOpener {
    InputStream open(StreamSource source);
}
