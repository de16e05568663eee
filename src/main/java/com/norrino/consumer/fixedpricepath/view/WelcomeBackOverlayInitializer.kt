/*
 * Sets the welcome-back overlay text, greeting the user by first name when one is given and
 * generically when it is null, then asks the fragment to hide the overlay two seconds later.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Handler
import android.view.View
import android.widget.TextView
import com.norrino.consumer.R
import org.joda.time.Duration

internal class WelcomeBackOverlayInitializer(
    private val firstName: String?,
    private val fragment: PaymentInfoFragment
) : (View) -> Unit {

    override fun invoke(welcomeBackOverlayLayout: View) {
        val welcomeBackOverlayText = when (firstName) {
            null -> fragment.resources.getString(R.string.welcome_back_exclamation)
            else -> fragment.resources.getString(R.string.magic_link_welcome_back, firstName)
        }
        welcomeBackOverlayLayout.findViewById<TextView>(R.id.welcomeBackText).text =
            welcomeBackOverlayText

        // Handler() without arguments uses the calling thread's Looper, so invoke must run on a
        // thread that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({
            fragment.hideWelcomeBackOverlay()
        }, Duration.standardSeconds(2).millis)
    }
}
