/*
 * Binds one pro's row in a list: name, rating, up to four CTA buttons, status and booking
 * messages, and the payment section. Every tap reports the item's proId with a CTA. Tapping the
 * row itself sends PRO_PROFILE, and each button sends the CTA stored in its own slot. Listeners
 * are set again on each bind, so a recycled holder reports the item it was last bound to.
 */
package com.norrino.consumer.projectsredesign.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.ItemProjectDetailsProsDisplayBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.projectsredesign.view.ProItemUIState

class StandardProViewHolder(private val binding: ItemProjectDetailsProsDisplayBinding, private val onProCtaTapped: (proId: Long, proCta: ProItemUIState.ProCTA) -> Unit): RecyclerView.ViewHolder(binding.root) {

    fun bind(proItemUIState: ProItemUIState) {
        binding.apply {
            proNameLabel.setText(proItemUIState.name)
            proRating.setStarRatingAndNumberOfReviews(proItemUIState.rating, proItemUIState.numberOfReviews)
            // Each CTA slot is shown only when its CTA says it is visible, and its label comes
            // from that CTA's text resource.
            primaryCta1.visibleIf(proItemUIState.primaryCta1.isVisible())
            primaryCta1.setText(proItemUIState.primaryCta1.textRes)
            primaryCta2.visibleIf(proItemUIState.primaryCta2.isVisible())
            primaryCta2.setText(proItemUIState.primaryCta2.textRes)
            hollowCta1.visibleIf(proItemUIState.hollowCta1.isVisible())
            hollowCta1.setText(proItemUIState.hollowCta1.textRes)
            hollowCta2.visibleIf(proItemUIState.hollowCta2.isVisible())
            hollowCta2.setText(proItemUIState.hollowCta2.textRes)
            projectStatusLabel.visibleIf(proItemUIState.quoteRequestedLabelVisible)
            instantBookingMessage.visibleIf(proItemUIState.isPartOfIB)
            instantBookingMessage.setText(proItemUIState.ibAppointementMessage)
            // The fallback message appears only when all four CTA slots are NONE, so a row with no
            // actions still shows some text.
            olProMessage.visibleIf((proItemUIState.primaryCta1 == ProItemUIState.ProCTA.NONE) && (proItemUIState.primaryCta2 == ProItemUIState.ProCTA.NONE) && (proItemUIState.hollowCta1 == ProItemUIState.ProCTA.NONE) && (proItemUIState.hollowCta2 == ProItemUIState.ProCTA.NONE))
            olProMessage.setText(proItemUIState.olProMessage)

            root.setOnClickListener {
                onProCtaTapped(proItemUIState.proId, ProItemUIState.ProCTA.PRO_PROFILE)
            }

            hollowCta1.setOnClickListener {
                onProCtaTapped(proItemUIState.proId, proItemUIState.hollowCta1)
            }

            hollowCta2.setOnClickListener {
                onProCtaTapped(proItemUIState.proId, proItemUIState.hollowCta2)
            }

            primaryCta1.setOnClickListener {
                onProCtaTapped(proItemUIState.proId, proItemUIState.primaryCta1)
            }

            primaryCta2.setOnClickListener {
                onProCtaTapped(proItemUIState.proId, proItemUIState.primaryCta2)
            }

            paymentInfoGroup.visibleIf(proItemUIState.paymentSectionVisible)
            paymentRequestAmount.setText(proItemUIState.amountDue)
        }
    }

}
