/*
 * Shows a screen where a consumer permanently disables a messaging channel. The channel is
 * identified by the entity ID, the hash, an optional other-user ID and an optional channel SID,
 * all passed in through createIntent. onCreate reads those extras and builds a
 * ConsDisableMessagingPresenter from the presenter factory with a messaging manager for the
 * entity. It then wires the disable and close buttons. The disable path checks connectivity, asks
 * for confirmation, shows a loading overlay and calls onDisableConfirmed. The
 * DeleteMessagingChannelView methods at the end are how the presenter reaches back into the screen
 * for navigation, the overlay and errors. The tryAgain and dismiss runnables are shared by every
 * error dialog, so retry and cancel act the same from each.
 */
package com.norrino.consumer.messaging.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.webservice.ChannelMemberType
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.messaging.factory.ConsMessagingPresenterFactory
import com.norrino.consumer.messaging.presenter.ConsDisableMessagingPresenter
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utility.NetworkUtility

class DeleteMessagingChannelActivity : SMBaseActivity(), DeleteMessagingChannelView {

    /**
     * These are set only from the launching intent in onCreate. entityId and entityHash decide
     * whether a presenter is created, while otherUsersId and channelSid stay null when their
     * extras were never added.
     */
    private var entityId: Long? = null
    private var otherUsersId: Long? = null
    private var channelSid: String? = null
    private var entityHash: String? = null
    /**
     * Retries the disable with the same IDs without showing the confirm dialog again.
     */
    internal var tryAgain = Runnable { showOverlay()
        presenter?.onDisableConfirmed(entityId, entityHash, otherUsersId?.toString(),channelSid)
    }
    /**
     * This is the cancel action for the network and server error dialogs. It only reports the
     * cancel to the presenter and does not finish the screen itself.
     */
    internal var dismiss = Runnable { presenter?.cancelClick() }

    /**
     * Stays null when onCreate backs out for missing IDs, which is why every use goes through ?.
     */
    private var presenter: ConsDisableMessagingPresenter? = null
    private var networkUtility: NetworkUtility? = null

    companion object {
        private const val PARAM_ENTITY_ID = "PARAM_ENTITY_ID"
        private const val PARAM_CHANNEL_SID = "PARAM_CHANNEL_SID"
        private const val PARAM_ENTITY_HASH = "PARAM_ENTITY_HASH"
        private const val PARAM_OTHER_USER_ID = "PARAM_OTHER_USER_ID"

        /**
         * The optional IDs are written only when non-null, so onCreate can use hasExtra to tell an
         * absent other-user ID from a real 0. For example, createIntent(7, null, null, h, ctx)
         * gives otherUsersId == null, not 0.
         */
        fun createIntent(entityId: Long, otherUserId: Long?, channelSid: String?, entityHash: String, context: Context): Intent {
            val intent = Intent(context, DeleteMessagingChannelActivity::class.java)
            intent.putExtra(PARAM_ENTITY_ID, entityId)
            otherUserId?.let { intent.putExtra(PARAM_OTHER_USER_ID, it) }
            channelSid?.let { intent.putExtra(PARAM_CHANNEL_SID, it) }
            intent.putExtra(PARAM_ENTITY_HASH, entityHash)
            return intent
        }
    }

