/*
 * Entry screen for cost guide deep links: it shows the splash layout frozen on its last animation
 * frame and passes the link's data string to the presenter. The presenter then calls back exactly
 * one of the start methods below. Each start method launches its cost guide screen and finishes
 * this activity, so it does not stay in the back stack.
 */
package com.norrino.consumer.costguide

import android.os.Bundle
import com.airbnb.lottie.LottieAnimationView
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.costguide.model.task.ExpandedTask
import com.norrino.consumer.costguide.presenter.CostGuideDeepLinkLauncherPresenter
import com.norrino.consumer.costguide.view.CostGuideDeepLinkLauncherView
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.costguide.view.CostGuideSearchActivity
import com.norrino.consumer.costguide.view.CostGuideTasksActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CostGuideDeepLinkLauncherActivity : Hilt_CostGuideDeepLinkLauncherActivity(BottomNavigationView2020.State.HIDE_NAVBAR), CostGuideDeepLinkLauncherView {

    @Inject
    lateinit var presenter: CostGuideDeepLinkLauncherPresenter

    override fun getContentViewLayoutId(): Int {
        return R.layout.layout_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val angiSplashLottieAnimationView = findViewById<LottieAnimationView>(R.id.angi_splash_lottie_animation_view)
        // Jump to end of animation
        angiSplashLottieAnimationView.progress = angiSplashLottieAnimationView.maxFrame

        // The last argument is true only when the launching intent lacks the
        // "REPORTING_OPEN_EVENT_NAME_EXTRA" extra.
        presenter.onViewCreated(this, intent.dataString, !intent.hasExtra("REPORTING_OPEN_EVENT_NAME_EXTRA"))

    }

    //region CostGuideDeepLinkLauncherView
    override fun startCostGuideHomeActivity() {
        // The local `intent` shadows the activity's own intent, so the deep link is read through
        // `this.intent` below.
        val intent = CostGuideHomeActivity.createDeepLinkIntent(this)

        // These link IDs show the Affirm dialog on the home screen
        val linkId = this.intent.data?.getQueryParameter("linkId")
        if (linkId != null) {
            // The query parameter is a string, so the numbers are compared in string form. "15816"
            // matches, but "015816" does not.
            if (linkId == 15816.toString() || linkId == 15818.toString()) {
                intent.putExtra("SHOW_AFFIRM_DIALOG", true)
            }
        }

        startActivity(intent)
        finish()
    }

    override fun startCostGuideAllCategoriesActivity() {
        // An empty query string opens the search screen with no search term.
        startActivity(CostGuideSearchActivity.createDeepLinkIntent(this, ""))
        finish()
    }

    override fun startCostGuideCategoryActivity(categoryId: Long, categoryName: String, categoryUrlName: String) {
        startActivity(CostGuideTasksActivity.createDeepLinkIntent(this, categoryId, categoryName, categoryUrlName))
        finish()
    }

    override fun startCostGuideActivity(categoryId: Long, task: ExpandedTask, categoryUrlName: String?, taskUrlName: String?) {
        // The task's cgTask must be non-null here, or the `!!` throws before any screen starts.
        startActivity(CostGuideProjectActivity.createDeepLinkIntent(this, task.cgTask!!.id.toInt(), categoryUrlName, taskUrlName))
        finish()
    }
    //endregion

}
