@file:JvmName("KeyboardExentionFunctions")
@file:JvmMultifileClass

package com.norrino.consumer.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.norrino.consumer.utility.KeyboardUtility

/**
 * A function to hide keyboard based on the fragment's view and dismiss it
 */
fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is no longer attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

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
 * A function to hide soft keyboard
 */
fun View.hideKeyboard() = KeyboardUtility.hideKeyboard(context, this)

/**
 * A function to show soft keyboard
 */
fun View.showKeyboard() = KeyboardUtility.showKeyboard(context)
