/*
 * Shows the MHC company info header on the Pro Profile and passes its data and taps to an injected
 * presenter. After inflation the view binds its layout. initialize then hands the request and pro
 * to the presenter, which calls back the setters to fill the why-choose, price range and cost
 * explanation text. Tapping the learn-more link logs the tap through the presenter and opens a
 * popup. The popup's close controls dismiss it and its terms link opens the EULA screen.
 */
package com.norrino.consumer.proprofile.mhc

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.databinding.MhcProCompanyInfoBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.view.PopupView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * MHC Company Info header for the Pro Profile screen.
 */
@AndroidEntryPoint
class MhcCompanyInfoView : Hilt_MhcCompanyInfoView, MhcCompanyInfoContract.View {

    @Inject
    lateinit var presenter: MhcCompanyInfoContract.Presenter
    lateinit var binding: MhcProCompanyInfoBinding

    private var happinessGuaranteePopup: PopupView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Must run after onFinishInflate: the presenter calls setProName at once, and the setters read
     * binding, which is lateinit. The presenter then talks to the view passed in here, which need
     * not be this one.
     */
    fun initialize(view: MhcCompanyInfoContract.View,
                   serviceRequest: ServiceRequest?,
                   pro: ServiceProviderResultInterface) {
        presenter.onViewCreated(view, serviceRequest, pro)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = MhcProCompanyInfoBinding.bind(this)

        binding.happinessGuaranteedLearnMore.setOnClickListener {
            presenter.onHappinessGuaranteeLearnMoreTapped()

            // Each tap builds a new popup and replaces the stored reference, so dismissal reaches
            // only the latest one. Both close controls dismiss it and the terms link opens the
            // EULA.
            happinessGuaranteePopup =
                    PopupView.showViewAsPopupWithTransparentBackground(
                            this,
                            R.layout.view_happiness_guarantee_overlay,
                            true,
                            viewInflatedListener = { popupView ->
                                popupView.findViewById<ImageView>(R.id.closeX).setOnClickListener {
                                    dismissHappinessGuaranteeDialog()
                                }

                                popupView.findViewById<TextView>(R.id.terms).setOnClickListener {
                                    navigateToTermsAndConditions()
                                }

                                popupView.findViewById<Button>(R.id.closeButton).setOnClickListener {
                                    dismissHappinessGuaranteeDialog()
                                }
                            })
        }
    }

    @VisibleForTesting
    internal fun dismissHappinessGuaranteeDialog() {
        // Does nothing when no popup has been shown yet.
        happinessGuaranteePopup?.popupWindow?.dismiss()
    }

    @VisibleForTesting
    internal fun navigateToTermsAndConditions() {
        context?.apply {
            startActivity(NorriNoEULA.createIntent(this))
        }
    }

    override fun setProName(name: String) {
        // The pro name fills the placeholder in the why-choose format string.
        binding.whyChooseText.text = resources.getString(R.string.mhc_profile_why_choose, name)
    }

    override fun setPriceRangeText(priceRange: String) {
        binding.priceRange.text = priceRange
    }

    override fun setPriceDescription(resId: Int, zipCode: String) {
        binding.averageCostExplanation.text = resources.getString(resId, zipCode)
    }
}
