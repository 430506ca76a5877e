package com.dallero.personalvpn.extensions

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.hideKeyboard(view: View) = view.hideKeyboard()

/**
 * A Group has no area of its own to tap: a tap on any view that it references reaches the
 * listener, with the Group as the view.
 */
fun Group.setOnRowClickListener(listener: View.OnClickListener) {
    setOnClickListener(listener)
    referencedIds.forEach { id -> (parent as View).findViewById<View>(id).setOnClickListener { listener.onClick(this) } }
}

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
