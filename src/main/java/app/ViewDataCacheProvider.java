/*
 * Pairs a map from cache keys to lists of Epoxy models with a view factory and a span-aware
 * adapter. cacheKeyFor builds a key from a model's class, its span size at a given position and
 * its layout, and validates the model along the way. Pair gives keys value-based equals and
 * hashCode so that equal keys find the same map entry. The map is a LinkedHashMap, so iteration
 * follows insertion order.
 */
package app;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class ViewDataCacheProvider {
    final Map<Pair, List<EpoxyModel<?>>> cache;
    final Function2<Context, RuntimeException, ModuleView> viewFactory;
    final SpanAdapter adapter;

    public ViewDataCacheProvider(SpanAdapter adapter, Function2<? super Context, ? super RuntimeException, ModuleView> viewFactory) {
        this.adapter = adapter;
        // The cast drops the wildcards; a function that accepts supertypes of Context and
        // RuntimeException can be called with those exact types.
        this.viewFactory = (Function2<Context, RuntimeException, ModuleView>) viewFactory;
        this.cache = new LinkedHashMap<>();
    }

    final <T extends BaseEpoxyModel<?>> Pair cacheKeyFor(T model, int position) {
        // With a single span every model takes the full width.
        int spanSize = this.adapter.spanCount > 1 ? model.spanSize(this.adapter.spanCount, position, this.adapter.getItemCount()) : 1;
        Class modelClass = model.getClass();
        int layout = model.getLayout();
        ModelValidator.validate(model);
        // The model's layout serves as the key's view type, and no signature is supplied.
        return new Pair(modelClass, spanSize, layout, null);
    }

    static final class Pair {
        private final Class<? extends BaseEpoxyModel<?>> epoxyModelClass;
        private final java.lang.Object signature;
        private final int spanSize;
        private final int viewType;

        public Pair(Class<? extends BaseEpoxyModel<?>> epoxyModelClass, int spanSize, int viewType, java.lang.Object signature) {
            this.epoxyModelClass = epoxyModelClass;
            this.spanSize = spanSize;
            this.viewType = viewType;
            // The signature argument is not stored; the field is always null, so keys differ only
            // by class, span size and view type.
            this.signature = null;
        }

        @Override
        public final String toString() {
            return "CacheKey(epoxyModelClass=" + this.epoxyModelClass + ", spanSize=" + this.spanSize + ", viewType=" + this.viewType + ", signature=" + this.signature + ")";
        }

        @Override
        public final int hashCode() {
            Class cls = this.epoxyModelClass;
            int iHashCode = cls != null ? cls.hashCode() : 0;
            java.lang.Object obj = this.signature;
            // Combines the fields with the usual multiplier 31, matching equals; a null class or
            // signature contributes 0.
            return ((iHashCode * 31 + this.spanSize) * 31 + this.viewType) * 31 + (obj == null ? 0 : obj.hashCode());
        }

        @Override
        public final boolean equals(java.lang.Object obj) {
            // The same reference is equal at once; otherwise all four fields must match, and
            // Intrinsics.areEqual treats two nulls as equal.
            if (this != obj) {
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    if (Intrinsics.areEqual(this.epoxyModelClass, pair.epoxyModelClass) && this.spanSize == pair.spanSize && this.viewType == pair.viewType && Intrinsics.areEqual(this.signature, pair.signature)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }
}
