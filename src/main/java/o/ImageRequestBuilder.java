/*
 * Configures and launches an image load for one transcode type on Glide's request machinery. The
 * constructor resolves a transition factory for the transcode class, copies the manager's non-null
 * default listeners and applies its default options. Callers must set model and isModelSet before
 * calling into(). That method builds a Request for a Target, then either reuses the target's
 * equivalent request or replaces it and registers the new one with the RequestManager's trackers.
 */
package o;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class ImageRequestBuilder<TranscodeType> extends BaseOptions implements Cloneable {
    /**
     * into() throws IllegalArgumentException unless this is true, so it must be set together with
     * model before any request is built.
     */
    public boolean isModelSet;
    private Float sizeMultiplier;
    private ImageRequestBuilder<TranscodeType> innerBuilder;
    private ImageRequestBuilder<TranscodeType> outerBuilder;
    public java.lang.Object model;
    private final Glide glide;
    private boolean enabled = true;
    private final RequestManager requestManager;
    private final Class<TranscodeType> transcodeClass;
    private final Context context;
    private TransitionFactory<?, ? super TranscodeType> transitionFactory;
    private final GlideContext glideContext;
    private List<RequestListener<TranscodeType>> requestListeners;

    static {
        RequestOptions defaultOptions;
        defaultOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW).lockOptions();
    }

    protected ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
        GlideContext managerContext = requestManager.glide.glideContext;
        TransitionFactory transitionFactory = managerContext.transcoderFactories.get(transcodeClass);
        if (transitionFactory == null) {
            // Fall back to a factory registered for a supertype of the transcode class
            Iterator iterator = managerContext.transcoderFactories.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry next = (Map.Entry) iterator.next();
                // The loop does not stop at the first match. When several registered keys are
                // supertypes of the transcode class, the last one in the map's iteration order
                // wins.
                if (((Class) next.getKey()).isAssignableFrom(transcodeClass)) {
                    transitionFactory = (TransitionFactory) next.getValue();
                }
            }
        }
        this.transitionFactory = transitionFactory == null ? GlideContext.DEFAULT_FACTORY : transitionFactory;
        this.glideContext = glide.glideContext;
        Iterator iterator2 = requestManager.defaultRequestListeners.iterator();
        while (iterator2.hasNext()) {
            RequestListener requestListener = (RequestListener) iterator2.next();
            // Null listeners are skipped and the list is created lazily. requestListeners
            // therefore stays null when the manager has no non-null listener, and that null is
            // what RequestFactory.build receives.
            if (requestListener != null) {
                if (this.requestListeners == null) {
                    this.requestListeners = new ArrayList();
                }
                this.requestListeners.add(requestListener);
            }
        }
        RequestOptions defaultOptions = requestManager.getDefaultRequestOptions();
        if (defaultOptions == null) {
            throw new NullPointerException("Argument must not be null");
        }
        // Default options are merged last during construction; a null value throws
        // NullPointerException before any request can exist.
        super.apply(defaultOptions);
    }

    /**
     * Merges the given options through BaseOptions.apply and returns the result cast to this
     * builder type; null throws NullPointerException.
     */
    public final ImageRequestBuilder<TranscodeType> applyOptions(BaseOptions<?> options) {
        if (options != null) {
            return (ImageRequestBuilder) super.apply(options);
        }
        throw new NullPointerException("Argument must not be null");
    }

    public final <Y extends Target<TranscodeType>> Y into(Y target, RequestListener<TranscodeType> targetListener, BaseOptions<?> options, Executor executor) {
        if (target == null) {
            throw new NullPointerException("Argument must not be null");
        } else if (this.isModelSet) {
            java.lang.Object lock = new java.lang.Object();
            BaseOptions<?> baseOptions = options;
            Executor callbackExecutor = executor;
            // Override width, height and priority come from the options argument, not from this
            // builder's own merged options.
            Request build = RequestFactory.build(this.context, this.glideContext, lock, this.model, this.transcodeClass, baseOptions, baseOptions.getOverrideWidth(), options.getOverrideHeight(), options.getPriority(), target, null, this.requestListeners, null, this.glideContext.engine, this.transitionFactory.factory, callbackExecutor);
            Request request = target.getRequest();
            // The target's existing request is kept when it is equivalent to the new one and
            // either the options are cacheable or it has not completed. It is begun only if not
            // already running, and the newly built request is dropped.
            if (build.isEquivalentTo(request) && (options.isCacheable || !request.isComplete())) {
                if (request == null) {
                    throw new NullPointerException("Argument must not be null");
                }
                Request checkedRequest = (Request) request;
                if (!request.isRunning()) {
                    request.begin();
                }
                return target;
            }
            if (target != null) {
                // The target's previous request goes through the manager's clear before the new
                // request is attached.
                this.requestManager.clear(target);
            }
            target.setRequest(build);
            RequestManager manager = this.requestManager;
            // Tracking the target, recording the request and checking the pause flag all happen
            // while holding the manager's monitor.
            synchronized (manager) {
                manager.targetTracker.targets.add(target);
                RequestTracker requestTracker = manager.requestTracker;
                requestTracker.requests.add(build);
                // While paused, the request is cleared and queued in pendingRequests instead of
                // being started; log level 2 is Log.VERBOSE.
                if (requestTracker.isPaused) {
                    build.clear();
                    if (Log.isLoggable("RequestTracker", 2)) {
                        Log.v("RequestTracker", "Paused, delaying request");
                    }
                    requestTracker.pendingRequests.add(build);
                } else {
                    build.begin();
                }
            }
            return target;
        } else {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
    }

    @Override
    public final BaseOptions apply(BaseOptions options) {
        if (options != null) {
            return (ImageRequestBuilder) super.apply(options);
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public final BaseOptions autoClone() {
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.autoClone();
        // The clone gets the result of transitionFactory.copy() in place of the reference it
        // inherited; clone() below does the same.
        imageRequestBuilder.transitionFactory = imageRequestBuilder.transitionFactory.copy();
        return imageRequestBuilder;
    }

    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) super.autoClone();
        imageRequestBuilder.transitionFactory = imageRequestBuilder.transitionFactory.copy();
        return imageRequestBuilder;
    }
}
