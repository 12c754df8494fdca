package common;

import staff.MaterialStaffUserDetailFragment;

/** Run on the UI thread when a history detail reports a change: reloads the staff user's history. */
public final class RefreshHistoryRunnable implements Runnable {
    private final MaterialStaffUserDetailFragment fragment;

    public RefreshHistoryRunnable(MaterialStaffUserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshHistory();
    }
}
