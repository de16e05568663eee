/*
 * Builds NavDirections for leaving the interview screen. The pacifier and skip-to-address actions
 * are private data classes. Each of these holds an action id and rebuilds its arguments Bundle
 * from its constructor values under fixed keys on every access. The remaining factories delegate
 * to NewProjectNavGraphDirections. The private constructor means only the companion factories can
 * produce directions.
 */
package com.norrino.consumer.submitpath.fragments

import android.os.Bundle

import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class InterviewFragmentDirections private constructor() {
  companion object {
    fun showPacifierAction(categoryId: Long, taskDescription: String): NavDirections =
        ShowPacifierAction(categoryId, taskDescription)

    fun skipToAddress(isIACOptInTest: Boolean = false): NavDirections =
        SkipToAddress(isIACOptInTest)

    fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int = R.string.new_project_manual_result_phone): NavDirections =
        NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    fun showZipEntryAction(): NavDirections = NewProjectNavGraphDirections.showZipEntryAction()

    fun showCureFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFragmentAction()

    fun showCureFailFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFailFragmentAction()
  }

  /**
   * As a data class, two instances with equal categoryId and taskDescription compare equal.
   */
  private data class ShowPacifierAction(
    val categoryId: Long,
    val taskDescription: String
  ) : NavDirections {
    override val actionId: Int = R.id.showPacifierAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("categoryId", this.categoryId)
      result.putString("taskDescription", this.taskDescription)
      return result
    }
  }

  private data class SkipToAddress(
    val isIACOptInTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.skipToAddress

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isIACOptInTest", this.isIACOptInTest)
      return result
    }
  }
}
