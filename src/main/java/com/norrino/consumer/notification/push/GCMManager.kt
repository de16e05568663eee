/*
 * Manages the device's Firebase push token: it reads the token from gcmDao or fetches it from
 * FirebaseInstanceId, saves refreshed tokens, and deletes the instance ID to clear or reset
 * registration. Token fetch and deletion are wrapped in Observable.fromCallable and subscribed on
 * the injected scheduler, so the blocking Firebase calls run only once something subscribes, and
 * off the caller's thread. updateFirebaseToken runs on token refresh: it saves the token, sends a
 * local GCM_REGISTRATION_COMPLETE broadcast, then asks the push notification manager to send the
 * registration to the server.
 */
package com.norrino.consumer.notification.push

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.adjust.sdk.Adjust
import com.google.firebase.iid.FirebaseInstanceId
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.StringUtils

import io.reactivex.Observable
import io.reactivex.Scheduler

import java.io.IOException

import timber.log.Timber

class GCMManager(private val context: Context, private val scheduler: Scheduler, private val gcmDao: GCMDao) : GCMManagerInterface {
    companion object {
        /**
         * Action of the local broadcast sent after a refreshed token has been saved.
         */
        const val GCM_REGISTRATION_COMPLETE = "GCM_REGISTRATION_COMPLETE"
    }

    override fun getOrRegisterFirebaseToken(): Observable<String> {
        // The stored token wins, and Firebase is asked only when the stored value is empty. A null
        // reply from Firebase becomes "", so the stream always emits a non-null String.
        return Observable.fromCallable {
            var registrationToken = gcmDao.registrationToken
            if (StringUtils.isEmpty(registrationToken)) {
                registrationToken = FirebaseInstanceId.getInstance().token ?: ""
                Timber.i("Asking for new token - updated token is %s", registrationToken)
            } else {
                Timber.i("Asking for new token: existing token is %s", registrationToken)
            }
            registrationToken
        }.subscribeOn(scheduler)
    }

    override fun getRegistrationToken(): String {
        return gcmDao.registrationToken
    }

    fun removeFirebaseRegistrationToken() {
        // Fire-and-forget: the emitted result is discarded and any error is only logged.
        removeFirebaseRegistrationTokenInBackground().observeOn(scheduler).subscribe(
                { },
                { throwable -> Timber.e(throwable) })
    }

    private fun removeFirebaseRegistrationTokenInBackground(): Observable<Boolean> {
        return Observable.fromCallable {
            try {
                // Local registration is removed first, so it is cleared even when deleteInstanceId
                // later throws.
                gcmDao.removeRegistration()
                val firebaseToken = FirebaseInstanceId.getInstance().token
                Timber.i("removing firebase token: %s", firebaseToken)
                // Deletion is skipped when Firebase reports no token, and the call still emits
                // true.
                if (!StringUtils.isEmpty(firebaseToken)) {
                    FirebaseInstanceId.getInstance().deleteInstanceId()
                }
                true
            } catch (e: IOException) {
                Timber.e(e, "error calling deleteInstanceId()")
                false
            }
        }.subscribeOn(scheduler)
    }

    override fun resetFirebaseRegistrationTokenInBackground(): Observable<Boolean> {
        return Observable.fromCallable {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId()
                // The returned token is not kept here. Only an IOException from either call makes
                // the stream emit false.
                FirebaseInstanceId.getInstance().token
                true
            } catch (e: IOException) {
                Timber.v(e, "error calling deleteInstanceId()")
                false
            }
        }.subscribeOn(scheduler)
    }

    override fun sendTokenToAdjust(token: String) {
        Adjust.setPushToken(token, context)
    }

    override fun updateFirebaseToken(existingRegistrationToken: String?, refreshedToken: String) {
        // The token is saved before the broadcast and the server upload, so both happen after the
        // new value is stored.
        gcmDao.saveRegistration(refreshedToken)

        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(GCM_REGISTRATION_COMPLETE))

        ManagerFactory.getInstance().pushNotificationManager.sendRegistrationToServer()
    }
}
