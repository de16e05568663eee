package com.norrino.consumer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NewProjectNavGraphDirections private constructor() {
  private data class ShowErrorAction(
    public val errorMessageResource: Int = 0,
    public val callNumberResource: Int = R.string.new_project_manual_result_phone
  ) : NavDirections {
    public override val actionId: Int = R.id.showErrorAction

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorMessageResource", this.errorMessageResource)
        result.putInt("callNumberResource", this.callNumberResource)
        return result
      }
  }

  public companion object {
    public fun showZipEntryAction(): NavDirections = ActionOnlyNavDirections(R.id.showZipEntryAction)

    public fun showCureFragmentAction(): NavDirections = ActionOnlyNavDirections(R.id.showCureFragmentAction)

    public fun showCureFailFragmentAction(): NavDirections =
        ActionOnlyNavDirections(R.id.showCureFailFragmentAction)

    public fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int =
        R.string.new_project_manual_result_phone): NavDirections = ShowErrorAction(errorMessageResource,
        callNumberResource)
  }
}
