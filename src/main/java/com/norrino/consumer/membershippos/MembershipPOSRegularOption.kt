/*
 * Fills the abstract option with the regular-price layout: the binding inflates it into this view
 * as soon as the view is built, and each getter hands the base class one of that layout's views,
 * so setPrice, setCheck and the background setter act on them.
 */
package com.norrino.consumer.membershippos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipPosRegularUserOptionBinding

/** The regular-price choice of the membership point-of-sale card. */
class MembershipPOSRegularOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MembershipPOSOption(context, attrs, defStyleAttr) {
    /**
     * Inflating with attachToParent true adds the layout's views under this ConstraintLayout while
     * the view is constructed, before any getter can be called.
     */
    var bindingClass: MembershipPosRegularUserOptionBinding =
        MembershipPosRegularUserOptionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Always false: this option is the non-member price.
     */
    override fun isMember(): Boolean = false

    /**
     * The same layout the binding inflates.
     */
    override fun getLayout(): Int = R.layout.membership_pos_regular_user_option

    override fun getRadioButton(): RadioButton = bindingClass.rbRegular

    /**
     * setCheck marks this container selected along with the radio button.
     */
    override fun getContainer(): ViewGroup = bindingClass.clRegularPrice

    override fun getPriceView(): TextView = bindingClass.tvRegularPrice
}
