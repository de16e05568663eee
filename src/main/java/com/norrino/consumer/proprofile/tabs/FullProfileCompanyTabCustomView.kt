/*
 * Renders the company tab of a pro's full profile: screening status, contact options, services,
 * quick facts, about text, years in business and a BBB badge. The class is a passive view.
 * `initialize` binds the layout and hands the pro's data to the injected presenter. The presenter
 * then calls back into the `show*` methods, and every tap is routed back to the presenter, which
 * answers through the launch and navigate methods here. The last pro id the presenter asks to save
 * is stored in private shared preferences so it can be checked later. `initialize` must run before
 * any other method that touches `binding`.
 */
package com.norrino.consumer.proprofile.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentProCompanyInfoBinding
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

@AndroidEntryPoint
@Deprecated("This implementation is using the old design", replaceWith = ReplaceWith(expression = "", imports = ["com.norrino.consumer.proprofile.tabs.CompanyTabCustomView"]))
class FullProfileCompanyTabCustomView : Hilt_FullProfileCompanyTabCustomView, ProCompanyInfoContract.View {

    /**
     * Hilt fills this field through the generated base class. The view itself never creates a
     * presenter.
     */
    @Inject
    lateinit var presenter: ProCompanyInfoContract.Presenter

    /**
     * This is assigned only in `initialize`. Any `show*`, `showProgress` or `showError` call that
     * arrives earlier throws `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: FragmentProCompanyInfoBinding

    /**
     * `PREFS_KEY` names the shared-preferences file. `PRO_KEY` names the single long entry inside
     * that file.
     */
    val PREFS_KEY = "PRO_CAN_CALL"
    val PRO_KEY = "PRO_KEY"

    /**
     * The one- and two-argument constructors delegate down the chain to the three-argument one,
     * filling in null attrs and a `defStyleAttr` of 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * `binding` is assigned before the presenter is told the view exists. Any view callback the
     * presenter makes from inside `onViewCreated` therefore finds the binding set. The layout to
     * bind is passed explicitly rather than taken from `this`.
     */
    fun initialize(
            proId: Long, 
            serviceRequest: ServiceRequest?,
            layout: FullProfileCompanyTabCustomView, 
            fromFavoritePros: Boolean,
            pro: ServiceProviderResultInterface,
            phoneNumberOverride: String?
    ) {
        binding = FragmentProCompanyInfoBinding.bind(layout)
        presenter.onViewCreated(proId, serviceRequest, layout, fromFavoritePros, pro,phoneNumberOverride)
    }

    fun pageViewed() {
        presenter.onPageViewed(null)
    }

    fun serviceRequestUpdated(serviceRequest: ServiceRequest) {
        presenter.serviceRequestUpdated(serviceRequest)
    }

    /**
     * Rebinds only the contact section and leaves every other section as it was. Unlike
     * `showProCompanyInfo`, the contact-click callback forwards whatever argument the helper
     * supplies.
     */
    override fun showUpdatedContactInfo(companyInfo: CompanyInfo, showContactInfo: Boolean, showMessaging: Boolean) {

         val proProfile = companyInfo.publicProProfile

        //contact info layout
        val contactHelper = ContactInfoHelper()
        contactHelper.bindContactLayout(
            binding.profileContactInfo.contactLayout,
            companyInfo,
            showContactInfo,
            showMessaging,
            proProfile,
            handlePhoneClick = { phoneNumber -> presenter.handlePhoneClick(phoneNumber) },
            handleEmailClick = { email -> presenter.handleEmailClick(email) },
            handleContactClick = { presenter.handleContactClick(it) },
            sendMessageClicked = { presenter.sendMessageClicked() }
        )
    }

