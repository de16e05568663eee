/*
 * Declares the manager call that fetches pro info for an SR as a Single, implemented by
 * ConsumerChoiceManager.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO

import io.reactivex.Single

/**
 * Consumer Choice Manager Interface
 */
interface ConsumerChoiceManagerInterface {
    fun getProInfo(srOid: Long): Single<SrProsWrapperDTO>
}
