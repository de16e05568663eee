/*
 * Runs the first step of a review: an overall star rating, free text, hire-again and money-paid
 * yes/no choices, a category dropdown, a work description and a cost field. When the view is
 * created, it asks the activity-shared view model to load the review template and to get or create
 * a review. While the view is at least STARTED, it collects three flows: template categories fill
 * the dropdown, the get-or-create response prefills the fields and then attaches the cost
 * formatter and analytics listeners, and view model events trigger either validation and
 * submission or a draft save on close. The cost input holds locale currency text, which is turned
 * back into a number by stripping symbols and separators and dividing by 100.
 */
package com.norrino.consumer.ratingandreviewv2.view

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.common.radio.YesNoRadioComponent
import com.norrino.consumer.common.review.DropDownListener
import com.norrino.consumer.databinding.FragmentStartReviewBinding
import com.norrino.consumer.myprojects.repository.v3.gradeToRating
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewEvent
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel
import com.norrino.consumer.utility.SafeLet
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Acts as the radio listener only for the money-paid radio; the hire-again radio gets its own
 * anonymous listener in setListenersForAnalytics.
 */
class StartReviewFragment : HaBaseFragment(R.layout.fragment_start_review),
    YesNoRadioComponent.RadioCheckListener {

    companion object {
        @JvmStatic
        fun newInstance(): StartReviewFragment {
            return StartReviewFragment()
        }
    }

    private val binding by viewBinding(FragmentStartReviewBinding::bind)
    /**
     * Scoped to the hosting activity, so overallRating and the loaded review are shared with other
     * screens of the flow.
     */
    private val viewModel by activityViewModels<RatingAndReviewViewModel>()

    /**
     * Reads the input with validation off, strips it to digits and divides by 100, so "$12.50"
     * becomes 1250.0 and then 12.5; empty or unparsable text gives 0.0.
     */
    private val projectCost: Double
        get() = parsedCostOfService(binding.projectCostInput.validateAndGetInput(false)) / 100

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.overallRatingBar.apply {
            // Seeds the bar from the value stored on successful validation, so the rating shows
            // before any server response arrives.
            setRating(viewModel.overallRating)
        }

        binding.wasMoneyPaidOrServicesRadio.setRadioCheckListener(this)
        binding.projectCostInput.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and relaunched
            // on restart; each extension launches into this scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                setCategoryObserver()
                setClickEventObserver()
                setGetOrCreateObserver()
            }
        }
        viewModel.logPageView("R&R Overall Rating")
        getReviewTemplateAndDraft()
    }

    /**
     * Shows the cost group only for Yes. Analytics are logged only when fromUser is true, so a
     * selection reported as not from the user only changes visibility.
     */
    override fun radioCheckChangeListener(
        value: YesNoRadioComponent.RadioSelection,
        fromUser: Boolean
    ) {
        binding.projectCostGroup.visibility =
            if (value == YesNoRadioComponent.RadioSelection.Yes) View.VISIBLE else View.GONE
        if (fromUser) {
            viewModel.logEvent(
                "Item Tapped",
                viewModel.getTapEventParams(
                    clickLocation = "R&R Overall Rating",
                    clickDescription = "Money Paid / Services Performed",
                    additionalParams = mapOf("moneyPaid" to (if (value == YesNoRadioComponent.RadioSelection.Yes) "Yes" else "No"))
                )
            )
        }
    }

    /**
     * Shows the loading dialog, then fires both requests; their results arrive through the flows
     * collected in onViewCreated.
     */
    private fun getReviewTemplateAndDraft() {
        showLoadingDialog()
        viewModel.getReviewTemplateAndCategoryMetrics()
        viewModel.getOrCreateReview()
    }

    /**
     * Null emissions are skipped; the dropdown receives category names in template order.
     */
    private fun CoroutineScope.setCategoryObserver() {
        viewModel.reviewTemplateList.filterNotNull().onEach { template ->
            binding.selectCategoryDropdown.setUiState(template.serviceProviderCategories.map {
                it.name
            })
        }.launchIn(this)
    }

    /**
     * Submit runs strict validation, while close saves a draft using non-validating reads, so
     * incomplete fields are allowed and a missing rating is sent as 0f. Other events are ignored.
     */
    private fun CoroutineScope.setClickEventObserver() {
        viewModel.event.onEach { event ->
            if (event is RatingAndReviewEvent.StartReviewSubmitClick) {
                validateFields()
            } else if (event is RatingAndReviewEvent.CloseReviewClick) {
                viewModel.saveDraft(
                    toSubmitReview = false,
                    overallRating = binding.overallRatingBar.validateAndGetRating(false) ?: 0f,
                    howDidItGo = binding.howDidItGoInput.validateAndGetInput(false),
                    wouldYouHireAgain = binding.wouldYouHireAgain.validateAndGetSelection(false),
                    wasMoneyPaid = binding.wasMoneyPaidOrServicesRadio.validateAndGetSelection(
                        false
                    ),
                    category = binding.selectCategoryDropdown.validateAndGetSelection(false),
                    workDoneInput = binding.workDoneInput.validateAndGetInput(false),
                    cost = projectCost
                )
            }
        }.launchIn(this)
    }

    /**
     * Each field is overwritten only when the response carries a value, so null or empty entries
     * leave whatever the view already shows. Only the second element of the rating pair is used.
     * The stored cost is formatted directly, so 12.5 shows as "$12.50", and projectCost later
     * reads it back as 12.5.
     */
    private fun CoroutineScope.setGetOrCreateObserver() {
        viewModel.getOrCreateResponse.filterNotNull().onEach { getOrCreateResponse ->
            val overallStarRating: Pair<Int, Float>? =
                getOrCreateResponse.ratings?.firstOrNull {
                    // Matches the rating type without regard to case; the first "overall" entry
                    // wins.
                    it.ratingType?.lowercase(
                        Locale.getDefault()
                    ) == "overall"
                }?.value?.let { value ->
                    0 to value.gradeToRating().toFloat()
                }

            overallStarRating?.let { pair ->
                binding.overallRatingBar.setRating(pair.second)
            }

            if (!getOrCreateResponse.reviewText.isNullOrEmpty()) {
                binding.howDidItGoInput.setText(getOrCreateResponse.reviewText)
            }

            getOrCreateResponse.willHireAgain?.let {
                binding.wouldYouHireAgain.setSelection(it)
            }

            getOrCreateResponse.workComplete?.let {
                binding.wasMoneyPaidOrServicesRadio.setSelection(it)
            }

            getOrCreateResponse.categories?.firstOrNull()?.categoryName?.let {
                binding.selectCategoryDropdown.setSelection(it)
            }

            getOrCreateResponse.costOfService?.let {
                binding.projectCostInput.setText(NumberFormat.getCurrencyInstance().format(it))
            }

            if (!getOrCreateResponse.descriptionOfWork.isNullOrEmpty()) {
                binding.workDoneInput.setText(getOrCreateResponse.descriptionOfWork)
            }
            // Attached only after prefilling, so the programmatic setText and setSelection calls
            // above do not pass through the cost formatter or log analytics.
            setCostOfServiceListener()
            setListenersForAnalytics()
        }.launchIn(this)
    }

    /**
     * The lambda's parameters are non-null, so it runs only when all six validate calls, made with
     * default arguments unlike the close path, yield values.
     */
    private fun validateFields() {
        SafeLet.safeLet(
            binding.overallRatingBar.validateAndGetRating(),
            binding.howDidItGoInput.validateAndGetInput(),
            binding.wouldYouHireAgain.validateAndGetSelection(),
            binding.wasMoneyPaidOrServicesRadio.validateAndGetSelection(),
            binding.selectCategoryDropdown.validateAndGetSelection(),
            binding.workDoneInput.validateAndGetInput()
        ) { overallRating: Float, howDidItGo: String, wouldYouHireAgain: Boolean, wasMoneyPaidOrServicesRadio: Boolean, selectCategory: String, workDone: String ->
            viewModel.overallRating = overallRating
            // toSubmitReview = true distinguishes this from the draft save on close; storing
            // overallRating first lets the bar restore it on return.
            viewModel.saveDraft(
                toSubmitReview = true,
                overallRating = overallRating,
                howDidItGo = howDidItGo,
                wouldYouHireAgain = wouldYouHireAgain,
                wasMoneyPaid = wasMoneyPaidOrServicesRadio,
                category = selectCategory,
                workDoneInput = workDone,
                cost = projectCost
            )
        }
    }

    /**
     * Reformats the cost as a cash-register entry: the typed digits are treated as cents. For
     * example, "$1.25" plus a typed "0" becomes "$1.250", which is cleaned to 1250, divided to
     * 12.5 and shown as "$12.50". A value of 0 clears the field.
     */
    private fun setCostOfServiceListener() {
        binding.projectCostInput.getInputEditText().apply {
            addTextChangedListener(object : TextWatcher {
                // Holds the last formatted text so the watcher skips changes it made itself.
                var current = ""
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() != current) {
                        // Detaching before setText stops the programmatic change from re-entering
                        // afterTextChanged; the watcher is re-added afterwards.
                        removeTextChangedListener(this)

                        val parsedString: Double = parsedCostOfService(s.toString())

                        val formatted: String = if (parsedString == 0.0) {
                            ""
                        } else {
                            NumberFormat.getCurrencyInstance()
                                .format((parsedString / 100))
                        }

                        current =
                            formatted
                        setText(formatted)
                        // Keeps the cursor at the end so new digits always append.
                        setSelection(current.length)

                        addTextChangedListener(this)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
        }
    }

    /**
     * Removes the currency symbol, commas, dots, spaces, no-break spaces and narrow no-break
     * spaces, so "$1,234.56" becomes "123456" and then 123456.0. Null or non-numeric leftovers
     * throw NumberFormatException and give 0.0. The DecimalFormat round trip limits the result to
     * at most two decimals.
     */
    private fun parsedCostOfService(cost: String?): Double {
        val currencySymbol: String =
            NumberFormat.getCurrencyInstance().currency?.symbol.orEmpty()

        //To clean any character from string like commas (",") & currency symbols or dot (".")
        val cleanString = cost?.replace(("[%s,.\\s\\u00A0\\u202F]".format(currencySymbol)).toRegex(), "").orEmpty()
        return try {
            cleanString.toDouble()
        } catch (ex: NumberFormatException) {
            0.0
        }.let { findCostOfService ->
            DecimalFormat("#.##").format(findCostOfService).toDouble()
        }
    }

    /**
     * Every listener here logs "Item Tapped" under the "R&R Overall Rating" location. Text inputs
     * log only when they gain focus.
     */
    private fun setListenersForAnalytics() {
        binding.apply {
            // Logs the new rating value on every change the bar reports.
            overallRatingBar.setRatingChangeListener { _, rating, _ ->
                viewModel.logEvent(
                    "Item Tapped",
                    viewModel.getTapEventParams(
                        clickLocation = "R&R Overall Rating",
                        clickDescription = "Overall Star Rating",
                        additionalParams = mapOf("overallRating" to rating)
                    )
                )
            }

            howDidItGoInput.setTextInputFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.logEvent(
                        "Item Tapped",
                        viewModel.getTapEventParams(
                            clickLocation = "R&R Overall Rating",
                            clickDescription = "How'd it go",
                        )
                    )
                }
            }

            // Replaces any earlier listener on this radio and logs without checking fromUser,
            // unlike the money-paid radio.
            wouldYouHireAgain.setRadioCheckListener(object :
                YesNoRadioComponent.RadioCheckListener {
                override fun radioCheckChangeListener(
                    value: YesNoRadioComponent.RadioSelection,
                    fromUser: Boolean
                ) {
                    viewModel.logEvent(
                        "Item Tapped",
                        viewModel.getTapEventParams(
                            clickLocation = "R&R Overall Rating",
                            clickDescription = "Hire Again",
                            additionalParams = mapOf("hireAgain" to (if (value == YesNoRadioComponent.RadioSelection.Yes) "Yes" else "No"))
                        )
                    )
                }
            })

            workDoneInput.setTextInputFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.logEvent(
                        "Item Tapped",
                        viewModel.getTapEventParams(
                            clickLocation = "R&R Overall Rating",
                            clickDescription = "Work needed",
                        )
                    )
                }
            }

            // Logs the category text passed back by the dropdown when an entry is clicked.
            selectCategoryDropdown.setExternalDropdownListener(object : DropDownListener {
                override fun setClickListener(text: String) {
                    viewModel.logEvent(
                        "Item Tapped",
                        viewModel.getTapEventParams(
                            clickLocation = "R&R Overall Rating",
                            clickDescription = "Categories of service",
                            additionalParams = mapOf("selectedCategories" to text)
                        )
                    )
                }
            })

            projectCostInput.setTextInputFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    viewModel.logEvent(
                        "Item Tapped",
                        viewModel.getTapEventParams(
                            clickLocation = "R&R Overall Rating",
                            clickDescription = "Cost of service"
                        )
                    )
                }
            }
        }
    }
}
