/*
 * Builds a disk LRU cache in a directory fetched from the provider on each build, or returns null
 * when no usable directory exists.
 */
package o;

import java.io.File;

public class DiskCacheProvider implements Cache.Factory {
    private final long maxSize;
    private final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        File directory();
    }

    public DiskCacheProvider(DirectoryProvider provider, long size) {
        // Always 250 MB; the size argument is not used.
        this.maxSize = 262144000L;
        this.directoryProvider = provider;
    }

    @Override
    public final Cache build() {
        File directory = this.directoryProvider.directory();
        if (directory == null) {
            return null;
        }
        // mkdirs is false for an existing directory, so the extra checks accept one; a plain file
        // there gives null.
        if (directory.mkdirs() || (directory.exists() && directory.isDirectory())) {
            return new DiskLruCache(directory, this.maxSize);
        }
        return null;
    }
}
