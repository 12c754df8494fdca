/*
 * Receives a load's resource and its source, or a GlideException on failure.
 */
package o;

import com.bumptech.glide.load.engine.GlideException;

public interface LoadCallback {
	void onFailure(GlideException glideException);

	void onResult(LoadedResource<?> resource, LoadSource source);

	java.lang.Object getResource();
}
