/*
 * Lazily creates one shared CachingFetcher per process, built on a DiskCache and a DefaultFetcher.
 * Both singletons use double-checked locking on volatile fields, and the cache directory is
 * lottie_network_cache inside the application's cache folder.
 */
package o;

import android.content.Context;

import java.io.File;

public final class PrepaidCardDataBinding {

  public static int sequence;

  /**
   * volatile is needed for double-checked locking, so another thread cannot see a half-built
   * instance.
   */
  private static volatile CachingFetcher instance;
  private static volatile DiskCache networkCache;

  /**
   * Only the first call's context is used; later calls return the existing instance and ignore
   * their argument.
   */
  public static CachingFetcher getInstance(final Context myContext) {
    CachingFetcher localInstance = instance;
    if (localInstance == null) {
      synchronized (CachingFetcher.class) {
        localInstance = instance;
        if (localInstance == null) {
          instance =
              localInstance =
                  new CachingFetcher(
                      createNetworkCache(myContext),
                      new DefaultFetcher());
        }
      }
    }
    return localInstance;
  }

  private static DiskCache createNetworkCache(
      final Context myContext) {

    // Only the application context is captured, so the cache never holds a reference to an
    // activity.
    final Context appContext = myContext.getApplicationContext();
    DiskCache localInstance = networkCache;
    if (localInstance == null) {
      synchronized (DiskCache.class) {
        localInstance = networkCache;
        if (localInstance == null) {
          networkCache =
              localInstance =
                  new DiskCache(
                      new Configuration() {
                        @Override
                        public final File cacheDirectory() {
                          // The directory is resolved each time it is asked for, not once when the
                          // cache is built.
                          return new File(appContext.getCacheDir(), "lottie_network_cache");
                        }
                      });
        }
      }
    }
    return localInstance;
  }
}