    /**
     * Makes the container visible, which reverses the INVISIBLE state left by `showError`, and
     * then binds each section in turn. The `fromDirectory` changes run last so they override what
     * `ContactInfoHelper` set on the same contact views.
     */
    override fun showProCompanyInfo(companyInfo: CompanyInfo, showContactInfo: Boolean, showMessaging: Boolean, fromDirectory: Boolean) {

        binding.proCompanyInfoContainer.visibility = View.VISIBLE
        val corporateAccount = companyInfo.corporateResponse
        val proProfile = companyInfo.publicProProfile

        //Screened layout
        val screenedHelper = ScreenedHelperClass()
        screenedHelper.bindScreenedLayout(
                corporateAccount.corporateAccount,
                proProfile.spType,
                binding.screenedContainer.screenedLayout
        ) { presenter.viewTermsClicked() }

        //contact info layout
        val contactHelper = ContactInfoHelper()
        contactHelper.bindContactLayout(
                binding.profileContactInfo.contactLayout,
                companyInfo,
                showContactInfo,
                showMessaging,
                proProfile,
                handlePhoneClick = { phoneNumber -> presenter.handlePhoneClick(phoneNumber) },
                handleEmailClick = { email -> presenter.handleEmailClick(email) },
                handleContactClick = { presenter.handleContactClick(companyInfo) },
                sendMessageClicked = { presenter.sendMessageClicked() }
        )


        //services offered layout
        val servicesHelper = ServicesHelper()
        // Only the service names are passed on, copied into a new mutable list.
        val serviceList = companyInfo.servicesOffered.map { it.name }.toMutableList()

        servicesHelper.bindHeader(
                binding.servicesOfferedContainer.headerLayout,
                serviceList,
                binding.servicesOfferedContainer.serviceList
        ) { presenter.moreServicesClicked() }

        // The header is forced visible after the helper has bound it, whatever visibility the
        // helper chose.
        binding.servicesOfferedContainer.headerLayout.visibility = View.VISIBLE


        val interview = proProfile.interview

        val quickFactsHelper = QuickFactsHelper()
        quickFactsHelper.bindQuickFacts(
                binding.quickFactsContainer.quickFactsLayout,
                interview,
                binding.quickFactsContainer.factList
        ) { presenter.moreFactsClicked() }
        
        //bind company overview/about layout
        val companyOverviewText = companyInfo.publicProProfile.companyOverview
        // The about section is only ever made visible here and is never hidden. An empty overview
        // leaves it in whatever state it already had.
        if (companyOverviewText.isNotEmpty()){
            binding.profileAboutContainer.aboutText.text = companyInfo.publicProProfile.companyOverview
            binding.profileAboutContainer.aboutLayout.visibility = View.VISIBLE
        }

        //bind in business & bbb accredited flags
        val yearInBusiness: Int? = companyInfo.publicProProfile.yearInBusiness?.toInt()

        if (yearInBusiness != null) {
            binding.credentialsHeader.visibility = View.VISIBLE
            binding.inBusinessSince.visibility = View.VISIBLE
            binding.inBusinessSince.text = String.format(context.getString(R.string.in_business_since), yearInBusiness)

        }

        if (companyInfo.publicProProfile.isAccreditedBBB) {
            binding.bbbLogo.visibility = View.VISIBLE
        }

        // In the directory variant, the phone line and the message button are hidden, and a call
        // icon is placed at the start of the contact button.
        if (fromDirectory) {
            binding.profileContactInfo.contactInfoPhone.visibility = View.GONE
            binding.profileContactInfo.contactButtonText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call, 0, 0, 0)
            binding.profileContactInfo.messageButton.visibility = View.GONE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the spinner's space in the layout, so hiding it does not
     * shift the surrounding views.
     */
    override fun showProgress(show: Boolean) {
        if(show) {
            binding.loadingSpinner.visibility = View.VISIBLE
        } else {
            binding.loadingSpinner.visibility = View.INVISIBLE
        }
    }

    /**
     * The hosting context must be an `SMBaseActivity`, or the cast throws `ClassCastException`.
     * Retrying is delegated back to the presenter. The company container is hidden until a later
     * `showProCompanyInfo` shows it again.
     */
    override fun showError(throwable: Throwable) {
        (context as SMBaseActivity).handleNetworkError(
            throwable,
            { presenter.errorTryAgainPressed() },
            null,
            resources.getString(R.string.load_pro_info_network_error),
            resources.getString(R.string.load_pro_info_network_error)
        )

        binding.proCompanyInfoContainer.visibility = View.INVISIBLE
    }

    /**
     * Opens a fixed screening-policy page through `ExternalWebViewManager`.
     */
    override fun navigateToTermsAndConditions() {
        ExternalWebViewManager.launchUrl(
            "https://www.homepros.example/faq/pro-screening-and-background-checks/",
            context)
    }

    /**
     * `ACTION_SENDTO` with a `mailto:` URI restricts the chooser to apps that handle email
     * addresses. If no such app exists, `startActivity` throws `ActivityNotFoundException`.
     */
    override fun launchEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        context.startActivity(intent)
    }

    override fun launchPhone(phone: String) {
        ContactUtility.call(phone, context)
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap, so the user must pick a
     * button. Only Call reaches the presenter; Dismiss just closes the dialog.
     */
    override fun showPhoneCallHUD(phone: String) {
                val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
                builder.setTitle(R.string.phone_call_alert_title)
                        .setMessage(
                                R.string.phone_call_alert_body
                        )
                        .setPositiveButton(R.string.call) { _, _ ->
                            presenter.phoneHUDcallClicked()
                        }
                        .setNegativeButton(R.string.dismiss) { _, _ ->
                        }
                        .setCancelable(false)

                val dialog = builder.create()
                dialog.show()
    }

    /**
     * The stored value -1 is the "nothing saved" sentinel. Only the id stored last counts as
     * saved.
     */
    override fun hasProBeenSaved(proId: Long): Boolean {
        // The result is nullable because of the `?.` call. Example: if 42 was saved, `proId` 42
        // gives true and 43 gives false. If nothing was saved, the default -1 only matches a
        // `proId` of -1.
        val prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
        val savedId = prefs?.getLong(PRO_KEY, -1)
        return savedId == proId
    }

    /**
     * `apply()` writes asynchronously and replaces any earlier id under the same key, so only one
     * pro is remembered at a time.
     */
    override fun saveProToSharedPrefs(proId: Long) {
        val prefs = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE)
        prefs?.edit()?.putLong(PRO_KEY, proId)?.apply()
    }

    /**
     * Opens the consumer message thread screen for this pro, using the intent built by
     * `ConsumerMessageThreadActivity`.
     */
    override fun navigateToSendMessage(pro: ServiceProviderResultInterface) {
        context.startActivity(ConsumerMessageThreadActivity.createIntent(context, pro))
    }
}
