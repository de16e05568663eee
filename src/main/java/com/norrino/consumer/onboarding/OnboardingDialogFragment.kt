/*
 * Shows a full-screen onboarding pager inside a blurred popup container, with page state and user
 * actions handled by the view model. The fragment sends both button clicks to the view model,
 * moves the pager when the current page changes, and reacts to view-model events by dismissing,
 * sometimes after launching another screen. The dismiss path records whether an activity is being
 * started, so that a parent fragment implementing CustomListener learns this in onDismiss.
 */
package com.norrino.consumer.onboarding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norrino.consumer.R
import com.norrino.consumer.databinding.BlurredPopupWindowBinding
import com.norrino.consumer.databinding.DialogOnboardingBinding
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingDialogFragment : Hilt_OnboardingDialogFragment() {

    companion object {
        const val TAG = "OnboardingDialogFragment"
    }

    interface CustomListener {
        fun onCustomDismiss(startingActivity: Boolean)
    }

    private val viewModel: OnboardingDialogViewModel by viewModels()
    private lateinit var pageAdapter: OnboardingDialogPageAdapter
    private lateinit var binding: DialogOnboardingBinding
    private var startingActivity: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Back presses and outside touches cannot close the dialog, so closing goes through the
        // view-model events.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The onboarding content is placed inside the blurred popup container
        val blurredPopupWindowView = inflater.inflate(R.layout.blurred_popup_window, container)
        val binding = BlurredPopupWindowBinding.bind(blurredPopupWindowView)
        // The local binding shadows the field; the onboarding layout is inflated against the popup
        // root for its layout params but attached by hand on the next line.
        this.binding = DialogOnboardingBinding.inflate(inflater, binding.root, false)
        binding.root.addView(this.binding.root)
        return blurredPopupWindowView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is cast to the adapter listener, so it must implement
        // OnboardingDialogPageAdapterListener or this throws a ClassCastException.
        pageAdapter = OnboardingDialogPageAdapter(
            viewModel.pages,
            viewModel as OnboardingDialogPageAdapterListener
        )
        binding.onboardingPager.adapter = pageAdapter
        // Both buttons send the same action, and the view model decides what it means on the
        // current page.
        binding.onboardingScreenNextButton.setOnClickListener {
            viewModel.actionButtonClicked()
        }
        binding.onboardingScreenSkipButton.setOnClickListener {
            viewModel.actionButtonClicked()
        }
        // Swiping is disabled, so the page changes only through currentPage.
        binding.onboardingPager.isUserInputEnabled = false

        viewModel.events.observe(this, Observer {
            when (it) {
                OnboardingDialogEvent.Dismiss -> {
                    dismissWith(false)
                }
                OnboardingDialogEvent.NavigateToNewProject -> {
                    val activity = requireActivity()
                    // The activity is fetched before dismissing and is still used for the
                    // transition afterwards; passing true tells the parent listener that a new
                    // screen is opening.
                    dismissWith(true)
                    startActivity(NewProjectNavigationActivity.createIntent(activity))
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                OnboardingDialogEvent.NavigateToAllCategories -> {
                    val activity = requireActivity()
                    dismissWith(true)
                    startActivity(
                        StartPageActivity.createLaunchAllCategoriesIntent(
                            activity, false, null
                        )
                    )
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        })

        viewModel.currentPage.observe(this, Observer {
            binding.onboardingPager.setCurrentItem(it, true)
            // Reaching page index 1, for example moving from page 0 to page 1, swaps the buttons:
            // next fades out and skip fades in over config_shortAnimTime.
            if (it == 1) {
                val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
                animateFadeOut(binding.onboardingScreenNextButton, duration)
                animateFadeIn(binding.onboardingScreenSkipButton, duration)
            }
        })
    }

    /**
     * The flag must be stored before dismiss(), because onDismiss reads it.
     */
    private fun dismissWith(startingActivity: Boolean) {
        this.startingActivity = startingActivity
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? CustomListener)?.onCustomDismiss(startingActivity)
    }

    private fun animateFadeIn(view: View, animDuration: Long) {
        // Alpha starts at 0 so the view is invisible when it is shown. Clearing the listener stops
        // a GONE callback left by an earlier fade-out on this view from hiding it again.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .setDuration(animDuration)
            .alpha(1f)
            .setListener(null)
    }

    private fun animateFadeOut(view: View, animDuration: Long) {
        view.animate()
            .alpha(0f)
            .setDuration(animDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // After the fade ends, GONE removes the view from layout and from touch
                    // handling.
                    view.visibility = View.GONE
                }
            })
    }

}
