package o;

/**
 * @param <T> type of the bound data
 */
public interface EditableFactory<T> {
    /**
     * Called before binding with the holder, the data and its adapter position.
     */
    void handlePreBind(BindingViewHolder viewHolder, T data, int position);
    /**
     * Called after binding for the same data and position.
     */
    void handlePostBind(T data, int position);
}
