/*
 * Shows the fixed-price offer page for a task: task image and text, rating, optional banners and
 * the call-to-action buttons. Every tap, back press and close is forwarded to a presenter, which
 * decides what to show and where to go. The presenter calls back through the
 * ViewPriceContract.View methods here to fill views, toggle loading and navigate. The presenter is
 * built in onActivityCreated from the navigation argument's service request, the shared navigation
 * view model and managers from ManagerFactory, and is then handed this view. Rating data bypasses
 * the presenter and arrives from the view model's rating flow, observed as LiveData.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import java.text.DecimalFormat

/**
 * Appended to the review count, so "12" becomes "12 Ratings".
 */
private const val RATING_TEXT = " Ratings"

class ViewPriceFragment : BaseFixedPricePathFragment(R.layout.fixed_price_view_your_price), ViewPriceContract.View {
    /**
     * Created in onCreate and registered with the activity's back dispatcher on each onResume.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Assigned only in onActivityCreated, and only when an activity is attached.
     */
    private lateinit var presenter: ViewPriceContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled, so a system back press goes to the presenter instead of the default
        // back handling.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fixed_price_view_your_price, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returning here leaves presenter unassigned, which is why onDestroyView checks
        // isInitialized.
        if (activity == null) return
        // The navArgs delegate builds its value through ViewPriceFragmentArgs.fromBundle, which
        // throws if the service request argument is missing or null.
        val safeArgs by navArgs<ViewPriceFragmentArgs>()
        initViewModelObservers()
        val managerFactory = ManagerFactory.getInstance()
        // The cast throws ClassCastException if the shared view model is of any other type.
        presenter = ViewPricePresenter(
            viewModel as FixedPriceNavigationViewModel, safeArgs.serviceRequest, managerFactory.handyBookingsRepository,
            managerFactory.categoryManager, managerFactory.taskManager, managerFactory.icManager,
            managerFactory.serviceRequestSubmitManager, managerFactory.schedulerProvider, managerFactory.eventLogger,
            managerFactory.loadTimeLogger
        )
        presenter.onViewCreated(this, viewModel, safeArgs.serviceRequest)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewYourPriceButton: Button =
            requireView().findViewById(R.id.viewYourPriceButton)
        // The lambda reads presenter when the button is tapped, not when the listener is set, so
        // the later assignment in onActivityCreated is what it sees.
        viewYourPriceButton.setOnClickListener {
            presenter.onViewYourPricePressed()
        }

