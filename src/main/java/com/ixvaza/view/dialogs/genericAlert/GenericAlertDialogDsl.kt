/*
 * Kotlin DSL over GenericAlertDialog.Builder. buildGenericDialog makes a Builder of the given
 * type, with DEFAULT as the default, runs the block on it, and builds the dialog for the context.
 * Each extension only sets one Builder property or forwards one call. So inside the block, call
 * order matters only where two calls touch the same property, as icon does with the type.
 */
package com.ixvaza.view.dialogs.genericAlert

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

//#region DSL Builders for GenericAlertDialog
fun buildGenericDialog(
    context: Context,
    dialogType: GenericAlertDialog.DialogType = GenericAlertDialog.DialogType.DEFAULT,
    builderFn: GenericAlertDialog.Builder.() -> Unit
) = GenericAlertDialog.Builder(dialogType).apply { builderFn() }.build(context)

fun GenericAlertDialog.Builder.title(text: String) {
    this.title = text
}

fun GenericAlertDialog.Builder.content(text: String) {
    this.contentText = text
}

fun GenericAlertDialog.Builder.buttonTextAlignment(alignment: GenericAlertDialog.ButtonTextAlignment) {
    this.buttonsTextAlignment = alignment
}

fun GenericAlertDialog.Builder.buttonOrientation(orientation: GenericAlertDialog.ButtonsOrientation) {
    this.buttonsOrientation = orientation
}

/**
 * Appends to the configuration's button list, so several buttons blocks add up rather than replace
 * each other.
 */
fun GenericAlertDialog.Builder.buttons(init: DialogButtons.() -> Unit) {
    val buttons = configuration.buttons
    val opts = DialogButtons()
    opts.init()
    buttons.addAll(opts)
}

/**
 * Sets the type to CUSTOM, overriding the dialogType passed to buildGenericDialog.
 */
fun GenericAlertDialog.Builder.icon(logo: Int) {
    this.type = GenericAlertDialog.DialogType.CUSTOM
    this.logo = logo
}

fun GenericAlertDialog.Builder.adapter(adapter: RecyclerView.Adapter<*>) {
    contentAdapter(adapter)
}
//#endregion
