package common

import androidx.fragment.app.Fragment
import o.PermissionRequestHandler

/** The permission requester of a fragment: it asks through the fragment, which hands the results back. */
class StateHelper(private val fragment: Fragment) : PermissionRequestHandler(fragment.requireContext(), 0) {

    override fun requestPermissions(permissions: List<String>, requestCode: Int) {
        fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }
}
