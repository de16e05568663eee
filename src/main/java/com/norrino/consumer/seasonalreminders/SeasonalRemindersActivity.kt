/*
 * Shows month-by-month seasonal reminder pages in a ViewPager and lets the user start a project
 * for the shown page or go to the home screen. The starting month comes from an intent extra, a
 * numeric deep-link path segment or the current date. On creation the pager gets a slow linear
 * scroller through reflection, and half a second later it either jumps to a restored page or
 * sweeps smoothly to page 3. The isAnimating flag holds back page bodies, the find-a-pro button
 * and header updates until that sweep settles on page 3, when a faster decelerating scroller
 * replaces the slow one. onResume rebuilds the adapter if the month index changed, and currentItem
 * and isAnimating survive recreation through the saved-state bundle.
 */
package com.norrino.consumer.seasonalreminders

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.submitpath.UserSrSelection
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLogger

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormatSymbols
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Hilt fills eventLogger through the generated base class, which also receives the bottom
 * navigation state.
 */
@AndroidEntryPoint
class SeasonalRemindersActivity : Hilt_SeasonalRemindersActivity(BottomNavigationView2020.State.NO_SELECTION) {

    @Inject
    lateinit var eventLogger: EventLogger

    lateinit var viewPager: ViewPager
    private lateinit var viewPagerAdapter: SeasonalRemindersPagerAdapter
    /**
     * Month index the current adapter was built with, normally 0 for January through 11 for
     * December; onResume compares a fresh index against it to decide whether to rebuild.
     */
    private var initialMonthIndex: Int = 0

    /**
     * Reports the page view with the deep-link EPID and the starting month's name; an index
     * outside 0..11 is sent as an empty string.
     */
    override fun logPageOmniture() {
        val data = HashMap<String, Any?>()
        data["EPID"] = DeepLinkEpid.deepLinkEpid
        data["month"] = getMonthForInt(determineInitialMonthIndex())
        eventLogger.onPageView("Seasonal Reminders", data)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_seasonal_reminders
    }

