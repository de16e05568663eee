package com.norrino.consumer.contactmethod.smsshutoff

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SMS shutoff experiment only. Will be removed in future release.
 */
@Deprecated("SMS shutoff experiment only. Will be removed in future release.")
val Context.smsShutoffExperimentEntryPoint get() = EntryPointAccessors.fromApplication(applicationContext, SmsShutoffEntryPoint::class.java)

/**
 * Once the push token is registered, the signed-in consumer is put into a group of the SMS
 * shutoff experiment. The assignment runs in the application scope, so it outlives the caller.
 */
@Deprecated("SMS shutoff experiment only. Will be removed in future release.")
class RegisterForSmsShutoffTestUseCase @Inject constructor(
    private val appContext: Context,
    private val appPropertyManager: AppPropertyManager,
    private val authRepository: AuthenticationRepository,
    private val mobileBffRepository: MobileBFFRepository,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {
    operator fun invoke(pushTokenRegistered: Boolean) {
        if (!pushTokenRegistered || authRepository.cachedAuthEntity == null) return
        externalScope.launch(dispatcherProvider.io) {
            mobileBffRepository.assignExperimentGroup(EXPERIMENT_NAME)
        }
    }

    private companion object {
        const val EXPERIMENT_NAME = "sms-shutoff"
    }
}
