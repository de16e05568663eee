/*
 * Serves the signed-in user's own reviews from the web service and caches them in the local
 * database. Both remote calls read the cached auth entity and pass its entity id twice plus its
 * hash; when no entity is cached they fail with "Not logged in". refreshMyReviews checks the cache
 * first, then fetches, stores and emits the result, falling back to the cache when it is not
 * empty. fetchMyReviews reads only the cache. Both flows emit Loading first and turn thrown errors
 * into a logged Fail.
 */
package com.norrino.consumer.ratingandreview.data.repository

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.persistence.converter.GSONConverters
import com.norrino.consumer.ratingandreview.data.entity.MyReviewEntity
import com.norrino.consumer.ratingandreview.data.entity.toMyReviewsResponse
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.webservice.RatingAndReviewWebservice
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import io.reactivex.Single
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class MyReviewsRepositoryImpl(
    private val webservice: RatingAndReviewWebservice,
    private val authRepo: AuthenticationRepository,
    private val database: HAConsumerDatabase
) : MyReviewsRepository {

    /**
     * A missing login gives an error Single instead of a thrown exception, so the failure reaches
     * the subscriber.
     */
    override fun getMyReviews(): Single<List<MyReviewsResponse>> {
        return authRepo.cachedAuthEntity?.let { authEntity ->
            webservice.getMyReviews(
                authEntity.entityId,
                authEntity.entityId,
                authEntity.entityHash
            )
        } ?: Single.error(Throwable("Not logged in"))
    }

    override fun refreshMyReviews(): Flow<StatusResource<List<MyReviewsResponse>>> = flow {
        emit(Loading())
        coroutineScope {
            val cacheData = database.myReviewDao().getAll()
            // On this path a fetch failure is not caught locally, so it reaches the catch below
            // and becomes Fail.
            if (cacheData.isEmpty()) {
                // No cache: emit the remote reviews, then store them
                getMyReviewsSuspend().let {
                    emit(Success(it))
                    // Storing happens after the emit, so collectors get the data before it is
                    // cached; if the insert throws, catch emits Fail after that Success.
                    insertLocalReviews(ArrayList(it))
                }
            } else {
                // Cache present: refresh the stored reviews, then emit the remote ones. Only one
                // result is emitted, as flowZip pairs items by index; if the fetch fails, the
                // cached reviews are emitted instead.
                val localReviews = cacheData.map { it.toMyReviewsResponse() }
                // runCatching logs a failed fetch and turns it into null so the cache can be used.
                // For example, with 3 cached rows a failed fetch emits those 3, while a fetch
                // returning 5 stores and emits the 5.
                val remoteReviews = runCatching { getMyReviewsSuspend() }.onFailure { Timber.e(it) }.getOrNull()
                remoteReviews?.let { insertLocalReviews(ArrayList(it)) }
                emit(Success(remoteReviews ?: localReviews))
            }
        }
    }.catch {
        // This only handles errors raised inside the flow block, including failed fetches and DAO
        // calls, not errors thrown by the collector.
        Timber.e(it)
        emit(Fail(it))
    }

    /**
     * Suspending counterpart of getMyReviews that throws when not logged in, so callers must rely
     * on exception handling.
     */
    private suspend fun getMyReviewsSuspend(): List<MyReviewsResponse> =
        authRepo.cachedAuthEntity?.let {
            webservice.getMyReviewsSuspend(
                it.entityId,
                it.entityId,
                it.entityHash
            )
        } ?: run { throw Throwable("Not logged in") }

    override fun fetchMyReviews(): Flow<StatusResource<List<MyReviewsResponse>>> = flow {
        emit(Loading())
        coroutineScope {
            // An empty cache gives Success with an empty list, not Fail.
            emit(Success(database.myReviewDao().getAll().map { it.toMyReviewsResponse() }))
        }
    }.catch {
        Timber.e(it)
        emit(Fail(it))
    }

    override suspend fun insertLocalReviews(reviews: ArrayList<MyReviewsResponse>) {
        database.myReviewDao().apply {
            reviews.forEach {
                // Each review becomes one inserted row. Object fields are stored as JSON strings,
                // and null values become empty strings. Empty reasons or property collections also
                // become empty strings, so the cache does not tell empty apart from absent.
                insert(
                    MyReviewEntity(
                        it.ratingId,
                        it.srOid,
                        it.spId,
                        it.taskOid,
                        it.spBusinessName,
                        it.spProfileUrl?.let { url -> GSONConverters.buildGSONWithConverters().toJson(url) }
                            ?: "",
                        it.spContactPhoneNumber?.let { u -> GSONConverters.buildGSONWithConverters().toJson(u) }
                            ?: "",
                        it.taskDescription,
                        it.reviewComment,
                        it.rating,
                        it.reviewDate,
                        it.reviewStatus,
                        it.reviewSubStatus,
                        it.ratingRelationship,
                        it.helpfulCount,
                        it.feedbackCount,
                        it.notHiredReasons?.takeIf { p -> p.isNotEmpty() }?.let { u -> GSONConverters.buildGSONWithConverters().toJson(u) }
                            ?:"",
                        it.additionalProperties?.takeIf { p -> p.isNotEmpty() }?.let { u -> GSONConverters.buildGSONWithConverters().toJson(u) }
                            ?:""
                    )
                )
            }
        }
    }
}
