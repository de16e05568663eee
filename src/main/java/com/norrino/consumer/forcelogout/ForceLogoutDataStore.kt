package com.norrino.consumer.forcelogout

import javax.inject.Qualifier

/**
 *  This qualifier is used to differentiate datastore of preferences type
 */
@Qualifier
annotation class ForceLogoutDataStore
