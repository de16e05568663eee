/*
 * Gives one argument-free navigation direction from the email step to the password step; the
 * holder class cannot be instantiated.
 */
package com.norrino.consumer.onboarding.v2.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class OnboardingV2EmailEntryFragmentDirections private constructor() {
  companion object {
    fun actionEmailFragmentToPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_email_fragment_to_password_fragment)
  }
}