    /**
     * Plays the fade transition and finishes explicitly. onSupportNavigateUp and the close X both
     * come through here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // getLongExtra falls back to 0, so entityId is never null once an intent is present.
            // In that case only a missing hash leads to the back-out below.
            entityId = intent.getLongExtra(PARAM_ENTITY_ID, 0L)
            otherUsersId = intent.getLongExtra(PARAM_OTHER_USER_ID, 0L).takeIf { intent.hasExtra(PARAM_OTHER_USER_ID) }
            channelSid = intent.getStringExtra(PARAM_CHANNEL_SID)
            entityHash = intent.getStringExtra(PARAM_ENTITY_HASH)
        }
        networkUtility = ManagerFactory.instance.networkUtility
        if (entityId != null && entityHash != null) {
            val presenterFactory = ConsMessagingPresenterFactory.Holder.getInstance()
            // MessagingManagerFactory.Util.instance is nullable, so the presenter can be handed a
            // null manager.
            presenter = presenterFactory.createDisableMessagingPresenter(
                    this,
                    MessagingManagerFactory.Util.instance?.getMessagingManager(
                            entityId!!, entityHash!!, ChannelMemberType.CONSUMER_CHANNEL_MEMBER, true, 5
                    ),
                    channelSid
            )
        } else {
            // After leaving, the rest of onCreate still runs and attaches the listeners, with
            // presenter left null.
            onBackPressed()
        }

        //disable button click handler
        findViewById<MaterialCardView>(R.id.disable_button).setOnClickListener {
            //report the disable click when both the other user and the channel are known
            SafeLet.safeLet(otherUsersId, channelSid) { otherUsersId: Long, channelSid: String -> presenter?.disableMessagingClick(otherUsersId.toString(), channelSid) }

            // Checks connectivity before asking for confirmation. When offline, the network error
            // dialog's retry runs this click again.
            if (networkUtility != null && networkUtility!!.isOnline()) {
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setTitle(getString(R.string.permanent_disable_title))
                alertDialogBuilder.setMessage(getString(R.string.permanent_disable_message))
                // This is the confirm path. tryAgain repeats exactly this call when an error
                // dialog asks to retry.
                alertDialogBuilder.setPositiveButton("Disable") { dialog, whichButton ->
                    showOverlay() // Show loading overlay
                    presenter?.onDisableConfirmed(entityId, entityHash, otherUsersId?.toString(),channelSid)
                }
                alertDialogBuilder.setNegativeButton(getString(R.string.cancel_button)) { dialog, _ ->
                    dialog?.dismiss()
                    presenter?.cancelClick()
                }
                val dialog = alertDialogBuilder.create()
                dialog.show()
                // getButton returns the buttons only once the dialog is shown, so the styling
                // comes after show(). The confirm label turns red and Cancel takes the confirm
                // button's typeface in bold.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.red))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(dialog.getButton(AlertDialog.BUTTON_POSITIVE).typeface, Typeface.BOLD)
                // Reported only when the confirm dialog actually appears, never on the offline
                // path.
                presenter?.logLeaveChannelAlert()
            } else {
                ErrorDialogUtility.showNetworkError(this, dismiss::run, { findViewById<MaterialCardView>(R.id.disable_button).performClick() })
            }
        }

        //Close x click handler
        findViewById<ImageView>(R.id.close_x).setImageResource(R.drawable.close_drk_gray)
        findViewById<ImageView>(R.id.close_x).visibility = View.VISIBLE
        // Leaves first and then reports the close to the presenter. The presenter reference is
        // still held after finish has been requested.
        findViewById<ImageView>(R.id.close_x).setOnClickListener {
            onBackPressed()
            presenter?.closeChannelXClick()
        }

        // Called after both listeners are attached. When presenter is null this does nothing.
        presenter?.onViewCreated()
    }

    /**
     * Opens My Projects with its flag set and finishes this screen, so pressing back does not
     * return here.
     */
    override fun navigateToMyProjects() {
        startActivity(MyProjectsActivity.createIntent(this, true))
        overridePendingTransition(R.anim.in_left, R.anim.out_right)
        finish()
    }

    /**
     * runOnUiThread runs the dialog change at once on the main thread or posts it there from any
     * other thread, so these overlay calls can come from background work.
     */
    override fun showOverlay() {
        runOnUiThread { showLoadingDialog(R.string.disabling_message) }
    }

    override fun hideOverlay() {
        runOnUiThread { dismissLoadingDialog() }
    }

    override fun handleError(throwable: Throwable) {
        hideOverlay()
        // The overlay is hidden first so no spinner stays under an error dialog.
        // handleNetworkError gets the first chance with tryAgain and dismiss. When it returns
        // false, a generic server-error dialog offers the same retry and cancel.
        if (!handleNetworkError(
                        throwable,
                        tryAgain,
                        dismiss,
                        getString(R.string.disable_messaging_error),
                        getString(R.string.disable_messaging_error)
                )) {
            ErrorDialogUtility.showServerError(this,
                    getString(R.string.disable_messaging_error), dismiss::run, tryAgain::run)
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_close_channel
    }
}
