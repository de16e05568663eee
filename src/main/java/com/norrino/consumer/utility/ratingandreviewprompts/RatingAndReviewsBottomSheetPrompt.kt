/*
 * Marks rating and review prompts as bottom-sheet dialog fragments, adding no members.
 */
package com.norrino.consumer.utility.ratingandreviewprompts

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class RatingAndReviewsBottomSheetPrompt : BottomSheetDialogFragment()
