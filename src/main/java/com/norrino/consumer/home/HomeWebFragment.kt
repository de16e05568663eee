/*
 * Shows a web home page inside a fragment and turns events from HomeWebViewModel into native
 * screen changes. The overridden properties configure the inherited web page behaviour, such as
 * the URL, toolbar, buttons and login source. On view creation and on every resume, the fragment
 * asks the view model to refresh the login state. The view model answers through its events flow,
 * which is collected while the fragment is started. Events open one of three places: the SR path
 * start screen, a project details screen in a new task stack, or the projects tab of the bottom
 * navigation activity.
 */
package com.norrino.consumer.home

import android.app.TaskStackBuilder
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.utility.ProjectDetailsIntentProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HomeWebFragment : Hilt_HomeWebFragment() {
    override val pageName: String = "Home"
    override val webAttributionPageName: String = "Home"
    override val useSession: Boolean = false
    override val showBackButton: Boolean = false
    override val showCloseButton: Boolean = false
    override val showToolbar: Boolean = true
    override val loginSource: LoginSource = LoginSource.home
    override val areNativeLoadingStatesEnabled: Boolean = false
    override val url: String = "https://www.app.example/landing/homepage-web-app"
    override val requireOidcAuth: Boolean = false
    override val enableNoAuthUi: Boolean = true
    /**
     * These are getters, so each read uses the current isUserAuthenticated value, and showLogIn
     * and showLetterTextAvatar always have opposite values.
     */
    override val showLogIn: Boolean
        get() = homeWebViewModel.isUserAuthenticated.value.not()
    override val showLetterTextAvatar: Boolean
        get() = homeWebViewModel.isUserAuthenticated.value
    override val showAngiLogo: Boolean = true

    private val homeWebViewModel: HomeWebViewModel by viewModels()

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onResume makes the same call, so on first display the refresh is requested twice, once
        // from each method.
        homeWebViewModel.displayLoginOrLetterText()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects events while the fragment itself is at least started
            this@HomeWebFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn(this) ties collection to the repeatOnLifecycle block, so collection is
                // cancelled when the fragment drops below STARTED and starts again on the next
                // start.
                homeWebViewModel.events.onEach { event ->
                    when (event) {
                        is HomeWebViewModel.HomeWebEvent.NavigateToSrPathForTask -> navigateToSrPath(event.taskOid, event.taskName)
                        is HomeWebViewModel.HomeWebEvent.NavigateToSrPathForCategory -> navigateToSrPath(event.categoryId, event.categoryName)
                        is HomeWebViewModel.HomeWebEvent.DisplayLoginOrLetterText -> showLoginOrLetterText(event.heroProfile)
                        is HomeWebViewModel.HomeWebEvent.NavigateToProjectDetails -> navigateToProjectDetails(event.srOid)
                        is HomeWebViewModel.HomeWebEvent.NavigateToProjectsList -> navigateToProjectsList()
                    }
                }.launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        homeWebViewModel.displayLoginOrLetterText()
    }

    private fun navigateToSrPath(taskOrCategoryOid: Long?, name: String?) {
        val context = requireActivity()
        // If the id is null, or createIntent returns null, the all-categories start page opens
        // instead. For example, oid 42 with a null name calls createIntent(context, 42, "").
        val intent = taskOrCategoryOid?.let { oid ->
            NewProjectNavigationActivity.createIntent(context, oid, name.orEmpty())
                ?: StartPageActivity.createLaunchAllCategoriesIntent(context, false, null)
        } ?: StartPageActivity.createLaunchAllCategoriesIntent(context, false, null)

        startActivity(intent)
        // The slide transition is set right after startActivity so that it applies to the activity
        // just launched.
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToProjectDetails(srOid: Long) {
        activity?.let { activity ->
            TaskStackBuilder.create(activity).run {
                // The stack holds only the details intent, so startActivities launches it as the
                // root of a new task.
                addNextIntent(createBookingDetailsActivityIntent(activity, srOid))
                startActivities()
            }
            // The hosting activity is finished so that it does not remain behind the details
            // screen. The activity is read again here, so nothing is finished if the fragment has
            // been detached by then.
            this@HomeWebFragment.activity?.finish()
        }
    }

    /**
     * The only caller passes no goToPhotos argument, so the deep link is built with goToPhotos
     * false.
     */
    private fun createBookingDetailsActivityIntent(
        activity: FragmentActivity,
        srOid: Long,
        goToPhotos: Boolean = false
    ): Intent {
        return projectDetailsIntentProvider.getProjectDetailsIntent(
            activity,
            ProjectDetailsDeepLink(
                ProjectDetailsDeepLink.Builder()
                    .srOid(srOid)
                    .goToPhotos(goToPhotos)
                    .build()
            )
        )
    }

    private fun navigateToProjectsList() {
        // Nothing happens when the fragment has no activity. Otherwise the bottom navigation
        // activity is launched as root on the PROJECTS tab, with arguments from
        // MyProjectsFragment.createArguments(true).
        activity?.let { activity ->
            NavigationHelper.launchRootActivity(
                BottomNavActivity.createIntent(
                    activity,
                    BottomNavigationView2020.State.PROJECTS,
                    MyProjectsFragment.createArguments(true)
                ),
                activity
            )
        }
    }
}
