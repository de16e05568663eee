/*
 * Supplies the argument-less navigation action from the terms screen to person details; the
 * private constructor leaves only the companion factory.
 */
package com.norrino.consumer.angikey

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

class AngiKeyTermsFragmentDirections private constructor() {
  companion object {
    fun actionTermsFragmentToPersonDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_terms_fragment_to_person_details_fragment)
  }
}
