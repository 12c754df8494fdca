/*
 * Binds a BindableModel to a RecyclerView row and can save the row's view state. A HolderModel
 * gets a ModelHolder wrapper that is created once and bound to the item view. That wrapper, or the
 * raw view when there is none, is what every model callback receives.
 */
package app;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.ViewHolderState;

import java.util.List;

public class ModelViewHolder extends RecyclerView.ViewHolder {

    public ViewHolderState.ViewState viewState;
    public BindableModel model;
    public ModelHolder wrapper;
    private ViewParent parent;
    List<java.lang.Object> boundPayloads;

    public ModelViewHolder(ViewParent parent, View itemView, boolean shouldSaveViewState) {
        super(itemView);
        this.parent = parent;
        // When shouldSaveViewState is false, viewState stays null.
        if (shouldSaveViewState) {
            viewState = new ViewHolderState.ViewState();
            viewState.save(itemView);
        }
    }

    public final void bind(BindableModel model, BindableModel<?> previouslyBoundModel, List<java.lang.Object> payloads, int position) {
        boundPayloads = payloads;
        // The wrapper is created only on the first bind with a HolderModel and is reused by later
        // binds.
        if (wrapper == null && model instanceof HolderModel) {
            wrapper = ((HolderModel)model).createHolder();
            wrapper.bindView(itemView);
        }
        parent = null;

        if (model instanceof EditableFactory) {
            ((EditableFactory) model).handlePreBind(this, wrapper == null ? itemView : wrapper, position);
        }

        model.preBind(wrapper == null ? itemView : wrapper, previouslyBoundModel);
        // A previous model takes priority, then an empty payload list gives a plain bind; e.g. no
        // previous model and payloads [x] calls bind(view, payloads).
        if (previouslyBoundModel != null) {
            model.bind(wrapper == null ? itemView : wrapper, previouslyBoundModel);
        } else if (payloads.isEmpty()) {
            model.bind(wrapper == null ? itemView : wrapper);
        } else {
            model.bind(wrapper == null ? itemView : wrapper, payloads);
        }

        if (model instanceof EditableFactory) {
            ((EditableFactory) model).handlePostBind(wrapper == null ? itemView : wrapper, position);
        }
        // The model is recorded only after all callbacks have run.
        this.model = model;

    }

    @Override
    public String toString() {
        return "EpoxyViewHolder{" +
                "epoxyModel=" + model +
                ", view=" + itemView +
                ", super=" + super.toString() +
                '}';
    }
}
