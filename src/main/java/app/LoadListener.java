/*
 * Callbacks for a Glide load of resource type R: one reports a failure with its GlideException,
 * the other a ready resource and its DataSource.
 */
package app;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface LoadListener<R> {
   boolean onLoadFailed(GlideException exception, Object model, Target<R> target, boolean isFirstResource);

   boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataOrigin, boolean isFirstResource);
}
