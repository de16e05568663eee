/*
 * Forces fixed inner padding on the wrapped edit text: margin_2 above and below, the current end
 * padding reused as the right value, and a left value that inflation sets to zero and each layout
 * pass resets to margin_2.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

class AlignedHelperTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        editText?.setPadding(
            0,
            resources.getDimensionPixelSize(com.belnomex.ui.R.dimen.margin_2),
            editText?.paddingEnd ?: 0,
            resources.getDimensionPixelSize(com.belnomex.ui.R.dimen.margin_2)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after super.onLayout on every pass, so it overrides the zero left padding that
        // onFinishInflate set.
        editText?.setPadding(
            resources.getDimensionPixelSize(com.belnomex.ui.R.dimen.margin_2),
            resources.getDimensionPixelSize(com.belnomex.ui.R.dimen.margin_2),
            editText?.paddingEnd ?: 0,
            resources.getDimensionPixelSize(com.belnomex.ui.R.dimen.margin_2)
        )
    }
}
