/*
 * Builds the navigation directions that leave the ZIP entry screen. Each companion function
 * returns a NavDirections whose actionId picks the destination and whose arguments Bundle carries
 * any payload. The two private data classes each store one object under a fixed key, choosing
 * putParcelable or putSerializable by checking the argument's class at runtime. The error action
 * delegates to NewProjectNavGraphDirections and fills in default resources.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import java.io.Serializable

/**
 * The private constructor means callers use only the companion functions, and never build the
 * action classes directly.
 */
class ZipEntryFragmentBDDirections private constructor() {
  private data class ShowScrollyInterviewAction(
    val categoryTree: CategoryTreeQuestionElement
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showScrollyInterviewAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a type implementing both interfaces is stored as
        // Parcelable. A type implementing neither throws only when arguments is read, not when the
        // action is created.
        if (Parcelable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
          result.putParcelable("categoryTree", this.categoryTree as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CategoryTreeQuestionElement::class.java)) {
          result.putSerializable("categoryTree", this.categoryTree as Serializable)
        } else {
          throw UnsupportedOperationException(CategoryTreeQuestionElement::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ShowCategoryChildrenAction(
    val category: Category
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showCategoryChildrenAction

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This follows the same Parcelable-then-Serializable order as the scrolly action, using
        // the key "category".
        if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
          result.putParcelable("category", this.category as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
          result.putSerializable("category", this.category as Serializable)
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showScrollyInterviewAction(categoryTree: CategoryTreeQuestionElement): NavDirections =
        ShowScrollyInterviewAction(categoryTree)

    /**
     * The task interview action carries no arguments, so an action-only direction is enough.
     */
    fun showTaskInterviewAction(): NavDirections = ActionOnlyNavDirections(R.id.showTaskInterviewAction)

    fun showCategoryChildrenAction(category: Category): NavDirections =
        ShowCategoryChildrenAction(category)

    /**
     * If the caller omits errorMessageResource, 0 is passed through unchanged to the nav graph
     * action.
     */
    fun showErrorAction(errorMessageResource: Int = 0,
        callNumberResource: Int = R.string.new_project_manual_result_phone): NavDirections =
        NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)
  }
}
