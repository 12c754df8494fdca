/*
 * Opens a content Uri as a ParcelFileDescriptor through the ContentResolver that the base class
 * receives with the Uri. openData produces the descriptor, close releases it, and getDataClass
 * names its type.
 */
package support;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorUriLoader extends UriDataLoader {

    public FileDescriptorUriLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    protected final void close(java.lang.Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    protected final java.lang.Object openData(Uri uri, ContentResolver resolver) throws FileNotFoundException {
        // The resolver may return null here instead of throwing, so both outcomes are handled
        // below.
        AssetFileDescriptor assetFileDescriptor = resolver.openAssetFileDescriptor(uri, "");
        if (assetFileDescriptor != null) {
            // Only the underlying descriptor is returned, so the asset's start offset and length
            // are not passed on.
            return assetFileDescriptor.getParcelFileDescriptor();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("FileDescriptor is null for: ");
        sb.append(uri);
        // A null result is reported as FileNotFoundException naming the Uri, the same type the
        // resolver throws when it cannot open it.
        throw new FileNotFoundException(sb.toString());
    }
}
