/*
 * Specializes the generic value holder to hold a single File.
 */
package o;

import java.io.File;

public final class FileHolder extends ValueHolder<File> {
    public FileHolder(File file) {
        super(file);
    }
}
