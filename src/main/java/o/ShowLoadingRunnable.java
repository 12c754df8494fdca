package o;

import staff.MaterialStaffFragment;

/** Posted by the staff list's hideLoading(): hides the loading pop-up and shows the list on the UI thread. */
public final class ShowLoadingRunnable implements Runnable {
    private final MaterialStaffFragment fragment;

    public ShowLoadingRunnable(MaterialStaffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoadingView();
    }
}
