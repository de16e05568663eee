/*
 * Loads and filters a pro's reviews for the reviews tab. setView must run before onViewCreated,
 * which calls getInitialData. That picks a source by pro type and task, and on success hands the
 * view the review list, the star counts and the user's own review of this pro. sortReviews fills
 * the buckets that updateReviewsAdapter later serves. currentSelection remembers the bucket on
 * show, so picking it again only closes the overlay.
 */
package com.norrino.consumer.proprofile.reviews

import com.norrino.consumer.appproperty.isCombinedResultsRedesignEnabled
import com.norrino.consumer.appproperty.isWriteReviewForAdBurnProsVersion2Enabled
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.proprofile.ProProfilePerformanceLogger
import com.norrino.consumer.proprofile.model.FullProfileReviewsObject
import com.norrino.consumer.proprofile.repository.ProReviewsRepository
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import javax.inject.Inject

/**
 * The reviews tab of the pro profile: loads the pro's reviews (an AdBurn pro's through the AdBurn
 * source, for the request's task) with the user's own review of the pro, splits them into star
 * buckets for the filter, and hands the view the bucket the user picks.
 */
class ProReviewsPresenter @Inject constructor(
    private val repo: ProReviewsRepository,
    private val logger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val appPropertyManager: AppPropertyManager,
    private val performanceLogger: ProProfilePerformanceLogger,
) : RxLifecycleAwarePresenter(), ProReviewsContract.Presenter {

    private var spId: Long = 0
    private var view: ProReviewsContract.View? = null
    /**
     * HA is only a default. Only an AL pro with a task goes to the AdBurn source.
     */
    private var proType: ProType = ProType.HA
    private var serviceRequest: ServiceRequest? = null

    // Index 0 holds all reviews, 1 to 5 the reviews of that many stars.
    private val buckets = List(6) { ArrayList<ServiceProviderReview>() }
    /**
     * Starts at 0, the all-reviews bucket, so picking "all" first only dismisses the overlay.
     */
    private var currentSelection = 0

    override fun setView(spId: Long, view: ProReviewsContract.View, proType: ProType, serviceRequest: ServiceRequest?) {
        this.spId = spId
        this.view = view
        this.proType = proType
        this.serviceRequest = serviceRequest
    }

    override fun onViewCreated() {
        super.onViewCreated()
        getInitialData()
    }

    override fun getInitialData() {
        performanceLogger.startTracking(PAGE_NAME)
        val taskOid = serviceRequest?.taskOId
        // Example: an AL pro on a request with a taskOId takes the AdBurn call. An AL pro without
        // a request, or without a task, falls back to getInitialReviewsData.
        val reviews = if (proType == ProType.AL && taskOid != null) {
            repo.getInitialReviewsDataForAdBurnPro(spId, taskOid, null)
        } else {
            repo.getInitialReviewsData(spId)
        }
        addManagedDisposable(
            reviews.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ result: FullProfileReviewsObject ->
                    val proReviews = ArrayList(result.proReviews?.ratingReview.orEmpty())
                    view?.onReviewsReceived(proReviews, sortReviews(proReviews))
                    // The user's review is the first one whose spId matches this pro; with none,
                    // the view gets null.
                    view?.updateMyReview(result.userReviews?.firstOrNull { it.spId == spId })
                    performanceLogger.pageLoaded(PAGE_NAME)
                }, {
                    performanceLogger.pageFailedToLoad(PAGE_NAME)
                    view?.showErrorAlert()
                })
        )
    }

    /** Counts of five- down to one-star reviews; a rating is floored to its bucket, ratings outside 1 to 5 are left out. */
    override fun sortReviews(reviews: ArrayList<ServiceProviderReview>): ArrayList<Int> {
        // Clearing first keeps a reload from adding every review a second time.
        buckets.forEach { it.clear() }
        for (review in reviews) {
            // toInt truncates, so 4.7 lands in bucket 4. A rating of 0.5 becomes 0 and is dropped
            // from every bucket, including bucket 0.
            val stars = review.overallRating.toInt()
            if (stars in 1..5) {
                buckets[stars].add(review)
                // Bucket 0 holds only in-range reviews, so "all" can be shorter than the list
                // passed to the view.
                buckets[0].add(review)
            }
        }
        // Counts run from five stars down to one. For example, ratings 5.0, 5.0 and 3.2 give [2,
        // 0, 1, 0, 0].
        return arrayListOf(buckets[5].size, buckets[4].size, buckets[3].size, buckets[2].size, buckets[1].size)
    }

    override fun updateReviewsAdapter(stars: Int, updateText: String) {
        // Picking the bucket already shown closes the overlay without logging an event.
        if (stars == currentSelection) {
            view?.dismissOverlay()
            return
        }
        // An out-of-range value is ignored and leaves currentSelection unchanged.
        if (stars !in 0..5) return
        currentSelection = stars
        // The view gets the bucket list itself, which the next sortReviews clears and refills.
        view?.updateReviewsAdapter(buckets[stars], updateText)
        when (stars) {
            0 -> logAllReviewsSelected()
            1 -> logOneStarSelected()
            2 -> logTwoStarSelected()
            3 -> logThreeStarSelected()
            4 -> logFourStarSelected()
            5 -> logFiveStarSelected()
        }
    }

    override fun isCombinedResultsRedesignEnabled(): Boolean =
        appPropertyManager.isCombinedResultsRedesignEnabled

    override fun isWriteReviewForAdBurnProsEnabled(): Boolean =
        appPropertyManager.isWriteReviewForAdBurnProsVersion2Enabled

    /**
     * Logged as a page view, unlike the filter choices below, which are events.
     */
    override fun logReviewsFilterLaunch() {
        logger.onPageView("SP Full Profile Redesign - Review Filter")
    }

    override fun logAcceptButtonTap() {
        logger.event("Reviews Filter - Tap Accept")
    }

    override fun logAllReviewsSelected() {
        logger.event("Reviews Filter - All Reviews Displayed")
    }

    override fun logFiveStarSelected() {
        logger.event("Reviews Filter - 5 Star Reviews Displayed")
    }

    override fun logFourStarSelected() {
        logger.event("Reviews Filter - 4 Star Reviews Displayed")
    }

    override fun logThreeStarSelected() {
        logger.event("Reviews Filter - 3 Star Reviews Displayed")
    }

    override fun logTwoStarSelected() {
        logger.event("Reviews Filter - 2 Star Reviews Displayed")
    }

    override fun logOneStarSelected() {
        logger.event("Reviews Filter - 1 Star Reviews Displayed")
    }

    private companion object {
        /**
         * The key under which startTracking, pageLoaded and pageFailedToLoad report this tab.
         */
        const val PAGE_NAME = "SP Full Profile - Reviews"
    }
}
