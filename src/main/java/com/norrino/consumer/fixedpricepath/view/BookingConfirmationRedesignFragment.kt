/*
 * Shows the confirmation screen after a fixed-price booking and hands every user action to a
 * presenter built from the injected factory and the `viewModel`. The overridden View methods are
 * how the screen gets filled: one project card, the booking total, and the membership savings
 * text. They also handle navigation, calendar events and the expectations web page. The presenter
 * is created in `onViewCreated`, so `onResume` and all click handlers depend on that step having
 * run first. Booking details and photos open by rebuilding the activity task and finishing this
 * activity, so Back cannot return to the confirmation.
 */
package com.norrino.consumer.fixedpricepath.view

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.text.parseAsHtml
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentFixedPriceBookingConfirmationRedesignBinding
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory
import com.norrino.consumer.fixedpricepath.flexscheduling.toDate
import com.norrino.consumer.fixedpricepath.model.ConfirmationAdapterViewObject
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.extension.beginDelayedTransition
import com.norrino.consumer.projectsredesign.extension.rotateClockwise
import com.norrino.consumer.projectsredesign.extension.rotateCounterClockwise
import com.norrino.consumer.projectsredesign.view.InsetDividerItemDecoration
import com.norrino.consumer.utility.HelpCenterFragment
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class BookingConfirmationRedesignFragment :
    Hilt_BookingConfirmationRedesignFragment(R.layout.fragment_fixed_price_booking_confirmation_redesign),
    BookingConfirmationRedesignContract.View {

    private val binding: FragmentFixedPriceBookingConfirmationRedesignBinding by viewBinding(
        FragmentFixedPriceBookingConfirmationRedesignBinding::bind
    )

    @Inject
    lateinit var fixedPricePathPresenterFactory: FixedPricePathPresenterFactory
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BookingConfirmationRedesignContract.Presenter

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Built in onCreate but registered only in onResume.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Whether the question-and-answer list under the card is shown; it starts false on every new
     * instance and is not saved in the bundle.
     */
    private var expanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so system Back never pops this screen and always opens booking
        // details instead.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateToBookingDetails()
            }
        }

        // The fragment manager restores added fragments after recreation, so adding the help
        // center again on a restore would stack a duplicate.
        if (savedInstanceState == null) {
            val bundle = bundleOf(
                "faqEventName" to "FP Confirmation Redesign_FAQ Help Center",
                "emailEventName" to "FP Confirmation Redesign_Email Support",
                "callEventName" to "FP Confirmation Redesign_Call Support",
                "alternateTitle" to false
            )
            // This uses the activity's fragment manager, not the child one, and nothing is added
            // when the fragment has no activity.
            activity?.supportFragmentManager?.commit {
                setReorderingAllowed(true)
                add(R.id.helpCenterFragment, HelpCenterFragment::class.java, bundle, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is created here rather than in onCreate, so each new view gets a presenter
        // bound to the current viewModel.
        presenter = fixedPricePathPresenterFactory.createConfirmationRedesignPresenter(viewModel)
        presenter.onViewCreated(this)

        binding.confirmationAddressText.text = viewModel.getPrimaryStreetAddress()

        binding.closeXCta.setOnClickListener {
            presenter.onCloseXClicked()
        }

        // Only the span tagged with this annotation in the description text becomes clickable and
        // is tinted teal.
        binding.confirmationTextDescription.setAnnotatedLinkClickListener(
            annotation = "my_projects_link",
            color = ResourcesCompat.getColor(resources, R.color.functional_teal, context?.theme)
        ) {
            presenter.onProjectsClicked()
        }

        binding.confirmationTextDescription2.setAnnotatedLinkClickListener(
            annotation = "booking_expectations_link",
            color = ResourcesCompat.getColor(resources, R.color.functional_teal, context?.theme)
        ) {
            presenter.onBookingExpectationsClicked()
        }

        presenter.getBookingInformationForCards()
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from registering the same callback twice; passing
        // this as owner detaches it when the fragment's lifecycle is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        presenter.logLoadTimeSuccess()
    }

    /**
     * Null when the fragment is detached.
     */
    override fun getActivityResources(): Resources? = activity?.resources

    override fun getContext(): Context? = super.getContext()

    override fun navigateToBookingDetails() {
        // If the fragment is detached nothing happens.
        activity?.let {
            // Clear Activity stack
            TaskStackBuilder.create(it).apply {
                addNextIntent(createBookingDetailsActivityIntent(it, viewModel.serviceRequest))
                startActivities()
            }

            // Finishing also closes this activity if the new task did not already clear it.
            activity?.finish()
        }
    }

    override fun displayProjectDetailCards(bookingsInformation: List<ProjectCardImplementationDetails>) {
        // Only the first card is shown; an empty list leaves the card views unchanged.
        bookingsInformation.firstOrNull()?.let { bookingItem ->
            binding.infoContainer.apply {
                // The frequency row is hidden when frequency is null, but its text below is still
                // set.
                confirmationFrequencyContainer.isVisible =
                    bookingItem.frequency != null
                confirmationItemHeader.text = bookingItem.projectName
                // A booking with time windows gets the two-part window message from bookingDate[0]
                // and bookingDate[1]; otherwise it gets the single start-at message.
                confirmationItemCalendarDate.text =
                    bookingItem.timeWindows?.let {
                        val bookingDate = bookingItem.createBookingDate()
                        getString(
                            R.string.project_details_flex_scheduling_message,
                            bookingDate[0],
                            bookingDate[1]
                        )
                    } ?: run {
                        getString(
                            R.string.project_details_flex_scheduling_message_start_at,
                            bookingItem.createBookingDateString()
                        )
                    }
                confirmationItemLocationText.text = bookingItem.addressLine
                // Duration is in minutes and is shown in hours with at most one decimal. For
                // example, 150 gives "2.5" and 120 gives "2".
                confirmationFrequencyTv.text = getString(
                    R.string.project_details_flex_scheduling_frequency,
                    bookingItem.frequency,
                    DecimalFormat("###.#").format(bookingItem.duration.toDouble() / 60)
                )
                confirmationItemCalendarCta.setOnClickListener {
                    // The time-window case reads its times from viewModel.getTimeWindows(), not
                    // from bookingItem. Without windows, the end is startsAt plus duration: a
                    // 10:00 start with 90 minutes ends at 11:30. If startsAt is null, the end is
                    // counted from now and the start stays null.
                    val (startsAt, endsAt) = bookingItem.timeWindows?.let {
                        val timeWindowStartTime =
                            viewModel.getTimeWindows()?.timeWindowStart
                                ?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

                        // A missing window or end string falls back to the current time.
                        val endTime =
                            viewModel.getTimeWindows()?.let { timeWindowsSet ->
                                timeWindowsSet.timeWindowEnd?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                                    ?: Date()
                            } ?: Date()

                        // The duration is added to the window end, not the start: a 12:00 window
                        // end with 120 minutes gives 14:00.
                        val timeWindowEndDateTime = Calendar.getInstance().apply {
                            time = endTime
                            add(Calendar.MINUTE, bookingItem.duration)
                        }
                        listOf(timeWindowStartTime, timeWindowEndDateTime.time)
                    } ?: Calendar.getInstance().apply {
                        time = bookingItem.startsAt ?: Date()
                        add(Calendar.MINUTE, bookingItem.duration)
                    }.let { listOf(bookingItem.startsAt, it.time) }
                    presenter.onAddToCalendarClicked(
                        bookingItem.projectName,
                        startsAt,
                        endsAt ?: Date()
                    )
                }
                // The presenter gets this fragment's lifecycleScope, so work it launches there is
                // cancelled when the fragment is destroyed.
                confirmationItemAddPhotosCta.setOnClickListener {
                    presenter.onPhotosCTAClicked(
                        lifecycleScope,
                        bookingItem
                    )
                }

                confirmationItemShowDetailsCta.setOnClickListener {
                    // The arrow turns one way on expand and back on collapse, based on the state
                    // before the toggle.
                    if (expanded) {
                        confirmationItemIv.rotateClockwise
                    } else {
                        confirmationItemIv.rotateCounterClockwise
                    }
                    expanded = !expanded
                    confirmationItemShowDetailsRv.isVisible = expanded
                    // Animates the list's visibility change over 50 ms.
                    binding.root.beginDelayedTransition(50L)
                }

                // add cards recyclerview
                confirmationItemShowDetailsRv.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = BookingConfirmationRedesignProjectCardAdapter()
                    // The list lays out inside the parent's scroll instead of scrolling on its
                    // own.
                    isNestedScrollingEnabled = false
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider_list_item)
                        ?.let {
                            addItemDecoration(InsetDividerItemDecoration(it, 0.dp))
                        }
                    isVisible = expanded
                }
                (bookingItem.taskInterview?.questionsAndAnswers?.filter {
                    when (it.displayType) {
                        "textarea" -> !it.currentAnswer.isNullOrEmpty()
                        else -> true
                    }

                }?.toMutableList() ?: mutableListOf()).toAdapterViewObjectList().run {
                    (confirmationItemShowDetailsRv.adapter as BookingConfirmationRedesignProjectCardAdapter).submitList(
                        this
                    )
                }

            }
        }
    }

    /**
     * Wraps each question-and-answer item one-to-one for the card adapter.
     */
    private fun List<HandyTaskInterviewQuestionAndAnswers>.toAdapterViewObjectList() =
        map {
            ConfirmationAdapterViewObject(it)
        }

    override fun setBookingTotal(total: Float) {
        // The string resource decides how the float total is formatted.
        binding.confirmationTextBookingTotal.text =
            getString(R.string.confirmation_screen_booking_total, total)
    }

    override fun navigateToMyProjectsPage() {
        activity?.let {
            // The slide-in-left/slide-out-right pair makes My Projects appear to come from the
            // left.
            NavigationHelper.launchMyProjectsV2Action(it, true)
            it.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Builds a two-level stack, My Projects under booking details with photos opened, so Back from
     * the photos flow lands on My Projects. With no serviceRequest only My Projects is started.
     */
    override fun navigateToAddPhotosActivity(
        project: MyProjectsProject,
        projectDetails: ProjectCardImplementationDetails
    ) {
        activity?.let {
            // Clear Activity stack
            TaskStackBuilder.create(it).apply {
                addNextIntent(createMyProjectsIntent(it))
                val bookingDetailsIntent = projectDetails.serviceRequest?.let { sr ->
                    createBookingDetailsActivityIntent(it, sr, true)
                }
                bookingDetailsIntent?.let { intent -> addNextIntent(intent) }
                startActivities()
            }

            activity?.finish()
        }
    }

    /**
     * forceReload makes My Projects fetch again, so it can show the new booking.
     */
    private fun createMyProjectsIntent(activity: FragmentActivity) =
        BottomNavActivity.createIntent(
            context = activity,
            state = BottomNavigationView2020.State.PROJECTS,
            args = MyProjectsFragment.createArguments(forceReload = true)
        )

    /**
     * The deep link's id is read from viewModel.serviceRequest, and goToPhotos picks whether the
     * details screen opens on photos. isMarketplace is always false.
     */
    private fun createBookingDetailsActivityIntent(
        activity: FragmentActivity,
        sr: ServiceRequest,
        goToPhotos: Boolean = false
    ) = projectDetailsIntentProvider.getProjectDetailsIntent(
        activity,
        projectDetailsDeepLink = ProjectDetailsDeepLink(
            ProjectDetailsDeepLink.Builder()
                .srOid(viewModel.serviceRequest.id)
                .goToPhotos(goToPhotos)
                .isMarketplace(false)
                .build()
        )
    )

    /**
     * Savings are formatted to two decimals in the default locale, for example 12.5 becomes
     * "12.50". The resource is parsed as HTML so its markup renders.
     */
    override fun setMemberDisplay(savingsAmount: Float) {
        binding.confirmationMembershipContainer.isVisible = true
        binding.confirmationMembershipText.text = getString(
            /* id = */ R.string.confirmation_screen_current_member_text,
            /* ...formatArgs = */ *arrayOf(String.format("%.2f", savingsAmount))
        ).parseAsHtml()
    }

    /**
     * Same as setMemberDisplay apart from the string resource used.
     */
    override fun setNewMemberDisplay(savingsAmount: Float) {
        binding.confirmationMembershipContainer.isVisible = true
        binding.confirmationMembershipText.text = getString(
            R.string.confirmation_screen_new_member_text,
            String.format("%.2f", savingsAmount)
        ).parseAsHtml()
    }

    /**
     * ACTION_EDIT opens an event editor prefilled as a timed, non-all-day event; the title uses
     * the task name lowercased with English rules, so the device locale does not change the
     * casing.
     */
    override fun createCalendarEvent(taskName: String, startsAt: Date?, endsAt: Date) {
        Intent(Intent.ACTION_EDIT).apply {
            type = getString(R.string.add_to_calendar_intent_type)
            putExtra(
                CalendarContract.Events.TITLE,
                getString(
                    R.string.add_to_calendar_header,
                    taskName.lowercase(Locale.ENGLISH)
                )
            )
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startsAt?.time)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endsAt.time)
            putExtra(CalendarContract.Events.DISPLAY_COLOR, resources.getColor(R.color.secondary, null))
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
        }.run {
            startActivity(this)
        }
    }

    /**
     * The URL comes from a string resource and opens through ExternalWebViewManager with the
     * fragment's context.
     */
    override fun showBookingExpectationsWebpage() {
        ExternalWebViewManager.launchUrl(getString(R.string.booking_expectation_url), requireContext())
    }
}
