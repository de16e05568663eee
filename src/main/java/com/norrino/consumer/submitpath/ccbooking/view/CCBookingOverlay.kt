/*
 * Hosts the booking overlay, which reads a pro, a service request and two flags from its launch
 * intent and picks one of two presenters by the combined-match flag. Once the presenter delivers
 * availability, ProAvailabilityUiHelper renders it. Choosing a time enables the confirm button,
 * whose click turns the chosen start and end into an appointment record for the presenter. The
 * presenter in turn drives the loading dialog, the confirm spinner, the error alert and the exit
 * to projects, and each of these is a thin wrapper here.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.CcBookingOverlayV2Binding
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter
import com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.view.SpinnerButton
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

@AndroidEntryPoint
class CCBookingOverlay: Hilt_CCBookingOverlay(BottomNavigationView2020.State.NO_SELECTION), CCBookingContract.View {

    @Inject
    lateinit var ccPresenterProvider: Provider<CCBookingOverlayPresenter>

    @Inject
    lateinit var cmPresenterProvider: Provider<CMBookingOverlayPresenter>

    /**
     * Assigned in onCreate after the quote-only listener is attached; that listener only reads it
     * on a click, by which time it is set.
     */
    private lateinit var presenter: CCBookingContract.Presenter
    private lateinit var pro: BaseHAProInterface
    private lateinit var sr: ServiceRequest
    /**
     * Read only by setupInitialUI, where it picks the plural header when the pro is not instant
     * booking.
     */
    private var rqfa = false
    /**
     * True selects the CM presenter; false, the default, selects the CC presenter.
     */
    private var isCombinedMatch = false
    /**
     * Binds to the view with id parent, so it is first touched after super.onCreate; NONE skips
     * locking, so it must be read from one thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CcBookingOverlayV2Binding.bind(findViewById(R.id.parent)) }
    override fun getContentViewLayoutId() = R.layout.cc_booking_overlay_v2

    companion object {

        /**
         * The extra keys must match those read in onCreate. Non-null pro and sr objects that do
         * not implement Serializable make the casts throw ClassCastException.
         */
        fun createIntent(context: Context, pro: BaseHAProInterface, sr: ServiceRequest, rqfa: Boolean,
                         isCombinedMatch: Boolean = false): Intent {
            return Intent(context, CCBookingOverlay::class.java).apply {
                putExtra("pro", pro as Serializable?)
                putExtra("sr", sr as Serializable?)
                putExtra("rqfa", rqfa)
                putExtra("isCombinedMatch", isCombinedMatch)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The let block yields Unit whenever extras exist, so only a missing extras bundle
        // compares equal to null and leads to finish.
        if (intent.extras?.let {
                if (it.containsKey("pro")) { pro = it["pro"] as BaseHAProInterface }
                if (it.containsKey("sr")) { sr = it["sr"] as ServiceRequest }
                if (it.containsKey("rqfa")) { rqfa = it["rqfa"] as Boolean }
                if (it.containsKey("isCombinedMatch")) { isCombinedMatch = it["isCombinedMatch"] as Boolean }
            } == null) {
            finish() // bad parameters
        }

        binding.ccBookingOverlayQuoteOnly.setOnClickListener {
            showLoadingDialog(R.string.loading)
            presenter.quoteOnlyTapped()
        }

        // A fresh instance comes from the matching Provider on every creation.
        presenter = if (isCombinedMatch) cmPresenterProvider.get() else ccPresenterProvider.get()
        presenter.setView(this, pro, sr)

        // Header texts are set before onViewCreated so they are in place before the presenter
        // starts calling back.
        setupInitialUI()
        presenter.onViewCreated()
    }

    override fun onBackPressed() {
        showLoadingDialog(R.string.loading)
        presenter.backPressed()
    }

    private fun setupInitialUI() {
        // Only a ServiceProvider can count as instant booking; any other pro type gives false. For
        // example, an instant-booking pro with rqfa true still gets the one-more-step header,
        // because that branch is checked first.
        val isInstantBooking = (pro as? ServiceProvider)?.matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id.toLong()
        binding.ccBookingOverlayInPerson.text = if (isInstantBooking) {
            getString(R.string.instant_booking_finalize_request, pro.companyName)
        } else {
            getString(R.string.schedule_quote_with_pro, pro.companyName)
        }
        binding.ccBookingOverlayHeader.text = if (isInstantBooking) {
            getString(R.string.instant_booking_one_more_step)
        } else if (rqfa) {
            getString(R.string.quotes_requested)
        } else {
            getString(R.string.quote_requested)
        }
    }

    override fun navigateToProjects() {
        dismissLoadingDialog()
        // Calls the base back handling directly; the overridden onBackPressed would show loading
        // and notify the presenter again.
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onScheduleLoaded(availability: ProAvailability) {
        // Calendar.MONTH is zero-based, so January reaches the helper as 0.
        val now = Calendar.getInstance().apply {
            time = Date()
        }
        val proAvailabilityHelper = ProAvailabilityUiHelper(
            context,
            sr,
            pro,
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH),
            true,
            Date(),
            object : ProAvailabilityUiHelper.Callbacks {
                override fun onDatePickerValueChanged() {
                    // Changing the date drops any earlier time choice, so confirm is disabled
                    // until a new tile is picked.
                    updateConfirmButton(null, null)
                }

                override fun onDateTapped() = presenter.logDateTap()

                override fun onArrowTapped() {
                    presenter.logArrowTap()
                    updateConfirmButton(null, null)
                }

                override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
                    presenter.logTimeTileTapped()
                    // If safeLet yields null, the fallback disables confirm instead of keeping a
                    // stale listener active.
                    SafeLet.safeLet(startTime, endTime) { sTime, eTime ->
                        updateConfirmButton(sTime, eTime)
                    }
                        ?: updateConfirmButton(
                            null,
                            null
                        )// nothing selected - disable the confirm button
                }
            }, false)
        // All layouts, the availability and the parent view are set before
        // populateUiForAvailability, which runs last and uses them.
        proAvailabilityHelper.apply {
            nextAvailableButtonLayoutResource =
                R.layout.scheduling_widget_next_avaiilable_times_button
            timeButtonLayoutResource = com.norrino.consumer.R.layout.scheduling_widget_time_block
            proAvailability = availability
            parentView = binding.parent as ViewGroup
            isCollapseDatePickerOnTimeSelection = true
            populateUiForAvailability(sr)
        }
    }

    override fun logPageOmniture() {
        presenter.logPage()
    }

    /**
     * With both times present, the button is enabled and given a new listener that captures those
     * times, replacing any earlier one. With either time null, it is only disabled, and the old
     * listener stays attached but cannot fire.
     */
    fun updateConfirmButton(startTime: Date?, endTime: Date?) = SafeLet.safeLet(
        startTime,
        endTime
    ) { sTime, eTime ->
        binding.ccBookingOverlayConfirm.isEnabled = true
        binding.ccBookingOverlayConfirm.setOnClickListener {
            presenter.confirmTapped(createCCBookingInfo(sTime, eTime))
        }
    }
    ?: run {
        binding.ccBookingOverlayConfirm.isEnabled = false
    }

    /**
     * Assumes the layout's confirm view is a SpinnerButton; otherwise the cast throws.
     */
    override fun startConfirmButtonSpinner() = startLoadingSpinner(binding.ccBookingOverlayConfirm as SpinnerButton)

    override fun stopConfirmButtonSpinner(stayOnPage: Boolean) = stopLoadingSpinner(binding.ccBookingOverlayConfirm as SpinnerButton, stayOnPage)

    private fun createCCBookingInfo(startTime: Date, endTime: Date): CCAppointmentInfo {
        // A new formatter is built per call, using the device's default time zone; Locale.US keeps
        // the digits ASCII whatever the device language.
        val releaseIso8601 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)
        return CCAppointmentInfo().apply {
            this.startTime = releaseIso8601.format(startTime)
            this.endTime = releaseIso8601.format(endTime)
            this.srId = sr.serviceOId
            this.entityId = sr.entityId
        }
    }

    /**
     * The loading dialog is dismissed first. The positive button runs the caller's runnable, while
     * cancel leaves through navigateToProjects.
     */
    override fun showCustomAlert(message: String, positiveRunnable: Runnable) = dismissLoadingDialog().run {
        val navigateToProjects = Runnable {
            navigateToProjects()
        }
        showHAAlert(getString(R.string.error_dialog_title), message, getString(R.string.try_again),
            getString(R.string.cancel), positiveRunnable, navigateToProjects, false)
    }

    override fun dismissLoading() = dismissLoadingDialog()

    override fun showLoading() = showLoadingDialog(R.string.loading)
}
