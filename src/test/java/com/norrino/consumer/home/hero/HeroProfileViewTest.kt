/*
 * Builds a HeroProfileView on its own and checks how `setData` maps a HeroProfile onto the name
 * text and the member badge's visibility. A signed-in member with branding on sees the first name
 * and the badge. Signed out with branding off, the view shows the sign-in string and no badge.
 */
package com.norrino.consumer.home.hero

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HeroProfileViewTest {
    private val view = HeroProfileView(ApplicationProvider.getApplicationContext())

    private fun name() = view.findViewById<TextView>(R.id.name).text.toString()
    private fun badgeShown() = view.findViewById<TextView>(R.id.member_key).isVisible

    @Test
    fun signedInKeyMemberSeesFirstNameAndBadge() {
        view.setData(HeroProfile(isAngiKeyBrandingEnabledForTest = true, isAuthenticated = true, firstName = "Ana", isMember = true))

        assertEquals("Ana", name())
        assertTrue(badgeShown())
    }

    @Test
    fun signedOutOrNoBrandingShowsSignInWithoutBadge() {
        // Branding and sign-in are both off here, so this case does not tell which one alone hides
        // the badge.
        view.setData(HeroProfile(isAngiKeyBrandingEnabledForTest = false, isAuthenticated = false, firstName = "Ana", isMember = true))

        assertEquals(view.context.getString(R.string.sign_in), name())
        assertFalse(badgeShown())
    }
}
