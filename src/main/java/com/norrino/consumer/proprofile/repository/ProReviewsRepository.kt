/*
 * Declares the reviews data source for a pro profile as Observable streams. Some methods look up
 * pros by spId; the AdBurnPro methods use alSpId and a task id.
 */
package com.norrino.consumer.proprofile.repository

import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.proprofile.model.FullProfileReviewsObject
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import io.reactivex.Observable

interface ProReviewsRepository {

    fun getInitialReviewsData(spId: Long): Observable<FullProfileReviewsObject>

    fun getProReviews(spId: Long): Observable<ServiceProviderReviewList>

    fun getMyReviews(): Observable<List<MyReviewsResponse>>

    /**
     * email is nullable here and in getMyReviewsForAdBurnPro, so implementations must handle it
     * being absent.
     */
    fun getInitialReviewsDataForAdBurnPro(alSpId: Long, taskId: Long, email: String?): Observable<FullProfileReviewsObject>

    fun getAlProReviews(alSpId: Long, taskId: Long): Observable<ServiceProviderReviewList>

    fun getMyReviewsForAdBurnPro(email: String?): Observable<List<MyReviewsResponse>>

    /**
     * numToRetrieve defaults to 30 when callers leave it out.
     */
    fun getReviewsForTask(taskOid: Long, srOid: Long, numToRetrieve: Int = 30): Observable<FullProfileReviewsObject>

}
