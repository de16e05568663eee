/*
 * Shows the my-pros layout through its Hilt-generated base class and, each time the fragment
 * starts, tells an activity-scoped view model that the screen became visible.
 */
package com.norrino.consumer.mypros.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentMyprosBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyProsFragment : Hilt_MyProsFragment(R.layout.fragment_mypros) {

    private val binding by viewBinding(FragmentMyprosBinding::bind)
    /**
     * Activity-scoped, so the same instance survives fragment recreation; only the interface type
     * is exposed here.
     */
    private val viewModel: MyProsViewModelInterface by activityViewModels<MyProsViewModel>()

    override fun onStart() {
        super.onStart()
        viewModel.activityStarted()
    }

    companion object {
        const val MY_PROS_DEEPLINK = "https://member.homepros.example/app/text_to_download?destination=mypros"
    }
}
