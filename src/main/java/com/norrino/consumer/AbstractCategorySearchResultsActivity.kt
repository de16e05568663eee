/*
 * Shows category search results for a query passed in the intent and routes the user's picks. A
 * chosen category goes to the subclass through doCategorySelected, while a chosen task is put on
 * the shared new project and opens the project navigation screen. The query is read in onCreate,
 * saved and restored under SAVED_BUNDLE_QUERY, and shown as the toolbar title when the menu is
 * built. It is replaced through onSearchSubmitted and setQuery, which pass each new search to the
 * results fragment.
 */
package com.norrino.consumer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment

import com.norrino.consumer.controls.CategoryListFragment
import com.norrino.consumer.controls.CategorySearchResultsFragmentBD
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.dialogs.DiscardInterviewDialog
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.submitpath.CategoryChosenListener
import com.norrino.consumer.submitpath.TaskChosenListener
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.library.logging.EventLoggerImpl
import com.norrino.library.utils.UiUtility

import java.util.HashMap

abstract class AbstractCategorySearchResultsActivity 
    : SMBaseActivity(), CategoryChosenListener, TaskChosenListener, CategoryListFragment.OnFragmentInteractionListener {

    // Abstract Methods/Properties

    protected abstract fun getOmniturePageName(): String

    // Passed to the results fragment when onCreate creates it, and decides whether tasks are
    // searched along with categories.
    protected abstract fun getIncludeTasksInSearch(): Boolean

    protected abstract fun doCategorySelected(category: Category?)

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_category_search_results
    }

    // Holds either the fragment restored by its tag or a newly created one. setQuery casts it to
    // CategorySearchResultsFragmentBD, so onCreate must have set it before a search is submitted.
    private var fragment: ListFragment? = null

    private var searchView: SearchView? = null
    private var taskTV: TextView? = null

    // Taken from the intent extra in onCreate, where it is null if the extra is missing.
    // onRestoreInstanceState replaces it with the saved value, and each submitted search
    // overwrites it.
    private var query: String? = ""

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Uses the platform close-button id so that onOptionsItemSelected can tell this discard
        // action apart from the home button.
        val item = menu.add(Menu.NONE, android.R.id.closeButton, 1, R.string.discard)
        item.setIcon(R.drawable.ic_ha_trash)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        // Relies on onCreate having found taskTV. The title shows the query the screen was opened
        // or restored with.
        taskTV!!.text = query
        
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_back_arrow_blue)
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventLoggerImpl.getInstance().onPageView(getOmniturePageName())

        query = intent.getStringExtra(SAVED_BUNDLE_QUERY)

        taskTV = findViewById(R.id.toolbar_title)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation, the fragment manager has already restored the results fragment under
        // this tag, so that instance and its state are reused.
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentByTag(CATEGORY_SEARCH_FRAGMENT) as ListFragment
        }

        if (fragment == null) {
            fragment = CategorySearchResultsFragmentBD.newInstance(query, getIncludeTasksInSearch())
        }

        // Replacing under the same tag keeps a single results fragment in the container and lets
        // the lookup above find it on the next recreation.
        supportFragmentManager.beginTransaction().replace(
            R.id.category_search_results_container,
            fragment as Fragment,
            CATEGORY_SEARCH_FRAGMENT
        ).commit()
        
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCategoryChosen(category: Category) {
        doCategorySelected(category)
    }


    // Records the selection for conversion tracking and analytics, using the task's oid as taskId.
    // It then puts the task on the shared new project and opens the project flow with a slide-left
    // transition.
    override fun onTaskSelected(categoryChild: CategoryChild) {

        ConversionEventManager.getInstance(this).logEvent(ConversionEvent.SELECT_TASK, this)

        val map = HashMap<String, String>()
        map["taskId"] = categoryChild.getOid().toString()
        EventLoggerImpl.getInstance().event("Home Page Search_Task Selection", map)

        NewProjectManager.getInstance().getProject().setCategoryChild(categoryChild)

        startActivity(NewProjectNavigationActivity.createIntent(context))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null query is saved as an empty string, so the query restored from this bundle is
        // never null.
        if (query != null) {
            outState.putString(SAVED_BUNDLE_QUERY, query)
        } else {
            outState.putString(SAVED_BUNDLE_QUERY, "")
        }


    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

        // Runs after onCreate, so the saved query overrides the one read from the intent.
        query = savedInstanceState.getString(SAVED_BUNDLE_QUERY)


        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            android.R.id.closeButton -> {
                showDiscardInterviewDialog()
                return true
            }
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }


    override fun onSearchSubmitted(query: String) {
        setQuery(query)
    }


    private fun showDiscardInterviewDialog() {
        // Reuses a dialog already registered under the tag and shows it only when it is not yet
        // added. This way, repeated taps on discard do not open a second copy once the first is
        // showing.
        var fragment = supportFragmentManager.findFragmentByTag(DISCARD_INTERVIEW_DIALOG) as DialogFragment?

        if (fragment == null) {
            fragment = DiscardInterviewDialog.newInstance()
        }

        if (!fragment!!.isAdded) {
            fragment.show(supportFragmentManager, DISCARD_INTERVIEW_DIALOG)
        }
    }

    // Stores the new text, hands it to the results fragment to search, then leaves the search view
    // expanded but unfocused.
    fun setQuery(query: String) {
        this.query = query
        searchView?.setQuery(query, false)

        // Begin the search.
        (fragment as CategorySearchResultsFragmentBD).startSearching(this.query)

        // Remove focus from the search view.
        clearSearchFocus()
    }

    protected fun clearSearchFocus() {
        // Keep the search view expanded with the current query, then drop focus and hide the keyboard.
        searchView?.isIconified = false
        searchView?.setQuery(query, false)
        searchView?.clearFocus()
        UiUtility.hideKeyboard(this)
    }
    
    companion object {
        const val CATEGORY_SEARCH_FRAGMENT = "CATEGORY_SEARCH_FRAGMENT"
        const val DISCARD_INTERVIEW_DIALOG = "DISCARD_INTERVIEW_DIALOG"
        const val SAVED_BUNDLE_QUERY = "SAVED_BUNDLE_QUERY" // Used to save the query on accidental shutdowns.
    }
}
