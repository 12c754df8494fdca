/*
 * Drives the runtime request for fine and coarse location from an InputDocumentFragment, always
 * with request code 0. requestLocationPermission does nothing when hasPermissions reports both
 * permissions as held. Otherwise it either shows a rationale dialog, whose callback later makes
 * the request, or requests the permissions directly. The fragment must forward its permission
 * result to onRequestPermissionsResult so that a denial can lead to the settings dialog.
 */
package o;

import androidx.fragment.app.FragmentActivity;

import checkout.inputUserData.inputDocument.InputDocumentFragment;

import java.lang.ref.WeakReference;

public final class LocationPermissions {
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static void requestLocationPermission(InputDocumentFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        if (!MaterialCalendarCalendarSelector.hasPermissions(activity, LOCATION_PERMISSIONS)) {
            if (MaterialCalendarCalendarSelector.shouldShowRationale(fragment, LOCATION_PERMISSIONS)) {
                fragment.showLocationRationaleDialog(new LocationPermissionCallback(fragment));
            } else {
                fragment.requestPermissions(LOCATION_PERMISSIONS, 0);
            }
        }
    }

    public static void onRequestPermissionsResult(InputDocumentFragment fragment, int requestCode, int[] grantResults) {
        // This handles only request code 0. If the permissions are not all granted and no
        // rationale would be shown, the user is sent to the settings dialog instead of being asked
        // again.
        if (requestCode == 0 && !MaterialCalendarCalendarSelector.allGranted(grantResults) && !MaterialCalendarCalendarSelector.shouldShowRationale(fragment, LOCATION_PERMISSIONS)) {
            fragment.showLocationSettingsDialog();
        }
    }

    static final class LocationPermissionCallback implements PendingPermissionRequest {
        private final WeakReference<InputDocumentFragment> fragmentRef;

        private LocationPermissionCallback(InputDocumentFragment inputDocumentFragment) {
            // Holds the fragment weakly so a pending rationale dialog does not keep it alive;
            // proceed skips the request if the fragment has already been collected.
            this.fragmentRef = new WeakReference<>(inputDocumentFragment);
        }

        @Override // o.PendingPermissionRequest
        public final void proceed() {
            InputDocumentFragment inputDocumentFragment = this.fragmentRef.get();
            if (inputDocumentFragment != null) {
                inputDocumentFragment.requestPermissions(LocationPermissions.getLocationPermissions(), 0);
            }
        }
    }

    static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }
}
