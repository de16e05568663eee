/*
 * Serves as the entry activity for deep links. It shows the splash layout, logs whether the
 * incoming link repeats the last one seen, and then lets the presenter choose between the referral
 * flow and the home page. onCreate must build the presenter before handleIntent runs, because
 * handleIntent calls presenter methods. The last link URI is kept in private shared preferences
 * under SHARED_PREFS_SECTION and SHARED_PREFS_URI.
 */
package com.norrino.consumer.submitpath.homedeeplink

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.navigation.NavigationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Contains task flow deep linking functionality
 */
@AndroidEntryPoint
class DeepLinkHomeLauncherActivity : DeepLinkHomeLauncherContract.View, Hilt_DeepLinkHomeLauncherActivity(BottomNavigationView2020.State.NO_SELECTION) {
    companion object {
        const val SHARED_PREFS_SECTION = "HOME_DEEP_LINK_LAUNCHER"
        const val SHARED_PREFS_URI = "URI"
    }

    @Inject
    lateinit var factory: DeepLinkHomeLauncherViewPresenterFactory
    private lateinit var presenter: DeepLinkHomeLauncherContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hilt injects factory during super.onCreate, so it can only be used after that call.
        presenter = factory.createDeepLinkHomeLauncherViewPresenterFactory(this)
        presenter.onViewCreated()
        handleIntent(intent)
    }

    override fun getContentViewLayoutId(): Int {
       return R.layout.layout_splash
    }

    override fun launchHomePage() {
        Timber.e("launching home page")
        NavigationHelper.launchDefaultAction(this, false)
        // Finishing removes the splash launcher, so going back does not return to it.
        finish()
    }

    override fun launchReferredIntent(referralCode: String, referrerId: String) {
        TaskStackBuilder.create(context).addNextIntent(HomeFragment.createReferredIntent(context, referralCode, referrerId)).startActivities()
    }

    private fun handleIntent(intent: Intent) {
        val intentData = intent.data
        //set/get shared pref so we can log if this is a repeat open of the same link
        val sharedPrefUri = context.getSharedPreferences(SHARED_PREFS_SECTION, Context.MODE_PRIVATE).getString(SHARED_PREFS_URI, "")
        // This comparison runs before the new URI is saved below, so repeated is true only when
        // this link equals the one stored by an earlier launch.
        presenter.logRepeatedDeepLinkEvent(intentData.toString(), intentData.toString() == sharedPrefUri)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        if (intentData != null) {
            // The URI is stored only when data is present, so a launch without data keeps the
            // previously saved link for the next comparison.
            context.getSharedPreferences(SHARED_PREFS_SECTION, Context.MODE_PRIVATE).edit().putString(SHARED_PREFS_URI, intentData.toString()).apply()
            //pass to the presenter, leave splash loading until we can determine where to go
            presenter.handleTaskLink(intentData)
        } else {
            // With no link data there is nothing to route, so the activity goes straight home.
            launchHomePage()
        }
    }
}
