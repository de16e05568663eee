/*
 * Gives the argument-free navigation action from the interview to the pacifier screen; the private
 * constructor leaves only the companion factory.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.R

class HugeInterviewFragmentDirections private constructor() {
  companion object {
    fun showPacifierFragment(): NavDirections = ActionOnlyNavDirections(R.id.showPacifierFragment)
  }
}
