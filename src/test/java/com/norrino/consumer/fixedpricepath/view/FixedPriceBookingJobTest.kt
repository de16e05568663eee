package com.norrino.consumer.fixedpricepath.view

import android.app.Application
import android.content.Intent
import com.norrino.consumer.splashscreen.nextScreen
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.openProject
import com.norrino.consumer.splashscreen.screenshot
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.waitUntil
import java.time.Duration
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.ON_GROUP_CONSUMER
import com.norrino.consumer.signInOnGroupConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.SpinnerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewViewModel
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.LineItemDto
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepositoryImpl
import com.norrino.consumer.membershippos.MembershipPOSMemberOptionRedesign
import com.norrino.consumer.payapro.view.PromoCodeView
import com.google.gson.JsonObject
import com.norrino.consumer.webservice.task.Task
import java.util.Date
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Projects
import stubs.backend.Req
import stubs.backend.long
import stubs.backend.obj
import stubs.backend.str
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Book a fixed-price service from the submitted request (the price, the details, the date, paid with the saved card); the member
 *  price chosen at checkout; resume the checkout from an emailed link. */
@RunWith(DeviceRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FixedPriceBookingJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** A request the backend matched for a fixed price (the path's match type), read back as the app keeps it. */
    private fun request(consumer: Long = 10001): ServiceRequest {
        if (consumer == ON_GROUP_CONSUMER) signInOnGroupConsumer() else signInDefaultConsumer()
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to consumer, "paymentIssuer" to "Visa", "lastFourDigits" to "4242"))
        val body = """{"specificRequestDto":{"taskOid":61240,"comment":"Job test","consumer":{"email":"pat.lee@example.com",
            "firstName":"Pat","lastName":"Lee","postalCode":"46280","addressLine1":"12 Elm Street","city":"Indianapolis","state":"IN","phone":"3175550100"}}}"""
        Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store)
        val srOid = server.store.all("serviceRequests").last().apply { addProperty("matchTypeId", 25) }.get("serviceOId").asLong
        return Executors.newSingleThreadExecutor().submit(Callable {
            ManagerFactory.getInstance().defaultServiceRequestResultsLogic.getServiceRequestAndMatchesFromServer(srOid, false)!! }).get()
    }

    private lateinit var opened: ServiceRequest

    /** The fixed-price path as the submit step opens it: the new project holds the task, its ZIP and the kept request. */
    private fun open(consumer: Long = 10001): FixedPricePathNavigationActivity {
        val sr = request(consumer).also { opened = it }
        val project = NewProjectManager.getInstance().initializeNewProject().apply {
            taskID = 61240; postalCode = "46280"; serviceRequest = sr }
        return Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java,
            FixedPricePathNavigationActivity.createIntent(app, project)).setup().get()
    }

    /** Taps a spinner button as a finger does (on its inner button). */
    private fun FixedPricePathNavigationActivity.tapButton(id: Int) =
        await { findViewById<SpinnerButton>(id)?.takeIf { it.isShown && it.buttonView.isEnabled } }.buttonView.performClick()

    /**
     * The fixed-price path as a signed-in consumer reaches it from the start: the Home tab's "Cleaning", the ZIP, the task
     * from the category's tree, the interview and the address, submitted; the best match decides a
     * fixed price for the task at the ZIP (the shipped data switches fixed prices on), so the submit step opens the
     * fixed-price path. Another [tile] on Home (its popular projects further down) leads to its [task] the same way.
     */
    private fun fromHome(tile: String = "Cleaning", task: String = "One-time Cleaning"): FixedPricePathNavigationActivity {
        server.store.put("paymentMethods", "card_1", obj("handyAccountId" to "card_1", "consumerId" to 10001, "paymentIssuer" to "Visa", "lastFourDigits" to "4242"))
        val home = launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // Signed in once the Home tab shows (its categories then ask the ZIP), the consumer taps the tile.
        await(tick) { home.get().window.decorView.findText("Cleaning") }
        signInDefaultConsumer()
        val feed = home.get().findViewById<RecyclerView>(R.id.homeRedesignRecyclerView)
        await(tick) { home.get().window.decorView.findText(tile) ?: null.also { feed.scrollBy(0, 400) } }
        home.get().window.decorView.clickText(tile)
        val newProject = nextScreen() as NewProjectNavigationActivity
        val nav = newProject.findNavController(R.id.nav_host_fragment)
        fun reach(id: Int) = try { waitUntil(tick) { nav.currentDestination?.id == id } }
            catch (e: IllegalStateException) { throw AssertionError("at ${newProject.resources.getResourceEntryName(nav.currentDestination?.id ?: 0)}: ${shownTexts(newProject.window.decorView)}") }
        fun type(id: Int, text: String) { newProject.findViewById<HATextInput>(id).text = text }
        fun tapText(text: String) = await(tick) { newProject.window.decorView.findText(text) }.clickText(text)
        reach(R.id.zipEntryFragment)
        type(R.id.zip_code_entry, "46280")
        newProject.findViewById<View>(R.id.zip_entry_next_button).performClick()
        reach(R.id.scrollyInterviewFragment)
        tapText(task)
        reach(R.id.interviewFragment)
        tapText("Within 1 week")
        tapText("My home")
        reach(R.id.addressFragment)
        type(R.id.street_address_ti, "12 Elm Street")
        type(R.id.city_ti, "Indianapolis")
        type(R.id.zip_ti, "46280")
        // Signed in, the address page submits the request.
        tap(newProject.findViewById(R.id.address_next_button))
        val screen = nextScreen() as FixedPricePathNavigationActivity
        await { screen.findViewById<SpinnerButton>(R.id.testViewYourPriceButton)?.takeIf { it.isShown } }
        println("Fixed-price path: ${screenshot(screen)}")
        val sr = server.store.all("serviceRequests").single()
        assertEquals(25L, sr.long("matchTypeId"))
        opened = ServiceRequest().apply { serviceOId = sr.long("serviceOId")!! }
        return screen
    }

    private val tick = Duration.ofMillis(100)

    @Test
    fun bookingShowsThePriceTakesTheDetailsAndDateAndBooksWithTheSavedCard() {
        val screen = toPayment(start = ::fromHome)
        val booking = screen.bookWithTheSavedCard()
        // The booking keeps what was booked: the answers' 210 minutes and their price, at the chosen window's start (in the
        // booking's zone, after the tap: no window that had begun, not "now").
        val appointment = booking.getAsJsonArray("appointments")[0].asJsonObject
        assertEquals(listOf(210L, "$420.00", SERVED_WINDOWS[window]),
            listOf(appointment.long("duration"), booking.getAsJsonObject("invoice").str("total"), appointment.str("startTime")))
        assertTrue(java.time.Instant.parse(appointment.str("startDate")).isAfter(tappedAt))
        // Closed, the confirmation opens the Projects tab; the project's details show the booked length.
        tap(screen.findViewById(R.id.close_x_cta))
        val projects = await { generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == com.norrino.consumer.bottomnav.BottomNavActivity::class.java.name } }
        val details = openProject("Interior House Cleaning", Robolectric.buildActivity(com.norrino.consumer.bottomnav.BottomNavActivity::class.java, projects).setup().get())
        await { true.takeIf { "3.5 hours" in shownTexts(details.window.decorView) } }
        println("Booked details: ${shownTexts(details.window.decorView)} ${screenshot(details, "BookedDetails")}")
    }

    /** The windows the data file serves, as the scheduling screen labels them, and their starts as the booking's details read them. */
    private val SERVED_WINDOWS = mapOf("Morning (8-10 AM)" to "8:00 AM", "Morning (10-12 PM)" to "10:00 AM",
        "Afternoon (1-3 PM)" to "1:00 PM", "Afternoon (3-5 PM)" to "3:00 PM")
    private lateinit var window: String
    private lateinit var tappedAt: java.time.Instant

    /** The path from the price to the payment page: the [price] with its [question], the [answer] (two bedrooms), the first
     *  served time window, and the [total] the answer makes. */
    private fun toPayment(price: String = "$360.00", question: String = "How many bedrooms?", answer: Pair<String, String> = "bedrooms" to "2",
                          total: String = "$420.00", start: () -> FixedPricePathNavigationActivity = { open() }): FixedPricePathNavigationActivity {
        val screen = start()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        // The toolbar's title stands whole on the view-price page, which hides the back button it used to be centred on.
        val title = await { screen.findViewById<TextView>(R.id.heading_text)?.takeIf { it.isShown && it.height > 0 } }
        assertTrue(android.graphics.Rect().let { title.getGlobalVisibleRect(it) && it.height() == title.height })
        screen.tapButton(R.id.testViewYourPriceButton)

        // The price of the published interview's defaults, with its questions.
        await { true.takeIf { nav.currentDestination?.id == R.id.DynamicInterviewFragment } }
        assertEquals(price, await { screen.findViewById<TextView>(R.id.price_details_price_tv)?.text?.toString()?.takeIf { it.isNotBlank() && it != "$0.00" } })
        assertTrue(question in shownTexts(screen.window.decorView))

        // Two bedrooms, as the dropdown's list hands the choice back; then the date and a time.
        ViewModelProvider(screen)[DynamicInterviewViewModel::class.java].onDropdownItemSelected(answer.first, Choices(answer.second, answer.second))
        screen.tapButton(R.id.price_details_continue_btn)
        await { true.takeIf { nav.currentDestination?.id == R.id.FlexSchedulingFragment } }
        // The first of the soonest day's served windows (the data file's that have not begun), not the screen's default rows (8-11).
        val row = await { screen.findViewById<RecyclerView>(R.id.time_rv)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.selection_tv) }
            .firstOrNull { it != null && it.isEnabled && it.text.toString() in SERVED_WINDOWS } } }
        println("Time windows: ${screenshot(screen, "TimeWindows")}")
        window = row.text.toString()
        tappedAt = java.time.Instant.now()
        row.performClick()
        screen.tapButton(R.id.price_details_continue_btn)

        // The payment page with the price and the appointment.
        await { true.takeIf { nav.currentDestination?.id == R.id.PaymentInfoRedesignFragment } }
        await { screen.findViewById<TextView>(R.id.appointmentTime)?.text?.toString()?.takeIf { it.isNotBlank() } }
        // Two bedrooms add their half hour: 3.5 hours.
        assertEquals(total, screen.findViewById<TextView>(R.id.price_details_price_tv).text.toString())
        return screen
    }

    /** The time window chosen on the scheduling screen and tapped again stays the chosen one. */
    @Test
    fun theChosenTimeTappedAgainStaysChosen() {
        val screen = open()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        screen.tapButton(R.id.testViewYourPriceButton)
        await { true.takeIf { nav.currentDestination?.id == R.id.DynamicInterviewFragment } }
        await { screen.findViewById<TextView>(R.id.price_details_price_tv)?.text?.toString()?.takeIf { it.isNotBlank() && it != "$0.00" } }
        ViewModelProvider(screen)[DynamicInterviewViewModel::class.java].onDropdownItemSelected("bedrooms", Choices("2", "2"))
        screen.tapButton(R.id.price_details_continue_btn)
        await { true.takeIf { nav.currentDestination?.id == R.id.FlexSchedulingFragment } }
        fun rows() = screen.findViewById<RecyclerView>(R.id.time_rv)?.let { rv ->
            (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.selection_tv) } }.orEmpty()
        val window = await { rows().firstOrNull { it.isEnabled && it.text.toString() in SERVED_WINDOWS }?.text?.toString() }
        rows().first { it.text.toString() == window }.performClick()
        // Once the list marks it chosen, the same window is tapped again.
        await(tick) { rows().firstOrNull { it.text.toString() == window && it.isSelected } }.performClick()
        val flex = screen.supportFragmentManager.findFragmentById(R.id.fp_nav_host_fragment)!!.childFragmentManager.fragments
            .first { it is com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingFragment }
        assertEquals(window, ViewModelProvider(flex)[com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingViewModel::class.java]
            .source.value.firstOrNull { it.isSelected }?.content)
    }

    /** A handyman booking (Home's popular "Handyman"), paid with the saved card, is booked as a cleaning one is. */
    @Test
    fun aHandymanBookingPaidWithTheSavedCardBooks() {
        val screen = toPayment("$320.00", "How many hours do you need?", "hours" to "3", "$480.00") { fromHome("Handyman", "Handyman Services") }
        screen.bookWithTheSavedCard()
    }

    /** A promo code the invoice knows takes its discount off the shown total; an unknown one shows the invoice's refusal. */
    @Test
    fun aKnownPromoCodeLowersTheTotalAndAnUnknownOneIsRefused() {
        val screen = toPayment(start = ::fromHome)
        val promo = await { screen.findViewById<PromoCodeView>(R.id.promoCodeInput)?.takeIf { it.isShown } }
        fun apply(code: String) {
            promo.findViewById<View>(R.id.tv_enter_code).takeIf { it.isShown }?.let { tap(it) }
            promo.findViewById<EditText>(R.id.textInputEditText).setText(code)
            tap(promo.findViewById(R.id.button))
        }
        val total = { screen.findViewById<TextView>(R.id.price_details_price_tv).text.toString() }
        apply("NOSUCHCODE")
        assertEquals("This promo code is not valid", await { promo.findViewById<TextView>(R.id.tvError).takeIf { it.isShown }?.text?.toString() })
        assertEquals("$420.00", total())
        apply("WELCOME25")
        await { true.takeIf { total() == "$395.00" } }
        // Booked, the visit keeps the price less the code.
        assertEquals("$395.00", screen.bookWithTheSavedCard().getAsJsonObject("invoice").str("total"))
    }

    /** The saved card, the terms accepted, then book: the booking is made for the request and confirmed. */
    private fun FixedPricePathNavigationActivity.bookWithTheSavedCard(): JsonObject {
        payWithTheSavedCard()
        val nav = findNavController(R.id.fp_nav_host_fragment)
        await { true.takeIf { nav.currentDestination?.id == R.id.BookingConfirmationRedesignFragment } }
        return server.store.all("bookings").single().also { assertEquals(opened.serviceOId, it.long("srOid")) }
    }

    private fun FixedPricePathNavigationActivity.payWithTheSavedCard() {
        await { findViewById<View>(R.id.addCardButton)?.takeIf { it.isShown } }.performClick()
        findViewById<CheckBox>(R.id.termsAndConditionsCheckbox).performClick()
        tapButton(R.id.price_details_continue_btn)
    }

    /** A consumer of the one-time-code group enters the code sent to the request's phone; then the booking is made. */
    @Test
    fun theOneTimeCodeComesBeforeTheBooking() {
        val screen = toPayment { open(ON_GROUP_CONSUMER) }
        screen.payWithTheSavedCard()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        await { true.takeIf { nav.currentDestination?.id == R.id.VerifyOtpFragment } }
        assertTrue(server.store.all("bookings").isEmpty())
        await { screen.findViewById<HATextInput>(R.id.verify_otp_code_input) }.editText.setText(server.store.data.str("otpCode"))
        screen.tapButton(R.id.verify_and_reserve_button)
        await { true.takeIf { nav.currentDestination?.id == R.id.BookingConfirmationRedesignFragment } }
        assertEquals(opened.serviceOId, server.store.all("bookings").single().long("srOid"))
    }

    @Test
    fun anEmailedLinkResumesTheCheckoutAtPayment() {
        val sr = request()
        // What the payment page kept when the consumer asked for the link by email.
        val invoice = HandyInvoiceStatus.Success(HandyInvoiceResponseDto(FullInvoiceDto(amountDueInCents = "36000", baseMinutes = "180",
            invoiceLineItems = listOf(LineItemDto(amountInCents = "36000", category = "base")))))
        FPPServiceRequestRepositoryImpl.getInstance().saveAllData(sr, invoice, HandyTaskInterview(61240, emptyList()),
            Task().apply { taskOid = 61240; taskName = "One-time Cleaning" }, Date(), null, null, null)

        val screen = Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java, FixedPricePathNavigationActivity.createIntent(app, sr,
            "https://consumer.example/booking-flow/${sr.serviceOId}?experience=control")).setup().get()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        await { true.takeIf { nav.currentDestination?.id == R.id.PaymentInfoRedesignFragment } }
        // The invoice asked again for the saved interview, which names no duration: one hour at the task's price.
        assertEquals("$120.00", await { screen.findViewById<TextView>(R.id.price_details_price_tv)?.text?.toString()?.takeIf { it.isNotBlank() && it != "$0.00" } })
    }

    /** The emailed checkout link: a consumer signed in by the request's link alone (no password) is offered the checkout by email, not the saved card. */
    @Test
    fun withoutAPasswordTheCheckoutLinkIsEmailed() {
        val screen = toPayment { open().also { ManagerFactory.getInstance().authenticationRepository.login(
            AuthenticationEntity("hash-10001", 10001, AuthenticationType.ENTITY_HASH, Date())) } }
        screen.tapButton(R.id.emailMeALinkButton)
        val sent = await { server.store.all("magicLinks").singleOrNull() }
        assertEquals("https://www.homeservices.example/myaccount/booking-flow/${opened.serviceOId}?experience=control", sent.str("link"))
        assertEquals(opened.conEmail, sent.str("consumerEmail"))
        assertTrue(server.store.all("bookings").isEmpty())
    }

    /** The price follows the answers picked from each question's list (a page of its own): two bedrooms add
     *  their half hour to the interview's three, then three or more bathrooms their hour. */
    @Test
    fun thePriceFollowsTheAnswers() {
        val screen = open()
        screen.tapButton(R.id.testViewYourPriceButton)
        val price = { screen.findViewById<TextView>(R.id.price_details_price_tv)?.text?.toString() }
        await { true.takeIf { price() == "$360.00" } }
        listOf(Triple("How many bedrooms?", "2", "$420.00"), Triple("How many bathrooms?", "3+", "$540.00")).forEach { (question, answer, total) ->
            await(tick) { screen.window.decorView.findText(question) }.clickText(question)
            await(tick) { screen.findViewById<RecyclerView>(R.id.item_list)?.findText(answer) }.clickText(answer)
            waitUntil(tick) { price() == total }
        }
        println("Price page: ${screenshot(screen, "PriceFollowsTheAnswers")}")
    }

    /** The member price (the offered plan's discount off the regular price) chosen; the booking carries the plan. */
    @Test
    fun choosingTheMemberPriceBooksWithThePlan() {
        val screen = toPayment()
        val member = await { screen.findViewById<MembershipPOSMemberOptionRedesign>(R.id.member_price_option)
            ?.takeIf { it.bindingClass.tvMemberPrice.text.toString() !in listOf("", "$0.00") } }
        assertEquals("$336.00", member.bindingClass.tvMemberPrice.text.toString())
        // The offer names what a member saves (the plan's percent) and what the plan costs.
        assertEquals("Save 20% with a $79.00 membership", screen.findViewById<TextView>(R.id.tv_pos_subtitle).text.toString())
        assertEquals("Best value: save 20%", member.bindingClass.tvBestValue.text.toString())
        tap(member.bindingClass.root)
        assertEquals(1L, screen.bookWithTheSavedCard().getAsJsonObject("purchasePlanTemplate").long("plan_template_id"))
    }
}
