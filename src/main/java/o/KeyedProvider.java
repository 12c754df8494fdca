/*
 * Exposes a label path and a map of entries as a KeyedValueSource. The type is not computed in the
 * constructor. Instead, a lazy value resolves the labels through the TypeRegistry when getType
 * reads it.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class KeyedProvider
        implements
        KeyedValueSource {
    final TypeRegistry provider;

    final LabelPath labels;

    /**
     * The map passed in is stored as given, after a cast.
     */
    private final Map<EntryName, EntryValue<?>> map;

    private final boolean checked;

    private final LazyValue lazy;


    public KeyedProvider(TypeRegistry provider,
                         LabelPath labels,
                         Map map) {
        // Without a flag, checked defaults to false.
        this(provider, labels, map, false);
    }

    /**
     * The lazy function captures provider and labels, and returns the state of the result that
     * provider.resolve(labels) gives. It is handed to Lazies.create with LazyMode.PUBLICATION.
     */
    public KeyedProvider(final TypeRegistry provider, final LabelPath labels, Map<EntryName, ? extends EntryValue<?>> map, final boolean checked) {super();this.provider = provider;this.labels = labels;this.map = (Map<EntryName, EntryValue<?>>)map;this.checked = checked;this.lazy = Lazies.create(LazyMode.PUBLICATION, (Function0)new Function0<java.lang.Object>() {
                public final java.lang.Object invoke() {
                    return provider.resolve(labels).getState();
                }
            });}


    @Override
    public final LabelPath getLabels() {
        return labels;
    }

    @Override
    public final Map<EntryName, EntryValue<?>> getEntries() {
        return map;
    }

    @Override
    public final ResolvedType getType() {
        // The lazy value comes back as Object and is cast to ResolvedType.
        java.lang.Object value = lazy.getValue();
        return (ResolvedType) value;
    }

    @Override
    public final SourceMarker getSource() {
        // Every instance reports SourceMarker.NONE as its source.
        SourceMarker suspendedCast = SourceMarker.NONE;
        return suspendedCast;
    }
}
