/*
 * Shows and hides the soft keyboard for the activity's focused view.
 */
package com.dallero.personalvpn.utilities.general

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtilities {

    private fun inputMethodManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Shows the keyboard for the view that has the focus. */
    fun showKeyboard(activity: Activity) {
        // With no focused view, no keyboard is shown.
        val view = activity.currentFocus ?: return
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun dismiss(activity: Activity) {
        // When nothing has focus, a new unattached View is passed, and its window token is null.
        val view = activity.currentFocus ?: View(activity)
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
