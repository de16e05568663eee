/*
 * Dismisses the welcome-back overlay's popup window, doing nothing while the shared reference or
 * its window is null.
 */
package com.norrino.consumer.fixedpricepath.payment

import kotlin.jvm.internal.Ref
import com.norrino.consumer.utility.view.PopupView

internal class WelcomeBackOverlayDismisser(
    private val welcomeBackOverlay: Ref.ObjectRef<PopupView>,
) : Function0<Unit> {
    override fun invoke() {
        welcomeBackOverlay.element?.popupWindow?.dismiss()
    }
}
