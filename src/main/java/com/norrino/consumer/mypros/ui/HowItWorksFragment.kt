/*
 * Shows a screen where both back buttons defer to the host activity's back handling, and the main
 * button replaces the host with MyProsActivity. A listener on the app bar's scroll offset shows a
 * compact navigation bar and fades it in only when the bar is fully collapsed. At every other
 * offset the bar stays hidden.
 */
package com.norrino.consumer.mypros.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentHowItWorksBinding
import kotlin.math.abs

class HowItWorksFragment : Fragment(R.layout.fragment_how_it_works) {
    private val binding: FragmentHowItWorksBinding by viewBinding(FragmentHowItWorksBinding::bind)

    companion object {
        @JvmStatic
        fun newInstance() = HowItWorksFragment()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.myProsAnimationLayout.backButton.setOnClickListener { activity?.onBackPressed() }

        binding.viewYourProsButton.setOnClickListener {
            navigateToMyPros()
        }

        binding.myProsAppBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPosition: Float = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
            if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                //  Collapsed
                binding.myProsNavigationBar.navigationContainer.visibility = View.VISIBLE
                // This branch runs only at full collapse, so seekPosition is 1 and the fade always
                // targets full opacity.
                binding.myProsNavigationBar.navigationContainer.animate().alpha(seekPosition)
                binding.myProsNavigationBar.backButton.setOnClickListener {
                    activity?.onBackPressed()
                }
            } else if (verticalOffset == 0) {
                // Expanded
                binding.myProsNavigationBar.navigationContainer.visibility = View.GONE
            } else {
                // Somewhere In between
                binding.myProsNavigationBar.navigationContainer.visibility = View.GONE
            }
        }
    }

    fun navigateToMyPros() {
        activity?.let {
            startActivity(MyProsActivity.createIntent(it))
            // Finishing here keeps this screen off the back stack, so pressing back from
            // MyProsActivity does not return to it.
            it.finish()
        }
    }

}
