/*
 * Drives the reviews tab of a pro's full profile, filling its list, filter and the user's
 * own-review or write-review prompts from presenter callbacks. initialize must run first, because
 * binding, view and pro are lateinit and every other member reads them; it registers this view
 * with the presenter. pageViewed then starts the first load, and the presenter answers through
 * onReviewsReceived, updateMyReview, updateReviewsAdapter or showErrorAlert. The shared flags
 * emptyStateShowing and userReviewed, together with pro's contact state and type, decide whether a
 * write-review button appears, and where.
 */
package com.norrino.consumer.proprofile.tabs

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.norrino.consumer.R
import com.norrino.consumer.databinding.FullProfileReviewsTabBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.proprofile.FullProProfileContract
import com.norrino.consumer.proprofile.reviews.ProReviewsContract
import com.norrino.consumer.proprofile.reviews.adapter.FullProProfileReviewAdapter
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FullProfileReviewTabCustomView : Hilt_FullProfileReviewTabCustomView, ProReviewsContract.View {

    /**
     * Set when the user's own review arrives, or when reloadInfo runs while the empty state shows.
     * While it is set, showEmptyState offers no write-review prompt.
     */
    private var userReviewed: Boolean = false
    /**
     * Holds the last list from onReviewsReceived and stays null until then. updateMyReview checks
     * that it is non-empty before hiding the empty state.
     */
    private var reviews: ArrayList<ServiceProviderReview>? = null
    /**
     * Lets pageViewed call presenter.onViewCreated only on the first view.
     */
    var firstTimeBeingViewed = true

    /**
     * Set only by showEmptyState, and nothing in this class sets it back to false. Every later
     * callback therefore takes its empty-state branch.
     */
    var emptyStateShowing = false

    private lateinit var view: FullProProfileContract.View
    private var serviceRequest: ServiceRequest? = null
    private lateinit var pro: ServiceProviderResultInterface

    @Inject
    lateinit var presenter: ProReviewsContract.Presenter

    lateinit var binding: FullProfileReviewsTabBinding

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * Starts in a loading state, with the shimmer shown and the filter hidden, until
     * onReviewsReceived or showErrorAlert changes them.
     */
    fun initialize(
        view: FullProProfileContract.View,
        serviceRequest: ServiceRequest?,
        pro: ServiceProviderResultInterface
    ) {
        this.view = view
        this.serviceRequest = serviceRequest
        this.pro = pro
        // bind(this) attaches to children already inflated inside this view, so the layout must
        // contain them before this call.
        binding = FullProfileReviewsTabBinding.bind(this)
        presenter.setView(view.spId, this, pro.proSourceType, serviceRequest)

        binding.reviewsFilterLayout.visibility = GONE

        binding.reviewShimmer.shimmerRoot.visibility = VISIBLE
    }

    fun pageViewed() {
        if (firstTimeBeingViewed) {
            firstTimeBeingViewed = false

            presenter.onViewCreated()
        }
    }

    /**
     * Shows the filter row in every case. A non-empty list fills the recycler and wires the filter
     * overlay, while a null or empty list both go to showEmptyState.
     */
    override fun onReviewsReceived(
        reviews: ArrayList<ServiceProviderReview>?,
        resultArray: ArrayList<Int>
    ) {
        binding.reviewsFilterLayout.visibility = VISIBLE

        binding.reviewShimmer.shimmerRoot.visibility = GONE
        this.reviews = reviews
        reviews?.let {
            if (reviews.isNotEmpty()) {
                // Hides the empty layout only if it was shown before, for example when a reload
                // returns reviews after an empty result.
                if (emptyStateShowing) binding.profileReviewsEmpty.visibility = GONE
                binding.fullProfileReviews.layoutManager = LinearLayoutManager(context)

                binding.fullProfileReviews.adapter =
                    FullProProfileReviewAdapter(presenter.isCombinedResultsRedesignEnabled()).also {
                        it.submitList(reviews)
                    }

                // The overlay receives resultArray and the presenter, and the filter row opens the
                // overlay after logging the launch.
                view.filterOverlay.init(resultArray, presenter)
                binding.reviewsFilterLayout.setOnClickListener {
                    presenter.logReviewsFilterLaunch()
                    view.showHideReviewsFilterOverlay(true)
                }
            } else {
                showEmptyState()
            }
        } ?: run {
            showEmptyState()
        }

    }

    /**
     * Offers the write-review prompt only for a ServiceProvider that has been contacted and that
     * the user has not reviewed. Other pro types, and pros not yet contacted, get the empty layout
     * hidden.
     */
    private fun showEmptyState() {
        binding.reviewShimmer.shimmerRoot.visibility = GONE
        binding.profileReviewsEmpty.visibility = VISIBLE
        emptyStateShowing = true
        if (pro is ServiceProvider) {
            if ((pro as ServiceProvider).isContacted && !userReviewed) {
                binding.emptyReviewLayout.visibility = VISIBLE
                binding.writeReviewEmpty.visibility = VISIBLE
                binding.writeReviewEmpty.setOnClickListener {
                    view.launchRatingsActivity(null)
                }
            } else
                binding.emptyReviewLayout.visibility = GONE

        } else
            binding.emptyReviewLayout.visibility = GONE

    }

    /**
     * Each call builds a new adapter and layout manager for the given list rather than updating
     * the old adapter.
     */
    override fun updateReviewsAdapter(reviews: List<ServiceProviderReview>, updateText: String) {
        binding.fullProfileReviews.layoutManager = LinearLayoutManager(context)

        binding.fullProfileReviews.adapter =
            FullProProfileReviewAdapter(presenter.isCombinedResultsRedesignEnabled()).also {
                it.submitList(reviews)
            }

        binding.filterStatus.text = updateText
        // Handler() binds to the calling thread's looper, and the overlay closes 300 ms after the
        // list and status text change.
        Handler().postDelayed({ dismissOverlay() }, 300)
    }

    override fun dismissOverlay() {
        view.showHideReviewsFilterOverlay(false)
    }

    /**
     * OK puts the tab back in its loading state and asks the presenter for data again. Cancel
     * hides the list, the filter, the own-review layout and both prompts, which leaves the tab
     * blank.
     */
    override fun showErrorAlert() {
        binding.reviewsFilterLayout.visibility = VISIBLE
        binding.reviewShimmer.shimmerRoot.visibility = GONE
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle(context.getString(R.string.error_dialog_title))
        dialog.setMessage(context.getString(R.string.error_reviews))
        dialog.setPositiveButton(context.getString(R.string.ok)) { _, _ ->
            binding.reviewShimmer.shimmerRoot.visibility = VISIBLE
            binding.reviewsFilterLayout.visibility = GONE
            presenter.getInitialData()
        }

        dialog.setNegativeButton(context.getString(R.string.cancel)) { _, _ ->
            binding.fullProfileReviews.visibility = GONE
            binding.reviewsFilterLayout.visibility = GONE
            binding.myReviewLayout.visibility = GONE
            binding.writeReview.visibility = GONE
            binding.profileReviewsEmpty.visibility = GONE
        }
        dialog.create().show()
    }

    /**
     * Without a serviceRequest, the only change is hiding writeReview. With one, a non-null review
     * marks userReviewed and shows it, and a null review picks a write-review prompt from the
     * pro's contact state.
     */
    override fun updateMyReview(review: MyReviewsResponse?) {
        serviceRequest?.let {
            review?.let {
                userReviewed = true
                if (emptyStateShowing) {
                    // While the empty state shows, the own review appears only if reviews is
                    // non-empty. With a null or empty list it stays hidden.
                    if (reviews?.isNotEmpty() == true) {
                        binding.profileReviewsEmpty.visibility = GONE
                        showMyReview(review, review)
                    }
                } else
                    showMyReview(review, review)
            } ?: run {
                binding.myReviewLayout.visibility = GONE
                if (pro.isContacted && !emptyStateShowing) {
                    // For example, an AL pro shows the button only when the ad-burn flag is
                    // enabled, a non-AL ServiceProvider always shows it, and other non-AL types
                    // hide it.
                    binding.writeReview.visibility =
                        if (pro.proSourceType == ProType.AL && presenter.isWriteReviewForAdBurnProsEnabled())
                            VISIBLE
                        else
                            if (pro is ServiceProvider && pro.proSourceType != ProType.AL) VISIBLE else GONE

                    binding.writeReview.setOnClickListener {
                        view.launchRatingsActivity(null)
                    }

                } else {
                    // A contacted pro whose reviews are empty gets its prompt inside the empty
                    // layout instead of the regular writeReview button.
                    if (pro.isContacted && emptyStateShowing) {
                        emptyStateShowing = true
                        binding.emptyReviewLayout.visibility = VISIBLE
                        binding.writeReviewEmpty.visibility =
                            if (pro is ServiceProvider) VISIBLE else GONE

                        binding.writeReviewEmpty.setOnClickListener {
                            view.launchRatingsActivity(null)
                        }
                    }
                }
            }
        } ?: apply {
            binding.writeReview.visibility = GONE
        }
    }

    /**
     * updateMyReview passes the same object for both parameters. The rating comes from response,
     * and only a ServiceProvider's layout passes review to launchRatingsActivity when clicked.
     */
    private fun showMyReview(response: MyReviewsResponse, review: MyReviewsResponse) {
        binding.writeReview.visibility = GONE
        binding.myReviewLayout.visible()
        binding.reviewsRating.rating = response.rating.toFloat()
        if (pro is ServiceProvider) {
            binding.myReviewLayout.setOnClickListener {
                view.launchRatingsActivity(review)
            }
        }
    }

    /**
     * Setting userReviewed while the empty state shows keeps showEmptyState from offering the
     * prompt again after the reload. Calling onViewCreated directly skips the firstTimeBeingViewed
     * guard.
     */
    override fun reloadInfo() {
        if (emptyStateShowing) userReviewed = true
        presenter.onViewCreated()
    }

    /**
     * Uses the same placement rules as updateMyReview's no-review branch, but checks neither
     * pro.isContacted nor serviceRequest.
     */
    override fun proHasBeenContacted() {
        if (emptyStateShowing) {
            emptyStateShowing = true
            binding.emptyReviewLayout.visibility = VISIBLE
            binding.writeReviewEmpty.visibility =
                if (pro is ServiceProvider) VISIBLE else GONE

            binding.writeReviewEmpty.setOnClickListener {
                view.launchRatingsActivity(null)
            }
        } else {
            binding.writeReview.visibility =
                if (pro.proSourceType == ProType.AL && presenter.isWriteReviewForAdBurnProsEnabled())
                    VISIBLE
                else
                    if (pro is ServiceProvider && (pro as ServiceProvider).proSourceType != ProType.AL) VISIBLE else GONE


            binding.writeReview.setOnClickListener {
                view.launchRatingsActivity(null)
            }
        }
    }
}
