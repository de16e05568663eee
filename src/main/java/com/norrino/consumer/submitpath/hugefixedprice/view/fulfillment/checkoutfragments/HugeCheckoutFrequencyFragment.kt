/*
 * Shows the frequency checkout step as four tappable rows whose price and discount text come from
 * the shared view model. A tap gives a short vibration, maps the row to a Frequency and passes it
 * to a presenter built by the factory singleton. The presenter can call
 * highlightFrequencyAndUpdatePrice to give one row a blue border. Validation and saving go
 * straight to the presenter. The parent checkout view comes in through newInstance and is handed,
 * via checkoutParent, to the presenter when the view is created.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norrino.consumer.R
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract

class HugeCheckoutFrequencyFragment : HugeCheckoutStepBaseFragment(), HugeCheckoutFrequencyContract.View {

    /**
     * Set in onCreateView, so calling validateBeforeSubmit or saveCheckoutInfo before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HugeCheckoutFrequencyContract.Presenter
    private var parentCheckoutFragment: HugeCheckoutContract.View? = null

    override val checkoutStepType: HugeCheckout
        get() = HugeCheckout.FREQUENCY

    /**
     * The rows double as keys: getFrequencyByView and getViewByFrequency map each row to one
     * Frequency and back, so both when blocks must stay in step.
     */
    private lateinit var onceLayout: View
    private lateinit var monthlyLayout: View
    private lateinit var weeklyLayout: View
    private lateinit var biweeklyLayout: View

    private lateinit var oncePrice: TextView
    private lateinit var monthlyPrice: TextView
    private lateinit var weeklyPrice: TextView
    private lateinit var biweeklyPrice: TextView

    /**
     * ONCE has no discount label; only the three repeating frequencies show one.
     */
    private lateinit var monthlyDiscount: TextView
    private lateinit var weeklyDiscount: TextView
    private lateinit var biweeklyDiscount: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_huge_checkout_frequency, container, false)

        onceLayout = root.findViewById(R.id.onceLayout)
        monthlyLayout = root.findViewById(R.id.monthlyLayout)
        weeklyLayout = root.findViewById(R.id.weeklyLayout)
        biweeklyLayout = root.findViewById(R.id.biweeklyLayout)

        oncePrice = root.findViewById(R.id.oncePrice)
        monthlyPrice = root.findViewById(R.id.monthlyPrice)
        weeklyPrice = root.findViewById(R.id.weeklyPrice)
        biweeklyPrice = root.findViewById(R.id.biweeklyPrice)

        monthlyDiscount = root.findViewById(R.id.monthlyDiscount)
        weeklyDiscount = root.findViewById(R.id.weeklyDiscount)
        biweeklyDiscount = root.findViewById(R.id.biweeklyDiscount)

        onceLayout.setOnClickListener { onFrequencyClicked(it) }

        monthlyLayout.setOnClickListener { onFrequencyClicked(it) }

        weeklyLayout.setOnClickListener { onFrequencyClicked(it) }

        biweeklyLayout.setOnClickListener { onFrequencyClicked(it) }

        // Prices are filled before the presenter exists, so the text is already in place when
        // presenter.onViewCreated runs.
        populatePrices()


        // Holder.instance!! throws NullPointerException if the factory singleton has not been set.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeCheckoutFrequencyPresenter(
                this,
                checkoutParent(parentCheckoutFragment),
                viewModel
        )
        presenter.onViewCreated()

        return root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentFragment = this
    }

    override fun validateBeforeSubmit() {
        presenter.validateBeforeSubmit()
    }

    override fun saveCheckoutInfo() {
        presenter.saveCheckoutInfo()
    }

    private fun populatePrices() {
        oncePrice.text = viewModel.oncePrice
        monthlyPrice.text = viewModel.monthlyPrice
        weeklyPrice.text = viewModel.weeklyPrice
        biweeklyPrice.text = viewModel.biweeklyPrice

        // One format resource serves all three discount rows; only the argument from the view
        // model differs.
        monthlyDiscount.text = String.format(getString(R.string.huge_frequency_discount), viewModel.monthlyDiscount)
        weeklyDiscount.text = String.format(getString(R.string.huge_frequency_discount), viewModel.weeklyDiscount)
        biweeklyDiscount.text = String.format(getString(R.string.huge_frequency_discount), viewModel.biweeklyDiscount)
    }

    private fun onFrequencyClicked(clickedView: View) {

        // Short haptic feedback on selection
        val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 29 (Q) and newer use the predefined tick effect, and older versions fall back to a
        // 10 ms vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else {
            v.vibrate(10)
        }

        // A view that is not one of the four rows maps to null, and the presenter is not called.
        getFrequencyByView(clickedView)?.let { presenter.updateSelectedFrequency(it) }
    }

    override fun highlightFrequencyAndUpdatePrice(frequency: Frequency) {

        val clickedView = getViewByFrequency(frequency)

        // Every row is reset on each call: the matching row gets the border drawable and the
        // others lose their background, so at most one row is highlighted.
        listOf(onceLayout, monthlyLayout, biweeklyLayout, weeklyLayout).forEach { view ->
            view.background = if (view == clickedView) {
                resources.getDrawable(R.drawable.huge_blue_rounded_border, null)
            } else {
                null
            }
        }
    }

    private fun getFrequencyByView(view: View): Frequency? {
        return when (view) {
            onceLayout -> Frequency.ONCE
            monthlyLayout -> Frequency.MONTHLY
            biweeklyLayout -> Frequency.BIWEEKLY
            weeklyLayout -> Frequency.WEEKLY
            else -> null
        }
    }

    /**
     * The when has no else branch and covers every Frequency, so adding a Frequency value will not
     * compile until a row is mapped here.
     */
    private fun getViewByFrequency(frequency: Frequency): View {
        return when (frequency) {
            Frequency.ONCE -> onceLayout
            Frequency.MONTHLY -> monthlyLayout
            Frequency.BIWEEKLY -> biweeklyLayout
            Frequency.WEEKLY -> weeklyLayout
        }
    }

    companion object {

        /**
         * The parent, which may be null, is kept in a field and passed to the presenter later in
         * onCreateView.
         */
        fun newInstance(parentFragment: HugeCheckoutContract.View?): HugeCheckoutFrequencyFragment {
            return HugeCheckoutFrequencyFragment().also {
                it.parentCheckoutFragment = parentFragment
            }
        }
    }
}
