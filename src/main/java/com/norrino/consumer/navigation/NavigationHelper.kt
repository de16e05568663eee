package com.norrino.consumer.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NavUtils
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.costguide.view.CostGuideHomeActivity
import com.norrino.consumer.myprojects.MyProjectsActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.mypros.ui.MyProsActivity
import com.norrino.consumer.chrome.ExternalWebViewManager

/**
 * Starts the app's top-level screens. The home screen and its tabs live in BottomNavActivity; a
 * launch brings an existing one to the front rather than stacking another.
 */
object NavigationHelper {

    private const val ARE_YOU_A_QUALITY_PRO_URL = "https://www.homepros.example/join-as-a-pro/"

    @JvmStatic
    fun getInstance(): NavigationHelper = this

    /** The home screen, on its Home tab. */
    @JvmStatic
    fun getDefaultAction(context: Context): Intent =
        BottomNavActivity.createIntent(context, BottomNavigationView2020.State.HOME)

    /** Goes to the home screen; with openSignIn, the sign-in screen opens over it. */
    @JvmStatic
    @JvmOverloads
    fun launchDefaultAction(activity: Activity?, openSignIn: Boolean = false) {
        activity ?: return
        activity.startActivity(getDefaultAction(activity).addFlags(TOP_FLAGS))
        if (openSignIn) {
            activity.startActivity(LoginNavigationActivity.createIntent(activity, source = LoginSource.none))
        }
    }

    /**
     * Goes to the home screen on the given tab. showCameraRedirect is taken for the callers'
     * sake; no screen of this version offers the camera redirect.
     */
    @JvmStatic
    @JvmOverloads
    fun launchNewHomeActivity(
        activity: Activity?,
        showCameraRedirect: Boolean,
        destination: BottomNavigationView2020.State = BottomNavigationView2020.State.HOME,
        args: Bundle? = null,
    ) {
        activity ?: return
        activity.startActivity(BottomNavActivity.createIntent(activity, destination, args).addFlags(TOP_FLAGS))
    }

    @JvmStatic
    fun launchMyProjectsAction(activity: Activity, forceReload: Boolean) {
        activity.startActivity(MyProjectsActivity.createIntent(activity, forceReload))
    }

    /** The projects tab of the home screen. */
    @JvmStatic
    fun launchMyProjectsV2Action(activity: Activity, forceReload: Boolean) {
        launchNewHomeActivity(
            activity,
            false,
            BottomNavigationView2020.State.PROJECTS,
            MyProjectsFragment.createArguments(forceReload)
        )
    }

    @JvmStatic
    fun launchMyProsAction(activity: Activity) {
        activity.startActivity(MyProsActivity.createIntent(activity))
    }

    @JvmStatic
    fun launchCostGuideAction(activity: Activity) {
        activity.startActivity(CostGuideHomeActivity.createIntent(activity))
    }

    @JvmStatic
    fun launchMoreAction(activity: Activity) {
        launchNewHomeActivity(activity, false, BottomNavigationView2020.State.MORE)
    }

    /** Starts the intent as the root of a fresh task, so Back does not return to this one. */
    @JvmStatic
    fun launchRootActivity(intent: Intent, activity: Activity) {
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @JvmStatic
    fun launchAreYouAQualityProWebview(context: Context) {
        ExternalWebViewManager.launchUrl(ARE_YOU_A_QUALITY_PRO_URL, context)
    }

    /** Up goes to the parent the manifest names; without one the screen just closes. */
    @JvmStatic
    fun navigateUp(activity: Activity) {
        val upIntent = NavUtils.getParentActivityIntent(activity)
        if (upIntent == null) {
            activity.finish()
        } else {
            NavUtils.navigateUpTo(activity, upIntent)
        }
    }

    private const val TOP_FLAGS = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
}
