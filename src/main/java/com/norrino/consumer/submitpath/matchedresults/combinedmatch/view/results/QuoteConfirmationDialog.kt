/*
 * Shows a fixed confirmation with title and body taken from string resources; it takes no
 * arguments and keeps no state, so a recreated dialog looks the same.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentQuoteConfirmationDialogFragmentBinding

/**
 * Tells the user their quote requests went out; the close button dismisses it.
 */
class QuoteConfirmationDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because DialogFragment places the returned root into its dialog
        // itself.
        val binding = FragmentQuoteConfirmationDialogFragmentBinding.inflate(inflater, container, false)
        binding.title.setText(R.string.quotes_requested)
        binding.text.setText(R.string.quote_confirmation_text)
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
