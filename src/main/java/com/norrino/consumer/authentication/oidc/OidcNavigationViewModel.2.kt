package com.norrino.consumer.authentication.oidc

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

fun ActivityResultCaller.registerForOidcAuthorizationCodeFlowActivityResult(
    viewModelGetter: () -> OidcNavigationViewModelInterface
): ActivityResultLauncher<Intent> {
    // Register before the caller reaches STARTED, as the Activity Result API requires; later
    // registration throws.
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // Any result other than RESULT_OK with data, including RESULT_OK without an intent, counts
        // as a cancellation, never as a failure.
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            // The view model is fetched only when the result arrives, not at registration.
            viewModelGetter().handleAuthorizationResponse(intent)
        } else {
            viewModelGetter().onLoginCancelled()
        }
    }
}
