/*
 * Sets up a GenericAlertDialog.Builder for two reader situations: a guide for pairing manually
 * over Bluetooth, and a checklist for when the connection fails. Both functions read their strings
 * from the given Context, and their callbacks are optional. The pairing guide uses the title,
 * content and buttons DSL inside apply. The error dialog builds DialogItem rows, shows them
 * through a DialogItemAdapter, and adds one dismiss button. Each function returns the same
 * builder, so callers can keep chaining.
 */
@file:JvmName("GenericAlertExtKt")

package com.ixvaza.viewutils.dialogs.genericAlert

import android.content.Context
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.buttons
import com.ixvaza.view.dialogs.genericAlert.content
import com.ixvaza.view.dialogs.genericAlert.title
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItem
import com.ixvaza.viewutils.dialogs.genericAlert.adapter.DialogItemAdapter
import o.SupportInfo

fun GenericAlertDialog.Builder.readerManualPairRequiredDialog(
    pairCode: String,
    context: Context,
    onTryAgain: (() -> Unit)? = null,
    onBluetoothSettings: (() -> Unit)? = null
) = apply {
    title(context.getString(R.string.reader_manual_pair_guide_title))
    // pairCode is the format argument of the content string, so the guide shows the code the user
    // must enter.
    content(context.getString(R.string.reader_manual_pair_guide_content, pairCode))
    buttons {
        button {
            text = context.getString(R.string.go_to_bluetooth_configuration)
            style = GenericAlertDialog.ButtonStyle.NORMAL
            // A null callback becomes an empty lambda, so the button always gets a non-null
            // listener and tapping it runs no caller code.
            listener = onBluetoothSettings ?: {}
        }
        button {
            text = context.getString(R.string.try_again)
            style = GenericAlertDialog.ButtonStyle.NORMAL
            listener = onTryAgain ?: {}
        }
    }
}

fun GenericAlertDialog.Builder.readerErrorDialog(
    supportInfo: SupportInfo,
    context: Context,
    onClose: (() -> Unit)? = null
): GenericAlertDialog.Builder {
    // Prefer the primary support contact, falling back to the secondary one
    val model = supportInfo.primaryContact ?: supportInfo.secondaryContact

    // The list is mutable so the contact row can be appended; rows stay in the order power, cable,
    // contact.
    val dialogItemList = mutableListOf(
        DialogItem(
            imageId = R.drawable.qpos_on,
            message = context.getString(R.string.reader_connection_error_on_mini_dialog)
        ),
        DialogItem(
            imageId = R.drawable.qpos_cable,
            message = context.getString(R.string.reader_connection_error_cable_mini_dialog)
        )
    )

    // The contact item is added only when there is a support contact, since its text needs it; otherwise the list keeps just the power and cable items.
    if (model != null) {
        dialogItemList.add(
            DialogItem(
                imageId = R.drawable.qpos_contact,
                message = context.getString(R.string.reader_connection_error_contact_mini_dialog, model)
            )
        )
    }

    val adapter = DialogItemAdapter(dialogItemList)

    // Unlike the pairing dialog, onClose goes to addButton as it is, even when it is null.
    setTitle(context.getString(R.string.reader_connection_error_title_mini_dialog))
        .contentAdapter(adapter)
        .addButton(
            text = R.string.close,
            style = GenericAlertDialog.ButtonStyle.DISMISS,
            listener = onClose
        )

    // The builder is returned so the call can be chained, just as apply does in the pairing
    // dialog.
    return this
}
