/*
 * Drives the Home screen end to end against the stub backend of the device runner. Each test seeds
 * app-property rows or backend records, syncs the properties, opens the bottom-nav activity on its
 * Home tab, finds a card or modal and taps it, then checks which activity was started. The order
 * matters: rows served after `syncAppProperties` are not read, and the sync must finish before
 * Home opens. `tap` first empties the record of started activities, so the `nextStartedActivity`
 * read afterwards sees only what the tap launched.
 */
package com.norrino.consumer.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.R
import com.norrino.consumer.angikey.AngiKeyActivity
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.promotionalmodal.PromotionalModalDialogFragment
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.mypros.ui.HowItWorksActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.findText
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects

/** A "What's next" card to its project, the Home carousel's membership offer, the My Pros promo modal to "How it works". */
@RunWith(DeviceRunner::class)
class HomeCardsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /**
     * Appends one row to the backend's appProperties array, with component and name defaulting to
     * the property's own and a value list of just [value]. A second row for the same property is
     * appended beside the first, not written over it, and rows only count once the next sync has
     * run.
     */
    private fun serve(prop: AppProp, value: String, component: String = prop.compName, name: String = prop.key) {
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", component)
            addProperty("propertyName", name)
            add("propertyValuesList", JsonArray().apply { add(value) })
        })
    }

    /**
     * `setup()` drives the activity through create, start and resume with an intent that selects
     * the Home tab, so the feed starts loading before this returns.
     */
    private fun openHome(): BottomNavActivity = Robolectric.buildActivity(BottomNavActivity::class.java,
        BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup().get()

    /**
     * Depth-first search from [view] for the first shown TextView whose text satisfies [match]. It
     * returns null when there is none, so callers can retry inside await while the feed is still
     * loading.
     */
    private fun viewWhere(view: View, match: (String) -> Boolean): View? = if (view is TextView && match(view.text.toString()) && view.isShown) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWhere(g.getChildAt(it), match) } }

    /** Brings the feed's section of type [T] into view (sections loaded later land above the one shown). */
    private inline fun <reified T> scrollTo(screen: BottomNavActivity) {
        // `indexOfFirst` yields -1 while no section of type T is in the list, and the `takeIf`
        // then skips the scroll instead of scrolling to -1.
        val feed = screen.findViewById<RecyclerView>(R.id.homeRedesignRecyclerView)
        (feed.adapter as HomeAdapter).currentList.indexOfFirst { it is T }.takeIf { it >= 0 }?.let(feed::scrollToPosition)
    }

    /**
     * Taps the nearest view, from [view] up through its parents, that has a click listener. The
     * `first` call throws if no view in that chain has one.
     */
    private fun tap(view: View) {
        while (shadowOf(app).nextStartedActivity != null) Unit
        com.norrino.consumer.submitpath.tap(generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }, view)
    }

    /**
     * Searches the fragment tree depth first: a fragment of [type] at this level wins, otherwise
     * each fragment's child manager is searched. It returns null until one is added, which keeps
     * the caller's await polling.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? = fm.fragments.firstNotNullOfOrNull {
        type.cast(it.takeIf(type::isInstance)) ?: find(it.childFragmentManager, type)
    }

    @Test
    fun whatNextCardOpensItsProject() {
        // Both rows must be served before the sync below: the first under the property's version
        // key, the second under the A/B testing component's percent key for the next-card carousel
        // test.
        serve(AppProp.WHAT_NEXT_COMPONENT_TEST, "1", name = AppProp.WHAT_NEXT_COMPONENT_TEST.versionKey!!)
        serve(AppProp.WHAT_NEXT_COMPONENT_TEST, "0,100", "com.obridex.mobileapps.ABTesting",
            "test.android.${ABTests.homeNextCardCarouselComponent.key}.variant.percent")
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        // Seeds a service request and keeps its oid, which the started intent has to carry.
        val srOid = ProjectsSeed.request(server, 61240)
        val screen = openHome()
        // Each await pass looks for the card's text. When the text is missing, the pass scrolls
        // the carousel section into view and yields null, so await tries again.
        tap(await { viewWhere(screen.window.decorView) { it.startsWith("Your request was sent to") }
            ?: null.also { scrollTo<AdapterItem.NextCardCarousel>(screen) } })
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(BookNowProjectDetailsActivity::class.java.name, next.component!!.className)
        // `toUri(0)` writes the extras into the URI string too, so the oid is found whether it
        // travels in the data or in an extra.
        assertTrue(next.toUri(0).contains(srOid.toString()))
    }

    @Test
    fun membershipCardOpensKey() {
        serve(AppProp.KEY_MEMBERSHIP_ITEM_ENABLED, "true")
        serve(AppProp.ANGI_KEY_NATIVE_ENABLED, "true")
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        val screen = openHome()
        // Uses the same retry pattern, scrolling to the plain Carousel section until the
        // membership text appears; no sign-in is done first.
        tap(await { screen.window.decorView.findText("Become a member") ?: null.also { scrollTo<AdapterItem.Carousel>(screen) } })
        assertEquals(AngiKeyActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun myProsModalLeadsToHowItWorks() {
        serve(AppProp.MY_PROS_PROMOTIONAL_MODAL_ENABLED, "true")
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        // The consumer is loaded and awaited into the cache before the lead is seeded and Home
        // opens.
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        // Adds a lead in QUOTE_REQUESTED state to a freshly seeded request.
        Projects.addLead(server.store, ProjectsSeed.request(server, 61240), 5101, "QUOTE_REQUESTED", null)
        val screen = openHome()
        // Waits until the modal is in the fragment tree, its view is inflated and its CTA has a
        // click listener; a tap before that would find no listener to reach.
        val cta = await { find(screen.supportFragmentManager, PromotionalModalDialogFragment::class.java)?.view
            ?.findViewById<View>(R.id.promotional_modal_cta)?.takeIf { it.hasOnClickListeners() } }
        tap(cta)
        assertEquals(HowItWorksActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }
}
