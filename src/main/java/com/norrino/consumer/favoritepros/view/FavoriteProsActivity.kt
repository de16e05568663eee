/*
 * Hosts the favorite-pros tab view on a screen with a title and back button, and acts as that
 * view's FavoriteProTabCustomViewDelegate. onCreate binds the layout and hands the activity to the
 * tab through initialize, after which the tab calls back here for toolbar, keyboard, loading and
 * error dialogs. Results from the login and message screens arrive in onActivityResult and are
 * routed back to the tab by request code.
 */
package com.norrino.consumer.favoritepros.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityFavoriteProsContainerBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility

class FavoriteProsActivity: SMBaseActivity(BottomNavigationView2020.State.MORE), FavoriteProTabCustomViewDelegate {
    private lateinit var _binding: ActivityFavoriteProsContainerBinding

    companion object {
        /**
         * Request codes matched in onActivityResult; the two tab callbacks depend on these values
         * staying distinct.
         */
        const val LOGIN_REQUEST_CODE = 100
        const val MESSAGE_REQUEST_CODE = 101
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, FavoriteProsActivity::class.java)
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_favorite_pros_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind wraps the existing root view found by id rather than inflating a layout, so that
        // view must already be part of the content view at this point.
        _binding = ActivityFavoriteProsContainerBinding.bind(findViewById(R.id.favorite_pros_container_root)).apply {
            titleText.text = getString(R.string.favorite_pros_title)
            backButton.setOnClickListener { onBackPressed() }
        }

        // Passing this activity lets the tab reach the delegate methods below; it runs after the
        // binding is assigned because it reads _binding.
        _binding.favoriteProsTab.initialize(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A message result is forwarded whatever the resultCode, while a login result is forwarded
        // only on RESULT_OK; if the tab view is not found, the result is dropped.
        if (requestCode == MESSAGE_REQUEST_CODE) {
            findViewById<FavoriteProsTabCustomView>(R.id.favoriteProsTab)?.let {
                it.returnedFromMesageView()
            }
        } else if (requestCode == LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            findViewById<FavoriteProsTabCustomView>(R.id.favoriteProsTab)?.let {
                it.returnedFromLoginView()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Both toolbar methods only set the base class's selectedBottomNavState: hiding uses
     * HIDE_NAVBAR and showing uses NO_SELECTION rather than MORE, the state passed to the
     * constructor.
     */
    override fun hideBottomToolbar() {
        selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
    }

    override fun showBottomToolbar() {
        selectedBottomNavState = BottomNavigationView2020.State.NO_SELECTION
    }

    override fun hideKeyboard(view: View) {
        KeyboardUtility.hideKeyboard(this,view)
    }

    override fun showNetworkError(
        dismissHandler: (() -> Unit)?,
        tryAgainHandler: (() -> Unit)?
    ) {
        ErrorDialogUtility.showNetworkError(this, dismissHandler, tryAgainHandler)
    }

    override fun showAlertDialog(alertDialog: GenericAlertDialog) {
        alertDialog.show(supportFragmentManager, "ALERT")
    }

    override fun showClientError(errorText: String, dismissHandler: (() -> Unit)?) {
        ErrorDialogUtility.showClientError(this, errorText, dismissHandler)
    }

    override fun showCommonApiErrorDialogs(
        error: Throwable,
        errorText: String,
        dismissHandler: (() -> Unit)?,
        tryAgainHandler: (() -> Unit)?
    ) {
        // handleNetworkError receives errorText for both of its text arguments; only when it
        // returns false is a client-error dialog shown instead.
        if (!handleNetworkError(error, tryAgainHandler, dismissHandler, errorText, errorText))
            ErrorDialogUtility.showClientError(context, errorText, dismissHandler)
    }

    override fun showTimeoutError(
        errorText: String,
        dismissHandler: (() -> Unit)?,
        tryAgainHandler: (() -> Unit)?
    ) {
        // A timeout is presented through the server-error dialog, which, unlike the client-error
        // path, also receives the try-again handler.
        ErrorDialogUtility.showServerError(context,errorText, dismissHandler, tryAgainHandler)
    }

    override fun showKeyboard() {}
}
