/*
 * Provides a TextView that picks a National 2 font from an integer attribute in XML and applies a
 * line-spacing multiplier read from resources. Both constructors run the same init, so the view
 * gets the same setup whether or not a default style is passed.
 */
package com.norrino.consumer.controls

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R

class HaCustomFontTextView : AppCompatTextView
{
    private var customFont: Typeface? = null
    private val BOLD = 1
    private val MEDIUM = 2
    private val SEMI_BOLD = 3

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?)
    {
        // The TypedArray returned here must be released with recycle once its values have been
        // read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HaCustomFontTextView)
        // first attribute of the styleable selects the font weight
        val fontType = a.getInteger(0, 0)
        // Only BOLD and MEDIUM have their own branches; any other value, including the default 0
        // when the attribute is absent, falls through to the else branch.
        customFont = ResourcesCompat.getFont(context,
                                             when (fontType)
                                             {
                                                 BOLD -> R.font.national_2_bold
                                                 MEDIUM -> R.font.national_2_regular
                                                 else -> R.font.national_2_medium
                                             })

        typeface = customFont
        // The added spacing is 0, so line height is set by the multiplier alone.
        setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier))
        // This runs last, because the TypedArray cannot be read after it is recycled.
        a.recycle()
    }
}
