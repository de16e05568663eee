/*
 * Shows a service provider's reviews tab inside a constraint layout and serves as the display side
 * of a reviews presenter. The host calls initialize first, which binds the child views and builds
 * the presenter, and then pageViewed, which starts the load. The presenter answers through
 * onReviewsReceived, updateMyReview, updateReviewsAdapter and showErrorAlert. Those callbacks
 * share emptyStateShowing and userReviewed, so the order of their calls decides which write-review
 * button appears. Every lateinit field is set only in initialize, so calling anything else first
 * throws.
 */
package com.norrino.consumer.proprofile.full.tabs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceProviderReview
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.full.FullProProfileContract
import com.norrino.consumer.proprofile.full.reviews.ProReviewsContract
import com.norrino.consumer.proprofile.full.reviews.ProReviewsPresenter
import com.norrino.consumer.proprofile.full.reviews.adapter.FullProProfileReviewAdapter
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.submitpath.proprofile.factory.ProProfilePresenterFactory

class FullProfileReviewTabCustomView : ConstraintLayout, ProReviewsContract.View {

    private var adapter: FullProProfileReviewAdapter? = null
    /**
     * Cleared on the first pageViewed so that it starts loading just once; reloadInfo loads again
     * without checking this flag.
     */
    var firstTimeBeingViewed = true
    private lateinit var filterStatus: TextView
    private lateinit var filterLayout: ConstraintLayout
    private lateinit var view: FullProProfileContract.View
    private lateinit var presenter: ProReviewsPresenter
    private lateinit var writeReview: Button
    private lateinit var writeReviewEmpty: Button
    private lateinit var emptyLayout: ConstraintLayout
    private lateinit var pro: ServiceProviderResultInterface
    private var serviceRequest: ServiceRequest? = null
    private var reviews: ArrayList<ServiceProviderReview>? = null
    /**
     * Set only to true in the shown code. Once the empty layout has appeared, later calls put
     * their write-review button in the empty layout instead of the top one.
     */
    private var emptyStateShowing = false
    private lateinit var myReviewLayout: LinearLayout
    /**
     * Read by showEmptyState, which hides the empty-state write button once this is true.
     */
    private var userReviewed: Boolean = false

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Must run before any other member, because it fills every lateinit field. The presenter is
     * built from view.spId, with this view as its callback target.
     */
    fun initialize(view: FullProProfileContract.View, serviceRequest: ServiceRequest?, pro: ServiceProviderResultInterface) {
        this.view = view
        this.serviceRequest = serviceRequest
        this.pro = pro

        filterStatus = findViewById<TextView>(R.id.filter_status)
        filterLayout = findViewById<ConstraintLayout>(R.id.reviews_filter_layout)
        writeReview = findViewById<Button>(R.id.write_review)
        myReviewLayout = findViewById<LinearLayout>(R.id.my_review_layout)
        writeReviewEmpty = findViewById<Button>(R.id.write_review_empty)
        emptyLayout = findViewById<ConstraintLayout>(R.id.profile_reviews_empty)

        presenter = ProProfilePresenterFactory.Holder.getInstance().createProProfileReviewsPresenter(view.spId, this)
    }

    /**
     * Repeat calls do nothing, so switching back to the tab does not fetch the reviews again.
     */
    fun pageViewed() {
        if (firstTimeBeingViewed) {
            firstTimeBeingViewed = false
            presenter.onViewCreated()
        }
    }

