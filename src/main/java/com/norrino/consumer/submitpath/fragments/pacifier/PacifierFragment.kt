/*
 * Shows a timed interstitial with a category icon and a task header, fills a progress bar to 100
 * over three seconds, then runs a callback passed to beginAnimation. Arguments are read in
 * onCreate, the layout is inflated in onCreateView and styled in onViewCreated, and only then is
 * the injected presenter given the view together with the stored id, description and load time.
 * Every view method writes through the binding, so it may only be called while the binding is set.
 * Pausing and resuming the screen pauses and resumes the same animator and shows or hides the host
 * activity's action bar.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentPacifierBinding
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.entities.IconCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint
class PacifierFragment : PacifierContract.View, Hilt_PacifierFragment() {
    /**
     * Nullable so onDestroy can drop the layout; all access goes through binding, which throws
     * NullPointerException while this is null.
     */
    private var _binding: FragmentPacifierBinding? = null

    // This property is only valid between onCreateView and onDestroy.
    private val binding get() = _binding!!

    @Inject lateinit var mPresenter: PacifierContract.Presenter

    /**
     * Kept in a field so onPause and onResume can reach the running animation; while it is null
     * those calls do nothing.
     */
    var objectAnimator: ObjectAnimator? = null

    /**
     * These defaults are overwritten in onCreate from the navigation arguments before any view
     * code runs.
     */
    private var categoryId: Long = -1L
    private var taskDescription: String = ""
    /**
     * Set once, when the fragment object is constructed, and never reassigned afterwards.
     */
    private var startPageLoadTime: DateTime = DateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs builds PacifierFragmentArgs from the fragment's arguments bundle, so a missing
        // argument throws here.
        val args: PacifierFragmentArgs by navArgs()
        categoryId = args.categoryId
        taskDescription = args.taskDescription
        ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPacifierBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header uses the bold font and the subtitle the regular one; both get the same
        // line-spacing multiplier with no extra spacing added.
        binding.pacifierHeader.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.national_2_bold)
        binding.pacifierHeader.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
        )

        binding.pacifierSubtitle.typeface =
            ResourcesCompat.getFont(requireContext(), R.font.national_2_regular)
        binding.pacifierSubtitle.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
        )
        // Called last so that the binding and fonts are ready before the presenter can reach any
        // display method.
        mPresenter.onViewCreated(this, categoryId, taskDescription, startPageLoadTime)
    }

    override fun displayCategoryImage(categoryIcon: IconCategory) {
        binding.categoryIv.visibility = View.VISIBLE
        // The view is made visible, then categoryIcon.icon is used as a drawable resource id.
        binding.categoryIv.setImageResource(categoryIcon.icon)
    }

    override fun displayTaskDescription(taskDescription: String) {
        // The description is substituted into the pacifier_header format string.
        binding.pacifierHeader.text =
            getString(R.string.pacifier_header, taskDescription)
    }

    override fun beginAnimation(animationCompletionCallback: () -> Unit) {
        // Only onAnimationEnd runs the callback; on Android a cancelled animator also reports
        // onAnimationEnd, so a cancel completes the screen too.
        animateProgressBar(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                animationCompletionCallback.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun navigateToAddress(isIACOptInTest: Boolean) {
        // The flag travels to the address screen as the isIACOptInTest argument.
        findNavController().navigate(PacifierFragmentDirections.showAddressAction(isIACOptInTest))
    }

    override fun onPause() {
        // Pausing an animator that has not started or has already ended is ignored.
        objectAnimator?.pause()
        (activity as? SMBaseActivity)?.supportActionBar?.show()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as? SMBaseActivity)?.supportActionBar?.hide()
        objectAnimator?.resume()
    }

    private fun animateProgressBar(animatorListener: Animator.AnimatorListener?) {
        // Animates from the bar's current value, e.g. 40 to 100 over 3000 ms, so a bar that is
        // already partly filled moves more slowly.
        objectAnimator = ObjectAnimator.ofInt(
            binding.interstitialProgressBar, "progress",
            binding.interstitialProgressBar.progress, 100
        ).apply {
            duration = 3000
            if (animatorListener != null) {
                addListener(animatorListener)
            }
            start()
        }
    }

    override fun onDestroy() {
        // Guards the lateinit presenter, which would throw UninitializedPropertyAccessException if
        // it had not been injected.
        if (::mPresenter.isInitialized) {
            mPresenter.onViewDestroyed()
        }
        _binding = null
        super.onDestroy()
    }

}
