/*
 * Loads data of type T from a content Uri through open and close hooks supplied by a subclass, and
 * remembers the last opened value so cleanup can close it. load opens the data synchronously and
 * reports either the data or the open failure to the callback. The origin is always local.
 */
package o;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ServerTlvResponse<T> implements SingleDoOnSuccess<T> {
    private T cached;
    private final ContentResolver resolver;
    private final Uri uri;

    protected abstract void closeData(T data) throws IOException;

    protected abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public ServerTlvResponse(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    public final void load(LoadPriority priority, SingleDoOnSuccess.Callback<? super T> callback) {
        T data;
        try {
            data = openData(this.uri, this.resolver);
            this.cached = data;
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.onFailure(e);
            return;
        }
        callback.onData(data);
    }

    public final void cancel() {
    }

    public final void cleanup() {
        T data = this.cached;
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException unused) {
            }
        }
    }

    public final DataOrigin getOrigin() {
        return DataOrigin.LOCAL;
    }
}
