/*
 * Shows or hides the soft keyboard through the system input method service.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtility {

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        // A null context or view makes hiding a no-op.
        if (context == null) {
            return
        }
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.run {
            if (view != null) {
                hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun showKeyboard(context: Context?) {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.run {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }
}
