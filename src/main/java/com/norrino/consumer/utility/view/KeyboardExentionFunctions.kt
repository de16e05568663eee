/*
 * Extension functions that hide or show the soft keyboard from an Activity, Fragment, View or
 * Context. The Activity and Fragment forms find a view and pass it to the Context form, which
 * calls InputMethodManager; the View forms go through KeyboardUtility.
 */
@file:JvmName("KeyboardExentionFunctions")
@file:JvmMultifileClass

package com.norrino.consumer.utility.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.norrino.consumer.utility.KeyboardUtility

fun Activity.hideKeyboard() {
    // With nothing focused, a new View attached to no window is passed, so its window token is
    // null.
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.hideKeyboard() {
    KeyboardUtility.hideKeyboard(context, this)
}

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view or no activity.
    if (view != null && activity != null) {
        activity!!.hideKeyboard(view!!)
    }
}

fun View.showKeyboard() {
    KeyboardUtility.showKeyboard(context)
}
