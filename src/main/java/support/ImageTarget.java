/*
 * Defines the callbacks for a destination of a loaded resource of type R: the request it holds,
 * size measurement through a callback, and start, failure, clear and ready events.
 */
package support;

import android.graphics.drawable.Drawable;

public interface ImageTarget<R> extends LifecycleListener {
    Request getRequest();

    void getSize(SizeReadyCallback sizeReadyCallback);

    void onLoadCleared(Drawable drawable);

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onResourceReady(R r, Transition<? super R> transition);

    void removeCallback(SizeReadyCallback sizeReadyCallback);

    void setRequest(Request request);
}
