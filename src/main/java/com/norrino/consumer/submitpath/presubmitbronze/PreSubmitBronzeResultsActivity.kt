/*
 * Shows the pre-submit bronze screen, which sits inside a base activity with no bottom-navigation
 * tab selected. Lifecycle callbacks are forwarded to the injected presenter in order: created,
 * started, destroyed. A tap on the phone number goes to the presenter, which calls back into
 * takeUserToCallScreen. Back, Up and the close button all share one exit, which opens home with
 * CLEAR_TOP.
 */
package com.norrino.consumer.submitpath.presubmitbronze

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityPreSubmitBronzeBinding
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.utility.ContactUtility

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PreSubmitBronzeResultsActivity :
    Hilt_PreSubmitBronzeResultsActivity(BottomNavigationView2020.State.NO_SELECTION),
        PreSubmitBronzeContract.View
{
    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, PreSubmitBronzeResultsActivity::class.java)
        }
    }

    private lateinit var binding: ActivityPreSubmitBronzeBinding

    @Inject
    lateinit var presenter: PreSubmitBronzeContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding attaches to an existing root view rather than inflating one, so the layout
        // must be in place once super.onCreate returns, or findViewById finds no root.
        binding = ActivityPreSubmitBronzeBinding.bind(findViewById(R.id.activity_pre_submit_bronze_root))
        title = ""

        setUpButtonEnabled(true)

        binding.container.phoneNumber.setOnClickListener {
            // The number is read from the displayed text at tap time, so the call uses whatever
            // the view currently shows.
            presenter.bronzePhoneNumberPressed(binding.container.phoneNumber.text.toString())
        }
        binding.closeAction.setOnClickListener {
            closePreSubmitBronzeResults()
        }
        // This must run in onCreate, before onStart, so the presenter's lateinit view is set
        // before onViewStarted or any tap.
        presenter.onViewCreated(view = this)
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears down.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun takeUserToCallScreen(phoneNumber: String) {
        ContactUtility.call(phoneNumber, this)
    }

    private fun closePreSubmitBronzeResults() {
        // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
        // activities above it are finished rather than a new copy being stacked.
        startActivity(HomeFragment.createIntent(this)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    // Back is routed to the same home navigation instead of the default behaviour.
    override fun onBackPressed() {
        closePreSubmitBronzeResults()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            closePreSubmitBronzeResults()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    // Supplies the layout resource the base activity uses for this screen.
    override fun getContentViewLayoutId(): Int = R.layout.activity_pre_submit_bronze
}
