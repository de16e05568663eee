/*
 * Provides the member choice in the membership picker. It inflates its layout into itself when it
 * is constructed. It then answers the MembershipPOSOption hooks with the bound radio button, price
 * container and price text, and reports itself as the member option. Callers set the price text
 * through price and the description through fee.
 */
package com.norrino.consumer.payapro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipAngiKeyMemberOptionBinding
import com.norrino.consumer.membershippos.MembershipPOSOption

class MembershipAngiKeyMemberOption @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MembershipPOSOption(context, attrs, defStyleAttr) {

    var bindingClass: MembershipAngiKeyMemberOptionBinding
    /**
     * The layout is inflated with attachToRoot true, so its views become children of this option.
     * Every override reads bindingClass, so they return bound views only after this block has run.
     */
    init {
        bindingClass = MembershipAngiKeyMemberOptionBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    override fun getLayout(): Int = R.layout.membership_angi_key_member_option
    override fun getRadioButton(): RadioButton = bindingClass.rbMember
    override fun getContainer(): ViewGroup = bindingClass.clMemberPrice
    override fun getPriceView(): TextView = bindingClass.tvMemberPrice
    override fun isMember(): Boolean = true

    fun fee(fee: String) {
        // The fee is placed into a formatted string resource, not shown raw.
        bindingClass.tvMemberDescr.text = resources.getString(R.string.bullet_get_money_angi_key,fee)
    }

    fun price(price: String) {
        bindingClass.tvMemberPrice.text = price
    }
}
