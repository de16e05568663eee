/*
 * Shows a pull-to-refresh list of popular cost-guide projects and hands all loading and decisions
 * to an injected presenter, which calls back through the view methods here. onCreate binds the
 * views and registers this activity with the presenter. onResume and onPause start and stop the
 * presenter's observer, so it only runs while the screen is in the foreground. Results arrive in
 * updateAdapter, and showLoading, showSuccess and showFailure switch which of the spinner, list
 * and error text is visible. The activity can also show an Affirm promo dialog whose buttons run
 * lambdas supplied by the presenter, and list taps open the project or search screens.
 */
package com.norrino.consumer.costguide

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.affirm.android.Affirm
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.costguide.manager.CostGuideManager
import com.norrino.consumer.costguide.model.task.ExpandedTask
import com.norrino.consumer.costguide.presenter.CostGuideHomePresenter
import com.norrino.consumer.costguide.presenter.CostGuideHomeView
import com.norrino.consumer.costguide.view.CostGuideHomeAdapter
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.costguide.view.CostGuideSearchActivity
import com.norrino.consumer.databinding.ActivityCostGuideHomeBinding
import com.norrino.consumer.databinding.AffirmInfoMyProjectPopoverBinding
import com.norrino.consumer.extensions.dp
import com.norrino.library.utils.UiUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CostGuideHomeActivity : Hilt_CostGuideHomeActivity(BottomNavigationView2020.State.NO_SELECTION),
    CostGuideHomeView,
    CostGuideHomeAdapter.Callbacks {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, CostGuideHomeActivity::class.java)
        }

        /**
         * Intent extra keys. createDeepLinkIntent sets DEEP_LINK to true on the plain intent from
         * createIntent.
         */
        const val DEEP_LINK = "DEEP_LINK"
        const val SHOW_AFFIRM_DIALOG = "SHOW_AFFIRM_DIALOG"

        @JvmStatic
        fun createDeepLinkIntent(context: Context): Intent {
            return createIntent(context)
                .putExtra(DEEP_LINK, true)
        }
    }

    /**
     * Filled in during super.onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var presenter: CostGuideHomePresenter
    /**
     * Holds the promo dialog so that goToAffirmPrequalFlow, dismissCarouselOverlay and onDestroy
     * can close it. It is null until showCarouselOverlay runs.
     */
    private var carouselDialog: Dialog? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_cost_guide_home
    }

    private lateinit var binding: ActivityCostGuideHomeBinding
    /**
     * Updated by the scroll listener only when the list moves between the top (position 0 or less)
     * and a scrolled position above 0.
     */
    private var firstVisibleItem: Int = 0

    private lateinit var recyclerViewLayoutManager: LinearLayoutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onViewCreated(this)
        // Binds to the root view that is already inflated from getContentViewLayoutId instead of
        // inflating a new layout.
        binding = ActivityCostGuideHomeBinding.bind(findViewById(R.id.root))

        binding.backButton.setOnClickListener { onBackPressed() }

        binding.swipeContainer.setColorSchemeResources(
            R.color.primary_1,
            R.color.haGrey,
            R.color.haLightBlue,
            R.color.primary_dark
        )
        binding.swipeContainer.setOnRefreshListener(createSwipeRefreshListener())

        recyclerViewLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = recyclerViewLayoutManager
        binding.recyclerView.addOnScrollListener(createOnScrollListener())

        setHeaderVisible(false)
        selectedBottomNavState = BottomNavigationView2020.State.MORE

        // Passes the launch intent so the presenter can decide whether to call
        // showCarouselOverlay.
        presenter.shouldShowAffirmOverlay(intent)
    }

    override fun showCarouselOverlay(
        onX: () -> Unit,
        onClose: () -> Unit,
        onPrequalify: () -> Unit
    ) {
        val popupView =
            layoutInflater.inflate(R.layout.affirm_info_my_project_popover, null)
        val popupViewBinding = AffirmInfoMyProjectPopoverBinding.bind(popupView)
        // configure spannable content
        val headerTextV = popupViewBinding.popupHeaderText
        val ss = SpannableString(popupView.resources.getString(R.string.affirm_overlay_title))
        // configure the affirm image description
        val affirmImage =
            ContextCompat.getDrawable(popupView.context, R.drawable.ic_affirm) ?: return
        // Sizes the logo to the header's line height less 2dp. If 2.dp, 16.dp and 38.dp are 4, 32
        // and 76 px and the line height is 40 px, the height is 36 and the width is 76*36/32 = 85
        // after integer division.
        val imageHeight =
            (popupViewBinding.popupHeaderText.lineHeight - 2.dp)
        // keep the logo's 38:16 aspect ratio
        val imageWidth = 38.dp * imageHeight / 16.dp
        affirmImage.updateBounds(0, 0, imageWidth, imageHeight)
        // the logo replaces the last 19 characters of the title
        val currentStartIndex = ss.length - 19
        val currentEndIndex = ss.length
        val imageSpan = ImageSpan(affirmImage, ImageSpan.ALIGN_BASELINE)
        ss.setSpan(imageSpan, currentStartIndex, currentEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        headerTextV.text = ss
        // set on click listeners
        popupViewBinding.closeAction.setOnClickListener { onX.invoke() }
        popupViewBinding.btnClose.setOnClickListener { onClose.invoke() }
        popupViewBinding.btnPrequalify.setOnClickListener { onPrequalify.invoke() }
        // Not cancelable, so a back press or an outside tap leaves it open. Only the three buttons
        // lead anywhere, through the presenter's lambdas.
        carouselDialog = AlertDialog.Builder(context)
            .setCancelable(false)
            .setView(popupView)
            .create()
        // A transparent window background lets the popover layout draw its own card shape.
        carouselDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        carouselDialog?.show()
    }

    override fun goToAffirmPrequalFlow(request: Affirm.PromoRequestData) {
        // Closes the dialog before handing control to Affirm's promotion flow.
        carouselDialog?.dismiss()
        Affirm.onPromotionClick(this, request, true)
    }

    override fun dismissCarouselOverlay() {
        carouselDialog?.dismiss()
    }


    override fun updateAdapter(tasks: List<ExpandedTask>) {
        // Rows are the header string, then each task, then an empty string. Three tasks give five
        // items.
        val popularProjects = arrayListOf<Any>()
        popularProjects.add(getString(R.string.popular_projects))
        popularProjects.addAll(tasks)
        popularProjects.add("")

        // Clears both the initial loading dialog and any pull-to-refresh spinner.
        dismissLoadingDialog()
        binding.swipeContainer.isRefreshing = false

        // The adapter is created on the first result. Later results go to update on the same
        // adapter.
        val adapter = binding.recyclerView.adapter as CostGuideHomeAdapter?
        if (adapter == null) {
            binding.recyclerView.adapter =
                CostGuideHomeAdapter(
                    popularProjects,
                    this
                )

        } else {
            adapter.update(popularProjects)
        }
    }

    override fun showLoading() {
        binding.loadingSpinner.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.tvError.visibility = View.GONE
    }

    override fun showSuccess() {
        binding.loadingSpinner.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        binding.tvError.visibility = View.GONE
    }

    override fun showFailure() {
        // Also stops the refresh spinner, because a failed swipe refresh never reaches
        // updateAdapter.
        binding.swipeContainer.isRefreshing = false
        binding.loadingSpinner.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
    }

    /**
     * Empty hook, called after the keyboard is hidden from the home button.
     */
    override fun onKeyboardClose() {

    }

    override fun onResume() {
        super.onResume()

        presenter.registerObserver()

        // On every resume the keyboard is hidden and focus moves to the root, so no field takes
        // focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.root.requestFocus()

        // findFirstVisibleItemPosition returns -1 when nothing is laid out. In that case, and when
        // the list is at the top, it snaps to row 0.
        if (recyclerViewLayoutManager.findFirstVisibleItemPosition() <= 0)
            binding.recyclerView.scrollToPosition(0)
    }

    override fun onPause() {
        // Unregistered before super.onPause, the mirror of registerObserver in onResume.
        presenter.unregisterObserver()

        super.onPause()
    }

    override fun onDestroy() {
        // Dismisses the dialog so its window does not outlive the activity.
        carouselDialog?.dismiss()
        carouselDialog = null
        super.onDestroy()
    }

    /**
     * The home item only hides the keyboard. Returning true stops the default up navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            UiUtility.hideKeyboard(this)
            onKeyboardClose()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun createOnScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lastVisibleItem = recyclerViewLayoutManager.findFirstVisibleItemPosition()

                // For example, scrolling from position 3 to 7 leaves the field at 3, and coming
                // back to 0 sets it to 0.
                if (firstVisibleItem <= 0 && lastVisibleItem > 0) firstVisibleItem =
                    lastVisibleItem
                else if (firstVisibleItem > 0 && lastVisibleItem <= 0) firstVisibleItem =
                    lastVisibleItem

            }
        }
    }

    override fun onViewProjectCostsClicked(expandedTask: ExpandedTask) {
        // A null cgTask gives a null id to both the log call and the project intent.
        val projectId = expandedTask.cgTask?.id
        presenter.logProjectsCostsClicked(projectId?.toString())
        val intent = CostGuideProjectActivity.createIntent(this, expandedTask.cgTask?.id?.toInt())
        startActivity(intent)
    }

    override fun onSearchSubmitted(query: String) {
        presenter.logSearchSubmitted()
        val intent = CostGuideSearchActivity.createIntent(this, query)
        startActivity(intent)
    }

    private fun createSwipeRefreshListener(): SwipeRefreshLayout.OnRefreshListener {
        // Clears the manager's cached data, then starts a background fetch. The spinner stops only
        // when updateAdapter or showFailure runs.
        return SwipeRefreshLayout.OnRefreshListener {
            CostGuideManager.getInstance().clearData()

            CostGuideManager.getInstance()
                .getPopularTasksInBackground()
        }
    }
}
