package com.obridex.androidmessaging.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

interface KeyboardObserver {
  fun initKeyboardObserver(rootView: View) {

    rootView.viewTreeObserver
        .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          private var isKeyboardShown = false

          override fun onGlobalLayout() {
            val r = Rect()

            rootView.getWindowVisibleDisplayFrame(r)

            val screenHeight = rootView.rootView.height

            // E.g. a 2000 px screen with frame bottom 1400 px gives 600, above the 300 threshold.
            val heightDiff = screenHeight - r.bottom

            // The keyboard counts as shown when it hides more than 15% of the screen
            if (heightDiff > 0.15 * screenHeight) {
              // Callbacks fire only when this listener's flag changes, so repeated layouts don't repeat
              // them.
              if (!isKeyboardShown) {
                isKeyboardShown = true
                onKeyboardShown()
              }
            } else {
              if (isKeyboardShown) {
                isKeyboardShown = false
                onKeyboardHidden()
              }
            }
          }
        })
  }

  fun onKeyboardShown()
  fun onKeyboardHidden()
}
