/*
 * Base for login fragments that works on views owned by the host activity rather than its own.
 * When the activity is created it fetches an activity-scoped LoginNavigationViewModel and wires
 * the activity's close and up-arrow views to overridable handlers. Up pops the navigation back
 * stack, and close ends the activity with a cancelled result. The loading overlay also lives in
 * the activity: it is inflated from a ViewStub on first use and then shown or hidden, and its
 * message text is set. Subclasses pass only their layout id, which also goes to the Hilt base
 * class.
 */
package com.norrino.consumer.account.login.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseLoginFragment(private val contentLayoutId: Int) : Hilt_BaseLoginFragment(contentLayoutId),
    BaseLoginView {

    /**
     * Obtained from the activity's provider, so every fragment in the same activity gets the same
     * instance; reading it before onActivityCreated throws because it is lateinit.
     */
    lateinit var viewModel: LoginNavigationViewModel

    open fun getContentLayoutId() = contentLayoutId

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { activity ->
            viewModel = ViewModelProviders.of(activity)[LoginNavigationViewModel::class.java]
            // The safe calls skip wiring when the activity layout has no close or up-arrow view.
            activity.findViewById<View>(R.id.close_action)?.setOnClickListener {
                onCloseXClicked()
            }
            activity.findViewById<View>(R.id.up_arrow)?.setOnClickListener {
                onUpArrowClicked()
            }
        }
    }

    open fun onUpArrowClicked() {
        findNavController().apply navController@{
            // A NavHostController is popped through New Relic's NavigationController wrapper; any
            // other controller pops its back stack directly.
            if (this@navController is NavHostController) {
                NavigationController.popBackStack(this)
            } else {
                this@navController.popBackStack()
            }
        }
    }

    open fun onCloseXClicked() {
        finishActivityWithoutUserLogin()
    }

    fun finishActivityWithoutUserLogin() {
        // With no attached activity nothing happens, so no result is set.
        activity?.let { activity ->
            activity.hideKeyboard()
            // The result is set before finish so the caller receives RESULT_CANCELED rather than a
            // default.
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

    override fun hideLoadingOverlay() {
        // Hiding still resolves and sets the loading string, because showLoadingOverlay always
        // updates the text.
        showLoadingOverlay(false, R.string.loading)
    }

    override fun showLoadingOverlay(show: Boolean, messageResourceId: Int) {
        showOrHideLoadingOverlay(show)
        val msg = getString(messageResourceId)
        activity?.findViewById<TextView>(R.id.loadingText)?.apply {
            text = msg
        }
    }

    private fun showOrHideLoadingOverlay(show: Boolean): View? {
        // The overlay is first looked up by id; if it is absent the stub is inflated and the
        // visibility is applied to what it returns. Once inflated, the stub is no longer in the
        // hierarchy, so later calls depend on this lookup.
        var overlay: View? = activity?.findViewById(R.id.loading_overlay)
        if (overlay == null) {
            overlay = activity?.findViewById<ViewStub>(R.id.loading_overlay_stub)?.inflate()
            overlay?.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            overlay.visibility = if (show) View.VISIBLE else View.GONE
        }
        return overlay
    }

}
