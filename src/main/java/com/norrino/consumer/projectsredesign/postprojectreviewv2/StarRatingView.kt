/*
 * Renders one rating question: the layout is inflated and attached to this view at construction,
 * and bind fills it from a ShareMoreStarType. Rating changes reach lambda with that same type, and
 * info-icon taps reach definitionLambda before a tooltip with the type's hover text opens.
 */
package com.norrino.consumer.projectsredesign.postprojectreviewv2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.belnomex.ui.components.Tooltip
import com.norrino.consumer.databinding.QuestionBarViewBinding
import com.norrino.consumer.projectsredesign.rateandtip.ShareMoreStarType

class StarRatingView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val questionBarBinding: QuestionBarViewBinding =
        QuestionBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(
        starRatingView: ShareMoreStarType,
        lifecycleOwner: LifecycleOwner,
        lambda: (Int, ShareMoreStarType) -> Unit,
        definitionLambda: (ShareMoreStarType) -> Unit
    ) {
        questionBarBinding.question.setText(starRatingView.nameRes)
        val ratingLambda =
            RatingBar.OnRatingBarChangeListener { _: RatingBar, rating: Float, _: Boolean ->
                lambda.invoke(rating.toInt(), starRatingView)
            }
        questionBarBinding.rating.onRatingBarChangeListener = ratingLambda
        // Calling bind again replaces both listeners, so only the latest callbacks fire.
        questionBarBinding.infoIcon.setOnClickListener {
            definitionLambda(starRatingView)
            Tooltip.show(
                it.context,
                questionBarBinding.infoIcon,
                resources.getString(starRatingView.hoverRes),
                lifecycleOwner = lifecycleOwner
            )
        }
    }
}
