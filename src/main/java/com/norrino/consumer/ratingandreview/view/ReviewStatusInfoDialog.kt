/*
 * Builds a dialog about review statuses that closes when its got-it button is tapped.
 */
package com.norrino.consumer.ratingandreview.view

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogAboutReviewStatusesBinding

class ReviewStatusInfoDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_about_review_statuses)
        val binding = DialogAboutReviewStatusesBinding.bind(findViewById(R.id.dialog_about_review_statuses_root))
        binding.reviewStatusInfoDialogGotItButton.setOnClickListener { this.dismiss() }
        // Widens the dialog to the full window width; if there is no window, nothing happens.
        this.window?.let { it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT }
    }
}
