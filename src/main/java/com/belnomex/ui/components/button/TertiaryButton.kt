package com.belnomex.ui.components.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.belnomex.ui.R
import com.google.android.material.button.MaterialButton

/**
 * Wraps the context in base_button_tertiary and uses tertiaryButtonAngiStyle as the default style.
 * An AttributeSet is required.
 */
class TertiaryButton @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet, defStyleAttr: Int = 0
) : MaterialButton(
        // Creating a theme wrapper that we will use to apply our style/theme to the button
        ContextThemeWrapper(context, R.style.base_button_tertiary),
        attributeSet,
        R.attr.tertiaryButtonAngiStyle
)
