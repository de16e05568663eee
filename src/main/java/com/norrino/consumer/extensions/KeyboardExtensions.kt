package com.norrino.consumer.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Takes an Activity and hides whatever IME is on the screen.
 * This should only be called from a Fragment if:
 * 1) Fragment has an Activity
 * 2) Views are not an EditText
 * @param activity, it should be activity of current fragment
 */
fun hideKeyboard(activity: Activity) {
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view the token is null. Flags 0 also hides a keyboard opened with
    // SHOW_FORCED, as showKeyboard does.
    inputMethodManager.hideSoftInputFromWindow(
        activity.currentFocus?.windowToken,
        0
    )
    // Clearing focus after hiding stops the focused field from reopening the keyboard.
    val currentFocusedView = activity.currentFocus
    currentFocusedView?.clearFocus()
}

/**
 * Takes a context and View, hides keyboard.
 * @param context, it should be context of current fragment
 * @param view, current focused view
 */
fun hideKeyboard(context: Context, view: View) {
    if (context != null && view != null) {
        view.let {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }
}

/**
 * Takes current focused view and hides keyboard.
 * @receiver current focused view
 */
fun View.hideKeyboard(){
    context?.let {
        val inputMethodManager =
            it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            windowToken,
            0
        )
    }
}

/**
 * Accepts current focused view and shows keyboard.
 * @receiver current focused view
 */
fun View.showKeyboard() {
    // The keyboard is asked for only when the view actually took focus, since input attaches to
    // the focused view.
    if (this.requestFocus()) {
        context?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }
}

/**
 * Extension function to hide keyboard from the fragment's view
 */
fun Fragment.hideKeyboard() {
    val currentFragmentView = view
    // This does nothing when the fragment is detached or its view is not created yet.
    activity?.let {
        currentFragmentView?.hideKeyboard()
    }
}
