/*
 * Fragment that inflates the project details layout, binds it lazily through viewBinding, and
 * implements TraceFieldInterface so the tracing agent can attach a Trace; its start and stop hooks
 * only call super.
 */
package com.norrino.consumer.projectdetails.ui.booknow

import androidx.fragment.app.Fragment
import com.belnomex.ui.utility.viewBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsBinding

class BookNowProjectDetailsFragment : Fragment(R.layout.fragment_project_details),TraceFieldInterface {

    private val binding by viewBinding(FragmentProjectDetailsBinding::bind)

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * Keeps the Trace handed in by the agent in _nr_trace, ignoring any exception from the
     * assignment.
     */
    public override fun _nr_setTrace(trace: Trace?) {
        try {
            _nr_trace = trace
        } catch (e: Exception) {
        }
    }
    var _nr_trace: Trace? = null

}
