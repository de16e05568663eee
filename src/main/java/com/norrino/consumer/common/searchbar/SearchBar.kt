/*
 * Wraps an inflated search section in a FrameLayout and, at construction, restyles the search
 * view's inner text field with a set font, line spacing and size. Callers can show a click
 * interceptor view whose clicks go to a given listener, and hide it again with GONE.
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
import com.norrino.consumer.databinding.HomeSectionSearchBinding

class SearchBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Though lazy, it is first read in init, so inflation happens during construction.
     */
    val binding: HomeSectionSearchBinding by lazy {
        val inflater = LayoutInflater.from(context)
        HomeSectionSearchBinding.inflate(inflater, this, true)
    }

    init {
        binding.homeSectionSearchView.findViewById<TextView>(R.id.search_src_text).apply {
            typeface = ResourcesCompat.getFont(context, R.font.national_2_regular)
            val myFloat = ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
            // No extra spacing is added; only the multiplier from resources applies.
            setLineSpacing(0f, myFloat)
            // TextView.setTextSize with a bare float uses sp units.
            textSize = 16f
        }
    }

    fun setClickInterceptor(clickListener: (View) -> Unit) {
        with(binding.searchClickInterceptor) {
            visibility = View.VISIBLE
            setOnClickListener(clickListener)
        }
    }

    fun clearClickInterceptor() {
        binding.searchClickInterceptor.visibility = View.GONE
    }
}
