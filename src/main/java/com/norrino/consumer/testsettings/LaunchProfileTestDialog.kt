/*
 * Lets a tester launch a profile test from a spid, a task id and a zip code, which start prefilled
 * from the file-level constants. On click, both ids must parse as Long, and if either does not,
 * nothing is sent. Otherwise a ServiceRequest carrying the task id and zip is built and passed
 * with the spid to the callback. Only newInstance sets the callback, and it otherwise does
 * nothing.
 */
package com.norrino.consumer.testsettings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.DialogTestAlProfileBinding
import com.norrino.consumer.entity.ServiceRequest

private const val SELECTED_SPID = 10990129L
private const val SELECTED_TAST_OID = 40131L
private const val SELECTED_ZIP = "46280"

class LaunchProfileTestDialog :
    DialogFragment(R.layout.dialog_test_al_profile) {

    private val binding by viewBinding { DialogTestAlProfileBinding.bind(it) }

    private var callback: (Long, ServiceRequest) -> Unit = { _, _ -> }

    companion object {
        fun newInstance(callback: (Long, ServiceRequest) -> Unit): LaunchProfileTestDialog {
            val fragment = LaunchProfileTestDialog()
            fragment.callback = callback
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spidEt.setText(SELECTED_SPID.toString())
        binding.taskoidEt.setText(SELECTED_TAST_OID.toString())
        binding.zipcodeEt.setText(SELECTED_ZIP)

        binding.btnLaunchProfileTest.setOnClickListener {
            // The text is not trimmed, so "10990129" parses to 10990129L but " 10990129" gives
            // null.
            val spid = binding.spidEt.text.toString().toLongOrNull()
            if(spid != null) {
                val taskoid = binding.taskoidEt.text.toString().toLongOrNull()
                if(taskoid != null) {
                    val zipCode = binding.zipcodeEt.text.toString()
                    val sr = ServiceRequest()
                    sr.taskOId = taskoid
                    sr.conZip = zipCode
                    callback.invoke(spid, sr)
                }
            }
            // Runs whether or not the callback fired, so invalid input closes the dialog without
            // any message.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onStop() {
        super.onStop()
    }

}
