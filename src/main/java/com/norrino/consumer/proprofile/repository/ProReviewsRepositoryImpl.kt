/*
 * Supplies review data for a service provider profile as RxJava Observables, drawing on a profile
 * manager, a write-review repository and a Retrofit webservice. The combined loads zip two streams
 * into one FullProfileReviewsObject. A result is emitted only after both sources have emitted, and
 * an error in either stream fails the whole result. Several streams do their upstream work on the
 * io scheduler and deliver on the ui scheduler from SchedulerProvider. The constructor is private,
 * so instances are built through the companion singleton holder from five dependencies.
 */
package com.norrino.consumer.proprofile.repository

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.toServiceProviderReviewList
import com.norrino.consumer.proprofile.model.FullProfileReviewsObject
import com.norrino.consumer.proprofile.model.TaskRatingReview
import com.norrino.consumer.proprofile.repository.manager.FullProfileManagerInterface
import com.norrino.consumer.ratingandreview.data.repository.AdBurnWriteReviewRepository
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.model.toCCMyReviewsResponseList
import com.norrino.consumer.utility.singleton.SingletonHolderFive
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebserviceRetrofit2
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpUnauthorizedException

import io.reactivex.Observable

class ProReviewsRepositoryImpl private constructor(private val manager: FullProfileManagerInterface,
                                                   private val scheduler: SchedulerProvider,
                                                   private val context: Context,
                                                   private val authenticationRepository: AuthenticationRepository,
                                                   private val adBurnWarRepo: AdBurnWriteReviewRepository
) : ProReviewsRepository {

    override fun getInitialReviewsData(spId: Long): Observable<FullProfileReviewsObject> {
        val proReviewsObs= getProReviews(spId)
        val myReviewsObs: Observable<List<MyReviewsResponse>> = getMyReviews()
        // zip pairs the first emission of each source, so a provider list and a user-review list
        // give one object, with the user reviews as the first constructor argument.
        return Observable.zip(proReviewsObs, myReviewsObs) { reviewsList: ServiceProviderReviewList, userReviews: List<MyReviewsResponse> ->
            FullProfileReviewsObject(userReviews,reviewsList)
        }
    }

    override fun getProReviews(spId: Long): Observable<ServiceProviderReviewList> {
        // The position of subscribeOn in the chain does not matter: the manager call runs on io,
        // and observeOn moves the emissions to ui.
        return manager.getServiceProviderReviews(spId)
                .observeOn(scheduler.ui())
                .subscribeOn(scheduler.io())

    }

    override fun getMyReviews(): Observable<List<MyReviewsResponse>> {
        return manager.getMyReviewsFromServer().observeOn(scheduler.ui()).subscribeOn(scheduler.io())
    }

    override fun getAlProReviews(alSpId: Long, taskId: Long): Observable<ServiceProviderReviewList> {
        // There is no subscribeOn here, so the manager call runs on the subscriber's thread. The
        // conversion to ServiceProviderReviewList comes after observeOn, so it runs on the ui
        // scheduler.
        return manager.getAlProProfileReviews(alSpId,taskId).observeOn(scheduler.ui()).map { it.toServiceProviderReviewList() }
    }

    /**
     * Loads the task reviews for a service request; fails with [HttpUnauthorizedException] when no one is logged in.
     */
    override fun getReviewsForTask(taskOid: Long, srOid: Long, numToRetrieve: Int): Observable<FullProfileReviewsObject>
    {
        // With no cached auth entity, the method returns an error at once and makes no network
        // request.
        val authEntity = authenticationRepository.getCachedAuthEntity() ?: return Observable.error(HttpUnauthorizedException("Must be logged in"))

        // A new webservice is built from the context on each call, and no scheduler is applied.
        // The entity id and hash from the cached auth entity are sent with the request.
        val obs = ServiceProviderWebserviceRetrofit2.FactoryImpl(context).createWebservice().
                getTaskReviewsForSr(
                        taskOid,
                        srOid,
                        numToRetrieve,
                        authEntity.entityId,
                        authEntity.entityHash)
                .map {
                    val reviews = ServiceProviderReviewList()
                    // Each task rating review becomes a ServiceProviderReview. Only ratingReview
                    // is filled on the list, and it is set as proReviews alone.
                    reviews.ratingReview = it.taskRatingsReviews.map { it.toSpReview() }
                    FullProfileReviewsObject(proReviews = reviews)
                }.toObservable()
        return obs
    }

    override fun getMyReviewsForAdBurnPro(email: String?): Observable<List<MyReviewsResponse>> {
        // A null email gives an empty list straight away, so the zip in
        // getInitialReviewsDataForAdBurnPro can still emit.
        if (email == null) return Observable.just(emptyList())
        return adBurnWarRepo.getMyReviewsForAdBurnPros(email).map { it.reviews.toCCMyReviewsResponseList() }.toObservable()
    }

    override fun getInitialReviewsDataForAdBurnPro(alSpId: Long, taskId: Long, email: String?): Observable<FullProfileReviewsObject>  {
        // The ServiceProviderReviewList goes in as the second constructor argument, the same order
        // as in getInitialReviewsData.
        return Observable.zip(getAlProReviews(alSpId,taskId), getMyReviewsForAdBurnPro(email)) { myReviews: ServiceProviderReviewList, proReviews: List<MyReviewsResponse>
            ->
            FullProfileReviewsObject(proReviews,myReviews)
        }.observeOn(scheduler.ui())
    }

    /**
     * Copies seven fields by name, so any other ServiceProviderReview properties keep their
     * constructor defaults.
     */
    private fun TaskRatingReview.toSpReview(): ServiceProviderReview
    {
        val taskRatingReview = this
        return ServiceProviderReview(createDate = taskRatingReview.createDate,
                overallRatingAverage = taskRatingReview.overallRatingAverage,
                consumerState = taskRatingReview.consumerState,
                consumerCity = taskRatingReview.consumerCity,
                comment = taskRatingReview.comment,
                conFirstName = taskRatingReview.conFirstName,
                conLastName = taskRatingReview.conLastName
                )
    }

    /**
     * A lambda that builds the implementation from the five arguments is handed to
     * SingletonHolderFive.
     */
    companion object : SingletonHolderFive<ProReviewsRepository, FullProfileManagerInterface,
            SchedulerProvider,Context,AuthenticationRepository,AdBurnWriteReviewRepository>({
        manager, scheduler, context,authenticationRepository,adBurnWarRepo -> ProReviewsRepositoryImpl(manager,scheduler,context, authenticationRepository, adBurnWarRepo)
    })


}
