/*
 * Receives the OIDC redirect. If the shared tracker shows a login in progress, it forwards the
 * redirect URI to AppAuth's response-handling activity. Otherwise it opens the login screen with
 * the redirectFailed source. In both branches it finishes right away.
 */
package com.norrino.consumer.authentication.oidc

import android.os.Bundle
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import dagger.hilt.android.AndroidEntryPoint
import net.openid.appauth.AuthorizationManagementActivity
import javax.inject.Inject

@AndroidEntryPoint
class OidcRedirectReceiverActivity : Hilt_OidcRedirectReceiverActivity() {

  @Inject
  lateinit var oidcLoginTracker: OidcLoginTracker

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (oidcLoginTracker.isLoggingIn.get()) {
      startActivity(
        AuthorizationManagementActivity.createResponseHandlingIntent(
          this,
          intent.data
        )
      )
      // Finishing removes this pass-through screen so that back navigation skips it.
      finish()
    } else {
      LoginNavigationActivity.openActivity(
        this,
        source = LoginSource.redirectFailed
      )
      finish()
    }
  }
}
