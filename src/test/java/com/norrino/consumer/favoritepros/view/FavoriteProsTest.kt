package com.norrino.consumer.favoritepros.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.long

/** The favourite pros screen, opened from its link, lists a pro the consumer saved (with the heart's call) under its category. */
@RunWith(DeviceRunner::class)
class FavoriteProsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheSavedPro() {
        signInDefaultConsumer()
        FavoriteProsManager.init(app).favoriteProInBackground(5101, null, false)
        await { server.store.get("favorites", "10001:5101") }

        // The pro is kept with its category, which heads its group.
        assertEquals(40L, server.store.get("favorites", "10001:5101")!!.long("pwcId"))

        val screen = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.consumer.example/favorite-pros"))).get() as FavoriteProsActivity
        await { true.takeIf { "Northside Handyman Co" in shownTexts(screen.window.decorView) } }
        assertTrue("Handyman Pros" in shownTexts(screen.window.decorView))
        // Its message button says what it does.
        assertTrue(app.getString(com.norrino.consumer.R.string.message) in shownTexts(screen.window.decorView))
    }
}
