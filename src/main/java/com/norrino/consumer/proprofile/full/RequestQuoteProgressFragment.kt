/*
 * Shows a spinner and a caller-chosen text on a caller-chosen background, both read from arguments
 * set by newInstance. onSuccess swaps the spinner for the check while a view exists. The binding
 * lives only between onCreateView and onDestroyView.
 */
package com.norrino.consumer.proprofile.full

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.norrino.consumer.databinding.RequestQuoteLoadingDialogBinding

/**
 * The overlay shown over the profile while a quote, invite or accept request runs: a spinner and
 * the given text on the given background; [onSuccess] swaps the spinner for the check.
 */
class RequestQuoteProgressFragment : Fragment() {

    /**
     * Null whenever no view exists, so onSuccess then does nothing.
     */
    private var binding: RequestQuoteLoadingDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RequestQuoteLoadingDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        // Throws IllegalStateException if the fragment was built without arguments rather than
        // through newInstance.
        val args = requireArguments()
        binding.requestQuoteDialogLayout.setBackgroundColor(args.getInt(ARG_BACKGROUND_COLOR))
        binding.requestingText.setText(args.getInt(ARG_REQUESTING_TEXT))
        // Every new view starts in the progress state, so a view recreated after onSuccess shows
        // the spinner again.
        binding.orangeSpinner.visibility = View.VISIBLE
        binding.greenCheck.visibility = View.GONE
        return binding.root
    }

    fun onSuccess() {
        binding?.apply {
            orangeSpinner.visibility = View.GONE
            greenCheck.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to a destroyed view.
        binding = null
    }

    companion object {
        private const val ARG_BACKGROUND_COLOR = "BACKGROUND_COLOR"
        private const val ARG_REQUESTING_TEXT = "REQUESTING_TEXT"

        fun newInstance(@ColorInt backgroundColor: Int, @StringRes requestingText: Int) =
            RequestQuoteProgressFragment().apply {
                // Kept in the arguments bundle, so the color and text survive the fragment being
                // recreated.
                arguments = bundleOf(ARG_BACKGROUND_COLOR to backgroundColor, ARG_REQUESTING_TEXT to requestingText)
            }
    }
}
