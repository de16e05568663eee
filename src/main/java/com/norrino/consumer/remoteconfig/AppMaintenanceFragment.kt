/*
 * Shows the maintenance layout passed to the Fragment constructor, with a view binding delegate
 * for that layout and a trace field that the tracing interface fills through _nr_setTrace.
 */
package com.norrino.consumer.remoteconfig

import androidx.fragment.app.Fragment
import com.belnomex.ui.utility.viewBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentAppMaintenanceBinding

class AppMaintenanceFragment : Fragment(R.layout.fragment_app_maintenance), TraceFieldInterface {

    companion object {
        @JvmStatic
        fun newInstance() = AppMaintenanceFragment()
    }

    private val binding by viewBinding(FragmentAppMaintenanceBinding::bind)
    @JvmField
    var _nr_trace: Trace? = null

    /**
     * Stores whatever trace is passed in, null included, so it can be attached or cleared.
     */
    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }


}
