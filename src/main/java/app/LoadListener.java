package app;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Callbacks for a load of model into target; a failure carries a GlideException.
 */
public interface LoadListener<R> {
   boolean onLoadFailed(GlideException exception, Object model, LoadTarget<R> target, boolean isFirstResource);

   boolean onResourceReady(R resource, Object model, LoadTarget<R> target, DataOrigin dataOrigin, boolean isFirstResource);
}
