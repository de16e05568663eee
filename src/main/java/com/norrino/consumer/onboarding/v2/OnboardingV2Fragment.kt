/*
 * Runs a full-screen onboarding slideshow in a ViewPager and keeps a single countdown timer in
 * step with it. Three flags coordinate this. autoSwipeInProgress separates page changes made by
 * code from user swipes, isPlaying mirrors the play/pause icons, and slideshowIsFinished makes the
 * next play press restart from the first slide. Each settled page is logged through the shared
 * view model, as are close and play/pause presses with the current page name.
 */
package com.norrino.consumer.onboarding.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.databinding.FragmentOnboardingV2ViewPagerContentBinding
import com.norrino.consumer.databinding.FragmentSlideshowOnboardingBinding
import com.norrino.consumer.onboarding.v2.account.OnboardingSlides
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountActivity
import com.norrino.consumer.onboarding.v2.account.OnboardingV2CreateAccountViewModel
import kotlinx.coroutines.launch

/**
 * The onboarding slideshow shown over Home: three slides that advance on a timer (the indicators
 * fill as it runs), a play/pause toggle, and buttons to create an account, sign in or close. It
 * shares the create-account view model with its activity.
 */
class OnboardingV2Fragment : DialogFragment() {

    lateinit var _binding: FragmentSlideshowOnboardingBinding

    val viewModel: OnboardingV2CreateAccountViewModel by ViewModelLazy(
        OnboardingV2CreateAccountViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProducer(this),
        ActivityCreationExtrasProducer(null, this)
    )

    /**
     * Holds the one timer startTimer made, so a user swipe, a pause, a restart and onDestroyView
     * can all cancel it.
     */
    private var timer: OnboardingV2InitTimer? = null
    /**
     * Code that changes the page sets this first; onPageSelected reads it and then clears it.
     */
    var autoSwipeInProgress = false
    var slideshowIsFinished = false
    var isPlaying = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
        // Without arguments, or without the key, the condition defaults to 0.
        viewModel.abtestCondition = arguments?.getInt(AB_TEST_CONDITION) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSlideshowOnboardingBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logIntroPage()
        _binding.viewPager.adapter = SlidesAdapter()
        _binding.viewPagerTabIndicatorsLight.setupWithViewPager(_binding.viewPager)
        _binding.viewPagerTabIndicatorsDark.setupWithViewPager(_binding.viewPager)
        _binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe by the user stops the slideshow; a timer advance keeps it running.
                if (!autoSwipeInProgress) {
                    timer?.cancel()
                    showPlaying(false)
                }
                // Cleared after every selection, so only the page change right after the flag was
                // set counts as automatic.
                autoSwipeInProgress = false
                slideHasSettled(position)
            }
        })
        _binding.btnGetStarted.setOnClickListener {
            startActivity(Intent(requireContext(), OnboardingV2CreateAccountActivity::class.java))
            dismiss()
        }
        _binding.btnSignIn.setOnClickListener {
            viewModel.goToLogin()
        }
        _binding.tvExit.setOnClickListener {
            viewModel.logCloseClicked(pageName())
            dismiss()
        }
        listOf(_binding.pauseIconLight, _binding.pauseIconDark, _binding.playIconLight, _binding.playIconDark).forEach {
            it.setOnClickListener { togglePlaying() }
        }
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeCreateAccountEvents() }
        showPlaying(true)
        // ViewPager reports no selection for the page it opens on, so slide 0 is logged here
        // directly.
        slideHasSettled(0)
        startTimer()
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so the timer does not outlive the binding it was started
        // with.
        timer?.cancel()
        super.onDestroyView()
    }

    fun startTimer() {
        // Cancelling first keeps at most one timer from this method running, and each restart
        // gives the current slide a full SLIDE_TIME_MS of 5000 ms.
        timer?.cancel()
        timer = OnboardingV2InitTimer(SLIDE_TIME_MS, this).also { it.start() }
    }

    fun goToLogin() {
        startActivity(LoginNavigationActivity.createIntent(requireContext(), source = LoginSource.onboarding))
        dismiss()
    }

    /**
     * Logs the page now on screen.
     */
    fun slideHasSettled(position: Int) {
        when (position) {
            OnboardingSlides.MARKETPLACE.index -> viewModel.logMarketplacePage()
            OnboardingSlides.BOOK_NOW.index -> viewModel.logBookNowPage()
            OnboardingSlides.CHAT_PAY.index -> viewModel.logChatAndPayPage()
        }
    }

    private fun togglePlaying() {
        viewModel.logPlayPausedClicked(pageName())
        if (isPlaying) {
            timer?.cancel()
            showPlaying(false)
        } else {
            // A finished slideshow starts again from the first slide.
            if (slideshowIsFinished) {
                slideshowIsFinished = false
                autoSwipeInProgress = true
                // Moving to slide 0 from another slide fires onPageSelected. That callback sees
                // the flag, so it neither cancels the timer nor shows the paused icons before
                // playback restarts below. For example, stopped on slide 2, a play press jumps to
                // slide 0, logs it and starts a fresh timer.
                _binding.viewPager.currentItem = 0
            }
            showPlaying(true)
            startTimer()
        }
    }

    private fun showPlaying(playing: Boolean) {
        isPlaying = playing
        // INVISIBLE rather than GONE keeps each icon's space, so switching between play and pause
        // does not shift the layout.
        val pause = if (playing) View.VISIBLE else View.INVISIBLE
        val play = if (playing) View.INVISIBLE else View.VISIBLE
        _binding.pauseIconLight.visibility = pause
        _binding.pauseIconDark.visibility = pause
        _binding.playIconLight.visibility = play
        _binding.playIconDark.visibility = play
    }

    /**
     * Indexes OnboardingSlides by pager position, so the enum's order must match the page order.
     * For example, position 1 gives the second constant's name.
     */
    private fun pageName() = OnboardingSlides.values()[_binding.viewPager.currentItem].name

    private inner class SlidesAdapter : PagerAdapter() {
        /**
         * One title per page, in page order. getCount uses the enum size, so an enum longer than
         * this list makes instantiateItem fail with an index out of range.
         */
        private val titles = listOf(
            R.string.onboarding_v2_slide_marketplace,
            R.string.onboarding_v2_slide_book_now,
            R.string.onboarding_v2_slide_chat_pay
        )

        override fun getCount() = OnboardingSlides.values().size

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = FragmentOnboardingV2ViewPagerContentBinding.inflate(layoutInflater, container, false)
            page.tvTitle.setText(titles[position])
            container.addView(page.root)
            return page.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    companion object {
        private const val AB_TEST_CONDITION = "AB_TEST_CONDITION"
        private const val SLIDE_TIME_MS = 5000L

        /**
         * The condition travels in the arguments, so it survives the fragment being recreated;
         * onCreate copies it into the view model.
         */
        fun newInstance(abtestCondition: Int) = OnboardingV2Fragment().apply {
            arguments = Bundle().apply { putInt(AB_TEST_CONDITION, abtestCondition) }
        }
    }
}
