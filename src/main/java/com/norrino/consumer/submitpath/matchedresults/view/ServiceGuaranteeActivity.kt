/*
 * Shows a post-match screen whose layout comes from a cached A/B decision. Condition 1 gives the
 * full-screen layout, and any other value gives the half-screen variant with three confetti
 * animations and a slide-in body. Button taps go to a presenter from the factory holder, which
 * calls back navigateToNewProject or navigateToMyPros. While the screen is resumed, back presses
 * are swallowed.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback

import com.airbnb.lottie.LottieAnimationView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.utility.managerfactory.ManagerFactory

class ServiceGuaranteeActivity : SMBaseActivity(), ServiceGuaranteeContract.View {

    private lateinit var animationView: LottieAnimationView
    //B version additional animation views
    private lateinit var animationView2: LottieAnimationView
    private lateinit var animationView3: LottieAnimationView
    private lateinit var seePros: Button
    private lateinit var startProject: Button
    private lateinit var greeting: TextView
    //B version additional views
    private lateinit var sgBody: LinearLayout
    private lateinit var sgBadgeBottom: ImageView
    /**
     * True only when the cached chosenCondition equals 1.
     */
    private var uiDecision = false
    /**
     * Only getContentViewLayoutId changes this, so the variant branch in onCreate depends on that
     * method having run first.
     */
    private var currentUI = ViewUI.FULL_SCREEN
    private lateinit var presenter: ServiceGuaranteeContract.ViewPresenter
    private lateinit var backPressedCallback : OnBackPressedCallback

    override fun getContentViewLayoutId(): Int {
        // For example, chosenCondition 1 selects activity_service_guarantee, while 0 or 2 selects
        // the B layout and HALF_SCREEN.
        uiDecision = ManagerFactory.getInstance().aBTestManager.getCachedABTestDecision(ABTests.sGUIDecision).chosenCondition ==1
        if (uiDecision){
            return R.layout.activity_service_guarantee
        } else {
            currentUI = ViewUI.HALF_SCREEN
            return R.layout.activity_service_guarantee_b
        }
    }

    override fun logPageOmniture() {
        presenter.logPageName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained through the assignable Holder.instance, so a different factory placed there
        // changes which presenter this screen drives.
        presenter = ServiceGuaranteePresenterFactory.Holder.instance.createServiceGuaranteePresenter(this)
        animationView = findViewById(R.id.animation_view)
        seePros = findViewById(R.id.sg_see_pros)
        startProject = findViewById(R.id.sg_start)
        greeting = findViewById(R.id.sg_greeting)
        val consumer = ManagerFactory.getInstance().authenticationRepository.getConsumer()
        // A null consumer or a blank name such as "  " hides the greeting, and INVISIBLE keeps its
        // layout space.
        if (consumer != null && !consumer.firstName.isNullOrBlank()) {
            val greetingText = getString(R.string.sg_greeting_text, consumer.firstName)
            greeting.text = greetingText
        } else {
            greeting.visibility = View.INVISIBLE
        }

        //B version
        if (currentUI == ViewUI.HALF_SCREEN){
            sgBody = findViewById(R.id.sg_body)
            sgBadgeBottom = findViewById(R.id.sg_gear_badge)
            animationView2 = findViewById(R.id.animation_view_2)
            animationView3 = findViewById(R.id.animation_view_3)
            //setting up animation resources
            animationView.setAnimation(R.raw.confetti_v2)
            animationView2.setAnimation(R.raw.confetti_v2)
            animationView3.setAnimation(R.raw.confetti_v2)
            animateEntry()
        } else {
            animationView.setAnimation(R.raw.confetti)
            // The full-screen variant starts confetti 1500 ms after creation and wires the buttons
            // at once.
            Handler().postDelayed( { animationView.playAnimation() }, 1500)
            setupButtons()
        }

        // Enabled with an empty body, so it consumes back presses and the system back action does
        // nothing.
        backPressedCallback = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                //no op
            }
        }

    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // Registered against this activity's lifecycle and re-enabled on each resume.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Disabled before pausing so it stops consuming back presses while the screen is not in
        // front.
        backPressedCallback.isEnabled = false
        super.onPause()
    }


    override fun onDestroy() {
        // The presenter is told before the base class tears down.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    //region B version
    private fun animateEntry(){
        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        // With the 500 ms offset below, the slide finishes about 800 ms after it is started.
        slideUpAnimation.duration = 300
        slideUpAnimation.startOffset = 500
        slideUpAnimation.setAnimationListener(object: Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                //no op
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Offsets are counted from the end of the slide, so the third confetti plays about
                // 1800 ms after the slide began.
                Handler().postDelayed( { animationView.playAnimation() }, 300)
                Handler().postDelayed( { animationView2.playAnimation() }, 800)
                Handler().postDelayed( { animationView3.playAnimation() }, 1000)
                 // Buttons get listeners only here, so taps during the slide-in do nothing.
                 setupButtons()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                //no op
            }

        })

        // Both views are made visible before sharing one Animation instance and its listener.
        sgBody.visibility = View.VISIBLE
        sgBadgeBottom.visibility = View.VISIBLE
        sgBadgeBottom.startAnimation(slideUpAnimation)
        sgBody.startAnimation(slideUpAnimation)
    }


    //endregion

    internal fun setupButtons() {
        seePros.setOnClickListener { presenter.seeProsClicked() }
        startProject.setOnClickListener { presenter.startNewProjectClicked() }
    }

    override fun navigateToNewProject() {
        NavigationHelper.getInstance().launchDefaultAction(this, false)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun navigateToMyPros() {
        // RESULT_OK tells the launching screen that the user chose to see pros.
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    companion object {
        private const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, ServiceGuaranteeActivity::class.java)
        }
    }

    enum class ViewUI(){
        FULL_SCREEN,
        HALF_SCREEN
    }

}
