/*
 * Binds FixedPriceCard items into cards for a horizontal list. Each card is 60% of the display
 * width, the first and last cards get a 16dp outer margin, and the middle card shows a recommended
 * marker. The book button passes its card to the fragment's startCheckout. Tapping anywhere on a
 * card asks the layout manager to center that card, which only works after setLayoutManager has
 * been called.
 */
package com.norrino.consumer.submitpath.hugefixedprice.adapters

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCard
import com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.HugeFulfillmentFragment
import com.norrino.consumer.extensions.dp
import kotlin.math.floor

class FixedPriceCardsAdapter(
    private val fixedPriceCards: List<FixedPriceCard>,
    private val fragment: HugeFulfillmentFragment
) : RecyclerView.Adapter<FixedPriceCardsAdapter.FixedPriceCardViewHolder>() {

    /**
     * Stays null until setLayoutManager is called. Until then, card taps do nothing because of the
     * safe call in onBindViewHolder.
     */
    private var layoutManager: HorizontalSpinnerLayoutManager? = null

    class FixedPriceCardViewHolder(
        contentView: View,
        val container: View,
        val card: CardView,
        val recommended: View,
        val nameTextView: TextView,
        val bodyTextView: TextView,
        val priceTextView: TextView,
        val bookNowButton: Button
    ) : RecyclerView.ViewHolder(contentView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FixedPriceCardViewHolder {
        val contentView = LayoutInflater.from(parent.context).inflate(
            R.layout.view_fixed_price_card,
            parent,
            false
        )

        /**
         * The views are looked up once per holder, so binding only assigns values and does not
         * search the view tree again.
         */
        val container = contentView.findViewById<View>(R.id.container)
        val cardView = contentView.findViewById<CardView>(R.id.cardView)
        val recommended = contentView.findViewById<View>(R.id.recommended)
        val nameTextView = contentView.findViewById<TextView>(R.id.nameTextView)
        val bodyTextView = contentView.findViewById<TextView>(R.id.bodyTextView)
        val priceTextView = contentView.findViewById<TextView>(R.id.priceTextView)
        val bookNowButton = contentView.findViewById<Button>(R.id.bookNowButton)

        return FixedPriceCardViewHolder(
            contentView,
            container,
            cardView,
            recommended,
            nameTextView,
            bodyTextView,
            priceTextView,
            bookNowButton
        )
    }

    override fun onBindViewHolder(holder: FixedPriceCardViewHolder, position: Int) {
        val fixedPriceCard = fixedPriceCards[position]

        // The full display width is read on every bind, from the default display rather than from
        // the parent's width.
        val metrics = DisplayMetrics()
        (holder.container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            metrics
        )
        val width = metrics.widthPixels
        val params = holder.container.layoutParams as RecyclerView.LayoutParams
        // For example, a 1080 px wide display gives each card (1080 * 0.6).toInt() = 648 px.
        params.width = (width * 0.6).toInt()
        // Both margins are assigned on every bind because holders are recycled. Without the else
        // branches, a holder first used at position 0 or at the last position would keep its 16dp
        // margin wherever it is reused.
        if (position == 0) {
            (holder.container.layoutParams as RecyclerView.LayoutParams).leftMargin = 16.dp
        } else {
            (holder.container.layoutParams as RecyclerView.LayoutParams).leftMargin = 0
        }
        if (position == fixedPriceCards.lastIndex) {
            (holder.container.layoutParams as RecyclerView.LayoutParams).rightMargin = 16.dp
        } else {
            (holder.container.layoutParams as RecyclerView.LayoutParams).rightMargin = 0
        }
        holder.card.cardElevation = 16f
        // The recommended index is floor(size / 2). With 4 cards it is index 2, with 5 cards also
        // index 2, and with 1 card index 0.
        val showRecommended = (position == floor(fixedPriceCards.size / 2.toDouble()).toInt())
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so recommended and
        // plain cards stay the same height.
        holder.recommended.visibility = if (showRecommended) View.VISIBLE else View.INVISIBLE
        holder.nameTextView.text = fixedPriceCard.name
        holder.bodyTextView.text = fixedPriceCard.body
        holder.priceTextView.text = fixedPriceCard.priceInDollars
        holder.bookNowButton.setOnClickListener {
            fragment.startCheckout(fixedPriceCard)
        }

        // The listener is replaced on each bind, so a recycled holder always centers its current
        // view.
        holder.itemView.setOnClickListener { layoutManager?.scrollToClickedItem(it) }
    }

    fun setLayoutManager(layoutManager: HorizontalSpinnerLayoutManager) {
        this.layoutManager = layoutManager
    }

    override fun getItemCount(): Int = fixedPriceCards.size
}
