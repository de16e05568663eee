/*
 * Radio button that wraps its context in the angi_radio_button theme and always passes
 * radioButtonAngiStyle as its style attribute, whatever defStyleAttr is given.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatRadioButton
import com.belnomex.ui.R

class AngiRadioButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatRadioButton(
    ContextThemeWrapper(
        context,
        R.style.angi_radio_button
    ),
    attributeSet,
    R.attr.radioButtonAngiStyle
)
