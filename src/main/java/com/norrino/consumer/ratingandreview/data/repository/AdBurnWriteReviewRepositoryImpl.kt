/*
 * Serves the signed-in user's review forms, review submissions and "my reviews" list by combining
 * a web service with a local review table. Every remote call builds a fresh web service from the
 * factory and passes the cached auth entity's id and hash, or 0 and an empty string when no entity
 * is cached. Remote results come back as RxJava Single or Completable values. The fetch and
 * refresh methods wrap database reads in a Flow that emits Loading and then Success or Fail.
 * Refresh turns the Single into a suspend call through await and stores server results through
 * insertLocalReviews.
 */
package com.norrino.consumer.ratingandreview.data.repository

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity
import com.norrino.consumer.ratingandreview.data.entity.toMyReviewResponse
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse
import com.norrino.consumer.ratingandreview.model.ReviewCategory
import com.norrino.consumer.ratingandreview.model.ReviewSubmission
import com.norrino.consumer.ratingandreview.model.WriteReviewTemplate
import com.norrino.consumer.ratingandreview.model.toAdBurnProMyReviewEntity
import com.norrino.consumer.ratingandreview.webservice.AdBurnWriteReviewWebService
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Collections
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * The web service factory defaults to FactoryImpl, while the database has no default and must
 * always be supplied.
 */
class AdBurnWriteReviewRepositoryImpl(
    val context: Context,
    val authenticationRepository: AuthenticationRepository,
    private val adBurnWebService: AdBurnWriteReviewWebService.Factory = AdBurnWriteReviewWebService.FactoryImpl(),
    private val database: HAConsumerDatabase
) : AdBurnWriteReviewRepository {

    override fun createAndSubmitDraftReview(review: ReviewSubmission): Completable {
        val service = adBurnWebService.createAdBurnWriteReviewWebService(context)
        // Without a cached auth entity, the request still goes out with reviewer id 0 and an empty
        // hash instead of failing locally.
        return service.createAndSubmitDraftReview(
            authenticationRepository.cachedAuthEntity?.entityId ?: 0,
            authenticationRepository.cachedAuthEntity?.entityHash ?: "",
            review = review
        )
    }

    override fun getReviewTemplateBySpId(spId: Long): Single<WriteReviewTemplate> {
        val service = adBurnWebService.createAdBurnWriteReviewWebService(context)
        return service.getReviewTemplateBySpId(
            spId,
            getReviewerId = authenticationRepository.cachedAuthEntity?.entityId ?: 0,
            getReviewerHash = authenticationRepository.cachedAuthEntity?.entityHash ?: ""
        )
    }

    override fun getCategoryMetricsBySpId(spId: Long): Single<List<ReviewCategory>> {
        val service = adBurnWebService.createAdBurnWriteReviewWebService(context)
        return service.getCategoryMetricsBySpId(
            spId,
            getReviewerId = authenticationRepository.cachedAuthEntity?.entityId ?: 0,
            getReviewerHash = authenticationRepository.cachedAuthEntity?.entityHash ?: ""
        )
    }

    override fun getMyReviewsForAdBurnPros(email: String): Single<AdBurnProMyReviewResponse.MyReviewResponseWrapper> {
        val service = adBurnWebService.createAdBurnWriteReviewWebService(context)
        // Only one page is requested, starting at 0 with at most 100 reviews, so a user with more
        // than 100 reviews gets a truncated list.
        return service.getMyReviewsForAdBurnPros(
            email = email,
            reviewerId = authenticationRepository.cachedAuthEntity?.entityId ?: 0,
            reviewerHash = authenticationRepository.cachedAuthEntity?.entityHash ?: "",
            start = 0,
            limit = 100
        )
            .flatMap {
                // A response counts as success only when it is successful and its code is 200 or
                // 204. A 204 usually carries no body, so it yields an empty wrapper. Any other 2xx
                // code, such as 201, takes the error branch.
                val result = if (it.isSuccessful && (it.code() == 200 || it.code() == 204)) {
                    var reviewsResponse = it.body() ?: AdBurnProMyReviewResponse.MyReviewResponseWrapper(
                        Collections.emptyList())
                    Single.just(reviewsResponse)
                } else
                    Single.error(Throwable(it.errorBody()?.string()))
                result
            }
    }

    override fun fetchMyAdburnReviews(email: String): Flow<StatusResource<List<AdBurnProMyReviewResponse.MyReviewResponse>>> {
        return flow {
            emit(Loading())
            // The database read runs inside the flow's coroutine. Any DAO or mapping exception
            // skips the Success emit and reaches catch, which emits Fail after Loading.
            coroutineScope {
                val reviewsResponse =
                    database.adBurnProMyReviewDao().getAll().map { it.toMyReviewResponse() }
                emit(Success(reviewsResponse))
            }
        }.catch { error ->
            Timber.e(error)
            emit(Fail(error))
        }
    }

    override fun refreshMyAdburnReviews(email: String): Flow<StatusResource<List<AdBurnProMyReviewResponse.MyReviewResponse>>> {
        return flow {
            emit(Loading())
            coroutineScope {
                val localEntities = database.adBurnProMyReviewDao().getAll()
                // When cached rows exist, the user sees them immediately and the server call only
                // updates storage. Otherwise the server result is both shown and stored.
                if (localEntities.isNotEmpty()) {
                    val localReviews = localEntities.map { it.toMyReviewResponse() }
                    //refresh from server
                    launch {
                        val remoteReviewsResponse = getMyReviewsForAdBurnPros(email).await()
                        insertLocalReviews(ArrayList(remoteReviewsResponse.reviews))
                        cancel()
                    }
                    // This emit runs before the child finishes, so collectors receive the old
                    // cached rows. Refreshed rows appear only on a later fetch or refresh.
                    emit(Success(localReviews))
                } else {
                    //call webservice from server
                    val remoteEntities = getMyReviewsForAdBurnPros(email).await()
                    emit(Success(remoteEntities.reviews))
                    // The reviews are emitted before they are stored. An insert failure therefore
                    // produces Fail after Success.
                    insertLocalReviews(ArrayList(remoteEntities.reviews))
                }
            }
        }.catch { error ->
            Timber.e(error)
            emit(Fail(error))
        }
    }

    /**
     * Each review is converted to an entity first and then inserted one row at a time. An empty
     * list inserts nothing.
     */
    override suspend fun insertLocalReviews(reviews: ArrayList<AdBurnProMyReviewResponse.MyReviewResponse>) {
        val dao = database.adBurnProMyReviewDao()
        val myReviewEntities: ArrayList<AdBurnProMyReviewEntity> =
            arrayListOf<AdBurnProMyReviewEntity>( ).apply {
                reviews.forEach {
                    this.add(it.toAdBurnProMyReviewEntity())
                }
            }
        for (i in myReviewEntities) {
            dao.insert(i)
        }
    }
}
