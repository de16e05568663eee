/*
 * Builds the navigation action from the zip step to the email step; the private constructor leaves
 * only the companion factory usable.
 */
package com.norrino.consumer.onboarding.v2.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class OnboardingV2ZipEntryFragmentDirections private constructor() {
    companion object {
        fun actionZipFragmentToEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_zip_fragment_to_email_fragment)
    }
}
