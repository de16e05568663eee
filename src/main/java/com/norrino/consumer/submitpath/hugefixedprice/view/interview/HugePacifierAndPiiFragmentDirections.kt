/*
 * Builds navigation directions for the one fulfillment action; the private constructor leaves only
 * the companion factory usable.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.R

class HugePacifierAndPiiFragmentDirections private constructor() {
  companion object {
    fun showFulfillmentFragment(): NavDirections = ActionOnlyNavDirections(R.id.showFulfillmentFragment)
  }
}
