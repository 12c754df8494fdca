/*
 * Lets Glide load MediaStore content Uris on API 29 and later by handing each request to another
 * loader from the registry. A factory builds this loader from the File and Uri loaders for one
 * data type. buildLoadData wraps the Uri in a fetcher, and the fetcher picks the real loader only
 * when loading starts. Under legacy external storage it looks up the file path in the "_data"
 * column and loads that File. Otherwise it loads the Uri itself, asking for the original when the
 * media location permission is granted. Cancel and cleanup are passed on to whichever delegate
 * fetcher was chosen.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class MediaStoreUriLoader<DataT> implements ModelLoader {
    private final Class<DataT> dataClass;
    private final ModelLoader<File, DataT> fileLoader;
    private final Context context;
    private final ModelLoader<Uri, DataT> uriLoader;

    @Override
    public final boolean handles(java.lang.Object model) {
        Uri uri = (Uri) model;
        // Below API 29 every Uri is refused, so such requests fall through to other registered
        // loaders.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUris.isMediaStoreUri(uri);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(java.lang.Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Creating the fetcher does no content resolver work; the query and the choice of delegate
        // wait until loadData runs on Glide's loading thread.
        return new ModelLoader.LoadData<>(new UriObjectKey(uri), new MediaStoreFetcher<>(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }

    MediaStoreUriLoader(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Class<DataT> dataClass) {
        // The application context is kept so that a short-lived Activity context passed in is not
        // retained by a long-lived loader.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    public static final class InputStreamFactory extends BaseFactory<InputStream> {
        public InputStreamFactory(Context context) {
            super(context, InputStream.class);
        }
    }

    public static final class FileDescriptorFactory extends BaseFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory(Context context) {
            super(context, ParcelFileDescriptor.class);
        }
    }

    abstract static class BaseFactory<DataT> implements ModelLoaderFactory<Uri, DataT> {
        private final Class<DataT> dataClass;
        private final Context context;

        BaseFactory(Context context, Class<DataT> dataClass) {
            this.context = context;
            this.dataClass = dataClass;
        }

        @Override
        public final ModelLoader<Uri, DataT> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Both delegates are requested for the same data class as this factory, so whichever
            // one the fetcher picks yields the type this loader promises.
            return new MediaStoreUriLoader(this.context, multiModelLoaderFactory.build(File.class, this.dataClass), multiModelLoaderFactory.build(Uri.class, this.dataClass), this.dataClass);
        }
    }

    static final class MediaStoreFetcher<DataT> implements DataFetcher<DataT> {
        private final Class<DataT> dataClass;
        /**
         * This field is written in loadData on the loading thread and read by cancel and cleanup,
         * which may run on another thread; volatile makes the write visible there.
         */
        private volatile DataFetcher<DataT> delegate;
        private final int height;
        /**
         * This flag is set by cancel on any thread and checked in loadData after the delegate is
         * published, so volatile is needed for the check to see it.
         */
        private volatile boolean isCancelled;
        private final ModelLoader<File, DataT> fileLoader;
        private final Context context;
        private final Options options;
        private final ModelLoader<Uri, DataT> uriLoader;
        private final int width;
        private final Uri uri;
        /**
         * Only the file path column is requested, because queryFile needs nothing else.
         */
        private static final String[] PROJECTION = new String[]{"_data"};

        MediaStoreFetcher(Context context, ModelLoader<File, DataT> fileLoader, ModelLoader<Uri, DataT> uriLoader, Uri uri, int width, int height, Options options, Class<DataT> dataClass) {
            this.context = context.getApplicationContext();
            this.fileLoader = fileLoader;
            this.uriLoader = uriLoader;
            this.uri = uri;
            this.width = width;
            this.height = height;
            this.options = options;
            this.dataClass = dataClass;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super DataT> dataCallback) {
            ModelLoader.LoadData loadData;
            try {
                // Legacy external storage: resolve the file path and load it directly.
                if (Environment.isExternalStorageLegacy()) {
                    loadData = this.fileLoader.buildLoadData(queryFile(this.uri), this.width, this.height, this.options);
                } else {
                    // A checkSelfPermission result of 0 is PERMISSION_GRANTED. In that case
                    // setRequireOriginal asks MediaStore for the unredacted original; without the
                    // permission the plain Uri is loaded.
                    loadData = this.uriLoader.buildLoadData((this.context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == 0 ? MediaStore.setRequireOriginal(this.uri) : this.uri), this.width, this.height, this.options);
                }
                // Either delegate may give no LoadData or no fetcher for this model. That case is
                // reported through the callback, and loading stops there without throwing.
                DataFetcher fetcher = loadData != null ? loadData.fetcher : null;
                if (fetcher == null) {
                    dataCallback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + this.uri));
                    return;
                }
                // The delegate is published before the cancel flag is read. A cancel that came
                // earlier saw a null delegate, so this check cancels the new fetcher and skips
                // loading. A cancel that comes later finds the delegate and cancels it itself.
                this.delegate = fetcher;
                if (this.isCancelled) {
                    isCancelled = true;
                    DataFetcher<DataT> current = this.delegate;
                    if (current != null) {
                        current.cancel();
                    }
                    return;
                }
                fetcher.loadData(priority, dataCallback);
            } catch (FileNotFoundException e) {
                // A missing media store row or empty path from queryFile becomes a load failure
                // rather than an exception on the loading thread.
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public final void cleanup() {
            // If loadData failed or never ran, no delegate was set, and cleanup does nothing.
            DataFetcher<DataT> current = this.delegate;
            if (current != null) {
                current.cleanup();
            }
        }

        @Override
        public final void cancel() {
            isCancelled = true;
            DataFetcher<DataT> current = this.delegate;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public final Class<DataT> getDataClass() {
            return this.dataClass;
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        /**
         * Only the first row is read. A null cursor, no rows, or a null or empty path all end in
         * FileNotFoundException, and the finally block closes the cursor on every path.
         */
        private File queryFile(Uri uri) throws FileNotFoundException {
            Cursor cursor = null;
            try {
                cursor = this.context.getContentResolver().query(uri, PROJECTION, null, null, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new FileNotFoundException("Failed to media store entry for: " + uri);
                }
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (TextUtils.isEmpty(path)) {
                    throw new FileNotFoundException("File path was empty in media store for: " + uri);
                }
                return new File(path);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
