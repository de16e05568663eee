/*
 * Lets the user choose camera or gallery as a photo source, forwarding the pick to the shared view
 * model and then dismissing itself.
 */
package com.norrino.consumer.handy.photos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentHandyPhotosChooserBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HandyPhotosChooserFragment : Hilt_HandyPhotosChooserFragment(R.layout.fragment_handy_photos_chooser) {
    val binding by viewBinding(FragmentHandyPhotosChooserBinding::bind)

    /**
     * Activity-scoped, so the same instance is shared within the activity and outlives this
     * chooser's dismissal.
     */
    private val viewModel by activityViewModels<HandyPhotosViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.handyBookingPhotosSelectCamera.setOnClickListener {
            viewModel.onTakePhotoClicked()
            // Notifies the view model before dismissing, while this fragment is still attached.
            dismiss()
        }
        binding.handyBookingPhotosSelectGallery.setOnClickListener {
            viewModel.onGalleryClicked()
            dismiss()
        }
    }
}
