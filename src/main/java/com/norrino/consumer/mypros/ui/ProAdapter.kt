/*
 * Renders a list of pros as cards, turning each ProAdapterItemState into an image, status tag,
 * texts, rating, favorite heart and up to two call-to-action buttons. The adapter creates one
 * ProViewHolder per row and hands it the four callbacks. bind then wires click listeners that
 * report the row's bound position back to the caller. Favoriting is a round trip: a heart tap
 * disables the heart, flips its icon at once and tells the caller the old state.
 * updateFavoriteState later writes the new state into the item and rebinds the row, which enables
 * the heart again.
 */
package com.norrino.consumer.mypros.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norrino.consumer.R
import com.norrino.consumer.common.statustag.displayStatusTag
import com.norrino.consumer.databinding.MyProsListItemBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.mypros.ui.ProAdapterItemState.ProCTA
import com.norrino.consumer.utility.diffUtilItemCallBack

/**
 * Callbacks receive the adapter position captured when the row was bound, and favoriteProClicked
 * also gets the favorite state as it was before the tap.
 */
class ProAdapter(
    private val proCtaClicked: (Int, ProCTA) -> Unit,
    private val itemClicked: (Int) -> Unit,
    private val overflowClicked: (Int) -> Unit,
    private val favoriteProClicked: (Int, Boolean) -> Unit,
) : ListAdapter<ProAdapterItemState, ProAdapter.ProViewHolder>(DIFFER) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProViewHolder {
        return ProViewHolder(
            binding = MyProsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            proCtaClicked = proCtaClicked,
            overflowClicked = overflowClicked,
            itemClicked = itemClicked,
            favoriteProClicked = favoriteProClicked
        )
    }

    override fun onBindViewHolder(holder: ProViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * Mutates the existing item in place instead of submitting a new list, so DIFFER is not
     * consulted. notifyItemChanged forces bind to run again, which redraws the heart and
     * re-enables it. position must be valid for the current list.
     */
    fun updateFavoriteState(position: Int, isFavorite: Boolean) {
        getItem(position).favorite.isFavorite = isFavorite
        notifyItemChanged(position)
    }

    class ProViewHolder(private val binding: MyProsListItemBinding,
                        private val proCtaClicked: (Int, ProCTA) -> Unit,
                        private val itemClicked: (Int) -> Unit,
                        private val overflowClicked: (Int) -> Unit,
                        private val favoriteProClicked: (Int, Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view's visibility is set both ways on each bind, because a recycled holder keeps
         * whatever the previous item left in its views.
         */
        fun bind(item: ProAdapterItemState, position: Int) {
            Glide.with(binding.root.context)
                .load(item.proImageUrl)
                .placeholder(item.proImagePlaceholderResId)
                .centerCrop()
                .into(binding.proImage)

            with(binding) {
                myProLabel.visibility = if(item.statusTag != null) View.VISIBLE else View.GONE
                item.statusTag?.let{
                    myProLabel.displayStatusTag(it)
                }
                myProServiceName.text = item.spName

                myProsDescription.text = item.description
                myProsDescription.visibility = if (item.description.isNotEmpty()) View.VISIBLE else View.GONE
                proRatingComponent.setStarRatingAndNumberOfReviews(item.rating, item.ratingCnt)
                // Shown only for non-null, non-blank text, so both null and "   " hide the
                // disclaimer.
                myProsBookNowDisclaimer.visibility = item.disclaimerText?.let {
                    if (it.isNotBlank()) View.VISIBLE else View.GONE
                } ?: View.GONE
                myProLastProject.visibility = item.lastProjectName?.let { View.VISIBLE } ?: View.GONE
                myProLastProjectDate.visibility = item.lastProjectDate?.let { View.VISIBLE } ?: View.GONE
                myProLastProject.text = item.lastProjectName
                myProLastProjectDate.text = item.lastProjectDate
                // A null isFavoriteVisible hides the heart, the same as false.
                myProsHeart.visibility = if(item.favorite.isFavoriteVisible == true) View.VISIBLE else View.GONE

                myProsHeart.setImageResource(if(item.favorite.isFavorite == true) R.drawable.ic_favorite_icon_filled else R.drawable.ic_favorite_icon_unfilled)
                // Undoes the disable done in the heart's click listener, so further taps stay
                // blocked until this row is rebound.
                myProsHeart.isEnabled = true

                ctaButton1.configureCTA(item.cta1, position)
                ctaButton2.configureCTA(item.cta2, position)
            }

            binding.root.setOnClickListener {
                overflowClicked(position)
            }

            binding.myProsMore.setOnClickListener {
                overflowClicked(position)
            }
            binding.myProsHeart.setOnClickListener {
                // Disabled until the favorite state is rebound
                binding.myProsHeart.isEnabled = false
                // The icon flips optimistically: false shows filled, while true or null shows
                // unfilled. The callback gets the pre-tap state with null reported as false, so
                // tapping an unfavorited pro sends (position, false).
                val currentFavoriteState = item.favorite.isFavorite
                when(currentFavoriteState) {
                    false -> binding.myProsHeart.setImageResource(R.drawable.ic_favorite_icon_filled)
                    else -> binding.myProsHeart.setImageResource(R.drawable.ic_favorite_icon_unfilled)
                }
                favoriteProClicked(position, currentFavoriteState?:false)
            }
        }
 
        /**
         * NONE hides the button. Any other value sets the label from textRes and a listener that
         * reports this value with the row position. A hidden button keeps the listener from its
         * last visible bind.
         */
        private fun AppCompatButton.configureCTA(cta: ProCTA, position: Int) {
            val isVisible = cta != ProCTA.NONE
            visibleIf(isVisible)
            if(isVisible) {
                text = binding.root.resources.getString(cta.textRes)
                setOnClickListener {
                    proCtaClicked(position, cta)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val DIFFER: DiffUtil.ItemCallback<ProAdapterItemState> = diffUtilItemCallBack(ProAdapterItemState::proId)
    }
}
