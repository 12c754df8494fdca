package o;

import java.util.List;

/** What the old staff list screen (staff.MaterialStaffFragment) is told while its sub-users load. */
public final class StaffContract {
    public interface Listener {
        void showLoading();

        void hideLoading();

        void onStaffListLoaded(List<StaffUser> staffList);

        void showError(String errorMessage);

        void onSessionExpired();

        void onSearchTextChanged(String searchText);
    }
}
