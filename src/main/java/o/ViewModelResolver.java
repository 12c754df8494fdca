/*
 * Maps item models to integer view types and finds the model to bind for a view type. It tries the
 * last remembered model first, then the adapter's models, then a spacer, and throws if none of
 * them matches.
 */
package o;

import java.util.HashMap;
import java.util.Map;

final class ViewModelResolver {
    /**
     * Static, so the same class gets the same negative id in every resolver.
     */
    private static final Map<Class, Integer> TYPE_IDS = new HashMap();
    ItemModel<?> lastModel;

    // Models without a layout get a negative id per class.
    static int typeId(ItemModel<?> model) {
        int layout = model.getLayout();
        if (layout != 0) {
            return layout;
        }
        Class<?> cls = model.getClass();
        Map<Class, Integer> map = TYPE_IDS;
        Integer num = map.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Ids go -1, -2, -3 in the order classes are first seen, since the size is read before the
        // put, so they never clash with a nonzero layout id from another model.
        int size = (-map.size()) - 1;
        map.put(cls, Integer.valueOf(size));
        return size;
    }

    final ItemModel<?> findModel(ModelAdapter adapter, int i) {
        ItemModel<?> model = this.lastModel;
        // Fast path: the remembered model normally matches the requested type.
        if (model != null && typeId(model) == i) {
            return this.lastModel;
        }
        // A mismatch is reported to the adapter, but the lookup goes on.
        adapter.reportError(new IllegalStateException("Last model did not match expected view type"));
        // Takes the first model in adapter order whose type matches.
        for (ItemModel<?> candidate : adapter.getModels()) {
            if (typeId(candidate) == i) {
                return candidate;
            }
        }
        // A fresh spacer covers the spacer's own layout id even when the adapter holds no spacer
        // model.
        SpacerModel spacerModel = new SpacerModel();
        if (i == spacerModel.getLayout()) {
            return spacerModel;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Could not find model for view type: ");
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }
}
