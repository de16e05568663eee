/*
 * Shows a pro's company details inside a tab as the passive view of ProCompanyInfoContract: the
 * presenter calls the show methods, and user actions in the bound sections are sent back to the
 * presenter. initialize must run before any other call, because it sets the lateinit presenter and
 * then calls onViewCreated. showProCompanyInfo fills the screened, contact, services, quick facts,
 * bio and credentials sections through separate helper objects, while showUpdatedContactInfo
 * rebinds only the contact section. The launch and navigate methods start activities or a bottom
 * sheet from the hosting context.
 */
package com.norrino.consumer.proprofile.full.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.proprofile.full.info.ContactInfoHelper
import com.norrino.consumer.proprofile.full.info.ProCompanyInfoContract
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsBottomSheetFragment
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsBottomSheetFragmentArgs
import com.norrino.consumer.submitpath.proprofile.view.helpers.QuickFactsHelper
import com.norrino.consumer.submitpath.proprofile.view.helpers.ScreenedHelperClass
import com.norrino.consumer.submitpath.proprofile.view.helpers.ServicesHelper
import com.norrino.consumer.utility.ContactUtility

class FullProfileCompanyTabCustomView @JvmOverloads constructor(context: Context,
                                                                attrs: AttributeSet? = null,
                                                                defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), ProCompanyInfoContract.View {

    /**
     * Set only by initialize, so any method that reaches it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter : ProCompanyInfoContract.Presenter

    fun initialize(proCompanyInfoPresenter: ProCompanyInfoContract.Presenter) {
        presenter = proCompanyInfoPresenter
        // onViewCreated runs after the field is assigned, so view callbacks made during it can
        // already reach the presenter.
        presenter.onViewCreated()
    }

    fun pageViewed() {
        presenter.onPageViewed()
    }

    fun serviceRequestUpdated(serviceRequest: ServiceRequest) {
        presenter.serviceRequestUpdated(serviceRequest)
    }

    override fun showUpdatedContactInfo(companyInfo: CompanyInfo,
                                        showContactInfo: Boolean,
                                        showMessaging: Boolean) {
        val proProfile = companyInfo.publicProProfile
        val contactInfoHelper = ContactInfoHelper()
        val contactLayout: ConstraintLayout = findViewById(R.id.profile_contact_info)
        // Rebinds the same contact layout that showProCompanyInfo fills. The email and call
        // lambdas pass on whatever argument the helper gives them, and the message lambda takes
        // none.
        contactInfoHelper.bindContactLayout(contactLayout, companyInfo,
                showContactInfo, showMessaging, proProfile,
        {
            presenter.handleEmailClick(it)
        }, {
            presenter.handleCallClick(it)
        }, {
            presenter.sendMessageClicked()
        })
    }

    override fun showProCompanyInfo(companyInfo: CompanyInfo,
                                    showContactInfo: Boolean,
                                    showMessaging: Boolean) {

        findViewById<ConstraintLayout>(R.id.pro_company_info_container).visibility = View.VISIBLE

        // Bind the Screened module to the view
        val corporateResponse = companyInfo.corporateResponse
        val shc = ScreenedHelperClass()
        // The helper gets the screened container directly and reports its click back through
        // viewTermsClicked rather than opening anything itself.
        shc.bindScreenedLayout(corporateResponse.corporateAccount,
                findViewById(R.id.screened_container)){
            presenter.viewTermsClicked()
        }

        // Bind the Contact Us layout view
       val proProfile = companyInfo.publicProProfile
        val contactInfoHelper = ContactInfoHelper()
        val contactLayout: ConstraintLayout = findViewById(R.id.profile_contact_info)
        contactInfoHelper.bindContactLayout(contactLayout, companyInfo,
            showContactInfo, showMessaging, proProfile,
            {
                presenter.handleEmailClick(it)
            }, {
                // Unlike showUpdatedContactInfo, the call lambda here ignores the helper's
                // argument and passes the whole companyInfo captured from this call.
                presenter.handleCallClick(companyInfo)
            }, {
                presenter.sendMessageClicked()
            })

        // Bind the Services Offered layout view
        val servicesHelper = ServicesHelper()
        // Only the service names reach the helper. The services_offered_container is then made
        // visible unconditionally, even when the list is empty.
        servicesHelper.bindHeader(findViewById(R.id.services_offered_container),
                companyInfo.servicesOffered.map {it.name},
                findViewById(R.id.service_list), {
            // More Services button clicked
          presenter.moreServicesClicked()
        })
        findViewById<View>(R.id.services_offered_container).visibility = View.VISIBLE


        // Bind the Quick Facts layout view
        val quickFactsHelper = QuickFactsHelper()
        // The quick facts come from the public profile's interview, and nothing in this method
        // changes that container's visibility.
        quickFactsHelper.bindQuickFacts(findViewById(R.id.quick_facts_container),
                companyInfo.publicProProfile.interview,
                findViewById(R.id.fact_list)
        ) {
            presenter.moreFactsClicked()
        }

        // Bind the Bio layout view
        if (companyInfo.publicProProfile.companyOverview.isNotEmpty()) {
            val aboutText: TextView = findViewById(R.id.about_text)
            aboutText.text = companyInfo.publicProProfile.companyOverview
            findViewById<View>(R.id.profile_about_container).visibility = View.VISIBLE
        }

        // Bind the Credentials layout view
        val yearInBusiness = companyInfo.publicProProfile.yearInBusiness
        if (yearInBusiness != null) {
            // The null check smart-casts the local yearInBusiness, so toInt can run, and the whole
            // number fills the in_business_since format string.
            val yearInBusinessInt =  yearInBusiness.toInt()
            val credentialsHeader: TextView = findViewById(R.id.credentials_header)
            credentialsHeader.visibility = View.VISIBLE
            val businessSinceText: TextView = findViewById(R.id.in_business_since)
            businessSinceText.visibility = View.VISIBLE
            businessSinceText.text = String.format(context.getString(R.string.in_business_since),
                yearInBusinessInt)
        }

        if (companyInfo.publicProProfile.isAccreditedBBB) {
            val bbbImage: ImageView = findViewById(R.id.bbb_logo)
            bbbImage.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE, so hiding the spinner keeps its space and the surrounding layout
     * does not shift.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            findViewById<ProgressBar>(R.id.loading_spinner).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.loading_spinner).visibility = View.INVISIBLE
        }
    }

    /**
     * Requires the context to be an SMBaseActivity, or the cast throws ClassCastException. The
     * try-again callback goes to errorTryAgainPressed, and the second callback is null.
     */
    override fun showError(throwable: Throwable) {
        (context as SMBaseActivity).handleNetworkError(throwable,
                { presenter.errorTryAgainPressed() }, null,
                "loading this pro's company info", "loading this pro's company info")
        // INVISIBLE keeps the container's space in the layout. showProCompanyInfo makes it
        // visible again.
        findViewById<ConstraintLayout>(R.id.pro_company_info_container)
                .visibility = View.INVISIBLE
    }

    override fun navigateToTermsAndConditions() {
        // The path, including its fragment, is handed to NorriNoEULA.createIntent, which builds
        // the intent that is then started from this view's context.
        context.startActivity(NorriNoEULA.createIntent(context,
            "/servlet/TermsServlet#ServiceProfessionalPreScreeningProceduresAndDisclaimers"))
    }

    override fun launchEmail(email: String) {
        // ACTION_SENDTO with a mailto URI limits the match to apps that handle that scheme, and
        // the address becomes the URI's recipient.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        context.startActivity(intent)
    }

    override fun launchPhone(phone: String) = ContactUtility.call(phone, context)

    override fun navigateToSendMessage(pro: ServiceProviderResultInterface) {
        context.startActivity(ConsMessagingActivity.createIntent(context, pro))
    }

    override fun showCallBottomSheet(pro: ServiceProviderResultInterface,
                                     serviceRequest: ServiceRequest,
                                     canShowVideoChat: Boolean,
                                     canShowSendMessage: Boolean) {
        // Unlike showError, this is a safe cast: if the context is not an SMBaseActivity, fm is
        // null and no bottom sheet is shown.
        val fm = (context as? SMBaseActivity)?.supportFragmentManager
        fm?.apply {
            val args = MatchedResultsBottomSheetFragmentArgs(pro, canShowVideoChat, canShowSendMessage,
                    serviceRequest)
            MatchedResultsBottomSheetFragment.newInstance(args).run {
                // Inside run, this is the new fragment, so its own tag is the show tag, while
                // this@apply is the fragment manager.
                show(this@apply, this.tag)
            }
        }
    }
}
