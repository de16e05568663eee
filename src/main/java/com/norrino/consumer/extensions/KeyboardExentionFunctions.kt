package com.norrino.consumer.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * A function to hide keyboard based on current active view and dismiss it
 */
fun Activity.hideKeyboard() {
    // With nothing focused, a new View that is not attached to any window is used instead.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * A function to get input method manager from current context and use it to hide the keyboard
 * @param view
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // Flags 0 means no extra hide conditions.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The keyboard helpers of this package by their static names; the View and Fragment forms are in KeyboardExtensions.kt.
 */
object KeyboardExentionFunctions {
    @JvmStatic
    fun hideKeyboard(activity: Activity) = com.norrino.consumer.extensions.hideKeyboard(activity)

    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    @JvmStatic
    fun hideKeyboard(view: View) = view.hideKeyboard()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()
}
