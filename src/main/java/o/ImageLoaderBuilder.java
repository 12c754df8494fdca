/*
 * Mutable set of public settings for building a Glide image loader: executors, cache and pool
 * objects, a size calculator, request listeners and per-class transition options. It has no
 * methods, so any reference field left unset stays null for whatever code reads it.
 */
package o;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
    public boolean active;
    public CacheStore.Factory curve;
    public BuilderExecutor secondaryAction;
    public MonitorFactory emitter;
    public final Map<Class<?>, TransitionOptions<?, ?>> converters = new TypeArrayMap<>();
    public ExecutorScheduler scheduler;
    public int level = 4;
    /**
     * The default factory creates a new RequestOptionsSet on each call, so each caller receives
     * its own options instance.
     */
    public Glide.CipherOutputStream factory = new Glide.CipherOutputStream() {
        @Override
        public final RequestOptionsSet createTranslationAppearAnimator() {
            return new RequestOptionsSet();
        }
    };
    public ResourceCache contextualActions;
    public boolean flipperEnabled;
    public ResourcePool listener;
    public LoadEngine navigator;
    public BuilderExecutor action;
    public BuilderExecutor callback;
    public List<LoadRequestListener<java.lang.Object>> points;
    public SizeCalculator edge;
    public ManagerRetriever.Factory itemUpdate;
    public boolean enabled;
}
