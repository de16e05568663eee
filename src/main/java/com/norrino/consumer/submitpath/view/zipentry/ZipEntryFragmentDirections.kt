/*
 * Builds NavDirections for the navigation actions that leave the zip-entry screen, each as an
 * action id plus an argument Bundle. The class cannot be instantiated; callers use the companion
 * factories only. Two private data classes carry arguments for the scrolly interview and address
 * actions, and they build a fresh Bundle each time arguments is read. The error, zip-entry and
 * cure actions are forwarded to NewProjectNavGraphDirections.
 */
package com.norrino.consumer.submitpath.view.zipentry

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import java.io.Serializable

class ZipEntryFragmentDirections private constructor() {
  private data class ShowScrollyInterviewAction(
    val categoryTree: CategoryTreeQuestionElement
  ) : NavDirections {
    override val actionId: Int = R.id.showScrollyInterviewAction

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check happens at runtime on each read: a Parcelable tree is stored under
      // "categoryTree" with putParcelable, otherwise a Serializable one with putSerializable.
      if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
        result.putParcelable("categoryTree", this.categoryTree as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
        result.putSerializable("categoryTree", this.categoryTree as Serializable)
      } else {
        // Thrown when arguments is read, not when the action is built, so a tree type with neither
        // interface fails only at navigate time.
        throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NavigateToAddress(
    val isIACOptInTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.navigateToAddress

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isIACOptInTest", this.isIACOptInTest)
      return result
    }
  }

  companion object {
    fun showTaskInterviewAction(): NavDirections =
        ActionOnlyNavDirections(R.id.showTaskInterviewAction)

    fun showScrollyInterviewAction(categoryTree: CategoryTreeQuestionElement): NavDirections =
        ZipEntryFragmentDirections.ShowScrollyInterviewAction(categoryTree)

    fun navigateToAddress(isIACOptInTest: Boolean = false): NavDirections =
        ZipEntryFragmentDirections.NavigateToAddress(isIACOptInTest)

    /**
     * Defaults: errorMessageResource 0 and the manual-result phone string as callNumberResource;
     * both are passed unchanged to the graph-level action.
     */
    fun showErrorAction(
      @StringRes
      errorMessageResource: Int = 0,
      @StringRes
      callNumberResource: Int = R.string.new_project_manual_result_phone
    ): NavDirections =
        NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    fun showZipEntryAction(): NavDirections = NewProjectNavGraphDirections.showZipEntryAction()

    fun showCureFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFragmentAction()

    fun showCureFailFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFailFragmentAction()
  }
}
