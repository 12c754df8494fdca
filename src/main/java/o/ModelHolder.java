/*
 * Groups Epoxy models for lookup by id. A holder stores either a single model directly or several
 * models in a LongSparseArray keyed by id. findById scans a list of holders for the first model
 * with a matching id.
 */
package o;

import androidx.collection.LongSparseArray;
import com.airbnb.epoxy.EpoxyModel;
import java.util.Collections;
import java.util.List;

/**
 * Holds either a single model or several models keyed by their id.
 */
public final class ModelHolder {
    private final EpoxyModel<?> model;
    private final LongSparseArray<EpoxyModel<?>> modelMap;

    /**
     * After construction exactly one of model and modelMap is non-null, and an empty list throws.
     * If two models share an id, the later one replaces the earlier in the sparse array.
     */
    private ModelHolder(List<? extends EpoxyModel<?>> models) {
        if (models.isEmpty()) {
            throw new IllegalStateException("Models must not be empty");
        }
        int size = models.size();
        if (size == 1) {
            this.model = models.get(0);
            this.modelMap = null;
            return;
        }
        this.model = null;
        this.modelMap = new LongSparseArray<>(size);
        for (EpoxyModel<?> model : models) {
            this.modelMap.put(model.id(), model);
        }
    }

    public ModelHolder(EpoxyModel<?> model) {
        this(Collections.singletonList(model));
    }

    /**
     * Each element of models must be a ModelHolder, or the cast throws ClassCastException. Holders
     * are checked in list order and the first match wins.
     */
    public static EpoxyModel<?> findById(List<Object> models, long id) {
        if (models.isEmpty()) {
            return null;
        }
        for (Object item : models) {
            ModelHolder holder = (ModelHolder) item;
            if (holder.model != null) {
                if (holder.model.id() == id) {
                    return holder.model;
                }
                continue;
            }
            // This is a multi-model holder; the sparse array returns null for an absent id, so the
            // scan moves on to the next holder.
            EpoxyModel<?> model = holder.modelMap.get(id);
            if (model != null) {
                return model;
            }
        }
        return null;
    }
}
