package o;

/**
 * Gives access to a ListView together with its show, dismiss and visibility state.
 */
public interface ListViewContainer {
    void onDismiss();

    android.widget.ListView getListView();

    boolean isShowing();

    void onShow();
}
