/*
 * Builds the rating-and-review presenters, passing each its view, its screen data and
 * collaborators taken from the ManagerFactory singleton. The confirmation and write-review
 * presenters also get a new DefaultSchedulerProvider. Every method has a default body, so the
 * shared instance from getInstance is an anonymous object that adds nothing of its own. Tests can
 * install a replacement with setInstanceForTesting and reset it with cleanUpForTesting, after
 * which the next getInstance call builds a new default.
 */
package com.norrino.consumer.ratingandreview.presenter

import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreview.presenter.writereview.DefaultReviewConfirmationPresenter
import com.norrino.consumer.ratingandreview.presenter.writereview.DefaultWriteReviewPresenter
import com.norrino.consumer.ratingandreview.presenter.writereview.ReviewConfirmationContract
import com.norrino.consumer.ratingandreview.presenter.writereview.WriteReviewContract
import com.norrino.consumer.ratingandreview.presenter.yourreview.DefaultYourReviewPresenter
import com.norrino.consumer.ratingandreview.presenter.yourreview.YourReviewContract
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

interface RatingAndReviewPresenterFactory {

    fun getReviewConfirmationPresenter(
        view: ReviewConfirmationContract.View,
        pro: ServiceProviderResultInterface,
        sr: ServiceRequest
    ): ReviewConfirmationContract.Presenter = DefaultReviewConfirmationPresenter(
        view = view,
        schedulerProvider = DefaultSchedulerProvider(),
        appPropertyManager = getDependencies().appPropertyManager,
        payProRepository = getDependencies().payProRepository,
        eventLogger = getDependencies().eventLogger,
        pro = pro,
        sr = sr,
    )

    fun getWriteReviewPresenter(
        view: WriteReviewContract.View,
        data: WriteReviewContract.IntentData,
    ): WriteReviewContract.Presenter = DefaultWriteReviewPresenter(
        view = view,
        data = data,
        schedulerProvider = DefaultSchedulerProvider(),
        eventLogger = getDependencies().eventLogger,
        rrManager = getDependencies().ratingAndReviewManager,
        app = getDependencies().application as NorriNoApplication,
    )

    fun getYourReviewPresenter(
        view: YourReviewContract.View,
        data: YourReviewContract.IntentData,
    ): YourReviewContract.Presenter = DefaultYourReviewPresenter(
        view = view,
        data = data,
        eventLogger = getDependencies().eventLogger,
    )

    /**
     * Looked up on every call, so each presenter gets whichever ManagerFactory instance is current
     * when it is created.
     */
    private fun getDependencies() = ManagerFactory.getInstance()

    companion object {
        // Volatile makes a write from one thread visible to the unlocked first read in getInstance
        // on other threads.
        @Volatile
        private var instance: RatingAndReviewPresenterFactory? = null

        fun getInstance(): RatingAndReviewPresenterFactory {
            // Double-checked locking: the first read takes no lock, and the second read inside the
            // lock stops two threads that both saw null from creating two instances.
            return instance ?: synchronized(this) {
                instance ?: (object : RatingAndReviewPresenterFactory {}).also { instance = it }
            }
        }

        // Uses the same companion lock as getInstance, so a replacement cannot interleave with
        // lazy creation; passing null makes the next getInstance build a fresh default.
        fun setInstanceForTesting(newInstance: RatingAndReviewPresenterFactory?) {
            synchronized(this) {
                instance = newInstance
            }
        }

        fun cleanUpForTesting() {
            setInstanceForTesting(null)
        }
    }
}
