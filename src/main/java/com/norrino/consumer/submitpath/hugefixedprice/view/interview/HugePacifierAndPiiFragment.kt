/*
 * Plays a house-loading animation, then turns it into a contact form for name, email and phone,
 * and hands that form to a presenter that validates and submits the request. Data moves from the
 * text inputs to the presenter through validatePii. The presenter answers through the contract's
 * View callbacks, which show field errors, toggle the new and existing user groups, run the button
 * spinner, show the confirm dialog, report errors or navigate. State shared with other screens
 * lives in the activity-scoped HugeFixedPriceViewModel, and the presenter is built only in
 * onViewCreated. showPii calls the presenter, so it relies on the animation finishing after that
 * point.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.account.ConfirmSubmitSrDialog
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.ProgressPage
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.ButtonSpinnerUtility
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.utility.PhoneEditTextHelper
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.hideKeyboard

class HugePacifierAndPiiFragment : Fragment(), HugePacifierPiiContract.View {
    private lateinit var viewModel: HugeFixedPriceViewModel
    private lateinit var presenter: HugePacifierPiiContract.Presenter

    private lateinit var backPressedCallback: OnBackPressedCallback

    private lateinit var submitButton: View
    private lateinit var submitButtonText: View
    private lateinit var submitButtonSpinner: View

    private lateinit var pacifierHeader: TextView
    private lateinit var pacifierAnimation: LottieAnimationView
    private lateinit var guideline: Guideline

    private lateinit var existingUserGroup: ViewGroup
    private lateinit var newUserGroup: ViewGroup
    private lateinit var existingUserUpdateButton: TextView
    private lateinit var existingUserEmail: TextView
    private lateinit var existingUserPhone: TextView

    private lateinit var piiLayout: ViewGroup
    private lateinit var piiTitle1: TextView
    private lateinit var piiFullName: HATextInput
    private lateinit var piiEmail: HATextInput
    private lateinit var piiPhone: HATextInput
    private lateinit var tcpa: TextView

    private lateinit var fadeOutAnimation: Animation
    private lateinit var fadeInAnimation: Animation

    private lateinit var slideUpAnimation: ValueAnimator

    /**
     * The three durations set the reveal timeline in showPii: the header fades from 0 to 800 ms,
     * the icon slides from 800 to 1400 ms, and the form fades in from 1400 to 2000 ms.
     */
    private val fadeOutDuration: Long = 800
    private val slideUpDuration: Long = 600
    private val fadeInDuration: Long = 600
    /**
     * Start and end offsets for the guideline that positions the icon; the slide animation moves
     * the guideline begin between these two values.
     */
    private val initialIconY = 227.dp
    private val finalIconY = 67.dp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back pops this destination and resets the activity's progress bar to the interview step;
        // the callback is registered in onResume rather than here.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
                (activity as HugeFixedPriceActivity).handleProgressBar(ProgressPage.BACK_TO_INTERVIEW)
            }
        }

        // Scoped to the host activity so the same instance is shared with the activity's other
        // fragments; the cast throws if the host is any other activity.
        viewModel = ViewModelProviders.of(activity as HugeFixedPriceActivity).get(HugeFixedPriceViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_huge_pacifier_and_pii, container, false)

        pacifierHeader = root.findViewById(R.id.pacifierHeader)

        submitButton = root.findViewById(R.id.submitButton)
        submitButtonText = root.findViewById(R.id.submit_text)
        submitButtonSpinner = root.findViewById(R.id.submit_spinner)

        piiLayout = root.findViewById(R.id.piiLayout)

        newUserGroup = root.findViewById(R.id.new_user_group)
        existingUserGroup = root.findViewById(R.id.existing_user_group)
        existingUserUpdateButton = root.findViewById(R.id.existing_user_update_button)
        existingUserEmail = root.findViewById(R.id.existing_user_email)
        existingUserPhone = root.findViewById(R.id.existing_user_phone)

        piiTitle1 = root.findViewById(R.id.piiTitle1)
        piiFullName = root.findViewById(R.id.piiFullName)
        piiEmail = root.findViewById(R.id.piiEmail)
        piiPhone = root.findViewById(R.id.piiPhone)
        tcpa = root.findViewById(R.id.tcpa)
        guideline = root.findViewById(R.id.guideline)

        // Applies the shared phone formatting to the phone field and makes its keyboard action
        // Done, since phone is the last input.
        PhoneEditTextHelper.setupPhoneView(piiPhone.editText)
        piiPhone.editText.imeOptions = EditorInfo.IME_ACTION_DONE

        ((activity as HugeFixedPriceActivity).handleProgressBar(ProgressPage.PACIFIER))

        // fade_out and fade_in resources are loaded, then their duration and interpolator are
        // overridden so they match the timeline constants.
        fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out).apply {
            duration = fadeOutDuration
            interpolator = AccelerateDecelerateInterpolator()
        }

        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in).apply {
            duration = fadeInDuration
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Emits 0 to 1; the update listener added in showPii turns that fraction into a guideline
        // offset.
        slideUpAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = slideUpDuration
            interpolator = AccelerateDecelerateInterpolator()
        }

        pacifierAnimation = root.findViewById(R.id.pacifierAnimation)
        with(pacifierAnimation) {
            setAnimation(R.raw.loading_house)
            playAnimation()

            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                // Both end and cancel reveal the form, so the form still appears if the Lottie
                // animation is stopped early.
                override fun onAnimationEnd(animation: Animator?) {
                    showPii()
                }

                override fun onAnimationCancel(animation: Animator?) {
                    showPii()
                }

                override fun onAnimationRepeat(animation: Animator?) {}
            })
        }

        submitButton.setOnClickListener {
            hideKeyboard()
            // Input is trimmed before validation, so whitespace-only entries reach the presenter
            // as blank.
            presenter.validatePii(
                    piiFullName.text.trim(),
                    piiEmail.text.trim(),
                    piiPhone.text.trim()
            )
        }

        // Lets a returning user leave the read-only email and phone summary and edit the full form
        // instead.
        existingUserUpdateButton.setOnClickListener {
            hideExistingUserGroup()
            showNewUserGroup()
        }

        // The icon starts at the lower offset; showPii later slides it up to finalIconY.
        guideline.setGuidelineBegin(initialIconY)

        val spannableString = SpannableString(getString(R.string.huge_tcpa))
        val tcpaString = spannableString.toString()
        val start = tcpaString.indexOf("Terms & Conditions")
        // 18 is the length of "Terms & Conditions", so the blue span covers exactly that phrase.
        val end = start + 18
        spannableString.setSpan(
                ForegroundColorSpan(ResourcesCompat.getColor(
                        resources, R.color.bright_blue, null
                )),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tcpa.text = spannableString
        tcpa.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        // The whole consent text is clickable, not just the coloured phrase, and opens the EULA
        // screen.
        tcpa.setOnClickListener {
            activity?.let {
                startActivity(NorriNoEULA.createIntent(it))
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment with the shared view model and marks the pacifier as unfinished;
        // showPii sets the flag back to true.
        viewModel.currentFragment = this
        viewModel.pacifierCompleted = false

        // The factory holder must already be initialised, or the non-null assertion throws here.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugePacifierPiiPresenter(
                this,
                viewModel
        )

        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a second onResume from registering the callback twice;
        // addCallback ties it to this fragment's lifecycle.
        backPressedCallback.isEnabled = true
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Disabled while paused so back presses reach other handlers until onResume re-enables it.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    /**
     * Null values become empty text. The same email and phone also fill the existing-user summary,
     * so both groups show the same contact details.
     */
    override fun populatePii(fullName: String?, email: String?, phone: String?) {
        piiFullName.text = fullName ?: ""
        piiEmail.text = email ?: ""
        piiPhone.text = phone ?: ""

        existingUserEmail.text = email ?: ""
        existingUserPhone.text = phone ?: ""
    }

    override fun populateTitleText(taskName: String?) {
        piiTitle1.text = getString(R.string.huge_pii_title_1, taskName?.lowercase())
    }

    override fun showNewUserGroup() {
        newUserGroup.visibility = View.VISIBLE
    }

    override fun hideNewUserGroup() {
        newUserGroup.visibility = View.GONE
    }

    override fun showExistingUserGroup() {
        existingUserGroup.visibility = View.VISIBLE
    }

    override fun hideExistingUserGroup() {
        existingUserGroup.visibility = View.GONE
    }

    /**
     * Fade out the pacifier header, slide the icon up and fade in the PII form
     */
    private fun showPii() {
        // The presenter is told first so it can pick which user group to show before the form
        // fades in.
        presenter.onPiiShown()

        viewModel.pacifierCompleted = true

        // The offset is interpolated linearly and truncated to an integer. For example, at 0.5 it
        // is 227.dp - (160.dp * 0.5), which is 80.dp below the start, and at 1.0 it reaches
        // finalIconY.
        slideUpAnimation.addUpdateListener {
            val animation = it.animatedValue as Float
            guideline.setGuidelineBegin(
                    initialIconY - ((initialIconY - finalIconY) * animation).toInt()
            )
            // Changing the guideline alone does not re-lay out the constraint layout, so both the
            // guideline and the icon request layout on each frame.
            guideline.requestLayout()
            pacifierAnimation.requestLayout()
        }

        pacifierHeader.startAnimation(fadeOutAnimation)
        pacifierHeader.visibility = View.GONE

        // Waits for the header fade-out (800 ms) before advancing the progress bar to the PII step
        // and starting the slide.
        Handler().postDelayed({
            (activity as? HugeFixedPriceActivity)?.handleProgressBar(ProgressPage.PII)
            slideUpAnimation.start()
        }, fadeOutDuration)

        // Starts at 1400 ms, after both the fade-out and the slide, so the form fades in under the
        // icon's final position.
        Handler().postDelayed({
            piiLayout.startAnimation(fadeInAnimation)
            piiLayout.visibility = View.VISIBLE
        }, fadeOutDuration + slideUpDuration)

        // At 2000 ms, after the fade-in ends, the address entry is told to hide.
        Handler().postDelayed({
            (activity as? HugeFixedPriceActivity)?.forceShowAddressEntry(false)
        }, fadeOutDuration + slideUpDuration + fadeInDuration)
    }

    override fun showNameValidationError() {
        piiFullName.updateState(
                HATextInput.TextInputState.ERROR,
                context?.getString(R.string.full_name_required)
        )
    }

    override fun showEmailValidationError(isBlank: Boolean) {
        // A blank email gets the "required" message, and any other rejected email gets the
        // "invalid" message; the presenter decides which case applies.
        val errorMessage: Int = if (isBlank) {
            R.string.email_required
        } else {
            R.string.short_invalid_email_address
        }
        piiEmail.updateState(
                HATextInput.TextInputState.ERROR,
                context?.getString(errorMessage)
        )
    }

    override fun showPhoneValidationError(isBlank: Boolean) {
        val errorMessage = if (isBlank) {
            R.string.phone_number_required
        } else {
            R.string.short_invalid_phone
        }

        piiPhone.updateState(
                HATextInput.TextInputState.ERROR,
                context?.getString(errorMessage)
        )
    }

    /**
     * After validation the activity shows address entry and receives this fragment so it can call
     * back into it.
     */
    override fun onValidationSuccess() {
        (activity as HugeToolbarCallbacks).forceShowAddressEntry(true, this)
    }

    override fun startLoadingSpinner() {
        // The argument order swaps the spinner in and the label out; stopLoadingSpinner swaps them
        // back.
        ButtonSpinnerUtility.cycleInView(submitButtonSpinner, submitButtonText)
    }

    override fun stopLoadingSpinner() {
        // The label returns 500 ms later, so a quick response does not make the spinner flash.
        Handler().postDelayed({
            ButtonSpinnerUtility.cycleInView(submitButtonText, submitButtonSpinner)
        }, 500)
    }

    override fun submitSr() {
        presenter.submitSr()
    }

    /**
     * The dialog decides whether confirmation is needed for this project; the presenter uses the
     * result to choose between showConfirmSubmitDialog and a direct submit.
     */
    override fun shouldDisplaySrConfirmSubmitDialog(project: NewProject): Boolean {
        return ConfirmSubmitSrDialog.shouldDisplayDialog(project, context)
    }

    override fun showConfirmSubmitDialog() {
        activity?.let {
            val ft = it.supportFragmentManager
            val dialog: DialogFragment = ConfirmSubmitSrDialog.newInstance()
            // The tag names the dialog instance inside the activity's fragment manager.
            dialog.show(ft, "SR_CONFIRM_DIALOG")
        }
    }

    /**
     * Retry resubmits through the presenter; dismiss does nothing, so the user stays on the form.
     */
    override fun showSrSubmitError(throwable: Throwable) {
        (activity as HugeFixedPriceActivity).handleNetworkError(
                throwable = throwable,
                tryAgain = Runnable {
                    presenter.submitSr()
                },
                dismiss = Runnable {

                },
                serverErrorText = "submitting your project",
                clientErrorText = "submitting your project"
        )
    }

    /**
     * Uses the same retry-by-resubmit behaviour but passes empty error texts to the activity's
     * handler.
     */
    override fun showOtherError(throwable: Throwable) {
        (activity as HugeFixedPriceActivity).handleNetworkError(
                throwable = throwable,
                tryAgain = Runnable {
                    presenter.submitSr()
                },
                dismiss = Runnable {

                },
                serverErrorText = "",
                clientErrorText = ""
        )
    }

    override fun onSrSubmitted() {
        // A successful submission moves forward along the navigation graph to the fulfillment
        // screen.
        findNavController().navigate(HugePacifierAndPiiFragmentDirections.showFulfillmentFragment())
    }

    override fun goToCcMatchedResults(isNewSr: Boolean) {
        (activity as HugeFixedPriceActivity).goToProjectProfile(isNewSr)
    }
}
