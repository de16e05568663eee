/*
 * Runs the new-project flow screen. It reads a project or task from the launching Intent and
 * passes it to the injected presenter, which calls back through the contract methods to build the
 * navigation graph, set the title, show the discard dialog or exit. In onCreate the bundle
 * contents reach the presenter first; the view model and its Intent flags are set before
 * presenter.onViewCreated runs, and initializeProject later reads isBookAgain from that view
 * model. Toolbar up and discard actions go to the nav controller, the view model and the
 * presenter, and the companion builds the Intents this screen reads.
 */
package com.norrino.consumer.submitpath.newproject

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityNewProjectNavigationBinding
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewProjectNavigationActivity : Hilt_NewProjectNavigationActivity(BottomNavigationView2020.State.HIDE_NAVBAR), NewProjectNavigationActivityContract.View {
    /**
     * Hilt injects this during super.onCreate, so it cannot be used before that call.
     */
    @Inject
    lateinit var presenter: NewProjectNavigationActivityContract.Presenter

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewProjectNavigationActivityViewModel
        private set
    private lateinit var binding: ActivityNewProjectNavigationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var containerDiscountToastView: LinearLayout
    private lateinit var discountTextView: TextView
    /**
     * Kept from onCreateOptionsMenu so setMenuButtonClose can change an icon; while it is still
     * null that method does nothing.
     */
    private var menu: Menu? = null

    // on cure fail flag
    var onCureFailScreen = false

    /**
     * When true, initializeProject starts the graph at contactFragment and ignores the book-again
     * and task id checks.
     */
    var useDebugSrPathSkip: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the view tree that already exists under R.id.root instead of inflating a new
        // one.
        binding = ActivityNewProjectNavigationBinding.bind(findViewById(R.id.root))
        // The screen's own toolbar is its action bar (the nav graph's up button and titles, the discard menu).
        setSupportActionBar(binding.mainToolbar.root)

        // NEW_PROJECT takes precedence: if that key exists but holds no NewProject, nothing is
        // passed and the task keys are not tried.
        intent?.extras?.let { extras ->
            if (extras.containsKey(NEW_PROJECT)) {
                (extras[NEW_PROJECT] as? NewProject)?.let { presenter.onProjectPassedInBundle(it) }
            } else {
                // A missing key or a value of the wrong type gives null from each cast, and both
                // results go to safeLet.
                SafeLet.safeLet(extras[TASK_ID] as? Long?, extras[TASK_NAME] as? String?) { taskId, taskName ->
                    presenter.onTaskFoundInBundle(taskId, taskName)
                }
            }
        }

        // The ViewModelProvider returns the instance already in this activity's store after a
        // configuration change, so the flags below are reassigned from the Intent on every
        // onCreate.
        with(ViewModelProvider(viewModelStore, NewProjectNavigationActivityViewModelFactory())) {
            viewModel = get(NewProjectNavigationActivityViewModel::class.java)
        }
        // The continue popup defaults to shown unless the Intent says false; the two book-again
        // flags default to false.
        viewModel.shouldShowContinueProjectPopup = intent?.getBooleanExtra(SHOULD_SHOW_CONTINUE_POPUP, true) ?: true
        viewModel.isBookAgain = intent?.getBooleanExtra(IS_BOOK_AGAIN, false) ?: false
        viewModel.bookAgainFpp = intent?.getBooleanExtra(BOOK_AGAIN_FPP, false) ?: false

        presenter.onViewCreated(this)

        // An empty or missing affiliate code falls back to the session's code, so an extra of ""
        // behaves like no extra.
        val affiliateCode = intent.getStringExtra(AFFILIATE_CODE_KEY)
            ?.takeIf { it.isNotEmpty() }
            ?: SessionManager.getInstance().session.affiliateCode
        // The affiliate id has no session fallback; when it is missing it becomes "".
        val affiliateId = intent.getStringExtra(AFFILIATE_ID_KEY) ?: ""
        // Order: a non-empty Intent value, then the session's entry point id as text, then "".
        val entryPointId = intent.getStringExtra(ENTRY_POINT_ID_KEY)
            ?.takeIf { it.isNotEmpty() }
            ?: SessionManager.getInstance().session.entryPointId?.toString()
            ?: ""
        presenter.initAffiliateCodeAndEntryPointId(affiliateCode, affiliateId, entryPointId)

        containerDiscountToastView = findViewById(R.id.container_discount_text)
        discountTextView = findViewById(R.id.discount_text)
    }

    override fun onResume() {
        super.onResume()

        // Asks the presenter to check the project each time the screen returns to the foreground.
        presenter.onRestartCheckProject(this)
    }

    override fun onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onViewDestroyed()

        super.onDestroy()
    }

    override fun getContentViewLayoutId() = R.layout.activity_new_project_navigation

    /**
     * Exposes the same store the view model was taken from in onCreate.
     */
    override fun provideViewModelStore(): ViewModelStore = viewModelStore

    override fun initializeProject(project: NewProject) {
        // If the nav host fragment is not found, the method returns and leaves both the graph and
        // the app bar unset.
        val navHostFragment =
            supportFragmentManager.findFragmentById(NAV_HOST_FRAGMENT_ID) as NavHostFragment? ?: return
        val navController = navHostFragment.navController

        // Start screen: debug skip goes to contact; otherwise, when not booking again, taskID 42
        // goes to zip entry and taskID 0 goes to the category list; booking again goes to address.
        navController.graph = navController.navInflater.inflate(R.navigation.new_project_nav_graph).apply {
            when {
                useDebugSrPathSkip -> {
                    setStartDestination(R.id.contactFragment)
                }
                !viewModel.isBookAgain -> {
                    setStartDestination(if (project.taskID > 0) R.id.zipEntryFragment else R.id.categoryChildListFragment)
                }
                else -> {
                    setStartDestination(R.id.addressFragment)
                }
            }
        }

        /**
         * Configure the app bar for no openable layouts, with a fallback OnNavigateUpListener that always
         * returns false.
         */
        appBarConfiguration = AppBarConfiguration.Builder(emptySet()).setOpenableLayout(null).setFallbackOnNavigateUpListener { false }.build()
        // An empty set of top-level destinations means no screen counts as top level, so the up
        // arrow is shown on every destination, including the start.
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun updateProjectName(project: NewProject) {
        // Title source order: task name, then category name, then the default string, passed with
        // the task id to TaskNameModifier.
        binding.mainToolbar.tvHeader.text = TaskNameModifier.getModifiedTaskName(
            project.taskID,
            project.taskName ?: project.category?.name ?: getString(R.string.new_project_activity)
        )
    }

    /**
     * The keyboard is hidden before the dialog opens; cancelling with back or an outside tap
     * closes the dialog without calling either presenter callback.
     */
    override fun showDiscardInterviewDialog() {
        KeyboardExentionFunctions.hideKeyboard(this)

        AlertDialog.Builder(this)
            .setTitle(getString(R.string.new_project_discard_title))
            .setMessage(getString(R.string.new_project_discard_message))
            .setCancelable(true)
            .setPositiveButton(getString(R.string.new_project_discard_start_over_button)) { dialog, _ ->
                dialog.dismiss()
                presenter.onStartOverPressed(this)
            }
            .setNegativeButton(R.string.cancel_button) { dialog, _ ->
                dialog.dismiss()
                presenter.onCancelPressed()
            }
            .show()
    }

    /**
     * The menu reference is stored before the call to super, whose result decides whether the menu
     * is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_new_project_menu, menu)
        this.menu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Changes only the first item of the inflated menu.
     */
    fun setMenuButtonClose() {
        menu?.getItem(0)?.let { item ->
            item.icon = ContextCompat.getDrawable(this, R.drawable.ic_close)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up press always returns true, so super never handles it.
            android.R.id.home -> {
                val navController = findNavController(R.id.nav_host_fragment)

                // On the error result screen, up leaves the whole activity instead of going back
                // in the graph.
                if (navController.currentDestination?.id == R.id.newProjectErrorResultFragment) {
                    // If the error result fragment is being closed, exit the Activity
                    KeyboardExentionFunctions.hideKeyboard(this)
                    exitNewProjectActivity()
                } else if (!item.onNavDestinationSelected(navController)) {
                    KeyboardExentionFunctions.hideKeyboard(this)
                    onBackPressed()
                }

                return true
            }

            // The close path is used on the cure-fail screen and the trash path elsewhere; the
            // view model is told before the presenter in both cases.
            R.id.discard_action -> {
                KeyboardExentionFunctions.hideKeyboard(this)
                if (onCureFailScreen) {
                    viewModel.onCloseXPressed()
                    presenter.onCloseXPressed(this)
                } else {
                    viewModel.onTrashProjectPressed()
                    presenter.onTrashProjectPressed(this)
                }
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun exitNewProjectActivity() {
        KeyboardExentionFunctions.hideKeyboard(this)

        // As task root, finishing would leave the task empty, so the default action is launched
        // instead.
        if (isTaskRoot) {
            NavigationHelper.launchDefaultAction(this)
        } else {
            finish()
        }
    }

    /**
     * Passing false removes the navigation icon entirely instead of hiding it.
     */
    fun setBackArrowVisible(visible: Boolean) {
        with(binding.mainToolbar.toolbar) {
            if (visible) {
                setNavigationIcon(R.drawable.ic_arrow_left)
            } else {
                navigationIcon = null
            }
        }
    }

    override fun onPause() {
        KeyboardExentionFunctions.hideKeyboard(this)
        super.onPause()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a cancelled result whose NAVIGATE_TO_HOME_SCREEN flag is true is acted on; the same
        // flag is returned to this screen's caller and the screen finishes, so the request carries
        // on up the chain. The request code is not checked.
        if (resultCode == RESULT_CANCELED) {
            data?.getBooleanExtra("NAVIGATE_TO_HOME_SCREEN", false)?.let {
                if (it) {
                    val intent = Intent()
                    intent.putExtra("NAVIGATE_TO_HOME_SCREEN", it)
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * Public, unlike most keys here, so code outside this class can read this extra.
         */
        const val PREVIOUS_SR_INTERVIEW = "PREVIOUS_SR_INTERVIEW"
        private const val SHOULD_SHOW_CONTINUE_POPUP = "SHOULD_SHOW_CONTINUE_POPUP"
        private const val NEW_PROJECT = "NEW_PROJECT"
        private const val TASK_NAME = "TASK_NAME"
        private const val TASK_ID = "TASK_ID"
        /**
         * The same id that onOptionsItemSelected passes to findNavController.
         */
        private val NAV_HOST_FRAGMENT_ID = R.id.nav_host_fragment
        private const val IS_BOOK_AGAIN = "IS_BOOK_AGAIN"
        private const val AFFILIATE_CODE_KEY = "affiliate_code"
        private const val AFFILIATE_ID_KEY = "affiliate_id"
        private const val ENTRY_POINT_ID_KEY = "entry_point_id"
        const val BOOK_AGAIN_FPP = "BOOK_AGAIN_FPP"
        const val BOOK_AGAIN_FPP_CODE = 100

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, NewProjectNavigationActivity::class.java)

        /**
         * These extras are read only when the Intent has no NEW_PROJECT.
         */
        @JvmStatic
        fun createIntent(context: Context, taskId: Long, taskName: String): Intent =
            Intent(context, NewProjectNavigationActivity::class.java)
                .putExtra(TASK_ID, taskId)
                .putExtra(TASK_NAME, taskName)

        /**
         * Passing false here is the only way to turn off the continue popup, which defaults to
         * true.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            newProject: NewProject,
            shouldShowContinuePopup: Boolean
        ) = Intent(context, NewProjectNavigationActivity::class.java)
            .putExtra(NEW_PROJECT, newProject)
            .putExtra(SHOULD_SHOW_CONTINUE_POPUP, shouldShowContinuePopup)

        /**
         * An empty affiliate code or entry point id here still falls back to the session values in
         * onCreate.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            affiliateCode: String,
            affiliateId: String,
            entryPointId: String
        ) = Intent(context, NewProjectNavigationActivity::class.java)
            .putExtra(AFFILIATE_CODE_KEY, affiliateCode)
            .putExtra(AFFILIATE_ID_KEY, affiliateId)
            .putExtra(ENTRY_POINT_ID_KEY, entryPointId)

        @JvmStatic
        fun createIntent(
            context: Context,
            newProject: NewProject,
            isBookAgain: Boolean,
            bookAgainFpp: Boolean,
            previousSRInterview: GetQuestionAnswerResultsResponse?
        ) = Intent(context, NewProjectNavigationActivity::class.java)
            .putExtra(NEW_PROJECT, newProject)
            .putExtra(IS_BOOK_AGAIN, isBookAgain)
            .putExtra(BOOK_AGAIN_FPP, bookAgainFpp)
            .putExtra(PREVIOUS_SR_INTERVIEW, previousSRInterview)

        /**
         * The FPP flag is absent, so onCreate reads it as false.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            isBookAgain: Boolean,
            newProject: NewProject
        ) = Intent(context, NewProjectNavigationActivity::class.java)
            .putExtra(NEW_PROJECT, newProject)
            .putExtra(IS_BOOK_AGAIN, isBookAgain)

        fun createDebugIntent(
            context: Context,
            debugSrPathSkipTaskId: Long,
            debugSrPathZipCode: String = "99547"
        ) = Intent(context, NewProjectNavigationActivity::class.java)
            .putExtra(DEBUG_SKIP_SR_PATH_TASK_ID, debugSrPathSkipTaskId)
            .putExtra(DEBUG_SKIP_SR_PATH_ZIP_CODE, debugSrPathZipCode)

        private const val DEBUG_SKIP_SR_PATH_TASK_ID = "DEBUG_CHEAT_CODE_TASK_ID"
        private const val DEBUG_SKIP_SR_PATH_ZIP_CODE = "DEBUG_CHEAT_CODE_ZIP_CODE"

        /**
         * The Intent carries no extras, so the presenter gets no project or task from the bundle
         * and every flag takes its default.
         */
        @JvmStatic
        fun openActivity(activity: Activity) {
            activity.startActivity(createIntent(activity))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
