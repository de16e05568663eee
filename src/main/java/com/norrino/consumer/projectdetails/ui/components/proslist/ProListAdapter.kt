/*
 * Renders each pro in the project's pros list as a card and forwards taps on it to the view model.
 * ProListAdapter inflates one item layout per holder and hands every holder the same
 * ProsListViewModelInterface. Each bind sets visibility and text from a ProItem, then reattaches
 * click listeners that pass item.pro back. The IncludeProCardProInfoBinding.bind extension fills
 * the card header and loads the photo with Glide.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.IncludeProCardProInfoBinding
import com.norrino.consumer.databinding.ItemProjectDetailsProsListItemBinding
import com.norrino.consumer.utility.diffUtilItemCallBack

/**
 * The diff callback is built from pro.spId, the value used to tell rows apart across list updates.
 */
class ProListAdapter(
    private val viewModel: ProsListViewModelInterface
) : ListAdapter<ProItem, ProListAdapter.ProViewHolder>(diffUtilItemCallBack { pro.spId }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        val binding = ItemProjectDetailsProsListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProViewHolder(binding, viewModel)
    }

    override fun onBindViewHolder(holder: ProViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ProViewHolder(
        private val binding: ItemProjectDetailsProsListItemBinding,
        private val viewModel: ProsListViewModelInterface
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProItem) {
            binding.proInfo.bind(item.proInfo)

            // Each CTA view compares ctaState to a different value, so at most one of the three is
            // shown.
            binding.connectCtas.isVisible = item.ctaState == ProItemCtaState.CONNECT
            binding.requestQuoteBtn.isVisible =
                item.ctaState == ProItemCtaState.REQUEST_QUOTE
            binding.leaveReviewBtn.isVisible =
                item.ctaState == ProItemCtaState.LEAVE_REVIEW

            // A null flag counts as enabled: null or true shows the button, and only false hides
            // it.
            binding.messageBtn.isVisible = item.isMessagingEnabled ?: true
            binding.callBtn.isVisible = item.isCallEnabled ?: true

            binding.projectDetailsOlProToolTip.isVisible = item.olProMessage.isVisible
            binding.projectDetailsOlProToolTip.text = item.olProMessage.messageText

            binding.projectDetailsConnectedProToolTip.isVisible = item.isPartOfIB
            binding.projectDetailsConnectedProToolTip.text = item.ibAppointementMessage.messageText

            // Shown only when messageText has non-whitespace content; null, empty or blank text
            // hides the bubble.
            binding.proNewMessage.isVisible = !item.newMessage.messageText.isNullOrBlank()
            binding.proNewMessage.text = item.newMessage.messageText

            // Listeners are replaced on every bind, so a recycled holder always reports the item
            // it currently shows.
            binding.root.setOnClickListener {
                viewModel.prosListProTapped(item.pro)
            }

            binding.messageBtn.setOnClickListener {
                viewModel.prosListMessageCtaTapped(item.pro)
            }

            binding.callBtn.setOnClickListener {
                viewModel.prosListCallCtaTapped(item.pro)
            }

            binding.requestQuoteBtn.setOnClickListener {
                viewModel.prosListRequestQuoteTapped(item.pro)
            }

            binding.leaveReviewBtn.setOnClickListener {
                viewModel.prosListLeaveReviewTapped(item.pro)
            }
        }
    }
}

/** Fills the pro card's header; the fallback drawable shows while the photo loads or when there is none. */
fun IncludeProCardProInfoBinding.bind(state: ProInfoState) {
    proName.text = state.proName
    proTasks.text = state.getTasks()
    // The rating is converted to Float for the star widget, while numberOfReviews is passed
    // unchanged.
    proRating.setStarRatingAndNumberOfReviews(state.rating.toFloat(), state.numberOfReviews)
    val request = Glide.with(root.context).load(state.proImage)
    (state.proImageFallbackRes?.let { request.placeholder(it).fallback(it).error(it) } ?: request).into(proImage)
}
