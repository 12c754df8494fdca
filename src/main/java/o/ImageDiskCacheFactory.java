/*
 * Configures a Glide disk LRU cache in a subdirectory named image_manager_disk_cache under the
 * app's cache directory, capped at 262144000 bytes (250 × 1048576, or 250 MiB).
 */
package o;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class ImageDiskCacheFactory extends DiskLruCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        this(context, "image_manager_disk_cache");
    }

    private ImageDiskCacheFactory(Context context, String cacheName) {
        super(new DiskLruCacheFactory.CacheDirectoryGetter() {
            @Override
            public final File getCacheDirectory() {
                // Resolved whenever Glide asks for the directory; a null cache dir yields null,
                // and a null cacheName uses the cache dir itself.
                File cacheDir = context.getCacheDir();
                if (cacheDir == null) {
                    return null;
                }
                if (cacheName != null) {
                    return new File(cacheDir, cacheName);
                }
                return cacheDir;
            }
        }, 262144000L);
    }
}
