/*
 * Shows the app rating dialog as a child of the fragment, tagged with the dialog class name.
 */
package com.norrino.consumer.myprojects.view.v3

import com.norrino.consumer.apprating.RequestAQuoteAppRatingDialogFragment

/** Shows the app rating dialog. */
private fun showAppRatingDialog(fragment: MyProjectsFragment) {
    // Through childFragmentManager, the dialog is owned by this fragment rather than the activity.
    RequestAQuoteAppRatingDialogFragment
        .newInstance("My Projects")
        .show(
            fragment.childFragmentManager,
            "RequestAQuoteAppRatingDialogFragment"
        )
}
