/*
 * Provides the non-member counterpart of the member option view. It inflates its own layout into
 * itself when it is constructed. It hands the bound radio button, price container and price text
 * to the MembershipPOSOption hooks and reports false from isMember. It has no setters, so its
 * price text changes only through the view that getPriceView returns.
 */
package com.norrino.consumer.payapro.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipAngiKeyRegularOptionBinding
import com.norrino.consumer.membershippos.MembershipPOSOption

class MembershipAngiKeyRegularOption @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MembershipPOSOption(context, attrs, defStyleAttr) {

    var bindingClass: MembershipAngiKeyRegularOptionBinding
    /**
     * The overrides below read bindingClass, so they depend on this inflation having run first.
     */
    init {
        bindingClass = MembershipAngiKeyRegularOptionBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    override fun getLayout(): Int = R.layout.membership_angi_key_regular_option
    override fun getRadioButton(): RadioButton = bindingClass.rbRegular
    override fun getContainer(): ViewGroup = bindingClass.clRegularPrice
    override fun getPriceView(): TextView = bindingClass.tvRegularPrice
    override fun isMember(): Boolean = false
}
