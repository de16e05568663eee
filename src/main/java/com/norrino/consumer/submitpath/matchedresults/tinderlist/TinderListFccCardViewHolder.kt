/*
 * Fills one pro card from a ProCardViewObject and sends its taps to a ProCardEventHandler. Holders
 * are recycled, so bind sets every visibility, spinner and checkbox state on each call, and each
 * listener captures the view object from the latest bind.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.widget.CompoundButton

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.databinding.ProCellFccLightBinding
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.library.session.SessionManager

import java.math.BigDecimal
import java.math.RoundingMode

class TinderListFccCardViewHolder<T>(
  private val binding: ProCellFccLightBinding,
  private val eventHandler: ProCardEventHandler<T>
) :
  RecyclerView.ViewHolder(binding.root) {
  fun bind(viewObject: ProCardViewObject<T>) {
    binding.tvServiceProviderName.text = viewObject.companyName
    val hasRatings = viewObject.ratingCount > 0
    binding.reviewsContainer.isVisible = hasRatings
    binding.newToAngi.isVisible = !hasRatings
    if (hasRatings) {
      // BigDecimal keeps the double's exact binary value before rounding to one place, so 4.25f
      // becomes 4.2 under HALF_EVEN, while 4.35f, stored slightly below 4.35, becomes 4.3.
      binding.ratingValue.text =
        BigDecimal(viewObject.compositeRating.toDouble()).setScale(1, RoundingMode.HALF_EVEN).toString()
      binding.totalRatings.text = "(${viewObject.ratingCount})"
    }

    binding.requestQuoteButton.isVisible = viewObject.showRequestQuoteButton
    // The spinner runs only on a visible button, and the else branch clears a spinner left over
    // from an earlier bind.
    if (viewObject.showRequestQuoteButton && viewObject.showLoadingSpinner) {
      binding.requestQuoteButton.startSpinner()
    } else {
      binding.requestQuoteButton.stopSpinner()
    }

    binding.requestQuoteButton.setOnClickListener {
      // The spinner starts at once, before the handler hears of the tap, so the user sees feedback
      // right away.
      binding.requestQuoteButton.startSpinner()
      RateThisAppUtility.setUserRequestedAQuoteSessionId(
        binding.root.context,
        SessionManager.getInstance().sessionId
      )
      eventHandler.onRequestQuoteTapped(viewObject.pro)
    }

    binding.requestQuoteCheckbox.isVisible = viewObject.showCheckbox

    binding.proLayout.setOnClickListener {
      eventHandler.onProCardTapped(viewObject.pro)
    }

    binding.requestQuoteCheckbox.setOnClickListener {
      eventHandler.onCheckboxTapped(viewObject.pro, (it as CompoundButton).isChecked)
    }
    // This is set after the click listener is attached, and a programmatic isChecked change does
    // not fire an OnClickListener, so it reports no tap.
    binding.requestQuoteCheckbox.isChecked = viewObject.fccIsChecked
  }
}
