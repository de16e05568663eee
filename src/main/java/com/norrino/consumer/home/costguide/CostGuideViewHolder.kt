/*
 * Shows a cost summary card for one fixed-price category on the home screen, with a local tab and
 * a national tab. bindTo wires the views and starts in local mode. With a zip code it asks the
 * view-model delegate to load costs through a single cached observer; without one it shows a
 * location prompt over blurred, animated bars. When costs arrive, the observer stores the
 * response, and findBestCostData picks the data set that showMainView renders and animates. The
 * mutable fields selection, zipCode, costResponse and isAnimating are shared by the callbacks, and
 * bindTo must run first because it assigns the lateinit bell-curve bindings.
 */
package com.norrino.consumer.home.costguide

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.manager.CostGuideManagerObserver
import com.norrino.consumer.costguide.manager.DefaultCostGuideManagerObserver
import com.norrino.consumer.costguide.model.task.CostGuideTaskDetailsResponse
import com.norrino.consumer.costguide.model.task.CostGuideTaskSearchResponse
import com.norrino.consumer.costguide.model.taskcost.SingleCostData
import com.norrino.consumer.costguide.model.taskcost.TaskCostResponse
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.databinding.CostGuideDetailsLayoutBinding
import com.norrino.consumer.databinding.IncludeCostBellCurveBinding
import com.norrino.consumer.databinding.IncludeCostBellCurveBlurredBinding
import com.norrino.consumer.utility.view.activity
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.extensions.invisible
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.home.AdapterItem
import com.norrino.library.utils.UiUtility
import com.norrino.library.webservice.adapter.noncall.RetrofitError

/**
 * The layout is inflated from the parent without attaching it. All navigation, zip entry and cost
 * loading are handed to viewModelDelegate.
 */
