/*
 * Shows a modal alert with a header, an optional body and one or two buttons, and reports which
 * button was tapped. newInstance puts the four texts in the fragment's arguments Bundle and keeps
 * the listener only on the instance. onCreateDialog inflates the layout, fills it from those
 * arguments, and hides the body or the negative button when its text is null or empty. On each
 * button click the listener is resolved first, then the dialog is dismissed, then the matching
 * callback runs.
 */
package com.norrino.consumer.decline_payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.norrino.consumer.databinding.HaCustomAlertLayoutBinding
import com.norrino.consumer.extensions.visibleIf
import androidx.fragment.app.DialogFragment

/**
 * A common dialog fragment which can be used with any design given a header, description and two buttons
 *
 * @property listener listener to pass callback based on the positive/negative button clicked
 */
class CommonHADialogFragment() : DialogFragment() , TraceFieldInterface{

    /**
     * Holds the trace passed in through _nr_setTrace for the TraceFieldInterface.
     */
    @JvmField
    var _nr_trace: Trace? = null

    interface CommonHADialogListener {

        fun onClickPositiveBtn()

        fun onClickNegativeBtn()
    }

    /**
     * Kept only in memory, not in the arguments Bundle, and only newInstance sets it; when it is
     * null, clicks go to a parent fragment or activity implementing the interface, else only dismiss.
     */
    internal var listener: CommonHADialogListener? = null

    companion object {

        const val PARAM_HEADER = "PARAM_HEADER"

        const val PARAM_BODY = "PARAM_BODY"

        const val PARAM_POSITIVE_BTN = "PARAM_POSITIVE_BTN_TEXT"


        const val PARAM_NEGATIVE_BTN = "PARAM_NEGATIVE_BTN_TEXT"

        /**
         * With isCancelable left false, the back button and taps outside do not close the dialog,
         * so only a button tap dismisses it.
         */
        fun newInstance(header: String,
                        body: String?,
                        positiveBtn: String,
                        negativeBtn: String?,
                        listener: CommonHADialogListener?,
                        isCancelable: Boolean = false): CommonHADialogFragment {


            val args = Bundle()
            args.putString(PARAM_HEADER, header)
            args.putString(PARAM_BODY, body)
            args.putString(PARAM_POSITIVE_BTN, positiveBtn)
            args.putString(PARAM_NEGATIVE_BTN, negativeBtn)

            val fragment = CommonHADialogFragment()
            fragment.listener = listener

            fragment.arguments = args
            fragment.isCancelable = isCancelable
            return fragment
        }
    }

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)


        val binding = HaCustomAlertLayoutBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)


        binding.alertHeader.text = arguments?.getString(PARAM_HEADER)
        // orEmpty turns a null body into "", so null and empty both hide the view; for example,
        // body = null leaves only the header and buttons.
        val bodyText = arguments?.getString(PARAM_BODY).orEmpty()
        binding.alertBodyText.text = bodyText
        binding.alertBodyText.visibleIf(bodyText.isNotEmpty())
        binding.alertPositive.text = arguments?.getString(PARAM_POSITIVE_BTN)
        // Same rule as the body: a null or empty negativeBtn hides the negative button and leaves
        // a single-button dialog.
        val buttonText = arguments?.getString(PARAM_NEGATIVE_BTN).orEmpty()
        binding.alertNegative.text = buttonText
        binding.alertNegative.visibleIf(buttonText.isNotEmpty())


        binding.alertPositive.setOnClickListener {
            // The listener is looked up before dismiss() so the parent fragment and activity are
            // checked while this fragment is still attached.
            val callback = currentListener()
            dismiss()
            callback?.onClickPositiveBtn()
        }

        binding.alertNegative.setOnClickListener {
            val callback = currentListener()
            dismiss()
            callback?.onClickNegativeBtn()
        }



        return dialog

    }

    /**
     * Order of precedence: the listener from newInstance, then a parent fragment, then the host
     * activity; null when none of them implements the interface.
     */
    private fun currentListener(): CommonHADialogListener? =
        listener ?: (parentFragment as? CommonHADialogListener) ?: (activity as? CommonHADialogListener)

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