        val noThanksButton: Button =
            requireView().findViewById(R.id.noThanksButton)
        noThanksButton.setOnClickListener {
            presenter.onNotNowPressed()
        }
        val closeImage: ImageView =
            requireView().findViewById(R.id.closeImage)
        closeImage.setOnClickListener {
            presenter.onClosePressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps exactly one registration across repeated resumes. Re-adding puts
        // this callback last, and the dispatcher calls the most recently added enabled callback
        // first.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroyView() {
        // The presenter is only created once the activity exists
        if (this::presenter.isInitialized) {
            // The presenter is told before the base class tears the view down.
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun setTaskImage(colorIcon: Int) {
        requireView().findViewById<ImageView>(R.id.taskImage).setImageResource(colorIcon)
        requireView().findViewById<ImageView>(R.id.taskImage).visibility = View.VISIBLE
    }

    override fun setTaskDescText(taskText: String) {
        requireView().findViewById<TextView>(R.id.taskDescText).text = taskText
        requireView().findViewById<TextView>(R.id.taskDescText).visibility = View.VISIBLE
    }

    override fun navigateToEstimate() {
        findNavController().navigate(ViewPriceFragmentDirections.showEstimatePage())
    }

    override fun navigateToResults(serviceRequest: ServiceRequest) {
        // When the fragment is detached this does nothing, and no screen is opened.
        activity?.let {
            startActivity(
                MatchedResultsActivity.createIntent(
                    it,
                    serviceRequest,
                    true
                )
            )
        }
    }

    override fun navigateToICResults(serviceRequest: ServiceRequest) {
        activity?.let {
            startActivity(
                IcOptInActivity.createIntent(
                    it,
                    serviceRequest,
                    serviceRequest.taskName
                )
            )
        }
    }

    private fun initViewModelObservers() {
        viewModel
            .rating
            .asLiveData()
            .observe(
                viewLifecycleOwner,
                Observer<HandyRatingReviewDto> {
                    // A null value is ignored. A missing rating shows as 0.0 and a missing count
                    // as "0".
                    it?.let { dto ->
                        setTestRatingBar(dto.rating ?: 0.0f, dto.numberOfReviews ?: "0")
                    }
                }
            )
    }

    override fun setTestRatingBar(rating: Float, numRatings: String) {
        // "#.#" keeps at most one decimal and drops a trailing zero: 4.0f gives "4 | " and 4.56f
        // gives "4.6 | ". The decimal separator follows the default locale.
        val ratingPoints = "${DecimalFormat("#.#").format(rating)} | "
        val totalRatings = "$numRatings$RATING_TEXT"
        requireView().findViewById<RatingBar>(R.id.ratingBar).rating = rating
        requireView().findViewById<RatingBar>(R.id.ratingBar).visibility = View.VISIBLE
        requireView().findViewById<HaTextView>(R.id.ratingPointsTextView).text = ratingPoints
        requireView().findViewById<HaTextView>(R.id.ratingPointsTextView).visibility = View.VISIBLE
        requireView().findViewById<HaTextView>(R.id.totalRatingsTextView).text = totalRatings
        requireView().findViewById<HaTextView>(R.id.totalRatingsTextView).visibility = View.VISIBLE
    }
    override fun setTestViewTaskName(taskName: String) {
        requireView().findViewById<TextView>(R.id.testServiceNameTV).text =
            getString(R.string.opt_in_v3_service_name, taskName)
    }

    /**
     * Only the label changes; the click still goes to onViewYourPricePressed.
     */
    override fun setCTAForDirectBook() {
        requireView().findViewById<Button>(R.id.viewYourPriceButton).text = getString(R.string.fixed_view_price_direct_book_cta)
    }

    /**
     * The Angi Key wording is used when that branding is on.
     */
    override fun showMembershipBanner(discount: Int, isAngiKeyBrandingEnabled: Boolean) {
        // discount is the format argument of whichever string resource is chosen.
        requireView().findViewById<TextView>(R.id.membershipBannerText).apply {
            text = getString(
                if (isAngiKeyBrandingEnabled) R.string.fixed_view_price_membership_banner_angi_key
                else R.string.fixed_view_price_membership_banner,
                discount
            )
            visibility = View.VISIBLE
        }
    }

    override fun showReferralBanner() {
        requireView().findViewById<TextView>(R.id.referralBannerText).visibility = View.VISIBLE
    }

    override fun showAffirmSection() {
        requireView().findViewById<TextView>(R.id.affirmSectionText).visibility = View.VISIBLE
    }

    /**
     * The test layout shows the service name above the rating.
     */
    override fun showOptInV3Test() {
        requireView().findViewById<TextView>(R.id.testServiceNameTV).visibility = View.VISIBLE
    }

    override fun navigateToSRPath() {
        // The current activity is finished, then the home and new-project screens are started in
        // that order. overridePendingTransition applies the left-slide animation to this change.
        activity?.run {
            finish()
            NavigationHelper.launchNewHomeActivity(this, false)
            startActivity(NewProjectNavigationActivity.createIntent(this))
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun navigateToDynamicEstimate() {
        findNavController().navigate(ViewPriceFragmentDirections.showDynamicInterviewEstimate())
    }

    /**
     * The results open as a fragment of this path or, in the control, as their own activity that
     * replaces this one.
     */
    override fun navigateToCMResults() {
        // The view model picks one of the two lambdas: the first stays in this navigation graph,
        // the second leaves it.
        viewModel.useCombinedMatchResultsFragment(
            { findNavController().navigate(FixedPricePathNavigationDirections.showCombinedMatchResults()) },
            {
                activity?.let {
                    // The request comes from the view model, not from the navigation argument, and
                    // the hosting activity is finished after the new one starts.
                    it.startActivity(CombinedMatchResultsActivity.createIntent(it, viewModel.getServiceRequest()))
                    it.finish()
                }
            }
        )
    }

    /**
     * The CTA is a plain button, so the path's loading overlay stands in for its spinner.
     */
    override fun startLoadingSpinner() {
        // Disabling the button blocks repeat taps while loading; stopLoadingSpinner re-enables it.
        requireView().findViewById<Button>(R.id.viewYourPriceButton).isEnabled = false
        showLoading(true)
    }

    override fun stopLoadingSpinner() {
        requireView().findViewById<Button>(R.id.viewYourPriceButton).isEnabled = true
        showLoading(false)
    }
}
