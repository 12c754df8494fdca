/*
 * Turns permission outcomes into UI: grants and plain denials pass straight to the
 * ResolverCallback, while rationale and never-ask-again show warning dialogs whose buttons retry
 * the request, open settings or give up.
 */
package com.ixvaza.features.utils.permissions

import android.content.Context

import com.ixvaza.features.utils.permissions.interfaces.ResolverCallback
import com.ixvaza.features.utils.permissions.model.PermissionResources
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog

class PermissionResolver(
    private val context: Context,
    private val resources: PermissionResources,
    private val callback: ResolverCallback
) : com.ixvaza.features.utils.permissions.interfaces.PermissionResolver {
    override fun hasPermission() {
        callback.hasPermissions()
    }

    /**
     * A plain denial ends the flow without any dialog.
     */
    override fun onPermissionDenied() {
        callback.cantContinue()
    }

    /**
     * Accepting calls back into the requester, which launches the system request again for the
     * same permissions.
     */
    override fun showRationale(rationaleCallback: PermissionRequester.RationaleCallback) {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(resources.rationale.title)
            .setContentText(context.getString(resources.rationale.description))
            .addButton(resources.rationale.acceptButton, GenericAlertDialog.ButtonStyle.NORMAL) {
                rationaleCallback.onRationalAccepted()
            }
            .build(context)
            .show()
    }

    override fun onNeverAskAgain() {
        // The description string is formatted with the app name as its argument; the settings
        // button opens settings, while not now reports that the flow cannot continue.
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setTitle(resources.neverShowAgain.title)
            .setContentText(
                context.getString(
                    resources.neverShowAgain.description,
                    context.getString(resources.neverShowAgain.appName)
                )
            )
            .addButton(resources.neverShowAgain.settingsButton, GenericAlertDialog.ButtonStyle.NORMAL) {
                callback.openSettings()
            }.addButton(resources.neverShowAgain.notNowButton, GenericAlertDialog.ButtonStyle.DISMISS) {
                callback.cantContinue()
            }
            .build(context)
            .show()
    }
}
