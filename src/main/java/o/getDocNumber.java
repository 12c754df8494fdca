/*
 * A two-part contract: a yes/no check on a source with Options, and the building of a Glide
 * Resource at a given width and height.
 */
package o;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface getDocNumber<T, Z> {
    Resource<Z> CipherOutputStream(T source, int width, int height, Options options) throws IOException;

    boolean CipherOutputStream(T source, Options options) throws IOException;
}
