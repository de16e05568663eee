/*
 * Builds the member-price row as a view that inflates its own layout into itself. Through
 * overrides it hands the base option class its radio button, container and price text. Extra
 * setters write the branding flag, discount text and title straight into the row's binding.
 */
package com.norrino.consumer.membershippos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.MembershipPosMemberUserOptionBinding

class MembershipPOSMemberOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MembershipPOSOption(context, attrs, defStyleAttr) {
    var bindingClass: MembershipPosMemberUserOptionBinding

    override fun isMember(): Boolean = true

    init {
        // Inflated with attachToRoot true, so the layout's root becomes a child of this view.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        bindingClass =
            MembershipPosMemberUserOptionBinding.inflate(inflater, this@MembershipPOSMemberOption, true)
    }

    /**
     * Names the same layout that the init block inflates.
     */
    override fun getLayout(): Int  = R.layout.membership_pos_member_user_option

    override fun getRadioButton(): RadioButton = bindingClass.rbMember

    override fun getContainer(): ViewGroup = bindingClass.clMemberPrice

    override fun getPriceView(): TextView = bindingClass.tvMemberPrice

    fun isAngiKeyBranding(isAngiKey : Boolean){
        bindingClass.isAngiKeyBranding = isAngiKey
    }

    fun discountPercent(discount: String?) {
        bindingClass.discountPercent = discount
    }

    fun setTitle(title: String) {
        bindingClass.tvMemberTitle.text = title
    }

}
