/*
 * Shows the failure screen of the new-project flow: the task name the consumer picked, an optional
 * error message, and a button that opens the dialer with a support number. Both resource IDs come
 * from navigation arguments read in onCreate, before onCreateView builds the view. A back-press
 * callback, also created in onCreate, is registered again on every resume and disabled on pause,
 * so pressing back leaves the whole new-project activity.
 */
package com.norrino.consumer.submitpath.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.navigation.fragment.navArgs
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity

class NewProjectErrorResultFragment : AbstractProjectFragment() {

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Zero means there is no error message; it is the argument default and hides the message view.
     */
    private var errorMessageResourceId: Int = 0
    private var callNumberResourceId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navArgs delegate builds the args from this fragment's arguments bundle, and any
        // missing key takes its default from NewProjectErrorResultFragmentArgs.
        val args: NewProjectErrorResultFragmentArgs by navArgs<NewProjectErrorResultFragmentArgs>()
        errorMessageResourceId = args.errorMessageResource
        callNumberResourceId = args.callNumberResource

        // create and store back button handler
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If the host is not a NewProjectNavigationActivity, the cast yields null and back
                // does nothing.
                val activity = activity as? NewProjectNavigationActivity
                activity?.exitNewProjectActivity()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val fragmentView = inflater.inflate(R.layout.fragment_new_project_error_result, container, false)

        // display the category the consumer had selected at the top of the screen
        val categoryTextView = fragmentView.findViewById<TextView>(R.id.tv_task_name)
        categoryTextView.text =
            NewProjectManager.getInstance(requireContext()).project.taskName

        val errorMsgTextView = fragmentView.findViewById<TextView>(R.id.tv_error_message)
        if (errorMessageResourceId != 0) {
            errorMsgTextView.setText(errorMessageResourceId)
        } else {
            errorMsgTextView.visibility = View.GONE
        }

        val contactButton = fragmentView.findViewById<Button>(R.id.contact_button)
        contactButton.setText(callNumberResourceId)
        // ACTION_DIAL only fills in the dialer and places no call. The number it uses is the
        // button's visible text, so the call-number string resource must hold a dialable number.
        contactButton.setOnClickListener { _ ->
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactButton.text))
            startActivity(intent)
        }

        return fragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The action bar is shown only when the host is an SMBaseActivity; any other host is left
        // unchanged.
        val activity = activity as? SMBaseActivity
        if (activity != null) {
            val actionBar: ActionBar? = activity.supportActionBar
            actionBar?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true;
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Removing the callback first stops repeated resumes from registering it twice. Passing
        // this fragment as owner lets the dispatcher drop the callback when the fragment is
        // destroyed.
        backPressedCallback.remove()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        super.onPause()
        // Stays disabled while paused, so back presses go to other handlers until the next
        // onResume.
        backPressedCallback.isEnabled = false;
    }


    companion object {

        @Deprecated("yeah - don't start it this way - use the NewProjectNavigationActivity")
        fun newInstance(errorMessageResourceId: Int, callNumberResourceId: Int, canTryAgain: Boolean): NewProjectErrorResultFragment {
            return NewProjectErrorResultFragment()
        }
    }
}
