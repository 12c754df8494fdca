/*
 * Fragment helpers that show a GenericAlertDialog with one dismiss button, hook the back button
 * and leave the screen. The two showDialog overloads differ only in whether the title is a string
 * resource or a string. The warning and success variants fix the dialog type and delegate to them.
 * Each dialog helper shows nothing and returns null while the fragment has no context.
 */
package com.ixvaza.viewutils.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.viewutils.R
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback

fun Fragment.showDialog(message: String,
                        @StringRes titleRes: Int ? = null,
                        type: GenericAlertDialog.DialogType = GenericAlertDialog.DialogType.DEFAULT,
                        onDismiss: () -> Unit): GenericAlertDialog.Builder? {
    var builder: GenericAlertDialog.Builder? = null

    // builder is a captured var, so Kotlin cannot smart-cast it inside this lambda, hence the !!
    // calls.
    context?.let { ctx ->
        builder = GenericAlertDialog.Builder(type)

        titleRes?.run { builder!!.setTitle(this)}

        builder!!.setContentText(message)
        builder!!.addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, onDismiss)
        builder!!.build(ctx).show()
    }

    return builder
}

fun Fragment.showDialog(message: String,
                        title: String? = null,
                        type: GenericAlertDialog.DialogType = GenericAlertDialog.DialogType.DEFAULT,
                        onDismiss: () -> Unit): GenericAlertDialog.Builder? {
    var builder: GenericAlertDialog.Builder? = null

    context?.let { ctx ->
        builder = GenericAlertDialog.Builder(type)

        title?.run { builder!!.setTitle(this)}

        builder!!.setContentText(message)
        builder!!.addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS, onDismiss)
        builder!!.build(ctx).show()
    }

    return builder
}


fun Fragment.showWarningDialog(message: String,
                               @StringRes titleRes: Int? = null,
                               onDismiss: () -> Unit) : GenericAlertDialog.Builder? {
    return showDialog(message, titleRes, GenericAlertDialog.DialogType.WARNING, onDismiss)
}

fun Fragment.showWarningAlertDialog(message: String,
                               title: String? = null,
                               onDismiss: () -> Unit) : GenericAlertDialog.Builder? {
    return showDialog(message, title, GenericAlertDialog.DialogType.WARNING, onDismiss)
}

fun Fragment.showSuccessDialog(message: String,
                               @StringRes titleRes: Int? = null,
                               onDismiss: () -> Unit) : GenericAlertDialog.Builder? {

    return showDialog(message, titleRes, GenericAlertDialog.DialogType.SUCCESS, onDismiss)
}

/**
 * The callback is tied to viewLifecycleOwner, so call this only once the view exists; the callback
 * is dropped when the view is destroyed. requireActivity throws if the fragment is detached.
 */
fun Fragment.registerBackPressCallback(onBack: () -> Unit): OnBackPressedCallback {
    return requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner
    ) {
        onBack()
    }
}

fun Fragment.popBackStackOrFinish(onFinish : (() -> Unit)? = null) {
    // popBackStack returns false when nothing could be popped. Only then is the activity finished,
    // and onFinish runs right after finish() is requested.
    if (!NavHostFragment.findNavController(this).popBackStack()) {
        requireActivity().finish()
        onFinish?.invoke()
    }
}
