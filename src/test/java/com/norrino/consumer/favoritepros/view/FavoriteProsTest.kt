package com.norrino.consumer.favoritepros.view

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.idleUntil
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.signInTestConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.withText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.BackendServer

/** H2, H3: the heart on a pro's profile saves the pro as a favourite, and the favourite pros screen lists it. */
@RunWith(DeviceRunner::class)
class FavoriteProsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun heartOnTheProfileAddsTheProToFavourites() {
        signInTestConsumer()
        val profile = Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5101, null, null)).setup().get()
        assertTrue(idleUntil { profile.findViewById<View>(R.id.menu_heart) != null && profile.findViewById<View>(R.id.tv_pro_name)?.isShown == true })

        profile.findViewById<View>(R.id.menu_heart).performClick()
        assertTrue(idleUntil { server.store.get("favorites", "10001:5101") != null })

        val favourites = Robolectric.buildActivity(FavoriteProsActivity::class.java, FavoriteProsActivity.createIntent(app)).setup().get()
        assertTrue(idleUntil { favourites.window.decorView.withText("Northside Handyman Co") != null })
    }
}
