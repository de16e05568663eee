/*
 * Builds NavDirections for each route out of the address screen, and the private constructor
 * leaves callers with only the companion functions. Only showContactInfoAction carries an
 * argument, and a fresh Bundle is built for it each time arguments is read. showZipEntry and
 * showCombinedMatchResults are bare action IDs. The error, zip entry, cure and cure-fail actions
 * delegate to NewProjectNavGraphDirections.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

public class AddressFragmentDirections private constructor() {
  private data class ShowContactInfoAction(
    public val isIACOptInTest: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.showContactInfoAction

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The Bundle key matches the one AddressFragmentArgs and ContactFragmentArgs read, so the
        // flag arrives intact.
        val result = Bundle()
        result.putBoolean("isIACOptInTest", this.isIACOptInTest)
        return result
      }
  }

  public companion object {
    public fun showContactInfoAction(isIACOptInTest: Boolean = false): NavDirections =
        ShowContactInfoAction(isIACOptInTest)

    /**
     * This uses a local action ID, whereas showZipEntryAction below goes through the shared
     * graph's action.
     */
    public fun showZipEntry(): NavDirections =
        ActionOnlyNavDirections(R.id.showZipEntry)

    public fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    public fun showErrorAction(
      errorMessageResource: Int = 0,
      callNumberResource: Int = R.string.new_project_manual_result_phone
    ): NavDirections = NewProjectNavGraphDirections.showErrorAction(errorMessageResource,
        callNumberResource)

    public fun showZipEntryAction(): NavDirections =
        NewProjectNavGraphDirections.showZipEntryAction()

    public fun showCureFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFragmentAction()

    public fun showCureFailFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFailFragmentAction()
  }
}
