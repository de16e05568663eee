/*
 * Binds an AdapterItem.Welcome to the home welcome row by setting its greeting and header from
 * string resources, then setting up the embedded search bar's margin, hint and text style. Taps on
 * the bar go through an overlay to the delegate, which decides what happens next.
 */
package com.norrino.consumer.home.welcome

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionWelcomeBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.home.AdapterItem

/**
 * The layout is inflated without attaching it to the parent, because RecyclerView attaches item
 * views itself.
 */
class WelcomeViewHolder(
    parent: ViewGroup,
    val viewModelDelegate: WelcomeViewModelDelegateInterface,
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.home_section_welcome, attachToSelf = false)) {

    val binding: HomeSectionWelcomeBinding = HomeSectionWelcomeBinding.bind(itemView)

    fun bindTo(item: AdapterItem.Welcome) {
        with(binding.welcomeBackMessage) {
            isVisible = item.welcomeBackMessageVisible
            // A null first name is replaced with an empty string so the formatted message never
            // shows the word "null".
            text = itemView.context.getString(item.welcomeBackMessage, item.firstName ?: "")
        }

        with(binding.welcomeBackHeader) {
            text = itemView.context.getString(item.welcomeBackHeader)
        }

        with(binding.searchSection.homeSectionSearchView) {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // The changed params are assigned back to the view so the new bottom margin is
                // applied on the next layout.
                bottomMargin = 16.dp
            }.also { layoutParams = it }
        }

        with(binding.searchSection.searchClickInterceptor) {
            // The overlay is made visible so its click listener receives taps on the search bar
            // and hands them to the delegate.
            isVisible = true
            setOnClickListener {
                viewModelDelegate.onWelcomeSearchBarTapped()
            }
        }
        with(binding.searchSection.searchView) {
            queryHint = item.searchHint
        }
        // Finds the query text field inside the search view by id so that its font, line spacing
        // and size can be set directly.
        val textView = binding.searchSection.searchView.findViewById<TextView>(R.id.search_src_text)
        textView.typeface = ResourcesCompat.getFont(itemView.context, R.font.national_2_regular)
        // No extra spacing is added, so line height comes only from the multiplier in resources.
        textView.setLineSpacing(
            0f,
            ResourcesCompat.getFloat(
                textView.resources,
                R.dimen.line_multiplier
            )
        )
        // The value is in sp, because TextView.setTextSize(float) uses scaled pixels.
        textView.textSize = 16f
    }
}
