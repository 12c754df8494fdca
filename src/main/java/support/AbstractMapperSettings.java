/*
 * Holds mapper configuration that is copied instead of changed in place: a feature bitmask kept by
 * ConfigBase, plus references to mix-in and subtype lookups, a root-name cache, a root-name
 * override, an active view, context values and override settings. The first constructor starts
 * from the MapperOption defaults. The copy constructor carries every reference over and takes a
 * new mask. without() clears bits and asks the subclass, through withFeatures, to build the copy.
 */
package support;

import java.io.Serializable;

public abstract class AbstractMapperSettings<CFG extends ConfigFlag, T extends AbstractMapperSettings<CFG, T>> extends ConfigBase<T> implements Serializable {
    private static final int DEFAULT_FEATURES;
    private MixInLookup mixInLookup;
    private SubtypeLookup subtypeLookup;
    private CacheSingleton rootNameCache;
    private RootNameOverride rootName;
    private Class<?> activeView;
    private ContextValues contextValues;
    private OverrideSettings overrideSettings;

    static {
        IncludeSettings.Value emptyValue = IncludeSettings.Value.EMPTY;
        // Computed once per class load and passed to every fresh instance as its starting mask.
        DEFAULT_FEATURES = collectDefaults(MapperOption.class);
        MapperOption.AUTO_DETECT_FIELDS.getMask();
        MapperOption.AUTO_DETECT_GETTERS.getMask();
        MapperOption.AUTO_DETECT_IS_GETTERS.getMask();
        MapperOption.AUTO_DETECT_SETTERS.getMask();
        MapperOption.AUTO_DETECT_CREATORS.getMask();
    }

    public AbstractMapperSettings(SharedSettings settings, SubtypeLookup subtypes, MixInLookup mixIns, CacheSingleton cacheSingleton, OverrideSettings overrides) {
        super(settings, DEFAULT_FEATURES);
        this.mixInLookup = mixIns;
        this.subtypeLookup = subtypes;
        this.rootNameCache = cacheSingleton;
        // A new settings object has no root-name override and no active view, and its context
        // values start empty.
        this.rootName = null;
        this.activeView = null;
        this.contextValues = ContextValues.Impl.empty();
        this.overrideSettings = overrides;
    }

    public AbstractMapperSettings(AbstractMapperSettings<CFG, T> source, int i) {
        super(source, i);
        this.mixInLookup = source.mixInLookup;
        this.subtypeLookup = source.subtypeLookup;
        this.rootNameCache = source.rootNameCache;
        this.rootName = source.rootName;
        this.activeView = source.activeView;
        this.contextValues = source.contextValues;
        this.overrideSettings = source.overrideSettings;
    }

    public final T without(MapperOption... features) {
        int i = this.featureMask;
        for (MapperOption feature : features) {
            // XOR with -1 is bitwise NOT, so this clears the feature's bits: mask 0b0110 with
            // feature mask 0b0010 becomes 0b0100.
            i &= feature.getMask() ^ -1;
        }
        // If none of the given features were set, the same instance is returned and no copy is
        // allocated.
        if (i == this.featureMask) {
            return (T) this;
        }
        return withFeatures(i);
    }

    protected abstract T withFeatures(int i);
}
