/*
 * Gives the name entry step a typed navigation target: one argument-free NavDirections wrapping
 * the name-to-zip action id.
 */
package com.norrino.consumer.onboarding.v2.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

public class OnboardingV2NameEntryFragmentDirections private constructor() {
  public companion object {
    public fun actionNameFragmentToZipFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_name_fragment_to_zip_fragment)
  }
}
