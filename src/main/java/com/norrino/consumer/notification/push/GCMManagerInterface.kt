/*
 * Contract for push-token handling, so callers can fetch, reset, save and forward the Firebase
 * token without depending on GCMManager.
 */
package com.norrino.consumer.notification.push

import io.reactivex.Observable

interface GCMManagerInterface {
    fun getOrRegisterFirebaseToken(): Observable<String>
    fun getRegistrationToken(): String
    fun resetFirebaseRegistrationTokenInBackground(): Observable<Boolean>
    fun sendTokenToAdjust(token: String)
    fun updateFirebaseToken(existingRegistrationToken: String?, refreshedToken: String)
}