    //region FixedSpeedScroller for the animation
    private inner class FixedSpeedScroller : Scroller {
        /**
         * Duration in milliseconds applied to every scroll this scroller starts, whatever duration
         * the caller passes.
         */
        private var mDuration: Int = 0

        constructor(context: Context, interpolator: Interpolator?, duration: Int) : super(context, interpolator) {
            mDuration = duration
        }

        /**
         * Both overloads are overridden so neither entry point can pass its own duration through.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, mDuration)
        }
    }
    //endregion

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setHeader(getString(R.string.navigation_title_seasonal_reminders))
        viewPager = this.findViewById<View>(R.id.view_pager) as ViewPager
        initialMonthIndex = determineInitialMonthIndex()

        viewPagerAdapter = SeasonalRemindersPagerAdapter(this, initialMonthIndex)
        viewPager.adapter = viewPagerAdapter
        viewPager.pageMargin = getResources().getDimensionPixelSize(R.dimen.margin_1_5)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Work happens only once a scroll has come to rest, so one page view is logged for the
            // page the pager stopped on.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Settling on page 3 ends the opening sweep: bodies and the button are
                    // revealed, onPageSelected starts updating the header, and later swipes use
                    // the 300 ms decelerating scroller. The branch also runs on every later settle
                    // on page 3, re-showing the same content and installing a fresh scroller.
                    if (viewPager.currentItem == 3) {
                        viewPagerAdapter.setBodiesVisible()
                        findViewById<View>(R.id.btn_find_a_pro).visibility = View.VISIBLE
                        isAnimating = false
                        setManualAnimation()
                    }
                    val month = if (viewPager.currentItem == 4) {
                        "Coming Soon"
                    } else {
                        "${viewPagerAdapter.getPageTitle(viewPager.currentItem)}"
                    }
                    ManagerFactory.getInstance().eventLogger
                            .onPageView("Seasonal Reminder $month")
                }
            }

            override fun onPageSelected(position: Int) {
                // Pages passed during the opening sweep don't change the header or reset scroll
                // positions, so after the sweep lands on page 3 the header keeps the navigation
                // title until another page is selected.
                if (!isAnimating) {
                    setHeader(viewPagerAdapter.getPageTitle(viewPager.currentItem))
                    viewPagerAdapter.scrollAllToTop()
                }
            }
        })

        // Installs the 1000 ms linear scroller before the delayed move below, so the sweep to page
        // 3 plays slowly.
        setInitialAnimation()

        //Set onclick listener for find a pro button
        findViewById<View>(R.id.btn_find_a_pro).setOnClickListener {
            val selectedFragment = this@SeasonalRemindersActivity
            ManagerFactory.getInstance().eventLogger
                    .event("Seasonal Reminder Find a Pro")
            ConversionEventManager.getInstance(selectedFragment).logEvent(ConversionEvent.SEASONAL_REMINDER_FIND_A_PRO, selectedFragment)
            // On page 4 the button opens the home screen; on any other page it resets the
            // new-project state, fills in a category from that page's data and opens the
            // new-project flow.
            if(viewPager.currentItem == 4) {
                val customNews = HomeFragment.createIntent(selectedFragment)
                startActivity(customNews)
            } else {
                val instance = NewProjectManager.getInstance(selectedFragment)
                instance.initializeNewProject()
                val categoryPart = Category()
                val seasonalRemindersData = viewPagerAdapter.getDataForPosition(viewPager.currentItem)
                // The stored oid is the negated category id, e.g. categoryId 42 becomes -42.
                categoryPart.categoryOid = -1 * seasonalRemindersData.categoryId
                categoryPart.name = getString(seasonalRemindersData.contentTitle)
                instance.project.category = categoryPart
                instance.project.userSrSelection = UserSrSelection.MARKET_MATCH
                val newProject = NewProjectNavigationActivity.createIntent(selectedFragment)
                startActivity(newProject)
            }
        }

        //region Move to the starting page after a short delay and perform the initial animation
        val handler = Handler()
        // The Timer fires once on its own background thread after 500 ms, so the pager change is
        // posted to the Handler made here on the main thread's looper; cancelling inside the post
        // ends the timer thread after that single run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post {
                    // By now onRestoreInstanceState has already run, so a restored page
                    // (currentItem not -1) is shown at once without animation; on a fresh start
                    // the pager sweeps to page 3 with the slow scroller.
                    if (currentItem != -1) {
                        viewPager.setCurrentItem(currentItem, false)
                    } else {
                        viewPager.setCurrentItem(3, true)
                    }
                    timer.cancel()
                }
            }
        }, 500.toLong())
        //endregion

        //enable layout transitions
        val mLayoutView = findViewById<View>(R.id.root) as RelativeLayout
        // Lets the root layout animate size changes and newly appearing views, such as the
        // find-a-pro button turning visible.
        mLayoutView.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        mLayoutView.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
        mLayoutView.layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
    }

    /**
     * Sets the animation duration of the viewpager
     */
    private fun setInitialAnimation() {
        setAnimationDuration(LinearInterpolator(), INITIAL_ANIMATION_SPEED)
    }

    /**
     * Sets the animation duration of the viewpager
     */
    private fun setManualAnimation() {
        // Used once the opening sweep is over: 300 ms with a decelerating curve of factor 2
        // instead of 1000 ms linear.
        setAnimationDuration(DecelerateInterpolator(2f), MANUAL_ANIMATION_SPEED)
    }

    /**
     * Sets the animation duration of the viewpager
     */
    private fun setAnimationDuration(interpolator: Interpolator, duration: Int) {
        try {
            //Set the View Pager to trigger the FixedSpeedScroller class
            val viewpager = ViewPager::class.java
            // ViewPager keeps its Scroller in the private field mScroller, so the field is opened
            // by reflection and replaced; each call installs a new FixedSpeedScroller.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true

            val fixedSpeedScroller = FixedSpeedScroller(this, interpolator,
                    duration)

            scroller.set(viewPager, fixedSpeedScroller)
        } catch (e: Exception) {
            // If the field can't be found or set, the error is logged at debug level and the pager
            // keeps whichever scroller it had.
            Timber.d(e, e.message)
        }
    }

    private fun determineInitialMonthIndex(): Int {
        // Joda months run 1..12, so subtracting 1 gives the 0..11 index, e.g. March becomes 2.
        var initialIndex = DateTime.now().monthOfYear - 1
        if (intent != null) {
            if (intent.hasExtra(MONTH_EXTRA)) {
                // An explicit MONTH extra wins over a deep link and is taken as given, without a
                // range check.
                initialIndex = intent.getIntExtra(MONTH_EXTRA, initialMonthIndex)
            } else if (intent.data != null) {
                //See if we can grab the month from the data in the intent (for deep links)
                try {
                    // The last path segment must parse as a number, e.g. a segment of 7 selects
                    // index 7; a missing segment becomes -1 and fails the range check, and a
                    // non-numeric one throws and is swallowed below, both keeping the current
                    // month.
                    val monthUrlIndex = intent.data!!
                            .lastPathSegment
                            ?.toInt() ?: -1
                    if (monthUrlIndex in 0..11) {
                        initialIndex = monthUrlIndex
                    }
                } catch (nfex: NumberFormatException) {
                }

            }
        }

        return initialIndex
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag means the next onResume reveals the bodies, button and header at once
        // instead of waiting for a sweep to settle.
        isAnimating = false
    }

    override fun onResume() {
        super.onResume()
        val newMonthIndex = determineInitialMonthIndex()
        // A changed result, for instance after the calendar month has rolled over, gets a new
        // adapter and picks the page the same way as the delayed start in onCreate.
        if (newMonthIndex != initialMonthIndex) {
            initialMonthIndex = newMonthIndex
            viewPagerAdapter = SeasonalRemindersPagerAdapter(this, initialMonthIndex)
            viewPager.adapter = viewPagerAdapter
            if (currentItem != -1) {
                viewPager.setCurrentItem(currentItem, false)
            } else {
                viewPager.setCurrentItem(3, true)
            }
        }
        // Skipped on the first resume after onCreate, since isAnimating starts true and the sweep
        // reveals the content itself.
        if (!isAnimating) {
            viewPagerAdapter.setBodiesVisible()
            findViewById<View>(R.id.btn_find_a_pro).visibility = View.VISIBLE
            setHeader(viewPagerAdapter.getPageTitle(viewPager.currentItem))
            setManualAnimation()
        }
    }

    /**
     * A null title leaves the header text as it was, but the large header is still applied and the
     * window title cleared.
     */
    fun setHeader(title: CharSequence?) {
        if (title != null) {
            setHeaderText(title.toString())
        }
        setLargeHeaderText()
        super.setTitle("")
    }

    /**
     * The saved page becomes currentItem on recreation, which makes the delayed start jump there
     * instead of sweeping.
     */
    override// save current item and animation state
    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CURRENT_ITEM_KEY, viewPager.currentItem)
        outState.putBoolean(IS_ANIMATING_KEY, isAnimating)
        super.onSaveInstanceState(outState)
    }

    override// restore current item and animation state
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // getInt returns 0 when the key is absent, so a bundle without it restores page 0 rather
        // than -1.
        currentItem = savedInstanceState.getInt(CURRENT_ITEM_KEY)
        isAnimating = savedInstanceState.getBoolean(IS_ANIMATING_KEY)
        super.onRestoreInstanceState(savedInstanceState)

    }

    private val IS_ANIMATING_KEY = "IS_ANIMATING"
    /**
     * -1 until a saved page is restored; any other value makes startup and onResume jump straight
     * to that page.
     */
    internal var currentItem = -1
    /**
     * True from creation until the pager settles on page 3 or onPause runs; while true, header
     * updates and revealing page bodies are held back.
     */
    private var isAnimating = true

    /**
     * Maps an index to the full month name of the default locale, e.g. 0 to January in English;
     * any index outside 0..11 gives an empty string.
     */
    private fun getMonthForInt(num: Int): String {
        var month = ""
        val dfs = DateFormatSymbols()
        val months = dfs.months
        if (num >= 0 && num <= 11) {
            month = months[num]
        }
        return month
    }

    companion object {

        /**
         * Scroller durations in milliseconds for the opening sweep and for later swipes.
         */
        private const val INITIAL_ANIMATION_SPEED = 1000
        private const val MANUAL_ANIMATION_SPEED = 300

        /**
         * Intent extra key for a month index, read by determineInitialMonthIndex.
         */
        private const val MONTH_EXTRA = "MONTH"
        private const val CURRENT_ITEM_KEY = "CURRENT_ITEM"

        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, SeasonalRemindersActivity::class.java)
        }

        /**
         * The month uses the same 0..11 index as determineInitialMonthIndex, e.g. 0 for January.
         */
        @JvmStatic
        fun createIntent(context: Context, month: Int): Intent {
            return SeasonalRemindersActivity.createIntent(context).putExtra(SeasonalRemindersActivity.MONTH_EXTRA, month)
        }
    }

}
