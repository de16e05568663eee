package com.norrino.consumer.membershippos

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * One choice (member or regular price) on the membership point-of-sale card: a radio button in a
 * container that shows the price. Subclasses inflate their own layout and say which views are which.
 */
abstract class MembershipPOSOption @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @LayoutRes
    abstract fun getLayout(): Int
    abstract fun getRadioButton(): RadioButton
    abstract fun getContainer(): ViewGroup
    abstract fun getPriceView(): TextView
    abstract fun isMember(): Boolean

    fun setPrice(price: String) {
        getPriceView().text = price
    }

    /** Checks or clears the radio button; the container shows itself selected with it. */
    fun setCheck(checked: Boolean) {
        getRadioButton().isChecked = checked
        getContainer().isSelected = checked
    }

    /** The container's background: a drawable that tells the selected state from the plain one. */
    fun setSelectedOptionBackground(@DrawableRes background: Int) {
        getContainer().setBackgroundResource(background)
    }
}
