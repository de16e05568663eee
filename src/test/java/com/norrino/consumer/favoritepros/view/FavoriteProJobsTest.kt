/*
 * Exercises favouriting a pro from the profile heart, a booked project's pro card, the device
 * database and the follow-up popup, against a stubbed backend. Most tests sign in first and then
 * pass once the backend store holds the expected record, a favorites or proPreferences entry. One
 * test reads the favourite back from the local database through the manager. The last test serves
 * the follow-up properties, creates a request and loads the consumer, then checks that the popup's
 * intent names that request.
 */
package com.norrino.consumer.favoritepros.view

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.favoritepros.model.FavoritedState
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.signInOnGroupConsumer
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import stubs.backend.obj
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.waitUntil
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import com.norrino.consumer.submitpath.tap
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The heart on a pro's profile saves the pro as a favourite; the follow-up popup shows on the next screen, and its "Yes" saves the pro too. */
@RunWith(DeviceRunner::class)
class FavoriteProJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun profileHeartSavesTheFavourite() {
        // The favouriting property must be served and synced before the profile screen is built,
        // or the heart menu item would have no switch to read.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.FAVORTING_A_PRO_ENABLED.compName)
            addProperty("propertyName", AppProp.FAVORTING_A_PRO_ENABLED.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5101, null, null)).setup().get()
        // Retries until the heart item exists and is shown before clicking it.
        await { screen.findViewById<View>(R.id.menu_heart)?.takeIf { it.isShown } }.performClick()
        // Passes once the store holds the favorites entry keyed "10001:5101", which pairs the
        // signed-in consumer's id with pro 5101.
        await { server.store.get("favorites", "10001:5101") }
    }

    /**
     * For a consumer of its "on" group, a booked project's pro card shows the heart, and a tap keeps the pro as a favourite:
     * the confirmation reads whole, and the heart shows the pro chosen.
     */
    @Test
    fun bookedProsHeartSavesTheFavourite() {
        signInOnGroupConsumer()
        val srOid = ProjectsSeed.request(server, 61240)
        ProjectsSeed.book(server, srOid)
        // Gives the booking a service provider with id 5101 and a name. The confirmation toast
        // below quotes that name.
        server.store.get("bookings", srOid)!!.add("serviceProvider", obj("id" to 5101, "externalId" to "P5101", "name" to "Northside Handyman Co"))
        val details = Robolectric.buildActivity(BookNowProjectDetailsActivity::class.java,
            BookNowProjectDetailsActivity.newIntent(app, ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink())).setup().get()
        // Also waits for a click listener, so the tap below reaches a handler rather than an
        // unbound view.
        val heart = await { details.findViewById<View>(R.id.myProsHeart)?.takeIf { it.isShown && it.hasOnClickListeners() } }
        // Starting unselected lets the final assertTrue show that the tap changed the heart's
        // state.
        assertFalse(heart.isSelected)
        tap(heart)
        // singleOrNull passes only once exactly one proPreferences record exists.
        await { server.store.all("proPreferences").singleOrNull() }
        // Its toast, whichever way it falls with the details' own "photos saved" toast (the survey comes in twice: cached, then fetched).
        val toast = await { details.findViewById<TextView>(R.id.toast_heading)?.takeIf { it.isShown && it.layout != null &&
            it.text.toString() == "Northside Handyman Co was added to your favorites." } }
        // No ellipsized characters on the last line means the confirmation is shown whole, not cut
        // short.
        assertEquals(0, toast.layout.getEllipsisCount(toast.lineCount - 1))
        assertTrue(heart.isSelected)
    }

    /** A pro kept as a favourite on the device reads as favourited once the favourites are loaded from the device. */
    @Test
    fun favouriteKeptOnTheDeviceReadsAsFavourited() {
        signInDefaultConsumer()
        // Writes a mapping from pro 5101 to 9001 straight into the device database, with no
        // backend call involved.
        ManagerFactory.getInstance().db.favoriteProDao().saveSpudMap(FavoriteProSpudMap(null, mapOf(5101L to 9001L)))
        val manager = FavoriteProsManager.init(app)
        // Loading happens in the background, so waitUntil polls until pro 5101 reads YES.
        manager.favoriteProsBackgroundService.loadFavoriteProMappingsFromDb(app)
        waitUntil { manager.isSpFavorited(5101) == FavoritedState.YES }
    }

    @Test
    fun followUpYesSavesTheFavourite() {
        signInDefaultConsumer()
        val pro = ServiceProvider().apply { id = 5101; companyName = "Northside Handyman Co" }
        val popup = Robolectric.buildActivity(FollowUpPopupActivity::class.java,
            FollowUpPopupActivity.createIntent(app, listOf(pro), 7001)).setup().get()
        // Clicking "Yes" on a popup that lists the single pro should store the same favorites
        // entry as the heart does.
        popup.findViewById<View>(R.id.tv_yes_button).performClick()
        await { server.store.get("favorites", "10001:5101") }
    }

    @Test
    fun followUpPopupShowsOnTheNextScreen() {
        // All three follow-up properties share one component and are synced together before
        // sign-in.
        listOf("enabled" to "true", "maximumTime" to "7d", "minimumTime" to "0m").forEach { (name, value) ->
            server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
                addProperty("componentName", "com.obridex.mobileapps")
                addProperty("propertyName", "android.favoritepros.followup.$name")
                add("propertyValuesList", JsonArray().apply { add(value) })
            })
        }
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        // Keeps the new request's id to compare against the popup's extra.
        val srOid = newRequest(server, 61240).serviceOId
        // The consumer's details as the app's start loads them (the check needs them).
        ManagerFactory.getInstance().consumerManager.syncConsumerInformationForStartup()
        waitUntil { ManagerFactory.getInstance().authenticationRepository.consumer != null }
        // AboutActivity is built only as the next screen, where the popup check runs.
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        val popup = await { generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == FollowUpPopupActivity::class.java.name } }
        // The default of 0 makes a missing SROID_EXTRA fail the comparison instead of passing.
        assertEquals(srOid, popup.getLongExtra("SROID_EXTRA", 0))
    }
}