    /**
     * A null or empty list goes to the empty state. Any other list gets a new adapter, and
     * resultArray is passed with the presenter to the host's filter overlay.
     */
    override fun onReviewsReceived(reviews: ArrayList<ServiceProviderReview>?, resultArray: ArrayList<Int>) {
        (findViewById<ProgressBar>(R.id.reviews_progress)).visibility = View.GONE
        this.reviews = reviews
        if (reviews != null && !reviews.isEmpty()) {
            // Hides an empty layout left over from an earlier empty result, for example when
            // reloadInfo loads again and reviews now exist.
            if (emptyStateShowing) {
                emptyLayout.visibility = View.GONE
            }
            adapter = FullProProfileReviewAdapter(reviews, context)
            val manager = LinearLayoutManager(context)
            (findViewById<RecyclerView>(R.id.full_profile_reviews)).layoutManager = manager
            (findViewById<RecyclerView>(R.id.full_profile_reviews)).adapter = adapter
            view.getFilterOverlay().init(resultArray, presenter)
            // The listener is attached only when reviews exist, so the filter cannot be opened on
            // an empty list.
            filterLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    presenter.logReviewsFilterLaunch()
                    view.showHideReviewsFilterOverlay(true)
                }
            })
        } else {
            showEmptyState()
        }
    }

    /**
     * The write-review group shows only for a contacted pro whom the user has not reviewed.
     * Otherwise the empty layout shows without it.
     */
    private fun showEmptyState() {
        emptyLayout.visibility = View.VISIBLE
        emptyStateShowing = true
        if (pro.isContacted && !userReviewed) {
            (findViewById<Group>(R.id.empty_review_layout)).visibility = View.VISIBLE
            writeReviewEmpty.visibility = View.VISIBLE
            writeReviewEmpty.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    view.launchRatingsActivity(null)
                }
            })
        } else {
            (findViewById<Group>(R.id.empty_review_layout)).visibility = View.GONE
        }
    }

    /**
     * Takes an adapter the presenter has already built for the chosen filter, so no new list is
     * made here. The overlay closes 300 ms later on the looper of the calling thread.
     */
    override fun updateReviewsAdapter(adapter: FullProProfileReviewAdapter, updateText: String) {
        val manager = LinearLayoutManager(context)
        (findViewById<RecyclerView>(R.id.full_profile_reviews)).layoutManager = manager
        (findViewById<RecyclerView>(R.id.full_profile_reviews)).adapter = adapter
        filterStatus.text = updateText
        // Handler() with no arguments binds to the current thread's looper, so this must be called
        // on a thread that has one, such as the main thread.
        Handler().postDelayed({
            dismissOverlay()
        }, 300)
    }

    override fun dismissOverlay() {
        view.showHideReviewsFilterOverlay(false)
    }

    /**
     * OK shows the spinner again and asks the presenter for fresh data. Cancel hides the list,
     * filter, my-review and empty sections, which leaves the tab blank.
     */
    override fun showErrorAlert() {
        (findViewById<ProgressBar>(R.id.reviews_progress)).visibility = View.GONE
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.error_dialog_title))
        builder.setMessage(context.getString(R.string.error_reviews))
        builder.setPositiveButton(context.getString(R.string.ok), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                (findViewById<ProgressBar>(R.id.reviews_progress)).visibility = View.VISIBLE
                presenter.getInitialData()
            }
        })
        builder.setNegativeButton(context.getString(R.string.cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                (findViewById<RecyclerView>(R.id.full_profile_reviews)).visibility = View.GONE
                filterLayout.visibility = View.GONE
                myReviewLayout.visibility = View.GONE
                writeReview.visibility = View.GONE
                emptyLayout.visibility = View.GONE
            }
        })
        val alert = builder.create()
        alert.show()
    }

    /**
     * Does nothing but hide the top button when no service request was given. With a review, it
     * marks the user as a reviewer and shows their rating. Without one, it offers a write-review
     * button in the top bar or in the empty layout.
     */
    override fun updateMyReview(review: MyReviewsResponse?) {
        if (serviceRequest != null) {
            if (review != null) {
                userReviewed = true
                // If the empty state is showing, the user's review is shown only when the stored
                // list is non-null and non-empty. For example, with reviews equal to an empty
                // list, nothing changes.
                if (emptyStateShowing && reviews != null) {
                    if (!reviews!!.isEmpty()) {
                        emptyLayout.visibility = View.GONE
                        showMyReview(review, review)
                    }
                } else {
                    showMyReview(review, review)
                }
            } else {
                myReviewLayout.visibility = View.GONE
                if (pro.isContacted && !emptyStateShowing) {
                    // The listener is still attached for these pro types, but the button stays in
                    // its current visibility state.
                    if (pro !is OpportunityPro && pro !is BackstopPro) {
                        writeReview.visibility = View.VISIBLE
                    }
                    writeReview.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            view.launchRatingsActivity(null)
                        }
                    })
                } else if (pro.isContacted && emptyStateShowing) {
                    emptyStateShowing = true
                    (findViewById<Group>(R.id.empty_review_layout)).visibility = View.VISIBLE
                    if (pro !is OpportunityPro && pro !is BackstopPro) {
                        writeReviewEmpty.visibility = View.VISIBLE
                    }
                    writeReviewEmpty.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            view.launchRatingsActivity(null)
                        }
                    })
                }
            }
        } else {
            writeReview.visibility = View.GONE
        }
    }

    /**
     * Both arguments receive the same object from updateMyReview. Its rating must be non-null, or
     * the !! throws; tapping the layout sends the review to launchRatingsActivity.
     */
    private fun showMyReview(myReview: MyReviewsResponse, review: MyReviewsResponse) {
        myReviewLayout.visibility = View.VISIBLE
        writeReview.visibility = View.GONE
        (findViewById<RatingBar>(R.id.reviews_rating)).rating = myReview.rating!!.toFloat()

        myReviewLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                view.launchRatingsActivity(review)
            }
        })
    }

    /**
     * When the empty state is up, it marks the user as having reviewed before loading again. The
     * next showEmptyState then hides the empty-state write button.
     */
    override fun reloadInfo() {
        if (emptyStateShowing) {
            userReviewed = true
        }
        presenter.onViewCreated()
    }

    /**
     * Mirrors the no-review branch of updateMyReview without the contacted check. Here the top
     * button is made visible for any pro type, and the empty-state button is kept hidden only for
     * OpportunityPro.
     */
    override fun proHasBeenContacted() {
        if (emptyStateShowing) {
            emptyStateShowing = true
            (findViewById<Group>(R.id.empty_review_layout)).visibility = View.VISIBLE
            if (pro !is OpportunityPro) {
                writeReviewEmpty.visibility = View.VISIBLE
            }
            writeReviewEmpty.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    view.launchRatingsActivity(null)
                }
            })
        } else {
            writeReview.visibility = View.VISIBLE
            writeReview.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    view.launchRatingsActivity(null)
                }
            })
        }
    }

}
