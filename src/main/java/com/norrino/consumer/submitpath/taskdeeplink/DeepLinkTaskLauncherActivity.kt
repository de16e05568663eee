package com.norrino.consumer.submitpath.taskdeeplink

import android.content.Intent
import android.os.Bundle
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import timber.log.Timber

/**
 * Opened for a web task link (from the splash screen's link routing or the SEO web pages): shows a
 * splash while the presenter loads the task, then starts the new project flow for it.
 */
class DeepLinkTaskLauncherActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    DeepLinkTaskLauncherContract.View {

    private lateinit var presenter: DeepLinkTaskLauncherContract.Presenter

    override fun getContentViewLayoutId(): Int = R.layout.deep_link_splash_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data == null) {
            finish()
            return
        }
        presenter = DeepLinkTaskLauncherViewPresenterFactoryImpl().createDeepLinkTaskLauncherPresenter(this)
        presenter.onViewCreated()
        presenter.handleTaskLink(
            data.toString(),
            data.getQueryParameter("entry_point_id") ?: "",
            data.getQueryParameter("affiliate_code") ?: "",
            data.getQueryParameter("affiliate_id") ?: "",
            data.getQueryParameter("postalCode") ?: ""
        )
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    override fun launchNewProject(entryPointId: String, affiliateCode: String, affiliateId: String) {
        startActivity(NewProjectNavigationActivity.createIntent(this, affiliateCode, affiliateId, entryPointId))
        finish()
    }

    /** A link that can't be opened leads home. */
    override fun handleError(error: Throwable) {
        Timber.e(error)
        startActivity(HomeFragment.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }
}
