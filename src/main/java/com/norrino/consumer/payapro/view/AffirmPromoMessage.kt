/*
 * Shows a promotional monthly-payment sentence from the Affirm SDK, with a skeleton shimmer while
 * it loads. After initialize stores the key type, activity and click callback and hands the view
 * to the injected presenter, refresh asks the presenter for prequalification info and a new promo
 * request. The presenter answers through setPrequalInfo, which calls create() on that request,
 * then setLoadingState and showPromoData or showPromoDataError. The stored price and prequalInfo
 * decide which sentence buildPromoString writes. The render flag lets a parent hide the view
 * without the loading callbacks making it visible again.
 */
package com.norrino.consumer.payapro.view

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.affirm.android.Affirm
import com.affirm.android.AffirmRequest
import com.affirm.android.exception.AffirmException
import com.belnomex.ui.components.toggleSkeletonLoader
import com.norrino.consumer.R
import com.norrino.consumer.affirm.AffirmLoadingState
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.databinding.AffirmPromoMessageBinding
import com.norrino.consumer.extensions.disableView
import com.norrino.consumer.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.WithFragmentBindings
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
@WithFragmentBindings
class AffirmPromoMessage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Hilt_AffirmPromoMessage(context, attrs, defStyleAttr), AffirmPromoContract.View {

    @Inject
    lateinit var presenter: AffirmPromoContract.Presenter

    /**
     * Null until initialize runs, and refresh does nothing while it is null.
     */
    private var keyType: AffirmPromoContract.LoanManagerPublicKey.KeyType? = null
    private lateinit var activity: Activity
    private lateinit var callback: () -> Unit

    /**
     * The request from the last refresh. It is cancelled before a replacement is made and on
     * detach, and setPrequalInfo calls create() on it.
     */
    private var promoRequest: AffirmRequest? = null
    private var price = BigDecimal(0)
    /**
     * Starts as a default AffirmPrequalInfo and is replaced on each setPrequalInfo. getState reads
     * it to pick the sentence.
     */
    private var prequalInfo = AffirmPrequalInfo()
    /**
     * The visibility that visible(true) restores. The init block sets it to VISIBLE, so the GONE
     * start value is overwritten during construction.
     */
    private var initialVisibility = GONE
    /**
     * Becomes false after visible(false). While it is false, the loading, success and error
     * callbacks leave visibility alone.
     */
    private var render = true

    private var _binding: AffirmPromoMessageBinding

    init {
        _binding = AffirmPromoMessageBinding.bind(inflate(context, R.layout.affirm_promo_message, this))
        attrs?.let {
            // Index 1 of the styleable is read as a font resource and index 0 as the text color. A
            // font id of 0 keeps the default typeface, and a missing color falls back to
            // text_body_dark.
            val t = context.obtainStyledAttributes(it, R.styleable.AffirmPromoMessage)
            val font = t.getResourceId(1, 0)
            if (font > 0) {
                _binding.affirmPromoText.typeface = ResourcesCompat.getFont(context, font)
            }

            val textColor = t.getColor(
                0,
                t.resources.getColor(R.color.text_body_dark, null)
            )
            _binding.affirmPromoText.setTextColor(textColor)
            // The TypedArray must be recycled once its values are read.
            t.recycle()
        }

        initialVisibility = VISIBLE
        this.visibility = VISIBLE

        // Show a shimmering placeholder until the promo text is loaded
        if (_binding.affirmPromoText.text.isEmpty()) {
            _binding.messageShimmer.showShimmer(true)
            // Filling the text with 80 spaces keeps it non-empty while the skeleton shows.
            // setPromotionText later replaces it with the real sentence.
            _binding.affirmPromoText.text = "".padEnd(80)
            _binding.messageContainer.toggleSkeletonLoader(enable = true)
        }
    }

    // visible callback is called before the presenter call so setup the page and text blocks to show
    fun initialize(
        keyType: AffirmPromoContract.LoanManagerPublicKey.KeyType,
        price: BigDecimal,
        activity: Activity,
        visibleCallback: (() -> Unit)? = null,
        callback: () -> Unit
    ) {
        // onViewCreated only fetches prequal info, and at that point no promo request exists yet,
        // so refresh must still be called before any promotion is requested.
        this.keyType = keyType
        this.activity = activity
        this.callback = callback

        visibleCallback?.invoke()

        presenter.onViewCreated(this)
    }

    fun updateAmountDue(newAmount: BigDecimal) {
        // BigDecimal inequality also compares scale, so 10 and 10.00 count as different and
        // trigger a refresh.
        if (this.price != newAmount) {
            this.price = newAmount
            refresh()
        }
    }

    /**
     * The presenter calls this after setting the Idle state, so the shimmer is already hidden when
     * the text arrives.
     */
    override fun showPromoData(request: Affirm.PromoRequestData, amount: String, showPrequal: Boolean) {
        setPromotionText(amount, activity, request, showPrequal)
    }

    /**
     * No text is set on error. Only visibility changes, and only while render is true.
     */
    override fun showPromoDataError(exception: AffirmException) {
        if (render) this.visible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any in-flight promotion request when the view leaves the window.
        promoRequest?.cancel()
    }

