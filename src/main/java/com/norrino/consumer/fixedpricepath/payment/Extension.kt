/*
 * Maps SimpleScreenBody items to AccordionContent by title and content, and animates a view's
 * height from zero up to a target height at a steady rate.
 */
package com.norrino.consumer.fixedpricepath.payment

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.belnomex.ui.components.accordion.AccordionContent

val List<SimpleScreenBody>.toAccordionContentList: List<AccordionContent>
    get() = map {
        it.toAccordionContent
    }

val SimpleScreenBody.toAccordionContent: AccordionContent
    get() = AccordionContent(
        this.title,
        this.content
    )

fun View.expandAnimation(duration: Int = 250, targetHeight: Int) {
    this.visibility = View.VISIBLE
    val valueAnimator = ValueAnimator.ofInt(0, targetHeight)
    valueAnimator.addUpdateListener { animator ->
        val layoutParams = this.layoutParams
        // Each frame writes the animated value into the height and calls requestLayout so it is
        // measured again; for example, a targetHeight of 400 over 250 ms reaches 200 at 125 ms.
        layoutParams.height = animator.animatedValue as Int
        this.requestLayout()
    }
    valueAnimator.interpolator = LinearInterpolator()
    valueAnimator.duration = duration.toLong()
    valueAnimator.start()
}
