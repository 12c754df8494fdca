package com.ixvaza.viewutils.general

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Shows the soft keyboard for a field, or hides it from a screen.
 */
object SoftKeyboardUtils {

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?) {
        activity ?: return
        val focused = activity.currentFocus ?: activity.window?.decorView ?: return
        inputMethodManager(activity).hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Hides the keyboard through the view's own window (a dialog's field is not in the activity's window). */
    @JvmStatic
    fun hideSoftKeyboard(activity: Activity?, view: View?) {
        if (activity == null || view == null) return
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Focuses the view and opens the keyboard on it. */
    @JvmStatic
    fun showSoftKeyboard(activity: Activity?, view: View?) {
        if (activity == null || view == null) return
        view.requestFocus()
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** As above; a dialog fragment's window is also told to show the keyboard when it opens. */
    @JvmStatic
    fun showSoftKeyboard(activity: Activity?, fragment: Fragment?, view: View?) {
        (fragment as? DialogFragment)?.dialog?.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        showSoftKeyboard(activity, view)
    }

    private fun inputMethodManager(activity: Activity): InputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
