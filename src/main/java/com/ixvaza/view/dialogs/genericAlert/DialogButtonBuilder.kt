/*
 * Holds a button's text, style and click listener, and build() turns them into a DialogButton with
 * setUpEvent set to true.
 */
package com.ixvaza.view.dialogs.genericAlert

class DialogButtonBuilder {
    var text: String = ""
    var style: GenericAlertDialog.ButtonStyle = GenericAlertDialog.ButtonStyle.NORMAL
    var listener: () -> Unit = {}

    fun build() = GenericAlertDialog.DialogButton(
        text = text,
        buttonStyle = style,
        setUpEvent = true,
        onClick = listener
    )

}
