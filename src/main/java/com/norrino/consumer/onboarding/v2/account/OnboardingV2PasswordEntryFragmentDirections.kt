/*
 * Supplies one argument-free NavDirections factory for navigation from the password step, wrapping
 * the zip-to-email action id.
 */
package com.norrino.consumer.onboarding.v2.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

public class OnboardingV2PasswordEntryFragmentDirections private constructor() {
  public companion object {
    public fun actionZipFragmentToEmailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_zip_fragment_to_email_fragment)
  }
}
