/*
 * Runs one permission request for an activity: askForPermission reports a grant at once, offers a
 * rationale or launches the system request, and onPermissionResult maps the launcher's answer to
 * accepted, denied or never-ask-again. Outcomes reach the stored RequestingPermission's resolver,
 * so setRequestingPermission should come first; without it only the launch happens.
 */
package com.ixvaza.features.utils.permissions

import android.app.Activity

import com.ixvaza.features.utils.permissions.interfaces.PermissionChecker
import com.ixvaza.features.utils.permissions.model.PermissionResult
import com.ixvaza.features.utils.permissions.model.RequestingPermission

import kotlin.NoWhenBranchMatchedException

import androidx.activity.result.ActivityResultLauncher

class PermissionRequester(
    private val activity: Activity,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val checker: PermissionChecker
) {
    /**
     * Handed to the resolver so its rationale dialog can start the system request later for the
     * same permissions.
     */
    class RationaleCallback(
        private val permissionLauncher: ActivityResultLauncher<Array<String>>,
        private val permissions: Array<String>
    ) {
        fun onRationalAccepted() {
            permissionLauncher.launch(permissions, null)
        }
    }

    private var requestingPermission: RequestingPermission? = null

    fun setRequestingPermission(permission: RequestingPermission): PermissionRequester {
        requestingPermission = permission
        return this
    }

    /**
     * Order matters: an already granted set never reaches the launcher, and a rationale is offered
     * before the system dialog.
     */
    fun askForPermission(permissions: Array<String>) {
        if (checker.hasSelfPermissions(activity, permissions)) {
            requestingPermission?.resolver?.hasPermission()
        } else if (checker.shouldShowRequestPermissionRationale(activity, permissions)) {
            requestingPermission?.resolver?.showRationale(RationaleCallback(permissionLauncher, permissions))
        } else {
            permissionLauncher.launch(permissions, null)
        }
    }

    /**
     * A denial is classified by the permissions stored in requestingPermission, not the array
     * passed to askForPermission; if a rationale is still allowed it counts as a plain denial,
     * otherwise as never ask again.
     */
    fun onPermissionResult(areAccepted: Boolean) {
        val permissionResult = when {
            areAccepted -> PermissionResult.Accepted
            !areAccepted -> if (checker.shouldShowRequestPermissionRationale(
                    activity,
                    (requestingPermission?.permissions
                        ?: emptyList()).toTypedArray()
                )
            ) PermissionResult.ShowRationale else PermissionResult.NeverShowAgain
            else -> throw NoWhenBranchMatchedException()
        }

        when (permissionResult) {
            PermissionResult.Accepted -> requestingPermission?.resolver?.hasPermission()
            PermissionResult.ShowRationale -> requestingPermission?.resolver?.onPermissionDenied()
            PermissionResult.NeverShowAgain -> requestingPermission?.resolver?.onNeverAskAgain()
        }
    }
}
