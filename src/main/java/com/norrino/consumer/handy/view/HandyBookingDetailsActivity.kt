/*
 * Shows the details of one service-request booking as the passive view of a presenter built from
 * the ServiceRequest passed in the launch intent. The presenter calls back into the view methods
 * to fill either the upcoming-appointment layout or the post-appointment layout, set up the
 * provider-tracking maps, and move between screens. Two Mapbox maps, a small preview and a
 * full-screen one, show the same project and provider markers. Each map's SymbolManager and
 * provider Symbol are stored in maps keyed by MapView once that map's style loads, and later photo
 * and position updates look them up there. Every Activity lifecycle callback is forwarded to both
 * MapViews, and their state is saved in separate bundles.
 */
package com.norrino.consumer.handy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.CalendarContract
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.HandyBookingDetailsContract
import com.norrino.consumer.handy.presenter.HandyBookingPresenterFactory
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.utility.CircleTransform
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ProUtility
import com.belnomex.ui.components.getDp
import com.norrino.library.utils.UiUtility
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.activity_handy_booking_details.*
import java.util.Date

/**
 * The PROJECTS state passed to the base class selects the bottom-nav tab; the full-screen map
 * swaps it for HIDE_NAVBAR and restores it on close.
 */
class HandyBookingDetailsActivity : SMBaseActivity(BottomNavigationView2020.State.PROJECTS), HandyBookingDetailsContract.View {

    /**
     * Each adapter is assigned only inside its populate method, and the payment one only when
     * invoice items exist, so reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var handyBookingDetailsFutureAppointmentsAdapter: HandyBookingDetailsFutureAppointmentsAdapter
    private lateinit var presenter: HandyBookingDetailsContract.Presenter
    private lateinit var handyBookingDetailsAdapter: HandyBookingDetailsAdapter
    private lateinit var handyBookingDetailsPaymentAdapter: HandyBookingDetailsPaymentAdapter

    /**
     * Overwritten by every map's style callback, so it ends up holding the provider symbol of
     * whichever map loaded last; per-map lookups go through proSymbolMap instead.
     */
    lateinit var proSymbol : Symbol
    /**
     * An entry appears only after that map's style has loaded, so a lookup made earlier returns
     * null and the ?.let calls skip the update.
     */
    val symbolManagerMap = HashMap<MapView, SymbolManager>()
    /**
     * The provider symbol of each map, filled in the style callback next to its SymbolManager;
     * updateMapMarkers and the photo callback move or re-icon it.
     */
    private val proSymbolMap = HashMap<MapView, Symbol>()
    /**
     * Picasso keeps only a weak reference to a Target, so each anonymous Target is also held here
     * to keep it alive until its bitmap arrives.
     */
    private val proPhotoTargets = mutableListOf<Target>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initHeaderAndToolbar()
        // The non-null cast fails if the SR_KEY extra is absent, so the activity must be started
        // with an intent from newIntent or one carrying the same extra.
        presenter = HandyBookingPresenterFactory.Holder.instance
            .createHandyBookingPresenter(
                this,
                intent.getSerializableExtra(SR_KEY) as ServiceRequest
            )
        presenter.onViewCreated()

        // On a fresh start savedInstanceState is null, so each map gets a null bundle; after
        // recreation each map reads back the bundle written under its own key.
        smallMapView.onCreate(savedInstanceState?.getBundle(SMALL_MAP_STATE_KEY))
        fullMapView.onCreate(savedInstanceState?.getBundle(FULL_MAP_STATE_KEY))

        closeFullMap.setOnClickListener { closeFullMapView() }

