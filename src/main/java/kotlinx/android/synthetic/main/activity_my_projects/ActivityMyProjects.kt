/*
 * Extension properties that find this screen's views by id on every read, with no cached copies.
 * The nullable ones return null until the stub holding them is inflated; after that the inflated
 * views are part of the tree and the same read finds them.
 */
package kotlinx.android.synthetic.main.activity_my_projects

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrino.consumer.R

// The views of activity_my_projects that MyProjectsActivity reads by id. Those typed nullable live in the
// layouts its ViewStubs inflate, so they are absent until their stub is inflated.
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
/**
 * The three tabs are CheckedTextViews, which implement Checkable, so each tab's selected state can
 * be set and read through isChecked.
 */
val Activity.activeProjectsTab: CheckedTextView get() = findViewById(R.id.activeProjectsTab)
val Activity.completedProjectsTab: CheckedTextView get() = findViewById(R.id.completedProjectsTab)
val Activity.notificationsTab: CheckedTextView get() = findViewById(R.id.notificationsTab)
val Activity.notificationsCounter: TextView get() = findViewById(R.id.notificationsCounter)
val Activity.toolbarClickArea: View get() = findViewById(R.id.toolbarClickArea)
val Activity.toolbarHeaderTextView: TextView get() = findViewById(R.id.toolbarHeaderTextView)
val Activity.toolbarAddressTextView: TextView get() = findViewById(R.id.toolbarAddressTextView)
val Activity.addressFilterListContainer: View get() = findViewById(R.id.addressFilterListContainer)
val Activity.addressFilterBlurView: View get() = findViewById(R.id.addressFilterBlurView)
val Activity.addressFilterList: RecyclerView get() = findViewById(R.id.addressFilterList)
/**
 * Null both before the stub is inflated and whenever the id is absent from the tree, so callers
 * must handle null, for example with ?.; the RecyclerView type is still checked by a cast.
 */
val Activity.myProjectsListView: RecyclerView? get() = findViewById(R.id.myProjectsListView)
val Activity.myNotificationsListView: RecyclerView? get() = findViewById(R.id.myNotificationsListView)
val Activity.nonAuthedViewContainer: View? get() = findViewById(R.id.nonAuthedViewContainer)
val Activity.noAvailableProjectsContainer: View? get() = findViewById(R.id.noAvailableProjectsContainer)
val Activity.noNotificationContainer: View? get() = findViewById(R.id.noNotificationContainer)
val Activity.startAProjectButton: Button? get() = findViewById(R.id.startAProjectButton)
val Activity.loginToViewLink: TextView? get() = findViewById(R.id.loginToViewLink)
