/*
 * Opens a content URI as an AssetFileDescriptor through the given ContentResolver and closes it
 * again, filling in the open and close steps of the UriDataFetcher it extends. A null descriptor
 * from the resolver becomes a FileNotFoundException, so later steps never see null.
 */
package o;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetDescriptorLoader extends UriDataFetcher {
   @Override
   protected final void closeResource(java.lang.Object data) throws IOException {
      ((AssetFileDescriptor)data).close();
   }

   public AssetDescriptorLoader(ContentResolver resolver, Uri uri) {
      super(resolver, uri);
   }

   @Override
   public final Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }

   @Override
   protected final java.lang.Object openResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      // The empty mode string is passed straight to the resolver. A null result is turned into an
      // exception below.
      AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "");
      if (descriptor != null) {
         return descriptor;
      } else {
         StringBuilder builder = (new StringBuilder("FileDescriptor is null for: ")).append(uri);
         throw new FileNotFoundException(builder.toString());
      }
   }
}
