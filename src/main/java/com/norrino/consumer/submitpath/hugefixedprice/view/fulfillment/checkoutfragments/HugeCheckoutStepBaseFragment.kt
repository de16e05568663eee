/*
 * Abstract base for every checkout step fragment. In onCreate it links each step to two view
 * models: one scoped to the host activity, which every step in that activity shares, and one
 * scoped to the step itself. Subclasses supply their step type and their own validation and
 * saving. checkoutParent finds the checkout view whether it was passed in directly or must be
 * taken from the parent fragment.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateVMFactory
import com.norrino.consumer.submitpath.hugefixedprice.model.SavedStateViewModel
import com.norrino.consumer.submitpath.hugefixedprice.presenter.HugeCheckout
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugeCheckoutContract

abstract class HugeCheckoutStepBaseFragment : Fragment() {
    abstract val checkoutStepType: HugeCheckout
    abstract fun validateBeforeSubmit()
    abstract fun saveCheckoutInfo()
    /**
     * lateinit, so reading this before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HugeFixedPriceViewModel
    lateinit var savedStateViewModel: SavedStateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A hard cast: a step hosted by any other activity, or with no activity yet, throws here.
        val activity = activity as HugeFixedPriceActivity
        // Scoped to the activity, so all steps get the same instance and can share checkout data
        // through it.
        viewModel = ViewModelProviders.of(activity).get(HugeFixedPriceViewModel::class.java)
        // Scoped to this fragment, so each step keeps its own instance, built by
        // SavedStateVMFactory.
        savedStateViewModel =
            ViewModelProvider(this, SavedStateVMFactory())
                .get(SavedStateViewModel::class.java)
    }

    /**
     * The checkout that holds this step: the one newInstance gave it, or, for a step the system
     * recreated without it, the parent fragment.
     */
    protected fun checkoutParent(given: HugeCheckoutContract.View?): HugeCheckoutContract.View? =
        given ?: parentFragment as? HugeCheckoutContract.View
}
