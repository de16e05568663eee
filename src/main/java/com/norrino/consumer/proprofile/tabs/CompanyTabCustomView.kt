/*
 * Shows the company tab of a pro profile and acts as the View half of a presenter contract.
 * initialize binds the layout and gives the presenter the pro's ids and request. The presenter
 * then calls back into the show, launch and navigate methods to fill the screen or open other
 * apps. Each layout section is filled by a helper object that gets click lambdas leading back to
 * the presenter. initialize must run before any other method, because binding is lateinit and
 * every display method reads it, and a one-entry preferences store keeps the last saved pro id for
 * the presenter to check.
 */
package com.norrino.consumer.proprofile.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentProCompanyInfoRedesignBinding
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.proprofile.info.ContactInfoHelper
import com.norrino.consumer.proprofile.info.ProCompanyInfoContract
import com.norrino.consumer.proprofile.view.helpers.QuickFactsHelper
import com.norrino.consumer.proprofile.view.helpers.ScreenedHelperClass
import com.norrino.consumer.proprofile.view.helpers.ServicesHelper
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_CompanyTabCustomView as the superclass, and that class injects presenter
 * before any method here can call it.
 */
@AndroidEntryPoint
class CompanyTabCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_CompanyTabCustomView(context, attrs, defStyleAttr), ProCompanyInfoContract.View {

    @Inject
    lateinit var presenter: ProCompanyInfoContract.Presenter

    /**
     * PREFS_KEY names the SharedPreferences file, and PRO_KEY at the next line is the single long
     * entry inside it; hasProBeenSaved and saveProToSharedPrefs both rely on the pair.
     */
    val PREFS_KEY = "PRO_CAN_CALL"
    val PRO_KEY = "PRO_KEY"

    private lateinit var binding: FragmentProCompanyInfoRedesignBinding
    private var companyInfo: CompanyInfo? = null

    /**
     * The layout is bound to this view itself, so its children must already be inflated; binding
     * is assigned before the presenter is told the view exists.
     */
    fun initialize(proId: Long, serviceRequest: ServiceRequest?, fromFavoritePros: Boolean, pro: ServiceProviderResultInterface, phoneNumberOverride: String?, companyInfo: CompanyInfo?) {
        binding = FragmentProCompanyInfoRedesignBinding.bind(this)
        presenter.onViewCreated(proId, serviceRequest, this, fromFavoritePros, pro, phoneNumberOverride)
        this.companyInfo = companyInfo
    }

    /**
     * Sends the companyInfo stored by initialize, which may be null.
     */
    fun pageViewed() {
        presenter.onPageViewed(companyInfo)
    }

    fun serviceRequestUpdated(serviceRequest: ServiceRequest) {
        presenter.serviceRequestUpdated(serviceRequest)
    }

    /**
     * Rebinds only the contact section; here the contact click forwards whatever value the helper
     * passes, whereas showProCompanyInfo forwards its own captured companyInfo.
     */
    override fun showUpdatedContactInfo(companyInfo: CompanyInfo, showContactInfo: Boolean, showMessaging: Boolean) {
        val pro = companyInfo.publicProProfile
        ContactInfoHelper().apply {
            bindContactLayout(
                contactLayout = binding.profileContactInfo.contactLayout,
                companyInfo = companyInfo,
                canShowPhone = showContactInfo,
                isProMessagingAvailable = showMessaging,
                pro = pro,
                handlePhoneClick = { presenter.handlePhoneClick(it) },
                handleEmailClick = { presenter.handleEmailClick(it) },
                handleContactClick = { presenter.handleContactClick(it) },
                sendMessageClicked = { presenter.sendMessageClicked() })
        }
    }

