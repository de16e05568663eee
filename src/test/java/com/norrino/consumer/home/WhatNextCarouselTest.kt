package com.norrino.consumer.home

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** X4: with the served "what's next" test on, Home shows a card for a sent request; tapping it opens the project. */
@RunWith(DeviceRunner::class)
class WhatNextCarouselTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    private fun serve(component: String, name: String, value: String) = server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
        addProperty("componentName", component)
        addProperty("propertyName", name)
        add("propertyValuesList", JsonArray().apply { add(value) })
    })

    @Test
    fun requestCardOpensTheProject() {
        serve("com.obridex.mobileapps.ABTesting", "test.android.${ABTests.homeNextCardCarouselComponent.key}.variant.percent", "0,100")
        serve("com.norrino.consumer", "android.what.next.component.test.min.version.code", "1")
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        ProjectsSeed.request(server, 40226)
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup().get()
        val feed = screen.findViewById<RecyclerView>(R.id.homeRedesignRecyclerView)
        val card = await(Duration.ofMillis(20)) {
            feed.scrollToPosition(1)
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "Minor Electrical", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.id == R.id.card_title && it.isShown }
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(BookNowProjectDetailsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
