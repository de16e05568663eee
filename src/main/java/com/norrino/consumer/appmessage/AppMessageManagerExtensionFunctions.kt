/*
 * Wraps the manager's synchronous nextMessageToShow in a Single that queries it on the io
 * scheduler at each subscription; under RxJava 2 a null result arrives as an error rather than a
 * value.
 */
@file:JvmName("AppMessageManagerExtensionFunctions")
@file:JvmMultifileClass

package com.norrino.consumer.appmessage

import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.webservice.appmessage.Message
import io.reactivex.Single

fun AppMessageManager.getNextMessageToShowAsync(schedulerProvider: SchedulerProvider): Single<Message> {
    return Single.fromCallable {
        nextMessageToShow
    }.subscribeOn(schedulerProvider.io())
}
