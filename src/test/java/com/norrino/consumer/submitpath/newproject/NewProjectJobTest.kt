package com.norrino.consumer.submitpath.newproject

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.disableAppProperties
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.screenshot
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import org.robolectric.Shadows.shadowOf
import stubs.backend.long
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.scrolledTexts
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import java.time.Duration

/** The new-project path (a task's project from ZIP to submit; its phone cured; a category project picks its task from the category tree). */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewProjectJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The main looper's clock step while waiting (answers register 100 ms after a tap; screens animate). */
    private val tick = Duration.ofMillis(100)

    private fun reach(screen: Activity, id: Int) {
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        try { waitUntil(tick) { nav.currentDestination?.id == id } }
        catch (e: IllegalStateException) { throw AssertionError("at ${nav.currentDestination?.label}: ${shownTexts(screen.window.decorView)}") }
    }

    private fun tap(screen: Activity, text: String) {
        val shown = await(tick) { screen.window.decorView.findText(text) }
        var v: View? = shown
        while (v != null && !v.isClickable) v = v.parent as? View
        com.norrino.consumer.submitpath.tap(v!!, shown)
    }

    private fun type(screen: Activity, id: Int, text: String) {
        screen.findViewById<HATextInput>(id).text = text
    }

    /** Enters [task]'s project from the ZIP through the contact step ([phone]) and submits it; signed in, the address page submits it. */
    private fun submitTaskProject(phone: String, task: Pair<Long, String> = 40160L to "Fix a Leaking Faucet", signedIn: Boolean = false): Activity {
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java,
            NewProjectNavigationActivity.createIntent(app, task.first, task.second)).setup().get()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        tap(screen.findViewById<View>(R.id.zip_entry_next_button))
        return submitFromInterview(screen, phone, signedIn)
    }

    /** Answers the task's interview, enters the address and the contact step ([phone]) and submits. */
    private fun submitFromInterview(screen: Activity, phone: String, signedIn: Boolean = false): Activity {
        reach(screen, R.id.interviewFragment)
        tap(screen, "Within 1 week")
        tap(screen, "My home")
        reach(screen, R.id.addressFragment)
        type(screen, R.id.street_address_ti, "12 Main St")
        type(screen, R.id.city_ti, "Indianapolis")
        type(screen, R.id.zip_ti, "46280")
        tap(screen.findViewById(R.id.address_next_button))
        if (signedIn) return screen

        reach(screen, R.id.contactFragment)
        type(screen, R.id.contact_info_first_name_ti, "Jo")
        type(screen, R.id.contact_info_last_name_ti, "Doe")
        type(screen, R.id.contact_info_phone_number_ti, phone)
        type(screen, R.id.contact_info_email_ti, "jo.doe@example.com")
        tap(screen.findViewById(R.id.contact_info_view_pros_button))
        return screen
    }

    /** A task's project: ZIP, interview, address and contact, then submitted as a service request. */
    @Test
    fun taskProjectIsSubmittedFromZipThroughContact() {
        submitTaskProject("3172629000")

        val sr = await(tick) { server.store.all("serviceRequests").singleOrNull() }
        assertEquals(40160L, sr.get("taskOId").asLong)
        assertEquals("46280", sr.get("conZip").asString)
    }

    /** A phone the backend finds not in service leads to the cure screen; the corrected number resubmits the request. */
    @Test
    fun phoneNotInServiceIsCuredAndResubmitted() {
        val screen = submitTaskProject("3172620199")

        reach(screen, R.id.cureFragment)
        type(screen, R.id.contact_info_phone_number_ti, "3172629000")
        tap(screen.findViewById(R.id.cure_confirm_phone_number_button))

        await(tick) { server.store.all("serviceRequests").single().takeIf { it.get("phoneInvalid").asBoolean.not() } }
        assertEquals("3172629000", server.store.all("serviceRequests").single().get("conDayTimePhone").asString.filter(Char::isDigit))
    }

    /** A category project picks its task from the category tree after the ZIP, then asks the task's interview. */
    @Test
    fun categoryProjectPicksTaskFromTreeThenInterview() {
        NewProjectManager.getInstance().initializeNewProject().category = Category().apply { categoryOid = -15271L; name = "Plumbing" }
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java, NewProjectNavigationActivity.createIntent(app)).setup().get()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        tap(screen.findViewById<View>(R.id.zip_entry_next_button))

        reach(screen, R.id.scrollyInterviewFragment)
        // The task list advances on a tap; the interview's Continue (which it never shows) stays gone.
        assertEquals(false, screen.findViewById<View>(R.id.btn_continue_v2).isShown)
        tap(screen, "Fix a Leaking Faucet")

        reach(screen, R.id.interviewFragment)
        assertEquals(40160L, NewProjectManager.getInstance().project.taskID)
    }

    /** A signed-in consumer whose ZIP is known taps a Home category: the ZIP page is skipped and the category's tree asks for the task. */
    @Test
    fun homeCategoryWithAKnownZipGoesOnToItsTree() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        tap(launch().get(), "Plumbing")

        val screen = nextScreen()
        reach(screen, R.id.scrollyInterviewFragment)
        assertEquals("46280", NewProjectManager.getInstance().project.postalCode)
    }

    /**
     * A new consumer's request from the launcher (Home category, ZIP, task, interview, contact) signs them in with
     * its pros and project; with the shipped data the best match decides consumer choice for it.
     */
    @Test
    fun newConsumersRequestSignsThemInWithItsProsAndProject() {
        tap(launch().get(), "Painting")
        val screen = nextScreen()
        reach(screen, R.id.zipEntryFragment)
        type(screen, R.id.zip_code_entry, "46280")
        tap(screen.findViewById<View>(R.id.zip_entry_next_button))
        reach(screen, R.id.scrollyInterviewFragment)
        tap(screen, "Interior Painting")
        submitFromInterview(screen, "3172629000")

        // The backend lists the request before it adds the best match's decision (and its match type), so wait for that.
        val sr = await(tick) { server.store.all("serviceRequests").singleOrNull()?.takeIf { it.has("decisionDto") } }
        assertEquals(53L, sr.long("matchTypeId"))
        val signedIn = await(tick) { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity }
        assertEquals(listOf(sr.get("consumerID").asLong, AuthenticationType.ENTITY_HASH), listOf(signedIn.entityId, signedIn.authenticationType))
        val pros = nextScreen()
        waitUntil(tick) { "Keystone Remodeling" in scrolledTexts(pros.window.decorView) }

        val projects = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        waitUntil(tick) { projects.window.decorView.findText("Interior Painting") != null }
    }

    /** The screen the submitted request opens: the next started activity, shown (with a screenshot). */
    private fun opened(): Activity {
        val intent = await(tick) { shadowOf(app).nextStartedActivity }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Opened ${screen.javaClass.simpleName}: ${screenshot(screen)}")
        return screen
    }

    /**
     * With fixed prices off, the best match decides consumer choice beside pre-priced packages for a priced task: the request's
     * combined results show its pros, and the package's card (stars, points and count in one row) books the package from its Book button.
     */
    @Test
    fun consumerChoiceBesidePackagesShowsTheCombinedResults() {
        disableAppProperties(AppProp.FPP_ENABLED)
        signInDefaultConsumer()
        submitTaskProject("3172629000", 40226L to "Minor Electrical", signedIn = true)

        val screen = opened()
        assertEquals(CombinedMatchResultsActivity::class.java, screen.javaClass)
        await(tick) { true.takeIf { scrolledTexts(screen.window.decorView).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric")) } }
        val sr = server.store.all("serviceRequests").single()
        assertEquals(53L, sr.long("matchTypeId"))

        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.matchedResultsRecyclerView).scrollToPosition(0)
        val book = await(tick) { screen.findViewById<android.widget.Button>(R.id.book_online_button)?.takeIf { it.isShown } }
        val row = listOf(R.id.rb_service_provider_rating, R.id.tv_rating_points, R.id.tv_total_ratings).map { (book.parent as View).findViewById<View>(it) }
        assertTrue(row.all { it.top < row[0].bottom && row[0].top < it.bottom })
        // Book's label stands apart from the button's colour.
        assertNotEquals((book.background.current as android.graphics.drawable.GradientDrawable).color!!.defaultColor, book.currentTextColor)
        tap(book)
        assertEquals(PrePricedNavigationActivity::class.java.name, await(tick) { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** With consumer choice off, the best match decides instant connect where a pro of the task is opted in to it: the submitted request offers the call. */
    @Test
    fun aProOptedInToInstantConnectOffersTheCall() {
        disableAppProperties(AppProp.CC_ENABLED)
        signInDefaultConsumer()
        submitTaskProject("3172629000", 40170L to "AC Repair", signedIn = true)

        val screen = opened()
        assertEquals(IcOptInActivity::class.java, screen.javaClass)
        assertEquals(4L, server.store.all("serviceRequests").single().long("matchTypeId"))
    }

    /**
     * The best match decides consumer choice: the new request's matched pros offer a time with the pro that takes instant
     * bookings; the time booked shows on the request in the Projects tab.
     */
    @Test
    fun aConsumerChoiceRequestBooksATimeThatShowsInProjects() {
        signInDefaultConsumer()
        submitTaskProject("3172629000", 40150L to "Interior Painting", signedIn = true)

        val results = opened()
        assertEquals(MatchedResultsActivity::class.java, results.javaClass)
        assertEquals(53L, server.store.all("serviceRequests").single().long("matchTypeId"))
        // Keystone Remodeling's card: asking it opens its times, as it takes instant bookings.
        var card: View = await(tick) { results.window.decorView.findText("Keystone Remodeling") }
        while (card.findViewById<View>(R.id.request_quote_button) == null) card = card.parent as View
        tap(card.findViewById(R.id.request_quote_button))
        val booking = opened()
        assertEquals(CCBookingOverlay::class.java, booking.javaClass)
        val times = booking.findViewById<ViewGroup>(R.id.time_picker_scroll_content)
        val enabled = { (0 until times.childCount).map { times.getChildAt(it) }.firstOrNull { it.isEnabled } }
        // Once today's hours have all begun, the day offers the next one with times: skipped to, as a user does.
        val skip = app.getString(R.string.skip_to_next_available_date, "")
        await(tick) { enabled() }.takeIf { (it as? android.widget.TextView)?.text?.startsWith(skip) == true }?.let(::tap)
        val time = await(tick) { enabled()?.takeUnless { (it as? android.widget.TextView)?.text?.startsWith(skip) == true } }
        // The pro's hours, in the request's zone: the data file's 8 AM to 5 PM there, not those hours of UTC.
        val offered = (0 until times.childCount).map { times.getChildAt(it) }.filter { it.isEnabled }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }
        println("Offered times: $offered ${screenshot(booking, "ProTimes")}")
        assertTrue(offered.toString(), offered.isNotEmpty() && offered.all { it.replace('\u00a0', ' ') in listOf("8:00 AM", "10:00 AM", "1:00 PM", "3:00 PM") })
        // The date bar: the day stands between its carets, on one row.
        val (day, next) = listOf(R.id.tv_date, R.id.iv_right_caret).map { id -> android.graphics.Rect().also { booking.findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue(next.left > day.left && next.top < day.bottom && day.top < next.bottom)
        tap(time)
        tap(booking.findViewById(R.id.cc_booking_overlay_confirm))
        // Booked at one of those hours there, not one that has begun.
        val start = java.time.OffsetDateTime.parse(await(tick) { server.store.all("appointments").singleOrNull() }.get("startTime").asString,
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"))
        assertTrue(start.toInstant().isAfter(java.time.Instant.now()))
        assertTrue(start.atZoneSameInstant(java.time.ZoneId.of("America/Indiana/Indianapolis")).hour in listOf(8, 10, 13, 15))

        val projects = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        await(tick) { scrolledTexts(projects.window.decorView).firstOrNull { it.startsWith("Scheduled for") } }
        println("Projects tab: ${screenshot(projects, "ProjectsTab")}")
    }
}
