/*
 * Wraps an inflated shade-styled search section in a FrameLayout and, when constructed, gives the
 * search view's inner text field a set font, line spacing and size. A click interceptor view can
 * be made visible with a listener for its clicks, and clearClickInterceptor sets it to GONE.
 */
package com.norrino.consumer.common.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionShadeSearchBinding

class SearchShadeBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Lazy, but init reads it at once, so the layout is inflated and attached during construction.
     */
    val binding: HomeSectionShadeSearchBinding by lazy {
        val inflater = LayoutInflater.from(context)
        HomeSectionShadeSearchBinding.inflate(inflater, this, true)
    }

    init {
        binding.homeSectionSearchView.findViewById<TextView>(R.id.search_src_text).apply {
            typeface = ResourcesCompat.getFont(context,R.font.national_2_regular)
            val myFloat = ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
            // Only the resource multiplier scales line spacing; the added spacing is zero.
            setLineSpacing(0f, myFloat)
            // The float setter interprets 16 as sp.
            textSize = 16f
        }
    }

    fun setClickInterceptor(clickListener: (View) -> Unit) {
        with(binding.searchClickInterceptor){
            visibility = View.VISIBLE
            setOnClickListener(clickListener)
        }
    }

    fun clearClickInterceptor() {
        binding.searchClickInterceptor.visibility = View.GONE
    }
}