    /**
     * Sections are only ever switched to VISIBLE here and never hidden again, so a later call with
     * less data leaves earlier sections showing.
     */
    override fun showProCompanyInfo(companyInfo: CompanyInfo, showContactInfo: Boolean, showMessaging: Boolean, fromDirectory: Boolean) {
        binding.proCompanyInfoContainer.visibility = VISIBLE
        val corporateOffering = companyInfo.corporateResponse
        val services = companyInfo.servicesOffered
        val interview = companyInfo.publicProProfile.interview
        val pro = companyInfo.publicProProfile


        ScreenedHelperClass().apply {
            bindScreenedLayout(
                corporate = corporateOffering.corporateAccount,
                proType = companyInfo.publicProProfile.spType,
                view = binding.screenedContainer.screenedLayout,
                screenedCallback = {
                    presenter.viewTermsClicked()
                })
        }
        ContactInfoHelper().apply {
            bindContactLayout(
                contactLayout = binding.profileContactInfo.contactLayout,
                companyInfo = companyInfo,
                pro = pro,
                canShowPhone = showContactInfo,
                isProMessagingAvailable = showMessaging,
                handlePhoneClick = { presenter.handlePhoneClick(it) },
                handleEmailClick = { presenter.handleEmailClick(it) },
                handleContactClick = { presenter.handleContactClick(companyInfo) },
                sendMessageClicked = { presenter.sendMessageClicked() })
        }
        ServicesHelper().apply {
            bindHeader(
                view = binding.servicesOfferedContainer.headerLayout,
                services = services.map { it.name }.toMutableList(),
                servicesListView = binding.servicesOfferedContainer.serviceList,
                showMoreCallback = {
                    presenter.moreServicesClicked()
                })
        }
        // The services header is shown even when servicesOffered is empty.
        binding.servicesOfferedContainer.headerLayout.visibility = VISIBLE

        QuickFactsHelper().apply {
            bindQuickFacts(
                view = binding.quickFactsContainer.quickFactsLayout,
                interview = interview,
                factList = binding.quickFactsContainer.factList,
                showMoreCallback = {
                    presenter.moreFactsClicked()
                }
            )
        }


        // The about block stays in its layout default state unless the overview has text.
        if (pro.companyOverview.isNotEmpty()) {
            binding.profileAboutContainer.aboutText.text = pro.companyOverview
            binding.profileAboutContainer.aboutLayout.visibility = VISIBLE
        }

        // A null yearInBusiness leaves both the credentials header and the in-business line
        // untouched; a year such as 2005 is passed as the single format argument of the
        // in_business_since string.
        pro.yearInBusiness?.let {
            binding.credentialsHeader.visibility = VISIBLE
            binding.inBusinessSince.visibility = VISIBLE
            binding.inBusinessSince.text =
                String.format(context.getString(R.string.in_business_since), it)
        }

        if (pro.isAccreditedBBB) binding.bbbLogo.visibility = VISIBLE

        // Entry from the directory hides the phone text and the message button. It puts a call
        // icon at the start of the contact button, and the three zeros leave the top, end and
        // bottom without drawables.
        if (fromDirectory) {
            binding.profileContactInfo.contactInfoPhone.visibility = GONE
            binding.profileContactInfo.contactButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_call,
                0,
                0,
                0
            )
            binding.profileContactInfo.messageButton.visibility = GONE
        }
    }


    override fun showProgress(show: Boolean) {
        binding.loadingSpinner.visibility = if (show) VISIBLE else GONE
    }

    /**
     * If the context is not an SMBaseActivity, no error UI appears, but the container still turns
     * INVISIBLE, which keeps its layout space where GONE would not.
     */
    override fun showError(throwable: Throwable) {
        (context as? SMBaseActivity)?.handleNetworkError(
            throwable,
            { presenter.errorTryAgainPressed() },
            null,
            resources.getString(R.string.load_pro_info_network_error),
            resources.getString(R.string.load_pro_info_network_error)
        )
        binding.proCompanyInfoContainer.visibility = INVISIBLE
    }

    override fun navigateToTermsAndConditions() {
        ExternalWebViewManager.launchUrl(
            "https://www.pro-services.example/faq/pro-screening-and-background-checks/",
            context
        )
    }

    override fun launchEmail(email: String) {
        // ACTION_SENDTO with a mailto URI asks only apps that handle that scheme to respond.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        context.startActivity(intent)
    }

    override fun launchPhone(phone: String) {
        ContactUtility.call(phone,context)
    }

    /**
     * Only the positive button reaches the presenter; the empty negative handler just closes the
     * dialog.
     */
    override fun showPhoneCallHUD(phone: String) {
        AlertModalBuilder(context)
            .setTitle(this.context.getString(R.string.phone_call_alert_title))
            .setBody(this.context.getString(R.string.phone_call_alert_body))
            .setPositiveButton(this.context.getString(R.string.call)) {
                presenter.phoneHUDcallClicked()
            }.setNegativeButton(this.context.getString(R.string.dismiss)) {

            }.show()
    }

    /**
     * Only the id stored last under PRO_KEY reads as saved; -1 is the default for nothing stored.
     */
    override fun hasProBeenSaved(proId: Long): Boolean {
        val saved = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
        val result = saved?.getLong(PRO_KEY, -1)
        // For example, after saveProToSharedPrefs(42), hasProBeenSaved(42) is true and
        // hasProBeenSaved(7) is false; a proId of -1 compares equal to the default even when
        // nothing was stored.
        return result == proId
    }

    override fun saveProToSharedPrefs(proId: Long) {
        context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)?.apply {
            // Each save overwrites the previous id. apply updates the in-memory preferences at
            // once and writes to disk later, so an immediate hasProBeenSaved call already sees the
            // new value.
            this.edit()?.putLong(PRO_KEY, proId)?.apply()
        }
    }

    override fun navigateToSendMessage(pro: ServiceProviderResultInterface) {
            context.startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }
}
