/*
 * Shows the confirmation screen that follows the review. It only inflates its layout and hands it
 * to BaseWriteReviewPageView, with no listeners or model.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro

import android.content.Context
import android.view.LayoutInflater

import com.norrino.consumer.databinding.ViewAdburnWriteReviewConfirmationPageBinding
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView

class AdBurnReviewConfirmationPage(context: Context) : BaseWriteReviewPageView(
    context = context,
    ViewAdburnWriteReviewConfirmationPageBinding.inflate(LayoutInflater.from(context))
)
