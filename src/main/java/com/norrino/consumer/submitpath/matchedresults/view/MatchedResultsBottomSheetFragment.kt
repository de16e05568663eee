/*
 * Bottom-sheet dialog offering a video call, a phone call and messaging for one pro, built from
 * parcelled arguments supplied through newInstance. onCreate reads those arguments, onViewCreated
 * fills the header and wires the rows, and onResume builds the presenter from the factory and
 * attaches itself. Taps go to the presenter, which calls back into callPro, navigateToMessages or
 * navigateToVideoCall. Each of those callbacks ends by dismissing the sheet, and onDestroyView
 * detaches the presenter.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.submitpath.factory.MatchedResultsPresenterFactory
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.extensions.visibleIf

class MatchedResultsBottomSheetFragment : BottomSheetDialogFragment(), MatchedResultsBottomSheetContract.View {
    private var presenter: MatchedResultsBottomSheetContract.Presenter? = null

    private lateinit var args: MatchedResultsBottomSheetFragmentArgs
    private lateinit var fragmentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must arrive under FRAGMENT_ARGS_KEY, as newInstance puts them. If they are
        // missing, the fragment fails here at creation rather than later, when onViewCreated and
        // onResume read args.
        val parcelableArgs: MatchedResultsBottomSheetFragmentArgs? =
                (arguments?.getParcelable(FRAGMENT_ARGS_KEY))
        parcelableArgs?.let {
            args = it
        } ?: throw Exception("This fragment has to be passed arguments - use newInstance!")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val view = inflater
                .inflate(
                        R.layout.fragment_matched_results_bottom_sheet,
                        container,
                        false
                )
        this.fragmentView = view
        return fragmentView
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.contact_sheet_company_header).text =
                view.resources.getString(
                        R.string.contact_sheet_company_name_header,
                        args.pro.companyName
                )

        // The video and messaging rows are shown or hidden straight from the arguments, and each
        // gets a listener only when visible. Until onResume creates the presenter, taps do nothing
        // because presenter is still null.
        requireView().findViewById<LinearLayout>(R.id.contact_sheet_video_call).visibleIf(args.canShowVideoChat)

        if (args.canShowVideoChat) {
            requireView().findViewById<LinearLayout>(R.id.contact_sheet_video_call)?.setOnClickListener {
                presenter?.onVideoCallClicked()
            }
        }

        // The phone row always gets a listener, but its visibility depends on the presenter's
        // phone number and is only set in onResume.
        requireView().findViewById<LinearLayout>(R.id.contact_sheet_phone_call)?.setOnClickListener {
            presenter?.onPhoneCallClicked()
        }

        requireView().findViewById<LinearLayout>(R.id.contact_sheet_send_message).visibleIf(args.canShowSendMessage)

        if (args.canShowSendMessage) {
            requireView().findViewById<LinearLayout>(R.id.contact_sheet_send_message)?.setOnClickListener {
                presenter?.onSendMessageClicked()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A fresh presenter is built and attached on every resume, so the contact-sheet page view
        // is logged each time the sheet resumes, not just once.
        presenter = MatchedResultsPresenterFactory.Holder.instance.createMatchedResultsBottomSheetPresenter(
                args.pro,
                args.serviceRequest
        )

        this.presenter?.onViewCreated(this)

        // This can only be done after we create the presenter above.
        requireView()
                .findViewById<LinearLayout>(R.id.contact_sheet_phone_call)
                .visibleIf(presenter?.canShowPhoneCall ?: false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching lets the presenter drop its reference to this fragment, so later presenter
        // calls reach no view.
        presenter?.onViewDestroyed()
    }

    /**
     * The host activity starts the video chat. If the activity does not implement the host
     * contract, a toast is shown instead, and the sheet closes either way.
     */
    override fun navigateToVideoCall(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest) {
        (activity as? MatchedResultsBottomSheetContract.MatchedResultsBottomSheetHost)?.let { host ->
            host.startVideoChat(pro, serviceRequest)
        } ?: kotlin.run {
            Toast.makeText(requireContext(), "Can't launch video chat because the hosting activity doesn't implement the contract!!!", Toast.LENGTH_LONG).show()
        }

        dismiss()
    }

    override fun callPro(phone: String) {
        // ContactUtility receives the possibly null context, and the sheet is dismissed whether or
        // not a call starts.
        ContactUtility.call(phone, context)
        dismiss()
    }

    override fun navigateToMessages(pro: ServiceProviderResultInterface) {
        // Messaging opens only while a context is attached; the sheet closes either way.
        context?.let {
            startActivity(ConsMessagingActivity.createIntent(it, pro))
        }

        dismiss()
    }

    /**
     * Cancelling, by back press or by tapping outside, logs the dismiss event. Closing through
     * dismiss() after an action does not pass through onCancel, so it is not logged as a dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter?.onViewDimissed()
        super.onCancel(dialog)
    }

    companion object {
        const val FRAGMENT_ARGS_KEY = "FRAGMENT_ARGS"
        /**
         * Builds the bundle that onCreate requires by parcelling the arguments under
         * FRAGMENT_ARGS_KEY.
         */
        fun newInstance(args: MatchedResultsBottomSheetFragmentArgs): MatchedResultsBottomSheetFragment {
            val fragmentArgs = Bundle()
            fragmentArgs.putParcelable(FRAGMENT_ARGS_KEY, args)
            val fragment = MatchedResultsBottomSheetFragment()
            fragment.arguments = fragmentArgs

            return fragment
        }
    }
}
