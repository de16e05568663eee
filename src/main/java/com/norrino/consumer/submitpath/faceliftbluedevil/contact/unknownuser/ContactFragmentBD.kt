/*
 * Shows the contact-details step of the project submit flow and leaves its decisions to a
 * presenter, which it gets from ContactPresenterFactory.Holder in onViewCreated. The presenter
 * calls back into this view to set the header, check the form and move on, and both the view pros
 * button and the form's submit callback go through viewProsClicked. If the phone field is empty
 * when the activity is created, the fragment checks READ_PHONE_STATE, sometimes showing a
 * rationale dialog first. Either outcome goes to the form and then to the presenter, which replies
 * by setting up the terms text and focusing the first name field.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.controls.HaButton
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.submitpath.faceliftbluedevil.contact.form.ContactInfoFormImpl
import com.norrino.consumer.submitpath.faceliftbluedevil.contact.form.FormCallback
import com.norrino.consumer.submitpath.faceliftbluedevil.contact.form.PhoneStatePermissionHandler
import com.norrino.consumer.submitpath.fragments.AbstractProjectFragment
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.hideKeyboard

class ContactFragmentBD : AbstractProjectFragment(), ContactContract.View,
        PhonePermissionCallback, PhoneStatePermissionHandler {

    /**
     * Assigned in onViewCreated. Reading it earlier throws, which is why onDestroyView checks
     * isInitialized before using it.
     */
    lateinit var presenter : ContactContract.Presenter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.contact_fragment_bd, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created only once the view exists, because the presenter's onViewCreated pushes header
        // text into it straight away.
        presenter = ContactPresenterFactory.Holder.instance.createContactPresenter(this)
        presenter.onViewCreated()
        // Fonts load only while a context is attached. The header and sub header get different
        // weights but the same line spacing multiplier.
        context?.also {
            (requireView().findViewById<HaTextView>(R.id.contact_info_header_tv)).setTypeface(ResourcesCompat.getFont(it, R.font.sharpsans_bold));
            (requireView().findViewById<HaTextView>(R.id.contact_info_header_tv)).setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier));
            (requireView().findViewById<HaTextView>(R.id.contact_info_sub_header_tv)).setTypeface(ResourcesCompat.getFont(it, R.font.sharpsans_medium));
            (requireView().findViewById<HaTextView>(R.id.contact_info_sub_header_tv)).setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier));
        }
        requireView().findViewById<HaButton>(R.id.contact_info_view_pros_button).setOnClickListener { presenter.viewProsClicked() }
        // The form's own submit action takes the same path as the view pros button, so logging and
        // validation happen in one place.
        requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).formCallback = object: FormCallback {
            override fun submitPressed() {
                presenter.viewProsClicked()
            }

        }
    }

    /**
     * Runs after onViewCreated, so the presenter exists when a permission outcome reaches
     * getTCPADecision. A phone number that is already filled skips the whole permission check.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).getPhoneNumberText().isNullOrEmpty()) {
            checkForPhoneStatePermission()
        }
    }

    override fun onDestroyView() {
        // Guards against the view being torn down before onViewCreated assigned the presenter.
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun notifyFormProjectChanged() {
        requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).projectChanged()
    }

    override fun validateForm(): Boolean {
        return requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).validateFields()
    }

    /**
     * Called by the presenter once the permission outcome is known. Only the first "Terms" in the
     * string is coloured: for a text reading "See Terms here", index is 4 and the span covers 4 up
     * to 9.
     */
    override fun setUpTermsAndConditions() {
        val termsString = SpannableString(getString(R.string.terms_and_conditions_tcpa))
        val index = termsString.toString().indexOf("Terms")
        termsString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.link_blue, null)), index, index + "Terms".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        requireView().findViewById<HaTextView>(R.id.contact_info_terms_and_conditions).text = termsString
        requireView().findViewById<HaTextView>(R.id.contact_info_terms_and_conditions).gravity = Gravity.LEFT
        requireView().findViewById<HaTextView>(R.id.contact_info_terms_and_conditions).setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        // This runs only after the permission outcome, so the keyboard opens once any permission
        // prompt has closed.
        requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).focusOnFirstNameField()
        activity?.apply { KeyboardUtility.showKeyboard(this) }
        // The whole terms line is clickable, not just the coloured word.
        requireView().findViewById<HaTextView>(R.id.contact_info_terms_and_conditions).setOnClickListener { presenter.termsAndConditionsClicked() }
    }

    override fun navigateToTermsAndConditions() {
        activity?.also { startActivity(NorriNoEULA.createIntent(it)) }
    }

    /**
     * A null task description becomes "Pros" as the format argument of stringId.
     */
    override fun displayHeaderText(stringId: Int, taskDescription: String?) {
        val task = taskDescription ?: "Pros"
        requireView().findViewById<HaTextView>(R.id.contact_info_header_tv).text = getString(stringId, task)
    }

    override fun navigateToNextView() {
        // Closes the keyboard before leaving so it does not stay open over the next destination.
        hideKeyboard()
        findNavController().navigate(ContactFragmentBDDirections.showProjectSubmitAction())
    }

    /**
     * Denial still updates the form and lets the presenter continue, so the flow goes on without
     * phone access.
     */
    override fun phoneStatePermissionDenied() {
        requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).phoneStatePermissionDenied()
        presenter.getTCPADecision()
    }

    override fun phoneStatePermissionGranted() {
        requireView().findViewById<ContactInfoFormImpl>(R.id.contact_info_form).phoneStatePermissionGranted()
        presenter.getTCPADecision()
    }

    /**
     * There are three outcomes: if permission is already held, it reports granted at once; if a
     * rationale is needed, it shows the dialog and requests on dismissal; otherwise it requests
     * directly. Without an activity nothing happens, and in the rationale case the same is true
     * without a fragment manager.
     */
    override fun checkForPhoneStatePermission() {
        activity?.apply {
            val phoneStatePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            if (phoneStatePermissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (this@ContactFragmentBD.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    // A dialog already registered under the tag is reused, so no second rationale
                    // dialog is added.
                    this@ContactFragmentBD.fragmentManager?.also {
                        //show alert dialog
                        val dialog = it.findFragmentByTag(PERMISSION_RATIONALE_DIALOG) as? GenericAlertDialog ?:
                        GenericAlertDialog.newInstance("",
                                "\nExampleApp can access your phone number or you can enter it yourself.\n",
                                false,
                                false,
                                "Dismiss")
                        // Callbacks are set on a reused dialog too, so its dismissal reaches this
                        // fragment instance.
                        dialog.setCallbacks(object: GenericAlertDialog.Callbacks {
                            override fun onDismissed() {
                                requestPhoneStatePermission()
                            }

                        })
                        // The isAdded check keeps a reused dialog from being shown twice.
                        if (!dialog.isAdded) {
                            dialog.show(it, PERMISSION_RATIONALE_DIALOG)
                        }
                    }
                } else {
                    requestPhoneStatePermission()
                }
            } else {
                phoneStatePermissionGranted()
            }
        }
    }

    private fun requestPhoneStatePermission() {
        requestPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), REQUEST_PHONE_STATE_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            REQUEST_PHONE_STATE_PERMISSION -> {
                // An empty result array, as when the request is interrupted, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    phoneStatePermissionGranted()
                } else {
                    phoneStatePermissionDenied()
                }
            }
        }
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult. Results for other codes are ignored.
         */
        private const val REQUEST_PHONE_STATE_PERMISSION = 1
        /**
         * Fragment tag used to find a rationale dialog that is already showing.
         */
        const val PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG"
        fun newInstance() : ContactFragmentBD {
            return ContactFragmentBD()
        }
    }
}
