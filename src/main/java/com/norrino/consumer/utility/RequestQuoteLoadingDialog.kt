/*
 * Drives a loading overlay through chained view animations on the inflated binding.
 * showRequestingAQuote fades in the outer layout, then the card, then starts an endlessly spinning
 * indicator and runs the caller's callback. showRequestQuoteSuccess stops the spinner and swaps it
 * for a check mark on a timer, then calls dismiss. dismiss fades the layout out and puts spinner
 * and check back to their starting visibility. The only shared state is the visibility and running
 * animations of the bound views, and dismiss restores it so the overlay can be shown again from
 * the same starting point.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import com.norrino.consumer.R
import com.norrino.consumer.databinding.RequestQuoteLoadingDialogBinding

class RequestQuoteLoadingDialog : FrameLayout {
    val binding: RequestQuoteLoadingDialogBinding
    private var spinnerAnimation: Animation? = null
    fun init() {
        val r = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        r.duration = resources.getInteger(R.integer.opportunity_lead_flip_interval)
            .toLong()
        r.startOffset = 200
        r.repeatCount = Animation.INFINITE
        r.repeatMode = Animation.RESTART
        spinnerAnimation = r
    }

    /**
     * textId is a string resource id shown on the card, and the callback fires only once the
     * spinner has started, after both fades have finished.
     */
    fun showRequestingAQuote(textId: Int, customOnAnimationEnd: Runnable? = null) {
        if (binding.requestingText == null) init()
        binding.requestingText.text = context.getString(textId)
        val a = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        a.duration = 300
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // The card's fade starts only when the outer layout's fade ends, so the two appear one
            // after the other rather than together.
            override fun onAnimationEnd(animation: Animation) {
                val a2 = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                a2.duration = 300
                a2.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        binding.orangeSpinner.visibility = VISIBLE
                        binding.greenCheck.visibility = INVISIBLE
                        // The pivot sits at half the spinner's own width and height, so it turns
                        // about its centre, and the rotation repeats until showRequestQuoteSuccess
                        // clears it.
                        val r = RotateAnimation(
                            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                            RotateAnimation.RELATIVE_TO_SELF, 0.5f
                        )
                        r.duration = resources.getInteger(
                            R.integer.opportunity_lead_flip_interval
                        ).toLong()
                        r.repeatCount = Animation.INFINITE
                        r.repeatMode = Animation.RESTART
                        binding.orangeSpinner.startAnimation(r)

                        customOnAnimationEnd?.run()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                binding.requestQuoteLoadingCard.visibility = VISIBLE
                binding.requestQuoteLoadingCard.startAnimation(a2)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.requestQuoteDialogLayout.visibility = VISIBLE
        binding.requestQuoteDialogLayout.startAnimation(a)
    }

    fun showRequestQuoteSuccess(customOnAnimationEnd: Runnable? = null) {
        // Stops the endless rotation started by showRequestingAQuote before the spinner fades out.
        binding.orangeSpinner.clearAnimation()
        val fade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fade.duration = 300
        binding.orangeSpinner.startAnimation(fade)
        // Visibility is set straight away so the spinner stays hidden once the fade ends.
        binding.orangeSpinner.visibility = INVISIBLE
        // Handler() posts to the calling thread's Looper, so this must be called on a looper
        // thread such as the main thread. The timeline is: check mark fades in at 400 ms, dismiss
        // begins at 1000 ms, and with dismiss's 300 ms offset and 300 ms fade the overlay is gone
        // at about 1600 ms.
        Handler().postDelayed({
            val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            fadeIn.duration = 300
            binding.greenCheck.startAnimation(fadeIn)
            binding.greenCheck.visibility = VISIBLE
        }, 400)
        Handler().postDelayed({ dismiss(customOnAnimationEnd) }, 1000)
    }

    fun dismiss(customOnAnimationEnd: Runnable? = null) {
        val a = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        a.duration = 300
        // The fade waits 300 ms before starting, so the final state stays on screen briefly.
        a.startOffset = 300
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Resets the views to the state showRequestingAQuote starts from: containers
                // hidden, spinner visible, check hidden.
                binding.requestQuoteDialogLayout.visibility = INVISIBLE
                binding.requestQuoteLoadingCard.visibility = INVISIBLE
                binding.orangeSpinner.visibility = VISIBLE
                binding.greenCheck.visibility = INVISIBLE

                customOnAnimationEnd?.run()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.requestQuoteDialogLayout.startAnimation(a)
    }

    /**
     * Each constructor inflates the layout attached to this view, so the bound views become its
     * children; the binding is assigned only here.
     */
    constructor(context: Context) : super(context) {
        binding = RequestQuoteLoadingDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RequestQuoteLoadingDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = RequestQuoteLoadingDialogBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
