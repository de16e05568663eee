/*
 * Loads a provider's reviews, buckets them by star rating and switches the list shown when a
 * filter is picked. getInitialData fetches on the io scheduler and delivers on the ui scheduler.
 * It passes the reviews, plus the five bucket counts from sortReviews, to the view, which feeds
 * them to the filter overlay. The bucket lists are shared state: updateReviewsAdapter reads
 * whatever the last sortReviews call left, so filtering before data arrives shows empty lists.
 * currentSelection lets a tap on the active filter just dismiss the overlay.
 */
package com.norrino.consumer.proprofile.full.reviews

import android.content.Context

import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.proprofile.base.ProProfilePresenter
import com.norrino.consumer.proprofile.full.reviews.adapter.FullProProfileReviewAdapter
import com.norrino.consumer.proprofile.model.FullProfileReviewsObject
import com.norrino.consumer.proprofile.repository.ProReviewsRepository
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

class ProReviewsPresenter constructor(
    serviceProviderId: Long,
    private val view: ProReviewsContract.View,
    private val repo: ProReviewsRepository,
    private val logger: EventLogger,
    private val schedulerProvider: SchedulerProvider
) : ProProfilePresenter(serviceProviderId), ProReviewsContract.Presenter {

    private var fiveStars = ArrayList<ServiceProviderReview>()
    private var fourStars = ArrayList<ServiceProviderReview>()
    private var threeStars = ArrayList<ServiceProviderReview>()
    private var twoStars = ArrayList<ServiceProviderReview>()
    private var oneStars = ArrayList<ServiceProviderReview>()
    /**
     * Holds only the reviews that landed in one of the five buckets; unlike spReviews, it leaves
     * out ratings below 1 or above 5.
     */
    private var allReviews = ArrayList<ServiceProviderReview>()
    /**
     * Accumulates fetched reviews. onViewCreated clears it before each reload so that results are
     * not appended twice.
     */
    private var spReviews = ArrayList<ServiceProviderReview>()
    /**
     * Star value of the filter on screen, with 0 for all. It starts at 0, so picking All first
     * only dismisses the overlay.
     */
    var currentSelection = 0

    override fun onViewDestroyed() {

    }

    override fun onViewCreated() {
        super.onViewCreated()
        spReviews.clear()
        getInitialData()
    }

    override fun updateReviewsAdapter(stars: Int, updateText: String, context: Context) {
        // Re-picking the current filter closes the overlay without rebuilding the adapter. A stars
        // value outside 0 to 5 that differs from it does nothing.
        if (stars == currentSelection) {
            currentSelection = stars
            view.dismissOverlay()
        } else {
            when (stars) {
                0 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(allReviews, context), updateText)
                    logAllReviewsSelected()
                }
                1 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(oneStars, context), updateText)
                    logOneStarSelected()
                }
                2 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(twoStars, context), updateText)
                    logTwoStarSelected()
                }
                3 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(threeStars, context), updateText)
                    logThreeStarSelected()
                }
                4 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(fourStars, context), updateText)
                    logFourStarSelected()
                }
                5 -> {
                    currentSelection = stars
                    view.updateReviewsAdapter(createAdapter(fiveStars, context), updateText)
                    logFiveStarSelected()
                }
            }
        }
    }

    /**
     * The first user review whose spId matches this provider. If none matches, it keeps its
     * earlier value, which is null at first.
     */
    private var userReview: MyReviewsResponse ?= null

    override fun getInitialData() {
        val disposable = repo.getInitialReviewsData(serviceProviderId).observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io()).subscribe({ result: FullProfileReviewsObject ->
                if (result.proReviews != null) {
                    spReviews.addAll(result.proReviews!!.ratingReview)
                }
                view.onReviewsReceived(spReviews, sortReviews(spReviews))
                if (result.userReviews != null) {
                    val userReviewsArray = result.userReviews!!
                    for (review in userReviewsArray) {
                        if (review.spId != null && review.spId == serviceProviderId) {
                            userReview = review
                            break
                        }
                    }
                    view.updateMyReview(userReview)
                } else {
                    view.updateMyReview(userReview)
                }
            }, {
                // Any error from the fetch shows an alert, and no reviews or counts are sent to
                // the view.
                view.showErrorAlert()
            })
        // Hands the subscription to the base presenter to hold as a managed disposable.
        addManagedDisposable(disposable)
    }

    /**
     * Each filter change builds a new adapter over the chosen bucket.
     */
    private fun createAdapter(
        array: ArrayList<ServiceProviderReview>,
        context: Context
    ): FullProProfileReviewAdapter {
        return FullProProfileReviewAdapter(array, context)
    }

    /**
     * Clears every bucket first, so repeated calls do not pile up. Ratings fall into half-open
     * ranges: exactly 5.0 is five stars, 4.5 falls in [4,5) as four, and 1.0 falls in [1,2) as
     * one, while 0.5 or 5.5 match no branch and are dropped. Returns the counts in five-to-one
     * order, the order CustomReviewFilterOverlay.init reads them in.
     */
    override fun sortReviews(reviews: ArrayList<ServiceProviderReview>): ArrayList<Int> {
        fiveStars.clear()
        fourStars.clear()
        threeStars.clear()
        twoStars.clear()
        oneStars.clear()
        allReviews.clear()
        val finalResult = ArrayList<Int>()
        for (review in reviews) {
            when {
                review.overallRating == 5.0 -> {
                    fiveStars.add(review)
                    allReviews.add(review)
                }
                review.overallRating < 5.0 && review.overallRating >= 4 -> {
                    fourStars.add(review)
                    allReviews.add(review)
                }
                review.overallRating < 4 && review.overallRating >= 3 -> {
                    threeStars.add(review)
                    allReviews.add(review)
                }
                review.overallRating < 3 && review.overallRating >= 2 -> {
                    twoStars.add(review)
                    allReviews.add(review)
                }
                review.overallRating < 2 && review.overallRating >= 1 -> {
                    oneStars.add(review)
                    allReviews.add(review)
                }
            }
        }

        finalResult.add(fiveStars.size)
        finalResult.add(fourStars.size)
        finalResult.add(threeStars.size)
        finalResult.add(twoStars.size)
        finalResult.add(oneStars.size)

        return finalResult
    }

    /**
     * Logs a page view when the filter opens; the methods below each log one fixed event name.
     */
    override fun logReviewsFilterLaunch() {
        logger.onPageView("SP Full Profile Redesign - Review Filter")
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

    override fun logAcceptButtonTap() {
        logger.event("Reviews Filter - Tap Accept")
    }
}