        terms_and_conditions.setOnClickListener { presenter.onTermsAndConditionsPressed() }
    }

    override fun onDestroy() {
        // The presenter is told first so it can stop its work before the map views it drives are
        // torn down.
        presenter.onViewDestroyed()
        smallMapView.onDestroy()
        fullMapView.onDestroy()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // MapView needs every lifecycle event forwarded, so each override below passes the same
        // event to both maps.
        smallMapView.onStart()
        fullMapView.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        smallMapView.onStop()
        fullMapView.onStop()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        smallMapView.onResume()
        fullMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
        smallMapView.onPause()
        fullMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        smallMapView.onLowMemory()
        fullMapView.onLowMemory()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        // Each map saves its state into its own bundle.
        val smallMapState = Bundle()
        smallMapView.onSaveInstanceState(smallMapState)
        savedInstanceState.putBundle(SMALL_MAP_STATE_KEY, smallMapState)
        val fullMapState = Bundle()
        fullMapView.onSaveInstanceState(fullMapState)
        savedInstanceState.putBundle(FULL_MAP_STATE_KEY, fullMapState)
    }

    private fun initHeaderAndToolbar() {
        setHeaderText(R.string.project_details)
        up_arrow.setOnClickListener { onBackPressed() }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_handy_booking_details
    }

    /**
     * Switches to the post-appointment layout, which shows only the header and the support contact
     * rows. Each row's tap sends the text currently shown in that TextView to the presenter.
     */
    override fun displayPostAppointmentView(viewObject: HandyBookingDetailsViewObject) {
        handy_booking_details_post_root.visibility = View.VISIBLE
        handy_booking_details_pre_root.visibility = View.GONE

        configureHeader(viewObject)

        handy_booking_post_edit_appointment_phone_tv.setOnClickListener {
            presenter.phoneNumberPressed((it as TextView).text.toString())
        }

        handy_booking_post_edit_appointment_email_tv.setOnClickListener {
            presenter.emailPressed((it as TextView).text.toString())
        }
    }

    /**
     * Switches to the upcoming-appointment layout and fills its sections. For a non-repeating
     * booking the cancel button keeps its layout text and the cancel-plan button is left as the
     * layout defines it.
     */
    override fun displayAppointmentDetails(viewObject: HandyBookingDetailsViewObject) {
        handy_booking_details_post_root.visibility = View.GONE
        handy_booking_details_pre_root.visibility = View.VISIBLE

        configureHeader(viewObject)

        populateAppointmentBasicInfoView(viewObject)

        populateProviderView(viewObject)

        populateAppointmentItems(viewObject)

        populatePayment(viewObject)

        populateFutureAppointments(viewObject.futureAppointments)

        handy_reschedule_button.setOnClickListener { presenter.onRescheduleButtonPressed() }

        handy_cancel_booking_button.setOnClickListener { presenter.onCancelButtonPressed() }

        if (viewObject.isRepeatingBooking) {
            handy_cancel_booking_button.text =
                getString(R.string.handy_skip_booking_button_text)

            handy_cancel_plan_button.visibility = View.VISIBLE
            handy_cancel_plan_button.setOnClickListener { presenter.onCancelPlanButtonPressed() }
        }
    }

    private fun configureHeader(viewObject: HandyBookingDetailsViewObject) {

        // The subtitle comes from the booking address; the true flag is passed through to
        // getAppointmentAddress unchanged.
        setHeaderSubtitleText(viewObject.getAppointmentAddress(true))

        handy_booking_header.text = viewObject.taskXmName

        if (viewObject.bookingNumber != null) {
            // A booking number of 4521 shows as "Booking #4521"; with no number the subheader is
            // hidden.
            handy_booking_subheader.text = "Booking #${viewObject.bookingNumber}"
        } else {
            handy_booking_subheader.visibility = View.GONE
        }
    }

    private fun populateAppointmentBasicInfoView(viewObject: HandyBookingDetailsViewObject) {
        appointment_date_tv.text = viewObject.appointmentDateTime

        handy_booking_repeat_iv.visibility =
            if (viewObject.isRepeatingBooking) View.VISIBLE else View.GONE

        handy_booking_add_to_calendar_tv.setOnClickListener { presenter.addToCalendarPressed() }

        booking_recurrence_tv.text = viewObject.appointmentRepeatingText
    }

    private fun populateProviderView(viewObject: HandyBookingDetailsViewObject) {
        // The name row is hidden when there is no provider name. The subtitle is styled and made
        // tappable only when it contains "Contact:".
        handy_booking_your_sp_tv.text = viewObject.providerHeaderText

        if (viewObject.providerName != null) {
            handy_booking_sp_name_tv.text = viewObject.providerName
        } else {
            handy_booking_sp_name_tv.visibility = View.GONE
        }

        val proPhone = viewObject.proPhoneNumber
        val spText = viewObject.providerSubtitle
        if (spText != null && spText.contains("Contact:")) {
            val spannableString = SpannableStringBuilder(spText)
            // The span starts just after the first colon in the whole string and runs to its end.
            // For "Contact: 555" the colon is at index 7, so the blue bold span covers indices 8
            // to 12, that is " 555" with its leading space.
            val firstIndex = spText.indexOf(":") + 1
            val lastIndex = spText.lastIndex + 1
            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.bright_blue,
                        null
                    )
                ),
                firstIndex,
                lastIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                firstIndex,
                lastIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            handy_booking_sp_subtitle_tv.text = spannableString

            // The tap dials the number held in the view object, not the styled text, and then
            // tells the presenter a call was made.
            handy_booking_sp_subtitle_tv.setOnClickListener {
                ProUtility.callDirectoryPro(
                    proPhone,
                    context
                )
                presenter.onCallButtonPressed()
            }

        } else {
            handy_booking_sp_subtitle_tv.text = spText
        }

        if (viewObject.proProfilePhoto != null) {
            // Glide crops the photo to a circle and falls back to the placeholder drawable if
            // loading fails; with no photo URL the image view is hidden.
            val options = RequestOptions.circleCropTransform()

            Glide.with(context)
                .load(viewObject.proProfilePhoto)
                .error(R.drawable.ic_pro_photo_placeholder_56)
                .apply(options)
                .into(handy_booking_sp_photo_iv)

            handy_booking_sp_photo_iv.contentDescription = "Provider photo"

        } else {
            handy_booking_sp_photo_iv.visibility = View.GONE
        }

        // Adjust top margins if Call button is missing
        if (proPhone == null) {
            // Without a provider phone number the name gets an 8dp top margin. When the photo is
            // also missing, the subtitle gets the same 8dp margin.
            val nameLayoutParams = handy_booking_sp_name_tv.layoutParams as ViewGroup.MarginLayoutParams
            nameLayoutParams.topMargin = 8.getDp()
            handy_booking_sp_name_tv.layoutParams = nameLayoutParams

            if (viewObject.proProfilePhoto == null) {
                val subtitleLayoutParams = handy_booking_sp_subtitle_tv.layoutParams as ViewGroup.MarginLayoutParams
                subtitleLayoutParams.topMargin = 8.getDp()
                handy_booking_sp_subtitle_tv.layoutParams = subtitleLayoutParams
            }
        }
    }

    /**
     * Builds the rows for the details list in a fixed order: entry info, routine and extras when
     * present, then the note to the provider, which is always added even when its body is null.
     */
    private fun populateAppointmentItems(viewObject: HandyBookingDetailsViewObject) {
        val handyBookingDetailsRvItems = mutableListOf<HandyBookingDetailsRvItem>()

        if (viewObject.entryInfo != null) {
            handyBookingDetailsRvItems.add(
                HandyBookingDetailsRvItem(
                    header = getString(R.string.handy_entry_info),
                    body = viewObject.entryInfo
                )
            )
        }

        if (viewObject.cleaningRoutine != null) {
            handyBookingDetailsRvItems.add(
                HandyBookingDetailsRvItem(
                    header = "${viewObject.taskNameSentenceCase} routine",
                    isBoldTitle = true,
                    listElements = viewObject.cleaningRoutine!!
                )
            )
        }

        if (viewObject.additionalServices != null) {
            handyBookingDetailsRvItems.add(
                HandyBookingDetailsRvItem(
                    getString(R.string.handy_extras),
                    listElements = viewObject.additionalServices
                )
            )
        }

        handyBookingDetailsRvItems.add(
            HandyBookingDetailsRvItem(
                getString(R.string.handy_note_to_provider),
                body = viewObject.notesForProvider
            )
        )

        // A new adapter is created on every call, so calling displayAppointmentDetails again
        // replaces the previous rows instead of adding to them.
        handyBookingDetailsAdapter =
            HandyBookingDetailsAdapter(
                this,
                handyBookingDetailsRvItems
            )

        handy_booking_details_rv.layoutManager = LinearLayoutManager(this)
        handy_booking_details_rv.adapter = handyBookingDetailsAdapter
        // With nested scrolling off, the list does not scroll on its own and moves with the outer
        // scroll view.
        handy_booking_details_rv.isNestedScrollingEnabled = false
    }

    /**
     * Public entry points for the help contact rows; they reuse the same call and email routes the
     * presenter uses.
     */
    fun onHelpEmailClicked(email: String) {
        navigateToEmailScreen(email)
    }

    fun onHelpPhoneClicked(phone: String) {
        navigateToCallScreen(phone)
    }

    /**
     * The payment section appears only when invoice items exist. The billed-on line is then always
     * shown, while the total label and amount need a non-null total.
     */
    private fun populatePayment(viewObject: HandyBookingDetailsViewObject) {
        if (viewObject.invoiceItems != null) {
            handy_booking_payment_header_tv.visibility = View.VISIBLE

            handyBookingDetailsPaymentAdapter = HandyBookingDetailsPaymentAdapter(
                viewObject.invoiceItems!!,
                presenter as HandyBookingDetailsContract.SupportFeeHandler
            )
            handy_booking_payment_items_rv.layoutManager = LinearLayoutManager(this)
            handy_booking_payment_items_rv.adapter = handyBookingDetailsPaymentAdapter
            handy_booking_payment_items_rv.isNestedScrollingEnabled = false

            if (viewObject.paymentTotal != null) {
                handy_booking_payment_total_label_tv.visibility = View.VISIBLE

                handy_booking_payment_total_amount_tv.visibility = View.VISIBLE
                handy_booking_payment_total_amount_tv.text = viewObject.paymentTotal
            }

            handy_booking_payment_billed_on_tv.visibility = View.VISIBLE
            handy_booking_payment_billed_on_tv.text = viewObject.paymentBilledOn
        }
    }

    private fun populateFutureAppointments(futureAppointmentsViewObjects: List<FutureAppointmentViewObject>?) {
        // A null or empty list hides the whole future-appointments group, so no adapter is created
        // in that case.
        if (!futureAppointmentsViewObjects.isNullOrEmpty()) {
            handy_booking_future_appointments_group.visibility = View.VISIBLE

            handyBookingDetailsFutureAppointmentsAdapter =
                HandyBookingDetailsFutureAppointmentsAdapter(
                    futureAppointmentsViewObjects
                )

            handy_booking_future_appointments_rv.layoutManager =
                LinearLayoutManager(this)
            handy_booking_future_appointments_rv.adapter =
                handyBookingDetailsFutureAppointmentsAdapter
            handy_booking_future_appointments_rv.isNestedScrollingEnabled = false

        } else {
            handy_booking_future_appointments_group.visibility = View.GONE
        }
    }

    /**
     * Shows the fee explanation from the presenter in the base class's overlay with a fixed title
     * and a "got it" button.
     */
    override fun showSupportFeeOverlay(message: String) {
        showHAOverlay(
            getString(R.string.handy_trust_and_support_fee),
            message,
            getString(R.string.got_it_capitalized)
        )
    }

    /**
     * Both maps get the same coordinates and photo URL. The small map is then made visible and the
     * last-updated labels are refreshed.
     */
    override fun initializeMaps(projectCoords: LatLng, proCoords: LatLng, timestamp: String, proPhotoUrl: String?) {

        //Init small map
        initializeMap(smallMapView, projectCoords, proCoords, proPhotoUrl)

        //Init full map
        initializeMap(fullMapView, projectCoords, proCoords, proPhotoUrl)

        //Show map on screen
        showSmallMap()

        updateTimestamps(timestamp)
    }

    /**
     * Two independent async paths run here. Picasso loads the provider photo, and getMapAsync
     * configures the camera, loads the style and creates the markers.
     */
    private fun initializeMap(mapView : MapView, projectCoordinates: LatLng, proCoordinates: LatLng, proProfilePhotoUrl: String?) {

        if (!proProfilePhotoUrl.isNullOrBlank()) {
            // The photo is scaled to 32dp square and passed through CircleTransform before being
            // handed to the Target below.
            Picasso.get().load(proProfilePhotoUrl)
                .resize(32.getDp(), 32.getDp())
                .transform(CircleTransform(Color.WHITE, 1, true))
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        if (bitmap != null) {
                            // Registers the bitmap under the "pro-photo-icon" name in this map's
                            // style. Then it points this map's stored provider symbol at that
                            // image and pushes the change through its SymbolManager.
                            mapView.getMapAsync {mapboxMap ->
                                mapboxMap.getStyle() {
                                    //Add pro photo to map
                                    it.addImage("pro-photo-icon", bitmap)
                                    proSymbolMap[mapView]?.let { symbol ->
                                        symbol.setIconImage("pro-photo-icon")
                                        symbolManagerMap[mapView]?.update(symbol)
                                    }
                                }
                            }
                        }
                    }

                    override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    }
                }.also { proPhotoTargets.add(it) })
        }

        mapView.getMapAsync {mapboxMap ->
            zoomInOnBounds(mapboxMap, projectCoordinates, proCoordinates)

            val uiSettings = mapboxMap.getUiSettings()

            // Get the current attribution and logo margins
            val bottomAttribution = uiSettings.getAttributionMarginBottom()
            val leftAttribution = uiSettings.getAttributionMarginLeft()
            val bottomLogo = uiSettings.getLogoMarginBottom()
            val leftLogo = uiSettings.getLogoMarginLeft()

            // Keep the left and bottom margins, reset the top and right ones
            uiSettings.setAttributionMargins(leftAttribution, bottomAttribution, 0, 0)
            uiSettings.setLogoMargins(leftLogo, bottomLogo, 0, 0)

            // Disabling the compass keeps it off the small map area along with the attribution and
            // logo adjustments above.
            uiSettings.isCompassEnabled = false

            // Load the Mapbox style
            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11") {

                //Convert vector drawables to bitmaps
                val projectImage = getBitmapFromVectorDrawable(context, R.drawable.ic_home_location)
                val genericProIcon = getBitmapFromVectorDrawable(context, R.drawable.ic_pro_photo_placeholder_32)

                //Add markers to map
                it.addImage("project-icon", projectImage)
                it.addImage("generic-pro-icon", genericProIcon)

                // A SymbolManager needs the loaded Style, which is why one is created per map
                // inside the style callback.
                val symbolManager = SymbolManager(mapView, mapboxMap, it)

                symbolManager.create(
                    SymbolOptions()
                        .withLatLng(projectCoordinates)
                        .withIconImage("project-icon")
                        .withIconOffset(arrayOf(0f, UiUtility.pxToDp(-projectImage.height) / 2f))
                )

                // The provider starts with the generic icon; the Picasso callback swaps in the
                // photo for a map whose symbol is already stored.
                proSymbol = symbolManager.create(
                    SymbolOptions()
                        .withLatLng(proCoordinates)
                        .withIconImage("generic-pro-icon")
                )
                proSymbolMap[mapView] = proSymbol

                symbolManagerMap[mapView] = symbolManager

                //Hide default map image once view is ready
                if (mapView == smallMapView){
                    defaultSmallMapImage.visibility = View.GONE
                } else {
                    defaultFullMapImage.visibility = View.GONE
                }


            }
        }
    }

    /**
     * Mirrors the provider's position through the project address, so the project lies at the
     * centre of the bounds. With project (40.0, -75.0) and provider (40.2, -74.9), the offset is
     * (-0.2, -0.1) and the mirrored point is (39.8, -75.1). The bounds then span latitudes 39.8 to
     * 40.2 and longitudes -75.1 to -74.9, centred on the project.
     */
    fun zoomInOnBounds(mapboxMap: MapboxMap, projectCoordinates: LatLng, proCoordinates: LatLng) {
        val latitudeOffset = projectCoordinates.latitude - proCoordinates.latitude
        val longitudeOffset = projectCoordinates.longitude - proCoordinates.longitude
        val pinBottomLeftCoordinates =
            LatLng(
                projectCoordinates.latitude + latitudeOffset,
                projectCoordinates.longitude + longitudeOffset)

        // Bounds around the provider and the point mirrored across the project address
        val builder =
            LatLngBounds.Builder().include(proCoordinates).include(pinBottomLeftCoordinates)
        val bounds = builder.build()

        // Center the camera on the project address
        val centerLat = projectCoordinates.latitude
        val centerLng = projectCoordinates.longitude
        val centerLatLng = LatLng(centerLat, centerLng)

        // Zoom into the calculated bounds
        mapboxMap.setCameraPosition(
            CameraPosition.Builder()
                .target(centerLatLng)
                .build())
        // First the camera is centred on the project without changing zoom. Then it eases over 1
        // ms to fit the bounds with 100 of padding, which makes the fit effectively immediate.
        mapboxMap.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), /*duration*/ 1)
    }

    private fun updateTimestamps(timestamp: String) {
        // The label uses the device's current time in "h:mm aaa" form, for example "3:05 PM",
        // inserted into the last_updated string resource.
        val lastUpdatedString =
            String.format(
                resources.getString(R.string.last_updated),
                DateUtility.getDateAsString(Date(), "h:mm aaa"))

        // Update timestamps in the map views
        smallMapTimestamp.text = lastUpdatedString
        fullMapTimestamp.text = lastUpdatedString
    }

    /**
     * Moves each map's own provider symbol and re-frames each map around the new provider
     * position. A map whose style has not loaded has no manager entry and is not updated.
     */
    override fun updateMapMarkers(projectCoords: LatLng, proCoords: LatLng, timestamp: String) {
        // getMapAsync queues the callback until each map is ready, so both maps get the new
        // framing even before their styles load.
        val mapViews = listOf(smallMapView, fullMapView)
        for (mapView in mapViews) {
            mapView.getMapAsync {mapboxMap ->

                // Zoom into new animated marker
                zoomInOnBounds(mapboxMap, projectCoords, proCoords)

                //Update provider icon position
                proSymbolMap[mapView]?.let { symbol ->
                    symbol.geometry = Point.fromLngLat(proCoords.longitude, proCoords.latitude)
                    symbolManagerMap[mapView]?.update(symbol)
                }

            }
        }


        updateTimestamps(timestamp)
    }

    /**
     * Renders a drawable resource at its intrinsic size into an ARGB_8888 bitmap, since the map
     * style's addImage takes bitmaps. The !! throws if the resource cannot be loaded, and
     * createBitmap rejects a zero or negative intrinsic size.
     */
    fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!

        // Create a Bitmap with the same width and height as the drawable
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        // Create a Canvas to draw the drawable onto the Bitmap
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * The interceptor returns true for every event, so the small map can't be panned or zoomed by
     * touch. Lifting a finger on it opens the full-screen map.
     */
    private fun showSmallMap() {
        smallMapViewContainer.visibility = View.VISIBLE
        smallMapTimestamp.visibility = View.VISIBLE

        smallMapTouchInterceptor.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showFullMap()
            }
            true
        }
    }

    private fun showFullMap() {
        // The presenter is told first, then the full map covers the screen while the toolbar and
        // bottom nav are hidden.
        presenter.onMapExpand()

        fullMapLayout.visibility = View.VISIBLE
        toolbar_with_project_details.visibility = View.GONE

        setSelectedBottomNavState(BottomNavigationView2020.State.HIDE_NAVBAR)
    }

    private fun closeFullMapView() {

        fullMapLayout.visibility = View.GONE
        toolbar_with_project_details.visibility = View.VISIBLE

        setSelectedBottomNavState(BottomNavigationView2020.State.PROJECTS)

        // Closing restores the toolbar and PROJECTS tab, then returns the details scroll view to
        // the top.
        scrollToTop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button goes through the presenter, which decides whether to call
            // navigateBackwards.
            android.R.id.home -> {
                presenter.onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun navigateBackwards() {
        finish()
    }

    override fun navigateToCalendarScreen(viewObject: HandyBookingDetailsViewObject) {
        // ACTION_EDIT with the event item type opens a calendar app's new-event editor. It is
        // prefilled with a title built from the task description and the start and end times in
        // epoch milliseconds from the Date objects.
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"

        intent.putExtra(
            CalendarContract.Events.TITLE, context.getString(
                R.string.share_to_calendar_appointment_title,
                viewObject.taskDescription
            )
        )
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_BEGIN_TIME, viewObject
                .appointmentStartTime.time
        )
        intent.putExtra(
            CalendarContract.EXTRA_EVENT_END_TIME, viewObject
                .appointmentEndTime.time
        )
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        context.startActivity(intent)
    }

    override fun navigateToCallScreen(phoneNumber: String) {
        ContactUtility.call(phoneNumber, this)
    }

    override fun navigateToEmailScreen(email: String) {
        ContactUtility.sendEmail(this, email, null, null)
    }

    override fun showLoading(show: Boolean) {
        // The base class's loading dialog is shown with the generic loading text or dismissed,
        // depending on the flag.
        if (show) showLoadingDialog(R.string.loading)
        else dismissLoadingDialog()
    }

    override fun navigateToBookingRescheduleScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        startRescheduleActivity(handyBookingDetailsViewObject, isCancelling = false)
    }

    /**
     * Reschedule and cancel open the same screen, and isCancelling selects which flow it shows.
     * The result returns under RESCHEDULE_REQUEST_CODE with a right-to-left slide transition.
     */
    private fun startRescheduleActivity(
        viewObject: HandyBookingDetailsViewObject,
        isCancelling: Boolean
    ) {
        startActivityForResult(
            HandyRescheduleBookingActivity.newIntent(this, viewObject, isCancelling),
            RESCHEDULE_REQUEST_CODE
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun navigateToBookingCancelScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        startRescheduleActivity(handyBookingDetailsViewObject, isCancelling = true)
    }

    override fun navigateToBookingCancelPlanScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        // Cancelling a whole plan goes to the cancellation-reasons screen instead; its result
        // arrives under CANCEL_PLAN_REQUEST_CODE.
        startActivityForResult(
            HandyBookingCancellationReasonsActivity.newIntent(context, handyBookingDetailsViewObject, true),
            CANCEL_PLAN_REQUEST_CODE
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun navigateToTermsAndConditions() {
        startActivity(NorriNoEULA.createIntent(context))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the reschedule screen, which serves both reschedule and cancel, is
        // passed to the presenter; every result still reaches the base class first.
        if (requestCode == RESCHEDULE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            presenter.onBookingRescheduled()
        }
    }

    override fun displayRescheduleBanner() {
        reschedule_banner.visibility = View.VISIBLE
    }

    override fun scrollToTop() {
        // Scrolls the outer details container, not the individual lists, since those have nested
        // scrolling turned off.
        handy_booking_scroll_view_container.scrollTo(0,0)
    }

    override fun showHGMessage() {
        happiness_guarantee_section.visibility = View.VISIBLE
    }


    companion object {

        /**
         * SR_KEY is shared by newIntent and onCreate, and the two state keys keep the small and
         * full map bundles apart in the saved state.
         */
        const val SR_KEY = "SR_KEY"
        private const val SMALL_MAP_STATE_KEY = "SMALL_MAP_STATE_KEY"
        private const val FULL_MAP_STATE_KEY = "FULL_MAP_STATE_KEY"
        const val RESCHEDULE_REQUEST_CODE = 12349
        const val CANCEL_PLAN_REQUEST_CODE = 100

        @JvmStatic
        fun newIntent(serviceRequest: ServiceRequest, context: Context): Intent {
            val intent = Intent(context, HandyBookingDetailsActivity::class.java)
            intent.putExtra(SR_KEY, serviceRequest)
            return intent
        }
    }
}
