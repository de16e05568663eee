/*
 * Fetches Affirm prequalification data through AffirmClient. getPrequalInfo bridges the SDK
 * callback into an RxJava Single, and getPrequalInfoFlow awaits that Single inside a coroutine
 * Flow that emits Loading, then Success or Fail. A null response succeeds with a default
 * AffirmPrequalInfo, and other responses are mapped by convertToPrequalObj.
 */
package com.norrino.consumer.affirm

import com.affirm.android.AffirmClient
import com.affirm.android.exception.AffirmException
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.runApiCall
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await

class AffirmRepositoryImpl : AffirmRepository {

    override fun getPrequalInfoFlow(): Flow<StatusResource<AffirmPrequalInfo>> = flow {
        emit(Loading())
        // getOrThrow rethrows a failed call, and the catch operator below turns that exception
        // into a Fail emission.
        val result = runApiCall {
            getPrequalInfo().await()
        }.getOrThrow()
        emit(Success(result))
    }.catch { e -> emit(Fail(e))
    }

    override fun getPrequalInfo(): Single<AffirmPrequalInfo> {
        return Single.create { subscriber ->
            AffirmClient.send(AffirmPrequalRequest(), object :
                AffirmClient.AffirmListener<AffirmPrequalResponse> {
                override fun onSuccess(response: AffirmPrequalResponse?) = if (response != null) {
                    subscriber.onSuccess(convertToPrequalObj(response))
                } else {
                    subscriber.onSuccess(AffirmPrequalInfo())
                }

                override fun onFailure(exception: AffirmException?) {
                    // Only the message is passed on, because the AffirmException is not attached
                    // as the cause.
                    subscriber.onError(Throwable(exception?.message))
                }
            })
        }
    }

    companion object {
        private const val APPROVED = "approved"
    }

    /**
     * isApproved needs an exact, case-sensitive match: "approved" gives true, while "Approved" or
     * null gives false.
     */
    internal fun convertToPrequalObj(response: AffirmPrequalResponse): AffirmPrequalInfo = AffirmPrequalInfo(
            isApproved = response.final_decision == APPROVED,
            totalAmount = response.total_amount,
            amountAvailable = response.amount
    )
}
