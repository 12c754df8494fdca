/*
 * A data loader for MediaStore content Uris. handles accepts MediaStore Uris unless one of their
 * path segments is exactly video. buildLoadData returns load data only for thumbnail-sized
 * requests: it is keyed by the Uri and fetched through an image thumbnail query, and other sizes
 * get null. Factory creates a new loader on each build call.
 */
package common;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class UriLoader implements DataLoader {
    private final Context appContext;

    @Override
    public final boolean handles(java.lang.Object o) {
        final Uri uri = (Uri) o;
        // Matches whole path segments, so a segment such as videos does not exclude the Uri.
        return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public final DataLoader.LoadData buildLoadData(final java.lang.Object o, final int n, final int n2, final LoadOptions options) {
        final Uri uri = (Uri) o;
        if (MediaStoreUris.isThumbnailSize(n, n2)) {
            return new DataLoader.LoadData<>(new ObjectKey(uri), ThumbnailFetcher.create(this.appContext, uri, new ThumbnailFetcher.ImageThumbnailQuery(this.appContext.getContentResolver())));
        }
        // Null tells the caller this loader declines sizes that are too large for a thumbnail.
        return null;
    }

    public UriLoader(Context context) {
        // Keeps only the application context, not the context that was passed in.
        this.appContext = context.getApplicationContext();
    }

    public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
        private final Context appContext;

        public Factory(final Context context) {
            this.appContext = context;
        }

        @Override
        public final DataLoader<Uri, InputStream> build(final LoaderRegistry loaderRegistry) {
            return new UriLoader(this.appContext);
        }
    }
}
