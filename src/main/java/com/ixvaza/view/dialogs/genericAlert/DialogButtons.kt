/*
 * A list of dialog buttons in which button() configures a new builder and appends what it builds.
 */
package com.ixvaza.view.dialogs.genericAlert

import java.util.ArrayList

class DialogButtons : ArrayList<GenericAlertDialog.DialogButton>() {
    fun button(block: DialogButtonBuilder.() -> Unit) {
        val builder = DialogButtonBuilder()
        block(builder)
        add(builder.build())
    }
}
