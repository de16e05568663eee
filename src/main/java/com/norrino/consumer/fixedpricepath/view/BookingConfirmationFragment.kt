/*
 * Shows the booking confirmation screen and acts as the view half of a presenter contract. On view
 * creation it builds the presenter from the factory and hands it this view. It then fills the
 * header address, a one-row confirmation list and the banner from the view model. After that, the
 * presenter calls back through the contract methods to show the guarantee section, set texts, open
 * the calendar or leave the screen. Click listeners and back presses are forwarded to the
 * presenter or to the navigation method, so the presenter must be assigned before any of them
 * fire.
 */
package com.norrino.consumer.fixedpricepath.view

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.databinding.FragmentFixedPriceBookingConfirmationBinding
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.SafeLet
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class BookingConfirmationFragment :
    Hilt_BookingConfirmationFragment(R.layout.fragment_fixed_price_booking_confirmation), BookingConfirmationContract.View {

    private val binding by viewBinding(FragmentFixedPriceBookingConfirmationBinding::bind)

    @Inject
    lateinit var fixedPricePathPresenterFactory: FixedPricePathPresenterFactory

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var presenter: BookingConfirmationContract.Presenter

    /**
     * The callback is created once and enabled from the start, so every back press while it is
     * registered goes to navigateToBookingDetails instead of the default pop.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateToBookingDetails()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is lateinit and assigned only here; onResume and the click listeners set
        // below rely on this having run first.
        presenter = fixedPricePathPresenterFactory.createConfirmationPresenter(viewModel)
        presenter.onViewCreated(this)
        binding.headerAddressText.text = viewModel.getServiceRequest().conAddr1
        setOnClickListeners()
        with(binding.projectConfirmationRv) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            isNestedScrollingEnabled = false
        }

        // Inside the block, the confirmation list is filled only when the invoice status is
        // Success, while the banner text is set for any status.
        SafeLet.safeLet(
            viewModel.currentTask(),
            viewModel.currentInvoiceStatus(),
            viewModel.currentTaskInterview()
        ) { task, invoiceStatus, taskInterview ->
            if (invoiceStatus is HandyInvoiceStatus.Success) {
                // The invoice start time is formatted in the service request's long time-zone name
                // rather than the device zone.
                val startsAt = DateUtility.getDateAsString(
                    invoiceStatus.invoice.invoiceDto.startsAt,
                    "EEE. MM/dd/yy @ h:mm a",
                    viewModel.getServiceRequest().conTimeZoneLong
                )
                // The list always holds a single entry: task name, formatted start, frequency
                // answer and a false flag.
                val listOfProjectConfirmationDetails = mutableListOf<ProjectConfirmation>()
                listOfProjectConfirmationDetails.add(
                    ProjectConfirmation(
                        task.taskName,
                        startsAt,
                        taskInterview.prettyFrequencyAnswer,
                        false
                    )
                )
                binding.projectConfirmationRv.adapter =
                    ProjectConfirmationRecyclerViewAdapter(listOfProjectConfirmationDetails)
            }
            setBannerText(requireContext().getString(R.string.confirmation_screen_banner, task.taskName))
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from registering the same callback twice.
        // Registering with this fragment as lifecycle owner makes it active only while started and
        // removes it on destroy.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // This runs on every resume, not only the first.
        presenter.logLoadTimeSuccess()
    }

    /**
     * The guarantee layout stays hidden until the presenter calls this. A click opens the URL only
     * while the fragment has both an activity and a context.
     */
    override fun showSGSection() {
        binding.happinessGuaranteeLayout.setOnClickListener {
            activity?.apply {
                presenter.onTermsAndConditionsClicked()
                this@BookingConfirmationFragment.context?.run {
                    val termsConditionsUrl = getString(R.string.happiness_url)
                    ExternalWebViewManager.launchUrl(termsConditionsUrl, this@apply)
                }
            }
        }
        binding.happinessGuaranteeLayout.visibility = View.VISIBLE
    }

    override fun setBannerText(bannerTextString: String) {
        binding.bannerText.text = bannerTextString
    }

    override fun setPaymentMethodString(paymentMethodString: String) {
        binding.paymentText.text = paymentMethodString
    }

    /**
     * An ACTION_EDIT intent with the calendar event MIME type opens a prefilled new event, with
     * times passed as epoch milliseconds. The task name is lowercased with an English locale, so
     * the title does not vary with the device locale.
     */
    override fun addToCalendar(
        startsAt: Date,
        endsAt: Date,
        taskName: String
    ) {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            type = "vnd.android.cursor.item/event"

            putExtra(
                CalendarContract.Events.TITLE,
                "Appointment with your ${taskName.lowercase(Locale.ENGLISH)} pro from Angi"
            )

            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startsAt.time)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endsAt.time)
            putExtra(CalendarContract.Events.DISPLAY_COLOR, resources.getColor(R.color.secondary, null))
            putExtra(CalendarContract.Events.ALL_DAY, false)
        }
        startActivity(intent)
    }

    /**
     * Starts a two-level stack with the bottom-nav activity on the projects tab under project
     * details, so backing out of details lands on the projects list. It then finishes the current
     * activity, and does nothing if the fragment is detached.
     */
    override fun navigateToBookingDetails() {
        activity?.let {
            TaskStackBuilder.create(it)
                .addNextIntent(BottomNavActivity.createIntent(it, BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true)))
                .addNextIntent(createBookingDetailsActivityIntent(it))
                .startActivities()
            activity?.finish()
        }
    }

    /**
     * Both buttons only notify the presenter, which decides the response.
     */
    private fun setOnClickListeners() {
        binding.closeX.setOnClickListener { presenter.onCloseXClicked() }
        binding.addToCalendarButton.setOnClickListener { presenter.onAddToCalendarClicked() }
    }

    /**
     * isMarketplace is true only when the request is neither a handy request nor a pre-priced
     * package.
     */
    private fun createBookingDetailsActivityIntent(it: FragmentActivity) =
        projectDetailsIntentProvider.getProjectDetailsIntent(
            it,
            ProjectDetailsDeepLink(
                ProjectDetailsDeepLink.Builder()
                    .srOid(viewModel.getServiceRequest().id)
                    .isMarketplace(!viewModel.getServiceRequest().isHandyRequest && !viewModel.getServiceRequest().isPrePricedPackage)
                    .build()
            )
        )
}
