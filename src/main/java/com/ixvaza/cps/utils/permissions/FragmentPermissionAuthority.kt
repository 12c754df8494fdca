/*
 * Binds the ContextPermissionAuthority base to a Fragment, so rationale checks and permission
 * requests go through that fragment. The fragment must be attached when this is built, because
 * requireContext throws otherwise.
 */
package com.ixvaza.cps.utils.permissions

import androidx.fragment.app.Fragment

class FragmentPermissionAuthority(
    val fragment: Fragment,
    requestCode: Int
) : ContextPermissionAuthority(
    context = fragment.requireContext(),
    requestCode = requestCode
) {

    override fun shouldShowRationale(permission: String) =
        fragment.shouldShowRequestPermissionRationale(permission)

    override fun requestPermissions(permissions: List<String>, requestCode: Int) {
        fragment.requestPermissions(
            permissions.toTypedArray(),
            requestCode
        )
    }

}
