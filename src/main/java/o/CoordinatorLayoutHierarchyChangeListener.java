/*
 * A size-bounded bitmap pool. putBitmap hands a bitmap to a SizeStrategy and adds its byte size to
 * currentSize. getBitmap and getDirtyBitmap take a matching bitmap back out or create a new one.
 * Whenever the total exceeds a limit, trimToSize evicts and recycles bitmaps through
 * strategy.removeLast. The strategy and the allowed configs depend on the API level. Puts, gets
 * and trims synchronize on the pool, so currentSize and the strategy change together.
 */
package o;

import static android.os.Build.VERSION.SDK_INT;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CoordinatorLayoutHierarchyChangeListener implements BitmapPool {
    /**
     * Configs accepted for pooling; on API 19+ it includes null, so bitmaps with no config are
     * accepted, and on API 26+ HARDWARE is excluded.
     */
    private final Set<Config> allowedConfigs;
    private final KeyPool keyPool;
    /**
     * Sum of strategy sizes of pooled bitmaps. It rises on put and falls on a get hit or an
     * eviction, and a trim that finds the strategy empty resets it to 0.
     */
    private long currentSize;
    private final long initialMaxSize;
    /**
     * These counters only feed the dump log line.
     */
    private int evictions;
    private int hits;
    /**
     * Upper bound for currentSize after each put; trimMemory can trim below it but never changes
     * it.
     */
    private long maxSize;
    private int misses;
    private int puts;
    private final SizeStrategy strategy;

    private static SizeStrategy createStrategy() {
        if (SDK_INT >= 19) {
            return new ModernSizeStrategy();
        } else {
            return new LegacySizeStrategy();
        }
    }

    /**
     * Used for both lookup and creation whenever the caller passes a null config.
     */
    private static final Config DEFAULT_CONFIG = Config.ARGB_8888;

    private static Set<Config> createAllowedConfigs() {
        final Set<Config> configs = new HashSet<Config>(Arrays.asList(Config.values()));
        if (SDK_INT >= 19) {
            configs.add(null);
        }
        if (SDK_INT >= 26) {
            configs.remove(Config.HARDWARE);
        }
        return Collections.unmodifiableSet(configs);
    }

    @Override
    public final void putBitmap(final Bitmap bitmap) {
        // Ownership passes to the pool either way: the bitmap is stored, or it is recycled on
        // rejection, so the caller must not use it afterwards. Null throws NullPointerException,
        // and an already recycled bitmap throws IllegalStateException.
        synchronized (this) {
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }

            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Cannot pool recycled bitmap");
            }
            // A bitmap is rejected if it is immutable, if it alone is larger than maxSize, or if
            // its config is not allowed.
            if (!bitmap.isMutable() || strategy.getSize(bitmap) > maxSize || !allowedConfigs
                    .contains(bitmap.getConfig())) {
                if (Log.isLoggable("LruBitmapPool", 2)) {
                    Log.v("LruBitmapPool", "Reject bitmap from pool, bitmap: " + strategy
                            .describeBitmap(bitmap) + ", is mutable: " + bitmap.isMutable() + ", is allowed config: " +
                            allowedConfigs.contains(bitmap.getConfig()));
                }

                bitmap.recycle();
                return;
            }

            final int size = strategy.getSize(bitmap);
            strategy.put(bitmap);

            ++puts;
            currentSize += size;

            if (Log.isLoggable("LruBitmapPool", 2)) {
                Log.v("LruBitmapPool", "Put bitmap in pool=" + strategy.describeBitmap(bitmap));
            }

            if (Log.isLoggable("LruBitmapPool", 2)) {
                dump();
            }

            // May evict older entries. With maxSize 10 MB and currentSize 9 MB, putting a 4 MB
            // bitmap gives 13 MB, and entries are removed until the total is 10 MB or less.
            trimToSize(maxSize);
        }
    }

    private CoordinatorLayoutHierarchyChangeListener(final long sizeBytes, final SizeStrategy strategy,
                                                     final Set<Config> allowedConfigs) {
        initialMaxSize = sizeBytes;
        maxSize = sizeBytes;
        this.strategy = strategy;
        this.allowedConfigs = allowedConfigs;
        keyPool = new NullKeyPool();
    }

    public CoordinatorLayoutHierarchyChangeListener(final long maxSize) {
        this(maxSize, createStrategy(), createAllowedConfigs());
    }

    /**
     * A pooled hit may hold an earlier user's pixels, so it is cleared to transparent. A miss
     * creates a new bitmap of the requested size.
     */
    @Override
    public final Bitmap getBitmap(final int width, final int height, final Config config) {
        final Bitmap result = getBitmapInternal(width, height, config);
        if (result != null) {
            result.eraseColor(Color.TRANSPARENT);
        } else {
            return Bitmap.createBitmap(width, height, (config != null) ?
                    config : CoordinatorLayoutHierarchyChangeListener.DEFAULT_CONFIG);
        }
        return result;
    }

    interface KeyPool {
    }

    /**
     * Unlike getBitmap, a pooled hit keeps its old pixel contents, so the caller must overwrite
     * whatever it reads.
     */
    @Override
    public final Bitmap getDirtyBitmap(final int width, final int height, final Config config) {
        final Bitmap result = getBitmapInternal(width, height, config);
        if (result == null) {
            return Bitmap.createBitmap(width, height, (config != null) ? config
                    : CoordinatorLayoutHierarchyChangeListener.DEFAULT_CONFIG);
        }
        return result;
    }

    private Bitmap getBitmapInternal(final int width, final int height, final Config config) {
        synchronized (this) {
            // HARDWARE is refused up front on API 26+ because pooled bitmaps must be mutable.
            if (SDK_INT >= 26 && config == Config.HARDWARE) {
                throw new IllegalArgumentException("Cannot create a mutable Bitmap with config: " +
                        config + ". Consider setting Downsampler#ALLOW_HARDWARE_CONFIG to false in your RequestOptions and/or in GlideBuilder.setDefaultRequestOptions");
            }
            final Bitmap result = strategy
                    .get(width, height, (config != null) ? config : CoordinatorLayoutHierarchyChangeListener.DEFAULT_CONFIG);
            if (result == null) {
                if (Log.isLoggable("LruBitmapPool", 3)) {
                    Log.d("LruBitmapPool", "Missing bitmap=" + strategy.describeSize(width, height, config));
                }

                ++misses;
            } else {
                ++hits;
                // The bitmap leaves the pool, so its size leaves the total. The alpha and
                // premultiplied flags are then set back to true, whatever the previous user left.
                currentSize -= strategy.getSize(result);
                result.setHasAlpha(true);
                if (SDK_INT >= 19) {
                    result.setPremultiplied(true);
                }
            }

            if (Log.isLoggable("LruBitmapPool", 2)) {
                Log.v("LruBitmapPool", "Get bitmap=" + strategy.describeSize(width, height, config));
            }
            if (Log.isLoggable("LruBitmapPool", 2)) {
                dump();
            }
            return result;
        }
    }

    /**
     * Trimming to 0 evicts and recycles every pooled bitmap.
     */
    @Override
    public final void clearMemory() {
        if (Log.isLoggable("LruBitmapPool", 3)) {
            Log.d("LruBitmapPool", "clearMemory");
        }
        trimToSize(0L);
    }

    @Override
    public final void trimMemory(final int level) {
        if (Log.isLoggable("LruBitmapPool", 3)) {
            Log.d("LruBitmapPool", "trimMemory, level=" + level);
        }
        // Level 40 or more clears the pool, and on API 23+ so does 20 or more. Otherwise level 20+
        // or exactly 15 halves the bound: level 20 on API 22 trims to maxSize/2, while level 10
        // does nothing.
        if (level >= 40 || (SDK_INT >= 23 && level >= 20)) {
            if (Log.isLoggable("LruBitmapPool", 3)) {
                Log.d("LruBitmapPool", "clearMemory");
            }
            trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            trimToSize(maxSize / 2L);
        }
    }

    /**
     * Evicts until currentSize is at most size, and recycles each removed bitmap. If the strategy
     * runs empty while the total is still too high, the count no longer matches, so it is reset to
     * 0 instead of looping.
     */
    private void trimToSize(final long size) {
        synchronized (this) {
            while (currentSize > size) {
                final Bitmap removed = strategy.removeLast();
                if (removed == null) {
                    if (Log.isLoggable("LruBitmapPool", 5)) {
                        Log.w("LruBitmapPool", "Size mismatch, resetting");
                        dump();
                    }
                    currentSize = 0L;
                    return;
                }

                currentSize -= strategy.getSize(removed);
                ++evictions;
                if (Log.isLoggable("LruBitmapPool", 3)) {
                    Log.d("LruBitmapPool", "Evicting bitmap=" + strategy.describeBitmap(removed));
                }

                if (Log.isLoggable("LruBitmapPool", 2)) {
                    dump();
                }
                removed.recycle();
            }
        }
    }

    /**
     * Called only when verbose or warning logging is enabled for the tag.
     */
    private void dump() {
        Log.v("LruBitmapPool", "Hits=" + hits + ", misses=" + misses + ", puts=" + puts + ", evictions=" + evictions + ", currentSize=" + currentSize + ", maxSize=" + maxSize + "\nStrategy=" + strategy);
    }

    static final class NullKeyPool implements KeyPool {
    }
}