class CostGuideViewHolder(parent: ViewGroup, val viewModelDelegate: CostGuideViewModelDelegateInterface) :
    RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.cost_guide_details_layout, false)) {

    /**
     * Assigned in bindTo. Any animation or view switch that reaches this binding before bindTo
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bellCurveBinding: IncludeCostBellCurveBinding
    private lateinit var bellCurveBlurredBinding: IncludeCostBellCurveBlurredBinding
    /**
     * Latest successful cost response. It stays null until the first onTaskCostsLoaded, and
     * findBestCostData returns null while it is null.
     */
    private var costResponse: TaskCostResponse? = null
    /**
     * Created lazily by getCostGuideManagerObserver, so every load request passes the same
     * callback object.
     */
    private var costGuideManagerObserver: CostGuideManagerObserver? = null
    /**
     * Copied from the bound item. It is set to null when a 400 load failure arrives while
     * userSubmittedLoad is false.
     */
    private var zipCode: String? = null
    /**
     * Starts as LOCAL, so the selection check in switchToLocalMode during the first bindTo changes
     * nothing.
     */
    private var selection = SELECTION.LOCAL
    val binding = CostGuideDetailsLayoutBinding.bind(itemView)
    /**
     * Set by animateBars and animateBlurredBars. It is cleared only when the scale-out pulse on
     * the colour-changing bar ends, and showMainView checks it so a reload does not restart the
     * bars mid-animation.
     */
    private var isAnimating = false
    /**
     * When true, a 400 failure only resets this flag and leaves the zip code and the layout as
     * they are.
     */
    private var userSubmittedLoad = false
    private var taskCostsLoaded = false

    /**
     * Rebinding replaces every click listener and re-runs switchToLocalMode. That call either
     * starts the blurred animation or issues a new local load, depending on whether the item
     * carries a zip code.
     */
    fun bindTo(item: AdapterItem.CostGuide) {
        bellCurveBlurredBinding = IncludeCostBellCurveBlurredBinding.bind(itemView.findViewById(R.id.container_bell_curve_blurred))
        bellCurveBinding = IncludeCostBellCurveBinding.bind(itemView.findViewById(R.id.container_bell_curve))
        zipCode = item.zipCode
        switchToLocalMode()
        binding.costGuideDetailsTaskTitleContainer.visible()
        binding.costGuideSearchProjectCostsTv.visible()
        binding.costGuideDetailsTaskTitle.text = item.fixedPriceCategory.name
        binding.costGuideDetailsMainTitle.text = binding.root.context.getString(R.string.home_screen_cost_guide_main_title)
        binding.costGuideDetailsMainTitle.setTextAppearance(binding.root.context, R.style.H2)
        binding.ivToolTipButton.gone()

        // Unlike the local tab, the national tab does not notify the delegate. It only switches
        // mode, which loads national data.
        binding.containerNational.setOnClickListener {
            switchToNationalMode()
        }
        binding.containerLocal.setOnClickListener {
            viewModelDelegate.onLocalTabClicked()
            switchToLocalMode()
        }
        binding.costGuideCostContainerCardView.setOnClickListener {
            viewModelDelegate.onCostGuideCardClicked(item.fixedPriceCategory.oid)
        }
        binding.costGuideSearchProjectCostsTv.setOnClickListener {
            viewModelDelegate.onSearchProjectCostsClicked()
        }
        // The average label and the chevron open zip entry only on the local tab. On the national
        // tab they ignore taps.
        binding.tvAverageLabel.setOnClickListener {
            if (selection == SELECTION.LOCAL) {
                viewModelDelegate.onEnterZipFromCostGuideClicked()
            }
        }
        binding.ivAverageChevron.setOnClickListener {
            if (selection == SELECTION.LOCAL) {
                viewModelDelegate.onEnterZipFromCostGuideClicked()
            }
        }
        binding.tvGetLocationLink.setOnClickListener {
            viewModelDelegate.onEnterZipFromCostGuideClicked()
        }
    }

    /**
     * Builds the observer on the first call and returns the same instance afterwards. Its
     * callbacks write this holder's fields, so results always land in the current binding.
     */
    private fun getCostGuideManagerObserver(): CostGuideManagerObserver? {
        if (costGuideManagerObserver == null) {
            costGuideManagerObserver = object : DefaultCostGuideManagerObserver() {

                // Resets the card to its "has data" layout and then labels it by tab. Example: on
                // the local tab with usable data, the label shows the response's geoDisplayName
                // and the profile count. On the local tab without usable data, it falls back to
                // the no-zip or the no-data view.
                override fun onTaskCostsLoaded(taskCostResponse: TaskCostResponse) {
                    costResponse = taskCostResponse
                    binding.tvCostValue.visible()
                    binding.bottomSectionRangeRow.visible()
                    binding.bottomSectionHighestRow.visible()
                    binding.bottomSectionLowestRow.visible()
                    binding.noCostDash.gone()
                    binding.tvBottomSectionText1.gone()
                    binding.tvBottomSectionText2.gone()
                    // Picks from the response that was just stored, using the rules in
                    // findBestCostData.
                    val data = findBestCostData()
                    if (selection == SELECTION.LOCAL) {
                        binding.ivAverageChevron.visible()
                        if (data != null) {
                            binding.tvAverageLabel.text = Html.fromHtml(binding.root.context.getString(R.string.average_for,
                                taskCostResponse.costData.geoDisplayName))
                            binding.tvReportsCount.text = binding.root.context.getString(R.string.report_count,
                                CostGuideManager.REPORT_COUNT_FORMAT.format(data.numCostProfiles))
                        } else {
                            // show the failed state if we at least have a zip code.
                            if (zipCode.isNullOrBlank()) {
                                showNoZipCodeView()
                            } else {
                                showNoDataView()
                            }
                        }
                    } else {
                        // On the national tab the chevron is made invisible rather than gone, so
                        // it keeps its space in the layout.
                        binding.tvAverageLabel.text = binding.root.context.getString(R.string.national_average)
                        binding.ivAverageChevron.invisible()
                        binding.tvReportsCount.text = binding.root.context.getString(R.string.report_count,
                            CostGuideManager.REPORT_COUNT_FORMAT.format(data?.numCostProfiles))
                    }
                    // showMainView repeats the best-data lookup. It fills the value fields and
                    // starts the bar animation when data exists.
                    showMainView()
                    userSubmittedLoad = false
                    taskCostsLoaded = true
                }
                // Only a RetrofitError that carries a response with HTTP status 400 changes
                // anything. All other failures leave the card as it is.
                override fun onTaskCostsLoadFailed(error: RuntimeException) {
                    if(error is RetrofitError){
                        if(error.response != null) {
                            if (error.response?.status == 400) {
                                if (userSubmittedLoad) {
                                    userSubmittedLoad = false
                                } else {
                                    // Forgets the zip code so later local-mode checks treat the
                                    // user as having no location. The card is then swapped for the
                                    // get-location prompt.
                                    this@CostGuideViewHolder.zipCode = null
                                    binding.costGuideProjectCardContent.gone()
                                    binding.containerGetLocation.visible()
                                }
                            }
                        }
                    }
                }

                // The task-details and task-search callbacks are empty because this card only
                // shows cost data.
                override fun onTaskDetailsLoadFailed(error: RuntimeException) {}

                override fun onTaskDetailsLoaded(detailsResponse: CostGuideTaskDetailsResponse) {}

                override fun onTaskSearchLoadFailed(error: RuntimeException) {}

                override fun onTaskSearchLoaded(costGuideTaskSearchResponse: CostGuideTaskSearchResponse) {}
            }
        }
        return costGuideManagerObserver
    }

    /**
     * On the local tab, local data is used only when it has at least 3 cost profiles; otherwise
     * regional data is used under the same rule. On the national tab, any non-null national data
     * is used. Example: local with 2 profiles and region with 12 gives region. Local with 2 and
     * region with 1 gives null. numCostProfiles is force-unwrapped, so any non-null local or
     * regional data set must carry a count.
     */
    private fun findBestCostData(): SingleCostData? {
        if (costResponse != null) {
            // find the highest level of data we can.
            if (selection == SELECTION.LOCAL) {
                // first look for local cost data, then regional
                if (costResponse!!.costData.localCostData != null && costResponse!!.costData.localCostData!!.numCostProfiles!! >= 3) {
                    return costResponse!!.costData.localCostData
                } else if (costResponse!!.costData.regionCostData != null && costResponse!!.costData.regionCostData!!.numCostProfiles!! >= 3) {
                    return costResponse!!.costData.regionCostData
                }
            } else if (costResponse!!.costData.nationalCostData != null) {
                return costResponse!!.costData.nationalCostData
            }
        }
        return null
    }

    /**
     * Swaps the figures for a dash and the explanatory texts. The label shows the current zip code
     * formatted by the blue_link string resource.
     */
    private fun showNoDataView() {
        binding.tvCostValue.gone()
        binding.bottomSectionRangeRow.gone()
        binding.bottomSectionHighestRow.gone()
        binding.bottomSectionLowestRow.gone()
        binding.noCostDash.visible()
        binding.tvBottomSectionText1.visible()
        binding.tvBottomSectionText2.visible()
        binding.tvAverageLabel.text = Html.fromHtml(binding.root.context.getString(R.string.blue_link, zipCode))
        binding.tvReportsCount.text = binding.root.context.getString(R.string.no_data_available)
    }

    /**
     * When data is null on the national tab, nothing changes. On the local tab, a missing zip code
     * shows the prompt with blurred bars, unless an animation is already running; a present zip
     * code shows the no-data view.
     */
    private fun showMainView() {
        val data = findBestCostData()
        if (data == null) {
            if (selection == SELECTION.LOCAL) {
                if (zipCode.isNullOrBlank()) {
                    showNoZipCodeView()
                    if (!isAnimating) {
                        animateBlurredBars()
                        bellCurveBlurredBinding.blurView.visible()
                    }
                } else {
                    showNoDataView()
                }
            }
        } else {
            // Each figure from the chosen data set is formatted with the shared currency format
            // that omits the dollar sign.
            binding.tvCostValue.text = CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(data.avgCost)
            binding.tvRangeLowValue.text = CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(data.avgRangeMinCost)
            binding.tvRangeHighValue.text = CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(data.avgRangeMaxCost)
            binding.tvLowestValue.text = CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(data.minCost)
            binding.tvHighestValue.text = CostGuideManager.CURRENCY_FORMAT_NO_DOLLAR_SIGN.format(data.maxCost)
            // Restores the real bell curve and card only when the local tab has a zip code. The
            // national tab showed them already in switchToNationalMode.
            if(selection == SELECTION.LOCAL && !zipCode.isNullOrEmpty()) {
                showHasLocationView()
            }
            if (!isAnimating) {
                animateBars()
            }
        }
    }

    /**
     * The start factors mirror each other around bar 4, which is the tallest. Bar 4 is the only
     * bar passed changeColor, so its pulse chain is the one that clears isAnimating.
     */
    private fun animateBars() {
        isAnimating = true

        //animate in the bars
        animateBar(bellCurveBinding.costGuideBar1, 1.25f, 3.0833333f, false)
        animateBar(bellCurveBinding.costGuideBar2, 1.6666666f, 3.0833333f, false)
        animateBar(bellCurveBinding.costGuideBar3, 2.4583333f, 3.0833333f, false)
        animateBar(bellCurveBinding.costGuideBar4, 3.0833333f, 3.0833333f, true)
        animateBar(bellCurveBinding.costGuideBar5, 2.4583333f, 3.0833333f, false)
        animateBar(bellCurveBinding.costGuideBar6, 1.6666666f, 3.0833333f, false)
        animateBar(bellCurveBinding.costGuideBar7, 1.25f, 3.0833333f, false)
    }

    /**
     * Heights are multiples of the starting-height dimension. Example: with a 24 px dimension and
     * startFactor 1.25, startHeight is 30 and endHeight is round(73.99) = 74. minHeight is 18.5,
     * so the overshoot lands somewhere from 18.5 to 74 px. The bar grows from 24 px to that height
     * over 400 ms after a 200 ms delay, then settles at 30 px over 400 ms.
     */
    private fun animateBar(bar: View, startFactor: Float, endFactor: Float, changeColor: Boolean) {
        val startDim = binding.root.resources.getDimensionPixelSize(R.dimen.cost_guide_bar_starting_height)
        // A zero dimension skips the whole animation, including the colour pulse that would clear
        // isAnimating.
        if (startDim != 0) {
            val startHeight: Int = Math.round(startDim * startFactor)
            val endHeight = Math.round(startDim * endFactor)
            // overshoot to a random height between a quarter of the end height and the end height
            val minHeight = endHeight * 0.25f
            val midHeight = Math.round(Math.random() * (endHeight - minHeight) + minHeight).toInt()
            // The second height change starts only from the first one's end callback, so the two
            // phases run one after the other.
            animateBarHeightChange(bar, startDim, midHeight, 400, 200) {
                animateBarHeightChange(bar, midHeight, startHeight, 800 / 2, 0) {
                    //no-op
                }
            }
            if (changeColor) {
                // The colour change runs alongside the height phases. It tints the bar from gray
                // to bright green over 800 ms after the same 200 ms delay.
                val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(),
                    binding.root.resources.getColor(R.color.cost_guide_bar_gray),
                    binding.root.resources.getColor(R.color.bright_green))
                colorAnim.duration = 800
                colorAnim.startDelay = 200
                colorAnim.addUpdateListener { animator -> bar.backgroundTintList = ColorStateList.valueOf((animator.animatedValue as Int)) }
                colorAnim.start()
                // The listener is attached after start(). It still sees the end because, with the
                // start delay, the animator cannot finish during start(). The end triggers a 75 ms
                // grow to 1.075 scale and a 75 ms shrink back.
                colorAnim.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        val scaledIn = ValueAnimator.ofFloat(1.0f, 1.075f)
                        scaledIn.duration = 75
                        scaledIn.addUpdateListener { animator -> bar.scaleX = (animator.animatedValue as Float).also { bar.scaleY = it } }
                        scaledIn.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                val scaledOut = ValueAnimator.ofFloat(1.075f, 1.0f)
                                scaledOut.duration = 75
                                scaledOut.addUpdateListener { animator -> bar.scaleX = (animator.animatedValue as Float).also { bar.scaleY = it } }
                                scaledOut.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animator: Animator) {}
                                    override fun onAnimationEnd(animator: Animator) {
                                        isAnimating = false
                                    }

                                    override fun onAnimationCancel(animator: Animator) {}
                                    override fun onAnimationRepeat(animator: Animator) {}
                                })
                                scaledOut.start()
                            }

                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        scaledIn.start()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
        }
    }

    /**
     * Animates the bar's layout height between two pixel values. It requests a layout only when
     * the rounded height actually changes. The callback runs on normal end only, because cancel is
     * ignored.
     */
    private fun animateBarHeightChange(
        bar: View, startHeight: Int, endHeight: Int, duration: Int,
        startDelay: Int, callback: CostGuideProjectActivity.BarHeightCallback
    ) {
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.startDelay = startDelay.toLong()
        animator.duration = duration.toLong()
        animator.addUpdateListener { animatorValue ->
            val animatedValue = animatorValue.animatedValue as Int
            if (bar.layoutParams.height != Math.round(animatedValue.toFloat())) {
                bar.layoutParams.height = Math.round(animatedValue.toFloat())
                bar.requestLayout()
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                callback.animationComplete()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animator.start()
    }

    /**
     * Uses the same factors and bar-4 colour pulse as animateBars, but on the blurred bell curve
     * shown behind the location prompt.
     */
    private fun animateBlurredBars() {
        isAnimating = true

        //animate in the bars
        animateBar(bellCurveBlurredBinding.costGuideBar1Blurred, 1.25f, 3.0833333f, false)
        animateBar(bellCurveBlurredBinding.costGuideBar2Blurred, 1.6666666f, 3.0833333f, false)
        animateBar(bellCurveBlurredBinding.costGuideBar3Blurred, 2.4583333f, 3.0833333f, false)
        animateBar(bellCurveBlurredBinding.costGuideBar4Blurred, 3.0833333f, 3.0833333f, true)
        animateBar(bellCurveBlurredBinding.costGuideBar5Blurred, 2.4583333f, 3.0833333f, false)
        animateBar(bellCurveBlurredBinding.costGuideBar6Blurred, 1.6666666f, 3.0833333f, false)
        animateBar(bellCurveBlurredBinding.costGuideBar7Blurred, 1.25f, 3.0833333f, false)
    }

    /**
     * Hides the real bell curve and card content and shows the get-location prompt with its HTML
     * link text.
     */
    private fun showNoZipCodeView() {
        bellCurveBinding.containerBellCurve.gone()
        binding.costGuideProjectCardContent.gone()
        binding.containerGetLocation.visible()
        binding.tvGetLocationLink.text = Html.fromHtml(binding.root.context.getString(R.string.get_price_estimates_for_your_zip_code_html))
    }

    /**
     * Does nothing when national is already selected. Otherwise it hides the keyboard, flips the
     * tab styling, reveals the card and requests national costs.
     */
    private fun switchToNationalMode() {
        if (selection != SELECTION.NATIONAL) {
            selection = SELECTION.NATIONAL
            UiUtility.hideKeyboard(binding.root.activity)
            selectButton(binding.tvNationalButton, binding.nationalButtonHighlight)
            deselectButton(binding.tvLocalButton, binding.localButtonHighlight)
            showHasLocationView()
            loadCostData()
        }
    }

    /**
     * Unlike national mode, everything after the selection check runs even when local is already
     * selected. Every call therefore either starts the blurred animation, with no isAnimating
     * guard, or issues a new local load.
     */
    private fun switchToLocalMode() {
        if (selection != SELECTION.LOCAL) {
            selection = SELECTION.LOCAL
        }
        if (zipCode.isNullOrBlank()) {
            animateBlurredBars()
            bellCurveBlurredBinding.blurView.visible()
            binding.costGuideProjectCardContent.gone()
            binding.containerGetLocation.visible()
            binding.tvGetLocationLink.text = Html.fromHtml(binding.root.context.getString(R.string.get_price_estimates_for_your_zip_code_html))
        } else {
            loadCostData()
        }
        selectButton(binding.tvLocalButton, binding.localButtonHighlight)
        deselectButton(binding.tvNationalButton, binding.nationalButtonHighlight)
    }

    /**
     * Marks a tab as active with black text and the primary-colour underline. deselectButton
     * reverses this.
     */
    private fun selectButton(buttonView: TextView, highlightView: View) {
        buttonView.setTextColor(binding.root.context.resources.getColor(R.color.black))
        highlightView.setBackgroundColor((binding.root.context.resources.getColor(R.color.primary_1)))
    }

    private fun deselectButton(buttonView: TextView, highlightView: View) {
        buttonView.setTextColor(binding.root.context.resources.getColor(R.color.nine_gray))
        highlightView.setBackgroundColor((binding.root.context.resources.getColor(R.color.transparent)))
    }

    /**
     * The opposite of showNoZipCodeView: it shows the bell curve and card and hides the location
     * prompt.
     */
    private fun showHasLocationView() {
        bellCurveBinding.containerBellCurve.visible()
        binding.costGuideProjectCardContent.visible()
        binding.containerGetLocation.gone()
    }

    /**
     * Sends a local or national load request to the delegate based on the current tab. Results
     * come back through the cached observer's onTaskCostsLoaded or onTaskCostsLoadFailed.
     */
    private fun loadCostData() {
        if (selection == SELECTION.LOCAL) {
            val loader = getCostGuideManagerObserver()
            if (loader != null) {
                viewModelDelegate.loadLocalCostData(loader)
            }
        } else {
            val loader = getCostGuideManagerObserver()
            if (loader != null) {
                viewModelDelegate.loadNationalCostData(loader)
            }
        }
    }

    companion object {
        /**
         * Which tab is active. It is private to this holder and drives both the load request and
         * the data-selection rules.
         */
        private enum class SELECTION {
            NATIONAL,
            LOCAL
        }
    }
}
