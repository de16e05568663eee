/*
 * Full-screen dialog that shows a pro's project details: company, task, payment type, notes and an
 * optional questions section with a call link. newInstance packs the values into arguments, and
 * onCreate copies them into fields. Once the activity exists, the fragment hands itself to the
 * injected presenter. The presenter calls populateData, and later click callbacks send the
 * fragment back to dismiss or dial.
 */
package com.norrino.consumer.payapro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsDialogBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProjectDetailsDialogFragment : Hilt_ProjectDetailsDialogFragment(), ProjectDetailsContract.View {

    /**
     * Default to empty strings so that an empty value hides its section in populateData.
     */
    private var companyName: String = ""
    private var task: String = ""
    private var paymentReason: String = ""
    private var isMhcViaPfa = false
    private var notes: String = ""

    /**
     * Set in onCreate and used later for the page-name event and the call-click event.
     */
    private lateinit var payType: PayType

    private lateinit var binding: FragmentProjectDetailsDialogBinding
    @Inject
    lateinit var presenter: ProjectDetailsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        // Missing keys fall back to "". A null payment reason or null notes passed to newInstance
        // ends up as "" here.
        companyName = arguments?.getString(ARG_COMPANY_NAME) ?: ""
        task = arguments?.getString(ARG_TASK) ?: ""
        paymentReason = arguments?.getString(ARG_PAYMENT_REASON) ?: ""
        notes = arguments?.getString(ARG_NOTES) ?: ""
        // Expects ARG_PAY_TYPE to be in the arguments, as newInstance always stores it.
        payType = arguments?.getSerializable(ARG_PAY_TYPE) as PayType
        // requireArguments throws when the fragment has no arguments, so it must be created
        // through newInstance or given an equivalent Bundle.
        isMhcViaPfa = requireArguments().getBoolean(ARG_MHC_VIA_PFA)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProjectDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run after onCreateView, because setView makes the presenter call populateData,
        // which writes into binding.
        presenter.setView(this)
        setClickListeners()
        // Logged after the listeners are set; the event name depends on payType.
        presenter.registerPageNameEvent(payType)
    }

    override fun populateData() {
        binding.apply {
            tvYourPro.text = companyName
            tvProject.text = task
            tvPaymentType.text = paymentReason
            tvServiceProviderNotes.text = notes
            // An empty payment reason or empty notes hides its whole group, label included, so no
            // blank row shows.
            groupPaymentType.visibleIf(paymentReason.isNotEmpty())
            groupNotes.visibleIf(notes.isNotEmpty())
            // The questions and call section appears only when the caller set isMhcViaPfa.
            groupQuestions.visibleIf(isMhcViaPfa)
        }
    }

    override fun goToPreviewScreen() {
        dismiss()
    }

    override fun goToDialerScreen() {
        // Dials the number stored in the string resource.
        ContactUtility.call(getString(R.string.obridex_phone), context)
    }

    private fun setClickListeners() {
        binding.apply {
            closeAction.setOnClickListener { presenter.onCloseXClicked() }
            upArrow.setOnClickListener { presenter.onUpArrowClicked() }
            tvCallObridex.setOnClickListener { presenter.onCallObriDexClicked(payType) }
        }
    }

    companion object {
        const val ARG_COMPANY_NAME: String = "ARG_COMPANY_NAME"
        const val ARG_TASK: String = "ARG_TASK"
        const val ARG_MHC_VIA_PFA: String = "ARG_MHC_VIA_PFA"
        const val ARG_PAYMENT_REASON: String = "ARG_PAYMENT_REASON"
        const val ARG_NOTES: String = "ARG_NOTES"
        const val ARG_PAY_TYPE: String = "ARG_PAY_TYPE"

        /**
         * payment_reason and notes may be null, and onCreate then reads them back as "".
         * isMhcViaPfa defaults to false, which hides the questions section.
         */
        fun newInstance(
            company: String,
            task: String,
            payType: PayType,
            payment_reason: String?,
            notes: String?,
            isMhcViaPfa: Boolean = false,
        ): ProjectDetailsDialogFragment {
            val args = Bundle()
            args.putString(ARG_COMPANY_NAME, company)
            args.putString(ARG_TASK, task)
            args.putString(ARG_PAYMENT_REASON, payment_reason)
            args.putString(ARG_NOTES, notes)
            args.putSerializable(ARG_PAY_TYPE, payType)
            args.putBoolean(ARG_MHC_VIA_PFA, isMhcViaPfa)

            val fragment = ProjectDetailsDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
