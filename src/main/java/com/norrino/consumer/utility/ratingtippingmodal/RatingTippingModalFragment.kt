/*
 * A modal where the user gives a star rating, picks a tip and, when offered, chooses between
 * keeping the assigned pro or asking for a new one, then submits all of it. The view model is
 * shared with the host activity. After view creation the fragment calls vm.onCreated() and
 * collects vm.events, and each event type is drawn by its own handler. The RateTipReviewEvent
 * handler fills in the text and attaches the listeners, so controls are wired only after that
 * event arrives. User input goes back to the view model, and the Done button builds the rating,
 * tip cents and pro choice into one vm.submit call.
 */
package com.norrino.consumer.utility.ratingtippingmodal

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.Tooltip
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RequestAQuoteAppRatingDialogFragment
import com.norrino.consumer.databinding.FragmentRateAndTipV2OverlayBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.projectsredesign.rateandtip.DedicatedProSelection
import com.norrino.consumer.projectsredesign.rateandtip.DedicatedProState
import com.norrino.consumer.projectsredesign.rateandtip.DismissRateTip
import com.norrino.consumer.projectsredesign.rateandtip.GenericRateAndTippingError
import com.norrino.consumer.projectsredesign.rateandtip.NavigateToRateAppIfNeeded
import com.norrino.consumer.projectsredesign.rateandtip.RateTipEvents
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewEvent
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel
import com.norrino.consumer.projectsredesign.rateandtip.RateTipTooMuch
import com.norrino.consumer.projectsredesign.rateandtip.RatingAndTipAmount
import com.norrino.consumer.projectsredesign.rateandtip.ShowHandyTipOther
import com.norrino.consumer.projectsredesign.rateandtip.ShowLoading
import com.norrino.consumer.projectsredesign.rateandtip.StarRatingRequired
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.ToastExt
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RatingTippingModalFragment :
    Hilt_RatingTippingModalFragment(R.layout.fragment_rate_and_tip_v2_overlay) {
    /**
     * Obtained with activityViewModels, so the instance belongs to the host activity and outlives
     * this dialog.
     */
    private val vm: RateTipReviewViewModel by activityViewModels()
    private val binding: FragmentRateAndTipV2OverlayBinding by viewBinding(
        FragmentRateAndTipV2OverlayBinding::bind
    )

    /**
     * Once the dialog shows, its sheet is opened fully expanded, and skipCollapsed makes a
     * downward drag hide it without a collapsed stop.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // force to be expanded

        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog is cast to BottomSheetDialog, so the lookup below assumes the superclass
            // builds that dialog type.
            setOnShowListener { dialogInterface: DialogInterface? ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog?
                val bottomSheet =
                    bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet)
                // If the standard sheet container id is not found, the sheet keeps its default
                // behavior.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state =
                        BottomSheetBehavior.STATE_EXPANDED

                    BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
                }
            }
        }
    }

    /**
     * This runs for back presses or taps outside the sheet, not for dismiss(), so dismissRateTip
     * notifies the view model itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        vm.onDialogDismissEvent()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected on the fragment's lifecycleScope, not the view lifecycle, so
        // collection lasts until the fragment itself is destroyed.
        vm.onCreated()
        vm.events.onEach {
            when (it) {
                is RateTipReviewEvent -> {
                    onRateTipReviewEvent(it)
                }
                is DismissRateTip -> dismissRateTip()
                is NavigateToRateAppIfNeeded -> showRateAppIfNeeded(it)
                is ShowHandyTipOther -> showHandyTipOther(it.show)
                is StarRatingRequired -> showStarRatingRequired()
                is ShowLoading -> showLoading(it.loading)
                is DedicatedProState -> dedicateProState(it)
                is RateTipTooMuch -> rateTipTooMuch(it)
                is GenericRateAndTippingError -> {
                    // A generic failure shows only a toast and leaves the sheet open.
                    ToastExt.makeTextDecorated(
                        requireContext(), getString(R.string.hmp_list_error_subtitle)
                    ).show()
                }
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * A non-null error is shown on the Other tip field, and a null one clears any earlier error
     * there.
     */
    private fun rateTipTooMuch(rateTipTooMuch: RateTipTooMuch) {
        if (rateTipTooMuch.error != null) {
            binding.otherTipTextInput.setError(rateTipTooMuch.error)
        } else {
            binding.otherTipTextInput.clearError(true)
        }
    }

    /**
     * Only acts when the pro section is visible. After layout, the info icon's horizontal bias is
     * set from where the header text ends. For example, with a 400 px header and a 40 px icon,
     * maxWidth is 400 − 100 = 300, and a last character at x = 240 gives a bias of 0.8.
     */
    private fun setUpDedicatedProDefaultState() {
        with(binding.dedicatedProLayout) {
            if (root.visibility == View.VISIBLE) {
                this.headerText.post {
                    this.headerText.layout?.let { layout ->
                        val lineEnd = layout.getPrimaryHorizontal(this.headerText.text.lastIndex).toInt()
                        val maxWidth = this.headerText.width - (this.iconIv.width * 2.5)
                        val biasPercent = lineEnd / maxWidth
                        this.iconIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            this.horizontalBias = biasPercent.toFloat()
                        }
                    }
                }

                // The tooltip text follows the current selection, and the same selection is
                // reported with the tap.
                this.iconIv.setOnClickListener {
                    val resId =
                        if (this.keepPro.isSelected) {
                            R.string.dedicated_pro_keep_pro_tooltip
                        } else {
                            R.string.dedicated_pro_request_a_new_pro_tooltip
                        }
                    Tooltip.show(
                        requireContext(),
                        it,
                        resources.getString(resId),
                        lifecycleOwner = viewLifecycleOwner,
                        alignment = Tooltip.ToolTipAlignment.TOP
                    )
                    vm.onDedicatedProTooltipTapEvent(binding.dedicatedProLayout.keepPro.isSelected)
                }
                // Sets the default choice to keeping the pro. The views are not changed here; the
                // selected state is drawn only by dedicateProState.
                vm.onDedicatedProDecisionClick(true)
            }
        }
    }

    /**
     * Each option is styled on its own: a selected label is 15sp bold and an unselected one is
     * 14sp regular, so any mix of flags is drawn as given.
     */
    private fun dedicateProState(dedicatedProState: DedicatedProState) {
        binding.dedicatedProLayout.let {
            it.keepPro.isSelected = dedicatedProState.keepPro
            it.requestNewPro.isSelected = dedicatedProState.unassignPro

            if (it.keepPro.isSelected) {
                it.keepProTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                it.keepProTv.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.keepProTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.keepProTv.typeface = Typeface.DEFAULT
            }

            if (it.requestNewPro.isSelected) {
                it.requestNewProTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                it.requestNewProTv.typeface = Typeface.DEFAULT_BOLD
            } else {
                it.requestNewProTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.requestNewProTv.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Stays visible until the rating bar listener in setUpModalActions hides it on the next rating
     * change.
     */
    private fun showStarRatingRequired() {
        binding.handyRatingErrorText.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * The rating prompt is waited on until the scope is resumed and is shown on the activity's
     * fragment manager, not as a child of this dialog. The sheet is dismissed whether or not the
     * prompt is requested.
     */
    private fun showRateAppIfNeeded(navigateToRateAppIfNeeded: NavigateToRateAppIfNeeded) {
        if (navigateToRateAppIfNeeded.showReviewPrompt) {
            lifecycleScope.launchWhenResumed {
                val supportFragmentManager = requireActivity().supportFragmentManager
                RequestAQuoteAppRatingDialogFragment.newInstance("Rating Tipping")
                    .show(supportFragmentManager, "RequestAQuoteAppRatingDialogFragment")
            }
        }
        dismissRateTip()
    }

    /**
     * dismiss() does not trigger onCancel, so the view model is told here.
     */
    private fun dismissRateTip() {
        vm.onDialogDismissEvent()
        dismiss()
    }

    /**
     * Draws the presentation and (re)attaches listeners. setOnClickListener replaces earlier
     * handlers, while setUpModalActions adds its listeners.
     */
    private fun onRateTipReviewEvent(rateTipReviewEvent: RateTipReviewEvent) {
        val modalBrown = binding.handyRatingBarV2
        val modalWhite = binding.tipTabLayoutV2

        setUpModalActions(modalBrown, modalWhite)

        binding.headerTextV2.text = rateTipReviewEvent.presentation.heading
        binding.subHeaderText.text = rateTipReviewEvent.presentation.subHeader
        binding.tipHeaderTextV2.text = rateTipReviewEvent.presentation.tipHeader
        // Only the enabled flag is set here; the button's alpha changes only when the rating bar
        // reports a change.
        binding.handyDoneButton.isEnabled = rateTipReviewEvent.presentation.onDoneEnabled
        binding.handyDoneButton.setOnClickListener {
            // The pro choice is read from the views when Done is tapped, and the section counts as
            // shown only while its root is VISIBLE.
            val showDedicatedPro = binding.dedicatedProLayout.root.visibility == View.VISIBLE
            val dedicatedProSelection = DedicatedProSelection(
                showDedicatedPro = showDedicatedPro,
                keepPro = binding.dedicatedProLayout.keepPro.isSelected,
                requestNewPro = binding.dedicatedProLayout.requestNewPro.isSelected,
            )
            onRatingTippingDonePressed(
                rateTipReviewEvent,
                modalBrown,
                modalWhite,
                dedicatedProSelection
            )
        }
        binding.closeButton.setOnClickListener {
            vm.onClosePressed()
        }
        with(binding.dedicatedProLayout) {
            root.isVisible = rateTipReviewEvent.presentation.showDedicatedPro

            // Tapping the option that is already selected sends nothing, so only real changes
            // reach the view model.
            this.keepPro.setOnClickListener {
                if (!this.keepPro.isSelected) {
                    vm.onDedicatedProDecisionClick(true)
                }
            }
            this.requestNewPro.setOnClickListener {
                if (!this.requestNewPro.isSelected) {
                    vm.onDedicatedProDecisionClick(false)
                }
            }
        }

        if (rateTipReviewEvent.presentation.showDedicatedPro) {
            setUpDedicatedProDefaultState()
        }
    }

    /**
     * Tab positions 0–3 map to fixed amounts: no tip, 500, 1000 and 1500 cents. Any other
     * position, including the Other tab and −1 when no tab is selected, reads the text field with
     * every non-digit removed. "$12.34" becomes "1234", which is 1234 cents. Empty text or digits
     * too large for an Int give 0.
     */
    private fun tipInCents(modalWhite: TabLayout): Int {
        return when (modalWhite.selectedTabPosition) {
            0 -> 0
            1 -> 500
            2 -> 1000
            3 -> 1500
            else -> {
                binding.otherTipTextInput.getText().replace(Regex("[^\\d]"), "").toIntOrNull() ?: 0
            }
        }
    }

    private fun onRatingTippingDonePressed(
        event: RateTipReviewEvent,
        modalBrown: RatingBar,
        modalWhite: TabLayout,
        dedicatedProSelection: DedicatedProSelection
    ) {
        // The view model hears about the tap and the keepPro choice before the tip is read and
        // submitted, and the keyboard is hidden first.
        vm.onDoneButtonClickEvent(dedicatedProSelection.keepPro)
        KeyboardUtility.hideKeyboard(context, binding.otherTipTextInput)
        val tipInCents = tipInCents(
            modalWhite
        )

        // The star rating is cut down to a whole number, so 3.5 stars is sent as 3.
        vm.submit(
            rateTipReviewEvent = event,
            amount = RatingAndTipAmount(
                tipInCents,
                modalBrown.rating.toInt()
            ),
            dedicatedProSelection = dedicatedProSelection
        )
    }

    private fun setUpModalActions(modalBrown: RatingBar, modalWhite: TabLayout) {
        // Done is enabled only for a rating above zero and drawn at half opacity while disabled.
        // Any change also hides the required-rating error.
        modalBrown.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _, rating, _ ->
                vm.onStarRatingSelected()
                binding.handyDoneButton.isEnabled = rating > 0f
                binding.handyRatingErrorText.apply {
                    visibility = View.GONE
                }
                binding.handyDoneButton.alpha = if (binding.handyDoneButton.isEnabled) 1f else 0.5f
            }
        modalWhite.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    vm.onTipValueSelected(
                        position = tab.position,
                        amountInCents = tipInCents(
                            modalWhite
                        )
                    )
                    // Only position 4 shows the free-entry field. showHandyTipOther resets its
                    // text in both cases.
                    showHandyTipOther(tab.position == 4)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )
        binding.otherTipTextInput.editText?.apply {
            // Gaining focus reports the amount already in the field, worked out by tipInCents.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    vm.onTipValueEntered(
                        amountInCents = tipInCents(
                            modalWhite
                        )
                    )
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Currency mask: the watcher removes itself so the rewrite below does not re-enter
                // it, then adds itself back at the end. The text minus "$", "," and "." is read as
                // cents. Typing 1 after "$0.12" gives "$0.121" → "0121" → 121.00 / 100 with floor
                // rounding → 1.21 → "$1.21", and the cursor moves to the end. Empty text becomes
                // "$0.00".
                override fun afterTextChanged(editable: Editable?) {
                    val str = editable.toString()
                    this@apply.removeTextChangedListener(this)
                    val cleanString: String =
                        str.replace(Regex("[$,.]"), "")

                    val parsed = BigDecimal(cleanString.ifEmpty { "0" })
                    val formatted = NumberFormat.getCurrencyInstance(Locale.US)
                        .format(parsed.setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR))

                    binding.otherTipTextInput.setText(formatted)
                    binding.otherTipTextInput.editText?.setSelection(formatted.length)
                    // The tab position sent here is whatever tab is selected, normally the Other
                    // tab while this field is visible.
                    vm.onTipValueSelected(
                        position = modalWhite.selectedTabPosition,
                        amountInCents = tipInCents(
                            modalWhite
                        )
                    )
                    this@apply.addTextChangedListener(this)
                }
            })
        }
    }

    /**
     * The text is reset to the zero-dollar string whether the field is shown or hidden, so an
     * amount typed earlier is cleared.
     */
    private fun showHandyTipOther(show: Boolean) {
        binding.otherTipTextInput.setText(R.string.zero_dollars)
        binding.otherTipTextInput.visibility =
            if (show) View.VISIBLE else View.GONE
        if (show) {
            // Focus is moved into the field, and then the keyboard is explicitly hidden.
            binding.otherTipTextInput.requestEditTextFocus()
            KeyboardUtility.hideKeyboard(requireActivity(), binding.otherTipTextInput.editText)
        }
    }

    /**
     * Shows or hides the shared loading dialog through the fragment extensions, following the view
     * model's loading flag.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    companion object {
        private const val PLACEHOLDER_COUNT_VALUE = 19
    }
}
