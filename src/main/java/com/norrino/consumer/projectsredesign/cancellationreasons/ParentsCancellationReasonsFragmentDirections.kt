/*
 * Returns the action with ID
 * action_parentsCancellationReasonsFragment_to_childCancellationReasonsFragment as NavDirections
 * with no arguments. The private constructor leaves the companion as the only entry point.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R

public class ParentsCancellationReasonsFragmentDirections private constructor() {
  public companion object {
    public fun actionParentsCancellationReasonsFragmentToChildCancellationReasonsFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_parentsCancellationReasonsFragment_to_childCancellationReasonsFragment)
  }
}
