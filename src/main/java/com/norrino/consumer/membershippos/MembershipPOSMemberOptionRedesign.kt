/*
 * A member-price option for the redesigned point-of-sale card. It hands the MembershipPOSOption
 * base the radio button, container and price view of its data-binding layout through the
 * overridden getters. Its setters fill the title, description and discount shown beside the price.
 */
package com.norrino.consumer.membershippos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipPosMemberOptionViewBinding

/** The member-price choice of the redesigned point-of-sale card, with what members save. */
class MembershipPOSMemberOptionRedesign @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MembershipPOSOption(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this option
     * view.
     */
    var bindingClass: MembershipPosMemberOptionViewBinding =
        MembershipPosMemberOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun isMember(): Boolean = true

    override fun getLayout(): Int = R.layout.membership_pos_member_option_view

    override fun getRadioButton(): RadioButton = bindingClass.rbMember

    override fun getContainer(): ViewGroup = bindingClass.clMemberPrice

    override fun getPriceView(): TextView = bindingClass.tvMemberPrice

    fun setTitle(title: String) {
        bindingClass.tvMemberTitle.text = title
    }

    fun setDescription(description: String?) {
        // A null description leaves the text empty, since TextView treats null as empty text.
        bindingClass.tvMemberDescr.text = description
    }

    fun setDiscountPercent(discount: String?) {
        // Sets a data-binding variable that the layout's expressions read on the next binding
        // pass; null is accepted.
        bindingClass.discountPercent = discount
    }
}
