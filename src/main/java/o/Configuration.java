/*
 * Single-method interface that exposes one File through getFile.
 */
package o;

import java.io.File;

public interface Configuration {
    File getFile();
}