    private fun setPromotionText(amount: String?, activity: Activity, request: Affirm.PromoRequestData, showPrequal: Boolean) {
        val ssb = buildPromoString(amount)
        // A null or empty amount returns before anything changes, leaving the placeholder text in
        // place and the info button untouched.
        if (amount.isNullOrEmpty()) {
            return
        }
        initialVisibility = VISIBLE
        if (render) this.visibility = VISIBLE
        _binding.affirmPromoText.text = ssb
        _binding.affirmInfoButton.visibility = VISIBLE
        // Each click first runs the callback from initialize, then opens Affirm's promotion flow
        // with the same request data and prequal flag.
        _binding.affirmInfoButton.setOnClickListener {
            callback()
            Affirm.onPromotionClick(activity, request, showPrequal)
        }
    }

    fun disable() {
        _binding.affirmInfoButton.disableView(true)
        _binding.affirmPromoText.disableView(true)
    }

    fun enable() {
        _binding.affirmInfoButton.disableView(false)
        _binding.affirmPromoText.disableView(false)
    }

    fun refresh() {
        // The order matters: the old request is cancelled, prequal info is requested, and the new
        // request is stored so that the asynchronous setPrequalInfo reply can create() it.
        // createPromoRequest also switches the view to Loading.
        keyType?.let {
            promoRequest?.cancel()
            presenter.prequalInfo()
            promoRequest = presenter.createPromoRequest(it, price)
        }
    }

    fun visible(show: Boolean) {
        render = show
        // Showing restores initialVisibility rather than forcing VISIBLE.
        this.visibility = when (show) {
            false -> GONE
            true -> initialVisibility
        }
    }

    override fun setPrequalInfo(prequalInfo: AffirmPrequalInfo) {
        this.prequalInfo = prequalInfo
        // Runs the stored request only after the prequal info is saved, so the sentence built on
        // success matches that info. Nothing happens if refresh has not created a request yet.
        promoRequest?.create()
    }

    override fun setLoadingState(loadingState: AffirmLoadingState) {
        // Both states make the view visible, but only while render is true. They differ only in
        // whether the shimmer and skeleton are on.
        when (loadingState) {
            AffirmLoadingState.Idle -> {
                if (render) this.visibility = VISIBLE
                _binding.messageShimmer.hideShimmer()
                _binding.messageContainer.toggleSkeletonLoader(enable = false)
            }
            AffirmLoadingState.Loading -> {
                if (render) this.visibility = VISIBLE
                _binding.messageShimmer.showShimmer(true)
                _binding.messageContainer.toggleSkeletonLoader(enable = true)
            }
        }
    }

    private fun buildPromoString(amount: String?): SpannableStringBuilder {
        val highlightTextColor = ContextCompat.getColor(context, R.color.gray_500)
        val ssb = SpannableStringBuilder()
        val promoState = getState()
        when (promoState) {
            PromoStringState.FULLY_QUALIFIED -> {
                // Kotlin evaluates the span arguments left to right, so the start is the length
                // before the amount is appended and the end is the length after. For amount "45",
                // "Pay " gives start 4 and "45/month" brings the length to 12. The result is "Pay
                // 45/month with Affirm", with 45/month highlighted.
                ssb.append("Pay ").let {
                    it.setSpan(
                        ForegroundColorSpan(highlightTextColor),
                        it.length,
                        it.append("$amount/month").length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.append(" with Affirm")
                }
            }
            PromoStringState.NO_PREQUALIFIED -> {
                // For "45" the result is "Or pay over time from 45/mo", with only 45/mo
                // highlighted and no trailing text.
                ssb.append("Or pay over time from ").let {
                    it.setSpan(
                        ForegroundColorSpan(highlightTextColor),
                        it.length,
                        it.append("$amount/mo").length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            PromoStringState.PARTIALLY_QUALIFIED -> {
                // The span starts at length 0, so only the amount is highlighted, as in "45 will
                // be due upfront".
                ssb.setSpan(
                    ForegroundColorSpan(highlightTextColor),
                    ssb.length,
                    ssb.append(amount.toString()).length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                ssb.append(" will be due upfront")
            }
            PromoStringState.PREQUALIFICATION_DENIED -> {
            }
        }
        return ssb
    }

    private fun getState(): PromoStringState {
        // The limit is amountAvailable divided by 100. With amountAvailable 50000 the limit is
        // 500, so a price of 450 is FULLY_QUALIFIED and 600 is PARTIALLY_QUALIFIED. Unapproved
        // info always gives NO_PREQUALIFIED.
        return when {
            !prequalInfo.isApproved -> PromoStringState.NO_PREQUALIFIED
            prequalInfo.isApproved && (price.toFloat() <= prequalInfo.amountAvailable / 100) -> PromoStringState.FULLY_QUALIFIED
            prequalInfo.isApproved && (price.toFloat() > prequalInfo.amountAvailable / 100) -> PromoStringState.PARTIALLY_QUALIFIED
            else -> PromoStringState.PREQUALIFICATION_DENIED
        }
    }

    private enum class PromoStringState {
        NO_PREQUALIFIED,
        FULLY_QUALIFIED,
        PARTIALLY_QUALIFIED,
        PREQUALIFICATION_DENIED
    }
}
