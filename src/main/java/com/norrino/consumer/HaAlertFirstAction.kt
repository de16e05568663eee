package com.norrino.consumer

import android.view.View

internal class HaAlertFirstAction(private val runnable: Runnable) : Function1<View, Unit> {
  override fun invoke(view: View) {
    runnable.run()
  }
}
