/*
 * Runs a two-step survey screen for one service request. onCreate reads the request and a
 * more-pros flag from the launching intent, binds them to the injected presenter, and lists four
 * call-result answers. After that, the presenter drives the screen through the view callbacks
 * below: it can close it, restart the interstitial, show a loading dialog, or swap in a second
 * list of options. Both lists use the same adapter type and report taps to the presenter.
 */
package com.norrino.consumer.ic.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.ic.view.postsurvey.ICPostSurveyRVAdapter
import com.norrino.consumer.utility.SafeLet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IcSurveyActivity : Hilt_IcSurveyActivity(BottomNavigationView2020.State.NO_SELECTION), IcSurveyView  {

    /**
     * Assigned only in onCreate when the extras are present, and read again by
     * restartIcInterstitial.
     */
    private lateinit var serviceRequest: ServiceRequest

    private lateinit var callResultsRecycler: RecyclerView
    private lateinit var icOptionsRecycler: RecyclerView

    private lateinit var callResultSurveyView: LinearLayout
    private lateinit var alternativeProSurveyView: LinearLayout

    @Inject
    lateinit var presenter: IcSurveyViewPresenter

    /**
     * Back closes the screen without telling the presenter, using the same slide pair as
     * restartIcInterstitial.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun logPageOmniture() {
        presenter.logPageName()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callResultsRecycler = findViewById(R.id.call_results_recycler)
        icOptionsRecycler = findViewById(R.id.ic_options_recycler)

        callResultSurveyView = findViewById(R.id.survey_view_one)
        alternativeProSurveyView = findViewById(R.id.survey_view_two)

        // If the intent has no extras at all, the run branch below finishes the activity at once.
        val extras = this.intent.extras
        extras?.let { bundle ->
            val sr = bundle.get(SR_EXTRA) as ServiceRequest
            val icMorePros = bundle.get(IC_MORE_PROS) as Boolean
            SafeLet.safeLet(sr, icMorePros) { sr: ServiceRequest, icMorePros: Boolean ->
                if (intent.hasExtra(SR_EXTRA)) {
                    serviceRequest = sr

                    findViewById<TextView>(R.id.tv_header).text = serviceRequest.taskName
                    findViewById<View>(R.id.spacer).visibility = View.VISIBLE

                    // The presenter gets the view and request before any click listener or
                    // onViewCreated can call into it.
                    presenter.setView(this, serviceRequest, icMorePros)

                    val closeChannelX = findViewById<ImageView>(R.id.close_channel_x)
                    closeChannelX.visibility = View.VISIBLE
                    closeChannelX.setOnClickListener {
                        presenter.closeXEvent()
                    }

                    // These four strings become the rows of the first panel's list, in this order.
                    val callResultTitles = listOf(
                            getString(R.string.i_hired_them),
                            getString(R.string.not_going_to_hire_them),
                            getString(R.string.still_deciding),
                            getString(R.string.did_not_get_connected)
                    )
                    val callResultsAdapter = ICPostSurveyRVAdapter(context, callResultTitles, presenter)
                    val llm = LinearLayoutManager(context)
                    callResultsRecycler.layoutManager =  llm
                    callResultsRecycler.adapter = callResultsAdapter

                    // Called last, once the header, close button and list are wired, so presenter
                    // callbacks find a ready view.
                    presenter.onViewCreated()
                }


            }
        } ?: run {
            finish()
        }
    }

    override fun dismissSurvey() {
        finish()
    }

    /**
     * Starts the interstitial with the same request and finishes this screen, so going back from
     * the interstitial does not return here.
     */
    override fun restartIcInterstitial() {
        startActivity(IcInterstitialActivity.createIntent(context, serviceRequest))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading)
    }

    /**
     * Hides the loading dialog, fills the second list with the presenter's options, then animates
     * the first panel out and the second panel in.
     */
    override fun showConnectAnotherProView(options: ArrayList<String>) {
        dismissLoadingDialog()

        val icOptionsAdapter = ICPostSurveyRVAdapter(context, options, presenter)
        val llm = LinearLayoutManager(context)
        icOptionsRecycler.layoutManager = llm
        icOptionsRecycler.adapter = icOptionsAdapter

        val slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        val fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // The duration set on each AnimationSet applies to both of its animations, so the exit and
        // entrance each take 300 ms. Because the entrance starts in onAnimationEnd, the whole swap
        // takes about 600 ms.
        val animationSetOut = AnimationSet(true)
        animationSetOut.addAnimation(slideOutAnimation)
        animationSetOut.addAnimation(fadeOutAnimation)
        animationSetOut.duration = 300
        animationSetOut.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // The first panel is hidden only after its exit animation ends; hiding it earlier
                // would cut the slide short.
                callResultSurveyView.visibility = View.GONE

                val slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
                val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                val animationSetIn = AnimationSet(true)
                animationSetIn.addAnimation(slideInAnimation)
                animationSetIn.addAnimation(fadeInAnimation)
                animationSetIn.duration = 300

                // Made visible before startAnimation so the entrance animation can be seen.
                alternativeProSurveyView.visibility = View.VISIBLE
                alternativeProSurveyView.startAnimation(animationSetIn)
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })

        callResultSurveyView.startAnimation(animationSetOut)
    }

    /**
     * This layout must contain every id that onCreate looks up.
     */
    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_new_ic_survey
    }

    companion object {
        const val SR_EXTRA = "SR_EXTRA"
        /**
         * These keys tie createIntent to the reads in onCreate, so they must stay in step with
         * each other.
         */
        const val IC_MORE_PROS = "IC MORE PROS"

        @JvmStatic
        fun createIntent(context: Context, serviceRequest: ServiceRequest, icMorePros: Boolean): Intent {
            return Intent(context, IcSurveyActivity::class.java)
                    .putExtra(SR_EXTRA, serviceRequest)
                    .putExtra(IC_MORE_PROS, icMorePros)
        }
    }
}
