/*
 * Glide model loader that reads a File into a ByteBuffer. The factory builds the loader, the
 * loader keys each load on the file and creates a fetcher, and the fetcher reads the whole file
 * through ByteBufferUtil.fromFile when Glide calls loadData.
 */
package o;

import android.util.Log;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileModelLoader implements ModelLoader {
    @Override
    public final boolean handles(java.lang.Object obj) {
        // Accepts every model, but buildLoadData casts it to File, so any other type throws
        // ClassCastException there.
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(java.lang.Object obj, int width, int height, Options options) {
        File file = (File) obj;
        // Size and options are ignored; the cache key wraps the File, so equal files share an
        // entry.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    public static final class Factory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public final ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
            return new FileModelLoader();
        }

        @Override
        public final void teardown() {
        }
    }

    static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        private final File file;

        /**
         * Nothing to release here; the buffer from fromFile goes straight to the callback.
         */
        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public final void loadData(Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                // The read runs on the calling thread. On IOException it logs at debug level 3
                // only when the tag is loggable, then reports the failure to the callback.
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }

        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
