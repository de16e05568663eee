/*
 * Shows a thank-you screen that plays two Lottie animations together and closes itself after the
 * main one finishes. Only the end of lottieAnimation is passed to ThankYouViewModel, which replies
 * through its events flow. The fragment collects that flow on its lifecycle scope and dismisses
 * itself on AnimationComplete, starting collection before viewModel.onViewCreated is called.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentThankYouBinding
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.ThankYouViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ThankYouFragment : Hilt_ThankYouFragment(R.layout.fragment_thank_you) {

    private val viewModel: ThankYouViewModel by viewModels()
    private val binding: FragmentThankYouBinding by viewBinding(FragmentThankYouBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The checkmark animation has no listener, so its length does not affect when the
            // screen closes.
            lottieAnimation.addAnimatorListener(object : DefaultAnimationListener() {
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    viewModel.onAnimationEnd()
                }
            })
            lottieCheckmarkAnimation.playAnimation()
            lottieAnimation.playAnimation()
        }
        // The booking id that AnimationComplete carries is not read here.
        viewModel.events.onEach { event ->
            when (event) {
                is ThankYouViewEvent.AnimationComplete -> finishFragment()
            }
        }.launchIn(lifecycleScope)
        viewModel.onViewCreated()
    }

    private fun finishFragment() {
        dismiss()
    }
}
