/*
 * Sets the welcome-back overlay's greeting on the given view, then dismisses the overlay's popup
 * two seconds later.
 */
package com.norrino.consumer.fixedpricepath.payment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.utility.view.PopupView
import kotlin.jvm.internal.Ref
import org.joda.time.Duration

internal class WelcomeBackOverlayShower(
    private val firstName: String?,
    private val fragment: PaymentInfoRedesignFragment,
    private val welcomeBackOverlay: Ref.ObjectRef<PopupView>,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A non-null first name is formatted into the greeting string; a null name uses the
        // generic welcome-back string.
        val welcomeMessage = firstName?.let {
            fragment.resources.getString(R.string.magic_link_welcome_back, it)
        } ?: fragment.resources.getString(R.string.welcome_back_exclamation)
        view.findViewById<TextView>(R.id.welcomeBackText).text = welcomeMessage

        // Uses the calling thread's looper, else the main one; the ref is read when the delay
        // ends, not now.
        val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        handler.postDelayed(
            { welcomeBackOverlay.element?.popupWindow?.dismiss() },
            Duration.standardSeconds(2L).millis,
        )
    }
}
