package com.norrino.consumer.favoritepros.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** H3: the favourite pros screen lists a pro the consumer saved (with the heart's call, H2). */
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

        val screen = Robolectric.buildActivity(FavoriteProsActivity::class.java, FavoriteProsActivity.createIntent(app)).setup().get()
        await { true.takeIf { "Northside Handyman Co" in shownTexts(screen.window.decorView) } }
        // Its message button says what it does.
        assertTrue(app.getString(com.norrino.consumer.R.string.message) in shownTexts(screen.window.decorView))
    }
}
