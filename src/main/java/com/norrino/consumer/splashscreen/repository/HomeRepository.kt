package com.norrino.consumer.splashscreen.repository

import io.reactivex.Single

interface HomeRepository {
    /** For a user of the other brand whose email already has an account here. */
    fun getConsumerEntityIdForMigratingUser(email: String): Single<Long>
}
