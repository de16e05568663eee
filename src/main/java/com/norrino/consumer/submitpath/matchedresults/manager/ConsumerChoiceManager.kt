/*
 * Exposes ConsumerChoiceLogic calls as RxJava Singles that subscribe on the injected scheduler.
 * fromCallable delays the work until subscription, and exceptions thrown by the logic are
 * delivered as onError.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO

import io.reactivex.Scheduler
import io.reactivex.Single

import okhttp3.ResponseBody

/**
 * Consumer Choice Manager Implementation
 *
 * Note - all of the functions that interact with the server use rxJava
 */
open class ConsumerChoiceManager(
    val consumerChoiceLogic: ConsumerChoiceLogic,
    val scheduler: Scheduler,
    val applicationContext: Context,
    val authenticationRepository: AuthenticationRepository
) : ConsumerChoiceManagerInterface {

    open fun stopChoosingPros(srOid: Long): Single<SrProsWrapperDTO> {
        // Login is checked inside the logic when the Single runs, not when this method is called.
        return Single.fromCallable { consumerChoiceLogic.stopChoosingPros(srOid) }
            .subscribeOn(scheduler)
    }

    open fun requestQuoteForCc(srOid: Long, proList: List<ConsumerChoicePro>): Single<ResponseBody> {
        return Single.fromCallable { consumerChoiceLogic.requestQuoteForCc(srOid, proList) }
            .subscribeOn(scheduler)
    }

    override fun getProInfo(srOid: Long): Single<SrProsWrapperDTO> {

        // Here, unlike the other methods, auth is read when the method is called. The Single then
        // uses those credentials even if the cache changes later.
        val authEntity = authenticationRepository.cachedAuthEntity
        return if (authEntity != null) {
            Single.fromCallable { consumerChoiceLogic.getProInfo(srOid, authEntity.entityId, authEntity.entityHash) }
                .subscribeOn(scheduler)
        } else {
            // With no cached auth, the logic is never called.
            Single.error(Exception("User not authenticated"))
        }
    }
}
