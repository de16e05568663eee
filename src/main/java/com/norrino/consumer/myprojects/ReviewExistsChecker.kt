package com.norrino.consumer.myprojects

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Checks whether a review exists for the given service request and service provider.
 * It will launch the rating activity for the existing review if one exists,
 * or for a new review if none exists or the check fails.
 *
 * @return A [Disposable] for the subscription.
 */
internal class ReviewExistsChecker(private val activity: MyProjectsDeepLinkLauncherActivity) :
    (ServiceRequest, ServiceProviderResultInterface) -> Disposable {

        /**
         * The lookup runs on the io scheduler. Results arrive on the main thread because both
         * outcomes start an activity. The returned Disposable cancels the check before either screen opens.
         */
        override fun invoke(sr: ServiceRequest, mp: ServiceProviderResultInterface): Disposable {
            return ManagerFactory.getInstance().ratingAndReviewManager
                .doesReviewExist(sr.id, mp.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exists ->
                        if (exists) {
                            activity.startRatingActivityForExistingReview()
                        } else {
                            activity.startRatingActivityForNewReview()
                        }
                    }, { e ->
                        Timber.e(e)
                        // On failure the user still reaches a rating screen, as a new review.
                        activity.startRatingActivityForNewReview()
                    })
        }
}
