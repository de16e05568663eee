/*
 * Full-screen dialog that hosts its own navigation graph for writing a review of an UnreviewedPro.
 * show() packs the pro into a Bundle through WriteProReviewFragmentArgs and sets it as the
 * dialog's arguments. onViewCreated hands those same arguments to a child NavHostFragment, so the
 * graph's start destination receives them. onCreate picks the theme and onResume stretches the
 * window.
 */
package com.belnomex.feature.reviews.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belnomex.feature.reviews.R
import com.belnomex.feature.reviews.data.model.UnreviewedPro
import com.belnomex.feature.reviews.databinding.FragmentWriteReviewNavHostBinding
import com.belnomex.ui.utility.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WriteProReviewFormDialog : Hilt_WriteProReviewFormDialog(R.layout.fragment_write_review_nav_host) {
    /**
     * Bound to the view inflated from the layout given to the constructor.
     */
    private val binding by viewBinding(FragmentWriteReviewNavHostBinding::bind)
    private val navController: NavController by lazy {
        NavHostFragment.findNavController(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because the style is read when the dialog is built, which happens
        // later.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation; after recreation the child fragment manager restores the nav
        // host and its back stack, and adding another would put a second one in place.
        if (savedInstanceState == null) {
            // These arguments become the start destination's arguments.
            val navHostFragment = NavHostFragment.create(R.navigation.write_review_nav_graph, arguments)
            childFragmentManager.beginTransaction()
                .replace(binding.writeReviewNavHostFragment.id, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
                .commit()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Done in onResume, once the dialog's window exists, so it fills the screen in both
        // directions.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        fun show(fragmentManager: FragmentManager, unreviewedPro: UnreviewedPro) {
            WriteProReviewFormDialog().apply {
                arguments = WriteProReviewFragmentArgs(unreviewedPro).toBundle()
            }.show(fragmentManager, TAG)
        }

        /**
         * Tag the dialog is added under, usable with findFragmentByTag.
         */
        const val TAG = "proReviewFormDialog"
    }
}
