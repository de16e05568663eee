/*
 * On each activity resume, checks in the background whether the stored auth state holds an access
 * token and, if so, fetches the OIDC split decision. An Off decision logs a health alert and a
 * logout event, then logs the user out. Every dependency is a Provider that is resolved only
 * inside the callback or its coroutine, so nothing is fetched at construction.
 */
package com.norrino.consumer.authentication.oidc

import android.app.Activity
import androidx.datastore.core.DataStore
import com.belnomex.experiementmanager.domain.model.TestDecision
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.lifecycle.DefaultActivityLifecycleCallbacks
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.collections.emptyMap
import net.openid.appauth.AuthState
import timber.log.Timber

@Singleton
class OIDCLifecycleCallbacks @Inject constructor(
  val authenticationRepository: Provider<AuthenticationRepository>,
  val experimentManager: Provider<ABTestManagerV2>,
  val authDataStore: Provider<DataStore<AuthState>>,
  val dispatcherProvider: Provider<DispatcherProvider>,
  val eventLogger: Provider<EventLogger>,
) : DefaultActivityLifecycleCallbacks() {

  override fun onActivityResumed(activity: Activity) {
    super.onActivityResumed(activity)

    // Signed-in users are logged out when the OIDC split flag is switched off
    Scopes.foreverRunning.launch(dispatcherProvider.get().io) {
      // Reads one snapshot of the stored state. A null token skips the check, so signed-out users
      // are never evaluated.
      authDataStore.get().data.first().accessToken
        ?.let {
          val decision = experimentManager.get().getSplitDecisionWithControl(
            splitABTest = OIDC,
            tracking = emptyMap(),
          ).first()
          if (decision == TestDecision.Off) {
            Timber.w("OIDC Off Switch engaged")

            eventLogger.get().mobileHealthAlertEvent(
              alertDescription = "Split Flag Forced Logout",
              alertLocation = "OIDC Workflow"
            )
            eventLogger.get().onLogout(
              source = LogoutMetrics.LogoutSource.splitForcedLogout,
              authenticationType = authenticationRepository.get().getCachedAuthEntity()?.authenticationType
            )
            authenticationRepository.get().logout(false)
          }
        }
    }
  }
}
